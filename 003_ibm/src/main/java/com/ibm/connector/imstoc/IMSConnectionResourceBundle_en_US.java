/*
 * US English locale variant of IMSConnectionResourceBundle; it inherits the base message table
 * unchanged.
 */
package com.ibm.connector.imstoc;

public class IMSConnectionResourceBundle_en_US
    extends IMSConnectionResourceBundle
{
  private static String copyrights = "Licensed Material - Property of Example Corp. IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";
}
