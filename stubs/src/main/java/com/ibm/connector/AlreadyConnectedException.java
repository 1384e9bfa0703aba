/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. A connect on a communication that is connected already.
 */
package com.ibm.connector;

public class AlreadyConnectedException extends CommunicationException {

	private static final long serialVersionUID = 1L;

	public AlreadyConnectedException() {
	}

	public AlreadyConnectedException(String message) {
		super(message);
	}
}
