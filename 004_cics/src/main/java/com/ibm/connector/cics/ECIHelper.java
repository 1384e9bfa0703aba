package com.ibm.connector.cics;

import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.connector.InteractionSpec;
import com.ibm.connector.LogonException;
import com.ibm.connector.NotConnectedException;
import com.ibm.connector.infrastructure.Coordinator;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.HeuristicCommit;
import com.ibm.connector.internal.HeuristicHazard;
import com.ibm.connector.internal.HeuristicMixed;
import com.ibm.connector.internal.HeuristicRollback;
import com.ibm.connector.internal.LogonInfoItems;
import com.ibm.connector.internal.NotPrepared;
import com.ibm.connector.internal.Resource;
import com.ibm.connector.internal.ResourceException;
import com.ibm.connector.internal.TransactionRolledBack;
import com.ibm.ctg.client.ECIRequest;
import com.ibm.ctg.client.T;
import com.ibm.record.IByteBuffer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Hashtable;

/**
 * The ECIHelper processes ECIInteractionSpec requests for a
 * CICSManagedConnection.
 */
public class ECIHelper implements Resource, CICSHelper
{
  static public final String CLASS_VERSION =
  "@(#) java/connector/cics/ECIHelper.java, client_java, c401, c401-20011106 1.6 01/04/10 13:35:13";

  private static final String copyright_notice =
  "Licensed Materials - Property of IBM " +
  "(c) Copyright IBM Corp. 1998   All Rights Reserved. " +
  "US Government Users Restricted Rights - Use, duplication " +
  "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  private static final String TRACE_HEADER   = "ECIHelper" ;
  private static final String TRACE_ENTRY    = "-> [";
  private static final String TRACE_EXIT     = "<- [";
  private static final String TRACE_INTERNAL = "   [";
  private static final String TRACE_ERROR    = "*** ";

  // The NO_COORD string provides an identity when no
  // distributed transaction is underway.
  private static final String NO_COORD = "NO_COORD";

  // The "prepare" string indicates that a "prepare" call
  // was issued for a particular Coordinator.
  private static final String PREPARE = "prepare";

  // The HeuristicHazard string indicates that a rollback or commit
  // call failed for a particular Coordinator.
  private static final String HEURISTIC_HAZARD = "HeuristicHazard";

  /**
   * A static short whose value is used to build a 2 byte message qualifier.
   */
  private static short sMessageQualifier = 0;

  /**
   * Used to access static information within this class.
   */
  private static Object objMsgQualAccess = new Object();


  // A hashtable with elements of type <String, Integer>, where the
  // key is the current ECIHelper's Coordination ID and the value is
  // the ECIHelper's LUW Token.
  private transient Hashtable htLUWTokens = new Hashtable(2);
  /**
   * Guards htLUWTokens for get, remove and clear. Keys are coordination ID strings or NO_COORD,
   * and values are non-zero Integer tokens.
   */
  private transient Object objLUWTokensAccess = new Object();

  // A hashtable with elements of type <String, String>, where the
  // key is the current ECIHelper's Coordination ID and the value is
  // the ECIHelper's coordination state.
  private transient Hashtable htCoordination = new Hashtable(20);
  /**
   * Guards htCoordination. Values are PREPARE or HEURISTIC_HAZARD, and each key holds at most one
   * state.
   */
  private transient Object objCoordinationAccess = new Object();

  /**
   * The current CICSConnectionSpec.
   */
  private transient CICSConnectionSpec cicsConnectionSpec = null;

  private static Object objCICSConnSpecMonitor = new Object();

  /**
   * The com.ibm.connector.cics.CICSManagedConnection associated with the
   * current ECIHelper.
   */
  private transient CICSManagedConnection cicsManagedConnection = null;

  /**
   * A RuntimeContext object.
   */
  private transient RuntimeContext runtimeContext =
                                         RuntimeContext.getCurrent();

	
  /**
   * The ECIHelper constructor.
   *
   * @param   cicsManagedConnection A com.ibm.connector.cics.CICSManagedConnection
   *                                object.
   */
  public ECIHelper(CICSManagedConnection cicsManagedConnection)
  {
    final String CLASS_METHOD = "ECIHelper.ECIHelper(CICSManagedConnection)";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    this.cicsManagedConnection = cicsManagedConnection;

    // Any failure to read the spec is traced and swallowed so that construction always completes.
    // The null spec is reported later by getConnectionSpec.
    try
    {
      cicsConnectionSpec = (CICSConnectionSpec)(this.cicsManagedConnection.getConnectionSpec());
    } // endtry
    catch (Throwable th)
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        //*** ECIHelper.ECIHelper(): unable to obtain CICSConnectionSpec from CICSManagedConnection: 
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + "ECIHelper.ECIHelper(): unable to obtain CICSConnectionSpec from CICSManagedConnection: " + th.toString());
    } // endcatch

    if (cicsConnectionSpec == null)
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        //*** ECIHelper.ECIHelper(): the CICSConnectionSpec == null
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + "ECIHelper.ECIHelper(): the CICSConnectionSpec == null");
        
    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Adds an element to the hashtable of LUW values.  The element's key will
   * be a string representing the coordination ID, and its value will be an
   * Integer representing an LUW value.
   *
   * @param   iToken The LUW token.
   */
  private void addLUWToken(int iToken)
  {
    final String CLASS_METHOD = "ECIHelper.addLUWToken(" + iToken + ")";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    // A zero token is never stored. This keeps 0 from getLUWToken meaning "no token", and leaves
    // any token already stored under the key in place.
    if (iToken == 0)
      return;

    String strKey = NO_COORD;
    Object objLUWToken = null;

    if (isRealCoordinator())
      strKey = getCoordIDAsString();


    // The put replaces any earlier token for the same coordination key, so each key holds at most
    // one LUW token.
    htLUWTokens.put(strKey, new Integer(iToken));

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + "ECIHelper.addLUWToken()]");
    } // endif
  }

  
  /**
   * Backout the current UOW.
   * <p>
   * @return   Nothing.
   */
  public void backoutUOW()
  {
    final String CLASS_METHOD = "ECIHelper.backoutUOW()";
    boolean bTracing = false;
    String strExceptionText = null;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    CICSConnectionSpec ci = null;

    try
    {
      ci =  getConnectionSpec();
    } // endtry
    catch (Throwable th)
    {
      cicsManagedConnection.setDirty(true);

      removeLUWToken();

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      return;
    } // endcatch

    int iCallType = 1;
    String strAddress = ci.getCICSServer();
    // Passing null skips the spec, so backout and commit requests take user and password from the
    // runtime logon info only.
    String strUserid = getUserid(null);
    String strPassword = getPassword(null);

    int iLUWToken = getLUWToken();
    int iExtendMode = 4;

    // Without a token there is no LUW to back out; the method returns quietly, and rollback() then
    // completes normally.
    if (iLUWToken == 0)
    {
      int iTracingLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();

      if (iTracingLevel >= 3)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]: no LUW Token found for Coordinator");

      return;
    } // endif

    ECIRequest eciRequest = null;
    eciRequest = new ECIRequest(
      iCallType,
      strAddress,
      strUserid,
      strPassword,
      null, // program = null
      null, // transid = null
      null, // commarea = null
      0,    // commarea length = 0
      iExtendMode,
      iLUWToken);

    try
    {
      cicsManagedConnection.flow(eciRequest);
    } // endtry
    catch (IOException ioe)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, ioe);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      removeLUWToken();

      return;
    } // endcatch
    catch (Throwable th)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      removeLUWToken();

      return;
    } // endcatch

    // The token is dropped as soon as the backout request has flowed, whatever return code comes
    // back. A second backout for the same coordination therefore finds no token and returns
    // without a request.
    removeLUWToken();

    int rc = eciRequest.getRc();
    int cicsRc = eciRequest.getCicsRc();

    // Backout failures never throw. They are logged with message 32 and the connection is marked
    // dirty, so later rollback or prepare calls report it as unusable.
    if ((rc != 0) && (cicsRc == 0))
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 23, rc);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      cicsManagedConnection.setDirty(true);

      return;
    } // endif

    if (cicsRc != 0)
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + "]: CICS return code = " + eciRequest.getCicsRcString());

      cicsManagedConnection.setDirty(true);

      return;
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Performs a call request using the data inputObject and outputObject data
   * specified, and the information in the ECIInteractionSpec.
   *
   * @param inputObject Data sent to CICS.
   * @param outputObject Data received from CICS.
   */
  public void call(InteractionSpec is, Object inputObject, Object outputObject)
                                   throws CommunicationException,
                                          LogonException,
                                          IllegalArgumentException,
                                          NotConnectedException,
                                          CICSResourceException,
                                          ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.call()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    ECIInteractionSpec iSpec = (ECIInteractionSpec)is;

    // Confirm coordination. If a RealCoordinator exists, and this
    // request specifies Extended LUW processing, register the
    // coordinator.
    checkCoordination(iSpec);

    // Set CTG Tracing levels, based on current base trace level.
    setCTGTracing();

    // ECI_COMMIT and ECI_BACKOUT go to local commit or backout. Every other mode goes to
    // eciRequest, where getCallType rejects unknown modes.
    switch (iSpec.getMode())
    {
      case ECIInteractionSpec.ECI_COMMIT:
        localCommit(iSpec);
        break;
      case ECIInteractionSpec.ECI_BACKOUT:
        localBackout(iSpec);
        break;
      default:
        eciRequest(iSpec, inputObject, outputObject);
        break;
    } // end switch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Confirms the appropriate coordination between the ECIInteractionSpec
   * and the RuntimeContext.Coordinator.  Certain ECIInteractionSpec modes
   * are only valid when a RealCoordinator is NOT in use, and vice-versa.
   * If a RealCoordinator is in use, and the ECIInteractionSpec specifies
   * an Extended LUW, register the Coordinator with the RealCoordinator.
   *
   * @param   iSpec The ECI Interaction Specification.
   * @exception com.ibm.connector.internal.ResourceException If the ECIInteractionSpec and
   *            Coordinator do not align properly.
   */
  private void checkCoordination(ECIInteractionSpec iSpec) throws ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.checkCoordination()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    boolean bRealCoord = isRealCoordinator();
    Coordinator lCoordinator = RuntimeContext.getCurrent().getCoordinator();

    // ECI_COMMIT and ECI_BACKOUT need no coordinating Coordinator, an empty program name and an
    // extended LUW. Because isCICSELUW is false without a coordinating Coordinator, the third
    // check applies whenever the first one passes.
    switch (iSpec.getMode())
    {
      case ECIInteractionSpec.ECI_COMMIT:
      case ECIInteractionSpec.ECI_BACKOUT:
        if (bRealCoord)
        {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
          //*** ECIHelper.checkCoordination(): ECIInteractionSpec modes: ECI_COMMIT or
          // ECI_BACKOUT, are invalid when a Resource Coordinator is in use.
          RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": ECIInteractionSpec modes: ECI_COMMIT or ECI_BACKOUT, are invalid when a Resource Coordinator is in use.");

          throw new ResourceException(CICSResourceBundleAccess.getMessage(null, 13));
        } // endif

        if ((iSpec.getProgramName() != null) && (iSpec.getProgramName().length() != 0))
        {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
          //*** ECIHelper.checkCoordination(): ECIInteractionSpec programName is invalid
          // with modes: ECI_COMMIT or ECI_BACKOUT.
          RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": ECIInteractionSpec programName is invalid with modes: ECI_COMMIT or ECI_BACKOUT.");
          throw new ResourceException(CICSResourceBundleAccess.getMessage(null, 14));
        } // endif

        if (! isCICSELUW(iSpec))
        {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
          //*** ECIHelper.checkCoordination(): ECIInteractionSpec modes: ECI_COMMIT or
          // ECI_BACKOUT, imply isCICSELUW.
          RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": ECIInteractionSpec modes: ECI_COMMIT or ECI_BACKOUT, imply isCICSELUW.");
          throw new ResourceException(CICSResourceBundleAccess.getMessage(null, 15));
        } // endif
      break;
    } // end switch

    // Registration happens on every call with an extended LUW under a coordinating Coordinator,
    // not only the first. Register failures are rewrapped as ResourceException with the original
    // exception's text.
    if (bRealCoord)
    {
      if (isCICSELUW(iSpec))
      {
        try
        {
          lCoordinator.register(this);
        } // endtry
        catch (ResourceException resex)
        {
          String strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, resex);

          RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

          throw new ResourceException(resex.toString());
        } // endcatch
        catch (Throwable th)
        {
          String strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);

          RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

          throw new ResourceException(th.toString());
        } // endcatch
      } // endif
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Check that inputObject is of an acceptable type, given the current
   * ECIInteractionSpec.
   * <p>
   * If the ECIInteractionSpec specifies MODE_SEND_RECEIVE or MODE_SEND
   * then inputObject is checked to see whether it is an IByteBuffer or a
   * byte array.
   *  
   * @param iSpec The ECI Interaction Specification.
   * @param inputObject The input object.
   * @exception IllegalArgumentException Thrown when the ECIInteractionSpec is
   *            in mode MODE_SEND or MODE_SEND_RECEIVE, and the inputObject
   *            is not of type IByteBuffer or byte[].
   */
  private void checkObjectIn(ECIInteractionSpec iSpec, Object inputObject) throws IllegalArgumentException
  {
    final String CLASS_METHOD = "ECIHelper.checkObjectIn()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    switch (iSpec.getMode())
    {
      case ECIInteractionSpec.MODE_SEND_RECEIVE:
      case ECIInteractionSpec.MODE_SEND:
        // A null input is accepted here; getCommarea then builds the commarea from the output side
        // only.
        if (inputObject != null)
        {
          if ((! (inputObject instanceof byte[])) && (! (inputObject instanceof IByteBuffer)))
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
              //*** ECIHelper.checkObjectIn(): the CICSCommunication's input object is
              // not of a supported type.
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": the CICSCommunication's input object is not of a supported type");
            throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 17));
          } // endif
        } // endif

        break;
      case ECIInteractionSpec.MODE_RECEIVE:
        break;
      case ECIInteractionSpec.ECI_COMMIT:
      case ECIInteractionSpec.ECI_BACKOUT:
        break;
      default:
        break;
    } // end switch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Check that outputObject is of an acceptable type, given the current
   * ECIInteractionSpec.
   * <p>
   * If the ECIInteractionSpec specifies MODE_SEND_RECEIVE or MODE_RECEIVE
   * then outputObject is checked to see whether it is an IByteBuffer or a
   * byte array.
   *  
   * @param iSpec The ECI Interaction Specification.
   * @param outputObject The output object.
   * @exception IllegalArgumentException Thrown when the ECIInteractionSpec is
   *            in mode MODE_SEND_RECEIVE or MODE_RECEIVE and the output
   *            object is not of type IByteBuffer or byte[].
   */
  private void checkObjectOut(ECIInteractionSpec iSpec, Object outputObject) throws IllegalArgumentException
  {
    final String CLASS_METHOD = "ECIHelper.checkObjectOut()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    switch (iSpec.getMode())
    {
      case ECIInteractionSpec.MODE_SEND_RECEIVE:
      case ECIInteractionSpec.MODE_RECEIVE:
        // A null output is accepted; nothing is copied back after the call.
        if (outputObject != null)
        {
          if ((! (outputObject instanceof byte[])) && (! (outputObject instanceof IByteBuffer)))
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
              //*** ECIHelper.checkObjectOut(): the CICSCommunication's output object is not
              // of a supported type.
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": the CICSCommunication's output object is not of a supported type");
            throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 18));
          } // endif
        } // endif
        break;

      case ECIInteractionSpec.MODE_SEND:
        break;

      case ECIInteractionSpec.ECI_COMMIT:
        break;

      case ECIInteractionSpec.ECI_BACKOUT:
        break;
    } // end switch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Clean up mechanism.
   */
  public void cleanUp()
  {
    final String CLASS_METHOD = "ECIHelper.cleanUp()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    synchronized(objLUWTokensAccess)
    {
      // Both tables are cleared for every coordination key, not only the current one, so tokens
      // and states of other coordinations held by this helper are lost as well.
      htLUWTokens.clear();
    } // end synchronized

    synchronized(objCoordinationAccess)
    {
      htCoordination.clear();
    } // endsynchronized

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Commits the 2-phase transaction.
   * <p>
   * @exception com.ibm.connector.internal.HeuristicMixed The local CICS server committed
   *            and other servers in the UOW rolled back
   * @exception com.ibm.connector.internal.HeuristicHazard The outcome of the UOW is unknown
   * @exception com.ibm.connector.internal.NotPrepared The prepare operation was not
   *            recorded for the current coordination.
   * @exception com.ibm.connector.internal.HeuristicRollback The local CICS server rolled back
   *            and other servers in the UOW also rolled back
   */
  public void commit() throws HeuristicMixed,
                              HeuristicHazard,
                              NotPrepared,
                              HeuristicRollback
  {
    final String CLASS_METHOD = "ECIHelper.commit()";
    boolean bTracing = false;
    String strExceptionText = null;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    // A recorded heuristic hazard blocks commit, commitOnePhase, prepare and rollback alike until
    // forget() clears it.
    if (isHeuristicHazard())
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 20);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      throw new HeuristicHazard(strExceptionText);
    } // endif

    // A dirty connection cannot carry the outcome. The token and any PREPARE state are dropped
    // first so that this coordination leaves nothing behind in either table.
    if (cicsManagedConnection.isDirty())
    {
      removeLUWToken();

      if (isPrepared())
        forgetResourceState();

      // Connection is unusable
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": Connection is unusable");

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 21);
      throw new CommunicationException(strExceptionText);
    } // endif

    // commit() sends nothing to CICS. It only clears the PREPARE state that prepare() records when
    // no LUW token exists, and any other state, including none, is reported as NotPrepared.
    if (isPrepared())
    {
      forgetResourceState();
    } // endif
    else
    {
      throw new NotPrepared();
    } // endelse

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Commits an extended LUW using the One Phase Commit protocol.
   */
  public void commitOnePhase() throws HeuristicHazard,
                                      TransactionRolledBack,
                                      CommunicationException
  {
    final String CLASS_METHOD = "ECIHelper.commitOnePhase()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    if (isHeuristicHazard())
    {
      String strExceptionText = CICSResourceBundleAccess.getMessage(null, 20);

      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      throw new HeuristicHazard(CICSResourceBundleAccess.getMessage(null, 20));
    } // endif

    // A coordination that went through prepare() is not committed in one phase. It is backed out,
    // and TransactionRolledBack is thrown even when no token was held, because backoutUOW then
    // returns without a request.
    if (isPrepared())
    {
      forgetResourceState();

      // Don't commit, perform a local backout.
      backoutUOW();

      throw new TransactionRolledBack();
    } // endif

    // A dirty connection is reported as rolled back without a backout request. Only the local
    // token is dropped.
    if (cicsManagedConnection.isDirty())
    {
      removeLUWToken();

      // Transaction will be rolled back
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": Transaction will be rolled back");

      throw new TransactionRolledBack();
    } // endif

    // commitUOW returns without any request when no token is held, so a one-phase commit of a
    // coordination that never ran an extended LUW succeeds with no action.
    commitUOW();

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Commits the current UOW.
   * <p>
   * @return   Nothing.
   * @exception com.ibm.connector.internal.HeuristicHazard   The transaction resulted in a
   *            heuristic hazard
   * @exception com.ibm.connector.internal.TransactionRolledBack   The transaction as a whole
   *            rolled back
   */
  private void commitUOW()
        throws ResourceException,
               HeuristicHazard,
               TransactionRolledBack
  {
    final String CLASS_METHOD = "ECIHelper.commitUOW()";
    boolean bTracing = false;
    String strExceptionText = null;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    CICSConnectionSpec ci = null;

    try
    {
      ci =  getConnectionSpec();
    } // endtry
    catch (Throwable th)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);

      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      cicsManagedConnection.setDirty(true);

      removeLUWToken();

      throw new TransactionRolledBack();
    } // endcatch

    int iCallType = 1;
    String strAddress = ci.getCICSServer();
    String strUserid = getUserid(null);
    String strPassword = getPassword(null);

    int iLUWToken = getLUWToken();
    int iExtendMode = 2;

    // No token means nothing was started under this coordination. The commit returns normally
    // instead of failing.
    if (iLUWToken == 0)
    {
      int iTracingLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();

      if (iTracingLevel >= 3)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]:  no LUW Token found");

      return;
    } // endif

    ECIRequest eciRequest = null;
    eciRequest = new ECIRequest(
      iCallType,
      strAddress,
      strUserid,
      strPassword,
      null, // program = null
      null, // transid = null
      null, // commarea = null
      0,    // commarea length = 0
      iExtendMode,
      iLUWToken);

    try
    {
      cicsManagedConnection.flow(eciRequest);
    } // endtry
    catch (IOException ioe)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, ioe);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 31);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      // A failed flow leaves the commit outcome unknown. The hazard is recorded under this
      // coordination key before the exception, so prepare, commit and rollback keep failing until
      // forget() is called.
      logHeuristicHazard();

      removeLUWToken();

      throw new HeuristicHazard(strExceptionText);
    } // endcatch
    catch (Throwable th)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 31);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      logHeuristicHazard();

      removeLUWToken();

      throw new HeuristicHazard(strExceptionText);
    } // endcatch

    int rc = eciRequest.getRc();
    int cicsRc = eciRequest.getCicsRc();

    // A transport-level rc marks the connection dirty and records a hazard, because the commit may
    // or may not have been applied.
    if ((rc != 0) && (cicsRc == 0))
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 23, rc);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 31);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      cicsManagedConnection.setDirty(true);

      logHeuristicHazard();

      removeLUWToken();

      throw new HeuristicHazard(strExceptionText);
    } // endif

    if (cicsRc != 0)
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": CICS return code = " + eciRequest.getCicsRcString());

      // -30 is treated as the LUW already rolled back. The token is dropped, but the connection is
      // not marked dirty and no hazard is recorded.
      if (cicsRc == -30)
      {
        strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
        RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

        removeLUWToken();

        throw new TransactionRolledBack();
      } // endif

      switch (cicsRc)
      {
        // These return codes leave the outcome of the commit in doubt.
        case -3:
        case -4:
        case -6:
        case -9:
          strExceptionText = CICSResourceBundleAccess.getMessage(null, 31);
          RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

          cicsManagedConnection.setDirty(true);
          removeLUWToken();
          logHeuristicHazard();

          throw new HeuristicHazard(strExceptionText);
        default:
          // backoutUOW removes the token itself, so no separate removeLUWToken call is needed on
          // this path.
          backoutUOW();

          strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
          RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

          throw new TransactionRolledBack(strExceptionText);
      } // end switch
    } // endif

    // The token is dropped only after a clean commit; each failure path above drops it on its own.
    removeLUWToken();

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Performs a CICS request using the information in the ECIInteractionSpec.
   *
   * @param iSpec ECIInteractionSpec data.
   * @param inputObject Data sent to CICS.
   * @param outputObject Data received from CICS.
   */
  public void eciRequest(ECIInteractionSpec iSpec, Object inputObject, Object outputObject)
                                   throws CommunicationException,
                                          LogonException,
                                          IllegalArgumentException,
                                          NotConnectedException,
                                          CICSResourceException,
                                          ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.eciRequest()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    CICSConnectionSpec ci = getConnectionSpec();

    byte abytCommarea[] = null;
    int iObjectResultLength = 0;
    int iCommareaLength = 0;
    CICSCommareaInfo commareaInfo = getCommarea(iSpec, inputObject, outputObject);
    iObjectResultLength = commareaInfo.iObjectResultLength;

    abytCommarea = commareaInfo.abytCommarea;
    if (abytCommarea != null)
      iCommareaLength = abytCommarea.length;

    int iCallType = getCallType(iSpec.getMode());
    String strAddress = ci.getCICSServer();
    String strProgramName = iSpec.getProgramName();
    String strUserid = getUserid(iSpec);
    String strPassword = getPassword(iSpec);
    String strTransid = iSpec.getTransactionName();
    short iMsgQualifier = getMessageQualifier(iSpec);

    // For a TPN transaction name, call type 1 becomes 12 and 2 becomes 13. Other call types, such
    // as 5 for MODE_RECEIVE, are sent unchanged.
    if (iSpec.isTPNTransactionName())
    {
      switch (iCallType)
      {
        case 1:
          iCallType = 12;
          break;
        case 2:
          iCallType = 13;
          break;
        default:
          break;
      } // end switch
    } // endif

    // Extended LUW handling applies only under a coordinating Coordinator, because isCICSELUW
    // returns false otherwise. Without one, every request is sent with extend mode 0 and token 0.
    boolean bCICSELUW = isCICSELUW(iSpec);
    int iLUWToken = 0;
    int iExtendMode = 0;

    if (bCICSELUW)
    {
      int iTracingLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();

      if (iTracingLevel >= 3)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: processing extended luw (CICSELUW)");

      // getLUWToken returns 0 when no token is stored, so the first request of an extended LUW is
      // sent with token 0.
      iLUWToken = getLUWToken();
      iExtendMode = 1;
    } // endif

    ECIRequest eciRequest = null;

    eciRequest = new ECIRequest(
      iCallType,
      strAddress,
      strUserid,
      strPassword,
      strProgramName,
      strTransid,
      abytCommarea,
      iCommareaLength,
      iExtendMode,
      iLUWToken,
      iMsgQualifier,
      null);

    short iECITimeout = iSpec.getECITimeout();

    // A negative timeout leaves the ECIRequest's own timeout setting in place. Zero and positive
    // values are passed through.
    if (iECITimeout >= 0)
      eciRequest.setECITimeout(iECITimeout);

    // The outbound and inbound lengths are only set when a commarea exists.
    if (abytCommarea != null)
    {
      // The outbound length is the size of the caller's input and the inbound length the size of
      // its output buffer. Either can be smaller than the commarea allocated in getCommarea.
      // Example: input 10 bytes, output 100 bytes, commarea 100, so only 10 bytes go out.
      if (commareaInfo.bToNetworkSize)
        eciRequest.setCommareaOutboundLength(commareaInfo.iObjectInputLength);

      if (commareaInfo.bFromNetworkSize)
        eciRequest.setCommareaInboundLength(commareaInfo.iObjectResultLength);
    } // endif

    String strExceptionText = null;
    try
    {
      cicsManagedConnection.flow(eciRequest);
    } // endtry
    catch (IOException ioe)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, ioe);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      // Any flow failure drops the stored token for an extended LUW. A later commit or backout
      // then finds no token and does nothing, or is rejected as having no token.
      if (bCICSELUW)
        removeLUWToken();

      throw new CommunicationException(strExceptionText);
    } // endcatch
    catch (Throwable th)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      if (bCICSELUW)
        removeLUWToken();

      throw new CommunicationException(strExceptionText);
    } // endcatch

    int rc = eciRequest.getRc();
    int cicsRc = eciRequest.getCicsRc();
    String strCICSResponse = eciRequest.getCicsRcString();

    // A transport-level rc with no CICS return code means the request may not have reached CICS.
    // The connection is marked dirty and the extended LUW token is forgotten rather than kept for
    // a later commit.
    if ((rc != 0) && (cicsRc == 0))
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 23, rc);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      cicsManagedConnection.setDirty(true);

      if (bCICSELUW)
        removeLUWToken();

      throw new CommunicationException(strExceptionText);
    } // endif

    int iLUWTokenAfter = eciRequest.Luw_Token;
    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: LUW Token after call = " + iLUWTokenAfter);

    if (cicsRc != 0)
    {
      // -5 is traced only at level 3, while every other non-zero code is traced at level 1. In
      // both cases the CICSResourceException below is still thrown.
      if (cicsRc == -5)
      {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
          RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: CICS return code = " + eciRequest.getCicsRcString());
      } // endif
      else
      {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
          RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": CICS return code = " + eciRequest.getCicsRcString());

      } // endelse

      if (bCICSELUW)
      {
        // A zero token after a failed call means no extended LUW is left to track. The stored
        // token is dropped and the connection is marked dirty so that later commit, prepare or
        // rollback calls see it as unusable.
        if (iLUWTokenAfter == 0)
        {
          removeLUWToken();
          cicsManagedConnection.setDirty(true);
        } // endif
        else
        {
          // The LUW still exists on the CICS side here because a non-zero token came back. For
          // -15, -1 and -5 nothing is added or removed, so the token stored before the call, if
          // any, stays in the table and the LUW can continue. Every other code backs the LUW out
          // and marks the connection dirty.
          switch (cicsRc)
          {
            case -15:
            case -1:
            case -5:
              break;
            default:
              // Record the token so that the extended LUW can be backed out.
              addLUWToken(eciRequest.Luw_Token);
              backoutUOW();
              cicsManagedConnection.setDirty(true);
              break;
          } // end switch
        } // endelse
      } // endif

      CICSResourceException cicsRa = new CICSResourceException();
      cicsRa.setCICSReturnCode(cicsRc);
      cicsRa.setCICSReturnCodeString(strCICSResponse);

      switch (cicsRc)
      {
        // -7 is the only return code that carries an abend code into the exception. All other
        // codes get just the numeric code and its string.
        case -7:
          String strAbendCode = eciRequest.Abend_Code;
          if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
            //*** ECIHelper.eciRequest(): CICS transaction abend = ABND
            RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": CICS transaction abend = " + strAbendCode);
          cicsRa.setCICSAbendCode(strAbendCode);
          break;
        default:
          break;
      } // end switch

      // new CICS resource exception for all errors generated
      // from the CICS connection
      throw cicsRa;
    } // endif

    // On success the token returned by CICS replaces the stored one for this coordination key. A
    // zero token returns early in addLUWToken, so any earlier token under the same key stays in
    // the table.
    if (bCICSELUW)
      addLUWToken(eciRequest.Luw_Token);

    // iObjectResultLength is only positive when getCommarea found an output object, so MODE_SEND
    // never copies anything back.
    if (iObjectResultLength > 0)
      getObjectFromCommarea(iSpec.getMode(), eciRequest.Commarea, outputObject, iObjectResultLength);

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Forgets a heuristic hazard recorded for the current coordination.
   */
  public void forget()
  {
    final String CLASS_METHOD = "ECIHelper.forget()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    // Only a HEURISTIC_HAZARD state is cleared here. A PREPARE state stays until commit,
    // commitOnePhase or a dirty commit removes it.
    if (isHeuristicHazard())
    {
      forgetResourceState();
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Remove the coordination state information recorded for the current
   * coordination.
   */
  private void forgetResourceState()
  {
    final String CLASS_METHOD = "ECIHelper.forgetResourceState()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    Object objCoord = null;
    String strKey = NO_COORD;

    if (isRealCoordinator())
      strKey = getCoordIDAsString();


    synchronized(objCoordinationAccess)
    {
      // Removing an absent key is only traced, so this can be called whether or not any state was
      // recorded.
      objCoord = htCoordination.remove(strKey);
    } // end synchronized

    if (objCoord != null)
    {
      String strState = (String) objCoord;

      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]:  state forgotten = " + strState);
    } // endif
    else
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
      {//No state to forget
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: No state to forget");
      } // endif
    } // endelse

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Map the call mode to the ECIRequest call type mode.
   * Throw an exception if call is not an Interaction Spec mode.
   * @param   iMode The call mode
   * @exception IllegalArgumentException Thrown if the Call Mode does not map to an
   *            ECIRequest type.
   * @return     An integer constant representing the ECIRequest call type.
   */
  private int getCallType(int iMode) throws ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.getCallType()";
    boolean bTracing = false;
    boolean bTracingDetailed = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
      bTracingDetailed = true;

    int iCallType = 1;
    switch (iMode)
    {
      // ECI_COMMIT and ECI_BACKOUT map to the same call type as MODE_SEND_RECEIVE; the extend mode
      // passed with the request sets them apart.
      case ECIInteractionSpec.MODE_SEND_RECEIVE:
          if (bTracingDetailed)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "] mode = MODE_SEND_RECEIVE");
          iCallType = 1;
        break;
      case ECIInteractionSpec.MODE_SEND:
          if (bTracingDetailed)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "] mode = MODE_SEND");
          iCallType = 2;
        break;
      case ECIInteractionSpec.MODE_RECEIVE:
          if (bTracingDetailed)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "] mode = MODE_RECEIVE");
          iCallType = 5;
        break;
      case ECIInteractionSpec.ECI_COMMIT:
          if (bTracingDetailed)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "] mode = MODE_COMMIT");
          iCallType = 1;
        break;
      case ECIInteractionSpec.ECI_BACKOUT:
          if (bTracingDetailed)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "] mode = MODE_BACKOUT");
          iCallType = 1;
        break;
      default:
          //*** ECIHelper.getCallType(): unrecognised ECIInteractionSpec mode
          if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": unrecognised ECIInteractionSpec mode");
          // An unknown mode is reported as IllegalArgumentException, not the ResourceException
          // named in the throws clause.
          throw new IllegalArgumentException(
            CICSResourceBundleAccess.getMessage(null, 16));
    } // end switch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "] = " + iCallType);
    } // endif

    return iCallType;
  }

  
  /**
   * Return the CICSCommareaInfo object that contains the recommended
   * commarea byte array, depending upon the request mode type and the
   * size of the input object that needs to be transformed into a byte
   * array, as well as the constrained size of the commarea.
   * @param   iSpec The ECI Interaction Specification.
   * @param   inputObject The data object we are about to send to CICS.
   * @param   outputObject The data object we will retrieve from CICS.
   * @exception com.ibm.connector.internal.ResourceException   This exception will be thrown at any
   *            exception.
   * @return     A CICSCommareaInfo object containing commarea information.
   */
  public CICSCommareaInfo getCommarea(ECIInteractionSpec iSpec, Object inputObject, Object outputObject)
                                   throws IllegalArgumentException,
                                          ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.getCommarea()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    CICSCommareaInfo commareaInfo = new CICSCommareaInfo();

    byte[] abytCommarea = null;
    String strExceptionText = null;

    int iMode = iSpec.getMode();
    int iCommareaConstraint = iSpec.getCommareaSize();
    int iObjectInputLength = 0;
    int iObjectResultLength = 0;

    try
    {
      switch (iMode)
      {
        case ECIInteractionSpec.MODE_SEND_RECEIVE:
          // With neither object present, no commarea is built and both lengths stay 0, so the
          // request flows with a null commarea.
          if ((inputObject == null) && (outputObject == null))
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: input and output Objects == null");
            break;
          } // endif

          checkObjectIn(iSpec, inputObject);
          checkObjectOut(iSpec, outputObject);

          byte abytObjectIn[] = null;
          byte abytObjectOut[] = null;

          // assume these to never both be null.
          if (inputObject != null)
          {
            if (inputObject instanceof IByteBuffer)
            {
              if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
                RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: input Object instance of IByteBuffer");
              abytObjectIn = ((IByteBuffer)inputObject).getBytes();
            } // endif
            else if (inputObject instanceof byte[])
            {
              if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
                RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + ": input Object instance of byte array");
              abytObjectIn = (byte[])inputObject;
            } // endif
          } // endif
          else
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + ": input Object == null");
          } // endelse

          if (outputObject != null)
          {
            if (outputObject instanceof IByteBuffer)
            {
              if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
                RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + ": output Object instance of IByteBuffer");
              abytObjectOut = ((IByteBuffer)outputObject).getBytes();
            } // endif
            else if (outputObject instanceof byte[])
            {
              if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
                RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + ": output Object instance of byte array");
              abytObjectOut = (byte[])outputObject;
            } // endif
          } // endif
          else
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + ": output Object == null");
          } // endelse

          if ((abytObjectIn != null) || (abytObjectOut != null))
          {
            if (abytObjectIn != null)
            {
              iObjectInputLength = abytObjectIn.length;
              commareaInfo.bToNetworkSize = true;
              commareaInfo.iObjectInputLength = iObjectInputLength;
            } // endif

            if (abytObjectOut != null)
            {
              iObjectResultLength = abytObjectOut.length;
              commareaInfo.bFromNetworkSize = true;
              commareaInfo.iObjectResultLength = iObjectResultLength;
            } // endif
          } // endif

          // In MODE_SEND_RECEIVE, a commarea size of zero or less sizes the array to the larger of
          // input and output. A positive size is used exactly, even when it is smaller than either
          // object. Example: input 10 and output 100 with size 0 gives 100 bytes. The same objects
          // with size 50 give 50 bytes.
          if (iCommareaConstraint <= 0)
          {
            if (iObjectInputLength > 0 || iObjectResultLength > 0)
              abytCommarea = new byte[Math.max(iObjectInputLength, iObjectResultLength)];
            else
              abytCommarea = null;
          }
          else
            abytCommarea = new byte[iCommareaConstraint];


          // Input longer than the commarea is truncated to fit. Input 80 bytes with a commarea of
          // 50 sends only the first 50. The rest of a larger commarea stays zero-filled.
          if ((abytObjectIn != null) && (abytCommarea != null))
            if (abytCommarea.length >= abytObjectIn.length)
            {
              System.arraycopy(abytObjectIn, 0, abytCommarea, 0, abytObjectIn.length);
            } // endif
            else
            {
              System.arraycopy(abytObjectIn, 0, abytCommarea, 0, abytCommarea.length);
            } // endelse
          break;

        case ECIInteractionSpec.MODE_SEND:
          if (inputObject == null)
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: input Object == null");
            break;
          } // endif

          checkObjectIn(iSpec, inputObject);

          if (inputObject instanceof IByteBuffer)
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + ": input Object instance of IByteBuffer");
            // In MODE_SEND the commarea is the input's own bytes rather than a new array, so its
            // length is exactly the input length.
            abytCommarea = ((IByteBuffer)inputObject).getBytes();
          } // endif
          else if (inputObject instanceof byte[])
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + ": input Object instance of byte array");
            abytCommarea = (byte[])inputObject;
          } // endif

          if (abytCommarea != null)
          {
            iObjectInputLength = abytCommarea.length;
            commareaInfo.bToNetworkSize = true;
            commareaInfo.iObjectInputLength = iObjectInputLength;
          } // endif
          break;

        case ECIInteractionSpec.MODE_RECEIVE:
          if (outputObject == null)
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: output Object == null");
            break;
          } // endif

          checkObjectOut(iSpec, outputObject);

          if (outputObject instanceof IByteBuffer)
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + ": output Object instance of IByteBuffer");
            // In MODE_RECEIVE the commarea is taken from the output object itself, and its length
            // sets iObjectResultLength.
            abytCommarea = ((IByteBuffer)outputObject).getBytes();
          } // endif
          else if (outputObject instanceof byte[])
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + ": output Object instance of byte array");
            abytCommarea = (byte[])outputObject;
          } // endif

          if (abytCommarea != null)
          {
            iObjectResultLength = abytCommarea.length;
            commareaInfo.bFromNetworkSize = true;
            commareaInfo.iObjectResultLength = iObjectResultLength;
          } // endif
          break;

        case ECIInteractionSpec.ECI_COMMIT:
          break;
        case ECIInteractionSpec.ECI_BACKOUT:
          break;
      } // end switch
    } // endtry
    catch (Throwable th)
    {
      // Every failure in this method, including the IllegalArgumentException from checkObjectIn or
      // checkObjectOut, reaches the caller as a ResourceException with message 12.
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 12, th);

      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      throw new ResourceException(strExceptionText);
    } // endcatch

    commareaInfo.abytCommarea = abytCommarea;

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]: result length = " + iObjectResultLength);
    } // endif

    return commareaInfo;
  }

  
  /**
   * Returns the coordination Identity as a string.
   *
   * @return A string representing the coordination identity.
   */
  public String getCoordIDAsString() throws ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.getCoordIDAsString()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    String strCoordID = null;
    String strExceptionText = null;

    try
    {
      // The coordination ID's string form is the key into both hashtables. Any failure, including
      // a null Coordinator or ID, becomes a ResourceException.
      strCoordID = RuntimeContext.getCurrent().getCoordinator().getCoordinationID().toString();
    } // endtry
    catch (Throwable th)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);

      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);
      throw new ResourceException(strExceptionText);
    } // endcatch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "] = " + strCoordID);
    } // endif

    return strCoordID;
  }

  
  /**
   * Returns the extendMode associated with the supplied iSpec parameter.
   *
   * @param   iSpec The ECI Interaction Specification.
   * @exception com.ibm.connector.internal.ResourceException   This exception will be thrown if
   *                mode ECI_COMMIT or ECI_BACKOUT is used and the current
   *                UOW is not "isCICSELUW()"
   *
   * @return     A CICS call ExtendedMode integer constant
   */
  private int getExtendMode(ECIInteractionSpec iSpec) throws ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.getExtendMode()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    int iExtendMode = 0;
    int iMode = iSpec.getMode();
    boolean bCICSELUW = isCICSELUW(iSpec);

    switch (iMode)
    {
      case ECIInteractionSpec.MODE_SEND_RECEIVE:
      case ECIInteractionSpec.MODE_SEND:
        if (bCICSELUW)
          iExtendMode = 1;
        break;
      case ECIInteractionSpec.ECI_COMMIT:
        if (bCICSELUW)
          iExtendMode = 2;
        else
          throw new ResourceException(
            CICSResourceBundleAccess.getMessage(null, 26));
        break;
      case ECIInteractionSpec.ECI_BACKOUT:
        if (bCICSELUW)
          iExtendMode = 4;
        else
          throw new ResourceException(
            CICSResourceBundleAccess.getMessage(null, 26));
        break;
    } // end switch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "] = " + iExtendMode);
    } // endif

    return iExtendMode;
  }

  
  /**
   * Get the current transaction's LUW token.
   * @exception com.ibm.connector.internal.ResourceException If the LUW Token cannot be read.
   * @return  The current transaction's LUW token, or 0 if none is held.
   */
  private int getLUWToken() throws ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.getLUWToken()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    // With no coordinating Coordinator the NO_COORD entry is read, so requests made outside a
    // coordination share one token per helper.
    String strKey = NO_COORD;
    String strExceptionText = null;
    Object objLUWToken = null;
    int iLUWToken = 0;

    try
    {

      if (isRealCoordinator())
      {
        strKey = getCoordIDAsString();
      } // endif

      synchronized(objLUWTokensAccess)
      {
        objLUWToken = htLUWTokens.get(strKey);
      } // end synchronized

      // Zero tokens are never stored, so a returned 0 always means no token is held.
      if (objLUWToken != null)
        iLUWToken = ((Integer)objLUWToken).intValue();

      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: LUW Token = " + iLUWToken);
    } // endtry
    catch (Throwable th)
    {
      // Any failure, including one from getCoordIDAsString, is reported as ResourceException with
      // message 27.
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 27, th);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);
      throw new ResourceException(strExceptionText);
    } // endcatch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "] = " + iLUWToken);
    } // endif

    return iLUWToken;
  }

  /**
   * Returns the current ECIInteractionSpec's 2-byte message qualifier value.
   *
   * @param   iSpec The ECI Interaction Specification.
   * @exception com.ibm.connector.internal.ResourceException   This exception will be thrown if the
   *            message qualifier is missing.
   * @return     A message qualifier.
   */
  private short getMessageQualifier(ECIInteractionSpec iSpec) throws ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.getMessageQualifier()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    byte[] abyMessageQualifier = new byte[2];
    short iMsgQualifier = 0;

    switch (iSpec.getMode())
    {
      case ECIInteractionSpec.MODE_SEND:
        synchronized(objMsgQualAccess)
        {
          // The qualifier is a single static counter shared by every ECIHelper. objMsgQualAccess
          // guards it, so concurrent MODE_SEND calls never get the same value from one increment.
          // A value of 0 acts as "not yet seeded". If the short wraps from 32767 through -32768
          // and back to 0, the next call seeds it again instead of sending 0.
          if (sMessageQualifier == 0)
          {
            // Initialize from the current time in milliseconds / 64.
            sMessageQualifier = (short)(new Date().getTime() >> 6);
          } // endif
          else
            sMessageQualifier++;

          // The value is copied out under the lock so that the byte split below uses this call's
          // qualifier. Another thread may move the counter on once the lock is released.
          iMsgQualifier = sMessageQualifier;
        } // end synchronized

        // Little-endian ordered byte array
        abyMessageQualifier[0] = (byte)((iMsgQualifier >>> 0) & 0xff);
        // Low byte first. A qualifier of 0x1234 (4660) is stored as {0x34, 0x12}. Storing the
        // bytes on the spec lets a later MODE_RECEIVE with the same spec rebuild the same
        // qualifier.
        abyMessageQualifier[1] = (byte)((iMsgQualifier >>> 8) & 0xff);

        iSpec.setIdentifier(abyMessageQualifier);

        break;
      case ECIInteractionSpec.MODE_RECEIVE:
        // MODE_RECEIVE does not generate a qualifier; it must reuse the identifier left on the
        // spec by an earlier MODE_SEND. A null or empty identifier is rejected with message 30.
        // Bytes {0x34, 0x12} give 0x34 + (0x12 << 8) = 4660. Bytes {0xff, 0xff} give 65535, which
        // the short cast turns into -1, the same value MODE_SEND held.
        byte[] abyIdentifier = iSpec.getIdentifier();

        if ((abyIdentifier == null) || (abyIdentifier.length == 0))
          throw new ResourceException(
            CICSResourceBundleAccess.getMessage(null, 30));

        // Little-endian integerize from byte array
        iMsgQualifier = (short)(((abyIdentifier[0] & 0xff) << 0) +
                                ((abyIdentifier[1] & 0xff) << 8));
        break;
      // Modes other than MODE_SEND and MODE_RECEIVE return qualifier 0.
      default:
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
          // Message Qualifier unnecessary
          RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: Message Qualifier unnecessary");

        break;
    } // end switch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]] = " + iMsgQualifier);
    } // endif

    return iMsgQualifier;
  }

  /**
   * Copies the data of the supplied commarea into the output object,
   * limited to the result length.
   *
   * @param   iMode The call mode
   * @param   abytCommarea The data received from CICS
   * @param   objectOut The output object (IByteBuffer or byte array)
   * @param   iObjectResultLength The output length of the commarea byte array
   * @exception com.ibm.connector.internal.ResourceException This exception will be thrown at any
   *            exception.
   */
  private void getObjectFromCommarea(int iMode, byte[] abytCommarea, Object objectOut, int iObjectResultLength)
                                      throws IllegalArgumentException,
                                             ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.getObjectFromCommarea()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    byte[] abyTemp = null;
    String strExceptionText = null;

    switch (iMode)
    {
      case ECIInteractionSpec.MODE_SEND_RECEIVE:
      case ECIInteractionSpec.MODE_RECEIVE:
        // A null output object or a null commarea is skipped without error.
        if (objectOut == null)
        {
          if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: output object == null");

          break;
        } // endif

        if (abytCommarea == null)
        {
          if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
            RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: commarea == null");

          break;
        } // endif

        try
        {
          if (objectOut instanceof IByteBuffer)
          {
            int iLocalLength = abytCommarea.length;
            int iResultLength = iObjectResultLength;
            IByteBuffer byteBufferOut = (IByteBuffer)objectOut;

            // A commarea longer than the caller's result length is cut down to that length before
            // it is handed to the IByteBuffer. Example: 100 bytes returned for a 40-byte buffer
            // gives a 40-byte array. A commarea that is not longer is passed as is.
            if (iLocalLength > iResultLength)
            {
              if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
                RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: commarea length > IByteBuffer");

              abyTemp = new byte[iResultLength];
              System.arraycopy(abytCommarea, 0, abyTemp, 0, iResultLength);
            } // endif
            else
              abyTemp = abytCommarea;

            // When checkBytes rejects the data, setBytes is still attempted. Only an actual
            // failure there becomes an IllegalArgumentException with message 34, which the outer
            // catch then rewraps as a ResourceException with message 2.
            boolean bCanSetBytesOnByteBuffer = byteBufferOut.checkBytes(abyTemp);

            if (bCanSetBytesOnByteBuffer)
            {
              byteBufferOut.setBytes(abyTemp);
            } // endif
            else
            {
              try
              {
                byteBufferOut.setBytes(abyTemp);
              } // endtry
              catch (Throwable th)
              {
                int trace_level = RuntimeContext.getCurrent().getRASService().getTraceLevel();

                if (trace_level >= 1)
                  //*** ECIHelper.getObjectFromCommarea(): error on IByteBuffer.setBytes():
                  RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": error on IByteBuffer.setBytes(): " + th.toString());


                throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 34, th));
              } // endcatch
            } // endelse
          } // endif
          else if (objectOut instanceof byte[])
          {
            byte[] abyLocalOut = (byte[])objectOut;
            int iLocalLen = abytCommarea.length;
            int iOutputLen = abyLocalOut.length;
            // For a byte array only the overlapping part is copied. A 100-byte commarea into a
            // 40-byte array fills all 40 bytes, while a 30-byte commarea into the same array
            // leaves bytes 30 to 39 untouched.
            int iLowest = Math.min(iLocalLen, iOutputLen);

            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
            {
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: commarea length = " + Integer.toString(iLocalLen));
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: output object length = " + Integer.toString(iOutputLen));
            } // endif

            System.arraycopy(abytCommarea, 0, abyLocalOut, 0, iLowest);
          } // endelse
          else
          {
            if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
              // *** ECIHelper.getObjectFromCommarea(): the CICSCommunication's output object
              // is not of a supported type.
              RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": the CICSCommunication's output object is not of a supported type");

            throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 18));
          } // endelse
        } // endtry
        catch (Throwable th)
        {
          strExceptionText = CICSResourceBundleAccess.getMessage(null, 2, CLASS_METHOD, th);

          RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

          throw new ResourceException(strExceptionText);
        } // endcatch
        break;
      case ECIInteractionSpec.MODE_SEND:
        // nothing needs to be done here
    } // end switch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Return the password for the ECIInteractionSpec.
   */
  private String getPassword(ECIInteractionSpec iSpec)
  {
    final String CLASS_METHOD = "ECIHelper.getPassword()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    String strPassword = "";

    // A null spec goes straight to the runtime logon info. Lookup failures are only traced, and
    // the value held before the lookup is returned.
    if (iSpec != null)
      strPassword = iSpec.getPassword();

    if ((strPassword == null) || (strPassword.length() == 0))
    {
      LogonInfoItems cliLIItems = null;

      try
      {
        if (CICSLogonInfoItems.supportNewCstr())
          cliLIItems = new CICSLogonInfoItems(RuntimeContext.getCurrent().getLogonInfo(), getConnectionSpec());
        else
          cliLIItems = new CICSLogonInfoItems(RuntimeContext.getCurrent().getLogonInfo());
        strPassword = cliLIItems.getPassword();
      } // endtry
      catch (Throwable th)
      {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
          // *** ECIHelper.getPassword(): error getting CICSLogonInfoItems:
          RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": error getting CICSLogonInfoItems: " + th.toString());

      } // endcatch
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif

    return strPassword;
  }

  
  /**
   * Return the userID for the ECIInteractionSpec.
   */
  private String getUserid(ECIInteractionSpec iSpec)
  {
    final String CLASS_METHOD = "ECIHelper.getUserid()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    String strUserid = "";

    // As with the password, a null spec uses the logon info and lookup failures are traced and
    // swallowed.
    if (iSpec != null)
      strUserid = iSpec.getUserid();

    if ((strUserid == null) || (strUserid.length() == 0))
    {
      LogonInfoItems cliLIItems = null;

      try
      {
        if (CICSLogonInfoItems.supportNewCstr())
          cliLIItems = new CICSLogonInfoItems(RuntimeContext.getCurrent().getLogonInfo(), getConnectionSpec());
        else
          cliLIItems = new CICSLogonInfoItems(RuntimeContext.getCurrent().getLogonInfo());
        strUserid = cliLIItems.getUser();
      } // endtry
      catch (Throwable th)
      {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
          //*** ECIHelper.getUserid(): error getting CICSLogonInfoItems:
          RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": error getting CICSLogonInfoItems: " + th.toString());
      } // endcatch
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif

    return strUserid;
  }

  
  /**
   * Return true if the this ECIHelper's coordination was attempted, but
   * failed for some reason.
   */
  private boolean isHeuristicHazard()
  {
    final String CLASS_METHOD = "ECIHelper.isHeuristicHazard()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    String strKey = NO_COORD;
    Object objCoord = null;
    boolean bHeuristicHazard = false;

    if (isRealCoordinator())
      strKey = getCoordIDAsString();


    synchronized(objCoordinationAccess)
    {
      objCoord= htCoordination.get(strKey);
    } // end synchronized

    if (objCoord != null)
    {
      String strKeyValue = (String) objCoord;

      if (strKeyValue.equals(HEURISTIC_HAZARD))
        bHeuristicHazard = true;
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "] = " + bHeuristicHazard);
    } // endif

    return bHeuristicHazard;
  }

  
  /**
   * Return true if the this ECIHelper's coordination was successful
   * through the prepare coordination stage.
   */
  private boolean isPrepared()
  {
    final String CLASS_METHOD = "ECIHelper.isPrepared()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    String strKey = NO_COORD;
    Object objCoord = null;
    boolean bPrepared = false;

    if (isRealCoordinator())
      strKey = getCoordIDAsString();

    synchronized(objCoordinationAccess)
    {
      objCoord= htCoordination.get(strKey);
    } // end synchronized

    if (objCoord != null)
    {
      String strKeyValue = (String) objCoord;

      if (strKeyValue.equals(PREPARE))
        bPrepared = true;
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "] = " + bPrepared);
    } // endif

    return bPrepared;
  }

  
  /**
   * Does this invocation have a Coordinator that is currently
   * coordinating?
   */
  public boolean isRealCoordinator()
  {
    final String CLASS_METHOD = "ECIHelper.isRealCoordinator()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    boolean bRealCoord = false;
    // A null Coordinator and one that is not coordinating both count as no coordination. All
    // per-coordination state is then keyed by NO_COORD.
    Coordinator lCoordinator = RuntimeContext.getCurrent().getCoordinator();

    if (lCoordinator != null)
    {
      if (lCoordinator.isCoordinating())
        bRealCoord = true;
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "] = " + bRealCoord);
    } // endif

    return bRealCoord;
  }

  
  /**
   * The ECIHelper is not two-phase capable.
   * <p>
   * @return  This method always returns false.
   */
  public boolean isTwoPhaseCapable()
  {
    // The helper always reports itself as not two-phase capable.
    final String CLASS_METHOD = "ECIHelper.isTwoPhaseCapable()";

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]] = false");
    } // endif

    return false;
  }

  
  /**
   * Local Backout performed when ECIInteractionSpec modes:
   * ECI_BACKOUT is used.
   *
   * @exception com.ibm.connector.internal.ResourceException No LUW token is held
   *            for the backout request
   */
  private void localBackout(ECIInteractionSpec iSpec) throws ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.localBackout()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    String strExceptionText = null;

    CICSConnectionSpec ci = null;

    try
    {
      ci =  getConnectionSpec();
    } // endtry
    catch (Throwable th)
    {
      cicsManagedConnection.setDirty(true);

      removeLUWToken();

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      return;
    } // endcatch

    int iCallType = 1;
    String strAddress = ci.getCICSServer();
    String strUserid = getUserid(iSpec);
    String strPassword = getPassword(iSpec);

    int iExtendMode = 4;
    int iLUWToken = getLUWToken();

    // Unlike backoutUOW, an explicit ECI_BACKOUT with no token is an error reported to the caller
    // with message 28.
    if (iLUWToken == 0)
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        //*** ECIHelper.localBackout(): No LUW token found for ECI_BACKOUT request
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": No LUW token found for ECI_BACKOUT request");

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 28);
      throw new ResourceException(strExceptionText);
    } // endif

    ECIRequest eciRequest = null;
    eciRequest = new ECIRequest(
      	iCallType,
      	strAddress,
      	strUserid,
      	strPassword,
      	null, // program = null
      	null, // transid = null
      	null, // commarea = null
      	0,    // commarea length = 0
      	iExtendMode,
      	iLUWToken);

    // Perform backout.
    try
    {
      cicsManagedConnection.flow(eciRequest);
    }
    catch (IOException ioe)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, ioe);

      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      removeLUWToken();

      return;
    } // endcatch
    catch (Throwable th)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      removeLUWToken();

      return;
    } // endcatch

    removeLUWToken();

    int rc = eciRequest.getRc();
    int cicsRc = eciRequest.getCicsRc();

    if ((rc != 0) && (cicsRc == 0))
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 23, rc);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      cicsManagedConnection.setDirty(true);

      return;
    } // endif

    if (cicsRc != 0)
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + "]: CICS return code = " + eciRequest.getCicsRcString());

      cicsManagedConnection.setDirty(true);

      return;
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Local commit performed when ECIInteractionSpec modes:
   * ECI_COMMIT is used.
   * @exception com.ibm.connector.cics.CICSResourceException If the commit outcome is in doubt;
   *            the CICS return code is supplied
   * @exception com.ibm.connector.internal.ResourceException If no LUW token is held for the
   *            commit request
   * @exception com.ibm.connector.CommunicationException If the ECI Request fails at a
   *            communication level
   */
  private void localCommit(ECIInteractionSpec iSpec)
                             throws CICSResourceException,
                                    ResourceException,
                                    CommunicationException
  {
    final String CLASS_METHOD = "ECIHelper.localCommit()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    String strExceptionText = null;

    try
    {
      // The stored field is reassigned to the value getConnectionSpec returns, which is the
      // field's own current value.
      cicsConnectionSpec = getConnectionSpec();
    } // endtry
    catch (Throwable th)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      cicsManagedConnection.setDirty(true);

      removeLUWToken();

      throw new TransactionRolledBack(strExceptionText);
    } // endcatch

    int iCallType = 1;
    String strAddress = cicsConnectionSpec.getCICSServer();
    String strUserid = getUserid(iSpec);
    String strPassword = getPassword(iSpec);

    int iExtendMode = 2;
    int iLUWToken = getLUWToken();

    // An explicit ECI_COMMIT without a token is rejected with message 29 before anything flows.
    if (iLUWToken == 0)
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        //*** ECIHelper.localCommit(): No LUW token found for ECI_COMMIT request
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": No LUW token found for ECI_COMMIT request");

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 29);
      throw new ResourceException(strExceptionText);
    } // endif

    ECIRequest eciRequest = null;
    eciRequest = new ECIRequest(
    	iCallType,
    	strAddress,
    	strUserid,
    	strPassword,
    	null, // program = null
    	null, // transid = null
    	null, // commarea = null
    	0,    // commarea length = 0
    	iExtendMode,
    	iLUWToken);

    // Perform commit.
    try
    {
      cicsManagedConnection.flow(eciRequest);
    } // endtry
    catch (IOException ioe)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, ioe);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 31);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      removeLUWToken();

      throw new CommunicationException(strExceptionText);
    } // endcatch
    catch (Throwable th)
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 1, CLASS_METHOD, th);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 31);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      removeLUWToken();

      throw new CommunicationException(strExceptionText);
    } // endcatch

    int rc = eciRequest.getRc();
    int cicsRc = eciRequest.getCicsRc();
    String cicsRcString = eciRequest.getCicsRcString();

    if ((rc != 0) && (cicsRc == 0))
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 23, rc);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      cicsManagedConnection.setDirty(true);

      removeLUWToken();

      throw new CommunicationException(strExceptionText);
    } // endif

    if (cicsRc != 0)
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": CICS return code = " + eciRequest.getCicsRcString());

      switch (cicsRc)
      {
        // -30 means the LUW is already rolled back. The token is dropped without marking the
        // connection dirty.
        case -30:
          strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
          RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

          removeLUWToken();

          throw new TransactionRolledBack(strExceptionText);
        default:
          break;
      } // end switch

      // Only -3, -4, -6 and -9 fall through to the CICSResourceException below. Any other code
      // causes a backout and TransactionRolledBack, and backoutUOW drops the token.
      switch (cicsRc)
      {
        // These return codes are reported to the caller with the
        // ECI return code received from CICS.
        case -3:
        case -4:
        case -6:
        case -9:
          break;
        default:
          // Any other return code is handled by backing out the unit of work.
          backoutUOW();

          strExceptionText = CICSResourceBundleAccess.getMessage(null, 32);
          RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

          throw new TransactionRolledBack(strExceptionText);
      } // end switch

      strExceptionText = CICSResourceBundleAccess.getMessage(null, 31);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      CICSResourceException cicsRa = new CICSResourceException(strExceptionText);
      cicsRa.setCICSReturnCode(cicsRc);
      cicsRa.setCICSReturnCodeString(cicsRcString);

      // The connection is marked dirty and the token dropped before throwing, so the in-doubt LUW
      // cannot be driven again through this helper.
      cicsManagedConnection.setDirty(true);

      removeLUWToken();

      throw cicsRa;
    } // endif

    removeLUWToken();

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

	
  /**
   * Log a Heuristic Hazard event for this ECIHelper's Coordinator.
   */
  private void logHeuristicHazard()
  {
    final String CLASS_METHOD = "ECIHelper.logHeuristicHazard()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    Object objCoord = null;
    String strKey = NO_COORD;
    String strPrevKey = null;

    if (isRealCoordinator())
      strKey = getCoordIDAsString();


    synchronized(objCoordinationAccess)
    {
      // A hazard overwrites any PREPARE state for the same key, so isPrepared is false once a
      // hazard is recorded.
      objCoord = htCoordination.put(strKey, HEURISTIC_HAZARD);
    } // end synchronized

    if (objCoord != null)
    {
      strPrevKey = (String)objCoord;

      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: previous state = " + strPrevKey);
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Record the current transaction's Coordination ID as being in
   * 'prepared' status.
   */
  private void logPrepare() throws ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.logPrepare()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    Object objCoord = null;
    String strKey = NO_COORD;
    String strPrevKey = null;

    if (isRealCoordinator())
      strKey = getCoordIDAsString();

    synchronized(objCoordinationAccess)
    {
      // Recording PREPARE replaces any earlier state for the key, including a hazard.
      objCoord = htCoordination.put(strKey, PREPARE);
    } // end synchronized

    if (objCoord != null)
    {
      strPrevKey = (String)objCoord;

      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: previous state = " + strPrevKey);
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * This method asks the resource to prepare for a transaction commit.
   */
  public int prepare() throws HeuristicMixed,
                              HeuristicHazard,
                              CommunicationException
  {
    final String CLASS_METHOD = "ECIHelper.prepare()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    String strExceptionText = null;

    if (isHeuristicHazard())
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 20);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      throw new HeuristicHazard(strExceptionText);
    } // endif

    // prepare returns 2 only when no LUW token is held, after recording PREPARE for this
    // coordination. With a token it backs out the LUW and returns 1 without recording PREPARE. A
    // commit() that follows therefore throws NotPrepared, and a commitOnePhase() goes on to
    // commitUOW.
    int iPrepareTokenOption = 1;

    int iLuwToken = getLUWToken();

    if (iLuwToken == 0)
    {
      logPrepare();

      return 2;
    } // endif
    else
    {
      // A dirty connection with a token held is reported before any backout is attempted, so the
      // token stays in the table for this case.
      if (cicsManagedConnection.isDirty())
      {
        strExceptionText = CICSResourceBundleAccess.getMessage(null, 21);
        RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

        throw new CommunicationException(strExceptionText);
      } // endif

      try
      {
        // backoutUOW reports its own failures through logging and drops the token in every path
        // that reaches CICS. The catch only covers exceptions it lets through.
        backoutUOW();

      } // end try

      catch(Throwable th)
      {
        // Ignored; backoutUOW() logs its own failures.
      } // end catch
    } // endelse

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif

    return iPrepareTokenOption;
  }

  
  /**
   * Remove the LUWToken for the current coordinator from the LUW token
   * hashtable.
   */
  private void removeLUWToken()
  {
    final String CLASS_METHOD = "ECIHelper.removeLUWToken()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    Object objLUWToken = null;
    int iLUWToken = 0;

    synchronized(objLUWTokensAccess)
    {
      // The key is chosen inside the LUW token lock, so the removal uses the coordination current
      // at that moment. A failure of getCoordIDAsString propagates out of this method.
      if (isRealCoordinator())
        objLUWToken = htLUWTokens.remove(getCoordIDAsString());
      else
        objLUWToken = htLUWTokens.remove(NO_COORD);

    } // end synchronized

    // Failures while tracing the removed token are ignored; the removal has already happened
    // above.
    try
    {
      if (objLUWToken != null)
      {
        iLUWToken = ((Integer)objLUWToken).intValue();

        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
          RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]: LUW Token = " + iLUWToken);
      } // endif
      else
      {
        if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 3)
          // No LUW Token to remove
          RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_INTERNAL + CLASS_METHOD + "]:  No LUW Token to remove");
      } // endelse
    } // endtry
    catch (Throwable th)
    {
      // Tracing failures are ignored.
    } // end catch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Rolls back the transaction.
   * <p>
   * @exception com.ibm.connector.internal.HeuristicMixed The local CICS server committed
   *            and other servers in the UOW rolled back
   * @exception com.ibm.connector.internal.HeuristicHazard The outcome of the UOW is unknown
   * @exception com.ibm.connector.internal.HeuristicCommit The local CICS server committed,
   *                and other servers in the UOW also committed
   * @exception com.ibm.connector.CommunicationException    Communication with CICS
   *            failed and the connection is not usable
   */
  public void rollback() throws HeuristicMixed,
                                HeuristicHazard,
                                HeuristicCommit,
                                CommunicationException
  {
    final String CLASS_METHOD = "ECIHelper.rollback()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    String strExceptionText = null;

    if (isHeuristicHazard())
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 20);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      throw new HeuristicHazard(strExceptionText);
    } // endif

    // A dirty connection is reported before any backout, so the stored token, if any, is left in
    // place.
    if (cicsManagedConnection.isDirty())
    {
      strExceptionText = CICSResourceBundleAccess.getMessage(null, 21);
      RuntimeContext.getCurrent().getRASService().logError(TRACE_ERROR + strExceptionText);

      throw new CommunicationException(strExceptionText);
    } // endif

    // backoutUOW never throws for CICS or transport errors, so rollback only fails through the
    // hazard and dirty checks above.
    backoutUOW();

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Returns the current internal ConnectionSpec.  If it is not set,
   * throw an IllegalArgumentException.
   */
  synchronized private CICSConnectionSpec getConnectionSpec() throws IllegalArgumentException
  {
    final String CLASS_METHOD = "ECIHelper.getConnectionSpec()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    // The constructor only traces a missing spec. Each later operation needing the spec fails here
    // with IllegalArgumentException and message 7 until setConnectionSpec supplies one.
    if (cicsConnectionSpec == null)
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        //*** ECIHelper.getConnectionSpec(): the CICSConnectionSpec is null
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": the CICSConnectionSpec is null");
      throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 7));
    } // endif

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif

    return cicsConnectionSpec;
  }

  
  /**
   * Sets the current connectionSpec.  Accepts the ConnectionSpec as a
   * parameter and tests its instance type before setting it as the
   * current ConnectionSpec.
   * 
   * @param connectionSpec The com.ibm.connector.cics.CICSConnectionSpec
   *                       for this ECIHelper.
   */
  synchronized protected void setConnectionSpec(ConnectionSpec connectionSpec)
                              throws IllegalArgumentException
  {
    final String CLASS_METHOD = "ECIHelper.setConnectionSpec()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    if (connectionSpec == null)
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        // ECIHelper.setConnectionSpec(): the CICSConnectionSpec is null
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": the CICSConnectionSpec is null");

      throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 7));
    } // endif

    // Only a CICSConnectionSpec is accepted; any other ConnectionSpec leaves the current spec
    // unchanged and throws with message 8.
    if (connectionSpec instanceof CICSConnectionSpec)
      cicsConnectionSpec = (CICSConnectionSpec)connectionSpec;
    else
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        //*** ECIHelper.setConnectionSpec(): the ConnectionSpec is not an instance of a CICSConnectionSpec
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": the ConnectionSpec is not an instance of a CICSConnectionSpec");

      throw new IllegalArgumentException(CICSResourceBundleAccess.getMessage(null, 8));
    } // endelse

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Set CICS Transaction Gateway tracing.
   */
  private void setCTGTracing()
  {
    final String CLASS_METHOD = "ECIHelper.setCTGTracing()";
    boolean bTracing = false;

    // The gateway trace mask is cleared on every call before the levels are applied. If no trace
    // stream is available, the method returns early and gateway tracing stays off.
    T.setMask(0);

    int iTracingLevel = RuntimeContext.getCurrent().getRASService().getTraceLevel();

    if (iTracingLevel >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    OutputStream os = RuntimeContext.getCurrent().getRASService().getTraceStream();
    if (os == null)
      return;

    PrintStream ps = null;
    // A non-PrintStream trace stream is wrapped in a new PrintStream on each call.
    if (os instanceof PrintStream)
      ps = (PrintStream)os;
    else
      ps = new PrintStream(os);

    try
    {
      T.setOutput(ps);

      // Only levels 1 to 3 switch gateway tracing on; level 3 adds line and general tracing to the
      // entry, exit and stack tracing of level 2. Any other level leaves the cleared mask.
      switch (iTracingLevel)
      {
        case 1:  // Error tracing
          T.setStackOn(true);
        break;
        case 2:  // Standard tracing
          T.setEntryOn(true);
          T.setExitOn(true);
          T.setStackOn(true);
        break;
        case 3:  // Detailed tracing
          T.setLinesOn(true);
          T.setOn(true);

          T.setEntryOn(true);
          T.setExitOn(true);
          T.setStackOn(true);

        break;
      } // end switch
    } // end try
    catch (Throwable th)
    {
      if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 1)
        //*** ECIHelper.setCTGTracing(): unable to set CICS Transaction Gateway tracing: 
        RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ERROR + CLASS_METHOD + ": unable to set CICS Transaction Gateway tracing: " + th.toString());
    } // end catch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Removes the LUW token for an extended LUW once an ECI_COMMIT or
   * ECI_BACKOUT request has been issued with a non-zero token.
   *
   * @param iSpec The ECI Interface Specification.
   * @param iLUWToken The LUW token.
   */
  private void updateLUWHashtable(ECIInteractionSpec iSpec, int iLUWToken)
                               throws ResourceException
  {
    final String CLASS_METHOD = "ECIHelper.updateLUWHashtable()";
    boolean bTracing = false;

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
    {
      bTracing = true;
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_ENTRY + CLASS_METHOD + "]");
    } // endif

    if (! isCICSELUW(iSpec))
      return;

    if (iLUWToken == 0)
      return;

    switch (iSpec.getMode())
    {
      case ECIInteractionSpec.ECI_COMMIT:
      case ECIInteractionSpec.ECI_BACKOUT:
        removeLUWToken();
        break;
      default:
        break;
    } // end switch

    if (bTracing)
    {
      RuntimeContext.getCurrent().getRASService().logTraceInfo(TRACE_EXIT + CLASS_METHOD + "]");
    } // endif
  }

  
  /**
   * Return whether the supplied iSpec is a CICS Extended LUW.
   * @param   iSpec The ECI Interaction Specification.
   */
  private boolean isCICSELUW(ECIInteractionSpec iSpec)
  {
    // The spec's extended LUW flag is honoured only while a Coordinator is coordinating. Otherwise
    // every request is treated as having no extended LUW.
    if (isRealCoordinator())
      return iSpec.isCICSELUW();
    else
      return false;
  }
} // end ECIHelper
