/*
 * Stand-in of a terminal's 80x24 screen (not the maker's code): the fields the region last sent,
 * in the host's encoding, with the attention key and cursor to send back.
 */
package com.ibm.ctg.epi;

import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

public class Screen {

	static final String ENCODING = "Cp037";

	Field[] fields = new Field[0];
	int aid;
	int cursorRow;
	int cursorColumn;

	public String getEncoding() {
		return ENCODING;
	}

	public int getWidth() {
		return 80;
	}

	public int getDepth() {
		return 24;
	}

	public void setAID(int aid) {
		this.aid = aid;
	}

	public void setCursor(int row, int column) {
		cursorRow = row;
		cursorColumn = column;
	}

	public Enumeration fields() {
		return Collections.enumeration(Arrays.asList(fields));
	}
}
