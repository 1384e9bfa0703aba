package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * An XML object of a host document (one per tag). The typed kinds (references, user properties,
 * history list) derive from it; DocXMLParser builds them by the tag's index in DocBasics.
 */
public class DocASFObject extends DocXMLObject {
	/**
	 * Tag of the title element of a reference or of a navigation entry.
	 */
	protected static final String TITLE_TAG = "Titl";

	public DocASFObject(String aTag) {
		super(aTag);
	}

	public DocASFObject(String aTag, DocXMLObject aParent) {
		super(aTag, aParent);
	}

	/**
	 * Returns the text of the direct child with the given tag, null if there is none.
	 */
	protected String getChildElement(String aTag) {
		return DocXMLObject.getElementFromChild(this, aTag);
	}

	/**
	 * Replaces the special XML characters of a value so that getXML writes a well formed document.
	 */
	protected static String escape(String aValue) {
		String value = aValue;

		for (int i = 0; value != null && i < DocBasics.XML_SPECIALCHARACTER_REPLACEMENT_ARRAY.length; i++) {
			value = DocBasics.replaceString(value, DocBasics.XML_SPECIALCHARACTER_REPLACEMENT_ARRAY[i][0],
			                                DocBasics.XML_SPECIALCHARACTER_REPLACEMENT_ARRAY[i][1]);
		}

		return value;
	}
}
