package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

import java.util.List;

/**
 * The XSL group of the XSL conversion settings: the namespace of custom tags,
 * the configuration sections handed to the editor per user group, and the
 * HTML and GML tag definitions.
 */
public class DocXSLObject extends DocXMLObject {

  public static final String XML_NAMESPACE_TAG = "Namespace";
  public static final String XML_CONFIGSECTION_TAG = "CONFIGSECTION";
  public static final String XML_HTMLTAG_TAG = "HTMLTag";
  public static final String XML_GMLTAG_TAG = "GMLTag";
  public static final String XML_USERGROUP_ATTR = "usergroup";
  public static final String XML_UNSAFE_ATTR = "unsafe";
  public static final String XML_NAME_ATTR = "name";

  public DocXSLObject(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  /**
   * @return the namespace prefix of custom tags, null when none is configured
   */
  public String getNamespaceName() {
    return DocXMLObject.getElementFromChild(this, XML_NAMESPACE_TAG);
  }

  /**
   * The configuration sections of the given user groups. A section marked
   * unsafe="Y" serves documents from an unsafe single point, the others
   * serve safe ones.
   */
  public String getConfigSectionByUsergroup(String[] sGroups, boolean bUnsafe) {
    StringBuffer sb = new StringBuffer();
    List sections = buildObjectList(XML_CONFIGSECTION_TAG);
    for (int i = 0; sections != null && i < sections.size(); i++) {
      DocXMLObject xo = (DocXMLObject) sections.get(i);
      boolean bSectionUnsafe = DocBasics.YES.equals(xo.getAttributeValue(XML_UNSAFE_ATTR));
      for (int j = 0; j < sGroups.length && bSectionUnsafe == bUnsafe; j++) {
        if (sGroups[j].equals(xo.getAttributeValue(XML_USERGROUP_ATTR))) {
          sb.append(xo.getXML(true, false));
          break;
        }
      }
    }
    return sb.toString();
  }

  /**
   * @return the definition of that kind (HTMLTag, GMLTag) whose name matches, ignoring case, or null
   */
  public DocXMLObject getTagDefinition(String sKind, String sName) {
    List defs = buildObjectList(sKind);
    for (int i = 0; defs != null && i < defs.size(); i++) {
      DocXMLObject xo = (DocXMLObject) defs.get(i);
      if (sName.equalsIgnoreCase(xo.getAttributeValue(XML_NAME_ATTR))) {
        return xo;
      }
    }
    return null;
  }
}
