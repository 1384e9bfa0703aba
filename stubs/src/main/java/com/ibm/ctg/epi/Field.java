/*
 * Stand-in of a field on a terminal screen (not the maker's code). Its position is that of its
 * attribute byte and its length counts that byte, so the text takes length - 1 positions.
 */
package com.ibm.ctg.epi;

import java.io.UnsupportedEncodingException;

public class Field {

	private final int position;
	private final int length;
	private final boolean isProtected;
	private String text;

	public Field(int position, int length, boolean isProtected, String text) {
		this.position = position;
		this.length = length;
		this.isProtected = isProtected;
		this.text = text;
	}

	public int getPosition() {
		return position;
	}

	public int length() {
		return length;
	}

	/** 0 for a field that takes input, 1 for a protected one. */
	public int inputProt() {
		return isProtected ? 1 : 0;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** The text in the screen's encoding. */
	public byte[] getBytes() throws UnsupportedEncodingException {
		return text == null ? null : text.getBytes(Screen.ENCODING);
	}

	/** The attribute byte: 0x20 marks a protected field. */
	public int baseAttribute() {
		return isProtected ? 0x20 : 0;
	}

	/** Blue (0xF1) for protected fields, green (0xF4) for input fields. */
	public int foregroundColor() {
		return isProtected ? 0xF1 : 0xF4;
	}

	/** No extended attributes are set: these give 0, the default. */
	public int backgroundColor() {
		return 0;
	}

	public int highlight() {
		return 0;
	}

	public int transparency() {
		return 0;
	}
}
