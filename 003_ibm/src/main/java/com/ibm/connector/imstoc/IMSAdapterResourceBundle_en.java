/*
 * English locale variant of IMSAdapterResourceBundle; it declares no entries or overrides of its
 * own, so its content comes entirely from the parent class.
 */
package com.ibm.connector.imstoc;

public class IMSAdapterResourceBundle_en
    extends IMSAdapterResourceBundle
{
  private static String copyrights = "Licensed Material - Property of Example Corp. IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

  /**
   * Nothing to set up, since all state is inherited.
   */
  public IMSAdapterResourceBundle_en()
  {
  }

} // end of class
