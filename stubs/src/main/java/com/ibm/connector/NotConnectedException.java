/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. A call that needs a connection, made without one.
 */
package com.ibm.connector;

public class NotConnectedException extends CommunicationException {

	private static final long serialVersionUID = 1L;

	public NotConnectedException() {
	}

	public NotConnectedException(String message) {
		super(message);
	}
}
