package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * The type of the hooked database of a JointDatabase. Nothing in this package calls
 * a member of it.
 */
public class RecordIOManager
	implements java.io.Serializable {
}
