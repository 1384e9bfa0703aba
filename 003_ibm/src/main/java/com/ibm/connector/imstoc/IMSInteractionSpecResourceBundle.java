/*
 * Holds the default English texts for the five interaction-spec validation errors, keyed by the E1
 * to E5 constants so that IMSInteractionSpecResource can find and format them.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.util.ListResourceBundle;

public class IMSInteractionSpecResourceBundle extends ListResourceBundle implements Serializable
{
  private static String copyrights =
          "Licensed Material - Property of IBM "
                  + "IBM IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. "
                  + "(C) Copyright IBM Corp. 1998.  All Rights Reserved. "
                  + "US Government Users Restricted Rights - Use, duplication "
                  + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";

   /**
    * MessageFormat fills the placeholders in order from the argument array. E1 to E3 take the
    * method tag, the value, its actual length and the limit; E4 and E5 take the tag and the value.
    * A single quote in any text would be read as a MessageFormat escape.
    */
   private static Object[][] contents =   {
      { IMSInteractionSpecResource.E1, "{0} error: The Datastore name [{1}] exceeds maximum length. Length is [{2}], maximum length is [{3}]." },
      { IMSInteractionSpecResource.E2, "{0} error: LTERM [{1}] exceeds maximum length. Length is [{2}], maximum length is [{3}]." },
      { IMSInteractionSpecResource.E3, "{0} error: Map name [{1}] exceeds maximum length. Length is [{2}], maximum length is [{3}]." },
      { IMSInteractionSpecResource.E4, "{0} error: Mode value [{1}] is invalid." },
      { IMSInteractionSpecResource.E5, "{0} error: Sync Level value [{1}] is invalid." }
   };

    /**
     * Returns the shared static table, not a copy.
     */
    protected Object[][] getContents() {
        return contents;
    }
}
