package com.ibm.doc.asf;

import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocTracer;
import com.ibm.doc.util.DocXMLParser;
import com.ibm.doc.util.DocXMLRootObject;

import java.io.ByteArrayInputStream;

/**
 * The text of a standard paragraph (SP) between the host's SP document and the editor. The host
 * keeps the text in the SP's entry text (EnTe) as the editor document that DocEditorDocument
 * builds (a BODY element in CDATA); this class gives the editor the content of that BODY again.
 * Text held in another form is handed on as it is and the SP is reported as unsafe, since its way
 * back through the editor changes it.
 */
public class DocASFDCFDocument {
  private static final String ENTRY_TEXT_TAG = "EnTe";
  private static final String BODY_START = "<BODY>";
  private static final String BODY_END = "</BODY>";

  private String mText;
  private boolean mEditable;
  private boolean mUnsafe;
  private DocASFRootObject mRootObject;

  /**
   * @param aSPDocument the SP document as the host sends it
   * @param aEditable   false to hand the text to the editor as read only
   */
  public DocASFDCFDocument(String aSPDocument, boolean aEditable) {
    DocTracer tracer = DocTracer.getInstance();

    if (tracer != null) {
      tracer.traceConstructor(this);
    }

    this.mEditable = aEditable;
    this.mText = "";

    try {
      int encodingPos = aSPDocument.indexOf("encoding=\"");
      String encoding = encodingPos < 0 ? "UTF-8"
        : aSPDocument.substring(encodingPos + 10, aSPDocument.indexOf('"', encodingPos + 10));
      DocXMLRootObject document = DocXMLParser.scan(new ByteArrayInputStream(aSPDocument.getBytes(encoding)));
      DocXMLObject entryText = document.getXMLTreeRoot().getFirstObject(ENTRY_TEXT_TAG);

      if (entryText != null) {
        this.mText = entryText.getElement();
      }
    } catch (Exception e) {
      if (tracer != null) {
        tracer.traceThrowable(this, e);
      }
      this.mText = aSPDocument;
    }

    int bodyStart = this.mText.indexOf(BODY_START);
    int bodyEnd = this.mText.lastIndexOf(BODY_END);

    if (bodyStart > -1 && bodyEnd > bodyStart) {
      this.mText = this.mText.substring(bodyStart + BODY_START.length(), bodyEnd);
    } else {
      this.mUnsafe = this.mText.length() > 0;
    }
  }

  /**
   * Sets the LRR or menu the SP is shown for.
   */
  public void setRootObject(DocASFRootObject aRootObject) {
    this.mRootObject = aRootObject;
  }

  /**
   * @return the editor text of the SP; a read-only SP is enclosed in a DIV that the editor may not
   *         change
   */
  public String returnXML() {
    if (this.mEditable) {
      return this.mText;
    }

    return "<DIV contenteditable=\"false\">" + this.mText + "</DIV>";
  }

  public boolean isUnsafeSP() {
    return this.mUnsafe;
  }
}
