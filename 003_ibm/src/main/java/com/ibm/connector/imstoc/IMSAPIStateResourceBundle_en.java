/*
 * Supplies the same two texts for English locales, since it inherits the contents unchanged;
 * ResourceBundle.getBundle picks it for a default locale such as en_GB.
 */
package com.ibm.connector.imstoc;

/**
 * English message texts used by IMSAPIState.
 *
 */
public class IMSAPIStateResourceBundle_en extends IMSAPIStateResourceBundle {
    private static String copyrights =
                            "Licensed Material - Property of Acme Systems Acme Systems IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Acme Systems 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems. ";
}
