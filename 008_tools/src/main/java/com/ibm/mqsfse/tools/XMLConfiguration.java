package com.ibm.mqsfse.tools;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.jdom.Document;
import org.jdom.Element;

/*
	Configuration XML structure.
	<Configuration>
 		<UserId>					<work station user id>
 		<BuiltPath>					<path to built msg folder>
 		<SentPath>					<path to sent msg folder>
        <ReceivedPath>				<path to received msg folder>
        <LocalQMgr>					<local queue manager>
        <RequestQMgr>				<request queue manager>
        <RequestQ>					<request queue>
        <ResponseQMgr>				<response queue manager>
        <ResponseQ>					<response queue>
        <AuthenticationId>			<authentication id>
        <SourceLogicalId>			<source logical id>
        <Hostname>					<hostname>
        <Channel>					<channel name>
        <Port>						<port number>
	</Configuration>
*/
public class XMLConfiguration extends XMLMessage {

	/**
	 * Only userId has a runtime default, the JVM's "user.name" property. The paths, queue names,
	 * hostname, channel and port start as "", so a default instance can be written out and
	 * compared without nulls.
	 */
	private String userId		= System.getProperty("user.name");
	private String builtPath	= "";
	private String sentPath		= "";
	private String receivedPath	= "";
	private String	localQMgr	= "";
	private String	requestQMgr = "";
	private String requestQ		= "";
	private String responseQMgr	= "";
	private String responseQ	= "";
	/**
	 * authenticationId and sourceLogicalId start null, unlike the fields around them, and stay null
	 * when the file lacks them; a null one is left out of the messages. equals compares them
	 * null-safe.
	 */
	private String authenticationId;
	private String sourceLogicalId;
	private String hostname		= "";
	private String channel		= "";
	private String port			= "";


	/**
	 * XMLConfiguration default constructor.
	 */
	public XMLConfiguration() {
		// Leaves every field at its declared default; nothing is read until
		// constructFieldsFromDocument is called.
		super();
	}
	/**
	 * XMLConfiguration constructor.
	 * @param fileName java.io.File
	 */
	public XMLConfiguration(File fileName) {
		super(fileName);
		// Fields are read from thisDocument straight after the superclass constructor returns, so
		// thisDocument must already hold the parsed file at this point.
		constructFieldsFromDocument();
	}
	/**
	 * XMLConfiguration constructor comment.
	 * @param newFileName java.lang.String
	 */
	public XMLConfiguration(String newFileName) {
		super(newFileName);
		constructFieldsFromDocument();
	}
	/**
	 * constructDocumentFromFields
	 */
	public void constructDocumentFromFields() {
		// Builds a new document rather than editing the old one, so any element not listed here is
		// dropped from thisDocument. Children follow the order of the structure in the header
		// above.
		Element config = new Element("Configuration");
		thisDocument = new Document(config);
		//user id
		Element e = new Element("UserId");
		e.addContent(getUserId());
		config.addContent(e);

		//built path
		e = new Element("BuiltPath");
		e.addContent(getBuiltPath());
		config.addContent(e);

		//sent path
		e = new Element("SentPath");
		e.addContent(getSentPath());
		config.addContent(e);

		//recieved path
		e = new Element("ReceivedPath");
		e.addContent(getReceivedPath());
		config.addContent(e);

		//localQMgr
		e = new Element("LocalQMgr");
		e.addContent(getLocalQMgr());
		config.addContent(e);

		//requestQMgr
		e = new Element("RequestQMgr");
		e.addContent(getRequestQMgr());
		config.addContent(e);

		//requestQ
		e = new Element("RequestQ");
		e.addContent(getRequestQ());
		config.addContent(e);

		//responseQMgr
		e = new Element("ResponseQMgr");
		e.addContent(getResponseQMgr());
		config.addContent(e);

		//responseQ
		e = new Element("ResponseQ");
		e.addContent(getResponseQ());
		config.addContent(e);

		//authenticationId
		e = new Element("AuthenticationId");
		e.addContent(getAuthenticationId());
		config.addContent(e);

		//sourceLogicalId
		e = new Element("SourceLogicalId");
		e.addContent(getSourceLogicalId());
		config.addContent(e);

		//hostname
		e = new Element("Hostname");
		e.addContent(getHostname());
		config.addContent(e);

		//channel
		e = new Element("Channel");
		e.addContent(getChannel());
		config.addContent(e);

		//port
		e = new Element("Port");
		// Port is written as the raw string; no numeric check is made here or when it is read
		// back.
		e.addContent(getPort());
		config.addContent(e);

	}
	/**
	 * constructFieldsFromDocument
	 */
	public void constructFieldsFromDocument() {
		// Any root element name is accepted. Children with unknown names are ignored, and a
		// missing child leaves its field at the current value. A repeated child overwrites the
		// field, so the last one wins. Text is trimmed before it is stored.
		List elementList;
		Element e;

		//the configuration
		Element config = thisDocument.getRootElement();

		// see if we have children.
		if (config.hasChildren()) {

			//Populate the member data
			elementList = config.getChildren();
			int size = elementList.size();

			// Every child is tested against every name, so a file with its elements in another
			// order reads the same.
			for (int i = 0;i < size;i++) {
				e = (Element) elementList.get(i);

				//UserId
				if (e.getName().equals("UserId")) {
					setUserId(e.getTextTrim());
				}
				//Built Path
				if (e.getName().equals("BuiltPath")) {
					setBuiltPath(e.getTextTrim());
				}

				//Sent Path
				if (e.getName().equals("SentPath")) {
					setSentPath(e.getTextTrim());
				}
				//Recieved Path
				if (e.getName().equals("ReceivedPath")) {
					setReceivedPath(e.getTextTrim());
				}
				//localQMgr
				if (e.getName().equals("LocalQMgr")) {
					setLocalQMgr(e.getTextTrim());
				}
				//requestQMgr
				if (e.getName().equals("RequestQMgr")) {
					setRequestQMgr(e.getTextTrim());
				}
				//requestQ
				if (e.getName().equals("RequestQ")) {
					setRequestQ(e.getTextTrim());
				}
				//repsonseQMgr
				if (e.getName().equals("ResponseQMgr")) {
					setResponseQMgr(e.getTextTrim());
				}
				//responseQ
				if (e.getName().equals("ResponseQ")) {
					setResponseQ(e.getTextTrim());
				}
				//authenticationId
				if (e.getName().equals("AuthenticationId")) {
					setAuthenticationId(e.getTextTrim());
				}
				//sourceLogicalId
				if (e.getName().equals("SourceLogicalId")) {
					setSourceLogicalId(e.getTextTrim());
				}
				//Hostname
				if (e.getName().equals("Hostname")) {
					setHostname(e.getTextTrim());
				}
				//Channel
				if (e.getName().equals("Channel")) {
					setChannel(e.getTextTrim());
				}
				//Port
				if (e.getName().equals("Port")) {
					setPort(e.getTextTrim());
				}

			} // end of all children
		}
	}
	/**
	 * equals
	 * @return boolean
	 * @param configuration java.lang.Object
	 */
	public boolean equals(Object configuration) {
		// Classes are compared by name, so a subclass instance never equals an XMLConfiguration
		// even with identical fields. The casts below only run once the names match. A null
		// argument is not handled here. All fourteen fields take part.
		if ((getClass().getName().equals(configuration.getClass().getName()))
			&& (getUserId().equals(((XMLConfiguration)configuration).getUserId()))
			&& (getBuiltPath().equals(((XMLConfiguration)configuration).getBuiltPath()))
			&& (getSentPath().equals(((XMLConfiguration)configuration).getSentPath()))
			&& (getReceivedPath().equals(((XMLConfiguration)configuration).getReceivedPath()))
			&& (getLocalQMgr().equals(((XMLConfiguration)configuration).getLocalQMgr()))
			&& (getRequestQMgr().equals(((XMLConfiguration)configuration).getRequestQMgr()))
			&& (getRequestQ().equals(((XMLConfiguration)configuration).getRequestQ()))
			&& (getResponseQMgr().equals(((XMLConfiguration)configuration).getResponseQMgr()))
			&& (getResponseQ().equals(((XMLConfiguration)configuration).getResponseQ()))
			&& (Objects.equals(getAuthenticationId(), ((XMLConfiguration)configuration).getAuthenticationId()))
			&& (Objects.equals(getSourceLogicalId(), ((XMLConfiguration)configuration).getSourceLogicalId()))
			&& (getHostname().equals(((XMLConfiguration)configuration).getHostname()))
			&& (getChannel().equals(((XMLConfiguration)configuration).getChannel()))
			&& (getPort().equals(((XMLConfiguration)configuration).getPort()))
			) {
			return true;
		} else
			return false;
	}
	/**
	 * getAuthenticationId
	 * @return java.lang.String
	 */
	public String getAuthenticationId() {
		return authenticationId;
	}
	/**
	 * getBuiltPath
	 * @return java.lang.String
	 */
	public String getBuiltPath() {
		return builtPath;
	}
	/**
	 * getChannel
	 * @return java.lang.String
	 */
	public String getChannel() {
		return channel;
	}
	/**
	 * getHostname
	 * @return java.lang.String
	 */
	public String getHostname() {
		return hostname;
	}
	/**
	 * getLocalQMgr
	 * @return java.lang.String
	 */
	public String getLocalQMgr() {
		return localQMgr;
	}
	/**
	 * getPort
	 * @return java.lang.String
	 */
	public String getPort() {
		return port;
	}
	/**
	 * getReceivedPath
	 * @return java.lang.String
	 */
	public String getReceivedPath() {
		return receivedPath;
	}
	/**
	 * getRequestQ
	 * @return java.lang.String
	 */
	public String getRequestQ() {
		return requestQ;
	}
	/**
	 * getRequestQMgr
	 * @return java.lang.String
	 */
	public String getRequestQMgr() {
		return requestQMgr;
	}
	/**
	 * getResponseQ
	 * @return java.lang.String
	 */
	public String getResponseQ() {
		return responseQ;
	}
	/**
	 * getResponseQMgr
	 * @return java.lang.String
	 */
	public String getResponseQMgr() {
		return responseQMgr;
	}
	/**
	 * getSentPath
	 * @return java.lang.String
	 */
	public String getSentPath() {
		return sentPath;
	}
	/**
	 * getSourceLogicalId
	 * @return java.lang.String
	 */
	public String getSourceLogicalId() {
		return sourceLogicalId;
	}
	/**
	 * getUserId
	 * @return java.lang.String
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * setAuthenticationId
	 * @param newAuthenticationId java.lang.String
	 */
	public void setAuthenticationId(String newAuthenticationId) {
		authenticationId = newAuthenticationId;
	}
	/**
	 * setBuiltPath
	 * @param newBuiltPath java.lang.String
	 */
	public void setBuiltPath(String newBuiltPath) {
		builtPath = newBuiltPath;
	}
	/**
	 * setChannel
	 * @param newChannel java.lang.String
	 */
	public void setChannel(String newChannel) {
		channel = newChannel;
	}
	/**
	 * setHostname
	 * @param newHostname java.lang.String
	 */
	public void setHostname(String newHostname) {
		hostname = newHostname;
	}
	/**
	 * setLocalQMgr
	 * @param newLocalQMgr java.lang.String
	 */
	public void setLocalQMgr(String newLocalQMgr) {
		localQMgr = newLocalQMgr;
	}
	/**
	 * setPort
	 * @param newPort java.lang.String
	 */
	public void setPort(String newPort) {
		port = newPort;
	}
	/**
	 * setReceivedPath
	 * @param newReceivedPath java.lang.String
	 */
	public void setReceivedPath(String newReceivedPath) {
		receivedPath = newReceivedPath;
	}
	/**
	 * setRequestQ
	 * @param newRequestQ java.lang.String
	 */
	public void setRequestQ(String newRequestQ) {
		requestQ = newRequestQ;
	}
	/**
	 * setRequestQMgr
	 * @param newRequestQMgr java.lang.String
	 */
	public void setRequestQMgr(String newRequestQMgr) {
		requestQMgr = newRequestQMgr;
	}
	/**
	 * setResponseQ
	 * @param newResponseQ java.lang.String
	 */
	public void setResponseQ(String newResponseQ) {
		responseQ = newResponseQ;
	}
	/**
	 * setResponseQMgr
	 * @param newResponseQMgr java.lang.String
	 */
	public void setResponseQMgr(String newResponseQMgr) {
		responseQMgr = newResponseQMgr;
	}
	/**
	 * setSentPath
	 * @param newSentPath java.lang.String
	 */
	public void setSentPath(String newSentPath) {
		sentPath = newSentPath;
	}
	/**
	 * setSourceLogicalId
	 * @param newSourceLogicalId java.lang.String
	 */
	public void setSourceLogicalId(String newSourceLogicalId) {
		sourceLogicalId = newSourceLogicalId;
	}
	/**
	 * setUserId
	 * @param newUserId java.lang.String
	 */
	public void setUserId(String newUserId) {
		userId = newUserId;
	}
	/**
	 * toString
	 * @return java.lang.String
	 */
	public String toString() {
		// Covers userId through sourceLogicalId only; hostname, channel and port do not appear in
		// the text.
		return
			new StringBuffer("userId = (").append(userId).append(
				") ").append("builtPath = (").append(
				builtPath).append(
				") ").append("sentPath = (").append(
				sentPath).append(
				") ").append("receivedPath = (").append(
				receivedPath).append(
				") ").append("localQMgr = (").append(
				localQMgr).append(
				") ").append("requestQMgr = (").append(
				requestQMgr).append(
				") ").append("requestQ = (").append(
				requestQ).append(
				") ").append("responseQMgr = (").append(
				responseQMgr).append(
				") ").append("responseQ = (").append(
				responseQ).append(
				") ").append("authenticationId = (").append(
				authenticationId).append(
				") ").append("sourceLogicalId = (").append(
				sourceLogicalId).append(
				")").toString();
	}
}
