/*
 * Looks up IMSAPIState's error texts by key. The first constructor call loads
 * IMSAPIStateResourceBundle for the default locale into a static field that every instance then
 * shares, and the two-argument getString fills the text's numbered placeholders from an argument
 * array.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Resource loader for strings
 * used in IMSAPIState.
 *
 */
public class IMSAPIStateResource implements Serializable {
    
    private static String copyrights =
                            "Licensed Material - Property of Acme Systems Acme Systems IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Acme Systems 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems. ";
    
    static final String E1 = "0001E";
    static final String E2 = "0002E";
    
    /**
     * Static and loaded once, so the default locale at the first construction decides the texts
     * for all later instances.
     */
    private static ResourceBundle _res = null;
    public IMSAPIStateResource() 
    {
        if (this._res == null)
            this._res = ResourceBundle.getBundle("com.ibm.connector.imstoc.IMSAPIStateResourceBundle", Locale.getDefault());
    }
    public final String getString(String key) throws MissingResourceException
    {
        return this._res.getString(key);
    }
    public final String getString(String key, Object[] arg) 
        throws MissingResourceException
    {
        // For E2 with {"m", Integer 7} this yields "m error: Invalid State [7]."; an unknown key
        // throws MissingResourceException before any formatting.
        String basemsgfmt = this._res.getString(key);
        MessageFormat msgfmt = new MessageFormat(basemsgfmt);
        return msgfmt.format(arg);
    }
}
