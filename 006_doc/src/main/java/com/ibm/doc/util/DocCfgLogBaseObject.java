package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * Settings shared by the Tracing and Logging groups of the configuration: the enable attribute,
 * the file name (path and name without extension), its extension and the record length.
 */
public class DocCfgLogBaseObject extends DocXMLObject {
  public static final String XML_FILENAME_TAG = "Filename";
  public static final String XML_EXTENSION_TAG = "Extension";
  public static final String XML_RECORDLENGTH_TAG = "Recordlength";

  public DocCfgLogBaseObject(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  public boolean isEnabled() {
    return isAttribActive(DocBasics.XML_ENABLED_ATTRIB_NAME);
  }

  public void enable() {
    setAttribActive(DocBasics.XML_ENABLED_ATTRIB_NAME, true);
  }

  public void disable() {
    setAttribActive(DocBasics.XML_ENABLED_ATTRIB_NAME, false);
  }

  /** @return the file name, null if not configured */
  public String getFilename() {
    return getElementFromChild(this, XML_FILENAME_TAG);
  }

  /** @return the file extension, null if not configured */
  public String getFileExtension() {
    return getElementFromChild(this, XML_EXTENSION_TAG);
  }

  /** @return the record length, -1 if not configured */
  public int getRecordlength() {
    return DocBasics.getIntFromString(getElementFromChild(this, XML_RECORDLENGTH_TAG));
  }
}
