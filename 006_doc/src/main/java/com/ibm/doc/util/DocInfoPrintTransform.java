package com.ibm.doc.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class provides a transformation capabilities using the designated
 * program from the Infoprint Server.
 */

public class DocInfoPrintTransform implements DocPrintPreviewTransform {
  private Runtime   mRuntimeEnv;            /* Runtime environment for system call */
  private String    mProcessCommand = null; /* Path Infoprint command to execute */

  /**
   * Constructor
   */
  public DocInfoPrintTransform(){
     mRuntimeEnv = null;
     return;
  }

  /**
   * Init what is possible in the constructor
   *
   */
  public void init(String _ilt, String _command, String _runtimeDir) {
      DocTracer dt = DocTracer.getInstance();
      File fileWrapper = null;
      mRuntimeEnv = Runtime.getRuntime();

      // Use global definition
      mProcessCommand = _command;

      if (null == mProcessCommand) {
        dt.traceError(this,"Infoprint Server command entry not found in configuration !!");
      } else {
        dt.traceUser(this,"Infoprint Server command is: "+mProcessCommand);
        // The whole command string is checked as one file path, so it must name an existing file
        // with no arguments appended. Otherwise it is cleared and getStatus reports 2.
        fileWrapper = new File(mProcessCommand);
        if ( ! fileWrapper.exists() ) {
          dt.traceError(this, "Error: Infoprint Server command ("+mProcessCommand+") doesn't exist !!");
          mProcessCommand = null;
        }
      }
      return;
  }

  /**
   * cleanUp at the end, nothing to do here
   */
  public void cleanUp() {
    return;
  }

  /**
   * Determine status of the transform class
   * @return 0 - Ready, 2 - Problem
   */
  public int getStatus() {
    int rc = 0;
    if (null == mProcessCommand) {
      rc = 2;
    }
    return rc;
  }

  /**
   * Does the transformation class use a file as input ?
   * @return true - a file is used as input,  false - only data is returned
   */
  public boolean useFileAsInput() {
    return true;
  }

  /**
   * transformData using the designated program from the Infoprint Server
   * @param _inFileName - Name of input file path
   * @param _outFileName - Name of output file path
   * @return rc from transform,  0 successful, !=  0 problem
   */
  public int transformData(String _inFileName, String _outFileName) {
    DocTracer dt = DocTracer.getInstance();
    Process p = null;
    int rc = 0;
    StringBuffer command = null;

    if ( null != mProcessCommand ) {
      // This line is only traced; the program and the file names are passed as separate
      // arguments, so blanks in a file name are kept.
      command = new StringBuffer(mProcessCommand);
      command.append(" ");
      command.append(_inFileName);
      command.append(" ");
      command.append(_outFileName);
      dt.traceUser(this,
                    "Transforming Print Preview file "+_inFileName+" with command \""+command.toString()+"\".");
      try {

        ProcessBuilder pb = new ProcessBuilder(new String[] { mProcessCommand, _inFileName, _outFileName });
        pb.redirectErrorStream(true);
        p = pb.start();
        InputStream procOut = p.getInputStream();
        byte[] buf = new byte[4096];
        while (procOut.read(buf) != -1) {
          // discard output so the external program is never blocked on a full pipe
        }
        // Blocks until the external program ends, with no timeout, and its exit code is returned
        // as is.
        rc = p.waitFor();
        dt.traceUser(this,"External process ended with return code "+Integer.toString(rc)+".");
        if ( rc != 0 ) {
          dt.traceError(this,"Error executing the command: "+command.toString()+" - rc = "+Integer.toString(rc));
        }
      } catch (Exception e) {
        dt.traceError(this, "An error occured while converting the print preview data stream to PDF. "+
                      e.toString());
        rc = 2;
      } catch (Error e) {
          // Errors as well as exceptions are mapped to return code 2.
          dt.traceError(this, "An error occured while converting the print preview data stream to PDF. "+
                        e.toString());
          rc = 2;
      } finally {
        if (p != null) {
          closeQuietly(p.getOutputStream());
          closeQuietly(p.getInputStream());
          closeQuietly(p.getErrorStream());
          p.destroy();
        }
      }
    } else {
      // Problem with transform command
      rc = 2;
      dt.traceError(this,"Transform command is invalid !!");
    }
    return rc;
  }

  /**
   * transformData using the designated program from the Infoprint Server
   * @param _data - data byte array to transform to PDF
   * @param _runtimeDir - runtime directory inside servlet dir)
   * @return rc from transform, return always 2, because a file must be transformed
   */
  public int transformData(byte[] _data, String _runtimeDir) {
    // useFileAsInput returns true, so callers are expected to use the file-based variant.
    return 2;
  }

  private static void closeQuietly(Closeable c) {
    try {
      if (c != null) {
        c.close();
      }
    } catch (IOException e) {
      // ignore
    }
  }
}
