/*
 * Builds requests and reads replies for one numbered NLS message entry, on the XMLMessage base.
 * constructDocumentFromFields appends the message number and, for an UpdateNLSEntry command, one
 * Section element per stored section to the document's COMMAND element. setResponseFields resets
 * the fields and, on a successful reply, reads sections back from an NLS_Results element. The
 * reply is read with element names without underscores, such as SectionNumber, while the request
 * writes Section_Number and the like.
 */
package com.ibm.mqsfse.tools;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;

public class XMLNLSEntry extends XMLMessage
{
    private String messageNumber = null;
    /**
     * Sections keep insertion order, which is their order in the request; capacity starts at 10
     * and grows by 10.
     */
    private Vector sectionList = new Vector(10, 10);

    /**
     * Only this constructor sets the body type; the other two leave it as the superclass sets it.
     */
    public XMLNLSEntry()
    {
        super();
        super.setMsgBodyType("HUBONLYOFFLINE");
    }

    public XMLNLSEntry(File aFile)
    {
        super(aFile);
    }

    /**
     * Constructor XMLNLSEntry
     *
     * @param theXMLMessage a String
     *
     */
    public XMLNLSEntry(String theXMLMessage)
    {
        super(theXMLMessage);
    }

    /**
     * Method addSectionItem
     *
     * @param sectionItem a SectionItem
     *
     */
    public void addSectionItem(SectionItem sectionItem)
    {
        // Null is accepted and counted by getNumberOfSectionItems, but produces no Section
        // element.
        sectionList.addElement(sectionItem);
    }

    /**
     * Method clearSectionList
     *
     */
    public void clearSectionList()
    {
        sectionList.clear();
    }

    /**
     * Method constructDocumentFromFields
     *
     */
    public void constructDocumentFromFields()
    {
        Element e;

        super.constructDocumentFromFields();
        Element message = thisDocument.getRootElement();
        Element command = message.getChild("COMMAND");
        // Message_Number is written for any command type once it is set.
        if (messageNumber != null)
        {
            Element mn = new Element("Message_Number");
            mn.setText(messageNumber);
            command.addContent(mn);
        }
        // Sections are sent only for UpdateNLSEntry; the empty branch keeps equals from being
        // called on a null type.
        if (getCmdType() == null)
        {
        } else if (getCmdType().equals("UpdateNLSEntry"))
        {
            for (int i = 0; i < getNumberOfSectionItems(); i++)
            {
                SectionItem si = getSectionItem(i);
                if (si != null)
                {
                    // Sections go straight under COMMAND with no wrapping list, each with five
                    // children in a fixed order; three stored sections with one null give two
                    // Section elements.
                    Element section = new Element("Section");
                    e = new Element("Section_Number");
                    e.setText(si.getSectionNumber());
                    section.addContent(e);
                    e = new Element("Message_Text");
                    e.setText(si.getMessageText());
                    section.addContent(e);
                    e = new Element("Space_Before");
                    e.setText(si.getSpaceBefore());
                    section.addContent(e);
                    e = new Element("Space_After");
                    e.setText(si.getSpaceAfter());
                    section.addContent(e);
                    e = new Element("Text_Only");
                    e.setText(si.getTextOnly());
                    section.addContent(e);
                    command.addContent(section);
                }
            }
        }
    }

    /**
     * Method constructFieldsFromDocument
     *
     */
    public void constructFieldsFromDocument()
    {
        super.constructFieldsFromDocument();
    }

    /**
     * Method getMessageNumber
     *
     * @return a String
     *
     */
    public String getMessageNumber()
    {
        return messageNumber;
    }

    /**
     * Method getNumberOfSectionItems
     *
     * @return an int
     *
     */
    public int getNumberOfSectionItems()
    {
        return sectionList.size();
    }

    /**
     * Method getSectionItem
     *
     * @return a SectionItem
     *
     */
    public SectionItem getSectionItem(int index)
    {
        // Throws ArrayIndexOutOfBoundsException outside 0 to getNumberOfSectionItems minus 1.
        return (SectionItem) sectionList.elementAt(index);
    }

    /**
     * Method setMessageNumber
     *
     * @param newMessageNumber a String
     *
     */
    public void setMessageNumber(String newMessageNumber)
    {
        messageNumber = newMessageNumber;
    }

    /**
     * Method setResponseFields
     *
     */
    public void setResponseFields()
    {
        Element e;
        Element subE;

        super.setResponseFields(getResponseString());
        // Reset before parsing so nothing from an earlier exchange survives; the message number is
        // not read from the reply, so it stays "" after this call.
        setMessageNumber("");
        clearSectionList();
        // Parsing happens only when the result matches the configured SUCCESS text.
        if (getResult().equals(resFSEConfig.getString("SUCCESS")))
        {
            Element message = thisDocument.getRootElement();
            Element command = message.getChild("COMMAND");
            Element nls_results = command.getChild("NLS_Results");
            if (nls_results != null)
            {
                // An ExecutionInfo element marks the response as failed
                Element ei = nls_results.getChild("ExecutionInfo");
                if (ei != null)
                {
                    // The result is overwritten with the ERROR text, yet the sections below are
                    // still parsed, so an errored reply can still fill the section list.
                    setResult(resFSEConfig.getString("ERROR"));
                    setErrorMessageText(ei.getText());
                }
                // getChildren with a name returns only direct Section children, so other elements
                // under NLS_Results are ignored; a missing subelement leaves that section property
                // unset.
                List elementList = nls_results.getChildren("Section");
                int size = elementList.size();
                for (int i = 0; i < size; i++)
                {
                    e = (Element) elementList.get(i);
                    SectionItem sItem = new SectionItem();
                    subE = e.getChild("SectionNumber");
                    if (subE != null)
                    {
                        sItem.setSectionNumber(subE.getTextTrim());
                    }
                    subE = e.getChild("MessageText");
                    if (subE != null)
                    {
                        sItem.setMessageText(subE.getTextTrim());
                    }
                    subE = e.getChild("SpaceBefore");
                    if (subE != null)
                    {
                        sItem.setSpaceBefore(subE.getTextTrim());
                    }
                    subE = e.getChild("SpaceAfter");
                    if (subE != null)
                    {
                        sItem.setSpaceAfter(subE.getTextTrim());
                    }
                    subE = e.getChild("TextOnly");
                    if (subE != null)
                    {
                        sItem.setTextOnly(subE.getTextTrim());
                    }
                    addSectionItem(sItem);
                }
            }
        }
    }
}
