/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. A failure of the communication with the resource.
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
