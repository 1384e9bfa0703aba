package com.ibm.imstoc;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * This class provides the default error messages for the resource bundle
 * specific to the class <code>IMSConverter</code>.
 *
 * <p>
 * Access this resource bundle through the resource key to add individual
 * messages to the logs.
 * 
 */
public class IMSConverterResourceBundle extends ListResourceBundle implements Serializable {

    private static String copyrights = "Licensed Material - Property of Example Corp. Example Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. ";

    /**
     * A table of Objects with a key that is the value used to access 
     * resource strings (that is, the resource ID like E1 in 
     * <code>IMSConverterResource</code>) and a value that can be any object. 
     * The objects returned are strings with replacement parameters.
     */
    private static Object [][] contents = {
        {IMSConverterResource.E1, "{0}.  The input byte array is not pure DBCS.  There is an odd number of bytes."},
        // end contents
    };
    
    /**
     * Returns the table of contents.
     */
    protected Object[][] getContents() {
        // ListResourceBundle builds its key table from these {key, message} rows. The {0} in E1 is
        // filled by IMSConverterResource.getString(key, arg).
        return contents;
    } // getContents
} // IMSConverterResourceBundle
