package com.ibm.doc.util;

import com.ibm.doc.asf.DocH2DXMLAdvisor;
import com.ibm.doc.asf.DocHTMLTagDefinition;
import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

import java.util.Vector;

/**
 *
 * Class DocEditorDocument: Given a string in the format that the
 *                          JavaScript library uses to hand a
 *                          document back to Java, this class
 *                          does the conversion (and error cleanup) from a
 *                          string to an 'XML tagged document', which
 *                          is necessary to put it back into a session, e.g.
 *                          for a "Save Document" command.
 *
 *                          Cleanup is done against the advisor list
 *                          (nesting of tags is allowed only in a few
 *                          scenarios).
 *
 */
public final class DocEditorDocument extends DocTaggedDocument {
 
  static final String XML_END_EDITORDOCUMENT   = "</BODY>";
  static final String XML_START_EDITORDOCUMENT = "<!DOCTYPE BODY[<!ENTITY nbsp '&#160;'>]>";
  static final String XML_START_BODY           = "<BODY>";
  private static final String SUTF_NEWLINE     = "\n";
  private static final String SUTF_CR          = "\r";
  private static final char REQ_BLANK          = 160; // non-breaking space (0xA0)
  private static final String UGROUP_ANY       = "Any";

  // H2X advisor, encapsulate details of the HTML-like tags
  private DocH2DXMLAdvisor mAdvisor;

  // Test mode
  private boolean mbTestMode;
  private String mEdoc;
  private DocHTMLTagDefinition mhHTMLTag;
  private DocHTMLTagDefinition mhLastOpen;
  private DocHTMLTagDefinition mhTagDef;
  private String msTestFile;
  private DocXSLObject mTags;
  private DocTestData mtd;
  private DocXMLObject mXMLObject;

  private boolean mbUnsafe;		// Unsafe single point

  public DocEditorDocument(String sEditorDocument) {

    // The whole input is traced before any processing.
    mdt.traceConstructor(this);
    mdt.traceUser(this, sEditorDocument);
    mEdoc = sEditorDocument;
    initStuff();
  }


  /*
   * initStuff: Reset all fields, internal use only.
   */
  private void initStuff() {

    mbUpperTags        = true;
    mbUpperAttrNames   = false;
    mbLowerAttrNames   = true;
    mbUpperAttrValues  = false;
    mbLowerAttrValues  = false;
    mtd                = null;
    mbTestMode         = false;
    mbUnsafe	       = false;    // Safe Single Point
    msTestFile         = null;     // Only used in test mode

    mTags              = null;

    // A NullPointerException from the tag objects is traced and rethrown, so construction fails.
    try {
      mhTagDef           = new DocHTMLTagDefinition();
      mAdvisor           = new DocH2DXMLAdvisor();
      mhHTMLTag          = null;
      mhLastOpen         = new DocHTMLTagDefinition();
    } catch ( NullPointerException e ) {
      DocTracer.getInstance().traceError(this, "HTMLTag Object not available in DocXSLConversion.xml");
      DocTracer.getInstance().traceThrowable(this,e);
      throw e;
    }
  }



  /**
   * Scans the input for '<'...'>' pairs, copies the text between tags and rewrites each tag
   * through purifyTag and the advisor. The result is wrapped in CDATA behind a DOCTYPE that
   * defines nbsp.
   */
  public String returnXML()
    {
      // Run through the Document, call the advisor and convert
      // it into the XML tagged doc format.
      //
      boolean bNoTag;

      mdt.traceUser(this,"DocEditorDocument.returnXML() invoked");

      // Document starts
      int iStart       = 0;
      int iTagEnd      = -1;
      // indexOf treats a negative fromIndex as 0, so the first search starts at the beginning.
      int iNextSearch  = -1;  // position from which the next tag is searched

      String helper = DocBasics.replaceString(mEdoc, SUTF_NEWLINE, "");
      String edocStripped = DocBasics.replaceString(helper, SUTF_CR, "");

      mdt.traceUser(this,edocStripped);

      // Create the final return string
      StringBuffer sbRd = new StringBuffer(mEdoc.length());
      sbRd.append("<![CDATA[");
      sbRd.append(XML_START_EDITORDOCUMENT);
      // Offset of <BODY>, so the test file gets the body without the CDATA opener and the DOCTYPE.
      int iHeaderStart = sbRd.length();
      sbRd.append(XML_START_BODY);

      // Re-insert the config section if the document lacks it.
      if ((-1 == mEdoc.indexOf("<CONFIGSECTION") && null != mxConfigSection)) {
	mdt.traceUser(this, "Re-introducing the CONFIGSECTION");

	String[] sGroups;

	// Config sections for group "Any" are always requested, and a set user group is added as a
	// second group.
	if (null == msUserGroup) {
	  String[] s1 = {UGROUP_ANY};
	  sGroups = s1;
	} else {
	  String[] s2 = {UGROUP_ANY, msUserGroup};
	  sGroups = s2;
	}

	sbRd.append(mXSLObject.getConfigSectionByUsergroup(sGroups, mbUnsafe));
      } else {
	mdt.traceUser(this, "CONFIGSECTION found..");
      }

      do {

	iStart = mEdoc.indexOf("<",iNextSearch);

	// so new text starts where the old tag ended, and after the last tag runs to the end
	int iTextEnd = (iStart > -1) ? iStart : mEdoc.length();

	if ( iTextEnd > iTagEnd + 1) {

	  String sHit = mEdoc.substring(iTagEnd+1,iTextEnd);
	  mdt.traceUser(this, "Plain text={"+sHit+"}");

	  // A text run of exactly one blank is written as U+00A0, and any other run is copied
	  // unchanged.
	  if ( 1 == sHit.length() && ' ' == sHit.charAt(0)) {
	    // Isolated blank
	    mdt.traceUser(this, "Isolated blank hit, appending required blank");
	    sbRd.append(REQ_BLANK);
	  }
	  // Just append.
	  else {
	    sbRd.append(sHit);
	  }
        }

        // Ok, append this tag

	if (iStart > -1) {

	  iTagEnd = mEdoc.indexOf(">", iStart);
	  if (iTagEnd < 0) {
	    break;
	  }

	  if (iTagEnd > -1 && iTagEnd > iStart) {

	    // Text between '<' and '>' without the brackets, e.g. "P class=x" for "<P class=x>".
	    String sTagHit = mEdoc.substring(iStart+1, iTagEnd);

	    // Do not process comments
	    if ( !sTagHit.startsWith("!")) {

	      String sTagOut;
	      bNoTag = false;

	      // Self-closing tag

	      if (sTagHit.endsWith("/")) {
		bNoTag = true;
		// The trailing slash is removed before purifyTag and written back after it. The advisor is
		// not consulted for these tags.
		String sTemp = sTagHit.substring(0,sTagHit.length()-1);
		sbRd.append("<");
		sTagOut = purifyTag(sTemp, true);
		sbRd.append(sTagOut);
		sbRd.append("/");
		sbRd.append(">");

	      } else {

		sTagOut = purifyTag(sTagHit, true);

		// Use Advisor for a more "intelligent" transform
		// Or remove the tag all together.

		Vector vNewTag = String2Vector(sTagOut);

		String sFirst = (String)vNewTag.elementAt(0);

		// The advisor decides from the first token alone, and an empty result drops the tag from
		// the output.
		vNewTag = mAdvisor.adviseHTMLTag(sFirst);
		if (0 < vNewTag.size()) {
		  // Convert the single tag into a string
		  sTagOut = constructHTMLString(sTagOut, vNewTag);
		  sbRd.append(sTagOut);

		} else {
		  mdt.traceUser(this, "Tag ignored="+sTagHit);
		}

	      }

	      // BR, HR, IMG, INPUT and USERTAG are special
	      mdt.traceUser(this, sTagOut);
	      if (false == bNoTag && sTagOut.startsWith("BR"))  sbRd.append("/");
	      if (false == bNoTag && sTagOut.startsWith("HR"))  sbRd.append("/");
	      if (false == bNoTag && sTagOut.startsWith("IMG")) sbRd.append("/");
	      if (false == bNoTag && sTagOut.startsWith("INPUT")) {
		sbRd.append(' ');
		sbRd.append("/");
	      }
	      if (false == bNoTag && sTagOut.startsWith("USERTAG")) {
		sbRd.append(' ');
		sbRd.append("/");
	      }
	    }
	  }
	  // The next search resumes after this '>', even when the tag was dropped or was a comment.
	  iNextSearch = iTagEnd + 1;
        }
      } while (iStart > -1);

      mAdvisor.closeAllTags();

      sbRd.append(XML_END_EDITORDOCUMENT);
      // send to test file in test mode
      if (mbTestMode) {
        mtd = new DocTestData();
        // The test file name is the given prefix plus "EdiDoc.xml", e.g. "out/t1_" gives
        // "out/t1_EdiDoc.xml".
        mtd.setOutputFile(msTestFile + "EdiDoc.xml");
        mtd.writeData(sbRd.substring(iHeaderStart));
      }

      // Appended after the test write, so the test file ends at </BODY> without the CDATA close.
      sbRd.append("]]>");
      String sRd = sbRd.toString();

      mdt.traceUser(this,"DocEditorDocument.returnXML() result");
      mdt.traceUser(this,sRd);

      return sRd;
  }


  // Test mode file writer

  public void setTestFile(String sExtraW) {
    mbTestMode = true;
    msTestFile = sExtraW;
  }

  private String constructHTMLString(String sThisTag, Vector vMissingTags) {

    StringBuffer sbRd = new StringBuffer();

    // Open the missing enclosing tags first, then this tag.

    final int top = vMissingTags.size();
    // The last element stands for the tag itself, and the ones before it are enclosing tags opened
    // first. For example, {"P","B"} with "B x=1" gives "<P><B x=1>". If the last element ends in
    // "/", the tag is written self-closing. An empty vector throws here, but returnXML calls this
    // only with a non-empty one.
    String sAnnotateLastAppended = (String)vMissingTags.lastElement();

    mdt.traceUser(this, "constructHTMLString( "+sThisTag+", "+vMissingTags.toString()+")");
    mdt.traceUser(this, "Vector.size()="+top);

    if (top > 1) {
      // If only 1 exists, that is the tag itself
      for (int i = 0; i < top-1; i++) {
	sbRd.append("<");
	sbRd.append((String)vMissingTags.elementAt(i));
	sbRd.append(">");
      }
    }
    // Plus this tag
    sbRd.append("<");
    sbRd.append(sThisTag);
    if (sAnnotateLastAppended.endsWith("/")) {
      sbRd.append("/");
    }
    sbRd.append(">");

    String sRd = sbRd.toString();
    mdt.traceUser(this, "constructHTMLString result="+sRd);

    return sRd;
  }

  // Marks the document as coming from an unsafe single point.
  public void setUnsafeSP() {
    // Passed to the config section lookup in returnXML.
    mbUnsafe = true;
  }
}
