/*
 * Holds the two message texts, keyed "0001E" and "0002E" to match E1 and E2, that
 * IMSAPIStateResource reads through ResourceBundle and formats with MessageFormat.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Message texts used by IMSAPIState.
 *
 */
public class IMSAPIStateResourceBundle extends ListResourceBundle implements Serializable {
    
    private static String copyrights = 
                            "Licensed Material - Property of Acme Systems Acme Systems IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Acme Systems 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems. ";
    /**
     * Placeholders {0} to {2} are filled by position; an apostrophe added to a text must be
     * doubled, or MessageFormat treats it as a quote.
     */
    private static Object [][] contents = 
    {
        {"0001E", "{0} error: Protocol violation. Interaction Mode [{1}] is not allowed to execute in the current State [{2}]."},
        {"0002E", "{0} error: Invalid State [{1}]."},
    };
    
    protected Object[][] getContents()
    {
        return contents;
    }
}
