/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. Unchecked: the connectors throw it from methods without a throws clause.
 */
package com.ibm.connector;

public class CommunicationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public CommunicationException() {
	}

	public CommunicationException(String message) {
		super(message);
	}
}
