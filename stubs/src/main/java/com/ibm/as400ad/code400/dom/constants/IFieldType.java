/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.code400.dom.constants;

/** The field types the definitions name. */
public interface IFieldType {
	int FT_ALPHA = 1;
	int FT_NUMERIC = 2;
	int FT_DATE_FIELD = 3;
}
