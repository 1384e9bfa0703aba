package com.ibm.mqsfse.tools;

import java.io.File;

import org.jdom.Element;

/*
 	Command/response XML for a logon attempt.
	COMMAND (HUBONLYONLINE) <the command>
		CmdType ("Logon")
	END COMMAND

	On success the response root carries the session id in its
	"sessionId" attribute.
*/
public class XMLLogon extends XMLMessage {

	/**
	 * XMLLogon default constructor.
	 */
	public XMLLogon() {
		super();
		super.setMsgBodyType("HUBONLYONLINE");
		// Only the no-argument constructor presets the body type and the "Logon" command.
		super.setCmdType("Logon");
	}
	/**
	 * XMLLogon constructor comment.
	 * @param fileName java.io.File
	 */
	public XMLLogon(File fileName) {
		super(fileName);
	}
	/**
	 * XMLLogon constructor comment.
	 * @param newFileName java.lang.String
	 */
	public XMLLogon(String newFileName) {
		super(newFileName);
	
	}
	/**
	 * constructDocumentFromFields
	 */
	public void constructDocumentFromFields() {
			//let the super class build the document.
			super.constructDocumentFromFields();
	}
	/**
	 * constructFieldsFromDocument
	 */
	public void constructFieldsFromDocument() {
		//fill in the parts that are common first.
		super.constructFieldsFromDocument();
	}
	/**
	 * setResponseFields
	 */
	public void setResponseFields() {
		super.setResponseFields(getResponseString());
		// Cleared before the result check, so a failed logon leaves "" rather than an earlier
		// session id.
		super.setMsgSessionId("");
		
		//construct the session file
		if (getResult().equals(XMLMessage.resFSEConfig.getString("SUCCESS"))) {
			Element message = thisDocument.getRootElement();
			// The id is an attribute of the root element, not a child of COMMAND. Without it,
			// nothing is stored or written.
			String sid = message.getAttributeValue("sessionId");
			if (sid != null) {
				super.setMsgSessionId(sid);
				//update the session with the new id
				//	and write the session file
				getFseConfig().getSession().setSessionId(sid);
				// The session document is rebuilt after the new id is set and before toFile; keep
				// that order.
				getFseConfig().getSession().constructDocumentFromFields();
				getFseConfig().getSession().toFile();
			}
		}
	}
}
