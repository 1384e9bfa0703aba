package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * static link to ResourceBundle for runtime error message.
 * Based on the locale ResourceBundle creates property Resource.
 * This class provides the skeletal implementation of the method java.util.ResourceBundle.getString
 * to searches in resource string by given messageID
 *
 * @see IMSConnectionResourceBundle
 */
public class IMSConnectionResource implements Serializable
{
  private static String copyrights = "Licensed Material - Property of Example Corp. IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp. ";

  /**
   * Message keys. Each must match a row in IMSConnectionResourceBundle, or getString throws
   * MissingResourceException.
   */
  static final String E1 = "0001E";
  static final String E2 = "0002E";
  static final String E3 = "0003E";
  static final String E4 = "0004E";
  static final String E5 = "0005E";
  static final String E6 = "0006E";
  static final String E7 = "0007E";
  static final String E8 = "0008E";
  static final String E9 = "0009E";
  static final String E10 = "0010E";
  static final String E11 = "0011E";


  // For storing a reference to the localized messages
  private static ResourceBundle _res = null;

  // constructor to get _res ready for use
  public IMSConnectionResource()
  {
    // The bundle is loaded once per JVM, at the first construction, using the default locale then
    // in effect. Later locale changes are not picked up. The check is unsynchronized, so two first
    // constructions may both load it.
    if (_res == null)
    {
      _res = ResourceBundle.getBundle("com.ibm.connector.imstoc.IMSConnectionResourceBundle", Locale.getDefault());
    }
  }

  /**
   * This method returns the value of a resource string. This method is supported by the generic Resource class, which is the ResourceBundle of IMS-TOC CM
   *
   * @param key - String
   * @return ResourceBundleValue - String
   * @exception MissingResourceException
   *
   * @see java.util.ResourceBundle
   */
  public final String getString( String key ) throws MissingResourceException
  {
    return _res.getString( key );
  }


  /**
   * This method returns the value of a resource formated string. This method is supported by the generic
   * Resource class, which is the ResourceBundle of IMS-TOC CM after format the string.
   *
   * @param key - String
   * @param arg - Object[]
   * @return ResourceBundleValue - String
   * @exception MissingResourceException
   *
   * @see java.util.ResourceBundle
   * @see java.text.MessageFormat
   */
  public final String getString( String key, Object[] arg ) throws MissingResourceException
  {
    String      basemsgfmt = _res.getString( key );
    // Placeholders are filled from arg by index. For example, E5 with {"execute", "9"} gives
    // "execute error: Invalid Interaction mode [9]."
    MessageFormat msgfmt = new MessageFormat( basemsgfmt );
    return msgfmt.format( arg );
  }
}
