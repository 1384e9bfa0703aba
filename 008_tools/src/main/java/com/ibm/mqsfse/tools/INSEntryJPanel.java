/*
 * Provides a Swing form for reading and updating an INS entry (hardware platform, product version,
 * default language) by exchanging XML messages through a shared FSEConfig. Get and Update set a
 * command type on one lazily created XMLINSEntry and call sendMessage, which shows the request and
 * hands the entry to a background SwingWorker. When the worker finishes, it reads the response
 * back from that same entry and fills in the form and the FSEConfig status and response areas.
 * setfseConfig must be called before the first send, because the entry captures the config only
 * when it is created. While a request is in flight only Cancel is enabled; finished() restores Get
 * and Update.
 */
package com.ibm.mqsfse.tools;

import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;

public class INSEntryJPanel extends javax.swing.JPanel {
	/**
	 * Loaded once, when the class is initialised. If the bundle cannot be found, getBundle throws
	 * MissingResourceException, so the class fails to initialise and no panel can be built.
	 */
	static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");

	/**
	 * One listener instance is shared by all three buttons; it tells them apart by the event
	 * source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Sources are compared by reference against the lazily created buttons. The three
			// checks are independent, but a given event matches at most one of them.
			if (e.getSource() == INSEntryJPanel.this.getGetJButton()) {
				connEtoC1(e);
			}
			if (e.getSource() == INSEntryJPanel.this.getUpdateJButton()) {
				connEtoC2(e);
			}
			if (e.getSource() == INSEntryJPanel.this.getCancelJButton()) {
				connEtoC3(e);
			}
		};
	};
	/**
	 * Supplies the sender and the request, response and status widgets used by sendMessage. It
	 * stays null until setfseConfig is called, so a send before then fails inside sendMessage's
	 * try block.
	 */
	private FSEConfig ivjfseConfig = null;

	private javax.swing.JButton ivjGetJButton = null;

	/**
	 * Holds the most recently started request. It is replaced on each send and stays null until
	 * the first send.
	 */
	private SwingWorker worker;

	/**
	 * The single request/response object shared by the form and the worker: the request is written
	 * into it before sending, and finished() reads the response from it.
	 */
	private XMLINSEntry xmlINSEntry = null;

	private javax.swing.JButton ivjCancelJButton = null;

	private javax.swing.JButton ivjUpdateJButton = null;

	private javax.swing.JLabel ivjHardwarePlatformJLabel = null;

	private javax.swing.JTextField ivjHardwarePlatformJTextField = null;

	private javax.swing.JLabel ivjINSEntryJLabel = null;

	private javax.swing.JLabel ivjProductVersionJLabel = null;

	private javax.swing.JTextField ivjProductVersionJTextField = null;

	private javax.swing.JLabel ivjDefaultLanguageJLabel = null;

	private javax.swing.JTextField ivjDefaultLanguageJTextField = null;

	/**
	 * INSEntryJPanel constructor comment.
	 */
	public INSEntryJPanel() {
		// initialize builds the layout and wires the listeners, so only this constructor yields a
		// working form.
		super();
		initialize();
	}

	/**
	 * INSEntryJPanel constructor comment.
	 * 
	 * @param layout
	 *            java.awt.LayoutManager
	 */
	public INSEntryJPanel(java.awt.LayoutManager layout) {
		// Builds only the bare panel. initialize is not run here, so no labels, fields or button
		// listeners are added.
		super(layout);
	}

	/**
	 * INSEntryJPanel constructor comment.
	 * 
	 * @param layout
	 *            java.awt.LayoutManager
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public INSEntryJPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		// Like the layout constructor, this one skips initialize and leaves the panel empty.
		super(layout, isDoubleBuffered);
	}

	/**
	 * INSEntryJPanel constructor comment.
	 * 
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public INSEntryJPanel(boolean isDoubleBuffered) {
		// This one also skips initialize, so the panel has no child components or listeners.
		super(isDoubleBuffered);
	}

	/**
	 * Cancels the pending request; the worker's finished() then re-enables the Get and Update
	 * buttons.
	 */
	public void cancelJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Cancel is disabled first, so a second press cannot interrupt the worker again before
		// finished() has run.
		getCancelJButton().setEnabled(false);
		getGetJButton().setEnabled(false);
		getUpdateJButton().setEnabled(false);
		// worker is always assigned when Cancel is pressed, because Cancel starts disabled and is
		// enabled only in sendMessage, just before worker is assigned. Get and Update stay disabled
		// until finished(), so no second send shares the entry with this one.
		worker.interrupt();
	}

	/**
	 * connEtoC1: (GetJButton.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * INSEntryJPanel.getJButton_ActionPerformed(java.awt.event.ActionEvent))
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Any Throwable from the handler is caught and printed here, so it never reaches the
		// caller that dispatched the event.
		try {
			this.getJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (UpdateJButton.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * INSEntryJPanel.updateJButton_ActionPerformed(java.awt.event.ActionEvent))
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.updateJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (CancelJButton.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * INSEntryJPanel.cancelJButton_ActionPerformed(java.awt.event.ActionEvent))
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			this.cancelJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the CancelJButton property value.
	 * 
	 * @return javax.swing.JButton
	 */
	final javax.swing.JButton getCancelJButton() {
		// Created on first call and reused afterwards. If getString throws because the key is
		// missing, the button has already been assigned, so it is returned without text and is not
		// rebuilt on later calls.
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
	 * Return the DefaultLanguageJLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getDefaultLanguageJLabel() {
		// Lazily created; a missing resource key leaves the label assigned but without text.
		if (ivjDefaultLanguageJLabel == null) {
			try {
				ivjDefaultLanguageJLabel = new javax.swing.JLabel();
				ivjDefaultLanguageJLabel.setName("DefaultLanguageJLabel");
				ivjDefaultLanguageJLabel.setText(resFSEConfig.getString("DEFAULT_LANGUAGE"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultLanguageJLabel;
	}

	/**
	 * Return the DefaultLanguageJTextField property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	final javax.swing.JTextField getDefaultLanguageJTextField() {
		// The field is editable: Update reads it, and a successful response overwrites it.
		if (ivjDefaultLanguageJTextField == null) {
			try {
				ivjDefaultLanguageJTextField = new javax.swing.JTextField();
				ivjDefaultLanguageJTextField.setName("DefaultLanguageJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultLanguageJTextField;
	}

	/**
	 * Return the fseConfig property value.
	 * 
	 * @return com.ibm.mqsfse.tools.FSEConfig
	 */
	public com.ibm.mqsfse.tools.FSEConfig getfseConfig() {
		// Returns null until setfseConfig has been called.
		return ivjfseConfig;
	}

	/**
	 * Return the GetJButton property value.
	 * 
	 * @return javax.swing.JButton
	 */
	final javax.swing.JButton getGetJButton() {
		// Unlike the other buttons, its caption is a fixed string rather than a resource key.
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
	 * Return the INSEntryJLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getINSEntryJLabel() {
		if (ivjINSEntryJLabel == null) {
			try {
				ivjINSEntryJLabel = new javax.swing.JLabel();
				ivjINSEntryJLabel.setName("INSEntryJLabel");
				// Style 1 is Font.BOLD, so the heading is bold 18-point Arial.
				ivjINSEntryJLabel.setFont(new java.awt.Font("Arial", 1, 18));
				ivjINSEntryJLabel.setText(resFSEConfig.getString("INS_ENTRY"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjINSEntryJLabel;
	}

	/**
	 * Return the HardwarePlatformJLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getHardwarePlatformJLabel() {
		if (ivjHardwarePlatformJLabel == null) {
			try {
				ivjHardwarePlatformJLabel = new javax.swing.JLabel();
				ivjHardwarePlatformJLabel.setName("HardwarePlatformJLabel");
				ivjHardwarePlatformJLabel.setText(resFSEConfig.getString("HARDWARE_PLATFORM"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHardwarePlatformJLabel;
	}

	/**
	 * Return the HardwarePlatformJTextField property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	final javax.swing.JTextField getHardwarePlatformJTextField() {
		// Update reads this field, and finished() overwrites it from each response.
		if (ivjHardwarePlatformJTextField == null) {
			try {
				ivjHardwarePlatformJTextField = new javax.swing.JTextField();
				ivjHardwarePlatformJTextField.setName("HardwarePlatformJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHardwarePlatformJTextField;
	}

	/**
	 * Handles the Get button: requests the current INS entry.
	 * 
	 * @param actionEvent
	 *            java.awt.event.ActionEvent
	 */
	public void getJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Get button pressed.
		getXmlINSEntry().setCmdType("GetINSEntry");
		// Only the command type changes here. Any field values the entry already holds, from an
		// earlier Update or response, are left as they are when the document is built.
		sendMessage();
		return;
	}

	/**
	 * Return the ProductVersionJLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getProductVersionJLabel() {
		if (ivjProductVersionJLabel == null) {
			try {
				ivjProductVersionJLabel = new javax.swing.JLabel();
				ivjProductVersionJLabel.setName("ProductVersionJLabel");
				ivjProductVersionJLabel.setText(resFSEConfig.getString("PRODUCT_VERSION"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjProductVersionJLabel;
	}

	/**
	 * Return the ProductVersionJTextField property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	final javax.swing.JTextField getProductVersionJTextField() {
		// Update reads this field, and finished() overwrites it from each response.
		if (ivjProductVersionJTextField == null) {
			try {
				ivjProductVersionJTextField = new javax.swing.JTextField();
				ivjProductVersionJTextField.setName("ProductVersionJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjProductVersionJTextField;
	}

	/**
	 * Return the UpdateJButton property value.
	 * 
	 * @return javax.swing.JButton
	 */
	final javax.swing.JButton getUpdateJButton() {
		if (ivjUpdateJButton == null) {
			try {
				ivjUpdateJButton = new javax.swing.JButton();
				ivjUpdateJButton.setName("UpdateJButton");
				// The caption comes from the bundle. Setting the text after the field has been
				// assigned means a missing key still leaves a usable button.
				ivjUpdateJButton.setText(resFSEConfig.getString("UPDATE"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUpdateJButton;
	}

	/**
	 * Return the xmlINSEntry property value.
	 * 
	 * @return com.ibm.mqsfse.tools.XMLINSEntry
	 */
	public com.ibm.mqsfse.tools.XMLINSEntry getXmlINSEntry() {
		// The entry is created once and receives whatever getfseConfig returns at that moment. A
		// config set later is not passed to an existing entry unless setXmlINSEntry replaces it.
		if (xmlINSEntry == null) {
			try {
				xmlINSEntry = new com.ibm.mqsfse.tools.XMLINSEntry();
				xmlINSEntry.setFseConfig(getfseConfig());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return xmlINSEntry;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		// Used as the catch-all for every getter, connector and sendMessage. Errors are printed to
		// standard output and otherwise swallowed, so the form stays as it was.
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
		// Called at the end of initialize, after all components exist. The getters would create
		// the buttons anyway, but this order keeps each listener on the same instance that is laid
		// out.
		getGetJButton().addActionListener(ivjEventHandler);
		getUpdateJButton().addActionListener(ivjEventHandler);
		getCancelJButton().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("INSEntryJPanel");
			// Rows 1 to 3 pair a label in column 0 with a field in column 1 spanning three
			// columns. weightx 1.0 makes the fields take the extra width, and row 4 puts the three
			// buttons in columns 1 to 3 under that span.
			setLayout(new java.awt.GridBagLayout());
			// This size is also what main uses as the frame's starting size.
			setSize(393, 359);
			java.awt.GridBagConstraints constraintsINSEntryJLabel = new java.awt.GridBagConstraints();
			constraintsINSEntryJLabel.gridx = 1;
			constraintsINSEntryJLabel.gridy = 0;
			constraintsINSEntryJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getINSEntryJLabel(), constraintsINSEntryJLabel);

			java.awt.GridBagConstraints constraintsProductVersionJTextField = new java.awt.GridBagConstraints();
			constraintsProductVersionJTextField.gridx = 1;
			constraintsProductVersionJTextField.gridy = 2;
			constraintsProductVersionJTextField.gridwidth = 3;
			constraintsProductVersionJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsProductVersionJTextField.weightx = 1.0;
			constraintsProductVersionJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getProductVersionJTextField(), constraintsProductVersionJTextField);

			java.awt.GridBagConstraints constraintsProductVersionJLabel = new java.awt.GridBagConstraints();
			constraintsProductVersionJLabel.gridx = 0;
			constraintsProductVersionJLabel.gridy = 2;
			constraintsProductVersionJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getProductVersionJLabel(), constraintsProductVersionJLabel);

			java.awt.GridBagConstraints constraintsHardwarePlatformJTextField = new java.awt.GridBagConstraints();
			constraintsHardwarePlatformJTextField.gridx = 1;
			constraintsHardwarePlatformJTextField.gridy = 1;
			constraintsHardwarePlatformJTextField.gridwidth = 3;
			constraintsHardwarePlatformJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsHardwarePlatformJTextField.weightx = 1.0;
			constraintsHardwarePlatformJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getHardwarePlatformJTextField(), constraintsHardwarePlatformJTextField);

			java.awt.GridBagConstraints constraintsHardwarePlatformJLabel = new java.awt.GridBagConstraints();
			constraintsHardwarePlatformJLabel.gridx = 0;
			constraintsHardwarePlatformJLabel.gridy = 1;
			constraintsHardwarePlatformJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getHardwarePlatformJLabel(), constraintsHardwarePlatformJLabel);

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

			java.awt.GridBagConstraints constraintsDefaultLanguageJLabel = new java.awt.GridBagConstraints();
			constraintsDefaultLanguageJLabel.gridx = 0;
			constraintsDefaultLanguageJLabel.gridy = 3;
			constraintsDefaultLanguageJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getDefaultLanguageJLabel(), constraintsDefaultLanguageJLabel);

			java.awt.GridBagConstraints constraintsDefaultLanguageJTextField = new java.awt.GridBagConstraints();
			constraintsDefaultLanguageJTextField.gridx = 1;
			constraintsDefaultLanguageJTextField.gridy = 3;
			constraintsDefaultLanguageJTextField.gridwidth = 3;
			constraintsDefaultLanguageJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsDefaultLanguageJTextField.weightx = 1.0;
			constraintsDefaultLanguageJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getDefaultLanguageJTextField(), constraintsDefaultLanguageJTextField);
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// This runs outside the try block, so Cancel starts disabled even if building the layout
		// failed. The Cancel handler relies on this.
		getCancelJButton().setEnabled(false);
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			INSEntryJPanel aINSEntryJPanel;
			aINSEntryJPanel = new INSEntryJPanel();
			frame.setContentPane(aINSEntryJPanel);
			// The frame first takes the panel's 393x359 size. The decoration insets are known only
			// once the frame is shown, which is why they are added afterwards.
			frame.setSize(aINSEntryJPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			frame.show();
			java.awt.Insets insets = frame.getInsets();
			// For example, insets of 8 left, right and bottom and 30 top grow the frame from
			// 393x359 to 409x397, so the content area keeps the panel's size.
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * 
	 * This method sends the message to the server with the command set on the XML INS entry.
	 */
	public void sendMessage() {
		try {
			// The document is rebuilt from the entry's current values before toString is shown, so
			// the request pane displays exactly what is about to be sent.
			getXmlINSEntry().constructDocumentFromFields();
			// Clearing the response means finished() treats only a response filled in during this
			// request as a reply; a stale one from the previous request cannot be shown.
			getXmlINSEntry().setResponseString(null);
			// Uses a short date and medium time in the default locale; the same format stamps the
			// response in finished().
			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
			String ts = df.format(new Date());
			// If the config is still null, this line throws; the exception is printed and the
			// buttons are left untouched because they have not yet been disabled.
			getfseConfig().getRequestJLabel().setText(resFSEConfig.getString("LAST_REQUEST") + " - " + ts);
			getfseConfig().getRequestJTextPane().setText(getXmlINSEntry().toString());
			getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("SENDING"));
			getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("MESSAGE_SENT"));
			// Disable buttons while waiting for a response from the server.
			getGetJButton().setEnabled(false);
			getUpdateJButton().setEnabled(false);
			getCancelJButton().setEnabled(true);
			// Start a thread to send the message to the server.
			worker = new SwingWorker() {
				public Object construct() {
					// The return value is not used by finished(), which reads everything from the
					// shared entry. The worker therefore communicates only through the entry's
					// response string.
					return getfseConfig().getxmlSender().start(getXmlINSEntry(), true);
				}

				public void finished() {
					DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
					String ts = df.format(new Date());
					getfseConfig().getResponseJLabel().setText(resFSEConfig.getString("LAST_RESPONSE") + " - " + ts);
					// A null response string covers cancellation, failure or no reply. In that
					// case the form fields keep their previous values and only the status and
					// response pane show failure.
					if (getXmlINSEntry().getResponseString() != null) {
						getfseConfig().getResponseJTextPane().setText(getXmlINSEntry().getResponseString());
						// The response fields must be parsed before the result, error text and
						// field getters below are read.
						getXmlINSEntry().setResponseFields();
						getfseConfig().getStatusMsg1().setText(getXmlINSEntry().getResult());
						getfseConfig().getStatusMsg2().setText(getXmlINSEntry().getErrorMessageText());
						getHardwarePlatformJTextField().setText(getXmlINSEntry().getHardwarePlatform());
						getProductVersionJTextField().setText(getXmlINSEntry().getProductVersion());
						getDefaultLanguageJTextField().setText(getXmlINSEntry().getDefaultLanguage());
					} else {
						getfseConfig().getResponseJTextPane().setText(resFSEConfig.getString("NO_RESPONSE"));
						getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("FAILURE"));
						getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("NO_RESPONSE"));
					}
					// Re enable buttons once we have a response.
					getGetJButton().setEnabled(true);
					getUpdateJButton().setEnabled(true);
					getCancelJButton().setEnabled(false);
				}
			};
			// The worker is assigned before it is started, so a Cancel press enabled above finds
			// it set.
			worker.start();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Set the fseConfig property value.
	 * 
	 * @param newValue
	 *            com.ibm.mqsfse.tools.FSEConfig
	 */
	public void setfseConfig(com.ibm.mqsfse.tools.FSEConfig newValue) {
		// Compares references: setting the same config again fires no property change, while any
		// new instance, even an equal one, fires one.
		if (ivjfseConfig != newValue) {
			try {
				com.ibm.mqsfse.tools.FSEConfig oldValue = getfseConfig();
				ivjfseConfig = newValue;
				firePropertyChange("fseConfig", oldValue, newValue);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Set the xmlINSEntry property value.
	 * 
	 * @param newXmlINSEntry
	 *            com.ibm.mqsfse.tools.XMLINSEntry
	 */
	public void setXmlINSEntry(com.ibm.mqsfse.tools.XMLINSEntry newXmlINSEntry) {
		// Replaces the shared entry without giving it a config. An entry set here must already
		// carry its own config, and it should not be replaced while a request is in flight.
		xmlINSEntry = newXmlINSEntry;
	}

	/**
	 * Handles the Update button: sends the field values as an update of the INS entry.
	 */
	public void updateJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// The three text fields are copied into the entry before sendMessage rebuilds the document
		// from it. Empty fields are sent as empty strings, not omitted.
		getXmlINSEntry().setCmdType("UpdateINSEntry");
		getXmlINSEntry().setHardwarePlatform(getHardwarePlatformJTextField().getText());
		getXmlINSEntry().setProductVersion(getProductVersionJTextField().getText());
		getXmlINSEntry().setDefaultLanguage(getDefaultLanguageJTextField().getText());
		sendMessage();
	}
}
