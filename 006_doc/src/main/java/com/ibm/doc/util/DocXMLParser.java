/*
 * Builds a tree of typed DocXMLObjects from an XML file or stream with a SAX parser. Each scan
 * uses a new handler. startElement makes the root holder at the top element and hangs each later
 * element below mCurrent, endElement climbs back to the parent, and text and processing
 * instructions go to the element being read. createRoot and createObject pick the class from the
 * tag's index in DocBasics' tag list.
 */
package com.ibm.doc.util;

import com.ibm.doc.asf.DocASFHistList;
import com.ibm.doc.asf.DocASFLtdRef;
import com.ibm.doc.asf.DocASFObject;
import com.ibm.doc.asf.DocASFParmRef;
import com.ibm.doc.asf.DocASFReference;
import com.ibm.doc.asf.DocASFRootObject;
import com.ibm.doc.asf.DocASFSPRef;
import com.ibm.doc.asf.DocASFUserProp;
import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocInvalidXMLDocException;
import com.ibm.doc.base.DocXMLObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML document into a tree of DocXMLObjects below a DocXMLRootObject. Each element
 * becomes the typed object its tag stands for in DocBasics' tag list (createObject), any other
 * tag a plain DocXMLObject.
 */
public class DocXMLParser extends DefaultHandler {

  private DocXMLRootObject mRoot;
  /**
   * The open element that receives children and text; null before the top element starts and again
   * once it ends.
   */
  private DocXMLObject mCurrent;

  private DocXMLParser() {
    mRoot = null;
    mCurrent = null;
  }

  /**
   * Parses the named file.
   */
  public static DocXMLRootObject scan(String file) throws DocInvalidXMLDocException, IOException {
    // The stream is closed in finally, whether parsing returns or throws.
    InputStream in = new FileInputStream(file);
    try {
      return scan(in);
    } finally {
      in.close();
    }
  }

  /**
   * Parses the document read from the stream.
   */
  public static DocXMLRootObject scan(InputStream in) throws DocInvalidXMLDocException, IOException {
    DocXMLParser handler = new DocXMLParser();
    try {
      // A new factory and parser are made on each call, so separate scans share no parser.
      SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
    } catch (SAXException e) {
      // Parse errors surface as DocInvalidXMLDocException with the message only; an IOException
      // from reading passes through unchanged.
      throw new DocInvalidXMLDocException(e.getMessage());
    } catch (javax.xml.parsers.ParserConfigurationException e) {
      throw new DocInvalidXMLDocException(e.toString());
    }
    return handler.mRoot;
  }

  /**
   * The root object for a document whose top element has the given tag.
   */
  protected static DocXMLRootObject createRoot(String tag) {
    if (isASFTag(tag)) {
      return new DocASFRootObject();
    }
    return new DocXMLRootObject();
  }

  /**
   * The typed object for one element.
   */
  protected static DocXMLObject createObject(String tag, DocXMLObject parent) {
    // All seven plain reference tags share DocASFReference; the SP, limited and parameter
    // references have their own classes.
    switch (DocBasics.getIndexFromXMLTag(tag)) {
      case DocBasics.XML_CFG_XSL_CONVERSION_TAG_IDX:
        return new DocXSLConversionObject(tag, parent);
      case DocBasics.XML_CFG_XSL_TAG_IDX:
        return new DocXSLObject(tag, parent);
      case DocBasics.XML_CFG_ASFSERVLET_TAG_IDX:
        return new DocCfgASFServletObject(tag, parent);
      case DocBasics.XML_CFG_PREVIEW_TAG_IDX:
        return new DocCfgPreviewObject(tag, parent);
      case DocBasics.XML_CFG_PREVIEW_TRANSFORM_TAG_IDX:
        return new DocCfgPreviewTransform(tag, parent);
      case DocBasics.XML_CFG_TRACING_TAG_IDX:
        return new DocCfgTracingObject(tag, parent);
      case DocBasics.XML_CFG_LOGGING_TAG_IDX:
        return new DocCfgLoggingObject(tag, parent);
      case DocBasics.XML_CFG_SECURITY_TAG_IDX:
        return new DocCfgSecurityObject(tag, parent);
      case DocBasics.XML_CFG_TESTENV_TAG_IDX:
        return new DocCfgTestEnvObject(tag, parent);
      case DocBasics.XML_CFG_HOST_TAG_IDX:
        return new DocCfgHostObject(tag, parent);
      case DocBasics.XML_ASF_REF_TAG_IDX:
      case DocBasics.XML_ASF_MENU_REF_TAG_IDX:
      case DocBasics.XML_ASF_ATD_REF_TAG_IDX:
      case DocBasics.XML_ASF_INFO_REF_TAG_IDX:
      case DocBasics.XML_ASF_COMMENT_REF_TAG_IDX:
      case DocBasics.XML_ASF_UNKNOWN_REF_TAG_IDX:
      case DocBasics.XML_ASF_SPPARM_REF_TAG_IDX:
        return new DocASFReference(tag, parent);
      case DocBasics.XML_ASF_SP_REF_TAG_IDX:
        return new DocASFSPRef(tag, parent);
      case DocBasics.XML_ASF_LTD_REF_TAG_IDX:
        return new DocASFLtdRef(tag, parent);
      case DocBasics.XML_ASF_PARM_REF_TAG_IDX:
        return new DocASFParmRef(tag, parent);
      case DocBasics.XML_ASF_USER_PROP_TAG_IDX:
        return new DocASFUserProp(tag, parent);
      case DocBasics.XML_ASF_HISTLIST_TAG_IDX:
        return new DocASFHistList(tag, parent);
      default:
        // Other tags in the ASF range still become DocASFObject; every tag outside it becomes a
        // plain DocXMLObject.
        return isASFTag(tag) ? new DocASFObject(tag, parent) : new DocXMLObject(tag, parent);
    }
  }

  /**
   * Tells the tags of the host documents (the first part of DocBasics' tag list, up to Admin)
   * from the configuration's.
   */
  private static boolean isASFTag(String tag) {
    int index = DocBasics.getIndexFromXMLTag(tag);
    // Negative indexes are never ASF tags, and the range includes the Admin index itself.
    return (index >= 0) && (index <= DocBasics.XML_ASF_ADMIN_TAG_IDX);
  }

  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    DocXMLObject obj;
    // This branch runs for the top element, so the root holder's class follows the top element's
    // tag.
    if (mCurrent == null) {
      mRoot = createRoot(qName);
      obj = createObject(qName, mRoot);
      mRoot.setXMLTreeRoot(obj);
    } else {
      obj = createObject(qName, mCurrent);
      // Children are added in document order, so the tree keeps the element sequence.
      mCurrent.addChildObject(obj, false);
    }
    // Attributes are stored under their qualified names, in the order the parser reports them.
    for (int i = 0; i < attributes.getLength(); i++) {
      obj.setAttribute(attributes.getQName(i), attributes.getValue(i), true);
    }
    mCurrent = obj;
  }

  public void endElement(String uri, String localName, String qName) {
    // When the parent is the root holder, the top element has closed and mCurrent goes back to
    // null, so text and instructions after it are not kept.
    mCurrent = mCurrent.getParent();
    if (mCurrent == mRoot) {
      mCurrent = null;
    }
  }

  public void characters(char[] ch, int start, int length) {
    if (mCurrent != null) {
      // A parser may hand one run of text over in several calls, and each piece goes to
      // addElement; whitespace between child elements arrives here as well.
      mCurrent.addElement(new String(ch, start, length));
    }
  }

  public void processingInstruction(String target, String data) {
    if (mCurrent != null) {
      // Instructions before the top element are not kept, since mCurrent is still null; inside it,
      // the text is rebuilt as <?target data?> with one space, even when data is empty.
      mCurrent.setProcessingInstruction("<?" + target + " " + data + "?>");
    }
  }
}
