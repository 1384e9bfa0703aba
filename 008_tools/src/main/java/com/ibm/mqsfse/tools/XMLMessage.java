package com.ibm.mqsfse.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jdom.Comment;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.DOMBuilder;
import org.jdom.output.XMLOutputter;
import org.xml.sax.InputSource;

/**
 * Build/Parse XMLMessages related to the FSE Messaging API
 *
 */
public class XMLMessage {

	protected Document	thisDocument		= null;

	private FSEConfig	fseConfig			= null;

	private File		file				= null;
	private String		msgId				= null;					// "M" + time of day (HHMMSS) and fraction of a second
	private String		msgSessionId		= null;
	/**
	 * This is written as the version attribute unless it is set to null.
	 */
	private String		msgVersion			= "1.4";
	private String		msgTimeStampCreated	= null;
	private String		msgTimeStampExpired	= null;
	private String		msgSourceLogicalId	= null;
	private String		msgDestinationLogicalId	= null;
	private String		msgAuthenticationId	= null;
	private String		msgCrfPublish		= null;
	private String		msgCrfCmdMode		= null;
	private String		msgTxnScope			= null;
	private String		cmdType				= null;
	private String		msgBodyType			= null;
	private String		responseString		= null;
	private String		result				= null;
	private String		errorMessageText	= null;

	/**
	 * The bundle is loaded when the class loads. The keys SUCCESS, ERROR, MESSAGE,
	 * COMPLETED_SUCCESSFULLY and UNABLE_TO_PARSE_RESPONSE must exist, or getString throws.
	 */
	protected static ResourceBundle		resFSEConfig	= ResourceBundle.getBundle("FSEConfig");
	private boolean		debug				= false;


	/**
	 * Constructor 1
	 */
	public XMLMessage() {
		super();
	}	// End constructor 1


	/**
	 * Constructor 2
	 */
	public XMLMessage(File file) {
		super();

		try {
			this.file = file;
			DOMBuilder domBuilder = new DOMBuilder();

			// Turn off validation
			domBuilder.setValidation(false);
			
			// Going through a URI gives the parser a system id, so relative paths still work. On
			// failure thisDocument stays null.
			thisDocument = domBuilder.build(parseDom(new InputSource(file.toURI().toString())));
		} catch (JDOMException jdome) {
			System.out.println("XMLMessage(File) constructor JDOM exception");
			jdome.printStackTrace();
		}
	}	// End constructor 2


	/**
	 * Constructor 3
	 */
	public XMLMessage(String xmlMessageString) {
		super();

		buildDocumentFromString(xmlMessageString);
	}	// End constructor 3


	/**
	 * Builds the Document from the provided xml <code>String</code>
	 * @param xmlMessageString - The <code>String</code> that contains the xml message
	 * @return The success/failure of building the document
	 */
	public boolean buildDocumentFromString(String xmlMessageString) {
		boolean	status = true;

		try {
			DOMBuilder	domBuilder = new DOMBuilder();

			// Turn off validation
			domBuilder.setValidation(false);

			// The string is turned into bytes with the platform default charset. Non-ASCII text
			// parses correctly only if that charset matches the encoding declared in the XML. If
			// parsing fails, false is returned and thisDocument keeps its previous value. A null
			// string is not caught here.
			thisDocument = domBuilder.build(parseDom(new InputSource(new ByteArrayInputStream(xmlMessageString.getBytes()))));
		} catch (JDOMException jdome) {
			status = false;
			System.out.println("XMLMessage(String) constructor JDOM exception");
			jdome.printStackTrace();
		}

		return status;
	}	// End buildDocumentFromString method


	/**
	 * Parses the source into a DOM document without loading external entities or DTDs
	 */
	private static org.w3c.dom.Document parseDom(InputSource source) throws JDOMException {
		try {
			// Namespace awareness is needed so prefixed names come through intact. If the parser
			// does not support one of these features, setFeature throws and the build fails as a
			// JDOMException instead of quietly loading external content.
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			dbf.setValidating(false);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			return dbf.newDocumentBuilder().parse(source);
		} catch (Exception e) {
			// Every parser or configuration failure is wrapped, so callers only handle
			// JDOMException.
			throw new JDOMException(e.getMessage(), e);
		}
	}	// End parseDom method


	/**
	 * Builds the Document from the message fields
	 */
	protected void constructDocumentFromFields() {
		// Instantiate JDOM root as Message
		Element	msg = new Element("Message");
		thisDocument = new Document(msg);
		// The id is generated only once, so building the same object again keeps the same id.
		if (msgId == null)
			setMsgId(generateMessageId());
		msg.setAttribute("id", msgId);
		// The session id always comes from the configuration, and any value set earlier is
		// overwritten. fseConfig and cmdType must be set before this method runs.
		setMsgSessionId(getFseConfig().getSession().getSessionId());
		if (msgSessionId != null)
			msg.setAttribute("sessionId", msgSessionId);
		if (msgVersion != null)
			msg.setAttribute("version", msgVersion);
		if (msgBodyType != null)
			msg.setAttribute("bodyType", msgBodyType);
		if (msgTimeStampCreated !=null)
			msg.setAttribute("timeStampCreated", msgTimeStampCreated);
		if (msgTimeStampExpired !=null)
			msg.setAttribute("timeStampExpired", msgTimeStampExpired);
		// The configured source id is only a default and does not replace a value set by the
		// caller.
		if (msgSourceLogicalId == null)
			setMsgSourceLogicalId(getFseConfig().getConfiguration().getSourceLogicalId());
		if (msgSourceLogicalId != null)
			msg.setAttribute("sourceLogicalId", msgSourceLogicalId);
		if (msgDestinationLogicalId !=null)
			msg.setAttribute("destinationLogicalId", msgDestinationLogicalId);
		// For Logon and Logoff the authentication id is left as set by the caller. For every other
		// command it is overwritten from the configuration.
		if ((cmdType.equalsIgnoreCase("Logon")) || (cmdType.equalsIgnoreCase("Logoff"))) {
			;
		} else {
			setMsgAuthenticationId(getFseConfig().getConfiguration().getAuthenticationId());
		}
		if (msgAuthenticationId != null)
			msg.setAttribute("authenticationId", msgAuthenticationId);
		if (msgCrfPublish !=null)
			msg.setAttribute("crfPublish", msgCrfPublish);
		if (msgCrfCmdMode !=null)
			msg.setAttribute("crfCmdMode", msgCrfCmdMode);
		if (msgTxnScope != null)
			msg.setAttribute("txnScope", msgTxnScope);
		
		// Create a command element
		Element	cmd = new Element("COMMAND");
		if (cmdType != null) {
			cmd.setAttribute("cmdType", cmdType);
		}

		// Fill in the command element content with a placeholder
		if (debug) {
			Comment	c = new Comment("filename="+cmdType+".xml");
			cmd.addContent(c);
		} else {
			// With text content, COMMAND is written as a start and end tag instead of a
			// self-closing element.
			cmd.setText("\n");
		}

		msg.addContent(cmd);
	}	// end of constructDocumentFromFields method


	/**
	 * Fills in the message fields from the Document
	 */
	protected void constructFieldsFromDocument() {
		// Get the root element
		Element	msg = thisDocument.getRootElement();

		// Get the elements associated with the Message and fill in the fields
		setMsgId(msg.getAttributeValue("id"));
		setMsgSessionId(msg.getAttributeValue("sessionId"));
		setMsgVersion(msg.getAttributeValue("version"));
		setMsgTimeStampCreated(msg.getAttributeValue("timeStampCreated"));
		setMsgTimeStampExpired(msg.getAttributeValue("timeStampExpired"));
		setMsgSourceLogicalId(msg.getAttributeValue("sourceLogicalId"));
		setMsgDestinationLogicalId(msg.getAttributeValue("destinationLogicalId"));
		setMsgAuthenticationId(msg.getAttributeValue("authenticationId"));
		setMsgCrfPublish(msg.getAttributeValue("crfPublish"));
		setMsgCrfCmdMode(msg.getAttributeValue("crfCmdMode"));
		setMsgTxnScope(msg.getAttributeValue("txnScope"));

		// Get the elements associated with the Command and fill in the fields
		Element	cmd = msg.getChild("COMMAND");
		// A COMMAND child is required here. Missing attributes set their fields to null, including
		// msgVersion, which then loses its "1.4" default.
		setCmdType(cmd.getAttributeValue("cmdType"));
	}	// end of constructFieldsFromDocument method


	/**
	 * Builds a message id from "M" and the current time of day
	 */
	private String generateMessageId() {
		// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f..." with trailing zeros of the fraction
		// dropped, so the length varies. For example, 14:05:09.120 gives "2024-01-01 14:05:09.12"
		// and the id "M14050912", while an exact second gives "M1405090".
		String ts = (new Timestamp(System.currentTimeMillis())).toString();
		String mid = "M"+ts.substring(11,13) + ts.substring(14,16)
						+ ts.substring(17,19) + ts.substring(20);

		return mid;
	}	// end of generateMessageId method


	/**
	 * Getter for cmdType
	 */
	public String getCmdType() {
		return cmdType;
	}	// end of getCmdType method



	/**
	 * Getter for errorMessageText
	 */
	public String getErrorMessageText() {
		return errorMessageText;
	}	// end of getErrorMessageText method


	/**
	 * Getter for file
	 */
	public File getFile() {
		return file;
	}	// end of getFile method


	/**
	 * Getter for fseConfig
	 */
	public FSEConfig getFseConfig() {
		return fseConfig;
	}	// end of getFseConfig method


	/**
	 * Getter for msgAuthenticationId
	 */
	public String getMsgAuthenticationId() {
		return msgAuthenticationId;
	}	// end of getMsgAuthenticationId method


	/**
	 * Getter for msgBodyType
	 */
	public String getMsgBodyType() {
		return msgBodyType;
	}	// end of getMsgBodyType method


	/**
	 * Getter for msgCrfCmdMode
	 */
	public String getMsgCrfCmdMode() {
		return msgCrfCmdMode;
	}	// end of getMsgCrfCmdMode method


	/**
	 * Getter for msgCrfPublish
	 */
	public String getMsgCrfPublish() {
		return msgCrfPublish;
	}	// end of getMsgCrfPublish method


	/**
	 * Getter for msgDestinationLogicalId
	 */
	public String getMsgDestinationLogicalId() {
		return msgDestinationLogicalId;
	}	// end of getMsgDestinationLogicalId method


	/**
	 * Getter for msgId
	 */
	public String getMsgId() {
		return msgId;
	}	// end of getMsgId method


	/**
	 * Getter for msgSessionId
	 */
	public String getMsgSessionId() {
		return msgSessionId;
	}	// end of getMsgSessionId method


	/**
	 * Getter for msgSourceLogicalId
	 */
	public String getMsgSourceLogicalId() {
		return msgSourceLogicalId;
	}	// end of getMsgSourceLogicalId method


	/**
	 * Getter for msgTimeStampCreated
	 */
	public String getMsgTimeStampCreated() {
		return msgTimeStampCreated;
	}	// end of getMsgTimeStampCreated method


	/**
	 * Getter for msgTimeStampExpired
	 */
	public String getMsgTimeStampExpired() {
		return msgTimeStampExpired;
	}	// End getMsgTimeStampExpired method


	/**
	 * Getter for msgTxnScope
	 */
	public String getMsgTxnScope() {
		return msgTxnScope;
	}	// end of getMsgTxnScope method


	/**
	 * Getter for msgVersion
	 */
	public String getMsgVersion() {
		return msgVersion;
	}	// end of getMsgVersion method



	/**
	 * Getter for responseString
	 */
	public String getResponseString() {
		return responseString;
	}	// end of getResponseString method


	/**
	 * Getter for result
	 */
	public String getResult() {
		return result;
	}	// end of getResult method


	/**
	 * Setter for cmdType
	 */
	public void setCmdType(String newcmdType) {
		cmdType = newcmdType;
	}	// end of setCmdType method


	/**
	 * Setter for errorMessageText
	 */
	public void setErrorMessageText(String newamsproxyErrMsgText) {
		errorMessageText = newamsproxyErrMsgText;
	}	// end of setErrorMessageText method


	/**
	 * Setter for file
	 */
	public void setFile(File newfile ) {
		file  = newfile;
	}	// end of setFile method


	/**
	 * Setter for fseConfig
	 */
	public void setFseConfig(FSEConfig newfseConfig) {
		fseConfig = newfseConfig;
	}	// End setFseConfig method


	/**
	 * Setter for msgAuthenticationId
	 */
	public void setMsgAuthenticationId(String newmsgAuthenticationId) {
		msgAuthenticationId = newmsgAuthenticationId;
	}	// end of setMsgAuthenticationId method


	/**
	 * Setter for msgBodyType
	 */
	public void setMsgBodyType(String newmsgBodyType) {
		msgBodyType = newmsgBodyType;
	}	// end of setMsgBodyType method


	/**
	 * Setter for msgCrfCmdMode
	 */
	public void setMsgCrfCmdMode(String newmsgCrfCmdMode) {
		msgCrfCmdMode = newmsgCrfCmdMode;
	}	// end of setMsgCrfCmdMode method


	/**
	 * Setter for msgCrfPublish
	 */
	public void setMsgCrfPublish(String newmsgCrfPublish) {
		msgCrfPublish = newmsgCrfPublish;
	}	// end of setMsgCrfPublish method


	/**
	 * Setter for msgDestinationLogicalId
	 */
	public void setMsgDestinationLogicalId(String newmsgDestinationLogicalId) {
		msgDestinationLogicalId = newmsgDestinationLogicalId;
	}	// end of setMsgDestinationLogicalId method


	/**
	 * Setter for msgId
	 */
	public void setMsgId(String newmsgId) {
		msgId = newmsgId;
	}	// end of setMsgId method


	/**
	 * Setter for msgSessionId
	 */
	public void setMsgSessionId(String newmsgSessionId) {
		msgSessionId = newmsgSessionId;
	}	// end of setMsgSessionId method


	/**
	 * Setter for msgSourceLogicalId
	 */
	public void setMsgSourceLogicalId(String newmsgSourceLogicalId) {
		msgSourceLogicalId = newmsgSourceLogicalId;
	}	// end of setMsgSourceLogicalId method


	/**
	 * Setter for msgTimeStampCreated
	 */
	public void setMsgTimeStampCreated(String newmsgTimeStampCreated) {
		msgTimeStampCreated = newmsgTimeStampCreated;
	}	// end of setMsgTimeStampCreated method


	/**
	 * Setter for msgTimeStampExpired
	 */
	public void setMsgTimeStampExpired(String newmsgTimeStampExpired) {
		msgTimeStampExpired = newmsgTimeStampExpired;
	}	// end of setMsgTimeStampExpired method


	/**
	 * Setter for msgTxnScope
	 */
	public void setMsgTxnScope(String newmsgTxnScope) {
		msgTxnScope = newmsgTxnScope;
	}	// end of setMsgTxnScope method


	/**
	 * Setter for msgVersion
	 */
	public void setMsgVersion(String newmsgVersion) {
		msgVersion = newmsgVersion;
	}	// end of setMsgVersion method


	/**
	 * Sets the result and error message text from the response
	 */
	public void setResponseFields(String responseString) {

		// This replaces thisDocument with the response, so the request document is gone
		// afterwards. cmdType is not read from the response; the value set for the request is
		// used.
		boolean	OK = buildDocumentFromString(responseString);

		// Both fields are reset to "" so no result from an earlier call survives. The success
		// check further down also depends on an empty error text meaning "none reported".
		setResult("");
		setErrorMessageText("");
		if (OK) {
			Element	msg = thisDocument.getRootElement();
			Element	cmd = msg.getChild("COMMAND");
			Element	res = (cmd != null) ? cmd.getChild("Result") : null;

			// Get the request result and error info if present
			if (res != null) {
				String	resResult = res.getText();
				if (resResult.equalsIgnoreCase("Success")) {
					setResult(resFSEConfig.getString("SUCCESS"));
				} else {
					setResult(resFSEConfig.getString("ERROR"));
				}
			} else {
				// Exception:  missing Result field in response
				if ((cmdType.substring(0,3).equalsIgnoreCase("Get"))
					|| (cmdType.equalsIgnoreCase("CRF"))) {
					setResult(resFSEConfig.getString("SUCCESS"));
				} else {
					setResult(resFSEConfig.getString("ERROR"));
				}
			}

			// Check if error info reported as a top-level element
			Element	ei = msg.getChild("ErrorInfo");
			if (ei != null) {
				Element	emt = ei.getChild("ErrorMessageText");
				if (emt != null) {
					setErrorMessageText(emt.getText());
				} else {
					setErrorMessageText(ei.getText());
				}
			}

			// Check if error info reported as a second-level element
			ei = (cmd != null) ? cmd.getChild("ErrorInfo") : null;
			if (ei != null) {
				Element	emt = ei.getChild("ErrorMessageText");
				if (emt != null) {
					setErrorMessageText(emt.getText());
				} else {
					setErrorMessageText(ei.getText());
				}
			}

			// If mangement command successful and no error message text,
			// set message text.
			if ((getResult().equals(resFSEConfig.getString("SUCCESS")))
				&& (getErrorMessageText().equals(""))) {
				setErrorMessageText(resFSEConfig.getString("MESSAGE")+", "
									+ getCmdType() + ", "
									+ resFSEConfig.getString("COMPLETED_SUCCESSFULLY"));
			}
		} else {
			// A response that cannot be parsed is always reported as an error with its own message
			// text.
			setResult(resFSEConfig.getString("ERROR"));
			setErrorMessageText(resFSEConfig.getString("UNABLE_TO_PARSE_RESPONSE"));

		}
	}	// End setResponseFields method


	/**
	 * Setter for responseString
	 */
	public void setResponseString(String newresponseString) {
		responseString = newresponseString;
	}	// End setResponseString method


	/**
	 * Setter for result
	 */
	public void setResult(String newresult) {
		result = newresult;
	}	// End setResult method


	/**
	 * Write object to a file
	 */
	public void toFile() {
		try {

			// Indents with three spaces and starts new lines. An IOException is only printed, so
			// the caller is not told the write failed.
			XMLOutputter	xmlOut = new XMLOutputter("   ", true);

			FileWriter	fw = new FileWriter(file);
			try {
				xmlOut.output(thisDocument, fw);
			} finally {
				fw.close();
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}	// end of toFile method


	/**
	 * Write object to a String object
	 * @return	The document as a <code>String</code>, or null if it could not be written
	 */
	public String toString() {
		try
		{
			ByteArrayOutputStream	bao = new ByteArrayOutputStream();
			XMLOutputter			xmlOut = new XMLOutputter();
			// Empty elements are written as start/end pairs. Any failure returns null instead of
			// throwing, and the bytes are decoded with the platform default charset.
			xmlOut.setExpandEmptyElements(true);
			xmlOut.setNewlines(true);
			xmlOut.output(thisDocument, bao );

			return bao.toString();
		}
		catch (Exception ex)
		{
			return null;
		}
	}	// End toString method

}	// End XMLMessage class
