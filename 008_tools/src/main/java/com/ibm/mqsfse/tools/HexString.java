package com.ibm.mqsfse.tools;

/**
 * Shows a byte array, such as a message or correlation id, as hexadecimal digits, two a byte.
 */
public class HexString {

	private final byte[] bytes;

	public HexString(byte[] bytes) {
		this.bytes = bytes;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; bytes != null && i < bytes.length; i++) {
			sb.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16)).append(Character.forDigit(bytes[i] & 0xF, 16));
		}
		return sb.toString().toUpperCase();
	}
}
