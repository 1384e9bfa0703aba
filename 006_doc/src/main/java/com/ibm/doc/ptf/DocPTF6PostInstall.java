package com.ibm.doc.ptf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.util.DocCfgASFServletObject;
import com.ibm.doc.util.DocCfgPreviewObject;
import com.ibm.doc.util.DocCfgPreviewTransform;
import com.ibm.doc.util.DocConfigObject;

import java.io.IOException;

/**
 * This class is responsible for migrating DCFA configuration objects in order
 * to provide additional support for preview document transformations of AFP documents to PDF and PS.<br>
 * @see com.ibm.doc.ptf.DocPTFBase
 */
public class DocPTF6PostInstall extends DocPTFBase {
  // Constants
  private static final String XML_ASF_SERVLET_TAG = "ASFServlet";
  // ***** preview related tags ***
  private static final String XML_PREVIEW_TAG = "Preview";
  private static final String XML_PREVIEW_TYPE_TAG = "Type";
  private static final String XML_PREVIEW_DIRECTORY_TAG = "Directory";
  private static final String XML_TRANSFORMLIST_TAG = "TransformList";
  private static final String XML_TRANSFORM_CLASS_TAG = "TransformClass";
  private static final String XML_COMPART_JBRIDGE_TAG = "CompartJBridge";
  private static final String XML_INFO_PRINT_TAG = "InfoPrintServer";
  // ****************************************
  // *** previous preview information within 'ASFServlet' ***
  private static final String XML_PTF4_PREVIEW_DIRECTORY_TAG = "PreviewDirectory";
  private static final String XML_PTF4_PREVIEW_HTML_PATH_TAG = "PreviewHTMLPath";
  private static final String XML_PTF4_PREVIEW_TYPE_TAG = "PrintPreviewType";
  // ---------------------------------------
  
  /**
   * Constructor for method needing an XML object.
   * @param configFilename    the current DCFA Config file name
   * @exception Exception
   */
  public DocPTF6PostInstall (String configFilename) throws Exception {
    super (configFilename);
    checkPTFAlreadyApplied ( (DocCfgASFServletObject) checkGetTagObject(XML_ASF_SERVLET_TAG));
  }

  /**
   * Main routine to apply the PTF, which will migrate DCFA XML config in order
   * to provide additional support for preview document transformations.<br>
   * <pre>
   * Remove old preview information:
   * - Remove 'PreviewDirectory', 'PreviewHTMLPath' and 'PrintPreviewType' entries within 'ASFServlet' tag
   * - Remove 'Directory', 'Type', 'TransformClass', 'CompartJBridge' and 'InfoPrintServer' entries within 'Preview' tags
   * 
   * Add a default 'IBM AFP' preview transform and two new ones for AFP > PDF and AFP > PS
   * </pre>
   * @exception  Exception
   */
  public void applyPTFRework() throws Exception {
    try {
      // *** MAIN ***
      removeOldPreviewData ();
      DocCfgASFServletObject asfServletObj = DocConfigObject.createInstance (getConfigFilename()).getASFServletConfigObject();
      DocCfgPreviewObject previewObj = asfServletObj.getPreviewObject();      
      // add the default AFP node and two new DCFA config preview nodes for AFP 2 PDF and AFP 2 PS with default values
      String scriptFile; // full name including path of the converter script
      DocCfgPreviewTransform defaultPreviewObj = new DocCfgPreviewTransform (null,"IBM AFP", "afp", "", "", "", "");
      defaultPreviewObj.setActive (true);
      previewObj.addPreviewTransform (defaultPreviewObj);
      
      // Get the OS representing string
      int osWindows=0;
      String os = System.getProperty("os.name");
      if (os.startsWith ("Wind") ) osWindows=1;
      
      // Get the network config file name and parse it to find the installation path from it:
      // the installation path is the part in front of the word 'config'
      DocConfigObject configObj = DocConfigObject.getInstance();
      String networkFile = configObj.getNetworkConfigFile();
      int endPos = -1;
      String vLower = networkFile.toLowerCase();
      endPos = vLower.indexOf ("config");
      
      String installPath = "";           
      
      if (endPos > -1) {
        installPath = networkFile.substring (0, endPos);
      }                  
      else {
        // use default installation path, should not occur !
        System.err.println("error determining the installation path, use default !!");
        if (osWindows != 0) {
          // if it is a windows installation
          installPath="C:\\Program Files\\IBM\\IBM Document Connect for ASF\\";
        }
        else {
          installPath="/usr/lpp/fsn/V3R3M0/";
        }
      }
      
      if (osWindows != 0) {
        scriptFile = installPath + "bin\\pdfconvert.bat";
      }
      else {
        scriptFile = installPath + "bin/pdfconvert.sh";
      }
      previewObj.addPreviewTransform (new DocCfgPreviewTransform (null, "IBM InfoPrint PDF", "pdf", "com.ibm.doc.util.DocInfoPrintTransform", "", scriptFile, "") );

      if (osWindows != 0) {
        scriptFile = installPath + "bin\\psconvert.bat";
      }
      else {
        scriptFile = installPath + "bin/psconvert.sh";
      }
      previewObj.addPreviewTransform (new DocCfgPreviewTransform (null, "IBM InfoPrint PS", "ps", "com.ibm.doc.util.DocInfoPrintTransform", "", scriptFile, "") );
      
      // save updates
      DocConfigObject.getInstance().write();
    }
    catch (Exception ex) {
      ex.printStackTrace ();
      System.err.println ("\nError processing PTF post installation for file "+getConfigFilename()+": ");
      throw ex;
    }
  }

  /**
   * checkPTFAlreadyApplied : checks if PTF was applied yet
   * <pre>
   * An existing 'TransformList' within the preview object indicates that the PTF was already applied.
   * </pre>
   * @param asfServletObj   the 'ASFServlet' config object
   */
  private void checkPTFAlreadyApplied (DocCfgASFServletObject asfServletObj) {
    if (asfServletObj.getPreviewObject().getFirstObject (XML_TRANSFORMLIST_TAG) != null) setPTFApplied();
  }
  
  /**
   * removeOldPreviewData : cares about the removal of all old obsolete preview node information
   * for detailed comments it refers to the logical applyPTFRework() method sections
   * @exception IOException
   */
  public void removeOldPreviewData() throws IOException {
    String cfgContents = new String (DocBasics.readBinaryFile(getConfigFilename()), "ISO-8859-1");
    // Don't change the order --> problem with replacement
    // *** First: remove old preview information within 'ASFServlet'
    cfgContents = removeTag (XML_ASF_SERVLET_TAG, cfgContents, XML_PTF4_PREVIEW_DIRECTORY_TAG);
    cfgContents = removeTag (XML_ASF_SERVLET_TAG, cfgContents, XML_PTF4_PREVIEW_HTML_PATH_TAG);
    cfgContents = removeTag (XML_ASF_SERVLET_TAG, cfgContents, XML_PTF4_PREVIEW_TYPE_TAG);

    // *** Second: remove old preview directory and type information
    cfgContents = removeTag (XML_PREVIEW_TAG, cfgContents, XML_PREVIEW_DIRECTORY_TAG);
    cfgContents = removeTag (XML_PREVIEW_TAG, cfgContents, XML_PREVIEW_TYPE_TAG);
    
    // *** Third: remove old transform class and JBridge entries
    cfgContents = removeTag (XML_PREVIEW_TAG, cfgContents, XML_TRANSFORM_CLASS_TAG);
    cfgContents = removeTag (XML_PREVIEW_TAG, cfgContents, XML_COMPART_JBRIDGE_TAG);
    
    // *** and remove the InfoPrint entries
    cfgContents = removeTag (XML_PREVIEW_TAG, cfgContents, XML_INFO_PRINT_TAG);
    
    DocBasics.writeBinaryFile(getConfigFilename(), cfgContents.getBytes("ISO-8859-1"));
  }

  /**
   * Execute upgrade routine
   * @param args  if used, the DCFA config file to be upgraded
   */
  public static void main(String[] args) {
    int rc = 0;
    
    if (args.length != 1) {
      System.out.println ("Usage: PTF6PostInstall ASF configfile");
      rc = 1;
    } else {
      try {
        DocPTF6PostInstall ptfImpl = new DocPTF6PostInstall (args[0]);
        if (ptfImpl.isPTFApplied()) System.out.println ("Fixpack 6 Post Installation 1.000 was already applied. Exiting ...");
        else {
          ptfImpl.applyPTFRework();
          System.out.println ("Fixpack 6 Post Installation 1.000 ended successfully !!");
        }        
      }
      catch (Exception ex) {
        System.err.println (ex.getMessage());
        rc = 2;
      }
    } 
    System.exit (rc);
  }
  
}// end class DocPTF6PostInstall
