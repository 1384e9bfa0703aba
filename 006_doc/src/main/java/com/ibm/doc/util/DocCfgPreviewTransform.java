package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * One preview transform (Transform tag): its name, the preview type it produces, the transform
 * class, and the ILT, command and runtime directory the class is initialized with.
 */
public class DocCfgPreviewTransform extends DocXMLObject {
  public static final String XML_NAME_TAG = "Name";
  public static final String XML_TYPE_TAG = "Type";
  public static final String XML_CLASS_TAG = "TransformClass";
  public static final String XML_ILT_TAG = "ILT";
  public static final String XML_CMD_TAG = "Cmd";
  public static final String XML_RUNTIMEDIR_TAG = "RuntimeDir";
  public static final String XML_ACTIVE_ATTRIB = "active";

  public DocCfgPreviewTransform(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  public DocCfgPreviewTransform(DocXMLObject aParent, String aName, String aType, String aClass,
      String aILT, String aCmd, String aRuntimeDir) {
    super(DocBasics.XML_CFG_PREVIEW_TRANSFORM_TAG, aParent);
    setElementToChild(this, XML_NAME_TAG, aName);
    setElementToChild(this, XML_TYPE_TAG, aType);
    setElementToChild(this, XML_CLASS_TAG, aClass);
    setElementToChild(this, XML_ILT_TAG, aILT);
    setElementToChild(this, XML_CMD_TAG, aCmd);
    setElementToChild(this, XML_RUNTIMEDIR_TAG, aRuntimeDir);
    setActive(false);
  }

  public void setActive(boolean aActive) {
    setAttribActive(XML_ACTIVE_ATTRIB, aActive);
  }
}
