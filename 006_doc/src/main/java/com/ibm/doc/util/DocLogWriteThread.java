package com.ibm.doc.util;

import java.io.OutputStreamWriter;
import java.util.Vector;

/**
 * The write thread of the log file (mode 2).
 */
public class DocLogWriteThread extends DocTrcLogWriteThreadBase {
  public DocLogWriteThread(DocLogFileFactory docLogFileFactory, OutputStreamWriter logFileWriter,
                           Vector docLogMessageVector) {
    super(docLogFileFactory, logFileWriter, docLogMessageVector, 2);
  }
}
