/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.view;

import java.util.Arrays;

import com.ibm.as400ad.webfacing.runtime.model.Definition;

/** A record's display format: keywords, fields, function keys and the lines it covers. */
public class RecordViewDefinition extends Definition {

	public RecordViewDefinition(String recordName) {
		super(recordName);
	}

	public void setVersionDigits(long versionDigits) {
		set("versionDigits", versionDigits);
	}

	public void setPrimaryFileDisplaySize(Integer displaySize) {
		set("primaryFileDisplaySize", displaySize);
	}

	public void setIsOutputOnly(boolean outputOnly) {
		set("outputOnly", outputOnly);
	}

	public void setFieldVisDef(String[] fieldVisDef) {
		set("fieldVisDef", Arrays.asList(fieldVisDef));
	}

	public void setFirstFieldLine(int line) {
		set("firstFieldLine", line);
	}

	public void setLastFieldLine(int line) {
		set("lastFieldLine", line);
	}
}
