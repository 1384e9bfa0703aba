/*
 * Builds a Swing form for viewing and editing one message profile: flag radio buttons, text
 * fields, and two four-column tables (system interactions and workflow parameters), laid out on a
 * GridBagLayout. Each control is created lazily by its getter and cached in a field. initialize
 * places the controls, and initConnections routes button clicks and table focus losses through one
 * IvjEventHandler, whose connEtoC methods catch and print any Throwable. Update copies the flags,
 * text fields and table rows into a shared XMLMessageProfile, while Get only sets a command type;
 * both end in sendMessage, which builds the request, shows it on the FSEConfig panes and starts a
 * MessageProfileWorker thread. setSILFromModel and setWPLFromModel fill the tables back from the
 * profile's lists, and setfseConfig must be called before the profile is first fetched, because
 * the profile receives the config only when it is created.
 */
package com.ibm.mqsfse.tools;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class MessageProfileJPanel extends javax.swing.JPanel {
        /**
         * Loaded once when the class initializes. Every label, column heading and status text is
         * looked up here by key, so a missing bundle fails class loading. A missing key makes
         * getString throw MissingResourceException, which the calling getter's catch prints.
         */
        static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");
        /**
         * Set by each sendMessage to the newly started MessageProfileWorker and null until the
         * first send. cancelJButton_ActionPerformed interrupts it; that is reachable only after a
         * send, because initialize leaves Cancel disabled and only sendMessage enables it.
         */
        private SwingWorker worker;
	/**
	 * One handler instance serves every button and both tables. initConnections registers it, and
	 * its methods tell sources apart by comparing the event source with each getter's cached
	 * component.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * Read by sendMessage for the request and status widgets. It is passed to the
	 * XMLMessageProfile only once, when getXmlMessageProfile first creates that object.
	 */
	private com.ibm.mqsfse.tools.FSEConfig ivjfseConfig = null;
	/**
	 * Shared request state for both Get and Update. It is created lazily by getXmlMessageProfile,
	 * or replaced wholesale through setXmlMessageProfile, which does not attach the config.
	 */
	private com.ibm.mqsfse.tools.XMLMessageProfile xmlMessageProfile = null;
	/**
	 * Like every ivj component field, this is null until its getter first runs. The getter
	 * creates, names and labels the component, then returns the same cached instance on each later
	 * call, which keeps the identity comparisons in IvjEventHandler valid.
	 */
	private javax.swing.JButton ivjCancelJButton = null;
	private javax.swing.JButton ivjGetJButton = null;
	private javax.swing.JButton ivjUpdateJButton = null;
	/**
	 * Model behind the system-interaction table, created inside getSILScrollPaneTable. The add,
	 * delete, copy and refill methods read this field directly, so that getter must have run
	 * first; initialize ensures this.
	 */
	private javax.swing.table.DefaultTableModel siListTableModel;
	/**
	 * Row index last reported by the table's selection listener. It starts at 0 and is not changed
	 * when the selection is cleared or rows are removed, so the add and delete handlers clamp it
	 * before use.
	 */
	private int siListSelectedRow;
	/**
	 * Model behind the workflow-parameter table, created inside getWPLScrollPaneTable and read
	 * directly by the WP add, delete, copy and refill methods.
	 */
	private javax.swing.table.DefaultTableModel wpListTableModel;
	/**
	 * Last selected workflow-parameter row, kept the same way as siListSelectedRow: it defaults to
	 * 0, stays unchanged on an empty selection and is clamped where used.
	 */
	private int wpListSelectedRow;
	private javax.swing.JLabel ivjDefaultDestinationSymbolicJLabel = null;
	private javax.swing.JTextField ivjDefaultDestinationSymbolicJTextField = null;
	private javax.swing.JLabel ivjMessageProfileJLabel = null;
	private javax.swing.JLabel ivjMessageTypeDependencyJLabel = null;
	private javax.swing.JTextField ivjMessageTypeDependencyJTextField = null;
	private javax.swing.JLabel ivjMessageTypeNameJLabel = null;
	private javax.swing.JTextField ivjMessageTypeNameJTextField = null;
	/**
	 * The flag radio buttons are not joined in any ButtonGroup here, so each one toggles on its
	 * own. updateJButton_ActionPerformed maps each selected state to the string True or False.
	 */
	private javax.swing.JRadioButton ivjMQSIMessageEnabledFlagJRadioButton = null;
	private javax.swing.JRadioButton ivjMQSIMessageSequenceValidationFlagJRadioButton = null;
	private javax.swing.JRadioButton ivjMQSISessionValidationFlagJRadioButton = null;
	private javax.swing.JRadioButton ivjMQSISystemInteractionCheckFlagJRadioButton = null;
	private javax.swing.JRadioButton ivjOverrideFlagJRadioButton = null;
	private javax.swing.JRadioButton ivjPublishErrorsFlagJRadioButton = null;
	private javax.swing.JRadioButton ivjPublishFlagJRadioButton = null;
	private javax.swing.JRadioButton ivjTraceFlagJRadioButton = null;
	private javax.swing.JRadioButton ivjWorkFlowManagementFlagJRadioButton = null;
	private javax.swing.JLabel ivjWorkFlowSymbolicJLabel = null;
	private javax.swing.JTextField ivjWorkFlowSymbolicJTextField = null;
	private javax.swing.JLabel ivjHubQueueManagerJLabel = null;
	private javax.swing.JTextField ivjHubQueueManagerJTextField = null;
	/**
	 * Scroll pane that wraps the system-interaction table; its getter and the table's getter
	 * create each other, as described at the pane getter.
	 */
	private javax.swing.JScrollPane ivjSILJScrollPane = null;
	private javax.swing.JTable ivjSILScrollPaneTable = null;
	private javax.swing.JLabel ivjSystemInteractionListJLabel = null;
	private javax.swing.JLabel ivjWorkFlowDataStructureNameJLabel = null;
	private javax.swing.JTextField ivjWorkFlowDataStructureNameJTextField = null;
	private javax.swing.JLabel ivjWorkFlowProcessNameJLabel = null;
	private javax.swing.JTextField ivjWorkFlowProcessNameJTextField = null;
	private javax.swing.JLabel ivjWorkFlowQueueJLabel = null;
	private javax.swing.JTextField ivjWorkFlowQueueJTextField = null;
	private javax.swing.JLabel ivjWorkFlowQueueManagerJLabel = null;
	private javax.swing.JTextField ivjWorkFlowQueueManagerJTextField = null;
	private javax.swing.JLabel ivjWorkFlowReplyToQueueJLabel = null;
	private javax.swing.JTextField ivjWorkFlowReplyToQueueJTextField = null;
	private javax.swing.JLabel ivjWorkFlowReplyToQueueManagerJLabel = null;
	private javax.swing.JTextField ivjWorkFlowReplyToQueueManagerJTextField = null;
	/**
	 * SI buttons act on the system-interaction table and WP buttons on the workflow-parameter
	 * table. Each handler first commits that table's open cell edit.
	 */
	private javax.swing.JButton ivjSIDeleteJButton = null;
	private javax.swing.JLabel ivjWorkFlowParametersListJLabel = null;
	private javax.swing.JButton ivjWPAddJButton = null;
	private javax.swing.JButton ivjWPDeleteJButton = null;
	private javax.swing.JScrollPane ivjWPLJScrollPane = null;
	private javax.swing.JTable ivjWPLScrollPaneTable = null;
	private javax.swing.JLabel ivjPublishTopicJLabel = null;
	private javax.swing.JTextField ivjPublishTopicJTextField = null;
	private javax.swing.JButton ivjSIAddBeforeJButton = null;
	private javax.swing.JButton ivjSIAddEndJButton = null;

/**
 * Single ActionListener and FocusListener for the panel. As an inner class it reaches the outer
 * getters through MessageProfileJPanel.this, and each match forwards to a connEtoC method that
 * wraps the real handler in a catch-all.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.FocusListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Each test is a plain reference comparison with a cached component. Because the
			// getters return the same instance on each call, the comparison matches the button
			// that initConnections registered, and a source can match only one branch.
			if (e.getSource() == MessageProfileJPanel.this.getUpdateJButton()){
				connEtoC2(e);
			}
			if (e.getSource() == MessageProfileJPanel.this.getCancelJButton()){
				connEtoC3(e);
			}
			if (e.getSource() == MessageProfileJPanel.this.getSIDeleteJButton()){
				connEtoC4(e);
			}
			if (e.getSource() == MessageProfileJPanel.this.getSIAddBeforeJButton()){
				connEtoC5(e);
			}
			if (e.getSource() == MessageProfileJPanel.this.getGetJButton()){
				connEtoC1(e);
			}
			if (e.getSource() == MessageProfileJPanel.this.getWPAddJButton()){
				connEtoC6(e);
			}
			if (e.getSource() == MessageProfileJPanel.this.getWPDeleteJButton()){
				connEtoC7(e);
			}
			// A new button needs both a branch here and an addActionListener call in
			// initConnections, or its clicks reach no handler.
			if (e.getSource() == MessageProfileJPanel.this.getSIAddEndJButton()) {
				connEtoC10(e);
			}
		};
		/**
		 * Gaining focus needs no work; only losing it matters, to commit table edits.
		 */
		public void focusGained(java.awt.event.FocusEvent e) {};
		/**
		 * When either table loses focus, its pending cell edit is stopped, so the typed value is
		 * written into that table's model.
		 */
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == MessageProfileJPanel.this.getSILScrollPaneTable()){
				connEtoC8(e);
			}
			if (e.getSource() == MessageProfileJPanel.this.getWPLScrollPaneTable()){
				connEtoC9(e);
			}
		};
	}
	/**
	 * Declared after the inner class but used like the other flag buttons; its state becomes the
	 * UseHubQMgrAsReply flag in updateJButton_ActionPerformed.
	 */
	private javax.swing.JRadioButton ivjUseHubQMgrAsReplyJRadioButton = null;
/**
 * Creates the panel and builds its components.
 */
public MessageProfileJPanel() {
	super();
	// Only this constructor calls initialize, so only it lays out the components, registers the
	// listeners and creates the two table models.
	initialize();
}
/**
 * Creates the panel with the given layout.
 * @param layout java.awt.LayoutManager
 */
public MessageProfileJPanel(java.awt.LayoutManager layout) {
	// Unlike the no-argument constructor, this one does not call initialize. The panel stays
	// empty, and methods that read siListTableModel, wpListTableModel or the table fields directly
	// meet null until the matching getters run.
	super(layout);
}
/**
 * Creates the panel with the given layout and buffering.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public MessageProfileJPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	// Also skips initialize, with the same consequences as the layout-only constructor.
	super(layout, isDoubleBuffered);
}
/**
 * Creates the panel with the given buffering.
 * @param isDoubleBuffered boolean
 */
public MessageProfileJPanel(boolean isDoubleBuffered) {
	// Also skips initialize, so the components, listeners and table models are not set up by this
	// constructor.
	super(isDoubleBuffered);
}
public void cancelJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
  // Cancel disables itself as well, so this button cannot issue a second interrupt for the same
  // worker.
  getCancelJButton().setEnabled(false);
  getGetJButton().setEnabled(false);
  getUpdateJButton().setEnabled(false);
  // worker holds the most recent send. Get and Update stay disabled until its finished(), so no
  // second send shares the profile with this one.
  worker.interrupt();
}
/**
 * connEtoC1:  (GetJButton.action.actionPerformed(java.awt.event.ActionEvent) --> MessageProfileJPanel.getJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	// Bridge from the Get button: any Throwable from the handler, including runtime exceptions
	// from the profile or FSEConfig, is printed by handleException instead of propagating out of
	// the listener.
	try {
		getJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC10: (SIAddEndJButton.action.actionPerformed(java.awt.event.ActionEvent) --> MessageProfileJPanel.sIAddEndJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC10(java.awt.event.ActionEvent arg1) {
	// Same catch-all bridge, for the add-at-end button of the system-interaction table.
	try {
		this.sIAddEndJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (UpdateJButton.action.actionPerformed(java.awt.event.ActionEvent) --> MessageProfileJPanel.updateJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	// For Update, a failure anywhere while copying fields or table cells, such as a
	// ClassCastException from a non-String cell, ends here, and sendMessage is not reached.
	try {
		updateJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (CancelJButton.action.actionPerformed(java.awt.event.ActionEvent) --> MessageProfileJPanel.cancelJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	// Catch-all bridge for Cancel; if worker were still null, the exception would be printed here.
	try {
		cancelJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (SIDeleteJButton.action.actionPerformed(java.awt.event.ActionEvent) --> MessageProfileJPanel.sIDelete_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	// Catch-all bridge for deleting a system-interaction row.
	try {
		sIDelete_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (SIAddBeforeJButton.action.actionPerformed(java.awt.event.ActionEvent) --> MessageProfileJPanel.sIAddBeforeJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	// Catch-all bridge for inserting a system-interaction row before the recorded selection.
	try {
		sIAddBeforeJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC6:  (WPAddJButton.action.actionPerformed(java.awt.event.ActionEvent) --> MessageProfileJPanel.wPAddJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC6(java.awt.event.ActionEvent arg1) {
	// Catch-all bridge for inserting a workflow-parameter row.
	try {
		wPAddJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC7:  (WPDeleteJButton.action.actionPerformed(java.awt.event.ActionEvent) --> MessageProfileJPanel.wPDeleteJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC7(java.awt.event.ActionEvent arg1) {
	// Catch-all bridge for deleting a workflow-parameter row.
	try {
		wPDeleteJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC8:  (SILScrollPaneTable.focus.focusLost(java.awt.event.FocusEvent) --> MessageProfileJPanel.sILScrollPaneTable_FocusLost(Ljava.awt.event.FocusEvent;)V)
 * @param arg1 java.awt.event.FocusEvent
 */
private void connEtoC8(java.awt.event.FocusEvent arg1) {
	// Focus-loss bridge for the system-interaction table, so a failing stopCellEditing is printed
	// rather than thrown.
	try {
		sILScrollPaneTable_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC9:  (WPLScrollPaneTable.focus.focusLost(java.awt.event.FocusEvent) --> MessageProfileJPanel.wPLScrollPaneTable_FocusLost(Ljava.awt.event.FocusEvent;)V)
 * @param arg1 java.awt.event.FocusEvent
 */
private void connEtoC9(java.awt.event.FocusEvent arg1) {
	// Focus-loss bridge for the workflow-parameter table.
	try {
		wPLScrollPaneTable_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the CancelJButton property value.
 * @return javax.swing.JButton
 */
final javax.swing.JButton getCancelJButton() {
	// Lazy getter pattern shared by every component: the component is built only on the first
	// call. If a configuring step throws, the partly set-up component stays cached and is
	// returned, since the field was assigned before the failing step.
	if (ivjCancelJButton == null) {
		try {
			ivjCancelJButton = new javax.swing.JButton();
			ivjCancelJButton.setName("CancelJButton");
			// If the key is missing, the button still exists and is named but has no text; the
			// exception is only printed.
			ivjCancelJButton.setText(resFSEConfig.getString("CANCEL"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelJButton;
}
/**
 * Return the DefaultDestinationSymbolicJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getDefaultDestinationSymbolicJLabel() {
	if (ivjDefaultDestinationSymbolicJLabel == null) {
		try {
			ivjDefaultDestinationSymbolicJLabel = new javax.swing.JLabel();
			ivjDefaultDestinationSymbolicJLabel.setName("DefaultDestinationSymbolicJLabel");
			ivjDefaultDestinationSymbolicJLabel.setText(resFSEConfig.getString("DEFAULT_DESTINATION_SYMBOLIC"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDefaultDestinationSymbolicJLabel;
}
/**
 * Return the DefaultDestinationSymbolicJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getDefaultDestinationSymbolicJTextField() {
	// Text fields carry no text of their own; updateJButton_ActionPerformed reads their contents
	// when it builds an update.
	if (ivjDefaultDestinationSymbolicJTextField == null) {
		try {
			ivjDefaultDestinationSymbolicJTextField = new javax.swing.JTextField();
			ivjDefaultDestinationSymbolicJTextField.setName("DefaultDestinationSymbolicJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDefaultDestinationSymbolicJTextField;
}
/**
 * Returns the fseConfig.
 * @return com.ibm.mqsfse.tools.FSEConfig
 */
public FSEConfig getfseConfig() {
  // Plain read with no lazy creation. It returns null until setfseConfig is called, and
  // sendMessage then throws NullPointerException on its first use of the config, which its own
  // catch prints.
  return ivjfseConfig;
}
/**
 * Return the GetJButton property value.
 * @return javax.swing.JButton
 */
final javax.swing.JButton getGetJButton() {
	if (ivjGetJButton == null) {
		try {
			ivjGetJButton = new javax.swing.JButton();
			ivjGetJButton.setName("GetJButton");
			ivjGetJButton.setText(resFSEConfig.getString("GET"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGetJButton;
}
/**
 * Return the HubQueueManagerJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getHubQueueManagerJLabel() {
	if (ivjHubQueueManagerJLabel == null) {
		try {
			ivjHubQueueManagerJLabel = new javax.swing.JLabel();
			ivjHubQueueManagerJLabel.setName("HubQueueManagerJLabel");
			ivjHubQueueManagerJLabel.setText(resFSEConfig.getString("HUB_QUEUE_MANAGER"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHubQueueManagerJLabel;
}
/**
 * Return the HubQueueManagerJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getHubQueueManagerJTextField() {
	if (ivjHubQueueManagerJTextField == null) {
		try {
			ivjHubQueueManagerJTextField = new javax.swing.JTextField();
			ivjHubQueueManagerJTextField.setName("HubQueueManagerJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHubQueueManagerJTextField;
}
/**
 * Get path: marks the shared profile as a GetMessageProfile request and hands off to sendMessage,
 * which adds the message type name from the form. Flags, fields and lists set by an earlier Update
 * stay in the profile object, because nothing here clears them.
 */
public void getJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	getXmlMessageProfile().setCmdType("GetMessageProfile");
	sendMessage();
}
/**
 * Return the MessageProfileJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getMessageProfileJLabel() {
	if (ivjMessageProfileJLabel == null) {
		try {
			ivjMessageProfileJLabel = new javax.swing.JLabel();
			ivjMessageProfileJLabel.setName("MessageProfileJLabel");
			// Font style 1 is Font.BOLD, so the heading is bold 18-point Arial.
			ivjMessageProfileJLabel.setFont(new java.awt.Font("Arial", 1, 18));
			ivjMessageProfileJLabel.setText(resFSEConfig.getString("MESSAGE_PROFILE"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMessageProfileJLabel;
}
/**
 * Return the MessageTypeDependencyJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getMessageTypeDependencyJLabel() {
	if (ivjMessageTypeDependencyJLabel == null) {
		try {
			ivjMessageTypeDependencyJLabel = new javax.swing.JLabel();
			ivjMessageTypeDependencyJLabel.setName("MessageTypeDependencyJLabel");
			ivjMessageTypeDependencyJLabel.setText(resFSEConfig.getString("MESSAGE_TYPE_DEPENDENCY"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMessageTypeDependencyJLabel;
}
/**
 * Return the MessageTypeDependencyJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getMessageTypeDependencyJTextField() {
	if (ivjMessageTypeDependencyJTextField == null) {
		try {
			ivjMessageTypeDependencyJTextField = new javax.swing.JTextField();
			ivjMessageTypeDependencyJTextField.setName("MessageTypeDependencyJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMessageTypeDependencyJTextField;
}
/**
 * Return the MessageTypeNameJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getMessageTypeNameJLabel() {
	if (ivjMessageTypeNameJLabel == null) {
		try {
			ivjMessageTypeNameJLabel = new javax.swing.JLabel();
			ivjMessageTypeNameJLabel.setName("MessageTypeNameJLabel");
			ivjMessageTypeNameJLabel.setText(resFSEConfig.getString("MESSAGE_TYPE_NAME"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMessageTypeNameJLabel;
}
/**
 * Return the MessageTypeNameJTextField property value.
 * @return javax.swing.JTextField
 */
private javax.swing.JTextField getMessageTypeNameJTextField() {
	if (ivjMessageTypeNameJTextField == null) {
		try {
			ivjMessageTypeNameJTextField = new javax.swing.JTextField();
			ivjMessageTypeNameJTextField.setName("MessageTypeNameJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMessageTypeNameJTextField;
}
/**
 * Return the MQSIMessageEnabledFlagJRadioButton property value.
 * @return javax.swing.JRadioButton
 */
final javax.swing.JRadioButton getMQSIMessageEnabledFlagJRadioButton() {
	if (ivjMQSIMessageEnabledFlagJRadioButton == null) {
		try {
			ivjMQSIMessageEnabledFlagJRadioButton = new javax.swing.JRadioButton();
			ivjMQSIMessageEnabledFlagJRadioButton.setName("MQSIMessageEnabledFlagJRadioButton");
			ivjMQSIMessageEnabledFlagJRadioButton.setText(resFSEConfig.getString("MQSI_MESSAGE_ENABLED"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMQSIMessageEnabledFlagJRadioButton;
}
/**
 * Return the MQSIMessageSequenceValidationFlagJRadioButton property value.
 * @return javax.swing.JRadioButton
 */
final javax.swing.JRadioButton getMQSIMessageSequenceValidationFlagJRadioButton() {
	if (ivjMQSIMessageSequenceValidationFlagJRadioButton == null) {
		try {
			ivjMQSIMessageSequenceValidationFlagJRadioButton = new javax.swing.JRadioButton();
			ivjMQSIMessageSequenceValidationFlagJRadioButton.setName("MQSIMessageSequenceValidationFlagJRadioButton");
			ivjMQSIMessageSequenceValidationFlagJRadioButton.setText(resFSEConfig.getString("MQSI_MESSAGE_SEQUENCE_VALIDATION"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMQSIMessageSequenceValidationFlagJRadioButton;
}
/**
 * Return the MQSISessionValidationFlagJRadioButton property value.
 * @return javax.swing.JRadioButton
 */
final javax.swing.JRadioButton getMQSISessionValidationFlagJRadioButton() {
	if (ivjMQSISessionValidationFlagJRadioButton == null) {
		try {
			ivjMQSISessionValidationFlagJRadioButton = new javax.swing.JRadioButton();
			ivjMQSISessionValidationFlagJRadioButton.setName("MQSISessionValidationFlagJRadioButton");
			ivjMQSISessionValidationFlagJRadioButton.setText(resFSEConfig.getString("MQSI_SESSION_VALIDATION"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMQSISessionValidationFlagJRadioButton;
}
/**
 * Return the MQSISystemInteractionCheckFlagJRadioButton property value.
 * @return javax.swing.JRadioButton
 */
final javax.swing.JRadioButton getMQSISystemInteractionCheckFlagJRadioButton() {
	if (ivjMQSISystemInteractionCheckFlagJRadioButton == null) {
		try {
			ivjMQSISystemInteractionCheckFlagJRadioButton = new javax.swing.JRadioButton();
			ivjMQSISystemInteractionCheckFlagJRadioButton.setName("MQSISystemInteractionCheckFlagJRadioButton");
			ivjMQSISystemInteractionCheckFlagJRadioButton.setText(resFSEConfig.getString("MQSI_SYSTEM_INTERACTION_CHECK"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMQSISystemInteractionCheckFlagJRadioButton;
}
/**
 * Return the OverrideFlagJRadioButton property value.
 * @return javax.swing.JRadioButton
 */
final javax.swing.JRadioButton getOverrideFlagJRadioButton() {
	if (ivjOverrideFlagJRadioButton == null) {
		try {
			ivjOverrideFlagJRadioButton = new javax.swing.JRadioButton();
			ivjOverrideFlagJRadioButton.setName("OverrideFlagJRadioButton");
			ivjOverrideFlagJRadioButton.setText(resFSEConfig.getString("ALLOW_PUBLISH_OVERRIDE"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOverrideFlagJRadioButton;
}
/**
 * Return the PublishErrorsFlagJRadioButton property value.
 * @return javax.swing.JRadioButton
 */
final javax.swing.JRadioButton getPublishErrorsFlagJRadioButton() {
	if (ivjPublishErrorsFlagJRadioButton == null) {
		try {
			ivjPublishErrorsFlagJRadioButton = new javax.swing.JRadioButton();
			ivjPublishErrorsFlagJRadioButton.setName("PublishErrorsFlagJRadioButton");
			ivjPublishErrorsFlagJRadioButton.setText(resFSEConfig.getString("PUBLISH_ERRORS"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPublishErrorsFlagJRadioButton;
}
/**
 * Return the PublishFlagJRadioButton property value.
 * @return javax.swing.JRadioButton
 */
final javax.swing.JRadioButton getPublishFlagJRadioButton() {
	if (ivjPublishFlagJRadioButton == null) {
		try {
			ivjPublishFlagJRadioButton = new javax.swing.JRadioButton();
			ivjPublishFlagJRadioButton.setName("PublishFlagJRadioButton");
			ivjPublishFlagJRadioButton.setText(resFSEConfig.getString("PUBLISH"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPublishFlagJRadioButton;
}
/**
 * Return the PublishTopicJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getPublishTopicJLabel() {
	if (ivjPublishTopicJLabel == null) {
		try {
			ivjPublishTopicJLabel = new javax.swing.JLabel();
			ivjPublishTopicJLabel.setName("PublishTopicJLabel");
			ivjPublishTopicJLabel.setText(resFSEConfig.getString("PUBLISH_TOPIC"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPublishTopicJLabel;
}
/**
 * Return the PublishTopicJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getPublishTopicJTextField() {
	if (ivjPublishTopicJTextField == null) {
		try {
			ivjPublishTopicJTextField = new javax.swing.JTextField();
			ivjPublishTopicJTextField.setName("PublishTopicJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPublishTopicJTextField;
}
/**
 * Return the SIAddBeforeJButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getSIAddBeforeJButton() {
	if (ivjSIAddBeforeJButton == null) {
		try {
			ivjSIAddBeforeJButton = new javax.swing.JButton();
			ivjSIAddBeforeJButton.setName("SIAddBeforeJButton");
			// This caption is a fixed English string rather than a bundle key, so it does not
			// change with the resource bundle.
			ivjSIAddBeforeJButton.setText("Add Row Before");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSIAddBeforeJButton;
}
/**
 * Return the SIAddEndJButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getSIAddEndJButton() {
	if (ivjSIAddEndJButton == null) {
		try {
			ivjSIAddEndJButton = new javax.swing.JButton();
			ivjSIAddEndJButton.setName("SIAddEndJButton");
			// Fixed English caption as well, not read from the bundle.
			ivjSIAddEndJButton.setText("Add Row at End");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSIAddEndJButton;
}
/**
 * Return the SIDeleteJButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getSIDeleteJButton() {
	if (ivjSIDeleteJButton == null) {
		try {
			ivjSIDeleteJButton = new javax.swing.JButton();
			ivjSIDeleteJButton.setName("SIDeleteJButton");
			ivjSIDeleteJButton.setText(resFSEConfig.getString("DELETE_ROW"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSIDeleteJButton;
}
/**
 * Returns the siListSelectedRow.
 * @return int
 */
public int getSiListSelectedRow() {
	return siListSelectedRow;
}
/**
 * Return the SILJScrollPane property value.
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getSILJScrollPane() {
	// The scroll pane and its table each call the other's getter. Because each getter stores its
	// field before that call, the inner call finds a non-null field and returns it, so whichever
	// is created first, the recursion ends after one round.
	if (ivjSILJScrollPane == null) {
		try {
			ivjSILJScrollPane = new javax.swing.JScrollPane();
			ivjSILJScrollPane.setName("SILJScrollPane");
			// Both scroll bars are always shown, not only when the table overflows.
			ivjSILJScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			ivjSILJScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			ivjSILJScrollPane.setBorder(new javax.swing.border.EtchedBorder());
			ivjSILJScrollPane.setBackground(java.awt.Color.white);
			// The viewport gets whatever getSILScrollPaneTable returns. In initialize's order,
			// where this pane getter runs first, that is the table holding siListTableModel.
			getSILJScrollPane().setViewportView(getSILScrollPaneTable());			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSILJScrollPane;
}
/**
 * Return the SILScrollPaneTable property value.
 * @return javax.swing.JTable
 */
final javax.swing.JTable getSILScrollPaneTable() {
	// Builds the system-interaction table, its four-column model and the selection listener that
	// records the chosen row.
	if (ivjSILScrollPaneTable == null) {
		try {
			ivjSILScrollPaneTable = new javax.swing.JTable();
			ivjSILScrollPaneTable.setName("SILScrollPaneTable");
			getSILJScrollPane().setColumnHeaderView(ivjSILScrollPaneTable.getTableHeader());
			getSILJScrollPane().getViewport().setBackingStoreEnabled(true);
			ivjSILScrollPaneTable.setCellSelectionEnabled(true);
			ivjSILScrollPaneTable.setBorder(new javax.swing.border.EtchedBorder());
			ivjSILScrollPaneTable.setBackground(java.awt.Color.white);
			ivjSILScrollPaneTable.setAutoCreateColumnsFromModel(false);
			ivjSILScrollPaneTable.setPreferredSize(new java.awt.Dimension(450, 400));
			ivjSILScrollPaneTable.setBounds(0, 0, 200, 200);
			ivjSILScrollPaneTable.setMinimumSize(new java.awt.Dimension(450, 400));
			ivjSILScrollPaneTable = new javax.swing.JTable();
			ivjSILScrollPaneTable.setName("SILScrollPaneTable");
			ivjSILScrollPaneTable.sizeColumnsToFit(4);
			// The model is made here and kept in siListTableModel; all row work in this class goes
			// through that field rather than through the table.
			siListTableModel = new DefaultTableModel();
			ivjSILScrollPaneTable.setModel(siListTableModel);
			ivjSILScrollPaneTable.setBackground(java.awt.Color.white);
			ivjSILScrollPaneTable.setPreferredScrollableViewportSize(new java.awt.Dimension(450, 400));
			ivjSILScrollPaneTable.setBounds(0, 0, 200, 200);
			ivjSILScrollPaneTable.setMinimumSize(new java.awt.Dimension(450, 400));
			// Column order here fixes the cell index used elsewhere: 0 system symbolic, 1 message
			// type name, 2 required interaction flag, 3 system backup, matching setModelFromSIL
			// and setSILFromModel.
			siListTableModel.addColumn(resFSEConfig.getString("SYSTEM_SYMBOLIC"));
			siListTableModel.addColumn(resFSEConfig.getString("MESSAGE_TYPE_NAME"));
			siListTableModel.addColumn(resFSEConfig.getString("REQUIRED_INTERACTION_FLAG"));
			siListTableModel.addColumn(resFSEConfig.getString("SYSTEM_BACKUP"));
			// Single selection makes getMinSelectionIndex the one selected row.
			ivjSILScrollPaneTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			ListSelectionModel listSelectionModel = ivjSILScrollPaneTable.getSelectionModel();
			listSelectionModel.addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Events fired while the selection is still being adjusted are skipped;
						// only the final one is recorded.
						if (e.getValueIsAdjusting()) {
							return;
						}

						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						// An empty selection leaves the recorded row as it was, so
						// siListSelectedRow can point past the end after deletions; the add and
						// delete handlers clamp it.
						if (lsm.isSelectionEmpty()) {
						} else {
							setSiListSelectedRow(lsm.getMinSelectionIndex());
						}
					}
				});
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSILScrollPaneTable;
}
/**
 * Return the SystemInteractionListJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getSystemInteractionListJLabel() {
	if (ivjSystemInteractionListJLabel == null) {
		try {
			ivjSystemInteractionListJLabel = new javax.swing.JLabel();
			ivjSystemInteractionListJLabel.setName("SystemInteractionListJLabel");
			ivjSystemInteractionListJLabel.setAlignmentY(0.0F);
			ivjSystemInteractionListJLabel.setText(resFSEConfig.getString("SYSTEM_INTERACTION_LIST"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSystemInteractionListJLabel;
}
/**
 * Return the TraceFlagJRadioButton property value.
 * @return javax.swing.JRadioButton
 */
final javax.swing.JRadioButton getTraceFlagJRadioButton() {
	if (ivjTraceFlagJRadioButton == null) {
		try {
			ivjTraceFlagJRadioButton = new javax.swing.JRadioButton();
			ivjTraceFlagJRadioButton.setName("TraceFlagJRadioButton");
			ivjTraceFlagJRadioButton.setText(resFSEConfig.getString("GENERATE_TRACE"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTraceFlagJRadioButton;
}
/**
 * Return the UpdateJButton property value.
 * @return javax.swing.JButton
 */
final javax.swing.JButton getUpdateJButton() {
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
 * Return the UseHubQMgrAsReplyJRadioButton property value.
 * @return javax.swing.JRadioButton
 */
final javax.swing.JRadioButton getUseHubQMgrAsReplyJRadioButton() {
	if (ivjUseHubQMgrAsReplyJRadioButton == null) {
		try {
			ivjUseHubQMgrAsReplyJRadioButton = new javax.swing.JRadioButton();
			ivjUseHubQMgrAsReplyJRadioButton.setName("UseHubQMgrAsReplyJRadioButton");
			// Fixed English caption, not read from the bundle like the other flag labels.
			ivjUseHubQMgrAsReplyJRadioButton.setText("Use Hub QMgr as Reply");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUseHubQMgrAsReplyJRadioButton;
}
/**
 * Return the WorkFlowDataStructureNameJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getWorkFlowDataStructureNameJLabel() {
	if (ivjWorkFlowDataStructureNameJLabel == null) {
		try {
			ivjWorkFlowDataStructureNameJLabel = new javax.swing.JLabel();
			ivjWorkFlowDataStructureNameJLabel.setName("WorkFlowDataStructureNameJLabel");
			ivjWorkFlowDataStructureNameJLabel.setText(resFSEConfig.getString("WORKFLOW_DATASTRUCTURE_NAME"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowDataStructureNameJLabel;
}
/**
 * Return the WorkFlowDataStructureNameJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getWorkFlowDataStructureNameJTextField() {
	if (ivjWorkFlowDataStructureNameJTextField == null) {
		try {
			ivjWorkFlowDataStructureNameJTextField = new javax.swing.JTextField();
			ivjWorkFlowDataStructureNameJTextField.setName("WorkFlowDataStructureNameJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowDataStructureNameJTextField;
}
/**
 * Return the WorkFlowManagementFlagJRadioButton property value.
 * @return javax.swing.JRadioButton
 */
final javax.swing.JRadioButton getWorkFlowManagementFlagJRadioButton() {
	if (ivjWorkFlowManagementFlagJRadioButton == null) {
		try {
			ivjWorkFlowManagementFlagJRadioButton = new javax.swing.JRadioButton();
			ivjWorkFlowManagementFlagJRadioButton.setName("WorkFlowManagementFlagJRadioButton");
			ivjWorkFlowManagementFlagJRadioButton.setText(resFSEConfig.getString("WORKFLOW_MANAGEMENT"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowManagementFlagJRadioButton;
}
/**
 * Return the WorkFlowParametersListJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getWorkFlowParametersListJLabel() {
	if (ivjWorkFlowParametersListJLabel == null) {
		try {
			ivjWorkFlowParametersListJLabel = new javax.swing.JLabel();
			ivjWorkFlowParametersListJLabel.setName("WorkFlowParametersListJLabel");
			ivjWorkFlowParametersListJLabel.setText(resFSEConfig.getString("WORKFLOW_PARAMETERS_LIST"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowParametersListJLabel;
}
/**
 * Return the WorkFlowProcessNameJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getWorkFlowProcessNameJLabel() {
	if (ivjWorkFlowProcessNameJLabel == null) {
		try {
			ivjWorkFlowProcessNameJLabel = new javax.swing.JLabel();
			ivjWorkFlowProcessNameJLabel.setName("WorkFlowProcessNameJLabel");
			ivjWorkFlowProcessNameJLabel.setText(resFSEConfig.getString("WORKFLOW_PROCESS_NAME"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowProcessNameJLabel;
}
/**
 * Return the WorkFlowProcessNameJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getWorkFlowProcessNameJTextField() {
	if (ivjWorkFlowProcessNameJTextField == null) {
		try {
			ivjWorkFlowProcessNameJTextField = new javax.swing.JTextField();
			ivjWorkFlowProcessNameJTextField.setName("WorkFlowProcessNameJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowProcessNameJTextField;
}
/**
 * Return the WorkFlowQueueJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getWorkFlowQueueJLabel() {
	if (ivjWorkFlowQueueJLabel == null) {
		try {
			ivjWorkFlowQueueJLabel = new javax.swing.JLabel();
			ivjWorkFlowQueueJLabel.setName("WorkFlowQueueJLabel");
			ivjWorkFlowQueueJLabel.setText(resFSEConfig.getString("WORKFLOW_QUEUE"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowQueueJLabel;
}
/**
 * Return the WorkFlowQueueJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getWorkFlowQueueJTextField() {
	if (ivjWorkFlowQueueJTextField == null) {
		try {
			ivjWorkFlowQueueJTextField = new javax.swing.JTextField();
			ivjWorkFlowQueueJTextField.setName("WorkFlowQueueJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowQueueJTextField;
}
/**
 * Return the WorkFlowQueueManagerJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getWorkFlowQueueManagerJLabel() {
	if (ivjWorkFlowQueueManagerJLabel == null) {
		try {
			ivjWorkFlowQueueManagerJLabel = new javax.swing.JLabel();
			ivjWorkFlowQueueManagerJLabel.setName("WorkFlowQueueManagerJLabel");
			ivjWorkFlowQueueManagerJLabel.setText(resFSEConfig.getString("WORKFLOW_QUEUE_MANAGER"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowQueueManagerJLabel;
}
/**
 * Return the WorkFlowQueueManagerJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getWorkFlowQueueManagerJTextField() {
	if (ivjWorkFlowQueueManagerJTextField == null) {
		try {
			ivjWorkFlowQueueManagerJTextField = new javax.swing.JTextField();
			ivjWorkFlowQueueManagerJTextField.setName("WorkFlowQueueManagerJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowQueueManagerJTextField;
}
/**
 * Return the WorkFlowReplyToQueueJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getWorkFlowReplyToQueueJLabel() {
	if (ivjWorkFlowReplyToQueueJLabel == null) {
		try {
			ivjWorkFlowReplyToQueueJLabel = new javax.swing.JLabel();
			ivjWorkFlowReplyToQueueJLabel.setName("WorkFlowReplyToQueueJLabel");
			ivjWorkFlowReplyToQueueJLabel.setText(resFSEConfig.getString("WORKFLOW_REPLYTO_QUEUE"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowReplyToQueueJLabel;
}
/**
 * Return the WorkFlowReplyToQueueJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getWorkFlowReplyToQueueJTextField() {
	if (ivjWorkFlowReplyToQueueJTextField == null) {
		try {
			ivjWorkFlowReplyToQueueJTextField = new javax.swing.JTextField();
			ivjWorkFlowReplyToQueueJTextField.setName("WorkFlowReplyToQueueJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowReplyToQueueJTextField;
}
/**
 * Return the WorkFlowReplyToQueueManagerJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getWorkFlowReplyToQueueManagerJLabel() {
	if (ivjWorkFlowReplyToQueueManagerJLabel == null) {
		try {
			ivjWorkFlowReplyToQueueManagerJLabel = new javax.swing.JLabel();
			ivjWorkFlowReplyToQueueManagerJLabel.setName("WorkFlowReplyToQueueManagerJLabel");
			ivjWorkFlowReplyToQueueManagerJLabel.setText(resFSEConfig.getString("WORKFLOW_REPLYTO_QUEUE_MANAGER"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowReplyToQueueManagerJLabel;
}
/**
 * Return the WorkFlowReplyToQueueManagerJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getWorkFlowReplyToQueueManagerJTextField() {
	if (ivjWorkFlowReplyToQueueManagerJTextField == null) {
		try {
			ivjWorkFlowReplyToQueueManagerJTextField = new javax.swing.JTextField();
			ivjWorkFlowReplyToQueueManagerJTextField.setName("WorkFlowReplyToQueueManagerJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowReplyToQueueManagerJTextField;
}
/**
 * Return the WorkFlowSymbolicJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getWorkFlowSymbolicJLabel() {
	if (ivjWorkFlowSymbolicJLabel == null) {
		try {
			ivjWorkFlowSymbolicJLabel = new javax.swing.JLabel();
			ivjWorkFlowSymbolicJLabel.setName("WorkFlowSymbolicJLabel");
			ivjWorkFlowSymbolicJLabel.setText(resFSEConfig.getString("WORKFLOW_SYMBOLIC"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowSymbolicJLabel;
}
/**
 * Return the WorkFlowSymbolicJTextField property value.
 * @return javax.swing.JTextField
 */
final javax.swing.JTextField getWorkFlowSymbolicJTextField() {
	if (ivjWorkFlowSymbolicJTextField == null) {
		try {
			ivjWorkFlowSymbolicJTextField = new javax.swing.JTextField();
			ivjWorkFlowSymbolicJTextField.setName("WorkFlowSymbolicJTextField");
			ivjWorkFlowSymbolicJTextField.setPreferredSize(new java.awt.Dimension(150, 20));
			ivjWorkFlowSymbolicJTextField.setMinimumSize(new java.awt.Dimension(150, 20));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWorkFlowSymbolicJTextField;
}
/**
 * Return the WPAddJButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getWPAddJButton() {
	if (ivjWPAddJButton == null) {
		try {
			ivjWPAddJButton = new javax.swing.JButton();
			ivjWPAddJButton.setName("WPAddJButton");
			ivjWPAddJButton.setText(resFSEConfig.getString("ADD_ROW"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWPAddJButton;
}
/**
 * Return the WPDeleteJButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getWPDeleteJButton() {
	if (ivjWPDeleteJButton == null) {
		try {
			ivjWPDeleteJButton = new javax.swing.JButton();
			ivjWPDeleteJButton.setName("WPDeleteJButton");
			ivjWPDeleteJButton.setText(resFSEConfig.getString("DELETE_ROW"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWPDeleteJButton;
}
/**
 * Returns the wpListSelectedRow.
 * @return int
 */
public int getWpListSelectedRow() {
	return wpListSelectedRow;
}
/**
 * Return the WPLJScrollPane property value.
 * @return javax.swing.JScrollPane
 */
private javax.swing.JScrollPane getWPLJScrollPane() {
	if (ivjWPLJScrollPane == null) {
		try {
			ivjWPLJScrollPane = new javax.swing.JScrollPane();
			ivjWPLJScrollPane.setName("WPLJScrollPane");
			ivjWPLJScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			ivjWPLJScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			ivjWPLJScrollPane.setBorder(new javax.swing.border.EtchedBorder());
			ivjWPLJScrollPane.setBackground(java.awt.Color.white);
			// Same mutual lazy creation as the system-interaction pane; with initialize's order
			// the viewport gets the table that holds wpListTableModel.
			getWPLJScrollPane().setViewportView(getWPLScrollPaneTable());			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWPLJScrollPane;
}
/**
 * Return the WPLScrollPaneTable property value.
 * @return javax.swing.JTable
 */
final javax.swing.JTable getWPLScrollPaneTable() {
	if (ivjWPLScrollPaneTable == null) {
		try {
			ivjWPLScrollPaneTable = new javax.swing.JTable();
			ivjWPLScrollPaneTable.setName("WPLScrollPaneTable");
			getWPLJScrollPane().setColumnHeaderView(ivjWPLScrollPaneTable.getTableHeader());
			getWPLJScrollPane().getViewport().setBackingStoreEnabled(true);
			ivjWPLScrollPaneTable.setBorder(new javax.swing.border.EtchedBorder());
			ivjWPLScrollPaneTable.setBackground(java.awt.Color.white);
			ivjWPLScrollPaneTable.setAutoCreateColumnsFromModel(false);
			ivjWPLScrollPaneTable.setPreferredSize(new java.awt.Dimension(450, 400));
			ivjWPLScrollPaneTable.setBounds(0, 0, 200, 200);
			ivjWPLScrollPaneTable.setMinimumSize(new java.awt.Dimension(450, 400));
			ivjWPLScrollPaneTable = new javax.swing.JTable();
			ivjWPLScrollPaneTable.setName("WPLScrollPaneTable");
			ivjWPLScrollPaneTable.sizeColumnsToFit(4);
			wpListTableModel = new DefaultTableModel();
			ivjWPLScrollPaneTable.setModel(wpListTableModel);
			ivjWPLScrollPaneTable.setBackground(java.awt.Color.white);
			ivjWPLScrollPaneTable.setPreferredScrollableViewportSize(new java.awt.Dimension(450, 400));
			ivjWPLScrollPaneTable.setBounds(0, 0, 200, 200);
			ivjWPLScrollPaneTable.setMinimumSize(new java.awt.Dimension(450, 400));
			// Columns 0 parameter name, 1 path, 2 default value and 3 required flag;
			// setModelFromWPL and setWPLFromModel rely on this order.
			wpListTableModel.addColumn(resFSEConfig.getString("PARAMETER_NAME"));
			wpListTableModel.addColumn(resFSEConfig.getString("PARAMETER_PATH"));
			wpListTableModel.addColumn(resFSEConfig.getString("DEFAULT_VALUE"));
			wpListTableModel.addColumn(resFSEConfig.getString("REQUIRED_PARAMETER_FLAG"));
			// Single selection, so the listener's minimum index is the one selected row.
			ivjWPLScrollPaneTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			ListSelectionModel listSelectionModel = ivjWPLScrollPaneTable.getSelectionModel();
			listSelectionModel.addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) {
							return;
						}

						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
						} else {
							// As with the other table, an empty selection keeps the old index,
							// which may later exceed the row count.
							setWpListSelectedRow(lsm.getMinSelectionIndex());
						}
					}
				});
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWPLScrollPaneTable;
}
/**
 * Returns the xmlMessageProfile.
 * @return com.ibm.mqsfse.tools.XMLMessageProfile
 */
public XMLMessageProfile getXmlMessageProfile() {
	// Created on first use with whatever getfseConfig returns at that moment. A later setfseConfig
	// does not reach an existing profile, so the config must be set before the first Get or
	// Update.
	if (xmlMessageProfile == null) {
		try {
			xmlMessageProfile = new XMLMessageProfile();
			xmlMessageProfile.setFseConfig(getfseConfig());
		} catch (java.lang.Throwable ivjExc) {
			// If the constructor throws, null is returned and the next call tries again; if only
			// setFseConfig throws, the profile is kept without a config.
			handleException(ivjExc);
		}
	}
	return xmlMessageProfile;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Every catch-all in the panel ends here. The stack trace goes to standard output and
	// execution continues, so a failing handler leaves the panel in whatever state it had reached.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// Runs once, at the end of initialize. Calling it again would register the handler twice, and
	// each click would then run its action twice.
	getUpdateJButton().addActionListener(ivjEventHandler);
	getCancelJButton().addActionListener(ivjEventHandler);
	getSIDeleteJButton().addActionListener(ivjEventHandler);
	getSIAddBeforeJButton().addActionListener(ivjEventHandler);
	getGetJButton().addActionListener(ivjEventHandler);
	getWPAddJButton().addActionListener(ivjEventHandler);
	getWPDeleteJButton().addActionListener(ivjEventHandler);
	// Only the tables get focus listeners, so that edits are committed when focus leaves them.
	getSILScrollPaneTable().addFocusListener(ivjEventHandler);
	getWPLScrollPaneTable().addFocusListener(ivjEventHandler);
	getSIAddEndJButton().addActionListener(ivjEventHandler);
}
/**
 * Initializes the class.
 */
private void initialize() {
	// Builds the layout with one GridBagConstraints per component, placing each on a grid of rows
	// 0 to 15 and columns 0 to 6 with 4-pixel insets all round.
	try {
		setName("MessageProfileJPanel");
		java.awt.GridBagConstraints constraintsMessageProfileJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsMessageTypeNameJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsMessageTypeNameJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsGetJButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsUpdateJButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsCancelJButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsSystemInteractionListJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowParametersListJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsSILJScrollPane = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsSIDeleteJButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsSIAddBeforeJButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWPLJScrollPane = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWPAddJButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWPDeleteJButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsMQSISystemInteractionCheckFlagJRadioButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsMQSISessionValidationFlagJRadioButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsMQSIMessageSequenceValidationFlagJRadioButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowManagementFlagJRadioButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsTraceFlagJRadioButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsPublishFlagJRadioButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsOverrideFlagJRadioButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsPublishErrorsFlagJRadioButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsMQSIMessageEnabledFlagJRadioButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowSymbolicJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowSymbolicJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsDefaultDestinationSymbolicJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsDefaultDestinationSymbolicJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsMessageTypeDependencyJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsMessageTypeDependencyJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsHubQueueManagerJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsHubQueueManagerJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowQueueManagerJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowQueueManagerJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowQueueJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowQueueJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowReplyToQueueManagerJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowReplyToQueueManagerJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowReplyToQueueJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowReplyToQueueJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowProcessNameJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowProcessNameJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowDataStructureNameJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsWorkFlowDataStructureNameJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsPublishTopicJTextField = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsPublishTopicJLabel = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsSIAddEndJButton = new java.awt.GridBagConstraints();
		java.awt.GridBagConstraints constraintsUseHubQMgrAsReplyJRadioButton = new java.awt.GridBagConstraints();
		// The GridBagLayout is set before any add call, so that the constraints passed with each
		// add are used.
		setLayout(new java.awt.GridBagLayout());
		// main reads this 765 by 516 size back to size its frame.
		setSize(765, 516);

		// Row 0 holds the heading in column 0, the message type name label in column 1, and its
		// field spanning three columns from column 3.
		constraintsMessageProfileJLabel.gridx = 0; constraintsMessageProfileJLabel.gridy = 0;
		constraintsMessageProfileJLabel.ipadx = 0;
		constraintsMessageProfileJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMessageProfileJLabel(), constraintsMessageProfileJLabel);

		constraintsMessageTypeNameJLabel.gridx = 1; constraintsMessageTypeNameJLabel.gridy = 0;
		constraintsMessageTypeNameJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsMessageTypeNameJLabel.ipadx = 0;
		constraintsMessageTypeNameJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMessageTypeNameJLabel(), constraintsMessageTypeNameJLabel);

		constraintsMessageTypeNameJTextField.gridx = 3; constraintsMessageTypeNameJTextField.gridy = 0;
		constraintsMessageTypeNameJTextField.gridwidth = 3;
		constraintsMessageTypeNameJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsMessageTypeNameJTextField.weightx = 1.0;
		constraintsMessageTypeNameJTextField.ipadx = 0;
		constraintsMessageTypeNameJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMessageTypeNameJTextField(), constraintsMessageTypeNameJTextField);

		// Row 15 holds Get in column 1, Update in column 3 and Cancel in column 6, beneath both
		// tables.
		constraintsGetJButton.gridx = 1; constraintsGetJButton.gridy = 15;
		constraintsGetJButton.ipadx = 0;
		constraintsGetJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getGetJButton(), constraintsGetJButton);

		constraintsUpdateJButton.gridx = 3; constraintsUpdateJButton.gridy = 15;
		constraintsUpdateJButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsUpdateJButton.ipadx = 0;
		constraintsUpdateJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUpdateJButton(), constraintsUpdateJButton);

		constraintsCancelJButton.gridx = 6; constraintsCancelJButton.gridy = 15;
		constraintsCancelJButton.ipadx = 0;
		constraintsCancelJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getCancelJButton(), constraintsCancelJButton);

		constraintsSystemInteractionListJLabel.gridx = 0; constraintsSystemInteractionListJLabel.gridy = 10;
		constraintsSystemInteractionListJLabel.anchor = java.awt.GridBagConstraints.NORTHEAST;
		constraintsSystemInteractionListJLabel.ipadx = 0;
		constraintsSystemInteractionListJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSystemInteractionListJLabel(), constraintsSystemInteractionListJLabel);

		constraintsWorkFlowParametersListJLabel.gridx = 0; constraintsWorkFlowParametersListJLabel.gridy = 13;
		constraintsWorkFlowParametersListJLabel.anchor = java.awt.GridBagConstraints.NORTHEAST;
		constraintsWorkFlowParametersListJLabel.ipadx = 0;
		constraintsWorkFlowParametersListJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowParametersListJLabel(), constraintsWorkFlowParametersListJLabel);

		// The system-interaction table fills columns 1 to 3 over rows 10 to 12, and its
		// add-before, add-at-end and delete buttons sit in column 5 of those rows. Weights of 1.0
		// let it take spare space in both directions.
		constraintsSILJScrollPane.gridx = 1; constraintsSILJScrollPane.gridy = 10;
		constraintsSILJScrollPane.gridwidth = 3;
		constraintsSILJScrollPane.gridheight = 3;
		constraintsSILJScrollPane.fill = java.awt.GridBagConstraints.BOTH;
		constraintsSILJScrollPane.weightx = 1.0;
		constraintsSILJScrollPane.weighty = 1.0;
		constraintsSILJScrollPane.ipadx = 0;
		constraintsSILJScrollPane.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSILJScrollPane(), constraintsSILJScrollPane);

		constraintsSIDeleteJButton.gridx = 5; constraintsSIDeleteJButton.gridy = 12;
		constraintsSIDeleteJButton.ipadx = 0;
		constraintsSIDeleteJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSIDeleteJButton(), constraintsSIDeleteJButton);

		constraintsSIAddBeforeJButton.gridx = 5; constraintsSIAddBeforeJButton.gridy = 10;
		constraintsSIAddBeforeJButton.ipadx = 0;
		constraintsSIAddBeforeJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSIAddBeforeJButton(), constraintsSIAddBeforeJButton);

		// The workflow-parameter table spans columns 1 to 4 over rows 13 and 14, beside its add
		// and delete buttons in column 5.
		constraintsWPLJScrollPane.gridx = 1; constraintsWPLJScrollPane.gridy = 13;
		constraintsWPLJScrollPane.gridwidth = 4;
		constraintsWPLJScrollPane.gridheight = 2;
		constraintsWPLJScrollPane.fill = java.awt.GridBagConstraints.BOTH;
		constraintsWPLJScrollPane.weightx = 1.0;
		constraintsWPLJScrollPane.weighty = 1.0;
		constraintsWPLJScrollPane.ipadx = 0;
		constraintsWPLJScrollPane.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWPLJScrollPane(), constraintsWPLJScrollPane);

		constraintsWPAddJButton.gridx = 5; constraintsWPAddJButton.gridy = 13;
		constraintsWPAddJButton.ipadx = 0;
		constraintsWPAddJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWPAddJButton(), constraintsWPAddJButton);

		constraintsWPDeleteJButton.gridx = 5; constraintsWPDeleteJButton.gridy = 14;
		constraintsWPDeleteJButton.ipadx = 0;
		constraintsWPDeleteJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWPDeleteJButton(), constraintsWPDeleteJButton);

		// Rows 1 to 3 hold the flag buttons: column 0 for session, sequence and interaction-check
		// validation; column 1 for workflow, enabled and trace; column 3 for publish, override and
		// publish errors; and column 5 for the hub reply option.
		constraintsMQSISystemInteractionCheckFlagJRadioButton.gridx = 0; constraintsMQSISystemInteractionCheckFlagJRadioButton.gridy = 3;
		constraintsMQSISystemInteractionCheckFlagJRadioButton.gridwidth = 2;
		constraintsMQSISystemInteractionCheckFlagJRadioButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsMQSISystemInteractionCheckFlagJRadioButton.ipadx = 0;
		constraintsMQSISystemInteractionCheckFlagJRadioButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMQSISystemInteractionCheckFlagJRadioButton(), constraintsMQSISystemInteractionCheckFlagJRadioButton);

		constraintsMQSISessionValidationFlagJRadioButton.gridx = 0; constraintsMQSISessionValidationFlagJRadioButton.gridy = 1;
		constraintsMQSISessionValidationFlagJRadioButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsMQSISessionValidationFlagJRadioButton.ipadx = 0;
		constraintsMQSISessionValidationFlagJRadioButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMQSISessionValidationFlagJRadioButton(), constraintsMQSISessionValidationFlagJRadioButton);

		constraintsMQSIMessageSequenceValidationFlagJRadioButton.gridx = 0; constraintsMQSIMessageSequenceValidationFlagJRadioButton.gridy = 2;
		constraintsMQSIMessageSequenceValidationFlagJRadioButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsMQSIMessageSequenceValidationFlagJRadioButton.ipadx = 0;
		constraintsMQSIMessageSequenceValidationFlagJRadioButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMQSIMessageSequenceValidationFlagJRadioButton(), constraintsMQSIMessageSequenceValidationFlagJRadioButton);

		constraintsWorkFlowManagementFlagJRadioButton.gridx = 1; constraintsWorkFlowManagementFlagJRadioButton.gridy = 1;
		constraintsWorkFlowManagementFlagJRadioButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsWorkFlowManagementFlagJRadioButton.ipadx = 0;
		constraintsWorkFlowManagementFlagJRadioButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowManagementFlagJRadioButton(), constraintsWorkFlowManagementFlagJRadioButton);

		constraintsTraceFlagJRadioButton.gridx = 1; constraintsTraceFlagJRadioButton.gridy = 3;
		constraintsTraceFlagJRadioButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsTraceFlagJRadioButton.ipadx = 0;
		constraintsTraceFlagJRadioButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getTraceFlagJRadioButton(), constraintsTraceFlagJRadioButton);

		constraintsPublishFlagJRadioButton.gridx = 3; constraintsPublishFlagJRadioButton.gridy = 1;
		constraintsPublishFlagJRadioButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsPublishFlagJRadioButton.ipadx = 0;
		constraintsPublishFlagJRadioButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getPublishFlagJRadioButton(), constraintsPublishFlagJRadioButton);

		constraintsOverrideFlagJRadioButton.gridx = 3; constraintsOverrideFlagJRadioButton.gridy = 2;
		constraintsOverrideFlagJRadioButton.gridwidth = 2;
		constraintsOverrideFlagJRadioButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsOverrideFlagJRadioButton.ipadx = 0;
		constraintsOverrideFlagJRadioButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getOverrideFlagJRadioButton(), constraintsOverrideFlagJRadioButton);

		constraintsPublishErrorsFlagJRadioButton.gridx = 3; constraintsPublishErrorsFlagJRadioButton.gridy = 3;
		constraintsPublishErrorsFlagJRadioButton.gridwidth = 2;
		constraintsPublishErrorsFlagJRadioButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsPublishErrorsFlagJRadioButton.ipadx = 0;
		constraintsPublishErrorsFlagJRadioButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getPublishErrorsFlagJRadioButton(), constraintsPublishErrorsFlagJRadioButton);

		constraintsMQSIMessageEnabledFlagJRadioButton.gridx = 1; constraintsMQSIMessageEnabledFlagJRadioButton.gridy = 2;
		constraintsMQSIMessageEnabledFlagJRadioButton.gridwidth = 2;
		constraintsMQSIMessageEnabledFlagJRadioButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsMQSIMessageEnabledFlagJRadioButton.ipadx = 0;
		constraintsMQSIMessageEnabledFlagJRadioButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMQSIMessageEnabledFlagJRadioButton(), constraintsMQSIMessageEnabledFlagJRadioButton);

		// Rows 4 to 9 pair labels with fields. Left labels sit in column 0 with their fields in
		// column 1, and right labels in column 3 with fields spanning columns 4 to 6; row 9 has
		// only the publish topic pair on the left.
		constraintsWorkFlowSymbolicJLabel.gridx = 0; constraintsWorkFlowSymbolicJLabel.gridy = 4;
		constraintsWorkFlowSymbolicJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsWorkFlowSymbolicJLabel.ipadx = 0;
		constraintsWorkFlowSymbolicJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowSymbolicJLabel(), constraintsWorkFlowSymbolicJLabel);

		constraintsWorkFlowSymbolicJTextField.gridx = 1; constraintsWorkFlowSymbolicJTextField.gridy = 4;
		constraintsWorkFlowSymbolicJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsWorkFlowSymbolicJTextField.weightx = 1.0;
		constraintsWorkFlowSymbolicJTextField.ipadx = 0;
		constraintsWorkFlowSymbolicJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowSymbolicJTextField(), constraintsWorkFlowSymbolicJTextField);

		constraintsDefaultDestinationSymbolicJLabel.gridx = 3; constraintsDefaultDestinationSymbolicJLabel.gridy = 4;
		constraintsDefaultDestinationSymbolicJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsDefaultDestinationSymbolicJLabel.ipadx = 0;
		constraintsDefaultDestinationSymbolicJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getDefaultDestinationSymbolicJLabel(), constraintsDefaultDestinationSymbolicJLabel);

		constraintsDefaultDestinationSymbolicJTextField.gridx = 4; constraintsDefaultDestinationSymbolicJTextField.gridy = 4;
		constraintsDefaultDestinationSymbolicJTextField.gridwidth = 3;
		constraintsDefaultDestinationSymbolicJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsDefaultDestinationSymbolicJTextField.weightx = 1.0;
		constraintsDefaultDestinationSymbolicJTextField.ipadx = 0;
		constraintsDefaultDestinationSymbolicJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getDefaultDestinationSymbolicJTextField(), constraintsDefaultDestinationSymbolicJTextField);

		constraintsMessageTypeDependencyJLabel.gridx = 0; constraintsMessageTypeDependencyJLabel.gridy = 5;
		constraintsMessageTypeDependencyJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsMessageTypeDependencyJLabel.ipadx = 0;
		constraintsMessageTypeDependencyJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMessageTypeDependencyJLabel(), constraintsMessageTypeDependencyJLabel);

		constraintsMessageTypeDependencyJTextField.gridx = 1; constraintsMessageTypeDependencyJTextField.gridy = 5;
		constraintsMessageTypeDependencyJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsMessageTypeDependencyJTextField.weightx = 1.0;
		constraintsMessageTypeDependencyJTextField.ipadx = 0;
		constraintsMessageTypeDependencyJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMessageTypeDependencyJTextField(), constraintsMessageTypeDependencyJTextField);

		constraintsHubQueueManagerJLabel.gridx = 3; constraintsHubQueueManagerJLabel.gridy = 5;
		constraintsHubQueueManagerJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsHubQueueManagerJLabel.ipadx = 0;
		constraintsHubQueueManagerJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getHubQueueManagerJLabel(), constraintsHubQueueManagerJLabel);

		constraintsHubQueueManagerJTextField.gridx = 4; constraintsHubQueueManagerJTextField.gridy = 5;
		constraintsHubQueueManagerJTextField.gridwidth = 3;
		constraintsHubQueueManagerJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsHubQueueManagerJTextField.weightx = 1.0;
		constraintsHubQueueManagerJTextField.ipadx = 0;
		constraintsHubQueueManagerJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getHubQueueManagerJTextField(), constraintsHubQueueManagerJTextField);

		constraintsWorkFlowQueueManagerJLabel.gridx = 0; constraintsWorkFlowQueueManagerJLabel.gridy = 6;
		constraintsWorkFlowQueueManagerJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsWorkFlowQueueManagerJLabel.ipadx = 0;
		constraintsWorkFlowQueueManagerJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowQueueManagerJLabel(), constraintsWorkFlowQueueManagerJLabel);

		constraintsWorkFlowQueueManagerJTextField.gridx = 1; constraintsWorkFlowQueueManagerJTextField.gridy = 6;
		constraintsWorkFlowQueueManagerJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsWorkFlowQueueManagerJTextField.weightx = 1.0;
		constraintsWorkFlowQueueManagerJTextField.ipadx = 0;
		constraintsWorkFlowQueueManagerJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowQueueManagerJTextField(), constraintsWorkFlowQueueManagerJTextField);

		constraintsWorkFlowQueueJLabel.gridx = 3; constraintsWorkFlowQueueJLabel.gridy = 6;
		constraintsWorkFlowQueueJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsWorkFlowQueueJLabel.ipadx = 0;
		constraintsWorkFlowQueueJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowQueueJLabel(), constraintsWorkFlowQueueJLabel);

		constraintsWorkFlowQueueJTextField.gridx = 4; constraintsWorkFlowQueueJTextField.gridy = 6;
		constraintsWorkFlowQueueJTextField.gridwidth = 3;
		constraintsWorkFlowQueueJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsWorkFlowQueueJTextField.weightx = 1.0;
		constraintsWorkFlowQueueJTextField.ipadx = 0;
		constraintsWorkFlowQueueJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowQueueJTextField(), constraintsWorkFlowQueueJTextField);

		constraintsWorkFlowReplyToQueueManagerJLabel.gridx = 0; constraintsWorkFlowReplyToQueueManagerJLabel.gridy = 7;
		constraintsWorkFlowReplyToQueueManagerJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsWorkFlowReplyToQueueManagerJLabel.ipadx = 0;
		constraintsWorkFlowReplyToQueueManagerJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowReplyToQueueManagerJLabel(), constraintsWorkFlowReplyToQueueManagerJLabel);

		constraintsWorkFlowReplyToQueueManagerJTextField.gridx = 1; constraintsWorkFlowReplyToQueueManagerJTextField.gridy = 7;
		constraintsWorkFlowReplyToQueueManagerJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsWorkFlowReplyToQueueManagerJTextField.weightx = 1.0;
		constraintsWorkFlowReplyToQueueManagerJTextField.ipadx = 0;
		constraintsWorkFlowReplyToQueueManagerJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowReplyToQueueManagerJTextField(), constraintsWorkFlowReplyToQueueManagerJTextField);

		constraintsWorkFlowReplyToQueueJLabel.gridx = 3; constraintsWorkFlowReplyToQueueJLabel.gridy = 7;
		constraintsWorkFlowReplyToQueueJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsWorkFlowReplyToQueueJLabel.ipadx = 0;
		constraintsWorkFlowReplyToQueueJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowReplyToQueueJLabel(), constraintsWorkFlowReplyToQueueJLabel);

		constraintsWorkFlowReplyToQueueJTextField.gridx = 4; constraintsWorkFlowReplyToQueueJTextField.gridy = 7;
		constraintsWorkFlowReplyToQueueJTextField.gridwidth = 3;
		constraintsWorkFlowReplyToQueueJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsWorkFlowReplyToQueueJTextField.weightx = 1.0;
		constraintsWorkFlowReplyToQueueJTextField.ipadx = 0;
		constraintsWorkFlowReplyToQueueJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowReplyToQueueJTextField(), constraintsWorkFlowReplyToQueueJTextField);

		constraintsWorkFlowProcessNameJLabel.gridx = 0; constraintsWorkFlowProcessNameJLabel.gridy = 8;
		constraintsWorkFlowProcessNameJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsWorkFlowProcessNameJLabel.ipadx = 0;
		constraintsWorkFlowProcessNameJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowProcessNameJLabel(), constraintsWorkFlowProcessNameJLabel);

		constraintsWorkFlowProcessNameJTextField.gridx = 1; constraintsWorkFlowProcessNameJTextField.gridy = 8;
		constraintsWorkFlowProcessNameJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsWorkFlowProcessNameJTextField.weightx = 1.0;
		constraintsWorkFlowProcessNameJTextField.ipadx = 0;
		constraintsWorkFlowProcessNameJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowProcessNameJTextField(), constraintsWorkFlowProcessNameJTextField);

		constraintsWorkFlowDataStructureNameJLabel.gridx = 3; constraintsWorkFlowDataStructureNameJLabel.gridy = 8;
		constraintsWorkFlowDataStructureNameJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsWorkFlowDataStructureNameJLabel.ipadx = 0;
		constraintsWorkFlowDataStructureNameJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowDataStructureNameJLabel(), constraintsWorkFlowDataStructureNameJLabel);

		constraintsWorkFlowDataStructureNameJTextField.gridx = 4; constraintsWorkFlowDataStructureNameJTextField.gridy = 8;
		constraintsWorkFlowDataStructureNameJTextField.gridwidth = 3;
		constraintsWorkFlowDataStructureNameJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsWorkFlowDataStructureNameJTextField.weightx = 1.0;
		constraintsWorkFlowDataStructureNameJTextField.ipadx = 0;
		constraintsWorkFlowDataStructureNameJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getWorkFlowDataStructureNameJTextField(), constraintsWorkFlowDataStructureNameJTextField);

		constraintsPublishTopicJTextField.gridx = 1; constraintsPublishTopicJTextField.gridy = 9;
		constraintsPublishTopicJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsPublishTopicJTextField.weightx = 1.0;
		constraintsPublishTopicJTextField.ipadx = 0;
		constraintsPublishTopicJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getPublishTopicJTextField(), constraintsPublishTopicJTextField);

		constraintsPublishTopicJLabel.gridx = 0; constraintsPublishTopicJLabel.gridy = 9;
		constraintsPublishTopicJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsPublishTopicJLabel.ipadx = 0;
		constraintsPublishTopicJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getPublishTopicJLabel(), constraintsPublishTopicJLabel);

		constraintsSIAddEndJButton.gridx = 5; constraintsSIAddEndJButton.gridy = 11;
		constraintsSIAddEndJButton.ipadx = 0;
		constraintsSIAddEndJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSIAddEndJButton(), constraintsSIAddEndJButton);

		constraintsUseHubQMgrAsReplyJRadioButton.gridx = 5; constraintsUseHubQMgrAsReplyJRadioButton.gridy = 1;
		constraintsUseHubQMgrAsReplyJRadioButton.gridwidth = 2;
		constraintsUseHubQMgrAsReplyJRadioButton.anchor = java.awt.GridBagConstraints.WEST;
		constraintsUseHubQMgrAsReplyJRadioButton.ipadx = 0;
		constraintsUseHubQMgrAsReplyJRadioButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUseHubQMgrAsReplyJRadioButton(), constraintsUseHubQMgrAsReplyJRadioButton);
		// Listeners are attached only after every component is created and added. If an earlier
		// step throws, this line is skipped and no button responds.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Outside the try, so it runs even when layout fails. Cancel stays off until sendMessage
	// starts a worker, so worker is set whenever Cancel can be pressed.
	getCancelJButton().setEnabled(false);
}
/**
 * Starts the application.
 * @param args An array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// main shows a MessageProfileJPanel in a frame.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		MessageProfileJPanel aMessageProfileJPanel;
		aMessageProfileJPanel = new MessageProfileJPanel();
		frame.setContentPane(aMessageProfileJPanel);
		// The frame starts at the panel's 765 by 516 size and is enlarged by its insets below.
		frame.setSize(aMessageProfileJPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the window ends the JVM, since in this standalone run the frame is the
				// whole application.
				System.exit(0);
			};
		});
		// show makes the frame displayable, and only then does getInsets report the title bar and
		// borders. The size is then grown by those insets so the content area keeps the panel's
		// size; with insets of 30 at the top and 4 on the other sides, the frame becomes 773 by
		// 550.
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Shared send path for Get and Update, run from the button handlers. In order, it copies the
 * message type name, builds the request document, clears the old response, shows the request,
 * disables Get and Update and starts the worker. An exception at any step, such as a null
 * FSEConfig, is printed and skips the rest, so the buttons keep their state and no worker starts.
 */
public void sendMessage() {

  try {
    // The message type name is the only form value that Get sends; Update has already copied
    // everything else.
    getXmlMessageProfile().setMessageTypeName(getMessageTypeNameJTextField().getText());
    // Builds the XML from whatever the profile holds now, so every setter call for an Update must
    // come before this point.
    getXmlMessageProfile().constructDocumentFromFields();

    getXmlMessageProfile().setResponseString(null);  // Get rid of old response

    // Short date and medium time in the default locale, used to stamp the request header.
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT,
	DateFormat.MEDIUM);

    String ts = df.format(new Date());

    // The request label and text pane belong to the FSEConfig window, and the pane shows the
    // profile's toString after the document has been built.
    getfseConfig().getRequestJLabel().setText(resFSEConfig.getString("LAST_REQUEST") + " - " + ts);
    getfseConfig().getRequestJTextPane().setText(getXmlMessageProfile().
      toString());

    // Both status lines are set before the worker starts, so they show the sending state while it
    // runs.
    getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("SENDING"));
    getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("MESSAGE_SENT"));

    // Get and Update stay disabled while a send runs, so only one request uses the shared profile
    // at a time. finished() turns them back on.
    getGetJButton().setEnabled(false);
    getUpdateJButton().setEnabled(false);
    // This is the only place in the class that enables Cancel, and it happens just before a worker
    // is assigned.
    getCancelJButton().setEnabled(true);
    
    // Spawn off a thread to do the actual send
    worker = new MessageProfileWorker(this);

    // The worker runs on its own thread, so this handler returns at once; the worker is given this
    // panel as its reference.
    worker.start();
} catch (java.lang.Throwable ivjExc) {
	handleException(ivjExc);
}
}
/**
 * Sets the fseConfig.
 * @param newValue The fseConfig to set
 */
public void setfseConfig(FSEConfig newValue) {
	// The reference comparison skips both the assignment and the event when the same config is
	// passed again. Otherwise, listeners receive a fseConfig property change with the old and new
	// values, while an existing profile keeps its previous config.
	if (ivjfseConfig != newValue) {
		try {
			FSEConfig oldValue = getfseConfig();
			ivjfseConfig = newValue;
			firePropertyChange("fseConfig", oldValue, newValue);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	};
}
/**
 * Rebuilds the profile's system-interaction list from the table. The list is cleared first so
 * deleted rows disappear, and then each row becomes one SystemInteractionItem in table order. A
 * null cell leaves that item property unset, while a blank row from the add buttons sets all four
 * properties to the empty string.
 */
private void setModelFromSIL() {
	// Set the XML SystemInteractionList by reading the table model
	getXmlMessageProfile().clearSystemInteractionList();
	Vector outerVector = siListTableModel.getDataVector();
	if (outerVector != null) {
		// Rows are read from top to bottom, so the list order matches the table as displayed.
		for (int i = 0; i < outerVector.size(); i++) {
			Vector innerVector = (Vector) outerVector.elementAt(i);
			SystemInteractionItem sii = new SystemInteractionItem();
			if (innerVector != null) {
				// Index j picks the setter by column position, so 0 to 3 must follow the column
				// order set when the model was built, and each row needs at least four cells.
				for (int j = 0; j < 4; j++) {
					// The cast requires each cell to hold a String or null; any other type throws
					// and aborts the Update before sending.
					String value = (String) innerVector.elementAt(j);
					if (value != null) {
						if (j == 0){
							sii.setSystemSymbolic(value);
						}				
						if (j == 1){
							sii.setMessageTypeName(value);
						}				
						if (j == 2){
							sii.setRequiredInteractionFlag(value);
						}				
						if (j == 3){
							sii.setSystemBackup(value);
						}				
					}
				}
			}
			// The item is added even when the row vector is null, in which case no value is set on
			// it.
			getXmlMessageProfile().addSystemInteractionItem(sii);				
		}
	}
}
/**
 * Same as setModelFromSIL, for the workflow-parameter table: the list is cleared, then one
 * WorkFlowParametersItem is added per row, with column 0 name, 1 path, 2 default value and 3
 * required flag.
 */
private void setModelFromWPL() {
	// Set the XML WorkFlowParametersList by reading the table model
	getXmlMessageProfile().clearWorkFlowParametersList();
	Vector outerVector = wpListTableModel.getDataVector();
	if (outerVector != null) {
		for (int i = 0; i < outerVector.size(); i++) {
			Vector innerVector = (Vector) outerVector.elementAt(i);
			WorkFlowParametersItem wpi = new WorkFlowParametersItem();
			if (innerVector != null) {
				for (int j = 0; j < 4; j++) {
					String value = (String) innerVector.elementAt(j);
					if (value != null) {
						if (j == 0){
							wpi.setParameterName(value);
						}				
						if (j == 1){
							wpi.setParameterPath(value);
						}				
						if (j == 2){
							wpi.setDefaultValue(value);
						}				
						if (j == 3){
							wpi.setRequiredParameterFlag(value);
						}				
					}
				}
			}
			getXmlMessageProfile().addWorkFlowParametersItem(wpi);				
		}
	}
}
/**
 * Refills the system-interaction table from the profile, the reverse of setModelFromSIL.
 * setDataVector replaces rows and column identifiers together, so the headings are rebuilt from
 * the bundle in the same order as when the model was created.
 */
final void setSILFromModel() {
	// Get the table model from XML SystemInteractionList
	
	Vector columnVector = new Vector(4);
	// Starts with room for ten rows and grows ten at a time; three profile items give three inner
	// vectors of four cells each.
	Vector outerVector = new Vector(10,10);
	
	columnVector.addElement(resFSEConfig.getString("SYSTEM_SYMBOLIC"));
	columnVector.addElement(resFSEConfig.getString("MESSAGE_TYPE_NAME"));
	columnVector.addElement(resFSEConfig.getString("REQUIRED_INTERACTION_FLAG"));
	columnVector.addElement(resFSEConfig.getString("SYSTEM_BACKUP"));

	// The count and each item come from the profile's list accessors, one item per table row.
	for (int i = 0; i < getXmlMessageProfile().getNumberOfSystemInteractionItems(); i++) {
		SystemInteractionItem sii = getXmlMessageProfile().getSystemInteractionItem(i);
		Vector innerVector = new Vector(4);
		innerVector.addElement(sii.getSystemSymbolic());
		innerVector.addElement(sii.getMessageTypeName());
		innerVector.addElement(sii.getRequiredInteractionFlag());
		innerVector.addElement(sii.getSystemBackup());
		outerVector.addElement(innerVector);
	}
	// Replaces every row at once. The recorded selected row is not reset here, so the next add or
	// delete clamps it against the new row count.
	siListTableModel.setDataVector(outerVector, columnVector);
}
/**
 * Sets the siListSelectedRow.
 * @param newSiListSelectedRow The siListSelectedRow to set
 */
public void setSiListSelectedRow(int newSiListSelectedRow) {
	// No range check is done here; the add and delete handlers clamp the value against the current
	// row count.
	siListSelectedRow = newSiListSelectedRow;
}
/**
 * Workflow-parameter counterpart of setSILFromModel, using the same column order as
 * setModelFromWPL.
 */
final void setWPLFromModel() {
	// Get the table model from XML WorkFlowParametersList
	
	Vector columnVector = new Vector(4);
	Vector outerVector = new Vector(10,10);
	
	columnVector.addElement(resFSEConfig.getString("PARAMETER_NAME"));
	columnVector.addElement(resFSEConfig.getString("PARAMETER_PATH"));
	columnVector.addElement(resFSEConfig.getString("DEFAULT_VALUE"));
	columnVector.addElement(resFSEConfig.getString("REQUIRED_PARAMETER_FLAG"));

	for (int i = 0; i < getXmlMessageProfile().getNumberOfWorkFlowParametersItems(); i++) {
		WorkFlowParametersItem wpi = getXmlMessageProfile().getWorkFlowParametersItem(i);
		Vector innerVector = new Vector(4);
		innerVector.addElement(wpi.getParameterName());
		innerVector.addElement(wpi.getParameterPath());
		innerVector.addElement(wpi.getDefaultValue());
		innerVector.addElement(wpi.getRequiredParameterFlag());
		outerVector.addElement(innerVector);
	}
	wpListTableModel.setDataVector(outerVector, columnVector);
}
/**
 * Sets the wpListSelectedRow.
 * @param newWpListSelectedRow The wpListSelectedRow to set
 */
public void setWpListSelectedRow(int newWpListSelectedRow) {
	// No range check, like setSiListSelectedRow; the WP handlers clamp the value.
	wpListSelectedRow = newWpListSelectedRow;
}
/**
 * Sets the xmlMessageProfile.
 * @param newXmlMessageProfile The xmlMessageProfile to set
 */
public void setXmlMessageProfile(XMLMessageProfile newXmlMessageProfile) {
	// Replaces the shared profile without attaching the FSEConfig, unlike the lazy creation in
	// getXmlMessageProfile. Passing null makes the next get create a fresh profile with the
	// current config.
	xmlMessageProfile = newXmlMessageProfile;
}
public void sIAddBeforeJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Commits the open edit first, so the cell being typed into is saved to its row before rows
	// shift. The handler does not read its event, so any FocusEvent works.
	sILScrollPaneTable_FocusLost(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
	// Inserts four empty strings at the recorded row, clamped to the row count. With 3 rows and
	// row 1 recorded, the new row goes at index 1; with row 5 recorded from a longer table, it
	// goes at 3, the end. Before any selection, the recorded row is 0, so the new row goes first.
	siListTableModel.insertRow(Math.min(getSiListSelectedRow(), siListTableModel.getRowCount()), new Object[] {"", "", "", ""} );
	return;
}
public void sIAddEndJButton_ActionPerformed(ActionEvent actionEvent) {
	sILScrollPaneTable_FocusLost(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
	// Appends after the last row regardless of the selection.
	siListTableModel.addRow(new Object[] {"", "", "", ""});
	return;
}
public void sIDelete_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Commits an open edit first, so the remaining rows keep their typed values.
	sILScrollPaneTable_FocusLost(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
	// The guard keeps removeRow off an empty model. The row removed is the last recorded
	// selection. That index is not changed when the selection is cleared or rows are removed, so
	// it is capped at the last row.
	if (siListTableModel.getRowCount() > 0) {
		// With 3 rows and row 5 recorded, row 2 is removed; with row 1 recorded, row 1 is removed.
		siListTableModel.removeRow(Math.min(getSiListSelectedRow(), siListTableModel.getRowCount() - 1));
	}
	return;
}
/**
 * Also called directly by the SI button handlers and by Update. It reads the table field, so
 * getSILScrollPaneTable must have run; stopCellEditing writes the editor's value into the model
 * when the editor accepts it.
 */
public void sILScrollPaneTable_FocusLost(java.awt.event.FocusEvent focusEvent) {
	// Commit any pending cell edit to the table model
	if (ivjSILScrollPaneTable.getCellEditor() != null) {
    ivjSILScrollPaneTable.getCellEditor().stopCellEditing();
   }
	return;
}
/**
 * Update path: commit edits, copy each flag and field into the shared profile, rebuild both lists
 * from the tables, then send. All copying must finish before sendMessage, which builds the
 * document from the profile.
 */
public void updateJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {

	// Commit pending table edits before reading the tables
	wPLScrollPaneTable_FocusLost(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
	sILScrollPaneTable_FocusLost(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
	
	// The command type is set first, so the profile holds a full UpdateMessageProfile request by
	// the time sendMessage builds it.
	getXmlMessageProfile().setCmdType("UpdateMessageProfile");
	if (getMQSISessionValidationFlagJRadioButton().isSelected()) {
		getXmlMessageProfile().setMQSISessionValidationFlag("True");
	} else {
		getXmlMessageProfile().setMQSISessionValidationFlag("False");
	}
	if (getMQSISessionValidationFlagJRadioButton().isSelected()) {
		getXmlMessageProfile().setMQSISessionValidationFlag("True");
	} else {
		getXmlMessageProfile().setMQSISessionValidationFlag("False");
	}
	// Each flag button maps to the literal strings True and False, not to booleans.
	if (getMQSIMessageSequenceValidationFlagJRadioButton().isSelected()) {
		getXmlMessageProfile().setMQSIMessageSequenceValidationFlag("True");
	} else {
		getXmlMessageProfile().setMQSIMessageSequenceValidationFlag("False");
	}
	if (getMQSISystemInteractionCheckFlagJRadioButton().isSelected()) {
		getXmlMessageProfile().setMQSISystemInteractionCheckFlag("True");
	} else {
		getXmlMessageProfile().setMQSISystemInteractionCheckFlag("False");
	}
	if (getWorkFlowManagementFlagJRadioButton().isSelected()) {
		getXmlMessageProfile().setWorkFlowManagementFlag("True");
	} else {
		getXmlMessageProfile().setWorkFlowManagementFlag("False");
	}
	if (getTraceFlagJRadioButton().isSelected()) {
		getXmlMessageProfile().setTraceFlag("True");
	} else {
		getXmlMessageProfile().setTraceFlag("False");
	}
	if (getUseHubQMgrAsReplyJRadioButton().isSelected()) {
		getXmlMessageProfile().setUseHubQMgrAsReplyFlag("True");
	} else {
		getXmlMessageProfile().setUseHubQMgrAsReplyFlag("False");
	}
	if (getPublishFlagJRadioButton().isSelected()) {
		getXmlMessageProfile().setPublishFlag("True");
	} else {
		getXmlMessageProfile().setPublishFlag("False");
	}
	if (getOverrideFlagJRadioButton().isSelected()) {
		getXmlMessageProfile().setOverrideFlag("True");
	} else {
		getXmlMessageProfile().setOverrideFlag("False");
	}
	if (getPublishErrorsFlagJRadioButton().isSelected()) {
		getXmlMessageProfile().setPublishErrorsFlag("True");
	} else {
		getXmlMessageProfile().setPublishErrorsFlag("False");
	}
	if (getMQSIMessageEnabledFlagJRadioButton().isSelected()) {
		getXmlMessageProfile().setMQSIMessageEnabledFlag("True");
	} else {
		getXmlMessageProfile().setMQSIMessageEnabledFlag("False");
	}
	// Text fields are copied exactly as typed, including empty strings; no trimming or checking
	// happens here.
	getXmlMessageProfile().setWorkFlowSymbolic(getWorkFlowSymbolicJTextField().getText());
	getXmlMessageProfile().setDefaultDestinationSymbolic(getDefaultDestinationSymbolicJTextField().getText());
	getXmlMessageProfile().setMessageTypeDependency(getMessageTypeDependencyJTextField().getText());
	getXmlMessageProfile().setHubQueueManager(getHubQueueManagerJTextField().getText());
	getXmlMessageProfile().setWorkFlowQueueManager(getWorkFlowQueueManagerJTextField().getText());
	getXmlMessageProfile().setWorkFlowQueue(getWorkFlowQueueJTextField().getText());
	getXmlMessageProfile().setWorkFlowReplyToQueueManager(getWorkFlowReplyToQueueManagerJTextField().getText());
	getXmlMessageProfile().setWorkFlowReplyToQueue(getWorkFlowReplyToQueueJTextField().getText());
	getXmlMessageProfile().setWorkFlowProcessName(getWorkFlowProcessNameJTextField().getText());
	getXmlMessageProfile().setWorkFlowDataStructureName(getWorkFlowDataStructureNameJTextField().getText());
	getXmlMessageProfile().setPublishTopic(getPublishTopicJTextField().getText());
	// The lists are rebuilt last from the committed table models. A non-String cell throws here,
	// and the send is then skipped.
	setModelFromSIL();
	setModelFromWPL();
	sendMessage();
}
/**
 * Same clamped insert as the SI add-before button, for the workflow-parameter table: with 2 rows
 * and row 4 recorded, the new row goes at index 2.
 */
public void wPAddJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	wPLScrollPaneTable_FocusLost(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
	wpListTableModel.insertRow(Math.min(getWpListSelectedRow(), wpListTableModel.getRowCount()), new Object[] {"", "", "", ""} );
	return;
}
public void wPDeleteJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	wPLScrollPaneTable_FocusLost(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
	// Same guard and clamp as sIDelete_ActionPerformed: with 2 rows and row 4 recorded, row 1 is
	// removed, and with no rows nothing happens.
	if (wpListTableModel.getRowCount() > 0) {
		wpListTableModel.removeRow(Math.min(getWpListSelectedRow(), wpListTableModel.getRowCount() - 1));
	}
	return;
}
/**
 * Workflow-table twin of sILScrollPaneTable_FocusLost; it reads the table field directly, so
 * getWPLScrollPaneTable must have run.
 */
public void wPLScrollPaneTable_FocusLost(java.awt.event.FocusEvent focusEvent) {
	// Commit any pending cell edit to the table model
	if (ivjWPLScrollPaneTable.getCellEditor() != null) {
    ivjWPLScrollPaneTable.getCellEditor().stopCellEditing();
   }
	return;
}
}
