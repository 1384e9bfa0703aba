package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * A parameter of a parameter list (tag PaRe): its sequence number pos, its value valu and the
 * maximum length len of the value.
 */
public class DocASFParmRef extends DocASFReference {
	private boolean mValueChanged;

	public DocASFParmRef(String aTag, DocXMLObject aParent) {
		super(aTag, aParent);
	}

	/**
	 * @return the sequence number of the parameter in the parameter list
	 */
	public String getPosition() {
		return this.getAttributeValue("pos");
	}

	protected void setValue(String aValue) throws DocASFApplyCommandException {
		int maxLength = DocBasics.getIntFromString(this.getAttributeValue("len"));

		if (maxLength > -1 && aValue.length() > maxLength) {
			throw new DocASFApplyCommandException("The value of parameter " + this.getName() + " is longer than "
			                                      + maxLength + " characters.");
		}

		this.setAttribute("valu", escape(aValue), true);
		this.mValueChanged = true;
	}

	protected String getModCommands(String aCoordinates, boolean aReset) {
		if (!this.mValueChanged) {
			return super.getModCommands(aCoordinates, aReset);
		}

		StringBuffer buf = new StringBuffer();
		appendCommand(buf, DocBasics.DOC_HOST_CMD_MODIFY_PARM_START, this.getPosition());
		appendCommand(buf, "VALUE", quote(this.getAttributeValue("valu")));
		appendCommand(buf, DocBasics.DOC_HOST_CMD_MODIFY_PARM_END, this.getPosition());

		if (aReset) {
			this.setAttribute("chg", null);
			this.mValueChanged = false;
		}

		return buf.toString();
	}
}
