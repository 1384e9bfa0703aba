/*
 * Carries a list of SubscriptionItem entries inside the COMMAND element of an XMLMessage.
 * constructDocumentFromFields writes the list as SubscriptionList and Item elements, but the list
 * is read back only from a reply, in setResponseFields. constructFieldsFromDocument adds nothing
 * to the superclass parsing.
 */
package com.ibm.mqsfse.tools;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;

public class XMLSubscription extends XMLMessage
{

  /**
   * Starts with room for 10 items and grows by 10 at a time.
   */
  private Vector subscriptionList = new Vector(10,10);

  public XMLSubscription()
  {
    super();
    super.setMsgBodyType("HUBONLYONLINE");
  }
  
  public XMLSubscription(File file)
  {
    super(file);
  }

  public XMLSubscription(String string)
  {
    super(string); 
  }

  public void addSubscriptionItem(SubscriptionItem subscriptionItem)
  {
	subscriptionList.addElement(subscriptionItem);
  }

  public void clearSubscriptionList()
  {
	subscriptionList.clear();
  }

  public void constructDocumentFromFields()
  {
    super.constructDocumentFromFields();
    Element message = (Element)thisDocument.getRootElement();
    Element command = message.getChild("COMMAND");

	SubscriptionItem si;
	Element e;
    // SubscriptionList is appended even when empty, and null entries are skipped; each Item holds
    // Command, Topic, QMgrName and QName in that order.
    Element sl = new Element("SubscriptionList");
    for (int i=0;i<getNumberOfSubscriptionItems();i++)
    {
   	  si = getSubscriptionItem(i);
   	  if (si!=null)
   	  {
   	  	Element item = new Element("Item");
   	  	
  	  	e = new Element("Command");
  	  	e.setText(si.getCommand());
  	  	item.addContent(e);

  	  	e = new Element("Topic");
  	  	e.setText(si.getTopic());
  	  	item.addContent(e);

  	  	e = new Element("QMgrName");
  	  	e.setText(si.getQMgrName());
  	  	item.addContent(e);

   	  	e = new Element("QName");
   	  	e.setText(si.getQName());
   	  	item.addContent(e);

   	  	sl.addContent(item);
   	  }
  	}
	command.addContent(sl);
  }

  public void constructFieldsFromDocument()
  {
    super.constructFieldsFromDocument();
  }
 
  public int getNumberOfSubscriptionItems()
  {
	return subscriptionList.size();
  }

  public SubscriptionItem getSubscriptionItem(int index)
  {
	// Throws ArrayIndexOutOfBoundsException for any index outside 0 to
	// getNumberOfSubscriptionItems() minus 1.
	return (SubscriptionItem) subscriptionList.elementAt(index);
  }


  public void setResponseFields() 
   {
  
     super.setResponseFields(getResponseString()); 
  
	  // Get the subscription list
	  clearSubscriptionList();	
	  // The list was just cleared, so a non-SUCCESS reply, or one without items, leaves it empty
	  // rather than holding the request's entries.
	  if (getResult().equals(resFSEConfig.getString("SUCCESS")))
	  {
	    Element message = (Element)thisDocument.getRootElement();
	    Element command = message.getChild("COMMAND");
	  
	    Element sl = command.getChild("SubscriptionList");
 		
 		if (sl!=null && sl.hasChildren())
 		{
 		  SubscriptionItem sItem;
 		
 		  List elementList = sl.getChildren();
 		  int size = elementList.size();
 		  Element e;
 
 		  for (int i=0;i<size;i++)
 		  {
 		     e = (Element)elementList.get(i);
 			 // Children other than Item are ignored, and an Item missing a child leaves that
 			 // SubscriptionItem field at its default.
 			 if (e.getName().equals("Item"))
 			 {
 			   sItem = new SubscriptionItem();
 
			   Element subE = e.getChild("Command");
			   if (subE!=null) sItem.setCommand(subE.getTextTrim());
			   
			   subE = e.getChild("Topic");
			   if (subE!=null) sItem.setTopic(subE.getTextTrim());

			   subE = e.getChild("QMgrName");
			   if (subE!=null) sItem.setQMgrName(subE.getTextTrim());

			   subE = e.getChild("QName");
			   if (subE!=null) sItem.setQName(subE.getTextTrim());

			   addSubscriptionItem(sItem);
 			 }
 		  }
 		}
 	  }
   }
	  

}
