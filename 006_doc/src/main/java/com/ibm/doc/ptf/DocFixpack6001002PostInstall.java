package com.ibm.doc.ptf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.util.DocConfigObject;

import java.io.File;
import java.io.IOException;

/**
 * Post installation program for Fixpack 6, item 1.002:
 * 
 * XSL File location change:
 * - Path inside XSLConversion is renamed to HTMLPath
 * - the XSL path is updated
 * - new tag: LastChangeBuildNumber
 */
public class DocFixpack6001002PostInstall extends DocPTFBase {
    // XML TAGS FROM CONFIGURATION OBSOLETE IN THIS FIXPACK
    // SERVLET GROUP
    private static final String XML_ASF_SERVLET_TAG = "ASFServlet";
    // XSL CONVERSION GROUP TAGS
    private static final String XML_PATH_TAG = "Path";
    private static final String XML_HTML_PATH_TAG = "HTMLPath";
    private static final String XML_LASTCHANGEBUILDNUMBER_TAG = "LastChangeBuildNumber";
    // PREVIEW GROUP TAGS
    private static final String XML_PREVIEW_DIRECTORY_TAG = "Directory";

    /**
     * Constructor
     * @param inFile String
     * @throws Exception
     */
    public DocFixpack6001002PostInstall(String inFile) throws Exception {
        super(inFile);
        // check if one of the changed tags is present
        DocConfigObject.createInstance(inFile);
        // The fixpack counts as applied when getNewXSLPath finds no www path. That also covers a
        // config with no XSLConversion group.
        checkPTFAlreadyApplied(DocConfigObject.getInstance());
    }

    /**
     * Applies the changes required by the fixpack to the configuration file ASF.XML
     */
    public void applyPTFRework() throws Exception {
        try {
            // save new xsl path
            DocConfigObject.createInstance(getConfigFilename());
            DocConfigObject config = DocConfigObject.getInstance();
            String inputXMLPath = config.getXML();
            // The path must be taken before changeOldData renames Path to HTMLPath, because
            // getNewXSLPath searches for the Path tag.
            String xslPath = getNewXSLPath(inputXMLPath);
            // remove values from config file
            changeOldData();
            // reload config file and rewrite it
            DocConfigObject.deleteInstance();
            // A reload is needed because changeOldData edited the file text without going through
            // the cached instance.
            DocConfigObject.createInstance(getConfigFilename());
            config = DocConfigObject.getInstance();
            // set the new XSL path
            config.updateXSLPath(xslPath);
            // try to fill new element LastChangeBuildNumber
            config.getLastChangeBuildNumber();
            config.write();
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("\nError processing Fixpack post installation for file " + getConfigFilename() + ": ");
            throw e;
        }
    }
    
    /**
     * check if Fixpack was already applied
     * @param config
     */
    private void checkPTFAlreadyApplied(DocConfigObject config) {
        // no XSL path below the www directory means the path was already converted
        if (getNewXSLPath(config.getXML()) == null) {
            setPTFApplied();
        }
    }

    /**
     * Returns the part of the XSLConversion Path element following the www directory,
     * or null if it cannot be found
     */
    public String getNewXSLPath(String inputXMLPath) {
        int xslConversionStart = -1;
        int xslConversionEnd = -1;
        int pathStart = -1;
        int pathEnd = -1;
        int curPos = -1;
        String relPathData = null;
        // This is a plain text search for the first occurrence, whether in a tag, an attribute or
        // a value.
        xslConversionStart = inputXMLPath.indexOf("XSLConversion");
        if (xslConversionStart > -1) {
            xslConversionEnd = inputXMLPath.indexOf("/XSLConversion", xslConversionStart);
        }
        if (xslConversionEnd > -1) {
            // find Path element inside Xsl group
            pathStart = inputXMLPath.indexOf("<"+XML_PATH_TAG, xslConversionStart);
            if (pathStart > -1 && pathStart < xslConversionEnd) {
                // pathEnd points at the "/" of "</Path>", so pathEnd-1 is the "<" and is left out
                // of the substring.
                pathEnd = inputXMLPath.indexOf("/"+XML_PATH_TAG, pathStart+1);
                if (pathEnd > -1) {
                    // find www directory
                    curPos = inputXMLPath.indexOf("www" + File.separator, pathStart+1);
                    if (curPos > -1 && curPos + 4 < pathEnd) {
                        // The +4 skips "www" plus a one-character separator. With "/" as
                        // separator, "<Path>/opt/asf/www/xsl/html</Path>" gives "xsl/html".
                        relPathData = inputXMLPath.substring(curPos + 4, pathEnd-1);
                    }
                }
            }
        }
        return relPathData;
    }

    /**
     * Remove preview directory and rename XSL Path to HTMLPath in Configuration file asf.xml
     * 
     * @throws IOException
     */
    public void changeOldData() throws IOException {
        // load cfg file
        String data = new String(DocBasics.readBinaryFile(getConfigFilename()), "ISO-8859-1");
        // remove preview directory tag
        data = removeTag("Preview", data, XML_PREVIEW_DIRECTORY_TAG);
        // rename Path to HTMLPath inside the XSL conversion group
        data = renameTag("XSLConversion", data, XML_PATH_TAG, XML_HTML_PATH_TAG);
        // write cfg file
        DocBasics.writeBinaryFile(getConfigFilename(), data.getBytes("ISO-8859-1"));
    }

    public static void main(String[] args) {
        DocFixpack6001002PostInstall config = null;
        int returnCode = 0;
        if (args.length < 1) {
            System.err.println("Usage: DocFixpack6001002PostInstall <ASF configfile>");
            returnCode = 1;
        } else {
            try {
                config = new DocFixpack6001002PostInstall(args[0]);
                // check if fixpack was already applied before
                if (config.isPTFApplied()) {
                    System.out.println("Fixpack 6 Post Installation 1.002 was already applied. Exiting ...");
                } else {
                    config.applyPTFRework();
                    System.out.println("Fixpack 6 Post Installation 1.002 ended successfully !!");
                }
            } catch (Exception e) {
                System.err.println(e.getMessage());
                returnCode = 2;
            }
        }
        System.exit(returnCode);
    }
}
