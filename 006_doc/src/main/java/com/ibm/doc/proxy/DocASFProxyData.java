/*
 * Each interface method maps its parameters to a command and an argument list and passes them to
 * request, which puts six header fields from the session state in front of them, calls hostCall
 * and copies the nine reply fields back into the state fields. The login methods store user,
 * session ID and language through signon first; every later request, sign-off included, sends
 * those stored values rather than its own parameters. Print previews go through preview, which
 * writes the returned stream to the preview file, possibly through a configured transform class,
 * and returns null.
 */
package com.ibm.doc.proxy;

import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.clientapi.DocSIB3Struc;
import com.ibm.doc.util.DocCfgPreviewTransform;
import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocPrintPreviewTransform;

import java.io.File;
import java.io.FileOutputStream;

/**
 * DocASFProxyData
 * 
 * The state of a session's proxy: who is signed on, and what the host's last reply said (return
 * code, message, language, continuation, LRR update, leave LCF, ATD and admin flags). Every
 * request is built here as a list of fields and handed to hostCall, which the proxies implement:
 * 
 * request: command, session ID, user, language, suppress XML (Y/N), replace (Y/N), arguments...
 * reply:   return code, message, language, continuation, LRR update, leave LCF, ATD processed,
 *          admin (Y/N), XML stream (or the preview file's content for a print preview)
 */
public abstract class DocASFProxyData implements DocASFProxyBase {

	/**
	 * Positions of the reply fields in the array that hostCall returns; DocASFFileProxy fills the
	 * same positions when it builds a reply.
	 */
	public static final int REPLY_RC = 0;
	public static final int REPLY_MESSAGE = 1;
	public static final int REPLY_LANGUAGE = 2;
	public static final int REPLY_CONTINUATION = 3;
	public static final int REPLY_LRRUPDATE = 4;
	public static final int REPLY_LEAVELCF = 5;
	public static final int REPLY_ATD = 6;
	public static final int REPLY_ADMIN = 7;
	public static final int REPLY_STREAM = 8;
	/**
	 * Minimum length of a reply; request rejects a shorter reply and ignores any fields beyond the
	 * ninth.
	 */
	public static final int REPLY_FIELDS = 9;

	/**
	 * Number of fields in front of a request's arguments.
	 */
	public static final int REQUEST_ARGS = 6;

	/**
	 * Empty until a login runs, so a request sent before any login carries empty session, user and
	 * language fields.
	 */
	protected String mSessionID = "";

	protected String mUser = "";

	protected String mLanguageID = "";

	private int mHostRC = 0;

	/**
	 * Stays null until the first reply has been taken over.
	 */
	private String mHostMessage = null;

	private int mRequestCont = 0;

	private int mLRRUpdate = 0;

	private int mLeaveLCF = 0;

	private int mATDProcessing = 0;

	private boolean mAdminComp = false;

	/**
	 * Sent as request field 4 with every request until suppressXML changes it.
	 */
	private boolean mSuppressXML = false;

	private boolean mReplace = false;

	/**
	 * True only while hostCall runs inside request.
	 */
	private boolean mBusy = false;

	/**
	 * Sends a request to the host and returns its reply, both as the field lists described above.
	 */
	protected abstract String[] hostCall(String[] request) throws Exception;

	public String loginExplicit(String user, String password, String hostNickName,
			String sessionID, String language) throws Exception {
		// Must come before request, which reads the stored user, session ID and language into the
		// header.
		signon(user, sessionID, language);
		// The password is argument 0, which request places at index 6 (REQUEST_ARGS).
		return request("SIGNON", new String[] { password });
	}

	public String loginwithData(String user, String password, String hostNickName,
			String sessionID, String language, DocSIB3Struc sib) throws Exception {
		signon(user, sessionID, language);
		// The SIB's string data goes after the password, as argument 1.
		return request("SIGNDATA", new String[] { password, sib.getStringData() });
	}

	public String loginImplicit(String user, String password, String hostNickName,
			String queryString, String sessionID, String target, int type,
			String previewFile, String language) throws Exception {
		signon(user, sessionID, language);
		// The type is sent as decimal text and the preview file's extension as the preview type,
		// "" when no preview file is given.
		String[] args = { password, queryString, target, Integer.toString(type),
				extension(previewFile) };
		// Type 1 is a print preview: its stream goes into previewFile and the caller gets null.
		if (type == 1) {
			return preview("SIGNONIMPLICIT", args, previewFile);
		}
		return request("SIGNONIMPLICIT", args);
	}

	public void logoffExplicit(String user, String password, String hostNickName,
			String sessionID, boolean destroy, String destroyMode, String gilKey,
			String language) throws Exception {
		// Sends only the destroy flag, mode and GIL key; the session fields come from the last
		// login.
		request("SIGNOFF", new String[] { flag(destroy), destroyMode, gilKey });
	}

	public void logoffImplicit(String user, String hostNickName, String queryString,
			String sessionID, boolean destroy, String destroyMode, String gilKey,
			String language) throws Exception {
		// Same request as logoffExplicit; the query string is not sent.
		request("SIGNOFF", new String[] { flag(destroy), destroyMode, gilKey });
	}

	public String getXMLStreamFromGILKey(String gilKey, String language) throws Exception {
		return request("GETXML", new String[] { gilKey });
	}

	public String getXMLStreamFromLTDKey(String ltdKey, String language) throws Exception {
		return request("GETLTD", new String[] { ltdKey });
	}

	public String getXMLStreamFromLRRKey(String saveName, String language) throws Exception {
		return request("RESUMELRR", new String[] { saveName });
	}

	public String getXMLStreamFromLRRid(String lrrName, String spCommand, String language)
			throws Exception {
		// DocASFFileProxy takes argument 1, the SP command, as this request's key.
		return request("GETSP", new String[] { lrrName, spCommand });
	}

	public String getXMLStreamFromHelpKey(String helpKey, String language) throws Exception {
		return request("GETHELP", new String[] { helpKey });
	}

	public String getXMLStreamFromProperties(String propertiesCommand, String language)
			throws Exception {
		return request("GETPROPERTIES", new String[] { propertiesCommand });
	}

	public String getXMLStreamFromProcessATD(String gilKey, String language) throws Exception {
		return request("PROCESSATD", new String[] { gilKey });
	}

	public String getXMLStreamFromProcessEx1(String language) throws Exception {
		return request("EXIT1", new String[0]);
	}

	public String getXMLStreamFromProcessEx2(String language) throws Exception {
		return request("EXIT2", new String[0]);
	}

	public String getLTDList(String spName, String language) throws Exception {
		return request("GETLTDLIST", new String[] { spName });
	}

	public String getSPSearchParameters(String language) throws Exception {
		return request("GETSEARCHPARMS", new String[0]);
	}

	public String getSPList(String searchArguments, String language) throws Exception {
		return request("SEARCH", new String[] { searchArguments });
	}

	public void destroyLRR(String lrrName, String destroyMode, String language) throws Exception {
		// The stream is discarded, but the host's return code and flags are still taken over by
		// request.
		request("DESTROYLRR", new String[] { lrrName, destroyMode });
	}

	public String destroyLRRgetXML(String lrrName, String gilKey, String destroyMode,
			String language) throws Exception {
		// Argument order is name, mode, key, which differs from the parameter order.
		return request("DESTROYLRRGETXML", new String[] { lrrName, destroyMode, gilKey });
	}

	public String updateLRR(String lrrName, String commands, String language) throws Exception {
		return request("UPDATELRR", new String[] { lrrName, commands });
	}

	public String updateParameters(String lrrName, String commands, String language)
			throws Exception {
		return request("UPDATEPARMS", new String[] { lrrName, commands });
	}

	public String finishLRR(String lrrName, String commands, String language) throws Exception {
		return request("FINISHLRR", new String[] { lrrName, commands });
	}

	public String finishParameters(String lrrName, String commands, String language)
			throws Exception {
		return request("FINISHPARMS", new String[] { lrrName, commands });
	}

	public String saveLRR(String lrrName, String commands, String saveName, String owner,
			String subject, boolean replace, String database, String language) throws Exception {
		// This per-call replace flag is argument 5; the header's replace field (index 5) still
		// comes from setReplace.
		return request("SAVELRR", new String[] { lrrName, commands, saveName, owner, subject,
				flag(replace), database });
	}

	public String saveParameters(String lrrName, String commands, String saveName, String owner,
			String subject, boolean replace, String database, String language) throws Exception {
		return request("SAVEPARMS", new String[] { lrrName, commands, saveName, owner, subject,
				flag(replace), database });
	}

	public String saveTermination(String lrrName, String commands, String saveName,
			String owner, String subject, boolean replace, String database, String printerType,
			String printerName, int copies, String language) throws Exception {
		// The copy count travels as decimal text, e.g. 2 becomes "2".
		return request("SAVETERM", new String[] { lrrName, commands, saveName, owner, subject,
				flag(replace), database, printerType, printerName, Integer.toString(copies) });
	}

	public String immediatePrint(String lrrName, String commands, String printerType,
			String printerName, int copies, String language) throws Exception {
		return request("PRINT", new String[] { lrrName, commands, printerType, printerName,
				Integer.toString(copies) });
	}

	public String getLRRQuickPreviewStream(String lrrName, String commands, String language)
			throws Exception {
		return request("QPREVLRR", new String[] { lrrName, commands });
	}

	public String getParameterQuickPreviewStream(String lrrName, String commands,
			String language) throws Exception {
		return request("QPREVPARMS", new String[] { lrrName, commands });
	}

	public String getTerminationQuickPreviewStream(String lrrName, String commands,
			String language) throws Exception {
		return request("QPREVTERM", new String[] { lrrName, commands });
	}

	public String getLRRPreviewStream(String lrrName, String commands, String previewFile,
			String language) throws Exception {
		// The third argument tells the host the preview type taken from the file name, e.g. "pdf".
		return preview("PREVLRR", new String[] { lrrName, commands, extension(previewFile) },
				previewFile);
	}

	public String getParameterPreviewStream(String lrrName, String commands, String previewFile,
			String language) throws Exception {
		return preview("PREVPARMS", new String[] { lrrName, commands, extension(previewFile) },
				previewFile);
	}

	public String getTerminationPreviewStream(String lrrName, String commands,
			String previewFile, String language) throws Exception {
		return preview("PREVTERM", new String[] { lrrName, commands, extension(previewFile) },
				previewFile);
	}

	public void suppressXML(boolean suppress) {
		mSuppressXML = suppress;
	}

	public void setReplace(boolean replace) {
		mReplace = replace;
	}

	public boolean isBusy() {
		return mBusy;
	}

	public int getHostRC() {
		return mHostRC;
	}

	public String getHostMessage() {
		return mHostMessage;
	}

	public String getLanguageID() {
		return mLanguageID;
	}

	public int isRequestCont() {
		return mRequestCont;
	}

	/**
	 * Sets the continuation state that the session took over from the last reply.
	 */
	public void setRequestCont(int requestCont) {
		// The value holds until the next reply overwrites it.
		mRequestCont = requestCont;
	}

	public int isLRRUpdate() {
		return mLRRUpdate;
	}

	public int isLeaveLCF() {
		return mLeaveLCF;
	}

	public int getATDProcessing() {
		return mATDProcessing;
	}

	public boolean hasAdminComp() {
		return mAdminComp;
	}

	private void signon(String user, String sessionID, String language) {
		mUser = user;
		mSessionID = sessionID;
		mLanguageID = language;
	}

	/**
	 * Sends a print preview request; the host's preview goes into the preview file, and no XML
	 * stream is returned. When the active preview transform names a class, the host's preview is
	 * written beside the preview file and that class transforms it into the preview file.
	 */
	private String preview(String command, String[] args, String previewFile) throws Exception {
		// A null content means the host sent no stream; then no preview file is written.
		String content = request(command, args);
		if (content != null) {
			try {
				DocXMLObject transformCfg = DocConfigObject.getInstance().getASFServletConfigObject()
						.getPreviewObject().getActiveTransform();
				// With no active transform the class name is null and the content is written
				// directly.
				String className = (transformCfg == null) ? null
						: DocXMLObject.getElementFromChild(transformCfg, DocCfgPreviewTransform.XML_CLASS_TAG);
				if (className == null || className.length() == 0) {
					write(content, previewFile);
				} else {
					transform(content, previewFile, transformCfg, className);
				}
			} catch (Exception e) {
				// Any failure of writing or transforming is rethrown with the DOC1180E prefix and
				// the preview file's name.
				throw new Exception("DOC1180E " + previewFile + ": " + e.toString());
			}
		}
		// A print preview never returns a stream; the result is in the file.
		return null;
	}

	private static void transform(String content, String previewFile, DocXMLObject transformCfg,
			String className) throws Exception {
		// The class must implement DocPrintPreviewTransform and have an accessible no-argument
		// constructor, otherwise a reflection or ClassCastException reaches preview.
		DocPrintPreviewTransform transform = (DocPrintPreviewTransform) Class.forName(className)
				.getDeclaredConstructor().newInstance();
		String runtimeDir = DocXMLObject.getElementFromChild(transformCfg,
				DocCfgPreviewTransform.XML_RUNTIMEDIR_TAG);
		transform.init(DocXMLObject.getElementFromChild(transformCfg, DocCfgPreviewTransform.XML_ILT_TAG),
				DocXMLObject.getElementFromChild(transformCfg, DocCfgPreviewTransform.XML_CMD_TAG), runtimeDir);
		// A nonzero status after init skips transformData; cleanUp still runs and the status is
		// thrown below.
		int rc = transform.getStatus();
		try {
			if (rc == 0 && transform.useFileAsInput()) {
				// For previewFile "out.pdf" the host's content goes to "out.pdf.host"; the inner
				// finally deletes it even when the transform fails.
				File hostFile = new File(previewFile + ".host");
				try {
					write(content, hostFile.getPath());
					rc = transform.transformData(hostFile.getPath(), previewFile);
				} finally {
					hostFile.delete();
				}
			} else if (rc == 0) {
				// The byte variant gets the content and the runtime directory; the preview file's
				// name is not passed.
				rc = transform.transformData(content.getBytes("ISO-8859-1"), runtimeDir);
			}
		} finally {
			transform.cleanUp();
		}
		// Checked only after cleanUp, so a failing transform is cleaned up before the exception.
		if (rc != 0) {
			throw new Exception("the preview transform " + className + " ended with " + rc);
		}
	}

	private static void write(String content, String file) throws Exception {
		FileOutputStream out = new FileOutputStream(new File(file));
		try {
			// ISO-8859-1 gives one byte per character; characters above 255 become '?'.
			out.write(content.getBytes("ISO-8859-1"));
		} finally {
			out.close();
		}
	}

	/**
	 * Sends one request and takes over the state of the reply.
	 * 
	 * @return the XML stream of the reply, null if the host sent none
	 */
	private synchronized String request(String command, String[] args) throws Exception {
		// Six header fields, then the arguments: e.g. GETSP with two arguments makes eight fields.
		String[] request = new String[REQUEST_ARGS + args.length];
		request[0] = command;
		request[1] = mSessionID;
		request[2] = mUser;
		request[3] = mLanguageID;
		request[4] = flag(mSuppressXML);
		request[5] = flag(mReplace);
		for (int i = 0; i < args.length; i++) {
			// Null arguments become "" so hostCall implementations never see a null field.
			request[REQUEST_ARGS + i] = (args[i] == null) ? "" : args[i];
		}
		String[] reply;
		// The finally resets mBusy when hostCall throws; the state fields then keep the previous
		// reply's values.
		mBusy = true;
		try {
			reply = hostCall(request);
		} finally {
			mBusy = false;
		}
		// Checked before any field is parsed, so a short reply leaves the state unchanged.
		if (reply.length < REPLY_FIELDS) {
			throw new Exception("The host reply to " + command + " has " + reply.length
					+ " fields instead of " + REPLY_FIELDS + ".");
		}
		// Fields are set one by one; a non-numeric field throws NumberFormatException after the
		// earlier fields have been updated.
		mHostRC = Integer.parseInt(reply[REPLY_RC].trim());
		mHostMessage = reply[REPLY_MESSAGE];
		// An empty language field keeps the language of the login or an earlier reply.
		if (reply[REPLY_LANGUAGE].length() > 0) {
			mLanguageID = reply[REPLY_LANGUAGE];
		}
		mRequestCont = Integer.parseInt(reply[REPLY_CONTINUATION].trim());
		mLRRUpdate = Integer.parseInt(reply[REPLY_LRRUPDATE].trim());
		mLeaveLCF = Integer.parseInt(reply[REPLY_LEAVELCF].trim());
		mATDProcessing = Integer.parseInt(reply[REPLY_ATD].trim());
		// Only an exact "Y" sets the admin flag.
		mAdminComp = "Y".equals(reply[REPLY_ADMIN]);
		String stream = reply[REPLY_STREAM];
		// An empty stream, as in DocASFFileProxy.newReply, is returned as null.
		return (stream.length() == 0) ? null : stream;
	}

	private static String flag(boolean value) {
		return value ? "Y" : "N";
	}

	/**
	 * @return the extension of the preview file, which is the preview type (txt, pdf, ...)
	 */
	private static String extension(String previewFile) {
		// "C:/tmp/prev.pdf" gives "pdf"; a name without a dot has lastIndexOf -1, so the whole
		// string comes back.
		return (previewFile == null) ? "" : previewFile.substring(previewFile.lastIndexOf('.') + 1);
	}
}
