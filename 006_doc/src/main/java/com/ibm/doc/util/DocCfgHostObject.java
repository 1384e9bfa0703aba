package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

import java.util.List;

/**
 * One Host of the network configuration: its nickname and its Connection entries.
 */
public class DocCfgHostObject extends DocXMLObject {
  public static final String XML_NICKNAME_TAG = "Nickname";

  public DocCfgHostObject(String aTag, DocXMLObject aParent) {
    super(aTag, aParent);
  }

  /** @return the host's nickname, null if not configured */
  public String getNickname() {
    return getElementFromChild(this, XML_NICKNAME_TAG);
  }

  /**
   * The Connection entries of the host, as they stand when the list is made.
   */
  public class ConnectionList {
    private List mConnections;

    public ConnectionList() {
      mConnections = buildObjectList(DocBasics.XML_CFG_CONNECTION_TAG);
    }

    public int getConnectionNbr() {
      return (mConnections == null) ? 0 : mConnections.size();
    }

    public DocXMLObject getConnection(int aIndex) {
      return (DocXMLObject) mConnections.get(aIndex);
    }
  }
}
