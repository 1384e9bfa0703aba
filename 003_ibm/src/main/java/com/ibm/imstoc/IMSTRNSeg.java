package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**

* The class represents the TRN segment in an IMS OTMA message which consists

* the OTMA and IMS/MFS managed fileds.

*/
public class IMSTRNSeg implements IMSOTMAMsgProperties {

  private  static String copyrights = "Licensed Material - Property of Acme Acme IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Acme Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp. ";

  //
  // 0 bytes 2	unsigned	short	number of bytes in segment (LL)
  // 2 bytes 1	unsigned	byte	IMS state
  // 3 bytes 1	unsigned	byte	synchronizing protocol type
  // 4 bytes 1	unsigned	byte	sync level
  // 5 bytes 1	character blank	reserved
  // 6 bytes 8	character	space	map name
  // 14 bytes 16	unsigned	byte	server token
  // 30 bytes 16	unsigned	byte	correlator
  // 46 bytes 16	unsigned	byte	context ID
  // 62 bytes 8	character	space	IMS LTERM name
  // 70 bytes 2	unsigned	short	length of user data length
  //
  private short dataLength; // required

  // default bytes 1	unsigned	byte	IMS state
  // default bytes 1	unsigned	byte	synchronizing protocol type
  // default bytes 1	unsigned	byte	sync level
  // default bytes 1	character blank	reserved
  private byte IMSState;

  private byte syncType;

  private byte syncLevel;

  private byte reserved;

  // default bytes 8	character	space	map name
  private byte[] mapName;

  // default bytes 16	unsigned	byte	server token
  private byte[] serverToken;

  // default bytes 16	unsigned	byte	correlator
  private byte[] correlator;

  // default bytes 16	unsigned	byte	context ID
  private byte[] contextID;

  // default bytes 8	character	space	IMS LTERM name
  private byte[] LTERMName;

  // default bytes 2	unsigned	short	length of user data length
  private short userDataLen;

  /**
   * Every method traces through this context, including sizeOfTRNSeg, which the constructor calls.
   * This initializer sets it before the constructor body runs.
   */
  protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

 /**
  * Constructor for initializing IMS/OTMA managed fields.
  */
  public IMSTRNSeg() {
    _RuntimeContext = RuntimeContext.getCurrent();

    // The value is fixed at 72 bytes and export() writes it first as LL. Nothing changes it later,
    // since every field has a fixed width.
    dataLength = (short) sizeOfTRNSeg();

    // IMS state
    IMSState = 0x0;

    // sync type & sync level
    syncType = 0x0;
    syncLevel = 0x0;

    // Reserved (X'40' means Space)
    reserved = 0x40;

    // Extended map name (X'40' means Space)
    mapName = new byte[8];
    // The map name and LTERM name default to eight 0x40 spaces. The server token, correlator and
    // context ID default to zeros.
    for (int i = 0; i < mapName.length; i++)
      mapName[i] = 0x40;

    // Server token
    serverToken = new byte[16];
    for (int i = 0; i < serverToken.length; i++)
      serverToken[i] = 0x0;

    // Correlator
    correlator = new byte[16];
    for (int i = 0; i < correlator.length; i++)
      correlator[i] = 0x0;

    // Context ID
    contextID = new byte[16];
    for (int i = 0; i < contextID.length; i++)
      contextID[i] = 0x0;

    // LTERM name (X'40' means Space)
    LTERMName = new byte[8];
    for (int i = 0; i < LTERMName.length; i++)
      LTERMName[i] = 0x40;

    // User length
    userDataLen = 0;

  }

  /**
   * OTMA interface for exporting data fields from object to a byte array.
   */
  public byte[] export() throws IOException {
    // Fields are written in the order of the layout above, big-endian as DataOutputStream always
    // writes. The result is always 72 bytes: 2 + 4 single bytes + 8 + 16 + 16 + 16 + 8 + 2.
    ByteArrayOutputStream bos = null;
    DataOutputStream dos = null;

    //
    // TRN Segment
    //

    // Stream for the Byte array
    bos = new ByteArrayOutputStream();
    // Convert the stream into binary output
    dos = new DataOutputStream(bos);

    // byte array for TRN
    byte[] newByteArray = null;

    char[] hex = { ' ', ' ' };

    // super.toString() gives the plain object identity. Calling this class's toString() here would
    // run export() again and recurse without end.
    String methodName = super.toString() + ".export()";
    RASService rasService = _RuntimeContext.getRASService();
    // Entry is logged only at trace level 2 or above.
    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-> [" + methodName + "]");

    // number of bytes in segment (LL)
    dos.writeShort(dataLength);
    // IMS state
    dos.writeByte(IMSState);
    // sync type
    dos.writeByte(syncType);
    // sync level
    dos.writeByte(syncLevel);
    // reserved
    dos.writeByte(reserved);

    // map name
    for (int i = 0; i < mapName.length; i++)
      dos.writeByte(mapName[i]);

    // server token
    for (int i = 0; i < serverToken.length; i++)
      dos.writeByte(serverToken[i]);

    // Correlator
    for (int i = 0; i < correlator.length; i++)
      dos.writeByte(correlator[i]);

    // Context ID
    for (int i = 0; i < contextID.length; i++)
      dos.writeByte(contextID[i]);

    // IMS LTERM name
    for (int i = 0; i < LTERMName.length; i++)
      dos.writeByte(LTERMName[i]);

    // user data len
    dos.writeShort(userDataLen);

    //
    // Convert TRN Segment byte stream into byte array
    //
    newByteArray = bos.toByteArray();

    return newByteArray;
  }

  /**
   * Set bits ON in commit mode.
   */
  public void setBitONCommitMode(byte bitValue) {
    String methodName = super.toString()
        + ".setBitONCommitMode(byte)";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    // OR only turns bits on, so a bit once set stays set for the life of the object, and setting
    // it twice changes nothing. The bits land in the sync type byte.
    this.syncType |= bitValue;
  }

  /**
   * Set bit ON in IMS state.
   */
  public void setBitONIMSState(byte bitValue) {
    String methodName = super.toString()
        + ".setBitONIMSState(byte)";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    // Bits can be added but never cleared here.
    this.IMSState |= bitValue;
  }

  /**
   * Set bit ON in sync level.
   */
  public void setBitONSyncLevel(byte bitValue) {
    String methodName = super.toString()
        + ".setBitONSyncLevel(byte)";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    // Bits can be added but never cleared here.
    this.syncLevel |= bitValue;
  }

  /**
   * Set LTERM name in TRN segment.
   */
  public void setLTERMName(byte[] aLTName) {
    String methodName = super.toString()
        + ".setLTERMName(byte[])";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    // Check input parameter
    if (aLTName == null || aLTName.length > 8)
      return;

    // Only the leading aLTName.length bytes are replaced, and the rest keep their earlier content,
    // 0x40 spaces at first. A null name or one longer than 8 is ignored without notice, and an
    // empty one changes nothing.
    for (int i = 0; i < aLTName.length; i++)
      LTERMName[i] = aLTName[i];
  }

  /**
   * Compute the TRN segment size in byte.
   */
  public short sizeOfTRNSeg() {
    short size = 0; // bytes

    String methodName = super.toString() + ".sizeOfTRNSeg()";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    // The sum is 72: the user data length field at offset 70 ends the segment.
    size = (short) (size + 2 + 1 + 1 + 1 + 1 + 8 + 16 + 16 + 16 + 8 + 2);

    return size;
  }

  public String toString() {
    final char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
        'b', 'c', 'd', 'e', 'f' };

    byte[] newByteArray = null;
    String hexString = null;
    String retString = "0x";
    char[] h = { ' ', ' ' };

    String methodName = super.toString() + ".toString()";
    RASService rasService = _RuntimeContext.getRASService();
    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-> ["
          + methodName + "]");

    // A full segment prints as "0x" plus 144 hex digits. If export() throws, the IOException is
    // dropped and only "0x" is returned.
    try {
      newByteArray = export();

      for (int i = 0; i < newByteArray.length; i++) {
        // The shift sign-extends negative bytes, so the mask keeps just the high nibble. For 0xF0
        // (-16), -16 >> 4 is -1, and & 0x0f gives 15, so 'f' is printed, then '0'.
        h[0] = hex[(newByteArray[i] >> 4) & 0x0f];
        h[1] = hex[newByteArray[i] & 0x0f];
        hexString = new String(h);
        retString += hexString;
      }
    } catch (IOException e) {

    }

    return retString;
  }

}
