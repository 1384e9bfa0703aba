package com.ibm.doc.asf;

import com.ibm.doc.base.DocXMLObject;

/**
 * A reference to an LTD in a menu or in an LRR (tag LTDR). In an LRR it holds the SP, comment and
 * LTD references of its part of the document.
 */
public class DocASFLtdRef extends DocASFReference {
	public DocASFLtdRef(String aTag, DocXMLObject aParent) {
		super(aTag, aParent);
	}
}
