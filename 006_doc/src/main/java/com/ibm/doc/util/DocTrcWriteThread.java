package com.ibm.doc.util;

import java.io.OutputStreamWriter;
import java.util.Vector;

/**
 * The write thread of the trace file (mode 1).
 */
public class DocTrcWriteThread extends DocTrcLogWriteThreadBase {
  public DocTrcWriteThread(DocTrcFileFactory docTrcFileFactory, OutputStreamWriter trcFileWriter,
                           Vector docTrcMessageVector) {
    super(docTrcFileFactory, trcFileWriter, docTrcMessageVector, 1);
  }
}
