/*
 * Drives IMSConnectionSpec communications against a TransactionHost serving on a daemon thread at
 * a free port. The execute helper wraps text in a segment with a four-byte prefix, runs one
 * IMSInteractionSpec call and unwraps the reply, so each test reads as a sequence of modes and
 * sync levels with the texts they return. Later tests cover host refusals, an unreachable port,
 * out-of-order modes, a serialized connection spec and the bean info that builder tools read.
 */
package com.ibm.connector.imstoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static com.ibm.connector.imstoc.IMSInteractionSpec.MODE_ACK;
import static com.ibm.connector.imstoc.IMSInteractionSpec.MODE_DEALLOCATE;
import static com.ibm.connector.imstoc.IMSInteractionSpec.MODE_NACK;
import static com.ibm.connector.imstoc.IMSInteractionSpec.MODE_RECEIVE;
import static com.ibm.connector.imstoc.IMSInteractionSpec.MODE_RESUMETPIPE;
import static com.ibm.connector.imstoc.IMSInteractionSpec.MODE_SEND;
import static com.ibm.connector.imstoc.IMSInteractionSpec.MODE_SEND_DEALLOCATE;
import static com.ibm.connector.imstoc.IMSInteractionSpec.MODE_SEND_RECEIVE;
import static com.ibm.connector.imstoc.IMSInteractionSpec.SYNC_LEVEL_CONFIRM;
import static com.ibm.connector.imstoc.IMSInteractionSpec.SYNC_LEVEL_NONE;

import com.ibm.connector.Communication;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.internal.BadInvOrderException;
import com.ibm.connector.imstoc.IMSConnectorExample.ByteRecord;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import standin.TransactionHost;

/** The connector as a caller uses it, against the transaction host on a free port. */
@Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class IMSConnectorTest {

	/**
	 * Shared by every test. It is started once with port 0 so the system picks the port, and tests
	 * read the port back through getPort.
	 */
	static TransactionHost host;

	@BeforeAll
	static void startHost() throws Exception {
		host = new TransactionHost(0, "USER1", "SECRET");
		Thread thread = new Thread(host);
		// A daemon thread, so the host's serving loop does not keep the JVM alive after the tests.
		thread.setDaemon(true);
		thread.start();
	}

	/** A communication with its own connection spec, logged on with the given password. */
	static Communication communication(String password, int port) {
		IMSLogonInfo logonInfo = new IMSLogonInfo();
		logonInfo.setUser("USER1");
		logonInfo.setPassword(password);
		// The logon info goes on the current runtime context, not on the spec, and is set before
		// the communication is created.
		RuntimeContext.getCurrent().setLogonInfo(logonInfo);
		IMSConnectionSpec spec = new IMSConnectionSpec();
		spec.setHostName("localhost");
		spec.setPortNumber(port);
		return spec.createCommunication();
	}

	static String execute(Communication communication, int mode, int syncLevel, String text) {
		IMSInteractionSpec spec = new IMSInteractionSpec();
		spec.setMode(mode);
		spec.setSyncLevel(syncLevel);
		ByteRecord input = null;
		// A null text means no input record, which is how the receive, acknowledge, deallocate and
		// resume calls use it.
		if (text != null) {
			byte[] data = TransactionHost.ebcdic(text);
			byte[] segment = new byte[data.length + 4];
			// Byte 1 of the prefix holds the whole segment length: 17 bytes of data give a 21-byte
			// segment with 21 stored here. The cast keeps only the low 8 bits, so segments longer
			// than 127 bytes store a negative value.
			segment[1] = (byte) segment.length;
			System.arraycopy(data, 0, segment, 4, data.length);
			input = new ByteRecord(segment);
		}
		// The output record starts empty. A null byte array after the call means the mode returned
		// no reply.
		ByteRecord output = new ByteRecord(null);
		communication.execute(spec, input, output);
		byte[] reply = output.getBytes();
		if (reply == null) {
			return null;
		}
		// The reply must carry the same prefix, with its own total length in byte 1, before the
		// text from byte 4 onward is decoded.
		assertEquals(reply.length, reply[1]);
		return TransactionHost.text(Arrays.copyOfRange(reply, 4, reply.length));
	}

	@Test
	void sendReceiveRoundTripsInEbcdic() {
		Communication communication = communication("SECRET", host.getPort());
		assertEquals("HELLO WORLD",
				execute(communication, MODE_SEND_RECEIVE, SYNC_LEVEL_NONE, "UPPER hello world"));
		communication.disconnect();
	}

	@Test
	void sendOnlyThenReceive() {
		Communication communication = communication("SECRET", host.getPort());
		// A send alone returns no reply; the next receive on the same communication fetches it.
		assertEquals(null, execute(communication, MODE_SEND, SYNC_LEVEL_NONE, "UPPER later"));
		assertEquals("LATER", execute(communication, MODE_RECEIVE, SYNC_LEVEL_NONE, null));
		communication.disconnect();
	}

	@Test
	void confirmedReplyIsAcknowledgedOrRefused() {
		Communication communication = communication("SECRET", host.getPort());
		assertEquals("ONE",
				execute(communication, MODE_SEND_RECEIVE, SYNC_LEVEL_CONFIRM, "UPPER one"));
		// A reply sent at confirm sync level is answered with an acknowledge here and with a
		// refusal below. The unconfirmed call that follows shows the connection is still usable
		// either way.
		execute(communication, MODE_ACK, SYNC_LEVEL_NONE, null);
		assertEquals("TWO",
				execute(communication, MODE_SEND_RECEIVE, SYNC_LEVEL_CONFIRM, "UPPER two"));
		execute(communication, MODE_NACK, SYNC_LEVEL_NONE, null);
		assertEquals("THREE",
				execute(communication, MODE_SEND_RECEIVE, SYNC_LEVEL_NONE, "UPPER three"));
		communication.disconnect();
	}

	@Test
	void conversationRunsUntilTheClientEndsIt() {
		Communication communication = communication("SECRET", host.getPort());
		assertEquals("HI", execute(communication, MODE_SEND_RECEIVE, SYNC_LEVEL_NONE, "TALK hi"));
		assertEquals("MORE", execute(communication, MODE_SEND_RECEIVE, SYNC_LEVEL_NONE, "TALK more"));
		// Ends the TALK conversation. The send-deallocate that follows hands over its input and
		// returns no reply.
		execute(communication, MODE_DEALLOCATE, SYNC_LEVEL_NONE, null);
		assertEquals(null,
				execute(communication, MODE_SEND_DEALLOCATE, SYNC_LEVEL_NONE, "UPPER queued"));
		communication.disconnect();
	}

	@Test
	void commitModeZeroOutputWaitsForResumeTpipe() {
		Communication communication = communication("SECRET", host.getPort());
		// Both replies stay queued on the host. After the resume, the first receive gets the
		// earlier one.
		execute(communication, MODE_SEND_DEALLOCATE, SYNC_LEVEL_NONE, "UPPER first");
		execute(communication, MODE_SEND_DEALLOCATE, SYNC_LEVEL_NONE, "UPPER second");
		execute(communication, MODE_RESUMETPIPE, SYNC_LEVEL_NONE, null);
		assertEquals("FIRST", execute(communication, MODE_RECEIVE, SYNC_LEVEL_NONE, null));
		communication.disconnect();
	}

	@Test
	void reusedConnectionServesTheNextCallerWhateverTheLastOneRan() {
		Communication sendOnly = communication("SECRET", host.getPort());
		execute(sendOnly, MODE_SEND_DEALLOCATE, SYNC_LEVEL_NONE, "UPPER queued");
		sendOnly.disconnect();
		Communication sendReceive = sendOnly.getConnectionSpec().createCommunication();
		assertEquals("DIRECT",
				execute(sendReceive, MODE_SEND_RECEIVE, SYNC_LEVEL_NONE, "UPPER direct"));
		sendReceive.disconnect();
		Communication resume = sendOnly.getConnectionSpec().createCommunication();
		execute(resume, MODE_RESUMETPIPE, SYNC_LEVEL_NONE, null);
		// Only checks that some output arrives after the resume, not which queued reply it is.
		assertNotEquals(null, execute(resume, MODE_RECEIVE, SYNC_LEVEL_NONE, null));
		resume.disconnect();
		Communication next = sendOnly.getConnectionSpec().createCommunication();
		assertEquals("AFTER", execute(next, MODE_SEND_RECEIVE, SYNC_LEVEL_NONE, "UPPER after"));
		next.disconnect();
	}

	@Test
	void storedConnectionSpecIsChangedAndUsed() throws Exception {
		ByteArrayOutputStream stored = new ByteArrayOutputStream();
		// The spec is serialized with port 1, and its restored copy is given the host's port. The
		// logon info set by this communication helper stays on the context for the later call.
		new ObjectOutputStream(stored).writeObject(communication("SECRET", 1).getConnectionSpec());
		IMSConnectionSpec spec = (IMSConnectionSpec) new ObjectInputStream(
				new ByteArrayInputStream(stored.toByteArray())).readObject();
		spec.setPortNumber(host.getPort());
		Communication communication = spec.createCommunication();
		assertEquals("STORED",
				execute(communication, MODE_SEND_RECEIVE, SYNC_LEVEL_NONE, "UPPER stored"));
		communication.disconnect();
	}

	@Test
	void hostRefusalsReachTheCaller() {
		IMSTOCResourceException unknown = assertThrows(IMSTOCResourceException.class,
				() -> execute(communication("SECRET", host.getPort()), MODE_SEND_RECEIVE,
						SYNC_LEVEL_NONE, "NOSUCH data"));
		// The host's message code and return code reach the caller on the IMSTOCResourceException.
		assertEquals("HWSJ001", unknown.getMessageCode());
		assertEquals(4, unknown.getReturnCode());

		IMSTOCResourceException nack = assertThrows(IMSTOCResourceException.class,
				() -> execute(communication("WRONG", host.getPort()), MODE_SEND_RECEIVE,
						SYNC_LEVEL_NONE, "UPPER let me in"));
		assertEquals("HWSJ002", nack.getMessageCode());
	}

	@Test
	void connectorRefusesClosedPortAndOutOfOrderModes() throws Exception {
		// Binding to port 0 and closing at once leaves a loopback port with nothing listening, so
		// the connect fails.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		assertThrows(CommunicationException.class,
				() -> execute(communication("SECRET", closed.getLocalPort()), MODE_SEND_RECEIVE,
						SYNC_LEVEL_NONE, "UPPER x"));

		Communication communication = communication("SECRET", host.getPort());
		// A receive as the first call on a fresh communication, with nothing sent, is refused as
		// out of order.
		assertThrows(BadInvOrderException.class,
				() -> execute(communication, MODE_RECEIVE, SYNC_LEVEL_NONE, null));
	}

	@Test
	void builderToolIntrospection() throws Exception {
		Map<String, PropertyDescriptor> connection = properties(IMSConnectionSpec.class);
		assertEquals(true, connection.get("hostName").isBound());
		assertEquals(true, connection.get("portNumber").isBound());

		Map<String, PropertyDescriptor> interaction = properties(IMSInteractionSpec.class);
		IMSInteractionSpec bean = new IMSInteractionSpec();
		PropertyEditor mode = interaction.get("mode").createPropertyEditor(bean);
		// The first tag of the mode editor maps to value 0. The sync level editor maps the
		// constant name SYNC_LEVEL_CONFIRM to 1.
		mode.setAsText(mode.getTags()[0]);
		assertEquals(0, mode.getValue());
		PropertyEditor syncLevel = interaction.get("syncLevel").createPropertyEditor(bean);
		syncLevel.setAsText("SYNC_LEVEL_CONFIRM");
		assertEquals(1, syncLevel.getValue());
		PropertyEditor dataStoreName = interaction.get("dataStoreName").createPropertyEditor(bean);
		dataStoreName.setAsText("STORE1");
		assertEquals("STORE1", dataStoreName.getValue());
		// The bean info gives dataStoreName a display name different from its property name.
		assertNotEquals("dataStoreName", interaction.get("dataStoreName").getDisplayName());

		assertBoundBean(DFSMO1A.class, "DFSMO1A__LL", "DFSMO1A__MSG", "DFSMO1A__PFX", "DFSMO1A__ZZ");
		assertBoundBean(DFSMO1B.class, "DFSMO1B__FILL", "DFSMO1B__LL", "DFSMO1B__MSG", "DFSMO1B__PFX",
				"DFSMO1B__ZZ");
	}

	/**
	 * Collects the descriptors into a TreeMap, so they are keyed and ordered by name. It also
	 * checks that the first event set is propertyChange.
	 */
	static Map<String, PropertyDescriptor> properties(Class<?> beanClass) throws Exception {
		BeanInfo info = Introspector.getBeanInfo(beanClass);
		Map<String, PropertyDescriptor> properties = new TreeMap<String, PropertyDescriptor>();
		for (PropertyDescriptor descriptor : info.getPropertyDescriptors()) {
			properties.put(descriptor.getName(), descriptor);
		}
		assertEquals("propertyChange", info.getEventSetDescriptors()[0].getName());
		return properties;
	}

	/** The bean info names the bean's properties, each bound, with the accessors it names. */
	static void assertBoundBean(Class<?> beanClass, String... names) throws Exception {
		Map<String, PropertyDescriptor> properties = properties(beanClass);
		// getClass appears as a property named "class", which is removed first. The remaining
		// names are then compared in alphabetical order, so callers must pass them sorted.
		properties.remove("class");
		assertEquals(Arrays.asList(names), new ArrayList<String>(properties.keySet()));
		for (PropertyDescriptor descriptor : properties.values()) {
			assertEquals(true, descriptor.isBound());
			assertNotNull(descriptor.getReadMethod());
			assertNotNull(descriptor.getWriteMethod());
		}
	}
}
