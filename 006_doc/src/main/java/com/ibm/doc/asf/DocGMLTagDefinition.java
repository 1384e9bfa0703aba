package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocXSLConversionObject;
import com.ibm.doc.util.DocXSLObject;

/**
 * Definition of a GML tag of the document, from the GMLTag entries of the XSL
 * conversion settings: &lt;GMLTag name="MYTAG" custom="Y"/&gt; marks a customer
 * defined tag, which is written in the configured namespace;
 * &lt;GMLTag name="UL" listattr="compact"/&gt; marks a list tag and the
 * attribute it carries.
 */
public class DocGMLTagDefinition {

	private DocXSLObject mTags;
	private DocXMLObject mxDef;

	public DocGMLTagDefinition() {
		mTags = DocXSLConversionObject.getInstance().getXSLObject();
		mxDef = null;
	}

	public void setXMLObject(DocXMLObject xo) {
		mxDef = mTags.getTagDefinition(DocXSLObject.XML_GMLTAG_TAG, xo.getTagName());
	}

	public boolean isCustom() {
		return mxDef != null && DocBasics.YES.equals(mxDef.getAttributeValue("custom"));
	}

	public boolean isListTag() {
		return mxDef != null && mxDef.getAttributeValue("listattr") != null;
	}

	/**
	 * @return the list attribute with its leading blank
	 */
	public String getListAttribute() {
		return " " + mxDef.getAttributeValue("listattr");
	}
}
