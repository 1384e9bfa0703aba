/*
 * Lets a bean tool edit the interaction mode as a choice list. getTags offers the MODE_EDITOR_TEXT
 * labels, getAsText maps the Integer value back to its label, and setAsText maps a chosen label to
 * its index through _nameValues but stores only index 0.
 */
package com.ibm.connector.imstoc;

import java.beans.PropertyEditorSupport;
import java.util.Vector;

public class IMSInteractionSpecModeEditor extends PropertyEditorSupport
                                           implements IMSInteractionSpecProperties
{
  private static String copyrights =
          "Licensed Material - Property of IBM "
                  + "IBM IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. "
                  + "(C) Copyright IBM Corp. 1998.  All Rights Reserved. "
                  + "US Government Users Restricted Rights - Use, duplication "
                  + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp. ";

  /**
   * A copy of MODE_EDITOR_TEXT in the same order, so indexOf on a label returns its mode number.
   */
  protected Vector _nameValues;

  public IMSInteractionSpecModeEditor()
  {
    super();
    init();
  }

  public IMSInteractionSpecModeEditor(Object source)
  {
    super(source);
    init();
  }

  public String getAsText()
  {
    // Assumes the value is an Integer from 0 to 7. A null, another type or an index outside that
    // range fails here with an exception.
    Integer selectedNo = (Integer) getValue();
    return IMSInteractionSpecProperties.MODE_EDITOR_TEXT
      [selectedNo.intValue()];
  }

  public String[] getTags()
  {
    return IMSInteractionSpecProperties.MODE_EDITOR_TEXT;
  }

  private void init()
  {
    _nameValues = new Vector();
    for (int i=0 ; i < IMSInteractionSpecProperties.MODE_EDITOR_TEXT.length;
      i++)
    {
      _nameValues.addElement(
        IMSInteractionSpecProperties.MODE_EDITOR_TEXT[i]);
    }
  }

  public void setAsText(String s) throws IllegalArgumentException
  {
    // An unknown label gives -1. That case and every label after the first are ignored, so the
    // value stays unchanged and no exception is thrown.
    int choice = _nameValues.indexOf(s);
    // Only the first mode (MODE_SEND_RECEIVE) is supported
    if (choice == 0)
    {
      setValue(new Integer(choice));
    }
  }
}
