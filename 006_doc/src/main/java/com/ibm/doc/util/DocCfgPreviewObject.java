package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

import java.util.List;

/**
 * The Preview group of the servlet settings: the HTML path of the preview files and the list of
 * preview transforms.
 */
public class DocCfgPreviewObject extends DocXMLObject {
  public static final String XML_HTMLPATH_TAG = "HTMLPath";
  public static final String XML_TRANSFORMLIST_TAG = "TransformList";

  public DocCfgPreviewObject(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  public void setHTMLPath(String aPath) {
    setElementToChild(this, XML_HTMLPATH_TAG, aPath);
  }

  /**
   * Adds a transform to the TransformList, which is created when missing.
   */
  public void addPreviewTransform(DocCfgPreviewTransform aTransform) {
    DocXMLObject list = getFirstObject(XML_TRANSFORMLIST_TAG);
    if (list == null) {
      list = new DocXMLObject(XML_TRANSFORMLIST_TAG, this);
      addChildObject(list);
    }
    list.addChildObject(aTransform);
  }

  /**
   * @return the transform marked active, null when none is
   */
  public DocXMLObject getActiveTransform() {
    List transforms = buildObjectList(DocBasics.XML_CFG_PREVIEW_TRANSFORM_TAG);
    for (int i = 0; transforms != null && i < transforms.size(); i++) {
      DocXMLObject transform = (DocXMLObject) transforms.get(i);
      if (transform.isAttribActive(DocCfgPreviewTransform.XML_ACTIVE_ATTRIB)) {
        return transform;
      }
    }
    return null;
  }
}
