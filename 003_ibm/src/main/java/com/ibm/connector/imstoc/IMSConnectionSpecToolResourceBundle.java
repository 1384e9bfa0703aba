/*
 * Supplies the default English labels and descriptions for seven connection settings (hostname,
 * maximum and minimum connections, connection timeout, port number, reap time and unused timeout)
 * as a ListResourceBundle. A tool passes one of the public key constants to
 * ResourceBundle.getString, and the key resolves through the table that getContents returns. Each
 * setting has four keys: its short label, a longer description, and descriptions of its getter and
 * setter, which gives 28 rows in all.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * It has no instance fields of its own, so every text comes from the static table shared by all
 * instances.
 */
public class IMSConnectionSpecToolResourceBundle extends ListResourceBundle implements Serializable
{
  private static String copyrights =
          "Licensed Material - Property of IBM "
                  + "IBM IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. "
                  + "(C) Copyright IBM Corp. 1998.  All Rights Reserved. "
                  + "US Government Users Restricted Rights - Use, duplication "
                  + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";

        /**
         * Each constant's value is its own name, so a lookup by the constant and a lookup by the
         * same literal string find the same row. The names follow one pattern per setting: NAME,
         * NAME_DESC, GET_NAME_DESC and SET_NAME_DESC.
         */
        public final static String HOSTNAME = "HOSTNAME";
        public final static String HOSTNAME_DESC = "HOSTNAME_DESC";
        public final static String GET_HOSTNAME_DESC = "GET_HOSTNAME_DESC";
        public final static String SET_HOSTNAME_DESC = "SET_HOSTNAME_DESC";
        public final static String MAX_CONNECTIONS = "MAX_CONNECTIONS";
        public final static String MAX_CONNECTIONS_DESC = "MAX_CONNECTIONS_DESC";
        public final static String GET_MAX_CONNECTIONS_DESC = "GET_MAX_CONNECTIONS_DESC";
        public final static String SET_MAX_CONNECTIONS_DESC = "SET_MAX_CONNECTIONS_DESC";
        public final static String MIN_CONNECTIONS = "MIN_CONNECTIONS";
        public final static String MIN_CONNECTIONS_DESC = "MIN_CONNECTIONS_DESC";
        public final static String GET_MIN_CONNECTIONS_DESC = "GET_MIN_CONNECTIONS_DESC";
        public final static String SET_MIN_CONNECTIONS_DESC = "SET_MIN_CONNECTIONS_DESC";
        public final static String CONNECTION_TIMEOUT = "CONNECTION_TIMEOUT";
        public final static String CONNECTION_TIMEOUT_DESC = "CONNECTION_TIMEOUT_DESC";
        public final static String GET_CONNECTION_TIMEOUT_DESC = "GET_CONNECTION_TIMEOUT_DESC";
        public final static String SET_CONNECTION_TIMEOUT_DESC = "SET_CONNECTION_TIMEOUT_DESC";
        public final static String PORT_NUMBER = "PORT_NUMBER";
        public final static String PORT_NUMBER_DESC = "PORT_NUMBER_DESC";
        public final static String GET_PORT_NUMBER_DESC = "GET_PORT_NUMBER_DESC";
        public final static String SET_PORT_NUMBER_DESC = "SET_PORT_NUMBER_DESC";
        public final static String REAP_TIME = "REAP_TIME";
        public final static String REAP_TIME_DESC = "REAP_TIME_DESC";
        public final static String GET_REAP_TIME_DESC = "GET_REAP_TIME_DESC";
        public final static String SET_REAP_TIME_DESC = "SET_REAP_TIME_DESC";
        public final static String UNUSED_TIMEOUT = "UNUSED_TIMEOUT";
        public final static String UNUSED_TIMEOUT_DESC = "UNUSED_TIMEOUT_DESC";
        public final static String GET_UNUSED_TIMEOUT_DESC = "GET_UNUSED_TIMEOUT_DESC";
        public final static String SET_UNUSED_TIMEOUT_DESC = "SET_UNUSED_TIMEOUT_DESC";

   /**
    * Rows are {key, text} pairs. ListResourceBundle reads them into its own map on the first
    * lookup, so each key must appear only once. A key missing here makes getString throw
    * MissingResourceException unless a parent bundle supplies it. Rows are grouped per setting in
    * label, description, getter, setter order only for readability; lookups do not depend on row
    * order.
    */
   private static Object[][] contents =   {
      { HOSTNAME, "Hostname" },
      { HOSTNAME_DESC, "The TCP/IP hostname of the machine running IMS TCP/IP OTMA Connection" },
      { GET_HOSTNAME_DESC, "Return the host name." },
      { SET_HOSTNAME_DESC, "Set the IMS host name." },
      { MAX_CONNECTIONS, "Maximum connections" },
      { MAX_CONNECTIONS_DESC, "Maximum number of connections" },
      { GET_MAX_CONNECTIONS_DESC, "Return the maximum number of connections." },
      { SET_MAX_CONNECTIONS_DESC, "Set the maximum number of connections supported." },
      { MIN_CONNECTIONS, "Minimum connections" },
      { MIN_CONNECTIONS_DESC, "Minimum number of connections" },
      { GET_MIN_CONNECTIONS_DESC, "Return the minimum number of connections." },
      { SET_MIN_CONNECTIONS_DESC, "Set the minimum number of connections." },
      { CONNECTION_TIMEOUT, "Connection timeout" },
      { CONNECTION_TIMEOUT_DESC, "Connection timeout" },
      { GET_CONNECTION_TIMEOUT_DESC, "Return the connection timeout." },
      { SET_CONNECTION_TIMEOUT_DESC, "Set the connection timeout." },
      { PORT_NUMBER, "Port number" },
      { PORT_NUMBER_DESC, "Port number of IMS TCP/IP OTMA Connection" },
      { GET_PORT_NUMBER_DESC, "Return the port number." },
      { SET_PORT_NUMBER_DESC, "Set the port number of the host." },
      { REAP_TIME, "Reap time" },
      { REAP_TIME_DESC, "Reap time" },
      { GET_REAP_TIME_DESC, "Return the reap time." },
      { SET_REAP_TIME_DESC, "Set the reap time." },
      { UNUSED_TIMEOUT, "Unused timeout" },
      { UNUSED_TIMEOUT_DESC, "Unused timeout" },
      { GET_UNUSED_TIMEOUT_DESC, "Return unused timeout" },
      { SET_UNUSED_TIMEOUT_DESC, "Set unused timeout" }
   };

    /**
     * Returns the static array itself rather than a copy, so every instance, and every locale
     * lookup that falls back to this class, reads the same rows.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
