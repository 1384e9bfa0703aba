package com.ibm.connector.cics;

/**
 * <p>Contains information about the COMMAREA for a
 * transaction.<p>
 */
public class CICSCommareaInfo {


    /**
     * Static class version identifier.
     */
    public static final String CLASS_VERSION =
        "@(#) java/connector/cics/CICSCommareaInfo.java, client_java, c"
        + "401, c401-20011106 1.2 00/12/08 14:48:30";

    /**
     * Copyright notice.
     */
    private static final String copyright_notice =
        "Licensed Materials - Property of IBM (c) Copyright IBM"
        + " Corp. 1998   All Rights Reserved. US Government Users"
        + " Restricted Rights - Use, duplication or disclosure"
        + " restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * The trace header used when logging trace information.
     */
    private static final String TRACE_HEADER = "CICSCommareaInfo";

    /**
     * The COMMAREA will be stored in a byte array.
     */
    protected byte [] abytCommarea = null;

    //===============================================
    //// Information to
    //// differentiate the COMMAREA
    ////////////////////////////////////////////////

    /**
     * Whether the COMMAREA is converted to the network size.
     */
    protected boolean bToNetworkSize    = false;

    /**
     * Whether the COMMAREA is converted from the network size.
     */
    protected boolean bFromNetworkSize  = false;

    /**
     * Input length of the object.
     */
    protected int     iObjectInputLength  = 0;

    /**
     * Result length of the object.
     */
    protected int     iObjectResultLength = 0;
}
