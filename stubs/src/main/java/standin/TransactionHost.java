/*
 * Stand-in for the transaction host that the imstoc connector (com.ibm.connector.imstoc) reaches
 * over TCP; the host itself can't be had. A plain loopback server that reads the requests the
 * connector's IMSAdapter writes (a 32-byte prefix, then each segment as a 32-byte control block,
 * the first one followed by its 72-byte transaction, 106-byte security and 256-byte user data
 * blocks, and LL ZZ data) and answers in the layout IMSAdapter.receive() reads (a 478-byte header
 * with the response indicator, sense code, conversation state, map name, return and reason code,
 * then the LL ZZ data segments, each after the first behind a 32-byte block). Text is EBCDIC.
 *
 * A transaction runs by its code, the first word of the message data, from those registered with
 * register(); an unknown code gets return code 4. A request from another user or password than the
 * host was started with is refused with a NACK. Sync level confirm asks for an ACK, commit mode 0
 * queues the output on the client's TPIPE until a resume TPIPE fetches it, and a conversational
 * transaction keeps the conversation until the client ends it or NACKs.
 *
 * Transaction DOCASF is the document host (DocumentTransaction).
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=standin.TransactionHost -Dhost.port=9999
 * (settings host.port, host.user, host.password, host.documents).
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

public class TransactionHost implements Runnable {

	/** A host program: gets the input segments' data, gives the output segments' data (EBCDIC). */
	public interface Transaction {
		List<byte[]> run(List<byte[]> input);
	}

	public static final Charset EBCDIC = Charset.forName("Cp037");

	static final int UNKNOWN_TRANSACTION = 4;
	static final int SECURITY_SENSE_CODE = 0x0019;
	static final int NO_OUTPUT_QUEUED = 8;

	private final ServerSocket server;
	private final String user;
	private final String password;
	private final Map<String, Transaction> transactions = new ConcurrentHashMap<String, Transaction>();
	private final Set<String> conversational = Collections.synchronizedSet(new HashSet<String>());
	private final Map<String, Deque<byte[]>> tpipes = new ConcurrentHashMap<String, Deque<byte[]>>();

	public TransactionHost(int port, String user, String password) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.user = user;
		this.password = password;
		// UPPER answers with the text that follows its code, in capitals; TALK does the same in a
		// conversation.
		Transaction upper = new Transaction() {
			public List<byte[]> run(List<byte[]> input) {
				String text = text(input.get(0));
				int blank = text.indexOf(' ');
				return Arrays.asList(ebcdic(blank < 0 ? "" : text.substring(blank + 1).toUpperCase()));
			}
		};
		register("UPPER", false, upper);
		register("TALK", true, upper);
		register(DocumentTransaction.CODE, false, new DocumentTransaction(user, password,
				new File(System.getProperty("host.documents", DocumentTransaction.DOCUMENTS))));
	}

	public void register(String code, boolean isConversational, Transaction transaction) {
		transactions.put(code, transaction);
		if (isConversational) {
			conversational.add(code);
		}
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void run() {
		try {
			while (true) {
				final Socket socket = server.accept();
				Thread connection = new Thread(new Runnable() {
					public void run() {
						serve(socket);
					}
				});
				connection.setDaemon(true);
				connection.start();
			}
		} catch (IOException e) {
			// the server socket failed: serving ends
		}
	}

	void serve(Socket socket) {
		boolean inConversation = false;
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			while (true) {
				byte[] msg = new byte[in.readInt()];
				in.readFully(msg, 4, msg.length - 4);
				int msgType = msg[33], respInd = msg[34] & 0xff, cmdType = msg[36], prefix = msg[47];
				int trn = 64, sec = trn + 72, usd = sec + 106, pos = usd + 256;
				boolean commitMode0 = (msg[trn + 3] & 0x40) != 0;
				boolean confirm = (msg[trn + 4] & 0x01) != 0;
				String clientId = text(Arrays.copyOfRange(msg, usd + 12, usd + 20)).trim();
				List<byte[]> input = new ArrayList<byte[]>();
				while ((prefix & 0x10) != 0) {
					int ll = ((msg[pos] & 0xff) << 8) | (msg[pos + 1] & 0xff);
					input.add(Arrays.copyOfRange(msg, pos + 4, pos + ll));
					pos += ll;
					prefix = pos < msg.length ? msg[pos + 15] : 0;
					pos += 32;
				}
				byte[] reply = null;
				if ((cmdType & 0x24) == 0x24) { // resume TPIPE
					Deque<byte[]> queue = tpipes.get(clientId);
					reply = queue == null || queue.isEmpty()
							? reply(0, 0, 0, NO_OUTPUT_QUEUED, "NOOUTPUT", null) : queue.poll();
				} else if ((msgType & 0x20) != 0) { // ACK (0x80) or NACK (0x40)
					if (respInd == 0x40) {
						inConversation = false;
						reply = reply(0x20, 0, 0, 0, "", null);
					} else if (!inConversation) {
						reply = reply(0, 0, 0, 0, "", null);
					}
					reply = commitMode0 ? null : reply;
				} else if (input.isEmpty()) { // end of conversation
					inConversation = false;
				} else if (!user.equals(text(Arrays.copyOfRange(msg, sec + 6, sec + 14)).trim())
						|| !password.equals(text(Arrays.copyOfRange(msg, usd + 52, usd + 60)).trim())) {
					reply = reply(0x40, 0, SECURITY_SENSE_CODE, 0, "", null);
				} else {
					String code = text(input.get(0)).split(" ", 2)[0];
					Transaction transaction = transactions.get(code);
					inConversation = transaction != null && conversational.contains(code);
					reply = transaction == null
							? reply(0, 0, 0, UNKNOWN_TRANSACTION, "NOTRAN", null)
							: reply(confirm ? 0x20 : 0, inConversation ? 0x80 : 0, 0, 0, "", transaction.run(input));
					if (commitMode0) {
						tpipes.computeIfAbsent(clientId, k -> new ConcurrentLinkedDeque<byte[]>()).add(reply);
						reply = null;
					}
				}
				if (reply != null) {
					out.write(reply);
					out.flush();
				}
			}
		} catch (EOFException e) {
			// the client disconnected
		} catch (IOException e) {
			System.err.println("TransactionHost: " + e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	static byte[] reply(int respInd, int state, int senseCode, int returnCode, String reasonCode, List<byte[]> output)
			throws IOException {
		List<byte[]> segments = output == null ? new ArrayList<byte[]>() : output;
		int length = 478;
		for (byte[] segment : segments) {
			length += segment.length + 4;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(length + 32 * Math.max(0, segments.size() - 1));
		out.write(new byte[10]);
		out.writeByte(respInd);
		out.write(new byte[17]);
		out.writeShort(senseCode);
		out.write(new byte[12]);
		out.writeByte(state);
		out.write(new byte[3]);
		out.write(ebcdic("        "));
		out.write(new byte[200]);
		out.writeInt(returnCode);
		out.write(ebcdic((reasonCode + "        ").substring(0, 8)));
		out.write(new byte[208]);
		for (int i = 0; i < segments.size(); i++) {
			if (i > 0) {
				out.write(new byte[32]);
			}
			out.writeShort(segments.get(i).length + 4);
			out.writeShort(0);
			out.write(segments.get(i));
		}
		return bytes.toByteArray();
	}

	public static String text(byte[] bytes) {
		return new String(bytes, EBCDIC);
	}

	public static byte[] ebcdic(String text) {
		return text.getBytes(EBCDIC);
	}

	public static void main(String[] args) throws IOException {
		TransactionHost host = new TransactionHost(Integer.getInteger("host.port", 9999),
				System.getProperty("host.user", "USER1"), System.getProperty("host.password", "SECRET"));
		System.out.println("Transaction host listening on 127.0.0.1:" + host.getPort());
		host.run();
	}
}
