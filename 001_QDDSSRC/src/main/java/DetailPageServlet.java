import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.ServiceProgramCall;
import com.ibm.connector.as400.AS400ConnectionSpec;
import com.ibm.connector.as400.AS400InteractionSpec;
import com.ibm.connector.as400.AffinityBindingListener;
import com.ibm.connector.as400.ProgramCallCommand;
import com.ibm.webtools.as400.GenericDebugSupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.text.DecimalFormatSymbols;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Servlet that wraps the host program 'DetailPage'.
 */
public class DetailPageServlet extends HttpServlet implements Serializable {

	/**
	 * Handles GET requests by delegating to performTask.
	 */
	public void doGet(HttpServletRequest aRequest, HttpServletResponse aResponse) throws ServletException, IOException {
		performTask(aRequest, aResponse);
	}
	/**
	 * Handles POST requests by delegating to performTask.
	 */
	public void doPost(HttpServletRequest aRequest, HttpServletResponse aResponse) throws ServletException, IOException {

		performTask(aRequest, aResponse);
	}

	/**
	 * Calls the host program and forwards to the results page.
	 */

	public void performTask(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException {

		// Prepare a logging id as:
		//   1. initially WDT400
		//   2. upon HttpSession being established: add session id
		//   3. once the AS400 object is available: add AS400 job number

		String tracePrefix="WDT400:";
		String[] traceMsg;
		String nextPage;
		String errorPage = "";
		boolean bTraceToErrorPage = false;
		int len;
		String[] inputValues;
		String[] outputValues;
		ProgramCallCommand aProgramCallCommand = null;
		String sJobNumber = "";
		String sDebugIPAddr;
		AS400Text debugIPAddr;
		String sDebugPort;
		AS400Text debugPort;
		String debugJobNumber;
		String sDebugListenerIPAddr;
		AS400Text debugListenerIPAddr;
		String sDebugListenerPort;
		AS400Text debugListenerPort;
		AS400 as400;
		ServiceProgramCall svPgm;

		// Display initial log id upon start of servlet:

		String projectName = "SV000501";
		System.out.println(tracePrefix + " Servlet starts");

		// Set up the host access.
		// All host resources will connect using the AS400ConnectionSpec below

		HttpSession session = request.getSession(true);
		try {
			tracePrefix += session.getId() + ":";

			// Create the program call command

			aProgramCallCommand = new ProgramCallCommand(session, request, response, this, errorPage);

			// First time through: set up the connection spec for the session

			if (session.isNew() || session.getAttribute("connctionSpec") == null) {
				// Runs at session start, and whenever the "connctionSpec" session attribute is
				// absent. Logon details, library list and trace flag are read from the context
				// init parameters only on this path.
				System.out.println(tracePrefix + " setting up for new session");

				// Provide runtime logon details and register a session binding listener.

				AS400ConnectionSpec connctionSpec = (AS400ConnectionSpec)aProgramCallCommand.getConnectionSpec();
				connctionSpec.setProjectName(projectName);

				// Host name and logon details come from the context init parameters
				connctionSpec.setServer(getServletContext().getInitParameter("WDT_HOSTNAME"));

				connctionSpec.setLogonID(getServletContext().getInitParameter("WDT_USERID"));
				connctionSpec.setLogonPassword(getServletContext().getInitParameter("WDT_PASSWORD"));

				// Override default runtime library list
				String llist = getServletContext().getInitParameter("WDT_RUNTIMELIB");

				if (llist != null && llist.length() > 0) {
					// StringTokenizer splits on whitespace, so WDT_RUNTIMELIB is a blank-separated
					// library list. A whitespace-only value yields no tokens, so the size check
					// below keeps the default list.
					StringTokenizer token = new StringTokenizer(llist);
					int i = 0;
					Vector lib = new Vector();

					while (token.hasMoreElements()) {
						lib.addElement(token.nextToken());
						i++;
					}

					if (lib.size() > 0) {
						String[] libl = new String[lib.size()];

						for (int j = 0; j < lib.size(); j++)
							libl[j] = (String)lib.elementAt(j);

						connctionSpec.setAS400LibList(libl);
					};
				};

				String traceFlag = getServletContext().getInitParameter("WDT_FLGERRORDETAILS");

				// Only the literal value "true", in any case, turns on error-page tracing.
				if (traceFlag != null && traceFlag.equalsIgnoreCase("true")) {
					session.setAttribute("Affinity_TraceToErrorPage", new Boolean(true));
				}

				session.setAttribute("Affinity_SessionListener", new AffinityBindingListener());
			};

			// Check to see if we should display call tracing info

			if (session.getAttribute("Affinity_TraceToErrorPage") != null
				&& ((Boolean)session.getAttribute("Affinity_TraceToErrorPage")).booleanValue()) {
				// The flag lives in the session, so it is decided once at session setup and read
				// on every request.
				bTraceToErrorPage = true;
			}

			// Append job number to trace log id string, and send to 
			// ProgramCallCommand object as well.

			as400 = aProgramCallCommand.getAS400Object();
			// The job number is available only once the AS400 object exists, so it is appended
			// after the session id. The ';' ends the prefix.
			sJobNumber = GenericDebugSupport.getJobNumber(as400);
			tracePrefix += sJobNumber + ";";
			aProgramCallCommand.setTraceToErrorPage(bTraceToErrorPage, tracePrefix);

			// Clear values previously stored from last error, or first time in:

			session.removeAttribute("Affinity_ErrorField");
			// Cleared on every request so an error from an earlier request is not shown again.
			session.removeAttribute("Affinity_ErrorMessageText");

			// Store request values for host variables in the session.

			// Next is the host variable "PRODNO":

			inputValues = null;

			if (request.getParameter("PRODNO") != null) {

				inputValues = request.getParameterValues("PRODNO");
				// Stored before the navigation check, so a forwarded page can read them too.
				// Affinity_I_ values are removed only after a successful host call.
				session.setAttribute("Affinity_I_PRODNO", inputValues);

			};
			// Host variable "Submit":

			inputValues = null;

			if (request.getParameter("Submit") != null) {

				inputValues = request.getParameterValues("Submit");
				session.setAttribute("Affinity_I_Submit", inputValues);

			};

			// Look for request parameter "affinity_next" or else "affinity_previous";
			// if one is given, forward to that page instead of calling the host.

			nextPage = (String)request.getParameter("affinity_next");

			if (nextPage == null || nextPage.trim().length() == 0) {
				nextPage = (String)request.getParameter("affinity_previous");
			}

			// If the page name does not begin with a "/", provide one, as
			// forwarding is done relative to the servlet context root.

			if (! (nextPage == null || nextPage.trim().length() == 0)) {
				// The slash is added before the check, because both isForwardablePath and
				// getRequestDispatcher take a context-relative path.
				if (nextPage.charAt(0) != '/') {
					nextPage = "/" + nextPage;
				}
				// Rejected paths get a 404 and are never handed to the dispatcher.
				if (!isForwardablePath(nextPage)) {
					response.sendError(HttpServletResponse.SC_NOT_FOUND);
					return;
				}
				getServletContext().getRequestDispatcher(nextPage).forward(request, response);
				return;
			};


			AS400InteractionSpec programSpec;

			// Program call 1 : Set the program name		
			programSpec = (AS400InteractionSpec)aProgramCallCommand.getInteractionSpec();
			programSpec.setProgramName("DetailPage");

			// Set input and output records at the top level
			ProgramRecord_DetailPage dataBean;
			dataBean = new ProgramRecord_DetailPage();

			for (int i = 0; i < 1; i++) {

				// PRODNO starts at 0, so the host gets a defined value when the request supplies
				// none or an empty one.
				dataBean.setPRODNO(new java.math.BigDecimal("0"));

			};

			// Send input parameters to host
			// Host variable "PRODNO":

			inputValues = null;

			if (session.getAttribute("Affinity_I_PRODNO") != null) {

				inputValues = (String[])session.getAttribute("Affinity_I_PRODNO");

			};

			if (inputValues == null) {

				inputValues = new String[1];
				inputValues[0] = ((String)"0");

			};
			if (inputValues != null) {
				// Only the first submitted PRODNO value is used; any further values are ignored.
				for (int i = 0; i < inputValues.length && (i < 1); i++) {

					// An empty value is skipped, leaving the 0 set above.
					if (inputValues[i].length() > 0) {

						// With precision 0 the fraction is dropped: "1,234.56" becomes "1234."
						// under a '.' separator.
						inputValues[i] = stripNonNumeric(inputValues[i], 5, 0);

						System.out.println(tracePrefix + "Input parameter: PRODNO Value:" + inputValues[i]);

						// An input with no digits, such as "abc", strips to "". The BigDecimal
						// constructor then throws, and the catch-all handler reports the error.
						dataBean.setPRODNO(new java.math.BigDecimal(inputValues[i]));

					}
				};
			};

			// Set input values in the program call command
			aProgramCallCommand.setInput(dataBean);

			// Set output values in the program call command
			aProgramCallCommand.setOutput(dataBean);

			// If a debug session's IP address and port number were passed in,
			// call the debug-starting exit to kick off a debug job.

			if ((session.getAttribute("_debugCallsDebugStart") != null)
				&& ((Boolean)session.getAttribute("_debugCallsDebugStart")).booleanValue()) {
				svPgm = new ServiceProgramCall(as400);

				// Service program Q5BKICKS takes five null-terminated strings:
				// debuggee IP address and port, job number, and debug listener
				// IP address and port.

				ProgramParameter[] parmList = new ProgramParameter[5];

				// Prepare the debugee's IP value:

				sDebugIPAddr = (String)session.getAttribute("_debugIPAddr");
				debugIPAddr = new AS400Text((sDebugIPAddr.length() + 1), as400);
				parmList[0] = new ProgramParameter();
				parmList[0].setInputData(debugIPAddr.toBytes(sDebugIPAddr + "\0"));
				parmList[0].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

				// Prepare the debugee's IP port value:

				sDebugPort = (String)session.getAttribute("_debugPort");
				debugPort = new AS400Text((sDebugPort.length() + 1), as400);
				parmList[1] = new ProgramParameter();
				parmList[1].setInputData(debugPort.toBytes(sDebugPort + "\0"));
				parmList[1].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

				// Prepare the debugee's job number string ("/" and the last 7 characters):

				len = sJobNumber.length();
				// Takes "/" plus the last seven characters of the job number. A job number shorter
				// than seven characters makes substring throw, and the catch-all handler reports
				// it.
				debugJobNumber = "/" + sJobNumber.substring(len-7);
				AS400Text jobNumber = new AS400Text((debugJobNumber.length() + 1), as400);
				parmList[2] = new ProgramParameter();
				parmList[2].setInputData(jobNumber.toBytes(debugJobNumber + "\0"));
				parmList[2].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

				// Prepare the debug listener's IP value string:

				sDebugListenerIPAddr = (String)session.getAttribute("_debugListenerIPAddr");
				debugListenerIPAddr = new AS400Text((sDebugListenerIPAddr.length() + 1), as400);
				parmList[3] = new ProgramParameter();
				parmList[3].setInputData(debugListenerIPAddr.toBytes(sDebugListenerIPAddr + "\0"));
				parmList[3].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

				// Prepare the debug listener's IP port string:

				sDebugListenerPort = (String)session.getAttribute("_debugListenerPort");
				debugListenerPort = new AS400Text((sDebugListenerPort.length() + 1), as400);
				parmList[4] = new ProgramParameter();
				parmList[4].setInputData(debugListenerPort.toBytes(sDebugListenerPort + "\0"));
				parmList[4].setParameterType(ProgramParameter.PASS_BY_REFERENCE);

				// Set the path to the service program, and its entry point:

				svPgm.setProgram("/QSYS.LIB/Q5BKICKS.SRVPGM", parmList);
				svPgm.setProcedureName("debug_start_affinity");
				svPgm.setReturnValueFormat(ServiceProgramCall.RETURN_INTEGER);

				// Make the call:

				 System.out.println(tracePrefix + " Calling debug kicker");
			
				// On failure the session flag stays true, so the kicker is tried again on the next
				// request.
				if (svPgm.run() != true) {

					// Show the messages. The return value is meaningless
					// when the call does not complete, so it is not read.

					AS400Message[] messageList = svPgm.getMessageList();

					for (int msg = 0; msg < messageList.length; ++msg) {
						System.out.println(messageList[msg].toString());
					}
				}

				// The call completed: print the kicker's return code.

				else {

					// Get return value and convert to an integer object.

					byte[] returnValue = svPgm.getReturnValue();
					AS400Bin4 bin4 = new AS400Bin4();
					// The return value is read as a 4-byte binary integer starting at offset 0.
					Integer RC = (Integer)bin4.toObject(returnValue, 0);

					System.out.println("return code from kicker: " + RC.toString());

					// Mark the session so the kicker is not called again.

					session.setAttribute("_debugCallsDebugStart", new Boolean(false));
				}
			}

			System.out.println(tracePrefix + " Calling host program");
			aProgramCallCommand.execute();
			System.out.println(tracePrefix + " Host program call completed");

			// Remove the session variables with Affinity_I_ or Affinity_O_ prefixes
			// left over from previous calls.

			Enumeration en = session.getAttributeNames();

			if (en != null) {
				while (en.hasMoreElements()) {

					// Reached only after execute returns. If the call throws, earlier Affinity_I_
					// and Affinity_O_ values stay in the session. This request's inputs are
					// removed as well, since they are already copied into dataBean.
					String affinityName = (String)en.nextElement();

					if (affinityName != null && (affinityName.indexOf("Affinity_I_") == 0 ||

					affinityName.indexOf("Affinity_O_") == 0)) {

						session.removeAttribute(affinityName);

					}
				};
			};

			// Use the values below to obtain the return parameters from the host.
			// Host variable "PRODNO":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				// If the host leaves a field unset and the getter returns null, toString throws.
				// The catch-all handler then runs and the results page is not shown.
				outputValues[i] = dataBean.getPRODNO().toString();

				System.out.println(tracePrefix + "Output parameter: PRODNO Value:" + outputValues[ i ]);

			}

			// Outputs are stored as one-element String arrays, the same shape as the Affinity_I_
			// inputs.
			session.setAttribute("Affinity_O_PRODNO", outputValues);

			// Host variable "PRODNAME":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				outputValues[i] = dataBean.getPRODNAME().toString();

				System.out.println(tracePrefix + "Output parameter: PRODNAME Value:" + outputValues[ i ]);

			}

			session.setAttribute("Affinity_O_PRODNAME", outputValues);

			// Host variable "COLOR":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				outputValues[i] = dataBean.getCOLOR().toString();

				System.out.println(tracePrefix + "Output parameter: COLOR Value:" + outputValues[ i ]);

			}

			session.setAttribute("Affinity_O_COLOR", outputValues);

			// Host variable "RPRICE":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				outputValues[i] = dataBean.getRPRICE().toString();

				System.out.println(tracePrefix + "Output parameter: RPRICE Value:" + outputValues[ i ]);

			}

			session.setAttribute("Affinity_O_RPRICE", outputValues);

			// Host variable "IMAGE":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				outputValues[i] = dataBean.getIMAGE().toString();

				System.out.println(tracePrefix + "Output parameter: IMAGE Value:" + outputValues[ i ]);

			}

			session.setAttribute("Affinity_O_IMAGE", outputValues);

			// Host variable "STYLE":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				outputValues[i] = dataBean.getSTYLE().toString();

				System.out.println(tracePrefix + "Output parameter: STYLE Value:" + outputValues[ i ]);

			}

			session.setAttribute("Affinity_O_STYLE", outputValues);

			// Host variable "SQTY":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				outputValues[i] = dataBean.getSQTY().toString();

				System.out.println(tracePrefix + "Output parameter: SQTY Value:" + outputValues[ i ]);

			}

			session.setAttribute("Affinity_O_SQTY", outputValues);

			// Host variable "MQTY":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				outputValues[i] = dataBean.getMQTY().toString();

				System.out.println(tracePrefix + "Output parameter: MQTY Value:" + outputValues[ i ]);

			}

			session.setAttribute("Affinity_O_MQTY", outputValues);

			// Host variable "LQTY":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				outputValues[i] = dataBean.getLQTY().toString();

				System.out.println(tracePrefix + "Output parameter: LQTY Value:" + outputValues[ i ]);

			}

			session.setAttribute("Affinity_O_LQTY", outputValues);

			// Host variable "XLQTY":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				outputValues[i] = dataBean.getXLQTY().toString();

				System.out.println(tracePrefix + "Output parameter: XLQTY Value:" + outputValues[ i ]);

			}

			session.setAttribute("Affinity_O_XLQTY", outputValues);

			// Host variable "XXLQTY":

			outputValues = null;

			outputValues = new String[1];

			for (int i = 0; i < 1; i++) {

				outputValues[i] = dataBean.getXXLQTY().toString();

				System.out.println(tracePrefix + "Output parameter: XXLQTY Value:" + outputValues[ i ]);

			}

			session.setAttribute("Affinity_O_XXLQTY", outputValues);

			// Post output page.

			nextPage = "/DetailPageResults.jsp";

			System.out.println(tracePrefix + "Posting output page:" + nextPage);

			RequestDispatcher dispatch = request.getRequestDispatcher(nextPage);
			dispatch.forward(request, response);

			return;

		}

		catch (com.ibm.connector.InvalidTransactionException ex) {

			// Retrieve the host messages of the failed call.

			aProgramCallCommand.getAS400Messages();

			traceMsg = new String[1];
			traceMsg[0] = tracePrefix + "InvalidTransactionException: " + ex.toString();

			System.out.println(traceMsg[0]);

			if (bTraceToErrorPage) {
				session.setAttribute("Affinity_ErrorTrace", traceMsg);
			}

			// errorPage is empty in this method, so every handler here replies with sendError; the
			// message and the stack trace are included only when error tracing is on.
			if (errorPage.length() > 0) {
				getServletContext().getRequestDispatcher(errorPage).forward(request, response);
			} 
			else {
				response.sendError(
					HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					bTraceToErrorPage
					? traceMsg[0] + "<BR><BR><PRE>\r\n" + printStackToString(ex) + "\r\n</PRE>"
					: "The request could not be processed.");
			}

		}

		catch (com.ibm.connector.CommunicationException ex) {
			traceMsg = new String[1];

			traceMsg[0] = tracePrefix + "CommunicationException: " + ex.toString();

			System.out.println(traceMsg[0]);

			if (bTraceToErrorPage) {
				session.setAttribute("Affinity_ErrorTrace", traceMsg);
			}

			if (errorPage.length() > 0) {
				getServletContext().getRequestDispatcher(errorPage).forward(request, response);
			} else {

				response.sendError(
					HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					bTraceToErrorPage
					? traceMsg[0] + "<BR><BR><PRE>\r\n" + printStackToString(ex) + "\r\n</PRE>"
					: "The request could not be processed.");
			}

		} catch (Throwable ex) {

			// Only this catch-all handler prints the stack trace to the console.
			ex.printStackTrace();

			traceMsg = new String[1];
			traceMsg[0] = tracePrefix + " : " + ex.toString();

			System.out.println(traceMsg[0]);

			if (bTraceToErrorPage) {
				session.setAttribute("Affinity_ErrorTrace", traceMsg);
			}

			if (errorPage.length() > 0) {
				getServletContext().getRequestDispatcher(errorPage).forward(request, response);
			} else {
				response.sendError(
					HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
					bTraceToErrorPage
					? traceMsg[0] + "<BR><BR><PRE>\r\n" + printStackToString(ex) + "\r\n</PRE>"
					: "The request could not be processed.");

			}

		}

	}
	/**
	 * Returns false if the context-relative path leaves the context root
	 * or points into WEB-INF or META-INF.
	 */
	private static boolean isForwardablePath(String path) {
		// The query string is cut off first, so "../" inside a parameter value does not count as a
		// segment.
		int q = path.indexOf('?');
		// Backslashes are treated as separators too, so "\WEB-INF\x" is checked like "/WEB-INF/x".
		String p = (q >= 0 ? path.substring(0, q) : path).replace('\\', '/');
		Vector segments = new Vector();
		StringTokenizer st = new StringTokenizer(p, "/");
		while (st.hasMoreTokens()) {
			String seg = st.nextToken();
			// Path parameters after ';' are dropped, so "/WEB-INF;x/web.xml" still matches
			// WEB-INF.
			int sc = seg.indexOf(';');
			if (sc >= 0) {
				seg = seg.substring(0, sc);
			}
			// A ".." with nothing left to pop escapes the context root and is refused. For
			// example, "/a/../../x" fails, while "/a/../WEB-INF/x" resolves to WEB-INF and fails
			// the final check.
			if (seg.equals("..")) {
				if (segments.isEmpty()) {
					return false;
				}
				segments.removeElementAt(segments.size() - 1);
			} else if (seg.length() > 0 && !seg.equals(".")) {
				segments.addElement(seg);
			}
		}
		// A path with no segments, such as "/", refers to the context root and is allowed.
		if (segments.isEmpty()) {
			return true;
		}
		String first = ((String) segments.elementAt(0)).trim();
		// The comparison ignores case and surrounding spaces, so "web-inf" and " WEB-INF" are both
		// refused.
		return !first.equalsIgnoreCase("WEB-INF") && !first.equalsIgnoreCase("META-INF");
	}
	/**
	 * Returns the stack trace of the given throwable as a string,
	 * or its toString() if printing the trace fails.
	 */
	public static synchronized String printStackToString(Throwable aThrowable) {

		try { //Print the stack

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			PrintWriter aPrintWriter = new PrintWriter(out, true);
			// The trace goes into an in-memory buffer; any failure falls back to toString below.
			aThrowable.printStackTrace(aPrintWriter);
			aPrintWriter.flush();
			aPrintWriter.close();
			out.flush();
			out.close();
			return out.toString();

		} catch (Throwable e) {

			return aThrowable.toString();
		}

	}
// This method takes an input string, a number of digits (unused) and a
// precision. It strips out all characters other than digits, the decimal
// separator and the minus sign, and truncates the fraction to the precision.

	private String stripNonNumeric( String in, int digits, int precision ) {
		if ( in.length ( ) == 0 ) {

// Empty input is treated as zero.

			return new String( "0" );
		}
		// The separator and minus sign come from the default locale, so the accepted characters
		// depend on the server locale.
		DecimalFormatSymbols dfs = new DecimalFormatSymbols ( );
		char decSep = dfs.getDecimalSeparator ( );
		char minusSign = dfs.getMinusSign ( );
		String s = in;
		int idx = in.length( );
		int dec;
		// The scan runs backwards so that deleting a character never shifts a character not yet
		// visited.
		while ( --idx >= 0 ) {
			char c = s.charAt ( idx );
			if ( ! Character.isDigit ( c ) && c != decSep && c != minusSign ) {
				s = s.substring ( 0, idx ) + s.substring( idx + 1 );
			}
		}
		String intPart = "";
		String decPart = "";
		dec = s.indexOf ( decSep );

// If there is a decimal separator in the data value, split into integer and
// fractional parts and truncate excess fraction digits.

		if ( dec > -1 ) {
			intPart = s.substring ( 0, dec );
			if ( dec < s.length ( ) - 1 ) {
				decPart = s.substring ( dec + 1 );
			}
			// Only the first separator splits the value. The result keeps the separator even when
			// no fraction digits remain: "12.9" with precision 0 gives "12.".
			if ( decPart.length ( ) > 0 && decPart.length ( ) > precision ) {
				decPart = decPart.substring ( 0, precision );
			}
			return intPart + decSep + decPart;
		}
		// Without a separator, only digits and minus signs remain. An input with none of these
		// returns "".
		return s;
	}
}
