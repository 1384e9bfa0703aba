/*
 * Stand-in of the gateway client's trace switches (not the maker's code): entry and exit lines of
 * each flow, the request's details when tracing is on, time stamps with lines on, and the stack of
 * a failure with stack tracing on, all written to the output stream set here.
 */
package com.ibm.ctg.client;

import java.io.PrintStream;

public class T {

	private static final int ENTRY = 1, EXIT = 2, STACK = 4, LINES = 8, ON = 16;

	private static int mask;
	private static PrintStream out = System.err;

	public static void setMask(int newMask) {
		mask = newMask;
	}

	public static void setOutput(PrintStream stream) {
		out = stream;
	}

	public static void setEntryOn(boolean on) {
		set(ENTRY, on);
	}

	public static void setExitOn(boolean on) {
		set(EXIT, on);
	}

	public static void setStackOn(boolean on) {
		set(STACK, on);
	}

	public static void setLinesOn(boolean on) {
		set(LINES, on);
	}

	public static void setOn(boolean on) {
		set(ON, on);
	}

	private static synchronized void set(int bit, boolean on) {
		mask = on ? mask | bit : mask & ~bit;
	}

	static void entry(String text) {
		print(ENTRY, "-> " + text);
	}

	static void exit(String text) {
		print(EXIT, "<- " + text);
	}

	static void data(String text) {
		print(ON, "   " + text);
	}

	static void stack(Throwable failure) {
		if ((mask & STACK) != 0) {
			failure.printStackTrace(out);
		}
	}

	private static void print(int bit, String text) {
		if ((mask & bit) != 0) {
			out.println(((mask & LINES) != 0 ? System.currentTimeMillis() + " " : "") + text);
		}
	}
}
