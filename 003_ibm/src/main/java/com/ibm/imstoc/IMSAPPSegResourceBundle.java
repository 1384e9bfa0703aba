package com.ibm.imstoc;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * This class provides the default error messages for the resource bundle
 * specific to the class <code>IMSAPPSeg</code>.
 *
 * <p>
 * Access this resource bundle through the resource key to add individual
 * messages to the logs.
 * 
 */
public class IMSAPPSegResourceBundle extends ListResourceBundle implements Serializable {

    private static String copyrights = "Licensed Material - Property of Example Corp. Example Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. ";

    /**
     * A table of Objects with a key that is the value used to access 
     * resource strings (that is, the resource ID like E1 in 
     * <code>IMSAPPSegResource</code>) and a value that can be any object. 
     * The objects returned are strings with replacement parameters.
     */
    private static Object [][] contents = {
        {IMSAPPSegResource.E1, "{0}.  The LL value of the input message is incorrect."},
        // end contents
    };
    
    /**
     * Returns the table of contents.
     */
    protected Object[][] getContents() {
        // ListResourceBundle builds its key table from these {key, message} rows. Key E1 carries a
        // {0} that IMSAPPSegResource.getString(key, arg) fills.
        return contents;
    } // getContents
} // IMSAPPSegResourceBundle
