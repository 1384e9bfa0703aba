/*
 * Mutable holder for four independent string values. Each starts as null and is returned exactly
 * as last set, with no validation, so callers must handle null for any value that was never
 * assigned.
 */
package com.ibm.mqsfse.tools;

public class SubscriptionItem
{
    private String command = null;
    private String topic = null;
    private String qMgrName = null;
    private String qName = null;

    public String getCommand()
    {
        return command;
    }

    public String getQMgrName()
    {
        return qMgrName;
    }

    public String getQName()
    {
        return qName;
    }

    public String getTopic()
    {
        return topic;
    }

    public void setCommand(String newCommand)
    {
        command = newCommand;
    }

    public void setQMgrName(String newQMgrName)
    {
        qMgrName = newQMgrName;
    }

    public void setQName(String newQName)
    {
        qName = newQName;
    }

    public void setTopic(String newTopic)
    {
        topic = newTopic;
    }

}
