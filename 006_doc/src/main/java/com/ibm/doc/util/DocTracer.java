package com.ibm.doc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class contains the tracing program.
 * 
 */
public final class DocTracer extends DocTracerLoggerBase {
	/**
	 * Not read anywhere in this class.
	 */
	private final static boolean DEBUG = false;

	/**
	 * The single shared instance. It stays null until createInstance runs with a config object
	 * present, and again after deleteInstance, so callers of getInstance must handle null.
	 */
	private static DocTracer m_Instance = null;

	/**
	 * Guards against re-entry while the constructor runs. createInstance is synchronized, so other
	 * threads already wait. The flag stops the same thread, which may re-enter a synchronized
	 * method, from building a second instance mid-construction.
	 */
	private static boolean m_Constructing = false;

	/**
	 * Static, so it is shared by every instance and survives deleteInstance and createInstance.
	 */
	private static boolean m_IOExceptionVisited = false;

	/**
	 * Static, yet replaced by every constructor, so a new instance drops all session registrations
	 * made before it. Keys are thread names and the value is only a marker: presence alone
	 * matters, and threads with the same name share one entry.
	 */
	private static Hashtable m_SessionThreadHashtable = null;

	/**
	 * The constructor of this class.
	 * 
	 * @exception java.io.IOException
	 */
	private DocTracer() throws IOException {
		// call parent's constructor as tracer (1)
		super(1, true);

		// Created here rather than at the declaration, so the table is null until the first
		// instance exists; getThreadNameFromHashtable checks for that.
		m_SessionThreadHashtable = new Hashtable();		
	} // end of DocTracer

	/**
	 * Create the only instance for DocTracer at startup time
	 * 
	 * @exception java.io.IOException
	 */
	public static synchronized void createInstance() throws IOException {

		// check for-
		// 1. instance already exists or not
		// 2. instance of DocConfigObject exists or not
		// 3. this instance is being constructed or not
		//
		// proceed further if everything is valid
		if (m_Instance == null && DocConfigObject.getInstance() != null
				&& !m_Constructing) {

			// set the flag so that another instantiation won't happen
			m_Constructing = true;

			try {
				// call constructor
				m_Instance = new DocTracer();

				if (m_Instance != null) {
					// The header records go through traceAlways, so nothing is written when tracing is
					// disabled in the config.
					makeTrcStartRecords(m_Instance);
				}

			} finally {
				// reset the flag so that retry can take place
				m_Constructing = false;
			}

		}
	} // end of createInstance

	/**
	 * method to get the only instance
	 * 
	 * @return DocTracer
	 */
	public static DocTracer getInstance() {

		return m_Instance;

	} // end of getInstance

	/**
	 * method to get the asynchronous tracing flag
	 * 
	 * @return boolean
	 */
	public boolean getAsynchronousTracingFlag() {

		// The trace file writer exists only when tracing was enabled at construction, so call this
		// only then.
		return getDocTrcFileWriter().getAsynchronousFlag();

	} // end of getAsynchronousTracingFlag

	/**
	 * method to start tracing for a specific session started by thread
	 *  
	 */
	public void startSessionTrace() {

		// Registers the current thread by name. With session tracing on, only registered threads
		// pass the US, LG, PF, BU and CN checks. Calling twice is harmless, as put replaces the
		// marker.
		m_SessionThreadHashtable.put(Thread.currentThread().getName(), "Y");

	} // end of startSessionTrace

	/**
	 * method to stop tracing for a specific session started by thread
	 *  
	 */
	public void stopSessionTrace() {

		String threadName = Thread.currentThread().getName();
		// Removing a name that was never registered does nothing.
		m_SessionThreadHashtable.remove(threadName);

	} // end of stopSessionTrace

	/**
	 * method to check for the threadname while tracing
	 * 
	 * @param threadName
	 * @return boolean
	 */
	public boolean getThreadNameFromHashtable(String threadName) {

		// Null until the first instance has been constructed.
		if (m_SessionThreadHashtable == null)
			return false;
		return m_SessionThreadHashtable.containsKey(threadName);

	} // end of getThreadNameFromHashtable

	/**
	 * method to set the IOException visited flag
	 * 
	 * @param flag 
	 */
	public void setIOExceptionVisited(boolean flag) {
		m_IOExceptionVisited = flag;
	} // end of setIOExceptionVisited

	/**
	 * method to get the IOException visited flag
	 * 
	 * @return boolean
	 */
	public boolean getIOExceptionVisited() {
		return m_IOExceptionVisited;
	} // end of getIOExceptionVisited

	// Tracing Facility

	/**
	 * <p>
	 * This method traces the message with AW identifier.
	 * </p>
	 * <p>
	 * Traces the specified message whenever tracing is enabled, even when
	 * session tracing is on.
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param message
	 *            The message of the type string to be traced.
	 */
	public void traceAlways(Object pObject, String message) {

		// AW messages skip the session check, so they are written for every thread once tracing is
		// enabled.
		if (getTracingEnabled()) {

			if (message == null) {
				// Null becomes a single space so the message object always receives text.
				message = " ";
			}

			// process the message from here
			processMessage(pObject, message, "AW");
		}

	} // end of traceAlways

	/**
	 * <p>
	 * This method traces the message with BU identifier.
	 * </p>
	 * <p>
	 * Traces a binary message.
	 * </p>
	 * <p>
	 * Invoking this method has the same effect as calling <br>
	 * traceBuffer(pObject, message, 0, message.length);
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param messageBytes
	 *            The buffer is converted into a String object by using the
	 *            String constructor "public String(byte[] bytes)" and is
	 *            displayed. Make sure the bytes in the byte array are
	 *            given in acceptable value; otherwise, the result may be
	 *            displayed as unreadable characters.
	 * @see java.lang.String#String(byte[])
	 */
	public void traceBuffer(Object pObject, byte[] messageBytes) {

		String printableMessage;

		if (messageBytes != null) {
			// String(byte[]) decodes with the platform default charset.
			printableMessage = new String(messageBytes);
		} else {
			printableMessage = " ";
		}

		// The enabled and session checks happen in traceBufferCommonProcess, so the conversion
		// above runs even when nothing is traced.
		traceBufferCommonProcess(pObject, printableMessage);

	} // end of traceBuffer 1

	/**
	 * <p>
	 * This method traces the message with BU identifier.
	 * </p>
	 * <p>
	 * Traces the buffer value, given a starting position (inclusive) and an
	 * ending position (exclusive).
	 * </p>
	 * <p>
	 * If the starting position is negative or larger than the size of the
	 * byte buffer, zero is used instead. If the ending position is negative or
	 * larger than the size of the byte buffer, the size of the byte buffer is
	 * used instead. If the starting position is larger than the ending
	 * position, they are swapped.</p>
	 * <p>
	 * If message is "ABCD" then, this method can be called as
	 * <ul>
	 * <li>traceBuffer(this, message.getBytes(), 0, 3); <- to trace "ABC"
	 * <li>traceBuffer(this, message.getBytes(), 0, 4); <- to trace "ABCD"
	 * <li>traceBuffer(this, message.getBytes(), 1, 7); <- to trace "BCD"
	 * <li>traceBuffer(this, message.getBytes(), 2, 5); <- to trace "CD"
	 * <li>traceBuffer(this, message.getBytes(), 2, 2); <- to trace ""
	 * </ul>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param messageBytes
	 *            The buffer is converted into a String object by using the
	 *            String constructor "public String(byte[] bytes)" and is
	 *            displayed. Make sure the bytes in the byte array are
	 *            given in acceptable value; otherwise, the result may be
	 *            displayed as unreadable characters.
	 * @param start
	 *            The starting position of the portion of the buffer to
	 *            display.
	 * @param end
	 *            The ending position of the portion of the buffer to
	 *            display.
	 * @see java.lang.String#String(byte[])
	 */
	public void traceBuffer(Object pObject, byte[] messageBytes, int start,
			int end) {

		String printableMessage;

		if (messageBytes != null) {

			if (start < 0 || start > messageBytes.length) {
				start = 0;
			}

			if (end < 0 || end > messageBytes.length) {
				end = messageBytes.length;
			}

			if (start > end) {
				int tmp = start;
				start = end;
				end = tmp;
			}

			printableMessage = new String(messageBytes, start, end - start);
		} else {
			printableMessage = " ";
		}

		traceBufferCommonProcess(pObject, printableMessage);

	} // end of traceBuffer 2

	/**
	 * <p>
	 * This method traces the message with BU identifier.
	 * </p>
	 * <p>
	 * Traces a binary message.
	 * </p>
	 * <p>
	 * Invoking this method has the same effect as calling <br>
	 * traceBuffer(pObject, message, 0, message.length);
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param messageCharacters
	 *            The buffer is converted into a String object by using the
	 *            String constructor "public String(char[] message)" and is
	 *            displayed.
	 * @see java.lang.String#String(char[])
	 */
	public void traceBuffer(Object pObject, char[] messageCharacters) {

		String printableMessage;

		if (messageCharacters != null) {
			printableMessage = new String(messageCharacters);
		} else {
			printableMessage = " ";
		}

		traceBufferCommonProcess(pObject, printableMessage);

	} // end of traceBuffer 3

	/**
	 * <p>
	 * This method traces the message with BU identifier.
	 * </p>
	 * <p>
	 * Traces the buffer value, given a starting position (inclusive) and an
	 * ending position (exclusive).
	 * </p>
	 * <p>
	 * If the starting position is negative or larger than the size of the
	 * char buffer, zero is used instead. If the ending position is negative or
	 * larger than the size of the char buffer, the size of the char buffer is
	 * used instead. If the starting position is larger than the ending
	 * position, they are swapped.</p>
	 * If message is "ABCD" then, this method can be called as
	 * <ul>
	 * <li>traceBuffer(this, message.toCharArray(), 0, 3); <- to trace "ABC"
	 * <li>traceBuffer(this, message.toCharArray(), 0, 4); <- to trace "ABCD"
	 * <li>traceBuffer(this, message.toCharArray(), 1, 7); <- to trace "BCD"
	 * <li>traceBuffer(this, message.toCharArray(), 2, 5); <- to trace "CD"
	 * <li>traceBuffer(this, message.toCharArray(), 2, 2); <- to trace ""
	 * </ul>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param messageCharacters
	 *            The buffer is converted into a String object by using the
	 *            String constructor "public String(char[] message)" and is
	 *            displayed.
	 * @param start
	 *            The starting position of the portion of the buffer to
	 *            display.
	 * @param end
	 *            The ending position of the portion of the buffer to
	 *            display.
	 * @see java.lang.String#String(char[])
	 */
	public void traceBuffer(Object pObject, char[] messageCharacters, int start,
			int end) {

		String printableMessage;

		if (messageCharacters != null) {

			// Clamping for length 4: (1, 7) becomes (1, 4) and traces "BCD"; (9, 2) becomes (0, 2)
			// and traces "AB"; (3, 1) is swapped to (1, 3) and traces "BC".
			if (start < 0 || start > messageCharacters.length) {
				start = 0;
			}

			if (end < 0 || end > messageCharacters.length) {
				end = messageCharacters.length;
			}

			// After clamping both ends lie within 0..length, so the swap always leaves a valid
			// range for substring.
			if (start > end) {
				int tmp = start;
				start = end;
				end = tmp;
			}

			// One char per array element, so the range maps exactly onto the String.
			printableMessage = new String(messageCharacters)
					.substring(start, end);
		} else {
			printableMessage = " ";
		}

		traceBufferCommonProcess(pObject, printableMessage);

	} // end of traceBuffer 4

	/**
	 * <p>
	 * This method traces the message with BU identifier.
	 * </p>
	 * <p>
	 * Traces a String message
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param message
	 *            The message of type string to be traced.
	 */
	public void traceBuffer(Object pObject, String message) {

		String printableMessage;

		if (message == null) {
			printableMessage = " ";
		} else {
			printableMessage = message;
		}

		traceBufferCommonProcess(pObject, printableMessage);

	} // end of traceBuffer 5

	/**
	 * <p>
	 * This method traces the message with BU identifier.
	 * </p>
	 * <p>
	 * Traces the String, given a starting position (inclusive) and an ending
	 * position (exclusive).
	 * </p>
	 * <p>
	 * If the starting position is negative or larger than the size of the
	 * String, zero is used instead. If the ending position is negative or
	 * larger than the size of the String, the size of the String is used
	 * instead. If the starting position is larger than the ending position,
	 * they are swapped.</p>
	 * <p>
	 * If message is "ABCD" then, this method can be called as
	 * <ul>
	 * <li>traceBuffer(this, message, 0, 3); <- to trace "ABC"
	 * <li>traceBuffer(this, message, 0, 4); <- to trace "ABCD"
	 * <li>traceBuffer(this, message, 1, 7); <- to trace "BCD"
	 * <li>traceBuffer(this, message, 2, 5); <- to trace "CD"
	 * <li>traceBuffer(this, message, 2, 2); <- to trace ""
	 * </ul>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param message
	 *            The message of the type String to be traced.
	 * @param start
	 *            The starting position of the portion of the buffer to
	 *            display.
	 * @param end
	 *            The ending position of the portion of the buffer to
	 *            display.
	 */
	public void traceBuffer(Object pObject, String message, int start, int end) {

		String printableMessage = null;

		if (message == null) {
			// A null message traces a single space and ignores start and end.
			printableMessage = new String(" ");
		} else {

			if (start < 0 || start > message.length()) {
				start = 0;
			}

			if (end < 0 || end > message.length()) {
				end = message.length();
			}

			// Same clamping as the char overload: for "ABCD", (9, 2) traces "AB" and (3, 1) traces
			// "BC".
			if (start > end) {
				int tmp = start;
				start = end;
				end = tmp;
			}

			printableMessage = new String(message.substring(start, end));
		}

		traceBufferCommonProcess(pObject, printableMessage);

	} // end of traceBuffer 6

	/**
	 * <p>
	 * Writes a dump of the buffer through DocTrcBufferDump.
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param columns
	 *            The range of array value , zero to length.
	 * @param formatType
	 *            the output type of returning buffer dump
	 * @param buffer
	 *            buffer contents to dump
	 * @param message
	 *            an arbitrary message
	 * @see com.ibm.doc.util.DocTrcBufferDump
	 */
	public void traceBuffer(Object pObject, int columns, String formatType,
			byte[] buffer, String message) {

		// This overload applies neither the trace filter nor the session check before handing the
		// buffer to DocTrcBufferDump.
		if (getTracingEnabled()) {

			// determine the output format of buffer dump: 3 for errors, 2 otherwise
			int dumpType;
			// formatType must be non-null.
			if (formatType.equals("ER")) {
				dumpType = 3;
			} else {
				dumpType = 2;
			}

			new DocTrcBufferDump(pObject, buffer, message).dumpBuffer(columns,
					dumpType);
		}

	} // end of traceBuffer 7

	/**
	 * <p>
	 * Writes a dump of the buffer, passing thru the trace filter. Each line
	 * is traced with the US identifier if formatType is "US", or with the ER
	 * identifier if formatType is "ER".
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param columns
	 *            The range of array value , zero to length.
	 * @param formatType
	 *            the output type of returning buffer dump
	 * @param buffer
	 *            buffer contents to dump
	 * @param message
	 *            an arbitrary message
	 * @param columnsMin
	 *            starting position of the buffer column to dump
	 * @param columnsMax
	 *            ending position of the buffer column to dump
	 * @see com.ibm.doc.util.DocTrcFileFilter#getPassthruTraceFilter(String, String)
	 */
	public void traceBufferDump(Object pObject, int columns, String formatType,
			byte[] buffer, String message, int columnsMin, int columnsMax) {

		// pObject and formatType must be non-null. The filter uses the caller's class name, and
		// the loop compares formatType.
		if (getTracingEnabled()) {

			// filter check
			String className = pObject.getClass().getName();
			if (!getDocTrcFileFilter().getPassthruTraceFilter(formatType,
					className.substring(className.lastIndexOf('.') + 1))) {
				return;
			}

			// build a buffer dump
			Vector messageV = new DocTrcBufferDump(pObject, buffer, message)
					.getBufferDumpVector(columns, columnsMin, columnsMax);

			// trace each line of the dump as appropriate
			for (int i = 0; i < messageV.size(); i++) {
				// Only "US" and "ER" produce output; any other formatType passes the filter yet
				// traces no line. US lines also pass the session check in traceUser, while ER
				// lines do not.
				if (formatType.equals("US")) {
					traceUser(pObject, (String) messageV.elementAt(i));
				} else if (formatType.equals("ER")) {
					traceError(pObject, (String) messageV.elementAt(i));
				}
			}
		}

	} // end of traceBufferDump

	/**
	 * <p>
	 * Writes a dump of the whole buffer, passing thru the trace filter.
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param columns
	 *            The range of array value , zero to length.
	 * @param formatType
	 *            the output type of returning buffer dump
	 * @param buffer
	 *            buffer contents to dump
	 * @param message
	 *            an arbitrary message
	 */
	public void traceBufferDump(Object pObject, int columns, String formatType,
			byte[] buffer, String message) {

		// A null buffer is forwarded with the range 0..0 instead of reading its length.
		if (buffer != null) {
			traceBufferDump(pObject, columns, formatType, buffer, message, 0,
					buffer.length);
		} else {
			traceBufferDump(pObject, columns, formatType, buffer, message, 0, 0);
		}

	} // end of traceBufferDump

	/**
	 * <p>
	 * This method traces the message with CN identifier.
	 * </p>
	 * <p>
	 * Traces the passed Object with the constructor tag to trace how and when
	 * this constructor for this object was called.
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 */
	public void traceConstructor(Object pObject) {
		if (getTracingEnabled()) {
			// A constructor trace without a message uses a single space as its text.
			traceConstructorCommonProcess(pObject, " ");
		}
	} // end of traceConstructor 0

	/**
	 * <p>
	 * This method traces the message with CN identifier.
	 * </p>
	 * <p>
	 * Traces the specified message of the passed Object type with the
	 * constructor tag to trace how and when this constructor for this object
	 * was called.
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param message
	 *            The argument message that was input.
	 */
	public void traceConstructor(Object pObject, String message) {

		if (getTracingEnabled()) {
			if (message == null) {
				message = " ";
			}
			// traceConstructorCommonProcess does not replace null, so the substitution above has
			// to stay.
			traceConstructorCommonProcess(pObject, message);
		}

	} // end of traceConstructor 1

	/**
	 * <p>
	 * This method traces the message with ER identifier.
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param message
	 *            The error message to be traced.
	 */
	public void traceError(Object pObject, String message) {

		// Error messages skip the session check, like AW.
		if (getTracingEnabled()) {

			if (message == null) {
				message = " ";
			}

			// process the message from here
			processMessage(pObject, message, "ER");
		}

	} // end of traceError 1

	/**
	 * <p>
	 * This method traces the message with ER identifier.
	 * </p>
	 * <p>
	 * Traces the stack trace of the caught exception.
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param throwable
	 *            The exception caught in the calling method.
	 */
	public void traceThrowable(Object pObject, Throwable throwable) {

		if (getTracingEnabled()) {

			if (throwable == null) {
				processMessage(pObject, " ", "ER");
			} else {
				// The whole stack trace is captured in memory and written as one ER message;
				// toString decodes with the platform default charset.
				ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
				PrintStream printTo = new PrintStream(byteArrayOut);

				throwable.printStackTrace(printTo);
				processMessage(pObject, byteArrayOut.toString(), "ER");
			}
		}

	} // end of traceThrowable 1

	/**
	 * <p>
	 * This method traces the message with US identifier.
	 * </p>
	 * <p>
	 * Traces the user supplied message. With session tracing on, only
	 * threads that started a session trace are traced.
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param message
	 *            This message will be output in the US type performed in the
	 *            calling class.
	 */
	public void traceUser(Object pObject, String message) {

		// Passes only when tracing is enabled and, with session tracing on, the current thread has
		// called startSessionTrace.
		if (getTracingEnabled() && isMessageToBeProcessed()) {

			if (message == null) {
				message = " ";
			}

			// process the message from here
			processMessage(pObject, message, "US");
		}

	} // end of traceUser

	/**
	 * <p>
	 * This method traces the message with LG identifier.
	 * </p>
	 * <p>
	 * Traces the user supplied message. With session tracing on, only
	 * threads that started a session trace are traced.
	 * </p>
	 * 
	 * @param pObject
	 *            The Object which invoked this method. If the message belongs
	 *            to a certain class, "this" will normally be passed in.
	 *            Otherwise, something other than "this" can be passed in.
	 * @param message
	 *            This message will be output in the LG type performed in the
	 *            calling class.
	 */
	public void traceLog(Object pObject, String message) {

		// Same checks as traceUser, tagged LG.
		if (getTracingEnabled() && isMessageToBeProcessed()) {

			if (message == null) {
				message = " ";
			}

			// process the message from here
			processMessage(pObject, message, "LG");
		}

	} // end of traceLog

	/**
	 * <p>
	 * This method traces the message with PF identifier.
	 * </p>
	 * <p>
	 * Traces the message with the time difference (delta) in milliseconds
	 * since the saved timestamp, then saves the current time.
	 * </p>
	 */
	public void tracePerformance(Object pObject, String pMessage) {

		Date saveEntryDate;
		Date currentDate;
		long deltaExitTime = 0;

		String deltaTime;

		StringBuffer contentBuffer = null;

		// The saved time is reset only when a record passes these checks, so a suppressed call
		// does not restart the interval.
		if (getTracingEnabled() && isMessageToBeProcessed()) {

			if (pMessage == null) {
				pMessage = " ";
			}

			// get the saved entry time
			saveEntryDate = getTimestampSaved();

			currentDate = Calendar.getInstance().getTime();
			// The delta runs from the previous PF record written on any thread, or from the trace
			// file factory's timestamp for the first one. For example, saved 1000 ms and now 1250
			// ms give "msg Delta in Milliseconds 250".
			deltaExitTime = currentDate.getTime() - saveEntryDate.getTime();

			// delta in milli seconds
			deltaTime = new Long(deltaExitTime).toString();

			contentBuffer = new StringBuffer(pMessage);
			contentBuffer.append(" ");
			contentBuffer.append("Delta in Milliseconds"); // delta time string
			contentBuffer.append(" ");
			contentBuffer.append(deltaTime);

			// reset the saved time
			setTimestampSaved(currentDate);

			// process the message from here... Performance Facility message
			processMessage(pObject, contentBuffer.toString(), "PF");
		}

	} // end of tracePerformance

	/**
	 * method to close and release the only instance
	 */
	public static void deleteInstance() {

		if (m_Instance != null) {
			// close releases the trace writer only when tracing is enabled. The reference is
			// cleared either way, so a later createInstance builds a fresh instance with a fresh
			// session table.
			m_Instance.close();
		}
		m_Instance = null;

	} // end of deleteInstance

	/**
	 * method to close the tracer
	 *  
	 */
	public void close() {

		if (getTracingEnabled()) {

			// The writer is created only when tracing is enabled, so this check also keeps close
			// from touching a null writer.
			getDocTrcFileWriter().closeTracing();
		}
	} // end of close

	/**
	 * method to check for specific message while tracing
	 * 
	 * @return boolean
	 */
	private boolean isMessageToBeProcessed() {

		boolean printSessionTrace = false;

		// Without session tracing every thread passes; with it, only threads registered by name.
		if (getTracingSessionTrace()) {
			if (getThreadNameFromHashtable(Thread.currentThread().getName())) {
				printSessionTrace = true;
			} else {
				printSessionTrace = false;
			}
		} else {
			printSessionTrace = true;
		}

		return printSessionTrace;
	} // end of isMessageToBeProcessed

	/**
	 * 
	 * @param pObject
	 * @param printableMessage
	 */
	private void traceBufferCommonProcess(Object pObject,
			String printableMessage) {

		// Null is replaced again here because this is the shared path for all BU overloads.
		if (getTracingEnabled() && isMessageToBeProcessed()) {
			if (printableMessage == null) {
				printableMessage = " ";
			}

			processMessage(pObject, printableMessage, "BU");
		}

	}

	//
	// private method
	//

	/**
	 * 
	 * @param pObject
	 * @param message
	 */
	private void traceConstructorCommonProcess(Object pObject, String message) {

		// The message must be non-null; both traceConstructor overloads ensure that.
		if (getTracingEnabled() && isMessageToBeProcessed()) {
			processMessage(pObject, message, "CN");
		}
	}

	/**
	 * processMessage 1
	 * 
	 * create a tracing message object from the passed arguments and hand it
	 * to the trace file writer
	 * 
	 * @param pObject
	 *            Object
	 * @param pMessage
	 *            String
	 * @param type
	 *            String
	 */
	private void processMessage(Object pObject, String pMessage, String type) {

		// create DocTrcmessage
		DocTrcMessage docTrcMessage = new DocTrcMessage(pObject, pMessage, type,
				getTrcRecordlength(), getDocTrcFileFilter());

		// perform the writeTrcFile assigned task
		getDocTrcFileWriter().processTracing(docTrcMessage);

	} // end of processMessage

	/**
	 * method for writing the start tracing message
	 * 
	 * @param trcFacility
	 */
	private static void makeTrcStartRecords(DocTracer trcFacility) {

		// Header records are written once per instance. Each goes through traceAlways, so they
		// appear regardless of session tracing.
		trcFacility.traceAlways(trcFacility, "ASF SERVER TRACE FILE");
		trcFacility.traceAlways(trcFacility, " ");

		trcFacility.traceAlways(trcFacility, new StringBuffer(
				"ASF PRODUCT VERSION           : ").append(
				" ").append(
				"1.1.6.38.1060").toString());

		// System.getProperty returns null for an unset key, and StringBuffer.append then writes
		// "null". The labels are padded to one width so the values line up after the colon.
		trcFacility
				.traceAlways(trcFacility, new StringBuffer(
						"OPERATION SYSTEM ARCHITECTURE : ").append(
						" ").append(
						System.getProperty("os.arch")).toString());

		trcFacility.traceAlways(trcFacility, new StringBuffer(
				"OPERATION SYSTEM NAME         : ").append(
				" ").append(
				System.getProperty("os.name")).toString());

		trcFacility.traceAlways(trcFacility, new StringBuffer(
				"OPERATION SYSTEM VERSION      : ").append(
				" ").append(
				System.getProperty("os.version")).toString());

		trcFacility.traceAlways(trcFacility, new StringBuffer(
				"JAVA VENDOR                   : ").append(
				" ").append(
				System.getProperty("java.vendor")).toString());

		trcFacility.traceAlways(trcFacility, new StringBuffer(
				"JAVA RUNTIME VERSION          : ").append(
				" ").append(
				System.getProperty("java.runtime.version")).toString());

		trcFacility.traceAlways(trcFacility, new StringBuffer(
				"USER REGION                   : ").append(
				" ").append(
				System.getProperty("user.region")).toString());

		trcFacility.traceAlways(trcFacility, new StringBuffer(
				"USER DIRECTORY                : ").append(
				" ").append(
				System.getProperty("user.dir")).toString());

		trcFacility.traceAlways(trcFacility, new StringBuffer(
				"USER HOME                     : ").append(
				" ").append(
				System.getProperty("user.home")).toString());

		trcFacility.traceAlways(trcFacility, new StringBuffer(
				"TIMEZONE USED IN THIS FILE    : ").append(
				" ").append(
				System.getProperty("user.timezone")).toString());

		trcFacility.traceAlways(trcFacility, new StringBuffer(
				"FILE ENCODING                 : ").append(
				" ").append(
				System.getProperty("file.encoding")).toString());

		// A blank record separates the header from later trace output.
		trcFacility.traceAlways(trcFacility, " ");

		return;

	} // end of makeTrcStartRecords

} // end of DocTracer
