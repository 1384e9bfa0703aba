/*
 * Supplies English display labels and descriptions for the datastore name, LTERM name, map name,
 * mode and sync level properties, keyed by the string constants declared here. ListResourceBundle
 * calls getContents to get the key/value pairs. Callers fetch a plain label with the inherited
 * getString(key). For a description that holds a {0} placeholder, they use getString(key, args) to
 * insert a value such as the maximum length.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class IMSInteractionSpecToolResourceBundle extends ListResourceBundle implements Serializable
{

    private static String copyrights=
        "Licensed Material - Property of Acme "
        + "Acme IMS TCP/IP OTMA Connection Connector for Java, "
        + "Version 1, Release 1. "
        + "(C) Copyright Acme Corp. 1998.  "
        + "All Rights Reserved. "
        + "US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Acme Corp. ";

    /**
     * Each key's value equals its constant's name. Each property has four keys: a label, a
     * description, and get and set descriptions.
     */
    static final String DATASTORE_NAME                = "DATASTORE_NAME";
    static final String DATASTORE_NAME_DESC           = "DATASTORE_NAME_DESC";
    static final String GET_DATASTORE_NAME_DESC       = "GET_DATASTORE_NAME_DESC";
    static final String SET_DATASTORE_NAME_DESC       = "SET_DATASTORE_NAME_DESC";

    static final String LTERM_NAME                    = "LTERM_NAME";
    static final String LTERM_NAME_DESC               = "LTERM_NAME_DESC";
    static final String GET_LTERM_NAME_DESC           = "GET_LTERM_NAME_DESC";
    static final String SET_LTERM_NAME_DESC           = "SET_LTERM_NAME_DESC";

    static final String MAP_NAME                      = "MAP_NAME";
    static final String MAP_NAME_DESC                 = "MAP_NAME_DESC";
    static final String GET_MAP_NAME_DESC             = "GET_MAP_NAME_DESC";
    static final String SET_MAP_NAME_DESC             = "SET_MAP_NAME_DESC";

    static final String MODE                          = "MODE";
    static final String MODE_DESC                     = "MODE_DESC";
    static final String GET_MODE_DESC                 = "GET_MODE_DESC";
    static final String SET_MODE_DESC                 = "SET_MODE_DESC";

    static final String SYNC_LEVEL                     = "SYNC_LEVEL";
    static final String SYNC_LEVEL_DESC                = "SYNC_LEVEL_DESC";
    static final String GET_SYNC_LEVEL_DESC            = "GET_SYNC_LEVEL_DESC";
    static final String SET_SYNC_LEVEL_DESC            = "SET_SYNC_LEVEL_DESC";

    /**
     * Only the three name descriptions contain {0}; for example, getString(DATASTORE_NAME_DESC,
     * new Object[]{new Integer(8)}) yields "The name of the target IMS datastore (maximum 8
     * characters)". Entries without a placeholder come back unchanged when formatted.
     */
    private static Object[][] contents = {

        { DATASTORE_NAME,          "Datastore Name" },
        { DATASTORE_NAME_DESC,     "The name of the target IMS datastore "
                                   + "(maximum {0} characters)" },
        { GET_DATASTORE_NAME_DESC, "Return the target IMS datastore name" },
        { SET_DATASTORE_NAME_DESC, "Set the target IMS datastore name" },

        { LTERM_NAME,              "LTERM Name" },
        { LTERM_NAME_DESC,         "The LTERM override name (maximum {0} characters)" },
        { GET_LTERM_NAME_DESC,     "Return the LTERM name" },
        { SET_LTERM_NAME_DESC,     "Set the LTERM name" },

        { MAP_NAME,                "Map Name" },
        { MAP_NAME_DESC,           "The MFS MID/MOD name "
                                   + "(maximum {0} characters)" },
        { GET_MAP_NAME_DESC,       "Return the Map Name (MFS MID/MOD) name" },
        { SET_MAP_NAME_DESC,       "Set the Map Name (MFS MID/MOD) name" },


        { MODE,                    "Mode" },
        { MODE_DESC,               "The mode of interaction with IMS datastore" },
        { GET_MODE_DESC,           "Return the interaction mode" },
        { SET_MODE_DESC,           "Set the interaction mode" },


        { SYNC_LEVEL,              "Sync Level" },
        { SYNC_LEVEL_DESC,         "Synchronization level of the IMS transaction" },
        { GET_SYNC_LEVEL_DESC,     "Return the Sync Level of the IMS transaction" },
        { SET_SYNC_LEVEL_DESC,     "Set the Sync Level of the IMS transaction" }
    };


    /**
     * Returns the static array itself; ListResourceBundle reads these pairs to build its lookup
     * table.
     */
    protected Object[][] getContents() {

        return(contents);
    }

    // Looks up the message and inserts the given arguments into it.
    final public String getString(String key, Object[] arg) {

        // A key not in contents makes the inherited getString throw MissingResourceException
        // before any formatting happens. If arg has fewer elements than a message's highest
        // placeholder index, those placeholders stay in the output as literal {n} text.
        String basemsgfmt = getString(key);
        MessageFormat msgfmt = new MessageFormat(basemsgfmt);

        return(msgfmt.format(arg));
    }

}
