/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The identity of one coordinated unit of work.
 */
package com.ibm.connector.infrastructure;

public class Identifier {

	private static int last;

	private final int id;

	Identifier() {
		synchronized (Identifier.class) {
			id = ++last;
		}
	}

	public String toString() {
		return "UOW-" + id;
	}
}
