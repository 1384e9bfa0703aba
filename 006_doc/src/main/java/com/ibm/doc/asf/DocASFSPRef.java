package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocEditorDocument;

/**
 * A reference to a standard paragraph (SP) in an LRR (tag SPRe). Besides the reference attributes
 * it may carry an update name and sequence (upn, ups) under which the host keeps a changed text,
 * and edt="N" for an SP that may not be edited. Once fetched, the SP document is its child and the
 * editor text is kept with it.
 */
public class DocASFSPRef extends DocASFReference {
	/**
	 * The editor text of the SP, null until it was fetched or set.
	 */
	private String mText;
	private boolean mTextChanged;

	public DocASFSPRef(String aTag, DocXMLObject aParent) {
		super(aTag, aParent);
	}

	public final String getText() {
		return this.mText;
	}

	public final void setText(String aText) {
		this.mText = aText;
	}

	/**
	 * Sets the editor text from the SP document added as child (the template of a created SP).
	 *
	 * @return the editor text
	 */
	public final String setInitialText() {
		DocXMLObject spDocument = this.getFirstObject(DocBasics.XML_ASF_SP_TAG);
		String text = "";

		if (spDocument != null) {
			text = new DocASFDCFDocument(spDocument.getXML(true, false), this.isEditable()).returnXML();
		}

		this.setText(text);
		return text;
	}

	/**
	 * @return the name in single quotes, as the host commands take it
	 */
	public final String getQuotedName() {
		return quote(this.getName());
	}

	public final String getUpdateName() {
		return this.getAttributeValue("upn");
	}

	public final String getUpdateSeq() {
		return this.getAttributeValue("ups");
	}

	public final void clearUpdateName() {
		this.setAttribute("upn", null);
		this.setAttribute("ups", null);
	}

	public final boolean isEditable() {
		return !DocBasics.NO.equals(this.getAttributeValue("edt"));
	}

	public final void setUnsafeSP() {
		this.setAttribActive("unsf", true);
	}

	/**
	 * setvalue on an SP stores the text coming back from the editor; the host gets it as the editor
	 * document DocEditorDocument builds from it.
	 */
	protected void setValue(String aValue) {
		this.setText(aValue);
		this.mTextChanged = true;
	}

	protected String getModCommands(String aCoordinates, boolean aReset) {
		StringBuffer buf = new StringBuffer(super.getModCommands(aCoordinates, aReset));

		if (this.mTextChanged) {
			appendCommand(buf, DocBasics.DOC_HOST_CMD_MODIFYTEXT_START, aCoordinates);
			appendCommand(buf, "TEXT", quote(new DocEditorDocument(this.mText).returnXML()));
			appendCommand(buf, DocBasics.DOC_HOST_CMD_MODIFYTEXT_END, aCoordinates);

			if (aReset) {
				this.mTextChanged = false;
			}
		}

		return buf.toString();
	}
}
