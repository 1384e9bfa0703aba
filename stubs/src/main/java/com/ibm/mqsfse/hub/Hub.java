/*
 * Stand-in for the FSE hub, the server that answers the configuration tool (com.ibm.mqsfse.tools)
 * and that can't be had. It takes the tool's request messages off the request queue (through the
 * com.ibm.mq stand-in's queue folder) and answers each on the reply-to queue named in the request,
 * with the request's message id as correlation id. It holds sessions, system states and whatever
 * profiles and entries the tool updates, in memory, and answers from them:
 *   Logon / Logoff, KillSession / KillProcess: open and end sessions (each session has a process);
 *   SystemRestart / SystemShutdown: set a system's state, reported by GetSystemProfile;
 *   Update... / SetSubscription: store what was sent and answer with it; Get...: answer with what
 *   is stored for the key, or with an error when nothing is;
 *   CRF: answer with the actions the request carries.
 * Start: Hub <queue manager> <request queue>
 */
package com.ibm.mqsfse.hub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.DOMBuilder;
import org.jdom.output.XMLOutputter;

import com.ibm.mq.MQC;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

public class Hub implements Runnable {

	/** Update command, the Get command answered from what it stores, and the key element of each. */
	private static final String[][] STORES = { { "UpdateSystemProfile", "GetSystemProfile", "SystemSymbolic" },
			{ "UpdateMessageProfile", "GetMessageProfile", "MessageTypeName" }, { "UpdateSDREntry", "GetSDREntry", "SystemSymbolic" },
			{ "UpdateNLSEntry", "GetNLSEntry", "Message_Number" }, { "UpdateINSEntry", "GetINSEntry", null },
			{ "SetSubscription", "GetSubscription", null } };

	private final String queueManagerName;
	private final String requestQueueName;
	private int sessionCount = 0;
	/** Session id to process id of each open session. */
	private final Map<String, String> sessions = new HashMap<String, String>();
	/** System symbolic to its state: active flag, shutdown flag, shutdown time, time up. */
	private final Map<String, String[]> systems = new HashMap<String, String[]>();
	/** Get command and key to the elements last stored for them. */
	private final Map<String, List<Element>> stored = new HashMap<String, List<Element>>();

	public Hub(String queueManagerName, String requestQueueName) {
		this.queueManagerName = queueManagerName;
		this.requestQueueName = requestQueueName;
	}

	public static void main(String[] args) {
		System.out.println("Hub stand-in serving queue " + args[1] + " of queue manager " + args[0]);
		new Hub(args[0], args[1]).run();
	}

	/** Answers requests until the process ends. */
	public void run() {
		try {
			MQQueueManager qmgr = new MQQueueManager(queueManagerName);
			MQQueue requests = qmgr.accessQueue(requestQueueName, MQC.MQOO_INPUT_SHARED, null, null, null);
			while (true) {
				MQMessage request = new MQMessage();
				try {
					requests.get(request, new MQGetMessageOptions());
				} catch (MQException e) {
					Thread.sleep(100);
					continue;
				}
				try {
					byte[] body = new byte[request.getMessageLength()];
					request.readFully(body);
					Element reply = answer(parse(new String(body, StandardCharsets.UTF_8)));
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					new XMLOutputter().output(new Document(reply), out);
					MQMessage response = new MQMessage();
					response.messageType = MQC.MQMT_REPLY;
					response.format = "MQSTR   ";
					response.correlationId = request.messageId;
					response.writeString(out.toString("UTF-8"));
					MQQueue replyQueue = qmgr.accessQueue(request.replyToQueueName, MQC.MQOO_OUTPUT, request.replyToQueueManagerName, null, null);
					replyQueue.put(response, new MQPutMessageOptions());
					replyQueue.close();
					System.out.println(reply.getChild("COMMAND").getAttributeValue("cmdType") + ": " + reply.getChild("COMMAND").getChildText("Result"));
				} catch (Exception e) {
					System.out.println("Request left unanswered: " + e);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Element parse(String xml) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return new DOMBuilder().build(dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))))
				.getRootElement();
	}

	/** The reply to one request message: its COMMAND with the result and what the command answers. */
	synchronized Element answer(Element request) {
		Element command = request.getChild("COMMAND");
		String cmdType = command.getAttributeValue("cmdType");
		Element reply = new Element("Message").setAttribute("id", "R" + request.getAttributeValue("id"));
		if (request.getAttributeValue("version") != null)
			reply.setAttribute("version", request.getAttributeValue("version"));
		String sessionId = request.getAttributeValue("sessionId");
		Element cmd = new Element("COMMAND").setAttribute("cmdType", cmdType);
		reply.addContent(cmd);
		String error = null;
		if ("Logon".equals(cmdType)) {
			if (blank(request.getAttributeValue("authenticationId"))) {
				error = "Logon needs an authentication id";
			} else {
				sessionId = "S" + (++sessionCount) + "-" + Long.toString(System.currentTimeMillis() % 100000, 36).toUpperCase();
				sessions.put(sessionId, "P" + sessionCount);
				cmd.addContent(new Element("SessionId").setText(sessionId));
				cmd.addContent(new Element("ProcessId").setText("P" + sessionCount));
			}
		} else if ("Logoff".equals(cmdType) || "KillSession".equals(cmdType)) {
			String id = "Logoff".equals(cmdType) ? sessionId : command.getChildTextTrim("SessionId");
			if (sessions.remove(id) == null)
				error = "Session " + id + " is not active";
		} else if ("KillProcess".equals(cmdType)) {
			String id = command.getChildTextTrim("ProcessId");
			error = sessions.values().remove(id) ? null : "Process " + id + " is not active";
		} else if ("SystemRestart".equals(cmdType) || "SystemShutdown".equals(cmdType)) {
			boolean restart = "SystemRestart".equals(cmdType);
			String symbolic = restart ? request.getAttributeValue("sourceLogicalId") : command.getChildTextTrim("SystemSymbolic");
			String now = new Timestamp(System.currentTimeMillis()).toString();
			if (blank(symbolic))
				error = cmdType + " needs a system symbolic";
			else
				systems.put(symbolic, restart ? new String[] { "True", "False", "", now } : new String[] { "False", "True", now, "" });
		} else if ("CRF".equals(cmdType)) {
			reply.setAttribute("crfCmdMode", String.valueOf(request.getAttributeValue("crfCmdMode")));
			reply.setAttribute("crfPublish", String.valueOf(request.getAttributeValue("crfPublish")));
			for (Iterator it = request.getChildren().iterator(); it.hasNext();) {
				Element action = (Element) it.next();
				if (!action.getName().equals("COMMAND"))
					cmd.addContent((Element) action.clone());
			}
			if (cmd.getChildren().isEmpty())
				error = "The CRF request carries no action";
		} else {
			error = store(cmdType, command, cmd);
		}
		if (sessions.containsKey(sessionId))
			reply.setAttribute("sessionId", sessionId);
		cmd.addContent(new Element("Result").setText(error == null ? "Success" : "Error"));
		if (error != null)
			cmd.addContent(new Element("ErrorInfo").addContent(new Element("ErrorMessageText").setText(error)));
		return reply;
	}

	/** Stores an update, or answers a Get, into cmd; gives the error text, or null. */
	private String store(String cmdType, Element command, Element cmd) {
		for (String[] s : STORES) {
			if (!cmdType.equals(s[0]) && !cmdType.equals(s[1]))
				continue;
			String key = s[1] + (s[2] == null ? "" : " " + command.getChildTextTrim(s[2]));
			if (cmdType.equals(s[0])) {
				List<Element> content = new ArrayList<Element>();
				for (Iterator it = command.getChildren().iterator(); it.hasNext();)
					content.add((Element) ((Element) it.next()).clone());
				stored.put(key, content);
			}
			List<Element> content = stored.get(key);
			String[] state = s[2] == null ? null : systems.get(command.getChildTextTrim(s[2]));
			if (content == null && !(cmdType.equals("GetSystemProfile") && state != null))
				return "Nothing is stored for " + key;
			Element into = cmd;
			if (cmdType.endsWith("NLSEntry"))
				cmd.addContent(into = new Element("NLS_Results"));
			if (cmdType.endsWith("INSEntry"))
				cmd.addContent(into = new Element("INS_Results"));
			for (Element e : content == null ? new ArrayList<Element>() : content) {
				Element copy = (Element) e.clone();
				if (into.getName().equals("NLS_Results"))
					for (Iterator it = copy.getChildren().iterator(); it.hasNext();) {
						Element child = (Element) it.next();
						child.setName(child.getName().replace("_", ""));
					}
				into.addContent(copy);
			}
			if (cmdType.endsWith("SystemProfile")) {
				String[] names = { "SystemActiveFlag", "RequestedShutdownFlag", "RequestedShutdownTimestamp", "EstimatedTimeUp" };
				for (int i = 0; i < names.length; i++)
					cmd.addContent(new Element(names[i]).setText(state == null ? (i == 0 ? "True" : i == 1 ? "False" : "") : state[i]));
			}
			return null;
		}
		return "Unknown command " + cmdType;
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
