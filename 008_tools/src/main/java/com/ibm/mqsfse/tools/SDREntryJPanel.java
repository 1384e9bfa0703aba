/*
 * Swing panel that takes a system symbolic from its text field, sends a Get or Update request
 * through an XMLSDREntry and the sender held by the shared FSEConfig, and shows the reply. Button
 * clicks reach IvjEventHandler, which routes through the connEtoC wrappers to the action methods.
 * Both action methods fill the shared XMLSDREntry and call sendMessage. sendMessage writes the
 * request into FSEConfig's display components and starts a SwingWorker, whose finished callback
 * writes the response into FSEConfig and the queue fields. setfseConfig must be called before the
 * first entry is created or a request is sent, because the entry captures the config only when it
 * is created.
 */
package com.ibm.mqsfse.tools;

import java.awt.event.ActionEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SDREntryJPanel extends JPanel {

	private javax.swing.JLabel ivjSDREntryJLabel = null;

	private javax.swing.JLabel ivjSystemSymbolicJLabel = null;

	private javax.swing.JTextField ivjSystemSymbolicJTextField = null;

	/**
	 * Loaded once when the class initializes, and every label and status text below is looked up
	 * in it. A missing bundle fails class loading. A missing key throws inside a getter, where
	 * handleException prints it and the component is kept without its text.
	 */
	static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");

	private javax.swing.JLabel ivjQueueJLabel = null;

	private javax.swing.JTextField ivjQueueJTextField = null;

	private javax.swing.JLabel ivjQueueManagerJLabel = null;

	private javax.swing.JTextField ivjQueueManagerJTextField = null;

	/**
	 * Holds the worker from the latest sendMessage. Cancel interrupts this one, and each new
	 * request replaces it.
	 */
	private SwingWorker worker;

	/**
	 * Dispatches by identity against the lazily built buttons. Once created, a getter keeps
	 * returning the same instance, so these comparisons match the buttons registered in
	 * initConnections.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == SDREntryJPanel.this.getGetJButton())
				connEtoC1(e);
			if (e.getSource() == SDREntryJPanel.this.getUpdateJButton())
				connEtoC2(e);
			if (e.getSource() == SDREntryJPanel.this.getCancelJButton())
				connEtoC3(e);
		};
	};

	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private FSEConfig ivjfseConfig = null;

	private JButton ivjGetJButton = null;

	private XMLSDREntry xmlSDREntry = null;

	private JButton ivjCancelJButton = null;

	private JButton ivjUpdateJButton = null;

	/**
	 * Only this constructor calls initialize. The other constructors build an empty panel with no
	 * components or listeners.
	 */
	public SDREntryJPanel() {
		super();
		initialize();
	}

	public SDREntryJPanel(java.awt.LayoutManager layout) {
		super(layout);
	}

	public SDREntryJPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public SDREntryJPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Get and Update stay disabled until the worker's finished() callback enables them.
	 */
	public void cancelJButton_ActionPerformed(ActionEvent actionEvent) {
		getCancelJButton().setEnabled(false);
		getGetJButton().setEnabled(false);
		getUpdateJButton().setEnabled(false);
		worker.interrupt();
	}

	/**
	 * Wraps the Get action so that any Throwable is printed by handleException instead of escaping
	 * the listener. connEtoC2 and connEtoC3 do the same for Update and Cancel.
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			this.getJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.updateJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			this.cancelJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Lazy getters like this one create the component on first call and reuse it afterwards. If
	 * the constructor throws, the field stays null and a later call tries again. If only the
	 * resource lookup fails, the button is kept without text.
	 */
	final JButton getCancelJButton() {
		if (ivjCancelJButton == null) {
			try {
				ivjCancelJButton = new javax.swing.JButton();
				ivjCancelJButton.setName("CancelJButton");
				ivjCancelJButton.setText(resFSEConfig.getString("CANCEL"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCancelJButton;
	}

	/**
	 * Getter method for this private property.
	 * 
	 * @return FSEConfig
	 */
	public FSEConfig getfseConfig() {
		return ivjfseConfig;
	}

	final JButton getGetJButton() {
		if (ivjGetJButton == null) {
			try {
				ivjGetJButton = new javax.swing.JButton();
				ivjGetJButton.setName("GetJButton");
				ivjGetJButton.setText("Get");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGetJButton;
	}

	/**
	 * Only the command type changes. The queue values already in the shared entry stay as they
	 * were after an earlier Update or response.
	 */
	public void getJButton_ActionPerformed(java.awt.event.ActionEvent arg1) {
		getXmlSDREntry().setCmdType("GetSDREntry");
		sendMessage();
	}

	private javax.swing.JLabel getQueueJLabel() {
		if (ivjQueueJLabel == null) {
			try {
				ivjQueueJLabel = new javax.swing.JLabel();
				ivjQueueJLabel.setName("QueueJLabel");
				ivjQueueJLabel.setText(resFSEConfig.getString("QUEUE"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjQueueJLabel;
	}

	final JTextField getQueueJTextField() {
		if (ivjQueueJTextField == null) {
			try {
				ivjQueueJTextField = new javax.swing.JTextField();
				ivjQueueJTextField.setName("QueueJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjQueueJTextField;
	}

	private javax.swing.JLabel getQueueManagerJLabel() {
		if (ivjQueueManagerJLabel == null) {
			try {
				ivjQueueManagerJLabel = new javax.swing.JLabel();
				ivjQueueManagerJLabel.setName("QueueManagerJLabel");
				ivjQueueManagerJLabel.setText(resFSEConfig
						.getString("QUEUE_MANAGER"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjQueueManagerJLabel;
	}

	final JTextField getQueueManagerJTextField() {
		if (ivjQueueManagerJTextField == null) {
			try {
				ivjQueueManagerJTextField = new javax.swing.JTextField();
				ivjQueueManagerJTextField.setName("QueueManagerJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjQueueManagerJTextField;
	}

	private javax.swing.JLabel getSDREntryJLabel() {
		if (ivjSDREntryJLabel == null) {
			try {
				ivjSDREntryJLabel = new javax.swing.JLabel();
				ivjSDREntryJLabel.setName("SDREntryJLabel");
				ivjSDREntryJLabel.setFont(new java.awt.Font("Arial",
						java.awt.Font.BOLD, 18));
				ivjSDREntryJLabel.setText("SDR Entry");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSDREntryJLabel;
	}

	private javax.swing.JLabel getSystemSymbolicJLabel() {
		if (ivjSystemSymbolicJLabel == null) {
			try {
				ivjSystemSymbolicJLabel = new javax.swing.JLabel();
				ivjSystemSymbolicJLabel.setName("SystemSymbolicJLabel");
				ivjSystemSymbolicJLabel.setText(resFSEConfig
						.getString("SYSTEM_SYMBOLIC"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSystemSymbolicJLabel;
	}

	private javax.swing.JTextField getSystemSymbolicJTextField() {
		if (ivjSystemSymbolicJTextField == null) {
			try {
				ivjSystemSymbolicJTextField = new javax.swing.JTextField();
				ivjSystemSymbolicJTextField.setName("SystemSymbolicJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSystemSymbolicJTextField;
	}

	final JButton getUpdateJButton() {
		if (ivjUpdateJButton == null) {
			try {
				ivjUpdateJButton = new javax.swing.JButton();
				ivjUpdateJButton.setName("UpdateJButton");
				ivjUpdateJButton.setText(resFSEConfig.getString("UPDATE"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUpdateJButton;
	}

	/**
	 * Created on first use with whatever fseConfig is set at that moment. A later setfseConfig
	 * does not reach an entry that already exists, and setXmlSDREntry can replace the entry
	 * outright.
	 */
	public XMLSDREntry getXmlSDREntry() {
		if (xmlSDREntry == null) {
			try {
				xmlSDREntry = new XMLSDREntry();
				xmlSDREntry.setFseConfig(getfseConfig());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return xmlSDREntry;
	}

	/**
	 * Prints to standard output only. A failure in a handler or getter therefore leaves the
	 * panel's state as it was when the exception was thrown.
	 */
	private void handleException(java.lang.Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 *                The exception description.
	 */
	private void initConnections() throws java.lang.Exception {
		getGetJButton().addActionListener(ivjEventHandler);
		getUpdateJButton().addActionListener(ivjEventHandler);
		getCancelJButton().addActionListener(ivjEventHandler);
	}

	private void initialize() {
		try {
			setName("SDREntryJPanel");
			// In the GridBag layout, row 0 holds the title in column 1. Rows 1 to 3 each hold a
			// label in column 0 and a text field that spans columns 1 to 3 and stretches
			// horizontally (weightx 1.0). Row 4 holds Get, Update and Cancel in columns 1, 2 and
			// 3. Placement comes from gridx and gridy, not from the order of the add calls, so
			// Queue (row 3) can be added before Queue Manager (row 2).
			setLayout(new java.awt.GridBagLayout());
			setSize(393, 359);
			java.awt.GridBagConstraints constraintsSDREntryJLabel = new java.awt.GridBagConstraints();
			constraintsSDREntryJLabel.gridx = 1;
			constraintsSDREntryJLabel.gridy = 0;
			constraintsSDREntryJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSDREntryJLabel(), constraintsSDREntryJLabel);

			java.awt.GridBagConstraints constraintsSystemSymbolicJLabel = new java.awt.GridBagConstraints();
			constraintsSystemSymbolicJLabel.gridx = 0;
			constraintsSystemSymbolicJLabel.gridy = 1;
			constraintsSystemSymbolicJLabel.insets = new java.awt.Insets(4, 4,
					4, 4);
			add(getSystemSymbolicJLabel(), constraintsSystemSymbolicJLabel);

			java.awt.GridBagConstraints constraintsSystemSymbolicJTextField = new java.awt.GridBagConstraints();
			constraintsSystemSymbolicJTextField.gridx = 1;
			constraintsSystemSymbolicJTextField.gridy = 1;
			constraintsSystemSymbolicJTextField.gridwidth = 3;
			constraintsSystemSymbolicJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsSystemSymbolicJTextField.weightx = 1.0;
			constraintsSystemSymbolicJTextField.insets = new java.awt.Insets(4,
					4, 4, 4);
			add(getSystemSymbolicJTextField(),
					constraintsSystemSymbolicJTextField);

			java.awt.GridBagConstraints constraintsQueueJTextField = new java.awt.GridBagConstraints();
			constraintsQueueJTextField.gridx = 1;
			constraintsQueueJTextField.gridy = 3;
			constraintsQueueJTextField.gridwidth = 3;
			constraintsQueueJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsQueueJTextField.weightx = 1.0;
			constraintsQueueJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getQueueJTextField(), constraintsQueueJTextField);

			java.awt.GridBagConstraints constraintsQueueJLabel = new java.awt.GridBagConstraints();
			constraintsQueueJLabel.gridx = 0;
			constraintsQueueJLabel.gridy = 3;
			constraintsQueueJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getQueueJLabel(), constraintsQueueJLabel);

			java.awt.GridBagConstraints constraintsQueueManagerJTextField = new java.awt.GridBagConstraints();
			constraintsQueueManagerJTextField.gridx = 1;
			constraintsQueueManagerJTextField.gridy = 2;
			constraintsQueueManagerJTextField.gridwidth = 3;
			constraintsQueueManagerJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsQueueManagerJTextField.weightx = 1.0;
			constraintsQueueManagerJTextField.insets = new java.awt.Insets(4,
					4, 4, 4);
			add(getQueueManagerJTextField(),
					constraintsQueueManagerJTextField);

			java.awt.GridBagConstraints constraintsQueueManagerJLabel = new java.awt.GridBagConstraints();
			constraintsQueueManagerJLabel.gridx = 0;
			constraintsQueueManagerJLabel.gridy = 2;
			constraintsQueueManagerJLabel.insets = new java.awt.Insets(4, 4, 4,
					4);
			add(getQueueManagerJLabel(), constraintsQueueManagerJLabel);

			java.awt.GridBagConstraints constraintsGetJButton = new java.awt.GridBagConstraints();
			constraintsGetJButton.gridx = 1;
			constraintsGetJButton.gridy = 4;
			constraintsGetJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getGetJButton(), constraintsGetJButton);

			java.awt.GridBagConstraints constraintsUpdateJButton = new java.awt.GridBagConstraints();
			constraintsUpdateJButton.gridx = 2;
			constraintsUpdateJButton.gridy = 4;
			constraintsUpdateJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getUpdateJButton(), constraintsUpdateJButton);

			java.awt.GridBagConstraints constraintsCancelJButton = new java.awt.GridBagConstraints();
			constraintsCancelJButton.gridx = 3;
			constraintsCancelJButton.gridy = 4;
			constraintsCancelJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getCancelJButton(), constraintsCancelJButton);
			// Listeners are attached only after all three buttons have been created and added.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Placed outside the try so that Cancel starts disabled even if building the layout
		// failed. It is enabled only while a request is running.
		this.getCancelJButton().setEnabled(false);
	}

	public static void main(String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			SDREntryJPanel aSDREntryJPanel;
			aSDREntryJPanel = new SDREntryJPanel();
			frame.setContentPane(aSDREntryJPanel);
			frame.setSize(aSDREntryJPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			// Insets are read after show because the frame's decorations are known only once it is
			// displayed. Adding them enlarges the frame so that the content area keeps the panel's
			// 393 by 359 size.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame
					.getHeight()
					+ insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Requires fseConfig to be set. With a null config, the first call on it throws before any
	 * button state changes, and handleException prints the error.
	 */
	public void sendMessage() {
		try {
			getXmlSDREntry().setSystemSymbolic(
					getSystemSymbolicJTextField().getText());
			getXmlSDREntry().constructDocumentFromFields();

			// Cleared before sending so that finished can treat a null response as no reply,
			// instead of showing a response left from an earlier request.
			getXmlSDREntry().setResponseString(null);

			// Formats a SHORT date with a MEDIUM time in the default locale. The result is
			// appended after the label text and a dash.
			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT,
					DateFormat.MEDIUM);
			String ts = df.format(new Date());
			this.getfseConfig().getRequestJLabel().setText(
					resFSEConfig.getString("LAST_REQUEST") + " - " + ts);
			this.getfseConfig().getRequestJTextPane().setText(
					getXmlSDREntry().toString());

			this.getfseConfig().getStatusMsg1().setText(
					resFSEConfig.getString("SENDING"));
			this.getfseConfig().getStatusMsg2().setText(
					resFSEConfig.getString("MESSAGE_SENT"));
			// Get and Update are disabled here so that a second request cannot start while this
			// worker runs.
			getGetJButton().setEnabled(false);
			getUpdateJButton().setEnabled(false);
			getCancelJButton().setEnabled(true);

			// Send in the background, then show the response and re-enable the buttons
			worker = new SwingWorker() {
				// Runs the sender on the shared entry. finished does not read this return value;
				// it checks the entry's response string instead.
				public Object construct() {
					return getfseConfig().getxmlSender().start(
							SDREntryJPanel.this.getXmlSDREntry(), true);
				}

				public void finished() {
					DateFormat df = DateFormat.getDateTimeInstance(
							DateFormat.SHORT, DateFormat.MEDIUM);
					String ts = df.format(new Date());
					getfseConfig().getResponseJLabel().setText(
							resFSEConfig.getString("LAST_RESPONSE") + " - "
									+ ts);
					if (getXmlSDREntry().getResponseString() != null) {
						getfseConfig().getResponseJTextPane().setText(
								getXmlSDREntry().getResponseString());
						// setResponseFields runs before the getters below so that the result,
						// error text and queue values come from this response.
						getXmlSDREntry().setResponseFields();
						getfseConfig().getStatusMsg1().setText(
								getXmlSDREntry().getResult());
						getfseConfig().getStatusMsg2().setText(
								getXmlSDREntry().getErrorMessageText());
						// Copying the returned queue values into the fields lets a following
						// Update send them again unchanged.
						getQueueJTextField().setText(
								getXmlSDREntry().getQueue());
						getQueueManagerJTextField().setText(
								getXmlSDREntry().getQueueManager());
					} else {
						getfseConfig().getResponseJTextPane().setText(
								resFSEConfig.getString("NO_RESPONSE"));
						getfseConfig().getStatusMsg1().setText(
								resFSEConfig.getString("FAILURE"));
						getfseConfig().getStatusMsg2().setText(
								resFSEConfig.getString("NO_RESPONSE"));
					}
					getGetJButton().setEnabled(true);
					getUpdateJButton().setEnabled(true);
					getCancelJButton().setEnabled(false);
				}
			};
			worker.start();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Setter method for this private property. Fires a property change for
	 * "fseConfig".
	 * 
	 * @param newValue
	 *            FSEConfig
	 */
	public void setfseConfig(FSEConfig newValue) {
		// Uses an identity check, so setting the same object again fires no property change.
		if (ivjfseConfig != newValue) {
			try {
				FSEConfig oldValue = getfseConfig();
				ivjfseConfig = newValue;
				firePropertyChange("fseConfig", oldValue, newValue);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	public void setXmlSDREntry(XMLSDREntry newXmlSDREntry) {
		xmlSDREntry = newXmlSDREntry;
	}

	public void updateJButton_ActionPerformed(java.awt.event.ActionEvent arg1) {
		getXmlSDREntry().setCmdType("UpdateSDREntry");
		// The queue values are copied from the text fields into the entry before sendMessage
		// builds the document. sendMessage itself copies only the system symbolic.
		getXmlSDREntry().setQueueManager(getQueueManagerJTextField().getText());
		getXmlSDREntry().setQueue(getQueueJTextField().getText());
		sendMessage();
	}
}
