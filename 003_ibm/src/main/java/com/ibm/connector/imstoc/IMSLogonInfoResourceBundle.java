/*
 * Holds the default error texts for the three logon-field length checks, keyed by the E1–E3 codes
 * that IMSLogonInfoResource declares. ListResourceBundle reads them through getContents.
 */
package com.ibm.connector.imstoc;

import java.io.Serializable;
import java.util.ListResourceBundle;

public class IMSLogonInfoResourceBundle extends ListResourceBundle implements Serializable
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
     * Each message takes three arguments: {0} is the name of the reporting method, {1} is the
     * actual length and {2} is the allowed maximum.
     */
    private static Object [][] contents = {
        {IMSLogonInfoResource.E1, "{0} error: Group name exceeds maximum length. Length is [{1}], maximum length is [{2}]."},
        {IMSLogonInfoResource.E2, "{0} error: Password exceeds maximum length. Length is [{1}], maximum length is [{2}]."},
        {IMSLogonInfoResource.E3, "{0} error: User name exceeds maximum length. Length is [{1}], maximum length is [{2}]."}
    };

    protected Object[][] getContents() {

        return(contents);
    }

}
