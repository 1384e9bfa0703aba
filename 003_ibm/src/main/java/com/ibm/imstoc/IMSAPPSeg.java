package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Container for IMS application data.
 *
 * <p>
 * The IMSAPPSeg class takes a byte array stream and 
 * makes Java objects that represent IMS application segments.
 * The class gets and sets IMS Length(LL) and Control(ZZ) data
 * and returns IMS application segments as a byte array stream.
 * <p>
 * The instance returned from this class can be either an input or an
 * output segment.  By using the LL and ZZ data, the user can create
 * an input segment to view.  Similarly, the user can create an
 * output segment to add to an output message.
 */


public class IMSAPPSeg implements  IMSOTMAMsgProperties {
    private static String copyrights = "Licensed Material - Property of Example Corp. Example Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. ";

    // instance variables
    private short _dataLength;     // size  of Message Segment
    private short _zzField;        // Control Information
    private byte[] _segmentData;   // message segment data byte stream

    protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

    private IMSAPPSegResource _resBundle = new IMSAPPSegResource();

    
    /**
     * Creates an instance of a this class.
     * <p> 
     * @exception IMSException.  This exception is thrown when the length
     * is not large enough to access data correctly.
     * @param segData the segment data
     * @param hasLLZZ indicates whether segData starts with LL and ZZ.
     */
    public IMSAPPSeg(byte[] segData, boolean hasLLZZ) throws IMSException, IOException {
        // When hasLLZZ is false, segData is only the payload. When it is true, segData starts with
        // a two-byte LL and a two-byte ZZ, and LL counts those four bytes too.
        ByteArrayInputStream bis = null;
        DataInputStream dis = null;

        //Get the RuntimeContext 
        _RuntimeContext = RuntimeContext.getCurrent();

        //Get the RASService from the RuntimeContext 
        RASService rasService = _RuntimeContext.getRASService();

        //Get the method name in which the error occurs 
        String methodName = super.toString();
    
        // LL is rebuilt as payload plus four header bytes. For example, a 10-byte payload gives LL
        // 14, so sizeOfAPPSeg() and export() agree on a 14-byte segment.
        if (hasLLZZ == false) {  // is there LL ZZ in the message
            // No LL and ZZ inside so put on LL and ZZ for app segs
            _dataLength = (short) (segData.length  + 2  + 2);
            _zzField = (short) 0; // ZZ field set to 0 because no other values defined
            // The payload is copied into a new array, so later changes to the caller's segData do
            // not reach this segment.
            _segmentData = new byte [segData.length];
            for (int i = 0; i < segData.length; i++) {
                _segmentData[i] = segData[i];
            }
            // Returning here skips the stream parsing and the LL check below.
            return;
        } //if no LL ZZ
        
        // If segData has fewer than four bytes, readShort throws EOFException. That leaves the
        // constructor as an IOException, not an IMSException.
        bis = new ByteArrayInputStream(segData);
        dis = new DataInputStream(bis);

        // read the _dataLength _dataOffset portion
        _dataLength = dis.readShort();
        _zzField = dis.readShort();
    
        try {
            // read the _data portion
            _segmentData = new byte [_dataLength - 4];
            for (int i = 0; i < (_dataLength - 4); i++) {
                _segmentData[i] = segData[i+4];
            }
        } catch (Exception e) {
            // methodName is Object.toString() of this instance, which fills the {0} placeholder of
            // message E1.
            String errMsg = _resBundle.getString(_resBundle.E1,
                                                 new Object[] { methodName } );
            IMSException imsException = new IMSException(errMsg);
            
            // At trace level 2 or higher the stack trace also goes to the trace stream. The error
            // stream always gets it.
            if  (rasService.getTraceLevel() >= 2) {
                // turn on if trace level is 2 or more
                PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
                rasService.logTraceInfo(e.toString());
                e.printStackTrace(printTraceWriter);
            }
            PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
            rasService.logError(e.toString());
            e.printStackTrace(printErrorWriter);
            // Only the text of the original exception is logged; it is not attached to the
            // IMSException.
            throw imsException;
        } // catch
    } // end of IMSAPPSeg(byte[] segData, boolean hasLLZZ)

    /**
     * Accessor - exports data as a byte array.
     * <p>
     * Returns the LL, the ZZ and the segment data of this class
     * as a byte array.
     *
     * @return byte array  
     */

   public byte[] export() throws IOException {
          // The output is LL, then ZZ, then the payload. Its length is 4 plus the payload length,
          // which is what both constructor paths store in _dataLength.
          ByteArrayOutputStream bos = null;
          DataOutputStream dos = null;
          byte[] newByteArray = null;   // temp array because exception possible
  
          bos = new ByteArrayOutputStream(); 
          dos = new DataOutputStream(bos);      

          String methodName = super.toString() + ".export()";

          RASService rasService = _RuntimeContext.getRASService();

          if (rasService.getTraceLevel() >= 2) {
             rasService.logTraceInfo("<-> [" + methodName + "]");
          }   

          // writeShort writes the high byte first, the same order readShort reads. Exporting a
          // parsed segment therefore gives back the first LL bytes of the input.
          dos.writeShort(_dataLength);
          dos.writeShort(_zzField);   
          for (int i = 0; i < _segmentData.length; i++) {
             dos.writeByte(_segmentData[i]);
          }
          newByteArray = bos.toByteArray();
          return newByteArray;
   }

    /**
     * Query the  size of <code>IMSAPPSeg</code> class.
     * <p>
     * 
     * @return a short value indicating size of IMS app seg including LL ZZ.
     */
    public short sizeOfAPPSeg() {
 
        String methodName = super.toString() + ".sizeOfAPPSeg()";

        RASService rasService = _RuntimeContext.getRASService();

        if (rasService.getTraceLevel() >= 2) {
           rasService.logTraceInfo("<-> [" + methodName + "]");
        }

        // This value includes the four LL and ZZ bytes, not just the payload.
        return _dataLength;
    } // end of sizeOfAPPSeg()

    /**
     * Accessor - gets the data as a String.
     * <p>
     * This member function returns a hex Java String of the bytes
     * of the app seg as returned by the export method.
     * 
     * @return  String.  Returns the app seg byte array as a hex String
     * prefixed with "0x", or just "0x" if the export fails.
     */
    public String toString() {
        char [] hex = {'0','1','2','3','4','5','6','7',
                       '8','9','a','b','c','d','e','f'};
        byte[] newByteArray = null;
        String hexString = null;
        String retString = "0x";
        char [] h = {' ',' '};

        String methodName = super.toString() +  ".toString()";

        RASService rasService = _RuntimeContext.getRASService();
        if (rasService.getTraceLevel() >= 2) {
           rasService.logTraceInfo("<-> [" + methodName + "]");
        }

        try {
           newByteArray = export();    // translate this to byteArray
    
            if (newByteArray != null){
               for (int i = 0; i < newByteArray.length; i++){
                  // The shift sign-extends negative bytes, and the mask keeps just the high
                  // nibble. Byte 0xC1 gives 'c' here and '1' below.
                  h[0] = hex[(int) (newByteArray[i] >> 4) & 0xf];
                  h[1] = hex[(int)newByteArray[i] & 0xf];
                  hexString = new String(h);
                  retString = retString + hexString;
               } // for
               // For example, LL 6, ZZ 0 and payload C1 C2 give "0x00060000c1c2".
               return retString;
            } // if
          } catch (IOException e) {
             // intentionally nothing here 
             // on error return just "0x"
          } // catch

        return retString;

    } // end of toString()
} // end of IMSAPPSeg
