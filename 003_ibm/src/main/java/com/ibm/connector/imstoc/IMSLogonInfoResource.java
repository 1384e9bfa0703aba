/*
 * Wraps the lookup of IMSLogonInfoResourceBundle so callers can fetch the E1–E3 error texts,
 * either as stored or with arguments merged in through MessageFormat. The first constructor call
 * loads the bundle for the default locale and keeps it in a static field that all instances share.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class IMSLogonInfoResource implements Serializable {

    private static String copyrights=
        "Licensed Material - Property of Acme "
        + "Acme IMS TCP/IP OTMA Connection Connector for Java, "
        + "Version 1, Release 1. "
        + "(C) Copyright Acme Corp. 1998.  "
        + "All Rights Reserved. "
        + "US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Acme Corp. ";

   // resource keys
    final static String E1 = "0001E";
    final static String E2 = "0002E";
    final static String E3 = "0003E";

    private static ResourceBundle _res = null;

    public IMSLogonInfoResource() {

        // Only the first instance loads the bundle; later instances reuse it, even if the default
        // locale has changed since then.
        if(null == _res) {
            _res = ResourceBundle.getBundle("com.ibm.connector.imstoc.IMSLogonInfoResourceBundle", Locale.getDefault());
        }
    }


    public final String getString(String key) throws MissingResourceException {

        return(_res.getString(key));
    }


    // Looks up the message and inserts the given arguments into it.
    final public String getString(String key, Object[] arg) throws MissingResourceException {

        // For E1 with arguments {name, 9, 8}, this returns "name error: Group name exceeds maximum
        // length. Length is [9], maximum length is [8]."
        String basemsgfmt = _res.getString(key);
        MessageFormat msgfmt = new MessageFormat(basemsgfmt);

        return(msgfmt.format(arg));
    }
}
