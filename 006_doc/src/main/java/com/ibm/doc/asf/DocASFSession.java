/*
 * Keeps one user's session with the ASF host through a proxy object and mirrors the host state on
 * an object stack, mObjList, whose top entry is the active object. The constructor signs on
 * explicitly or implicitly and pushes the returned root object, after its history-list entries for
 * implicit signon. process, setValue and the process* handlers then send commands through the
 * proxy and push, replace or pop stack entries. Short-lived results such as help, properties,
 * previews and search lists are held as a one-time object instead, which createServerReplyObject
 * or getXMLStream shows once and clears. Failures are recorded by setError in session fields
 * rather than thrown, so callers query checkError or getError after each call, and many handlers
 * return early while mError is set. terminate signs off and may destroy the active LRR on the
 * host.
 */
package com.ibm.doc.asf;

import com.ibm.doc.base.DocBasics;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.clientapi.DocSIB3Struc;
import com.ibm.doc.proxy.DocASFFileProxy;
import com.ibm.doc.proxy.DocASFProxy;
import com.ibm.doc.proxy.DocASFProxyBase;
import com.ibm.doc.proxy.DocASFProxyData;
import com.ibm.doc.util.DocCfgTestEnvObject;
import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocLogger;
import com.ibm.doc.util.DocNLSBaseObject;
import com.ibm.doc.util.DocNLSObject;
import com.ibm.doc.util.DocObjCache;
import com.ibm.doc.util.DocScramble;
import com.ibm.doc.util.DocServerReplyObject;
import com.ibm.doc.util.DocTracer;
import com.ibm.doc.util.DocXMLParser;
import com.ibm.doc.util.DocXSLProcessor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * DocASFSession
 * 
 * This Object represents a user session with ASF
 */
public class DocASFSession {

	/**
	 * Cap on the size of mRequestList. When saveCmdRequest pushes the list past this size it drops
	 * index 1, so the signon request at index 0 and the seven newest requests remain.
	 */
	private static final int MAX_REQUEST_COUNT = 8;

	/**
	 * Signon mode compared against mSignonMode. Explicit sessions keep the first 10 characters of
	 * the session id, log in with loginExplicit or loginwithData, and log off with logoffExplicit.
	 * Every other value takes the implicit branches of the constructor and terminate.
	 */
	public static final int DOC_ASF_SIGNONEXPLICIT = 0;

	/**
	 * Implicit signon mode: the session id is cut to 12 characters, the query string picks the
	 * login flavour, and the returned history list is pushed below the root object.
	 */
	public static final int DOC_ASF_SIGNONIMPLICIT = 1;

	/**
	 * Value that getReloadType falls back to after each read; also the initial value of
	 * mReloadType.
	 */
	public static final String RELOAD_TYPE_DEFAULT = "R";

	/**
	 * Reload type set by processCommandline when the fetched object is an Info element, which is
	 * shown as a one-time object.
	 */
	public static final String RELOAD_TYPE_INFO = "I";

	/**
	 * Reload type set by processCommandline when the fetched object is an SPar element; its text
	 * goes into mSPContent.
	 */
	public static final String RELOAD_TYPE_SP = "S";

	/**
	 * Reload type set by the quick preview and print preview handlers when the proxy reports a
	 * continuation request (isRequestCont() != 0).
	 */
	public static final String RELOAD_TYPE_MAIN = "U";
	
	private static Runtime mRuntimeEnv = Runtime.getRuntime();

	/**
	 * Directory that checkPreviewDirectory tests and that getPreviewProxyFilename puts in front of
	 * preview file names.
	 */
	private String mPreviewDirectory;

	/**
	 * Session id exactly as passed to the constructor. Replies, the error array and the OLi sid
	 * attribute report this untruncated form.
	 */
	private String mSessionIDFull;

	/**
	 * Session id after truncation in the constructor (10 characters explicit, 12 implicit). It is
	 * used for host calls and preview file stubs, and as the prefix of every trace line.
	 */
	private String mSessionID;

	/**
	 * Holds DOC_ASF_SIGNONEXPLICIT or DOC_ASF_SIGNONIMPLICIT after construction; -1 only during
	 * field initialisation.
	 */
	private int mSignonMode;

	/**
	 * User id passed to every login and logoff call and shown in log and trace messages.
	 */
	private String mUser;

	/**
	 * Password as received. The constructor replaces it with the descrambled form when a scramble
	 * key is given, and terminate reuses it for logoffExplicit.
	 */
	private String mPassword;

	/**
	 * Host nickname given to DocASFProxy and to the login and logoff calls.
	 */
	private String mHostNickName;

	/**
	 * Proxy through which every host request of this session goes. retrieveHostMessage copies its
	 * last host message and RC into the session, and processQuickPreview and processPreview cast
	 * it to DocASFProxyData.
	 */
	private DocASFProxyBase mASFProxy;

	/**
	 * Records whether the constructor created the file-based test proxy rather than DocASFProxy.
	 */
	private boolean mFileProxy;

	// Vector, which contains the object stack for this session.
	private Vector mObjList;

	/**
	 * Raw text of the last command ending in edit or reset (lrrreset excluded), captured by
	 * processStructureCommand. The LRRGETSP, LISTGETSP and STANDALONEGETSP session commands
	 * consume and clear it; LISTGETLTD only reads it.
	 */
	private String mEditSP;

	/**
	 * Language given at construction; the fallback whenever the proxy reports no language id.
	 */
	private String mDefLanguage;

	/**
	 * Language sent with every host request. It is reset from mASFProxy.getLanguageID() after
	 * implicit signon and after each successful parse in generateXMLObject, falling back to
	 * mDefLanguage when that is null or empty.
	 */
	private String mCurLanguage;

	/**
	 * Pending structure commands built by processStructureCommand, with '-' already turned into
	 * ',' and concatenated in arrival order. getChangeList appends them to the next save, finish,
	 * preview or print request and empties this field.
	 */
	private String mLRRStructureChange;

	/**
	 * GIL key set by a setgilkey= command. The COMMANDLINE session command processes and clears
	 * it, and fails with DOC1103E when it is empty.
	 */
	private String mCMDGILKEY;

	/**
	 * Save name from setsavename=. Explicit saves and LRR resume require it to be non-empty, and
	 * clear it together with owner, subject and replace flag after each attempt.
	 */
	private String mLRRSaveName;

	/**
	 * Owner passed to the host on explicit save; set by setsaveowner=.
	 */
	private String mLRRSaveOwner;

	/**
	 * Subject passed to the host on explicit save; set by setsavesubject=.
	 */
	private String mLRRSaveSubject;

	/**
	 * Replace flag for explicit saves. It becomes true after setsavereplace=Y and is also
	 * overwritten from the user properties of every object parsed in generateXMLObject.
	 */
	private boolean mLRRSaveReplace;

	/**
	 * Tag of the pending one-time object. It selects the style sheet doc<name>.xsl in
	 * createServerReplyObject and becomes the element name of the last entry in getXMLStream.
	 */
	private String mOneTimeObjName;

	/**
	 * XML text of the pending one-time object. It is never pushed onto mObjList and is cleared
	 * once a reply or XML stream has been built from it.
	 */
	private String mOneTimeObjContent;

	/**
	 * Last <OMIn>...</OMIn> fragment found by generateXMLObject. getXMLStream inserts it into the
	 * active entry when the active object's own XML carries none.
	 */
	private String mOMContent;

	/**
	 * Text for SP editing, returned by getSPContent. It is reset to null at the start of each SP
	 * fetch, so a failed fetch reads as null.
	 */
	private String mSPContent;

	/**
	 * Printer name from setprintername=, passed to termination save and immediate print.
	 */
	private String mPrinterName;

	/**
	 * Printer type from setprintertype=, passed along with mPrinterName.
	 */
	private String mPrinterType;

	/**
	 * Copy count from setcopies=; 0 when unset or when the value did not parse as an integer.
	 */
	private int mCopies;

	/**
	 * Preview file name (stub plus '.' plus type) published after a successful print preview.
	 * setError and failed previews set it to null.
	 */
	private String mPreviewFileName;

	/**
	 * Preview file extension, lower-cased by the constructor. It is used both in the proxy's file
	 * path and in mPreviewFileName.
	 */
	private String mPrintPreviewType;

	/**
	 * Tells the caller through forceReload() whether the page should be refreshed. Host-call
	 * handlers set it; setError, resetError and empty results clear it.
	 */
	private boolean mForceReload;

	/**
	 * Set by setleaveterm or mailonly. After a termination collate print or immediate print, the
	 * handler clears it and removes the LRR objects and trailing history entries.
	 */
	private boolean mLeaveTerm;

	/**
	 * True while a short-lived result (help, properties, previews, search lists, info) is pending
	 * instead of being pushed. createServerReplyObject and getXMLStream clear it after use.
	 */
	private boolean mOneTimeObject;

	/**
	 * Trimmed host message of the last proxy call, or a message set locally (preview directory
	 * missing, no help available, DOC1206E, DOC1180E text).
	 */
	private String mRecentHostMessage;

	/**
	 * Host return code of the last proxy call; setError compares it with 16 to decide
	 * mSavePossible.
	 */
	private int mRecentHostRC;

	/**
	 * Session error flag, set by setError and in a few places directly. Only resetError clears it,
	 * and getError calls that when a one-time object is pending. While it is set,
	 * generateXMLObject does not parse and most handlers return early.
	 */
	private boolean mError;

	/**
	 * Set only for a DocASFInvalidSIBException; while it is true, terminate skips the host
	 * signoff.
	 */
	private boolean mFatalError;

	/**
	 * Main error code; setError may override it by exception type. terminate treats DOC1124E, set
	 * for exceptions whose class name contains timeout, as a reason to skip signoff.
	 */
	private String mErrorNumber;

	/**
	 * Detail error code, returned by getErrorNumber and at index 1 of getError.
	 */
	private String mErrorDetailNumber;

	/**
	 * Argument shown with the detail code, usually the offending command, key or name.
	 */
	private String mErrorDetailArg;

	/**
	 * Error text, usually the exception's toString().
	 */
	private String mErrorDetails;

	/**
	 * Stack trace text captured by setError, or by the constructor for an Error.
	 */
	private String mErrorTrace;

	/**
	 * Set when a finish reports isLRRUpdate() == 1. The next history jump to an LRR entry then
	 * reloads that LRR from the host and clears this flag.
	 */
	private boolean mReloadLRRFromHost;

	/**
	 * Whether getError reports that saving is still possible. It is true only while an LRR, PaLi
	 * or Term object is on top and the host RC is below 16, and false for the exception classes
	 * setError singles out.
	 */
	private boolean mSavePossible;

	/**
	 * Whether getError reports extra help: true when the recent host message starts with fsn
	 * (case-insensitive).
	 */
	private boolean mAdditionalHelp;

	/**
	 * Reported by processingATD(). It is set after an ATD menu selection with a non-positive host
	 * RC, after exits that return nothing, and on the command-line path when the proxy reports ATD
	 * processing. resetATDprocessing() clears it.
	 */
	private boolean mATDprocessing;

	/**
	 * Search arguments stored by setSearchParameters; consumed and cleared by the
	 * GETSPSEARCHRESULTS session command.
	 */
	private String mSPSearchArguments;

	/**
	 * Search parameter XML returned by the host, kept for getSPSearchParameters(); null when the
	 * last request returned nothing usable.
	 */
	private String mSPSearchParameters;

	/**
	 * Last SP search result XML. RETRIEVESEARCHRESULT shows it again and RELEASESEARCHRESULT drops
	 * it.
	 */
	private String mXMLSearchResult;

	/**
	 * Read-once reload hint: getReloadType returns it and resets it to RELOAD_TYPE_DEFAULT.
	 */
	private String mReloadType;
	
	/**
	 * Per-session trace switch exposed through setSessionTrace and isSessionTraced; true by
	 * default.
	 */
	private boolean mTraceSession;

	// Request list used for exception processing and testing purposes
	private ArrayList mRequestList;
	
	/**
	 * Command index recorded by the caller through setLastCommandIndex and returned by
	 * getLastCommandIndex.
	 */
	private int mLastCommandIndex;
	
	/**
	 * Signon data table from the constructor. On explicit signon, a docdata key in it switches the
	 * login to loginwithData.
	 */
	private Hashtable mSignondata;
	
	// Return URL taken from the signon data
	private String mReturnURL;
	/**
	 * True when explicit signon went through loginwithData; reported by wasSignonwithdata().
	 */
	private boolean mbSigndata;
	
	
	/**
	 * Element name looked up in an SPar reply so its title text can be placed in front of the DCF
	 * text in mSPContent.
	 */
	private static final String XML_SP_TITLE_TAG = "Titl";

	/**
	 * Each row starts with the index of an XML tag, followed by the indices
	 * of the commands that are allowed while an object with this tag is active.
	 */
	private static final int XML_TAG_ALLOWS_CMD_ARR[][] = {
			{6, 25, 38, 37, 3, 23, 8, 24, 33, 20, 19, 28, 29, 18, 26},
			{5, 25, 38, 36, 5, 7, 4, 32, 34, 46, 13, 15, 10, 8, 6, 23, 21, 22, 45, 33, 17, 20, 28, 29, 3, 18, 19,
					35, 26},
			{8, 25, 38, 3, 12, 45, 14, 28, 29, 16, 11, 23, 20, 19, 18, 26},
			{24, 25, 38, 3, 42, 44, 43, 45, 28, 29, 41, 40, 39, 23, 20, 26}};
				 
	/**
	 * This is the constructor of the class.
	 * 
	 * @param signonMode
	 *            Explicit or Implicit
	 * @param creator
	 *            Servlet which created the session (for tracing)
	 * @param sessionID
	 *            sesssion id for session or menu project name
	 * @param user
	 *            user id
	 * @param password
	 *            password
	 * @param hostNickName
	 *            host nick name
	 * @param language
	 *            default language
	 * @param queryString
	 *            query string for implicit signon
	 * @param target
	 *            target host of implicit signon
	 * @param previewDir
	 *            directory for print preview
	 * @param printPrevType
	 *            print preview type (txt or pdf)
	 * @param key
	 *            scramble key for the password, null if not scrambled
	 * @param signondata
	 *            signon data
	 */
	public DocASFSession (int signonMode, String creator, String sessionID,
            String user, String password, String hostNickName, String language,
            String queryString, String target, String previewDir,
            String printPrevType, String key, Hashtable signondata) {

        // initialize member variables
		mPreviewDirectory = "";
		// Every field gets a default first, so an early return after setError still leaves the
		// session readable by getError and getObjectCount.
		mSessionIDFull = "";
		mSessionID = "";
		mSignonMode = -1;
		mUser = "";
		mPassword = "";
		mHostNickName = "";
	   	mFileProxy = false;
		mASFProxy = null;
	   	mObjList = null;
		mSPSearchParameters = "";
		mSPSearchArguments = "";
		// Temporary default; the language argument overwrites it a few lines below.
		mDefLanguage = DocBasics.DOC_LANG_2DIGIT[0];
		mCurLanguage = mDefLanguage;
		mLRRStructureChange = "";	  
		mEditSP = "";
		mSPContent = null;
		mOMContent = "";		
		mCMDGILKEY = "";
		mLRRSaveName = "";
		mLRRSaveOwner = "";
		mLRRSaveSubject = "";
		mLRRSaveReplace = false;
		mPreviewFileName = null;
		mPrintPreviewType = null;
		mPrinterName = "";
		mPrinterType = "";
		mCopies = 0;
		mLeaveTerm = false;
	   	mOneTimeObject = false;
		mATDprocessing = false;
		mOneTimeObjName = "";
		mOneTimeObjContent = "";
		mRecentHostMessage = null;
		mRecentHostRC = 0;
		mForceReload = false;
		mError = false;
		mFatalError = false;
		mErrorNumber = "";
		mReloadLRRFromHost = false;
		mErrorDetailNumber = "";
		mErrorDetailArg = "";
		mErrorDetails = "";
		mErrorTrace = "";
		mAdditionalHelp = false;
		mSavePossible = true;
		mXMLSearchResult = null;
		// mReloadType starts at the same default that getReloadType resets to.
		mReloadType = RELOAD_TYPE_DEFAULT;
		mTraceSession = true;
		mRequestList = new ArrayList();
		mLastCommandIndex = 0;
		mSignondata = null;
		mReturnURL = null;
		mbSigndata = false;
 		
        // command_result receives the parsed signon reply and txt the raw XML. txt_1 picks the
        // detail code when txt comes back empty.
        DocASFRootObject command_result = null;
        String txt = "";
        String txt_1;
        String proxy_file;
        String req_name = "";

        // mSessionID is truncated below, while mSessionIDFull keeps the full value for replies and
        // error reports.
        this.mSessionID = sessionID;
        this.mSessionIDFull = this.mSessionID;
        this.mSignonMode = signonMode;
        this.mUser = user;
        this.mPassword = password;
        this.mHostNickName = hostNickName;
        this.mDefLanguage = language;
        this.mCurLanguage = language;

        this.mPreviewDirectory = previewDir;
        this.mPrintPreviewType = printPrevType;
		this.mSignondata = signondata;

		
        // Lower-cased once here so the proxy file path and mPreviewFileName use the same
        // extension, e.g. PDF becomes pdf.
        if (this.mPrintPreviewType != null) {
            this.mPrintPreviewType = this.mPrintPreviewType.toLowerCase();
        }

        // register object in tracer 
        DocTracer.getInstance().traceConstructor(this, 
                concat(new String[] { "created by ", creator }));

        // The stack is created only after trace registration. Before this point mObjList is null,
        // which getObjectCount treats as zero objects.
        mObjList = new Vector();

        // create ASF Proxy object which is associated to this session
        if (!mError) {
            // A test environment with the file proxy enabled gets DocASFFileProxy; otherwise
            // DocASFProxy is bound to the host nickname.
            try {                
                DocCfgTestEnvObject cfgTestEnv = DocConfigObject.getInstance()
                        .getTestEnvConfigObject();
                if (cfgTestEnv != null && cfgTestEnv.isFileProxyEnabled()) {
                    // file proxy for testing purposes
                    tracePerformance(new String[] { "creating DocASFFileProxy instance." });                
                    mASFProxy = new DocASFFileProxy();
                    mFileProxy = true;
                } else {
                    // normal mode
                    tracePerformance(new String[] { "creating DocASFProxy instance." });
                    mASFProxy = new DocASFProxy(this.mHostNickName);
                    mFileProxy = false;
                }
            } catch (Exception e1) {
                // Proxy creation failed: the error is recorded, and the constructor returns with
                // an empty object stack and possibly a null mASFProxy.
                setError("DOC1116E", "DOC1102E", null, e1.toString(), e1);
                return;
            } catch (Error e2) {
                // An Error is not an Exception, so setError gets null. The stack trace is printed
                // into a byte buffer here and stored in mErrorTrace directly.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintStream ps = new PrintStream(baos);
                setError("DOC1116E", "DOC1102E", null, e2.toString(), null);
                e2.printStackTrace(ps);
                mErrorTrace = baos.toString();
                return;
            }

            // Covers the case where no exception was thrown but no proxy was assigned.
            if (mASFProxy == null) {
                setError("DOC1116E", "DOC1102E", "", "The ASF proxy object is null.", null);
                return;
            }
        }

        // do explicit or implicit login on ASF System
        if (!this.mError) {

            // Explicit signon logs on with user and password. On success only the returned root
            // object is pushed; the history list is pushed for implicit signon only.
            if (this.mSignonMode == DocASFSession.DOC_ASF_SIGNONEXPLICIT) {

                // Requires a session id of at least 10 characters. substring throws otherwise, and
                // this line sits outside the try below, so the exception leaves the constructor.
                this.mSessionID = this.mSessionID.substring(0, 10);

                // Do explicit signon
                try {
                    // Logs the signon attempt with the English message text; the true flag also
                    // writes it to the trace.
                    log("DOC1076I", new String[] { this.mUser,
                            this.mHostNickName }, true);
                    txt = new String("STARTMENU");
					// A non-null key means the password arrived scrambled. It is descrambled with
					// DocScramble before login, and the traces print only <***> instead of the key
					// or password values.
					if (key != null) {
						// descrambling of password
						DocScramble m_scramble = new DocScramble(key, 0);

						trace(new String[] { "Scramble Key = ", "<***>"} );
						trace(new String[] { "Scrambled Password mPassword = ", "<***>"} );
						this.mPassword = m_scramble.descramble(this.mPassword);
						trace(new String[] { "Descrambled Password mPassword = ", "<***>"} );
					} else {  // Password is not scrambled
						trace(new String[] { "Password ist not required to be scrambled !!" } );
					}

					// mSignondata must be non-null on this path, because containsKey is called on
					// it unconditionally. A docdata entry makes the login carry a SIB3 structure
					// built from the table, and that structure's return URL is kept for
					// getReturnURL.
					if (this.mSignondata.containsKey("docdata")) {
						mbSigndata = true;
						DocSIB3Struc mSIB3 =  new DocSIB3Struc(this.mSignondata, false);
						mSIB3.setRequest("SIGNDATA");
						mSIB3.setSIBType("2");
						this.mReturnURL = mSIB3.getReturnURL();
						txt = mASFProxy.loginwithData(this.mUser, this.mPassword,
								this.mHostNickName, this.mSessionID,
								this.mCurLanguage, mSIB3);
					} else {
						txt = mASFProxy.loginExplicit(this.mUser, this.mPassword,
								this.mHostNickName, this.mSessionID,
								this.mCurLanguage);
					}

                    // Host message and RC are copied first, so the error reply built below can
                    // show the host's own text.
                    retrieveHostMessage();
                   
                    // Any positive host RC counts as a failed explicit signon, even when a reply
                    // stream came back.
                    if (mASFProxy.getHostRC() > 0) {
                        setError("DOC1116E", "DOC1130E",
                                this.mUser, null, null);
                        return;				  	
                    }
                    
                    tracePerformance(new String[] { "Explicit signon for user ", this.mUser, " on ",
                            this.mHostNickName, " was successful." });
                } catch (Exception e) {
                    // The host message is refreshed before setError, so the message of the failed
                    // call is reported rather than an older one.
                    retrieveHostMessage();
                    setError("DOC1116E", "DOC1130E", this.mUser, e.toString(), e);
                    return;
                }
            } else {

                // Implicit sessions keep the first 12 characters; as above, a shorter id makes
                // substring throw out of the constructor.
                this.mSessionID = this.mSessionID.substring(0, 12);

                // Do implicit signon																
                try {                    
                    log("DOC1077I", new String[] { this.mUser, this.mHostNickName }, true);
                    
                    // queryString (compared case-insensitively, must be non-null) selects the
                    // flavour. SHOW_QPREV and SHOW_INFO pass 2 with no file, SHOW_PPREV passes 1
                    // with a preview file path, and any other value passes 0 and builds an LRR.
                    if (queryString.equalsIgnoreCase("SHOW_QPREV")) {
                        //--- Quick Preview ------------------------------------						
                        trace(new String[] { "Implicit signon for quick preview with user ", this.mUser,
                                " on ", this.mHostNickName,"." });

                        txt = mASFProxy.loginImplicit(this.mUser, this.mPassword,
                                        this.mHostNickName, queryString, this.mSessionID,
                                        target, 2, "", mCurLanguage);
                    } else if (queryString.equalsIgnoreCase("SHOW_INFO")) {
                        //--- Show Info ------------------------------------						
                        trace(new String[] { "Implicit signon for INFO (preview) with user ", this.mUser,
                                " on ", this.mHostNickName,"." });

                        txt = mASFProxy.loginImplicit(this.mUser, this.mPassword,
                                        this.mHostNickName, queryString, this.mSessionID,
                                        target, 2, "", mCurLanguage);
                    } else if (queryString.equalsIgnoreCase("SHOW_PPREV")) {
                        //--- Print Preview ------------------------------------						
                        trace(new String[] { "Implicit signon for print preview with user ", this.mUser,
                                " on ", this.mHostNickName,"." });
                        
                        // A missing preview directory sets only a host message, not an error. The
                        // constructor then returns with mError false and an empty object stack.
                        if (!checkPreviewDirectory()) {
                            return;
                        }                            							

                        // unique preview file name
                        req_name = getPreviewFileStub();
						
                        // Full path handed to the proxy, e.g. directory /tmp, stub S_123 and type
                        // pdf give /tmp/S_123.pdf. Only the stub plus extension is stored later as
                        // mPreviewFileName.
                        proxy_file = getPreviewProxyFilename(req_name);                        

                        txt = mASFProxy.loginImplicit(this.mUser, this.mPassword,
                                        this.mHostNickName, queryString, this.mSessionID,
                                        target, 1,
                                        proxy_file, mCurLanguage);
                    } else {
                        //--- Build LRR ------------------------------------                	  
                        trace(new String[] { "Implicit signon for build LRR with user ", this.mUser,
                                " on ", this.mHostNickName,"." });

                        txt = mASFProxy.loginImplicit(this.mUser, this.mPassword,
                                        this.mHostNickName, queryString, this.mSessionID,
                                        target, 0, "", mCurLanguage);
                    }
                      
                    // set current language code retrieved by the server
                    mCurLanguage = mASFProxy.getLanguageID();
                    
                    // The server's language id replaces the requested language; an empty answer
                    // falls back to mDefLanguage.
                    if (this.mCurLanguage == null
                            || this.mCurLanguage.length() == 0) {
                        this.mCurLanguage = this.mDefLanguage;
                        trace(new String[] { "WARNING! The language identifier could not be read from the created XML object." });
                    }
                    
                    retrieveHostMessage();
                    
                    // Failure here needs a positive RC, an empty reply and an RC other than 4. For
                    // example, RC 8 with an empty reply fails here. RC 4 with an empty reply
                    // continues: print preview still records its file name, and the other flavours
                    // end with DOC1118E further down.
                    if (mASFProxy.getHostRC() > 0
                            && (txt == null || txt.length() == 0)
                            && mASFProxy.getHostRC() != 4) {
                        // The preview name, one-time flag and reload flag are cleared so no stale
                        // preview or one-time data is shown with the error.
                        setError("DOC1121E", "DOC1131E", this.mUser, concat(new String[] {
                                "RC=", Integer.toString(mASFProxy.getHostRC()) }),
                                null);
                        this.mPreviewFileName = null;
                        this.mOneTimeObject = false;
                        this.mForceReload = false;
                        return;              
                    }
                                      
                    tracePerformance(new String[] { "Implicit signon for user ", this.mUser, " on ",
                            this.mHostNickName, " was successful." });
                    
                    // finish signon for quick preview and print preview
                    if (queryString.equalsIgnoreCase("SHOW_QPREV") || 
                            queryString.equalsIgnoreCase("SHOW_INFO")) {                       
                        // quick preview or Info                    	
                        if (txt == null || txt.length() == 0) {
							// Quick preview and info both need a reply; an empty one is reported
							// as DOC1118E with the implicit detail code.
							setError("DOC1118E", "DOC1131E", this.mUser, null,
									null);
                            this.mPreviewFileName = null;
                            this.mOneTimeObject = false;
                            this.mForceReload = false;
                            return;
                        }
                        // Replies for both SHOW_QPREV and SHOW_INFO are kept as a one-time object
                        // named QPrv. Nothing is pushed, so the session starts with an empty
                        // object stack.
                        setOneTimeObject("QPrv", txt);
                        return;
                    } else if (queryString.equalsIgnoreCase("SHOW_PPREV")) {
                        // print preview   
                        this.mPreviewFileName =  concat(new String[] { req_name.toString(), 
                                                        ".", this.mPrintPreviewType });
                        // Print preview signon only records the file name relative to the preview
                        // directory. It returns without parsing txt or filling the stack.
                        return;
                    }
                } catch (Exception e) {
					// Any exception during implicit signon clears the preview, one-time and reload
					// state after the error is recorded.
					setError("DOC1116E", "DOC1131E", this.mUser, e.toString(),
							e);
                    this.mPreviewFileName = null;
                    this.mOneTimeObject = false;
                    this.mForceReload = false;
                    
					// When the exception text contains DOC1180E, the host message becomes the text
					// from that code onward, e.g. 'X: DOC1180E dir missing' yields 'DOC1180E dir
					// missing'.
					String tmpMessage = e.toString();
					// detect  DOC1180E message
					int msgIndex = tmpMessage.indexOf("DOC1180E");
					if (msgIndex > -1) {
						this.mRecentHostMessage =  tmpMessage.substring(msgIndex);
					}                    	
					return;
                }
            }
        }

        // process output of login
        if (txt == null || txt.length() == 0) {
			// Reached only for an empty reply that passed the checks above; the detail code
			// depends on the signon mode.
			if (this.mSignonMode == DocASFSession.DOC_ASF_SIGNONEXPLICIT) {
				txt_1 = "DOC1132E";
			} else {
				txt_1 = "DOC1131E";
			}
            setError("DOC1118E", txt_1, this.mUser, null, null);
            this.mPreviewFileName = null;
            this.mOneTimeObject = false;
            this.mForceReload = false;
            return;
        }

        if (!this.mError) {

            // generateXMLObject sets mError and returns null for an empty or unparsable reply. The
            // mError tests below keep that null result from being used.
            command_result = generateXMLObject(txt);

			// For implicit signon, a non-empty host message is queued on the user properties of
			// the reply so it appears with the first page.
			if (this.mSignonMode == DocASFSession.DOC_ASF_SIGNONIMPLICIT &&
					!this.mError && getHostMessage() != null && getHostMessage().length() != 0) {
				// add the associated host message to the session
				command_result.getUserPropObject().addPendingMessage(getHostMessage());
			}
        }

        // add all history list entries to object stack
        if (!this.mError) {
            // Implicit signon returns a history list. Its entries are pushed first, in order, so
            // the root object pushed last becomes the active top of the stack.
            if (this.mSignonMode == DocASFSession.DOC_ASF_SIGNONIMPLICIT) {
                // implicit signon            	                                 
                DocASFHistList.HistoryEntry histList[] = 
                    command_result.getASFHistList();
                
                // Without a history list nothing is pushed and the session stays in error.
                if (histList == null) {
                    setError("DOC1119E", "DOC1177E", "", 
                             "The history list object is null!", null);
                    return;
                }                
                
                for (int i = 0; i < histList.length; i++) {
                    this.mObjList.add(histList[i]);
                }
            }

            // LRR replies get checkRescanRequired before being pushed. If that throws, the root
            // object is not pushed and the stack keeps only the history entries.
            try {
                if (command_result.getASFObjectTagName().equalsIgnoreCase("LRR")) {
                    command_result.checkRescanRequired();
                }

                // add root menu (last) entry
                this.mObjList.add(command_result);
            } catch (Exception e) {
                setError("DOC1118E", "DOC1108E", "", e.toString(), e);
            }
        }
    }

	/**
	 * Returns the value last stored with setLastCommandIndex; 0 until then.
	 */
	public final int getLastCommandIndex() {
		return mLastCommandIndex;
	}	
    
    /**
     * Return string showing whether session is busy or not
     *  
     */
    public final String isBusy() {
    		
    	// Asks the proxy, so mASFProxy must be non-null. Returns 'Y' while the proxy is busy,
    	// otherwise 'N'.
    	String returnVal = "";
        //--- check if ASF proxy is busy or not
        if (this.mASFProxy.isBusy()) {
        	returnVal = "Y";
        } else {
            // not busy                	  
        	returnVal = "N";
        }
        
        return returnVal;
    }
    
    /**
     * Checks whether the command may be sent to the DOC server depending on
     * the actual session state
     * @param requestCode 
     * @return true if request is valid otherwise false
     *  
     */
    public final boolean isRequestValidforSessionState(int requestCode) {

		// A request is valid only if the active object's tag index starts a row of
		// XML_TAG_ALLOWS_CMD_ARR and requestCode is among that row's remaining entries. For
		// example, with tag index 8, code 12 is valid and code 5 is not. A history entry on top,
		// or a tag with no row, yields false.
		boolean isValid = false;
        
		int stackSize = this.mObjList.size();
		
		if (stackSize > 0) {
			Object structZ = this.mObjList.get(stackSize-1);
			
			// DocASFRootObject Instance
			if (structZ instanceof DocASFRootObject) {
				// Maps the active object's tag name to the numeric index kept in column 0 of the
				// table.
				int structItemNumber =DocBasics.getIndexFromXMLTag(((DocASFRootObject)structZ)
						.getASFObjectTagName());

				boolean isXtl = false;
				for (int i=0; i < DocASFSession.XML_TAG_ALLOWS_CMD_ARR.length; i++) {
					// Item of First Element contains the ItemNumber of the XML-Tag
				  int val = DocASFSession.XML_TAG_ALLOWS_CMD_ARR[i][0];
				  if (val == structItemNumber) { // found
						// Scans only the rest of the matching row and stops at the first hit.
						for (int k=1; k < DocASFSession.XML_TAG_ALLOWS_CMD_ARR[i].length && !isValid; k++) {				  	
							val = DocASFSession.XML_TAG_ALLOWS_CMD_ARR[i][k];						
							if (val == requestCode) {
								// Command is allowed
								isValid = true;						
							} 
						}
						// Marks the row as found so the outer loop stops after the first matching
						// row, whether or not the code was allowed.
						isXtl = true;		  
				  }				  				  
				  
				  // matching row has been checked
				  if (isXtl) {   					  
					  break;
				  }
				} // for
			}

		} else {
			// Stack is empty, only a few commands are allowed
			switch (requestCode) {
			// With an empty stack only reload requests and the preview frameset are accepted. This
			// is the state right after a quick preview, info or print preview signon.
			case DocBasics.DOC_SERVLET_IDX_RELOAD:
			case DocBasics.DOC_SERVLET_IDX_RELOADHTML:
			case DocBasics.DOC_SERVLET_IDX_GETPREVIEWFRAMESET:
				// Command is allowed
				isValid = true;
				break;						
			default:
				// Unknown codes on an empty stack are traced here and again by the general message
				// below.
				traceError(new String[] { "Info: Invalid request received (Object Stack size = 0 !!). Being ignored ..."} );
			}						
		}
		
		// Rejected requests are only traced; the caller decides what to do with the false result.
		if (!isValid)
			traceError(new String[] { "Info: Invalid request (", Integer.toString(requestCode), ") received. Being ignored ..." } );
		
    	return isValid;
    }
    
    
	/**
	 * saves the requested command in the request list
	 * 
	 * @param command
	 */
	public final void saveCmdRequest (Hashtable command) {
		
		// A null table is ignored. Otherwise every entry is flattened as key=<value> and joined by
		// ' - ' in the Hashtable's enumeration order, e.g. {a=1, b=2} may give 'b=<2> - a=<1>'.
		// Keys and values must be Strings because of the casts.
		if (command != null) {
			StringBuffer sbuf = new StringBuffer();		
			
			Enumeration reqParms = command.keys();	
			String key;
			String value;
			while (reqParms.hasMoreElements()) {
				key = (String) reqParms.nextElement();
				value = (String) command.get(key);
				sbuf.append(key);
				sbuf.append ("=");
				sbuf.append ("<");
				sbuf.append(value);
				sbuf.append(">");
				
				if (reqParms.hasMoreElements()) {
					sbuf.append(" - ");
				} 
			}
			
			// Index 0 is expected to hold the signon request, which traceRequestStack labels
			// separately.
			this.mRequestList.add(sbuf.toString());
			
			// When the ninth request arrives the entry at index 1 is removed, keeping the signon
			// at index 0 plus the seven newest requests.
			if (this.mRequestList.size() > MAX_REQUEST_COUNT && this.mRequestList.size() > 1) {
				this.mRequestList.remove(1);  // Signon remains
			}
		}
	}    
	
    /**
     * creates a DocServerReplyObject
     *  
     */
    public DocServerReplyObject createServerReplyObject(int cmdIndex,
                                                        String inKey) {
    	               
        // Builds the reply for the page. Its data comes from a pending one-time object or from the
        // active stack object, and every stack entry is listed in a DocASFObjectList with one
        // entry marked active. The one-time object is cleared before returning in every case.
        Object asfObject;
        DocASFObjectList objectList = null;
        String htmlPart = null;        
        DocASFObject objTree = null;
        DocASFReference objRef = null;
        DocASFRootObject currentXMLObj = null;
        DocASFRootObject XMLObject;
        StringBuffer command = new StringBuffer();
        String objTag = null;
        String objType = null;
        String objTitle = null;
        boolean noSelectionMenuObject = false;
        boolean added;
        boolean currentActive;
        int active = -1;
        int actNumber = 0;

		// An empty stack sets mError directly, without setError, so no error codes are recorded.
		// The later steps are skipped and a reply without an object list is still returned.
		if (mObjList.size() < 1) {
			mError = true;
		} else {
			currentXMLObj = getActiveObject();
		}		       

        //--------------------------------------------------------------------------------                   
        // First handle XTL whose XML contains single data  
        //--------------------------------------------------------------------------------                           		
        if (!mError) {
        	// A one-time object is not on the stack, so the selection tree and reference, or the
        	// HTML, come from its own content.
        	if (mOneTimeObject) {
        		// refers to XML objects XTL or CommandObject
        		// In this case single HTML data is extracted

        		switch(cmdIndex) {
				// Search results, retrieved results and LTD lists are parsed as XML objects so
				// their navigation tree and reference can be returned; their HTML part stays null.
				case DocBasics.DOC_SERVLET_IDX_GETSPSEARCHRESULTS:
				case DocBasics.DOC_SERVLET_IDX_LISTGETLTD:
				case DocBasics.DOC_SERVLET_IDX_RETRIEVESEARCHRESULT:
        			{
						XMLObject = generateXMLObject(mOneTimeObjContent);        					
						objTree = XMLObject.getNavigationTree();
						objRef = XMLObject.getASFObjectReference();
        			}
        			break;

        		default:
        	        { 	  		        		
						// Convert XML to HTML
						command.setLength(0);						
						// Every other one-time object is rendered to HTML with doc<name>.xsl under
						// the configured XSL path, e.g. name Help uses <xslpath>dochelp.xsl.
						command.append(DocConfigObject.getInstance().getXSLPath());
						command.append("doc");
						command.append(mOneTimeObjName.toLowerCase());
						command.append(".xsl");
						
						// single HTML Data  
						htmlPart = convertXMLtoHTML(mOneTimeObjContent, command.toString());			

						trace(new String[] {
								"vHTMLStream = ", htmlPart });
				    }
        		}
				
				try {
					objTag = mOneTimeObjName;        			
					// All stack entries are numbered in the history loop, because the one-time
					// object itself becomes the extra last entry.
					actNumber = mObjList.size();

					// Null and empty names are thrown into the catch so both cases share the reset
					// of the one-time state.
					if (objTag == null) {
						throw new Exception(
					"Name or content of one time object is null!");
					} 

					if (objTag.length() == 0) {
						throw new Exception(
					"Name or content of one time object is empty!");
					}   						
				} catch (Exception e) {
					setError("DOC1119E", "DOC1149E", null, e.toString(), e);
					// reset one time object
					mOneTimeObject = false;
					mOneTimeObjName = "";
					mOneTimeObjContent = ""; 
					mError = true;					
				}
				
        	} else {
        		// Normal case: tag, selection tree and reference come from the object on top of
        		// the stack.
        		objTag = currentXMLObj.getASFObjectTagName();
        	    objTree = currentXMLObj.getNavigationTree();
        	    objRef = currentXMLObj.getASFObjectReference();

				if (objTag == null) {
					setError("DOC1119E",
							"DOC1109E",
							new Integer(mObjList.size()).toString(),
							null,
							null);
					mError = true; 
				}

				// The top entry is left out of the history loop and added separately after it.
				actNumber = mObjList.size()-1;
        	}        	        			        	  
        }        
        
		// build object list
		if (!mError) {

			// The object list gets 1 for explicit and 2 for implicit signon.
			int sigMode;
			if (this.mSignonMode == DocASFSession.DOC_ASF_SIGNONEXPLICIT) {
				sigMode = 1;
			} else {
				sigMode = 2;
			}

			objectList = new DocASFObjectList(this.mCurLanguage, sigMode);

			if (mOneTimeObject) {
				// No stack entry is marked active while a one-time object is shown.
				active = -1;
			} else {
				// determine the active object number
				for (int i = 0; i < mObjList.size() && !mError; i++) {
					// Entries are recognised as root objects by class name rather than instanceof.
					// The last LRR or Menu root wins, so active ends at the highest such index,
					// e.g. [Menu, LRR, PaLi] gives 1.
					asfObject = (Object) mObjList.get(i);

					if (asfObject != null) {
						if (asfObject.getClass().getName().indexOf(
								"DocASFRootObject") > -1) {
							objType = ((DocASFRootObject) asfObject).getASFObjectTagName();

							if (objType == null) {
								setError("DOC1119E",
										"DOC1109E",
										new Integer(i + 1).toString(),
										null,
										null);
								mError = true;
							} else {

								if (objType.equalsIgnoreCase("LRR")
										|| objType.equalsIgnoreCase("Menu")) {
									active = i;
								}
							}
						}
					} else {
						// null object found
						setError("DOC1119E",
								"DOC1107E",
								null,
								"Object " + new Integer(i).toString() + " is null!",
								null);
						mError = true;
					}
				}
			}
		}
        
		// When the active object does not allow history selection, history-list entries are added
		// as non-selectable; root objects stay selectable.
		boolean help_only = true;
		
		// build structure of selection dialog (without last entry)
		if (!mError) {
			if (currentXMLObj != null) {
				help_only = !currentXMLObj.isHistoryListSelectionAllowed();
			}

			// Entries 0..actNumber-1 get 1-based ids, e.g. the third entry gets id 3.
			for (int i = 0; i < actNumber && !mError; i++) {
				asfObject = (Object) mObjList.get(i);

				if (asfObject != null) {
					if (asfObject.getClass().getName().indexOf(
							"DocASFRootObject") > -1) {
						XMLObject = (DocASFRootObject) asfObject;
						objType = XMLObject.getASFObjectTagName();
						objTitle = XMLObject.getASFObjectTitle();
						noSelectionMenuObject = false;
					} else {
						DocASFHistList.HistoryEntry histEntry;
						// History list entry
						histEntry = (DocASFHistList.HistoryEntry) asfObject;
						objType = "Menu";
						objTitle = histEntry.getTitle();
						noSelectionMenuObject = help_only;  
					}
				}
				trace(new String[] { "History object ", Integer.toString(i),
						": ", objTitle, " (", objType, ")" });

				// A missing type or title sets the error, but the current entry is still added;
				// the loop condition stops at the next index.
				if (objType == null || objTitle == null) {
					setError("DOC1119E", "DOC1109E", Integer.toString(i + 1), null, null);
					mError = true;
				}

				// check if current entry becomes the active entry
				if (i == active) {
					added = true;
				} else {
					added = false;
				}

				command.setLength(0);
				command.append(Integer.toString(i + 1));        	             
				objectList.addEntry(objType, command.toString(), objTitle, 
						            noSelectionMenuObject, added);
			}
		}        

		// Diagnostic state is printed to standard error on every call.
		System.err.println("mError = "+mError);
	
		// add active entry to list
		if (!mError) {		   
			System.err.println("vActiveObjNumber = "+active);
			
			// The top entry is active when no LRR or Menu was found, or when the last one is the
			// top itself. For example, [Menu, LRR, PaLi] with active 1 marks the top PaLi
			// inactive, while [Menu, LRR] marks its top active.
			if (active != mObjList.size()-1 && active != -1) {
				currentActive = false;
			} else {
				currentActive = true;
			}
			System.err.println("vCurrentActive = "+currentActive);

			// The title comes from the active stack object even when objTag names a one-time
			// object.
			objTitle = currentXMLObj.getASFObjectTitle();
			System.err.println("vActiveXMLObject = "+currentXMLObj);
			System.err.println("vCurrentObjectTitle = "+objTitle);    			
			
			command.setLength(0);
			// The top entry's id is the stack size, continuing the 1-based numbering.
			command.append(Integer.toString(mObjList.size()));
			objectList.addEntry(objTag, command.toString(), objTitle, false, currentActive);
		}		
		
		// reset one time object every time when server reply object has been built
		mOneTimeObject = false;
		mOneTimeObjName = "";
		mOneTimeObjContent = "";        
		
		// create server reply object to be returned to JSP
		DocServerReplyObject serverReplyObj;
		
		serverReplyObj = new DocServerReplyObject(inKey);
		serverReplyObj.setASFObjectList(objectList);

		// add root session id attribute
		serverReplyObj.setSessionId(this.mSessionIDFull);
		// For a one-time object these are the values parsed from its content, or null for objects
		// rendered to HTML.
		serverReplyObj.setASFSelectionTree(objTree);
		serverReplyObj.setRootReferenceObject(objRef);
		serverReplyObj.setHTMLData(htmlPart);
		if (currentXMLObj != null) {
			// User properties come from the first UPrp element of the active object's tree.
			serverReplyObj.setASFUserProperties((DocASFUserProp) (currentXMLObj.getXMLTreeRoot().getFirstObject("UPrp")));
		}
		
		// sign-on flag
		serverReplyObj.setSignonMode(this.mSignonMode);    			
		return serverReplyObj;
	}

    /**
     * Sets the arguments for the following SP search.
     *  
     */
    public void setSearchParameters(String callerMethod,
            String inputParameter) {
        tracePerformance(new String[] { "setSearchParameters() called with \"",
                inputParameter, "\" by ", callerMethod });

        // An empty parameter list sets an error and clears the stored arguments, so the next
        // search request fails with DOC1176E.
        if (inputParameter == null || inputParameter.length() == 0) {
            setError("DOC1119E", "DOC1175E", "",
                    "The search parameter list is empty!", null);
            this.mSPSearchArguments = "";
        } else {
            this.mSPSearchArguments = inputParameter;
        }
    }

    /**
     * This is the main processing method of the session. The command list is
     * split at ';' and every command is processed as history, structure,
     * object or session command.
     *  
     */
    public void process(String callerMethod, String inputString) {
        // Commands are separated by ';' and handled left to right. A token containing hselect
        // after its first character is a history command. Otherwise structure and setter commands
        // come next, then commands the active object accepts, and anything else is a session
        // command. For example, '2-hselect;setsavename=A' jumps back to entry 2 and then stores
        // save name A.
        Object obj = null;

        trace(new String[] { "process() called with \"", inputString, "\" by ",
                callerMethod });

        if (inputString != null) {
            try {
                StringTokenizer stCmds = new StringTokenizer(inputString, ";");
                while (stCmds.hasMoreTokens()) {
                    String curCmd = stCmds.nextToken();                    

                    // check data for current command
                    if (curCmd != null && curCmd.length() > 0) {
                        tracePerformance(new String[] { "processing command \"",
                                curCmd, "\"." });

                        // indexOf > 0 means a token that starts with hselect is not treated as a
                        // history command.
                        if (curCmd.toLowerCase().indexOf("hselect") > 0) {
                            // history command
                            trace(new String[] { "Command ", curCmd,
                                    " is a history command." });
                            processHistoryCommand(curCmd);
                        } else if (processStructureCommand(curCmd)) {
                            // structure command
                            trace(new String[] { "Command ", curCmd,
                                    " is a structure command." });
                        } else {
                            // object command
                            obj = getActiveObject();

                            // mError is tested after getActiveObject. An error left by an earlier
                            // command in the same list, or by an earlier call not yet reset,
                            // therefore also stops processing here.
                            if (mError) {
                                tracePerformance(new String[] { "Error while processing the command list." });                                
                                return;
                            }

							// The active object decides whether it handles the command itself.
							if (((DocASFRootObject)obj).checkCommand(curCmd)) {

								trace(new String[] { "Command ", curCmd,
									" is an object command." });

								try {
									((DocASFRootObject)obj).applyCommand(curCmd, mCurLanguage);
								} catch (Exception e) {
									// A failing object command stops the rest of the list.
									setError("DOC1119E", "DOC1103E", curCmd,
											e.toString(), e);
									traceError(new String[] { "Error while processing the command list." });
									return;
								}

							} else {
								// session command
								trace(new String[] { "Processing command ",
										curCmd, " as session command." });

								// Session commands record errors themselves and the loop goes on;
								// the next object or session command then stops at the mError
								// check above.
								processSessionCommand((DocASFRootObject) obj, curCmd);
							}
                        }
                    } else {
                        // current command is empty
                        throw new Exception(
                                "StringTokenizer returned null or empty string.");
                    }
                }
                
            } catch (Exception e) {
                // Any exception reports the whole command list as the error argument.
                setError("DOC1119E", "DOC1104E", inputString, e.toString(), e);
                traceError(new String[] { "Error while processing the command list." });
                return;
            }
            tracePerformance(new String[] { "The command list is processed." });
        } else {
            tracePerformance(new String[] { "Method process() called with empty command list by",
                            callerMethod, "." });
        }
    }

    /**
     * Processes a selection from the history list.
     */
    private void processHistoryCommand(String inputString) {
        // Handles '<n>-...' by cutting the stack back to entry n (1-based) and fetching or
        // reloading that entry as needed. 'LRR-...' and 'Parm-...' force an implicit save instead.
        Object tmpObj = null;
        DocASFRootObject currentXMLObj = null;
        DocASFRootObject destXMLObj = null;
        DocASFHistList.HistoryEntry destHistObj = null;
        String destXMLObjType = "";
        String srcXMLObjType = "";
        String GILKey = "";
        String lrrGILKey = "";
        String newXMLStream = "";
        int dest = -1;
        boolean validNumber = true;

        // get current object
        currentXMLObj = getActiveObject();

        if (mError) {
            return;
        }

        try {
            int oldPos;

            // get destination object
            oldPos = inputString.indexOf("-");
            // Text before the first '-'; without a '-', substring throws and DOC1105E is reported.
            String destCmdStr = inputString.substring(0, oldPos);

            if (destCmdStr.equalsIgnoreCase("LRR")) {
                // implicit save of actual LRR
                this.implicitSave(currentXMLObj, true, true);
                return;
            } else if (destCmdStr.equalsIgnoreCase("Parm")) {
                // implicit save of actual parameters
                this.implicitSave(currentXMLObj, false, true);
                return;
            } else {
                // Converts the 1-based number to a stack index, e.g. '3-hselect' gives dest 2. A
                // non-number throws into the catch.
                dest = Integer.parseInt(inputString.substring(0, oldPos)) - 1;
            }
        } catch (Exception e) {
            setError("DOC1119E", "DOC1105E", inputString, e.toString(), e);
            return;
        }

        // Numbers beyond the stack fall through to DOC1106E at the end. dest -1, from '0-', is
        // caught when get() throws below and reported as DOC1113E.
        if (dest < mObjList.size()) {
            trace(new String[] { "The menu number ", Integer.toString(dest),
                    " of the command ", inputString, " is valid." });

            // The host message is cleared so no old message is shown after the jump.
            resetHostMessage();
            srcXMLObjType = currentXMLObj.getASFObjectTagName();

            try {
                tmpObj = mObjList.get(dest);

                // validNumber true means the destination is already a parsed object. False means
                // it is a history entry whose XML must be fetched from the host by its name.
                if (tmpObj instanceof DocASFRootObject) {
                    // tmpObj is an XMLObject
                    destXMLObj = (DocASFRootObject) tmpObj;
                    destXMLObjType = destXMLObj.getASFObjectTagName();
                    validNumber = true;
                    trace(new String[] {
                            "The XML tag name of the active object is ",
                            srcXMLObjType,
                            ". The XML tag name of the selected object is ",
                            destXMLObjType, "." });
                } else {
                    // tmpObj is a history list entry
                    destHistObj = (DocASFHistList.HistoryEntry) tmpObj;
                    destXMLObjType = "Menu";
                    validNumber = false;
                }
            } catch (Exception e) {
                setError("DOC1119E", "DOC1113E", "",
                        "Error accessing the selected object!", null);
                return;
            }

            // Leaving an LRR, parameter or termination object for a menu destroys the LRR on the
            // host first.
            if ((srcXMLObjType.equalsIgnoreCase("LRR")
                    || srcXMLObjType.equalsIgnoreCase("PaLi") 
            		|| srcXMLObjType.equalsIgnoreCase("Term")) 
                    && destXMLObjType.equalsIgnoreCase("Menu")) {
            	
                GILKey = currentXMLObj.getASFObjectGILKey();
                  
                // A termination object may have no GIL key. The object just below it is then
                // expected to be the LRR, and its key is used.
                if (GILKey == null && srcXMLObjType.equalsIgnoreCase("Term")) {
                    
                    try {
                        // Current Lrr is on object stack at the second last position
                        tmpObj = mObjList.get(mObjList.size() - 2);
                        GILKey = ((DocASFRootObject) tmpObj).getASFObjectGILKey();                        
                    } catch (Exception e) {
                        setError("DOC1119E", "DOC1109E", Integer
                                .toString(mObjList.size() - 2), e.toString(), e);
                        return;
                    }
                }

                // Without a key nothing is sent and the stack is left unchanged.
                if (GILKey == null || GILKey.length() <= 0) {
                    setError("DOC1119E", "DOC1113E", "",
                             "The GIL key is null or empty!", null);
                    return;
                }

                // send command to backend to destroy LRR
                try {
                    // For a parsed menu destination only the LRR is destroyed. For a history-entry
                    // destination, XML replies are enabled and the destroy call also returns that
                    // entry's XML, which replaces the entry at the end.
                    if (validNumber) {
                        trace(new String[] { "Destroying LRR with GIL key ",
                                GILKey, " for command ", inputString, "." });
                        mASFProxy.destroyLRR(GILKey, "W", this.mCurLanguage);
                    } else {
                        // get new menu
                        mASFProxy.suppressXML(false);
                        trace(new String[] { "Destroying LRR with GIL key ",
                                GILKey, " and get XML for GIL key ",
                                destHistObj.getName(), "." });
                        newXMLStream = 
                        mASFProxy.destroyLRRgetXML(GILKey, destHistObj.getName(), "W",
                                                   this.mCurLanguage);
                    }                        
                    retrieveHostMessage();                    
                    
                    // set flag
                    mForceReload = true;
                } catch (Exception e) {
                    setError("DOC1119E", "DOC1148E", GILKey, e.toString(), e);
                    return;
                }
            } else {
                // Leaving a parameter page for a non-menu destination saves the parameters first,
                // without forcing, so unchanged parameters send nothing.
                if (srcXMLObjType.equalsIgnoreCase("PaLi")) {
                    // Parameter page is on top of history list  
                    implicitSave(currentXMLObj, false, false);
                }

                // An LRR destination is reloaded from the host once after a finish marked it
                // invalid; the flag is cleared before the request.
                if (destXMLObjType.equalsIgnoreCase("LRR") && 
                    mReloadLRRFromHost) {
                    //--- jump after LRR became invalid                                                            
                    mReloadLRRFromHost = false;
                    lrrGILKey = destXMLObj.getASFObjectGILKey();

                    // get actualized LRR from host
                    try {
                        trace(new String[] { "Reload the LRR ", lrrGILKey,
                                " from host." });

                        // enable XML output for the following request
                        trace(new String[] {
                        "Enable XML reply for update request" });
                        mASFProxy.suppressXML(false);
                        newXMLStream = mASFProxy.updateLRR(lrrGILKey,
                                "", this.mCurLanguage);
                        retrieveHostMessage();

                        // get XML object
                        if (newXMLStream != null && newXMLStream.length() > 0) {
                            DocASFRootObject tmpObj2 = generateXMLObject(newXMLStream);
                            // replace LRR XML object in history list
                            if (!mError) {
                                // The refreshed LRR replaces the stale object at its stack
                                // position.
                                this.mObjList.set(dest, tmpObj2);
                            }
                        }
                    } catch (Exception e) {
                        setError("DOC1117E", "DOC1137E", lrrGILKey, e
                                .toString(), e);
                    }
                }
                
                // get new menu
                if (!validNumber) {
                    // A history-entry destination reached from a non-LRR object is fetched here by
                    // the entry's name.
                    try {
                        mASFProxy.suppressXML(false);
                        trace(new String[] {
                                "getting MENU XML from host with GIL key ",
                                lrrGILKey, "." });
                    	
						newXMLStream = mASFProxy.getXMLStreamFromGILKey(destHistObj
								.getName(), this.mCurLanguage);
						retrieveHostMessage();

						// for menu entries always refresh
						mForceReload = true;
                    } catch (Exception e) {
						setError("DOC1119E", "DOC1148E", lrrGILKey, e.toString(), e);
						return;
					}
                }
            }
            
            // Everything above the destination is removed, e.g. a stack of size 5 with dest 1
            // loses indices 4, 3 and 2, leaving two entries.
            if (!mError) {
                // remove obsolete entries
                while ((dest + 1) < mObjList.size()) {
                    // delete one entry from history list
                    trace(new String[] { "Deleting object ",
                            Integer.toString(mObjList.size()), ": ",
                            getActiveName() });
                    mObjList.remove(mObjList.size() - 1);
                }

                // set flag
                mForceReload = true;

                // update menu
                if (!validNumber) {
                    // The fetched XML replaces the history entry at dest. If the stream was empty,
                    // generateXMLObject sets an error and the entry stays a history entry.
                    DocASFRootObject tmpObj2 = generateXMLObject(newXMLStream);
                    // replace MENU XML object in history list
                    if (!mError) {
                        this.mObjList.set(dest, tmpObj2);
                    }
                }
            }
            trace(new String[] {
                    "Enable XML reply for update request" });
            // XML replies are switched back on at every exit that reached the jump logic.
            mASFProxy.suppressXML(false);
			return;
        }
        // Reached only when dest is not below the stack size.
        setError("DOC1119E", "DOC1106E", Integer.toString(dest), "", null);
    }

    /**
     * This method replaces every occurrence of the first character of oldStr
     * by the first character of newStr, except within single quoted parts.
     * 
     * @param input The command string.
     * @param oldStr  Old token
     * @param newStr New token
     * @return input String with exchanged tokens.
     *  
     */
    private String replaceCHAR(String input, String oldStr, String newStr) {
        // Walks the string once. Outside single quotes the first character of oldStr is replaced
        // by the first character of newStr; inside quotes nothing changes, and each quote toggles
        // the state. Example with '-' and ',': A(1-2);G('x-y') becomes A(1,2);G('x-y').
        StringBuffer buf = new StringBuffer();
        boolean within_dataString = false;
        
        int len = input.length();
        char[] inputBuf = input.toCharArray();
        
        for (int i=0; i < len; i++) {
        	char ch;
        	
        	ch =inputBuf[i];
            
        	if(!within_dataString) {

        	    // The replacement happens before the quote test, so the replaced character is the
        	    // one that decides a quote toggle.
        	    if (ch == oldStr.toCharArray()[0]) {
        	        //--- Replace Token
        	        ch = newStr.toCharArray()[0];
        	    }

        	    if (ch == "'".toCharArray()[0]) {
					within_dataString = true;
				}		  	
        	} else {
				if (ch == "'".toCharArray()[0]) {
					within_dataString = false;
				}		  	
        	}
        	// Both quote characters are copied to the output unchanged.
        	buf = buf.append(ch);
        }
        
        trace(new String[] { "Replace String before =", input });
        trace(new String[] { "Replace character     =", oldStr });
        trace(new String[] { "Replaced with         =", newStr });
        trace(new String[] { "Replace String after  =", buf.toString() });
        
        return  buf.toString();      
    }
        

    /**
     * Processes setter and structure commands.
     * @return true if the command has been recognized
     */
    private boolean processStructureCommand(String inputString) {
        // Returns true for recognised setter, SP edit/reset and structure commands. Matching uses
        // the lower-cased copy, but values are cut from the original input so their case is kept,
        // e.g. SetSaveName=My Report stores My Report. A setter that fails returns false, which
        // makes process() try the same text as an object or session command.
        StringBuffer structureChanges = new StringBuffer();
        String insCmd = "";
        String commandStr = "";
                
        // get coordinates and convert them
        if (inputString != null) {
            commandStr = inputString.toLowerCase();
        }
        
        if (commandStr.startsWith("setgilkey")) {
            // set GIL key for save, finish, resume
            try {
                // The value is everything after the first '='.
                mCMDGILKEY = inputString.substring(commandStr.indexOf("=") + 1,
                                                   commandStr.length());
                return true;
            } catch (Exception e) {
                setError("DOC1119E", "DOC1104E", inputString, e.toString(), e);
                mCMDGILKEY = "";
                return false;
            }
        } else if (commandStr.startsWith("setsavename")) {
            try {
                mLRRSaveName = inputString.substring(commandStr.indexOf("=") + 1,
                                                     commandStr.length());
                return true;
            } catch (Exception e) {
                setError("DOC1119E", "DOC1141E", inputString, e.toString(), e);
                mLRRSaveName = "";
                return false;
            }
        } else if (commandStr.startsWith("setsaveowner")) {    
            try {
                mLRRSaveOwner = inputString.substring(commandStr.indexOf("=") + 1, 
                                                      commandStr.length());
                return true;
            } catch (Exception e) {
                setError("DOC1119E", "DOC1142E", inputString, e.toString(), e);
                mLRRSaveOwner = "";
                return false;
            }
        } else if (commandStr.startsWith("setsavesubject")) {    
            try {
                mLRRSaveSubject = inputString.substring(commandStr.indexOf("=") + 1, 
                                                        commandStr.length());
                return true;
            } catch (Exception e) {
                setError("DOC1119E", "DOC1142E", inputString, e.toString(), e);
                mLRRSaveSubject = "";
                return false;
            }
        } else if (commandStr.startsWith("setsavereplace")) {    
            try {
                // Only Y, in any case, turns replace on; any other value turns it off.
                if (inputString.substring(commandStr.indexOf("=") + 1, 
                        commandStr.length()).equalsIgnoreCase("Y") ) {
                    mLRRSaveReplace = true;
                } else {
                    mLRRSaveReplace = false;    
                }
                
                return true;
            } catch (Exception e) {
                setError("DOC1119E", "DOC1170E", inputString, e.toString(), e);
                mLRRSaveReplace = false;
                return false;
            }
        } else if (commandStr.startsWith("setprintername")) {
            try {
                mPrinterName = inputString.substring(commandStr.indexOf("=") + 1, commandStr.length());
                return true;
            } catch (Exception e) {
                setError("DOC1119E", "DOC1104E", inputString, e.toString(), e);
                mPrinterName = "";
                return false;
            }
        } else if (commandStr.startsWith("setprintertype")) {
            try {
                mPrinterType = inputString.substring(commandStr.indexOf("=") + 1, commandStr.length());
                return true;
            } catch (Exception e) {
                setError("DOC1119E", "DOC1104E", inputString, e.toString(), e);
                mPrinterType = "";
                return false;
            }
        } else if (commandStr.startsWith("setcopies")) {
            try {
                // A non-numeric value sets the error and resets the copy count to 0.
                mCopies = Integer.parseInt(inputString.substring(commandStr.indexOf("=") + 1, commandStr.length()));
                return true;
            } catch (Exception e) {
                setError("DOC1119E", "DOC1104E", inputString, e.toString(), e);
                mCopies = 0;
                return false;
            }
        } else if (commandStr.startsWith("setleaveterm")) {
            try {
                // setleaveterm and mailonly both only set the leave-term flag, which the
                // termination print handlers read.
                mLeaveTerm = true;
                return true;
            } catch (Exception e) {
                setError("DOC1119E", "DOC1104E", inputString, e.toString(), e);
                mLeaveTerm = false;
                return false;
            }
        } else if (commandStr.startsWith("mailonly")) {
            try {
                mLeaveTerm = true;
                return true;
            } catch (Exception e) {
                setError("DOC1119E", "DOC1104E", inputString, e.toString(), e);
                mLeaveTerm = false;
                return false;
            }
        } else if (commandStr.endsWith("edit") || commandStr.endsWith("reset")
                && !commandStr.equalsIgnoreCase("lrrreset")) {

            // SP edit or SP reset command

            this.mEditSP = inputString;
        } else {

            // structure command

            if (commandStr.endsWith("delete")) // DELETEENTRY
            {
                // delete entry
                structureChanges.append("DELETEENTRY");

                // '<coords>-delete' becomes DELETEENTRY(<coords>); the -1 drops the '-' in front
                // of the keyword. For example, '1-3-delete' gives DELETEENTRY(1-3);, which
                // replaceCHAR then turns into DELETEENTRY(1,3); before it is appended to
                // mLRRStructureChange.
                structureChanges.append("(");
                
                structureChanges.append(inputString.substring(0, commandStr
                        .lastIndexOf("delete") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");
            } else if ((commandStr.indexOf("moveafter")) > 0) // MOVEENTRY
            {
                // move entry behind destination

                structureChanges.append("MOVEENTRY");
                
                // Source coordinates come before the keyword and target coordinates after it plus
                // one '-', e.g. '1-2-moveafter-3-1' gives
                // MOVEENTRY(1-2);AFTER(3-1);ENDMOVEENTRY(1-2);.
                structureChanges.append("(");
                
                structureChanges.append(inputString.substring(0, commandStr.indexOf("moveafter") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");

                structureChanges.append("AFTER");
                
                structureChanges.append("(");
                
                structureChanges.append(inputString.substring(commandStr.indexOf("moveafter")
                                + new String("moveafter").length() + 1,
                                        inputString.length()));

                structureChanges.append(")");

                structureChanges.append(";");

                structureChanges.append("ENDMOVEENTRY");
                
                structureChanges.append("(");
                
                structureChanges.append(inputString.substring(0, commandStr
                        .indexOf("moveafter") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");
            } else if ((commandStr.indexOf("movebefore")) > 0) {                

                // move entry before destination

                structureChanges.append("MOVEENTRY");
                
                // Same layout as moveafter with BEFORE, e.g. '1-2-movebefore-3-1' gives
                // MOVEENTRY(1-2);BEFORE(3-1);ENDMOVEENTRY(1-2);.
                structureChanges.append("(");
                
                structureChanges.append(inputString.substring(0, commandStr.indexOf("movebefore") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");

                structureChanges.append("BEFORE");
                
                structureChanges.append("(");
                
                structureChanges.append(inputString.substring(commandStr.indexOf("movebefore") 
                        + new String("movebefore").length() + 1, inputString.length()));

                structureChanges.append(")");

                structureChanges.append(";");

                structureChanges.append("ENDMOVEENTRY");
                
                structureChanges.append("(");
                
                structureChanges.append(inputString.substring(0, commandStr.indexOf("movebefore") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");
            } else if ((commandStr.indexOf("insertafter")) > 0) {                

                // insert entry after a certain destination

                structureChanges.append("INSERTENTRY");

                // An insert has no source entry: the coordinates before the keyword become
                // AFTER(...), and a value after '=' becomes GILKEY(...). For example,
                // '2-insertafter=ABC' gives INSERTENTRY;AFTER(2);GILKEY(ABC);ENDINSERTENTRY;.
                structureChanges.append(";");

                structureChanges.append("AFTER");
                
                structureChanges.append("(");
                
                structureChanges.append(inputString.substring(0, commandStr.indexOf("insertafter") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");

                // Without '=' no GILKEY element is written. The key text also goes through the
                // later '-' to ',' replacement unless it is single-quoted.
                if (commandStr.indexOf("=") > 0) {
                    
                    structureChanges.append("GILKEY");
                    
                    structureChanges.append("(");                    

                    structureChanges.append(inputString.substring(commandStr.indexOf("=") + 1,
                            inputString.length()));
                    
                    structureChanges.append(")");

                    structureChanges.append(";");
                }

                // add ENDINSERTENTRY
                structureChanges.append("ENDINSERTENTRY");
                
                structureChanges.append(";");
            } else if ((commandStr.indexOf("insertbefore")) > 0) {                

                // insert entry before a certain destination

                structureChanges.append("INSERTENTRY");

                // Same as insertafter with BEFORE. The BEFORE marker later tells
                // getCoordBufferFromCmdList not to shift the last coordinate of the inserted
                // entry.
                structureChanges.append(";");

                structureChanges.append("BEFORE");
                
                structureChanges.append("(");                
                
                structureChanges.append(inputString.substring(0, commandStr.indexOf("insertbefore") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");
                
                if (commandStr.indexOf("=") > 0) {
                    
                    structureChanges.append("GILKEY");
                    
                    structureChanges.append("(");                    

                    structureChanges.append(inputString.substring(commandStr.indexOf("=") + 1,
                            inputString.length()));
                    
                    structureChanges.append(")");

                    structureChanges.append(";");
                }

                // add ENDINSERTENTRY
                structureChanges.append("ENDINSERTENTRY");
                
                structureChanges.append(";");
            } else if ((commandStr.indexOf("copyafter")) > 0) {                

                // copy entry after a certain destination

                structureChanges.append("INSERTENTRY");

                // A copy uses INSERTENTRY with the source coordinates after '=' as
                // FROMCOORDINATES, e.g. '2-copyafter=1-4' gives
                // INSERTENTRY;AFTER(2);FROMCOORDINATES(1-4);ENDINSERTENTRY;, with 1-4 later
                // becoming 1,4.
                structureChanges.append(";");

                structureChanges.append("AFTER");
                
                structureChanges.append("(");                
                
                structureChanges.append(inputString.substring(0, commandStr.indexOf("copyafter") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");

                if (commandStr.indexOf("=") > 0) {
                    
                    structureChanges.append("FROMCOORDINATES");
                    
                    structureChanges.append("(");

                    structureChanges.append(inputString.substring(commandStr.indexOf("=") + 1,
                            inputString.length()));
                    
                    structureChanges.append(")");

                    structureChanges.append(";");
                }

                // add ENDINSERTENTRY
                structureChanges.append("ENDINSERTENTRY");    			
                structureChanges.append(";");
                
            } else if ((commandStr.indexOf("copybefore")) > 0) {
                
                // copy entry before a certain destination

                structureChanges.append("INSERTENTRY");

                structureChanges.append(";");

                structureChanges.append("BEFORE");
                
                structureChanges.append("(");                
                
                structureChanges.append(inputString.substring(0, commandStr
                        .indexOf("copybefore") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");

                if (commandStr.indexOf("=") > 0) {
                    
                    structureChanges.append("FROMCOORDINATES");
                    
                    structureChanges.append("(");
                    
                    structureChanges.append(inputString.substring(
                            commandStr.indexOf("=") + 1,
                            inputString.length()));
                    
                    structureChanges.append(")");

                    structureChanges.append(";");
                }

                // add ENDINSERTENTRY

                structureChanges.append("ENDINSERTENTRY");
                structureChanges.append(";");
                
            } else if ((commandStr.indexOf("createafter")) > 0) {
                // create entry after a certain destination

                structureChanges.append("CREATEENTRY");

                // A create carries only a position, e.g. '2-1-createafter' gives
                // CREATEENTRY;AFTER(2-1);ENDCREATEENTRY;. After the next save, addSPTextObject
                // prepares the created SP for editing.
                structureChanges.append(";");

                structureChanges.append("AFTER");
                
                structureChanges.append("(");                
                
                structureChanges.append(inputString.substring(0, commandStr
                        .indexOf("createafter") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");

                // add ENDCREATEENTRY
                structureChanges.append("ENDCREATEENTRY");
                
                structureChanges.append(";");
                
            } else if ((commandStr.indexOf("createbefore")) > 0) {                

                // create entry before a certain destination

                structureChanges.append("CREATEENTRY");

                structureChanges.append(";");

                structureChanges.append("BEFORE");
                
                structureChanges.append("(");                
                
                structureChanges.append(inputString.substring(0, commandStr
                        .indexOf("createbefore") - 1));
                
                structureChanges.append(")");

                structureChanges.append(";");                   

                // add ENDCREATEENTRY
                structureChanges.append ("ENDCREATEENTRY");
                structureChanges.append (";");
                
            } else {
                // unknown ASF command
                return false;
            }
            
            // replace '-' in insCmd with ','
            insCmd = replaceCHAR(structureChanges.toString(), "-", ",");
            
            // add to structure commands for LRR
            mLRRStructureChange = concat(new String[] {
                    mLRRStructureChange, insCmd });    		
        }
        
        // command has been recognized
        return true;
    }

    /**
     * Processes a session command.
     */
    private void processSessionCommand(DocASFRootObject tmpRootObject,
            String inputString) {

        // query session command name and process commands
        switch (DocBasics.getIndexFromCommand(inputString, true)) {

        // Session commands are identified by DocBasics.getIndexFromCommand, and the handlers
        // record failures with setError instead of throwing.
        case DocBasics.DOC_SERVLET_IDX_MENUSELECT:
            // process selection from menu or compound menu dialog
            processMenuselect(tmpRootObject);
            break;

        case DocBasics.DOC_SERVLET_IDX_LRRGETSP:
            // Needs an earlier edit or reset command to have stored mEditSP; the stored text is
            // cleared on both paths.
            if (this.mEditSP != null && this.mEditSP.length() != 0) {
                // process edit from DCF paragraph (LRRGETSP)
                processLrrgetsp(tmpRootObject, this.mEditSP);
                this.mEditSP = "";
            } else {
                setError("DOC1119E", "DOC1151E", inputString, "", null);
                this.mEditSP = "";
                return;
            }
            break;

        // LRRUPDATE saves without forcing, so nothing is sent when there are no changes.
        case DocBasics.DOC_SERVLET_IDX_LRRUPDATE:
            // implicit save of LRR to host
            implicitSave(tmpRootObject, true, false);
            break;

        case DocBasics.DOC_SERVLET_IDX_LRRSAVE:
            // explicit save of LRR to host
            if (this.mLRRSaveName != null && this.mLRRSaveName.length() != 0) {
                // Explicit saves need a save name set beforehand. Name, owner, subject and replace
                // flag are cleared after each attempt, whether it succeeded or not.
                explicitSave(tmpRootObject, "LRR", "S");
                this.mLRRSaveName = "";
                this.mLRRSaveOwner = "";
                this.mLRRSaveSubject = "";
                this.mLRRSaveReplace = false;
            } else {
                setError("DOC1119E", "DOC1154E", inputString, "", null);
                this.mLRRSaveName = "";
                this.mLRRSaveOwner = "";
                this.mLRRSaveSubject = "";
                this.mLRRSaveReplace = false;
                return;
            }
            break;

        case DocBasics.DOC_SERVLET_IDX_LRRFINISH:
            // finish an LRR
            processFinish(tmpRootObject, "LRR");
            break;

        case DocBasics.DOC_SERVLET_IDX_LRRRESUME:
            // resume saved LRR
            if (this.mLRRSaveName != null && this.mLRRSaveName.length() != 0) {
                // Resume fetches the LRR saved under mLRRSaveName; the name comes from that field,
                // not from inputString.
                processLrrresume(tmpRootObject, inputString);
                this.mLRRSaveName = "";
                this.mLRRSaveOwner = "";
                this.mLRRSaveSubject = "";
                this.mLRRSaveReplace = false;
            } else {
                setError("DOC1119E", "DOC1154E", inputString, "", null);
                this.mLRRSaveName = "";
                this.mLRRSaveOwner = "";
                this.mLRRSaveSubject = "";
                this.mLRRSaveReplace = false;
                return;
            }
            break;

        case DocBasics.DOC_SERVLET_IDX_LRRRESET:
            // resets an LRR
            processLrrreset(tmpRootObject, inputString);
            break;

        case DocBasics.DOC_SERVLET_IDX_PARAMETERSAVE:
            // explicit save of parameters to host
            if (this.mLRRSaveName != null && this.mLRRSaveName.length() != 0) {
                explicitSave(tmpRootObject, "PaLi", "S");
                this.mLRRSaveName = "";
                this.mLRRSaveOwner = "";
                this.mLRRSaveSubject = "";
                this.mLRRSaveReplace = false;
            } else {
                setError("DOC1119E", "DOC1154E", inputString, "", null);
                this.mLRRSaveName = "";
                this.mLRRSaveOwner = "";
                this.mLRRSaveSubject = "";
                this.mLRRSaveReplace = false;
                return;
            }
            break;

        case DocBasics.DOC_SERVLET_IDX_PARAMETERFINISH:
            // finish parameters for an LRR
            processFinish(tmpRootObject, "PaLi");
            break;

        case DocBasics.DOC_SERVLET_IDX_LRRPREVIEW:
            // print preview LRR
            processPreview(tmpRootObject, "LRR");
            break;

        case DocBasics.DOC_SERVLET_IDX_PARAMETERPREVIEW:
            // print preview parameters
            processPreview(tmpRootObject, "PaLi");
            break;

        case DocBasics.DOC_SERVLET_IDX_LRRQUICKPREVIEW:
            // quick preview LRR
            processQuickPreview(tmpRootObject, "LRR");
            break;

        case DocBasics.DOC_SERVLET_IDX_PARAMETERQUICKPREVIEW:
            // quick preview parameters
            processQuickPreview(tmpRootObject, "PaLi");
            break;

        // Pending changes of an active LRR or parameter object are saved first, so the host
        // answers for the current state.
        case DocBasics.DOC_SERVLET_IDX_GETPROPERTIESBYKEY:
            // process getparms from LRR or parameters
            if (checkObject(tmpRootObject, new String[] {
                    "LRR" }) != null) {
                // implicit save of LRR
                this.implicitSave(tmpRootObject, true, false);
            }
            if (checkObject(tmpRootObject, new String[] {
                    "PaLi" }) != null) {
                // implicit save of parameters
                this.implicitSave(tmpRootObject, false, false);
            }
            processGetpropertiesByKey(tmpRootObject, inputString);
            break;

        case DocBasics.DOC_SERVLET_IDX_GETPROPERTIESBYCOOR:
            // process getparms by menucoordinates
            if (checkObject(tmpRootObject, new String[] {
                    "LRR" }) != null) {
                // implicit save of LRR
                this.implicitSave(tmpRootObject, true, false);
            }
            if (checkObject(tmpRootObject, new String[] {
                    "PaLi" }) != null) {
                // implicit save of parameters
                this.implicitSave(tmpRootObject, false, false);
            }
            processGetpropertiesByCoor(tmpRootObject, inputString);
            break;

        case DocBasics.DOC_SERVLET_IDX_GETHELP:
            // requests help
            processGethelp(tmpRootObject, inputString);
            break;

        case DocBasics.DOC_SERVLET_IDX_GETSPSEARCHPARAMETERS:
            // process SP search command
            processGetSPSearchParameters();
            break;

        // Runs the search with the arguments stored by setSearchParameters and clears them, so
        // each search needs fresh arguments.
        case DocBasics.DOC_SERVLET_IDX_GETSPSEARCHRESULTS:
            // process SP search request
            if (this.mSPSearchArguments != null && this.mSPSearchArguments.length() != 0) {
                // retrieve SP list	
                processGetSPList();                
                this.mSPSearchArguments = "";
            } else {
                setError("DOC1119E", "DOC1176E", "", "", null);
                this.mSPSearchArguments = "";                
                return;
            }
            break;

        case DocBasics.DOC_SERVLET_IDX_EXIT1: // process Exit1
        	processExit1();
        	break;

        case DocBasics.DOC_SERVLET_IDX_EXIT2: // process Exit2
        	processExit2();
        	break;

        case DocBasics.DOC_SERVLET_IDX_LISTGETSP:
            // process list get SP command
            if (this.mEditSP != null && this.mEditSP.length() != 0) {
                // get SP for LTDR
                processListgetsp(tmpRootObject, this.mEditSP);
                this.mEditSP = "";
            } else {
                setError("DOC1119E", "DOC1151E", inputString, "", null);
                this.mEditSP = "";
                return;
            }
            break;

        case DocBasics.DOC_SERVLET_IDX_STANDALONEGETSP:
			// process get standalone SP command
			if (this.mEditSP != null && this.mEditSP.length() != 0) {
				processGetStandaloneSP(tmpRootObject, this.mEditSP);
				this.mEditSP = "";
			} else {
				setError("DOC1119E", 
						"DOC1151E", 
						inputString, 
						"",
						null);
				this.mEditSP = "";
				return;

			}        	  
            break;

        // Passes mEditSP as the LTD argument without checking or clearing it.
        case DocBasics.DOC_SERVLET_IDX_LISTGETLTD:
            // process list get LTD command
            processListgetLTD(tmpRootObject, this.mEditSP);
            break;

        case DocBasics.DOC_SERVLET_IDX_RETRIEVESEARCHRESULT:
            // retrieve stored search result
            processRetrieveSearchResult();
            break;

        // Drops the stored search result without a host call.
        case DocBasics.DOC_SERVLET_IDX_RELEASESEARCHRESULT:
            // free stored search result
            trace(new String[] { "Releasing stored search results." });
            this.mXMLSearchResult = null;
            this.mForceReload = false;
            break;

        // Needs a key from an earlier setgilkey command; the key is cleared on both paths.
        case DocBasics.DOC_SERVLET_IDX_COMMANDLINE:
            // process commandline command (GETXML)
            if (this.mCMDGILKEY != null && this.mCMDGILKEY.length() != 0) {
                processCommandline(tmpRootObject, mCMDGILKEY);
                this.mCMDGILKEY = "";
            } else {
                setError("DOC1119E", "DOC1103E", inputString, "The GIL key is missing.", null);
                this.mCMDGILKEY = "";
                return;
            }
            break;

        case DocBasics.DOC_SERVLET_IDX_TERMSAVE:
            // explicit save in termination node
            if (this.mLRRSaveName != null && this.mLRRSaveName.length() != 0) {
                explicitSave(tmpRootObject, "Term", "S");
                this.mLRRSaveName = "";
                this.mLRRSaveOwner = "";
                this.mLRRSaveSubject = "";
                this.mLRRSaveReplace = false;
            } else {
                setError("DOC1119E", "DOC1154E", inputString, "", null);
                this.mLRRSaveName = "";
                this.mLRRSaveOwner = "";
                this.mLRRSaveSubject = "";
                this.mLRRSaveReplace = false;
                return;
            }
            break;

        case DocBasics.DOC_SERVLET_IDX_TERMQUICKPREVIEW:
            // quick preview in termination node
            processQuickPreview(tmpRootObject, "Term");
            break;

        case DocBasics.DOC_SERVLET_IDX_TERMPREVIEW:
            // print preview in termination node
            processPreview(tmpRootObject, "Term");
            break;

        // Collate print is an explicit save of the termination object into database C. With
        // leave-term set, the flag is cleared and the LRR objects and trailing history entries are
        // removed.
        case DocBasics.DOC_SERVLET_IDX_TERMCOLLATEPRINT:
            explicitSave(tmpRootObject, "Term", "C");
            if (this.mLeaveTerm) {
                this.mLeaveTerm = false;
                this.mForceReload = true;
                deleteActiveLRRObjects(true);
            }
            break;

        case DocBasics.DOC_SERVLET_IDX_TERMIMMEDIATEPRINT:
            // immediate print in termination node
            processImmediatePrint(tmpRootObject, "Term");
            if (this.mLeaveTerm) {
                this.mLeaveTerm = false;
                this.mForceReload = true;
                deleteActiveLRRObjects(true);
            }
            break;

        // No host call is made: only a fixed message is shown and no reload is requested.
        case DocBasics.DOC_SERVLET_IDX_TERMFAX:
            this.mForceReload = false;
            this.mRecentHostMessage = "Command not supported yet.";
            break;

        default:
            // Unknown session command index.
            setError("DOC1119E", "DOC1199E", inputString, "", null);
            break;
        } //switch end sessionCommand
    }

    /**
     * Process ATD, LTDR, InRe and other selections from a menu.
     *  
     */
    public void processMenuselect(DocASFRootObject currentXMLObj) {
        // Opens the entry selected in a menu. ATDR entries run an ATD on the host, and LTDR
        // entries fetch an LRR from the LTD key. InRe entries become a one-time Info object, and
        // anything else is fetched by GIL key and pushed.
        String privateStream = "";
        String gilKey = "";
        String tag = "";

        // get particulars from selected object
        gilKey = currentXMLObj.getGILKeyOfSelectedObj();
        tag = currentXMLObj.getXMLTagOfSelectedObj();

        if (gilKey != null && tag != null && gilKey.length() != 0
                && tag.length() != 0) {
            trace(new String[] { "Selected menu entry: GILkey=", gilKey, " XMLTag=", tag  });
        }

        // Both key and tag are needed; otherwise DOC1111E is set and no host call is made.
        if (gilKey == null || tag == null || gilKey.length() == 0
                || tag.length() == 0) {
            setError("DOC1119E", "DOC1111E", "", "", null);
            return;
        }

		try {
			if (tag.equalsIgnoreCase("ATDR")) {
			    // ATD processing
                trace(new String[] { "Processing ATD with GIL key ", gilKey, "." });
                privateStream = mASFProxy.getXMLStreamFromProcessATD(gilKey, this.mCurLanguage);
               
				retrieveHostMessage();
				// set flag
				mForceReload = true;

			} else if (tag.equalsIgnoreCase("LTDR")) {				    
                // LTD processing
                trace(new String[] { "Getting LRR from LTD key ", gilKey, "." });
                privateStream = mASFProxy.getXMLStreamFromLTDKey(gilKey, this.mCurLanguage);
                retrieveHostMessage();
				// set flag
				mForceReload = true;
			} else {
                // normal menu selection
			    if (tag.equalsIgnoreCase("InRe")) {
                    // InRe is marked one-time before the request; setOneTimeObject below sets the
                    // flag again along with the content.
                    mOneTimeObject = true;
                }
                trace(new String[] { "Getting object with GIL key ", gilKey, "." });
                privateStream = mASFProxy.getXMLStreamFromGILKey(gilKey, this.mCurLanguage);
                retrieveHostMessage();
                // set flag
                mForceReload = true;
			}
		} catch (Exception e) {
			setError("DOC1117E", "DOC1134E", gilKey, e.toString(), e);
			return;
		}
		// check ATD info
		if (tag.equalsIgnoreCase("ATDR")) {
		    
            // An ATD pushes nothing. Only mATDprocessing and the reload flag report the outcome:
            // both are true for a non-positive host RC and false for a positive one.
            if (mASFProxy.getHostRC() > 0) {
                mATDprocessing = false;                
                mForceReload = false;
            } else {
                mATDprocessing = true;
                mForceReload = true;
            }

		} else {
	        // add new object

		    if (privateStream != null && privateStream.length() > 0) {
	            // An empty stream pushes and shows nothing, and no error is set.
	            if (tag.equalsIgnoreCase("InRe")) {
	                setOneTimeObject("Info", privateStream);
	            } else {
	                // for all others add shown XML object to the object list
	                DocASFRootObject tmpObj = generateXMLObject(privateStream);

	                // LTDR results get the rescan check before they are pushed, as LRR replies do
	                // at signon.
	                if (tag.equalsIgnoreCase("LTDR") && !mError) {
	                    tmpObj.checkRescanRequired();
	                }
	                if (!mError) {
	                    this.mObjList.add(tmpObj);
	                }
	            }
		    }
		}           
        return;
    }

    /**
     * Process help processing. Called with the navigation tree as parameter.
     *  
     */
    public void processGethelp(DocASFRootObject rootObj, String inputParameter) {
        // Finds the help key for the input and asks the host. Inputs starting with fsn, lpp, app
        // or lsp come from a flat tree. Other inputs are tree coordinates or root; root uses the
        // LTD name of an LRR or PaLi reference, or the GIL key of any other object.
        DocASFReference root_ref;
        String gilKey = "";
        String tag = "";
        String privateStream = "";

        // get particulars from selected object
        String inputString = inputParameter.toLowerCase();

        if (!inputString.startsWith("fsn") 
        		&& !inputString.startsWith("lpp")
                && !inputString.startsWith("app")
                && !inputString.startsWith("lsp")) {
            // navigate through document tree
            try {
                if (inputString.startsWith("root")) {
                    // root help command: get help from LRR or parameters
                    tag = rootObj.getASFObjectTagName();

                    if (tag.equalsIgnoreCase("LRR")
                            || tag.equalsIgnoreCase("PaLi")) {
                        root_ref = rootObj.getASFObjectReference();

                        if (root_ref == null) {
                            setError("DOC1119E", "DOC1152E", inputParameter,
                                     "The ASF object reference of the active LRR is null!",
                                     null);
                            return;
                        }

                        // return LTD name of parms or LRR to get document
                        // tree
                        gilKey = root_ref.getLTDName();
                    } else {
                        // return GIL key of the active object
                        gilKey = rootObj.getASFObjectGILKey();
                    }
                } else {
                    // get the GIL key of the selected navigation tree node
                    gilKey = rootObj.getGILKeyByCoordinates(inputParameter);
                }
            } catch (Exception e) {
                setError("DOC1119E", "DOC1112E", inputParameter, e.toString(), e);
                return;
            }
        } else {
            // function, paragraph or program paragraph selection from flat tree
            if (inputString.startsWith("lsp")) {
                // Get LSP SP (standalone standard paragraph)
                gilKey = concat(new String[] { inputParameter.substring("lsp".length(), inputParameter.indexOf("-"))});
            } else {
                // fsn, lpp and app keys are the three-letter language code followed by the text
                // before the first '-', e.g. input fsn12-3 with code <lang> gives <lang>fsn12. lsp
                // keys, built just above, are the text between lsp and the first '-'.
                String curLanguage = DocBasics.get3DigitLang(this.mCurLanguage);

                // Falls back to the signon language, then to the first entry of DOC_LANG_3DIGIT.
                if (curLanguage == null) {
                    // get language information which was set during signon								
                    curLanguage = DocBasics.get3DigitLang(this.mDefLanguage);
                }

                if (curLanguage == null) {
                    // if language is still not definded - define it by defaults
                    curLanguage = DocBasics.DOC_LANG_3DIGIT[0];
                }

                try {
                    gilKey = concat(new String[] { curLanguage,
                            inputParameter.substring(0, inputParameter.indexOf("-"))});
                } catch (Exception e) {
                    setError("DOC1119E", "DOC1112E", inputParameter,
                            e.toString(), e);
                    return;
                }
            }
        }

        // A missing key sets no error. The message DOC1146E, or its English text when no NLS
        // object exists, is shown as the host message.
        if (gilKey == null || gilKey.length() == 0) {
            trace(new String[] { "GIL key is null or empty. No help information available." });            
            DocNLSBaseObject nls = DocNLSObject.getInstance(this.mCurLanguage);

            if (nls != null) {
                this.mRecentHostMessage = nls.getMessage("DOC1146E");
            } else {
                this.mRecentHostMessage = "No help information available.";
            }
        } else {
        	boolean callASFProxy = false;
            // call ASF Proxy to get help text
            if (inputString.startsWith("fsn") 
            		|| inputString.startsWith("lpp")
                    || inputString.startsWith("app")) {
                // fsn, lpp and app help records are fetched as ordinary objects by GIL key.
                try {
                    trace(new String[] {
                            "Requesting help record with the GIL key ", gilKey, "." });
                    privateStream = mASFProxy.getXMLStreamFromGILKey(gilKey, 
                            this.mCurLanguage);
                    retrieveHostMessage();
                    // set flag
                    mForceReload = true;
                } catch (Exception e) {
                    setError("DOC1117E", "DOC1134E", gilKey, e.toString(), e);
                    return;
                }
            } else {
                // lsp and root always go to the help service; other coordinates go there only when
                // the active object says help is available at them.
                try {
    				// detect whether method of ASF proxy may be used or not
    				if (inputString.startsWith("lsp") || 
    						inputString.startsWith("root") || 
    						rootObj.isHelpAvailableByCoordinates(inputParameter)) {
    					callASFProxy = true;
    				}

                	if (callASFProxy) {
                		// Call help service
                	    trace(new String[] { "Requesting help for Help key ", gilKey, "." });
                	    privateStream = mASFProxy.getXMLStreamFromHelpKey(gilKey, this.mCurLanguage);
                	    retrieveHostMessage();
                        this.mForceReload = true;
                	} else {
        				trace(new String[] { "No help available for GIL key ",
								gilKey, "." });        				
						// No help for GIL key available
						privateStream = null;
						DocNLSBaseObject nls = DocNLSObject.getInstance(this.mCurLanguage);
						
						if (nls != null) {
							this.mRecentHostMessage = nls.getMessage("DOC1146E");
						} else {
							this.mRecentHostMessage = "No help information available.";
						}
                	}
                } catch (Exception e) {
                    setError("DOC1117E", "DOC1140E", gilKey, e.toString(), e);
                    return;
                }
            }
            
            // Help is shown only for a non-empty reply with host RC 0. Otherwise only the reload
            // flag is cleared and the host message stays as set.
            if (privateStream != null && privateStream.length() > 0 
            		&& mASFProxy.getHostRC() == 0) {
                // add new object
                setOneTimeObject("Help", privateStream);
            } else {
            	// the host rc is left untouched
                this.mForceReload = false;
            }
        }
        return;
    }

    /**
     * Process getparms of an item of a parmlist.
     * @param rootObj 
     * @param inputParameter 
     *  
     */
    public void processGetpropertiesByKey(DocASFRootObject rootObj,
            String inputParameter) {

        // Input is '<key>,<version>-<x>', e.g. 'ABC,2-1' gives key ABC and version 2, and so the
        // command GETPROPERTIES;GILKEY('ABC',2);ENDGETPROPERTIES;. Missing separators throw and
        // report DOC1179E.
        String privateStream = "";
        String gilKey = "";
        String vrsn = "";
		StringBuffer getPropCmd = new StringBuffer();

        // get particulars from command string
        try {
            // The last '-' and then the last ',' are used, so a key may contain commas, e.g.
            // 'A,B,3-1' gives key A,B and version 3.
            String buffer = inputParameter.substring(0, inputParameter.lastIndexOf("-"));
            gilKey = buffer.substring(0, buffer.lastIndexOf(","));
            vrsn = buffer.substring(buffer.lastIndexOf(",") + 1, buffer.length());

            // Build GETPROPERTIES BY KEY command
            getPropCmd.append("GETPROPERTIES");
            getPropCmd.append(";");	        
			getPropCmd.append("GILKEY");
            getPropCmd.append("(");
            getPropCmd.append("'");
            getPropCmd.append(gilKey);
            getPropCmd.append("'");
            getPropCmd.append(",");
            getPropCmd.append(vrsn);
            getPropCmd.append(")");
            getPropCmd.append(";");
			getPropCmd.append("ENDGETPROPERTIES");
            getPropCmd.append(";");

        } catch (Exception e) {
            setError("DOC1119E", "DOC1179E", inputParameter, e.toString(), e);
            return;
        }

        // call ASF Proxy to get parameters

        try {
            
            trace(new String[] { 
            		"Requesting properties with the arguments ", getPropCmd.toString(),"."});
                          
            privateStream = mASFProxy.getXMLStreamFromProperties(getPropCmd.toString(),
                                                                 this.mCurLanguage);
                
            retrieveHostMessage();
            // set flag
            mForceReload = false;
            
        } catch (Exception e) {
            setError("DOC1117E", "DOC1150E", "", e.toString(), e);
            return;
        }

        // mForceReload was cleared after the call; setOneTimeObject sets it again when properties
        // came back.
        if (privateStream != null && privateStream.length() > 0) {
            // add new object
            setOneTimeObject("Prop", privateStream);        
        } else {
            mForceReload = false;
        }
        return;
    }

    /**
     * Process getparms processing by coordinates
     * @param rootObj 
     * @param inputParameter 
     *  
     */
    public void processGetpropertiesByCoor(DocASFRootObject rootObj,
            String inputParameter) {

        // Builds a GETPROPERTIES command that depends on the active object's tag. LRR entries are
        // addressed by fast access or by coordinates, parameter entries by position, and menu
        // entries by GIL key and version.
        String privateStream = "";
        String gilKey = "";
        String vrsn = "";
        StringBuffer propertyArg = new StringBuffer(); 
        String lrrName = "";
        String xmlTag = "";
        DocASFReference objReference;
        String fastAccess;
        DocASFParmRef parmObj;
        String entry = "";
        String num = "";
        
        // get particulars from command string
        try {            
            // Coordinates before the last '-', with '-' turned into ',', e.g. '1-2-x' gives 1,2.
            entry = inputParameter.substring(0, inputParameter.lastIndexOf("-")).replace((new String ("-")).charAt(0),
                                                                                         (new String (",")).charAt(0));
        } catch (Exception e) {
            setError("DOC1119E", "DOC1179E", inputParameter, e.toString(), e);
            return;
        }

        // get LRRNAME
        lrrName = rootObj.getASFObjectGILKey();
        xmlTag = rootObj.getASFObjectTagName();

        // Both the active object's GIL key, used as the LRR name, and its tag are required.
        if (lrrName == null || xmlTag == null) {
            setError("DOC1119E", "DOC1153E", inputParameter, "", null);
            return;
        }

        // get coordinates and convert them
        try {
            // GETPROPERTIES LRRNAME('Starmenu',1) LRRENTRY(1,2)
            
            if (xmlTag.equalsIgnoreCase("LRR")) {
				// Example with LRR name X and no fast access: input 1-2-x gives
				// GETPROPERTIES;LRRNAME('X');LRRENTRY(1,2);ENDGETPROPERTIES;.
				propertyArg.append("GETPROPERTIES");
                propertyArg.append(";");
                propertyArg.append("LRRNAME");
                propertyArg.append("(");
                propertyArg.append("'");
                propertyArg.append(lrrName);
                propertyArg.append("'");
                propertyArg.append(")");
                propertyArg.append(";");

                // Coordinates starting with 0- skip the lookup and use fast access 0.
                if (inputParameter.startsWith("0-")) {
                    // fast access for the DCF SP
                    fastAccess = new String("0"); 
                } else {   
                    objReference = (DocASFReference) rootObj.getASFObjectByCoordinates(inputParameter);            
                    fastAccess = objReference.getFastAccess();
                }

                // A fast-access value takes priority over the coordinates.
                if (fastAccess != null && fastAccess.length() > 0) {
                    propertyArg.append("LRRENTRYFA");
                    propertyArg.append("(");
                    propertyArg.append(fastAccess);

                } else {

                    propertyArg.append("LRRENTRY");
                    propertyArg.append("(");
                    propertyArg.append(entry);
                }
                propertyArg.append(")");
                propertyArg.append(";");				
                propertyArg.append("ENDGETPROPERTIES");
                propertyArg.append(";");

            } else if (xmlTag.equalsIgnoreCase("PaLi")) {
                // GETPROPERTIES LRRNAME('Starmenu') PARMENTRY(3)
                // get parameter information from selected object
                parmObj = (DocASFParmRef) rootObj.getASFObjectByCoordinates(inputParameter);                
                // Parameter entries are addressed by their position, e.g. position 3 gives
                // PARMENTRY(3); a null position is an error.
                num = parmObj.getPosition();

                if (num == null) {
                    setError("DOC1119E", "DOC1179E", inputParameter,
                            "The sequence number is null.", null);
                    return;
                }
              
				propertyArg.append("GETPROPERTIES");
                propertyArg.append(";");
                propertyArg.append("LRRNAME");
                propertyArg.append("(");
                propertyArg.append("'");
                propertyArg.append(lrrName);
                propertyArg.append("'");
                propertyArg.append(")");
                propertyArg.append(";");
                propertyArg.append("PARMENTRY");
                propertyArg.append("(");
                propertyArg.append(num);
                propertyArg.append(")");
                propertyArg.append(";");
                propertyArg.append("ENDGETPROPERTIES");
                propertyArg.append(";");
            } else {
                // get GIL key from menu
                gilKey = rootObj.getGILKeyByCoordinates(inputParameter);

                // build command string
				objReference = (DocASFReference) rootObj.getASFObjectByCoordinates(inputParameter);

				// A missing version defaults to 0, e.g. GILKEY('K',0).
				vrsn = objReference.getVersion();						
				
				if (vrsn == null) {
					// no version defined
					vrsn = new String ("0");
				}

				propertyArg.append("GETPROPERTIES");		      
				propertyArg.append(";");
				propertyArg.append("GILKEY");
				propertyArg.append("(");
            	propertyArg.append("'");		      
            	propertyArg.append(gilKey);
                propertyArg.append("'");
                propertyArg.append(",");
                propertyArg.append(vrsn);
                propertyArg.append(")");
                propertyArg.append(";");				
                propertyArg.append("ENDGETPROPERTIES");
                propertyArg.append(";");					
            }
        } catch (Exception e) {
            setError("DOC1119E", "DOC1179E", inputParameter, e.toString(), e);
            return;
        }

        // call ASF Proxy to get parameters
        try {
            trace(new String[] {
                    "Requesting properties by coordinates with the arguments ",propertyArg.toString(),
                    "."});            
            
            privateStream = mASFProxy.getXMLStreamFromProperties(propertyArg.toString(), 
                                                                 this.mCurLanguage);
            retrieveHostMessage();                           
            //--- set flag ---------------------------------------------------------
            mForceReload = false;
        } catch (Exception e) {
            setError("DOC1117E", "DOC1150E", "", e.toString(), e);
            return;
        }

        if (privateStream != null && privateStream.length() > 0) {
            // add new object
            setOneTimeObject("Prop", privateStream);
        } else {
            mForceReload = false;
        }
        
        return;
    }

    /**
     * This Method processes the LRRGETSP command (edit or reset of an SP)
     * @param rootObj 
     * @param inputCommand 
     *  
     */
    public void processLrrgetsp(DocASFRootObject rootObj, String inputCommand) {
        // Supplies SP text for editing. Without reset, text already stored on the SP reference is
        // reused. Otherwise the host is asked with RESETENTRY plus GETLRRENTRYBYNAME, with
        // GETITEXTBYNAME for an SP with an update name, or with GETLRRENTRYBYNAME. The reply is
        // then turned into DCF text stored in mSPContent and on the reference.
        DocXMLObject asfObject;
        String privateStream = "";
        String lrrName = "";
        String resetLRR = "";
        String spName = "";
        String spVersion = "";
        String upName = "";
        String upSeq = "";
        StringBuffer comRegion = new StringBuffer();
        DocASFSPRef spRef;
        DocASFDCFDocument dcfSP;
        boolean reset = false;

        // Cleared first, so every early return leaves getSPContent() null.
        mSPContent = null;        

        // get coordinates and convert them
        try {
            asfObject = rootObj.getASFObjectByCoordinates(inputCommand);
        } catch (Exception e) {
            setError("DOC1119E", "DOC1112E", inputCommand, e.toString(), e);
            return;
        }

        // Any command containing reset, in any case, re-fetches the SP from the host.
        if (inputCommand.toLowerCase().indexOf("reset") > -1) {
            reset = true;
            // set flag: SP has to be gotten from server
            mSPContent = null;
        } else {
            // try to get our SP content
            try {
                // The object at the coordinates must be an SP reference; otherwise the cast throws
                // and DOC1112E is reported.
                spRef = (DocASFSPRef) asfObject;
                mSPContent = spRef.getText();

                if (mSPContent != null) {
                    spRef.setActive();
                    spRef.setFocus();
                    trace(new String[] { "Using existing HTML SP content: \"",
                            mSPContent, "\"" });
                    // Cached text: the reference is activated and focused, and no host call is
                    // made.
                    return;
                }

            } catch (Exception e) {
                setError("DOC1119E", "DOC1112E", inputCommand, e
                        .toString(), e);
                return;
            }
        }
        // get GIL Key of the attained LRR
        try {
            spRef = (DocASFSPRef) asfObject;
            lrrName = rootObj.getASFObjectGILKey();
            spName = spRef.getQuotedName();
            spVersion = spRef.getVersion();
            upName = spRef.getUpdateName();
            upSeq = spRef.getUpdateSeq();

            // build parameter for command
            if (reset) {
                // use reset coordinates
                resetLRR = inputCommand.substring(0, inputCommand
                        .lastIndexOf("-")).replace((new String("-")).charAt(0),
                        (new String(",")).charAt(0));
				// Reset example: input 1-4-reset gives RESETENTRY(1,4); followed by
				// GETLRRENTRYBYNAME with the SP's quoted name and version.
				comRegion.append("RESETENTRY");
                comRegion.append("(");
                comRegion.append(resetLRR);
                comRegion.append(")");
                comRegion.append(";");
				comRegion.append("GETLRRENTRYBYNAME");
                comRegion.append("(");
                comRegion.append(spName);
                comRegion.append(",");
                comRegion.append(spVersion);
                comRegion.append(")");
                comRegion.append(";");

                // clear update info for reset SP
                spRef.clearUpdateName();

            } else if (upName != null && upName.length() != 0) {
                // get SP by its update name
                comRegion.append("GETITEXTBYNAME");
                // A non-empty update name makes the request address the text by update name and
                // sequence instead of SP name and version.
                comRegion.append("(");
                comRegion.append(upName);
                comRegion.append(",");
                comRegion.append(upSeq);			
                comRegion.append(")");
                comRegion.append(";");				
            } else {
              	comRegion.append("GETLRRENTRYBYNAME");
                comRegion.append("(");
                comRegion.append(spName);
                comRegion.append(",");
                comRegion.append(spVersion);
                comRegion.append(")");
                comRegion.append(";");
            }
            
            // get SP
            trace(new String[] { "Getting SP for LRR ", lrrName,
                    " with SP parameters ", comRegion.toString() , "."});
            
            privateStream = mASFProxy.getXMLStreamFromLRRid(lrrName, 
                                                            comRegion.toString(),
                                                            this.mCurLanguage);
            trace(new String[] { "DCF paragraph content: \"",
                     privateStream, "\""});
            
            retrieveHostMessage();
            // set flag
            if (privateStream != null && 
                    privateStream.length() > 0) {
                // An empty reply ends editing with no error and no reload.
                mForceReload = true;
            } else {
				mForceReload = false;
				return;  // terminate editing
            }

        } catch (Exception e) {
            setError("DOC1117E", "DOC1135E", lrrName, e.toString(), e);
            return;
        }

        DocASFRootObject tmpObj2;
        
        // set entry edited flag for SP ref
        if (!reset) {            
            // Only non-reset fetches attach the parsed reply as a child of the SP reference and
            // mark it edited; a reset skips this step.
            tmpObj2 = generateXMLObject(privateStream);
            // add object to current root object of the object tree
            try {
                // set flag entry edited activate SP
                spRef.setEditInvoked();
                spRef.setActive();
                spRef.setFocus();

                // add new object to object tree of SP reference
                spRef.addChildObject(tmpObj2);
                 
            } catch (Exception e) {
                setError("DOC1119E", "DOC1136E", lrrName, e.toString(), e);
                return;
            }
        }            	

        // set current LRR as root of DCF document
        dcfSP = new DocASFDCFDocument(privateStream, spRef.isEditable());
        // Runs for reset too. The reply is converted with the reference's editable flag against
        // the active object, and the text is stored in mSPContent and on the reference so the next
        // edit can reuse it.
        dcfSP.setRootObject(rootObj);        
        
        // get text for SP reference
        this.mSPContent = dcfSP.returnXML();
        spRef.setText(this.mSPContent);						
        if (dcfSP.isUnsafeSP()) {
        	spRef.setUnsafeSP();
        }

    }

    /**
     * Builds a GETLRRENTRY command from the coordinates of the parameter
     * @param inputParameter 
     *  
     */
    private String getLrrId(String inputParameter) {
        // Example: 3-5-x gives GETLRRENTRY(3,5);. Input without '-' yields GETLRRENTRY();.
        int tmp_pos;
        StringBuffer comRegion = new StringBuffer();
        String resetLRR;

        tmp_pos = inputParameter.lastIndexOf("-");

        if (tmp_pos < 0) {
            tmp_pos = 0;
        }

        resetLRR = inputParameter.substring(0, tmp_pos).replace((new String(
                "-")).charAt(0), (new String(",")).charAt(0));

        // GETLRRENTRY(3)
		comRegion.append("GETLRRENTRY");
        comRegion.append("(");
        comRegion.append(resetLRR);
        comRegion.append(");");

        return comRegion.toString();
    }

    /**
     * Process list get LTD
     * @param rootObj 
     * @param inputParameter 
     *  
     */
    public void processListgetLTD(DocASFRootObject rootObj, String inputParameter) {

        // Input is '<name>-...'. The LTD list comes back as a one-time LRes object when the host
        // RC is 0.
        String privateStream = "";
        String spName = "";

        // get particulars from command string
        try {
            // get network name of LTD
            spName = inputParameter.substring(0, inputParameter.indexOf("-"));
        } catch (Exception e) {
            setError("DOC1119E", "DOC1103E", inputParameter, e.toString(), e);
            return;
        }
        
        try {
            // The one-time flag is set before the call and cleared again below when nothing usable
            // came back.
            this.mOneTimeObject = true;
            this.mForceReload = false;

            trace(new String[] {
                    "Getting list for LTD with name ", spName, "."});

            privateStream = mASFProxy.getLTDList(spName, this.mCurLanguage);
            
            trace(new String[] {
                    "LTD content: \"", privateStream, "\""});
            retrieveHostMessage();
            
            // set flag
            mForceReload = true;
        } catch (Exception e) {
            setError("DOC1117E", "DOC1172E", spName, e.toString(), e);
            return;
        }

        if (privateStream != null && privateStream.length() != 0
        		&& mASFProxy.getHostRC() == 0) {
            setOneTimeObject("LRes", privateStream);
        } else {
            this.mOneTimeObject = false;
            mForceReload = false;
        }
        return;
    }

    /**
     * This command retrieves stored search results 
     *  
     */
    public void processRetrieveSearchResult() {
        // Shows the stored search result again as one-time SRes. With none stored,
        // setOneTimeObject sets DOC1110E.
        this.mOneTimeObject = true;
        this.mForceReload = false;
        
        setOneTimeObject("SRes", this.mXMLSearchResult);
        return;
    }
    
    /**
     * This Method process List GetSP command for LTD
     * @param rootObj 
     * @param inputParameter 
     *  
     */
    public void processListgetsp(DocASFRootObject rootObj, String inputParameter) {
        // Input is '<name>,<version>-...', e.g. SP1,3-x gives GETLRRENTRYBYNAME('SP1',3); against
        // the active LRR. The reply is converted to read-only DCF text in mSPContent.
        String privateStream = "";
        String lrrName = "";
        String spName = "";
        String spVersion = "";
        StringBuffer comRegion = new StringBuffer();
        DocASFDCFDocument dcfSP;

        // get particulars from command string
        mSPContent = null;

        try {
            // get network name of SP
            int i = inputParameter.indexOf(",");
            // The first '-' after the comma ends the version.
            int h = inputParameter.indexOf("-", i + 1);
            spName = inputParameter.substring(0, i);
            spVersion = inputParameter.substring(i + 1, h);

            // get GIL key of the attained LRR
            lrrName = rootObj.getASFObjectGILKey();
        } catch (Exception e) {
            setError("DOC1119E", "DOC1103E", inputParameter, e.toString(), e);
            return;
        }

        try {
            // build parameter for getlrrentryname command
			comRegion.append("GETLRRENTRYBYNAME");
            comRegion.append("(");
            comRegion.append("'");
            comRegion.append(spName);
            comRegion.append("'");
            comRegion.append(",");
            comRegion.append(spVersion);
            comRegion.append(")");
            comRegion.append(";");

            trace(new String[] { "Getting SP for LRR ", lrrName,
                    " with SP parameters ", comRegion.toString(), "."});

            privateStream = mASFProxy.getXMLStreamFromLRRid(lrrName,
                    comRegion.toString(), mCurLanguage);

            trace(new String[] { "DCF paragraph content: \"",
                    privateStream, "\""});

            retrieveHostMessage();
            
        } catch (Exception e) {
            setError("DOC1117E", "DOC1135E", spName, e.toString(), e);
            return;
        }

        // get text for SP reference
        if (privateStream != null && privateStream.length() > 0) {

        // set current LRR as root of DCF document
	        try {
		        dcfSP = new DocASFDCFDocument(privateStream, false);
		        dcfSP.setRootObject(rootObj); 
		        this.mSPContent = dcfSP.returnXML();
		        trace(new String[] { "HTML paragraph content: \"",
		        		this.mSPContent, "\""});
	        } catch (Exception e) {
	        	setError("DOC1119E", "DOC1174E", spName, e.toString(), e);
	        	return;
	        }
        }
    }

    /**
     * This Method retrieves a standalone SP
     * @param rootObj 
     * @param inputParameter 
     *  
     */
    public void processGetStandaloneSP(DocASFRootObject rootObj, String inputParameter) {
        // Input must contain ',', and the text before it is the GIL key. The parsing sits outside
        // the try, so a missing comma throws to the caller.
        String privateStream = "";
	    String gilKey = "";

        // get GIL key of the SP
	    int i = inputParameter.indexOf(",");
	    gilKey = inputParameter.substring(0, i);

        mSPContent = null;
        
        try {
            trace(new String[] {
                    "Getting standalone SP ", gilKey, "."});

            privateStream = mASFProxy.getXMLStreamFromGILKey(gilKey, mCurLanguage);

            trace(new String[] { "DCF paragraph content: \"",
                    privateStream, "\""});

            retrieveHostMessage();
            
        } catch (Exception e) {
            setError("DOC1117E", "DOC1135E", gilKey, e.toString(), e);
            return;
        }

        // get text for SP reference
        if (privateStream != null && privateStream.length() > 0) {

	        // set current LRR as root of DCF document
		    try {
		        DocASFDCFDocument dcfSP;
			        
		        // Converted as not editable.
		        dcfSP = new DocASFDCFDocument(privateStream, false);
		        dcfSP.setRootObject(rootObj); 
		        this.mSPContent = dcfSP.returnXML();
		        
		        trace(new String[] { "HTML paragraph content: \"" , this.mSPContent, "\""});
	        } catch (Exception e) {
	        	setError("DOC1119E", "DOC1174E", gilKey, e.toString(), e);
	        	return;
	        }
	        
        }
    }

    /**
     * This Method resets the active LRR or parameters to their initial state
     * @param rootObj 
     * @param inputParameter 
     *  
     */
    public void processLrrreset(DocASFRootObject rootObj, String inputParameter) {

        // Restarts the active LRR or parameter object. It takes the LTD name from the object's
        // reference and removes LRR, PaLi and Term objects from the top of the stack. Then it
        // destroys the LRR on the host, fetches a fresh LRR for the LTD name and pushes it.
        String privateStream = "";
        String lrrName = "";
        String repositoryName = "";
        DocASFReference reference;

        // check for LRR or parms node
        lrrName = checkObject(rootObj, new String[] {
                "LRR", "PaLi" });
        
		String tagName = rootObj.getASFObjectTagName();
		                
        // checkObject reports a null or empty tag or key as an error. A tag other than LRR or PaLi
        // only gives null, which is handled just below.
        if (this.mError) {
            return;
        }

        if (lrrName == null || tagName == null) {
            setError("DOC1119E", "DOC1153E", inputParameter, "", null);
            return;
        }

        // get LTDR of current LRR (or parms)
        try {
            reference = rootObj.getASFObjectReference();

            if (reference == null) {
                setError("DOC1119E", "DOC1152E", inputParameter,
                        "The ASF object reference of the active LRR is null!",
                        null);
                return;
            }

            repositoryName = reference.getLTDName();

            if (repositoryName == null || repositoryName.length() == 0) {
                setError("DOC1119E", "DOC1152E", inputParameter, "The LTD name of the active LRR is null!", null);
                return;
            }
        } catch (Exception e) {
            setError("DOC1119E", "DOC1152E", inputParameter, e.toString(), e);
            return;
        }

        // delete subtree of current LRR (or parms)
        deleteActiveLRRObjects(false);

        // Delete LRR or parameters from host and get initial menu
        try {
			// destroy LRR from host  
		    trace(new String[] { "Destroying LRR ", lrrName, "."});

            // The local objects were already removed, so a failed destroy or fetch leaves the
            // stack without them.
            mASFProxy.destroyLRR(lrrName, "W", mCurLanguage);
            retrieveHostMessage();
            // set flag
            mForceReload = true;

            // get new LRR
            trace(new String[] {
                    "Getting LRR from LTD key ", repositoryName, "."});
            privateStream = mASFProxy.getXMLStreamFromLTDKey(repositoryName,
                    this.mCurLanguage);
            retrieveHostMessage();
            // set flag
            mForceReload = true;            
        } catch (Exception e) {
            setError("DOC1117E", "DOC1138E", repositoryName, e.toString(), e);
            return;
        }

        // add new object
        DocASFRootObject tmpObj2 = generateXMLObject(privateStream);

        if (!this.mError) {

            this.mObjList.add(tmpObj2);

            // Here the rescan check runs after the push, unlike at signon.
            tmpObj2.checkRescanRequired();
        }

        return;
    }

    /**
     * This Method resumes a saved LRR
     * @param rootObj 
     * @param inputParameter 
     *  
     */
    public void processLrrresume(DocASFRootObject rootObj, String inputParameter) {
        // Pushes the resumed LRR's history entries in order and then the LRR itself, as implicit
        // signon does.
        String privateStream = "";
        DocASFRootObject tmpXMLObj;
        DocASFHistList.HistoryEntry histEntry[];

        // send resume command to backend

        try {
            trace(new String[] { "Resuming LRR with name ", this.mLRRSaveName,
                    "."});
                
            privateStream = this.mASFProxy.getXMLStreamFromLRRKey(this.mLRRSaveName,
                    this.mCurLanguage);
            
            retrieveHostMessage();
            // set flag
            mForceReload = true;
        } catch (Exception e) {
            setError("DOC1117E", "DOC1139E", this.mLRRSaveName, e.toString(), e);
            return;
        }
        
        if (privateStream != null && privateStream.length() > 0) {
            tmpXMLObj = generateXMLObject(privateStream);

            if (!mError) {
				// get history list and add all entries to the stack
                try {
                	histEntry = tmpXMLObj.getASFHistList();

                    if (histEntry == null) {
                        setError("DOC1119E", "DOC1177E", "",
                                "The history list object is null!", null);
                        return;
                    }

                    for (int k = 0; k < histEntry.length; k++) {
                        this.mObjList.add(histEntry[k]);
                    }
                } catch (Exception e) {
                    setError("DOC1119E", "DOC1177E", "", e.toString(), e);
                    return;
                }

                if (!mError) {
                    // add new object
                    this.mObjList.add(tmpXMLObj);
                }
            }
        } else {
            // An empty reply pushes nothing and sets no error.
            mForceReload = false;
            return;
        }    
    }
   
    /**
     * Event handler for implicit save of an LRR or parameters.
     * @param currentObj 
     * @param isLRR 
     * @param forceImplicitSave 
     *  
     */
    public void implicitSave(DocASFRootObject currentObj, boolean isLRR, boolean forceImplicitSave) {
        // Sends the pending changes of an LRR (updateLRR) or parameter object (updateParameters).
        // With no changes and no force it returns without a host call. A non-empty reply replaces
        // the top object, and created or inserted entries are then prepared by addSPTextObject or
        // setNewObjectEntryTouched.
        String lrrName = "";
        String privateStream = "";
        String commandString = "";
                
        // get GIL key of parms or LRR
        lrrName = currentObj.getASFObjectGILKey();

        // Null and empty keys get separate detail texts but the same codes.
        if (lrrName == null) {
            setError("DOC1119E", "DOC1113E", "", "The GIL key is null!", null);
            return;
        } else if (lrrName.length() == 0) {
            setError("DOC1119E", "DOC1113E", "", "The GIL key is empty!", null);
            return;
        }

		// build command string
		commandString = getChangeList(currentObj, lrrName, isLRR); 

        // getChangeList has already reported its own error.
        if (this.mError) {
            return;
        }

        // send implicit save command to backend
        try {
            // getChangeList returns null only when nothing changed, which cannot happen for an LRR
            // because its history list always counts. In that case nothing is sent unless the save
            // is forced, and the host message is cleared.
            if (commandString == null && !forceImplicitSave) {
                trace(new String[] { "No changes for LRR ", lrrName,
                        ". Implicit save not necessary."});
                resetHostMessage();
                return;
            } else {            
                // A forced save with no changes sends an empty command.
                if (commandString == null) {
                    commandString = new String("");
                }   
                
                // Forced saves come from history jumps, which need an XML reply.
                if (forceImplicitSave) {
                    //--- enable XML output for the following request
                    trace(new String[] { "Enable XML reply for update request" });
                    mASFProxy.suppressXML(false);		    	
                } 
                
                if (isLRR) {
                    // Save LRR with possibly modified SPs
                    trace(new String[] { "Implicit save of LRR ", lrrName, "." });                               
                    privateStream = mASFProxy.updateLRR(lrrName, commandString,
                            this.mCurLanguage);
                } else {
                    // Save parameters with possibly modified parameters
                    trace(new String[] { "Implicit save of parameters for LRR ",
                            lrrName, "." });                                
                    privateStream = mASFProxy.updateParameters(
					lrrName, commandString,	this.mCurLanguage);
                }

                retrieveHostMessage();
                // set flag
                mForceReload = false;

                //--- enable XML output again
                trace(new String[] { "Enable XML reply for update request" });
    		    // getChangeList may have disabled XML for this request, so it is switched back on
    		    // afterwards.
    		    mASFProxy.suppressXML(false);
            }

            // check if private stream has been returned
            if (privateStream != null && privateStream.length() > 0) {

                // remove last entry on object stack
                Object savedTop = mObjList.remove(mObjList.size() - 1);

                // The top object was removed just before parsing. On a parse error it is pushed
                // back, so the stack is unchanged.
                DocASFRootObject tmpObj2 = generateXMLObject(privateStream);                

                if (mError) {
                    // keep the saved object on the object stack
                    mObjList.add(savedTop);
                } else {
                    // add object to current root object of the object tree
                    mObjList.add(tmpObj2);                                                    
                    mForceReload = true;        
                    
                    // The change list is searched for the commands; CREATEENTRY wins over
                    // INSERTENTRY when both are present.
                    if (commandString.indexOf("CREATEENTRY") > - 1) {                        
                        // prepare the created SP for editing
                        addSPTextObject(commandString, tmpObj2);                      
                    } else if (commandString.indexOf("INSERTENTRY") > -1) {
						setNewObjectEntryTouched(commandString, tmpObj2);
						tmpObj2.checkRescanRequired();						
                    }
                }
            }
        } catch (Exception e) {
            if (isLRR) {
                setError("DOC1117E", "DOC1137E", lrrName, e.toString(), e);
            } else {
                setError("DOC1117E", "DOC1155E", lrrName, e.toString(), e);
            }
            return;
        }
        // A leave-LCF code from the host may still remove objects from the stack after the save.
        if (checkLeaveLCF() == true) {
            return;
        }
    }

    /**
     * Return the coordinates of the entry created or inserted by a command
     * @param dataBuffer is the command list
     * @param xmlObj is the LRR or parameter object
     * @param inputParameter is the command to look for
     * @return coordinates of the new entry separated by '-', empty if the
     *         command is not contained
     *  
     */
	private String getCoordBufferFromCmdList(String dataBuffer, DocASFRootObject xmlObj, String inputParameter) {
		// Finds the first '(' after the command name, normally the AFTER or BEFORE coordinates.
		// Without a BEFORE after the command, the new entry follows its target, so the last
		// coordinate is incremented. Example: CREATEENTRY;AFTER(2,3);... gives 2,4 and then 2-4,
		// while BEFORE(2,3) gives 2-3. The result is empty when the command is absent.
		int cmdPos = dataBuffer.indexOf(inputParameter);
		int tmpPos;
		String newEntryCoordinates ="";
		int afterCoordinate;

		if (cmdPos > -1) {   			
			tmpPos = dataBuffer.indexOf("(", cmdPos);
			newEntryCoordinates = dataBuffer.substring(tmpPos + 1, 
					dataBuffer.indexOf(")", tmpPos + 1));    			

			// determine terminating coordinate
			afterCoordinate = dataBuffer.indexOf("BEFORE", cmdPos);

			if (afterCoordinate <= -1) {
				// one coordinate more defines the new entry
				int lastRefPos = newEntryCoordinates.lastIndexOf(",");
				StringBuffer tmpStr = new StringBuffer(newEntryCoordinates.substring(0, lastRefPos + 1));
				// A non-numeric last coordinate throws to the caller.
				int entryNumber = Integer.parseInt(newEntryCoordinates.substring(lastRefPos + 1, newEntryCoordinates.length()));
				entryNumber ++;
				tmpStr.append(entryNumber);
				newEntryCoordinates = tmpStr.toString();   				
			}   			

	    	// Convert Coordinates
			newEntryCoordinates = newEntryCoordinates.replace((new String(","))
	    			.charAt(0), (new String("-")).charAt(0));


		}
		
		return newEntryCoordinates;
	}
	
    // prepares the SP reference created by a CREATEENTRY command for editing
    private void addSPTextObject(String dataBuffer, DocASFRootObject xmlObj) {		
		// Prepares a newly created SP for editing. It locates the SP by coordinates, flags it
		// edited, active, focused, selected (=2), touched and changed, attaches a template SPar
		// object, and fills mSPContent from the reference's initial text.
		String newEntryCoordinates = ""; 
        DocASFSPRef refObj;

		// get coordinates of new entry
		newEntryCoordinates = getCoordBufferFromCmdList(dataBuffer, xmlObj, "CREATEENTRY");

		if (newEntryCoordinates.length() > 0) {
			try {
				// A non-SP object at those coordinates throws ClassCastException to implicitSave;
				// invalid coordinates are only traced.
				refObj = (DocASFSPRef) xmlObj.getASFObjectByCoordinates(newEntryCoordinates.toString());
			} catch (DocASFInvalidCoordinatesException e) {
				refObj = null;
				DocTracer.getInstance().traceThrowable(this, e);
			}

			if (refObj != null) {
				trace(new String[] { "addSPTextObject(): set attributes for SP Reference at coordinate: ", newEntryCoordinates.toString() });
				// created new object (SP ref) - set affected attributes
				refObj.setEditInvoked();    		

		    	// set entry edited flag and active flag for new object
				refObj.setActive();
				refObj.setFocus();
				refObj.setDocSelect("=2");
				refObj.setEntryTouched();
				refObj.setChanged();
				
				// The template is parsed through generateXMLObject, so the session language is
				// refreshed from the proxy as for any other parse.
				DocASFRootObject docData = generateXMLObject("<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?><SPar><Ref name=\"\" vers=\"0\" type=\"P\" stat=\"3\" accd=\"0\" own=\"\" lmu=\"\" lmd=\"197001\" lmt=\"000000\" help=\"\" actn=\"0\"><Titl>Template</Titl><EnTe></EnTe></Ref></SPar>");
				refObj.addChildObject(docData);
				
		    	// prepare SP Reference to be edited with DCF template
				this.mSPContent = 	refObj.setInitialText();		    	
			}
		}
    }
	
	// marks the LTD reference inserted by an INSERTENTRY command as touched
	private void setNewObjectEntryTouched(String dataBuffer, DocASFRootObject xmlObj) {
		// Marks the entry inserted by INSERTENTRY as touched and changed; the object at the
		// coordinates is cast to DocASFLtdRef.
		String newEntryCoordinates = "";
		DocASFObject orgObject;

		// get coordinates of new entry
		newEntryCoordinates = getCoordBufferFromCmdList(dataBuffer, xmlObj, "INSERTENTRY");

		if (newEntryCoordinates.length() > 0) {
			try {
				orgObject = xmlObj.getASFObjectByCoordinates(newEntryCoordinates.toString());
			} catch (DocASFInvalidCoordinatesException e) {
				orgObject = null;
				DocTracer.getInstance().traceThrowable(this, e);
			}

			if (orgObject != null) {
				trace(new String[] { "setNewObjectEntryTouched(): set attributes for LTD Reference at coordinate: ", newEntryCoordinates.toString() });
				// inserted new object (LTD ref) - set affected attributes
				((DocASFLtdRef) orgObject).setEntryTouched();                	
				((DocASFLtdRef) orgObject).setChanged();
			}
		}
	}

    /**
     * Explicit save of an LRR, parameters or termination node.
     */
    public void explicitSave(DocASFRootObject inRootObject, String tag,
            String inDatabase) {
        // Saves the LRR, parameter or termination object under mLRRSaveName in database inDatabase
        // ('S' from the save commands, 'C' for collate print). Only the termination branch returns
        // a stream, which is appended to the stack after the leave-LCF check.
        String privateStream = null;
        String lrrName = "";
        String cmdString;
        String replaceFlag = "N";

		// check for LRR node, parms node or termination node.
        lrrName = checkObject(inRootObject, new String[] {
                tag });

        if (mError) {
            return;
        } else {
            if (lrrName == null) {
                setError("DOC1119E", "DOC1158E", "", "", null);
                return;
            }

            // replaceFlag is used only in the trace text; the host gets mLRRSaveReplace.
            if (this.mLRRSaveReplace) {
                replaceFlag = "Y";
            }

            // build command string
            if (tag.equalsIgnoreCase("LRR")) {	            
                // LRR saves include the history list in the change list.
                cmdString = getChangeList(inRootObject, lrrName, true);
            } else {                
                cmdString = getChangeList(inRootObject, lrrName, false);	            
            }

            if (this.mError) {
                return;
            }

            // send explicit save command to backend
            try {
    			if (tag.equalsIgnoreCase("LRR")) {
                    // Save LRR with possibly modified parameters
                    trace(new String[] {
                            "Explicit save of LRR (replace = ", replaceFlag, ") ", lrrName,
                            " as \"", this.mLRRSaveName, "\" for owner \"", this.mLRRSaveOwner,
                            "\" with subject \"", this.mLRRSaveSubject, "\" in database \"",
                            inDatabase, "\"."});               

                    mASFProxy.saveLRR(lrrName, cmdString,
                            					this.mLRRSaveName, this.mLRRSaveOwner,
                            					this.mLRRSaveSubject, this.mLRRSaveReplace,
                            					inDatabase, this.mCurLanguage);
                    //--- enable XML output for the following request
                    trace(new String[] { "Enable XML reply for update request" });
                    mASFProxy.suppressXML(false);    
    			} else if (tag.equalsIgnoreCase("PaLi")) {
                    // Save parameters with possibly modified texts                
                    trace(new String[] {
                            "Explicit save of LRR (replace = ", replaceFlag, ") ", lrrName,
                            " in parameters as \"", this.mLRRSaveName, "\" for owner \"",
                            this.mLRRSaveOwner, "\" with subject \"", this.mLRRSaveSubject,
                            "\" in database \"", inDatabase, "\"."});                                
                    
                    mASFProxy.saveParameters(lrrName, cmdString,
                            this.mLRRSaveName, this.mLRRSaveOwner,
                            this.mLRRSaveSubject, this.mLRRSaveReplace,
                            inDatabase, this.mCurLanguage);            		            		
                    
                    //--- enable XML output for the following request
                    trace(new String[] { "Enable XML reply for update request" });
                    mASFProxy.suppressXML(false);    	
               } else { /* Term */
                   //--- enable XML output for the following request
                   trace(new String[] { "Enable XML reply for update request" });
                   // For termination, XML is enabled before the call, because this branch's reply
                   // is appended to the stack.
                   mASFProxy.suppressXML(false);

                   trace(new String[] {
                           "Explicit save of LRR (replace = ", replaceFlag, ") ", lrrName,
                           " in termination as \"",
                           this.mLRRSaveName, "\" for owner \"",
                           this.mLRRSaveOwner, "\" with subject \"", this.mLRRSaveSubject,
                           "\" in database \"", inDatabase, "\" with printer \"",
                           mPrinterName, "\", printer type \"", mPrinterType, "\" and ",
                           Integer.toString(mCopies), " copies."});

                   privateStream = mASFProxy.saveTermination(lrrName, cmdString,
                           mLRRSaveName, mLRRSaveOwner,
                           mLRRSaveSubject, mLRRSaveReplace, inDatabase,
                           mPrinterType, mPrinterName, mCopies, mCurLanguage);
               }

                retrieveHostMessage();                    
                // set flag
               mForceReload = false;
            } catch (Exception e) {
                setError("DOC1117E", "DOC1160E", lrrName, e.toString(), e);
                return;
            }
        }
        // check for LCF save
        if (checkLeaveLCF()) {
            return;
        }

        // Only the termination branch assigns privateStream. appendObject decides from the new
        // object's tag which top objects it replaces.
        if (privateStream != null && privateStream.length() > -1) {
            // add user results from backend to object list
            appendObject(privateStream);
        } 
        return;
    }

    /**
     * Finishes the SP selection of an LRR or its parameters.
     */
    public void processFinish(DocASFRootObject currentXMLObj, String activeTag) {
        // Finishes SP selection for an LRR or its parameters. The change list is sent with
        // finishLRR or finishParameters, and a host report that the LRR became invalid is
        // remembered. Any leave-LCF code is then applied and the returned object appended.
        String privateStream = "";
        String lrrName = "";
        String commandString;

		// check for LRR node OR parms node .
        lrrName = checkObject(currentXMLObj, new String[] { activeTag });

        if (this.mError) {
            return;
        }

        if (lrrName == null) {
            setError("DOC1119E", "DOC1166E", "", "", null);
            return;
        }

        // build command string
        if (activeTag.equalsIgnoreCase("LRR")) {
            commandString = getChangeList(currentXMLObj, lrrName, true);
        } else {
            commandString = getChangeList(currentXMLObj, lrrName, false);
        }

        if (this.mError) {
            return;
        }

        // send finish command to backend
        try {
            // enable XML output for the following request
            trace(new String[] { "Enable XML reply for update request" });
            // XML is enabled before the request, because the reply is appended to the stack.
            mASFProxy.suppressXML(false);

            if (activeTag.equalsIgnoreCase("LRR")) {
                // Finish LRR with possibly modified parameters
                trace(new String[] { 
                        "Finish SP selection for LRR ", lrrName, "."});               
                				
                privateStream = mASFProxy.finishLRR(lrrName, commandString,
                                                    this.mCurLanguage);
            } else {
                // Finish parameters with possibly modified texts                       			
                trace(new String[] { 
                            "Finish parameters for LRR ", lrrName, "."});                 
              
                privateStream = mASFProxy.finishParameters(lrrName, 
                                                          commandString,
                                                          this.mCurLanguage);

            }

            // check if LRR has become invalid
            if (mASFProxy.isLRRUpdate() == 1) {
                // isLRRUpdate() == 1 marks the LRR invalid; the next history jump to an LRR entry
                // reloads it.
                trace(new String[] { "LRR has become invalid. Setting flag to reload it later." });
                // indicate to reload the LRR in the next action
                mReloadLRRFromHost = true;
            }            
            
            retrieveHostMessage();
            // set flag
            mForceReload = true;
        } catch (Exception e) {
            if (activeTag.equalsIgnoreCase("LRR")) {
                setError("DOC1117E", "DOC1163E", lrrName, e.toString(), e);
            } else {
                setError("DOC1117E", "DOC1164E", lrrName, e.toString(), e);
            }
            return;
        }

        // check for LCF save
        if (checkLeaveLCF()) {
            return;
        }

        // add received objects to list
        appendObject(privateStream);

        return;
    }

    /**
     * Method is invoked when Immediate Print is selected on termination node
     * @param currentXMLObj selected object
     * @param tagName tag of selected object
     *  
     */
    public void processImmediatePrint(DocASFRootObject currentXMLObj,
            String tagName) {
        // Prints the termination object immediately. The change list is built as non-LRR, so no
        // history list is sent, and a returned stream is appended.
        String privateStream = "";
        String lrrName = "";

		// check for the expected node
        lrrName = checkObject(currentXMLObj, new String[] { tagName });

        if (mError) {
            return;
        }

        if (lrrName == null) {
            setError("DOC1119E", "DOC1166E", "", "", null);
            return;
        }

        // build command string
        String commandString = getChangeList(currentXMLObj, lrrName, false);

        if (mError) {
            return;
        }

        // send immediate print command to backend
        try {
			// enable XML output for the following request
            trace(new String[] { "Enable XML reply for update request" });
            mASFProxy.suppressXML(false);

            trace(new String[] { 
                    "Immediate print for LRR ", lrrName, " with local printer \""
                    , mPrinterName, "\", printer type \"", mPrinterType, "\" and ",
                    Integer.toString(mCopies), " copies."});
                    
            privateStream = mASFProxy.immediatePrint(lrrName,
                             commandString,
                             mPrinterType, mPrinterName, mCopies,
                             mCurLanguage);
           
            retrieveHostMessage();
            // set flag
            mForceReload = true;

			if (privateStream != null && privateStream.length() > 0) {
            	appendObject(privateStream);
			} 
        } catch (Exception e) { 
            // Only the main code is set; the detail code and argument stay null.
            setError("DOC1117E", null, null, e.toString(), e);
        }    

        // check for LCF save
        if (checkLeaveLCF()) {
            return;
        }
        return;
    }

    /**
     * Requests a quick preview for an LRR, parameters or termination node.
     */
    public void processQuickPreview(DocASFRootObject rootObj, String tag) {
        // Requests a quick preview. With a continuation request the reply goes to the stack and
        // the reload type becomes MAIN. Otherwise a non-empty reply with host RC 0 or 4 is shown
        // as one-time QPrv, and any other reply clears the one-time and reload flags.
        String privateStream = "";
        String lrrName = "";
        String commandString = "";

		// check for LRR node, parms node or termination node.
        lrrName = checkObject(rootObj, new String[] { tag });

        if (mError) {
            return;
        }

        if (lrrName == null) {
            setError("DOC1119E", "DOC1166E", "", "", null);
            return;
        }

        // build command string
        if (tag.equalsIgnoreCase("LRR")) {
            commandString = getChangeList(rootObj, lrrName, true);
        } else {
            commandString = getChangeList(rootObj, lrrName, false);
        }

        if (mError) {
            return;
        }

        // send quick preview command to backend
        try {
            
            if (tag.equalsIgnoreCase("LRR")) {
                // quick preview for LRR with the possibly updated attributes
                trace(new String[] { "Requesting quick preview for LRR ", lrrName, "." });
                privateStream = mASFProxy.getLRRQuickPreviewStream(lrrName, commandString,
                                                                   this.mCurLanguage);
            } else if (tag.equalsIgnoreCase("PaLi")) {
                // quick preview in parameters
                trace(new String[] { "Requesting quick preview in parameters for LRR ", lrrName, "." });
                privateStream = mASFProxy.getParameterQuickPreviewStream(lrrName, commandString,
                                                                         this.mCurLanguage);
            } else {
                // Quick preview in termination node
                trace(new String[] { "Requesting quick preview in termination for LRR ", lrrName, "." });
                privateStream = mASFProxy.getTerminationQuickPreviewStream(lrrName, commandString,
                                                                           this.mCurLanguage);                                              
            }
            
            trace(new String[] { privateStream });
            
            retrieveHostMessage();
            
            //--- enable XML output for the following request
            trace(new String[] { "Enable XML reply for update request" });
    		mASFProxy.suppressXML(false);            		
    		
            // Check if Continuation is requested or not
            int ccmd = mASFProxy.isRequestCont();
            ((DocASFProxyData)mASFProxy).setRequestCont(ccmd);
                        
            // A non-zero continuation hands the reply to appendObject and sets reload type MAIN,
            // which getReloadType reads once.
            if (ccmd != 0) {
                // Continuation is set --> 
            	mReloadType = RELOAD_TYPE_MAIN;                
            	appendObject(privateStream);  // delegate to main 
            } else {            
            	// set flag
            	mForceReload = true;

				// RC 4 is accepted like 0 for the preview reply.
				if (privateStream != null && privateStream.length() != 0 && 
						(mASFProxy.getHostRC() == 0 || mASFProxy.getHostRC() == 4)) {
					if (privateStream.toLowerCase().
							indexOf("") > -1) {
						setOneTimeObject("QPrv", privateStream);
					} else {
						appendObject(privateStream);
					}
				} else {
					this.mOneTimeObject = false;
					this.mForceReload = false;
				}            	
            }
        } catch (Exception e) {

            setError("DOC1117E", "DOC1144E", lrrName, e.toString(), e);
            return;
        }

        // check for LCF save
        if (checkLeaveLCF()) {
            return;
        }

        return;
    }

    /**
     * check the accessibility of the configured print preview directory
     *  
     */
    public boolean checkPreviewDirectory () {
    	// A missing path and a plain file both count as missing. The host message becomes
    	// 'DOC1180E ' plus the NLS text, the preview name and reload flag are cleared, and false
    	// is returned without setting an error.
    	File previewDir;
    	
		previewDir = new File(this.mPreviewDirectory);

		// check if preview directory exists
		if (!previewDir.exists() || !previewDir.isDirectory()) {				
			DocNLSBaseObject nls;

			trace(new String[] { "The preview directory \"", this.mPreviewDirectory, "\" does not exist." });				
			
			nls = DocNLSObject.getInstance(this.mCurLanguage);                    	
            this.mRecentHostMessage = concat(new String[] {"DOC1180E "
											, nls.getMessage("DOC1180E")} );               
			this.mPreviewFileName = null;
            this.mForceReload = false;
			return (false);
		}
		
		return (true);
    }

	/**
	 * This method returns the preview file stub (without any
	 * extension)
	 * 
	 *  
	 */
	private String getPreviewFileStub () {
		// The stub is the truncated session id with spaces turned into '_', then '_' and the
		// current time in milliseconds, e.g. 'AB CD' gives AB_CD_<millis>.
		StringBuffer previewFile;

        // unique preview file name
		previewFile = new StringBuffer();				
		previewFile.append(this.mSessionID.replace((new String(" ")).charAt(0), (new String ("_")).charAt(0)));

		previewFile.append("_");

		Long t = new Long(System.currentTimeMillis());
		previewFile.append(t.toString());    				

		return previewFile.toString();
	}

	/**
	 * This method returns the absolute path of the preview file
	 * 
	 * @param previewStub
	 * @return absolute path of the preview file name
	 *  
	 */
	private String getPreviewProxyFilename (String previewStub) {
		// Example: directory /tmp, stub S_1 and type pdf give /tmp/S_1.pdf, using the platform's
		// separator.
		StringBuffer previewFile;

		previewFile = new StringBuffer(this.mPreviewDirectory);
		previewFile.append(File.separator);
		previewFile.append(previewStub);    				

		previewFile.append(".");
		previewFile.append(this.mPrintPreviewType);

		return previewFile.toString ();
	}
	
    /**
     * Requests a print preview for an LRR, parameters or termination node.
     */
    public void processPreview(DocASFRootObject rootObj, String tag) {
        // Requests a print preview written to a file in the preview directory. The file path is
        // built before the change list; on success mPreviewFileName becomes the stub plus
        // extension, while a continuation request sets reload type MAIN instead. A DOC1180E
        // exception is reported as a host message only.
        String privateStream = "";
        String lrrName = "";
        String commandString = "";
        String req_name = "";
        String proxy_file = "";

		// check for LRR node, parms node or termination node.
        lrrName = checkObject(rootObj, new String[] { tag });

        if (mError) {
            return;
        }

        if (lrrName == null) {
            setError("DOC1119E", "DOC1168E", "", "", null);
            return;
        }

		// A missing directory returns before any change list is built, so pending structure
		// changes stay pending.
		if (!checkPreviewDirectory() ) {
			return;
		}

		req_name = getPreviewFileStub ();

		proxy_file = getPreviewProxyFilename(req_name);

        
		trace(new String[] {
		        "Preview file name for proxy is \"", proxy_file, "\"."});
           
        // build command string
        if (tag.equalsIgnoreCase("LRR")) {
            commandString = getChangeList(rootObj, lrrName, true);
        } else {
            commandString = getChangeList(rootObj, lrrName, false);
        }

        if (mError) {
            return;
        }

        // send print preview command to backend
        try {
            
            if (tag.equalsIgnoreCase("LRR")) {
                // Print preview for LRR with the possibly updated
                // attributes
                trace(new String[] {
                        "Requesting print preview for LRR ", lrrName, "."});
                
                // The LRR branch keeps no reply; only PaLi and Term replies can be appended below.
                mASFProxy.getLRRPreviewStream(lrrName, commandString, 
                                              proxy_file, this.mCurLanguage);                                        
            } else if (tag.equalsIgnoreCase("PaLi")) {
                // Print preview in parameters
                trace(new String[] {
                    "Requesting print preview in parameters for LRR ", lrrName, "."});
                
                privateStream = mASFProxy. getParameterPreviewStream(
                                                    lrrName, 
                                                    commandString, 
                                                    proxy_file, 
                                                    this.mCurLanguage);                                                         
            } else {
                // Print preview in termination node
                trace(new String[] {
                    "Requesting print preview in termination for LRR ", lrrName, "."});
                
                privateStream = mASFProxy.getTerminationPreviewStream(
                                                    lrrName, 
                                                    commandString,                                                      
                                                    proxy_file, 
                                                    this.mCurLanguage);    
            }

            retrieveHostMessage();
            // set flag
            mForceReload = true;
                        
            //--- enable XML output for the following request
            trace(new String[] { "Enable XML reply for update request" });
    		mASFProxy.suppressXML(false);            		                        
        } catch (Exception e) {
        	// DOC1180E in the exception text becomes the host message without an error; any other
        	// exception sets DOC1145E.
        	String tmpMessage = e.toString();
        	
        	// detect  DOC1180E message
        	int msgIndex = tmpMessage.indexOf("DOC1180E");
        	if (msgIndex > -1) {
				this.mRecentHostMessage =  tmpMessage.substring(msgIndex);
            	
        	} else {
        		setError("DOC1117E", "DOC1145E", lrrName, e.toString(), e);  
        	}
            
            this.mPreviewFileName = null;            
            this.mForceReload = false;
            return;
        }    

        if (!mError) {        	
            // A continuation leaves mPreviewFileName unset. Otherwise RC 0 or 4 publishes
            // stub.extension, and any other RC clears the name and returns.
            int ccmd = mASFProxy.isRequestCont();
            ((DocASFProxyData)mASFProxy).setRequestCont(ccmd);            
            // Check if Continuation is requested
            if (ccmd != 0) {
                // Continuation is set --> delegate to main 
                mReloadType = RELOAD_TYPE_MAIN;                                
            } else {
				if (mASFProxy.getHostRC() == 0 || mASFProxy.getHostRC() == 4) {
            		this.mPreviewFileName =  concat(new String[] { 
								req_name.toString(), ".", mPrintPreviewType });
            	} else {
            		this.mPreviewFileName = null;            
					this.mForceReload = false;
					return;
            	}						                
            }            	

            // check for LCF save
            if (checkLeaveLCF()) {
                return;
            }

            // check if private stream returned
            if (privateStream != null && privateStream.length() > 0) {
                // add user results from backend to object list
                appendObject(privateStream);                    	        
            }            		
        }

        return;
    }

    /**
     * This method requests the search parameters for the SP search and
     * provides them as one time object
     *  
     */
    public void processGetSPSearchParameters() {

        // The search dialog is shown as one-time FDlg only for a non-empty reply with host RC 0;
        // the same XML is kept for getSPSearchParameters().
        String privateStream = "";

        try {
            // return Search Parameters
            trace(new String[] {
                    "Requesting search parameters for SP search." });
            privateStream = mASFProxy.getSPSearchParameters(
                    this.mCurLanguage);
            retrieveHostMessage();
            
            if (privateStream != null && privateStream.length() > 0 && 
            		mASFProxy.getHostRC() == 0) {
                
            	setOneTimeObject("FDlg", privateStream);
                this.mSPSearchParameters = privateStream;	            
            } else {        // No search parameters available        		
                mForceReload = false;
                this.mSPSearchParameters = null;            
                return;
            } 			

        } catch (Exception e) {
            setError("DOC1117E", "DOC1171E", "", e.toString(), e);
            return;
        }
        return;
    }

    /**
     * This method sends the search request to ASF system to perform the
     * search and returns the search list as one time object
     *  
     */
    public void processGetSPList() {

        // Results are shown as one-time SRes and stored for RETRIEVESEARCHRESULT; a reply with no
        // hits clears the stored result.
        String privateStream = "";
        
        try {
            trace(new String[] { 
                    "Sending SP search request to ASF system." });

            privateStream = mASFProxy.getSPList(this.mSPSearchArguments,
                                                this.mCurLanguage);            
            retrieveHostMessage();
            
            if (privateStream != null && privateStream.length() > 0 && 
            		mASFProxy.getHostRC() == 0) {
				
				// add new object
				setOneTimeObject("SRes", privateStream);
				this.mXMLSearchResult = privateStream;					            
            } else {        // No hits
                this.mForceReload = false;
				this.mXMLSearchResult= null;
				return;
            }
        } catch (Exception e) {
            setError("DOC1117E", "DOC1172E", "", e.toString(), e);
            return;
        }
        return;
    }

    /**
     * This method processes the Exit1 call and adds the returned object to
     * the object list.
     *  
     */
    public void processExit1() {
        // Calls exit 1. A non-empty reply is parsed and pushed; an empty one sets mATDprocessing
        // and clears the reload flag.
        String privateStream = "";        
        DocASFRootObject tmpXMLObj;
        
        try {
            trace(new String[] {"Processing call exit1."});
                              
            privateStream = this.mASFProxy.getXMLStreamFromProcessEx1(this.mCurLanguage);
            
            retrieveHostMessage();
            // set flag
            mForceReload = true;
        } catch (Exception e) {
            setError("DOC1117E", "DOC1181E", null, e.toString(), e);
            return;
        }
        
        if (privateStream != null && privateStream.length() > 0) {
        	
            tmpXMLObj = generateXMLObject(privateStream);
           	if (!mError) {                                                         
           		this.mObjList.add(tmpXMLObj);
           	}         
        } else {
        	mForceReload = false;
        	mATDprocessing = true;
        }
        return;
    }
	
    /**
     * This method processes the Exit2 call and adds the returned object to
     * the object list.
     *  
     */
    public void processExit2() {
        // Same handling as processExit1, with exit 2 on the host.
        String privateStream = "";        
        DocASFRootObject tmpXMLObj;
        
        try {
        	trace(new String[] {"Processing call exit2."});
            privateStream = this.mASFProxy.getXMLStreamFromProcessEx2(
                                                                  this.mCurLanguage);
            
            retrieveHostMessage();
            // set flag
            mForceReload = true;            
        } catch (Exception e) {
            setError("DOC1117E", "DOC1182E", null, e.toString(), e);
            return;
        }
        
        if (privateStream != null && privateStream.length() > 0) {
        	
            tmpXMLObj = generateXMLObject(privateStream);
           	if (!mError) {                                                         
           		this.mObjList.add(tmpXMLObj);
           	}         
        } else {
        	mForceReload = false;
        	mATDprocessing = true;
        }
        return;
    }

    /**
     * This method retrieves the object for a GIL key given on the command
     * line (GETXML) and shows it as info, SP or new object.
     *  
     */
    public void processCommandline(DocASFRootObject rootObj, String inCmgilkey) {
        // Fetches the object for a GIL key from the command line and decides by its tag. Info
        // becomes a one-time object, SPar becomes SP text in mSPContent, and anything else is
        // pushed.
        String privateStream = "";
        String gilKey = "";
        String tag = "";
        DocASFRootObject tmpXMLObj;

        gilKey = inCmgilkey;
   
        try {
            trace(new String[] {
                    "Getting object with GIL key ", gilKey, "."});
            privateStream = mASFProxy.getXMLStreamFromGILKey(gilKey,
                    this.mCurLanguage);
            retrieveHostMessage();
            // set flag
            mForceReload = true;
        } catch (Exception e) {
            setError("DOC1117E", "DOC1134E", gilKey, e.toString(), e);
            return;
        }
        
        // add new object result
        if (privateStream != null && privateStream.length() >= 1) {
        	
            tmpXMLObj = generateXMLObject(privateStream);
           	
            if (!mError) {
                try {
                    tag = tmpXMLObj.getASFObjectTagName();
                    
                    if (tag.equalsIgnoreCase("Info")) {
					    mReloadType = DocASFSession.RELOAD_TYPE_INFO;
	                    setOneTimeObject("Info", privateStream);
                    } else if (tag.equalsIgnoreCase("SPar")) {
					    mReloadType = DocASFSession.RELOAD_TYPE_SP;
					    
						StringBuffer resultBuf = 
							new StringBuffer(privateStream.length());
						// The text of the first Titl element, if any, is written in front of the
						// DCF text.
						DocXMLObject titlObj = tmpXMLObj.getXMLTreeRoot().getFirstObject(DocASFSession.XML_SP_TITLE_TAG);
												
						// get title if it exists
						if (titlObj != null) {							
							String title = titlObj.getElement();														
							resultBuf.append(title);							
						}						
						
						// set current LRR as root of DCF document
						DocASFDCFDocument dcfSP = new DocASFDCFDocument(privateStream, false);
						dcfSP.setRootObject(rootObj);
						
						String dcf = dcfSP.returnXML();
						resultBuf.append(dcf);											

					    this.mSPContent = resultBuf.toString();						
					} else {
                        // LRR objects get the rescan check before being pushed.
                        if (tag.equalsIgnoreCase("LRR")) { 
                        	tmpXMLObj.checkRescanRequired();   
                        }
    					
                        this.mObjList.add(tmpXMLObj);
					}

                } catch (Exception e) {
                    setError("DOC1118E", "DOC1101E", null, e.toString(), e);
                    return;
                }
            }
        } else {
        	// No reply: if the proxy reports ATD processing the flag is set, otherwise only the
        	// reload flag is cleared.
        	if (mASFProxy.getATDProcessing() == 1) {
        		// ATD has been processed	
				mATDprocessing = true;
			} else {
				mForceReload = false;
			}
        } 

        return;
    }
    
	/**
	 * This function returns the actual session state as HTML string,
	 * transformed from the XML stream.
	 * 
	 * @return String that represents the current session state
	 *  
	 */
	public String getHTMLStream() {

	    // HTML for the whole session state; null when getXMLStream returns null or the stream
	    // names no style sheet.
	    String privateStream;

	    privateStream = getXMLStream();

	    return (convertXMLtoHTML(privateStream, null));
	}

    /**
     * Transforms the XML stream with the style sheet referenced in the stream
     * or with the given style sheet.
     */
    private String convertXMLtoHTML(String inStream, String forceXSLPath) {
        // Uses forceXSLPath when given. Otherwise it takes the href after the first text/xsl,
        // keeps only the file name after the last '/', and puts the configured XSL path in front.
        // Example: href "./xsl/docmenu.xsl" becomes <xslpath>docmenu.xsl.
        String XSLName = null;
        DocXSLProcessor xslProc;
        String outStream = null;
        DocObjCache.getInstance();        
		
        if (inStream != null) {
            if (forceXSLPath == null) {
				int startIndex, endIndex;
				
				// attain the XSL File name
				startIndex = inStream.indexOf("text/xsl");                        

				if (startIndex > -1) {
					startIndex = inStream.indexOf("href", startIndex);

					if (startIndex > -1) {
						startIndex = inStream.indexOf("\"", startIndex);

						if (startIndex > -1) {
							startIndex++;                                    
							// The href value must be double-quoted; the closing quote ends the
							// name.
							endIndex = inStream.indexOf("\"", startIndex);
							XSLName = inStream.substring(startIndex, endIndex);

							// fetch name of xsl and append it to the
							// configured base path
							int fnamePos = XSLName.lastIndexOf("/");
							XSLName = XSLName.substring(fnamePos + 1);

							// build full path
							String xsl_path =DocConfigObject.getInstance().getXSLPath(); 

							if (xsl_path != null) {
								StringBuffer fullfileName = new StringBuffer(xsl_path);
								fullfileName.append(XSLName);
								XSLName = fullfileName.toString();  
							}
						}
					}
				}
			} else {                        
				XSLName = forceXSLPath;
            }

			// With no style sheet name there is only an error trace, and null is returned.
			if (XSLName == null) {
				traceError(new String[] { "Style sheet name not found in XML stream." });
			} else {
				// call XSL Processor to make the transformation
				xslProc = new DocXSLProcessor();
				xslProc.setXSLByFullPath(XSLName);									
			
				outStream = xslProc.runTransform(inStream);    								
			}
		}

        return (outStream);
    }

    /**
     * Builds the XML stream that represents the current session state.
     */
    public String getXMLStream() {
        // Serialises the session: XML declaration, style-sheet instruction for the active tag, an
        // OLi element with session attributes, and a SubNvg list for LRR, PaLi and Term entries.
        // Then come one element per history entry and a final element holding the active or
        // one-time object's content. On success the one-time object is cleared.
        Object asfObject = null;
        DocASFRootObject tmpObj = null;
        String objType = null;
        String tmpStream = null;
        StringBuffer xslFile = new StringBuffer();
        StringBuffer cmdStream = new StringBuffer();

        String tmpTitle;
        int activeObjNumber = -1;
        String activeTag;
        String activeFlag;
        boolean histSelAllowed = true;

        // An empty stack without a one-time object gives null and sets no error.
        if (mObjList.size() < 1) {
            if (!mOneTimeObject) {
                return (null);
            }
        }

        if (mOneTimeObject) {
            try {
                objType = this.mOneTimeObjName;
                tmpStream = mOneTimeObjContent;
                // Drops everything up to the first '>', normally the XML declaration of the
                // one-time content.
                tmpStream = tmpStream
                        .substring(tmpStream.indexOf(">") + 1);
                activeTag = objType;

                if (objType == null || tmpStream == null) {
                    throw new Exception(
                            "Name or content of one time object is null!");
                }

                if (objType.length() == 0 || tmpStream.length() == 0) {
                    throw new Exception(
                            "Name or content of one time object is empty!");
                }
            } catch (Exception e) {
                setError("DOC1119E", "DOC1149E", null, e.toString(), e);
                // reset one time object
                mOneTimeObject = false;
                this.mOneTimeObjName = "";
                mOneTimeObjContent = "";
                return (null);
            }
        } else {
            tmpObj = getActiveObject();

            if (mError) {
                return (null);
            }

            activeTag = tmpObj.getASFObjectTagName();
            tmpStream = tmpObj.getXML(0, false);

            objType = activeTag;

            if (objType == null || tmpStream == null) {
                setError("DOC1119E", "DOC1109E", Integer.toString(mObjList
                        .size()), null, null);
                return (null);
            }
        }

        try {
            cmdStream.append("<?xml version=\"1.0\" encoding=\"WINDOWS-1252\"?>\n");
			// Style sheet name from the lower-cased tag, e.g. Menu gives ./xsl/docmenu.xsl;
			// convertXMLtoHTML later keeps only the file name.
			xslFile.append("./xsl/"); 
			xslFile.append("doc"); // "doc"
			xslFile.append(objType.toLowerCase()); // "doc<xml-elementname>"
			xslFile.append(".xsl"); // ".xsl"

            cmdStream.append(DocBasics.completeString("<?xml-stylesheet type=\"text/xsl\" href=\"{0}\"?>",
                            new String[] {xslFile.toString()}));
			cmdStream.append("\n");
		} catch (Exception e) {
			setError("DOC1119E", "DOC1149E", null, e.toString(), e);
			return(null);
		}

		// determine the signon mode
		String sigMode = "---"; // initial
		if (this.mSignonMode == DocASFSession.DOC_ASF_SIGNONEXPLICIT) {
			sigMode = "explicit";
		} else if (this.mSignonMode == DocASFSession.DOC_ASF_SIGNONIMPLICIT) {
			sigMode = "implicit";
		}	

		// determine the active object number
		if (!mOneTimeObject) {
			// Same rule as in createServerReplyObject: the last LRR or Menu root object is active.
			// A null entry or a missing tag aborts with null.
			for (int i = 0; i < mObjList.size(); i++) {
				asfObject = (Object) mObjList.get(i);

				if (asfObject != null) {
					if (asfObject.getClass().getName().indexOf("DocASFRootObject") > -1) {
						objType = ((DocASFRootObject) asfObject).getASFObjectTagName();

						if (objType == null) {
							setError("DOC1119E",
									"DOC1109E",
									Integer.toString(i + 1),
									null,
									null);
							return (null);
						} else {
							if (objType.equalsIgnoreCase("LRR") || objType.equalsIgnoreCase("Menu")) {
								activeObjNumber = i;
							}
						}
					}
				} else {
					setError("DOC1119E", "DOC1107E", null, concat(new String[]{"Object ", 
									Integer.toString(i), " is null!" }), null);
					return (null);
				}
			}
		}

		// prepare OLi element intended for session
		if (activeObjNumber == -1) {
			// actcnt is the stack size when no LRR or Menu is active, else the 1-based active
			// index, e.g. [entry, Menu, LRR, PaLi] gives actcnt 3. ccmd is the proxy's current
			// continuation value.
			cmdStream.append(DocBasics.completeString("<OLi sid=\"{0}\" lang=\"{1}\" sigm=\"{2}\" actcnt=\"{3}\" ccmd=\"{4}\">\n", 
								new String[] {this.mSessionIDFull,
									this.mCurLanguage,
									sigMode,
									Integer.toString(mObjList.size()),
									Integer.toString(this.mASFProxy.isRequestCont())} ));
		} else {                
			cmdStream.append(DocBasics.completeString("<OLi sid=\"{0}\" lang=\"{1}\" sigm=\"{2}\" actcnt=\"{3}\" ccmd=\"{4}\">\n", 
										 new String[] {this.mSessionIDFull,
										 this.mCurLanguage,
										 sigMode,
										 Integer.toString((activeObjNumber + 1)),
										 Integer.toString(this.mASFProxy.isRequestCont())} ));
		}

		// prepare SubNavi structure
		cmdStream.append("<SubNvg>\n");
		
		// LRR, PaLi and Term objects get SubNvg items ps, pp and end with id index plus 2, e.g. an
		// LRR at index 1 gets id 3.
		for (int i = 0; i < mObjList.size(); i++) {    		
			asfObject = (Object) mObjList.get(i);
			if (asfObject != null) { 		    	
				try {
					if (asfObject.getClass().getName().indexOf("DocASFRootObject") > -1) {
						objType = ((DocASFRootObject) asfObject).getASFObjectTagName();

						if (objType.equalsIgnoreCase("LRR")) {
							// prepare SubNavi element LRR
							cmdStream.append(DocBasics.completeString("<Item name=\"{0}\" id=\"{1}\"/>\n",
															new String[] {"ps",
															Integer.toString(i + 2)} ));
						} else if (objType.equalsIgnoreCase("PaLi")) {
							// prepare SubNavi element PaLi
							cmdStream.append(DocBasics.completeString("<Item name=\"{0}\" id=\"{1}\"/>\n",
																new String[] {"pp",
																Integer.toString(i + 2)} ));
						} else if (objType.equalsIgnoreCase("Term")) {
							// prepare SubNavi element Term
							cmdStream.append(DocBasics.completeString("<Item name=\"{0}\" id=\"{1}\"/>\n",
															new String[] {"end",
															Integer.toString(i + 2)} ));
						}
					}
				} catch (Exception e) {										
					setError("DOC1119E", "DOC1109E", Integer.toString(i + 1), null, null);
					return(null);
				}
			}
		}
		cmdStream.append("</SubNvg>\n");
		
		//--- History List ---------------------------------------------------
		// history entries are read only if history list selection is not allowed
		if (tmpObj != null) {
			// Holds the negation of isHistoryListSelectionAllowed: when true, history-list entries
			// below get ro=Y. For a one-time object tmpObj is null and the default true applies.
			histSelAllowed = !tmpObj.isHistoryListSelectionAllowed(); 
		}
		
		// add all entries of history list
		for (int i = 0; i < mObjList.size() - 1; i++) {
			// Every entry but the stack top is written here with id nv-<index+1>. The element
			// written after the loop uses id nv-<size>, so with a one-time object the stack top
			// itself is not listed.
			asfObject = (Object) mObjList.get(i);
			if (asfObject == null) {
				setError("DOC1119E", "DOC1107E", null, concat(new String[] {"Object ",
								Integer.toString(i + 1), " is null!"}), null);
				return (null);
			}

			String roFlag;
			try {
				// regular Ref class
				if (asfObject.getClass().getName().indexOf("DocASFRootObject") > -1) {	    			    				    			
					DocASFRootObject histObj = (DocASFRootObject) asfObject;
					objType = histObj.getASFObjectTagName();
					tmpTitle = histObj.getASFObjectTitle();
					roFlag = "N";
				} else {
					DocASFHistList.HistoryEntry histEntry;
					// History list entry
					histEntry = (DocASFHistList.HistoryEntry) asfObject;    			    				    		
					objType = "Menu";
					tmpTitle = histEntry.getTitle();											
					// Parsed root objects are never read-only; only history-list entries can be.
					roFlag = (histSelAllowed) ? "Y" : "N";
				}
			} catch (Exception e) {										
				setError("DOC1119E", "DOC1109E", Integer.toString(i + 1), null, null);
				return(null);
			}

			trace(new String[] {
				"History object ", Integer.toString(i), ": ", tmpTitle, " (", objType, ")"});

			if (objType == null) {
				setError("DOC1119E", "DOC1109E", Integer.toString(i + 1), null, null);
				return(null);
			} else {
				boolean isActiveObject = false;

				if (i == activeObjNumber) { 
					isActiveObject = true;
				}

                try {                                                   
                	cmdStream.append(DocBasics.completeString("<{0} id=\"nv-{1}\" acti=\"{2}\" ro=\"{3}\">\n{4}\n", 
                                     new String[] {objType, 
													Integer.toString(i + 1),
													((isActiveObject) ? "Y" : "N"),
													roFlag } ));
					cmdStream.append(DocBasics.completeString("<Titl>{0}</Titl>\n", new String[] {tmpTitle} ));
		    		cmdStream.append(DocBasics.completeString("</{0}>\n", new String[] {objType} ));

				} catch (Exception e) {										
					setError("DOC1119E", "DOC1149E", null, e.toString(), e);
					return(null);
				}
			}                   
		}

        // add last entry to cmdStream
		if (activeObjNumber != mObjList.size() - 1 && activeObjNumber != -1) {
			// Same active rule as in createServerReplyObject: the top is active unless an earlier
			// LRR or Menu is.
			activeFlag = "N";
		} else {
			activeFlag = "Y";
		}
        try { 
            // OM Info is changing all the time - cache should not be used
            if (mOMContent == null) {  
            	mOMContent = new String(""); // prevent NULL
            }
                    
            // Stored OM info is inserted only when the active object's own XML lacks <OMIn> and no
            // one-time object is shown.
            if (tmpStream.indexOf("<OMIn>") <= -1 && !mOneTimeObject) {
            	// append stored OM Info if the object has none of its own
            	cmdStream.append(DocBasics.completeString("<{0} id=\"nv-{1}\" acti=\"{2}\" ro=\"{3}\">\n{4}\n",
                                        new String[] {activeTag, 
														Integer.toString(mObjList.size()),
														activeFlag,
														"N",
														this.mOMContent } ));
            } else {
				cmdStream.append(DocBasics.completeString("<{0} id=\"nv-{1}\" acti=\"{2}\" ro=\"{3}\">\n{4}\n",
                                        new String[] {activeTag, 
														Integer.toString(mObjList.size()),
														activeFlag,
														"N",
														"" } ));
            }

            // append object stream  	    
            tmpStream = tmpStream.substring(tmpStream.indexOf(">") + 1); 		
            // Text up to the first '>' and from the last '<' on is dropped, so the object's own
            // start and end tags give way to the wrapper element, e.g. <Menu><X/></Menu> yields
            // <X/>.
            cmdStream.append(tmpStream.substring(0, tmpStream.lastIndexOf("<")));     
            cmdStream.append(DocBasics.completeString("</{0}>\n", new String[] {activeTag} ));
    
            // add terminating tag
            cmdStream.append("</OLi>\n");

        } catch (Exception e) {										
        	setError("DOC1117E", "DOC1149E", null, e.toString(), e);
        	return(null);
        }
        
        // this value must always be reset
        this.mOneTimeObject = false;
        // clear data
        this.mOneTimeObjName = "";
        this.mOneTimeObjContent = "";

        return (cmdStream.toString());
    }

    /**
     * Signs off from the host and destroys the active LRR on the host.
     */
    public void terminate() {
        // Signs off from the host. When an LRR, PaLi or Term object is on top and no timeout error
        // (DOC1124E) is recorded, its GIL key is sent so the host destroys the LRR. No signoff is
        // sent after a fatal or timeout error.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        
        DocASFRootObject activeObject = null;
        String objectTag = null;
        String gilKey = null;        

        // terminate session
        trace(new String[] { "is terminating ..." });

        // get active object

        if (!mObjList.isEmpty()) {
            try {
                // A history entry on top makes the cast throw; that is logged, and no LRR is
                // destroyed.
                activeObject = (DocASFRootObject) mObjList.lastElement();
                objectTag = activeObject.getASFObjectTagName();               
            } catch (Exception e) {
                log("DOC1107E", null, true);
                traceError(new String[] { "DETAILS: ", e.toString() });
            }
        } else {
            trace(new String[] { "The active object is null!" });
        }

        // prevent host backend from deleting LRR on host		
        // when a timeout error had been set.
        if (activeObject != null && !mErrorNumber.equalsIgnoreCase("DOC1124E")) {
            // Get GIL key of active object for Signoff and deletion of LRR on
            // host        

			if (objectTag.equalsIgnoreCase("LRR") || 
					objectTag.equalsIgnoreCase("PaLi") || 
					objectTag.equalsIgnoreCase("Term")) {

    			// For a Term without a key, the object below it supplies tag and key, as in
    			// processHistoryCommand.
    			try {
    			    gilKey = activeObject.getASFObjectGILKey();

    				if (gilKey == null && objectTag.equalsIgnoreCase("Term")) {
    					// Current Lrr is on object stack at the second last position
						activeObject = (DocASFRootObject) mObjList.get(mObjList.size() - 2);
						objectTag = activeObject.getASFObjectTagName();
						gilKey  = activeObject.getASFObjectGILKey();
    				}

                    if (gilKey == null) {
						// without GIL key automatic destroy is not possible
						log("DOC1113E", null, true);
                        trace(new String[] {
								"The GIL key of the active LRR or parameter object is null. Can't destroy LRR on host."});
					}
                } catch (Exception e) {
                    log("DOC1109E", new String[] { Integer.toString(mObjList
	                        .size() - 2) }, true);                    
                    traceError(new String[] {
	                    "Error while retrieving the GIL key of the active LRR from the object preceding the termination screen."});
                    e.printStackTrace(ps);
					traceError(new String[] { "STACK TRACE: ", baos.toString()} );
                    gilKey = null;
				}
			} 
        }

        // send signoff to backend server if no fatal error
        if (!mFatalError && !mErrorNumber.equalsIgnoreCase("DOC1124E")) { 

           // Explicit sessions log off in any case here, with the destroy flag only when a key was
           // found.
           if (this.mSignonMode == DocASFSession.DOC_ASF_SIGNONEXPLICIT) {
            try {
                log("DOC1074I", new String[] { 
                        mUser, mHostNickName }, true);

                if (gilKey == null) {
                    // LRRID and DESTROY flag are empty
                    mASFProxy.logoffExplicit(mUser, mPassword, mHostNickName,
                            this.mSessionID, false, "", "", this.mCurLanguage);
                } else {
                    // if LRRID of active LRR is not empty, destroy LRR on host
                    mASFProxy.logoffExplicit(mUser, mPassword, mHostNickName,
                            this.mSessionID, true, "W", gilKey, this.mCurLanguage);
                }
                
                retrieveHostMessage();
            } catch (Exception e) {
                log("DOC1132E", new String[] { mUser }, true);
                traceError(new String[] {
                        "HOST MESSAGE: ", mRecentHostMessage, " DETAILS: ",
                        e.toString() });
                e.printStackTrace(ps);
                DocTracer.getInstance().traceThrowable(this, e);
                traceError(new String[] { "STACK TRACE: ", baos.toString()} );
            }
           } else {
            //--- Signoff implicit ----------------------------------
            try {
                log("DOC1075I", new String[] { 
                        mUser, mHostNickName }, true);

                // Implicit sessions call the host only when there is an LRR to destroy.
                if (gilKey != null) {
                    // if LRRID of active LRR is not empty, destroy LRR on host
                    mASFProxy.logoffImplicit (mUser, mHostNickName,
                            "", this.mSessionID, true, "W", gilKey, this.mCurLanguage);
                } else {
                    trace(new String[] {"No active LRR object, implicit signoff not necessary."});
                }                    			    
                retrieveHostMessage();
            } catch (Exception e) {
                log("DOC1133E", new String[] { mUser }, true);
                traceError(new String[] {
                        "HOST MESSAGE: ", mRecentHostMessage, " DETAILS: ",
                        e.toString() });
                e.printStackTrace(ps);
                traceError(new String[] { "STACK TRACE: ", baos.toString()} );
            }
           }    	    
        } else {
        // signoff not possible
			if (this.mFatalError) {
				traceError(new String[] {
				"Signoff of user '", this.mUser, "' not possible due to severe connection error !!"});
			} else {
				traceError(new String[] {
				"Signoff of user '", this.mUser, "' not possible due to host error !!" });						
			}							
		}

        // terminated
        trace(new String[] { "terminated." });
    }

    /**
     * Returns whether an error is set.
     */
    public boolean checkError() {
        return (mError);
    }

    /**
     * Sets the error information of the session.
     */
    private void setError(String errorNr, String errorDNr, String errorDArg,
            String errorD, Exception e) {
        // Records the error state and derives the flags getError reports. The exception checks run
        // in order, and later ones override earlier ones. A class name containing timeout gives
        // DOC1124E, and DocASFInvalidSIBException gives a fatal DOC1122E. Message text with S0C4,
        // S0C1, ABEND or LTERM stopped gives DOC1122E with the message as host message, and host
        // nickname gives DOC1120E.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        // set error
        mError = true;

        // The reload flag and preview name are cleared so no stale page or file is offered with
        // the error.
        mForceReload = false;
        mErrorNumber = errorNr;
        mErrorDetailNumber = errorDNr;
        mErrorDetailArg = errorDArg;
        mErrorDetails = errorD;
        this.mPreviewFileName = null;

        // retrieve the host message of the last invocation of a ASF Proxy
        // method.
        retrieveHostMessage();

        // The host message of the failing call is checked for a leading fsn.
        if (mRecentHostMessage != null && mRecentHostMessage.length() != 0
                && mRecentHostMessage.toLowerCase().startsWith("fsn")) {
            // additional help possible
            mAdditionalHelp = true;
        } else {
            // no additional help
            mAdditionalHelp = false;
        }

        // Saving stays possible for an LRR, PaLi or Term object on top with host RC below 16, e.g.
        // RC 8 allows it and RC 16 does not.
        if (isLRRactive() && mRecentHostRC < 16) {
            // Save possible --> no significant error
            this.mSavePossible = true;
        } else {
            this.mSavePossible = false;
        }

        if (e != null) {
            e.printStackTrace(ps);
            mErrorTrace = baos.toString();

            String errorMessage = e.toString();            

            // For example, an exception class named ...TimeoutException sets DOC1124E, which also
            // makes terminate skip the host signoff.
            if (e.getClass().getName().toLowerCase().indexOf("timeout") > -1) {
                this.mErrorNumber = "DOC1124E";
                this.mErrorDetails = e.getClass().getName();
                this.mErrorDetailNumber = "";
                this.mErrorDetailArg = "";
                mAdditionalHelp = false;
                mSavePossible = false;
            } 
            
            if (e.getClass().getName().indexOf("DocASFInvalidSIBException") > -1) {
                // Fatal SIB Exception
                mFatalError = true;
                
                this.mErrorNumber = "DOC1122E";
                this.mErrorDetails = e.getMessage();
                
                if (this.mErrorDetails == null) {                    
                    this.mErrorDetails = e.getClass().getName();
                } 
                this.mErrorDetailNumber = "";
                this.mErrorDetailArg = "";
                mAdditionalHelp = false;
                mSavePossible = false;
            }

            // Checked after the class tests, so a timeout whose message contains ABEND ends as
            // DOC1122E.
            if (errorMessage.indexOf("S0C4") > -1
                    || errorMessage.indexOf("S0C1") > -1
                    || errorMessage.indexOf("ABEND") > -1
                    || errorMessage.indexOf("LTERM stopped") > -1) {
                // Host program crashed
                this.mErrorNumber = "DOC1122E";
                this.mErrorDetailNumber = "";
                this.mErrorDetailArg = "";
                mAdditionalHelp = false;
                mSavePossible = false;
                mRecentHostMessage = errorMessage.trim();
            }

            //--- Wrong host nickname ------------------------------
            if (errorMessage.indexOf("host nickname") > -1) {
                this.mErrorNumber = "DOC1120E";
                this.mErrorDetailNumber = "";
                this.mErrorDetailArg = "";
                mAdditionalHelp = false;
                mSavePossible = false;
            }
            
        }
    }

    /**
     * provides the error detail number
     *  
     */
    public final String getErrorNumber() {
        // Returns the detail code (mErrorDetailNumber), not mErrorNumber.
        return mErrorDetailNumber;
    }

    /**
     * Returns the error information, null if no error is set.
     */
    public String[] getError() {
        // Returns null when no error is set; otherwise the fifteen values in the index order noted
        // below.
        String signonMode = "";
        String save_value = "";
        String addHelp;
        String[] errorMessage;

        if (mError) {
			// determine the signon mode
			signonMode = "---"; // initial                     
			if (this.mSignonMode == DocASFSession.DOC_ASF_SIGNONEXPLICIT) {
				signonMode = "explicit";
			} else if (this.mSignonMode == 
											DocASFSession.DOC_ASF_SIGNONIMPLICIT) {
				signonMode = "implicit";
			}
			
			if (mAdditionalHelp) {
				addHelp = "Y";
			} else {
				addHelp = "N";
			}

			if (mSavePossible) {
				save_value = "Y";
			} else {
				save_value = "N";
			}

			errorMessage = new String[] {
					this.mErrorNumber, // 0
					this.mErrorDetailNumber, // 1
					this.mErrorDetailArg, // 2
					this.mErrorDetails, // 3
					this.mErrorTrace, // 4
					this.mSessionIDFull, // 5
					this.mCurLanguage, // 6
					mUser, // 7
					this.mHostNickName, // 8
					signonMode, // 9
					getActiveName(), // 10
					Integer.toString(getObjectCount()), // 11
					this.mRecentHostMessage, // 12
					addHelp, // 13
					save_value // 14
			};

			// With a one-time object pending, both it and the error are cleared once the array is
			// built, so such an error is reported only once.
			if (this.mOneTimeObject) {
				// reset one time object
				this.mOneTimeObject = false;
				this.mOneTimeObjName = "";
				this.mOneTimeObjContent = "";
				this.resetError();
			}

			return errorMessage;

        } else {
            return (null);
        }
    }

    /**
     * Resets the error state.
     */
    public void resetError() {
        // reset error
        mFatalError = false;
        // Clears the error flags and texts; the host message, mSavePossible and mAdditionalHelp
        // keep their values until the next setError.
        mError = false;
        mForceReload = false;

        this.mErrorNumber = new String("");
        this.mErrorDetailNumber = new String("");
        this.mErrorDetailArg = new String("");
        this.mErrorDetails = new String("");
        this.mErrorTrace = new String("");
        trace(new String[] { "Error status reset." });
    }

    /**
     * provides the number of objects on the stack for the jsp
     *  
     */
    public int getObjectCount() {

        // A pending one-time object counts as one extra object.
        if (mObjList == null) {
            return 0;
        } else {

            if (mOneTimeObject) {
                return (mObjList.size() + 1);
            } else {
                return (mObjList.size());
            }
        }
    }

    /**
     * provides the name of the active object for the jsp
     *  
     */
    public String getActiveName() {
        // Returns 'Title (Tag)' for a root object on top. It returns '---' for an empty stack, a
        // history entry on top, or any failure.
        DocASFRootObject tmpObj = null;
        String retStr;
        StringBuffer sbuf = new StringBuffer(); 

        try {
            tmpObj = (DocASFRootObject) this.mObjList.lastElement();
        } catch (Exception e) {
            return "---";
        }

        if (tmpObj != null) {
            try {
                sbuf.append(tmpObj.getASFObjectTitle());
                sbuf.append(" (");
                sbuf.append(tmpObj.getASFObjectTagName());
                sbuf.append(")");        			
            } catch (Exception e) {
                return (new String("---"));
            }
            retStr = sbuf.toString();

        } else {
            retStr = new String("---");
        }

        return retStr;
    }

    /**
     * used to decide wether save or finish are offered to the user
     *  
     */
    public boolean isLRRactive() {
        // True only when a root object with tag LRR, PaLi or Term is on top.
        DocASFRootObject tmpObj;
        String tag = new String();

        try {
            tmpObj = (DocASFRootObject) this.mObjList.lastElement();
        } catch (Exception e) {
            return false;
        }

        if (tmpObj != null) {
            tag = tmpObj.getASFObjectTagName();

            if (tag != null) {
                if (tag.equalsIgnoreCase("LRR")
                        || tag.equalsIgnoreCase("PaLi")
                        || tag.equalsIgnoreCase("Term")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * provides the SP text
     *  
     */
    public final String getSPContent() {
        // Null until an SP fetch or a command-line SPar succeeds, and again after a failed fetch.
        return (this.mSPContent);
    }
       	  
    /**
     * @return Current user ID (mUser)
     *  
    */ 
    public final String getUserID() {
    	return this.mUser;
    }
    
    public final String getLanguage() {
    	return this.mCurLanguage;
    }
    
    public final String getHostNickName() {
    	return this.mHostNickName;
    }
    
    /** 
     * This method returns the host message of the last 
     * performed ASF proxy invocation  
     * @return String containing the host message
     *  
     */    
     public final String getHostMessage () {
         return mRecentHostMessage;
     }   
     
    /**
      * This method returns the host rc of the last 
      * performed ASF proxy invocation  
      * @return int containing the host rc
      *  
      */    
      public final int getHostRC () {
          return mRecentHostRC;
      }
      
    /**
     * returns the name of the print preview file
     * @param reset indicates if the PreviewFileName should be reset
     * @return String containing the PreviewFileName
     *  
     */
    public final String getPreviewFileName(boolean reset) {
		// Reading with reset true hands the name out only once.
		String previewFileName = this.mPreviewFileName;
		
		if (reset) {
			// reset name of print preview filename
			this.mPreviewFileName = null;
		}
		
        return (previewFileName);
    }

	public final int getSignonMode() {
		return this.mSignonMode;
	}

	public final String getSPSearchParameters() {
		return this.mSPSearchParameters;
	}

	/**
	 * Read without clearing; the handlers and setError set and clear it.
	 */
	public final boolean forceReload() {
		return this.mForceReload;
	}

	public final String getReloadType() {
		// Read-once: the next call returns RELOAD_TYPE_DEFAULT unless a handler sets another value
		// in between.
		String retValues = mReloadType;
		this.mReloadType = DocASFSession.RELOAD_TYPE_DEFAULT;      
		return (retValues);
	}
	
	public final boolean processingATD () {
	    
	    return (mATDprocessing);
	}
	
	public final void resetATDprocessing () {
		
		this.mATDprocessing = false;
	}

	/**
	 * Returns whether current session has administration rights or not
	 * @return true if the session has administration rights
	 *  
	 */
	public final boolean hasAdminRights() {
	    // Asks the proxy for its admin component; false when no proxy exists.
	    if (this.mASFProxy == null) {
	        traceError(new String[] {
	        		"hasAdminRights(): mASFProxy = null" });
	        
	        return false;
	    }
	    trace(new String[] {
	    		"hasAdminComp() = ", 
				new Boolean(this.mASFProxy.hasAdminComp()).toString() });
	    
	    return this.mASFProxy.hasAdminComp();
	}

	public final boolean activeOneTimeObject() {
		return this.mOneTimeObject;		
	}

	/**
	 * Retrieves the host message and rc of the last proxy invocation
	 *  
	 */    
    private void retrieveHostMessage () {
        // Copies message and RC of the last proxy call and trims the message. Without a proxy the
        // message is cleared while the RC is kept.
        if (this.mASFProxy != null) {
            mRecentHostMessage = this.mASFProxy.getHostMessage();
            mRecentHostRC = this.mASFProxy.getHostRC(); 
          
            if (mRecentHostMessage != null) {
                // remove leading and trailing white spaces from host message
				mRecentHostMessage = mRecentHostMessage.trim();
            }            
        } else {
        	mRecentHostMessage = null;
        }
    }

	/**
	 * This Methods set the host message to null; 
	 *  
	 */    
	private void resetHostMessage () {
		mRecentHostMessage = null;		
	}
	
    /**
     * Returns the last object of the object list if it is a root object,
     * otherwise a placeholder root object with an LRR tree root.
     * 
     * @return XMLObject which represents the active object, null if the object
     *         list is empty
     *  
     */
    private DocASFRootObject getActiveObject() {
        // Returns the top object when it is a root object; for a history entry on top, a
        // placeholder root with an LRR tree root is returned. An empty stack makes lastElement
        // throw, which becomes DOC1107E and a null result.
        DocASFRootObject activeXMLObj = null;

        try {
            if (mObjList.lastElement().getClass().getName().indexOf(
                    "DocASFRootObject") > -1) {
                // get the active object
				activeXMLObj = (DocASFRootObject) this.mObjList
						.lastElement();
            } else {
				activeXMLObj = new DocASFRootObject ();                 
				DocASFObject treeRoot = new DocASFObject("LRR");
                activeXMLObj.setXMLTreeRoot(treeRoot);
            }
        } catch (Exception e) {
            setError("DOC1119E", "DOC1107E", "", e.toString(), e);
            return null;
        }

        if (activeXMLObj == null) {
            setError("DOC1119E", "DOC1107E", "", "The object list is empty.",
                    null);
            return null;
        }

        return (activeXMLObj);
    }

    /**
     * This method checks whether the tag of the object is one of the given
     * tags and returns its GIL key in this case.
     *  
     */
    private String checkObject(DocASFRootObject testObj, String[] xmlTag) {
        // Returns the object's GIL key when its tag matches any given tag (case-insensitive). A
        // null or empty tag or key is an error, while a tag mismatch returns null without error.
        // For example, a Menu with key K checked against {LRR} gives null and no error.
        String curTag = "";
        String gilKey = "";
        boolean valid = false;

        gilKey = testObj.getASFObjectGILKey();
        curTag = testObj.getASFObjectTagName();

        if (curTag == null) {
            setError("DOC1119E", "DOC1113E", "", "The XML tag is null!", null);
            return null;
        }

        if (curTag.length() == 0) {
            setError("DOC1119E", "DOC1113E", "", "The XML tag is empty!", null);
            return null;
        }

        if (gilKey == null) {
            setError("DOC1119E", "DOC1113E", "", "The GIL key is null!", null);
            return null;
        }

        if (gilKey.length() == 0) {
            setError("DOC1119E", "DOC1113E", "", "The GIL key is empty!", null);
            return null;
        }

        for (int i = 0; i < xmlTag.length; i++) {
            if (curTag.equalsIgnoreCase(xmlTag[i])) {
                valid = true;
            }
        }

        if (valid) {
            return gilKey;
        }

        return null;
    }

	/**
	 * This method creates the changes list for a LRR or parameters 
	 * information.
	 * @param rootObject 
	 * @param gilKey 
	 * @param isLRR 
	 * 
	 */
	private String getChangeList(DocASFRootObject rootObject, String gilKey, boolean isLRR) {
		// For an LRR, concatenates the history list, then the modified attributes, then the
		// pending structure changes, which are cleared. Returns null when none of these applies.
		// For an LRR the history part always counts, so the result is a string even when empty. A
		// null key also gives null.
		String changeList = null;
		String[] changeArray = null;
		StringBuffer commandString;
		boolean validCommand = false;

		// build command string
		commandString = new StringBuffer ("");
		validCommand = false; // default   

		if (gilKey != null) {
			try {				
				if (isLRR) {
					// Get History list of LRR
					commandString.append(getHistoryList());   
					validCommand = true;
				}

				// Get modified attribute list
				changeArray = rootObject.getASFModAttribList(true, this.mCurLanguage);

				if (changeArray != null && changeArray.length > 0) {
					// Add attribute commands for all changed entries                
					validCommand = true;

					for (int i=0; i<changeArray.length; i++) {
						commandString.append(changeArray[i]);
					}
				}

				// Fetch structure modification commands
				if (this.mLRRStructureChange.length() > 0) {
					// The pending structure changes move into this command and the field is
					// emptied.
					commandString.append(this.mLRRStructureChange);
					this.mLRRStructureChange = new String("");
					validCommand = true;
				} else {
					// disable XML output for the following request
					trace(new String[] {
							"Disable XML reply for update request" });
		            // With no structure changes pending, XML replies are disabled for the next
		            // request; callers switch them back on with suppressXML(false) after it.
		            this.mASFProxy.suppressXML(true);
				}

				if (validCommand) {
					changeList = commandString.toString();
					trace(new String[] { "Change list for LRR ", gilKey, " is \"",
										changeList, "\"."});
				} else {
					changeList = null;
					trace(new String[] { "Change list for LRR ", gilKey, 
										" is empty."});
				}

			} catch (Exception e) {
				// Error
				setError("DOC1119E", "DOC1173E", gilKey, e.toString(), e);
				return null;
			}
		}
		return changeList;
	}
	
    /**
     * get the history list for the current LRR
     * @return String containing the whole history list
     *  
     */
    private String getHistoryList() {
        // Lists the stack entries below the first LRR, PaLi or Term root object, starting at the
        // first history-list entry, as
        // HISTORYLIST;HISTORYKEY(n,'key',version);...;ENDHISTORYLIST;. Example: [entry A v1, entry
        // B v2, Menu M, LRR] gives HISTORYKEY(1,'A',1), (2,'B',2) and (3,'<M key>',<M version>).
        DocASFRootObject rootObject = null;
        DocASFHistList.HistoryEntry historyObject = null;
        String objName = "";
        int startPos, endPos;
        int i;
        StringBuffer commandString = new StringBuffer();
        String gilKey = "";
        String vrsn = "---";

        // determine the first and last entry of the history list
        endPos = 0;
        for (i=0; i < this.mObjList.size(); i++) {
            if (this.mObjList.get(i).getClass().getName()
                    .indexOf("DocASFRootObject") > -1) {
                objName = ((DocASFRootObject) this.mObjList.get(i))
                .getASFObjectTagName();
                
                if (objName.equalsIgnoreCase("LRR") 
                	|| objName.equalsIgnoreCase("PaLi") 
                	|| objName.equalsIgnoreCase("Term")) {
                    // endPos stays 0 when no LRR, PaLi or Term object exists, so only the first
                    // entry can be listed. An LRR at index 0 gives -1 and an empty result.
                    endPos = i - 1;
                    break;
                }
            }
        }

        startPos = 0;        
        for (i=0; i <= endPos; i++) {
            if (this.mObjList.get(i).getClass().getName()
                    .indexOf("DocASFRootObject") == -1) {
                // history entries are type HistList.HistoryEntry
                startPos = i;
                break;
            }
        }

        if (startPos <= endPos) {
			//HISTORYLIST;HISTORYKEY(...);...;ENDHISTORYLIST;
			commandString.append("HISTORYLIST");
			commandString.append(";");

            for (i=startPos; i <= endPos; i++) {
				if (this.mObjList.get(i).getClass().getName().indexOf("DocASFRootObject") > -1) {
					rootObject = (DocASFRootObject) this.mObjList.get(i);
	    		    
					try {
						DocASFReference docRef = rootObject.getASFObjectReference();
						gilKey = rootObject.getASFObjectGILKey();
						vrsn = docRef.getActualVersionNumber();
					} catch (Exception e) {
						// A failed lookup writes '---' for key and version instead of aborting.
						gilKey = "---";
						vrsn = "---";
						traceError(new String[] { "Error while generating history list. ", e.toString() });
					}
				} else {
					// history list object
					historyObject = (DocASFHistList.HistoryEntry) this.mObjList.get(i);
					try {
						gilKey = historyObject.getName();
						vrsn = historyObject.getVersion();
					} catch (Exception e) {
						gilKey = "---";
						vrsn = "---";
						traceError(new String[] { "Error while generating history list. ", e.toString() });
					}
				}

				// adding history call as command string            		
				commandString.append("HISTORYKEY");
        		
				commandString.append("(");

                // Numbers are 1-based relative to startPos.
                commandString.append( i-startPos + 1	);	
                
				commandString.append(",");            			                    
				commandString.append("'");
				commandString.append(gilKey);
				commandString.append("'");
				commandString.append(",");		            		
				commandString.append(vrsn);
				commandString.append(")");
				commandString.append(";");				
			}

			commandString.append("ENDHISTORYLIST");
			commandString.append(";");			
		}        
        return commandString.toString();
    }

    /**
     * generate the XML Object from the output string
     * @param input String containing the XML stream
     *  
     */
    private DocASFRootObject generateXMLObject(String input) {

        // Null or empty input sets DOC1110E. Parsing below is skipped whenever mError is set,
        // including errors left by earlier calls not yet reset.
        if (input == null) {
            setError("DOC1118E", "DOC1110E", "", "", null);
        } else if (input.length() == 0) {
            setError("DOC1118E", "DOC1110E", "", "", null);
        }

        // extract OM Info from output string
        if (input != null && input.indexOf("<OMIn>") > -1 && input.indexOf("</OMIn>") > -1) {
            // Keeps the fragment from <OMIn> through </OMIn>: the end index is the closing tag's
            // position plus 7, its length, e.g. a<OMIn>x</OMIn>b gives <OMIn>x</OMIn>.
            this.mOMContent = input.substring(input.indexOf("<OMIn>"), input
                    .indexOf("</OMIn>")
                    + "<OMIn>".length() + 1);

            trace(new String[] {
                    "OM info content found: ", mOMContent });
        }

        // generate XML Object

        if (!mError) {
            try {
				// Bytes use the encoding named in the stream, so the parser decodes them as
				// declared.
				byte[] byteBuffer = getByteArrayFromStream(input);
				
				ByteArrayInputStream bais = new ByteArrayInputStream(byteBuffer);	            
                					
	            DocASFRootObject tmpASFObj = (DocASFRootObject) DocXMLParser.scan(bais);
	            
	            // initialize language code retrieved by the server
                this.mCurLanguage = this.mASFProxy.getLanguageID();
                
                // The server's language id is refreshed on each parse, falling back to the default
                // language.
                if (this.mCurLanguage == null
                        || this.mCurLanguage.length() == 0) {
                    this.mCurLanguage = this.mDefLanguage;
                    trace(new String[] { "WARNING! The language identifier could not be read from the created XML object." });
                }	                

                //--- Insert Client Buttons into Object
                tmpASFObj.insertClientButtons();
                
                // User properties, when present, decide the save replace flag for both the session
                // and the proxy.
                DocASFUserProp userProp = tmpASFObj.getUserPropObject();
                
                if (userProp != null) {
                    this.mLRRSaveReplace = userProp.doReplaceSaveName();
                    this.mASFProxy.setReplace(mLRRSaveReplace);
                }

                return (tmpASFObj);
            } catch (Exception e) {
                // A parse failure traces the full input and sets DOC1101E; the method then returns
                // null.
                traceError(new String[] { new StringBuffer().append("Error parsing XML stream = ").append(input).toString() });
                setError("DOC1118E", "DOC1101E", "", e.toString(), e);
            }
        }
        
        return null;
    }

    /**
     * Set the one time object with the passed parameters
     * @param objectName = tag of the object
     * @param objectContent = XML content of the object
     *  
     */
    private void setOneTimeObject(String objectName, String objectContent) {
        // Null or empty content sets DOC1110E and leaves the one-time fields unchanged; otherwise
        // the object is stored and a reload requested.
        if (objectContent == null || objectContent.length() == 0) {
            // method was called with null string
			setError("DOC1118E", "DOC1110E", "", "", null);			
        } else {
			// set flag and reload data for one time object
			mForceReload = true;
			mOneTimeObject = true;
			this.mOneTimeObjName = objectName;
			this.mOneTimeObjContent = objectContent;

			trace(new String[] { "One time object ", objectName, 
						" active. Content: \"", objectContent, "\"."});
        }       
    }

    /**
     * This method traverses object list back and deletes all LRR, parameter
     * and termination objects on top of the list.
     * @param everything if true, trailing history list entries are deleted
     *            as well
     *  
     */
    private void deleteActiveLRRObjects(boolean everything) {
        // Removes LRR, PaLi and Term objects from the top while any remain; with everything true
        // it then also removes history-list entries left on top. For example, [Menu, LRR, PaLi]
        // becomes [Menu].
        DocASFRootObject tmpXMLObj = null;
        String objectTag = "";

        tmpXMLObj = getActiveObject();

        if (!mError) {

            objectTag = tmpXMLObj.getASFObjectTagName();

            while (objectTag.equalsIgnoreCase("LRR") 
            		|| objectTag.equalsIgnoreCase("PaLi") 
            		|| objectTag.equalsIgnoreCase("Term")) {

                trace(new String[] {
                        "Deleting object ", Integer.toString(mObjList.size()),
                        ": ", getActiveName() });
                this.mObjList.remove(mObjList.size() - 1);
			
				objectTag = new String("");
				
				// An emptied stack ends the loop through the empty tag, since getActiveObject
				// would fail on an empty stack.
				if (!this.mObjList.isEmpty()) {
					tmpXMLObj = getActiveObject ();
					
					if (!mError)
						objectTag = tmpXMLObj.getASFObjectTagName();
				}
            }

            if (everything) {
                // remove non object entries
                while (!this.mObjList.isEmpty()
                        && this.mObjList.lastElement().getClass().getName()
                                .indexOf("DocASFRootObject") < 0) {
                    this.mObjList.remove(mObjList.size() - 1);
                }
            }
        }
        return;
    }

    /**
     * Leave LCF handling
     *  
     */
    private boolean checkLeaveLCF() {
        // Applies the proxy's leave-LCF code after a save, finish, print or preview. Code 0 or an
        // unknown code changes nothing, and 1 removes LRR objects and trailing history entries.
        // Code 2 clears the whole stack, 3 removes a Term and then a PaLi from the top, and 4
        // removes only a Term. Returns true for codes 1 to 4; with mError set it returns false at
        // once.
        DocASFRootObject tmpXMLObj = null;
        String objectTag = "";

        if (!mError) {
            if (this.mASFProxy == null) {
                return (false);
            } else {
                trace(new String[] {
                        "Leave LCF = ", Integer.toString(this.mASFProxy.
                        		isLeaveLCF()) });
            }

            switch (this.mASFProxy.isLeaveLCF()) {
            case 0:

                return (false);

            case 1:
                trace(new String[] { " leaving LCF, deleting all LRR objects." });
                deleteActiveLRRObjects(true);
                // set flag
                mForceReload = true;
                return (true);

            case 2:
                // delete all objects

                trace(new String[] { " leaving ASF, deleting all objects." });
                mObjList.clear();

                // set flag
                mForceReload = true;

                return (true);

            // For example, [Menu, LRR, PaLi, Term] becomes [Menu, LRR].
            case 3:
                // return to Termination node was selected.

                // get active object			
                tmpXMLObj = getActiveObject();				
                objectTag = tmpXMLObj.getASFObjectTagName();
                
                if (objectTag.equalsIgnoreCase("Term")) {
                    // one object has to be deleted on object list
                    this.mObjList.remove(mObjList.size() - 1);
                    
                    tmpXMLObj = getActiveObject();                
                    objectTag = tmpXMLObj.getASFObjectTagName();
                }

                if (objectTag.equalsIgnoreCase("PaLi")) {
                    // delete additional parms node
                    this.mObjList.remove(mObjList.size() - 1);
                }

                // set flag
                mForceReload = true;

                return (true);

            case 4:
                // get active object
                tmpXMLObj = getActiveObject();
                objectTag = tmpXMLObj.getASFObjectTagName();

                if (objectTag.equalsIgnoreCase("Term")) {
                    // one object has to be deleted on object list
                    this.mObjList.remove(mObjList.size() - 1);
                }

                // set flag
                mForceReload = true;

                return (true);

            default:
                return (false);
            }

        } else {
            return (false);
        }
    }

    /**
     * This method generates an XML Object from a XML data stream and
     * appends it to the object list.
     * @param outList XML data stream
     *  
     */
    private void appendObject(String outList) {
        // Parses the reply and pushes it, first removing the objects it replaces. A new Term
        // replaces a Term, a new PaLi replaces a Term and a PaLi, and a new LRR replaces a Term,
        // PaLi and LRR. For example, [Menu, LRR, PaLi, Term] plus a new LRR becomes [Menu, new
        // LRR].
        DocASFRootObject tmpObj2 = null;
        String objectTag = "";

        if (!mError) {
            if (outList != null && outList.length() > 0) {
				objectTag = getActiveObject().getASFObjectTagName();            
                tmpObj2 = generateXMLObject(outList);            

                // add object
                if (!mError) {
					String ltdr_tag = tmpObj2.getASFObjectTagName();
                 
					if (ltdr_tag.equalsIgnoreCase("Term") 
							&& objectTag.equalsIgnoreCase("Term")) {
						// delete actually active Term object
						this.mObjList.remove(mObjList.size() - 1);                        
					}                   

					if (ltdr_tag.equalsIgnoreCase("PaLi")) {
						if (objectTag.equalsIgnoreCase("Term")) {
							// delete actually active Term object
							this.mObjList.remove(mObjList.size() - 1);                        
						}                                

						objectTag = getActiveObject().getASFObjectTagName();

						if (objectTag.equalsIgnoreCase("PaLi")) {
							// delete contained parms node
							this.mObjList.remove(mObjList.size() - 1);                        
						}                            
					}

					if (ltdr_tag.equalsIgnoreCase("LRR")) {
						if (objectTag.equalsIgnoreCase("Term")) {
							// delete actually active Term object
							this.mObjList.remove(mObjList.size() - 1);                        
						}

						if (getActiveObject().getASFObjectTagName().equalsIgnoreCase("PaLi")) {
							// delete actually active Parms object
							this.mObjList.remove(mObjList.size() - 1);                        
						}

						if (getActiveObject().getASFObjectTagName().equalsIgnoreCase("LRR")) {
							// Delete top level LRR
							this.mObjList.remove(mObjList.size() - 1);
						}
					}

					this.mObjList.add(tmpObj2);
				}
            } else {
                // no result to add
                mForceReload = false;
            }
        }
        return;
    }
    
	private byte[] getByteArrayFromStream(String input) throws UnsupportedEncodingException {
        // Takes the first double-quoted value after the first occurrence of encoding, e.g.
        // encoding="WINDOWS-1252" encodes in that charset. An unknown name throws
        // UnsupportedEncodingException, which generateXMLObject reports as DOC1101E.
        int startIndex, endIndex;
        String encodingInfo = null;

        // Fetch encoding scheme from the XML declaration, e.g.
        // <?xml version="1.0" encoding="IBM850"?>
        startIndex = input.indexOf("encoding");    
        if (startIndex > -1) {                   
            // get end index
            startIndex = input.indexOf("\"", startIndex);
            if (startIndex > -1) {
                endIndex = input.indexOf("\"", startIndex+1);
                if (endIndex > -1) {
                    startIndex += 1;                    
                    encodingInfo = input.substring(startIndex, endIndex);		            
				}                            
			}            
		}

		byte[] byteBuffer = null;

		if (encodingInfo != null) {
			byteBuffer = input.getBytes(encodingInfo);
		} else { 
			byteBuffer = input.getBytes("");
		}
		return byteBuffer;
	}

    /**
     * concatenates the strings of the array
     * @param input String array for building single string
     * @return String which is the concat of the input string array
     *  
     */
    protected String concat(String[] input) {
        // Null elements appear as the text null, as StringBuffer.append does for null strings.
        StringBuffer sbuf = new StringBuffer();

        for (int i = 0; i < input.length; i++) {
            sbuf.append(input[i]);
        }

        return sbuf.toString();
    }

    /**
     * trace method for debug messages, trace level info
     * @param msg String which is sent to tracer
     *  
     */
    private void trace(String[] msg) {
        // Every trace line starts with the truncated session id and a space; nothing is written
        // when no tracer instance exists.
        DocTracer tracer = DocTracer.getInstance();
        StringBuffer sbuf = new StringBuffer();
        
        sbuf.append(mSessionID);
        sbuf.append(" ");
        
        for (int i=0; i < msg.length;i++) {
        	sbuf.append(msg[i]);
        }

        if (tracer != null) {
            tracer.traceUser(this, sbuf.toString());
        }
    }

    /**
     * traceError method for error messages, trace level error.
     * @param msg String which is sent to tracer
     *  
     */
    private void traceError(String[] msg) {
        DocTracer tracer = DocTracer.getInstance();
        StringBuffer sbuf = new StringBuffer();        
       
        sbuf.append(mSessionID);
        sbuf.append(" ");
        
        for (int i=0; i < msg.length;i++) {
        	sbuf.append(msg[i]);
        }

        if (tracer != null) {
            tracer.traceError(this, sbuf.toString());
        }
    }

    /**
     * tracePerformance method for logging of performance messages
     * @param msg String which is sent to tracer
     *  
     */
    private void tracePerformance(String[] msg) {
        DocTracer tracer = DocTracer.getInstance();
        StringBuffer sbuf = new StringBuffer();
        
        sbuf.append(mSessionID);
        sbuf.append(" ");
        
        for (int i=0; i < msg.length;i++) {
        	sbuf.append(msg[i]);
        }

        if (tracer != null) {
            tracer.tracePerformance(this, sbuf.toString());
        }
    }

    /**
     * log method for logging NLS message
     * @param message_number is used to get the NLS message
     * @param arguments indicate insertions for the NLS message
     * @param trace sets the trace flag
     *  
     */
    private void log(String message_number, String[] arguments, boolean trace) {
        // The trace line always uses the English text (the first 2-digit language), while the
        // logger receives the code and arguments. A missing NLS object or message adds fallback
        // text instead.
        DocLogger logger = DocLogger.getInstance();
        DocTracer tracer = DocTracer.getInstance();
        DocNLSBaseObject nls = null;        
        String msg = null;
        StringBuffer sbuf = new StringBuffer();

        sbuf.append(mSessionID);
        sbuf.append(" ");
        nls = DocNLSObject.getInstance(DocBasics.DOC_LANG_2DIGIT[0]);
        
        if (nls != null) {            
			msg = nls.getMessage(message_number, arguments);
			sbuf.append(msg);
        } else {
        	sbuf.append("Error, english NLS resource object could not be loaded.");
        }

        if (msg == null) {
			sbuf.append("Error, no message for error number ");
			sbuf.append(message_number);
			sbuf.append(" available.");			
        }

        if (logger != null) {
			logger
					.log(message_number, arguments, this);
        }

        if (tracer != null && trace) {
        	tracer.traceUser(this, sbuf.toString());
        }
    }
    
	/**
	 * This function sets a value for a parameter whose coordinate is the
	 * beginning of the command string.
	 * 
	 * @param callerMethod 
	 * @param inputCommand The command string of the parameter to be changed and
	 *            its new contents.
	 *  
	 */
	public void setValue(String callerMethod, String inputCommand) {
	    // Applies a parameter change to the active object, after resetting host message and RC. A
	    // DocASFApplyCommandException is shown as DOC1206E with RC 4 and sets no error. Other
	    // exceptions set DOC1103E with the text before '=' as the argument.
	    tracePerformance(new String[] {"setValue() called with \"",
	    		inputCommand,	"\" by ",callerMethod });
	    
	    // get active object
	    DocASFRootObject currentXMLObject = getActiveObject();
	    
	    if (mError) {
	        return;
	    }
		
	    try {
			//--- initialize Host Message for every Apply Command		
			this.mRecentHostMessage = null;
			this.mRecentHostRC = 0;
		    		    		    		
			// Apply command to object structure and exchange affected content			
			currentXMLObject.applyCommand(inputCommand, mCurLanguage);
		} catch (DocASFApplyCommandException e) {
			// initialize Host Message		
			this.mRecentHostMessage = new StringBuffer("DOC1206E ").append(
				DocNLSObject.getInstance(this.mCurLanguage).getMessage(
					"DOC1206E")).toString();

			this.mRecentHostRC = 4;			
	    } catch (Exception e) {
	        setError("DOC1119E", "DOC1103E",
	                inputCommand.substring(0, inputCommand.indexOf("=")), e
	                        .toString(), e);
	    }
	}

	/**
	 * Method that activates or deactivates tracing for current DocASFSession
	 */
	public final void setSessionTrace(boolean trcSetting) {
		mTraceSession = trcSetting;
	}
  
	public final boolean isSessionTraced() { 
		return mTraceSession;
	}
    
    public final void setLastCommandIndex(int cmdIndex) { 
    	mLastCommandIndex = cmdIndex;
    }

	/**
	 * Traces the stored request list and the active object.
	 */
	public final void traceRequestStack() {
		// Writes the request list newest first, labelled with index minus 1, then the signon entry
		// at index 0, followed by the active object's XML. For example, three entries print '1.
		// <third>', '0. <second>', then 'SIGNON Request: <first>'.
		DocTracer instance = DocTracer.getInstance();
		if (instance != null) {

			instance.traceError(this, "Request Command Stack for Session = '"
							+ this.mSessionIDFull
							+ "' and user = '" + this.mUser + "'.");

			instance.traceError(this, "------------ Command Request Stack (Start) --------------------------");
			
			if (this.mRequestList.size() > 0) {
			    for (int i=this.mRequestList.size()-1; i > 0; i--) {
			        instance.traceError(this, "-   " 
			                		+ Integer.toString(i - 1) + ". " 
											+ (String) this.mRequestList.get(i));
                }
	            
			    instance.traceError(this, 
			    		"SIGNON Request: " + (String) this.mRequestList.get(0));
				
			}
			instance.traceError(this, "------------ Command Request Stack (End) ----------------------------");
		}		

		// XML Stream of active object
		if (instance != null) {			
			
			DocXMLObject rootObj;
			if (!mObjList.isEmpty()) {
	            // getActiveObject is called only on a non-empty stack here, so the empty-stack
	            // error is not raised.
	            rootObj = getActiveObject();
	        } else {
	            rootObj = null;
	        }
			
			if (rootObj != null) {
			    instance.traceError(this, "----------- Active XML ASF Object (Start) ---------------------------");
			    instance.traceError(this, rootObj.getXML(true, false));
			    instance.traceError(this, "----------- Active XML ASF Object (End) -----------------------------");
			} else {
			    instance.traceError(this, "----------- Active XML ASF Object (Start) ---------------------------");
			    instance.traceError(this, "**None**");
			    instance.traceError(this, "----------- Active XML ASF Object (End) -----------------------------");
			}
							
		}					
	}
	/**
	 * @return Returns the mReturnURL.
	 */
	public String getReturnURL() {
		// Return URL from the SIB3 structure of a loginwithData signon; null otherwise.
		return mReturnURL;
	}
	/**
	 * @return Returns the mSigndata.
	 */
	public boolean wasSignonwithdata() {
		// True only when explicit signon found docdata in the signon table.
		return mbSigndata;
	}
}
