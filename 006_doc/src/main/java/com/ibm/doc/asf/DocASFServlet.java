package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.util.DocCfgASFServletObject;
import com.ibm.doc.util.DocCfgPreviewObject;
import com.ibm.doc.util.DocCfgPreviewTransform;
import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocDC4ASF;
import com.ibm.doc.util.DocNLSBaseObject;
import com.ibm.doc.util.DocNLSObject;
import com.ibm.doc.util.DocTracer;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * DocASFServlet
 *
 * The document front end: init sets up the runtime (DocDC4ASF) from the configpath init parameter
 * and a caretaker on the preview folder. A request names its command with "cm" and carries the
 * arguments DocBasics.DOC_SERVLET_COMMANDS lists for it. A sign-on creates a DocASFSession, kept
 * under its session id; the other commands go to that session: form fields named
 * "coordinates-setvalue" through setValue, then the client commands of "commandlist" and the
 * session command ("argument-command") through process. The reply is the session's HTML stream
 * (its XML stream with usingapplet=Y), the keyword OK, RELOAD or BUSY for status and reload, or
 * the error page with ERROR as its title.
 */
public class DocASFServlet extends HttpServlet {

	/** The encoding that the XML stream (DocBasics.XML_IDENTIFICATION_TAG) and the pages declare. */
	private static final String ENCODING = "WINDOWS-1252";

	private DocDC4ASF mDC4ASF = null;
	private int mInitRC = 0;
	private DocASFCaretaker mCaretaker = null;
	private Hashtable mSessions = new Hashtable();
	private SecureRandom mRandom = new SecureRandom();
	private String mDefLanguage = "en";
	private String mPreviewHTMLPath = DocBasics.HTML_PREVIEW_PATH;
	private String mPreviewDirectory = null;
	private String mPrintPreviewType = null;

	public void init() throws ServletException {
		String documentRoot = getServletContext().getRealPath("/");

		mDC4ASF = new DocDC4ASF();
		mInitRC = mDC4ASF.init(getInitParameter(DocBasics.DOC_SERVLET_CONFIGPATH), documentRoot);
		if (mInitRC != 0) {
			return;
		}

		// The preview files go to the configured HTML path of the web app, where the browser fetches
		// them; the type is the one of the active transform.
		DocCfgASFServletObject servletCfg = DocConfigObject.getInstance().getASFServletConfigObject();
		mDefLanguage = servletCfg.getDefaultLanguage().toLowerCase();
		DocCfgPreviewObject previewCfg = servletCfg.getPreviewObject();
		String htmlPath = DocXMLObject.getElementFromChild(previewCfg, DocCfgPreviewObject.XML_HTMLPATH_TAG);
		if (htmlPath != null && htmlPath.length() > 0) {
			mPreviewHTMLPath = htmlPath;
		}
		mPreviewDirectory = new File(documentRoot, mPreviewHTMLPath).getPath();
		new File(mPreviewDirectory).mkdirs();
		DocXMLObject transform = previewCfg.getActiveTransform();
		if (transform != null) {
			mPrintPreviewType = DocXMLObject.getElementFromChild(transform, DocCfgPreviewTransform.XML_TYPE_TAG);
		}

		mCaretaker = new DocASFCaretaker(mPreviewDirectory);
		DocTracer.getInstance().traceUser(this, DocBasics.DOC_SERVLET_STARTMSG);
	}

	/**
	 * Signs off the sessions still open, then ends the caretaker and the runtime.
	 */
	public void destroy() {
		Enumeration sessions = mSessions.elements();
		while (sessions.hasMoreElements()) {
			((DocASFSession) sessions.nextElement()).terminate();
		}
		mSessions.clear();
		if (mCaretaker != null) {
			mCaretaker.terminate();
		}
		if (mInitRC == 0) {
			mDC4ASF.destroy();
		}
	}

	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		doPost(req, resp);
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		req.setCharacterEncoding(ENCODING);
		String cm = req.getParameter(DocBasics.DOC_SERVLET_CMD_KEYWORD);
		String language = req.getParameter(DocBasics.DOC_SERVLET_ARG_LANGUAGE);
		language = (language == null) ? mDefLanguage : language.toLowerCase();
		int cmdIndex = (cm == null) ? -1 : DocBasics.getIndexFromCommand(cm, true);

		if (mInitRC != 0) {
			sendError(resp, HttpServletResponse.SC_SERVICE_UNAVAILABLE, "DOC1010E", language,
					"init returned " + mInitRC, null);
			return;
		}
		if (cmdIndex == -1) {
			sendError(resp, HttpServletResponse.SC_BAD_REQUEST, "DOC1199E", language, cm, null);
			return;
		}

		List arguments = Arrays.asList(DocBasics.DOC_SERVLET_COMMANDS[cmdIndex]);
		Hashtable request = new Hashtable();
		Enumeration names = req.getParameterNames();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			if (!name.equals(DocBasics.DOC_SERVLET_ARG_PASSWORD)) {
				request.put(name, req.getParameter(name));
			}
		}

		DocASFSession session;
		switch (cmdIndex) {
		case DocBasics.DOC_SERVLET_IDX_LOGINPAGE:
			resp.sendRedirect(req.getContextPath()
					+ DocBasics.completeString(DocBasics.DOC_SERVLET_INDEXFILENAME, new String[] {language}));
			return;

		case DocBasics.DOC_SERVLET_IDX_SIGNONEXPLICIT:
		case DocBasics.DOC_SERVLET_IDX_SIGNONIMPLICIT:
			// An explicit sign-on gets a new session id; an implicit one comes with the caller's.
			String sessionID = req.getParameter(DocBasics.DOC_SERVLET_ARG_SESSIONID);
			boolean explicit = (cmdIndex == DocBasics.DOC_SERVLET_IDX_SIGNONEXPLICIT);
			if (explicit) {
				sessionID = String.format("%016X", mRandom.nextLong());
			}
			// The session that the id names ends before the sign-on, as its sign-off would end the
			// host session that an implicit sign-on takes over.
			DocASFSession previous = (DocASFSession) mSessions.remove(String.valueOf(sessionID));
			if (previous != null) {
				previous.terminate();
			}
			session = new DocASFSession(
					explicit ? DocASFSession.DOC_ASF_SIGNONEXPLICIT : DocASFSession.DOC_ASF_SIGNONIMPLICIT,
					getServletName(), sessionID, req.getParameter(DocBasics.DOC_SERVLET_ARG_USERID),
					req.getParameter(DocBasics.DOC_SERVLET_ARG_PASSWORD),
					req.getParameter(DocBasics.DOC_SERVLET_ARG_HOSTNICKNAME), language,
					req.getParameter(DocBasics.DOC_SERVLET_ARG_ASFGILOBJECT),
					req.getParameter(DocBasics.DOC_SERVLET_ARG_ASFSESSINFO), mPreviewDirectory,
					mPrintPreviewType, null, request);
			if (!session.checkError()) {
				mSessions.put(sessionID, session);
				session.saveCmdRequest(request);
			}
			break;

		default:
			session = (DocASFSession) mSessions.get(String.valueOf(req.getParameter(DocBasics.DOC_SERVLET_ARG_SESSIONID)));
			if (session == null || !arguments.contains(DocBasics.DOC_SERVLET_ARG_SESSIONID)) {
				sendError(resp, HttpServletResponse.SC_BAD_REQUEST, "DOC1119E", language,
						cm + " " + DocBasics.DOC_SERVLET_ARG_SESSIONID + "=" + req.getParameter(DocBasics.DOC_SERVLET_ARG_SESSIONID), null);
				return;
			}
			if (cmdIndex == DocBasics.DOC_SERVLET_IDX_STATUS) {
				sendText(resp, session.isBusy().equals("Y") ? DocBasics.DOC_SERVLET_BUSY_KEYWORD : DocBasics.DOC_SERVLET_OK_KEYWORD);
				return;
			}
			synchronized (session) {
				session.saveCmdRequest(request);
				session.setLastCommandIndex(cmdIndex);
				if (cmdIndex == DocBasics.DOC_SERVLET_IDX_DELETESESSION) {
					session.terminate();
					mSessions.remove(req.getParameter(DocBasics.DOC_SERVLET_ARG_SESSIONID));
					resp.sendRedirect(req.getContextPath()
							+ DocBasics.completeString(DocBasics.DOC_SERVLET_INDEXFILENAME, new String[] {language}));
					return;
				}
				if (!session.isRequestValidforSessionState(cmdIndex)) {
					reply(session, req, resp);
					return;
				}
				process(session, req, cm, cmdIndex, arguments);
				if (cmdIndex == DocBasics.DOC_SERVLET_IDX_RELOAD && !session.checkError()) {
					sendText(resp, session.forceReload() ? DocBasics.DOC_SERVLET_RELOAD_KEYWORD : DocBasics.DOC_SERVLET_OK_KEYWORD);
					return;
				}
				reply(session, req, resp);
				return;
			}
		}
		reply(session, req, resp);
	}

	/**
	 * Hands a command to its session: the form fields named "coordinates-setvalue" as values, then
	 * the command list and the session command. The commands the servlet answers itself (cancel, reload, reloadhtml,
	 * getpreviewframeset) only process the command list.
	 */
	private void process(DocASFSession session, HttpServletRequest req, String cm, int cmdIndex,
			List arguments) {
		String caller = getServletName() + "." + cm;
		Enumeration names = req.getParameterNames();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			if (name.endsWith(DocBasics.ASF_COMMAND_SEPARATOR_CHAR + DocBasics.DOC_CLIENT_CMD_SETVALUE)
					&& !session.checkError()) {
				session.setValue(caller, name + "=" + req.getParameter(name));
			}
		}

		String commands = req.getParameter(DocBasics.DOC_SERVLET_ARG_COMMANDLIST);
		if (cmdIndex != DocBasics.DOC_SERVLET_IDX_CANCEL && cmdIndex != DocBasics.DOC_SERVLET_IDX_RELOAD
				&& cmdIndex != DocBasics.DOC_SERVLET_IDX_RELOADHTML
				&& cmdIndex != DocBasics.DOC_SERVLET_IDX_GETPREVIEWFRAMESET) {
			// The session command carries its one argument before a hyphen, e.g. "KEY,1-getpropertiesbykey".
			String argument = null;
			if (arguments.contains(DocBasics.DOC_SERVLET_ARG_PROPERTIESKEY)) {
				argument = req.getParameter(DocBasics.DOC_SERVLET_ARG_PROPERTIESKEY);
			} else if (arguments.contains(DocBasics.DOC_SERVLET_ARG_NUMBER)) {
				argument = req.getParameter(DocBasics.DOC_SERVLET_ARG_NUMBER);
			} else if (arguments.contains(DocBasics.DOC_SERVLET_ARG_SEARCHPARAMETERS)) {
				session.setSearchParameters(caller, req.getParameter(DocBasics.DOC_SERVLET_ARG_SEARCHPARAMETERS));
			}
			String sessionCommand = (argument == null) ? cm : argument + DocBasics.ASF_COMMAND_SEPARATOR_CHAR + cm;
			commands = (commands == null) ? sessionCommand
					: commands + DocBasics.HOST_COMMAND_SEPARATOR_CHAR + sessionCommand;
		}
		if (commands != null && !session.checkError()) {
			session.process(caller, commands);
		}
	}

	/**
	 * Answers with the session's error, its preview file, or its HTML (or XML) stream.
	 */
	private void reply(DocASFSession session, HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		String preview = session.getPreviewFileName(true);
		boolean xml = "Y".equalsIgnoreCase(req.getParameter(DocBasics.DOC_SERVLET_ARG_USINGAPPLET));
		String stream = null;
		if (!session.checkError() && preview == null) {
			stream = xml ? session.getXMLStream() : session.getHTMLStream();
		}
		String[] error = session.getError();
		if (error != null || (stream == null && preview == null)) {
			if (error == null) {
				error = new String[] {"DOC1119E", "DOC1149E", session.getActiveName(), null, null,
						req.getParameter(DocBasics.DOC_SERVLET_ARG_SESSIONID),
						session.getLanguage(), null, null, null, null, null, session.getHostMessage()};
			}
			session.resetError();
			sendError(resp, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, error[0], error[6], error[3],
					new String[] {error[1], error[2], error[12], error[5]});
			return;
		}
		if (preview != null) {
			resp.sendRedirect(req.getContextPath() + mPreviewHTMLPath + preview);
			return;
		}
		// The session's host message (no help available, a failed print preview, ...) heads the page.
		String message = session.getHostMessage();
		int body = stream.indexOf("<body>") + "<body>".length();
		if (!xml && message != null && message.length() > 0 && body >= "<body>".length()) {
			stream = stream.substring(0, body) + "<p>" + escape(message) + "</p>" + stream.substring(body);
		}
		resp.setContentType((xml ? "text/xml" : "text/html") + "; charset=" + ENCODING);
		resp.getWriter().write(stream);
	}

	private void sendText(HttpServletResponse resp, String keyword) throws IOException {
		resp.setContentType("text/plain; charset=" + ENCODING);
		resp.getWriter().write(keyword);
	}

	/**
	 * The error reply: DocBasics' error page with ERROR as title, the message of the error number,
	 * the details, and (from a session) the detail message, the host message and a link back.
	 */
	private void sendError(HttpServletResponse resp, int status, String errorNumber, String language,
			String details, String[] sessionError) throws IOException {
		DocNLSBaseObject nls = DocNLSObject.getInstance(language == null ? mDefLanguage : language);
		if (nls == null) {
			nls = DocNLSObject.getInstance(mDefLanguage);
		}
		StringBuffer text = new StringBuffer(escape(details));
		if (sessionError != null) {
			if (sessionError[0] != null && sessionError[0].length() > 0 && nls != null) {
				text.append("<br>").append(sessionError[0]).append(": ")
						.append(escape(nls.getMessage(sessionError[0], new String[] {sessionError[1]})));
			}
			if (sessionError[2] != null) {
				text.append("<br>").append(escape(sessionError[2]));
			}
			// Back to the session's page, or to the login page after a failed sign-on.
			text.append("<br><a href=\"DocASFServlet?cm=").append(mSessions.containsKey(String.valueOf(sessionError[3]))
					? DocBasics.DOC_SERVLET_CMD_RELOADHTML + "&amp;sessionid=" + escape(sessionError[3])
					: DocBasics.DOC_SERVLET_CMD_LOGINPAGE).append("\">Back</a>");
		}
		String heading = errorNumber + ": " + ((nls == null) ? "" : escape(nls.getMessage(errorNumber, new String[] {details})));
		resp.setStatus(status);
		resp.setContentType("text/html; charset=" + ENCODING);
		resp.getWriter().write(DocBasics.completeString(DocBasics.HTML_ERROR_PAGE,
				new String[] {DocBasics.DOC_SERVLET_ERROR_KEYWORD, heading, text.toString()}));
	}

	private static String escape(String text) {
		String escaped = (text == null) ? "" : text;
		for (int i = 0; i < DocBasics.XML_SPECIALCHARACTER_REPLACEMENT_ARRAY.length; i++) {
			escaped = DocBasics.replaceString(escaped, DocBasics.XML_SPECIALCHARACTER_REPLACEMENT_ARRAY[i][0],
					DocBasics.XML_SPECIALCHARACTER_REPLACEMENT_ARRAY[i][1]);
		}
		return escaped;
	}
}
