/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. Unchecked, and unrelated to CommunicationException and BadInvOrderException.
 */
package com.ibm.connector.internal;

public class ResourceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ResourceException() {
	}

	public ResourceException(String message) {
		super(message);
	}
}
