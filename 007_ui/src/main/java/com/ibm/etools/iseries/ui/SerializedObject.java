package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * 
 * Declares a method that returns the data needed to reproduce an object.
 */
public interface SerializedObject {
	/** The standard copyright statement */
	public static final String copyright =
		"(C) Copyright Example Vendor 2000, 2002. All Rights Reserved."; //$NON-NLS-1$

	/**
	 * This method allows retrieval of data necessary to reproduce this instance
	 * of the object later.
	 * 
	 * @return java.lang.String
	 */
	public abstract java.lang.String serializedData();
}
