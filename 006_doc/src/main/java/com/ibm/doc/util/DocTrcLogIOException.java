package com.ibm.doc.util;

import java.io.IOException;

/** 
 * IO error handler class for logging and tracing.
 * Logging IOExceptions are unlikely to be written to the logging 
 * or tracing output streams, so the error text goes to System.err.
 */
public class DocTrcLogIOException extends IOException {

    // common error messages
    private static final String IOEXCEPTION_ERRORTEXT_GENERAL = "An IO Exception was raised.";
    private static final String IOEXCEPTION_ERRORTEXT_TRACING = "An IO Exception was raised when trying to trace.";
    private static final String IOEXCEPTION_ERRORTEXT_LOGGING = "An IO Exception was raised when trying to log.";

    private String mErrorText = null;
    /** DocTrcLogIOException constructor 
     * @param errorType 1 for tracing, 2 for logging, otherwise general
     * @param errorMessage error message text
     */
    public DocTrcLogIOException(int errorType, String errorMessage) {   
        // The error text goes to System.err as soon as the exception is constructed, whether or
        // not it is ever thrown.
        mErrorText = getErrorText(errorType);

        // Print an error message that the customer might 
        // deem more useful.     

        System.err.println(mErrorText);                 
        if (errorMessage != null) {
            System.err.println(errorMessage);
        }
    }
        
    /** DocTrcLogIOException constructor 
     * @param errorType 1 for tracing, 2 for logging, otherwise general
     */
    public DocTrcLogIOException(int errorType) {
        // No message is passed to IOException, so getMessage() returns null for instances built by
        // either constructor.
        mErrorText = getErrorText(errorType);

        // Print an error message that the customer might
        // deem more useful.

        System.err.println(mErrorText);
     }
                                            
    private String getErrorText(int errorType) {
      String errorText = null;

      // Type 1 is tracing and type 2 is logging. Every other value, including 0 and negatives,
      // gets the general text.
      if (errorType == 1) {
          errorText = IOEXCEPTION_ERRORTEXT_TRACING;
      }
      else {
          if (errorType == 2) {
              errorText = IOEXCEPTION_ERRORTEXT_LOGGING;
          }
          else {
              errorText = IOEXCEPTION_ERRORTEXT_GENERAL;
          }
      }

      return errorText;

    } //  end getErrorText method

} // end DocTrcLogIOException
