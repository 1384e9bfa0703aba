/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.model;

/** A record's data: its fields and indicators and the sizes of its I/O buffers. */
public class RecordDataDefinition extends Definition {

	public RecordDataDefinition(String recordName) {
		super(recordName);
	}

	public void setInputIOBufferLength(int length) {
		set("inputIOBufferLength", length);
	}

	public void setOutputIOBufferLength(int length) {
		set("outputIOBufferLength", length);
	}
}
