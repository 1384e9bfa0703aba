/*
 * Formats localized error messages for the interaction spec. The constructor loads
 * IMSInteractionSpecResourceBundle for the default locale into a static field once. getString then
 * looks up a key and, in the two-argument form, fills the key's {n} placeholders with
 * MessageFormat.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class IMSInteractionSpecResource implements Serializable
{
  private static String copyrights =
          "Licensed Material - Property of IBM "
                  + "IBM IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. "
                  + "(C) Copyright IBM Corp. 1998.  All Rights Reserved. "
                  + "US Government Users Restricted Rights - Use, duplication "
                  + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";

  // Message keys of the validation errors in IMSInteractionSpecResourceBundle
  static final String E1 = "0001E";
  static final String E2 = "0002E";
  static final String E3 = "0003E";
  static final String E4 = "0004E";
  static final String E5 = "0005E";

  /**
   * Shared by all instances and set on the first constructor call, so both getString methods
   * depend on a constructor having run.
   */
  private static ResourceBundle _res =  null;

  public IMSInteractionSpecResource()
  {
    if (_res == null)
      _res = ResourceBundle.getBundle(
             "com.ibm.connector.imstoc.IMSInteractionSpecResourceBundle",Locale.getDefault());
  }

  public final String getString(String key)
    throws MissingResourceException
  {
    return _res.getString(key);
  }
  
  /**
   * For example, key 0004E with the arguments {tag, 9} gives "tag error: Mode value [9] is
   * invalid." A missing key throws MissingResourceException.
   */
  public final String getString(String key, Object[] arg)
    throws MissingResourceException
  {
    String basemsgfmt = _res.getString(key);
    MessageFormat msgfmt = new MessageFormat(basemsgfmt);
    return msgfmt.format(arg);
  }
}
