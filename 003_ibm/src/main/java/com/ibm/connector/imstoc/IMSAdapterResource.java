/*
 * Resolves the IMS adapter's error keys to text. E1 through E19 name the keys "0001E" to "0019E"
 * in IMSAdapterResourceBundle, which the first constructor call loads for the default locale into
 * a static field. getString returns a raw text or, given arguments, fills its numbered
 * placeholders with MessageFormat.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Resource loader for the IMS adapter
 * message strings.
 *
 */
public class IMSAdapterResource implements Serializable {
    
    private static String copyrights =
                            "Licensed Material - Property of Acme Systems Acme Systems IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Acme Systems 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems. ";
    
    /**
     * These key strings repeat those in IMSAPIStateResource but are looked up in a different
     * bundle, so they do not clash.
     */
    static final String E1 = "0001E";
    static final String E2 = "0002E";
    static final String E3 = "0003E";
    static final String E4 = "0004E";
    static final String E5 = "0005E";
    static final String E6 = "0006E";
    static final String E7 = "0007E";
    static final String E8 = "0008E";
    static final String E9 = "0009E";
    static final String E10 = "0010E";
    static final String E11 = "0011E";
    static final String E12 = "0012E";
    static final String E13 = "0013E";
    static final String E14 = "0014E";
    static final String E15 = "0015E";
    static final String E16 = "0016E";
    static final String E17 = "0017E";
    static final String E18 = "0018E";
    static final String E19 = "0019E";
 
    /**
     * Shared by all instances and never reloaded, so the locale current at the first construction
     * decides the texts.
     */
    private static ResourceBundle _res = null;
    public IMSAdapterResource()
    {
        if (this._res == null)
            this._res = ResourceBundle.getBundle("com.ibm.connector.imstoc.IMSAdapterResourceBundle", Locale.getDefault());
    }
    public final String getString(String key) throws MissingResourceException
    {
        return this._res.getString(key);
    }
    public final String getString(String key, Object[] arg)
        throws MissingResourceException
    {
        // A key absent from the bundle throws MissingResourceException here, before any
        // formatting.
        String basemsgfmt = this._res.getString(key);
        MessageFormat msgfmt = new MessageFormat(basemsgfmt);
        return msgfmt.format(arg);
    }
}
