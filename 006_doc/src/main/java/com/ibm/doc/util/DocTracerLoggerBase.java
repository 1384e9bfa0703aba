package com.ibm.doc.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * This class contains the instance initialization program for DocTracerLoggerBase.
 */
public class DocTracerLoggerBase {
	private final static boolean DEBUG = false;

	/**
	 * Instance variable
	 */
	private boolean m_TracingEnabled;
	private boolean m_TracingSessionTrace;
	private int m_TrcRecordlength;

	// save a reference to FileFilter ..
	private DocTrcFileFilter m_DocTrcFileFilter;
	// save a reference to FileWriter ..
	private DocTrcFileWriter m_DocTrcFileWriter;
	// save the seen trace timestamp
	private Date m_TrcTimestampSaved;

	private boolean m_LoggingEnabled;
	private int m_LogRecordlength;
	private DocLogFileWriter m_DocLogFileWriter;

	/**
	 * System's directory separator pattern
	 */
	public static final String FILE_SEPARATOR = System
			.getProperty("file.separator");

	/**
	 * The value of user.dir property.
	 */
	public static final String CURRENTDIRECTORY = System.getProperty("user.dir");

	/**
	 * method to get tracing enabled
	 * 
	 * @return boolean
	 */
	protected boolean getTracingEnabled() {
		return m_TracingEnabled;
	} // end of getTracingEnabled

	/**
	 * method to get tracing session trace
	 * 
	 * @return boolean
	 */
	protected boolean getTracingSessionTrace() {
		return m_TracingSessionTrace;
	} // end of getTracingSessionTrace

	/**
	 * method to get tracing recordlength
	 * 
	 * @return int
	 */
	protected int getTrcRecordlength() {
		return m_TrcRecordlength;
	} // end of getTrcRecordlength

	/**
	 * method to get trace filewriter
	 * 
	 * @return DocTrcFileWriter
	 */
	protected DocTrcFileWriter getDocTrcFileWriter() {
		return m_DocTrcFileWriter;
	} // end of getDocTrcFileWriter

	/**
	 * method to get DocTrcFileFilter
	 * 
	 * @return DocTrcFileFilter
	 */
	protected DocTrcFileFilter getDocTrcFileFilter() {
		return m_DocTrcFileFilter;
	} // end of getDocTrcFileFilter

	/**
	 * method to get logging enabled
	 * @return boolean
	 */
	protected boolean getLoggingEnabled() {
		return m_LoggingEnabled;
	} // end of getLoggingEnabled

	/**
	 * method to get logging recordlength
	 * @return int
	 */
	protected int getLogRecordlength() {
		return m_LogRecordlength;
	} // end of getLogRecordlength

	/**
	 * method to get log filewriter
	 * @return DocLogFileWriter
	 */
	protected DocLogFileWriter getDocLogFileWriter() {
		return m_DocLogFileWriter;
	} // end of getDocLogFileWriter

	/**
	 * method to get timestamp
	 * @return Date
	 */
	protected Date getTimestampSaved() {
		return m_TrcTimestampSaved;
	} // end of getTimestampSaved

	/**
	 * method to set timestamp
	 * @param m_TrcTimestampSaved 
	 */
	protected void setTimestampSaved(Date m_TrcTimestampSaved) {
		this.m_TrcTimestampSaved = m_TrcTimestampSaved;
	}

	/*
	 * The constructor of this class.
	 */
	public DocTracerLoggerBase(int indicator, boolean flag)
			throws IOException, SecurityException {

		// With flag false nothing is configured: tracing and logging stay disabled and both
		// writers stay null.
		if (flag) {
			constructConstructor(indicator, DocConfigObject.getInstance());
		}
	} // end of DocTracerLoggerBase

	/**
	 * method to construct the constructor
	 * 
	 * @param indicator 1 for the tracer, any other value for the logger
	 * @param docConfigObject
	 */
	private void constructConstructor(int indicator,
			DocConfigObject docConfigObject) throws IOException,
			SecurityException {
		DocCfgTracingObject docCfgTracingObject;
		DocCfgLoggingObject docCfgLoggingObject;

		String filename;
		String fileExtension;
		int Recordlength;

		// for Log file
		DocLogFileFactory docLogFileFactory;
		DocLogWriteThread docLogWriteThread;
		Vector kVector;
		File actualLogfile;
		OutputStreamWriter docOutputStreamWriter;

		// for Trace file
		SimpleDateFormat sdf;
		DocTrcWriteThread docTrcWriteThread;
		DocTrcFileFactory docTrcFileFactory;
		File actualTrcfile;

		String[] classList;
		String[] typeList;

		// check if its a logging or trace facility - then do initializations
		if (indicator == 1) {
			// Only one facility is configured per instance: indicator 1 sets up tracing, any other
			// value sets up logging, and the other facility's fields keep their defaults.
			docCfgTracingObject = docConfigObject.getTraceConfigObject();
			if (docCfgTracingObject.isEnabled()) {
				// set enabled flag
				m_TracingEnabled = true;
				m_TracingSessionTrace = docCfgTracingObject.isSessionTrace();

				filename = docCfgTracingObject.getFilename();
				// A single space counts as unset. For example, user.dir "/opt/app" with separator
				// "/" gives "/opt/app/trc".
				if (filename == null || filename.equals(" ")) {
					filename = new StringBuffer(CURRENTDIRECTORY).append(
							FILE_SEPARATOR).append("trc").toString();
				}

				fileExtension = docCfgTracingObject.getFileExtension();
				// Only null takes the default; any other value is used as given.
				if (fileExtension == null) {
					fileExtension = "txt";
				}

				// record length is at least 100
				m_TrcRecordlength = docCfgTracingObject.getRecordlength();
				// This is a floor with no ceiling: 80 becomes 100, while 132 stays 132.
				if (m_TrcRecordlength < 100) {
					m_TrcRecordlength = 100;
				}

				// default class list traces every class
				classList = docCfgTracingObject.getClassList();
				if (classList == null) {
					classList = new String[1];
					classList[0] = "*";
				}

				// default type list traces every type
				typeList = docCfgTracingObject.getTypeList();
				if (typeList == null) {
					typeList = new String[1];
					typeList[0] = "AL";
				}
				m_DocTrcFileFilter = new DocTrcFileFilter(typeList, classList);

				sdf = new SimpleDateFormat("");

				// A 17-digit timestamp to the millisecond, handed to the trace file factory.
				sdf.applyPattern("yyyyMMddHHmmssSSS");
				docTrcFileFactory = new DocTrcFileFactory(sdf, filename,
						fileExtension);

				// save timestamp for tracing purpose
				m_TrcTimestampSaved = docTrcFileFactory.getTimestamp();

				actualTrcfile = docTrcFileFactory.getActualTrcfile();

				// The same Vector is handed to both the write thread and the file writer, so they
				// share one list.
				kVector = new Vector();
				// Opening the stream truncates an existing file of that name and can throw
				// IOException out of the constructor. Characters outside ISO-8859-1 are written as
				// '?'.
				docOutputStreamWriter = new OutputStreamWriter(
						new FileOutputStream(actualTrcfile), "ISO-8859-1");

				// the write thread is constructed here but not started
				docTrcWriteThread = new DocTrcWriteThread(docTrcFileFactory,
						docOutputStreamWriter, kVector);

				m_DocTrcFileWriter = new DocTrcFileWriter(docOutputStreamWriter,
						kVector, docTrcWriteThread);

			} else {
				// set disabled flag
				m_TracingEnabled = false;
				m_TracingSessionTrace = false;
			}
		} else {
			// for logging

			// logging initialization
			docCfgLoggingObject = docConfigObject.getLogConfigObject();
			if (docCfgLoggingObject.isEnabled()) {
				// set enabled flag
				m_LoggingEnabled = true;

				// prepare for passing filename to factory object ...
				String fileName = docCfgLoggingObject.getFilename();
				// The same single-space rule as for the trace file; the default name ends in
				// "log".
				if (fileName == null || fileName.equals(" ")) {
					fileName = new StringBuffer(CURRENTDIRECTORY).append(
							FILE_SEPARATOR).append("log").toString();
				} else {
					fileName = docCfgLoggingObject.getFilename();
				}
				String extension = docCfgLoggingObject.getFileExtension();
				if (extension == null) {
					extension = "txt";
				}
				int generation = docCfgLoggingObject.getNumberOfGenerations();
				// At least one generation is kept; filesize is passed on without a check.
				if (generation < 1) {
					generation = 1;
				}

				long filesize = docCfgLoggingObject.getFilesize();

				Recordlength = docCfgLoggingObject.getRecordlength();
				// record length is at least 100
				if (Recordlength < 100) {
					Recordlength = 100;
				}
				m_LogRecordlength = Recordlength;

				docLogFileFactory = new DocLogFileFactory(fileName, generation,
						extension, filesize);
				actualLogfile = docLogFileFactory.getActualLogfile();

				// Same as the trace file: an existing file is truncated and the encoding is
				// ISO-8859-1.
				docOutputStreamWriter = new OutputStreamWriter(
						new FileOutputStream(actualLogfile), "ISO-8859-1");

				kVector = new Vector();

				// the write thread is constructed here but not started
				docLogWriteThread = new DocLogWriteThread(docLogFileFactory,
						docOutputStreamWriter, kVector);

				m_DocLogFileWriter = new DocLogFileWriter(docOutputStreamWriter,
						kVector, docLogWriteThread, docLogFileFactory);
			} else {
				// set disabled flag
				m_LoggingEnabled = false;
			}
		}

		return;

	} // end of constructConstructor
} // end of DocTracerLoggerBase
