/*
 * Stand-in for the host program call connector (com.ibm.connector.as400), which is the maker's
 * and can't be had. Which host program a call runs.
 */
package com.ibm.connector.as400;

import com.ibm.connector.InteractionSpec;

public class AS400InteractionSpec implements InteractionSpec {

	private String programName;

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}
}
