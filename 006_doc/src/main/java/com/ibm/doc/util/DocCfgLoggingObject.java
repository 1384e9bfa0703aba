package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * The Logging group of the configuration: besides the file settings, the number of file
 * generations kept and the size of one file in kilobytes.
 */
public class DocCfgLoggingObject extends DocCfgLogBaseObject {
  public static final String XML_GENERATIONS_TAG = "Generations";
  public static final String XML_FILESIZE_TAG = "Filesize";

  public DocCfgLoggingObject(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  /** @return the number of generations, -1 if not configured */
  public int getNumberOfGenerations() {
    return DocBasics.getIntFromString(getElementFromChild(this, XML_GENERATIONS_TAG));
  }

  /** @return the file size in kilobytes, the default size if not configured */
  public long getFilesize() {
    int size = DocBasics.getIntFromString(getElementFromChild(this, XML_FILESIZE_TAG));
    return (size < 0) ? DocBasics.DEFAULT_LOGFILE_MAXSIZE : size;
  }
}
