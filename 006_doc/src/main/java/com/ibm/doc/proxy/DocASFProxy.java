package com.ibm.doc.proxy;

import com.ibm.connector.Communication;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.imstoc.IMSConnectionSpec;
import com.ibm.connector.imstoc.IMSInteractionSpec;
import com.ibm.connector.imstoc.IMSLogonInfo;
import com.ibm.doc.base.DocXMLObject;
import com.ibm.doc.security.DocSecurityInterface;
import com.ibm.doc.util.DocCfgHostObject;
import com.ibm.doc.util.DocConfigObject;
import com.ibm.doc.util.DocNetworkConfigObject;
import com.ibm.imstoc.IMSConverter;
import com.ibm.record.IByteBuffer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * DocASFProxy
 * 
 * The proxy of a session to the ASF host named by its nick name in the network configuration.
 * Each request goes out as one transaction through the imstoc connector: the transaction
 * code of the host's connection, a blank, then the request's fields, in EBCDIC. The host's reply
 * comes back in one or more segments, whose data form the reply's fields. Each field is written
 * as its length in eight digits followed by its text.
 */
public class DocASFProxy extends DocASFProxyData {

	public static final String CODEPAGE = "Cp037";

	public static final int FIELD_LENGTH_DIGITS = 8;

	private String mHostName;

	private int mPort;

	private String mDataStore;

	private String mTransaction;

	private String mHostUser;

	private String mHostPassword;

	/**
	 * Takes the connection of the host with this nick name from the network configuration, and
	 * its password from the password store.
	 */
	public DocASFProxy(String hostNickName) throws Exception {
		DocXMLObject connection = findConnection(hostNickName);
		if (connection == null) {
			throw new Exception("No connection is configured for the host nickname \""
					+ hostNickName + "\".");
		}
		mHostName = DocXMLObject.getElementFromChild(connection, "Hostname");
		mPort = Integer.parseInt(DocXMLObject.getElementFromChild(connection, "Port").trim());
		mDataStore = DocXMLObject.getElementFromChild(connection, "DataStore");
		mTransaction = DocXMLObject.getElementFromChild(connection, "Transaction");
		mHostUser = DocXMLObject.getElementFromChild(connection, "User");
		DocSecurityInterface store = DocConfigObject.getInstance().getPasswordSecurityClass();
		if (store != null) {
			mHostPassword = store.getPassword(hostNickName);
		}
	}

	private static DocXMLObject findConnection(String hostNickName) {
		DocNetworkConfigObject network = DocNetworkConfigObject.getInstance();
		DocCfgHostObject host = (network == null) ? null : network.getHost(hostNickName);
		if (host != null) {
			DocCfgHostObject.ConnectionList connections = host.new ConnectionList();
			if (connections.getConnectionNbr() > 0) {
				return connections.getConnection(0);
			}
		}
		return null;
	}

	/**
	 * Runs the request as a transaction of the host (send, then receive).
	 */
	protected String[] hostCall(String[] request) throws Exception {
		IMSConverter converter = new IMSConverter(CODEPAGE);
		byte[] data = converter.getBytes(mTransaction + " " + encodeFields(request), false);
		byte[] segment = new byte[data.length + 4];
		segment[0] = (byte) (segment.length >> 8);
		segment[1] = (byte) segment.length;
		System.arraycopy(data, 0, segment, 4, data.length);

		IMSLogonInfo logonInfo = new IMSLogonInfo();
		logonInfo.setUser(mHostUser);
		logonInfo.setPassword(mHostPassword);
		RuntimeContext.getCurrent().setLogonInfo(logonInfo);

		IMSConnectionSpec connectionSpec = new IMSConnectionSpec();
		connectionSpec.setHostName(mHostName);
		connectionSpec.setPortNumber(mPort);
		IMSInteractionSpec interactionSpec = new IMSInteractionSpec();
		interactionSpec.setMode(0);
		interactionSpec.setDataStoreName(mDataStore);
		Record input = new Record(segment);
		Record output = new Record(null);
		Communication communication = connectionSpec.createCommunication();
		try {
			communication.execute(interactionSpec, input, output);
		} finally {
			communication.disconnect();
		}

		// the reply's data without each segment's LL and ZZ
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		byte[] bytes = output.getBytes();
		for (int pos = 0; pos + 4 <= bytes.length;) {
			int length = ((bytes[pos] & 0xff) << 8) | (bytes[pos + 1] & 0xff);
			reply.write(bytes, pos + 4, length - 4);
			pos += length;
		}
		return decodeFields(converter.getString(reply.toByteArray(), false));
	}

	/**
	 * A message of the transaction as the connector reads and writes it: its segments, each with
	 * its length LL (LL and ZZ included), ZZ and data.
	 */
	private static class Record implements IByteBuffer {

		private byte[] mBytes;

		Record(byte[] bytes) {
			mBytes = bytes;
		}

		public byte[] getBytes() {
			return mBytes;
		}

		public void setBytes(byte[] bytes) {
			mBytes = bytes;
		}

		public boolean checkBytes(byte[] bytes) {
			return bytes != null;
		}
	}

	/**
	 * @return the fields, each as its length in eight digits and its text
	 */
	public static String encodeFields(String[] fields) {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < fields.length; i++) {
			String length = Integer.toString(fields[i].length());
			for (int j = length.length(); j < FIELD_LENGTH_DIGITS; j++) {
				text.append('0');
			}
			text.append(length).append(fields[i]);
		}
		return text.toString();
	}

	public static String[] decodeFields(String text) {
		ArrayList fields = new ArrayList();
		int pos = 0;
		while (pos + FIELD_LENGTH_DIGITS <= text.length()) {
			int length = Integer.parseInt(text.substring(pos, pos + FIELD_LENGTH_DIGITS));
			pos += FIELD_LENGTH_DIGITS;
			fields.add(text.substring(pos, pos + length));
			pos += length;
		}
		return (String[]) fields.toArray(new String[fields.size()]);
	}
}
