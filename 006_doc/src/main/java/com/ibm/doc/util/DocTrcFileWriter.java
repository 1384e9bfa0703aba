package com.ibm.doc.util;

import java.io.OutputStreamWriter;
import java.util.Vector;

/**
 *  DocTrcFileWriter writes trace records out to a file.
 */
public final class DocTrcFileWriter extends DocTrcLogFileWriterBase {
    private static final boolean DEBUG = false;

    /** Constructor for DocTrcFileWriter
     *  @param trcLogFileWriter trace file
     *  @param docTrcLogMessageVector vector to store trace messages
     *  @param docTrcWriteThread trace thread
     */
    public DocTrcFileWriter(OutputStreamWriter trcLogFileWriter, 
                            Vector docTrcLogMessageVector, 
                            DocTrcWriteThread docTrcWriteThread) {
        // 1 = trace file
        super(1, trcLogFileWriter, docTrcLogMessageVector,
              false, docTrcWriteThread);
    }

    /** processTracing does the work required to get a trace message written
     * that were sent by the owning type of tracer, to a file.  
     * @param docTrcMessage trace message
     */
    protected void processTracing( DocTrcMessage docTrcMessage) {

        boolean isAsynchronousTracing = getAsynchronousFlag();

        if (isAsynchronousTracing) {
            processAsynchronousTracingLogging(1, docTrcMessage);
        }

        if (isAsynchronousTracing == false) {
            processSynchronousTracingLogging(1, docTrcMessage);
        }

        return;
    } //  end of processTracing method

    /** closeTracing  to close the trace message queue, and then close the file. 
     */
    protected void closeTracing() {

        final long TIMETOWAIT = 20000L;  // in milliseconds 
        boolean isAsynchronousTracing = getAsynchronousFlag();
        Thread writeThread = getThread();

        // Wait up to 20 seconds for the write thread to finish before the file is closed. The file
        // is closed even if the wait times out or is interrupted.
        if (isAsynchronousTracing) {
            closeAsynchronousTracing();
            try {
               // If this wait is interrupted, the InterruptedException is swallowed and the
               // interrupt status is not restored.
               writeThread.join(TIMETOWAIT);
            }
            catch (InterruptedException e) {
            }
            catch (IllegalArgumentException e2) {
            }
            closeTrcLogFile();
        }

        if (isAsynchronousTracing == false) {
            closeTrcLogFile();
        }

        return;
    } //  end closeTracing method

    /** Tell the trace thread that it is to quit.
     */
    private void closeAsynchronousTracing() {

        DocTrcWriteThread docTrcWriteThread = getDocTrcWriteThread();
        docTrcWriteThread.close();

        return;
    } //  end closeAsynchronousTracing method


} //  end DocTrcFileWriter
