package com.ibm.doc.ptf;

import com.ibm.doc.base.DocInvalidXMLDocException;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocXMLParser;

/**
 * This is a base class for activating a PTF on a given DCFA Configuration file.<br>
 * The generation of the DCFA configuration object and its validity check are embedded in this class.<br>
 * It furthermore provides a flag to which indicates, if this PTF was already applied on the analysed DCFA Configuration file.<br>
 * @see com.ibm.doc.base.DocXMLObject
 * @see com.ibm.doc.util.DocConfigObject
 */
public class DocPTFBase {
  // Constants
  protected static final String DEFAULT_ENCODING = "ISO-8859-1";
  private static final String XML_CONFIG_ID_TAG = "DocConfiguration";
  private static final String XML_DICTIONARY_TAG = "Dictionary";
  private static final boolean DEBUG = false;
  // member variables
  private boolean mIsPTFApplied;
  private String mConfigFilename;
  private DocXMLObject mConfigTreeRootObj;

  // Constructors
 /**
  * Constructor for method needing an XML object.
  * @param configFilename    the current DCFA Config file name
  * @exception Exception
  */
  public DocPTFBase (String configFilename) throws Exception {
    checkConfigFile (configFilename);
    mIsPTFApplied = false;
    mConfigFilename = configFilename;
  }

  /**
   * checkGetTagObject searches an XML object TagName and raises an exception if it was not found.
   * A valid instance of a DocObject will be returned if the given TagName was found.
   * @param tagName           the Base Start XML Tag from which the search will start.
   * @return DocXMLObject
   * @exception Exception
   * @see com.ibm.doc.base.DocXMLObject
   */
  protected DocXMLObject checkGetTagObject (String tagName) throws Exception {
    DocXMLObject ret = null;
    try {
      ret = mConfigTreeRootObj.getFirstObject (tagName);
      if (ret == null) {
        throw new Exception(mConfigFilename+" is not a valid ASF Configuration file: tag '"+tagName+"' missing !!");
      }
    }
    catch (DocInvalidXMLDocException exception) {
      System.err.println ("XML Parser Error = " + exception.getMessage());
      throw new Exception(mConfigFilename+" is not a valid XML file !!");
    }
    return ret;
  }

  /**
   * checkConfigFile : will hold the validity check of the DCFA Configuration file
   * 
   * This method is adopted for PTF usage.
   * @param configFilename    the current DCFA Config file name
   * @exception Exception
   */
  private void checkConfigFile (String configFilename) throws Exception {
    try {
      mConfigTreeRootObj = DocXMLParser.scan(configFilename).getXMLTreeRoot();
      if ( !mConfigTreeRootObj.getTagName().equals (XML_CONFIG_ID_TAG)) {
        throw new Exception (configFilename+" is not a valid ASF Configuration file !!");
      } // end if
    } // end try
    catch (DocInvalidXMLDocException exception) {
      System.err.println ("XML Parser Error = "+exception.getMessage());
      throw new Exception(configFilename+" is not a valid XML file !!");
    } // end catch      
  }
  
  /**
   * setPTFApplied: will indicate that the actual DCFA config file was checked to have this PTF applied
   */
  protected void setPTFApplied() { // can be only changed within this or subclass of DocPTFBase
    mIsPTFApplied = true;
  }
  
  /**
   * isPTFApplied: indicates if the current DCFA config file has the PTF already successfully applied
   * @return boolean
   */
  public boolean isPTFApplied() {
    return mIsPTFApplied;
  }

  /**
  * getConfigFilename: returns the current DCFA config file name
  * @return String
  */
  public final String getConfigFilename() {
    return mConfigFilename;
  }

  /**
   * getConfigTreeRoot: returns the current DCFA config root object
   * @return DocXMLObject
   */
  public final DocXMLObject getConfigTreeRoot() {
    return mConfigTreeRootObj;
  }
  
  /**
   * general utility
   * removes complete DCFA config tags (incl. their contents) which belong to the given tag
   * @param tag          - the given tag
   * @param inputString  - the input DCFA config file contents
   * @param lowerTag     - a tag which belongs to the upper tag
   * @return             - the manipulated output DCFA config file contents
   */
  protected String removeTag (String tag, String inputString, String lowerTag) {
    int posCurrentTag;
    int posLowerTag;
    int posNextTag=-1;
    boolean leave=false;
    String retPart1;
    String retPart2;
    String ret=inputString; // careful: initial ret is inputString
    posCurrentTag = inputString.indexOf(tag); // search 1st occurrence of the tag
    while (leave==false) {
      posLowerTag=ret.indexOf (lowerTag, posCurrentTag+1);
      posNextTag=ret.indexOf (tag, posCurrentTag+1);
      // remove the lower tag only if it is found before the next occurrence of the tag
      if (posLowerTag!=-1 && posLowerTag<=posNextTag) {
        // we have a hit on the given lower tag within the tag
        int posStartLowerTag= posLowerTag; // position right after the '<' of the lower tag
        // is the 'lowTag' the single form style '<Info/>' or the big one '<Info>...........</Info>'
        // achieve this by searching again for a 'lowTag' > lowTag, if this fails it is the small style
        int posAfterFirstOcc=ret.indexOf (lowerTag, posLowerTag + 1);
        int posEndLowerTag=-1;
        if (posAfterFirstOcc==-1 || ret.startsWith ("/>", ret.indexOf (">", posStartLowerTag + 1) - 1)) {
          // lowerTag is of single form style '<Info/>': the entry ends with the next '>'
          posEndLowerTag = ret.indexOf (">", posStartLowerTag + 1) + 1;
        }
        else {
          // for big style, get the close tag '</Info>' of 'Info' and set marker to exact position such that substring will work
          posEndLowerTag = posAfterFirstOcc + (lowerTag.length()+1);
          if (ret.charAt (posEndLowerTag - 1) == '/') {
            // skip one more character
            posEndLowerTag++;
          }
        }
        // remove the Entry including its '<'
        StringBuffer retBuild= new StringBuffer();
        retPart1= ret.substring (0,posStartLowerTag-1);
        retPart2= ret.substring (posEndLowerTag);

        retBuild.append (retPart1);
        retBuild.append (retPart2);
        ret = retBuild.toString();
        continue;
      }
      // didn't find another suitable entry, go out ...
      leave=true;
    } // end while
    
    return ret;
  }

  /**
   * removeDictEntry : removes the complete Dictionary entry which contains the given Dictionary tag
   * @param dictTag           the searchable (Current) Dictionary Tag
   * @param inputString       the input DCFA config file contents
   * @return String        the manipulated output DCFA config file contents
   */
  protected String removeDictEntry (String dictTag, String inputString) {
    StringBuffer ret = new StringBuffer();
    String inputString2 = inputString;
    // search from the start of the Dictionaries group on, an earlier mention of the name is no entry
    int posSearchString = inputString.indexOf (dictTag, Math.max (inputString.indexOf ("<Dictionaries>"), 0));
    if (posSearchString > -1) {
      int posDictStartTag = inputString.substring (0, posSearchString).lastIndexOf ("<"+XML_DICTIONARY_TAG);
      if (posDictStartTag > -1) {
        // we found the '<Dictionary' tag where the searchable Dictionary entry existed
        // search now '</Dictionary>' endtag
        int posDictEndTag = inputString.indexOf ("</"+XML_DICTIONARY_TAG+">", posSearchString) + XML_DICTIONARY_TAG.length()+3;
        ret.append (inputString.substring (0, posDictStartTag));
        ret.append (inputString.substring (posDictEndTag, inputString.length()));
        inputString2 = ret.toString(); // modified
      } // end if
    } // end if

    return inputString2; // referencing to modified
  }

  /**
   * renameTag : general utility changes XML tag names according to the following rule for next occurrence of applicable Search Tag only
   * not optimal for multiple instances because it iterates many times, 
   * changes old 'oldTag' Tag to tag given by 'newTag' Tag but only 'upper' to given 'SearchTag'
   * @param searchEndTag      the searchEndTag.
   * @param inputString       the input DCFA config file contents
   * @param oldTag            old XML Tag
   * @param newTag            new XML Tag
   * @return String           the manipulated output DCFA config file contents
   */
  protected String renameTag (String searchEndTag, String inputString, String oldTag, String newTag) {
    int posSearchTag;
    int posReplaceTag;
    int posEndReplaceTag;
    String retPart1;
    String retPart2;
    boolean leave1 = false;
    String ret = inputString;

    posSearchTag = inputString.indexOf (searchEndTag); // search end of the tag, first occurrence
    int posNextSearch = posSearchTag + 1;
    while (leave1 == false) {
      posEndReplaceTag = ret.indexOf (searchEndTag, posSearchTag+1);
      posReplaceTag = ret.indexOf ("<"+oldTag, posNextSearch);
      if (posReplaceTag != -1 && posReplaceTag <= posEndReplaceTag) {
        // we have a hit on the given Tag within the loop next occurrence, skip the '<'
        posReplaceTag += 1 ; 
        String searchTagLength = oldTag;
        int posAfterSearchTag = posReplaceTag + searchTagLength.length();

        // Change Entry
        StringBuffer retBuild = new StringBuffer();
        retPart1 = ret.substring (0, posReplaceTag);
        retBuild.append (retPart1);
        retBuild.append (newTag);
        retPart2 = ret.substring (posAfterSearchTag);
        retBuild.append (retPart2);
        ret = retBuild.toString();
        posNextSearch = posReplaceTag + newTag.length();
        // repeat for close tag
        // search '/oldTag' behind the renamed start tag
        posReplaceTag = ret.indexOf ("/"+oldTag, posReplaceTag);
        if (posReplaceTag > -1 && posReplaceTag < posEndReplaceTag) {
          // we have a hit on the given close tag within the loop, skip the '/'
          posReplaceTag += 1; 
          posAfterSearchTag = posReplaceTag + searchTagLength.length();
          retBuild = new StringBuffer();
          retPart1 = ret.substring (0, posReplaceTag);
          retBuild.append (retPart1);
          retBuild.append (newTag);
          retPart2 = ret.substring (posAfterSearchTag);
          retBuild.append (retPart2);
          ret = retBuild.toString();
        } // end if replace close tag
      } // end if replace start tag
      else {
        leave1 = true; // we are ready
      }
    } // end while

    return ret;
  }
  
} // end class DocPTFBase
