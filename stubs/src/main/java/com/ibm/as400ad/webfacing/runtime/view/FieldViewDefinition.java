/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.view;

import com.ibm.as400ad.webfacing.runtime.model.Definition;

/** A field's place on the screen: row, column and width, and its edit code. */
public class FieldViewDefinition extends Definition {

	public FieldViewDefinition(String fieldName, int row, int column, int width) {
		super(fieldName);
		set("row", row);
		set("column", column);
		set("width", width);
	}

	public void addEditCode(char editCode) {
		set("editCode", editCode);
	}
}
