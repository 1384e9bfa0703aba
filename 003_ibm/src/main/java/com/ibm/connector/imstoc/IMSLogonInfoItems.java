package com.ibm.connector.imstoc;

import com.ibm.connector.infrastructure.LogonInfo;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.LogonInfoItems;

/**
 * Adds group access to the base LogonInfoItems. The group is stored in the wrapped LogonInfo under
 * the key GROUP.
 */
public class IMSLogonInfoItems
        extends LogonInfoItems
{

    private static String copyrights=
        "Licensed Material - Property of Acme "
        + "Acme IMS TCP/IP OTMA Connection Connector for Java, "
        + "Version 1, Release 1. "
        + "(C) Copyright Acme Corp. 1998.  "
        + "All Rights Reserved. "
        + "US Government Users Restricted Rights - "
        + "Use, duplication or disclosure restricted by "
        + "GSA ADP Schedule Contract with Acme Corp. ";

    /**
     * The key under which the group is kept in the LogonInfo item table.
     */
    public static String GROUP = "GROUP";



    public IMSLogonInfoItems(LogonInfo aLogonInfo)
    {
        super(aLogonInfo);
    }

    public String getGroup()
    {

        final String methodName = super.toString() + ".getGroup";
        final RuntimeContext runtime = RuntimeContext.getCurrent();
        final RASService rasService = runtime.getRASService();
        String groupName;

        // Activate this trace statement, if desired, to
        // obtain greater detail for problem determination.
        if(rasService.getTraceLevel() >= 2)
            rasService.logTraceInfo("->  [" + methodName + "]");

        // The cast expects a String, which is what setGroup stores. This returns null if no group
        // was ever set.
        groupName = (String) getLogonInfo().getItem(this, GROUP);

        // Activate this trace statement, if desired, to
        // obtain greater detail for problem determination.
        if(rasService.getTraceLevel() >= 2)
            rasService.logTraceInfo("<-  [" + methodName + "]");

        return(groupName);
    }

    public void setGroup(String group)
    {

        final String methodName = super.toString() + ".setGroup(String)";
        final RuntimeContext runtime = RuntimeContext.getCurrent();
        final RASService rasService = runtime.getRASService();

        // Activate this trace statement, if desired, to
        // obtain greater detail for problem determination.
        if(rasService.getTraceLevel() >= 2)
            rasService.logTraceInfo("->  [" + methodName + "]");

        // Does no length check. IMSLogonInfo.setGroup validates the length before it calls this.
        getLogonInfo().setItem(this, GROUP, group);

        // Activate this trace statement, if desired, to
        // obtain greater detail for problem determination.
        if(rasService.getTraceLevel() >= 2)
            rasService.logTraceInfo("<-  [" + methodName + "]");
    }
}
