/*
 * Presents a modal form of eleven text fields for a connection configuration, copies the values
 * into an XMLConfiguration and writes it to a file. A caller first sets an FSEConfig with
 * setFseConfig, then calls show(config, newConfig), which loads the fields through
 * setXmlConfiguration, sets the button text and title, and blocks in the modal show. Each widget
 * is built on the first call to its getter and cached in a field, so later calls get the same
 * instance. Save is routed through IvjEventHandler and connEtoC1 to saveAsJButton_ActionPerformed,
 * which either asks for a new file name or rewrites the configuration's own file, then reopens it
 * through FSEConfig and disposes the dialog. Exceptions raised while building widgets or in the
 * listener glue are printed by handleException and swallowed.
 */
package com.ibm.mqsfse.tools;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Modal dialog used to enter the configuration values for a connection
* to an MQSeries server.
*/

public class ConfigurationDialog extends javax.swing.JDialog {
	/**
	 * Cached widgets. Each starts null and is created on the first call to its getter, and the
	 * rest of the class reaches it only through that getter.
	 */
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjLocalQMgrJLabel = null;
	private JTextField ivjLocalQMgrJTextField = null;
	private JLabel ivjRequestQJLabel = null;
	private JTextField ivjRequestQJTextField = null;
	private JLabel ivjRequestQMgrJLabel = null;
	private JTextField ivjRequestQMgrJTextField = null;
	private JLabel ivjResponseQJLabel = null;
	private JTextField ivjResponseQJTextField = null;
	private JLabel ivjResponseQMgrJLabel = null;
	private JTextField ivjResponseQMgrJTextField = null;
	private JButton ivjSaveAsJButton = null;
	private JLabel ivjUserIdJLabel = null;
	private JTextField ivjUserIdJTextField = null;
	/**
	 * Loaded once when the class is initialised and supplies most label, button and message texts.
	 * A missing bundle fails class initialisation. A missing key read inside a getter is caught
	 * there, which leaves that widget created but without its text.
	 */
	private static ResourceBundle resFSEConfig = ResourceBundle.getBundle( "FSEConfig");

	/**
	 * Configuration being edited. It is set by setXmlConfiguration and must be non-null before
	 * Save is pressed, because the first step of the save handler writes into it outside any try
	 * block.
	 */
	private XMLConfiguration xmlConfiguration = null;

	/**
	 * The field initialiser runs before the constructor body calls initialize, so this listener
	 * already exists when initConnections registers it on both buttons.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * Selects the save path: true asks the user for a new file name, while false rewrites the file
	 * the configuration already carries. Only show(XMLConfiguration, boolean) sets it; otherwise
	 * it keeps the default false.
	 */
	private boolean newConfig;
	/**
	 * Receives the saved file through openConfiguration and supplies the session that records the
	 * file name. It must be set with setFseConfig before Save is pressed.
	 */
	private FSEConfig fseConfig = null;
	private JOptionPane ivjOverWriteJOptionPane = null;
	private JButton ivjCancelJButton = null;
	private JLabel ivjAuthenticationIdJLabel = null;
	private JTextField ivjAuthenticationIdJTextField = null;
	private JLabel ivjSourceLogicalIdJLabel = null;
	private JTextField ivjSourceLogicalIdJTextField = null;
	private JLabel ivjChannelJLabel = null;
	private JTextField ivjChannelJTextField = null;
	private JLabel ivjHostnameJLabel = null;
	private JTextField ivjHostnameJTextField = null;
	private JLabel ivjPortJLabel = null;
	private JTextField ivjPortJTextField = null;


/**
 * One listener serves both buttons and tells them apart by comparing the event source with the
 * cached getters. This works because each getter returns the same button after its first call. The
 * two tests are independent ifs, and since a source can match only one button, at most one branch
 * runs.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == ConfigurationDialog.this.getCancelJButton()) 
				connEtoM1(e);
			if (e.getSource() == ConfigurationDialog.this.getSaveAsJButton()) 
				connEtoC1(e);
		};
	};

/**
 * Every constructor delegates to initialize, which calls setModal(true). The dialog therefore ends
 * up modal even when a modal argument of false is passed to super.
 */
public ConfigurationDialog() {
	super();
	initialize();
}

public ConfigurationDialog(Dialog owner) {
	super(owner);
	initialize();
}

public ConfigurationDialog(Dialog owner, String title) {
	super(owner, title);
	initialize();
}

public ConfigurationDialog(Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}

public ConfigurationDialog(Dialog owner, boolean modal) {
	super(owner, modal);
	initialize();
}

public ConfigurationDialog(Frame owner) {
	super(owner);
	initialize();
}

public ConfigurationDialog(Frame owner, String title) {
	super(owner, title);
	initialize();
}

public ConfigurationDialog(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	initialize();
}

public ConfigurationDialog(Frame owner, boolean modal) {
	super(owner, modal);
	initialize();
}

/**
 * connEtoC1:  (SaveAsJButton.action.actionPerformed(java.awt.event.ActionEvent) --> ConfigurationDialog.saveAsJButton_ActionPerformed()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	// Wraps the save handler so that any Throwable, including one raised when no configuration was
	// set, is printed by handleException instead of propagating out of the button's action
	// handling.
	try {
		saveAsJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoM1:  (CancelJButton.action.actionPerformed(java.awt.event.ActionEvent) --> ConfigurationDialog.dispose()V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	// Cancel only disposes the window: xmlConfiguration, FSEConfig and the file on disk are left
	// as they were, and typed edits are discarded.
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Return the AuthenticationIdJLabel property value.
 * @return JLabel
 */
private JLabel getAuthenticationIdJLabel() {
	// First call builds the label and sets its resource text; later calls return the cached one.
	// If construction throws, the exception is only printed, so the label may lack text or the
	// field may stay null.
	if (ivjAuthenticationIdJLabel == null) {
		try {
			ivjAuthenticationIdJLabel = new JLabel();
			ivjAuthenticationIdJLabel.setName("AuthenticationIdJLabel");
			ivjAuthenticationIdJLabel.setText(resFSEConfig.getString("AUTHENTICATION_ID"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAuthenticationIdJLabel;
}

/**
 * Return the AuthenticationIdJTextField property value.
 * @return JTextField
 */
private JTextField getAuthenticationIdJTextField() {
	// Text fields get only a name here. Their content comes later from setXmlConfiguration, and it
	// is read back as typed in the save handler.
	if (ivjAuthenticationIdJTextField == null) {
		try {
			ivjAuthenticationIdJTextField = new JTextField();
			ivjAuthenticationIdJTextField.setName("AuthenticationIdJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAuthenticationIdJTextField;
}

/**
 * Return the CancelJButton property value.
 * @return JButton
 */
private JButton getCancelJButton() {
	if (ivjCancelJButton == null) {
		// The button text comes from the bundle; the handler for this button only disposes the
		// dialog.
		try {
			ivjCancelJButton = new JButton();
			ivjCancelJButton.setName("CancelJButton");
			ivjCancelJButton.setText(resFSEConfig.getString("CANCEL"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelJButton;
}

/**
 * Return the ChannelJLabel property value.
 * @return JLabel
 */
private JLabel getChannelJLabel() {
	if (ivjChannelJLabel == null) {
		try {
			ivjChannelJLabel = new JLabel();
			ivjChannelJLabel.setName("ChannelJLabel");
			// Unlike the bundle-backed labels, the three client-only labels use fixed English
			// text, so they do not change with the resource bundle.
			ivjChannelJLabel.setText("Channel (MQ Client Only)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChannelJLabel;
}

/**
 * Return the ChannelJTextField property value.
 * @return JTextField
 */
private JTextField getChannelJTextField() {
	if (ivjChannelJTextField == null) {
		try {
			ivjChannelJTextField = new JTextField();
			ivjChannelJTextField.setName("ChannelJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjChannelJTextField;
}

/**
 * Return the fseConfig property value.
 * @return FSEConfig
 */
public FSEConfig getFseConfig() {
	return fseConfig;
}

/**
 * Return the HostnameJLabel property value.
 * @return JLabel
 */
private JLabel getHostnameJLabel() {
	if (ivjHostnameJLabel == null) {
		try {
			ivjHostnameJLabel = new JLabel();
			ivjHostnameJLabel.setName("HostnameJLabel");
			ivjHostnameJLabel.setText("Hostname (MQ Client Only)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHostnameJLabel;
}

/**
 * Return the HostnameJTextField property value.
 * @return JTextField
 */
private JTextField getHostnameJTextField() {
	if (ivjHostnameJTextField == null) {
		try {
			ivjHostnameJTextField = new JTextField();
			ivjHostnameJTextField.setName("HostnameJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHostnameJTextField;
}

/**
 * Return the JDialogContentPane property value.
 * @return JPanel
 */
private JPanel getJDialogContentPane() {
	// The field is assigned before any component is added, so the nested getJDialogContentPane()
	// calls below see it as non-null and return this same panel instead of recursing.
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(new GridBagLayout());

			// Grid plan: labels sit in column 0 and text fields in column 1 spanning three
			// columns, with one setting per row from 0 to 10. Save As goes to row 11 column 1 and
			// Cancel to row 11 column 3. Placement comes from gridx and gridy, not from the order
			// of add calls, so SourceLogicalId, added after the buttons, still lands in row 2.
			java.awt.GridBagConstraints constraintsUserIdJLabel = new java.awt.GridBagConstraints();
			constraintsUserIdJLabel.gridx = 0; constraintsUserIdJLabel.gridy = 0;
			constraintsUserIdJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getUserIdJLabel(), constraintsUserIdJLabel);

			java.awt.GridBagConstraints constraintsUserIdJTextField = new java.awt.GridBagConstraints();
			constraintsUserIdJTextField.gridx = 1; constraintsUserIdJTextField.gridy = 0;
			constraintsUserIdJTextField.gridwidth = 3;
			constraintsUserIdJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// A weightx of 1.0 on every text field gives them all spare width when the dialog is
			// widened, while the labels keep their preferred width. Together with HORIZONTAL fill,
			// this makes the fields stretch to fill that width.
			constraintsUserIdJTextField.weightx = 1.0;
			constraintsUserIdJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getUserIdJTextField(), constraintsUserIdJTextField);

			java.awt.GridBagConstraints constraintsAuthenticationIdJLabel = new java.awt.GridBagConstraints();
			constraintsAuthenticationIdJLabel.gridx = 0; constraintsAuthenticationIdJLabel.gridy = 1;
			constraintsAuthenticationIdJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getAuthenticationIdJLabel(), constraintsAuthenticationIdJLabel);

			java.awt.GridBagConstraints constraintsAuthenticationIdJTextField = new java.awt.GridBagConstraints();
			constraintsAuthenticationIdJTextField.gridx = 1; constraintsAuthenticationIdJTextField.gridy = 1;
			constraintsAuthenticationIdJTextField.gridwidth = 3;
			constraintsAuthenticationIdJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsAuthenticationIdJTextField.weightx = 1.0;
			constraintsAuthenticationIdJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getAuthenticationIdJTextField(), constraintsAuthenticationIdJTextField);

			java.awt.GridBagConstraints constraintsLocalQMgrJLabel = new java.awt.GridBagConstraints();
			constraintsLocalQMgrJLabel.gridx = 0; constraintsLocalQMgrJLabel.gridy = 3;
			constraintsLocalQMgrJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getLocalQMgrJLabel(), constraintsLocalQMgrJLabel);

			java.awt.GridBagConstraints constraintsLocalQMgrJTextField = new java.awt.GridBagConstraints();
			constraintsLocalQMgrJTextField.gridx = 1; constraintsLocalQMgrJTextField.gridy = 3;
			constraintsLocalQMgrJTextField.gridwidth = 3;
			constraintsLocalQMgrJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsLocalQMgrJTextField.weightx = 1.0;
			constraintsLocalQMgrJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getLocalQMgrJTextField(), constraintsLocalQMgrJTextField);

			java.awt.GridBagConstraints constraintsRequestQMgrJLabel = new java.awt.GridBagConstraints();
			constraintsRequestQMgrJLabel.gridx = 0; constraintsRequestQMgrJLabel.gridy = 4;
			constraintsRequestQMgrJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getRequestQMgrJLabel(), constraintsRequestQMgrJLabel);

			java.awt.GridBagConstraints constraintsRequestQMgrJTextField = new java.awt.GridBagConstraints();
			constraintsRequestQMgrJTextField.gridx = 1; constraintsRequestQMgrJTextField.gridy = 4;
			constraintsRequestQMgrJTextField.gridwidth = 3;
			constraintsRequestQMgrJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsRequestQMgrJTextField.weightx = 1.0;
			constraintsRequestQMgrJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getRequestQMgrJTextField(), constraintsRequestQMgrJTextField);

			java.awt.GridBagConstraints constraintsRequestQJLabel = new java.awt.GridBagConstraints();
			constraintsRequestQJLabel.gridx = 0; constraintsRequestQJLabel.gridy = 5;
			constraintsRequestQJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getRequestQJLabel(), constraintsRequestQJLabel);

			java.awt.GridBagConstraints constraintsRequestQJTextField = new java.awt.GridBagConstraints();
			constraintsRequestQJTextField.gridx = 1; constraintsRequestQJTextField.gridy = 5;
			constraintsRequestQJTextField.gridwidth = 3;
			constraintsRequestQJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsRequestQJTextField.weightx = 1.0;
			constraintsRequestQJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getRequestQJTextField(), constraintsRequestQJTextField);

			java.awt.GridBagConstraints constraintsResponseQMgrJLabel = new java.awt.GridBagConstraints();
			constraintsResponseQMgrJLabel.gridx = 0; constraintsResponseQMgrJLabel.gridy = 6;
			constraintsResponseQMgrJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getResponseQMgrJLabel(), constraintsResponseQMgrJLabel);

			java.awt.GridBagConstraints constraintsResponseQMgrJTextField = new java.awt.GridBagConstraints();
			constraintsResponseQMgrJTextField.gridx = 1; constraintsResponseQMgrJTextField.gridy = 6;
			constraintsResponseQMgrJTextField.gridwidth = 3;
			constraintsResponseQMgrJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsResponseQMgrJTextField.weightx = 1.0;
			constraintsResponseQMgrJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getResponseQMgrJTextField(), constraintsResponseQMgrJTextField);

			java.awt.GridBagConstraints constraintsResponseQJLabel = new java.awt.GridBagConstraints();
			constraintsResponseQJLabel.gridx = 0; constraintsResponseQJLabel.gridy = 7;
			constraintsResponseQJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getResponseQJLabel(), constraintsResponseQJLabel);

			java.awt.GridBagConstraints constraintsResponseQJTextField = new java.awt.GridBagConstraints();
			constraintsResponseQJTextField.gridx = 1; constraintsResponseQJTextField.gridy = 7;
			constraintsResponseQJTextField.gridwidth = 3;
			constraintsResponseQJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsResponseQJTextField.weightx = 1.0;
			constraintsResponseQJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getResponseQJTextField(), constraintsResponseQJTextField);

			// The buttons take columns 1 and 3 of the last row, leaving column 2 empty between
			// them under the spanned text fields.
			java.awt.GridBagConstraints constraintsSaveAsJButton = new java.awt.GridBagConstraints();
			constraintsSaveAsJButton.gridx = 1; constraintsSaveAsJButton.gridy = 11;
			constraintsSaveAsJButton.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getSaveAsJButton(), constraintsSaveAsJButton);

			java.awt.GridBagConstraints constraintsCancelJButton = new java.awt.GridBagConstraints();
			constraintsCancelJButton.gridx = 3; constraintsCancelJButton.gridy = 11;
			constraintsCancelJButton.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getCancelJButton(), constraintsCancelJButton);

			java.awt.GridBagConstraints constraintsSourceLogicalIdJTextField = new java.awt.GridBagConstraints();
			constraintsSourceLogicalIdJTextField.gridx = 1; constraintsSourceLogicalIdJTextField.gridy = 2;
			constraintsSourceLogicalIdJTextField.gridwidth = 3;
			constraintsSourceLogicalIdJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsSourceLogicalIdJTextField.weightx = 1.0;
			constraintsSourceLogicalIdJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getSourceLogicalIdJTextField(), constraintsSourceLogicalIdJTextField);

			java.awt.GridBagConstraints constraintsSourceLogicalIdJLabel = new java.awt.GridBagConstraints();
			constraintsSourceLogicalIdJLabel.gridx = 0; constraintsSourceLogicalIdJLabel.gridy = 2;
			constraintsSourceLogicalIdJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getSourceLogicalIdJLabel(), constraintsSourceLogicalIdJLabel);

			// Rows 8 to 10 hold Hostname, Channel and Port, whose labels mark them as client-only
			// settings.
			java.awt.GridBagConstraints constraintsHostnameJTextField = new java.awt.GridBagConstraints();
			constraintsHostnameJTextField.gridx = 1; constraintsHostnameJTextField.gridy = 8;
			constraintsHostnameJTextField.gridwidth = 3;
			constraintsHostnameJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsHostnameJTextField.weightx = 1.0;
			constraintsHostnameJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getHostnameJTextField(), constraintsHostnameJTextField);

			java.awt.GridBagConstraints constraintsChannelJTextField = new java.awt.GridBagConstraints();
			constraintsChannelJTextField.gridx = 1; constraintsChannelJTextField.gridy = 9;
			constraintsChannelJTextField.gridwidth = 3;
			constraintsChannelJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsChannelJTextField.weightx = 1.0;
			constraintsChannelJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getChannelJTextField(), constraintsChannelJTextField);

			java.awt.GridBagConstraints constraintsPortJTextField = new java.awt.GridBagConstraints();
			constraintsPortJTextField.gridx = 1; constraintsPortJTextField.gridy = 10;
			constraintsPortJTextField.gridwidth = 3;
			constraintsPortJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsPortJTextField.weightx = 1.0;
			constraintsPortJTextField.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getPortJTextField(), constraintsPortJTextField);

			java.awt.GridBagConstraints constraintsHostnameJLabel = new java.awt.GridBagConstraints();
			constraintsHostnameJLabel.gridx = 0; constraintsHostnameJLabel.gridy = 8;
			constraintsHostnameJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getHostnameJLabel(), constraintsHostnameJLabel);

			java.awt.GridBagConstraints constraintsChannelJLabel = new java.awt.GridBagConstraints();
			constraintsChannelJLabel.gridx = 0; constraintsChannelJLabel.gridy = 9;
			constraintsChannelJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getChannelJLabel(), constraintsChannelJLabel);

			java.awt.GridBagConstraints constraintsPortJLabel = new java.awt.GridBagConstraints();
			constraintsPortJLabel.gridx = 0; constraintsPortJLabel.gridy = 10;
			constraintsPortJLabel.insets = new Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getPortJLabel(), constraintsPortJLabel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}

/**
 * Return the LocalQMgrJLabel property value.
 * @return JLabel
 */
private JLabel getLocalQMgrJLabel() {
	if (ivjLocalQMgrJLabel == null) {
		try {
			ivjLocalQMgrJLabel = new JLabel();
			ivjLocalQMgrJLabel.setName("LocalQMgrJLabel");
			ivjLocalQMgrJLabel.setText(resFSEConfig.getString("LOCAL_QMGR"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLocalQMgrJLabel;
}

/**
 * Return the LocalQMgrJTextField property value.
 * @return JTextField
 */
private JTextField getLocalQMgrJTextField() {
	if (ivjLocalQMgrJTextField == null) {
		try {
			ivjLocalQMgrJTextField = new JTextField();
			ivjLocalQMgrJTextField.setName("LocalQMgrJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLocalQMgrJTextField;
}

/**
 * Return the OverWriteJOptionPane property value.
 * @return JOptionPane
 */
private JOptionPane getOverWriteJOptionPane() {
	if (ivjOverWriteJOptionPane == null) {
		try {
			ivjOverWriteJOptionPane = new JOptionPane();
			ivjOverWriteJOptionPane.setName("OverWriteJOptionPane");
			ivjOverWriteJOptionPane.setMessage("");
			ivjOverWriteJOptionPane.setMessageType(2);
			ivjOverWriteJOptionPane.setBounds(541, 206, 262, 90);
			ivjOverWriteJOptionPane.setOptionType(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOverWriteJOptionPane;
}

/**
 * Return the PortJLabel property value.
 * @return JLabel
 */
private JLabel getPortJLabel() {
	if (ivjPortJLabel == null) {
		try {
			ivjPortJLabel = new JLabel();
			ivjPortJLabel.setName("PortJLabel");
			ivjPortJLabel.setText("Port (MQ Client Only)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPortJLabel;
}

/**
 * Return the PortJTextField property value.
 * @return JTextField
 */
private JTextField getPortJTextField() {
	// Port is kept as free text. Nothing in this class checks that it is numeric; the save handler
	// passes the text on as typed.
	if (ivjPortJTextField == null) {
		try {
			ivjPortJTextField = new JTextField();
			ivjPortJTextField.setName("PortJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPortJTextField;
}

/**
 * Return the RequestQJLabel property value.
 * @return JLabel
 */
private JLabel getRequestQJLabel() {
	if (ivjRequestQJLabel == null) {
		try {
			ivjRequestQJLabel = new JLabel();
			ivjRequestQJLabel.setName("RequestQJLabel");
			ivjRequestQJLabel.setText(resFSEConfig.getString("REQUEST_Q"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRequestQJLabel;
}

/**
 * Return the RequestQJTextField property value.
 * @return JTextField
 */
private JTextField getRequestQJTextField() {
	if (ivjRequestQJTextField == null) {
		try {
			ivjRequestQJTextField = new JTextField();
			ivjRequestQJTextField.setName("RequestQJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRequestQJTextField;
}

/**
 * Return the RequestQMgrJLabel property value.
 * @return JLabel
 */
private JLabel getRequestQMgrJLabel() {
	if (ivjRequestQMgrJLabel == null) {
		try {
			ivjRequestQMgrJLabel = new JLabel();
			ivjRequestQMgrJLabel.setName("RequestQMgrJLabel");
			ivjRequestQMgrJLabel.setText(resFSEConfig.getString("REQUEST_QMGR"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRequestQMgrJLabel;
}

/**
 * Return the RequestQMgrJTextField property value.
 * @return JTextField
 */
private JTextField getRequestQMgrJTextField() {
	if (ivjRequestQMgrJTextField == null) {
		try {
			ivjRequestQMgrJTextField = new JTextField();
			ivjRequestQMgrJTextField.setName("RequestQMgrJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRequestQMgrJTextField;
}

/**
 * Return the ResponseQJLabel property value.
 * @return JLabel
 */
private JLabel getResponseQJLabel() {
	if (ivjResponseQJLabel == null) {
		try {
			ivjResponseQJLabel = new JLabel();
			ivjResponseQJLabel.setName("ResponseQJLabel");
			ivjResponseQJLabel.setText(resFSEConfig.getString("RESPONSE_Q"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResponseQJLabel;
}

/**
 * Return the ResponseQJTextField property value.
 * @return JTextField
 */
private JTextField getResponseQJTextField() {
	if (ivjResponseQJTextField == null) {
		try {
			ivjResponseQJTextField = new JTextField();
			ivjResponseQJTextField.setName("ResponseQJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResponseQJTextField;
}

/**
 * Return the ResponseQMgrJLabel property value.
 * @return JLabel
 */
private JLabel getResponseQMgrJLabel() {
	if (ivjResponseQMgrJLabel == null) {
		try {
			ivjResponseQMgrJLabel = new JLabel();
			ivjResponseQMgrJLabel.setName("ResponseQMgrJLabel");
			ivjResponseQMgrJLabel.setText(resFSEConfig.getString("RESPONSE_QMGR"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResponseQMgrJLabel;
}

/**
 * Return the ResponseQMgrJTextField property value.
 * @return JTextField
 */
private JTextField getResponseQMgrJTextField() {
	if (ivjResponseQMgrJTextField == null) {
		try {
			ivjResponseQMgrJTextField = new JTextField();
			ivjResponseQMgrJTextField.setName("ResponseQMgrJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResponseQMgrJTextField;
}

/**
 * Return the SaveAsJButton property value.
 * @return JButton
 */
private JButton getSaveAsJButton() {
	// The initial SAVE_AS text is replaced in show, which sets SAVE or SAVE_AS on every call
	// according to the newConfig flag.
	if (ivjSaveAsJButton == null) {
		try {
			ivjSaveAsJButton = new JButton();
			ivjSaveAsJButton.setName("SaveAsJButton");
			ivjSaveAsJButton.setText(resFSEConfig.getString("SAVE_AS"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSaveAsJButton;
}

/**
 * Return the SourceLogicalIdJLabel property value.
 * @return JLabel
 */
private JLabel getSourceLogicalIdJLabel() {
	if (ivjSourceLogicalIdJLabel == null) {
		try {
			ivjSourceLogicalIdJLabel = new JLabel();
			ivjSourceLogicalIdJLabel.setName("SourceLogicalIdJLabel");
			ivjSourceLogicalIdJLabel.setText(resFSEConfig.getString("SOURCE_LOGICAL_ID"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSourceLogicalIdJLabel;
}

/**
 * Return the SourceLogicalIdJTextField property value.
 * @return JTextField
 */
private JTextField getSourceLogicalIdJTextField() {
	if (ivjSourceLogicalIdJTextField == null) {
		try {
			ivjSourceLogicalIdJTextField = new JTextField();
			ivjSourceLogicalIdJTextField.setName("SourceLogicalIdJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSourceLogicalIdJTextField;
}

/**
 * Return the UserIdJLabel property value.
 * @return JLabel
 */
private JLabel getUserIdJLabel() {
	if (ivjUserIdJLabel == null) {
		try {
			ivjUserIdJLabel = new JLabel();
			ivjUserIdJLabel.setName("UserIdJLabel");
			ivjUserIdJLabel.setText(resFSEConfig.getString("USER_ID"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUserIdJLabel;
}

/**
 * Return the UserIdJTextField property value.
 * @return JTextField
 */
private JTextField getUserIdJTextField() {
	if (ivjUserIdJTextField == null) {
		try {
			ivjUserIdJTextField = new JTextField();
			ivjUserIdJTextField.setName("UserIdJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUserIdJTextField;
}

/**
 * Return the xmlConfiguration property value.
 * @return XMLConfiguration
 */
public XMLConfiguration getXmlConfiguration() {
	return xmlConfiguration;
}

/**
 * Called whenever the part throws an exception; the stack trace is printed.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// Only prints the stack trace to standard output and returns. Callers then carry on with
	// whatever state they had reached, so a getter can return a half-configured or null widget.
	exception.printStackTrace(System.out);
}

/**
 * Initializes connections
 * @exception java.lang.Exception
 */
private void initConnections() throws java.lang.Exception {
	// Runs after the content pane is built, so these getters return the buttons already placed in
	// the layout rather than creating new ones.
	getCancelJButton().addActionListener(ivjEventHandler);
	getSaveAsJButton().addActionListener(ivjEventHandler);
}

/**
 * Initializes the class.
 */
private void initialize() {
	try {
		// Order matters: building the content pane creates and lays out every widget, and
		// initConnections then wires the buttons. DISPOSE_ON_CLOSE makes the window's close box
		// dispose the dialog the same way Cancel does, and setModal(true) overrides whatever modal
		// flag a constructor passed.
		setName("ConfigurationDialog");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setSize(492, 470);
		setModal(true);
		setContentPane(getJDialogContentPane());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * main entrypoint - starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	// Standalone launch with no XMLConfiguration or FSEConfig attached. The fields start empty,
	// and pressing Save As has no configuration to write into, so the error is only printed by
	// connEtoC1.
	try {
		ConfigurationDialog aConfigurationDialog;
		aConfigurationDialog = new ConfigurationDialog();
		aConfigurationDialog.setModal(true);
		// In this standalone launch, closing the window ends the whole JVM. A caller that builds
		// the dialog through a constructor and show(config, newConfig) gets only DISPOSE_ON_CLOSE.
		aConfigurationDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aConfigurationDialog.show();
		// The size is grown by the window insets on each side; for example, 492 wide with left and
		// right insets of 4 each becomes 500. Height grows the same way from 470 with the top and
		// bottom insets.
		java.awt.Insets insets = aConfigurationDialog.getInsets();
		aConfigurationDialog.setSize(aConfigurationDialog.getWidth() + insets.left + insets.right, aConfigurationDialog.getHeight() + insets.top + insets.bottom);
		aConfigurationDialog.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(System.out);
	}
}

/**
 * Copies the field values into the configuration, saves it to a file
 * and closes the dialog.
 */
public void saveAsJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	//1. set data into xmlConfiguration
	xmlConfiguration.setUserId(getUserIdJTextField().getText());
	// Each field is copied exactly as typed, empty strings included, with no trimming or
	// validation. The copy happens before the file step, so XMLConfiguration holds the edits even
	// if saving is later cancelled or fails.
	xmlConfiguration.setAuthenticationId(getAuthenticationIdJTextField().getText());
	xmlConfiguration.setSourceLogicalId(getSourceLogicalIdJTextField().getText());
  xmlConfiguration.setLocalQMgr(getLocalQMgrJTextField().getText());
	xmlConfiguration.setRequestQMgr(getRequestQMgrJTextField().getText());
	xmlConfiguration.setRequestQ(getRequestQJTextField().getText());
	xmlConfiguration.setResponseQMgr(getResponseQMgrJTextField().getText());
	xmlConfiguration.setResponseQ(getResponseQJTextField().getText());
  xmlConfiguration.setHostname(getHostnameJTextField().getText());
  xmlConfiguration.setChannel(getChannelJTextField().getText());
  xmlConfiguration.setPort(getPortJTextField().getText());
	
	//2. construct document from data
	xmlConfiguration.constructDocumentFromFields();
	
	//3. save to file
	try {
		// New configurations go through the file chooser, while existing ones are rewritten in
		// place in the else branch below.
		if (newConfig) {
			// The chooser starts in the JVM's working directory, accepts only files, and offers a
			// filter described by the CONFIG_FILES text.
			JFileChooser chooser =
			new JFileChooser(System.getProperty("user.dir"));
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

			ExampleFileFilter filter = new ExampleFileFilter(new String("config"), resFSEConfig.getString("CONFIG_FILES"));
			chooser.addChoosableFileFilter(filter);
			chooser.setDialogType(JFileChooser.SAVE_DIALOG);

			// Loop state: stillTrying repeats the chooser only after the user declines to
			// overwrite, choseFile ends true only for a new name or a confirmed overwrite, and
			// saveFile holds the current candidate.
			boolean stillTrying = true;
			boolean choseFile = false;
			File saveFile = null;

			while(stillTrying) {
				// Cleared at the start of each pass, so cancelling the chooser ends the loop with
				// choseFile still false.
				stillTrying = false;

				// Parenting the chooser to the content pane places it over this dialog. Any result
				// other than APPROVE_OPTION skips the block below, so nothing is chosen.
				int returnVal = chooser.showSaveDialog(getJDialogContentPane());
				if(returnVal == JFileChooser.APPROVE_OPTION) {
					choseFile = true;
					saveFile = chooser.getSelectedFile();
					// A name with no dot gets .config appended in the same folder, so settings
					// becomes settings.config. Any dot counts, so settings.bak or .hidden is kept
					// exactly as typed.
					if (saveFile.getName().indexOf(".") == -1)
						saveFile = new File(saveFile.getParent(), saveFile.getName() + ".config");
					System.out.println(resFSEConfig.getString("YOU_CHOSE_SAVE_AS_FILE") + " " + saveFile.getPath());
					// The existence test runs on the name after the extension was added, so typing
					// settings prompts when settings.config already exists.
					if (saveFile.exists()) {
						// Reset first, so that only a Yes answer to the confirmation sets it back
						// to true.
						choseFile = false;
						getOverWriteJOptionPane();
						int anInt = JOptionPane.showConfirmDialog(this, resFSEConfig.getString("FILE") + ", " + saveFile.getName() + ", " + resFSEConfig.getString("EXISTS"));
						if (anInt == 0) {
							// user has responded to use dialog by selecting Yes.
							// so we will try to proceed with setting the selected
							// file as the saveFile.
							choseFile = true;
						}
						else {
							// Any answer other than Yes, including Cancel or closing the box,
							// shows the chooser again for another name.
							stillTrying = true;
						}
					}
				}
			}

			// When the user cancelled the chooser nothing is written, yet the method still reaches
			// dispose below and the dialog closes.
			if (choseFile) {
				// Order: the file is attached and written before FSEConfig opens it. The session
				// then records only the file's name, not its folder, and is written itself.
				xmlConfiguration.setFile(saveFile);
				xmlConfiguration.toFile();
				fseConfig.openConfiguration(saveFile);
				fseConfig.getSession().setConfigurationFilename(saveFile.getName());
				fseConfig.getSession().toFile();
			}
		}
		else {
			// Existing configuration: it is written back to the file it already carries and then
			// reopened. This requires the same file that show used for the title.
			xmlConfiguration.toFile();
			fseConfig.openConfiguration(xmlConfiguration.getFile());
		}
	}
	catch (Exception exc) {
		// Any exception thrown while choosing, writing or reopening is printed and shown in a
		// message box. The early return skips dispose, so the dialog stays open and the user can
		// try again.
		System.out.println("------ EXCEPTION in saveAsButton--------");
		exc.printStackTrace(System.out);
		JOptionPane.showMessageDialog(this, exc.toString());
		return;
	}

	//4. exit dialog
	dispose();
}

/**
 * Sets the fseConfig property value.
 * @param newFseConfig FSEConfig
 */
public void setFseConfig(FSEConfig newFseConfig) {
	fseConfig = newFseConfig;
}

/**
 * Sets the xmlConfiguration property value.
 * @param newXmlConfiguration XMLConfiguration
 */
public void setXmlConfiguration(XMLConfiguration newXmlConfiguration) {
	// Assigns first and then copies every value into its text field. The getters create the fields
	// if the dialog has not built them yet, and a null config fails on the first read.
	xmlConfiguration = newXmlConfiguration;

	getUserIdJTextField().setText(xmlConfiguration.getUserId());
	getAuthenticationIdJTextField().setText(xmlConfiguration.getAuthenticationId());
	getSourceLogicalIdJTextField().setText(xmlConfiguration.getSourceLogicalId());
  getLocalQMgrJTextField().setText(xmlConfiguration.getLocalQMgr());
	getRequestQMgrJTextField().setText(xmlConfiguration.getRequestQMgr());
	getRequestQJTextField().setText(xmlConfiguration.getRequestQ());
	getResponseQMgrJTextField().setText(xmlConfiguration.getResponseQMgr());
	getResponseQJTextField().setText(xmlConfiguration.getResponseQ());
  getHostnameJTextField().setText(xmlConfiguration.getHostname());
  getChannelJTextField().setText(xmlConfiguration.getChannel());
  getPortJTextField().setText(xmlConfiguration.getPort());
}

/**
 * Shows this dialog
 * @param config XMLConfiguration. Configuration whose values are placed into the fields
 * @param newConfig boolean. Is a new configuration file
 */
public void show(XMLConfiguration config, boolean newConfig) {

	// Both values are set before super.show(). That call blocks while the modal dialog is open, so
	// the save handler later sees this mode and this configuration.
	this.newConfig = newConfig;
	setXmlConfiguration(config);

	// Edit mode labels the button SAVE and puts the current file name in the title, so the
	// configuration must already carry a file. New mode restores SAVE_AS and a fixed title. Both
	// texts are reset on every call, so one dialog can be reused for either mode.
	if (!newConfig) {
		getSaveAsJButton().setText(resFSEConfig.getString("SAVE"));
		this.setTitle(resFSEConfig.getString("CHANGE_CONFIG_DIALOG") + " - " + xmlConfiguration.getFile().getName());
	}
	else {
		getSaveAsJButton().setText(resFSEConfig.getString("SAVE_AS"));
		this.setTitle(resFSEConfig.getString("NEW_CONFIG_DIALOG"));
	}
	super.show();
}

}
