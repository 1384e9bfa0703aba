package com.ibm.doc.util;

import com.ibm.doc.base.DocXMLObject;

import java.util.StringTokenizer;

/**
 * The Tracing group of the configuration: besides the file settings, session tracing and the
 * lists of traced classes and trace types (entries separated by blanks, commas or semicolons).
 */
public class DocCfgTracingObject extends DocCfgLogBaseObject {
  public static final String XML_SESSIONTRACE_TAG = "SessionTrace";
  public static final String XML_CLASSLIST_TAG = "ClassList";
  public static final String XML_TYPELIST_TAG = "TypeList";

  public DocCfgTracingObject(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  public boolean isSessionTrace() {
    DocXMLObject sessionTrace = getFirstObject(XML_SESSIONTRACE_TAG);
    return (sessionTrace != null) && sessionTrace.isAttribActive("enable");
  }

  /** @return the traced class names, null if not configured */
  public String[] getClassList() {
    return getList(XML_CLASSLIST_TAG);
  }

  /** @return the traced types, null if not configured */
  public String[] getTypeList() {
    return getList(XML_TYPELIST_TAG);
  }

  private String[] getList(String aTag) {
    String value = getElementFromChild(this, aTag);
    if ((value == null) || (value.length() == 0)) {
      return null;
    }
    StringTokenizer tokens = new StringTokenizer(value, " ,;");
    String[] list = new String[tokens.countTokens()];
    for (int i = 0; i < list.length; i++) {
      list[i] = tokens.nextToken();
    }
    return list;
  }
}
