package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * The user properties of a host document (tag UPrp): repl="Y" when a save replaces a saved LRR of
 * the same name, and the messages (Msg) still to be shown to the user.
 */
public class DocASFUserProp extends DocASFObject {
	private static final String MESSAGE_TAG = "Msg";

	public DocASFUserProp(String aTag, DocXMLObject aParent) {
		super(aTag, aParent);
	}

	public final void addPendingMessage(String aMessage) {
		DocXMLObject message = new DocASFObject(MESSAGE_TAG, this);
		message.setElement(escape(aMessage));
		this.addChildObject(message, false);
	}

	public final boolean doReplaceSaveName() {
		return DocBasics.YES.equals(this.getAttributeValue("repl"));
	}
}
