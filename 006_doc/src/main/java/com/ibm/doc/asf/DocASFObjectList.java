package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;

/**
 * The list of the objects on a session's stack as the client shows it (tag OLi): one element per
 * entry, named by the entry's type, with its number, title, active and read-only flags.
 */
public class DocASFObjectList extends DocASFObject {
	/**
	 * @param aLanguage   language of the session
	 * @param aSignonMode 1 for an explicit, 2 for an implicit sign-on
	 */
	public DocASFObjectList(String aLanguage, int aSignonMode) {
		super(DocBasics.XML_ASF_OBJECTLIST_TAG);
		this.setAttribute("lang", aLanguage, true);
		this.setAttribute("sigm", aSignonMode == 1 ? DocBasics.DOC_SERVLET_SIGNONMODE_EXPLICIT
		                                           : DocBasics.DOC_SERVLET_SIGNONMODE_IMPLICIT, true);
	}

	public final void addEntry(String aType, String aNumber, String aTitle, boolean aReadOnly, boolean aActive) {
		DocASFObject entry = new DocASFObject(aType, this);
		entry.setAttribute("id", "nv-" + aNumber, true);
		entry.setAttribActive("acti", aActive);
		entry.setAttribActive("ro", aReadOnly);
		DocASFObject.setElementToChild(entry, TITLE_TAG, aTitle);
		this.addChildObject(entry, false);
	}
}
