/*
 * Drives each tab of the configuration tool against a Hub running on a daemon thread, with the
 * queue folder in a temporary directory named by the mq.queues.dir property. The PER_CLASS
 * lifecycle means every test shares one tool and one hub, so stored profiles and system state
 * carry over from one test to the next. Buttons start background work. press clicks a button on
 * the event thread, then polls the panel's Cancel button until the request is over. Field helpers
 * first find a panel by name, then the field by name inside it.
 */
package com.ibm.mqsfse.tools;

import static com.ibm.mqsfse.tools.ToolTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.Timeout;

import com.ibm.mqsfse.hub.Hub;

/** Each tab's buttons against the hub stand-in, through the queue folder. */
@Timeout(120)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class HubJobsTest {

	/**
	 * Both are set once in start and shared by all tests; stop disposes the tool.
	 */
	private Path dir;
	private FSEConfig tool;

	@BeforeAll
	void start() throws Exception {
		// A plain temporary directory, which JUnit does not delete afterwards.
		dir = Files.createTempDirectory("hubjobs");
		// Set before the hub and the tool are created, so both are built after the queue folder is
		// named.
		System.setProperty("mq.queues.dir", dir.resolve("queues").toString());
		Thread hub = new Thread(new Hub("FSE.QMGR", "FSE.HUB.REQUEST"));
		// A daemon thread lets the JVM exit when the tests end, even though the hub's run never
		// returns.
		hub.setDaemon(true);
		hub.start();
		// startTool copies the run files into dir and moves user.dir there; stop sets it back to
		// HOME.
		tool = startTool(dir);
	}

	@AfterAll
	void stop() {
		tool.dispose();
		System.setProperty("user.dir", HOME);
		// Cleared so later test classes do not inherit this queue folder.
		System.clearProperty("mq.queues.dir");
	}

	private void set(String panel, String field, String text) throws Exception {
		// setText runs on the event thread; the panel is looked up first, then its field by name.
		SwingUtilities.invokeAndWait(() -> ToolTestSupport.<JTextField>find(find(tool, panel), field).setText(text));
	}

	private String get(String panel, String field) {
		// Reads the field off the event thread, after press has already flushed pending events.
		return ToolTestSupport.<JTextField>find(find(tool, panel), field).getText();
	}

	/** Presses the button, then waits until the worker's finished() has disabled Cancel again. */
	private void press(JButton button, JButton cancel) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
		// Polls at most 200 times at 100 ms, about 20 seconds. If Cancel is still enabled after
		// that, the loop gives up without failing and the assertions that follow fail instead.
		for (int i = 0; i < 200 && cancel.isEnabled(); i++)
			Thread.sleep(100);
		// An empty task on the event thread runs after every event queued before it, so field
		// updates posted when the worker finished are applied before anything is checked.
		SwingUtilities.invokeAndWait(() -> { });
	}

	/** Update sends the value, the field is emptied, and Get must bring the value back. */
	private void updateThenGet(String panel, String field, String value, JButton update, JButton getButton, JButton cancel)
			throws Exception {
		set(panel, field, value);
		// Update sends the value, and the field is then emptied.
		press(update, cancel);
		set(panel, field, "");
		// Because the field was emptied, an equal value after Get can only have come back from the
		// hub.
		press(getButton, cancel);
		assertEquals(value, get(panel, field));
	}

	private void assertStatus(String result, String text) {
		// StatusMsg1 holds the result word, such as Success, and StatusMsg2 holds text naming the
		// command or the error.
		assertEquals(result, tool.getStatusMsg1().getText());
		assertTrue(tool.getStatusMsg2().getText().contains(text), tool.getStatusMsg2().getText());
	}

	/** Logon saves the reply's session id to session.$config; Logoff ends it. */
	@Test
	void logonLogoff() throws Exception {
		LogonJPanel p = find(tool, "logonJPanel");
		// Logon needs no input here beyond the configuration loaded at start.
		press(p.getLogonJButton(), p.getCancelJButton());
		assertStatus("Success", "Logon");
		String sid = p.getSessionIdJTextField().getText();
		assertFalse(sid.isEmpty());
		// The session id shown in the panel must match the one written to session.$config in the
		// working folder.
		assertEquals(sid, new XMLSession(dir.resolve("session.$config").toFile()).getSessionId());
		press(p.getLogoffJButton(), p.getCancelJButton());
		assertStatus("Success", "Logoff");
	}

	/** Kill Session ends the named session; Kill Process of an unknown process answers an error. */
	@Test
	void killSessionAndProcess() throws Exception {
		LogonJPanel logon = find(tool, "logonJPanel");
		// Logs on first so there is a live session id to kill.
		press(logon.getLogonJButton(), logon.getCancelJButton());
		KillSessionJPanel p = find(tool, "killSessionJPanel");
		set("killSessionJPanel", "SessionIdJTextField", logon.getSessionIdJTextField().getText());
		press(p.getKillSessionJButton(), p.getCancelJButton());
		assertStatus("Success", "KillSession");
		set("killSessionJPanel", "ProcessIdJTextField", "P999");
		press(p.getKillProcessJButton(), p.getCancelJButton());
		// No process P999 exists, so the hub answers with an error.
		assertStatus("Error", "Process P999 is not active");
	}

	/** Shutdown and restart change the state that System profile Get reports; Update then Get. */
	@Test
	void systemStateAndProfile() throws Exception {
		SystemJPanel system = find(tool, "systemJPanel");
		SystemProfileJPanel p = find(tool, "systemProfileJPanel");
		set("systemJPanel", "SystemSymbolicJTextField", "SYS1");
		set("systemProfileJPanel", "SystemSymbolicJTextField", "SYS1");
		// After Shutdown, Get reports the system as not active with shutdown requested; Restart
		// below turns it active again.
		press(system.getShutdownJButton(), system.getCancelJButton());
		press(p.getGetJButton(), p.getCancelJButton());
		assertEquals("False", p.getSystemActiveFlagJTextField().getText());
		assertEquals("True", p.getRequestedShutdownFlagJTextField().getText());
		press(system.getRestartJButton(), system.getCancelJButton());
		// The Get inside updateThenGet also refreshes the flags checked after it.
		updateThenGet("systemProfileJPanel", "LanguageJTextField", "en_US", p.getUpdateJButton(), p.getGetJButton(), p.getCancelJButton());
		assertStatus("Success", "GetSystemProfile");
		// True here shows that Restart took effect.
		assertEquals("True", p.getSystemActiveFlagJTextField().getText());
	}

	/** Message profile Update then Get gives back what was sent, table rows included. */
	@Test
	void messageProfile() throws Exception {
		MessageProfileJPanel p = find(tool, "messageProfileJPanel");
		set("messageProfileJPanel", "MessageTypeNameJTextField", "ORDER");
		// Fields, radio button and table row are all set on the event thread before Update sends
		// them.
		SwingUtilities.invokeAndWait(() -> {
			p.getWorkFlowSymbolicJTextField().setText("WF1");
			p.getTraceFlagJRadioButton().setSelected(true);
			((DefaultTableModel) p.getSILScrollPaneTable().getModel()).addRow(new Object[] { "SYS1", "ORDER", "True", "SYS2" });
		});
		press(p.getUpdateJButton(), p.getCancelJButton());
		// Clears the field and the flag so that only Get can bring them back.
		SwingUtilities.invokeAndWait(() -> {
			p.getWorkFlowSymbolicJTextField().setText("");
			p.getTraceFlagJRadioButton().setSelected(false);
		});
		press(p.getGetJButton(), p.getCancelJButton());
		assertStatus("Success", "GetMessageProfile");
		assertEquals("WF1", p.getWorkFlowSymbolicJTextField().getText());
		assertTrue(p.getTraceFlagJRadioButton().isSelected());
		// Column 3 of the first row comes back from the hub.
		assertEquals("SYS2", p.getSILScrollPaneTable().getValueAt(0, 3));
	}

	/** SDR and INS entries, Update then Get. */
	@Test
	void sdrAndInsEntries() throws Exception {
		SDREntryJPanel sdr = find(tool, "sdrEntryJPanel");
		set("sdrEntryJPanel", "SystemSymbolicJTextField", "SYS1");
		updateThenGet("sdrEntryJPanel", "QueueJTextField", "SYS1.IN", sdr.getUpdateJButton(), sdr.getGetJButton(), sdr.getCancelJButton());

		INSEntryJPanel ins = find(tool, "insEntryJPanel");
		updateThenGet("insEntryJPanel", "ProductVersionJTextField", "1.4", ins.getUpdateJButton(), ins.getGetJButton(), ins.getCancelJButton());
		assertStatus("Success", "GetINSEntry");
	}

	/** NLS entry Update then Get gives back its sections. */
	@Test
	void nlsEntry() throws Exception {
		// The panel's name is spelled nlsEntryJpanel, and find must use it exactly.
		NLSEntryJPanel p = find(tool, "nlsEntryJpanel");
		set("nlsEntryJpanel", "MessageNumberJTextField", "100");
		// The added row's last column holds the message text; it is checked in column 4 after Get.
		SwingUtilities.invokeAndWait(() -> ((DefaultTableModel) p.getSLScrollPaneTable().getModel())
				.addRow(new Object[] { "1", "N", "0", "1", "Hello" }));
		press(p.getUpdateJButton(), p.getCancelJButton());
		press(p.getGetJButton(), p.getCancelJButton());
		assertStatus("Success", "GetNLSEntry");
		// One row after Get shows that the answer replaces the table's rows instead of adding to
		// the row entered before Update.
		assertEquals(1, p.getSLScrollPaneTable().getRowCount());
		assertEquals("Hello", p.getSLScrollPaneTable().getValueAt(0, 4));
	}

	/** Subscription update stores the list and answers with it; Delete pressed twice removes two rows. */
	@Test
	void subscription() throws Exception {
		SubscriptionJPanel p = find(tool, "subscriptionJPanel");
		SwingUtilities.invokeAndWait(() -> ((DefaultTableModel) p.getSLScrollPaneTable().getModel())
				.addRow(new Object[] { "Subscribe", "orders", "FSE.QMGR", "ORDERS.IN" }));
		press(p.getUpdateJButton(), p.getCancelJButton());
		assertStatus("Success", "SetSubscription");
		// The hub's answer fills the table, with the queue in column 3.
		assertEquals("ORDERS.IN", p.getSLScrollPaneTable().getValueAt(0, 3));

		JButton delete = find(p, "SDeleteJButton");
		SwingUtilities.invokeAndWait(() -> {
			((DefaultTableModel) p.getSLScrollPaneTable().getModel()).addRow(new Object[] { "Subscribe", "prices", "FSE.QMGR", "PRICES.IN" });
			// Traced: two rows, index 1 selected. The first Delete removes it, the second removes
			// row 0, and no rows remain.
			p.getSLScrollPaneTable().setRowSelectionInterval(1, 1);
			delete.doClick();
			delete.doClick();
		});
		assertEquals(0, p.getSLScrollPaneTable().getRowCount(), "Delete pressed again after the last row went removes the row now last");
	}

	/** CRF send; the XML tab shows request and response; Cancel of an unanswered request. */
	@Test
	void crfXmlTabAndCancel() throws Exception {
		CRFJPanel p = find(tool, "crfJPanel");
		SwingUtilities.invokeAndWait(() -> p.getCrfActionJTextArea().setText("<Action name=\"refresh\"/>"));
		press(p.getSendJButton(), p.getCancelJButton());
		assertStatus("Success", "CRF");
		// The request pane shows the action element followed by the COMMAND element with cmdType
		// CRF.
		assertTrue(tool.getRequestJTextPane().getText().contains("<Action name=\"refresh\"/><COMMAND cmdType=\"CRF\""));
		assertTrue(tool.getResponseJTextPane().getText().contains("<Action name=\"refresh\""));

		// Points requests at a queue that no one reads, so the send never gets an answer. The
		// finally block restores the queue because later tests share this tool.
		tool.getConfiguration().setRequestQ("NOBODY.LISTENS");
		try {
			SwingUtilities.invokeAndWait(p.getSendJButton()::doClick);
			// Cancel is clicked while the request waits, which ends it without a reply.
			SwingUtilities.invokeAndWait(p.getCancelJButton()::doClick);
			// Polls for up to about 5 seconds for the response pane to show No response.
			for (int i = 0; i < 50 && !tool.getResponseJTextPane().getText().equals("No response"); i++)
				Thread.sleep(100);
			assertEquals("No response", tool.getResponseJTextPane().getText());
			assertStatus("Failure", "No response");
		} finally {
			tool.getConfiguration().setRequestQ("FSE.HUB.REQUEST");
		}
	}
}
