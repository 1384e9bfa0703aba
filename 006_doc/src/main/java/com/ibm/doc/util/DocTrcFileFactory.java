package com.ibm.doc.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Names the trace file of this run: the configured file name, an underscore, the start
 * timestamp and the extension, e.g. "/logs/trc_20260101120000000.txt".
 */
public class DocTrcFileFactory {
  private Date mTimestamp;
  private File mActualTrcfile;

  /**
   * @param sdf format of the timestamp in the file name
   * @param filename path and name of the trace file, without extension
   * @param fileExtension extension of the trace file
   */
  public DocTrcFileFactory(SimpleDateFormat sdf, String filename, String fileExtension) {
    mTimestamp = new Date();
    mActualTrcfile = new File(new StringBuffer(filename).append('_')
        .append(sdf.format(mTimestamp)).append('.').append(fileExtension).toString());
  }

  /** @return the time the trace file was named */
  public Date getTimestamp() {
    return mTimestamp;
  }

  /** @return the trace file of this run */
  public File getActualTrcfile() {
    return mActualTrcfile;
  }
}
