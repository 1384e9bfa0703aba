package com.ibm.etools.iseries.ui;

/**
 * <B>Description</B><P>
 * The edit mask attributes of a field. Two empty strings mean that no edit mask
 * is applied.
 */
public class EditmaskAttributes
	extends Attributes {

	/** The edit code */
	private String editCode;

	/** The edit word */
	private String editWord;

/**
 * @param editCode the edit code
 * @param editWord the edit word
 */
public EditmaskAttributes(String editCode, String editWord) {
	super();
	this.editCode = editCode;
	this.editWord = editWord;
}
}
