package com.ibm.doc.util;

import com.ibm.doc.asf.DocASFObject;
import com.ibm.doc.asf.DocASFObjectList;
import com.ibm.doc.asf.DocASFReference;
import com.ibm.doc.asf.DocASFUserProp;

import java.io.Serializable;

/**
 * The state of a session that DocASFSession.createServerReplyObject hands to the client: the
 * object list, the selection tree and reference of the active object, its HTML (for a one-time
 * object) and the user properties.
 */
public class DocServerReplyObject implements Serializable {
  private String mKey;
  private String mSessionId;
  private int mSignonMode;
  private DocASFObjectList mObjectList;
  private DocASFObject mSelectionTree;
  private DocASFReference mRootReference;
  private String mHTMLData;
  private DocASFUserProp mUserProperties;

  /**
   * @param aKey key of the request the reply answers
   */
  public DocServerReplyObject(String aKey) {
    this.mKey = aKey;
  }

  public void setSessionId(String aSessionId) {
    this.mSessionId = aSessionId;
  }

  public void setSignonMode(int aSignonMode) {
    this.mSignonMode = aSignonMode;
  }

  public void setASFObjectList(DocASFObjectList aObjectList) {
    this.mObjectList = aObjectList;
  }

  public void setASFSelectionTree(DocASFObject aSelectionTree) {
    this.mSelectionTree = aSelectionTree;
  }

  public void setRootReferenceObject(DocASFReference aReference) {
    this.mRootReference = aReference;
  }

  public void setHTMLData(String aHTMLData) {
    this.mHTMLData = aHTMLData;
  }

  public void setASFUserProperties(DocASFUserProp aUserProperties) {
    this.mUserProperties = aUserProperties;
  }
}
