/*
 * Stand-in for the maker's queue client (com.ibm.mq): a message, its header fields and its body.
 * The body is written and read as bytes in the message's character set (1208 is UTF-8).
 */
package com.ibm.mq;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class MQMessage {
	public int messageType = 8;
	public int characterSet = 1208;
	public int encoding = 273;
	public String format = "        ";
	public String userId = "";
	public byte[] accountingToken = MQC.MQACT_NONE;
	public String replyToQueueName = "";
	public String replyToQueueManagerName = "";
	public byte[] messageId = new byte[24];
	public byte[] correlationId = new byte[24];

	private ByteArrayOutputStream body = new ByteArrayOutputStream();
	private byte[] data = new byte[0];
	private int position = 0;

	private Charset charset() {
		// Any character set other than 1208 falls back to the platform default charset in this
		// stub, unlike the real client, which converts text to the coded character set that
		// characterSet names.
		return characterSet == 1208 ? StandardCharsets.UTF_8 : Charset.defaultCharset();
	}

	public void writeString(String s) throws IOException {
		body.write(s.getBytes(charset()));
		data = body.toByteArray();
	}

	/** The next line of the body without its line end, or null once no data remains. */
	public String readLine() throws IOException {
		if (position >= data.length)
			return null;
		int end = position;
		while (end < data.length && data[end] != '\n')
			end++;
		int stop = end > position && data[end - 1] == '\r' ? end - 1 : end;
		String line = new String(data, position, stop - position, charset());
		position = Math.min(end + 1, data.length);
		return line;
	}

	public void readFully(byte[] b) throws EOFException {
		if (data.length - position < b.length)
			throw new EOFException();
		System.arraycopy(data, position, b, 0, b.length);
		position += b.length;
	}

	public int getDataLength() {
		return data.length - position;
	}

	public int getMessageLength() {
		return data.length;
	}

	void writeTo(DataOutputStream out) throws IOException {
		out.writeInt(messageType);
		out.writeInt(characterSet);
		out.writeInt(encoding);
		for (String s : new String[] { format, userId, replyToQueueName, replyToQueueManagerName })
			out.writeUTF(s == null ? "" : s);
		for (byte[] b : new byte[][] { messageId, correlationId, accountingToken, data }) {
			out.writeInt(b.length);
			out.write(b);
		}
	}

	void readFrom(DataInputStream in) throws IOException {
		messageType = in.readInt();
		characterSet = in.readInt();
		encoding = in.readInt();
		format = in.readUTF();
		userId = in.readUTF();
		replyToQueueName = in.readUTF();
		replyToQueueManagerName = in.readUTF();
		messageId = readBytes(in);
		correlationId = readBytes(in);
		accountingToken = readBytes(in);
		data = readBytes(in);
		body = new ByteArrayOutputStream();
		body.write(data);
		position = 0;
	}

	private static byte[] readBytes(DataInputStream in) throws IOException {
		byte[] b = new byte[in.readInt()];
		in.readFully(b);
		return b;
	}

	boolean correlationIdEquals(byte[] id) {
		return Arrays.equals(correlationId, id);
	}
}
