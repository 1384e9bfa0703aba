package com.ibm.doc.proxy;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocConfigObject;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * DocASFFileProxy
 * 
 * The proxy of the test environment (TestEnv FileProxy enable="Y" in the configuration): it
 * answers the requests from the host documents kept as files (*.xml) in the folder that the
 * FileProxy's Path names. ANSWERS names for each request the document elements that answer it
 * and the argument that holds its key; the first file, by name, with such an element whose Ref
 * matches the key is the answer; the properties of an entry without such a file are taken from
 * the documents that hold it (see findProperties). A request that asks for no XML stream gets
 * none (see isSuppressed); a request without an answering file gets return code 8.
 */
public class DocASFFileProxy extends DocASFProxyData {

	public static final String XML_PATH_TAG = "Path";

	public static final int RC_NOT_FOUND = 8;

	public static final int RC_UNKNOWN_COMMAND = 12;

	/**
	 * Command, document elements that answer it (none: the reply has no stream), argument with
	 * the key (-1: the command has none).
	 */
	public static final String[][] ANSWERS = {
			{ "SIGNON", "Menu", "-1" }, { "SIGNDATA", "Menu", "-1" },
			{ "SIGNONIMPLICIT", "LRR", "-1" }, { "SIGNOFF", "", "-1" },
			{ "GETXML", "Menu LRR Info SPar", "0" }, { "GETLTD", "LRR", "0" },
			{ "RESUMELRR", "LRR", "0" }, { "GETSP", "SPar", "1" }, { "GETHELP", "Help", "0" },
			{ "GETPROPERTIES", "Prop", "0" }, { "PROCESSATD", "", "-1" }, { "EXIT1", "", "-1" },
			{ "EXIT2", "", "-1" }, { "GETLTDLIST", "LRes", "0" },
			{ "GETSEARCHPARMS", "FDlg", "-1" }, { "SEARCH", "SRes", "-1" },
			{ "DESTROYLRR", "", "-1" }, { "DESTROYLRRGETXML", "Menu LRR Info", "2" },
			{ "UPDATELRR", "LRR", "0" }, { "UPDATEPARMS", "PaLi", "0" },
			{ "FINISHLRR", "PaLi", "0" }, { "FINISHPARMS", "Term", "-1" },
			{ "SAVELRR", "", "-1" }, { "SAVEPARMS", "", "-1" }, { "SAVETERM", "Term", "-1" },
			{ "PRINT", "", "-1" }, { "QPREVLRR", "LRR", "0" }, { "QPREVPARMS", "PaLi", "0" },
			{ "QPREVTERM", "Term", "-1" }, { "PREVLRR", "LRR", "0" }, { "PREVPARMS", "PaLi", "0" },
			{ "PREVTERM", "Term", "-1" } };

	private static final Pattern ROOT = Pattern.compile("<([A-Za-z][\\w.-]*)");

	private static final Pattern REF = Pattern.compile("<Ref\\b[^>]*>");

	private static final Pattern GILKEY = Pattern.compile("GILKEY\\('(.*)',(\\d*)\\)");

	private File mFolder;

	public DocASFFileProxy() {
		DocXMLObject fileProxy = DocConfigObject.getInstance().getTestEnvConfigObject()
				.getFirstObject("FileProxy");
		mFolder = new File(DocXMLObject.getElementFromChild(fileProxy, XML_PATH_TAG));
	}

	protected String[] hostCall(String[] request) throws Exception {
		String[] reply = newReply();
		String[] answer = getAnswer(request[0]);
		if (answer == null) {
			reply[REPLY_RC] = Integer.toString(RC_UNKNOWN_COMMAND);
			reply[REPLY_MESSAGE] = "Unknown command " + request[0] + ".";
		} else if (answer[1].length() > 0 && !isSuppressed(request)) {
			File file = findDocument(mFolder, answer[1], getKey(request, answer));
			String properties = (file == null && request[0].equals("GETPROPERTIES"))
					? findProperties(mFolder, getKey(request, answer)) : null;
			if (properties != null) {
				reply[REPLY_STREAM] = properties;
			} else if (file == null) {
				reply[REPLY_RC] = Integer.toString(RC_NOT_FOUND);
				reply[REPLY_MESSAGE] = "No document for " + request[0] + " "
						+ getKey(request, answer) + ".";
			} else {
				reply[REPLY_STREAM] = readDocument(file);
			}
		}
		return reply;
	}

	/**
	 * @return a reply with return code 0, no message and no stream
	 */
	public static String[] newReply() {
		return new String[] { "0", "", "", "0", "0", "0", "0", "N", "" };
	}

	/**
	 * @return the row of ANSWERS for the command, null for an unknown command
	 */
	public static String[] getAnswer(String command) {
		for (int i = 0; i < ANSWERS.length; i++) {
			if (ANSWERS[i][0].equals(command)) {
				return ANSWERS[i];
			}
		}
		return null;
	}

	/**
	 * @return true when the request asks for no XML stream; a preview is answered all the same
	 */
	public static boolean isSuppressed(String[] request) {
		return "Y".equals(request[4]) && request[0].indexOf("PREV") < 0;
	}

	/**
	 * @return the request's key, "" when the command takes none
	 */
	public static String getKey(String[] request, String[] answer) {
		int arg = REQUEST_ARGS + Integer.parseInt(answer[2]);
		return (arg < REQUEST_ARGS || arg >= request.length) ? "" : request[arg];
	}

	/**
	 * Finds the first file, by name, whose document element is one of the given ones and whose
	 * Ref has the key as name or LTD, or whose Ref's name stands in the key as "(name," or
	 * "('name'" (GILKEY('name',n)). An empty key matches every Ref.
	 * 
	 * @return the file, null if none matches
	 */
	public static File findDocument(File folder, String elements, String key) throws Exception {
		String[] names = folder.list();
		if (names == null) {
			return null;
		}
		Arrays.sort(names);
		for (int i = 0; i < names.length; i++) {
			File file = new File(folder, names[i]);
			if (!names[i].endsWith(".xml") || !file.isFile()) {
				continue;
			}
			String text = readDocument(file);
			Matcher root = ROOT.matcher(text);
			if (!root.find() || (" " + elements + " ").indexOf(" " + root.group(1) + " ") < 0) {
				continue;
			}
			Matcher ref = REF.matcher(text);
			String refTag = ref.find() ? ref.group() : "";
			String name = getAttribute(refTag, "name");
			if (key.length() == 0 || key.equals(name) || key.equals(getAttribute(refTag, "ltd"))
					|| (name.length() > 0 && (key.indexOf("(" + name + ",") > -1
							|| key.indexOf("('" + name + "'") > -1))) {
				return file;
			}
		}
		return null;
	}

	/**
	 * The properties of an entry that no Prop document is kept for, asked for by
	 * GILKEY('name',version): the name, version, type and title of the first element, by file
	 * name, with that name and version.
	 * 
	 * @return the Prop document, null if no document holds the entry
	 */
	public static String findProperties(File folder, String key) throws Exception {
		Matcher gilKey = GILKEY.matcher(key);
		String[] names = folder.list();
		if (!gilKey.find() || names == null) {
			return null;
		}
		Arrays.sort(names);
		Pattern entry = Pattern.compile("<\\w+\\b[^>]*\\bname=\"" + Pattern.quote(gilKey.group(1))
				+ "\"[^>]*>\\s*(<Titl>[^<]*</Titl>)?");
		for (int i = 0; i < names.length; i++) {
			File file = new File(folder, names[i]);
			Matcher tag = entry.matcher(names[i].endsWith(".xml") && file.isFile() ? readDocument(file) : "");
			while (tag.find()) {
				if (gilKey.group(2).equals(getAttribute(tag.group(), "vers"))) {
					return DocBasics.XML_IDENTIFICATION_TAG + "<Prop>\n  <Ref name=\"" + gilKey.group(1)
							+ "\" vers=\"" + gilKey.group(2) + "\" type=\"" + getAttribute(tag.group(), "type")
							+ "\">" + (tag.group(1) == null ? "" : tag.group(1)) + "</Ref>\n</Prop>\n";
				}
			}
		}
		return null;
	}

	/**
	 * Reads a host document in the encoding its XML declaration names.
	 */
	public static String readDocument(File file) throws Exception {
		byte[] bytes = DocBasics.readBinaryFile(file.getPath());
		String text = new String(bytes, "ISO-8859-1");
		String encoding = getAttribute(text.substring(0, Math.max(0, text.indexOf("?>"))), "encoding");
		return (encoding.length() == 0) ? new String(bytes, "UTF-8") : new String(bytes, encoding);
	}

	private static String getAttribute(String tag, String name) {
		Matcher value = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(tag);
		return value.find() ? value.group(1) : "";
	}
}
