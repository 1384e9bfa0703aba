/*
 * Builds and parses system command messages on top of XMLMessage. It adds a SystemSymbolic element
 * under COMMAND only for the SystemShutdown command type, but reads it back whenever present. New
 * messages default to the HUBONLYONLINE body type.
 */
package com.ibm.mqsfse.tools;

import java.io.File;

import org.jdom.Element;

public class XMLSystem extends XMLMessage
{
  
  private String systemSymbolic = null;
  
  public XMLSystem()
  {
    super();
 	super.setMsgBodyType("HUBONLYONLINE");
  }
  
  public XMLSystem(File file)
  {
    super(file);
  }

  public XMLSystem(String string)
  {
    super(string); 
  }

  public void constructDocumentFromFields()
  {
    super.constructDocumentFromFields();
    Element message = (Element)thisDocument.getRootElement();
    Element command = message.getChild("COMMAND");

    // The command type must be set before building; for any other type, systemSymbolic is left out
    // even if it is set.
    if (getCmdType()!=null && getCmdType().equals("SystemShutdown"))
    {
	    if (systemSymbolic!=null)
	    {
	      Element sysSymbolic = new Element("SystemSymbolic");
	      sysSymbolic.setText(systemSymbolic);
	      command.addContent(sysSymbolic);	      
	    }
	}
  }

  public void constructFieldsFromDocument()
  {
    super.constructFieldsFromDocument();
    Element message = (Element)thisDocument.getRootElement();
    Element command = message.getChild("COMMAND");
    
    Element sysSymbolic = command.getChild("SystemSymbolic");
    if (sysSymbolic!=null) setSystemSymbolic(sysSymbolic.getText());
  }

  public String getSystemSymbolic()
  {
    return systemSymbolic;
  }

  public void setResponseFields() 
  {
	 // Response handling is left entirely to the superclass parsing of the response string.
	 super.setResponseFields(getResponseString()); 
  }

  public void setSystemSymbolic(String newSystemSymbolic)
  {
    systemSymbolic = newSystemSymbolic;
  }

}
