/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.model;

/** One field of a record's data. */
public class FieldDataDefinition extends Definition {

	public FieldDataDefinition(String fieldName, char usage, int length, int fieldType, char dataType) {
		super(fieldName);
		set("usage", usage);
		set("length", length);
		set("fieldType", fieldType);
		set("dataType", dataType);
	}

	public void setDecimalPrecision(int precision) {
		set("decimalPrecision", precision);
	}
}
