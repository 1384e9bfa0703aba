package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * The ASFServlet group of the configuration: the servlet settings and the Preview group.
 */
public class DocCfgASFServletObject extends DocXMLObject {
  public static final String XML_DEFAULTLANGUAGE_TAG = "DefaultLanguage";

  public DocCfgASFServletObject(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  /** @return the default language code, null if not configured */
  public String getDefaultLanguage() {
    return getElementFromChild(this, XML_DEFAULTLANGUAGE_TAG);
  }

  /**
   * Returns the Preview group; a missing one is created below this object.
   */
  public DocCfgPreviewObject getPreviewObject() {
    DocXMLObject preview = getFirstObject(DocBasics.XML_CFG_PREVIEW_TAG);
    if (preview == null) {
      preview = new DocCfgPreviewObject(DocBasics.XML_CFG_PREVIEW_TAG, this);
      addChildObject(preview);
    }
    return (DocCfgPreviewObject) preview;
  }
}
