/*
 * Builds the CRF tab and drives one request at a time through it. Send copies the typed values
 * into a single, lazily created XMLCRF, writes the request, a time stamp and the status into the
 * shared FSEConfig's labels and panes, and hands the message to FSEConfig's xmlSender on a
 * SwingWorker thread. finished() then runs on the event thread and shows the reply or a failure.
 * Send and Cancel are switched against each other, so only one request is pending from this panel.
 * setfseConfig has to be called before the first Send, because getXmlCRF binds the config only
 * when it creates the message.
 */
package com.ibm.mqsfse.tools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The CRF tab: builds an XMLCRF from the destination, command mode, publish flag and action text
 * typed here, and sends it in a worker the way the other panels send their messages.
 */
@SuppressWarnings("serial")
public class CRFJPanel extends JPanel {

	/**
	 * Loaded once when the class loads. Every caption and status string in this panel comes from
	 * its keys, and a missing key throws MissingResourceException at the lookup.
	 */
	static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");
	/**
	 * Holds the worker of the most recent Send, which is the one Cancel interrupts.
	 */
	private SwingWorker worker;
	/**
	 * Provides the request and response panes, the status labels and the xmlSender. It stays null
	 * until setfseConfig is called.
	 */
	private FSEConfig ivjfseConfig = null;
	/**
	 * Reused for every Send, so any value one send sets stays on the message until a later send
	 * overwrites it.
	 */
	private XMLCRF xmlCRF = null;
	private JTextField ivjDestinationLogicalIdJTextField = null;
	private JTextField ivjCrfCmdModeJTextField = null;
	private JCheckBox ivjCrfPublishJCheckBox = null;
	private JTextArea ivjCrfActionJTextArea = null;
	private JButton ivjSendJButton = null;
	private JButton ivjCancelJButton = null;

	public CRFJPanel() {
		super();
		initialize();
	}

	/**
	 * Cancels the pending request; the worker's finished() then shows that no reply came.
	 */
	public void cancelJButton_ActionPerformed(ActionEvent actionEvent) {
		// Both buttons stay off until finished() runs. SwingWorker posts finished() from a finally
		// block, so it still runs if construct() ends early. How soon that happens after the
		// interrupt depends on the sender's start call.
		getCancelJButton().setEnabled(false);
		getSendJButton().setEnabled(false);
		worker.interrupt();
	}

	final JButton getCancelJButton() {
		// Each control getter builds its control once, on the first call. initialize and the
		// handlers therefore work on the same instance.
		if (ivjCancelJButton == null) {
			ivjCancelJButton = new JButton(resFSEConfig.getString("CANCEL"));
			ivjCancelJButton.setName("CancelJButton");
		}
		return ivjCancelJButton;
	}

	final JTextArea getCrfActionJTextArea() {
		if (ivjCrfActionJTextArea == null) {
			// The 8 rows by 40 columns set only the preferred size, because initialize wraps the
			// area in a scroll pane.
			ivjCrfActionJTextArea = new JTextArea(8, 40);
			ivjCrfActionJTextArea.setName("CrfActionJTextArea");
		}
		return ivjCrfActionJTextArea;
	}

	final JTextField getCrfCmdModeJTextField() {
		if (ivjCrfCmdModeJTextField == null) {
			ivjCrfCmdModeJTextField = new JTextField();
			ivjCrfCmdModeJTextField.setName("CrfCmdModeJTextField");
		}
		return ivjCrfCmdModeJTextField;
	}

	final JCheckBox getCrfPublishJCheckBox() {
		if (ivjCrfPublishJCheckBox == null) {
			ivjCrfPublishJCheckBox = new JCheckBox(resFSEConfig.getString("PUBLISH"));
			ivjCrfPublishJCheckBox.setName("CrfPublishJCheckBox");
		}
		return ivjCrfPublishJCheckBox;
	}

	final JTextField getDestinationLogicalIdJTextField() {
		if (ivjDestinationLogicalIdJTextField == null) {
			ivjDestinationLogicalIdJTextField = new JTextField();
			ivjDestinationLogicalIdJTextField.setName("DestinationLogicalIdJTextField");
		}
		return ivjDestinationLogicalIdJTextField;
	}

	public FSEConfig getfseConfig() {
		return ivjfseConfig;
	}

	final JButton getSendJButton() {
		if (ivjSendJButton == null) {
			ivjSendJButton = new JButton(resFSEConfig.getString("SEND"));
			ivjSendJButton.setName("SendJButton");
		}
		return ivjSendJButton;
	}

	/**
	 * The CRF message, created on first use and bound to the panel's fseConfig.
	 */
	public XMLCRF getXmlCRF() {
		// The command type and the config are set only here, at creation. A later setfseConfig
		// does not reach a message that already exists.
		if (xmlCRF == null) {
			xmlCRF = new XMLCRF();
			xmlCRF.setCmdType("CRF");
			xmlCRF.setFseConfig(getfseConfig());
		}
		return xmlCRF;
	}

	/**
	 * Lays out the labels, fields and buttons, one row each, and wires the buttons.
	 */
	private void initialize() {
		setName("CRFJPanel");
		setLayout(new GridBagLayout());
		// The two arrays are parallel: entry i of each goes on grid row i, so they must keep the
		// same length and order.
		String[] labels = { "DESTINATION_LOGICAL_ID", "CRF_CMD_MODE", "CRF_ACTION_TEXT" };
		java.awt.Component[] fields = { getDestinationLogicalIdJTextField(), getCrfCmdModeJTextField(),
				new JScrollPane(getCrfActionJTextArea()) };
		for (int i = 0; i < labels.length; i++) {
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0; c.gridy = i;
			c.anchor = GridBagConstraints.NORTHEAST;
			c.insets = new Insets(4, 4, 4, 4);
			add(new JLabel(resFSEConfig.getString(labels[i])), c);
			c = new GridBagConstraints();
			c.gridx = 1; c.gridy = i;
			c.gridwidth = 2;
			// Only row 2, the scroll pane of the action text, fills both ways and has vertical
			// weight, so it takes all extra height. Rows 0 and 1 stretch only across.
			c.fill = i == 2 ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
			c.weightx = 1.0;
			c.weighty = i == 2 ? 1.0 : 0.0;
			c.insets = new Insets(4, 4, 4, 4);
			add(fields[i], c);
		}
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 1; c.gridy = 3;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(4, 4, 4, 4);
		add(getCrfPublishJCheckBox(), c);
		JPanel buttons = new JPanel();
		buttons.add(getSendJButton());
		buttons.add(getCancelJButton());
		c = new GridBagConstraints();
		c.gridx = 1; c.gridy = 4;
		c.gridwidth = 2;
		add(buttons, c);
		getSendJButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				sendJButton_ActionPerformed(e);
			}
		});
		getCancelJButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelJButton_ActionPerformed(e);
			}
		});
		// Until the first Send creates a worker, Cancel has nothing to interrupt.
		getCancelJButton().setEnabled(false);
	}

	/**
	 * Copies the typed values into the XMLCRF, shows the request and sends it in a worker, whose
	 * finished() shows the reply or, when none came, NO_RESPONSE.
	 */
	public void sendJButton_ActionPerformed(ActionEvent actionEvent) {
		getXmlCRF().setMsgDestinationLogicalId(getDestinationLogicalIdJTextField().getText());
		getXmlCRF().setMsgCrfCmdMode(getCrfCmdModeJTextField().getText());
		// The publish flag goes into the message as the string "True" or "False".
		getXmlCRF().setMsgCrfPublish(getCrfPublishJCheckBox().isSelected() ? "True" : "False");
		getXmlCRF().setCrfActionText(getCrfActionJTextArea().getText());
		// This call must come after the four setters so the document holds their values. It must
		// also come before toString, which shows the request below.
		getXmlCRF().constructDocumentFromFields();
		// Clearing the old reply makes finished() take the failure branch unless this send stores
		// a new response string.
		getXmlCRF().setResponseString(null);

		// SHORT date with MEDIUM time in the default locale, so the time part includes seconds.
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
		getfseConfig().getRequestJLabel().setText(resFSEConfig.getString("LAST_REQUEST") + " - " + df.format(new Date()));
		getfseConfig().getRequestJTextPane().setText(getXmlCRF().toString());
		getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("SENDING"));
		getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("MESSAGE_SENT"));
		getSendJButton().setEnabled(false);
		getCancelJButton().setEnabled(true);

		worker = new SwingWorker() {
			public Object construct() {
				// finished() ignores this return value and judges the outcome only by the
				// message's response string.
				return getfseConfig().getxmlSender().start(getXmlCRF(), true);
			}

			public void finished() {
				DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
				getfseConfig().getResponseJLabel().setText(resFSEConfig.getString("LAST_RESPONSE") + " - " + df.format(new Date()));
				// A non-null reply is parsed by setResponseFields, which fills the result and
				// error text shown in the two status lines.
				if (getXmlCRF().getResponseString() != null) {
					getfseConfig().getResponseJTextPane().setText(getXmlCRF().getResponseString());
					getXmlCRF().setResponseFields();
					getfseConfig().getStatusMsg1().setText(getXmlCRF().getResult());
					getfseConfig().getStatusMsg2().setText(getXmlCRF().getErrorMessageText());
				} else {
					getfseConfig().getResponseJTextPane().setText(resFSEConfig.getString("NO_RESPONSE"));
					getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("FAILURE"));
					getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("NO_RESPONSE"));
				}
				// The buttons are restored in both branches, so after a Cancel the panel is ready
				// for a new Send.
				getSendJButton().setEnabled(true);
				getCancelJButton().setEnabled(false);
			}
		};
		worker.start();
	}

	/**
	 * Call this before the first Send, because getXmlCRF reads the config only once.
	 */
	public void setfseConfig(FSEConfig newValue) {
		ivjfseConfig = newValue;
	}
}
