package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocInvalidXMLDocException;

import java.io.IOException;
import java.util.List;

/**
 * The network configuration (DocNetworkConfiguration.xml): the hosts by nickname and their
 * connections. Created once, then shared through getInstance().
 */
public class DocNetworkConfigObject {
  private static DocNetworkConfigObject mInstance = null;

  private DocXMLRootObject mRoot;

  private DocNetworkConfigObject(String aFilename) throws DocInvalidXMLDocException, IOException {
    mRoot = DocXMLParser.scan(aFilename);
  }

  /**
   * Reads the network configuration file that the global configuration names.
   */
  public static void createInstance() throws DocInvalidXMLDocException, IOException {
    createInstance(DocConfigObject.getInstance().getNetworkConfigFile());
  }

  /**
   * Reads the given network configuration file.
   */
  public static synchronized void createInstance(String aFilename) throws DocInvalidXMLDocException, IOException {
    mInstance = new DocNetworkConfigObject(aFilename);
  }

  public static DocNetworkConfigObject getInstance() {
    return mInstance;
  }

  /** @return the configured hosts, null if there are none */
  public DocCfgHostObject[] getHostList() {
    List hosts = mRoot.getXMLTreeRoot().buildObjectList(DocBasics.XML_CFG_HOST_TAG);
    return (hosts == null) ? null : (DocCfgHostObject[]) hosts.toArray(new DocCfgHostObject[hosts.size()]);
  }

  /** @return the host with the nickname, null if none has it */
  public DocCfgHostObject getHost(String aNickname) {
    DocCfgHostObject[] hosts = getHostList();
    for (int i = 0; (hosts != null) && (i < hosts.length); i++) {
      if (hosts[i].getNickname() != null && hosts[i].getNickname().equals(aNickname)) {
        return hosts[i];
      }
    }
    return null;
  }

  /** @return the network configuration as an XML document */
  public String getXML() {
    return DocBasics.XML_IDENTIFICATION_ISO8859_1_TAG + mRoot.getXML(true, true);
  }
}
