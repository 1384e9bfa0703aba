/*
 * Stand-in for the maker's queue client (com.ibm.mq): the failure of a queue call, with its
 * completion and reason codes.
 */
package com.ibm.mq;

@SuppressWarnings("serial")
public class MQException extends Exception {
	/** Where the client logs its exceptions; callers set it to null to turn that off. */
	public static java.io.PrintStream log = System.err;
	public int completionCode;
	public int reasonCode;

	public MQException(int completionCode, int reasonCode, Object source) {
		super("Queue call failed: completion code " + completionCode + ", reason code " + reasonCode);
		this.completionCode = completionCode;
		this.reasonCode = reasonCode;
	}
}
