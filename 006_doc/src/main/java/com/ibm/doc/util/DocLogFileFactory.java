package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;

import java.io.File;

/**
 * Keeps the generations of the log file. The current file is "name.ext"; when it is full it
 * becomes "name_1.ext", an older "name_1.ext" becomes "name_2.ext" and so on, up to the
 * configured number of generations (the current file included); the oldest is dropped.
 */
public class DocLogFileFactory {
  private String mFilename;
  private int mGenerations;
  private String mExtension;
  private long mMaxSize;
  private long mActualSize = 0L;

  /**
   * @param filename path and name of the log file, without extension
   * @param generations number of files kept
   * @param extension extension of the log files
   * @param filesize size of one file in kilobytes (at least the minimal size)
   */
  public DocLogFileFactory(String filename, int generations, String extension, long filesize) {
    mFilename = filename;
    mGenerations = generations;
    mExtension = extension;
    mMaxSize = Math.max(filesize, DocBasics.DEFAULT_LOGFILE_MINMAXSIZE) * 1024L;
  }

  /** @return the current log file */
  public File getActualLogfile() {
    return getGenerationFile(0);
  }

  /**
   * @param bytesToWrite size of the records about to be written
   * @return whether they would take the current file past its size
   */
  public boolean isFullCurrentLogfile(long bytesToWrite) {
    return (mActualSize > 0) && (mActualSize + bytesToWrite > mMaxSize);
  }

  /**
   * Moves the generations on by one and returns the new, empty, current log file.
   * @param bytesToWrite size of the records about to be written
   */
  public File getActualLogfile(long bytesToWrite) {
    getGenerationFile(mGenerations - 1).delete();
    for (int i = mGenerations - 2; i >= 0; i--) {
      getGenerationFile(i).renameTo(getGenerationFile(i + 1));
    }
    mActualSize = 0L;
    return getActualLogfile();
  }

  /**
   * Counts bytes written to the current file.
   */
  public void addActualLogfilesize(long bytesWritten) {
    mActualSize += bytesWritten;
  }

  private File getGenerationFile(int generation) {
    StringBuffer name = new StringBuffer(mFilename);
    if (generation > 0) {
      name.append('_').append(generation);
    }
    return new File(name.append('.').append(mExtension).toString());
  }
}
