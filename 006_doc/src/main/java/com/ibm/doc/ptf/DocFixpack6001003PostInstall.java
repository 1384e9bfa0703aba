package com.ibm.doc.ptf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.util.DocConfigObject;

import java.io.IOException;

/**
 * Post installation program for Fixpack 6, item 1.003:
 * 
 * Dictionary aktueel.dic removed.
 */
public class DocFixpack6001003PostInstall extends DocPTFBase {
    // XML TAGS FROM CONFIGURATION OBSOLETE IN THIS FIXPACK
    // SERVLET GROUP
    private static final String XML_ASF_SERVLET_TAG = "ASFServlet";
    private static final String XML_LASTCHANGEBUILDNUMBER_TAG = "LastChangeBuildNumber";
    // DICTIONARIES GROUP
    private static final String XML_DICTIONARIES_TAG = "Dictionaries";
    // REMOVE DICTIONARY NAME
    private static final String XML_DICT_NAME_TO_REMOVE = "aktueel.dic";
    //for debugging purposes
    private static final boolean DEBUG = false;

    /**
     * Constructor
     * @param inFile String
     * @throws Exception
     */
    public DocFixpack6001003PostInstall(String inFile) throws Exception {
        super(inFile);
        // check if one of the new tags is present
        DocConfigObject.createInstance(inFile);
        // The fixpack counts as applied once aktueel.dic is no longer inside the Dictionaries
        // group.
        checkPTFAlreadyApplied(DocConfigObject.getInstance());
    }

    /**
     * applyPTFRework()
     * Applies the changes required by the fixpack to the configuration file ASF.XML
     */
    public void applyPTFRework() throws Exception {
        try {

            // load config file
            DocConfigObject.createInstance(getConfigFilename());
            // remove values from config file
            changeOldData();
            // reload config file and rewrite it
            DocConfigObject.deleteInstance();
            // Reloading and writing through the config object rewrites the text edited by
            // changeOldData.
            DocConfigObject.createInstance(getConfigFilename());
            DocConfigObject.getInstance().write();
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("\nError processing Fixpack post installation for file " + getConfigFilename() + ": ");
            throw e;
        }
    }

    /**
     * checkPTFAlreadyApplied( DocConfigObject config )
     * check if Fixpack was already applied
     * @param config
     */
    private void checkPTFAlreadyApplied(DocConfigObject config) {
        if (checkDictionaryRemoved(config.getXML(), XML_DICT_NAME_TO_REMOVE)) {
            setPTFApplied();
        }
    }

    /**
     * Checks if a given dictionaryname exists in the <Dictionaries> element
     * of a configuration file or not
     * - if dictionary does not exist return true
     * - if dictionary exists inside <Dictionaries> return false
     * - if dictionary exists but NOT inside <Dictionaries> return true
     * 
     * @param doc as String
     * @param dictToCheck as String
     * @return true if the dictionary is not inside <Dictionaries>
     */
    public boolean checkDictionaryRemoved(String doc, String dictToCheck) {
        int curPos = -1;
        int startDict = -1;
        int endDict = -1;
        boolean result = false;
        // check if dictionary exists inside xml-document as string
        startDict = doc.indexOf("<" + XML_DICTIONARIES_TAG + ">");
        endDict = doc.indexOf("</" + XML_DICTIONARIES_TAG + ">");
        // The name is searched from the start of Dictionaries on, so an earlier occurrence
        // outside the group is skipped.
        curPos = doc.indexOf(dictToCheck, Math.max(startDict, 0));
        if (curPos < 0) {
            result = true;
        } else {
            // check if in section dictionaries
            if ((startDict <= curPos) && (curPos <= endDict)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Remove obsolete dictionary entry from Configuration file asf.xml
     * @throws IOException
     */
    public void changeOldData() throws IOException {
        // load cfg file
        String data = new String(DocBasics.readBinaryFile(getConfigFilename()), "ISO-8859-1");
        // remove obsolete dictionary
        data = removeDictEntry(XML_DICT_NAME_TO_REMOVE, data);
        // write cfg file
        DocBasics.writeBinaryFile(getConfigFilename(), data.getBytes("ISO-8859-1"));
    }

    public static void main(String[] args) {
        DocFixpack6001003PostInstall config = null;
        int returnCode = 0;
        if (args.length < 1) {
            System.err.println("Usage: DocFixpack6001003PostInstall <ASF configfile>");
            returnCode = 1;
        } else {
            try {
                config = new DocFixpack6001003PostInstall(args[0]);
                // check if fixpack was already applied before
                if (config.isPTFApplied()) {
                    System.out.println("Fixpack 6 Post Installation 1.003 was already applied. Exiting ...");
                } else {
                    config.applyPTFRework();
                    System.out.println("Fixpack 6 Post Installation 1.003 ended successfully !!");
                }
            } catch (Exception e) {
                System.err.println(e.getMessage());
                returnCode = 2;
            }
        }
        System.exit(returnCode);
    }
}
