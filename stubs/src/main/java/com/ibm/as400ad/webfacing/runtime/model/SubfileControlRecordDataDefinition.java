/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.model;

/** A subfile control record's data: the subfile it controls, its page and subfile sizes. */
public class SubfileControlRecordDataDefinition extends RecordDataDefinition {

	public SubfileControlRecordDataDefinition(String recordName) {
		super(recordName);
	}

	public void setSubfileName(String subfileName) {
		set("subfileName", subfileName);
	}

	public void setPageSize(int pageSize) {
		set("pageSize", pageSize);
	}

	public void setSubfileSize(int subfileSize) {
		set("subfileSize", subfileSize);
	}
}
