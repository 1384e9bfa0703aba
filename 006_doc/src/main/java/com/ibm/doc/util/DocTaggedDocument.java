package com.ibm.doc.util;

import com.ibm.doc.base.DocXMLObject;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Base of documents that are handed over as tagged text: normalizes the tags
 * (case of names and values, quoted attribute values) and holds the XSL
 * conversion settings with the configuration section for the editor.
 */
public abstract class DocTaggedDocument {

  protected DocTracer mdt;

  // case of tag names, attribute names and attribute values
  protected boolean mbUpperTags;
  protected boolean mbUpperAttrNames;
  protected boolean mbLowerAttrNames;
  protected boolean mbUpperAttrValues;
  protected boolean mbLowerAttrValues;

  protected DocXSLObject mXSLObject;
  // first configuration section of the settings, null when they hold none
  protected DocXMLObject mxConfigSection;
  protected String msUserGroup;

  protected DocTaggedDocument() {
    mdt = DocTracer.getInstance();
    mXSLObject = DocXSLConversionObject.getInstance().getXSLObject();
    mxConfigSection = mXSLObject.getFirstObject(DocXSLObject.XML_CONFIGSECTION_TAG);
    msUserGroup = null;
  }

  /**
   * Rewrites the text of one tag (without its brackets) with the configured
   * case. With bQuote every attribute value is written in double quotes, and
   * an attribute without value gets its name as value, e.g.
   * "p Class=x checked" gives "P class=\"x\" checked=\"checked\"". Without
   * bQuote the attribute values stay as written.
   */
  protected String purifyTag(String sTag, boolean bQuote) {
    StringBuffer sb = new StringBuffer();
    String s = sTag.trim();
    int i = 0;
    int len = s.length();
    while (i < len && !Character.isWhitespace(s.charAt(i))) i++;
    sb.append(caseOf(s.substring(0, i), mbUpperTags, false));
    while (i < len) {
      while (i < len && Character.isWhitespace(s.charAt(i))) i++;
      int iName = i;
      while (i < len && s.charAt(i) != '=' && !Character.isWhitespace(s.charAt(i))) i++;
      if (i == iName) break;
      String sName = caseOf(s.substring(iName, i), mbUpperAttrNames, mbLowerAttrNames);
      while (i < len && Character.isWhitespace(s.charAt(i))) i++;
      String sValue = null;
      String sRaw = null;
      if (i < len && s.charAt(i) == '=') {
        i++;
        while (i < len && Character.isWhitespace(s.charAt(i))) i++;
        int iValue = i;
        if (i < len && (s.charAt(i) == '"' || s.charAt(i) == '\'')) {
          int iEnd = s.indexOf(s.charAt(i), i + 1);
          i = (iEnd < 0) ? len : iEnd + 1;
          sValue = s.substring(iValue + 1, (iEnd < 0) ? len : iEnd);
        } else {
          while (i < len && !Character.isWhitespace(s.charAt(i))) i++;
          sValue = s.substring(iValue, i);
        }
        sRaw = s.substring(iValue, i);
        sValue = caseOf(sValue, mbUpperAttrValues, mbLowerAttrValues);
      }
      sb.append(' ').append(sName);
      if (bQuote) {
        sb.append("=\"");
        sb.append(sValue == null ? sName : sValue.replace("\"", "&quot;"));
        sb.append('"');
      } else if (sRaw != null) {
        sb.append('=').append(sRaw);
      }
    }
    return sb.toString();
  }

  private static String caseOf(String s, boolean bUpper, boolean bLower) {
    if (bUpper) return s.toUpperCase();
    if (bLower) return s.toLowerCase();
    return s;
  }

  /**
   * Splits the text of a tag at blanks; the first element is the tag name.
   */
  protected Vector String2Vector(String sTag) {
    Vector v = new Vector();
    StringTokenizer st = new StringTokenizer(sTag);
    while (st.hasMoreTokens()) {
      v.add(st.nextToken());
    }
    return v;
  }
}
