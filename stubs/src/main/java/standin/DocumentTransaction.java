/*
 * Stand-in for the document host that com.ibm.doc.proxy.DocASFProxy reaches, which can't be had:
 * transaction DOCASF of the transaction host stand-in (TransactionHost). It reads the request
 * fields that DocASFProxy sends and answers each command with the host document it asks for, as
 * DocASFFileProxy.ANSWERS names it, from the host documents in its folder (setting
 * host.documents, default the samples in 006_doc/src/main/resources/hostdocs). The modification
 * commands of a change list (MODIFYENTRY, MODIFYENTRYFA, MODIFYPARMENTRY with their attribute,
 * TITLE and VALUE settings) change the session's copy of the LRR or parameters they name, which
 * later answers show; a saved LRR, resumed by its save name, becomes the session's copy; signing
 * off forgets the session; a search keeps the results whose name or title hold the search fields'
 * values; the properties of an entry that no Prop document is kept for come from the documents
 * that hold it.
 * Sign-on takes the user and password the transaction host was started with; a wrong one, a
 * request of a session that isn't signed on, an unknown key or a command that fails gets return
 * code 8 and a message, an unknown command 12.
 */
package standin;

import com.ibm.doc.proxy.DocASFFileProxy;
import com.ibm.doc.proxy.DocASFProxy;
import com.ibm.doc.proxy.DocASFProxyData;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DocumentTransaction implements TransactionHost.Transaction {

	public static final String CODE = "DOCASF";

	public static final String DOCUMENTS = "006_doc/src/main/resources/hostdocs";

	static final int ERROR = 8;

	private static final int SEGMENT_LENGTH = 32000;

	private final String user;
	private final String password;
	private final File folder;
	/** Per signed-on session, the documents it changed, by file name. */
	private final Map<String, Map<String, Document>> sessions = new HashMap<String, Map<String, Document>>();
	/** LRRs saved by their save name, each under the file name it is a copy of. */
	private final Map<String, Map<String, Document>> saved = new HashMap<String, Map<String, Document>>();

	public DocumentTransaction(String user, String password, File folder) {
		this.user = user;
		this.password = password;
		this.folder = folder;
	}

	public List<byte[]> run(List<byte[]> input) {
		StringBuilder text = new StringBuilder();
		for (byte[] segment : input) {
			text.append(TransactionHost.text(segment));
		}
		String[] request = DocASFProxy.decodeFields(text.substring(CODE.length() + 1));
		String[] reply;
		try {
			reply = answer(request);
		} catch (Exception e) {
			reply = DocASFFileProxy.newReply();
			reply[DocASFProxyData.REPLY_RC] = Integer.toString(ERROR);
			reply[DocASFProxyData.REPLY_MESSAGE] = request[0] + " failed: " + e.getMessage();
		}
		String output = DocASFProxy.encodeFields(reply);
		List<byte[]> segments = new ArrayList<byte[]>();
		for (int pos = 0; pos < output.length(); pos += SEGMENT_LENGTH) {
			segments.add(TransactionHost.ebcdic(output.substring(pos, Math.min(output.length(), pos + SEGMENT_LENGTH))));
		}
		return segments;
	}

	synchronized String[] answer(String[] request) throws Exception {
		String command = request[0];
		String session = request[1];
		String[] reply = DocASFFileProxy.newReply();
		String[] answer = DocASFFileProxy.getAnswer(command);
		reply[DocASFProxyData.REPLY_LANGUAGE] = request[3];
		if (answer == null) {
			return error(reply, DocASFFileProxy.RC_UNKNOWN_COMMAND, "Unknown command " + command + ".");
		}
		if (command.startsWith("SIGNON") || command.equals("SIGNDATA")) {
			if (!user.equals(request[2]) || !password.equals(request[DocASFProxyData.REQUEST_ARGS])) {
				return error(reply, ERROR, "Sign-on of " + request[2] + " refused: wrong user or password.");
			}
			sessions.put(session, new HashMap<String, Document>());
		}
		Map<String, Document> changed = sessions.get(session);
		if (changed == null) {
			return error(reply, ERROR, "Session " + session + " is not signed on.");
		}
		String key = DocASFFileProxy.getKey(request, answer);
		if (command.matches("(UPDATE|FINISH|SAVE|QPREV|PREV)(LRR|PARMS)")) {
			String lrr = request[DocASFProxyData.REQUEST_ARGS];
			File file = DocASFFileProxy.findDocument(folder, command.endsWith("LRR") ? "LRR" : "PaLi", lrr);
			if (file == null) {
				return error(reply, ERROR, "Unknown key " + lrr + ".");
			}
			Document document = copy(changed, file);
			apply(document, request[DocASFProxyData.REQUEST_ARGS + 1]);
			if (command.startsWith("SAVE")) {
				saved.put(request[DocASFProxyData.REQUEST_ARGS + 2],
						Collections.singletonMap(file.getName(), (Document) document.cloneNode(true)));
			}
		} else if (command.equals("RESUMELRR") && saved.containsKey(key)) {
			for (Map.Entry<String, Document> copy : saved.get(key).entrySet()) {
				changed.put(copy.getKey(), (Document) copy.getValue().cloneNode(true));
			}
		} else if (command.equals("SIGNOFF")) {
			sessions.remove(session);
		} else if (command.startsWith("DESTROYLRR")) {
			changed.clear();
		} else if (command.equals("PROCESSATD")) {
			reply[DocASFProxyData.REPLY_ATD] = "1";
		}
		if (answer[1].length() == 0 || DocASFFileProxy.isSuppressed(request)) {
			return reply;
		}
		if (command.equals("RESUMELRR") && saved.containsKey(key)) {
			reply[DocASFProxyData.REPLY_STREAM] = write(saved.get(key).values().iterator().next());
			return reply;
		}
		File file = DocASFFileProxy.findDocument(folder, answer[1], key);
		String properties = (file == null && command.equals("GETPROPERTIES"))
				? DocASFFileProxy.findProperties(folder, key) : null;
		if (properties != null) {
			reply[DocASFProxyData.REPLY_STREAM] = properties;
			return reply;
		}
		if (file == null) {
			return error(reply, ERROR, "Unknown key " + key + " for " + command + ".");
		}
		if (command.equals("SEARCH")) {
			Document result = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			if (search(result, request[DocASFProxyData.REQUEST_ARGS]) == 0) {
				reply[DocASFProxyData.REPLY_MESSAGE] = "No standard paragraph matches the search.";
				return reply;
			}
			reply[DocASFProxyData.REPLY_STREAM] = write(result);
			return reply;
		}
		reply[DocASFProxyData.REPLY_STREAM] = changed.containsKey(file.getName())
				? write(changed.get(file.getName())) : DocASFFileProxy.readDocument(file);
		return reply;
	}

	/**
	 * Keeps the search results (ReEn) whose name (field "name") or title (any other field) holds
	 * the value of each field of the search arguments ("name=SP00;title=offer;"), '*' left out and
	 * ignoring case.
	 * 
	 * @return the number of results kept
	 */
	static int search(Document document, String arguments) {
		NodeList entries = document.getElementsByTagName("ReEn");
		for (int i = entries.getLength() - 1; i >= 0; i--) {
			Element entry = (Element) entries.item(i);
			for (String field : arguments.split(";")) {
				String[] pair = field.split("=", 2);
				String text = pair[0].equals("name") ? entry.getAttribute("name") : title(entry).getTextContent();
				if (pair.length == 2 && !text.toLowerCase().contains(pair[1].replace("*", "").toLowerCase())) {
					entry.getParentNode().removeChild(entry);
					break;
				}
			}
		}
		return entries.getLength();
	}

	private static String[] error(String[] reply, int rc, String message) {
		reply[DocASFProxyData.REPLY_RC] = Integer.toString(rc);
		reply[DocASFProxyData.REPLY_MESSAGE] = message;
		return reply;
	}

	/**
	 * @return the session's copy of the document in the file, made on its first change
	 */
	private static Document copy(Map<String, Document> changed, File file) throws Exception {
		if (!changed.containsKey(file.getName())) {
			changed.put(file.getName(), DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file));
		}
		return changed.get(file.getName());
	}

	/**
	 * Applies the modification commands of a change list ("MODIFYENTRY(1,2);SEL(2);
	 * ENDMODIFYENTRY(1,2);..."); other commands of the list are passed over.
	 */
	static void apply(Document document, String commands) throws Exception {
		Element entry = null;
		for (String command : split(commands)) {
			int open = command.indexOf('(');
			if (open < 0 || !command.endsWith(")")) {
				continue;
			}
			String name = command.substring(0, open);
			String argument = command.substring(open + 1, command.length() - 1);
			if (name.equals("MODIFYENTRY")) {
				entry = entryAt(document, argument);
			} else if (name.equals("MODIFYENTRYFA") || name.equals("MODIFYPARMENTRY")) {
				entry = entryWith(document, name.equals("MODIFYENTRYFA") ? "fa" : "pos", argument);
			} else if (name.startsWith("END")) {
				entry = null;
			} else if (entry != null && name.equals("TITLE")) {
				title(entry).setTextContent(unquote(argument));
			} else if (entry != null) {
				entry.setAttribute(name.equals("VALUE") ? "valu" : name.toLowerCase(), unquote(argument));
			}
		}
	}

	/**
	 * Splits a change list at the ';' that stand outside quotes.
	 */
	private static List<String> split(String commands) {
		List<String> list = new ArrayList<String>();
		boolean quoted = false;
		int start = 0;
		for (int i = 0; i < commands.length(); i++) {
			if (commands.charAt(i) == '\'') {
				quoted = !quoted;
			} else if (commands.charAt(i) == ';' && !quoted) {
				list.add(commands.substring(start, i));
				start = i + 1;
			}
		}
		list.add(commands.substring(start));
		return list;
	}

	private static String unquote(String argument) {
		String text = argument;
		if (text.length() > 1 && text.startsWith("'") && text.endsWith("'")) {
			text = text.substring(1, text.length() - 1).replace("''", "'");
		}
		return text.replace("&apos;", "'").replace("&quot;", "\"").replace("&lt;", "<")
				.replace("&gt;", ">").replace("&amp;", "&");
	}

	/**
	 * The entry at the coordinates ("1,2": the second reference below the first one of the
	 * navigation tree EnLi); references are the elements whose tag ends with R or Re.
	 */
	private static Element entryAt(Document document, String coordinates) throws Exception {
		Node node = document.getElementsByTagName("EnLi").item(0);
		for (String index : coordinates.split(",")) {
			Node found = null;
			int count = 0;
			NodeList children = node == null ? null : node.getChildNodes();
			for (int i = 0; children != null && i < children.getLength() && found == null; i++) {
				String tag = children.item(i).getNodeName();
				if (children.item(i) instanceof Element && (tag.endsWith("R") || tag.endsWith("Re"))
						&& ++count == Integer.parseInt(index.trim())) {
					found = children.item(i);
				}
			}
			node = found;
		}
		if (node == null) {
			throw new Exception("No entry at the coordinates " + coordinates + ".");
		}
		return (Element) node;
	}

	private static Element entryWith(Document document, String attribute, String value) throws Exception {
		NodeList all = document.getElementsByTagName("*");
		for (int i = 0; i < all.getLength(); i++) {
			if (value.equals(((Element) all.item(i)).getAttribute(attribute))) {
				return (Element) all.item(i);
			}
		}
		throw new Exception("No entry with " + attribute + " " + value + ".");
	}

	private static Element title(Element entry) {
		for (Node child = entry.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeName().equals("Titl")) {
				return (Element) child;
			}
		}
		return (Element) entry.insertBefore(entry.getOwnerDocument().createElement("Titl"), entry.getFirstChild());
	}

	private static String write(Document document) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter text = new StringWriter();
		transformer.transform(new DOMSource(document), new StreamResult(text));
		return "<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>\n" + text;
	}
}
