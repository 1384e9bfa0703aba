package com.ibm.doc.util;

import com.ibm.doc.base.DocXMLObject;

import java.util.Stack;

/**
 * Stack of the tags an advisor has opened, innermost on top. A tag given by
 * name is kept as a DocXMLObject of that tag, so every entry is a DocXMLObject.
 */
public class DocTagStack extends Stack {

  public Object push(String sTag) {
    return push(new DocXMLObject(sTag));
  }

  /**
   * Distance from the top of the innermost open tag of that name
   * (0 for the top), or -1 when no such tag is open.
   */
  public int searchTag(String sTag) {
    for (int i = size() - 1; i >= 0; i--) {
      if (((DocXMLObject) elementAt(i)).getTagName().equals(sTag)) {
        return size() - 1 - i;
      }
    }
    return -1;
  }
}
