package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocInvalidXMLDocException;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.security.DocSecurityInterface;

import java.io.File;
import java.io.IOException;

/**
 * The global configuration (DocConfiguration.xml): created once from the configuration file,
 * then shared through getInstance(). It hands out the groups of the file as typed objects and
 * writes the file back.
 */
public class DocConfigObject {
  public static final String XML_LASTCHANGEBUILDNUMBER_TAG = "LastChangeBuildNumber";
  public static final String XML_PATH_TAG = "Path";
  public static final String XML_FILENAME_TAG = "Filename";

  private static DocConfigObject mInstance = null;

  private String mConfigFilename;
  private DocXMLRootObject mRoot;
  private String mDocumentRoot = null;
  private DocSecurityInterface mPasswordSecurityClass = null;

  private DocConfigObject(String aConfigFilename) throws DocInvalidXMLDocException, IOException {
    mConfigFilename = aConfigFilename;
    mRoot = DocXMLParser.scan(aConfigFilename);
  }

  /**
   * Reads the configuration file unless an instance exists already.
   * @return the instance
   */
  public static synchronized DocConfigObject createInstance(String aConfigFilename)
      throws DocInvalidXMLDocException, IOException {
    if (mInstance == null) {
      mInstance = new DocConfigObject(aConfigFilename);
    }
    return mInstance;
  }

  public static DocConfigObject getInstance() {
    return mInstance;
  }

  public static synchronized void deleteInstance() {
    mInstance = null;
  }

  /** @return the configuration as XML text */
  public String getXML() {
    return mRoot.getXML(true, true);
  }

  /**
   * Writes the configuration back to its file.
   */
  public void write() throws IOException {
    String xml = DocBasics.XML_IDENTIFICATION_ISO8859_1_TAG + getXML();
    DocBasics.writeBinaryFile(mConfigFilename, xml.getBytes(DocBasics.ENCODINGISO88591));
  }

  public void setDocumentRoot(String aDocumentRoot) {
    mDocumentRoot = aDocumentRoot;
  }

  public void setPasswordSecurityClass(DocSecurityInterface aSecurity) {
    mPasswordSecurityClass = aSecurity;
  }

  /** @return the password store set up by the servlet's init, null before */
  public DocSecurityInterface getPasswordSecurityClass() {
    return mPasswordSecurityClass;
  }

  public DocCfgASFServletObject getASFServletConfigObject() {
    return (DocCfgASFServletObject) getGroup(DocBasics.XML_CFG_ASFSERVLET_TAG);
  }

  public DocCfgTracingObject getTraceConfigObject() {
    return (DocCfgTracingObject) getGroup(DocBasics.XML_CFG_TRACING_TAG);
  }

  public DocCfgLoggingObject getLogConfigObject() {
    return (DocCfgLoggingObject) getGroup(DocBasics.XML_CFG_LOGGING_TAG);
  }

  public DocCfgTestEnvObject getTestEnvConfigObject() {
    return (DocCfgTestEnvObject) getGroup(DocBasics.XML_CFG_TESTENV_TAG);
  }

  /**
   * Returns the Security group; a missing one is created, empty, in the configuration.
   */
  public DocCfgSecurityObject getSecurityObject() {
    return (DocCfgSecurityObject) getOrCreateGroup(DocBasics.XML_CFG_SECURITY_TAG);
  }

  /**
   * The folder of the XSL style sheets, ending with a separator: the XSL Path, below the
   * document root when it is relative and a document root is set.
   */
  public String getXSLPath() {
    String path = getPath(DocBasics.XML_CFG_XSL_TAG);
    if (path == null) {
      return null;
    }
    if ((mDocumentRoot != null) && !new File(path).isAbsolute()) {
      path = new File(mDocumentRoot, path).getPath();
    }
    if (!path.endsWith("/") && !path.endsWith(File.separator)) {
      path = path + File.separator;
    }
    return path;
  }

  /**
   * Sets the XSL Path (relative to the document root); null leaves it unchanged.
   */
  public void updateXSLPath(String aXSLPath) {
    if (aXSLPath != null) {
      DocXMLObject.setElementToChild(getOrCreateGroup(DocBasics.XML_CFG_XSL_TAG), XML_PATH_TAG, aXSLPath);
    }
  }

  /**
   * Returns the build number of the last change; a missing entry is filled with this build's
   * version.
   */
  public String getLastChangeBuildNumber() {
    DocXMLObject treeRoot = mRoot.getXMLTreeRoot();
    String number = DocXMLObject.getElementFromChild(treeRoot, XML_LASTCHANGEBUILDNUMBER_TAG);
    if ((number == null) || (number.length() == 0)) {
      number = DocBasics.DOC_VERSION;
      DocXMLObject.setElementToChild(treeRoot, XML_LASTCHANGEBUILDNUMBER_TAG, number);
    }
    return number;
  }

  /** @return the ButtonList group (the buttons of the client and the editor), null if not configured */
  public DocXMLObject getButtonListObject() {
    return getGroup(DocBasics.XML_CFG_BUTTON_LIST_TAG);
  }

  /** @return the network configuration file (Network Filename), null if not configured */
  public String getNetworkConfigFile() {
    return getConfigFile(DocBasics.XML_CFG_NETWORK_TAG);
  }

  /** @return the XSL conversion settings file (XSLConversion Filename), null if not configured */
  public String getXSLConversionFile() {
    return getConfigFile(DocBasics.XML_CFG_XSLCONVERSION_TAG);
  }

  /**
   * The Filename of a group; a relative name is taken from the folder of the configuration file.
   */
  private String getConfigFile(String aGroupTag) {
    DocXMLObject group = getGroup(aGroupTag);
    String name = (group == null) ? null : DocXMLObject.getElementFromChild(group, XML_FILENAME_TAG);
    if ((name == null) || (name.length() == 0) || new File(name).isAbsolute()) {
      return name;
    }
    return new File(new File(mConfigFilename).getAbsoluteFile().getParentFile(), name).getPath();
  }

  private String getPath(String aGroupTag) {
    DocXMLObject group = getGroup(aGroupTag);
    return (group == null) ? null : DocXMLObject.getElementFromChild(group, XML_PATH_TAG);
  }

  /** The first group with the tag directly below the configuration's top element. */
  private DocXMLObject getGroup(String aTag) {
    DocXMLObject treeRoot = mRoot.getXMLTreeRoot();
    for (int i = 0; i < treeRoot.getChildNumber(); i++) {
      if (aTag.equals(treeRoot.getChildObject(i).getTagName())) {
        return treeRoot.getChildObject(i);
      }
    }
    return null;
  }

  private DocXMLObject getOrCreateGroup(String aTag) {
    DocXMLObject group = getGroup(aTag);
    if (group == null) {
      group = DocXMLParser.createObject(aTag, mRoot.getXMLTreeRoot());
      mRoot.getXMLTreeRoot().addChildObject(group);
    }
    return group;
  }
}
