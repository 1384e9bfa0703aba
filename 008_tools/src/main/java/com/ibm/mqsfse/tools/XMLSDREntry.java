/*
 * Maps an SDR entry command between its fields and the COMMAND element of the message document
 * that XMLMessage builds. constructDocumentFromFields appends SystemSymbolic whenever it is set,
 * but adds Queue and QueueManager only for the UpdateSDREntry command. constructFieldsFromDocument
 * reads all three back whenever they are present. After a reply arrives, setResponseFields fills
 * in only the queue and the queue manager, and only on a SUCCESS result.
 */
package com.ibm.mqsfse.tools;

import java.io.File;

import org.jdom.Element;

public class XMLSDREntry extends XMLMessage
{

  private String systemSymbolic = null;
  private String queue = null;
  private String queueManager = null;

  
  public XMLSDREntry()
  {
    super();
 	// Messages built from scratch get the HUBONLYOFFLINE body type; the File and String
 	// constructors leave the body type to the superclass.
 	super.setMsgBodyType("HUBONLYOFFLINE");
  }
  
  public XMLSDREntry(File file)
  {
    super(file);
  }

  public XMLSDREntry(String string)
  {
    super(string); 
  }

  public void constructDocumentFromFields()
  {
    super.constructDocumentFromFields();
    Element message = (Element)thisDocument.getRootElement();
    // Each element below is appended to this COMMAND child, so the root must have one whenever any
    // field is set.
    Element command = message.getChild("COMMAND");

    if (systemSymbolic!=null)
    {
      Element sysSymbolic = new Element("SystemSymbolic");
      sysSymbolic.setText(systemSymbolic);
      command.addContent(sysSymbolic);	      
    }
    
    // For any other command type, Queue and QueueManager are left out even if they are set, so the
    // caller must set the command type before building.
    if (getCmdType()!=null && getCmdType().equals("UpdateSDREntry"))
    {
	    if (queue!=null)
	    {
	      Element q = new Element("Queue");
	      q.setText(queue);
	      command.addContent( q);
	    }
	    
	    if (queueManager!=null)
	    {
	      Element qManager = new Element("QueueManager");
	      qManager.setText(queueManager);
	      command.addContent(qManager);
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

    Element q = command.getChild("Queue");
    if (q!=null) setQueue(q.getText());
     
    Element qManager = command.getChild("QueueManager");
    if (qManager!=null) setQueueManager(qManager.getText());
  }

  public String getQueue()
  {
    return queue;
  }

  public String getQueueManager()
  {
    return queueManager;
  }

  public String getSystemSymbolic()
  {
    return systemSymbolic;
  }

  public void setQueue(String newQueue)
  {
    queue = newQueue;
  }

  public void setQueueManager(String newQueueManager)
  {
    queueManager = newQueueManager;
  }

   /**
	* Called when a message has been returned.  Translates the return 
	* string into a DOM document.
	 */	
	public void setResponseFields() 
	{
	  super.setResponseFields(getResponseString());	
	
	  // Both fields are reset to empty strings first, so a non-SUCCESS reply clears any values
	  // left from the request instead of echoing them.
	  setQueue("");
	  setQueueManager("");  
      if (getResult().equals(resFSEConfig.getString("SUCCESS")))
    	{
		  Element message = (Element)thisDocument.getRootElement();
		  Element command = message.getChild("COMMAND");
		
		  Element q = command.getChild("Queue");
		  if (q!=null) setQueue(q.getText());
		  	 
		  Element qManager = command.getChild("QueueManager");
		  if (qManager!=null) setQueueManager(qManager.getText());
    	}
	}

  public void setSystemSymbolic(String newSystemSymbolic)
  {
    systemSymbolic = newSystemSymbolic;
  }

}
