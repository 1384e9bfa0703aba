/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. A call made out of the order the resource's protocol allows; unchecked.
 */
package com.ibm.connector.internal;

public class BadInvOrderException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BadInvOrderException(String message) {
		super(message);
	}
}
