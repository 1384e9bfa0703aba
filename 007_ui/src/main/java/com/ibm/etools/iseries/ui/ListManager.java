package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * The type of the hooked list of a JointList. Nothing in this package calls
 * a member of it.
 */
public class ListManager
	implements java.io.Serializable {
}
