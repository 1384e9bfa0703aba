/*
 * Stand-in for the connector framework host (com.ibm.connector), which is the maker's and can't be
 * had. Tracing and error logging: the trace goes to standard output up to the level set by the
 * system property connector.traceLevel (0, the default, traces nothing), errors to standard error.
 */
package com.ibm.connector.infrastructure;

import java.io.OutputStream;
import java.io.PrintStream;

public class RASService {

	private final int traceLevel = Integer.getInteger("connector.traceLevel", 0);

	public int getTraceLevel() {
		return traceLevel;
	}

	public OutputStream getTraceStream() {
		return System.out;
	}

	public OutputStream getErrorStream() {
		return System.err;
	}

	public void logTraceInfo(String info) {
		((PrintStream) getTraceStream()).println(info);
	}

	public void logError(String error) {
		((PrintStream) getErrorStream()).println(error);
	}
}
