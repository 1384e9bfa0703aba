/*
 * Stand-in for the host access classes (com.ibm.as400.access), which are the maker's and can't be
 * had. The host is a plain stand-in on this machine: a four-byte binary integer as the host stores it (big-endian).
 */
package com.ibm.as400.access;

import java.nio.ByteBuffer;

public class AS400Bin4 {

	public Object toObject(byte[] data, int offset) {
		return Integer.valueOf(ByteBuffer.wrap(data, offset, 4).getInt());
	}
}
