/*
 * Stand-in for the host program call connector (com.ibm.connector.as400), which is the maker's
 * and can't be had. The command that calls a host program for a servlet: it works on the
 * session's connection spec (kept in the session attribute "connctionSpec" once it is handed out
 * to be set up), runs the program its interaction spec names and keeps the host's messages.
 */
package com.ibm.connector.as400;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.connector.ConnectionSpec;
import com.ibm.ivj.eab.command.CommunicationCommand;

public class ProgramCallCommand extends CommunicationCommand {

	static final String CONNECTION_SPEC = "connctionSpec";

	private final HttpSession session;
	private boolean traceToErrorPage;
	private String tracePrefix;

	public ProgramCallCommand(HttpSession session, HttpServletRequest request, HttpServletResponse response,
			HttpServlet servlet, String errorPage) {
		this.session = session;
		connectionSpec = (AS400ConnectionSpec) session.getAttribute(CONNECTION_SPEC);
		if (connectionSpec == null) {
			connectionSpec = new AS400ConnectionSpec();
		}
		interactionSpec = new AS400InteractionSpec();
	}

	/** Hands out the connection spec to be set up, and keeps it as the session's. */
	public ConnectionSpec getConnectionSpec() {
		session.setAttribute(CONNECTION_SPEC, connectionSpec);
		return connectionSpec;
	}

	public AS400 getAS400Object() {
		return ((AS400ConnectionSpec) connectionSpec).getAS400();
	}

	public void setTraceToErrorPage(boolean traceToErrorPage, String tracePrefix) {
		this.traceToErrorPage = traceToErrorPage;
		this.tracePrefix = tracePrefix;
	}

	public AS400Message[] getAS400Messages() {
		return communication == null ? new AS400Message[0] : ((AS400Communication) communication).getMessages();
	}

	/** Runs the call; with tracing on, prints the host's messages. */
	public void execute() {
		try {
			super.execute();
		} finally {
			if (traceToErrorPage) {
				AS400Message[] messages = getAS400Messages();
				for (int i = 0; i < messages.length; i++) {
					System.out.println(tracePrefix + " " + messages[i]);
				}
			}
		}
	}
}
