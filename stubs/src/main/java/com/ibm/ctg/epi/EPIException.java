/*
 * Stand-in of the gateway client's terminal failure (not the maker's code).
 */
package com.ibm.ctg.epi;

public class EPIException extends Exception {

	public EPIException(String message) {
		super(message);
	}
}
