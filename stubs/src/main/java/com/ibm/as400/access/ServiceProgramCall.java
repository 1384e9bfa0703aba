/*
 * Stand-in for the host access classes (com.ibm.as400.access), which are the maker's and can't be
 * had. The host is a plain stand-in on this machine: it holds no service programs, so a call of a
 * procedure connects, then fails with a message naming what was not found.
 */
package com.ibm.as400.access;

public class ServiceProgramCall {

	public static final int RETURN_INTEGER = 1;

	private final AS400 system;
	private String program;
	private String procedureName;
	private byte[] returnValue;
	private AS400Message[] messageList = new AS400Message[0];

	public ServiceProgramCall(AS400 system) {
		this.system = system;
	}

	public void setProgram(String program, ProgramParameter[] parameters) {
		this.program = program;
	}

	public void setProcedureName(String procedureName) {
		this.procedureName = procedureName;
	}

	public void setReturnValueFormat(int format) {
	}

	public boolean run() {
		system.connect();
		returnValue = null;
		messageList = new AS400Message[] { new AS400Message("Procedure " + procedureName + " in " + program + " not found.") };
		return false;
	}

	public AS400Message[] getMessageList() {
		return messageList;
	}

	public byte[] getReturnValue() {
		return returnValue;
	}
}
