package com.ibm.ctg.epi;

/**
 * Stand-in of the gateway client's terminal failure (not the maker's code).
 */
public class EPIException extends Exception {

	public EPIException(String message) {
		super(message);
	}
}
