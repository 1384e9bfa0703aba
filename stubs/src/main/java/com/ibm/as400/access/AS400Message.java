/*
 * Stand-in for the host access classes (com.ibm.as400.access), which are the maker's and can't be
 * had. The host is a plain stand-in on this machine: a message the host sends back when a call fails.
 */
package com.ibm.as400.access;

public class AS400Message {

	private final String text;

	public AS400Message(String text) {
		this.text = text;
	}

	public String toString() {
		return text;
	}
}
