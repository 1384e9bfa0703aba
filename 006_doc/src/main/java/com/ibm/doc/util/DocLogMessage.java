package com.ibm.doc.util;

import java.text.SimpleDateFormat;

/**
 * Creates log messages in a defined format and hands back
 * a formatted log message header.
 */
public final class DocLogMessage extends DocTrcLogMessageBase
{
    /* Debug flag of the class */
    private static final boolean DEBUG = false;

    /*
     * Constructor: creates a log message instance.
     */
    public DocLogMessage(Object object, String className, String methodName,
                         String message, int hashCode)
    {
        // The base takes the class name last, after the hash code.
        super (object, methodName, message, hashCode, className);
    }

    /*
     * Utility method for formatting the message header.
     */
    protected String formatLogStringHeader(String nameAndThread, String className,
                                        SimpleDateFormat dataFormat)
    {
        // Passes null as the first argument and the same constant 2 that DocLogFileWriter uses.
        return formatTrcLogStringHeader(null, className, dataFormat, nameAndThread, 2);
    }

}
