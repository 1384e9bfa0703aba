/*
 * Carries a system profile request and its response as the JDOM document that XMLMessage manages.
 * Callers set the symbolic name and, for an update, the settings and item lists, then call
 * constructDocumentFromFields. That method appends them under the COMMAND element the superclass
 * builds. After a response string arrives, setResponseFields parses it through the superclass and
 * copies values back. The two Vectors serve both the request and the parsed reply, so parsing
 * drops any items added for the request.
 */
package com.ibm.mqsfse.tools;

import java.util.Iterator;
import java.util.Vector;

import org.jdom.Element;

/**
 * Request/response message for a system profile, in the manner of XMLMessageProfile.
 * constructDocumentFromFields writes SystemSymbolic for every command and, for
 * UpdateSystemProfile, the four settings and both lists into the COMMAND element.
 * setResponseFields reads the settings, the four system state fields and both lists back from a
 * successful response.
 */
public class XMLSystemProfile extends XMLMessage
{
    /**
     * Written into every command. setResponseFields neither resets nor reads it, so it keeps the
     * value set for the request.
     */
    private String systemSymbolic = null;
    private String language = null;
    private String returnSuccessCode = null;
    private String returnFailureCode = null;
    private String errorMessageDestination = null;
    /**
     * These four state fields are only read from a response. Nothing here writes them into a
     * request, and they have no setters.
     */
    private String systemActiveFlag = null;
    private String requestedShutdownFlag = null;
    private String requestedShutdownTimestamp = null;
    private String estimatedTimeUp = null;
    /**
     * Starts with room for 10 items and grows by 10. Items keep their insertion order, which
     * becomes the order of the Item elements.
     */
    private Vector systemBackupList = new Vector(10, 10);
    private Vector systemStoreForwardList = new Vector(10, 10);

    public XMLSystemProfile()
    {
        super();
        // The body type is fixed here for every instance. The command type is left to the caller.
        super.setMsgBodyType("HUBONLYOFFLINE");
    }

    public void addSystemBackupItem(SystemBackupItem systemBackupItem)
    {
        // There is no duplicate check, so an item added twice is written twice.
        systemBackupList.addElement(systemBackupItem);
    }

    public void addSystemStoreForwardItem(SystemStoreForwardItem systemStoreForwardItem)
    {
        systemStoreForwardList.addElement(systemStoreForwardItem);
    }

    public void clearSystemBackupList()
    {
        systemBackupList.clear();
    }

    public void clearSystemStoreForwardList()
    {
        systemStoreForwardList.clear();
    }

    /**
     * Adds an element with the given text to parent, unless the text is null.
     */
    private static void addText(Element parent, String name, String text)
    {
        // A null value leaves the element out of the request entirely. An empty string still
        // produces an empty element.
        if (text != null)
        {
            parent.addContent(new Element(name).setText(text));
        }
    }

    public void constructDocumentFromFields()
    {
        // Must run first: this method adds to the COMMAND child of the root that the superclass
        // builds.
        super.constructDocumentFromFields();
        Element command = thisDocument.getRootElement().getChild("COMMAND");
        addText(command, "SystemSymbolic", systemSymbolic);
        // The null check lets an unset command type skip the block. Only the exact, case-sensitive
        // "UpdateSystemProfile" writes the settings and lists. Any other command carries
        // SystemSymbolic alone.
        if (getCmdType() != null && getCmdType().equals("UpdateSystemProfile"))
        {
            addText(command, "Language", language);
            addText(command, "ReturnSuccessCode", returnSuccessCode);
            addText(command, "ReturnFailureCode", returnFailureCode);
            addText(command, "ErrorMessageDestination", errorMessageDestination);
            // Both list elements are always added for an update. With no items the request holds
            // an empty SystemBackupList and an empty SystemStoreForwardList.
            Element sbl = new Element("SystemBackupList");
            for (int i = 0; i < getNumberOfSystemBackupItems(); i++)
            {
                SystemBackupItem sbi = getSystemBackupItem(i);
                Element item = new Element("Item");
                // Item children follow the same null rule. For example, an item with NextBackup
                // unset gives an Item with only SystemSymbolic and MessageTypeName.
                addText(item, "SystemSymbolic", sbi.getSystemSymbolic());
                addText(item, "MessageTypeName", sbi.getMessageTypeName());
                addText(item, "NextBackup", sbi.getNextBackup());
                sbl.addContent(item);
            }
            command.addContent(sbl);
            Element ssfl = new Element("SystemStoreForwardList");
            for (int i = 0; i < getNumberOfSystemStoreForwardItems(); i++)
            {
                SystemStoreForwardItem ssfi = getSystemStoreForwardItem(i);
                Element item = new Element("Item");
                addText(item, "MessageTypeName", ssfi.getMessageTypeName());
                addText(item, "StoreFlag", ssfi.getStoreFlag());
                ssfl.addContent(item);
            }
            command.addContent(ssfl);
        }
    }

    public String getErrorMessageDestination()
    {
        return errorMessageDestination;
    }

    public String getEstimatedTimeUp()
    {
        return estimatedTimeUp;
    }

    public String getLanguage()
    {
        return language;
    }

    public int getNumberOfSystemBackupItems()
    {
        return systemBackupList.size();
    }

    public int getNumberOfSystemStoreForwardItems()
    {
        return systemStoreForwardList.size();
    }

    public String getRequestedShutdownFlag()
    {
        return requestedShutdownFlag;
    }

    public String getRequestedShutdownTimestamp()
    {
        return requestedShutdownTimestamp;
    }

    public String getReturnFailureCode()
    {
        return returnFailureCode;
    }

    public String getReturnSuccessCode()
    {
        return returnSuccessCode;
    }

    public String getSystemActiveFlag()
    {
        return systemActiveFlag;
    }

    public SystemBackupItem getSystemBackupItem(int index)
    {
        // elementAt throws ArrayIndexOutOfBoundsException for any index outside 0 to
        // getNumberOfSystemBackupItems() - 1. The same holds for the store-forward getter.
        return (SystemBackupItem) systemBackupList.elementAt(index);
    }

    public SystemStoreForwardItem getSystemStoreForwardItem(int index)
    {
        return (SystemStoreForwardItem) systemStoreForwardList.elementAt(index);
    }

    public void setErrorMessageDestination(String newErrorMessageDestination)
    {
        errorMessageDestination = newErrorMessageDestination;
    }

    public void setLanguage(String newLanguage)
    {
        language = newLanguage;
    }

    /**
     * Every field is reset to "" and both lists are cleared, then filled from a successful
     * response. An absent element leaves its field at "".
     */
    public void setResponseFields()
    {
        // The superclass parses the stored response string into thisDocument and sets the result
        // that the check below compares.
        super.setResponseFields(getResponseString());
        // Resetting before the success check means a failed reply leaves "" rather than values
        // from an earlier reply. The chained assignment gives "" to all four fields.
        language = returnSuccessCode = returnFailureCode = errorMessageDestination = "";
        systemActiveFlag = requestedShutdownFlag = requestedShutdownTimestamp = estimatedTimeUp = "";
        // This also drops any items that were added for the request.
        clearSystemBackupList();
        clearSystemStoreForwardList();
        // The result is compared with the bundle's localized SUCCESS text, so the comparison
        // depends on that bundle entry.
        if (getResult().equals(resFSEConfig.getString("SUCCESS")))
        {
            Element command = thisDocument.getRootElement().getChild("COMMAND");
            language = text(command, "Language");
            returnSuccessCode = text(command, "ReturnSuccessCode");
            returnFailureCode = text(command, "ReturnFailureCode");
            errorMessageDestination = text(command, "ErrorMessageDestination");
            systemActiveFlag = text(command, "SystemActiveFlag");
            requestedShutdownFlag = text(command, "RequestedShutdownFlag");
            requestedShutdownTimestamp = text(command, "RequestedShutdownTimestamp");
            estimatedTimeUp = text(command, "EstimatedTimeUp");
            Element sbl = command.getChild("SystemBackupList");
            // A missing list element gives a null iterator, and the loop is skipped. A list with
            // two Item children yields two items in document order.
            for (Iterator it = sbl == null ? null : sbl.getChildren("Item").iterator(); it != null && it.hasNext();)
            {
                Element item = (Element) it.next();
                SystemBackupItem sbi = new SystemBackupItem();
                // getChildTextTrim returns null for a missing child and trimmed text otherwise.
                // Item fields can therefore be null, while the scalar fields above fall back to
                // "".
                sbi.setSystemSymbolic(item.getChildTextTrim("SystemSymbolic"));
                sbi.setMessageTypeName(item.getChildTextTrim("MessageTypeName"));
                sbi.setNextBackup(item.getChildTextTrim("NextBackup"));
                addSystemBackupItem(sbi);
            }
            Element ssfl = command.getChild("SystemStoreForwardList");
            for (Iterator it = ssfl == null ? null : ssfl.getChildren("Item").iterator(); it != null && it.hasNext();)
            {
                Element item = (Element) it.next();
                SystemStoreForwardItem ssfi = new SystemStoreForwardItem();
                ssfi.setMessageTypeName(item.getChildTextTrim("MessageTypeName"));
                ssfi.setStoreFlag(item.getChildTextTrim("StoreFlag"));
                addSystemStoreForwardItem(ssfi);
            }
        }
    }

    /**
     * The text of the named child of parent, or "" when there is none.
     */
    private static String text(Element parent, String name)
    {
        Element e = parent.getChild(name);
        // getText returns the text untrimmed, unlike the item fields, which use getChildTextTrim.
        return e == null ? "" : e.getText();
    }

    public void setReturnFailureCode(String newReturnFailureCode)
    {
        returnFailureCode = newReturnFailureCode;
    }

    public void setReturnSuccessCode(String newReturnSuccessCode)
    {
        returnSuccessCode = newReturnSuccessCode;
    }

    public void setSystemSymbolic(String newSystemSymbolic)
    {
        systemSymbolic = newSystemSymbolic;
    }
}
