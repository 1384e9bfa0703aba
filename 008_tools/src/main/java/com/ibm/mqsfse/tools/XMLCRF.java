/*
 * Extends XMLMessage with a free-text action string that toString() inserts just before the
 * COMMAND element; building and parsing defer entirely to XMLMessage.
 */
package com.ibm.mqsfse.tools;

import java.io.File;

public class XMLCRF extends XMLMessage
{
  // Text inserted before the COMMAND element by toString().
  private String crfActionText = null;
  
public XMLCRF () 
{
  super();
  // Only the no-argument constructor sets the body type; messages built from a file or string
  // leave it to XMLMessage.
  super.setMsgBodyType("HUBONLYONLINE");
}

public XMLCRF (File file)
{
  super(file);
}

public XMLCRF (String xml)
{
  super(xml);
}

public void constructDocumentFromFields() 
{
  super.constructDocumentFromFields();
  
  return;
}

public void constructFieldsFromDocument()
{
  super.constructFieldsFromDocument();

  return;
}

public String getCrfActionText() 
{
  return crfActionText;
}

public void setCrfActionText(String newCrfActionText) 
{
  crfActionText = newCrfActionText;
}

/**
 * Construct a message object from the response message;
 */
public void setResponseFields()
{
  super.setResponseFields(getResponseString());
  
  return;  
}

public String toString() 
{
  String header = null;
  String tail = null;
  String message = super.toString();

  // Splits at the first "<COMMAND"; if absent, indexOf gives -1 and substring throws. A null
  // action text is inserted as "null". E.g. "<MSG><COMMAND/>" with "X" gives "<MSG>X<COMMAND/>".
  int ix = message.indexOf("<COMMAND");
  header = message.substring(0, ix);
  tail = message.substring(ix);


  message = header + crfActionText + tail;
  
  return message;
}
}
