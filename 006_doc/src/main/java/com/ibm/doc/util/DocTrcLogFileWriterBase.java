package com.ibm.doc.util;

import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Vector;

/**
 *  Base class for writing trace recordss and log messages out to a file.
 */
public class DocTrcLogFileWriterBase extends DocTrcLogWritingBase {

    private static final boolean DEBUG = false;

    private Vector mDocTrcLogMessageVector;
    private boolean mAsynchronousFlag;
    private DocTrcWriteThread mDocTrcWriteThread;
    private DocLogWriteThread mDocLogWriteThread;
    private Thread mThread;

    /** Constructor for the base class
     * @param type the type of file to write to
     * @param file the writer of the file to write to
     * @param docTrcLogMessageVector queue of trace messages
     * @param asyncFlag true to write from a separate thread
     * @param docTrcWriteThread trace thread
     */
    public DocTrcLogFileWriterBase(int type, OutputStreamWriter file, 
                                   Vector docTrcLogMessageVector, boolean asyncFlag, 
                                   DocTrcWriteThread docTrcWriteThread) {
        super(type, file);
        mDocTrcLogMessageVector = docTrcLogMessageVector;
        mAsynchronousFlag = asyncFlag;
        mDocTrcWriteThread = docTrcWriteThread;
        // A thread is started only in asynchronous mode. Otherwise mThread stays null.
        if (mAsynchronousFlag) {
            // This constructor sets only the trace thread. The log thread field stays null until
            // setDocLogWriteThread is called.
            mThread = new Thread(mDocTrcWriteThread);
            mThread.start();
        }
    }

    // ------------------------------------
    //   -Constructor Method- 
    // ------------------------------------
    /** Constructor for the base class
     * @param type the type of file to write to
     * @param file the writer of the file to write to
     * @param docTrcLogMessageVector queue of log messages
     * @param asyncFlag true to write from a separate thread
     * @param docLogWriteThread log thread
     * @param docLogFileFactory log file factory
     */
    public DocTrcLogFileWriterBase(int type, OutputStreamWriter file, 
                                   Vector docTrcLogMessageVector, boolean asyncFlag, 
                                   DocLogWriteThread docLogWriteThread,
                                   DocLogFileFactory docLogFileFactory) {
        super(type, file, docLogFileFactory);
        mDocTrcLogMessageVector = docTrcLogMessageVector;
        mAsynchronousFlag = asyncFlag;
        mDocLogWriteThread = docLogWriteThread;
        if (mAsynchronousFlag) {
            // This constructor sets only the log thread. The trace thread field stays null until
            // setDocTrcWriteThread is called.
            mThread = new Thread(mDocLogWriteThread);
            mThread.start();
        }
    }

    // ------------------------------------
    //   -Protected Instance method- 
    // ------------------------------------
    
    /** 
     * getAsynchronousFlag returns the flag indicating asynchronous mode.
     * @return boolean True if asynchronous mode is set, Else false.
     */
    protected boolean getAsynchronousFlag() {
        return mAsynchronousFlag;
	}

    /** 
     * getThread returns the Thread.
     * @return Thread
     */
    protected Thread getThread() { 
        return mThread;
	}

    /** 
     * getDocTrcWriteThread returns DocTrcWriteThread.
     * @return DocTrcWriteThread 
     */
    protected DocTrcWriteThread getDocTrcWriteThread() {
        return mDocTrcWriteThread;
	}

    /** 
     * getDocLogWriteThread returns DocLogWriteThread.
     * @return DocLogWriteThread 
     */
    protected DocLogWriteThread getDocLogWriteThread() { 
        return mDocLogWriteThread;
	}
    
    /** 
     * setDocTrcWriteThread.
     * @param docTrcWriteThread 
     */
    protected void setDocTrcWriteThread( DocTrcWriteThread docTrcWriteThread) { 
        mDocTrcWriteThread = docTrcWriteThread;
        return;
    }
    
    /** 
     * setDocLogWriteThread.
     * @param docLogWriteThread 
     */
    protected void setDocLogWriteThread( DocLogWriteThread docLogWriteThread) { 
        mDocLogWriteThread = docLogWriteThread;
        return;
    }

    /** processAsynchronousTracingLogging does the work required to enqueue a trace record
     * @param loggingWritingType type of message queue
     * @param docTrcLogMessageBase trace record
     */
    protected void processAsynchronousTracingLogging( int loggingWritingType, DocTrcLogMessageBase docTrcLogMessageBase) {

        // The write thread waits on its own monitor, so the record is queued and the thread
        // notified under that monitor.
        Object writeThread = (loggingWritingType == 1) ? (Object) mDocTrcWriteThread : mDocLogWriteThread;
        synchronized (writeThread) {
		    try {
                mDocTrcLogMessageVector.addElement( docTrcLogMessageBase);  
                writeThread.notify();
            }
				catch (java.lang.IllegalMonitorStateException ex) {
				}
        } //  end synchronized writeThread

        return;
    } //  end processAsynchronousTracingLogging method

    /** processSynchronousTracingLogging does the work required to write a record
     *  directly to the output file.  
     * @param loggingWritingType type of queue
     * @param docTrcMessageBase trace record
     */
    protected void processSynchronousTracingLogging( int loggingWritingType, DocTrcLogMessageBase docTrcMessageBase) {

        DocTrcMessage docTrcMessage = null;
        DocLogMessage docLogMessage = null;
        Vector trcLogRecordsVector = null;
        String amsg = null;
        boolean passThruTrace = false;

        Object objref = docTrcMessageBase.getTrcLogObject();
        String trcType = docTrcMessageBase.getTrcLogType();
        String trcLogString = docTrcMessageBase.getTrcLogString();
        int    trcLogStringLength = docTrcMessageBase.getTrcLogRecordlength();
        String actualClassname = docTrcMessageBase.getActualClassName(objref);
        String messageNumber = null;


        // 1 = trace file
        if (loggingWritingType == 1) {
            // Type 1 requires a DocTrcMessage and type 2 a DocLogMessage; any other record class
            // throws ClassCastException. For any type other than 1 or 2, nothing is written.
            docTrcMessage = (DocTrcMessage) docTrcMessageBase;
            passThruTrace = docTrcMessage.passthruTraceFilter(trcType, actualClassname);  
        }

        // 2 = log file
        if (loggingWritingType == 2) {
            docLogMessage = (DocLogMessage) docTrcMessageBase;
            messageNumber = docTrcMessageBase.getTrcLogMessageNumber();
        }


        // Trace records are written only if they pass the filter. Log records (type 2) are always
        // written.
        if ((loggingWritingType == 1) && (passThruTrace)) {
            // SimpleDateFormat is not thread-safe, so a fresh one is built per record. The pattern
            // gives 17 digits, from the year down to milliseconds.
            SimpleDateFormat clockTimeStamp = new SimpleDateFormat("");
            clockTimeStamp.applyPattern("yyyyMMddHHmmssSSS");
            amsg = docTrcMessage.formatTrcStringHeader( trcType, actualClassname, clockTimeStamp);
            trcLogRecordsVector = docTrcMessageBase.constructTrcLogRecordsVector(trcLogString);
            writeTrcLogFile(amsg, trcLogRecordsVector, trcLogStringLength, loggingWritingType, trcType);
        }

        if (loggingWritingType == 2) {
            SimpleDateFormat clockTimeStamp = new SimpleDateFormat("");
            clockTimeStamp.applyPattern("yyyyMMddHHmmssSSS");
            amsg = docLogMessage.formatLogStringHeader( messageNumber, actualClassname, clockTimeStamp);
            trcLogRecordsVector = docTrcMessageBase.constructTrcLogRecordsVector(trcLogString);
            writeTrcLogFile(amsg, trcLogRecordsVector, trcLogStringLength, loggingWritingType, trcType);
        }

        return;
    } //  end of processSynchronousTracingLogging method

    /** closeTrcLogFile closes the output file.
     */

    protected void closeTrcLogFile() {

        OutputStreamWriter trcLogFileWriter = getTrcLogFileWriter();
        closeTrcLogFileWriter(trcLogFileWriter);
        return;
    } //  end of closeTrcLogFile method

} //  end DocTrcLogFileWriterBase
