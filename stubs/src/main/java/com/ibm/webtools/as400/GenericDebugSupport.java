/*
 * Stand-in for the web tools' host debug support (com.ibm.webtools.as400), which is the maker's and
 * can't be had: the job number of a host system object.
 */
package com.ibm.webtools.as400;

import com.ibm.as400.access.AS400;

public class GenericDebugSupport {

	public static String getJobNumber(AS400 system) {
		return system.getJobNumber();
	}
}
