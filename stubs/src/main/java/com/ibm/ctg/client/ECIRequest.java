/*
 * Stand-in of the gateway client's program call request (not the maker's code). It carries the
 * call to the LocalRegion and brings back its return code, abend code, unit-of-work token and
 * commarea. Call types: 1 synchronous, 2 asynchronous, 5 get the reply kept for the message
 * qualifier, 12 and 13 as 1 and 2 with the transaction name used as TPN. Extend modes: 0 a unit of
 * work ending with the call, 1 kept open under Luw_Token, 2 commit, 4 backout.
 */
package com.ibm.ctg.client;

public class ECIRequest extends GatewayRequest {

	public int Luw_Token;
	public String Abend_Code;
	public byte[] Commarea;

	final int callType;
	final String server;
	final String userid;
	final String program;
	final String transid;
	final int extendMode;
	final short messageQualifier;
	int outboundLength;
	int inboundLength;
	short timeout;
	int rc;

	public ECIRequest(int callType, String server, String userid, String password, String program,
			String transid, byte[] commarea, int commareaLength, int extendMode, int luwToken) {
		this(callType, server, userid, password, program, transid, commarea, commareaLength,
				extendMode, luwToken, (short) 0, null);
	}

	/** The last argument would take a reply callback; replies here are fetched with call type 5. */
	public ECIRequest(int callType, String server, String userid, String password, String program,
			String transid, byte[] commarea, int commareaLength, int extendMode, int luwToken,
			short messageQualifier, Object callback) {
		this.callType = callType;
		this.server = server;
		this.userid = userid;
		this.program = program;
		this.transid = transid;
		this.Commarea = commarea;
		this.outboundLength = commareaLength;
		this.inboundLength = commareaLength;
		this.extendMode = extendMode;
		this.Luw_Token = luwToken;
		this.messageQualifier = messageQualifier;
	}

	/** Seconds the call may take; the local region answers at once. */
	public void setECITimeout(short seconds) {
		timeout = seconds;
	}

	/** Number of commarea bytes sent to the program. */
	public void setCommareaOutboundLength(int length) {
		outboundLength = length;
	}

	/** Number of commarea bytes the reply may fill. */
	public void setCommareaInboundLength(int length) {
		inboundLength = length;
	}

	/** The gateway's return code: the region's, as the local gateway adds no errors of its own. */
	public int getRc() {
		return rc;
	}

	public int getCicsRc() {
		return rc;
	}

	public String getCicsRcString() {
		return LocalRegion.describe(rc);
	}

	protected void serve(LocalRegion region) {
		T.data("ECI call type " + callType + " to " + server + ", program " + program + ", transaction " + transid
				+ ", user " + userid + ", extend mode " + extendMode + ", token " + Luw_Token);
		region.call(this);
	}
}
