package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * 
 * This abstract class describes methods that must be implemented to support
 * users of the RecordIOManager class.
 */
public abstract class RecordIOManagerSerializedData
	implements SerializedObject, java.io.Serializable {
	/** The standard copyright statement */
	public static final String
		Copyright =
		"(C) Copyright Example Vendor 2002  All Rights Reserved."; //$NON-NLS-1$

	/**
	 * This method allows the retrieval of data necessary to reproduce this
	 * instance of the object later.
	 * 
	 * @return a string representation of the object
	 */
	public abstract java.lang.String serializedData();

/**
 * @return Copyright statement
 */
public static String Copyright() {
	return "(C) Copyright Example Vendor 2000, 2002. All Rights Reserved."; //$NON-NLS-1$
}
}
