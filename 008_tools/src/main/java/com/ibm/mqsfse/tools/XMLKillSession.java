package com.ibm.mqsfse.tools;

import java.io.File;

import org.jdom.Element;

/*
 	Command XML for Kill Session / Kill Process.
 	COMMAND (HUBONLYOFFLINE)	<the command>
 		CmdType ("KillProcess" | "KillSession") 
		ProcessId (<process id, KillProcess only>)
		SessionId (<session id, KillSession only>)
	END COMMAND
*/
public class XMLKillSession extends XMLMessage {

	/**
	 * Both ids may be set, but only the one matching cmdType is written to or read from the
	 * command.
	 */
	private String sessionId	= null;
	private String processId	= null;

	/**
	 * XMLKillSession default constructor.
	 */
	public XMLKillSession() {
		super();
		// Only the no-argument constructor sets the body type.
		super.setMsgBodyType("HUBONLYOFFLINE");
	}
	/**
	 * XMLKillSession constructor.
	 * @param fileName java.io.File
	 */
	public XMLKillSession(File fileName) {
		super(fileName);
	}
	/**
	 * XMLKillSession constructor comment.
	 * @param newFileName java.lang.String
	 */
	public XMLKillSession(String newFileName) {
		super(newFileName);
	}

	/**
	 * constructDocumentFromFields
	 */
	public void constructDocumentFromFields() {
		//let the super class build the document.
		super.constructDocumentFromFields();

		//get the root for this document.
		Element message = thisDocument.getRootElement();

		//get the COMMAND element
		Element command = message.getChild("COMMAND");

		// With no cmdType, only the common document is built. An id left null is omitted rather
		// than written as an empty element.
		if (getCmdType() != null) {
			//if this is a Kill Session command
			if (getCmdType().equals("KillSession") && sessionId != null) {
				Element si = new Element("SessionId");
				si.setText(sessionId);
				command.addContent(si);
			}
			//if this is a Kill Process command
			if (getCmdType().equals("KillProcess") && processId != null) {
				Element pi = new Element("ProcessId");
				pi.setText(processId);
				command.addContent(pi);
			}
		}
	}
	/**
	 * constructFieldsFromDocument
	 */
	public void constructFieldsFromDocument() {
		//fill in the parts that are common first.
		super.constructFieldsFromDocument();

		//get the root for this document.
		Element message = thisDocument.getRootElement();

		//get the COMMAND element
		Element command = message.getChild("COMMAND");

		//if this is a Kill Session command
		if (getCmdType().equals("KillSession")) {
			//get the sesion id
			Element si = command.getChild("SessionId");
			// A missing SessionId leaves sessionId unchanged. cmdType must be present in the file,
			// since this method compares it without a null check.
			if (si != null)
				setSessionId(si.getText());
		}
		//if this is a Kill Process command
		if (getCmdType().equals("KillProcess")) {
			//get the process id
			
			Element pi = command.getChild("ProcessId");
			if (pi != null)
				setProcessId(pi.getText());
		}
	}
	/**
	 * getProcessId
	 * @return java.lang.String
	 */
	public String getProcessId() {
		return processId;
	}
	/**
	 * getSessionId
	 * @return java.lang.String
	 */
	public String getSessionId() {
		return sessionId;
	}
	/**
	 * setProcessId
	 * @param newProcessId java.lang.String
	 */
	public void setProcessId(String newProcessId) {
		processId = newProcessId;
	}
	/**
	 * setResponseFields
	 */
	public void setResponseFields() {
		// No fields beyond the common ones are taken from the response.
		super.setResponseFields(getResponseString());
	}
	/**
	 * setSessionId
	 * @param newSessionId java.lang.String
	 */
	public void setSessionId(String newSessionId) {
		sessionId = newSessionId;
	}
}
