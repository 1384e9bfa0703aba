/*
 * Models a message-profile request and its reply as XML, built on the XMLMessage base. String
 * settings and two item lists are held in memory. constructDocumentFromFields writes them into the
 * COMMAND element of the shared document, and setResponseFields reads them back out of a reply. A
 * caller sets fields and list items and then builds the document. On the reply path the superclass
 * gets the response string first, every field is reset, and only a reply whose result matches the
 * configured SUCCESS text is copied into the fields. A null field means "leave out of the
 * request", while the reply path uses "" for an absent value.
 */
package com.ibm.mqsfse.tools;

import java.io.File;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;

/**
 * All settings, flags included, are held as plain strings and written verbatim as element text;
 * nothing in this class checks their values.
 */
public class XMLMessageProfile extends XMLMessage
{
    /**
     * Sent for every command type that builds a document, not only for updates; setResponseFields
     * resets it to "" but does not read it back from the reply.
     */
    private String messageTypeName = null;
    /**
     * This and the following string fields start null so that constructDocumentFromFields omits
     * them; after setResponseFields they hold "" or reply text, so a request rebuilt afterwards
     * would include each of them as an element.
     */
    private String mQSISessionValidationFlag = null;
    private String mQSIMessageSequenceValidationFlag = null;
    private String mQSISystemInteractionCheckFlag = null;
    private String publishFlag = null;
    private String overrideFlag = null;
    private String publishErrorsFlag = null;
    private String publishTopic = null;
    private String workFlowManagementFlag = null;
    private String workFlowQueueManager = null;
    private String workFlowDataStructureName = null;
    private String workFlowQueue = null;
    private String workFlowSymbolic = null;
    private String workFlowReplyToQueueManager = null;
    private String workFlowReplyToQueue = null;
    private String hubQueueManager = null;
    private String defaultDestinationSymbolic = null;
    private String messageTypeDependency = null;
    private String mQSIMessageEnabledFlag = null;
    private String traceFlag = null;
    /**
     * Starts with room for 10 items and grows by 10 at a time; items keep insertion order, which
     * is also the order they are written to the request.
     */
    private Vector systemInteractionList = new Vector(10, 10);
    /**
     * Holds WorkFlowParametersItem objects, with the same growth and ordering as the system
     * interaction list.
     */
    private Vector workFlowParametersList = new Vector(10, 10);
    /**
     * Declared after the list fields, but written to the request right after WorkFlowQueueManager
     * and read from the reply after WorkFlowReplyToQueue.
     */
    private String workFlowProcessName = null;
    private String useHubQMgrAsReplyFlag = null;

    /**
     * Only this constructor sets the body type; the File and String constructors leave it as the
     * superclass sets it.
     */
    public XMLMessageProfile()
    {
        super();
        super.setMsgBodyType("HUBONLYOFFLINE");
    }

    /**
     * Constructor XMLMessageProfile
     *
     * @param aFile a file
     *
     */
    public XMLMessageProfile(File aFile)
    {
        // The superclass receives the file; the profile fields of this class stay null and both
        // lists start empty.
        super(aFile);
    }

    /**
     * Constructor XMLMessageProfile
     *
     * @param theXMLMessage a String
     *
     */
    public XMLMessageProfile(String theXMLMessage)
    {
        super(theXMLMessage);
    }

    /**
     * Method addSystemInteractionItem
     *
     * @param systemBackupItem a SystemInteractionItem
     *
     */
    public void addSystemInteractionItem(SystemInteractionItem systemBackupItem)
    {
        // Null is accepted: a null entry is kept, counted by getNumberOfSystemInteractionItems,
        // and skipped when the request is built.
        systemInteractionList.addElement(systemBackupItem);
    }

    /**
     * Method addWorkFlowParametersItem
     *
     * @param workFlowParametersItem a WorkFlowParametersItem
     *
     */
    public void addWorkFlowParametersItem(WorkFlowParametersItem workFlowParametersItem)
    {
        // Items are appended in call order; a null argument is stored but produces no Item
        // element.
        workFlowParametersList.addElement(workFlowParametersItem);
    }

    /**
     * Method clearSystemInteractionList
     *
     */
    public void clearSystemInteractionList()
    {
        // setResponseFields calls this before parsing, so reply items replace any items set
        // earlier instead of adding to them.
        systemInteractionList.clear();
    }

    /**
     * Method clearWorkFlowParametersList
     *
     */
    public void clearWorkFlowParametersList()
    {
        // setResponseFields relies on this to keep parameter items from piling up across
        // successive replies.
        workFlowParametersList.clear();
    }

    /**
     * Method constructDocumentFromFields
     *
     */
    public void constructDocumentFromFields()
    {
        Element e;

        // The superclass must build thisDocument first; this method then appends to the COMMAND
        // child it expects under the root, and a missing COMMAND would end in a
        // NullPointerException at the first addContent.
        super.constructDocumentFromFields();
        Element message = thisDocument.getRootElement();
        Element command = message.getChild("COMMAND");
        // Added before the command type is checked, so it comes first among this class's elements
        // whatever the type.
        if (messageTypeName != null)
        {
            Element mtn = new Element("MessageTypeName");
            mtn.setText(messageTypeName);
            command.addContent(mtn);
        }
        // A null command type, or any type other than UpdateMessageProfile, gets only
        // MessageTypeName; the empty branch keeps equals from being called on null.
        if (getCmdType() == null)
        {
        } else if (getCmdType().equals("UpdateMessageProfile"))
        {
            // Each setting below is written only when non-null, in this fixed sequence; for
            // example, with only publishFlag "Y" and traceFlag "N" set, COMMAND gains PublishFlag
            // and then TraceFlag and nothing else from these fields.
            if (mQSISessionValidationFlag != null)
            {
                e = new Element("MQSISessionValidationFlag");
                e.setText(mQSISessionValidationFlag);
                command.addContent(e);
            }
            if (mQSIMessageSequenceValidationFlag != null)
            {
                e = new Element("MQSIMessageSequenceValidationFlag");
                e.setText(mQSIMessageSequenceValidationFlag);
                command.addContent(e);
            }
            if (mQSISystemInteractionCheckFlag != null)
            {
                e = new Element("MQSISystemInteractionCheckFlag");
                e.setText(mQSISystemInteractionCheckFlag);
                command.addContent(e);
            }
            if (publishFlag != null)
            {
                e = new Element("PublishFlag");
                e.setText(publishFlag);
                command.addContent(e);
            }
            if (overrideFlag != null)
            {
                e = new Element("OverrideFlag");
                e.setText(overrideFlag);
                command.addContent(e);
            }
            if (publishErrorsFlag != null)
            {
                e = new Element("PublishErrorsFlag");
                e.setText(publishErrorsFlag);
                command.addContent(e);
            }
            if (publishTopic != null)
            {
                e = new Element("PublishTopic");
                e.setText(publishTopic);
                command.addContent(e);
            }
            if (workFlowManagementFlag != null)
            {
                e = new Element("WorkFlowManagementFlag");
                e.setText(workFlowManagementFlag);
                command.addContent(e);
            }
            if (workFlowQueueManager != null)
            {
                e = new Element("WorkFlowQueueManager");
                e.setText(workFlowQueueManager);
                command.addContent(e);
            }
            if (workFlowProcessName != null)
            {
                e = new Element("WorkFlowProcessName");
                e.setText(workFlowProcessName);
                command.addContent(e);
            }
            if (workFlowDataStructureName != null)
            {
                e = new Element("WorkFlowDataStructureName");
                e.setText(workFlowDataStructureName);
                command.addContent(e);
            }
            if (workFlowQueue != null)
            {
                e = new Element("WorkFlowQueue");
                e.setText(workFlowQueue);
                command.addContent(e);
            }
            if (workFlowSymbolic != null)
            {
                e = new Element("WorkFlowSymbolic");
                e.setText(workFlowSymbolic);
                command.addContent(e);
            }
            if (workFlowReplyToQueueManager != null)
            {
                e = new Element("WorkFlowReplyToQueueManager");
                e.setText(workFlowReplyToQueueManager);
                command.addContent(e);
            }
            if (workFlowReplyToQueue != null)
            {
                e = new Element("WorkFlowReplyToQueue");
                e.setText(workFlowReplyToQueue);
                command.addContent(e);
            }
            if (hubQueueManager != null)
            {
                e = new Element("HubQueueManager");
                e.setText(hubQueueManager);
                command.addContent(e);
            }
            if (defaultDestinationSymbolic != null)
            {
                e = new Element("DefaultDestinationSymbolic");
                e.setText(defaultDestinationSymbolic);
                command.addContent(e);
            }
            if (messageTypeDependency != null)
            {
                e = new Element("MessageTypeDependency");
                e.setText(messageTypeDependency);
                command.addContent(e);
            }
            if (mQSIMessageEnabledFlag != null)
            {
                e = new Element("MQSIMessageEnabledFlag");
                e.setText(mQSIMessageEnabledFlag);
                command.addContent(e);
            }
            if (traceFlag != null)
            {
                e = new Element("TraceFlag");
                e.setText(traceFlag);
                command.addContent(e);
            }
            if (useHubQMgrAsReplyFlag != null)
            {
                e = new Element("UseHubQMgrAsReplyFlag");
                e.setText(useHubQMgrAsReplyFlag);
                command.addContent(e);
            }
            // The list element is added even with no items, so an update always carries a
            // SystemInteractionList, empty if need be, rather than omitting it.
            Element sil = new Element("SystemInteractionList");
            // Runs over indexes 0 to size minus 1; for three stored items where the second is
            // null, two Item elements result.
            for (int i = 0; i < getNumberOfSystemInteractionItems(); i++)
            {
                SystemInteractionItem sii = getSystemInteractionItem(i);
                if (sii != null)
                {
                    // Each Item gets four children in a fixed order, with text taken straight from
                    // the item's getters.
                    Element item = new Element("Item");
                    Element ss = new Element("SystemSymbolic");
                    ss.setText(sii.getSystemSymbolic());
                    item.addContent(ss);
                    Element mtn = new Element("MessageTypeName");
                    mtn.setText(sii.getMessageTypeName());
                    item.addContent(mtn);
                    Element rif = new Element("RequiredInteractionFlag");
                    rif.setText(sii.getRequiredInteractionFlag());
                    item.addContent(rif);
                    Element sb = new Element("SystemBackup");
                    sb.setText(sii.getSystemBackup());
                    item.addContent(sb);
                    sil.addContent(item);
                }
            }
            command.addContent(sil);
            // Built like the interaction list: always present, null entries skipped, and each Item
            // holding ParameterName, ParameterPath, DefaultValue and RequiredParameterFlag in that
            // order.
            Element wfpl = new Element("WorkFlowParametersList");
            for (int i = 0; i < getNumberOfWorkFlowParametersItems(); i++)
            {
                WorkFlowParametersItem wfpi = getWorkFlowParametersItem(i);
                if (wfpi != null)
                {
                    Element item = new Element("Item");
                    Element pn = new Element("ParameterName");
                    pn.setText(wfpi.getParameterName());
                    item.addContent(pn);
                    Element pp = new Element("ParameterPath");
                    pp.setText(wfpi.getParameterPath());
                    item.addContent(pp);
                    Element dv = new Element("DefaultValue");
                    dv.setText(wfpi.getDefaultValue());
                    item.addContent(dv);
                    Element rpf = new Element("RequiredParameterFlag");
                    rpf.setText(wfpi.getRequiredParameterFlag());
                    item.addContent(rpf);
                    wfpl.addContent(item);
                }
            }
            command.addContent(wfpl);
        }
    }

    /**
     * Method constructFieldsFromDocument
     *
     */
    public void constructFieldsFromDocument()
    {
        // Only the superclass parsing takes effect here; profile values are copied out of a reply
        // by setResponseFields, not by this method.
        super.constructFieldsFromDocument();
        Element message = thisDocument.getRootElement();
        Element command = message.getChild("COMMAND");
    }

    /**
     * Method getDefaultDestinationSymbolic
     *
     * @return a String
     *
     */
    public String getDefaultDestinationSymbolic()
    {
        return defaultDestinationSymbolic;
    }

    /**
     * Method getHubQueueManager
     *
     * @return a String
     *
     */
    public String getHubQueueManager()
    {
        return hubQueueManager;
    }

    /**
     * Method getMessageTypeDependency
     *
     * @return a String
     *
     */
    public String getMessageTypeDependency()
    {
        return messageTypeDependency;
    }

    /**
     * Method getMessageTypeName
     *
     * @return a String
     *
     */
    public String getMessageTypeName()
    {
        // Returns null if never set, "" after setResponseFields because the reply is not read for
        // this value, or else the value last set.
        return messageTypeName;
    }

    /**
     * Method getMQSIMessageEnabledFlag
     *
     * @return a String
     *
     */
    public String getMQSIMessageEnabledFlag()
    {
        return mQSIMessageEnabledFlag;
    }

    /**
     * Method getMQSIMessageSequenceValidationFlag
     *
     * @return a String
     *
     */
    public String getMQSIMessageSequenceValidationFlag()
    {
        return mQSIMessageSequenceValidationFlag;
    }

    /**
     * Method getMQSISessionValidationFlag
     *
     * @return a String
     *
     */
    public String getMQSISessionValidationFlag()
    {
        return mQSISessionValidationFlag;
    }

    /**
     * Method getMQSISystemInteractionCheckFlag
     *
     * @return a String
     *
     */
    public String getMQSISystemInteractionCheckFlag()
    {
        return mQSISystemInteractionCheckFlag;
    }

    /**
     * Method getNumberOfSystemInteractionItems
     *
     * @return an int
     *
     */
    public int getNumberOfSystemInteractionItems()
    {
        // Null entries are counted too, so a caller looping up to this bound may get null back
        // from getSystemInteractionItem.
        return systemInteractionList.size();
    }

    /**
     * Method getNumberOfWorkFlowParametersItems
     *
     * @return an int
     *
     */
    public int getNumberOfWorkFlowParametersItems()
    {
        // Includes any null entries added through addWorkFlowParametersItem.
        return workFlowParametersList.size();
    }

    /**
     * Method getOverrideFlag
     *
     * @return a String
     *
     */
    public String getOverrideFlag()
    {
        return overrideFlag;
    }

    /**
     * Method getPublishErrorsFlag
     *
     * @return a String
     *
     */
    public String getPublishErrorsFlag()
    {
        return publishErrorsFlag;
    }

    /**
     * Method getPublishFlag
     *
     * @return a String
     *
     */
    public String getPublishFlag()
    {
        // Returned exactly as stored; no conversion to a boolean happens anywhere in this class.
        return publishFlag;
    }

    /**
     * Method getPublishTopic
     *
     * @return a String
     *
     */
    public String getPublishTopic()
    {
        return publishTopic;
    }

    /**
     * Method getSystemInteractionItem
     *
     * @return a SystemInteractionItem
     *
     */
    public SystemInteractionItem getSystemInteractionItem(int index)
    {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index below 0 or at or
        // above the count; the cast holds because addSystemInteractionItem only accepts
        // SystemInteractionItem.
        return (SystemInteractionItem) systemInteractionList.elementAt(index);
    }

    /**
     * Method getTraceFlag
     *
     * @return a String
     *
     */
    public String getTraceFlag()
    {
        return traceFlag;
    }

    /**
     * Method getUseHubQMgrAsReplyFlag
     *
     * @return a String
     *
     */
    public String getUseHubQMgrAsReplyFlag()
    {
        return useHubQMgrAsReplyFlag;
    }

    /**
     * Method getWorkFlowDataStructureName
     *
     * @return a String
     *
     */
    public String getWorkFlowDataStructureName()
    {
        return workFlowDataStructureName;
    }

    /**
     * Method getWorkFlowManagementFlag
     *
     * @return a String
     *
     */
    public String getWorkFlowManagementFlag()
    {
        return workFlowManagementFlag;
    }

    /**
     * Method getWorkFlowParametersItem
     *
     * @return a WorkFlowParametersItem
     *
     */
    public WorkFlowParametersItem getWorkFlowParametersItem(int index)
    {
        // Same bounds rule as getSystemInteractionItem: valid indexes run from 0 to
        // getNumberOfWorkFlowParametersItems minus 1.
        return (WorkFlowParametersItem) workFlowParametersList.elementAt(index);
    }

    /**
     * Method getWorkFlowProcessName
     *
     * @return a String
     *
     */
    public String getWorkFlowProcessName()
    {
        return workFlowProcessName;
    }

    /**
     * Method getWorkFlowQueue
     *
     * @return a String
     *
     */
    public String getWorkFlowQueue()
    {
        return workFlowQueue;
    }

    /**
     * Method getWorkFlowQueueManager
     *
     * @return a String
     *
     */
    public String getWorkFlowQueueManager()
    {
        return workFlowQueueManager;
    }

    /**
     * Method getWorkFlowReplyToQueue
     *
     * @return a String
     *
     */
    public String getWorkFlowReplyToQueue()
    {
        return workFlowReplyToQueue;
    }

    /**
     * Method getWorkFlowReplyToQueueManager
     *
     * @return a String
     *
     */
    public String getWorkFlowReplyToQueueManager()
    {
        return workFlowReplyToQueueManager;
    }

    /**
     * Method getWorkFlowSymbolic
     *
     * @return a String
     *
     */
    public String getWorkFlowSymbolic()
    {
        return workFlowSymbolic;
    }

    /**
     * Method setDefaultDestinationSymbolic
     *
     * @param newDefaultDestinationSymbolic a String
     *
     */
    public void setDefaultDestinationSymbolic(String newDefaultDestinationSymbolic)
    {
        // Passing null drops DefaultDestinationSymbolic from the next update request, while
        // passing "" sends it as an empty element.
        defaultDestinationSymbolic = newDefaultDestinationSymbolic;
    }

    /**
     * Method setHubQueueManager
     *
     * @param newHubQueueManager a String
     *
     */
    public void setHubQueueManager(String newHubQueueManager)
    {
        hubQueueManager = newHubQueueManager;
    }

    /**
     * Method setMessageTypeDependency
     *
     * @param newMessageTypeDependency a String
     *
     */
    public void setMessageTypeDependency(String newMessageTypeDependency)
    {
        messageTypeDependency = newMessageTypeDependency;
    }

    /**
     * Method setMessageTypeName
     *
     * @param newMessageTypeName a String
     *
     */
    public void setMessageTypeName(String newMessageTypeName)
    {
        // setResponseFields uses this to reset the name to "", after which a rebuilt document
        // carries an empty MessageTypeName element.
        messageTypeName = newMessageTypeName;
    }

    /**
     * Method setMQSIMessageEnabledFlag
     *
     * @param newMQSIMessageEnabledFlag a String
     *
     */
    public void setMQSIMessageEnabledFlag(String newMQSIMessageEnabledFlag)
    {
        mQSIMessageEnabledFlag = newMQSIMessageEnabledFlag;
    }

    /**
     * Method setMQSIMessageSequenceValidationFlag
     *
     * @param newMQSIMessageSequenceValidationFlag a String
     *
     */
    public void setMQSIMessageSequenceValidationFlag(String newMQSIMessageSequenceValidationFlag)
    {
        mQSIMessageSequenceValidationFlag = newMQSIMessageSequenceValidationFlag;
    }

    /**
     * Method setMQSISessionValidationFlag
     *
     * @param newMQSISessionValidationFlag a String
     *
     */
    public void setMQSISessionValidationFlag(String newMQSISessionValidationFlag)
    {
        mQSISessionValidationFlag = newMQSISessionValidationFlag;
    }

    /**
     * Method setMQSISystemInteractionCheckFlag
     *
     * @param newMQSISystemInteractionCheckFlag a String
     *
     */
    public void setMQSISystemInteractionCheckFlag(String newMQSISystemInteractionCheckFlag)
    {
        mQSISystemInteractionCheckFlag = newMQSISystemInteractionCheckFlag;
    }

    /**
     * Method setOverrideFlag
     *
     * @param newOverrideFlag a String
     *
     */
    public void setOverrideFlag(String newOverrideFlag)
    {
        overrideFlag = newOverrideFlag;
    }

    /**
     * Method setPublishErrorsFlag
     *
     * @param newPublishErrorsFlag a String
     *
     */
    public void setPublishErrorsFlag(String newPublishErrorsFlag)
    {
        publishErrorsFlag = newPublishErrorsFlag;
    }

    /**
     * Method setPublishFlag
     *
     * @param newPublishFlag a String
     *
     */
    public void setPublishFlag(String newPublishFlag)
    {
        publishFlag = newPublishFlag;
    }

    /**
     * Method setPublishTopic
     *
     * @param newPublishTopic a String
     *
     */
    public void setPublishTopic(String newPublishTopic)
    {
        publishTopic = newPublishTopic;
    }

    /**
     * Method setResponseFields
     *
     */
    public void setResponseFields()
    {
        Element e;
        Element subE;

        // The superclass handles the response string first; the getResult call and the
        // thisDocument lookups below depend on the state it leaves.
        super.setResponseFields(getResponseString());
        // Every field is reset to "" and both lists are emptied before any parsing, so nothing
        // from an earlier request or reply survives; after a non-success reply each getter returns
        // "" and each list is empty.
        setMessageTypeName("");
        setMQSISessionValidationFlag("");
        setMQSIMessageSequenceValidationFlag("");
        setMQSISystemInteractionCheckFlag("");
        setWorkFlowManagementFlag("");
        setTraceFlag("");
        setUseHubQMgrAsReplyFlag("");
        setPublishFlag("");
        setOverrideFlag("");
        setPublishErrorsFlag("");
        setPublishTopic("");
        setWorkFlowSymbolic("");
        setWorkFlowQueueManager("");
        setWorkFlowQueue("");
        setWorkFlowReplyToQueueManager("");
        setWorkFlowReplyToQueue("");
        setWorkFlowProcessName("");
        setWorkFlowDataStructureName("");
        setHubQueueManager("");
        setDefaultDestinationSymbolic("");
        setMessageTypeDependency("");
        setMQSIMessageEnabledFlag("");
        clearSystemInteractionList();
        clearWorkFlowParametersList();
        // Only a result equal to the configured SUCCESS text leads to parsing; any other result
        // keeps the reset values.
        if (getResult().equals(resFSEConfig.getString("SUCCESS")))
        {
            Element message = thisDocument.getRootElement();
            Element command = message.getChild("COMMAND");
            // Each value is looked up by name as a direct child of COMMAND, and a missing element
            // leaves its field at ""; a reply with PublishFlag "Y" and no TraceFlag yields
            // getPublishFlag() "Y" and getTraceFlag() "".
            e = command.getChild("MQSISessionValidationFlag");
            if (e != null)
            {
                // getText keeps surrounding whitespace for these single values, unlike the list
                // items below, which use getTextTrim.
                setMQSISessionValidationFlag(e.getText());
            }
            e = command.getChild("MQSIMessageSequenceValidationFlag");
            if (e != null)
            {
                setMQSIMessageSequenceValidationFlag(e.getText());
            }
            e = command.getChild("MQSISystemInteractionCheckFlag");
            if (e != null)
            {
                setMQSISystemInteractionCheckFlag(e.getText());
            }
            e = command.getChild("WorkFlowManagementFlag");
            if (e != null)
            {
                setWorkFlowManagementFlag(e.getText());
            }
            e = command.getChild("TraceFlag");
            if (e != null)
            {
                setTraceFlag(e.getText());
            }
            e = command.getChild("UseHubQMgrAsReplyFlag");
            if (e != null)
            {
                setUseHubQMgrAsReplyFlag(e.getText());
            }
            e = command.getChild("PublishFlag");
            if (e != null)
            {
                setPublishFlag(e.getText());
            }
            e = command.getChild("OverrideFlag");
            if (e != null)
            {
                setOverrideFlag(e.getText());
            }
            e = command.getChild("PublishErrorsFlag");
            if (e != null)
            {
                setPublishErrorsFlag(e.getText());
            }
            e = command.getChild("PublishTopic");
            if (e != null)
            {
                setPublishTopic(e.getText());
            }
            e = command.getChild("WorkFlowSymbolic");
            if (e != null)
            {
                setWorkFlowSymbolic(e.getText());
            }
            e = command.getChild("WorkFlowQueueManager");
            if (e != null)
            {
                setWorkFlowQueueManager(e.getText());
            }
            e = command.getChild("WorkFlowQueue");
            if (e != null)
            {
                setWorkFlowQueue(e.getText());
            }
            e = command.getChild("WorkFlowReplyToQueueManager");
            if (e != null)
            {
                setWorkFlowReplyToQueueManager(e.getText());
            }
            e = command.getChild("WorkFlowReplyToQueue");
            if (e != null)
            {
                setWorkFlowReplyToQueue(e.getText());
            }
            e = command.getChild("WorkFlowProcessName");
            if (e != null)
            {
                setWorkFlowProcessName(e.getText());
            }
            e = command.getChild("WorkFlowDataStructureName");
            if (e != null)
            {
                setWorkFlowDataStructureName(e.getText());
            }
            e = command.getChild("HubQueueManager");
            if (e != null)
            {
                setHubQueueManager(e.getText());
            }
            e = command.getChild("DefaultDestinationSymbolic");
            if (e != null)
            {
                setDefaultDestinationSymbolic(e.getText());
            }
            e = command.getChild("MessageTypeDependency");
            if (e != null)
            {
                setMessageTypeDependency(e.getText());
            }
            e = command.getChild("MQSIMessageEnabledFlag");
            if (e != null)
            {
                setMQSIMessageEnabledFlag(e.getText());
            }
            Element sil = command.getChild("SystemInteractionList");
            // hasChildren skips a list element with no children; only children named Item become
            // entries, so a list with two Item children and one other child yields two entries.
            if (sil != null && sil.hasChildren())
            {
                List elementList = sil.getChildren();
                int size = elementList.size();
                for (int i = 0; i < size; i++)
                {
                    e = (Element) elementList.get(i);
                    if (e.getName().equals("Item"))
                    {
                        // A fresh item is made for each Item element; a missing subelement leaves
                        // that property as SystemInteractionItem starts it.
                        SystemInteractionItem siItem = new SystemInteractionItem();
                        subE = e.getChild("SystemSymbolic");
                        if (subE != null)
                        {
                            siItem.setSystemSymbolic(subE.getTextTrim());
                        }
                        subE = e.getChild("MessageTypeName");
                        if (subE != null)
                        {
                            siItem.setMessageTypeName(subE.getTextTrim());
                        }
                        subE = e.getChild("RequiredInteractionFlag");
                        if (subE != null)
                        {
                            siItem.setRequiredInteractionFlag(subE.getTextTrim());
                        }
                        subE = e.getChild("SystemBackup");
                        if (subE != null)
                        {
                            siItem.setSystemBackup(subE.getTextTrim());
                        }
                        // Entries are appended in document order to the list emptied at the start
                        // of this method.
                        addSystemInteractionItem(siItem);
                    }
                }
            }
            Element wfpl = command.getChild("WorkFlowParametersList");
            // Parsed like the interaction list: only Item children count, text is trimmed, and a
            // missing subelement leaves that property unset.
            if (wfpl != null && wfpl.hasChildren())
            {
                List elementList = wfpl.getChildren();
                int size = elementList.size();
                for (int i = 0; i < size; i++)
                {
                    e = (Element) elementList.get(i);
                    if (e.getName().equals("Item"))
                    {
                        WorkFlowParametersItem wfpItem = new WorkFlowParametersItem();
                        subE = e.getChild("ParameterName");
                        if (subE != null)
                        {
                            wfpItem.setParameterName(subE.getTextTrim());
                        }
                        subE = e.getChild("ParameterPath");
                        if (subE != null)
                        {
                            wfpItem.setParameterPath(subE.getTextTrim());
                        }
                        subE = e.getChild("DefaultValue");
                        if (subE != null)
                        {
                            wfpItem.setDefaultValue(subE.getTextTrim());
                        }
                        subE = e.getChild("RequiredParameterFlag");
                        if (subE != null)
                        {
                            wfpItem.setRequiredParameterFlag(subE.getTextTrim());
                        }
                        addWorkFlowParametersItem(wfpItem);
                    }
                }
            }
        }
    }

    /**
     * Method setTraceFlag
     *
     * @param newTraceFlag a String
     *
     */
    public void setTraceFlag(String newTraceFlag)
    {
        traceFlag = newTraceFlag;
    }

    /**
     * Method setUseHubQMgrAsReplyFlag
     *
     * @param newUseHubQMgrAsReplyFlag a String
     *
     */
    public void setUseHubQMgrAsReplyFlag(String newUseHubQMgrAsReplyFlag)
    {
        useHubQMgrAsReplyFlag = newUseHubQMgrAsReplyFlag;
    }

    /**
     * Method setWorkFlowDataStructureName
     *
     * @param newWorkFlowDataStructureName a String
     *
     */
    public void setWorkFlowDataStructureName(String newWorkFlowDataStructureName)
    {
        workFlowDataStructureName = newWorkFlowDataStructureName;
    }

    /**
     * Method setWorkFlowManagementFlag
     *
     * @param newWorkFlowManagementFlag a String
     *
     */
    public void setWorkFlowManagementFlag(String newWorkFlowManagementFlag)
    {
        workFlowManagementFlag = newWorkFlowManagementFlag;
    }

    /**
     * Method setWorkFlowProcessName
     *
     * @param newWorkFlowProcessName a String
     *
     */
    public void setWorkFlowProcessName(String newWorkFlowProcessName)
    {
        // Like the other workflow setters, this changes only what the next
        // constructDocumentFromFields writes, not a document that was already built.
        workFlowProcessName = newWorkFlowProcessName;
    }

    /**
     * Method setWorkFlowQueue
     *
     * @param newWorkFlowQueue a String
     *
     */
    public void setWorkFlowQueue(String newWorkFlowQueue)
    {
        workFlowQueue = newWorkFlowQueue;
    }

    /**
     * Method setWorkFlowQueueManager
     *
     * @param newWorkFlowQueueManager a String
     *
     */
    public void setWorkFlowQueueManager(String newWorkFlowQueueManager)
    {
        workFlowQueueManager = newWorkFlowQueueManager;
    }

    /**
     * Method setWorkFlowReplyToQueue
     *
     * @param newWorkFlowReplyToQueue a String
     *
     */
    public void setWorkFlowReplyToQueue(String newWorkFlowReplyToQueue)
    {
        workFlowReplyToQueue = newWorkFlowReplyToQueue;
    }

    /**
     * Method setWorkFlowReplyToQueueManager
     *
     * @param newWorkFlowReplyToQueueManager a String
     *
     */
    public void setWorkFlowReplyToQueueManager(String newWorkFlowReplyToQueueManager)
    {
        workFlowReplyToQueueManager = newWorkFlowReplyToQueueManager;
    }

    /**
     * Method setWorkFlowSymbolic
     *
     * @param newWorkFlowSymbolic a String
     *
     */
    public void setWorkFlowSymbolic(String newWorkFlowSymbolic)
    {
        // After setResponseFields this holds either "" or the reply's WorkFlowSymbolic text,
        // replacing any value set earlier.
        workFlowSymbolic = newWorkFlowSymbolic;
    }
}
