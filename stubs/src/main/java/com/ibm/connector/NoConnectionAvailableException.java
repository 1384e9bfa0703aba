/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The pool has no connection left for the spec.
 */
package com.ibm.connector;

public class NoConnectionAvailableException extends CommunicationException {

	private static final long serialVersionUID = 1L;

	public NoConnectionAvailableException(String message) {
		super(message);
	}
}
