package com.ibm.connector.cics;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the connector's messages from CICSConnectorResourceBundle, where message n has the key
 * "msg" + n.
 */
public class CICSResourceBundleAccess {

    private static final String BUNDLE_NAME = "com.ibm.connector.cics.CICSConnectorResourceBundle";

    /**
     * Returns message number n for the locale, or for the default locale when it is null. With
     * arguments, the text is formatted by MessageFormat, which fills {0}, {1} and so on; without,
     * it is returned as it stands. A number the bundle lacks gives message 0 followed by the key.
     */
    public static String getMessage(Locale locale, int n, Object... arguments) {
        if (locale == null)
            locale = Locale.getDefault();
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
        try {
            String text = bundle.getString("msg" + n);
            return arguments.length == 0 ? text : new MessageFormat(text, locale).format(arguments);
        } catch (MissingResourceException e) {
            return bundle.getString("msg0") + "msg" + n;
        }
    }
}
