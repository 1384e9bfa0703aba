/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. The resource refused the logon.
 */
package com.ibm.connector;

public class LogonException extends CommunicationException {

	private static final long serialVersionUID = 1L;
}
