/*
 * Stand-in for the host access classes (com.ibm.as400.access), which are the maker's and can't be
 * had. The host is a plain stand-in on this machine: text of a fixed length in the host's code page (EBCDIC 037),
 * padded with blanks or cut to that length.
 */
package com.ibm.as400.access;

import java.nio.charset.Charset;

public class AS400Text {

	private static final Charset HOST_CHARSET = Charset.forName("Cp037");

	private final int length;

	public AS400Text(int length, AS400 system) {
		this.length = length;
	}

	public byte[] toBytes(Object text) {
		StringBuffer s = new StringBuffer((String) text);
		while (s.length() < length) {
			s.append(' ');
		}
		return s.substring(0, length).getBytes(HOST_CHARSET);
	}
}
