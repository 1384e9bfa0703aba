package com.ibm.imstoc;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class loads the locale specific resource bundle for error messages.
 * The locale of the ResourceBundle is the default locale of the JVM. 
 *
 * Refer to <code>IMSConverterResourceBundle</code>
 * for the messages used by <code>IMSConverter</code>.
 * 
 *
 * @see IMSConverterResourceBundle
 *
 */
 
public class IMSConverterResource implements Serializable {

    private static String copyrights = "Licensed Material - Property of Example Corp. Example Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. ";

    // static constants to specify the resource bundle key to be used for
    // different error messages in the class.
    static final String E1 = "0001E";

    private static ResourceBundle _resBundle = null;

    /**
     * _resBundle is static and separate from IMSAPPSegResource's. The same key 0001E therefore
     * yields this class's own message.
     */
    public IMSConverterResource() {
        if (_resBundle == null) {
            // The bundle is chosen by default locale (_en_US, _en, then base), and getBundle
            // throws MissingResourceException if none is found.
            _resBundle = ResourceBundle.getBundle("com.ibm.imstoc.IMSConverterResourceBundle",
                                                  Locale.getDefault());
        } // if
    } // IMSConverterResource()

    /**
     * Retrieve the String equivalent of the resource key identifying 
     * the error messages.
     */
    public final String getString(String key) throws MissingResourceException { 
        // An unknown key throws MissingResourceException.
        return _resBundle.getString(key);
    } // getString()

    /**
     * Return the String equivalent of the resource key.The error messages 
     * identified by the resource keys have variable parts in them.
     * Retrieve the String representation of a specific message identified
     * by the resource key  passed as the argument. Replace the variable part 
     * in the String with the values passed in the  <code>Object[]</code>.
     */
    
    public final String getString(String key, Object[] arg) throws MissingResourceException { 
        String baseMsgFmt = _resBundle.getString(key);
        // MessageFormat puts arg[0] in place of {0}. Single quotes in the pattern act as quoting
        // characters.
        MessageFormat MsgFmt = new MessageFormat(baseMsgFmt);
        return MsgFmt.format(arg);
    } // getString()
} // IMSConverterResource
