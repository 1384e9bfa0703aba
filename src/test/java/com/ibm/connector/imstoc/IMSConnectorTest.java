package com.ibm.connector.imstoc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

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

	static TransactionHost host;

	@BeforeAll
	static void startHost() throws Exception {
		host = new TransactionHost(0, "USER1", "SECRET");
		Thread thread = new Thread(host);
		thread.setDaemon(true);
		thread.start();
	}

	/** A communication with its own connection spec, logged on with the given password. */
	static Communication communication(String password, int port) {
		IMSLogonInfo logonInfo = new IMSLogonInfo();
		logonInfo.setUser("USER1");
		logonInfo.setPassword(password);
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
		if (text != null) {
			byte[] data = TransactionHost.ebcdic(text);
			byte[] segment = new byte[data.length + 4];
			segment[1] = (byte) segment.length;
			System.arraycopy(data, 0, segment, 4, data.length);
			input = new ByteRecord(segment);
		}
		ByteRecord output = new ByteRecord(null);
		communication.execute(spec, input, output);
		byte[] reply = output.getBytes();
		if (reply == null) {
			return null;
		}
		assertEquals(reply.length, reply[1]);
		return TransactionHost.text(Arrays.copyOfRange(reply, 4, reply.length));
	}

	@Test
	void sendReceiveRoundTripsInEbcdic() {
		Communication communication = communication("SECRET", host.getPort());
		assertEquals("HELLO WORLD", execute(communication, 0, 0, "UPPER hello world"));
		communication.disconnect();
	}

	@Test
	void sendOnlyThenReceive() {
		Communication communication = communication("SECRET", host.getPort());
		assertEquals(null, execute(communication, 1, 0, "UPPER later"));
		assertEquals("LATER", execute(communication, 2, 0, null));
		communication.disconnect();
	}

	@Test
	void confirmedReplyIsAcknowledgedOrRefused() {
		Communication communication = communication("SECRET", host.getPort());
		assertEquals("ONE", execute(communication, 0, 1, "UPPER one"));
		execute(communication, 4, 0, null);
		assertEquals("TWO", execute(communication, 0, 1, "UPPER two"));
		execute(communication, 5, 0, null);
		assertEquals("THREE", execute(communication, 0, 0, "UPPER three"));
		communication.disconnect();
	}

	@Test
	void conversationRunsUntilTheClientEndsIt() {
		Communication communication = communication("SECRET", host.getPort());
		assertEquals("HI", execute(communication, 0, 0, "TALK hi"));
		assertEquals("MORE", execute(communication, 0, 0, "TALK more"));
		execute(communication, 6, 0, null);
		assertEquals(null, execute(communication, 3, 0, "UPPER queued"));
		communication.disconnect();
	}

	@Test
	void commitModeZeroOutputWaitsForResumeTpipe() {
		Communication communication = communication("SECRET", host.getPort());
		execute(communication, 3, 0, "UPPER first");
		execute(communication, 3, 0, "UPPER second");
		execute(communication, 7, 0, null);
		assertEquals("FIRST", execute(communication, 2, 0, null));
		communication.disconnect();
	}

	@Test
	void reusedConnectionServesTheNextCallerWhateverTheLastOneRan() {
		Communication sendOnly = communication("SECRET", host.getPort());
		execute(sendOnly, 3, 0, "UPPER queued");
		sendOnly.disconnect();
		Communication sendReceive = sendOnly.getConnectionSpec().createCommunication();
		assertEquals("DIRECT", execute(sendReceive, 0, 0, "UPPER direct"));
		sendReceive.disconnect();
		Communication resume = sendOnly.getConnectionSpec().createCommunication();
		execute(resume, 7, 0, null);
		assertNotEquals(null, execute(resume, 2, 0, null));
		resume.disconnect();
		Communication next = sendOnly.getConnectionSpec().createCommunication();
		assertEquals("AFTER", execute(next, 0, 0, "UPPER after"));
		next.disconnect();
	}

	@Test
	void storedConnectionSpecIsChangedAndUsed() throws Exception {
		ByteArrayOutputStream stored = new ByteArrayOutputStream();
		new ObjectOutputStream(stored).writeObject(communication("SECRET", 1).getConnectionSpec());
		IMSConnectionSpec spec = (IMSConnectionSpec) new ObjectInputStream(
				new ByteArrayInputStream(stored.toByteArray())).readObject();
		spec.setPortNumber(host.getPort());
		Communication communication = spec.createCommunication();
		assertEquals("STORED", execute(communication, 0, 0, "UPPER stored"));
		communication.disconnect();
	}

	@Test
	void hostRefusalsReachTheCaller() {
		IMSTOCResourceException unknown = assertThrows(IMSTOCResourceException.class,
				() -> execute(communication("SECRET", host.getPort()), 0, 0, "NOSUCH data"));
		assertEquals("HWSJ001", unknown.getMessageCode());
		assertEquals(4, unknown.getReturnCode());

		IMSTOCResourceException nack = assertThrows(IMSTOCResourceException.class,
				() -> execute(communication("WRONG", host.getPort()), 0, 0, "UPPER let me in"));
		assertEquals("HWSJ002", nack.getMessageCode());
	}

	@Test
	void connectorRefusesClosedPortAndOutOfOrderModes() throws Exception {
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		assertThrows(CommunicationException.class,
				() -> execute(communication("SECRET", closed.getLocalPort()), 0, 0, "UPPER x"));

		Communication communication = communication("SECRET", host.getPort());
		assertThrows(BadInvOrderException.class, () -> execute(communication, 2, 0, null));
	}

	@Test
	void builderToolIntrospection() throws Exception {
		Map<String, PropertyDescriptor> connection = properties(IMSConnectionSpec.class);
		assertEquals(true, connection.get("hostName").isBound());
		assertEquals(true, connection.get("portNumber").isBound());

		Map<String, PropertyDescriptor> interaction = properties(IMSInteractionSpec.class);
		IMSInteractionSpec bean = new IMSInteractionSpec();
		PropertyEditor mode = interaction.get("mode").createPropertyEditor(bean);
		mode.setAsText(mode.getTags()[0]);
		assertEquals(0, mode.getValue());
		PropertyEditor syncLevel = interaction.get("syncLevel").createPropertyEditor(bean);
		syncLevel.setAsText("SYNC_LEVEL_CONFIRM");
		assertEquals(1, syncLevel.getValue());
		PropertyEditor dataStoreName = interaction.get("dataStoreName").createPropertyEditor(bean);
		dataStoreName.setAsText("STORE1");
		assertEquals("STORE1", dataStoreName.getValue());
		assertNotEquals("dataStoreName", interaction.get("dataStoreName").getDisplayName());

		assertBoundBean(DFSMO1A.class, "DFSMO1A__LL", "DFSMO1A__MSG", "DFSMO1A__PFX", "DFSMO1A__ZZ");
		assertBoundBean(DFSMO1B.class, "DFSMO1B__FILL", "DFSMO1B__LL", "DFSMO1B__MSG", "DFSMO1B__PFX",
				"DFSMO1B__ZZ");
	}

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
		properties.remove("class");
		assertEquals(Arrays.asList(names), new ArrayList<String>(properties.keySet()));
		for (PropertyDescriptor descriptor : properties.values()) {
			assertEquals(true, descriptor.isBound());
			assertNotNull(descriptor.getReadMethod());
			assertNotNull(descriptor.getWriteMethod());
		}
	}
}
