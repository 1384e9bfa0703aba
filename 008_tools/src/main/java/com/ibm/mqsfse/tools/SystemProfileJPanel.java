/*
 * Builds a form for one system profile: a system symbolic, eight scalar fields, an editable
 * three-column backup table and a two-column store-and-forward table, plus Get, Update and Cancel
 * buttons. Widgets are created lazily by their getters, laid out by initialize, and wired to a
 * single IvjEventHandler whose connEtoC methods route each click or focus loss to a handler
 * wrapped in a catch-all. Get sets the command type and sends. Update first commits table edits,
 * then copies the four editable fields and both tables into the shared XMLSystemProfile, then
 * sends. sendMessage builds the document, shows the request in the FSEConfig panes, swaps the
 * button states and starts a SendSystemProfileWorker, whose finished method fills the form from
 * the reply. The FSEConfig must be set before the profile is first fetched, because the profile
 * takes the config reference only when it is created.
 */
package com.ibm.mqsfse.tools;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Create System Profile message
 */
@SuppressWarnings("serial")
public class SystemProfileJPanel extends JPanel {
	/**
	 * Its text is copied into the profile by sendMessage on every Get and Update. The reply
	 * handling in SendSystemProfileWorker does not write it back, so it keeps what the user typed.
	 */
	private javax.swing.JLabel ivjSystemSymbolicJLabel = null;
	private javax.swing.JTextField ivjSystemSymbolicJTextField = null;
	
	/**
	 * Loaded when the class initializes and shared with SendSystemProfileWorker. getBundle throws
	 * MissingResourceException if no FSEConfig bundle is found, so the class fails to load. Each
	 * getString call in the getters also throws on a missing key.
	 */
	static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");
	
	/**
	 * Holds the worker from the latest sendMessage and stays null before the first send. Cancel
	 * starts disabled and only sendMessage enables it, just before assigning this field, so a
	 * Cancel click reaches a worker that has been set.
	 */
	private SwingWorker worker;
	
	/**
	 * Dispatches by comparing the event source with each cached widget. This identity test works
	 * because every getter returns the same instance after its first call. The checks are
	 * independent ifs, and since each source is a distinct object, at most one branch fires per
	 * event.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.FocusListener {
		
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == SystemProfileJPanel.this.getUpdateJButton()) 
				connEtoC2(e);
	
			if (e.getSource() == SystemProfileJPanel.this.getCancelJButton())
				connEtoC3(e);
	
			if (e.getSource() == SystemProfileJPanel.this.getSBDeleteJButton())
				connEtoC4(e);
	
			if (e.getSource() == SystemProfileJPanel.this.getSBAddJButton())
				connEtoC5(e);
	
			if (e.getSource() == SystemProfileJPanel.this.getGetJButton())
				connEtoC1(e);
	
			if (e.getSource() == SystemProfileJPanel.this.getSSFAddJButton())
				connEtoC6(e);
	
			if (e.getSource() == SystemProfileJPanel.this.getSSFDeleteJButton())
				connEtoC7(e);
		};
	
		public void focusGained(java.awt.event.FocusEvent e) {}
		
		/**
		 * Nothing happens when a table gains focus. Losing focus on either table stops its cell
		 * editor, so the typed value is stored in the model before the user acts elsewhere.
		 */
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == SystemProfileJPanel.this.getSBLScrollPaneTable())
				connEtoC8(e);
	
			if (e.getSource() == SystemProfileJPanel.this.getSSFLScrollPaneTable())
				connEtoC9(e);
			
		};
	};
	
	/**
	 * One instance serves all seven buttons and both tables. initConnections registers it, and it
	 * reaches the panel through the inner class's enclosing instance.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * Null until setfseConfig is called. sendMessage and the worker dereference it for the request
	 * and response panes, the status messages and the sender, so it must be set before Get or
	 * Update is pressed.
	 */
	private FSEConfig ivjfseConfig = null;
	private XMLSystemProfile xmlSystemProfile = null;
	private javax.swing.JButton ivjCancelJButton = null;
	private javax.swing.JButton ivjGetJButton = null;
	private javax.swing.JLabel ivjSystemBackupListJLabel = null;
	private javax.swing.JLabel ivjSystemProfileJLabel = null;
	private javax.swing.JLabel ivjSystemStoreForwardListJLabel = null;
	private javax.swing.JButton ivjUpdateJButton = null;

	/**
	 * Created only inside getSBLScrollPaneTable. The add, delete, copy and rebuild methods read
	 * this field directly, so they depend on that getter having run, which initialize ensures
	 * through getSBLJScrollPane.
	 */
	private DefaultTableModel sbListTableModel;
	/**
	 * Starts at 0 and changes only when the selection listener sees a settled, non-empty
	 * selection. Clearing the selection or deleting rows leaves the old index, which the add and
	 * delete handlers clamp against the row count.
	 */
	private int sbListSelectedRow;
	/**
	 * Plays the same role as sbListTableModel for the two-column store-and-forward table, and is
	 * created in getSSFLScrollPaneTable.
	 */
	private DefaultTableModel ssfListTableModel;
	private int ssfListSelectedRow;
	private javax.swing.JScrollPane ivjSBLJScrollPane = null;
	private javax.swing.JTable ivjSBLScrollPaneTable = null;

	private javax.swing.JLabel ivjLanguageJLabel = null;
	private javax.swing.JTextField ivjLanguageJTextField = null;
	private javax.swing.JButton ivjSBAddJButton = null;
	private javax.swing.JButton ivjSBDeleteJButton = null;
	private javax.swing.JButton ivjSSFAddJButton = null;
	private javax.swing.JButton ivjSSFDeleteJButton = null;
	private javax.swing.JScrollPane ivjSSFLJScrollPane = null;
	private javax.swing.JTable ivjSSFLScrollPaneTable = null;
	private javax.swing.JLabel ivjErrorMessageDestinationJLabel = null;
	private javax.swing.JLabel ivjEstimatedTimeUpJLabel = null;
	private javax.swing.JLabel ivjGetOnlyJLabel = null;
	private javax.swing.JLabel ivjJLabel = null;
	private javax.swing.JLabel ivjJLabel1 = null;
	private javax.swing.JLabel ivjJLabel2 = null;
	private javax.swing.JLabel ivjRequestedShutdownFlagJLabel = null;
	private javax.swing.JLabel ivjRequestedShutdownTimestampJLabel = null;
	private javax.swing.JLabel ivjReturnFailureCodeJLabel = null;
	private javax.swing.JLabel ivjReturnSuccessCodeJLabel = null;
	private javax.swing.JLabel ivjSystemActiveFlagJLabel = null;
	private javax.swing.JTextField ivjErrorMessageDestinationJTextField = null;
	private javax.swing.JTextField ivjEstimatedTimeUpJTextField = null;
	private javax.swing.JTextField ivjRequestedShutdownFlagJTextField = null;
	private javax.swing.JTextField ivjRequestedShutdownTimestampJTextField = null;
	private javax.swing.JTextField ivjReturnFailureCodeJTextField = null;
	private javax.swing.JTextField ivjReturnSuccessCodeJTextField = null;
	private javax.swing.JTextField ivjSystemActiveFlagJTextField = null;

	/**
	 * Only this constructor calls initialize. The other three pass their arguments to JPanel and
	 * leave the panel with no form widgets and no listeners.
	 */
	public SystemProfileJPanel() {
		initialize();
	}
	
	public SystemProfileJPanel(java.awt.LayoutManager layout) {
		
		super(layout);

	}
	
	public SystemProfileJPanel(java.awt.LayoutManager layout,
			boolean isDoubleBuffered) {
		
		super(layout, isDoubleBuffered);

	}
	
	public SystemProfileJPanel(boolean isDoubleBuffered) {
		
		super(isDoubleBuffered);

	}
	
	/**
	 * Get and Update stay disabled until the worker's finished() enables them.
	 */
	public void cancelJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		getCancelJButton().setEnabled(false);
		getGetJButton().setEnabled(false);
		getUpdateJButton().setEnabled(false);
		// Cancel is disabled before interrupting, so further clicks on it do nothing. The worker
		// field stays in place until the next sendMessage replaces it.
		worker.interrupt();
	}
	
	/**
	 * Each connEtoC method forwards one event to its handler and catches every Throwable, printing
	 * it through handleException, so a failing handler does not propagate out of the listener.
	 * Anything the handler changed before the throw stays changed. This one carries the Get
	 * button.
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			this.getJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * Carries Update. An exception from setModelFromSBL or setModelFromSSFL stops before
	 * sendMessage, so nothing is sent and the buttons keep their current state.
	 */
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
	
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			this.sBDelete_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			this.sBAddJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	private void connEtoC6(java.awt.event.ActionEvent arg1) {
		try {
			this.sSFAddJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	private void connEtoC7(java.awt.event.ActionEvent arg1) {
		try {
			this.sSFDeleteJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * This method and connEtoC9 forward focus loss on the backup table and the store-and-forward
	 * table.
	 */
	private void connEtoC8(java.awt.event.FocusEvent arg1) {
		try {
			this.sBLScrollPaneTable_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	private void connEtoC9(java.awt.event.FocusEvent arg1) {
		try {
			this.sSFLScrollPaneTable_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * This is the lazy getter pattern used by every widget: the first call creates and configures
	 * the component, and later calls return the cached one. The field is assigned before setText.
	 * If the bundle lacks the key, the button is still kept without text and the exception is only
	 * printed. If the constructor itself fails, the field stays null and the next call tries
	 * again.
	 */
	final javax.swing.JButton getCancelJButton() {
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
	 * Unlike the Language label, this and the other scalar field labels use fixed English text
	 * instead of the resource bundle.
	 */
	private javax.swing.JLabel getErrorMessageDestinationJLabel() {
		if (ivjErrorMessageDestinationJLabel == null) {
			try {
				ivjErrorMessageDestinationJLabel = new javax.swing.JLabel();
				ivjErrorMessageDestinationJLabel.setName("ErrorMessageDestinationJLabel");
				ivjErrorMessageDestinationJLabel.setText("ErrorMessageDestination");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjErrorMessageDestinationJLabel;
	}
	
	/**
	 * Filled from the reply in the worker's finished method and read back by
	 * updateJButton_ActionPerformed.
	 */
	final javax.swing.JTextField getErrorMessageDestinationJTextField() {
		if (ivjErrorMessageDestinationJTextField == null) {
			try {
				ivjErrorMessageDestinationJTextField = new javax.swing.JTextField();
				ivjErrorMessageDestinationJTextField.setName("ErrorMessageDestinationJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjErrorMessageDestinationJTextField;
	}
	
	private javax.swing.JLabel getEstimatedTimeUpJLabel() {
		if (ivjEstimatedTimeUpJLabel == null) {
			try {
				ivjEstimatedTimeUpJLabel = new javax.swing.JLabel();
				ivjEstimatedTimeUpJLabel.setName("EstimatedTimeUpJLabel");
				ivjEstimatedTimeUpJLabel.setText("EstimatedTimeUp");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEstimatedTimeUpJLabel;
	}
	
	final javax.swing.JTextField getEstimatedTimeUpJTextField() {
		if (ivjEstimatedTimeUpJTextField == null) {
			try {
				ivjEstimatedTimeUpJTextField = new javax.swing.JTextField();
				ivjEstimatedTimeUpJTextField.setName("EstimatedTimeUpJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEstimatedTimeUpJTextField;
	}
	
	/**
	 * Returns null until setfseConfig is called.
	 */
	public FSEConfig getfseConfig() {
		return ivjfseConfig;
	}
	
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
	 * This label and the three JLabel getters below all read (Get only). initialize places them in
	 * column 3 beside rows 6 to 9: the active flag, shutdown flag, shutdown timestamp and
	 * estimated time up. updateJButton_ActionPerformed does not copy these four fields into the
	 * profile.
	 */
	private javax.swing.JLabel getGetOnlyJLabel() {
		if (ivjGetOnlyJLabel == null) {
			try {
				ivjGetOnlyJLabel = new javax.swing.JLabel();
				ivjGetOnlyJLabel.setName("GetOnlyJLabel");
				ivjGetOnlyJLabel.setText("(Get only)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjGetOnlyJLabel;
	}
	
	/**
	 * Unlike Update, this copies no form fields or table rows into the profile. sendMessage adds
	 * only the system symbolic before building the document, and the worker then fills the form
	 * from the reply.
	 */
	public void getJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		getXmlSystemProfile().setCmdType("GetSystemProfile");
		sendMessage();
	}
	
	private javax.swing.JLabel getJLabel() {
		if (ivjJLabel == null) {
			try {
				ivjJLabel = new javax.swing.JLabel();
				ivjJLabel.setName("JLabel");
				ivjJLabel.setText("(Get only)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel;
	}
	
	private javax.swing.JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("(Get only)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}
	
	private javax.swing.JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new javax.swing.JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("(Get only)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}
	
	private javax.swing.JLabel getLanguageJLabel() {
		if (ivjLanguageJLabel == null) {
			try {
				ivjLanguageJLabel = new javax.swing.JLabel();
				ivjLanguageJLabel.setName("LanguageJLabel");
				ivjLanguageJLabel.setText(resFSEConfig.getString("LANGUAGE"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLanguageJLabel;
	}
	
	final javax.swing.JTextField getLanguageJTextField() {
		if (ivjLanguageJTextField == null) {
			try {
				ivjLanguageJTextField = new javax.swing.JTextField();
				ivjLanguageJTextField.setName("LanguageJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLanguageJTextField;
	}
	
	private javax.swing.JLabel getRequestedShutdownFlagJLabel() {
		if (ivjRequestedShutdownFlagJLabel == null) {
			try {
				ivjRequestedShutdownFlagJLabel = new javax.swing.JLabel();
				ivjRequestedShutdownFlagJLabel.setName("RequestedShutdownFlagJLabel");
				ivjRequestedShutdownFlagJLabel.setText("RequestedShutdownFlag");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRequestedShutdownFlagJLabel;
	}
	
	final javax.swing.JTextField getRequestedShutdownFlagJTextField() {
		if (ivjRequestedShutdownFlagJTextField == null) {
			try {
				ivjRequestedShutdownFlagJTextField = new javax.swing.JTextField();
				ivjRequestedShutdownFlagJTextField.setName("RequestedShutdownFlagJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRequestedShutdownFlagJTextField;
	}
	
	private javax.swing.JLabel getRequestedShutdownTimestampJLabel() {
		if (ivjRequestedShutdownTimestampJLabel == null) {
			try {
				ivjRequestedShutdownTimestampJLabel = new javax.swing.JLabel();
				ivjRequestedShutdownTimestampJLabel.setName("RequestedShutdownTimestampJLabel");
				ivjRequestedShutdownTimestampJLabel.setText("RequestedShutdownTimestamp");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRequestedShutdownTimestampJLabel;
	}
	
	final javax.swing.JTextField getRequestedShutdownTimestampJTextField() {
		if (ivjRequestedShutdownTimestampJTextField == null) {
			try {
				ivjRequestedShutdownTimestampJTextField = new javax.swing.JTextField();
				ivjRequestedShutdownTimestampJTextField.setName("RequestedShutdownTimestampJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRequestedShutdownTimestampJTextField;
	}
	
	private javax.swing.JLabel getReturnFailureCodeJLabel() {
		if (ivjReturnFailureCodeJLabel == null) {
			try {
				ivjReturnFailureCodeJLabel = new javax.swing.JLabel();
				ivjReturnFailureCodeJLabel.setName("ReturnFailureCodeJLabel");
				ivjReturnFailureCodeJLabel.setText("ReturnFailureCode");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjReturnFailureCodeJLabel;
	}
	
	final javax.swing.JTextField getReturnFailureCodeJTextField() {
		if (ivjReturnFailureCodeJTextField == null) {
			try {
				ivjReturnFailureCodeJTextField = new javax.swing.JTextField();
				ivjReturnFailureCodeJTextField.setName("ReturnFailureCodeJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjReturnFailureCodeJTextField;
	}
	
	private javax.swing.JLabel getReturnSuccessCodeJLabel() {
		if (ivjReturnSuccessCodeJLabel == null) {
			try {
				ivjReturnSuccessCodeJLabel = new javax.swing.JLabel();
				ivjReturnSuccessCodeJLabel.setName("ReturnSuccessCodeJLabel");
				ivjReturnSuccessCodeJLabel.setText("ReturnSuccessCode");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjReturnSuccessCodeJLabel;
	}
	
	final javax.swing.JTextField getReturnSuccessCodeJTextField() {
		if (ivjReturnSuccessCodeJTextField == null) {
			try {
				ivjReturnSuccessCodeJTextField = new javax.swing.JTextField();
				ivjReturnSuccessCodeJTextField.setName("ReturnSuccessCodeJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjReturnSuccessCodeJTextField;
	}
	
	/**
	 * Shares the ADD_ROW text with the store-and-forward add button; the event handler tells the
	 * two apart by object identity, not by their text.
	 */
	private javax.swing.JButton getSBAddJButton() {
		if (ivjSBAddJButton == null) {
			try {
				ivjSBAddJButton = new javax.swing.JButton();
				ivjSBAddJButton.setName("SBAddJButton");
				ivjSBAddJButton.setText(resFSEConfig.getString("ADD_ROW"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSBAddJButton;
	}
	
	private javax.swing.JButton getSBDeleteJButton() {
		if (ivjSBDeleteJButton == null) {
			try {
				ivjSBDeleteJButton = new javax.swing.JButton();
				ivjSBDeleteJButton.setName("SBDeleteJButton");
				ivjSBDeleteJButton.setText(resFSEConfig.getString("DELETE_ROW"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSBDeleteJButton;
	}
	
	public int getSbListSelectedRow() {
		return sbListSelectedRow;
	}
	
	/**
	 * Must be requested before getSBLScrollPaneTable. On the first call the field is assigned
	 * first, so when the table getter runs below and asks for this pane, it gets this one. If the
	 * table getter ran first instead, it would build this pane, and the pane would take the first
	 * of the two tables that getter creates rather than the one it returns. initialize requests
	 * the pane at gridy 10, before anything asks for the table.
	 */
	private javax.swing.JScrollPane getSBLJScrollPane() {
		if (ivjSBLJScrollPane == null) {
			try {
				ivjSBLJScrollPane = new javax.swing.JScrollPane();
				ivjSBLJScrollPane.setName("SBLJScrollPane");
				ivjSBLJScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
				ivjSBLJScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
				ivjSBLJScrollPane.setBorder(new EtchedBorder());
				ivjSBLJScrollPane.setBackground(Color.white);
					// The nested getSBLJScrollPane call returns this same pane because the field
					// is already set. During initialize, this is where getSBLScrollPaneTable is
					// first invoked.
					getSBLJScrollPane().setViewportView(getSBLScrollPaneTable());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSBLJScrollPane;
	}
	
	/**
	 * Returns the table that holds sbListTableModel. Settings applied to the table built first,
	 * such as the etched border, cell selection and turning off column creation from the model,
	 * are not carried over to the table that replaces it.
	 */
	final javax.swing.JTable getSBLScrollPaneTable() {
		if (ivjSBLScrollPaneTable == null) {
			try {
				ivjSBLScrollPaneTable = new javax.swing.JTable();
				ivjSBLScrollPaneTable.setName("SBLScrollPaneTable");
				getSBLJScrollPane().setColumnHeaderView(ivjSBLScrollPaneTable.getTableHeader());
				getSBLJScrollPane().getViewport().setBackingStoreEnabled(true);
				ivjSBLScrollPaneTable.setAutoscrolls( false );
				ivjSBLScrollPaneTable.setCellSelectionEnabled( true );

				ivjSBLScrollPaneTable.setBorder(new EtchedBorder());
				ivjSBLScrollPaneTable.setBackground(Color.white);
				// Applies only to the first table. The replacement keeps JTable's default of
				// creating columns from the model, which is what makes the addColumn calls and
				// setSBLFromModel's setDataVector produce visible columns.
				ivjSBLScrollPaneTable.setAutoCreateColumnsFromModel(false);
				ivjSBLScrollPaneTable.setPreferredSize(new java.awt.Dimension(450, 400));
				ivjSBLScrollPaneTable.setBounds(0, 0, 200, 200);
				ivjSBLScrollPaneTable.setMinimumSize(new java.awt.Dimension(450, 400));
			    
				// the table is created a second time; this second table is the one returned and shown
				ivjSBLScrollPaneTable = new javax.swing.JTable();
				ivjSBLScrollPaneTable.setName("SBLScrollPaneTable");
				ivjSBLScrollPaneTable.setAutoscrolls( false );
			    // Points the pane's column header at the replacement table's header, overriding
			    // the one set for the first table.
			    getSBLJScrollPane().setColumnHeaderView(ivjSBLScrollPaneTable.getTableHeader());
				getSBLJScrollPane().getViewport().setBackingStoreEnabled(true);
			    ivjSBLScrollPaneTable.sizeColumnsToFit( 4 );
			    
				// The only place this model is created. The add, delete and copy methods use this
				// field, not the table's getModel.
				sbListTableModel =  new DefaultTableModel();
				ivjSBLScrollPaneTable.setModel( sbListTableModel );
	
				ivjSBLScrollPaneTable.setBackground(Color.white);
				ivjSBLScrollPaneTable.setPreferredScrollableViewportSize(new java.awt.Dimension(450, 400));
				ivjSBLScrollPaneTable.setBounds(0, 0, 200, 200);
				ivjSBLScrollPaneTable.setMinimumSize(new java.awt.Dimension(450, 400));
				
				/*
				 * Create columns for table
				 */
				sbListTableModel.addColumn( resFSEConfig.getString("SYSTEM_SYMBOLIC") );
			    // Column order is relied on elsewhere. setModelFromSBL maps index 0 to system
			    // symbolic, 1 to message type name and 2 to next backup. setSBLFromModel rebuilds
			    // the same three headers in the same order.
			    sbListTableModel.addColumn( resFSEConfig.getString("MESSAGE_TYPE_NAME") );
			    sbListTableModel.addColumn( resFSEConfig.getString("NEXT_BACKUP") );
			    // Dragging headers is disabled, so the columns on screen stay in the model order
			    // described above.
			    ivjSBLScrollPaneTable.getTableHeader().setReorderingAllowed(false);
				
				 // Ask to be notified of selection changes.
				ivjSBLScrollPaneTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				
				javax.swing.ListSelectionModel listSelectionModel =
					ivjSBLScrollPaneTable.getSelectionModel();
				
				// Records the selected row for the add and delete buttons. With SINGLE_SELECTION,
				// the minimum selection index is the one selected row. Events still adjusting are
				// skipped so only the settled selection is stored, and an empty selection leaves
				// the previous value.
				listSelectionModel.addListSelectionListener(new ListSelectionListener() {
				 
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) return;

						ListSelectionModel lsm =
							(ListSelectionModel)e.getSource();
				 
						if (!lsm.isSelectionEmpty()) {
							setSbListSelectedRow(lsm.getMinSelectionIndex());
						}
					}
				});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSBLScrollPaneTable;
	}
	
	private javax.swing.JButton getSSFAddJButton() {
		if (ivjSSFAddJButton == null) {
			try {
				ivjSSFAddJButton = new javax.swing.JButton();
				ivjSSFAddJButton.setName("SSFAddJButton");
				ivjSSFAddJButton.setText(resFSEConfig.getString("ADD_ROW"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSSFAddJButton;
	}
	
	private javax.swing.JButton getSSFDeleteJButton() {
		if (ivjSSFDeleteJButton == null) {
			try {
				ivjSSFDeleteJButton = new javax.swing.JButton();
				ivjSSFDeleteJButton.setName("SSFDeleteJButton");
				ivjSSFDeleteJButton.setText(resFSEConfig.getString("DELETE_ROW"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSSFDeleteJButton;
	}
	
	public int getSsfListSelectedRow() {
		return ssfListSelectedRow;
	}
	
	private javax.swing.JScrollPane getSSFLJScrollPane() {
		if (ivjSSFLJScrollPane == null) {
			try {
				ivjSSFLJScrollPane = new javax.swing.JScrollPane();
				ivjSSFLJScrollPane.setName("SSFLJScrollPane");
				ivjSSFLJScrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
				ivjSSFLJScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
				ivjSSFLJScrollPane.setBorder(new EtchedBorder());
				ivjSSFLJScrollPane.setBackground(Color.white);
					getSSFLJScrollPane().setViewportView(getSSFLScrollPaneTable());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSSFLJScrollPane;
	}
	
	/**
	 * Uses the same two-table construction as getSBLScrollPaneTable, but with two columns and no
	 * autoscroll or column-header steps for the replacement table. getSSFLJScrollPane must
	 * likewise be requested first, which initialize does at gridy 12.
	 */
	final javax.swing.JTable getSSFLScrollPaneTable() {
		if (ivjSSFLScrollPaneTable == null) {
			try {
				ivjSSFLScrollPaneTable = new javax.swing.JTable();
				ivjSSFLScrollPaneTable.setName("SSFLScrollPaneTable");
				getSSFLJScrollPane().setColumnHeaderView(ivjSSFLScrollPaneTable.getTableHeader());
				getSSFLJScrollPane().getViewport().setBackingStoreEnabled(true);
				ivjSSFLScrollPaneTable.setBorder(new EtchedBorder());
				ivjSSFLScrollPaneTable.setBackground(Color.white);
				// As with the backup table, only the first table gets this setting; the
				// replacement creates its columns from the model.
				ivjSSFLScrollPaneTable.setAutoCreateColumnsFromModel(false);
				ivjSSFLScrollPaneTable.setPreferredSize(new java.awt.Dimension(450, 400));
				ivjSSFLScrollPaneTable.setBounds(0, 0, 200, 200);
				ivjSSFLScrollPaneTable.setMinimumSize(new java.awt.Dimension(450, 400));
				
				// the table is created a second time; this second table is the one returned and shown
				ivjSSFLScrollPaneTable = new javax.swing.JTable();
				ivjSSFLScrollPaneTable.setName("SSFLScrollPaneTable");
			    ivjSSFLScrollPaneTable.sizeColumnsToFit( 4 );
				
				// Created only here. The store-and-forward add, delete, copy and rebuild methods
				// use this field.
				ssfListTableModel =  new DefaultTableModel();
				ivjSSFLScrollPaneTable.setModel( ssfListTableModel );

				ivjSSFLScrollPaneTable.setBackground(Color.white);
				ivjSSFLScrollPaneTable.setPreferredScrollableViewportSize(new java.awt.Dimension(450, 400));
				ivjSSFLScrollPaneTable.setBounds(0, 0, 200, 200);
				ivjSSFLScrollPaneTable.setMinimumSize(new java.awt.Dimension(450, 400));

			    /*
				 * Create columns for the table
				 */
				ssfListTableModel.addColumn( resFSEConfig.getString("MESSAGE_TYPE_NAME") );
			    // Index 0 is the message type name and index 1 the store flag, matching what
			    // setModelFromSSFL reads and setSSFLFromModel rebuilds.
			    ssfListTableModel.addColumn( resFSEConfig.getString("STORE_FLAG") );
				
				 // Ask to be notified of selection changes.
				ivjSSFLScrollPaneTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				
				javax.swing.ListSelectionModel listSelectionModel =
					ivjSSFLScrollPaneTable.getSelectionModel();
				
				// Follows the same settled, non-empty selection rule as the backup table, stored
				// in ssfListSelectedRow.
				listSelectionModel.addListSelectionListener(new ListSelectionListener() {
				 
					public void valueChanged(ListSelectionEvent e) {
						if (e.getValueIsAdjusting()) return;

						ListSelectionModel lsm =
							(ListSelectionModel)e.getSource();
				 
						if (!lsm.isSelectionEmpty()) {
							setSsfListSelectedRow(lsm.getMinSelectionIndex());
						} 
					}
				});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSSFLScrollPaneTable;
	}
	
	private javax.swing.JLabel getSystemActiveFlagJLabel() {
		if (ivjSystemActiveFlagJLabel == null) {
			try {
				ivjSystemActiveFlagJLabel = new javax.swing.JLabel();
				ivjSystemActiveFlagJLabel.setName("SystemActiveFlagJLabel");
				ivjSystemActiveFlagJLabel.setText("SystemActiveFlag");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSystemActiveFlagJLabel;
	}
		
	final javax.swing.JTextField getSystemActiveFlagJTextField() {
		if (ivjSystemActiveFlagJTextField == null) {
			try {
				ivjSystemActiveFlagJTextField = new javax.swing.JTextField();
				ivjSystemActiveFlagJTextField.setName("SystemActiveFlagJTextField");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSystemActiveFlagJTextField;
	}
	
	private javax.swing.JLabel getSystemBackupListJLabel() {
		if (ivjSystemBackupListJLabel == null) {
			try {
				ivjSystemBackupListJLabel = new javax.swing.JLabel();
				ivjSystemBackupListJLabel.setName("SystemBackupListJLabel");
				ivjSystemBackupListJLabel.setAlignmentY(javax.swing.JLabel.TOP_ALIGNMENT);
				ivjSystemBackupListJLabel.setText(resFSEConfig.getString("SYSTEM_BACKUP_LIST"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSystemBackupListJLabel;
	}
	
	private javax.swing.JLabel getSystemProfileJLabel() {
		if (ivjSystemProfileJLabel == null) {
			try {
				ivjSystemProfileJLabel = new javax.swing.JLabel();
				ivjSystemProfileJLabel.setName("SystemProfileJLabel");
				// Style 1 is Font.BOLD, at 18 points, for the title in row 0.
				ivjSystemProfileJLabel.setFont(new java.awt.Font("Arial", 1, 18));
				ivjSystemProfileJLabel.setText(resFSEConfig.getString("SYSTEM_PROFILE"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSystemProfileJLabel;
	}
	
	private javax.swing.JLabel getSystemStoreForwardListJLabel() {
		if (ivjSystemStoreForwardListJLabel == null) {
			try {
				ivjSystemStoreForwardListJLabel = new javax.swing.JLabel();
				ivjSystemStoreForwardListJLabel.setName("SystemStoreForwardListJLabel");
				ivjSystemStoreForwardListJLabel.setText(resFSEConfig.getString("SYSTEM_STORE_FORWARD_LIST"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSystemStoreForwardListJLabel;
	}
	
	/**
	 * Return the SystemSymbolicJLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getSystemSymbolicJLabel() {
		if (ivjSystemSymbolicJLabel == null) {
			try {
				ivjSystemSymbolicJLabel = new javax.swing.JLabel();
				ivjSystemSymbolicJLabel.setName("SystemSymbolicJLabel");
				ivjSystemSymbolicJLabel.setText(resFSEConfig.getString("SYSTEM_SYMBOLIC"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSystemSymbolicJLabel;
	}
	
	/**
	 * Return the SystemSymbolicJTextField property value.
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getSystemSymbolicJTextField() {
		// Read by sendMessage on each send. It sits at row 1 beside getSystemSymbolicJLabel and
		// spans columns 1 and 2.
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
	 * Creates the profile on first use and hands it the FSEConfig current at that moment only, so
	 * a later setfseConfig does not reach an existing profile. If creation throws, null is
	 * returned and the next call tries again.
	 */
	public XMLSystemProfile getXmlSystemProfile() {
		if (xmlSystemProfile == null) {
			try {
				xmlSystemProfile = new XMLSystemProfile();
				xmlSystemProfile.setFseConfig( getfseConfig() );
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return xmlSystemProfile;
	}
	
	/**
	 * Prints the stack trace to standard output and returns, so every caller continues past the
	 * failure.
	 */
	private void handleException(java.lang.Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	
	/**
	 * Registers the shared handler on the seven buttons and, for focus, on both tables. It is
	 * called last in initialize, after every widget exists, and any exception here is caught
	 * there.
	 */
	private void initConnections() throws Exception {
		getUpdateJButton().addActionListener(ivjEventHandler);
		getCancelJButton().addActionListener(ivjEventHandler);
		getSBDeleteJButton().addActionListener(ivjEventHandler);
		getSBAddJButton().addActionListener(ivjEventHandler);
		getGetJButton().addActionListener(ivjEventHandler);
		getSSFAddJButton().addActionListener(ivjEventHandler);
		getSSFDeleteJButton().addActionListener(ivjEventHandler);
		getSBLScrollPaneTable().addFocusListener(ivjEventHandler);
		getSSFLScrollPaneTable().addFocusListener(ivjEventHandler);
	}
	/**
	 * Initializes user interface.
	 */
	private void initialize() {
		// Lays the form out on a grid. Row 0 holds the title, row 1 the system symbolic and rows 2
		// to 9 the eight scalar fields. Rows 10 and 11 hold the backup table with its add and
		// delete buttons, rows 12 and 13 the store-and-forward table and its buttons, and row 14
		// Get, Update and Cancel. Column 0 has labels anchored east, columns 1 and 2 the stretched
		// inputs, and column 3 the side buttons and Get-only labels.
		try {
			setName("SDREntryJPanel");
			setLayout(new GridBagLayout());
			// main uses this size for its frame before adding the window insets.
			setSize(566, 505);

			java.awt.GridBagConstraints constraintsSystemProfileJLabel = new java.awt.GridBagConstraints();
				constraintsSystemProfileJLabel.gridx = 1; constraintsSystemProfileJLabel.gridy = 0;
				constraintsSystemProfileJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSystemProfileJLabel(), constraintsSystemProfileJLabel);

			java.awt.GridBagConstraints constraintsSystemSymbolicJLabel = new java.awt.GridBagConstraints();
				constraintsSystemSymbolicJLabel.gridx = 0; constraintsSystemSymbolicJLabel.gridy = 1;
				constraintsSystemSymbolicJLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsSystemSymbolicJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSystemSymbolicJLabel(), constraintsSystemSymbolicJLabel);

			java.awt.GridBagConstraints constraintsSystemSymbolicJTextField = new java.awt.GridBagConstraints();
				constraintsSystemSymbolicJTextField.gridx = 1; constraintsSystemSymbolicJTextField.gridy = 1;
				constraintsSystemSymbolicJTextField.gridwidth = 2;
				constraintsSystemSymbolicJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsSystemSymbolicJTextField.weightx = 1.0;
				constraintsSystemSymbolicJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSystemSymbolicJTextField(), constraintsSystemSymbolicJTextField);

			java.awt.GridBagConstraints constraintsGetJButton = new java.awt.GridBagConstraints();
				constraintsGetJButton.gridx = 1; constraintsGetJButton.gridy = 14;
				constraintsGetJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getGetJButton(), constraintsGetJButton);

			java.awt.GridBagConstraints constraintsUpdateJButton = new java.awt.GridBagConstraints();
				constraintsUpdateJButton.gridx = 2; constraintsUpdateJButton.gridy = 14;
				constraintsUpdateJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getUpdateJButton(), constraintsUpdateJButton);

			java.awt.GridBagConstraints constraintsCancelJButton = new java.awt.GridBagConstraints();
				constraintsCancelJButton.gridx = 3; constraintsCancelJButton.gridy = 14;
				constraintsCancelJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getCancelJButton(), constraintsCancelJButton);

			java.awt.GridBagConstraints constraintsSystemBackupListJLabel = new java.awt.GridBagConstraints();
				constraintsSystemBackupListJLabel.gridx = 0; constraintsSystemBackupListJLabel.gridy = 10;
				constraintsSystemBackupListJLabel.anchor = java.awt.GridBagConstraints.NORTHEAST;
				constraintsSystemBackupListJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSystemBackupListJLabel(), constraintsSystemBackupListJLabel);

			java.awt.GridBagConstraints constraintsSystemStoreForwardListJLabel = new java.awt.GridBagConstraints();
				constraintsSystemStoreForwardListJLabel.gridx = 0; constraintsSystemStoreForwardListJLabel.gridy = 12;
				constraintsSystemStoreForwardListJLabel.anchor = java.awt.GridBagConstraints.NORTHEAST;
				constraintsSystemStoreForwardListJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSystemStoreForwardListJLabel(), constraintsSystemStoreForwardListJLabel);

			java.awt.GridBagConstraints constraintsSBLJScrollPane = new java.awt.GridBagConstraints();
				constraintsSBLJScrollPane.gridx = 1; constraintsSBLJScrollPane.gridy = 10;
				constraintsSBLJScrollPane.gridwidth = 2;
				constraintsSBLJScrollPane.gridheight = 2;
				constraintsSBLJScrollPane.fill = java.awt.GridBagConstraints.BOTH;
				constraintsSBLJScrollPane.weightx = 1.0;
				constraintsSBLJScrollPane.weighty = 1.0;
				constraintsSBLJScrollPane.insets = new java.awt.Insets(4, 4, 4, 4);
			// Requesting the pane here is what creates the backup table and its model, ahead of
			// initConnections.
			add(getSBLJScrollPane(), constraintsSBLJScrollPane);

			java.awt.GridBagConstraints constraintsSBDeleteJButton = new java.awt.GridBagConstraints();
				constraintsSBDeleteJButton.gridx = 3; constraintsSBDeleteJButton.gridy = 11;
				constraintsSBDeleteJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSBDeleteJButton(), constraintsSBDeleteJButton);

			java.awt.GridBagConstraints constraintsLanguageJLabel = new java.awt.GridBagConstraints();
				constraintsLanguageJLabel.gridx = 0; constraintsLanguageJLabel.gridy = 2;
				constraintsLanguageJLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsLanguageJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getLanguageJLabel(), constraintsLanguageJLabel);

			java.awt.GridBagConstraints constraintsLanguageJTextField = new java.awt.GridBagConstraints();
				constraintsLanguageJTextField.gridx = 1; constraintsLanguageJTextField.gridy = 2;
				constraintsLanguageJTextField.gridwidth = 2;
				constraintsLanguageJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsLanguageJTextField.weightx = 1.0;
				constraintsLanguageJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getLanguageJTextField(), constraintsLanguageJTextField);

			java.awt.GridBagConstraints constraintsSBAddJButton = new java.awt.GridBagConstraints();
				constraintsSBAddJButton.gridx = 3; constraintsSBAddJButton.gridy = 10;
				constraintsSBAddJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSBAddJButton(), constraintsSBAddJButton);

			java.awt.GridBagConstraints constraintsSSFLJScrollPane = new java.awt.GridBagConstraints();
				constraintsSSFLJScrollPane.gridx = 1; constraintsSSFLJScrollPane.gridy = 12;
				constraintsSSFLJScrollPane.gridwidth = 2;
				constraintsSSFLJScrollPane.gridheight = 2;
				constraintsSSFLJScrollPane.fill = java.awt.GridBagConstraints.BOTH;
				constraintsSSFLJScrollPane.weightx = 1.0;
				constraintsSSFLJScrollPane.weighty = 1.0;
				constraintsSSFLJScrollPane.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSSFLJScrollPane(), constraintsSSFLJScrollPane);

			java.awt.GridBagConstraints constraintsSSFAddJButton = new java.awt.GridBagConstraints();
				constraintsSSFAddJButton.gridx = 3; constraintsSSFAddJButton.gridy = 12;
				constraintsSSFAddJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSSFAddJButton(), constraintsSSFAddJButton);

			java.awt.GridBagConstraints constraintsSSFDeleteJButton = new java.awt.GridBagConstraints();
				constraintsSSFDeleteJButton.gridx = 3; constraintsSSFDeleteJButton.gridy = 13;
				constraintsSSFDeleteJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSSFDeleteJButton(), constraintsSSFDeleteJButton);

			java.awt.GridBagConstraints constraintsReturnSuccessCodeJLabel = new java.awt.GridBagConstraints();
				constraintsReturnSuccessCodeJLabel.gridx = 0; constraintsReturnSuccessCodeJLabel.gridy = 3;
				constraintsReturnSuccessCodeJLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsReturnSuccessCodeJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getReturnSuccessCodeJLabel(), constraintsReturnSuccessCodeJLabel);

			java.awt.GridBagConstraints constraintsReturnSuccessCodeJTextField = new java.awt.GridBagConstraints();
				constraintsReturnSuccessCodeJTextField.gridx = 1; constraintsReturnSuccessCodeJTextField.gridy = 3;
				constraintsReturnSuccessCodeJTextField.gridwidth = 2;
				constraintsReturnSuccessCodeJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsReturnSuccessCodeJTextField.weightx = 1.0;
				constraintsReturnSuccessCodeJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getReturnSuccessCodeJTextField(), constraintsReturnSuccessCodeJTextField);

			java.awt.GridBagConstraints constraintsReturnFailureCodeJLabel = new java.awt.GridBagConstraints();
				constraintsReturnFailureCodeJLabel.gridx = 0; constraintsReturnFailureCodeJLabel.gridy = 4;
				constraintsReturnFailureCodeJLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsReturnFailureCodeJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getReturnFailureCodeJLabel(), constraintsReturnFailureCodeJLabel);

			java.awt.GridBagConstraints constraintsReturnFailureCodeJTextField = new java.awt.GridBagConstraints();
				constraintsReturnFailureCodeJTextField.gridx = 1; constraintsReturnFailureCodeJTextField.gridy = 4;
				constraintsReturnFailureCodeJTextField.gridwidth = 2;
				constraintsReturnFailureCodeJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsReturnFailureCodeJTextField.weightx = 1.0;
				constraintsReturnFailureCodeJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getReturnFailureCodeJTextField(), constraintsReturnFailureCodeJTextField);

			java.awt.GridBagConstraints constraintsErrorMessageDestinationJLabel = new java.awt.GridBagConstraints();
				constraintsErrorMessageDestinationJLabel.gridx = 0; constraintsErrorMessageDestinationJLabel.gridy = 5;
				constraintsErrorMessageDestinationJLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsErrorMessageDestinationJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getErrorMessageDestinationJLabel(), constraintsErrorMessageDestinationJLabel);

			java.awt.GridBagConstraints constraintsErrorMessageDestinationJTextField = new java.awt.GridBagConstraints();
				constraintsErrorMessageDestinationJTextField.gridx = 1; constraintsErrorMessageDestinationJTextField.gridy = 5;
				constraintsErrorMessageDestinationJTextField.gridwidth = 2;
				constraintsErrorMessageDestinationJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsErrorMessageDestinationJTextField.weightx = 1.0;
				constraintsErrorMessageDestinationJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getErrorMessageDestinationJTextField(), constraintsErrorMessageDestinationJTextField);

			java.awt.GridBagConstraints constraintsSystemActiveFlagJLabel = new java.awt.GridBagConstraints();
				constraintsSystemActiveFlagJLabel.gridx = 0; constraintsSystemActiveFlagJLabel.gridy = 6;
				constraintsSystemActiveFlagJLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsSystemActiveFlagJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSystemActiveFlagJLabel(), constraintsSystemActiveFlagJLabel);

			java.awt.GridBagConstraints constraintsSystemActiveFlagJTextField = new java.awt.GridBagConstraints();
				constraintsSystemActiveFlagJTextField.gridx = 1; constraintsSystemActiveFlagJTextField.gridy = 6;
				constraintsSystemActiveFlagJTextField.gridwidth = 2;
				constraintsSystemActiveFlagJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsSystemActiveFlagJTextField.weightx = 1.0;
				constraintsSystemActiveFlagJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getSystemActiveFlagJTextField(), constraintsSystemActiveFlagJTextField);

			java.awt.GridBagConstraints constraintsRequestedShutdownFlagJLabel = new java.awt.GridBagConstraints();
				constraintsRequestedShutdownFlagJLabel.gridx = 0; constraintsRequestedShutdownFlagJLabel.gridy = 7;
				constraintsRequestedShutdownFlagJLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsRequestedShutdownFlagJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getRequestedShutdownFlagJLabel(), constraintsRequestedShutdownFlagJLabel);

			java.awt.GridBagConstraints constraintsRequestedShutdownFlagJTextField = new java.awt.GridBagConstraints();
				constraintsRequestedShutdownFlagJTextField.gridx = 1; constraintsRequestedShutdownFlagJTextField.gridy = 7;
				constraintsRequestedShutdownFlagJTextField.gridwidth = 2;
				constraintsRequestedShutdownFlagJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsRequestedShutdownFlagJTextField.weightx = 1.0;
				constraintsRequestedShutdownFlagJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getRequestedShutdownFlagJTextField(), constraintsRequestedShutdownFlagJTextField);

			java.awt.GridBagConstraints constraintsRequestedShutdownTimestampJLabel = new java.awt.GridBagConstraints();
				constraintsRequestedShutdownTimestampJLabel.gridx = 0; constraintsRequestedShutdownTimestampJLabel.gridy = 8;
				constraintsRequestedShutdownTimestampJLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsRequestedShutdownTimestampJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getRequestedShutdownTimestampJLabel(), constraintsRequestedShutdownTimestampJLabel);

			java.awt.GridBagConstraints constraintsRequestedShutdownTimestampJTextField = new java.awt.GridBagConstraints();
				constraintsRequestedShutdownTimestampJTextField.gridx = 1; constraintsRequestedShutdownTimestampJTextField.gridy = 8;
				constraintsRequestedShutdownTimestampJTextField.gridwidth = 2;
				constraintsRequestedShutdownTimestampJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsRequestedShutdownTimestampJTextField.weightx = 1.0;
				constraintsRequestedShutdownTimestampJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getRequestedShutdownTimestampJTextField(), constraintsRequestedShutdownTimestampJTextField);

			java.awt.GridBagConstraints constraintsEstimatedTimeUpJLabel = new java.awt.GridBagConstraints();
				constraintsEstimatedTimeUpJLabel.gridx = 0; constraintsEstimatedTimeUpJLabel.gridy = 9;
				constraintsEstimatedTimeUpJLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsEstimatedTimeUpJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getEstimatedTimeUpJLabel(), constraintsEstimatedTimeUpJLabel);

			java.awt.GridBagConstraints constraintsEstimatedTimeUpJTextField = new java.awt.GridBagConstraints();
				constraintsEstimatedTimeUpJTextField.gridx = 1; constraintsEstimatedTimeUpJTextField.gridy = 9;
				constraintsEstimatedTimeUpJTextField.gridwidth = 2;
				constraintsEstimatedTimeUpJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsEstimatedTimeUpJTextField.weightx = 1.0;
				constraintsEstimatedTimeUpJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getEstimatedTimeUpJTextField(), constraintsEstimatedTimeUpJTextField);

			java.awt.GridBagConstraints constraintsGetOnlyJLabel = new java.awt.GridBagConstraints();
				constraintsGetOnlyJLabel.gridx = 3; constraintsGetOnlyJLabel.gridy = 6;
				constraintsGetOnlyJLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsGetOnlyJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getGetOnlyJLabel(), constraintsGetOnlyJLabel);

			java.awt.GridBagConstraints constraintsJLabel = new java.awt.GridBagConstraints();
				constraintsJLabel.gridx = 3; constraintsJLabel.gridy = 7;
				constraintsJLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getJLabel(), constraintsJLabel);

			java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 3; constraintsJLabel1.gridy = 8;
				constraintsJLabel1.anchor = java.awt.GridBagConstraints.WEST;
				constraintsJLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getJLabel1(), constraintsJLabel1);

			java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
				constraintsJLabel2.gridx = 3; constraintsJLabel2.gridy = 9;
				constraintsJLabel2.anchor = java.awt.GridBagConstraints.WEST;
				constraintsJLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getJLabel2(), constraintsJLabel2);
			// Runs after every add, so each getter it calls returns an existing widget.
			initConnections();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Sits outside the try, so Cancel starts disabled even if layout or wiring threw.
		getCancelJButton().setEnabled(false);
	}
	
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {

		try {
			JFrame frame = new JFrame();
			SystemProfileJPanel panel = new SystemProfileJPanel();
			frame.setContentPane(panel);
			frame.setSize(panel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the window ends the whole JVM.
					System.exit(0);
				}
			});
			frame.show();
			
			// Insets are known once the frame is shown, so the frame grows by them to give the
			// content area the panel's full size. With insets of 30 on top and 8 on each other
			// side, 566 by 505 becomes 582 by 543.
			Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	
	/**
	 * Stops any cell edit first, so the text being typed is stored before rows shift. The
	 * FocusEvent only satisfies the handler's signature, which ignores it. The blank row goes at
	 * the remembered selection, clamped to the row count. With 3 rows and a stale index of 5, it
	 * is appended at index 3. With index 1, it lands at 1 and pushes the old row 1 down to 2.
	 */
	public void sBAddJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		sBLScrollPaneTable_FocusLost( new java.awt.event.FocusEvent(this, java.awt.event.FocusEvent.FOCUS_GAINED));
		sbListTableModel.insertRow( Math.min( getSbListSelectedRow(), sbListTableModel.getRowCount() ), new Object[] { "", "", "" } );
		return;
	}
	
	/**
	 * After committing the edit, removes the remembered row, clamped to the last row: with 2 rows
	 * and a stored index of 4, row 1 is removed. An empty table is left alone, since the clamp
	 * would give -1.
	 */
	public void sBDelete_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		sBLScrollPaneTable_FocusLost( new java.awt.event.FocusEvent(this, java.awt.event.FocusEvent.FOCUS_GAINED));
		if( sbListTableModel.getRowCount() > 0 )
			sbListTableModel.removeRow( Math.min( getSbListSelectedRow(), sbListTableModel.getRowCount() - 1 ) );
		return;
	}
	
	/**
	 * stopCellEditing stores the editor's value in the model. This method reads the field
	 * directly, so it relies on getSBLScrollPaneTable having already created the table.
	 */
	public void sBLScrollPaneTable_FocusLost(java.awt.event.FocusEvent focusEvent) {
		if (ivjSBLScrollPaneTable.getCellEditor() != null)
			ivjSBLScrollPaneTable.getCellEditor().stopCellEditing();
	}
	
	public void sBLScrollPaneTable_MouseDragged(java.awt.event.MouseEvent mouseEvent) {
		return;
	}
	
	/**
	 * The system symbolic is copied and the document built before the request pane is filled from
	 * toString. The response is cleared before the worker starts, so finished can tell a missing
	 * reply from an old one. Buttons are swapped only after the request is shown. If anything
	 * earlier throws, the catch prints it, no worker starts, and the buttons stay as they were.
	 */
	public void sendMessage() {
		try {
			getXmlSystemProfile().setSystemSymbolic(getSystemSymbolicJTextField().getText() );
			getXmlSystemProfile().constructDocumentFromFields();
			
			getXmlSystemProfile().setResponseString( null );
			
	        DateFormat dfmt = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.MEDIUM);
	        String ts = dfmt.format(new Date());
			// Uses the same SHORT date, MEDIUM time format as the worker's response label, so the
			// request and response stamps line up.
			getfseConfig().getRequestJLabel().setText( resFSEConfig.getString("LAST_REQUEST") + " - " + ts );
			getfseConfig().getRequestJTextPane().setText(getXmlSystemProfile().toString());

			getfseConfig().getStatusMsg1().setText( resFSEConfig.getString("SENDING") );
			getfseConfig().getStatusMsg2().setText( resFSEConfig.getString("MESSAGE_SENT") );
			
			getGetJButton().setEnabled(false);
			getUpdateJButton().setEnabled(false);
			getCancelJButton().setEnabled(true);
			
			// A new worker is made for each send and replaces the previous one in this field, so
			// Cancel interrupts only the newest.
			worker = new SendSystemProfileWorker( this );
			worker.start();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	/**
	 * Fires a fseConfig property change only when the reference differs by identity, so setting
	 * the same object twice notifies once. An existing profile keeps the config it was created
	 * with.
	 */
	public void setfseConfig(com.ibm.mqsfse.tools.FSEConfig newValue) {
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

	/**
	 * Rebuilds the profile's backup list from scratch, one SystemBackupItem per table row in row
	 * order, including rows left blank by Add, which carry empty strings. A null cell skips its
	 * setter and leaves the item's own value. A cell that is not a String throws
	 * ClassCastException after the list was cleared, leaving it partly rebuilt; connEtoC2 prints
	 * the error and nothing is sent.
	 */
	private void setModelFromSBL() {
		getXmlSystemProfile().clearSystemBackupList();
		
		Vector v = sbListTableModel.getDataVector();
		
		if( v != null ) {
			for( int i = 0; i < v.size(); i++ )  {
				Vector vRow = (Vector) v.elementAt(i);
				SystemBackupItem sbi = new SystemBackupItem();
				if( vRow != null ) {
					for( int j = 0; j < 3 ; j++ )  {
						String s = (String) vRow.elementAt(j);
						if( s != null ) {
							if( j == 0 )
								sbi.setSystemSymbolic( s );
							if( j == 1 )
								sbi.setMessageTypeName( s );
							if( j == 2 )
								sbi.setNextBackup( s );
						}
					}
				}
				getXmlSystemProfile().addSystemBackupItem( sbi );
			}
		}
	}

	/**
	 * Applies the same rules as setModelFromSBL to the store-and-forward list: columns 0 and 1
	 * feed the message type name and store flag of one SystemStoreForwardItem per row.
	 */
	private void setModelFromSSFL() {
		getXmlSystemProfile().clearSystemStoreForwardList();
		
		Vector v = ssfListTableModel.getDataVector();
		
		if( v != null ) {
			for( int i = 0; i < v.size(); i++ )  {
				Vector vRow = (Vector) v.elementAt(i);
				SystemStoreForwardItem ssfi = new SystemStoreForwardItem();
				if( vRow != null ) {
					for( int j = 0; j < 2 ; j++ )  {
						String s = (String) vRow.elementAt(j);
						if( s != null ) {
							if( j == 0 )
								ssfi.setMessageTypeName( s );
							if( j == 1 )
								ssfi.setStoreFlag( s );
						}
					}
				}
				getXmlSystemProfile().addSystemStoreForwardItem( ssfi );
			}
		}
	}

	/**
	 * Replaces both the rows and the column names of the backup model with the profile's items,
	 * one row of three values per item, discarding any rows the user had added. sbListSelectedRow
	 * is not reset, so the add and delete clamps handle a shorter list.
	 */
	final void setSBLFromModel() {
		Vector vn = new Vector( 3 );
		// Starts with capacity 10 and grows 10 at a time; the capacity does not limit the number
		// of rows.
		Vector vt = new Vector( 10, 10 );
		
		vn.addElement( resFSEConfig.getString("SYSTEM_SYMBOLIC") );
		vn.addElement( resFSEConfig.getString("MESSAGE_TYPE_NAME") );
		vn.addElement( resFSEConfig.getString("NEXT_BACKUP") );
		
		for( int i = 0; i < getXmlSystemProfile().getNumberOfSystemBackupItems(); i++ ) {
			SystemBackupItem sbi = getXmlSystemProfile().getSystemBackupItem( i );
			
			Vector v = new Vector( 3 );
			
			v.addElement( sbi.getSystemSymbolic() );
			v.addElement( sbi.getMessageTypeName() );
			v.addElement( sbi.getNextBackup() );
			
			vt.addElement( v );
		}

		sbListTableModel.setDataVector( vt, vn );
	}
	
	public void setSbListSelectedRow(int newSbListSelectedRow) {
		sbListSelectedRow = newSbListSelectedRow;
	}
	
	/**
	 * Two-column counterpart of setSBLFromModel for the store-and-forward model, with the same
	 * replace-everything effect.
	 */
	final void setSSFLFromModel() {
		Vector vn = new Vector( 2 );
		Vector vt = new Vector( 10, 10 );
		
		vn.addElement( resFSEConfig.getString("MESSAGE_TYPE_NAME") );
		vn.addElement( resFSEConfig.getString("STORE_FLAG") );
		
		for( int i = 0; i < getXmlSystemProfile().getNumberOfSystemStoreForwardItems(); i++ ) {
			SystemStoreForwardItem ssfi = getXmlSystemProfile().getSystemStoreForwardItem( i );
			
			Vector v = new Vector( 2 );
			
			v.addElement( ssfi.getMessageTypeName() );
			v.addElement( ssfi.getStoreFlag() );
			
			vt.addElement( v );
		}

		ssfListTableModel.setDataVector( vt, vn );
	}
	
	public void setSsfListSelectedRow(int newSsfListSelectedRow) {
		ssfListSelectedRow = newSsfListSelectedRow;
	}

	/**
	 * Replaces the profile without calling setFseConfig on it. Passing null makes the next
	 * getXmlSystemProfile call create a fresh profile with the current config.
	 */
	public void setXmlSystemProfile(
		com.ibm.mqsfse.tools.XMLSystemProfile newXmlSystemProfile) {
		xmlSystemProfile = newXmlSystemProfile;
	}

	/**
	 * Follows the same commit-then-insert rule as the backup Add, with two blank cells.
	 */
	public void sSFAddJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		sSFLScrollPaneTable_FocusLost( new java.awt.event.FocusEvent(this, java.awt.event.FocusEvent.FOCUS_GAINED));
		ssfListTableModel.insertRow( Math.min( getSsfListSelectedRow(), ssfListTableModel.getRowCount() ), new Object[] { "", "" } );
		return;
	}
	
	/**
	 * Follows the same commit-then-clamped-remove rule as the backup Delete; nothing happens when
	 * the table is empty.
	 */
	public void sSFDeleteJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		sSFLScrollPaneTable_FocusLost( new java.awt.event.FocusEvent(this, java.awt.event.FocusEvent.FOCUS_GAINED));
		if( ssfListTableModel.getRowCount() > 0 )
			ssfListTableModel.removeRow( Math.min( getSsfListSelectedRow(), ssfListTableModel.getRowCount() - 1 ) );
		return;
	}
	
	/**
	 * Does for the store-and-forward table what sBLScrollPaneTable_FocusLost does for the backup
	 * table, and likewise needs the table already created.
	 */
	public void sSFLScrollPaneTable_FocusLost(java.awt.event.FocusEvent focusEvent) {
		if (ivjSSFLScrollPaneTable.getCellEditor() != null)
			ivjSSFLScrollPaneTable.getCellEditor().stopCellEditing();
	}
	
	public void updateJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Commits any in-progress cell edit in both tables first; otherwise text still in an
		// editor would be missing from the data vectors that setModelFromSBL and setModelFromSSFL
		// read.
		sSFLScrollPaneTable_FocusLost( new java.awt.event.FocusEvent(this, java.awt.event.FocusEvent.FOCUS_GAINED));
		sBLScrollPaneTable_FocusLost( new java.awt.event.FocusEvent(this, java.awt.event.FocusEvent.FOCUS_GAINED));
		
		getXmlSystemProfile().setCmdType("UpdateSystemProfile");
		// Only the four editable scalar fields go into the profile; the Get-only fields are not
		// sent.
		getXmlSystemProfile().setLanguage( getLanguageJTextField().getText() );
		getXmlSystemProfile().setReturnSuccessCode( getReturnSuccessCodeJTextField().getText() );
		getXmlSystemProfile().setReturnFailureCode( getReturnFailureCodeJTextField().getText() );
		getXmlSystemProfile().setErrorMessageDestination( getErrorMessageDestinationJTextField().getText() );
		// Both lists are rebuilt before sendMessage adds the system symbolic and builds the
		// document.
		setModelFromSBL();
		setModelFromSSFL();
		
		sendMessage();
	}
}
