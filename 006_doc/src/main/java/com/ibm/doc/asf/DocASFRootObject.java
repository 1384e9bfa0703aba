package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocXMLRootObject;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A host document as DocXMLParser returns it. Its tree root is the document element (Menu, LRR,
 * PaLi, Term, Info, ...), which holds the document's own reference (Ref, with its title Titl),
 * the navigation tree (EnLi), the history list (HiLi) and the user properties (UPrp). Entries of
 * the navigation tree are addressed by coordinates: "1-2" is the second reference below the first
 * reference of the tree, counting from 1; text after the numbers (a command) is ignored.
 */
public class DocASFRootObject extends DocXMLRootObject {
	/**
	 * The entry selected last, so that a menu selection takes the entry the user picked.
	 */
	private DocASFReference mLastSelected;

	public DocASFRootObject() {
		super();
	}

	public String getASFObjectTagName() {
		DocXMLObject treeRoot = this.getXMLTreeRoot();
		return treeRoot == null ? null : treeRoot.getTagName();
	}

	/**
	 * @return the document's own reference, null if it has none
	 */
	public DocASFReference getASFObjectReference() {
		DocXMLObject ref = this.getDocumentChild(DocBasics.XML_ASF_REF_TAG);
		return (ref instanceof DocASFReference) ? (DocASFReference)ref : null;
	}

	public String getASFObjectTitle() {
		DocASFReference ref = this.getASFObjectReference();
		return ref == null ? null : ref.getTitle();
	}

	/**
	 * @return the GIL key (name) of the document, null if its reference has none
	 */
	public String getASFObjectGILKey() {
		DocASFReference ref = this.getASFObjectReference();
		return ref == null ? null : ref.getName();
	}

	public DocASFObject getNavigationTree() {
		DocXMLObject tree = this.getDocumentChild(DocBasics.XML_ASF_ENTRYLIST_TAG);
		return (tree instanceof DocASFObject) ? (DocASFObject)tree : null;
	}

	/**
	 * @return the entries of the history list, null if the document has none
	 */
	public DocASFHistList.HistoryEntry[] getASFHistList() {
		DocXMLObject histList = this.getDocumentChild(DocBasics.XML_ASF_HISTLIST_TAG);
		return (histList instanceof DocASFHistList) ? ((DocASFHistList)histList).getHistoryEntries() : null;
	}

	public DocASFUserProp getUserPropObject() {
		DocXMLObject treeRoot = this.getXMLTreeRoot();
		DocXMLObject prop = treeRoot == null ? null : treeRoot.getFirstObject(DocBasics.XML_ASF_USER_PROP_TAG);
		return (prop instanceof DocASFUserProp) ? (DocASFUserProp)prop : null;
	}

	/**
	 * @return false when the document forbids jumps back through the history list (hsel="N")
	 */
	public boolean isHistoryListSelectionAllowed() {
		DocXMLObject treeRoot = this.getXMLTreeRoot();
		return treeRoot == null || !DocBasics.NO.equals(treeRoot.getAttributeValue("hsel"));
	}

	/**
	 * Marks the entries for which the host asks an action (actn other than "0") as requiring it, so
	 * that the next change list hands them back to the host for a rescan.
	 */
	public void checkRescanRequired() {
		List entries = this.getEntries();

		for (int i = 0; i < entries.size(); i += 2) {
			DocASFReference ref = (DocASFReference)entries.get(i + 1);
			String action = ref.getAttributeValue("actn");

			if (action != null && !action.equals(DocBasics.XML_ATTRIB_VALUE_INACTIVE_NUM)
					&& !DocBasics.XML_ASF_OBJECT_ACTIONREQ.equals(ref.getAttributeValue("actr"))) {
				ref.setAttribute("actr", DocBasics.XML_ASF_OBJECT_ACTIONREQ, true);
				ref.setChanged();
			}
		}
	}

	/**
	 * @return true if the command (coordinates, '-', a name of DocBasics.cASFCommandList and an
	 *         optional '=' value) is one that the entries of this document apply
	 */
	public boolean checkCommand(String aCommand) {
		String name = getCommandName(aCommand);

		for (int i = 0; i < DocBasics.cASFCommandList.length; i++) {
			if (DocBasics.cASFCommandList[i].equals(name)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Applies a client command to the entry its coordinates address.
	 *
	 * @param aCommand  for example "1-2-select" or "3-setvalue=text"
	 * @param aLanguage language of the session
	 */
	public void applyCommand(String aCommand, String aLanguage)
		throws DocASFApplyCommandException, DocASFInvalidCoordinatesException {
		if (!this.checkCommand(aCommand)) {
			throw new DocASFApplyCommandException("Unknown command " + aCommand + ".");
		}

		DocASFObject target = this.getASFObjectByCoordinates(aCommand);

		if (!(target instanceof DocASFReference)) {
			throw new DocASFInvalidCoordinatesException("No entry at the coordinates of " + aCommand + ".");
		}

		int valuePos = aCommand.indexOf(DocBasics.EQUAL);
		String value = valuePos > -1 ? aCommand.substring(valuePos + 1) : null;
		String name = getCommandName(aCommand);
		DocASFReference ref = (DocASFReference)target;
		ref.applyCommand(name, value);

		if (name.equals(DocBasics.DOC_CLIENT_CMD_SELECT)) {
			this.mLastSelected = ref;
		}
	}

	/**
	 * @param aCoordinates coordinates, optionally followed by '-' and a command
	 * @return the entry of the navigation tree at the coordinates
	 */
	public DocASFObject getASFObjectByCoordinates(String aCoordinates) throws DocASFInvalidCoordinatesException {
		DocXMLObject current = this.getNavigationTree();
		StringTokenizer tokens = new StringTokenizer(cutValue(aCoordinates), DocBasics.ASF_COMMAND_SEPARATOR_CHAR
		                                             + DocBasics.HOST_COORDINATE_SEPARATOR_CHAR);
		int levels = 0;
		int index = tokens.hasMoreTokens() ? DocBasics.getIntFromString(tokens.nextToken()) : -1;

		while (index > -1 && current != null) {
			levels++;
			DocXMLObject found = null;

			for (int i = 0, count = 0; i < current.getChildNumber() && found == null; i++) {
				if (current.getChildObject(i) instanceof DocASFReference && ++count == index) {
					found = current.getChildObject(i);
				}
			}

			current = found;
			index = tokens.hasMoreTokens() ? DocBasics.getIntFromString(tokens.nextToken()) : -1;
		}

		if (levels == 0 || current == null) {
			throw new DocASFInvalidCoordinatesException("The coordinates '" + aCoordinates
			                                            + "' address no entry of the document.");
		}

		return (DocASFObject)current;
	}

	public String getGILKeyByCoordinates(String aCoordinates) throws DocASFInvalidCoordinatesException {
		return this.getReferenceByCoordinates(aCoordinates).getName();
	}

	public boolean isHelpAvailableByCoordinates(String aCoordinates) throws DocASFInvalidCoordinatesException {
		return this.getReferenceByCoordinates(aCoordinates).isHelpAvailable();
	}

	public String getGILKeyOfSelectedObj() {
		DocASFReference ref = this.getSelectedEntry();
		return ref == null ? null : ref.getName();
	}

	public String getXMLTagOfSelectedObj() {
		DocASFReference ref = this.getSelectedEntry();
		return ref == null ? null : ref.getTagName();
	}

	/**
	 * Builds the host commands for the entries changed by client commands.
	 *
	 * @param aReset    true to forget the changes once listed
	 * @param aLanguage language of the session
	 * @return one command string per changed entry, for example
	 *         "MODIFYENTRY(1,2);SEL(2);ENDMODIFYENTRY(1,2);"
	 */
	public String[] getASFModAttribList(boolean aReset, String aLanguage) {
		List entries = this.getEntries();
		List commands = new ArrayList();

		for (int i = 0; i < entries.size(); i += 2) {
			DocASFReference ref = (DocASFReference)entries.get(i + 1);

			if (ref.isChanged()) {
				commands.add(ref.getModCommands((String)entries.get(i), aReset));
			}
		}

		return (String[])commands.toArray(new String[commands.size()]);
	}

	/**
	 * Returns the document element as XML, without the XML declaration.
	 *
	 * @param aLevel  indentation level of the document element (two blanks a level)
	 * @param aIndent true to write one tag a line, indented
	 */
	public String getXML(int aLevel, boolean aIndent) {
		String xml = this.getXMLTreeRoot().getXML(true, aIndent);

		if (aIndent && aLevel > 0) {
			StringBuffer indent = new StringBuffer();

			for (int i = 0; i < aLevel; i++) {
				indent.append("  ");
			}

			xml = indent + DocBasics.replaceString(xml.substring(0, xml.length() - 1), DocBasics.XML_NEWLINE,
			                                       DocBasics.XML_NEWLINE + indent) + DocBasics.XML_NEWLINE;
		}

		return xml;
	}

	/**
	 * Adds the client buttons of the configuration (ButtonList, ClientButtons) to the document, so
	 * that its view shows them.
	 */
	public void insertClientButtons() {
		DocConfigObject config = DocConfigObject.getInstance();
		DocXMLObject buttonList = (config == null) ? null : config.getButtonListObject();
		DocXMLObject buttons = (buttonList == null) ? null
			: buttonList.getFirstObject(DocBasics.XML_CFG_CLIENT_BUTTONS_TAG);

		if (buttons != null && this.getXMLTreeRoot() != null
				&& this.getDocumentChild(DocBasics.XML_CFG_CLIENT_BUTTONS_TAG) == null) {
			this.getXMLTreeRoot().addChildObject(buttons, false);
		}
	}

	private DocASFReference getReferenceByCoordinates(String aCoordinates) throws DocASFInvalidCoordinatesException {
		DocASFObject obj = this.getASFObjectByCoordinates(aCoordinates);

		if (!(obj instanceof DocASFReference)) {
			throw new DocASFInvalidCoordinatesException("No reference at '" + aCoordinates + "'.");
		}

		return (DocASFReference)obj;
	}

	private DocASFReference getSelectedEntry() {
		if (this.mLastSelected != null
				&& DocBasics.XML_ASF_OBJECT_SELECTED.equals(this.mLastSelected.getAttributeValue("sel"))) {
			return this.mLastSelected;
		}

		List entries = this.getEntries();

		for (int i = 0; i < entries.size(); i += 2) {
			DocASFReference ref = (DocASFReference)entries.get(i + 1);

			if (DocBasics.XML_ASF_OBJECT_SELECTED.equals(ref.getAttributeValue("sel"))) {
				return ref;
			}
		}

		return null;
	}

	/**
	 * Lists the references of the navigation tree in document order, each as its coordinates in
	 * the host's form ("1,2") followed by the reference.
	 */
	private List getEntries() {
		List entries = new ArrayList();
		DocXMLObject node = this.getNavigationTree();

		if (node != null) {
			this.addEntries(node, "", entries);
		}

		return entries;
	}

	private void addEntries(DocXMLObject aNode, String aCoordinates, List aEntries) {
		int count = 0;

		for (int i = 0; i < aNode.getChildNumber(); i++) {
			DocXMLObject child = aNode.getChildObject(i);

			if (child instanceof DocASFReference) {
				count++;
				String coordinates = aCoordinates + count;
				aEntries.add(coordinates);
				aEntries.add(child);
				this.addEntries(child, coordinates + DocBasics.HOST_COORDINATE_SEPARATOR_CHAR, aEntries);
			}
		}
	}

	private DocXMLObject getDocumentChild(String aTag) {
		DocXMLObject treeRoot = this.getXMLTreeRoot();

		for (int i = 0; treeRoot != null && i < treeRoot.getChildNumber(); i++) {
			if (aTag.equals(treeRoot.getChildObject(i).getTagName())) {
				return treeRoot.getChildObject(i);
			}
		}

		return null;
	}

	private static String cutValue(String aCommand) {
		int valuePos = aCommand.indexOf(DocBasics.EQUAL);
		return valuePos > -1 ? aCommand.substring(0, valuePos) : aCommand;
	}

	/**
	 * @return the lower case command name: the text after the last '-' before any '='
	 */
	private static String getCommandName(String aCommand) {
		String head = cutValue(aCommand);
		return head.substring(head.lastIndexOf(DocBasics.ASF_COMMAND_SEPARATOR_CHAR) + 1).toLowerCase();
	}
}
