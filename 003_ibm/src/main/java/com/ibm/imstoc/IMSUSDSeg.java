package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**

* USD segment of the OTMA message.

*/
public class IMSUSDSeg implements IMSOTMAMsgProperties {
 
  private  static String copyrights = "Licensed Material - Property of Acme Acme IMS TCP/IP OTMA Connection Connector for Java, Version 1, Release 1. (C) Copyright Acme Corp. 1998.  All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp. ";
  
  //
  // USD Segment
  //
  // Offset Length   Type     Default   Description
  // 0       2	unsigned short	number of bytes in segment
  // 2       2	character 00	 double zero
  // 4       8	character	space IMS auxiliary DESTID
  // 12      8	character	space IMS original oprmod name
  // 20      8	character	 x'00' IMS synchronizing port
  // 28      8	unsigned byte	0 L token
  // 36      4	unsigned integer 0 return code
  // 40      8	unsigned byte 0	resource name
  // 48      4	unsigned integer	 0	user data token
  // 52      8	unsigned byte	0	password
  // 60      1	character	x'10'  flag1
  // 61      1	character   0  flag2
  // 62      2	unsigned short	0 reserved area
  // 64      192	unsigned byte	0 reserved area
  // 

  // number of bytes in segment
  private short dataLength; //      required

  // double zero
  private byte[] ZZ;  // 00 default

  // IMS auxiliary DESTID
  private byte[] destID; // default 64,8

  //  original oprmod name
  private byte[] origID; // default 64,8

  // 	IMS synchronizing port
  private byte[] portID; // default 00,8

  // L token
  private byte[] LToken; // default 0,8

  // return code
  private int retCode; // default 0

  // resource name
  private byte[] resCode; // default 0,8

  // user data token
  private int resToken; // default 0

  // password dataBuf;
  private byte[] password; // default 0,8

  // flag 1
  private byte flag1; // default 0x10

  // flag 2
  private byte flag2; // default 00

  // reserved
  private byte[] reserve;  // default 0

  // reserved
  private byte[] filler;  // default 0

  /**
   * Every method traces through this context, including sizeOfUSDSeg, which the constructor calls.
   * This initializer sets it before the constructor body runs.
   */
  protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

  /**

  * Constructor for USD segment.

  * It uses default parameters for initialization.

  */
  public IMSUSDSeg() {
    _RuntimeContext = RuntimeContext.getCurrent();

    // The value is fixed at 256 bytes and export() writes it first as the segment length.
    dataLength = (short) this.sizeOfUSDSeg();

    // double zero 
    ZZ = new byte[2];
    for (int i = 0; i < ZZ.length ; i++)
    	ZZ[i] = 0;

    // IMS auxiliary DESTID 
    destID = new byte[8];
    // The DESTID and oprmod name default to 0x40 spaces. The port, L token, resource name and
    // password default to zeros.
    for (int i = 0; i < destID.length; i++)
    	destID[i] = 0x40;


    //  original oprmod name
    origID = new byte[8];
    for (int i = 0; i < origID.length ; i++)
    	origID[i]= 0x40;

    // 	IMS synchronizing port
    portID = new byte[8];
    for (int i = 0; i < portID.length; i++)
    	portID[i] = 0x0;

    // L token
    LToken = new byte[8];
    for (int i = 0; i < LToken.length; i++)
    	LToken[i] = 0x0;

    // return code
    retCode = 0x0;

    // resource name
    resCode = new byte[8];
    for (int i = 0; i < resCode.length; i++)
    	resCode[i] =0x0;

    // user data token
    resToken = 0x0;

    // password dataBuf
    password = new byte[8];
    for (int i = 0; i < password.length; i++)
    	password[i] = 0x0;

    // flag1
    flag1 = 0x10;

    // flag2
    flag2 = 0x0;

    // reserved
    reserve = new byte[2];
    // reserve (2 bytes) and filler (192 bytes) fill offsets 62 to 255 with zeros, and no method
    // sets them afterwards.
    for (int i =0 ; i< reserve.length; i++)
    	reserve[i] = 0x0;

    // reserved
    filler = new byte[192];
    for (int i=0; i< filler.length; i++)
    	filler[i]=0;

    return;
  }

  /**

  * Export USD segment to a byte array.

  *

  * @return USD segment as a byte array

  * @exception IOException the caller has to process exception

  */
  public byte[] export() throws IOException {

    // Writes follow the layout offsets above. retCode and resToken are 4-byte big-endian ints at
    // offsets 36 and 48, and flag1 and flag2 are single bytes at 60 and 61. The result is always
    // 256 bytes.
    ByteArrayOutputStream bos = null;
    DataOutputStream dos = null;
    //
    // USD Segment
    //
    // Stream for the Byte array
    bos = new ByteArrayOutputStream();
    // Convert the stream into binary output
    dos = new DataOutputStream(bos);

    // byte array for USD
    byte[] newByteArray = null;

    // super.toString() gives the plain object identity. Calling this class's toString() here would
    // run export() again and recurse without end.
    String methodName = super.toString() + ".export()";
    RASService rasService = _RuntimeContext.getRASService();
    if (rasService.getTraceLevel() >= 2)
      rasService.logTraceInfo("<-> ["
          + methodName + "]");

    // number of bytes in segment
    dos.writeShort(dataLength);

    // double zero
    for (int i = 0; i < ZZ.length; i++)
        dos.writeByte(ZZ[i]);

    // IMS auxiliary DESTID
    for (int i = 0; i < destID.length; i++)
        dos.writeByte(destID[i]);

    // original oprmod name
    for (int i = 0; i < origID.length; i++)
        dos.writeByte(origID[i]);

    // IMS synchronizing port
    for (int i = 0; i < portID.length; i++)
        dos.writeByte(portID[i]);

    // L token
    for (int i = 0; i < LToken.length; i++)
        dos.writeByte(LToken[i]);

    // return code
    dos.writeInt(retCode);

    // resource name
    for (int i =0; i< resCode.length; i++)
        dos.writeByte(resCode[i]);

    // user data token
    dos.writeInt(resToken);

    // password data
    for (int i = 0; i < password.length; i++)
        dos.writeByte(password[i]);

    // flag1
    dos.writeByte(flag1);

    // flag2
    dos.writeByte(flag2);

    // reserved
    for (int i = 0; i < reserve.length; i++)
        dos.writeByte(reserve[i]);

    // reserved
    for (int i = 0; i < filler.length; i++)
        dos.writeByte(filler[i]);

    newByteArray = bos.toByteArray();
    return newByteArray;
  }

  /**

  * Set bit in flag1 ON.

  *

  * @param 	bitValue(byte)	bit value to be ORed

  */
  public void setBitONFlag1(byte bitValue) {
    String methodName = super.toString() + ".setBitONFlag1(byte)";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    // flag1 starts at 0x10, so that bit stays on whatever is ORed in. OR never clears a bit, and
    // repeating a value changes nothing.
    flag1 |= bitValue;
  }

  /**

  * Set bit in flag2 ON.

  *

  * @param 	bitValue(byte)	bit value to be ORed

  */
  public void setBitONFlag2(byte bitValue) {
    String methodName = super.toString() + ".setBitONFlag2(byte)";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    // flag2 starts at zero, so after any number of calls it holds exactly the OR of all values
    // passed.
    flag2 |= bitValue;
  }


  /**

  * Set Destination (IMS transaction code).

  *

  * @param 	aDName(byte[])	destinaiton name

  */
  public void setDestID(byte[] aDName)
  {
    String methodName = super.toString() + ".setDestID(byte[])";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    if (aDName == null || aDName.length > 8)
      return;

    // Only the leading aDName.length bytes are replaced, and the rest keep earlier content, spaces
    // at first. A 3-byte name therefore leaves 5 trailing 0x40 bytes. Null input or input longer
    // than 8 is ignored without notice.
    for (int i =0; i < aDName.length; i++)
      destID[i] = aDName[i];
  }

  /**

  * Set original message input to IMS.

  *

  * @param 	aOrigID(byte[])	orginator name

  */
  public void setOriginalID(byte[] aOrigID)
  {
    String methodName = super.toString() + ".setOriginalID(byte[])";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    if (aOrigID == null || aOrigID.length > 8)
      return;

    // Bytes past aOrigID.length keep earlier content. Null input or input over 8 bytes leaves the
    // name unchanged.
    for (int i = 0; i < aOrigID.length; i++)
      origID[i] = aOrigID[i];
  }

  /**

  * Set password.

  *

  * @param 	aPwd(byte[])	password

  */
  public void setPassword(byte[] aPwd)
  {
    String methodName = super.toString() + ".setPassword(byte[])";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    if (aPwd == null || aPwd.length > 8)
      return;

    // Unused trailing bytes keep earlier content, which is zeros at first rather than spaces as in
    // the name fields. Null input or input over 8 bytes leaves the password unchanged.
    for (int i = 0; i < aPwd.length; i++)
      password[i] = aPwd[i];
  }

  /**

  * Compute USD length (fixed).

  *

  * @return size of USD

  */
  public short sizeOfUSDSeg() {
    short size = 0;

    String methodName = super.toString() + ".sizeOfUSDSeg()";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    // The sum is 256, well within short range. It must equal the byte count export() produces,
    // since it is sent as the segment length.
    size = (short) (size + 2 + 2 + 8 +8 + 8 + 8 + 4 + 8 + 4 + 8 + 1 + 1 + 2 + 192);

    return size;
  }

  /**

  * Test utility (converting segment into a string).

  *

  * @return segment in a string

  */
  public String toString()
  {

    final char[] hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f' };

    byte[] newByteArray = null;
    String hexString=null;
    String retString = "0x";
    char[] h = { ' ', ' ' };

    String methodName = super.toString() + ".toString()";
    if (_RuntimeContext.getRASService().getTraceLevel() >= 2)
      _RuntimeContext.getRASService().logTraceInfo("<-> ["
          + methodName + "]");

    // A full segment prints as "0x" plus 512 hex digits. If export() throws, the IOException is
    // dropped and only "0x" is returned.
    try
    {
    	newByteArray =  export();

        for ( int i = 0; i < newByteArray.length; i++ ) {
                // Masking after the shift undoes sign extension. For 0xF0 (-16), -16 >> 4 is -1,
                // and & 0x0f gives 15, so the byte prints as "f0".
                h[0] = hex[(newByteArray[i]>>4) & 0x0f];
                h[1] = hex[newByteArray[i] & 0x0f];
                hexString = new String(h);
                retString += hexString;
        }
    } catch (IOException e)
    {

    }

    return retString;
  }
}
