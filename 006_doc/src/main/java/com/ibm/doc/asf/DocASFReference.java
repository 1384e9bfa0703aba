package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;

/**
 * A reference of a host document: the document's own reference (tag Ref) or an entry of its
 * navigation tree (menu, ATD, info, comment, unknown and SP parameter references). The reference
 * attributes are name (the GIL key), vers, type, ltd (the LTD an LRR was built from), fa (fast
 * access key) and help; the entry state is kept in sel, seli (mandatory when "2"), selp
 * (selection protected), dsel, entt, actn/actr, acti, expd, focus, edin, err, mod and chg (to be
 * sent to the host).
 */
public class DocASFReference extends DocASFObject {
	private boolean mTitleChanged;

	public DocASFReference(String aTag, DocXMLObject aParent) {
		super(aTag, aParent);
	}

	/**
	 * @return the GIL key of the referenced object
	 */
	public String getName() {
		return this.getAttributeValue("name");
	}

	public String getLTDName() {
		return this.getAttributeValue("ltd");
	}

	public String getFastAccess() {
		return this.getAttributeValue("fa");
	}

	/**
	 * @return the version, null if the reference has none
	 */
	public String getVersion() {
		return this.getAttributeValue("vers");
	}

	/**
	 * @return the version as the host expects it in a command, "0" if the reference has none
	 */
	public String getActualVersionNumber() {
		String version = this.getVersion();
		return (version == null || version.length() == 0) ? "0" : version;
	}

	public String getTitle() {
		return this.getChildElement(TITLE_TAG);
	}

	public final boolean isHelpAvailable() {
		String help = this.getAttributeValue("help");
		return help != null && help.length() > 0 && !help.equals(DocBasics.NO);
	}

	public final void setActive() {
		this.setAttribActive("acti", true);
	}

	public final void setFocus() {
		this.setAttribActive("focus", true);
	}

	public final void setEditInvoked() {
		this.setAttribActive("edin", true);
	}

	public final void setEntryTouched() {
		this.setAttribute("entt", DocBasics.XML_ASF_OBJECT_ENTTY, true);
	}

	/**
	 * Marks the entry for the host's modification list.
	 */
	public final void setChanged() {
		this.setAttribActive("chg", true);
	}

	public final boolean isChanged() {
		return this.isAttribActive("chg");
	}

	/**
	 * @param aSelect the document selection, with or without the leading '=' of the command
	 */
	public final void setDocSelect(String aSelect) {
		String select = aSelect.startsWith(DocBasics.EQUAL) ? aSelect.substring(1) : aSelect;
		this.setAttribute("dsel", select, true);
	}

	/**
	 * Applies one client command (a name of DocBasics.cASFCommandList) to this entry. Commands that
	 * change what the host keeps mark the entry for the modification list.
	 *
	 * @param aCommand lower case command name
	 * @param aValue   the text after '=' of the command, null if it has none
	 */
	protected void applyCommand(String aCommand, String aValue) throws DocASFApplyCommandException {
		boolean forHost = true;

		if (aCommand.equals(DocBasics.DOC_CLIENT_CMD_SELECT) || aCommand.equals(DocBasics.DOC_CLIENT_CMD_DESELECT)
				|| aCommand.equals(DocBasics.DOC_CLIENT_CMD_DOCSELECT)) {
			if (DocBasics.XML_ASF_OBJECT_SELPROTY.equals(this.getAttributeValue("selp"))) {
				throw new DocASFApplyCommandException("The selection of entry " + this.getName() + " is protected.");
			}

			if (aCommand.equals(DocBasics.DOC_CLIENT_CMD_DESELECT)
					&& DocBasics.XML_ASF_OBJECT_SELINDMANDATORY.equals(this.getAttributeValue("seli"))) {
				throw new DocASFApplyCommandException("Entry " + this.getName() + " is mandatory.");
			}
		}

		if (aCommand.equals(DocBasics.DOC_CLIENT_CMD_DOCSELECT)) {
			this.setDocSelect(requireValue(aCommand, aValue));
		} else if (aCommand.equals(DocBasics.DOC_CLIENT_CMD_SETTITLE)) {
			DocXMLObject.setElementToChild(this, TITLE_TAG, escape(requireValue(aCommand, aValue)));
			this.mTitleChanged = true;
		} else if (aCommand.equals(DocBasics.DOC_CLIENT_CMD_SETVALUE)) {
			this.setValue(requireValue(aCommand, aValue));
		} else {
			int i = 0;

			while (i < COMMAND_ATTRIBUTES.length && !aCommand.equals(COMMAND_ATTRIBUTES[i][0])) {
				i++;
			}

			if (i == COMMAND_ATTRIBUTES.length) {
				throw new DocASFApplyCommandException("Unknown command " + aCommand + ".");
			}

			this.setAttribute(COMMAND_ATTRIBUTES[i][1], COMMAND_ATTRIBUTES[i][2], true);
			forHost = i < HOST_COMMAND_COUNT;
		}

		if (forHost) {
			this.setChanged();
		}
	}

	/**
	 * Command, attribute and value; the first HOST_COMMAND_COUNT rows change what the host keeps,
	 * the others only the view.
	 */
	private static final String[][] COMMAND_ATTRIBUTES = {
		{DocBasics.DOC_CLIENT_CMD_SELECT, "sel", DocBasics.XML_ASF_OBJECT_SELECTED},
		{DocBasics.DOC_CLIENT_CMD_DESELECT, "sel", DocBasics.XML_ASF_OBJECT_NSELECTED},
		{DocBasics.DOC_CLIENT_CMD_ENTRYTOUCHED, "entt", DocBasics.XML_ASF_OBJECT_ENTTY},
		{DocBasics.DOC_CLIENT_CMD_ENTRYUNTOUCHED, "entt", DocBasics.XML_ASF_OBJECT_ENTTN},
		{DocBasics.DOC_CLIENT_CMD_ACTIONREQUIRED, "actr", DocBasics.XML_ASF_OBJECT_ACTIONREQ},
		{DocBasics.DOC_CLIENT_CMD_NOACTIONREQUIRED, "actr", DocBasics.XML_ASF_OBJECT_ACTIONNREQ},
		{DocBasics.DOC_CLIENT_CMD_ACTIVATE, "acti", DocBasics.YES},
		{DocBasics.DOC_CLIENT_CMD_DEACTIVATE, "acti", DocBasics.NO},
		{DocBasics.DOC_CLIENT_CMD_EXPAND, "expd", DocBasics.YES},
		{DocBasics.DOC_CLIENT_CMD_COLLAPSE, "expd", DocBasics.NO},
		{DocBasics.DOC_CLIENT_CMD_FOCUS, "focus", DocBasics.YES},
		{DocBasics.DOC_CLIENT_CMD_NOFOCUS, "focus", DocBasics.NO},
		{DocBasics.DOC_CLIENT_CMD_SETERROR, "err", DocBasics.YES},
		{DocBasics.DOC_CLIENT_CMD_UNSETERROR, "err", DocBasics.NO},
		{DocBasics.DOC_CLIENT_CMD_MODIFIED, "mod", DocBasics.YES},
		{DocBasics.DOC_CLIENT_CMD_UNMODIFIED, "mod", DocBasics.NO} };

	private static final int HOST_COMMAND_COUNT = 6;

	private static String requireValue(String aCommand, String aValue) throws DocASFApplyCommandException {
		if (aValue == null) {
			throw new DocASFApplyCommandException("The command " + aCommand + " needs a value.");
		}

		return aValue;
	}

	/**
	 * Sets the value of the entry (setvalue). Only parameters and SPs hold a value.
	 */
	protected void setValue(String aValue) throws DocASFApplyCommandException {
		throw new DocASFApplyCommandException("Entry " + this.getName() + " holds no value.");
	}

	/**
	 * Returns the host commands for the changes of this entry and, with aReset, forgets them.
	 *
	 * @param aCoordinates coordinates of the entry in the host's form, e.g. "1,2"
	 */
	protected String getModCommands(String aCoordinates, boolean aReset) {
		StringBuffer buf = new StringBuffer();
		String fastAccess = this.getFastAccess();
		String start = DocBasics.DOC_HOST_CMD_MODIFY_START;
		String end = DocBasics.DOC_HOST_CMD_MODIFY_END;
		String address = aCoordinates;

		if (fastAccess != null && fastAccess.length() > 0) {
			start = DocBasics.DOC_HOST_CMD_MODIFY_FA_START;
			end = DocBasics.DOC_HOST_CMD_MODIFY_FA_END;
			address = fastAccess;
		}

		appendCommand(buf, start, address);
		String[] hostAttribs = {"sel", "dsel", "entt", "actr"};

		for (int i = 0; i < hostAttribs.length; i++) {
			String value = this.getAttributeValue(hostAttribs[i]);

			if (value != null) {
				appendCommand(buf, hostAttribs[i].toUpperCase(), value);
			}
		}

		if (this.mTitleChanged) {
			appendCommand(buf, "TITLE", quote(this.getTitle()));
		}

		appendCommand(buf, end, address);

		if (aReset) {
			this.setAttribute("chg", null);
			this.mTitleChanged = false;
		}

		return buf.toString();
	}

	/**
	 * Appends NAME(argument); to a host command list.
	 */
	protected static void appendCommand(StringBuffer aBuf, String aName, String aArgument) {
		aBuf.append(aName).append(DocBasics.HOST_COORDINATE_START_CHAR).append(aArgument);
		aBuf.append(DocBasics.HOST_COORDINATE_END_CHAR).append(DocBasics.HOST_COMMAND_SEPARATOR_CHAR);
	}

	/**
	 * Encloses a text in single quotes for the host, doubling the quotes inside it.
	 */
	protected static String quote(String aText) {
		return "'" + DocBasics.replaceString(aText == null ? "" : aText, "'", "''") + "'";
	}
}
