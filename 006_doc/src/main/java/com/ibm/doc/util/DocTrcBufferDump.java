package com.ibm.doc.util;

import java.util.Vector;

/**
 * Dumps buffers, producing a vector of output lines, formatted
 * in a format suitable for viewing. Can be directly used, for instance,
 * to dump any data that is passed across interfaces so that the bits
 * that are seen in traces exactly match those in the buffer that went
 * across the interface.
 */

public class DocTrcBufferDump {

    /** Translation table from an EBCDIC byte value to a printable character */
    public static final String EBCDIC = "................................................................ \u00a0\u00e2{\u00e0\u00e1\u00e3\u00e5\u00e7\u00f1\u00c4.<(+!&\u00e9\u00ea\u00eb\u00e8\u00ed\u00ee\u00ef\u00ec~\u00dc$*);^-/\u00c2[\u00c0\u00c1\u00c3\u00c5\u00c7\u00d1\u00f6,%_>?\u00f8\u00c9\u00ca\u00cb\u00c8\u00cd\u00ce\u00cf\u00cc`:#\u00a7'=\"\u00d8abcdefghi\u00ab\u00bb\u00f0\u00fd\u00fe\u00b1\u00b0jklmnopqr\u00aa\u00ba\u00e6\u00b8\u00c6\u20ac\u00b5\u00dfstuvwxyz\u00a1\u00bf\u00d0\u00dd\u00de\u00ae\u00a2\u00a3\u00a5\u00b7\u00a9@\u00b6\u00bc\u00bd\u00be\u00ac|\u00af\u00a8\u00b4\u00d7\u00e4ABCDEFGHI\u00ad\u00f4\u00a6\u00f2\u00f3\u00f5\u00fcJKLMNOPQR\u00b9\u00fb}\u00f9\u00fa\u00ff\u00d6 STUVWXYZ\u00b2\u00d4\\\u00d2\u00d3\u00d50123456789\u00b3\u00db]\u00d9\u00da ";

    /** blanks used to pad the hex portion of a dump line */
    private static final String  BLANKS = "                                                                                                                                                                                    ";
        
    /** array of text names for generated dump output */
    private final String[] TYPES =
    {
        "ASIS",
        "EBCDIC"
    };
    
    /** a character */
    private static final String BLANK = " ";

    /** an eight-hex-digit number */
    private static final String ZEROES = "00000000";

    /**
     * Type of dump line folding occurring; determines hex-to-character
     * conversion that occurs when displaying the buffer contents
     */
    public static final int DUMPASIS = 0;
    public static final int DUMPEBCDIC = 1;

    /**
     * Destinations valid for output from the buffer dump methods
     */

    public static final int TO_STDOUT = 0;
    public static final int TO_STDERR = 1;
    public static final int TO_TRCUSER = 2;
    public static final int TO_TRCERR = 3;

    private static final byte HEX_NULL = 0;
    private static final byte ASCII_BLANK = 32;
    private static final byte EBCDIC_BLANK = 64;
        
    /** sequential dump format -- all zero; specially collapsed */
    private static final int NULL_LINE = 0;
        
    /** sequential dump format -- line type not yet known */
    private static final int UNKNOWN_LINE = 100;
        
    /** sequential dump format -- all ASCII blanks */
    private static final int ASCII20_LINE = HEX_NULL + ASCII_BLANK;
           
    /** sequential dump format -- all EBCDIC blanks */
    private static final int EBCDIC40_LINE = HEX_NULL + EBCDIC_BLANK;
         
    /** sequential dump format -- mixed or real data */
    private static final int REAL_LINE = 1000;
        
    /** generated when consecutive lines are the same */
    private static final String LINES_SKIPPED =
       " Lines skipped -- same as above";
        
    /** fixed number of bytes per line */
    private static final int BYTES_PER_LINE = 32;
    
    /** number of bytes per hex group */
    private static final int GROUPLEN = 4;
    /**
     * Width of the offset and hex columns on a full line: 64 hex digits plus 18, giving 82. A full
     * line reaches exactly 82 before its character column, so only short lines get padded.
     */
    private static final int HEXLEN = (2 * BYTES_PER_LINE) + 
                                      (2 + (2 * (BYTES_PER_LINE / GROUPLEN)));

    /** instance work areas */
    private Object mRequestor;
    private byte[] mBuffer;
    private String msTitle;
    private int mnOffset;
    private int mnTodo;
    private int mnType;
    private int mnDest;
    /**
     * The work areas and counters are fields reused by every call, so two threads dumping through
     * one instance at the same time would mix their lines.
     */
    private StringBuffer msbLine;
    private StringBuffer msbWork;
    private StringBuffer msbGroup;
    private StringBuffer msbChars;
    private DocTracer mT;
    private boolean mbSkippable;
    private int miLinetype;
    private int miPrevtype;
    private int miSkipped;
    /** Vector for BufferDump */
    private Vector mDumpBufferVector;

    /**
     *  Constructor for buffer dump class
     *
     * @param owningobject  owner of buffer to be dumped
     * @param buffer        buffer to dump
     * @param title         title to be inserted in output lines
     */

    public DocTrcBufferDump(Object owningobject, byte buffer[], String title)
    {
        /**
         *  Remember context so we can access owningobject's
         *  data directly again when dump is needed.
         */

        mRequestor = owningobject;
        mBuffer = buffer;
        msTitle = title;

        /**
         *  Allocate temporary work areas
         */

        msbLine = new StringBuffer();
        msbWork = new StringBuffer(BYTES_PER_LINE);
        msbGroup = new StringBuffer(BYTES_PER_LINE / 2);
        msbChars = new StringBuffer(BYTES_PER_LINE);

        mnOffset = 0;
        mnTodo = 0;
        mnType = 0;
        mnDest = 0;
        miLinetype = UNKNOWN_LINE;
        // Starting the previous type at REAL_LINE means the first line can never count as a
        // repeat, so it is always printed.
        miPrevtype = REAL_LINE;
        miSkipped = 0;

        /** get instance of DocTracer for use */
        mT = DocTracer.getInstance();
        /** instatiate Vector for BufferDump */
        mDumpBufferVector = new Vector();
    }


    /**
     *  Format the whole buffer and return the dump lines.
     *
     * @param type       type of dump; see list of constants defined above
     */

    public Vector getBufferDumperVector( int type)
    {
        Vector retval = null;

        /**
         *  Calculate size of buffer, then call getBufferDumpVector
         *  to begin the actual dump activity...
         */

        if (mBuffer != null)
        {
            // A null buffer is passed on with length 0 so that getBufferDumpVector adds its own
            // null-buffer error line between the header and footer.
            retval = getBufferDumpVector(  type,
                                            0, mBuffer.length);
        }
        else
        {
            retval = getBufferDumpVector(  type, 0, 0);
        }
        return retval;         //  all done!

    } //  end of getBufferDumperVector method


    /**
     *  Format the whole buffer and send the lines to a destination.
     *
     * @param type       type of dump; DUMPASIS or DUMPEBCDIC
     * @param dest       destination; one of the TO_* constants above
     */
    public void dumpBuffer(int type, int dest)
    {
        mnDest = dest;
        Vector lines = getBufferDumperVector(type);
        for (int i = 0; i < lines.size(); i++)
        {
            String line = (String) lines.elementAt(i);
            switch (mnDest)
            {
                case TO_STDOUT:
                    System.out.println(line);
                    break;
                case TO_STDERR:
                    System.err.println(line);
                    break;
                case TO_TRCUSER:
                    if (mT != null)
                        mT.traceUser(mRequestor, line);
                    break;
                case TO_TRCERR:
                    if (mT != null)
                        mT.traceError(mRequestor, line);
                    break;
            }
        }
    } //  end of dumpBuffer method

    /**
     *  Format the header line.
     */

    private String getDumpHeader()
    {
        String threadName = Thread.currentThread().getName();
        // TYPES is indexed by the dump type, so a type other than DUMPASIS or DUMPEBCDIC throws
        // ArrayIndexOutOfBoundsException here, before any line is added.
        return new StringBuffer().append("Begin \"").append(msTitle)
                .append("\" - Buffer Dump, type = ").append(TYPES[mnType])
                .append(" Threadname = ").append(threadName).toString();
    }

    /**
     *  Format the footer line.
     */

    private String getDumpFooter()
    {
        return new StringBuffer().append("End   \"").append(msTitle)
                .append("\" - Buffer Dump, type ").append(TYPES[mnType]).toString();
    }


    /**
     *  Format a portion of the associated buffer,
     *  using the specified dumping method, offset from beginning of
     *  the buffer, and number of bytes to dump.
     *
     * @param type       method of dump; see list of constants defined above
     * @param offset     offset into buffers from which to start dumping, 0-based
     * @param numbytes   number of bytes to dump
     */ 

    public Vector getBufferDumpVector (int type, int offset, int numbytes)
    {
        mnType = type;
        mnOffset = offset;
        mnTodo = numbytes;
        miPrevtype = REAL_LINE;
        miSkipped = 0;
        mDumpBufferVector = new Vector();

        // build start header line
        mDumpBufferVector.addElement(getDumpHeader());

        // Handle case where buffer was null
        if (mBuffer != null)
        {
          //  Handle range check. If it fails, dump all bytes in this buffer

          int thelength = mBuffer.length; 

          // Any failed check replaces the request with the whole buffer rather than throwing. A
          // zero-length request, or an empty buffer, yields just the header and footer.
          if ( (mnOffset < 0) || ( mnTodo < 0 ) ||
               ( mnOffset > thelength) ||
               ( mnTodo > thelength) ||
               ( mnTodo > thelength - mnOffset))
          {
              mDumpBufferVector.addElement( 
              "Invocation Error: offset and/or length out of range, dumping everything");
              mnOffset = 0;
              mnTodo = thelength;
          }

          /**
           *  Dump 'mnTodo' bytes in increments for each line, folding the data
           *  contents each time; dumpLine will manage mnTodo/mnOffset
           */

          while (mnTodo > 0)
              dumpLine();

        } // end of IF statement to check for a null buffer
        else
        {
            // indicate the error results, in the ready buffer dump vector
            mDumpBufferVector.addElement( "Error: Buffer to be dumped was null");
        }

        //  Dump trailer line
        mDumpBufferVector.addElement( getDumpFooter());

        return mDumpBufferVector;

    } //  end of getBufferDumpVector( type, offset, numbytes) method

    /**
     *  Dump one line's worth of buffer data
     */

    private void dumpLine()
    {
        int chunklen;
        String amsg;

        //  createGroup sets miLinetype while scanning the line
        miLinetype = UNKNOWN_LINE;

        //  Format the next chunk
        chunklen = Math.min(mnTodo, BYTES_PER_LINE);
        amsg = createDumpLine(chunklen);
        // A line is folded only when it is all nulls or all of one blank kind, matches the
        // previous printed line, and more than one line's worth of bytes remains. The last line is
        // therefore always printed, which flushes any pending skip count.
        if (((miLinetype != REAL_LINE) &&
            (miLinetype == miPrevtype)) && (mnTodo > BYTES_PER_LINE))
        {
            miSkipped = miSkipped + 1;
        }
        else
        {
            // Emit the count of folded lines before the next printed line. For example, five
            // identical all-zero lines after a printed one give "5 Lines skipped -- same as
            // above".
            if (miSkipped > 0)
            {
                mDumpBufferVector.addElement(new StringBuffer().append(miSkipped).append(LINES_SKIPPED).toString());
                miSkipped = 0;
            }
            mDumpBufferVector.addElement(amsg);

            // Only printed lines update the previous type. A run of folded lines is compared
            // against the last line actually shown.
            miPrevtype = miLinetype;
        }

        mnTodo -= chunklen;
        mnOffset += chunklen;

        return;
    } //  end of dumpLine method

    /**
     * Create one line's worth of dump data, in printable format
     *
     * @param linelen length of line to create
     */

    private String createDumpLine( int linelen)
    {

        int target, chunklen, chunkoffset;
        String amsg;

        //  Prepare the offset portion of the line
        target = linelen;
        chunkoffset = 0;

        msbLine.setLength(0);
        msbWork.setLength(0);
        // Prefixing eight zeroes and keeping the last eight characters left-pads the offset. For
        // example, offset 0x40 becomes "00000040".
        msbWork.append( ZEROES);

        amsg = Integer.toHexString( mnOffset);

        if (mnType == DUMPEBCDIC)
            msbWork.append( amsg.toUpperCase());
        else
            msbWork.append( amsg);

        msbLine.append( msbWork.substring(msbWork.length()-8));
        msbLine.append( BLANK);

        //  Loop until all the hex digits are prepared...
        while (target > 0)
        {
            // Each group covers at most GROUPLEN bytes. The final group of a short line may be
            // shorter: a 5-byte line makes groups of 4 and 1.
            chunklen = Math.min( GROUPLEN, target);
            amsg = createGroup(chunkoffset + mnOffset, chunklen);

            if (mnType == DUMPEBCDIC)
                msbLine.append( amsg.toUpperCase());
            else
                msbLine.append( amsg);
            msbLine.append( BLANK);
            target -= chunklen;
            chunkoffset += chunklen;
        }

        /**
         * Now create the character data portion of the line
         */

        amsg = createChars( mnOffset, linelen);
        msbLine.append( BLANK);

        /** 
         * add extra BLANKS 
         */ 

        int sLen = msbLine.length();
  
        // The blank appended just above is counted in sLen. Padding here only lengthens lines
        // shorter than HEXLEN.
        if (sLen < HEXLEN) 
           msbLine.append( BLANKS.substring(0, HEXLEN - sLen));

        /** append the ASCII/EBCDIC string */
        msbLine.append(amsg);

        return msbLine.toString();

    } //  end of createDumpLine method

    /**
     *  Get a group (up to 4 bytes) of buffer data in hex format
     *
     * @param offset  starting offset of data chunk to format
     * @param thelen  number of bytes in chunk to format
     */

    private String createGroup(int offset, int thelen)
    {
        int i;
        byte theval;
        String amsg;

        msbGroup.setLength( 0);

        //  Now let's convert part of the data into hex.

        for (i = 0; i < thelen; i++)
        {
            // The loop can only set the line type or move it to REAL_LINE. One byte that differs
            // from the rest makes the whole line non-foldable.
            theval = mBuffer[offset + i];

            /**
            *   Track whether the line consists only of nulls or
            *   only of blanks, so repeated lines can be collapsed.
            */

            switch ( theval)
            {
                case HEX_NULL:
                    miLinetype = setLinetype(NULL_LINE);
                    break;

                case ASCII_BLANK:
                    miLinetype = setLinetype(ASCII20_LINE);
                    break;

                case EBCDIC_BLANK:
                    miLinetype = setLinetype(EBCDIC40_LINE);
                    break;

                default:
                    miLinetype = REAL_LINE;
                    break;
            }

            //  Since we have the type set properly, do the dump...
            amsg = Integer.toHexString(theval);
            // Integer.toHexString sign-extends negative bytes. Prefixing "00" and keeping the last
            // two digits gives "05" for 5 and "80" for (byte)0x80, whose raw form is "ffffff80".
            amsg = (new StringBuffer()).append("00").append(amsg).toString();
            msbGroup.append( amsg.substring(amsg.length()-2));
        }

        return msbGroup.toString();

    } //  end of createGroup method

    /**
     *  Get one line's worth of buffer data in PRINTABLE CHAR format
     *
     * @param offset  starting offset of data chunk to format
     * @param thelen  number of bytes in chunk to format
     */

    private String createChars(int offset, int thelen)
    {

        int i;
        int theval;

        //  Let's convert part of the data into printable chars
        //  in the mode requested by the type given to us

        msbChars.setLength( 0);

        for ( i = 0; i < thelen; i++)
        {

         theval = mBuffer[offset + i];
         // Map the signed byte to 0..255 so it can index the 256-entry table or be cast to a char.
         if ( theval < 0)
            theval = theval + 256;

         if (mnType == DUMPASIS)
         {
            // In ASIS mode, control bytes below 0x20 print as '.'. Bytes from 0x80 to 0xFF are
            // cast straight to the char with the same code.
            if (theval < 0x20 )
               msbChars.append('.');
            else
               msbChars.append( (char) theval);
         }
         else
            /** 
             * Translate the byte through the printable EBCDIC table
             */ 
            msbChars.append(EBCDIC.charAt(theval));
        }

        return msbChars.toString();

    } //  end of createChars method

    /**
     *  Convert character data in byte[] format into EBCDIC format
     *
     * @param bytes byte array to be converted
     */

    private String getEBCDICString(byte[] bytes)
    {

        int length = bytes.length;

        //  Let's convert the data into printable chars
        char [] buffer = new char[length];

        for (int i = 0; i < length; i++)
        {
            int theval = bytes[i];
            if ( theval < 0)
              theval = theval + 256;
            /**  
             * Translate the byte through the printable EBCDIC table
             */ 
            buffer[i] = EBCDIC.charAt(theval);
        }
        return new String(buffer);
    } //  end of getEBCDICString method

    /**
     * Set the line type for the current line beging dumped
     *
     * @param linetype linetype determined so far for this line
     */
    private int setLinetype( int linetype)
    {
        // The first byte of a line fixes the candidate type. Any later byte of another kind turns
        // the line into REAL_LINE, and REAL_LINE stays that way.
        int retval = miLinetype;

        /** Do simplified decision-tree logic if the line type is known */
        if (miLinetype == UNKNOWN_LINE)
          retval = linetype;
        else if (miLinetype != linetype)
          retval = REAL_LINE;

        /** Return an integer result for the caller to use as he wishes */
        return retval;
    }

}
