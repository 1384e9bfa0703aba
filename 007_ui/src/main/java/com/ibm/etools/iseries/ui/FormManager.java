package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * The type of the hooked form of a JointForm. Nothing in this package calls
 * a member of it.
 */
public class FormManager
	implements java.io.Serializable {
}
