/*
 * Builds and parses the framed byte buffers a client exchanges with a remote transaction server
 * over one TCP socket, and holds the per-connection settings those buffers carry. A caller sets
 * names and modes, calls connect to open the socket, stages request segments with addInputSegment,
 * and then send writes them behind a 32-byte prefix. receive reads a 478-byte reply header and the
 * output segments that follow, and returns them as a list. The single-message control calls
 * (exitConversation, resumeTpipe, sendAck, sendNack, sendCommit, sendRollBack) each fill a fixed
 * 498-byte buffer with the same prefix layout. State shared across calls is the socket (non-null
 * means connected), the input and output segment lists with their counter, the generated client
 * ID, and the IMSAPIState object that connect, disconnect, receive and most send calls update;
 * failures are written to the error stream, and to the trace stream at trace level 2 or above,
 * before a connector exception is thrown.
 */
package com.ibm.connector.imstoc;

import com.ibm.connector.AlreadyConnectedException;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.NotConnectedException;
import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.BadInvOrderException;
import com.ibm.connector.internal.ResourceException;
import com.ibm.imstoc.IMSConverter;
import com.ibm.imstoc.IMSException;
import com.ibm.imstoc.IMSOTMAMsg;
import com.ibm.imstoc.IMSOTMAMsgList;
import com.ibm.imstoc.IMSOTMAMsgProperties;
import com.ibm.imstoc.IMSOutputSegment;
import com.ibm.imstoc.IMSOutputSegmentList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Random;

/**
 * Provides a direct interface to the OTMA input/output buffers, and 
 * to the OTMA socket.
 */
public class IMSAdapter implements IMSOTMAMsgProperties, IMSTOCProperties, DFSProperties 
{

  /**
   * Class fields */

  private static String copyrights =
   "Licensed Material - Property of Example "+
   "Example IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. " +
   "(C) Copyright Example Corp. 1998.  "+
   "All Rights Reserved. "   +
   "US Government Users Restricted Rights - Use, duplication or disclosure "+
   "restricted by GSA ADP Schedule Contract with Example Corp. ";

  /**
   * Instance fields */
  protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

  /**
   * Padded to eight characters by setMapName; receive takes the map name from the reply header and
   * passes it on through the interaction spec rather than through this field.
   */
  private String _mapName;
  /**
   * Eight-character blank-padded name, converted to bytes as the destination ID of the first
   * segment of every request and of every control message.
   */
  private String _dataStoreName;
  /**
   * Defaults of eight blanks give the user ID, group and password header fields eight characters
   * of content even when their setters are never called; the setters keep that width by padding.
   */
  private String _userID;
  private String _groupName;
  private String _passWord;
  /**
   * Client ID placed in message headers and the 32-byte prefix. It stays null until
   * generateUserName or setUserName fills it, and connect sets it back to null so each new
   * connection gets a fresh ID.
   */
  private String _userName;
  /**
   * Either 0 or 1 (checked by setCommitMode). It selects the commit-mode bit in every outgoing
   * header, whether generateUserName makes a random ID or reuses the user ID, and which verify
   * state send records.
   */
  private int _commitMode;
  /**
   * Either 0 or 1; only the value 1 adds a bit, and only to the first segment of a request.
   */
  private int _syncLevel;
  private String _ltermName;
  /**
   * Converts every name between Java strings and the single-byte code page given in the
   * constructor, so an eight-character name becomes eight bytes in the fixed-width header fields.
   */
  public IMSConverter _aConvObj;
  /**
   * One-based number of the next input segment. While it is 1, the next addInputSegment starts a
   * new message list and fills in the header fields; clearInputSegments puts it back to 1.
   */
  private short _currentSegment;
  /**
   * Request segments waiting for send; created by the first addInputSegment of a message and
   * emptied by clearInputSegments after a successful receive.
   */
  private IMSOTMAMsgList _aIMSInList;
  /**
   * Output segments of the latest reply; replaced by receive on each call and emptied by
   * clearOutputSegments at the end of send.
   */
  private IMSOutputSegmentList _aIMSOutList;
  /**
   * Non-null only between a successful connect and the next disconnect; isConnected tests nothing
   * else.
   */
  private Socket _Socket;
  /**
   * Supplies host name and port to connect; it must be set through setConnectionSpec before
   * connect is called.
   */
  private IMSConnectionSpec _connectionSpec;
  /**
   * Interaction mode from 0 to 7; in this class only the value 3 changes what is sent, by adding a
   * message-type bit in addInputSegment.
   */
  private int _mode;
  /**
   * Tracks connection state (0 disconnected, 1 connected, as set by connect and disconnect),
   * conversation and response flags read from replies, and the verify state each send records.
   */
  private IMSAPIState _IMSAPIState;
  /**
   * Looks up message text by code (such as "0001E") and fills in the arguments for every exception
   * this class builds.
   */
  private IMSAdapterResource _res = new IMSAdapterResource();



  /**
   * Creates an adapter with default settings.
   */
  public IMSAdapter() 
  {
    // Re-reads the current runtime context so tracing goes through the context current when the
    // adapter is built.
    _RuntimeContext = RuntimeContext.getCurrent();
    _userID = "        ";
    _groupName = "        ";
    _passWord = "        ";
    // A null client ID makes the first addInputSegment or resumeTpipe call generateUserName.
    _userName = null;
    _mapName = "";
    _dataStoreName = "";
    _ltermName = "";
    // Commit mode 1 is the default, so generateUserName makes a random client ID unless
    // setCommitMode(0) is called.
    _commitMode = 1;
    _syncLevel = 0;
    // Starting at 1 means the first addInputSegment builds a new message with full header fields.
    _currentSegment = 1;
    _aIMSInList = null;
    _aIMSOutList = null;
    _Socket = null;
    _connectionSpec = null;
    _mode = 0;

        _IMSAPIState = new IMSAPIState();
    // Every getBytes and getString call in this class goes through this one converter and its code
    // page.
    _aConvObj = new IMSConverter("Cp037");
  }


  /**
  * Adds a message segment to the input buffer. The segments have to be
  * added to the buffer before sending the message to IMS/TM.
  *
  * @param aSegment The byte array to be placed in the buffer
  * @param hasLLZZ  Indicates if the message segment already has 4 bytes of
  *                 length
  * @throws ResourceException A conversion or I/O error occurred while
  * building the segment.
  *
  */
  public void addInputSegment(byte[]  aSegment, boolean hasLLZZ)
      throws ResourceException 
  {
    IMSOTMAMsg aOTMAMsg = null;
    byte[] destBytes = null;
    byte[] ltrmBytes = null;
    byte[] userBytes = null;
    byte[] usIDBytes = null;
    byte[] gpNMBytes = null;
    byte[] passWdBytes = null;

    // super.toString() is Object's class-name-and-hash form, not the overridden toString below, so
    // trace lines name the instance without printing its settings; every method in this class
    // builds its trace name this way.
    String methodName = super.toString() + ".addInputSegment(byte[], boolean)";    
    RASService rasService = _RuntimeContext.getRASService();

    // Entry and exit are traced at level 2 and above; buffer dumps elsewhere in the class need
    // level 3.
    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");


    try {
      // A counter of 1 marks the first segment of a new message, which carries all header fields;
      // later segments only carry their data.
      if (_currentSegment == 1) {
        /**
         *  first segment
         */
        generateUserName();
        // generateUserName has just run, so _userName is set (only set when it was null) before it
        // keys the new list and fills the original-ID field.
        _aIMSInList = new IMSOTMAMsgList(_userName);
        // The new segment gets its one-based number, the caller's bytes and the caller's statement
        // of whether those bytes already begin with the 4-byte length prefix.
        aOTMAMsg = new IMSOTMAMsg(_currentSegment ,
                                       aSegment,
                                       hasLLZZ,
                                       true);
        aOTMAMsg.setFirst();

        // Each name is already padded to eight characters by its setter, so each converted field
        // is eight bytes in the code page; a conversion failure jumps to the catch blocks with the
        // counter unchanged.
        destBytes = _aConvObj.getBytes(_dataStoreName,false);
        aOTMAMsg.setDestID(destBytes);

        ltrmBytes = _aConvObj.getBytes(_ltermName,false);
        aOTMAMsg.setLTERMName(ltrmBytes);

        // The client ID goes into the original-ID field, the same bytes send later places at
        // offset 24 of the prefix.
        userBytes = _aConvObj.getBytes(_userName,false);
        aOTMAMsg.setOriginalID(userBytes);

        usIDBytes = _aConvObj.getBytes(_userID,false);
        aOTMAMsg.setUserId(usIDBytes);

        gpNMBytes = _aConvObj.getBytes(_groupName,false);
        aOTMAMsg.setGroupId(gpNMBytes);

        passWdBytes = _aConvObj.getBytes(_passWord,false);
        aOTMAMsg.setPassword(passWdBytes);

       // Mode 3 adds one message-type bit in addition to the one chosen by the conversation test
       // below.
       if (_mode == 3)
               aOTMAMsg.setBitONMsgType( (byte) 0x08);

              // Conversation state comes from the state byte of the last reply, stored by receive,
              // so a request made mid-conversation carries different state and type bits than a
              // new one.
              if (_IMSAPIState.isInConversation()){
                   aOTMAMsg.setBitONIMSState( (byte) 0x80);
                   aOTMAMsg.setBitONMsgType( (byte) 0x80);
              }
              else
                 aOTMAMsg.setBitONMsgType( (byte) 0x40);

        // Commit mode 0 and 1 map to two different bits in the same field; setCommitMode keeps the
        // value to exactly these two.
        if (_commitMode == 0) {
          aOTMAMsg.setBitONCommitMode( (byte) 0x40);
        }
        else aOTMAMsg.setBitONCommitMode( (byte) 0x20);
        // Only sync level 1 sets a bit; level 0 leaves the sync field as the message was built.
        if (_syncLevel == 1) aOTMAMsg.setBitONSyncLevel( (byte) 0x01);
      }
      else {
        /**
         * Middle segment
         */
        aOTMAMsg = new IMSOTMAMsg(_currentSegment ,
                                       aSegment,
                                       hasLLZZ,
                                       true);

        // Non-first segments are marked middle here; send later marks whichever segment is last in
        // the list as last.
        aOTMAMsg.setMiddle();
      }
      // The counter is advanced only after the segment is in the list, so a failed conversion
      // leaves the next call still building the same segment number.
      _aIMSInList.addElement(aOTMAMsg);
      _currentSegment++;
    }
    catch (UnsupportedEncodingException e1) {

      // Every catch in this class follows one pattern: build message text from a code, trace the
      // exception and stack at level 2 or above, always log to the error stream, then throw the
      // wrapper so the caller sees a connector exception instead of the raw one.
      String errMsg = _res.getString("0001E", new Object[] {methodName, e1});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e1.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e1.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IOException e2) {

      // An I/O failure while building the segment is reported with the same message code as an
      // encoding failure; only the wrapped cause differs.
      String errMsg = _res.getString("0001E", new Object[] {methodName, e2});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e2.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e2.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IMSException e3) 
    {
      // Failures from the segment classes themselves are wrapped the same way.
      String errMsg = _res.getString("0001E", new Object[] {methodName, e3});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e3.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e3.printStackTrace(printErrorWriter);
      throw e;
    }
    
    // The exit trace is reached only when no exception was thrown.
    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");    
  }


  public void clearInputSegments() 
  {
    // Resets the segment counter and empties the input list so the next addInputSegment starts a
    // new message.
    String methodName = super.toString() + ".clearInputSegments()";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");
    // The counter is reset even when no list exists yet, so a later addInputSegment always starts
    // with full header fields.
    _currentSegment = 1;
    if (_aIMSInList != null) {
      Enumeration en = null;
      IMSOTMAMsg aOTMAMsg = null;

      // A fresh enumeration is taken after each removal so the loop never continues over a list it
      // has just changed; it ends when the list is empty.
      en = _aIMSInList.elements();

      if (en != null) {
        while (en.hasMoreElements()) {
          aOTMAMsg = (IMSOTMAMsg)en.nextElement();
          _aIMSInList.removeElement(aOTMAMsg);
          en = _aIMSInList.elements();
        }
      }
    }
    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");
  }


  public void clearOutputSegments() 
  {
    // Empties the output list of the previous reply; send calls this so stale reply segments do
    // not outlive a new request.
    String methodName = super.toString() + ".clearOutputSegments()";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    
    if (_aIMSOutList != null) {
      Enumeration en = null;
      IMSOutputSegment outputSeg = null;
      // Same remove-then-re-enumerate loop as clearInputSegments; a null list leaves nothing to
      // do.
      en = _aIMSOutList.elements();
      if (en != null) {
        while (en.hasMoreElements()) {
          outputSeg = (IMSOutputSegment)en.nextElement();
          _aIMSOutList.removeElement(outputSeg);
          en = _aIMSOutList.elements();
        }
      }
    }
    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");  
  }


  /**
   * Synchronously connects from the connection to IMS/TM via socket
   *
   * @throws AlreadyConnectedException
   *    The connection is already connected to the IMS/TM
   * @throws CommunicationException
   *    Underlying connection's communication was interrupted
   * @throws BadInvOrderException
   *    The adapter is not in the disconnected state
   */
  public synchronized void connect()
      throws AlreadyConnectedException, 
             CommunicationException, BadInvOrderException 
  {
    String methodName = super.toString() + ".connect()";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    

    try 
    {
      // The null-socket test rejects a second connect before any state check, so a connected
      // adapter gets AlreadyConnectedException rather than a state error.
      if (isConnected()) {

        String errMsg = _res.getString("0002E", new Object[] {methodName});
        AlreadyConnectedException e = new AlreadyConnectedException(errMsg);

        if (rasService.getTraceLevel() >= 2) {
          PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
          rasService.logTraceInfo(e.toString());
          e.printStackTrace(printTraceWriter);
        }

        PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
        rasService.logError(e.toString());
        e.printStackTrace(printErrorWriter);
        throw e;
      }
      // Clearing the client ID forces generateUserName to make a new one on this connection,
      // seeded from the new socket's local address and port.
      _userName = null;

      // The state object must report 0, the state disconnect sets; any other value raises
      // BadInvOrderException with the expected and actual states in the message.
      if (_IMSAPIState.getState() != 0) {
        String errMsg = _res.getString("0003E", new Object[] {methodName, new String("CONNECT_STATE"), String.valueOf(0), _IMSAPIState.getStateAsText() });
        BadInvOrderException e = new BadInvOrderException(errMsg);

        if (rasService.getTraceLevel() >= 2) {
          PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
          rasService.logTraceInfo(e.toString());
          e.printStackTrace(printTraceWriter);
        }

        PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
        rasService.logError(e.toString());
        e.printStackTrace(printErrorWriter);
        throw e;
      }

      // The socket is opened only after both checks pass; if it fails, _Socket stays null and the
      // state stays 0.
      _Socket = new Socket(_connectionSpec.getHostName(),
                             _connectionSpec.getPortNumber());
      
      if (rasService.getTraceLevel() >= 3)
        rasService.logTraceInfo("   " + methodName + "Connected to HostName [" + _connectionSpec.getHostName() + "] Port number [" + _connectionSpec.getPortNumber() + "]");    
      
      // State 1 is recorded only after the socket opened, so state and socket agree on success.
      _IMSAPIState.setState(1);
    }
    catch (IOException e1) 
    {
      // Connection failures report the host and port taken from the connection spec.
      String errMsg = _res.getString("0004E", new Object[] {methodName, _connectionSpec.getHostName(), String.valueOf(_connectionSpec.getPortNumber()), e1 });
      CommunicationException e = new CommunicationException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e1.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e1.printStackTrace(printErrorWriter);
      throw e;
    }
    catch(IllegalArgumentException e2)
    {
      // The Socket constructor throws IllegalArgumentException for a port outside 0 to 65535; it
      // is reported as a communication failure like an I/O error.
      String errMsg = _res.getString("0004E", new Object[] {methodName, _connectionSpec.getHostName(), String.valueOf(_connectionSpec.getPortNumber()), e2 });
      CommunicationException e = new CommunicationException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e2.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e2.printStackTrace(printErrorWriter);
      throw e;
    }
    
    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");    
  }

  /**
   * disconnects from the connection to IMS/TM via socket
   *
   * @throws NotConnectedException
   *    The connection is already disconnected from the IMS/TM
   * @throws BadInvOrderException
   */
  public synchronized void disconnect()
      throws NotConnectedException, BadInvOrderException 
  {
    String methodName = super.toString() + ".disconnect()";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    

    try 
    {

      // A null socket means there is nothing to close, so NotConnectedException is thrown and the
      // state is left untouched.
      if (!isConnected()) {
        String errMsg = _res.getString("0005E", new Object[] {methodName});
        NotConnectedException e = new NotConnectedException(errMsg);

        if (rasService.getTraceLevel() >= 2) {
          PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
          rasService.logTraceInfo(e.toString());
          e.printStackTrace(printTraceWriter);
        }

        PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
        rasService.logError(e.toString());
        e.printStackTrace(printErrorWriter);
        throw e;
      }

      // Closing can throw; the state is only changed after a successful close on this path.
      _Socket.close();
      
      if (rasService.getTraceLevel() >= 3)
        rasService.logTraceInfo(methodName + ": Socket closed.");

      // State 0 and a null socket together mark the adapter as disconnected, which connect
      // requires.
      _IMSAPIState.setState(0);
      _Socket = null;
    }
    catch (IOException e1) 
    {
      // Even when close fails, the socket reference and state are cleared first, so the adapter
      // counts as disconnected and connect can be called again.
      _Socket = null;
      _IMSAPIState.setState(0);
      String errMsg = _res.getString("0006E", new Object[] {methodName, e1 });
      CommunicationException e = new CommunicationException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e1.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e1.printStackTrace(printErrorWriter);
      throw e;
    }

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");    
  }

  /**
   * Formats a byte array as two lowercase hex digits per byte, sixteen bytes per row, inside
   * bracketed tab-indented lines for trace output.
   */
  public String dumpBytesInHex(byte[] buffer)
  {
    String str = "\t[\n\t\t";
    int jj;
    int k;
    int rowCount = 0;
    for (int i=0; i<buffer.length; i++)
    {
      // Masking after widening to int drops the sign extension, so byte -1 gives high nibble 15
      // and low nibble 15, printed "ff"; byte 10 gives 0 and 10, printed "0a".
      jj = (((int) buffer[i])&0xf0) >> 4;
      k = ((int) buffer[i])&0xf;
      str += Integer.toString(jj,16) ;
      str += Integer.toString(k,16) ;
      str += " " ;
      rowCount++;
      // After every sixteenth byte a new indented row begins; an empty array yields just the
      // opening and closing brackets.
      if(rowCount >= 16){
        str += "\n\t\t";
        rowCount = 0;
      }
    }
    
    str += "\n\t]";
    return str;
  }
  

  /**
   * Synchronously ends the conversation
   *
   */
  public synchronized void exitConversation()
  {
    // Builds and writes one single-segment message in a 498-byte buffer to end the conversation,
    // then records MODE_DEALLOCATE as the verify state; it does not read a reply.
    IMSOTMAMsg aOTMAMsg = null;
    int buffLen = 0;
    int buffIndx = 0;
    byte[] newByteArray = null;
    byte[] prodName = null;
    byte[] buffer = null;
    byte[] aOTMABuff = null;
    byte[] destBytes = null;
    byte[] userNameBytes = null;
    ByteArrayOutputStream bos = null;
    DataOutputStream dos = null;

    bos = new ByteArrayOutputStream();
    dos = new DataOutputStream(bos); 

    String methodName = super.toString() + ".exitConversation()";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    

    /**************************************************************************
    *                                                                         *
    * Step 1: Build and pre-format  the message as                            *
    * an IMSOTMAMsg object in Java.                                           *
    *                                                                         *
    **************************************************************************/

    try 
    {
      // Segment 1 with no data: the message carries header fields only.
      aOTMAMsg = new IMSOTMAMsg( (short) 1,
                                                  null,
                                                  false,
                                                  true);
      aOTMAMsg.setFirst();

      destBytes = _aConvObj.getBytes(_dataStoreName,false);
      aOTMAMsg.setDestID(destBytes);

      // The message type is fixed here, independent of _mode or the conversation state.
      aOTMAMsg.setBitONMsgType( (byte) 0x08);

      if (_commitMode == 0) {
        aOTMAMsg.setBitONCommitMode( (byte) 0x40);
      }
      else aOTMAMsg.setBitONCommitMode( (byte) 0x20);
      // The one segment is both first and last.
      aOTMAMsg.setLast();

      // The buffer length is fixed at 498: a 32-byte prefix followed by the exported message at
      // offset 32; any bytes the export does not reach stay zero from allocation.
      buffLen = 498;
      buffer = new byte[buffLen];
      // The first 8 prefix bytes are big-endian: a 4-byte total length (498), a 2-byte
      // MAX_ITOC_PREFIX value and a 2-byte zero.
      dos.writeInt(buffLen);
      dos.writeShort(MAX_ITOC_PREFIX);
      dos.writeShort(0);
      newByteArray = bos.toByteArray();
      // The product-name bytes follow at offset 8; with eight characters in a single-byte code
      // page they fill offsets 8 to 15.
      prodName = _aConvObj.getBytes("*HWSJAV*",false);
      for (int i = 0; i < newByteArray.length; i++){
         buffer[buffIndx] = newByteArray[i];
         buffIndx++;
       }
       for (int i = 0; i < prodName.length; i++){
         buffer[buffIndx] = prodName[i];
         buffIndx++;
       }
      // Offsets 16 to 18 are zero, 19 and 20 hold two fixed flag bytes, 21 to 23 are zero, and the
      // client ID fills 24 to 31, making up the 32-byte prefix.
      for (int i = 0; i < 3; i++) {
         buffer[buffIndx] = (byte) 0x00;
         buffIndx++;
      }
      buffer[buffIndx] = (byte) 0x40;
      buffIndx++;
      buffer[buffIndx] = (byte) 0xC0;
      buffIndx++;

      // Next 3 are reserved
      for (int i = 0; i < 3; i++) {
        buffer[buffIndx] = (byte) 0x00;
        buffIndx++;
      }
      // Length and buffer for UserName (ClientID)
      userNameBytes = _aConvObj.getBytes(_userName,false);
      for (int i = 0; i < userNameBytes.length; i++){
        buffer[buffIndx] = userNameBytes[i];
        buffIndx++;
      }
      // Resetting to 32 puts the exported message right after the prefix whatever length the
      // client ID had, so a short ID leaves the remaining prefix bytes zero.
      buffIndx = 32; /*skip reserved area*/
      aOTMABuff = aOTMAMsg.export();
      for (int i = 0; i < aOTMABuff.length; i++){
        buffer[buffIndx] = aOTMABuff[i];
        buffIndx++;
      }
    }
    catch (UnsupportedEncodingException e1) {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e1});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e1.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e1.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IOException e2) {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e2});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e2.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e2.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IMSException e3) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e3});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e3.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e3.printStackTrace(printErrorWriter);
      throw e;
    }

    /**************************************************************************
    *                                                                         *
    * Step 2: Flush the buffer                                                *
    *                                                                         *
    **************************************************************************/

    try 
    {
      if (rasService.getTraceLevel() >= 3){
        rasService.logTraceInfo("  Buffer to send:");
        rasService.logTraceInfo(this.dumpBytesInHex(buffer));
      }

      // Bytes are written one at a time through a new stream over the socket's output; a null
      // socket here fails with NullPointerException, not a communication error.
      DataOutputStream out1 = new DataOutputStream(_Socket.getOutputStream());
      for(int i=0; i < buffer.length; i++) 
      {
        out1.writeByte(buffer[i]);
      }

      // The verify state is recorded only after the whole buffer was written.
      _IMSAPIState.setVerifyState(IMSInteractionSpec.MODE_DEALLOCATE);
    }
    catch (IOException e4) 
    {
      // A write failure reports code 0016E, distinct from the 0001E used for build failures.
      String errMsg = _res.getString("0016E", new Object[] {methodName, e4});
      CommunicationException e = new CommunicationException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e4.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e4.printStackTrace(printErrorWriter);
      throw e;
    }

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");    
  }


  /******************************************************************************
  *
  * Generate the unique client ID - 8 characters max
  *
  */
  public void generateUserName()
  {
    // Makes an eight-character client ID when none is set: "HWS" plus five base-36 characters
    // under commit mode 1, or the padded user ID under commit mode 0.
    int aRandomNumber = 0;
    int len = 0;
    byte[] bs = new byte[8];

    String methodName = super.toString() + ".generateUserName()";

    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<->  [" + methodName + "]");    

    // An existing client ID is kept, so one ID serves a whole connection until connect clears it.
    if (_userName == null) {
      if (_commitMode==1){
        Random aRandomGenerator;
      
        // When connected, the generator is seeded from the local address and port so different
        // sockets start from different seeds.
        if ( isConnected() ){
          try{
            InetAddress localAdd1=_Socket.getLocalAddress();
            byte[] address=localAdd1.getAddress();
            StringBuffer addBuf = new StringBuffer( address.length*3 + 100);
            for(int i=0;i< address.length;i++){
              int unsignedByte;
              // Java bytes are signed, so a byte of -64 becomes 192 before printing.
              if(address[i]<0)
                 unsignedByte=address[i]+256;
              else
                 unsignedByte=address[i];
              String str=Integer.toString(unsignedByte);
              if(i > 0)
                 for(int j=0;j<3-str.length();j++)
                    addBuf.append("0");
              addBuf.append(str);
            }
            addBuf.append(_Socket.getLocalPort());
            // A digit string too long for a long, such as one built from a 16-byte address, throws
            // NumberFormatException and falls to the unseeded generator below.
            Long addAsLong = new Long(addBuf.toString());
            aRandomGenerator = new Random( addAsLong.longValue() );
          }
          catch (Exception e){
            // If we didn't get the local port, just use a random seed
            aRandomGenerator = new Random();
          }
        }
        else {
          // Without a socket there is no address or port, so the generator uses a default seed.
          aRandomGenerator = new Random();
        }
        // A random int in base 36, upper-cased, with any minus sign removed: 1000000 becomes
        // "LFLS".
        aRandomNumber = aRandomGenerator.nextInt();
        String newID = Integer.toString(aRandomNumber,36).toUpperCase();

        // Trim or extend it so that it's exactly 5 chars.
        if(newID.charAt(0) == '-')
          newID = newID.substring(1);
        // Builds exactly five characters: a string over five keeps its last five; a string under
        // five, like the four-character "LFLS", has another random base-36 string appended and is
        // checked again.
        while(true){
          len = newID.length();
          if(len > 5){
            newID = newID.substring(len-5,len);
            break;
          }
          if(len >= 5)
            break;
          aRandomNumber = aRandomGenerator.nextInt();
          String nextID = Integer.toString(aRandomNumber,36).toUpperCase();
          if(nextID.charAt(0) == '-')
          nextID = nextID.substring(1);
          newID = newID.concat(nextID);
        }
        // "HWS" plus five characters is eight, the most setUserName accepts, so the call below
        // cannot fail on length.
        String HWSID = new String("HWS");
        HWSID += newID;
        
        this.setUserName(HWSID);
      }
      else {
        // Under commit mode 0 the user ID, already padded to eight characters, serves as the
        // client ID.
        this.setUserName(_userID);
      }
    }

  }


  /**
   * Gets the commit mode
   * @return the commit mode
   */
  public int getCommitMode() 
  {
    String methodName = super.toString() + ".getCommitMode()";

    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<->  [" + methodName + "]");    

    // Returns 0 or 1, the only values setCommitMode accepts.
    return _commitMode;
  }


  public IMSAPIState getIMSAPIState()
  {
    String methodName = super.toString() + ".getIMSAPIState()";

    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<->  [" + methodName + "]");    

    // The shared state object itself is returned, so state changes made through it are seen by
    // this adapter.
    return _IMSAPIState;
  }

  /**
   * Gets the synchronization level
   * @return the synchronization level
   */
  public int getSyncLevel() 
  {
    String methodName = super.toString() + ".getSyncLevel()";

    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<->  [" + methodName + "]");    

    return _syncLevel;
  }

  public String getUserName()
  {
    String methodName = super.toString() + ".getUserName()";

    if (RuntimeContext.getCurrent().getRASService().getTraceLevel() >= 2)
      RuntimeContext.getCurrent().getRASService().logTraceInfo("<->  [" + methodName + "]");

    // Null until generateUserName or setUserName runs, and again after connect.
    return _userName;
  }

  /**
   * Checks the physical connection to IMS/TM
   * @return true if the physical connection is connected to IMS/TM,
   *   false otherwise
   */
  public boolean isConnected() 
  {
    String methodName = super.toString() + ".isConnected()";

    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<->  [" + methodName + "]");    

    // Only the reference is tested: a socket closed by the peer still counts as connected until
    // disconnect clears it.
    if (_Socket != null) {
      return true;
    }
    else {
      return false;
    }
  }

  public String parseStringRep(String stringRep){

    String ID = new String();

    // Returns the text after the first '@'; with no '@', indexOf gives -1 and substring(0) returns
    // the whole string, so "name@host" gives "host" and "host" gives "host".
    int split = stringRep.indexOf('@');
    ID = stringRep.substring(split+1);
    return ID;
  }
  
  /**
   * Reads one reply from the socket, fills a new output list and the interaction spec's map name,
   * checks the return code and response indicator, and updates the conversation and response
   * flags; callers must have sent a request first.
   */
  public synchronized Object receive(IMSInteractionSpec interactionSpec)
       throws ResourceException 
  {
    DataInputStream in = null;
    DataInputStream in2 = null;
    ByteArrayInputStream bos = null;
    int retcode = 0;
    int lengthOfDataSoFar = 0;
    // These arrays are sized to the header fields they skip or capture; their lengths plus the
    // int, byte and short reads below must add up to the 478 counted later.
    byte[]  exitIDplusTwo = new byte[10] ;
    byte[]  skip1   = new byte[12];
    byte[]  skip2   = new byte[4];
    byte[]  skip3   = new byte[12];
    byte responseIndicator;
    byte[]  skip5   = new byte[3];
    byte state;
    byte[]  skip8   = new byte[200];
    byte[]  skip9   = new byte[208];
    short sensecode = 0;
    short recLength = 0;
    byte[]  mapNameBytes = new byte[8];
    byte[]  rescodeBytes = new byte[8];
    byte[]  mci   = new byte[32];
    byte[]  ll   = new byte[2];
    byte[]  bs = new byte[2];
    byte[] buff = null;
    byte[] buff2 = null;
    int outputSegNum = 0;
    int totalLength = 0;
    boolean commError = false;

    String methodName = super.toString() + ".receive()";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    

    try 
    {

      in = new DataInputStream(_Socket.getInputStream());

      // The first 4 bytes give the total reply length, including this header, which bounds the
      // segment loop below.
      totalLength         =  in.readInt( );
      in.readFully(exitIDplusTwo);

      // The response indicator is kept for the rejection test and the in-response flag at the end.
      responseIndicator =  in.readByte( );
      in.readFully(skip1);
      in.readByte( );
      in.readFully(skip2);
      // The sense code is only reported, in the message of the rejection exception.
      sensecode           =  in.readShort( );
      in.readFully(skip3);
      // The state byte decides, after all checks pass, whether the adapter is still in a
      // conversation.
      state               =  in.readByte( );
      in.readFully(skip5);
      in.readFully(mapNameBytes);

      if (rasService.getTraceLevel() >= 3)
      {
        rasService.logTraceInfo("  [" + super.toString() + ".receive()]");
        rasService.logTraceInfo("  MapName is: [" + mapNameBytes + "]");
        rasService.logTraceInfo(this.dumpBytesInHex(mapNameBytes));
      }

      // The map name is converted from its eight header bytes and given to the caller through the
      // interaction spec; it also names the new output list.
      String mapName = _aConvObj.getString(mapNameBytes,false);
      interactionSpec.setMapName(mapName);
      _aIMSOutList = new IMSOutputSegmentList(mapName);

      in.readFully(skip8);
      // A non-zero return code and the reason string read next are raised as an exception only
      // after all segments are read, so the stream stays aligned for the next reply.
      retcode = in.readInt();
      in.readFully(rescodeBytes);
      String rescode = _aConvObj.getString(rescodeBytes,false);

      in.readFully(skip9);
      
      // 4 + 10 + 1 + 12 + 1 + 4 + 2 + 12 + 1 + 3 + 8 + 200 + 4 + 8 + 208 = 478 header bytes read
      // above.
      lengthOfDataSoFar = 478; // header bytes read so far
      
      // A reply no longer than the header has no segments, and the list is returned empty.
      if (lengthOfDataSoFar < totalLength) {
         in.readFully(ll);
         bos = new ByteArrayInputStream(ll);
         in2 = new DataInputStream(bos);
         // The 2-byte segment length is read big-endian and includes its own 4 LL and ZZ bytes.
         recLength = in2.readShort();
         // Lengths under 4, including values of 32768 and up that read as negative shorts, are
         // rejected before an array is allocated.
         checkSegmentLength(recLength);

         // Create Java output buffer
         buff = new byte[ recLength ];

         // read actual data into buffer, first 2 bytes are already in
         in.readFully(buff,2,recLength-2);

         // The length bytes already read are put back at the front, so each stored segment starts
         // with its own LL and ZZ.
         buff[0] = ll[0];
         buff[1] = ll[1];

         if (rasService.getTraceLevel() >= 3)
         {
           rasService.logTraceInfo("  [" + super.toString() + ".receive()]");        
           rasService.logTraceInfo("  Buffer received:");
           rasService.logTraceInfo(this.dumpBytesInHex(buff));
         }
         
         // For these six map names the first segment is rebuilt at a fixed 123 bytes; other maps
         // keep the segment as received.
         if( mapName.equals( "DFSMO1  " ) ||
             mapName.equals( "DFSMO2  " ) ||
             mapName.equals( "DFSMO3  " ) ||
             mapName.equals( "DFSMO4  " ) ||
             mapName.equals( "DFSMO5  " ) ||
             mapName.equals( "DFSDSPO1" ) ) {
            // For these maps the first segment is converted to a fixed-size
            // segment, blank-padded as necessary.
            buff2 = new byte[123]; // new segment size
            // fill the data area w/ EBCDIC blanks
            for(int i=4; i<123; i++)
               buff2[i] = 64;
            // put a 16-bit length at the beginning
            buff2[0] = 0;
            // A length of 123 fits in the low byte, so the high length byte stays 0.
            buff2[1] = (byte)123;
            // move the zz from the original segment into the new one
            buff2[2] = buff[2];
            buff2[3] = buff[3];
            // Copy from original segment into the new segment.
            if(recLength-4 > 123-4)
               recLength = 123;
            // Only data bytes 4 onward are copied. A 50-byte segment fills offsets 4 to 49 and
            // leaves 50 to 122 as blanks; a 200-byte segment is cut to 123 and its bytes past
            // offset 122 are dropped.
            for(int i=4; i<recLength; i++)
               buff2[i] = buff[i];
            if (rasService.getTraceLevel() >= 3)
            {
               rasService.logTraceInfo("  [" + super.toString() + ".receive()]");        
               rasService.logTraceInfo("  DFSMO1 Buffer constructed:");
               rasService.logTraceInfo(this.dumpBytesInHex(buff2));
            }
            // recLength goes back to the received length so the byte count below matches what was
            // read from the stream, not the 123-byte rebuilt segment.
            recLength = (short)buff.length;
            _aIMSOutList.addElement(new IMSOutputSegment(buff2));
         }
         else
            _aIMSOutList.addElement(new IMSOutputSegment(buff));
         outputSegNum++;
         
         // The count tracks bytes consumed from the stream and ends the loop once it reaches the
         // header's total length.
         lengthOfDataSoFar += recLength;
         while (lengthOfDataSoFar < totalLength) {
            // Each later segment is preceded by a 32-byte block that is read and counted but not
            // kept.
            in.readFully(mci);
            lengthOfDataSoFar += mci.length;
            in.readFully(ll);
            bos = new ByteArrayInputStream(ll);
            in2 = new DataInputStream(bos);
            recLength = in2.readShort();
            checkSegmentLength(recLength);
            buff = new byte[recLength];
            in.readFully(buff,2,recLength-2);
            buff[0] = ll[0];
            buff[1] = ll[1];
            _aIMSOutList.addElement(new IMSOutputSegment(buff));
            outputSegNum++;
            lengthOfDataSoFar += recLength;
          }
      }
      
      // A non-zero return code raises HWSJ001 with the code and reason string; the segments
      // already read are not returned.
      if (retcode != 0) {
          String errMsg = _res.getString("0017E", new Object[] {methodName, "HWSJ001", String.valueOf(retcode), rescode });
          IMSTOCResourceException e = new IMSTOCResourceException(errMsg,"HWSJ001",retcode,rescode);
  
          if (rasService.getTraceLevel() >= 2) {
            PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
            rasService.logTraceInfo(e.toString());
            e.printStackTrace(printTraceWriter);
          }
  
          PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
          rasService.logError(e.toString());
          e.printStackTrace(printErrorWriter);
          throw e;
        }
      // A response indicator of 0x40 raises HWSJ002 with the sense code, even when the return code
      // was 0.
      if (responseIndicator == (byte) 0x40) {
          String errMsg = _res.getString("0018E", new Object[] {methodName, "HWSJ002", String.valueOf(sensecode) });
          IMSTOCResourceException e
            = new IMSTOCResourceException(errMsg,
                                          "HWSJ002",
                                          sensecode,
                                          "");
  
          if (rasService.getTraceLevel() >= 2) {
            PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
            rasService.logTraceInfo(e.toString());
            e.printStackTrace(printTraceWriter);
          }
  
          PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
          rasService.logError(e.toString());
          e.printStackTrace(printErrorWriter);
          throw e;
        }
      // Only an accepted reply clears the staged request and updates the conversation and response
      // flags that the next addInputSegment reads.
      clearInputSegments();
      // The in-response flag is true only for indicator 0x20, and the conversation flag only for
      // state byte 0x80.
      _IMSAPIState.setIsInResponse(responseIndicator == (byte) 0x20);
      _IMSAPIState.setIsInConversation((state == (byte) 0x80));
    }
    catch (UnsupportedEncodingException e1) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e1});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e1.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e1.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IOException e2) 
    {
      // This flag is set only for I/O failures, including short segment lengths from
      // checkSegmentLength, so the finally block skips the verify state after a broken read.
      commError = true;
      String errMsg = _res.getString("0001E", new Object[] {methodName, e2});
      CommunicationException e = new CommunicationException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e2.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e2.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IMSException e3) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e3});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e3.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e3.printStackTrace(printErrorWriter);
      throw e;
    }
     finally {
       // For every outcome except a caught IOException, including the HWSJ001 and HWSJ002
       // rejections, MODE_RECEIVE is recorded.
       if (!commError)
         _IMSAPIState.setVerifyState(IMSInteractionSpec.MODE_RECEIVE);
     }

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");

    // The returned list is also kept in _aIMSOutList until the next send clears it.
    return _aIMSOutList;
  }

  /**
   * Builds and writes one header-only message that carries the resume-tpipe bits, in a 498-byte
   * buffer with the usual 32-byte prefix, and records MODE_RESUMETPIPE; it does not read a reply.
   */
  public synchronized void resumeTpipe()
    throws ResourceException 
  {
    IMSOTMAMsg aOTMAMsg = null;
    int buffLen = 0;
    int buffIndx = 0;
    ByteArrayOutputStream bos = null;
    DataOutputStream dos = null;

    bos = new ByteArrayOutputStream();
    dos = new DataOutputStream(bos); 

    byte[] newByteArray = null;
    byte[] prodName = null;
    byte[] buffer = null;
    byte[] aOTMABuff = null;
    byte[] destBytes = null;
    byte[] userNameBytes = null;

    String methodName = super.toString() + ".resumeTpipe()";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    

    /**************************************************************************
    *                                                                         *
    * Step 1: Build and pre-format  the message as                            *
    * an IMSOTMAMsg object in Java.                                           *
    *                                                                         *
    **************************************************************************/

    try 
    {

      // Unlike the other control calls, this one makes sure a client ID exists first, because it
      // may be the first message on a connection.
      generateUserName();

      aOTMAMsg = new IMSOTMAMsg( (short) 1,
                                                  null,
                                                  false,
                                                  true);
      
      // Put User name (ClientID) in message header
      userNameBytes = _aConvObj.getBytes(_userName,false);
      // The client ID goes into both the header and offsets 24 to 31 of the prefix.
      aOTMAMsg.setOriginalID(userNameBytes); // client_id

      aOTMAMsg.setFirst();

      destBytes = _aConvObj.getBytes(_dataStoreName,false);
      aOTMAMsg.setDestID(destBytes);


      /*
       * Set message type byte to 0x10 for bid
       * and                      0x24 for resume tpipe
       */
      aOTMAMsg.setBitONMsgType( (byte) 0x10);

      // The resume-tpipe byte is set in addition to the message type above.
      aOTMAMsg.setBitONResumeTpipe( (byte) 0x24);

      if (_commitMode == 0) {
        aOTMAMsg.setBitONCommitMode( (byte) 0x40);
      }
      else aOTMAMsg.setBitONCommitMode( (byte) 0x20);
      aOTMAMsg.setLast();

      // Same fixed layout as exitConversation: 8 bytes of length and prefix values, 8 bytes of
      // product name, 3 zero bytes, two flag bytes, 3 zero bytes, the client ID, then the message
      // at offset 32.
      buffLen = 498;
      buffer = new byte[buffLen];
      dos.writeInt(buffLen);
      dos.writeShort(MAX_ITOC_PREFIX);
      dos.writeShort(0);
      newByteArray = bos.toByteArray();
      prodName = _aConvObj.getBytes("*HWSJAV*",false);
      for (int i = 0; i < newByteArray.length; i++){
         buffer[buffIndx] = newByteArray[i];
         buffIndx++;
       }
       for (int i = 0; i < prodName.length; i++){
         buffer[buffIndx] = prodName[i];
         buffIndx++;
       }
      for (int i = 0; i < 3; i++) {
         buffer[buffIndx] = (byte) 0x00;
         buffIndx++;
      }
      buffer[buffIndx] = (byte) 0x40;
      buffIndx++;
      buffer[buffIndx] = (byte) 0xC0;
      buffIndx++;

      // Next 3 are reserved

      for (int i = 0; i < 3; i++) {
        buffer[buffIndx] = (byte) 0x00;
        buffIndx++;
      }

      // Length and buffer for UserName (ClientID)
      for (int i = 0; i < userNameBytes.length; i++){
        buffer[buffIndx] = userNameBytes[i];
        buffIndx++;
       }

      // The exported message starts at 32 whatever the prefix loops wrote.
      buffIndx = 32; /*skip reserved area*/
      aOTMABuff = aOTMAMsg.export();
      for (int i = 0; i < aOTMABuff.length; i++){
        buffer[buffIndx] = aOTMABuff[i];
        buffIndx++;
      }
    }
    catch (UnsupportedEncodingException e1) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e1});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e1.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e1.printStackTrace(printErrorWriter);
      throw e;

    }
    catch (IOException e2) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e2});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e2.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e2.printStackTrace(printErrorWriter);
      throw e;

    }
    catch (IMSException e3) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e3});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e3.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e3.printStackTrace(printErrorWriter);
      throw e;

    }

    /**************************************************************************
    *                                                                         *
    * Step 2: Flush the buffer                                                *
    *                                                                         *
    **************************************************************************/

    try 
    {
      if (rasService.getTraceLevel() >= 3){
        rasService.logTraceInfo("  Buffer to send:");
        rasService.logTraceInfo(this.dumpBytesInHex(buffer));
      }

      DataOutputStream out1 = new DataOutputStream(_Socket.getOutputStream());
      for(int i=0; i < buffer.length; i++) 
      {
        out1.writeByte(buffer[i]);
      }
      // The verify state is recorded only once the whole buffer is on the socket.
      _IMSAPIState.setVerifyState(IMSInteractionSpec.MODE_RESUMETPIPE);
    }
    catch (IOException e4) 
    {
      String errMsg = _res.getString("0016E", new Object[] {methodName, e4});
      CommunicationException e = new CommunicationException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e4.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e4.printStackTrace(printErrorWriter);
      throw e;
    }

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");    
  }
  
  
  /**
   * Synchronously sends a message to IMS/TM
   *
   * @throws ResourceException
   * @throws CommunicationException The message could not be written to the socket
   */
  public synchronized void send()
      throws ResourceException, CommunicationException 
  {
    IMSOTMAMsg aOTMAMsg = null;
    byte[] aOTMABuff = null;
    byte[] buffer = null;
    int buffLen = 0;
    int buffPos = 0;
    int buffIndx = 0;
    int j = 0;
    Enumeration en = null;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(bos);
    byte[] newByteArray = null;
    byte[] prodName = null;
    byte[] userNameBytes = null;

    String methodName = super.toString() + ".send()";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    

    // With no input list nothing is written, yet the output list is still cleared and the verify
    // state still set below.
    if (_aIMSInList != null) 
    {
      try { 
        // Whatever segment was added last is marked last just before sending, which is why
        // addInputSegment only ever marks first and middle.
        aOTMAMsg = (IMSOTMAMsg)_aIMSInList.lastElement();
        aOTMAMsg.setLast();
  
        // The total is 32 prefix bytes plus every segment's size: three segments of 40, 20 and 20
        // bytes give 112.
        buffLen = 32;
        en = _aIMSInList.elements();
  
        while (en.hasMoreElements()) 
        {
          aOTMAMsg = (IMSOTMAMsg)en.nextElement();
          buffLen += aOTMAMsg.sizeOfOTMAMsg();
        }
        buffer = new byte[buffLen];
  
        en = null;
  
        // Segments are exported into the buffer from offset 32 first; the prefix is filled in
        // after, once the length is known.
        buffPos = 32;
        en = _aIMSInList.elements();
  
        while (en.hasMoreElements()) 
        {
          aOTMABuff = null;
          j = 0;
          aOTMABuff = ((IMSOTMAMsg)en.nextElement()).export();
          // Each exported segment lands right after the previous one, so the buffer holds them in
          // list order.
          for (int i = buffPos; i < buffPos + aOTMABuff.length; i++){
            buffer[i] = aOTMABuff[j];
            j++;
          }
          buffPos += aOTMABuff.length;
        }
          // The total length written here is the sum computed above, including the 32-byte prefix.
          dos.writeInt(buffLen);
          dos.writeShort(MAX_ITOC_PREFIX);
          dos.writeShort(0);
  
          newByteArray = bos.toByteArray();
  
          // The prefix bytes fill offsets 0 to 7, followed by the product name at 8 to 15.
          for (int i = 0; i < newByteArray.length; i++){
            buffer[buffIndx] = newByteArray[i];
            buffIndx++;
          }
  
          prodName = _aConvObj.getBytes("*HWSJAV*",false);
  
          for (int i = 0; i < prodName.length; i++){
            buffer[buffIndx] = prodName[i];
            buffIndx++;
          }
  
          // Next 3 are reserved
          for (int i = 0; i < 3; i++) {
            buffer[buffIndx] = (byte) 0x00;
            buffIndx++;
          }
  
          // The same two flag bytes sit at offsets 19 and 20 as in the control messages.
          buffer[buffIndx] = (byte) 0x40;
          buffIndx++;
          buffer[buffIndx] = (byte) 0xC0;
          buffIndx++;
  
          // Next 3 are reserved
          for (int i = 0; i < 3; i++) {
            buffer[buffIndx] = (byte) 0x00;
            buffIndx++;
          }
  
          //  Next length and buffer for UserName (ClientID)
          userNameBytes = _aConvObj.getBytes(_userName,false);
  
          // The client ID fills offsets 24 to 31, ending at the first exported segment.
          for (int i = 0; i < userNameBytes.length; i++){
            buffer[buffIndx] = userNameBytes[i];
            buffIndx++;
          }
      }
      catch (UnsupportedEncodingException e1) 
      {
        String errMsg = _res.getString("0001E", new Object[] {methodName, e1});
        ResourceException e = new ResourceException(errMsg);

        if (rasService.getTraceLevel() >= 2) {
          PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
          rasService.logTraceInfo(e.toString());
          e1.printStackTrace(printTraceWriter);
        }
        PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
        rasService.logError(e.toString());
        e1.printStackTrace(printErrorWriter);
        throw e;
      }
      catch (IOException e2) {
        String errMsg = _res.getString("0001E", new Object[] {methodName, e2});
        ResourceException e = new ResourceException(errMsg);
  
        if (rasService.getTraceLevel() >= 2) {
          PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
          rasService.logTraceInfo(e.toString());
          e2.printStackTrace(printTraceWriter);
        }
        PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
        rasService.logError(e.toString());
        e2.printStackTrace(printErrorWriter);
        throw e;
      }
      catch (IMSException e3) 
      {
        String errMsg = _res.getString("0001E", new Object[] {methodName, e3});
        ResourceException e = new ResourceException(errMsg);
  
        if (rasService.getTraceLevel() >= 2) {
          PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
          rasService.logTraceInfo(e.toString());
          e3.printStackTrace(printTraceWriter);
        }
  
        PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
        rasService.logError(e.toString());
        e3.printStackTrace(printErrorWriter);
        throw e;
      }
       try 
       {
            DataOutputStream out1 = new DataOutputStream(_Socket.getOutputStream());
            if (rasService.getTraceLevel() >= 3){
              rasService.logTraceInfo("  [" + super.toString() + ".send()]");
              rasService.logTraceInfo("  Buffer to send:");
              rasService.logTraceInfo(this.dumpBytesInHex(buffer));              
            }                   
            // Unlike the control calls, the whole buffer is written in one call.
            out1.write(buffer, 0, buffer.length);
       }
        catch (IOException e4) 
        {
          String errMsg = _res.getString("0016E", new Object[] {methodName, e4});
          CommunicationException e = new CommunicationException(errMsg);
    
          if (rasService.getTraceLevel() >= 2) {
            PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
            rasService.logTraceInfo(e.toString());
            e4.printStackTrace(printTraceWriter);
          }
          PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
          rasService.logError(e.toString());
          e4.printStackTrace(printErrorWriter);
          throw e;
        }

    }
    // Dropping the previous reply's segments here means the next receive starts from an empty
    // output list even if it fails early.
    clearOutputSegments();
    // Commit mode 0 records MODE_SEND_DEALLOCATE and commit mode 1 records MODE_SEND.
    if (_commitMode == 0)
      _IMSAPIState.setVerifyState(IMSInteractionSpec.MODE_SEND_DEALLOCATE);
    else
      _IMSAPIState.setVerifyState(IMSInteractionSpec.MODE_SEND);
      
    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");    
  }


  /**
   * Synchronously sends an acknowledgement to IMS/TM
   *
   * @throws ResourceException
   * @throws CommunicationException The message could not be written to the socket
   */
  public synchronized void sendAck()
      throws ResourceException, CommunicationException 
  {
    IMSOTMAMsg aOTMAMsg = null;
    int buffLen = 0;
    int buffIndx = 0;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(bos);
    byte[] newByteArray = null;
    byte[] prodName = null;
    byte[] buffer = null;
    byte[] aOTMABuff = null;
    byte[] destBytes = null;
    byte[] userNameBytes = null;
    
    String methodName = super.toString() + ".sendAck()";
    RASService rasService = _RuntimeContext.getRASService();
    
    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    

    try { 
      // Builds and writes a header-only acknowledgement; it uses the current client ID without
      // generating one.
      aOTMAMsg = new IMSOTMAMsg( (short) 1,
                                                  null,
                                                  false,
                                                  true);
      aOTMAMsg.setFirst();

      destBytes = _aConvObj.getBytes(_dataStoreName,false);
      aOTMAMsg.setDestID(destBytes);

      userNameBytes = _aConvObj.getBytes(_userName,false);
      aOTMAMsg.setOriginalID(userNameBytes);

      // The acknowledgement and negative acknowledgement share this message type and differ only
      // in the response-indicator byte set next.
      aOTMAMsg.setBitONMsgType( (byte) 0x20); // MSGTYPE cmt, ack
      aOTMAMsg.setBitONResponseIndicator( (byte) 0x80); // accept non-pas.

      if (_commitMode == 0) {
        aOTMAMsg.setBitONCommitMode( (byte) 0x40);
      }
      else aOTMAMsg.setBitONCommitMode( (byte) 0x20);
      aOTMAMsg.setLast();

      // Same fixed 498-byte layout as the other control messages, with the exported message at
      // offset 32.
      buffLen = 498;
      buffer = new byte[buffLen];
      dos.writeInt(buffLen);
      dos.writeShort(MAX_ITOC_PREFIX);
      dos.writeShort(0);
      newByteArray = bos.toByteArray();
      prodName = _aConvObj.getBytes("*HWSJAV*",false);

      for (int i = 0; i < newByteArray.length; i++){
        buffer[buffIndx] = newByteArray[i];
        buffIndx++;
      }
      for (int i = 0; i < prodName.length; i++){
        buffer[buffIndx] = prodName[i];
        buffIndx++;
      }
      
      // Next 3 are reserved
      for (int i = 0; i < 3; i++) {
        buffer[buffIndx] = (byte) 0x00;
        buffIndx++;
      }

      buffer[buffIndx] = (byte) 0x40;
      buffIndx++;
      buffer[buffIndx] = (byte) 0xC0;
      buffIndx++;

      // Next 3 are reserved
      for (int i = 0; i < 3; i++) {
        buffer[buffIndx] = (byte) 0x00;
        buffIndx++;
      }

      //  Next length and buffer for UserName (ClientID)
      for (int i = 0; i < userNameBytes.length; i++){
        buffer[buffIndx] = userNameBytes[i];
        buffIndx++;
      }
      buffIndx = 32; /*skip reserved area*/
      aOTMABuff = aOTMAMsg.export();
      for (int i = 0; i < aOTMABuff.length; i++){
        buffer[buffIndx] = aOTMABuff[i];
        buffIndx++;
      }
    }
    catch (UnsupportedEncodingException e1) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e1});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e1.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e1.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IOException e2) {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e2});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e2.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e2.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IMSException e3) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e3});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e3.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e3.printStackTrace(printErrorWriter);
      throw e;
    }
    
    try 
    {
      if (rasService.getTraceLevel() >= 3){
        rasService.logTraceInfo("  Buffer to send:");
        rasService.logTraceInfo(this.dumpBytesInHex(buffer));
      }
      
      DataOutputStream out1 = new DataOutputStream(_Socket.getOutputStream());
      for(int i=0; i < buffer.length; i++) 
      {
        out1.writeByte(buffer[i]);
      }
      // MODE_ACK is recorded only after the full write.
      _IMSAPIState.setVerifyState(IMSInteractionSpec.MODE_ACK);

    }
    catch (IOException e4) 
    {
      String errMsg = _res.getString("0016E", new Object[] {methodName, e4});
      CommunicationException e = new CommunicationException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e4.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e4.printStackTrace(printErrorWriter);
      throw e;
    }

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");    
  }


  /**
   * Synchronously sends a commit message to IMS/TM
   *
   * @throws ResourceException
   * @throws CommunicationException The message could not be written to the socket
   */
  public synchronized void sendCommit(IMSInteractionSpec interactionSpec)
        throws ResourceException
  {
    IMSOTMAMsg aOTMAMsg = null;
    int buffLen = 0;
    int buffIndx = 0;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(bos);
    byte[] newByteArray = null;
    byte[] prodName = null;
    byte[] buffer = null;
    byte[] aOTMABuff = null;
    byte[] destBytes = null;
    byte[] userNameBytes = null;
    
    String methodName = super.toString() + ".sendCommit(InteractionSpec)";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    

    try { 
      aOTMAMsg = new IMSOTMAMsg( (short) 1,
                                                  null,
                                                  false,
                                                  true);
      aOTMAMsg.setFirst();

      destBytes = _aConvObj.getBytes(_dataStoreName,false);
      aOTMAMsg.setDestID(destBytes);

      userNameBytes = _aConvObj.getBytes(_userName,false);
      aOTMAMsg.setOriginalID(userNameBytes);

      // Commit and rollback share this message type and differ only in the response-indicator byte
      // set next.
      aOTMAMsg.setBitONMsgType( (byte) 0x01); // MSGTYPE cmt, ack
      aOTMAMsg.setBitONResponseIndicator( (byte) 0x80); // accept non-pas.

      if (_commitMode == 0) {
        aOTMAMsg.setBitONCommitMode( (byte) 0x40);
      }
      else aOTMAMsg.setBitONCommitMode( (byte) 0x20);
      aOTMAMsg.setLast();

      // Same fixed 498-byte layout as the other control messages.
      buffLen = 498;
      buffer = new byte[buffLen];
      dos.writeInt(buffLen);
      dos.writeShort(MAX_ITOC_PREFIX);
      dos.writeShort(0);
      newByteArray = bos.toByteArray();
      prodName = _aConvObj.getBytes("*HWSJAV*",false);

      for (int i = 0; i < newByteArray.length; i++){
        buffer[buffIndx] = newByteArray[i];
        buffIndx++;
       }
       for (int i = 0; i < prodName.length; i++){
         buffer[buffIndx] = prodName[i];
         buffIndx++;
       }
      
      // Next 3 are reserved
      for (int i = 0; i < 3; i++) {
        buffer[buffIndx] = (byte) 0x00;
        buffIndx++;
      }

      buffer[buffIndx] = (byte) 0x40;
      buffIndx++;
      buffer[buffIndx] = (byte) 0xC0;
      buffIndx++;

      // Next 3 are reserved
      for (int i = 0; i < 3; i++) {
        buffer[buffIndx] = (byte) 0x00;
        buffIndx++;
      }

      //  Next length and buffer for UserName (ClientID)
      for (int i = 0; i < userNameBytes.length; i++){
         buffer[buffIndx] = userNameBytes[i];
         buffIndx++;
      }

      buffIndx = 32; /*skip reserved area*/
      aOTMABuff = aOTMAMsg.export();
      for (int i = 0; i < aOTMABuff.length; i++){
        buffer[buffIndx] = aOTMABuff[i];
        buffIndx++;
      }
    }
    catch (UnsupportedEncodingException e1) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e1});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e1.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e1.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IOException e2) {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e2});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e2.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e2.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IMSException e3) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e3});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e3.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e3.printStackTrace(printErrorWriter);
      throw e;
    }

    try 
    {
      if (rasService.getTraceLevel() >= 3){
        rasService.logTraceInfo("  Buffer to send:");
        rasService.logTraceInfo(this.dumpBytesInHex(buffer));
      }
      
      // No verify state is recorded after this write, unlike sendAck and sendNack.
      DataOutputStream out1 = new DataOutputStream(_Socket.getOutputStream());
      for(int i=0; i < buffer.length; i++) 
      {
        out1.writeByte(buffer[i]);
      }

    }
    catch (IOException e4) 
    {
      String errMsg = _res.getString("0016E", new Object[] {methodName, e4});
      CommunicationException e = new CommunicationException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e4.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e4.printStackTrace(printErrorWriter);
      throw e;
    }

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");    
  }


  /**
   * Synchronously sends a negative acknowledgement to IMS/TM
   *
   * @throws ResourceException
   * @throws CommunicationException The message could not be written to the socket
   */
  public synchronized void sendNack()
            throws ResourceException, CommunicationException 
  {
    IMSOTMAMsg aOTMAMsg = null;
    int buffLen = 0;
    int buffIndx = 0;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(bos);
    byte[] newByteArray = null;
    byte[] prodName = null;
    byte[] buffer = null;
    byte[] aOTMABuff = null;
    byte[] destBytes = null;
    byte[] userNameBytes = null;
    
    String methodName = super.toString() + ".sendNack()";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    

    try { 
      aOTMAMsg = new IMSOTMAMsg( (short) 1,
                                                  null,
                                                  false,
                                                  true);
      aOTMAMsg.setFirst();

      destBytes = _aConvObj.getBytes(_dataStoreName,false);
      aOTMAMsg.setDestID(destBytes);

      userNameBytes = _aConvObj.getBytes(_userName,false);
      aOTMAMsg.setOriginalID(userNameBytes); // client_id

      aOTMAMsg.setBitONMsgType( (byte) 0x20); // MSGTYPE cmt, ack
      // The response-indicator byte is the only difference from sendAck's message.
      aOTMAMsg.setBitONResponseIndicator( (byte) 0x40); // reject non-pas.

      if (_commitMode == 0) {
        aOTMAMsg.setBitONCommitMode( (byte) 0x40);
      }
      else aOTMAMsg.setBitONCommitMode( (byte) 0x20);
      aOTMAMsg.setLast();

      // Same fixed 498-byte layout as the other control messages.
      buffLen = 498;
      buffer = new byte[buffLen];
      dos.writeInt(buffLen);
      dos.writeShort(MAX_ITOC_PREFIX);
      dos.writeShort(0);
      newByteArray = bos.toByteArray();
      prodName = _aConvObj.getBytes("*HWSJAV*",false);
      for (int i = 0; i < newByteArray.length; i++){
        buffer[buffIndx] = newByteArray[i];
        buffIndx++;
      }
      for (int i = 0; i < prodName.length; i++){
        buffer[buffIndx] = prodName[i];
        buffIndx++;
       }
      
      // Next 3 are reserved
      for (int i = 0; i < 3; i++) {
        buffer[buffIndx] = (byte) 0x00;
        buffIndx++;
      }

      buffer[buffIndx] = (byte) 0x40;
      buffIndx++;
      buffer[buffIndx] = (byte) 0xC0;
      buffIndx++;

      // Next 3 are reserved
      for (int i = 0; i < 3; i++) {
        buffer[buffIndx] = (byte) 0x00;
        buffIndx++;
      }

      //  Next length and buffer for UserName (ClientID)
      for (int i = 0; i < userNameBytes.length; i++){
        buffer[buffIndx] = userNameBytes[i];
        buffIndx++;
      }

      buffIndx = 32; /*skip reserved area*/
      aOTMABuff = aOTMAMsg.export();
      for (int i = 0; i < aOTMABuff.length; i++){
        buffer[buffIndx] = aOTMABuff[i];
        buffIndx++;
      }
    }
    catch (UnsupportedEncodingException e1) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e1});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e1.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e1.printStackTrace(printErrorWriter);
      throw e;

    }
    catch (IOException e2) {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e2});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e2.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e2.printStackTrace(printErrorWriter);
      throw e;

    }
    catch (IMSException e3) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e3});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e3.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e3.printStackTrace(printErrorWriter);
      throw e;
    }

    try 
    {
      if (rasService.getTraceLevel() >= 3){
        rasService.logTraceInfo("  Buffer to send:");
        rasService.logTraceInfo(this.dumpBytesInHex(buffer));
      }
      
      DataOutputStream out1 = new DataOutputStream(_Socket.getOutputStream());
      for(int i=0; i < buffer.length; i++) 
      {
        out1.writeByte(buffer[i]);
      }
      // MODE_NACK is recorded only after the full write.
      _IMSAPIState.setVerifyState(IMSInteractionSpec.MODE_NACK);
    }
    catch (IOException e4) 
    {
      String errMsg = _res.getString("0016E", new Object[] {methodName, e4});
      CommunicationException e = new CommunicationException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e4.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e4.printStackTrace(printErrorWriter);
      throw e;
    }

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");    
  }


  /**
   * Synchronously sends a rollback message to IMS/TM
   *
   * @throws ResourceException
   * @throws CommunicationException The message could not be written to the socket
   */
  public synchronized void sendRollBack(IMSInteractionSpec interactionSpec)
        throws ResourceException, CommunicationException 
  {
    IMSOTMAMsg aOTMAMsg = null;
    int buffLen = 0;
    int buffIndx = 0;
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(bos);
    byte[] newByteArray = null;
    byte[] prodName = null;
    byte[] buffer = null;
    byte[] aOTMABuff = null;
    byte[] destBytes = null;
    byte[] userNameBytes = null;

    String methodName = super.toString() + ".sendRollBack(InteractionSpec)";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("->  [" + methodName + "]");    

    try { 
      aOTMAMsg = new IMSOTMAMsg( (short) 1,
                                                  null,
                                                  false,
                                                  true);
      aOTMAMsg.setFirst();

      destBytes = _aConvObj.getBytes(_dataStoreName,false);
      aOTMAMsg.setDestID(destBytes);

      userNameBytes = _aConvObj.getBytes(_userName,false);
      aOTMAMsg.setOriginalID(userNameBytes); // client_id

      aOTMAMsg.setBitONMsgType( (byte) 0x01); // MSGTYPE cmt, ack
      // The response-indicator byte is the only difference from sendCommit's message.
      aOTMAMsg.setBitONResponseIndicator( (byte) 0x40); // reject non-pas.

      if (_commitMode == 0) {
        aOTMAMsg.setBitONCommitMode( (byte) 0x40);
      }
      else {
        aOTMAMsg.setBitONCommitMode( (byte) 0x20);
      }
      aOTMAMsg.setLast();

      // Same fixed 498-byte layout as the other control messages.
      buffLen = 498;
      buffer = new byte[buffLen];
      dos.writeInt(buffLen);
      dos.writeShort(MAX_ITOC_PREFIX);
      dos.writeShort(0);
      newByteArray = bos.toByteArray();

      prodName = _aConvObj.getBytes("*HWSJAV*",false);

      for (int i = 0; i < newByteArray.length; i++){
        buffer[buffIndx] = newByteArray[i];
        buffIndx++;
      }
       for (int i = 0; i < prodName.length; i++){
         buffer[buffIndx] = prodName[i];
         buffIndx++;
       }
      
      // Next 3 are reserved
      for (int i = 0; i < 3; i++) {
        buffer[buffIndx] = (byte) 0x00;
        buffIndx++;
      }

      buffer[buffIndx] = (byte) 0x40;
      buffIndx++;
      buffer[buffIndx] = (byte) 0xC0;
      buffIndx++;

      // Next 3 are reserved
      for (int i = 0; i < 3; i++) {
        buffer[buffIndx] = (byte) 0x00;
        buffIndx++;
      }

      //  Next length and buffer for UserName (ClientID)
      for (int i = 0; i < userNameBytes.length; i++){
        buffer[buffIndx] = userNameBytes[i];
        buffIndx++;
      }

      buffIndx = 32; /*skip reserved area*/
      aOTMABuff = aOTMAMsg.export();
      for (int i = 0; i < aOTMABuff.length; i++){
        buffer[buffIndx] = aOTMABuff[i];
        buffIndx++;
      }
    }
    catch (UnsupportedEncodingException e1) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e1});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e1.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e1.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IOException e2) {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e2});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e2.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e2.printStackTrace(printErrorWriter);
      throw e;
    }
    catch (IMSException e3) 
    {
      String errMsg = _res.getString("0001E", new Object[] {methodName, e3});
      ResourceException e = new ResourceException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e3.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e3.printStackTrace(printErrorWriter);
      throw e;
    }

    try 
    {
      if (rasService.getTraceLevel() >= 3){
        rasService.logTraceInfo("  Buffer to send:");
        rasService.logTraceInfo(this.dumpBytesInHex(buffer));
      }
      
      // As with sendCommit, no verify state is recorded after this write.
      DataOutputStream out1 = new DataOutputStream(_Socket.getOutputStream());
      for(int i=0; i < buffer.length; i++) 
      {
        out1.writeByte(buffer[i]);
      }

    }
    catch (IOException e4) 
    {
      String errMsg = _res.getString("0016E", new Object[] {methodName, e4});
      CommunicationException e = new CommunicationException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream());
        rasService.logTraceInfo(e.toString());
        e4.printStackTrace(printTraceWriter);
      }
      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e4.printStackTrace(printErrorWriter);
      throw e;
    }

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-  [" + methodName + "]");    
  }

  /**
   * setCommitMode(commitmode) sets the commit mode to one of the following
   * values.
   *
   * 0 CM0 - commit mode field is X'40'.
   *   <p>
   * 1 CM1 - commit mode field is X'20'.
   * <br>The default is Commit Mode 1.
   *
   * @param commitmode Set to value of 0 or 1
   */
  public void setCommitMode(int commitmode) 
  {
    int i;

    String methodName = super.toString() + ".setCommitMode(int)";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");    

    // Only 0 and 1 pass; 2 or -1 raises IllegalArgumentException and leaves the mode unchanged.
    if ((commitmode >= 0) & (commitmode < 2)) 
    {
      i = _commitMode;
      _commitMode = commitmode;
      // The state object is kept in step with the field so both report the same commit mode.
      _IMSAPIState.setInCommitMode(commitmode);
    }
    else
    {
      String errMsg = _res.getString("0019E", new Object[] {methodName, String.valueOf(commitmode)});
      IllegalArgumentException e = new IllegalArgumentException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
  }


  /**
   * Set the connection spec for this adapter
   *
   * @param connectionSpec Value to assign to "connectionSpec"
   */
  public void setConnectionSpec(IMSConnectionSpec connectionSpec) 
  {
    String methodName = super.toString() + ".setConnectionSpec(ConnectionSpec)";

    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<->  [" + methodName + "]");    

    // Read only by connect, so a new spec affects the next connection, not the current one.
    _connectionSpec = connectionSpec;
  }


  /**
   * Sets the data store name
   *
   * @param dName Value to assign to "dataStoreName"
   * @throws IllegalArgumentException The name is longer than 8 characters
   */
  public void setDataStoreName(String dName)
  {
    String methodName = super.toString() + ".setDataStoreName(String)";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");    

    // A null name throws NullPointerException from length() before this check; names over eight
    // characters are rejected with their length in the message.
    if (dName.length() > 8) 
    {
      String errMsg = _res.getString("0007E", new Object[] {methodName, dName, new Integer(dName.length()), new Byte((byte) 8) });
      IllegalArgumentException e = new IllegalArgumentException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    String s = _dataStoreName;
    // Padding to exactly eight characters keeps the converted destination field eight bytes wide:
    // "DS1" becomes "DS1" plus five spaces.
    _dataStoreName = stringPad(dName, ' ', 8);
  }


  /**
   * Sets the group name
   *
   * @param gNM Value to assign to "groupName"
   * @throws IllegalArgumentException The name is longer than 8 characters
   */
  public void setGroupName(String gNM) 
  {
    String methodName = super.toString() + ".setGroupName(String)";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");

    // Same eight-character limit and error handling as setDataStoreName.
    if (gNM.length() > 8) 
    {
      String errMsg = _res.getString("0008E", new Object[] {methodName, gNM, new Integer(gNM.length()), new Byte((byte) 8) });
      IllegalArgumentException e = new IllegalArgumentException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    String s = _groupName;
    // Padded to eight so the group field in the first segment is eight bytes.
    _groupName = stringPad(gNM, ' ', 8);
  }


  /**
   * Sets the LTERM
   *
   * @param lterm Value to assign to "ltermName"
   * @throws IllegalArgumentException The name is longer than 8 characters
   */
  public void setLtermName(String lterm) 
  {
    String methodName = super.toString() + ".setLtermName(String)";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");    

    // Same eight-character limit and error handling as setDataStoreName.
    if (lterm.length() > 8) 
    {
      String errMsg = _res.getString("0009E", new Object[] {methodName, lterm, new Integer(lterm.length()), new Byte((byte) 8) });
      IllegalArgumentException e = new IllegalArgumentException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    String s = _ltermName;
    // Padded to eight; an empty name becomes eight blanks.
    _ltermName = stringPad(lterm, ' ', 8);
  }


  /**
   * Sets the map name
   *
   * @param mapname Value to assign to "mapName" (field of this adapter object).
   *                Must not be longer than 8-bytes
   * @throws IllegalArgumentException The name is longer than 8 characters
   */
  public void setMapName(String mapname) 
  {
    String methodName = super.toString() + ".setMapName(String)";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");

    // Same eight-character limit and error handling as setDataStoreName.
    if (mapname.length() > 8) 
    {
      String errMsg = _res.getString("0010E", new Object[] {methodName, mapname, new Integer(mapname.length()), new Byte((byte) 8) });
      IllegalArgumentException e = new IllegalArgumentException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }

    String s = _mapName;
    // Padded to eight characters.
    _mapName = stringPad(mapname, ' ', 8);
  }


  /**
   * Sets the interaction mode
   *
   * @param aMode Value to assign to "mode"
   * @throws IllegalArgumentException The mode is not in the range 0 to 7
   */
  public void setMode(int aMode) 
  {
    String methodName = super.toString() + ".setMode(int)";

    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");

    // Values 0 to 7 pass; the non-short-circuit & evaluates both sides, which has no side effects
    // here.
    if ((aMode >= 0) & (aMode < 8)) 
    {
      int i = _mode;
      _mode = aMode;
    }
    else
    {
      String errMsg = _res.getString("0011E", new Object[] {methodName, new Integer(aMode)});
      IllegalArgumentException e = new IllegalArgumentException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
  }


  /**
   * Sets the password
   *
   * @param pWd Value to assign to "password"
   * @throws IllegalArgumentException The password is longer than 8 characters
   */
  public void setPassword(String pWd) 
  {
    String methodName = super.toString() + ".setPassword(String)";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");

    if (pWd.length() > 8) 
    {
      // the password itself is masked so it never reaches the logs
      String errMsg = _res.getString("0012E", new Object[] {methodName, "********", new Integer(pWd.length()), new Byte((byte) 8) });
      IllegalArgumentException e = new IllegalArgumentException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    String s = _passWord;
    // Padded to eight so the password field is eight bytes; toString never prints it.
    _passWord = stringPad(pWd, ' ', 8);
  }


  /**
   * setSyncLevel(synclevel) sets the synchronization level to one of the
   * following values.
   *
   * 0 SL CONFIRM.
   *   <p>
   * 1 SL SYNCPT. Sync level field is X'01'.
   * <br>The default is SYNC level confirm.
   *
   * @param synclevel Set to value of 0 or 1
   */
  public void setSyncLevel(int synclevel) 
  {
    int i;
    String methodName = super.toString() + ".setSyncLevel(int)";

    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");    

    // Only 0 and 1 pass; anything else raises IllegalArgumentException and keeps the old level.
    if ((synclevel >= 0) & (synclevel < 2)) 
    {
      i = _syncLevel;
      _syncLevel = synclevel;
    }
    else
    {
      String errMsg = _res.getString("0013E", new Object[] {methodName, new Integer(synclevel)});
      IllegalArgumentException e = new IllegalArgumentException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
  }


  /**
   * set UserID
   *
   * @param uID Value to assign to UserID
   * @throws IllegalArgumentException The user ID is longer than 8 characters
   */
  public void setUserID(String uID) 
  {
    String methodName = super.toString() + ".setUserID(String)";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");    

    if (uID.length() > 8) 
    {
      String errMsg = _res.getString("0014E", new Object[] {methodName, uID, new Integer(uID.length()), new Byte((byte) 8) });
      IllegalArgumentException e = new IllegalArgumentException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    String s = _userID;
    // Padded to eight; under commit mode 0 this padded value also becomes the client ID.
    _userID = stringPad(uID, ' ', 8);
  }

  
  /**
   * set UserName (ClientID)
   *
   * @param userName Value to assign to UserName
   * @throws IllegalArgumentException The user name is longer than 8 characters
   */
  public void setUserName(String userName) 
  {
    String methodName = super.toString() + ".setUserName(String)";
    RASService rasService = _RuntimeContext.getRASService();

    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<->  [" + methodName + "]");    

    // The eight-character limit matches the eight bytes the client ID fills at offsets 24 to 31 of
    // each prefix.
    if (userName.length() > 8) 
    {
      String errMsg = _res.getString("0015E", new Object[] {methodName, userName, new Integer(userName.length()), new Byte((byte) 8) });
      IllegalArgumentException e = new IllegalArgumentException(errMsg);

      if (rasService.getTraceLevel() >= 2) {
        PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
        rasService.logTraceInfo(e.toString());
        e.printStackTrace(printTraceWriter);
      }

      PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
      rasService.logError(e.toString());
      e.printStackTrace(printErrorWriter);
      throw e;
    }
    String s = _userName;
    // A five-character name such as "CLNT1" is padded with three spaces.
    _userName = stringPad(userName, ' ', 8);
  }


  /**
   * Throws IOException so receive treats a bad length as a communication failure and skips
   * recording the receive verify state.
   */
  private void checkSegmentLength(short recLength) throws IOException
  {
    // every segment carries at least its own LL and ZZ fields
    if (recLength < 4)
      throw new IOException("Invalid segment length received: " + recLength);
  }


  /**
   * Appends the pad character until the string reaches l characters; a string already l or longer
   * is returned unchanged, so "ABC" padded to 8 becomes "ABC" plus five spaces.
   */
  private String stringPad(String str, char ch, int l) 
  {
    StringBuffer sb = new StringBuffer(str);
    for (int i = 1; i <= (l - str.length()); i++) 
    {
      sb.append(ch);
    }
    return new String(sb);
  }

  /**
  * Returns:
  *    DataStore name
  *    UserID
  *    Password
  *    GroupName
  *    Interaction Mode
  *    SyncLevel
  *    CommitMode - ( 0 or 1 )
  *    LtermName
  *    UserName
  *    IMSAPIState
  *    The value of _Socket
  */
   
  public String toString()
  {
    // Lists the settings for trace output with the password replaced by asterisks; the state
    // object and socket are shown through their own toString.
    return "\t[" + super.toString() + "]" +
           "\n\t\t\t\tdataStoreName: [" + _dataStoreName +"]" +
           "\n\t\t\t\tuserID: ["       + _userID+ "]" +
           "\n\t\t\t\tpassword: ["     + "********" +"]" +
           "\n\t\t\t\tgroupName: ["    + _groupName +"]" +
           "\n\t\t\t\tinteractionMode: ["   + _mode +"]" +
           "\n\t\t\t\tsyncLevel: ["    + _syncLevel +"]" +
           "\n\t\t\t\tcommitMode: ["   + _commitMode +"]" +
           "\n\t\t\t\tltermName: ["    + _ltermName +"]" +
           "\n\t\t\t\tuserName(ClientID): ["    + _userName +"]" +
           "\n\t\t\t\tIMSAPIState: ["    + _IMSAPIState + "\n\t\t\t\t]" +
           "\n\t\t\t\tsocket: ["    + _Socket + "]"
           ;
  }

}
