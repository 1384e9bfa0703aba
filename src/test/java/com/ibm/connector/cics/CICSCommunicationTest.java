/*
 * Exercises communications made by CICSConnectionSpec. It calls programs by name over the commarea
 * in send-receive, send and receive modes, drives a terminal screen through EPIInteractionSpec,
 * and ends units of work through the runtime coordinator, checking the results against
 * LocalRegion's journal. Each test gets a fresh connected communication from the before hook. The
 * after hook disconnects whichever communication the field holds at that point. Some specs are
 * passed through Java serialization first, to show that the restored copy still works.
 */
package com.ibm.connector.cics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.connector.Communication;
import com.ibm.connector.infrastructure.Coordinator;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.ctg.client.LocalRegion;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CICSCommunicationTest {

	/**
	 * Reassigned by callOnTwoCommunications, so the after hook disconnects the communication that
	 * is current, not the first one.
	 */
	private Communication communication;

	@BeforeEach
	void connect() {
		communication = new CICSConnectionSpec().createCommunication();
		communication.connect();
	}

	@AfterEach
	void disconnect() {
		communication.disconnect();
	}

	private static ECIInteractionSpec program(String name, int mode) {
		ECIInteractionSpec spec = new ECIInteractionSpec();
		spec.setProgramName(name);
		spec.setMode(mode);
		return spec;
	}

	/**
	 * ISO-8859-1 maps each character below 256 to one byte and back, so byte and text lengths
	 * match: "hello" is 5 bytes and fills a 5-byte reply exactly.
	 */
	private static byte[] bytes(String text) {
		return text.getBytes(StandardCharsets.ISO_8859_1);
	}

	private static String text(byte[] bytes) {
		return new String(bytes, StandardCharsets.ISO_8859_1);
	}

	@SuppressWarnings("unchecked")
	private static <T> T stored(T object) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	@Test
	void synchronousCallAnswersFromTheCommareaAndAnUnknownProgramAbends() {
		byte[] reply = new byte[5];
		communication.execute(program("UPCASE", ECIInteractionSpec.MODE_SEND_RECEIVE), bytes("hello"), reply);
		assertEquals("HELLO", text(reply));

		// An unknown program name comes back as a CICSResourceException that carries the return
		// code and the abend code asserted below.
		CICSResourceException abend = assertThrows(CICSResourceException.class, () -> communication
				.execute(program("NOSUCH", ECIInteractionSpec.MODE_SEND_RECEIVE), bytes("hello"), new byte[5]));
		assertEquals(-7, abend.getCICSReturnCode());
		assertEquals("APCT", abend.getCICSAbendCode());
	}

	@Test
	void storedConnectionSpecConnectsAndCalls() throws Exception {
		Communication restored = stored(new CICSConnectionSpec()).createCommunication();
		restored.connect();
		byte[] reply = new byte[5];
		restored.execute(program("UPCASE", ECIInteractionSpec.MODE_SEND_RECEIVE), bytes("saved"), reply);
		restored.disconnect();
		assertEquals("SAVED", text(reply));
	}

	@Test
	void emptyCommareaWithoutReplyFlows() {
		// Passes as long as no exception is raised: a zero-length commarea and a null reply buffer
		// are both accepted.
		communication.execute(program("UPCASE", ECIInteractionSpec.MODE_SEND_RECEIVE), new byte[0], null);
	}

	@Test
	void sendThenReceiveGetsTheReplyOnce() {
		ECIInteractionSpec spec = program("UPCASE", ECIInteractionSpec.MODE_SEND);
		communication.execute(spec, bytes("later"), null);
		spec.setMode(ECIInteractionSpec.MODE_RECEIVE);
		byte[] reply = new byte[5];
		communication.execute(spec, null, reply);
		assertEquals("LATER", text(reply));

		// The reply to a send is delivered only once. A second receive on the same spec finds
		// nothing and fails with return code -5.
		CICSResourceException none = assertThrows(CICSResourceException.class,
				() -> communication.execute(spec, null, new byte[5]));
		assertEquals(-5, none.getCICSReturnCode());
	}

	@Test
	void receiveOnAStoredSendSpecGetsTheReply() throws Exception {
		ECIInteractionSpec spec = program("UPCASE", ECIInteractionSpec.MODE_SEND);
		communication.execute(spec, bytes("kept"), null);
		// The spec is serialized after the send has run, and a receive on the restored copy still
		// gets that send's reply.
		ECIInteractionSpec restored = stored(spec);
		restored.setMode(ECIInteractionSpec.MODE_RECEIVE);
		byte[] reply = new byte[4];
		communication.execute(restored, null, reply);
		assertEquals("KEPT", text(reply));
	}

	@Test
	void terminalScreenRunsTheTransactionOnTheInputField() {
		EPIInteractionSpec spec = new EPIInteractionSpec();
		spec.setMode(EPIInteractionSpec.MODE_RECEIVE);
		byte[] screen = new byte[80 * 24];
		communication.execute(spec, null, screen);
		// This is the position just past the "TEXT:" label. indexOf returns -1 when the label is
		// absent, which makes this 4, so the check below needs the label at offset 1 or later;
		// that also keeps input - 6 inside the array.
		int input = text(screen).indexOf("TEXT:") + 5;
		assertTrue(input > 5, text(screen));

		// The 12 bytes of input start one byte after the label, which leaves the byte right after
		// the colon untouched.
		System.arraycopy(bytes("screen input"), 0, screen, input + 1, 12);
		spec.setMode(EPIInteractionSpec.MODE_SEND_RECEIVE);
		byte[] answer = new byte[80 * 24];
		communication.execute(spec, screen, answer);
		String shown = text(answer);
		// The result is read from 8 characters after the start of "RESULT:": the 7 label
		// characters plus one more byte.
		assertEquals("SCREEN INPUT", shown.substring(shown.indexOf("RESULT:") + 8).trim());

		spec.setMode(EPIInteractionSpec.MODE_RECEIVE);
		// With attribute type 1, the byte just before "TEXT:" comes back as 0x20 and the byte
		// right after its colon comes back as 0.
		spec.setOutputAttributeType(1);
		communication.execute(spec, null, answer);
		assertEquals(0x20, answer[input - 6]);
		assertEquals(0, answer[input]);
	}

	@Test
	void extendedUnitOfWorkEndsInTheRegionWithTheCoordinator() {
		Coordinator coordinator = RuntimeContext.getCurrent().getCoordinator();
		// nanoTime makes each text unique to this run, so a journal match cannot come from an
		// earlier call.
		String committed = "commit " + System.nanoTime();
		coordinator.begin();
		communication.execute(program("UPCASE", ECIInteractionSpec.MODE_SEND_RECEIVE), bytes(committed), null);
		// Inside a begun unit of work, the call's data stays out of the journal until the
		// coordinator commits.
		assertFalse(LocalRegion.get().journal().contains(committed));
		coordinator.commit();
		assertTrue(LocalRegion.get().journal().contains(committed));

		String backedOut = "rollback " + System.nanoTime();
		coordinator.begin();
		communication.execute(program("UPCASE", ECIInteractionSpec.MODE_SEND_RECEIVE), bytes(backedOut), null);
		coordinator.rollback();
		// This call runs after the rollback, outside any unit of work. Its text is expected in the
		// journal while the backed-out text is not.
		communication.execute(program("UPCASE", ECIInteractionSpec.MODE_SEND_RECEIVE), bytes("after"), null);
		assertFalse(LocalRegion.get().journal().contains(backedOut));
		assertTrue(LocalRegion.get().journal().contains("after"));
	}

	@Test
	void unitOfWorkCarriesTheCallsOfEveryCommunicationToItsEnd() {
		Coordinator coordinator = RuntimeContext.getCurrent().getCoordinator();
		String first = "first " + System.nanoTime(), second = "second " + System.nanoTime();
		coordinator.begin();
		callOnTwoCommunications(first, second);
		coordinator.commit();
		assertTrue(LocalRegion.get().journal().containsAll(java.util.Arrays.asList(first, second)));

		String firstBackedOut = "first " + System.nanoTime(), secondBackedOut = "second " + System.nanoTime();
		coordinator.begin();
		callOnTwoCommunications(firstBackedOut, secondBackedOut);
		coordinator.rollback();
		assertFalse(LocalRegion.get().journal().contains(firstBackedOut));
		assertFalse(LocalRegion.get().journal().contains(secondBackedOut));
	}

	/**
	 * Makes one call, disconnects, then makes a second call on a newly connected communication
	 * stored in the field. One unit of work therefore spans two communications, and the after hook
	 * disconnects the second one.
	 */
	private void callOnTwoCommunications(String first, String second) {
		communication.execute(program("UPCASE", ECIInteractionSpec.MODE_SEND_RECEIVE), bytes(first), null);
		communication.disconnect();
		communication = new CICSConnectionSpec().createCommunication();
		communication.connect();
		communication.execute(program("UPCASE", ECIInteractionSpec.MODE_SEND_RECEIVE), bytes(second), null);
	}
}
