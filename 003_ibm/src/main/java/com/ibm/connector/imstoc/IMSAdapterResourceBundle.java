/*
 * Lists the adapter's message texts as key and pattern pairs that IMSAdapterResource loads through
 * ResourceBundle. Each pattern starts with placeholder {0} followed by " error", and the rest
 * takes up to three more arguments.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Message texts for the IMS adapter.
 *
 */
public class IMSAdapterResourceBundle extends ListResourceBundle implements Serializable {
    
    private static String copyrights = 
                            "Licensed Material - Property of Acme Systems Acme Systems IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Acme Systems 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems. ";
    /**
     * Lookups go by key, so order here does not matter. Texts 0002E and 0005E use only {0}, 0003E
     * uses four arguments, and the length texts take value, length and limit: {"m", "ABCDEFGHI",
     * 9, 8} for 0007E gives "m error: DataStoreName [ABCDEFGHI] exceeds maximum length. Length is
     * [9], maximum length is [8]."
     */
    private static Object [][] contents = 
    {
        {"0001E", "{0} error. [{1}]"},
        {"0002E", "{0} error: Socket is already connected."},
        {"0003E", "{0} error: Protocol violation. Connector is not in {1}[{2}]. Current State is [{3}]."},
        {"0004E", "{0} error: Fails to connect to HostName [{1}], PortNumber [{2}]. [{3}]"},
        {"0005E", "{0} error: Socket is not connected."},
        {"0006E", "{0} error: Close socket error [{1}]"},
        {"0007E", "{0} error: DataStoreName [{1}] exceeds maximum length. Length is [{2}], maximum length is [{3}]."},
        {"0008E", "{0} error: GroupName [{1}] exceeds maximum length. Length is [{2}], maximum length is [{3}]."},
        {"0009E", "{0} error: Lterm [{1}] exceeds maximum length. Length is [{2}], maximum length is [{3}]."},
        {"0010E", "{0} error: MapName [{1}] exceeds maximum length. Length is [{2}], maximum length is [{3}]."},
        {"0011E", "{0} error: Invalid Mode value [{1}]."},
        {"0012E", "{0} error: Password [{1}] exceeds maximum length. Length is [{2}], maximum length is [{3}]"},
        {"0013E", "{0} error: Invalid SyncLevel value [{1}]."},
        {"0014E", "{0} error: UserID [{1}] exceeds maximum length. Length is [{2}], maximum length is [{3}]"},
        {"0015E", "{0} error: UserName [{1}] exceeds maximum length. Length is [{2}], maximum length is [{3}]"},
        {"0016E", "{0} error: Fails to write to socket. [{1}]"},
        {"0017E", "{0} error: ITOC returns error: MESSAGECODE=[{1}], RETCODE=[{2}], REASONCODE=[{3}]"},
        {"0018E", "{0} error: IMS returns error: MESSAGECODE=[{1}], RETCODE=[{2}]. IMS OTMA NACK ERROR: please see IMS OTMA Guide."},
        {"0019E", "{0} error: Invalid Commit Mode [{1}]."},
    };
    
    /**
     * ListResourceBundle calls this to build its key table; an apostrophe added to any text must
     * be doubled, since MessageFormat reads a single one as a quote.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
