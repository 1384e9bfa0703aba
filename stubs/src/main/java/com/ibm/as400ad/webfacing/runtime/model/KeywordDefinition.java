/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.model;

/** A record keyword by its number, with the indicator condition it applies under, if any. */
public class KeywordDefinition extends Definition {

	public KeywordDefinition(long keyword) {
		super(String.valueOf(keyword));
	}

	public KeywordDefinition(long keyword, String condition) {
		this(keyword);
		set("condition", condition);
	}
}
