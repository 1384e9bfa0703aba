package com.ibm.mqsfse.tools;

import java.io.File;

import org.jdom.Element;

/*
 	Command/response XML for INS Data Entry.
 	COMMAND (HUBONLYOFFLINE)	<the command>
 		CmdType ("UpdateINSEntry")
 		Hardware_Platform (<value>)
 		Product_Version  (<value>)
 		Default_Language (<value>)
 	END COMMAND

	On success the response carries, under COMMAND/INS_Results:
		Hardware_Platform (<value>)
 		Product_Version  (<value>)
 		Default_Language (<value>)
*/
public class XMLINSEntry extends XMLMessage {

	/**
	 * A null field is left out of the command entirely. setResponseFields replaces all three with
	 * "" or with the response text.
	 */
	private String hardwarePlatform		= null;
	private String productVersion		= null;
	private String defaultLanguage		= null;

	/**
	 * XMLINSEntry default constructor comment.
	 */
	public XMLINSEntry() {
		super();
		// Only the no-argument constructor sets the body type; the file constructors leave it to
		// the superclass.
		super.setMsgBodyType("HUBONLYOFFLINE");
	}
	/**
	 * XMLINSEntry constructor.
	 * @param fileName java.io.File
	 */
	public XMLINSEntry(File fileName) {
		super(fileName);
	}
	/**
	 * XMLINSEntry constructor comment.
	 * @param newFileName java.lang.String
	 */
	public XMLINSEntry(String newFileName) {
		super(newFileName);
	}

	/**
	 * constructDocumentFromFields
	 */
	public void constructDocumentFromFields() {
		//let the super class build the document.
		super.constructDocumentFromFields();

		//if this is a INS Data Entry command, let's finish it.
		if (getCmdType() != null
			&& getCmdType().equals("UpdateINSEntry")) {
			//get the root for this document.
			Element message = thisDocument.getRootElement();

			//get the COMMAND element
			Element command = message.getChild("COMMAND");

			//add the hardwarePlatform
			if (hardwarePlatform != null) {
				// The three elements are appended to COMMAND after whatever the superclass put
				// there, and only when cmdType is "UpdateINSEntry". Other command types get the
				// common document alone.
				Element hp = new Element("Hardware_Platform");
				hp.setText(hardwarePlatform);
				command.addContent(hp);
			}

			//add the productVersion
			if (productVersion != null) {
				Element pv = new Element("Product_Version");
				pv.setText(productVersion);
				command.addContent(pv);
			}

			//add the defaultLanguage
			if (defaultLanguage != null) {
				Element dl = new Element("Default_Language");
				dl.setText(defaultLanguage);
				command.addContent(dl);
			}

		}
	}
	/**
	 * constructFieldsFromDocument
	 */
	public void constructFieldsFromDocument() {
		//fill in the parts that are common first.
		super.constructFieldsFromDocument();
	}
	/**
	 * getDefaultLanguage
	 * @return java.lang.String
	 */
	public String getDefaultLanguage() {
		return defaultLanguage;
	}
	/**
	 * getHardwarePlatform
	 * @return java.lang.String
	 */
	public String getHardwarePlatform() {
		return hardwarePlatform;
	}
	/**
	 * getProductVersion
	 * @return java.lang.String
	 */
	public String getProductVersion() {
		return productVersion;
	}
	/**
	 * setDefaultLanguage
	 * @param newDefaultLanguage java.lang.String
	 */
	public void setDefaultLanguage(String newDefaultLanguage) {
		defaultLanguage = newDefaultLanguage;
	}
	/**
	 * setHardwarePlatform
	 * @param newHardwarePlatform java.lang.String
	 */
	public void setHardwarePlatform(String newHardwarePlatform) {
		hardwarePlatform = newHardwarePlatform;
	}
	/**
	 * setProductVersion
	 * @param newProductVersion java.lang.String
	 */
	public void setProductVersion(String newProductVersion) {
		productVersion = newProductVersion;
	}
	/**
	 * setResponseFields
	 */
	public void setResponseFields() {
		// The superclass parses the response first. The fields are then reset to "", so a failed
		// response, or one without INS_Results, never leaves values from an earlier response.
		// After this call the getters never return null.
		super.setResponseFields(getResponseString());

		//set the fields to sane defaults.
		setHardwarePlatform("");
		setProductVersion("");
		setDefaultLanguage("");

		//if this response indicates success, get the response fields
		if (getResult().equals(XMLMessage.resFSEConfig.getString("SUCCESS"))) {
			//get the root for this document.
			Element message = thisDocument.getRootElement();

			//get the COMMAND element
			Element command = message.getChild("COMMAND");

			//ins_result
			Element ins_results = command.getChild("INS_Results");
			
			if (ins_results != null) {
				
				//get the hardwarePlatform
				Element hp = ins_results.getChild("Hardware_Platform");
				// Each child is optional, and a missing one keeps "". Text is taken as it stands,
				// without trimming.
				if (hp != null)
					setHardwarePlatform(hp.getText());

				//get the productVersion
				Element pv = ins_results.getChild("Product_Version");
				if (pv != null)
					setProductVersion(pv.getText());

				//get the defaultLanguage
				Element dl = ins_results.getChild("Default_Language");
				if (dl != null)
					setDefaultLanguage(dl.getText());
			}
		}
	}
}
