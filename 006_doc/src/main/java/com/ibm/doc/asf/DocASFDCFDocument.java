package com.ibm.doc.asf;

import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocTaggedDocument;
import com.ibm.doc.util.DocXMLParser;
import com.ibm.doc.util.DocXSLObject;
import com.ibm.doc.util.DocXMLRootObject;

import java.io.ByteArrayInputStream;

/**
 * The text of a standard paragraph (SP) from the host's SP document to the editor, the way back
 * of DocEditorDocument. The host keeps the text in the SP's entry text (EnTe) as the editor
 * document (a BODY element in CDATA); the editor gets the content of that BODY, behind the
 * configuration section of the user's group when it holds none (the user group ugrp of the user properties of the
 * LRR set as root object). Text held in another form is handed on as it is and the SP is unsafe:
 * its way back through the editor changes it, so the editor gets the unsafe configuration section.
 */
public class DocASFDCFDocument extends DocTaggedDocument {
	private static final String ENTRY_TEXT_TAG = "EnTe";
	private static final String BODY_START = "<BODY>";
	private static final String BODY_END = "</BODY>";
	private static final String UGROUP_ANY = "Any";

	private String mText;
	private boolean mEditable;
	private boolean mUnsafe;

	/**
	 * @param aSPDocument the SP document as the host sends it
	 * @param aEditable   false to hand the text to the editor as read only
	 */
	public DocASFDCFDocument(String aSPDocument, boolean aEditable) {
		if (mdt != null) {
			mdt.traceConstructor(this);
		}

		this.mEditable = aEditable;
		this.mText = "";

		try {
			int encodingPos = aSPDocument.indexOf("encoding=\"");
			String encoding = encodingPos < 0 ? "UTF-8"
				: aSPDocument.substring(encodingPos + 10, aSPDocument.indexOf('"', encodingPos + 10));
			DocXMLRootObject document = DocXMLParser.scan(new ByteArrayInputStream(aSPDocument.getBytes(encoding)));
			DocXMLObject entryText = document.getXMLTreeRoot().getFirstObject(ENTRY_TEXT_TAG);

			if (entryText != null) {
				// written back by getXML, the text of the CDATA section comes as child elements
				StringBuffer text = new StringBuffer(entryText.getElement());

				for (int i = 0; i < entryText.getChildNumber(); i++) {
					text.append(entryText.getChildObject(i).getXML(true, false));
				}
				this.mText = text.toString();
			}
		} catch (Exception e) {
			if (mdt != null) {
				mdt.traceThrowable(this, e);
			}
			this.mText = aSPDocument;
		}

		int bodyStart = this.mText.indexOf(BODY_START);
		int bodyEnd = this.mText.lastIndexOf(BODY_END);

		if (bodyStart > -1 && bodyEnd > bodyStart) {
			this.mText = this.mText.substring(bodyStart + BODY_START.length(), bodyEnd);
		} else {
			this.mUnsafe = this.mText.length() > 0;
		}
	}

	/**
	 * Sets the LRR the SP is shown for; its user properties name the user group.
	 */
	public void setRootObject(DocASFRootObject aRootObject) {
		DocASFUserProp userProp = (aRootObject == null) ? null : aRootObject.getUserPropObject();
		this.msUserGroup = (userProp == null) ? null : userProp.getAttributeValue("ugrp");
	}

	/**
	 * @return the editor text of the SP; a read-only SP is enclosed in a DIV that the editor may not
	 *         change
	 */
	public String returnXML() {
		StringBuffer buf = new StringBuffer();

		// as DocEditorDocument, a text without configuration section gets the one of the user group
		if (this.mText.indexOf("<" + DocXSLObject.XML_CONFIGSECTION_TAG) == -1) {
			String[] groups = (this.msUserGroup == null) ? new String[] {UGROUP_ANY}
			                                             : new String[] {UGROUP_ANY, this.msUserGroup};
			buf.append(this.mXSLObject.getConfigSectionByUsergroup(groups, this.mUnsafe));
		}

		if (this.mEditable) {
			buf.append(this.mText);
		} else {
			buf.append("<DIV contenteditable=\"false\">").append(this.mText).append("</DIV>");
		}

		return buf.toString();
	}

	public boolean isUnsafeSP() {
		return this.mUnsafe;
	}
}
