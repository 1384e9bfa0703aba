/*
 * Constants for building and reading OTMA message bytes: field widths, single-byte flag values for
 * the control, state and security parts, and short NACK reason codes. Classes such as IMSSECSeg
 * implement the interface so they can use these names without qualification. The interface holds
 * no methods or state, and every field is implicitly static and final. Most flag groups use
 * separate high-order bits (0x80, 0x40, 0x20, 0x10), so members of one group can be OR'd into a
 * single byte. Nearly every group also has a zero-valued WEB entry.
 */
package com.ibm.imstoc;

/**This interface contains the constants used in the IBM IMS TCP/IP
*OTMA connection connector for java messages.
*<BR>
*<ul>
*<li>Byte constants: Contained here are the byte constants used in
*constructing a message in accordance with the IBM(R) IMS(TM) 
*Open Transaction Manager Access(OTMA)request message.
*These same constants can be used again when parsing the four 
*messages that come from the OTMA server(i.e. transaction response
 *messages, message responses, acknowledgements, and
 *unsolicited requests).
 *<li>Short Constants: Contained here are the constants used in 
 *forming Acknowledgement or NACK messages.
 *</ul>
*/

public interface IMSOTMAMsgProperties
{
    //
    //  BYTE ENCODING CONSTANTS
    //
    public final static byte EBCDIC_BLANK   = 0x40;
    /**
     * Despite the name, this is binary zero; IMSSECSeg uses it to fill its 82-byte filler.
     */
    public final static byte EBCDIC_ZERO    = 0x00;
    /**
     * These three bytes have the same values as SEC_SECTYPE_NORACF, SEC_SECTYPE_CHECK and
     * SEC_SECTYPE_FULL below, so either name produces the same wire byte.
     */
    public final static byte EBCDIC_N       = (byte)0xD5;
    public final static byte EBCDIC_C       = (byte)0xC3;
    public final static byte EBCDIC_F       = (byte)0xC6;
    
    public final static String PRODNAME = "*HWSJAV*";
    /**
     * The widths are declared as byte because every value up to MAX_ITOC_PREFIX (28) fits in
     * Java's signed byte range of -128..127.
     */
    public final static byte MAX_USERNAME           = 8;
    public final static byte MAX_MCI_TPIPENAME      = 8;
    public final static byte MAX_TRN_MAPNAME        = 8;
    public final static byte MAX_TRN_SERVERTOKEN        = 16;
    public final static byte MAX_TRN_CORRELATOR        = 16;
    public final static byte MAX_TRN_CONTEXTID        = 16;
    public final static byte MAX_TRN_LTERMNAME        = 8;
    public final static byte MAX_USD_DESTID             = 8;
    public final static byte MAX_USD_ORIGID             = 8;
    public final static byte MAX_USD_PORTID             = 8;
    public final static byte MAX_USD_LTOKEN             = 8;
    public final static byte MAX_USD_RESCODE            = 8;
    public final static byte MAX_USD_PASSWORD           = 8;
    public final static byte MAX_SEC_USERID           = 8;
    public final static byte MAX_SEC_GROUPID          = 8;
    public final static byte MAX_ITOC_PREFIX          = 28;
    /**
     * This one is a short because 466 is larger than a byte can hold.
     */
    public final static short MAX_OTMA_PREFIX          = 466;
    
    public final static byte MCI_MSGLEVEL = 0x01;
    
    /**
     * The cast is needed because 0x80 is the int 128, which is above Byte.MAX_VALUE; stored as a
     * byte it becomes -128 but keeps the bit pattern 1000 0000.
     */
    public final static byte MCI_MSGTYPE_DATA = (byte)0x80;
	public final static byte MCI_MSGTYPE_TRAN = 0x40;
	public final static byte MCI_MSGTYPE_RESP = 0x20;
	public final static byte MCI_MSGTYPE_CMD = 0x10;
	public final static byte MCI_MSGTYPE_COMMIT = 0x08;
	public final static byte MCI_MSGTYPE_RRSCMT = 0x01;
	/**
	 * A WEB value of 0x00 sets no bit, so OR-ing it into a flag byte leaves that byte unchanged.
	 */
	public final static byte MCI_MSGTYPE_WEB = 0x00;
	// 
	public final static byte MCI_RESPIND_ACK = (byte)0x80;
	public final static byte MCI_RESPIND_NACK = 0x40;
	public final static byte MCI_RESPIND_RESP = 0x20;
	public final static byte MCI_RESPIND_EXTR = 0x10;
	public final static byte MCI_RESPIND_WEB = 0x00;
	//
	public final static byte MCI_CMTSTAT_COMMIT = (byte)0x80;
	public final static byte MCI_CMTSTAT_ABORT = 0x40;
	public final static byte MCI_CMTSTAT_READY = 0x20;
	public final static byte MCI_CMTSTAT_WEB = 0x00;
	//
	public final static byte MCI_CMDTYPE_CBID = 0x04;
	public final static byte MCI_CMDTYPE_SAVAIL = 0x08;
	public final static byte MCI_CMDTYPE_CBSYNC = 0x0c;
	public final static byte MCI_CMDTYPE_RESERV = 0x10;
	public final static byte MCI_CMDTYPE_SSUSPA = 0x14;
	public final static byte MCI_CMDTYPE_SRESUA = 0x18;
	public final static byte MCI_CMDTYPE_SSUSPN = 0x1c;
	public final static byte MCI_CMDTYPE_SRESUN = 0x20;
	public final static byte MCI_CMDTYPE_SRESUNO = 0x24;
	public final static byte MCI_CMDTYPE_SREQID = 0x28;
	public final static byte MCI_CMDTYPE_SRSYNC = 0x2c;
	public final static byte MCI_CMDTYPE_CLSYNC = 0x30;
	public final static byte MCI_CMDTYPE_CLREDY = 0x34;
	public final static byte MCI_CMDTYPE_WEB = 0x00;
        //
        public final static byte MCI_PRCTYPE_LOAD = (byte)0x80;
        public final static byte MCI_PRCTYPE_SYNCTP = 0x40;
        public final static byte MCI_PRCTYPE_ASYNC = 0x20;
        public final static byte MCI_PRCTYPE_ERRMSG = 0x10;
        public final static byte MCI_PRCTYPE_WEB = 0x00;
        //
        public final static byte MCI_CHAIN_FIRST = (byte)0x80;
        public final static byte MCI_CHAIN_MIDDLE = (byte)0x40;
        public final static byte MCI_CHAIN_LAST = (byte)0x20;
        public final static byte MCI_CHAIN_CANCEL = (byte)0x10;
        /**
         * 0xa0 is MCI_CHAIN_FIRST | MCI_CHAIN_LAST (0x80 | 0x20), which marks a segment as both
         * first and last.
         */
        public final static byte MCI_CHAIN_ONLY = (byte)0xa0;
        //
        public final static byte MCI_PREFIX_STATE = (byte)0x80;
        public final static byte MCI_PREFIX_SECUR = (byte)0x40;
        public final static byte MCI_PREFIX_USER = (byte)0x20;
        public final static byte MCI_PREFIX_APPL = (byte)0x10;
        /**
         * 0xf0 is the OR of the four prefix bits above (0x80 | 0x40 | 0x20 | 0x10), so it selects
         * all four prefixes at once.
         */
        public final static byte MCI_PREFIX_WEB = (byte)0xf0;
        //
        // Acknowledge code
        public final static short MCI_ACK =0;
        // Negative acknowledge reason codes
        public final static short MCI_NACK_NOT_IN_SESSION = 0x0001;
        public final static short MCI_NACK_BLOCKED = 0x0002;
        public final static short MCI_NACK_PROTOCOL_ERROR = 0x0003;
        public final static short MCI_NACK_BAD_CORRELATOR = 0x0004;
        public final static short MCI_NACK_DUPLICATE_SEGMENT = 0x0005;
        public final static short MCI_NACK_XCF_BADRC = 0x0006;
        public final static short MCI_NACK_OUT_OF_MTE = 0x0007;
        public final static short MCI_NACK_CLIENTBID_SEC_FAILED = 0x0008;
        public final static short MCI_NACK_UNKNOWN_OTMA_CMD = 0x0009;
        public final static short MCI_NACK_INPUT_IS_DATA = 0x000a;
        public final static short MCI_NACK_INVALID_MSG_TYPE = 0x000b;
        public final static short MCI_NACK_UNKNOWN_RESPONSE_TYPE = 0x000c;
        public final static short MCI_NACK_INVALID_IMS_CONV_CONT = 0x000d;
        public final static short MCI_NACK_UNABLE_CREATE_TPIPE = 0x000e;
        public final static short MCI_NACK_TPIPE_STOPPED = 0x000f;
        public final static short MCI_NACK_NO_STATE_DATA = 0x0010;
        public final static short MCI_NACK_INVALID_COMMIT_MSG = 0x0011;
        public final static short MCI_NACK_PREFIX_TOO_BIG = 0x0012;
        public final static short MCI_NACK_NO_MSG_HASHTABLE_SIZE = 0x0013;
        public final static short MCI_NACK_INVALID_STATE = 0x0014;
        public final static short MCI_NACK_NO_MSG_HASHTABLE = 0x0015;
        public final static short MCI_NACK_MEM_NOT_ACTIVE = 0x0016;
        public final static short MCI_NACK_INVALID_SYNC_LEVEL = 0x0017;
        public final static short MCI_NACK_INVALID_TPIPE_NAME = 0x0018;
        public final static short MCI_NACK_INVALID_MEMBER_NAME = 0x0019;
        public final static short MCI_NACK_ERROR_IN_MESSAGE = 0x001a;
        public final static short MCI_NACK_IMS_IN_SHUTDOWN = 0x001b;
        public final static short MCI_NACK_INVALID_COMMIT_MODE = 0x001c;
        public final static short MCI_NACK_INVALID_UDATA_LEN = 0x001d;
        public final static short MCI_NACK_INVALID_IMS_UDATA_LEN = 0x001e;
        public final static short MCI_NACK_INVALID_RECOV_SEQ_NUM = 0x001f;
        public final static short MCI_NACK_NO_APPL_DATA = 0x0020;
        public final static short MCI_NACK_NO_CHAIN_FLAG = 0x0021;
        public final static short MCI_NACK_INVALID_CMT_WITH_SYNCL = 0x0022;
        public final static short MCI_NACK_INVALID_CONTEXT_TOKEN = 0x0023;
        /**
         * These two sit well outside the 0x0001..0x0023 range, so they cannot collide with any
         * listed reason code.
         */
        public final static short MCI_NACK_PRESET  = 0x00ff;
        public final static short MCI_NACK_RESP  = 0x0fff;

   //
    // Status flags
    public final static byte STA_IMSSTATE_CONV = (byte)0x80;
	public final static byte STA_IMSSTATE_RESP = 0x40;
	public final static byte STA_IMSSTATE_WEB = 0x00;
	
    public final static byte STA_SYNCTYPE_RESV = (byte)0x80;
	public final static byte STA_SYNCTYPE_CAS = 0x40;
	public final static byte STA_SYNCTYPE_SAC = 0x20;
	public final static byte STA_SYNCTYPE_NOT = 0x10;
	public final static byte STA_SYNCTYPE_WEB = 0x00;
	
    /**
     * NONE and WEB are both 0x00, so a received zero cannot be told apart between them; CONF and
     * SYNC are ordinal values, not bits.
     */
    public final static byte STA_SYNCLVL_NONE = 0x00;
	public final static byte STA_SYNCLVL_CONF = 0x01;
	public final static byte STA_SYNCLVL_SYNC = 0x02;
	public final static byte STA_SYNCLVL_WEB = 0x00;
	
	// security type
	public final static byte SEC_SECTYPE_NORACF = (byte)0xD5;
	public final static byte SEC_SECTYPE_CHECK = (byte)0xC3;
	public final static byte SEC_SECTYPE_FULL = (byte)0xC6;
	/**
	 * WEB is the same value as FULL, so the web default requests the same security type.
	 */
	public final static byte SEC_SECTYPE_WEB = (byte)0xC6;
	/**
	 * IMSSECSeg writes 20 into its data-length byte; 20 matches the 1+1+8+1+1+8 bytes of the user
	 * and group length, type and ID fields that follow it.
	 */
	public final static byte SEC_SECDLEN = (byte)20;
	/**
	 * These lengths are one more than the 8-byte ID fields that IMSSECSeg writes.
	 */
	public final static byte SEC_SECUIDLEN = (byte)9;
	public final static byte SEC_SECGIDLEN = (byte)9;
	/**
	 * Type codes 2 and 3 are written just before the user ID and the group ID, so the two IDs can
	 * be told apart.
	 */
	public final static byte SEC_SECUIDTYPE = (byte)2;
	public final static byte SEC_SECGIDTYPE= (byte)3;
	
	/**
	 * This int type code is paired with the fixed message text on the next line.
	 */
	public final static int IMS_NACK_PROTOCOL_ERROR_TYPE = 0;
	public final static String IMS_NACK_PROTOCOL_ERROR_TYPE_S = "IMS OTMA NACK ERROR: please see IMS OTMA manul";
}
