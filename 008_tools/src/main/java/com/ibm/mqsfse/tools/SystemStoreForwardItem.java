/*
 * Holds a message type name paired with a store flag, both plain strings starting null, through
 * get and set methods that store values unchecked.
 */
package com.ibm.mqsfse.tools;

public class SystemStoreForwardItem
{
  private String messageTypeName = null;
  private String storeFlag = null;

  public String getMessageTypeName()
  {
    return messageTypeName;
  }

  public String getStoreFlag()
  {
    return storeFlag;
  }
  
  public void setMessageTypeName(String newMessageTypeName)
  {
    this.messageTypeName = newMessageTypeName;
  }

  public void setStoreFlag(String newStoreFlag)
  {
    this.storeFlag = newStoreFlag;
  }
}
