/*
 * Keeps a session's configuration file name and session ID in a standalone Session XML document,
 * and writes it to session.$config in the working directory. It builds its own root element
 * instead of extending the superclass COMMAND structure.
 */
package com.ibm.mqsfse.tools;

import java.io.File;

import org.jdom.Document;
import org.jdom.Element;

public class XMLSession extends XMLMessage
{
    
  public final static String sessionFilename = "session.$config";
  
  private String configurationFilename = null;
  private String sessionId = null;
  
  public XMLSession()
  {
	super();
  }
  
  public XMLSession(File file)
  {
    super(file);
	// A parsed session must contain a ConfigurationFilename element, since
	// constructFieldsFromDocument uses it without a null check.
	constructFieldsFromDocument();
  }

  public XMLSession(String string)
  {
    super(string); 
	constructFieldsFromDocument();
  }

  public void constructDocumentFromFields()
  {
	Element session = new Element("Session");
	thisDocument = new Document(session);
	
	Element cf = new Element("ConfigurationFilename");
	cf.addContent(getConfigurationFilename());
	session.addContent(cf);

	Element sid = new Element("SessionId");
	sid.addContent(getSessionId());
	session.addContent(sid);
  }

  public void constructFieldsFromDocument()
  {
    Element thisRoot = (Element)thisDocument.getRootElement();
    
    Element cf = thisRoot.getChild("ConfigurationFilename");
	// setConfigurationFilename rebuilds thisDocument, but thisRoot still points at the parsed
	// root, so SessionId is still read from the parsed document.
	setConfigurationFilename(cf.getTextTrim());

    Element sid = thisRoot.getChild("SessionId");
    if (sid!=null) setSessionId(sid.getTextTrim());
  }

  public String getConfigurationFilename()
  {
    return configurationFilename;
  }

  public String getSessionId()
  {
    return sessionId;
  }
  


  public void setConfigurationFilename(String newConfigurationFilename)
  {
    configurationFilename = newConfigurationFilename;
    // Only this setter rebuilds the document; a new session ID reaches the document at the next
    // rebuild.
    constructDocumentFromFields();
  }

  public void setSessionId(String newSessionId)
  {
    sessionId = newSessionId;
  }

  public void toFile()
  {
 	File sessionFile = new File(System.getProperty("user.dir"), sessionFilename);
 	setFile(sessionFile);
 	super.toFile();
  }

}
