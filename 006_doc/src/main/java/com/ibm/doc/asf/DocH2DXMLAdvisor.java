package com.ibm.doc.asf;

import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocXMLAdvisor;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Advisor for the HTML to document (H2D) conversion of the editor text: keeps
 * the tags open so far and tells for each tag which tags to write for it, so
 * that the result is properly nested.
 */
public class DocH2DXMLAdvisor extends DocXMLAdvisor {

	private DocHTMLTagDefinition mhDef;

	public DocH2DXMLAdvisor() {
		super();
		mhDef = new DocHTMLTagDefinition();
	}

	/**
	 * Advises on one tag, given by its name ("B") or end tag ("/B").
	 * @return the tags to write, this tag last: empty when the tag is dropped
	 * (not defined, or an end tag of a tag that is not open); end tags of
	 * inner tags still open before an end tag; the end tag of an open tag that
	 * may not stand in itself, or a missing parent, before a start tag; an
	 * empty tag ends in "/".
	 */
	public Vector adviseHTMLTag(String sTag) {
		mvReturn = new Vector();
		boolean bEnd = sTag.startsWith(SLASH);
		String sName = bEnd ? sTag.substring(1) : sTag;

		if (!mhDef.setTag(sName)) {
			mTracer.traceUser(this, "Tag not defined: " + sTag);
		} else if (bEnd) {
			closeTag(sName);
		} else if (mhDef.isSingle()) {
			mvReturn.add(sName + SLASH);
		} else {
			if (!mhDef.isNestable()) {
				closeTag(sName);
			}
			String sParents = mhDef.getParents();
			if (sParents != null) {
				StringTokenizer st = new StringTokenizer(sParents);
				String sFirst = st.nextToken();
				boolean bOpen = mTagStack.searchTag(sFirst) > -1;
				while (!bOpen && st.hasMoreTokens()) {
					bOpen = mTagStack.searchTag(st.nextToken()) > -1;
				}
				if (!bOpen) {
					adviseXML(sFirst);
				}
			}
			adviseXML(sName);
		}
		return mvReturn;
	}

	/**
	 * Closes the innermost open tag of that name and the tags inside it.
	 */
	private void closeTag(String sName) {
		int iDepth = mTagStack.searchTag(sName);
		for (int i = 0; i <= iDepth; i++) {
			mvReturn.add(SLASH + ((DocXMLObject) mTagStack.pop()).getTagName());
		}
	}

	/**
	 * Forgets all open tags at the end of a document.
	 */
	public void closeAllTags() {
		mTagStack.clear();
	}
}
