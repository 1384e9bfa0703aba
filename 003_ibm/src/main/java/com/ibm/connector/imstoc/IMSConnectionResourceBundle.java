/*
 * Supplies the message texts that IMSConnectionResource loads by this base name for the default
 * locale and formats with MessageFormat. The _en and _en_US subclasses inherit this table
 * unchanged.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * resource bundle contents for the IMS-TOC Common Interface. This class lists resource strings for
 * IMSConnection
 *
 * @see IMSConnection
 */
public class IMSConnectionResourceBundle
    extends ListResourceBundle implements Serializable
{
  private static String copyrights = "Licensed Material - Property of Example Corp. IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

  /**
   * Pairs each IMSConnectionResource key with a pattern, so keys must stay unique. {0} and {1} are
   * filled from the argument array; for example, E2 with {"conn"} formats to "conn error:
   * Connection is not connected."
   */
  static private Object[][] contents =
  {
    // Error message
    {
      IMSConnectionResource.E1,
      "{0} error: Attempts to execute on a dirty Connection."
    },
    {
      IMSConnectionResource.E2,
      "{0} error: Connection is not connected."
    },
    {
      IMSConnectionResource.E3,
      "{0} error: Two phase commit is not supported."
    },
    {
      IMSConnectionResource.E4,
      "{0} error: Commit is attempted on a dirty Connection."
    },
    {
      IMSConnectionResource.E5,
      "{0} error: Invalid Interaction mode [{1}]."
    },
    {
      IMSConnectionResource.E6,
      "{0} error: Resource is registered with the Coordinator."
    },
    {
      IMSConnectionResource.E7,
      "{0} error: Transaction will rollback and close the dirty Connection. "
      + "Exception occurs during Commit [{1}]."
    },
    {
      IMSConnectionResource.E8,
      "{0} error: Invalid Input Type. Currently support only Type of [{1}]."
    },
    {
      IMSConnectionResource.E9,
      "{0} error: Invalid Output Type. Currently support only Type of [{1}]."
    },
    {
      IMSConnectionResource.E10,
      "{0} error: Exception occurs when attempting to close the dirty Connection [{1}]."
    },
    {
      IMSConnectionResource.E11,
      "{0} error: Attempts to disconnect on a Coordinated Connection."
    }
  };

 /**
  * This method retrieves contents of resource bundle
  *
  * @return contents of resource bundle
  */
  protected Object[][] getContents ()
  {
    // Hands back the shared static array itself, so callers must not modify it.
    return( contents );
  }
}
