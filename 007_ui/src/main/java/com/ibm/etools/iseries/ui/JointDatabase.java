package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * A joint database
 * 
 */
class JointDatabase 
	implements java.io.Serializable {

	/** The standard copyright statement */
	public static final String
		Copyright =
		"(C) Copyright Example Vendor 2002  All Rights Reserved."; //$NON-NLS-1$
	
	/** The value that records the names of foreign keys */
	protected String[] foreignKeyNames = null;
	
	/** A reference to the hooked database */
	protected RecordIOManager hookedDatabase = null;
	
/**
 * Both fields start null and are set by nothing here; being protected, they are reached directly
 * from within the package.
 */
public JointDatabase() {
	super();
}

/**
 * @return the copyright statement
 */
public static String Copyright() {
	return "(C) Copyright Example Vendor 2000, 2002. All Rights Reserved."; //$NON-NLS-1$
}

}
