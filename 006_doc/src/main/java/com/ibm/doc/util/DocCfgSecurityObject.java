package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * The Security group of the configuration: the password store class and its directory, the
 * client IP address check and whether the stored passwords are encrypted.
 */
public class DocCfgSecurityObject extends DocXMLObject {
  public static final String XML_CLASSNAME_TAG = "ClassName";
  public static final String XML_PATH_TAG = "Path";
  public static final String XML_CLIENT_IP_ADDR_CHECK_TAG = "ClientIPAddrCheck";
  public static final String XML_ENCRYPTION_TAG = "Encryption";

  public DocCfgSecurityObject(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  /** @return the password store class, null if not configured */
  public String getClassName() {
    return getElementFromChild(this, XML_CLASSNAME_TAG);
  }

  /** @return the password store directory, null if not configured */
  public String getPath() {
    return getElementFromChild(this, XML_PATH_TAG);
  }

  public void setPath(String aPath) {
    setElementToChild(this, XML_PATH_TAG, aPath);
  }

  public boolean isClientIPAddrCheckEnabled() {
    return isFlagSet(XML_CLIENT_IP_ADDR_CHECK_TAG);
  }

  public void setClientIPAddrCheckEnabled(boolean aEnabled) {
    setFlag(XML_CLIENT_IP_ADDR_CHECK_TAG, aEnabled);
  }

  public void setEncryptionEnabled(boolean aEnabled) {
    setFlag(XML_ENCRYPTION_TAG, aEnabled);
  }

  private boolean isFlagSet(String aTag) {
    DocXMLObject flag = getFirstObject(aTag);
    return (flag != null) && flag.isAttribActive(DocBasics.XML_ENABLED_ATTRIB_NAME);
  }

  private void setFlag(String aTag, boolean aEnabled) {
    DocXMLObject flag = getFirstObject(aTag);
    if (flag == null) {
      flag = new DocXMLObject(aTag, this);
      addChildObject(flag);
    }
    flag.setAttribActive(DocBasics.XML_ENABLED_ATTRIB_NAME, aEnabled);
  }
}
