/*
 * Stand-in for the host access classes (com.ibm.as400.access), which are the maker's and can't be
 * had. The host is a plain stand-in on this machine: a parameter handed to a host program.
 */
package com.ibm.as400.access;

public class ProgramParameter {

	public static final int PASS_BY_REFERENCE = 2;

	private byte[] inputData;
	private int parameterType;

	public void setInputData(byte[] inputData) {
		this.inputData = inputData;
	}

	public void setParameterType(int parameterType) {
		this.parameterType = parameterType;
	}
}
