/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. A transaction the resource refuses to run.
 */
package com.ibm.connector;

public class InvalidTransactionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public InvalidTransactionException() {
	}

	public InvalidTransactionException(String message) {
		super(message);
	}
}
