package com.ibm.connector.imstoc;

import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.Managed;
import com.ibm.connector.internal.ManagedFactory;

/**
 * Creates a new IMSConnection on every call and configures it from the given connection spec.
 */
public class IMSManagedFactory implements ManagedFactory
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

    public IMSManagedFactory()
    {
    } //end of constructor

    public Managed createManaged(ConnectionSpec connectionSpec)
    {
        final String methodName = super.toString() + ".createManaged(ConnectionSpec)";
        final RuntimeContext runtime = RuntimeContext.getCurrent();
        final RASService rasService = runtime.getRASService();

        // Activate this trace statement, if desired, to obtain greater detail for problem determination.
        if(rasService.getTraceLevel() >= 2)
          rasService.logTraceInfo("->  [" + methodName + "]");

        IMSConnection connection = new IMSConnection();

        // The cast throws ClassCastException for any ConnectionSpec that is not an
        // IMSConnectionSpec.
        connection.setConnectionSpec((IMSConnectionSpec)connectionSpec);

        // Activate this trace statement, if desired, to obtain greater detail for problem determination.
        if(rasService.getTraceLevel() >= 2)
          rasService.logTraceInfo("<-  [" + methodName + "]");

        return(connection);
    } //end of method

    public String toString()
    {
        // The trace method names use super.toString(), so they are not affected by this blank
        // value.
        return "  ";
    } //end of method
}
