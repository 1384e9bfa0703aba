package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;

import java.io.IOException;

/**
 * The log facility: writes each message, with its text from the NLS object, to the configured
 * log file (DocTracerLoggerBase in its logging mode), and to the trace as a log trace record.
 */
public final class DocLogger extends DocTracerLoggerBase {
  private static DocLogger m_Instance = null;

  private DocNLSBaseObject m_NLSObject;

  private DocLogger(DocNLSBaseObject nlsObject) throws IOException {
    // call parent's constructor as logger (2)
    super(DocBasics.LOGMODE, true);
    m_NLSObject = nlsObject;
  }

  /**
   * Creates the logger from the global configuration, unless one exists.
   * @param nlsObject the messages written to the log
   */
  public static synchronized void createInstance(DocNLSBaseObject nlsObject) throws IOException {
    if (m_Instance == null && DocConfigObject.getInstance() != null) {
      m_Instance = new DocLogger(nlsObject);
    }
  }

  public static DocLogger getInstance() {
    return m_Instance;
  }

  /**
   * Logs a message.
   * @param messageNumber number of the message in the NLS resource file
   * @param arguments insertions of the message, may be null
   * @param pObject the object that logs
   */
  public void log(String messageNumber, String[] arguments, Object pObject) {
    String number = messageNumber;
    String text = (m_NLSObject == null) ? null : m_NLSObject.getMessage(messageNumber, arguments);
    if (text == null) {
      number = DocBasics.DEFAULT_MISSINGMESSAGENUMBER_NUMBER;
      text = DocBasics.DEFAULT_MISSINGMESSAGENUMBER_MESSAGE + messageNumber;
    }
    if (getLoggingEnabled()) {
      // DocLogMessage hands its arguments on by position: text, type, record length, number
      getDocLogFileWriter().processLogging(new DocLogMessage(pObject, number, text,
          DocBasics.LOGTYPE_LOGTRACE, getLogRecordlength()));
    }
    DocTracer tracer = DocTracer.getInstance();
    if (tracer != null) {
      tracer.traceLog(pObject, number + DocBasics.BLANK + text);
    }
  }

  /**
   * Closes the log file.
   */
  public void close() {
    if (getLoggingEnabled()) {
      getDocLogFileWriter().closeLogging();
    }
  }

  /**
   * Closes the log file and drops the instance.
   */
  public static void deleteInstance() {
    if (m_Instance != null) {
      m_Instance.close();
    }
    m_Instance = null;
  }
}
