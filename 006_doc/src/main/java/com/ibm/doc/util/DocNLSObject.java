package com.ibm.doc.util;

import com.ibm.doc.base.DocBasics;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * Hands out the message objects per language. The message file of a language
 * (DocNLSResource_xx.xml, see DocBasics) is read from the class path on first use.
 */
public class DocNLSObject {
  private static Hashtable mLanguages = new Hashtable();

  private DocNLSObject() {
  }

  /**
   * Starts with no language read.
   */
  public static synchronized void createInstance() {
    mLanguages = new Hashtable();
  }

  /**
   * @param aLanguage language code, in either case
   * @return the messages of the language, null if it has no message file
   */
  public static synchronized DocNLSBaseObject getInstance(String aLanguage) {
    if (aLanguage == null) {
      return null;
    }
    String code = aLanguage.toLowerCase();
    DocNLSBaseObject nls = (DocNLSBaseObject) mLanguages.get(code);
    if (nls == null) {
      String file = DocBasics.completeString(DocBasics.NLS_RESOURCE_FILENAME_TEMPLATE, new String[] {code});
      InputStream in = DocNLSObject.class.getResourceAsStream("/" + file);
      if (in != null) {
        try {
          nls = new DocNLSBaseObject(in);
          mLanguages.put(code, nls);
        } catch (Exception e) {
          DocTracer tracer = DocTracer.getInstance();
          if (tracer != null) {
            tracer.traceThrowable(DocNLSObject.class.getName(), e);
          }
        } finally {
          try {
            in.close();
          } catch (IOException e) {
            // the messages are already read
          }
        }
      }
    }
    return nls;
  }
}
