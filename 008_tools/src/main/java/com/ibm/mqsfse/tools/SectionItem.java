/*
 * Mutable holder for five independent string values. Each value starts as null and changes only
 * through its own setter. The getters return exactly what was last set, with no validation,
 * trimming or copying, so callers must handle null for any value that was never assigned.
 */
package com.ibm.mqsfse.tools;

public class SectionItem
{
    private String sectionNumber = null;
    private String messageText = null;
    private String spaceBefore = null;
    private String spaceAfter = null;
    private String textOnly = null;

    public String getMessageText()
    {
        return messageText;
    }

    public String getSectionNumber()
    {
        return sectionNumber;
    }

    public String getSpaceAfter()
    {
        return spaceAfter;
    }

    public String getSpaceBefore()
    {
        return spaceBefore;
    }

    public String getTextOnly()
    {
        return textOnly;
    }

    public void setMessageText(String newMessageText)
    {
        messageText = newMessageText;
    }

    public void setSectionNumber(String newSectionNumber)
    {
        sectionNumber = newSectionNumber;
    }

    public void setSpaceAfter(String newSpaceAfter)
    {
        spaceAfter = newSpaceAfter;
    }

    public void setSpaceBefore(String newSpaceBefore)
    {
        spaceBefore = newSpaceBefore;
    }

    public void setTextOnly(String newTextOnly)
    {
        textOnly = newTextOnly;
    }
}
