package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * 
 * This is a Record Not Found Exception thrown when a record is not found.
 */
public class RecordNotFoundException
	extends Exception {

	/** The standard copyright statement. */
	public static final String
		Copyright =
		"(C) Copyright Example Vendor 2002  All Rights Reserved."; //$NON-NLS-1$

/**
 * Without a message, getMessage returns null; use the String constructor when the text will be
 * shown.
 */
public RecordNotFoundException() {
	super();
}

/**
 * @param s String
 */
public RecordNotFoundException(String s) {
	super(s);
}

/**
 * @return java.lang.String
 */
public static String Copyright() {
	return
		"(C) Copyright Example Vendor 2000, 2002. All Rights Reserved."; //$NON-NLS-1$
}
}
