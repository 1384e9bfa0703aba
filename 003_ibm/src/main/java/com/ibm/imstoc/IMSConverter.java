package com.ibm.imstoc;

import com.ibm.connector.infrastructure.RASService;
import com.ibm.connector.infrastructure.RuntimeContext;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;

/**
 * Converts IMS application data to and from unicode to EBCDIC.
 *
 *
 * <p>
 * This class will convert IMS application data into the correct format to 
 * send to an application or display to the user.
 * The standard java converters are used
 * to convert to EBCDIC.
 * Refer to Java reference documentation for more details regarding java
 * converter objects.
 * <p>
 * The converter 
 * <code>userDataLanguage</code>
 * is taken from the supported language table in IMSSupportedLanguages.
 */
public class IMSConverter {
    /**
     * Shift Out or Shift In when converting from byte array to String
     */
    public static final byte EBCDIC_SO = 0x0e;
    /**
     * getString wraps pure DBCS input between SO and SI before decoding. getBytes drops the first
     * and last encoded byte for pure DBCS output.
     */
    public static final byte EBCDIC_SI = 0x0f;  

    private static String copyrights = "Licensed Material - Property of Example Corp. Example Connector for Java, Version 1, Release 1. (C) Copyright Example Corp. 1998.  All Rights Reserved. ";

    // instance variables
    private IMSLanguage _userDataLanguage; 
    /**
     * This stays null when the converter was built with a null charEncode, and toString then
     * prints "null" for it.
     */
    private IMSSupportedLanguages  _languages;     // table of supported languages

    protected RuntimeContext _RuntimeContext = RuntimeContext.getCurrent();

    private IMSConverterResource _resBundle = new IMSConverterResource();

    /**
     * Creates an <code>IMSConverter</code> class
     * specifying the underlying language to the converter.
     * <p>
     * If <code>charEncode</code> is null or not in the supported
     * language table, no converter language is set.
     *
     * @param charEncode is the User Data Language for the converter
     */
    public IMSConverter(String charEncode) {
        _RuntimeContext = RuntimeContext.getCurrent();

        IMSLanguage aLangObj = null;
        // It stays null unless charEncode matches a table entry. getBytes, and getString with a
        // non-null array, then throw NullPointerException.
        _userDataLanguage = null;

        // find  language associated with String charEncode
        // in the supported language table
        if (charEncode != null) {
           _languages = new IMSSupportedLanguages();
           Enumeration e = _languages.elements();
              while (e.hasMoreElements()) {
                  aLangObj = (IMSLanguage)e.nextElement();
                  // The match ignores case and the loop does not stop, so if several entries
                  // match, the last one wins. The copy keeps the table's spelling of the encoding.
                  if (charEncode.equalsIgnoreCase(aLangObj.getCharEncoding())) { 
                      _userDataLanguage = new IMSLanguage(aLangObj.getCharEncoding(),
                                                          aLangObj.getDescription(),
                                                          aLangObj.getIsDBCSLanguage());
                  } // if
               }
           } // if

    } // IMSConverter()

    /**
     * Converts the unicode<code>String</code> to the 
     * EBCDIC byte array format of the specified
     * code page for the particular IMS Converter.
     * <p>
     * @return byte[] an EBCDIC byte array representation of the specified code page.
     * @param aString the data to convert.
     * @param isPureDBCS tells the converter if the byte stream is pureDBCS
     * @throws UnsupportedEncodingException
     *
     * @see java.lang.String
     */
    public byte[] getBytes(String aString, boolean isPureDBCS) throws UnsupportedEncodingException {
        byte[]  byteArray   = null;    // EBCDIC byte stream
        byte[]  newByteArray = null;    // EBCDIC byte stream
        String charEncoding = null;
        boolean isDBCS      = false;

        String methodName = super.toString() + ".getBytes(String, boolean)";
   
        RASService rasService = _RuntimeContext.getRASService();
        if (rasService.getTraceLevel() >= 2) {
           _RuntimeContext.getRASService().logTraceInfo("<-> [" + methodName + "]");
        }

        // A null converter language fails here, before any conversion.
        charEncoding = _userDataLanguage.getCharEncoding();
        isDBCS = _userDataLanguage.getIsDBCSLanguage();

        if (isDBCS == true) {
            if (isPureDBCS == true) {
                // An encoding name unknown to the JVM makes this throw
                // UnsupportedEncodingException.
                byteArray = aString.getBytes(charEncoding); // convert String to byte array
                // The first and last bytes are dropped whatever they hold. Two DBCS characters
                // encoded as SO, 4 bytes, SI give 6 bytes, of which 4 are returned. An empty
                // string gives a negative size here and throws NegativeArraySizeException.
                newByteArray = new byte[byteArray.length - 2]; // Remove SO_pureDBCS_SI
                for (int i = 0; i < (byteArray.length - 2); i++) {               
                    newByteArray[i] = byteArray[i + 1]; // just move data around
                 }
                return newByteArray;
            } // isPureDBCS
            else {
                // no processing for DBCS
                newByteArray = aString.getBytes(charEncoding); // convert String to byte array
            }
        } // DBCS  
        else {
           newByteArray = aString.getBytes(charEncoding); // of EBCDIC byte array
        }

        return newByteArray;
    }  // getBytes

   /**
    * Returns the converter language.
    *
    * @return IMSLanguage for the particular converter.
    *
    */
   public IMSLanguage getConverterLanguage() {
      String methodName = super.toString() + ".getConverterLanguage()";

      RASService rasService = _RuntimeContext.getRASService();
      if (rasService.getTraceLevel() >= 2) {
         _RuntimeContext.getRASService().logTraceInfo("<-> [" + methodName + "]");
      }

      return _userDataLanguage;
   }

    /**
     * Gets the EBCDIC byte stream in the IMSConverter languages
     * and converts to unicode.
     *
     * <p>
     * @return <code>String</code> the unicode representation of the EBCDIC
     * byte array in the IMSConverter language and code page, or null if
     * the byte array is null.
     * @param aByteArray the user data.
     * @param isPureDBCS tells the converter if the byte stream is pureDBCS
     * 
     * @exception IMSException, UnsupportedEncodingException.
     */
    public String getString(byte[] aByteArray, boolean isPureDBCS) throws IMSException, UnsupportedEncodingException {
        String newUnicodeString = null;
        byte[] newByteArray = null;
        String charEncoding = null;
        boolean isDBCS      = false;
        int aLength = 0;

        String methodName = super.toString() + ".getString(byte[], boolean)";

        RASService rasService = _RuntimeContext.getRASService();
        if (rasService.getTraceLevel() >= 2) {
           rasService.logTraceInfo("<-> [" + methodName + "]");
        }

        // A null array returns null without touching the converter language.
        if (aByteArray != null) {
            charEncoding = _userDataLanguage.getCharEncoding();
            isDBCS = _userDataLanguage.getIsDBCSLanguage();
    
            if (isDBCS == true) {
                if (isPureDBCS == true) {
                    aLength = aByteArray.length;
                    // Pure DBCS needs two bytes per character, so an odd count is rejected with
                    // IMSException E1.
                    if ((aLength % 2) == 0) {
                        // ok have pureDBCS
            
                        newByteArray = new byte[aLength + 2]; // add SO and SI
                            // For 4 input bytes the buffer is 6 bytes long: SO at index 0, data at
                            // 1 to 4, SI at 5.
                            newByteArray[0] = EBCDIC_SO;
                        for (int i = 0; i < aLength; i++) {
                            newByteArray[i + 1] = aByteArray[i]; // just move data around
                        }
                        newByteArray[aLength + 1] = EBCDIC_SI;
        
                        newUnicodeString = new String(newByteArray, charEncoding);
        
                        newByteArray = new byte[aLength + 2]; // add SO and SI
                        newByteArray[0] = EBCDIC_SO;
                        for (int i = 0; i < aLength; i++) {
                            newByteArray[i + 1] = aByteArray[i]; // just move data around
                        }
                        newByteArray[aLength + 1] = EBCDIC_SI;
                        newUnicodeString = new String(newByteArray, charEncoding);
                    } // ok
                    else {
                       // have error

                       String errMsg = _resBundle.getString(_resBundle.E1,
                                                            new Object[] { methodName } );

                       // The exception is logged to the error stream, and also to the trace stream
                       // at level 2 or higher, before it is thrown. Its stack trace points to this
                       // method.
                       IMSException imsException = new IMSException(errMsg);

                       if  (rasService.getTraceLevel() >= 2) {
                           // turn on if trace level is 2 or more
                           PrintWriter printTraceWriter = new PrintWriter(rasService.getTraceStream(), true);
                           rasService.logTraceInfo(imsException.toString());
                           imsException.printStackTrace(printTraceWriter);
                       }
                           PrintWriter printErrorWriter = new PrintWriter(rasService.getErrorStream(), true);
                           rasService.logError(imsException.toString());
                           imsException.printStackTrace(printErrorWriter);
                       throw imsException;
                   } // else have error
                } // isPureDBCS
                else {
                    // no processing for DBCS
                    newUnicodeString = new String(aByteArray, charEncoding);
                }
            } // DBCS  
            else {
               newUnicodeString = new String(aByteArray, charEncoding);
            }
        
        } // end of if(aByteArray != null)
        return newUnicodeString;
  
    } // getString(byte[])

   /**
    * Returns a formatted string of IMSSupportedLanguage elements.
    *
    * @return String representing IMSLanguage objects - The supported languages and
    *         the user data set language.
    */
    public String toString() {
         String methodName = super.toString() + ".toString()";

        RASService rasService = _RuntimeContext.getRASService();
        if (rasService.getTraceLevel() >= 2) {
           rasService.logTraceInfo("<-> [" + methodName + "]");
        }

         // IMSLanguage.toString output starts with a newline, so each language field appears on
         // its own line.
         return new StringBuffer("\n")
                                .append("userDataLanguage").append(_userDataLanguage)
                                .append("\n")
                                .append("Supported Languages").append(_languages)
                                .append("  ")
                                .toString();

    } // toString

}
//IMSConverter
