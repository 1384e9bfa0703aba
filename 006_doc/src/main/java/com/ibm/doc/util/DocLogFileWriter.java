package com.ibm.doc.util;

import java.io.OutputStreamWriter;
import java.util.Vector;

/*
 * Log file writer class.
 */
public class DocLogFileWriter extends DocTrcLogFileWriterBase
{
    /* Debug flag of the class */
    private static final boolean DEBUG = false;

    /*
     * Constructor of the DocLogFileWriter class.
     * Used the DocTrcLogFileWriterBase constructor.
     * @param fwTraceWriter The file writer for log messages.
     * @param dTraceSize The size information handed to the base writer.
     * @param thread The write thread instance currently used.
     * @param factory The log factory instance used for creating the file writer.
     */
    public DocLogFileWriter(OutputStreamWriter fwTraceWriter, Vector dTraceSize,
            DocLogWriteThread thread, DocLogFileFactory factory)
    {
        // The same constant 2 goes to the base here and in both processLogging calls, so keep them
        // in step.
        super(2, fwTraceWriter, dTraceSize, false, thread, factory);
    }

    /*
     * Method for processing logging operation.
     * @param logMessage The log message instance.
     */
    protected void processLogging(DocLogMessage logMessage)
    {
        // Read once, so exactly one of the two branches runs.
        boolean asynchronous = getAsynchronousFlag();

        /* Logging in an asynchronous way */
        if (asynchronous) {
            processAsynchronousTracingLogging(2, logMessage);
        }

        /* Logging in a synchronous way */
        if (!asynchronous) {
            processSynchronousTracingLogging(2, logMessage);
        }
    }

    /*
     * Method for closing the log file.
     */
    protected void closeLogging()
    {
        long timeout = 20000;  // Wait for 20 seconds

        boolean asynchronous = getAsynchronousFlag();
        Thread threadToClose = getThread();

        /* Logging in an asynchronous way */
        if (asynchronous) {
            /* Close this file writer instance */
            closeAsynchronousLogging();

            /* Wait for the writer thread to be closed when writing is over */
            try {
                // The writer thread is told to close first and gets up to 20000 ms to finish
                // pending writes. After that, or on interrupt, the file is closed anyway.
                threadToClose.join(timeout);
            }
            catch (IllegalArgumentException | InterruptedException e) {
            }

            /* Close the log file */
            closeTrcLogFile();
        }

        /* Logging in a synchronous way */
        if (!asynchronous) {
            /* Close the log file */
            closeTrcLogFile();
        }
    }

    /*
     * Method for closing the log file writer.
     */
    private void closeAsynchronousLogging()
    {
        DocLogWriteThread thread = getDocLogWriteThread();
        thread.close();
    }

}
