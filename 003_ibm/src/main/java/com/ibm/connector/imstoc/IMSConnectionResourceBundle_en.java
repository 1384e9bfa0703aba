package com.ibm.connector.imstoc;

/**
 * resource bundle contents for the IMS-TOC Common Interface.  This class lists resource strings for
 *  IMSConnection
 */
public class IMSConnectionResourceBundle_en extends IMSConnectionResourceBundle
{

   /**
    * This string is the only member. With no getContents override, English lookups return the
    * messages of IMSConnectionResourceBundle.
    */
   private static String copyrights = "Licensed Material - Property of Example Corp. IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";
}
