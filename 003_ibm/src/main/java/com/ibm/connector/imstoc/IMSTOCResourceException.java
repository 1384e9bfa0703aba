/*
 * Resource exception that carries a message code, an integer return code and a reason string
 * besides its message text. The constructor sets all three once, and the getters read them back.
 */
package com.ibm.connector.imstoc;

import com.ibm.connector.internal.ResourceException;

public class IMSTOCResourceException extends ResourceException{

    private static String copyrights=
        "Licensed Material - Property of Acme "
        + "Acme IMS TCP/IP OTMA Connection Connector for Java, "
        + "Version 1, Release 1. "
        + "(C) Copyright Acme Corp. 1998.  "
        + "All Rights Reserved. "
        + "US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Acme Corp. ";

    String _messageCode;
    /**
     * The constructor replaces these initial values with its arguments every time, even when
     * reasonCode is null.
     */
    int    _returnCode = 0;
    String _reasonCode = "";

    public final static String HWSJ001 = "HWSJ001";
    public final static String HWSJ002 = "HWSJ002";


    public IMSTOCResourceException(String errMsg, String messageCode,
                                   int returnCode, String reasonCode)
    {
        // Only errMsg is passed up to ResourceException; the three codes stay in this class's own
        // fields.
        super(errMsg);

        _messageCode = messageCode;
        _returnCode  = returnCode;
        _reasonCode  = reasonCode;
    }

    public String getMessageCode()
    {
        return(_messageCode);
    }

    public String getReasonCode()
    {
        return(_reasonCode);
    }

    public int    getReturnCode()
    {
        return(_returnCode);
    }

}
