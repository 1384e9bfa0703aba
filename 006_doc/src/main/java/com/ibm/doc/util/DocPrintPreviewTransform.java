package com.ibm.doc.util;

/**
 * A print preview transformation, named by class in the configuration's
 * preview transform list and created by that name.
 */
public interface DocPrintPreviewTransform {

  /**
   * @param _ilt        name of the transform in the configuration
   * @param _command    the command the transform runs
   * @param _runtimeDir runtime directory inside the servlet directory
   */
  public void init(String _ilt, String _command, String _runtimeDir);

  public void cleanUp();

  /**
   * @return 0 - ready, 2 - problem
   */
  public int getStatus();

  /**
   * @return true - transformData(String,String) is used, false - transformData(byte[],String)
   */
  public boolean useFileAsInput();

  /**
   * @return 0 successful, != 0 problem
   */
  public int transformData(String _inFileName, String _outFileName);

  /**
   * @return 0 successful, != 0 problem
   */
  public int transformData(byte[] _data, String _runtimeDir);
}
