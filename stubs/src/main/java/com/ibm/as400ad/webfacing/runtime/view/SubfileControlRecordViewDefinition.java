/*
 * Stand-in for the display runtime (com.ibm.as400ad.*) that the record definitions under
 * LORSALOR/QDDSSRC are written for; it is the maker's and can't be had. It only holds what the
 * definitions set and add, so that they load and can be printed.
 */
package com.ibm.as400ad.webfacing.runtime.view;

import java.util.ArrayList;
import java.util.List;

/** A subfile control record's display format, with the subfile's fields and area. */
public class SubfileControlRecordViewDefinition extends RecordViewDefinition {

	private final List<FieldViewDefinition> subfileFields = new ArrayList<FieldViewDefinition>();

	public SubfileControlRecordViewDefinition(String recordName) {
		super(recordName);
	}

	public void addSubfileFieldViewDefinition(FieldViewDefinition field) {
		subfileFields.add(field);
	}

	public void setSubfileAreaFirstRow(int row) {
		set("subfileAreaFirstRow", row);
	}

	public void setSubfileAreaHeight(int height) {
		set("subfileAreaHeight", height);
	}

	public void setSubfileRecordsPerRow(int records) {
		set("subfileRecordsPerRow", records);
	}

	public void setSubfileFirstColumn(int column) {
		set("subfileFirstColumn", column);
	}

	public void setSubfileRecordWidth(int width) {
		set("subfileRecordWidth", width);
	}

	public String toString() {
		StringBuffer s = new StringBuffer(super.toString());
		for (FieldViewDefinition field : subfileFields) {
			s.append("\n  subfile ").append(field);
		}
		return s.toString();
	}
}
