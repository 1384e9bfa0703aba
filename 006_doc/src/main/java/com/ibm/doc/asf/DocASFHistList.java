package com.ibm.doc.asf;

import com.ibm.doc.base.DocXMLObject;

import java.io.Serializable;

/**
 * The history list of a host document (tag HiLi): the menus the user passed to reach it, each a
 * menu reference (MeRe) with name, version and title.
 */
public class DocASFHistList extends DocASFObject {
	/**
	 * One menu of the history list, as the session keeps it on its object stack.
	 */
	public static class HistoryEntry implements Serializable {
		private String mName;
		private String mVersion;
		private String mTitle;

		HistoryEntry(String aName, String aVersion, String aTitle) {
			this.mName = aName;
			this.mVersion = aVersion;
			this.mTitle = aTitle;
		}

		public String getName() {
			return this.mName;
		}

		public String getVersion() {
			return this.mVersion;
		}

		public String getTitle() {
			return this.mTitle;
		}
	}

	public DocASFHistList(String aTag, DocXMLObject aParent) {
		super(aTag, aParent);
	}

	/**
	 * @return the entries in the order of the list, the first menu first
	 */
	public final HistoryEntry[] getHistoryEntries() {
		HistoryEntry[] entries = new HistoryEntry[this.getChildNumber()];
		int count = 0;

		for (int i = 0; i < entries.length; i++) {
			if (this.getChildObject(i) instanceof DocASFReference) {
				DocASFReference ref = (DocASFReference)this.getChildObject(i);
				entries[count++] = new HistoryEntry(ref.getName(), ref.getActualVersionNumber(), ref.getTitle());
			}
		}

		HistoryEntry[] result = new HistoryEntry[count];
		System.arraycopy(entries, 0, result, 0, count);
		return result;
	}
}
