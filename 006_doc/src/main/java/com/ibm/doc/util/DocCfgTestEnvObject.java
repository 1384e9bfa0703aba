package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * The TestEnv group of the configuration: FileProxy enable="Y" makes the sessions read the host
 * replies from files instead of calling the host.
 */
public class DocCfgTestEnvObject extends DocXMLObject {
  public static final String XML_FILEPROXY_TAG = "FileProxy";

  public DocCfgTestEnvObject(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  public boolean isFileProxyEnabled() {
    DocXMLObject fileProxy = getFirstObject(XML_FILEPROXY_TAG);
    return (fileProxy != null) && fileProxy.isAttribActive(DocBasics.XML_ENABLED_ATTRIB_NAME);
  }
}
