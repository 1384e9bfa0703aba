package com.ibm.doc.util;

import java.io.File;
import java.net.URI;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * Error listener and URI resolver for the XSL processor, and small formatting helpers
 * for the XSL conversion.
 */
public class DocXSLHelper implements ErrorListener, URIResolver {

  private DocTracer mt;

  public DocXSLHelper() {
    mt = DocTracer.getInstance();
  }

  /**
   * Warnings are traced and the transformation goes on.
   */
  public void warning(TransformerException e) {
    mt.traceUser(this, "XSL warning: " + e.getMessageAndLocation());
  }

  /**
   * Recoverable errors are traced and the transformation goes on.
   */
  public void error(TransformerException e) {
    mt.traceError(this, "XSL error: " + e.getMessageAndLocation());
  }

  /**
   * Fatal errors are traced and end the transformation.
   */
  public void fatalError(TransformerException e) throws TransformerException {
    mt.traceError(this, "XSL fatal error: " + e.getMessageAndLocation());
    throw e;
  }

  /**
   * Resolves xsl:include and xsl:import against the including stylesheet,
   * or against the working directory when the stylesheet has no system id.
   */
  public Source resolve(String href, String base) throws TransformerException {
    try {
      URI uri = (base == null || base.length() == 0)
        ? new File(href).toURI()
        : new URI(base).resolve(href);
      mt.traceUser(this, "resolved " + href + " to " + uri);
      return new StreamSource(uri.toString());
    } catch (Exception e) {
      throw new TransformerException(e);
    }
  }

  /**
   * Right aligns a number in a field of the given width, e.g.
   * padInteger(7,' ',4) gives "   7". A longer number is not cut.
   */
  public static String padInteger(int iValue, char cPad, int iWidth) {
    StringBuffer sb = new StringBuffer(Integer.toString(iValue));
    while (sb.length() < iWidth) {
      sb.insert(0, cPad);
    }
    return sb.toString();
  }
}
