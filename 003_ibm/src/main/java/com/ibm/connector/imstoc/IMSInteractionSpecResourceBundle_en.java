/*
 * English-locale subclass of IMSInteractionSpecResourceBundle that declares no entries of its own,
 * so every lookup made through it is answered by what it inherits from that parent class.
 */
package com.ibm.connector.imstoc;

public class IMSInteractionSpecResourceBundle_en extends IMSInteractionSpecResourceBundle {

    private static String copyrights=
        "Licensed Material - Property of Acme "
        + "Acme IMS TCP/IP OTMA Connection Connector for Java, "
        + "Version 1, Release 1. "
        + "(C) Copyright Acme Corp. 1998.  "
        + "All Rights Reserved. "
        + "US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Acme Corp. ";

}
