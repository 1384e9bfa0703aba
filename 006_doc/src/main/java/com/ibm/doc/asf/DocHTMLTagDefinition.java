package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocXSLConversionObject;
import com.ibm.doc.util.DocXSLObject;

/**
 * Definition of an HTML tag the editor may hand back, from the HTMLTag
 * entries of the XSL conversion settings:
 * &lt;HTMLTag name="LI" parent="UL OL"/&gt; needs one of the parents open,
 * single="Y" marks an empty tag, nest="Y" a tag that may stand inside itself.
 * Tags without an entry are not taken over.
 */
public class DocHTMLTagDefinition {

	private DocXSLObject mTags;
	private DocXMLObject mxDef;

	public DocHTMLTagDefinition() {
		// throws NullPointerException when the XSL conversion settings are not there
		mTags = DocXSLConversionObject.getInstance().getXSLObject();
		mxDef = null;
	}

	/**
	 * Selects the definition of a tag.
	 * @return true when the tag is defined
	 */
	public boolean setTag(String sName) {
		mxDef = mTags.getTagDefinition(DocXSLObject.XML_HTMLTAG_TAG, sName);
		return mxDef != null;
	}

	public boolean isSingle() {
		return DocBasics.YES.equals(mxDef.getAttributeValue("single"));
	}

	public boolean isNestable() {
		return DocBasics.YES.equals(mxDef.getAttributeValue("nest"));
	}

	/**
	 * @return the tags of which one must enclose this one, blank separated, or null
	 */
	public String getParents() {
		return mxDef.getAttributeValue("parent");
	}
}
