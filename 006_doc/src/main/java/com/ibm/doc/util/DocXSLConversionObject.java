package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocInvalidXMLDocException;
import com.ibm.doc.base.DocXMLObject;

import java.io.IOException;

/**
 * The XSL conversion settings (DocXSLConversion.xml), read once at start and
 * shared by the XSL processor, the advisors and the tag definitions.
 */
public class DocXSLConversionObject extends DocXMLObject {

  private static DocXSLConversionObject mInstance = null;

  public DocXSLConversionObject(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  /**
   * Reads the settings file the configuration names (XSLConversion Filename).
   */
  public static synchronized void createInstance() throws DocInvalidXMLDocException, IOException {
    DocXMLRootObject root = DocXMLParser.scan(DocConfigObject.getInstance().getXSLConversionFile());
    mInstance = (DocXSLConversionObject) root.getXMLTreeRoot();
  }

  public static DocXSLConversionObject getInstance() {
    return mInstance;
  }

  public DocXSLObject getXSLObject() {
    return (DocXSLObject) getFirstObject(DocBasics.XML_CFG_XSL_TAG);
  }
}
