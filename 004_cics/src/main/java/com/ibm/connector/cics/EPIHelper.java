/*
 * Runs an interaction through an EPI terminal session. call creates and connects a Terminal on
 * first use, using the server name and device model from the CICSConnectionSpec, and optionally
 * runs a LogonLogoff bean named in that spec. It then checks that the caller's input and output
 * are byte arrays or IByteBuffers exactly one screen in size. It writes input into the screen's
 * unprotected fields, sends with the AID key and cursor, and reads every field back into a
 * space-filled screen image. The terminal, the encoding decision and the LogonLogoff instance are
 * fields that later calls reuse until a failure, disconnect-on-idle or cleanUp clears the
 * terminal.
 */
package com.ibm.connector.cics;

import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.LogonException;
import com.ibm.connector.NotConnectedException;
import com.ibm.connector.application.LogonLogoff;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.ResourceException;
import com.ibm.ctg.client.T;
import com.ibm.ctg.epi.EPIException;
import com.ibm.ctg.epi.Field;
import com.ibm.ctg.epi.Screen;
import com.ibm.ctg.epi.Terminal;
import com.ibm.record.IByteBuffer;

import java.beans.Beans;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

/**
 * @version @(#) java/connector/cics/EPIHelper.java, client_java, c401, c401-20011106 1.4 00/12/08 14:48:37
 */

public class EPIHelper implements CICSHelper {
	public static final String CLASS_VERSION = "@(#) java/connector/cics/EPIHelper.java, client_java, c401, c401-20011106 1.4 00/12/08 14:48:37";
	private static final String copyright_notice = "Licensed Materials - Property of Example Corp "
		+ "(c) Copyright Example Corp. 1998   All Rights Reserved. "
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted "
		+ "by GSA ADP Schedule Contract with Example Corp.";

	// Trace
	private static final String TRACE_HEADER = "EPIHelper";
	/**
	 * Prefixes for trace lines: entry and exit markers are written only at trace level 2 or above,
	 * error lines at level 1 or above.
	 */
	private static final String TRACE_ENTRY = "-> [";
	private static final String TRACE_EXIT =  "<- [";
	private static final String TRACE_INTERNAL = "   [";
	private static final String TRACE_ERROR = "*** ";

	/**
	 * Read from the managed connection in the constructor or replaced by setConnectionSpec; call
	 * refuses to run while it is null.
	 */
	private transient CICSConnectionSpec cicsConnectionSpec = null;
	private transient CICSManagedConnection cicsManagedConnection = null;
	private transient RuntimeContext runtimeContext = RuntimeContext.getCurrent();

	/**
	 * Null means no session; call creates and connects a new Terminal whenever it finds this null,
	 * and every failure or disconnect path sets it back to null.
	 */
	private transient Terminal terminal = null;

	/**
	 * Instantiated by class name from the spec when a terminal is first connected; stays null when
	 * no name, or only blanks, is configured.
	 */
	private LogonLogoff logonLogoff = null;
	/**
	 * True while a logon or logoff callback runs; call and cleanUp skip logoff and disconnect
	 * while it is set, so a call made during a callback leaves the terminal in place.
	 */
	private boolean inLogonLogoff = false;
	/**
	 * Decided once per terminal connect; when true copyScreenToOutput encodes each field's text,
	 * otherwise it copies the field's raw bytes.
	 */
	private boolean doConvertBytes = false;

	/**
	 * Initialise the EPI terminal helper from the CICSManagedConnection
	 */
	public EPIHelper(CICSManagedConnection cicsManagedConnection) {

		// Trace the constructor
		boolean bnTraceWasEntered = false;
		if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2) {
			bnTraceWasEntered = true;
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_ENTRY   + TRACE_HEADER + ".EPIHelper(CICSManagedConnection)]");
		}

		this.cicsManagedConnection = cicsManagedConnection;
		// Any failure here, including a failed cast, is only traced, so construction still
		// succeeds; the spec then stays null until setConnectionSpec supplies one, and call throws
		// CommunicationException until then.
		try {
			this.cicsConnectionSpec = (CICSConnectionSpec) this.cicsManagedConnection.getConnectionSpec();
		} catch (Throwable tThrowable) {
			if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
				RuntimeContext.getCurrent().getRASService().logTraceInfo(
					TRACE_ERROR + TRACE_HEADER + ".EPIHelper(): unable to obtain CICSConnectionSpec from CICSManagedConnection: " + tThrowable.toString());
			}
		}
		if (this.cicsConnectionSpec == null) {
			if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
				RuntimeContext.getCurrent().getRASService().logTraceInfo(
					TRACE_ERROR + TRACE_HEADER + ".EPIHelper(): the CICSConnectionSpec == null");
			}
		}

		// Trace the constructor
		if (bnTraceWasEntered) {
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_EXIT   + TRACE_HEADER + ".EPIHelper(CICSManagedConnection)]");
		}

	}

	/**
	 * Call the CICS server program 
	 * 
	 * @param ispec
	 * @param input
	 * @param output
	 * @exception CommunicationException
	 * @exception LogonException
	 * @exception IllegalArgumentException
	 * @exception NotConnectedException
	 * @exception CICSResourceException 
	 * @exception ResourceException
	 */
	public void call(
			InteractionSpec ispec, 
			Object input, 
			Object output) 
		throws CommunicationException, LogonException,
		IllegalArgumentException, NotConnectedException,
		CICSResourceException, ResourceException {

		// Trace the method
		boolean bnTraceWasEntered = false;
		if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2) {
			bnTraceWasEntered = true;
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_ENTRY + TRACE_HEADER + ".call()]");
		}

		// Assert the ConnectionSpec has been set
		if (this.cicsConnectionSpec == null) {
			// Fails before any terminal is created, so nothing needs disconnecting.
			final String exceptionMsg = CICSResourceBundleAccess.getMessage(null, 7);
			RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + exceptionMsg);
			throw new CommunicationException(exceptionMsg);
		}

		// Obtain the EPI InteractionSpec properties
		EPIInteractionSpec epiInteractionSpec = (EPIInteractionSpec) ispec;
		int epiMode = epiInteractionSpec.getMode();

		// Process the request
		try {

			//	Check if the terminal is set
			// ----------------------------
			if (terminal == null) {

				// Setup the EPI terminal
				// ----------------------
				this.terminal = new Terminal();
				this.terminal.setServerName(this.cicsConnectionSpec.getCICSServer());
				this.terminal.setDeviceType(this.cicsConnectionSpec.getTerminalModel());

				//	Connect to the CICS Transaction Gateway
				// ---------------------------------------
				try {
					this.terminal.setGateway(this.cicsManagedConnection.getCICSGatewayObject());
					// On a failed connect the connection is marked dirty and the half-built
					// terminal dropped, so the next call starts setup from scratch.
					this.terminal.connect();
				} catch (EPIException epiException) {
					final String exceptionMsg = CICSResourceBundleAccess.getMessage(null, 40, epiException);
					RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + exceptionMsg);
					this.cicsManagedConnection.setDirty(true);
					this.terminal = null;

					// Throw an exception for the client to handle
					throw new CommunicationException(exceptionMsg);
				}

				// Determine the encoding of the EPI screen (server)
				String epiEncoding = this.terminal.getScreen().getEncoding();

				// Determine the Java (client) encoding
				String javaEncoding = null;
				// Reading the encoding from an InputStreamReader over a one-byte array gives the
				// platform default charset name; if that fails javaEncoding stays null, which
				// forces conversion below.
				try {
					InputStreamReader isr = new InputStreamReader(
						new ByteArrayInputStream(new byte[1]));
					javaEncoding = isr.getEncoding();  
				} catch (Throwable tThrowable) {
					if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
						RuntimeContext.getCurrent().getRASService().logTraceInfo(
							TRACE_ERROR + TRACE_HEADER + ".call() exception: " + tThrowable.toString());
					}
				}

				// If the encoding is different, convert the bytes otherwise copy the bytes
				this.doConvertBytes = javaEncoding ==null || epiEncoding == null || !javaEncoding.equals(epiEncoding); 

				// Load and check the LogonLogoff processing class
				if (this.cicsConnectionSpec.getLogonLogoff() != null 
					&& this.cicsConnectionSpec.getLogonLogoff().trim().equals("") == false) {
					// If the class cannot be loaded, the terminal is disconnected and dropped
					// before throwing; the throw is inside the outer try, so it passes through the
					// handlers at the end of call before reaching the caller.
					try {
						this.logonLogoff = (LogonLogoff) Beans.instantiate(
							null, this.cicsConnectionSpec.getLogonLogoff().trim()
						);
					} catch (ClassNotFoundException classNotFoundException) {
						if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
							RuntimeContext.getCurrent().getRASService().logTraceInfo(
								TRACE_ERROR + TRACE_HEADER + ".call() exception: " + classNotFoundException.toString());
						}
						terminal.disconnect();
						terminal = null;
						throw new CommunicationException(
							CICSResourceBundleAccess.getMessage(
								null, 45, 
								this.cicsConnectionSpec.getLogonLogoff()
							)
						);
					} catch (java.io.IOException ioException) {
						if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
							RuntimeContext.getCurrent().getRASService().logTraceInfo(
								TRACE_ERROR + TRACE_HEADER + ".call() exception: " + ioException.toString());
						}
						terminal.disconnect();
						terminal = null;
						throw new CommunicationException(
							CICSResourceBundleAccess.getMessage(
							null, 46, 
							this.cicsConnectionSpec.getLogonLogoff()
							)
						);
					}


					// Logon the user
					inLogonLogoff = true;
					// Logon gets the managed connection's communication object and the current
					// runtime context's logon info wrapped in CICSLogonInfoItems.
					this.logonLogoff.logon(
						this.cicsManagedConnection.getCommunication(), 
						new CICSLogonInfoItems(
							RuntimeContext.getCurrent().getLogonInfo()
					));
					inLogonLogoff = false;
				}

			}

			// Check the screen size and object size
			// -------------------------------------
			Screen screen;
			int objectSize;

			// Obtain the EPI Screen object
			screen = this.terminal.getScreen();
			// Input and output must each be exactly one screen of bytes; for example an 80 by 24
			// screen gives objectSize 1920, and a 1919-byte array is rejected.
			objectSize = screen.getWidth()*screen.getDepth();

			// Check the input
			// ---------------
			checkObjectIn(epiInteractionSpec, input, objectSize);

			// Check the output
			// ----------------
			checkObjectOut(epiInteractionSpec, output, objectSize);
			
			// Set the AID key
			// ---------------
			screen.setAID(epiInteractionSpec.getAID());

			//	Process the input (mode 0: input and output, mode 1: input only)
			// ------------------
			if (input != null) {
				// Modes as used here: 0 writes, sends and reads; 1 writes and sends; 2 only reads;
				// any other value skips the copies and the send but still runs the checks and the
				// idle disconnect.
				if (epiMode == 0 || epiMode == 1) {
					copyInputToScreen(input, screen);
				}
			}
	
			//	Send the request
			// ----------------
			if ((epiMode == 0) || (epiMode == 1)) {
				try {
					// An EPIException from the cursor or the send becomes IllegalArgumentException
					// with message 41, which the handler below rethrows unchanged, so the terminal
					// is kept and the connection is not marked dirty.
					screen.setCursor(epiInteractionSpec.getCursorRow(), epiInteractionSpec.getCursorColumn());
					this.terminal.send();
				} catch (EPIException epiException) {
					if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
						RuntimeContext.getCurrent().getRASService().logTraceInfo(
							TRACE_ERROR + TRACE_HEADER + ".call() exception: " + epiException.toString());
					}
					throw new IllegalArgumentException(
						CICSResourceBundleAccess.getMessage(null, 41, epiException));
				}
			}

			// Process the output (mode 0: input and output, mode 2: output only)
			// ------------------
			if (output != null) {
				if (epiMode == 0 || epiMode == 2) {
					// In mode 0 this reads the screen as it stands after the send; in mode 2 it
					// reads the screen without sending.
					copyScreenToOutput(epiInteractionSpec, screen, output);
				}
			}

			// Logoff and disconnect the client
			// --------------------------------
			if (epiInteractionSpec.isDisconnectOnIdle()) {
				// Disconnect-on-idle acts only when the terminal state is 1 and no callback is
				// running. The logoff bean runs first and the state is checked again afterwards.
				// Clearing the terminal means the next call reconnects and logs on again.
				if (this.terminal.getState() == 1) {

					// Logoff the user
					if (inLogonLogoff == false) {
						if (this.logonLogoff != null) {
							inLogonLogoff = true;
							this.logonLogoff.logoff(
								this.cicsManagedConnection.getCommunication());
							inLogonLogoff = false;
						}

						if (this.terminal.getState() == 1) {
							try {
								terminal.disconnect();
							} catch (EPIException epiException) {
								if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
									RuntimeContext.getCurrent().getRASService().logTraceInfo(
										TRACE_ERROR + TRACE_HEADER + ".call() Error disconnecting terminal: " 
											+ epiException.toString());
								}
								// This throw is inside the outer try, so it passes through the
								// handlers at the end of call before reaching the caller.
								throw new CommunicationException(CICSResourceBundleAccess.getMessage(null, 42, epiException));
							}
							terminal = null;
						}
					}
				}
			}

		} catch (java.io.UnsupportedEncodingException UnsupportedEncodingException) {
			if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
				RuntimeContext.getCurrent().getRASService().logTraceInfo(
					TRACE_ERROR + TRACE_HEADER + ".call() exception: " + UnsupportedEncodingException.toString());
			}
			throw new CommunicationException(
				CICSResourceBundleAccess.getMessage(null, 1, 
					TRACE_HEADER + ".call()", UnsupportedEncodingException));

		} catch (java.io.IOException iOException) {
			final String exceptionMsg = CICSResourceBundleAccess.getMessage(
				null, 1, TRACE_HEADER + ".call()", iOException);
			RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + exceptionMsg);

			// Mark the managed connection as dirty
			this.cicsManagedConnection.setDirty(true);
			// Any other IOException marks the connection dirty and drops the terminal without
			// calling disconnect.
			this.terminal = null;

			// Throw an exception for the client to handle
			throw new CommunicationException(exceptionMsg);

		} catch (IllegalArgumentException IllegalArgumentException) {
			// Argument errors from the checks, the send or the output copy pass through unchanged
			// and keep the session open.
			throw IllegalArgumentException;

		} catch (Throwable tThrowable) {
			// Anything else marks the connection dirty and attempts a disconnect whose own failure
			// is only traced; the terminal is cleared either way.
			final String exceptionMsg = CICSResourceBundleAccess.getMessage(
				null, 1, TRACE_HEADER + ".call()", tThrowable);
			RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + exceptionMsg);

			// Mark the managed connection as dirty
			this.cicsManagedConnection.setDirty(true);
			if (this.terminal != null) {
				try {
					this.terminal.disconnect();
				} catch (Throwable disconnectThrowable) {
					if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
						RuntimeContext.getCurrent().getRASService().logTraceInfo(
							TRACE_ERROR + TRACE_HEADER + ".call() Error disconnecting terminal: " + disconnectThrowable.toString());
					}
				}
			}
			this.terminal = null;

			// Throw an exception for the client to handle
			throw new CommunicationException(exceptionMsg);
		}

		// Trace the method
		if (bnTraceWasEntered) {
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_EXIT  + TRACE_HEADER + ".call()]");
		}

	}

	/**
	 * @param epiInteractionSpec
	 * @param input
	 * @param objectSize
	 * @exception IllegalArgumentException
	 */
	private void checkObjectIn(EPIInteractionSpec epiInteractionSpec, Object input, int objectSize) 
			throws IllegalArgumentException {

		// Trace the method
		boolean bnTraceWasEntered = false;
		if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2) {
			bnTraceWasEntered = true;
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_ENTRY + TRACE_HEADER + ".checkObjectIn()]");
		}

		// Null input is allowed and skips the check. Byte arrays and IByteBuffers must be exactly
		// objectSize long, with an IByteBuffer measured by getBytes().length. A wrong size throws
		// message 43, and any other type throws message 17.
		if (input != null) {
			if (input instanceof byte []) {
				byte [] tmp = (byte []) input;	
				if (tmp.length != objectSize) {
					throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 43));
				}
			} else if (input instanceof IByteBuffer) {
				IByteBuffer tmp = (IByteBuffer) input;	
				if (tmp.getBytes().length != objectSize) {
					throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 43));
				}
			} else {
				throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 17));
			}
		}

		// Trace the method
		if (bnTraceWasEntered) {
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_EXIT + TRACE_HEADER + ".checkObjectIn()]");
		}

		return;
	}

	/**
	 * @param epiInteractionSpec
	 * @param output
	 * @param objectSize
	 * @exception IllegalArgumentException
	 */
	private void checkObjectOut(EPIInteractionSpec epiInteractionSpec, Object output, int objectSize) 
			throws IllegalArgumentException {

		// Trace the method
		boolean bnTraceWasEntered = false;
		if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2) {
			bnTraceWasEntered = true;
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_ENTRY + TRACE_HEADER + ".checkObjectOut()]");
		}

		// Same rules as checkObjectIn, applied to the output with messages 44 for a wrong size and
		// 18 for a wrong type.
		if (output != null) {
			if (output instanceof byte []) {
				byte [] tmp = (byte []) output;	
				if (tmp.length != objectSize) {
					throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 44));
				}
			} else if (output instanceof IByteBuffer) {
				IByteBuffer tmp = (IByteBuffer) output;	
				if (tmp.getBytes().length != objectSize) {
					throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 44));
				}
			} else {
				throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 18));
			}
		}

		// Trace the method
		if (bnTraceWasEntered) {
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_EXIT + TRACE_HEADER + ".checkObjectOut()]");
		}

		return;
	}

	/**
	 * Cleanup the CICSHelper
	 */
	public void cleanUp() {

		// Trace the method
		boolean bnTraceWasEntered = false;
		if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2) {
			bnTraceWasEntered = true;
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_ENTRY + TRACE_HEADER + ".cleanUp()]");
		}

		// Logoff and disconnect
		if (this.terminal != null) 
			if (this.terminal.getState() != 6 ) {
				if (inLogonLogoff == false) {
					if (this.logonLogoff != null) {
						inLogonLogoff = true;
						// A logoff failure is not caught here and reaches the caller of cleanUp
						// before any disconnect is attempted.
						this.logonLogoff.logoff(
							this.cicsManagedConnection.getCommunication());
					}
					inLogonLogoff = false;
					
					try {
						// Disconnect errors are only traced; the terminal field is cleared
						// regardless, so a later call builds a new session.
						this.terminal.disconnect();
					} catch (Exception epiException) {
						if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
							RuntimeContext.getCurrent().getRASService().logTraceInfo(
								TRACE_ERROR + TRACE_HEADER + ".cleanUp()" + ": " + epiException.toString());
						}
					}
					
					this.terminal = null;
				}
		}

		// Trace the method
		if (bnTraceWasEntered) {
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_EXIT + TRACE_HEADER + ".cleanUp()]");
		}
	}

	/**
	 * Set the ConnectionSpec to use
	 * 
	 * @param connectionSpec
	 */
	protected synchronized void setConnectionSpec(ConnectionSpec connectionSpec) 
			throws IllegalArgumentException {

		// Trace the method
		boolean bnTraceWasEntered = false;
		if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2) {
			bnTraceWasEntered = true;
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_ENTRY + TRACE_HEADER + ".setConnectionSpec()]");
		}

		// Check the ConnectionSpec
		if (connectionSpec == null) {
			if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
				RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + TRACE_HEADER + 
					".setConnectionSpec(): the CICSConnectionSpec == null");
			}
			throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 7));
		}
		if ((connectionSpec instanceof CICSConnectionSpec) == false) {
			if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
				RuntimeContext.getCurrent().getRASService().logTraceInfo(
					TRACE_ERROR + TRACE_HEADER + ".setConnectionSpec(): the ConnectionSpec is not an instance of a CICSConnectionSpec");
			}
			throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 8));
		}
		this.cicsConnectionSpec = (CICSConnectionSpec) connectionSpec;

		// Trace the method
		if (bnTraceWasEntered) {
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_EXIT + TRACE_HEADER + ".setConnectionSpec()]");
		}
	}


	/**
	 * Copy the Input byte array into the EPI screen.
	 * 
	 * @param input
	 * @param screen
	 */
	private void copyInputToScreen(Object input, Screen screen)
			throws java.io.UnsupportedEncodingException {

		// Trace the method
		boolean bnTraceWasEntered = false;
		if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2) {
			bnTraceWasEntered = true;
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_ENTRY + TRACE_HEADER + ".copyInputToScreen()]");
		}

		// Get the input as a byte buffer
		//We must have a byte buffer here
		byte [] tmp = null;
		// checkObjectIn has already limited the input to these two types and to one full screen.
		if (input instanceof byte []) 
			tmp = (byte []) input;
		else if (input instanceof IByteBuffer)
			tmp = ((IByteBuffer)input).getBytes();

		//And put the data into the unprotected fields
		Field field = null;
		int    offset=0;
		Enumeration flds = screen.fields();
		while (flds.hasMoreElements()) {
			field = (Field) flds.nextElement();
			// Only fields whose inputProt() is 0 are written; other fields keep whatever the
			// screen holds.
			if (field.inputProt() == 0) {
				offset = field.getPosition();
				// Uses the same layout as copyScreenToOutput: the byte at the field position is
				// its attribute slot and the text follows. For example, a field at position 100
				// with length 11 takes bytes 101 to 110, decoded with the platform default
				// charset.
				String fdata = new String(tmp, offset + 1, field.length() - 1);
				// A field whose getText() is null is left untouched unless the new data has a
				// non-space character, so blank input does not fill such fields with spaces.
				if ((field.getText() != null) || (fdata != null && fdata.trim().length() > 0))
					field.setText(fdata);
			}	
		}

		// Trace the method
		if (bnTraceWasEntered) {
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_EXIT + TRACE_HEADER + ".copyInputToScreen()]");
		}

	}

	/**
	 * Copy the EPI screen into the output byte array or IByteBuffer.
	 * 
	 * @param epiInteractionSpec
	 * @param screen
	 * @param output
	 */
	private void copyScreenToOutput(EPIInteractionSpec epiInteractionSpec, Screen screen, Object output) 
			throws java.io.UnsupportedEncodingException, IllegalArgumentException {

		// Trace the method
		boolean bnTraceWasEntered = false;
		if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2) {
			bnTraceWasEntered = true;
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_ENTRY + TRACE_HEADER + ".copyScreenToOutput()]");
		}

		// Get the output as a byte buffer. We must have a byte buffer here
		byte [] tmp = null; 
		// A byte[] output is filled in place; for an IByteBuffer a fresh screen-sized array is
		// built and handed over at the end.
		if (output instanceof byte []) 
			tmp = (byte []) output;
		else 
			tmp = new byte [screen.getWidth()*screen.getDepth()];

		//Space fill the output buffer
		for (int i=0; i<tmp.length; i++) {
			tmp[i] = ' ';
		}

		//Copy each field from the EPI Screen buffer, preceded by its attribute byte
		byte [] fdata = null;
		String  sdata = null;
		int offset=0;
		Enumeration flds = screen.fields();
		Field field = null;
		while (flds.hasMoreElements()) {
			field = (Field) flds.nextElement();
			offset = field.getPosition();
			// The attribute byte goes at the field position and the text starts one byte later. An
			// invalid attribute type throws on the first field, after a caller's byte[] has
			// already been space-filled.
			tmp[offset] = getAttribute(epiInteractionSpec.getOutputAttributeType(), field);
			// When converting, the text is encoded with the platform default charset; otherwise
			// the field's own bytes are copied unchanged.
			if (this.doConvertBytes) {
				sdata = field.getText();
				if (sdata != null) { 
					fdata = sdata.getBytes();
					for (int i=0; i<fdata.length; i++) {
						// Bytes beyond the buffer are dropped; for example, a 15-byte field at
						// position 1910 of a 1920-byte screen keeps only the 9 bytes that fit at
						// 1911 to 1919.
						if (offset+i+1 < tmp.length) tmp[offset + i + 1] = fdata[i];
					}
				}
			} else {
				fdata = field.getBytes();
				if (fdata != null) { 
					for (int i=0; i<fdata.length; i++) {
						if (offset+i+1 < tmp.length) tmp[offset + i + 1] = fdata[i];
					}
				}
			}
		}

		//Copy the output buffer to the return parameter (must be a 
		//byte buffer or IByteBuffer).
		if ((output instanceof byte []) == false) {
			IByteBuffer is = (IByteBuffer) output;
			// setBytes is called on both branches; only when checkBytes rejects the image is a
			// setBytes failure turned into IllegalArgumentException with message 34, otherwise it
			// propagates as thrown.
			if (is.checkBytes(tmp) == true) {
				is.setBytes(tmp);
			} else {
				try {
					is.setBytes(tmp);
				} catch (Throwable whacko) {
					if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
						RuntimeContext.getCurrent().getRASService().logTraceInfo(
							TRACE_ERROR + TRACE_HEADER + ".copyScreenToOutput(): error on IByteBuffer.setBytes(): " + whacko.toString());
					}
					throw new IllegalArgumentException(
						CICSResourceBundleAccess.getMessage(
							null, 34, whacko
					));
				}
			}
		}

		// Trace the method
		if (bnTraceWasEntered) {
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_EXIT + TRACE_HEADER + ".copyScreenToOutput()]");
		}

	}


	/**
	 * Set the CICS Transaction Gateway tracing
	 */
	private void setCTGTracing() {

		// Trace the method
		int  vTraceLevel = 0;
		// Clears the gateway trace mask first, so any level chosen below starts from everything
		// off.
		T.setMask(0);

		// Determine if tracing is enabled
		vTraceLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();
		boolean bnTraceWasEntered = false;

		// Trace the method
		if (vTraceLevel >= 2) {
			bnTraceWasEntered = true;
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_ENTRY + TRACE_HEADER + ".setCTGTracing()]");
		}

		// Obtain the TracePrintStream
		PrintStream tracePrintStream = null;
		OutputStream traceOutputStream = RuntimeContext.getCurrent().getRASService().getTraceStream();
		// Without a trace stream the method returns here, leaving gateway tracing off and writing
		// no exit trace line.
		if (traceOutputStream == null) {
			return;
		}
		if (traceOutputStream instanceof PrintStream) 
			tracePrintStream = (PrintStream) traceOutputStream;
		else 
			tracePrintStream = new PrintStream(traceOutputStream);

		// Set CICS Transaction Gateway trace level
		try {
			T.setOutput(tracePrintStream);
			// Level 1 turns on stack tracing only. Level 3 turns on line tracing and tracing as a
			// whole, then falls through to level 2, which adds entry, exit and stack tracing.
			// Levels above 3 match no case and only set the output stream.
			switch (vTraceLevel) {
				case 0:
					break;
				case 1:
					T.setStackOn(true);
					break;
				case 3:
					T.setLinesOn(true);
					T.setOn(true);
					// The intention is that the following statements are continued 
				case 2:
					T.setEntryOn(true);
					T.setExitOn(true);
					T.setStackOn(true);
					break;
			}
		} catch (Throwable tThrowable) {
			if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
				RuntimeContext.getCurrent().getRASService().logTraceInfo(
					TRACE_ERROR + TRACE_HEADER + 
					".setCTGTracing():" +
					" unable to set CICS Transaction Gateway tracing: " + 
					tThrowable.toString());
			}
		}

		// Trace the method
		if (bnTraceWasEntered) {
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_EXIT + TRACE_HEADER + ".setCTGTracing()]");
		}

	}

	/**
	* Returns the attribute byte of the field for the requested
	* output attribute type.
	*
	*/
	private byte getAttribute (int type, Field f)
	{
		// Trace the method
		boolean bnTraceWasEntered = false;
		if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2) {
			bnTraceWasEntered = true;
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_ENTRY + TRACE_HEADER + ".getAttribute()]");
		}

		//Obtain the requested attribute from the field
		byte attributes = (byte) 0x00;
		// Each Field value is narrowed to a single byte by the cast. Type 0 writes a space, so the
		// attribute positions look blank in the output. Any type outside 0 to 5 throws
		// IllegalArgumentException with message 47.
		switch (type)
		{
			case 0: // space
				attributes=' ';
				break;
			case 1: // base attribute
				attributes = (byte)f.baseAttribute();
				break;
			case 2: // foreground color
				attributes = (byte)f.foregroundColor();
				break;
			case 3: // background color
				attributes = (byte) f.backgroundColor();
				break;
			case 4: // highlight
				attributes = (byte)f.highlight();
				break;
			case 5: // transparency
				attributes = (byte) f.transparency();
				break;
			default:
				if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1) {
					RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + TRACE_HEADER + 
						".getAttribute() exception: Invalid OutputAttributeType");
				}
				throw new IllegalArgumentException(
					CICSResourceBundleAccess.getMessage(null, 47));
		}
		
		// Trace the method
		if (bnTraceWasEntered) {
			RuntimeContext.getCurrent().getRASService().logTraceInfo(
				TRACE_EXIT + TRACE_HEADER + ".getAttribute()]");
		}

		return attributes;

	}

}
