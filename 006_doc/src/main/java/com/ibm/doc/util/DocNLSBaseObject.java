package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocInvalidXMLDocException;
import com.ibm.doc.base.DocXMLObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The messages of one language, read from its NLS resource file: a DocNLS document whose Label
 * elements hold the message texts under their message number (id attribute).
 */
public class DocNLSBaseObject {
  public static final String XML_ID_ATTRIB = "id";

  private Hashtable mMessages = new Hashtable();

  public DocNLSBaseObject(InputStream aResource) throws DocInvalidXMLDocException, IOException {
    DocXMLObject root = DocXMLParser.scan(aResource).getXMLTreeRoot();
    for (int i = 0; i < root.getChildNumber(); i++) {
      DocXMLObject label = root.getChildObject(i);
      String id = label.getAttributeValue(XML_ID_ATTRIB);
      if (DocBasics.XML_NLS_CFG_LABEL_TAG.equals(label.getTagName()) && (id != null)) {
        mMessages.put(id, label.getElement());
      }
    }
  }

  /**
   * @return the text of the message, null if the number is not in the file
   */
  public String getMessage(String aMessageNumber) {
    return (aMessageNumber == null) ? null : (String) mMessages.get(aMessageNumber);
  }

  /**
   * @return the text of the message with its insertions filled in, null if the number is not in
   * the file
   */
  public String getMessage(String aMessageNumber, String[] aArguments) {
    return DocBasics.completeString(getMessage(aMessageNumber), aArguments);
  }
}
