/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.view;

/** A subfile control record's feedback, with the rows each subfile record takes. */
public class SubfileControlRecordFeedbackDefinition extends RecordFeedbackDefinition {

	public SubfileControlRecordFeedbackDefinition(String recordName) {
		super(recordName);
	}

	public void setRowPerSubfile(int rows) {
		set("rowPerSubfile", rows);
	}
}
