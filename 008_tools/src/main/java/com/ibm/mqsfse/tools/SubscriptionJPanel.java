/*
 * Edits a list of subscriptions in a four-column table (command, topic, queue manager name, queue
 * name) and sends it as a request through an XMLSubscription held by the panel. Update copies the
 * table rows into the XMLSubscription, and sendMessage then builds the document, shows it with a
 * timestamp on the FSEConfig's labels and panes, and runs the send on a SwingWorker. When the
 * worker finishes, the parsed response refills the table. Add and Delete insert or remove rows at
 * the last row reported by the table's selection listener. Each button handler first stops any
 * cell edit so that typed text is already in the model.
 */
package com.ibm.mqsfse.tools;

import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class SubscriptionJPanel extends JPanel{
	// Localization
	static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");

/**
 * Holds the worker of the most recent send; sendMessage assigns it and Cancel interrupts it.
 */
private SwingWorker worker;
	/**
	 * One listener is shared by the four buttons and the table, and initConnections registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * Routes each event by comparing its source with the cached component from each getter. The
	 * identity test works because each getter returns the same instance on every call after the
	 * first.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.FocusListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == SubscriptionJPanel.this.getUpdateJButton()) 
				connEtoC2(e);
			if (e.getSource() == SubscriptionJPanel.this.getCancelJButton()) 
				connEtoC3(e);
			if (e.getSource() == SubscriptionJPanel.this.getSDeleteJButton()) 
				connEtoC4(e);
			if (e.getSource() == SubscriptionJPanel.this.getSAddJButton()) 
				connEtoC5(e);
		};
		/**
		 * Gaining focus needs no action; only losing focus commits an edit.
		 */
		public void focusGained(java.awt.event.FocusEvent e) {};
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == SubscriptionJPanel.this.getSLScrollPaneTable()) 
				connEtoC8(e);
		};
	};
	/**
	 * Built lazily by getSLScrollPaneTable; sLScrollPaneTable_FocusLost reads this field directly.
	 */
	private JTable ivjSLScrollPaneTable = null;
	
/**
 * SubscriptionJPanel constructor comment.
 */
public SubscriptionJPanel() {
	super();
	// Only this constructor calls initialize, so only it adds the child components and wires their
	// listeners.
	initialize();
}

/**
 * SubscriptionJPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public SubscriptionJPanel(java.awt.LayoutManager layout) {
	// This constructor does not call initialize, so the panel it makes has no child components or
	// listeners.
	super(layout);
}

/**
 * SubscriptionJPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public SubscriptionJPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}

/**
 * SubscriptionJPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public SubscriptionJPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}

/**
 * Disables both buttons and interrupts the worker of the last send. The finished callback inside
 * sendMessage is the code that enables Update again.
 */
public void cancelJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	getCancelJButton().setEnabled(false);
	getUpdateJButton().setEnabled(false);
	worker.interrupt();
	return;
}

/**
 * connEtoC2:  (UpdateJButton.action.actionPerformed(java.awt.event.ActionEvent) --> SubscriptionJPanel.updateJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	// Each connEtoC method wraps one handler so that any Throwable is printed by handleException
	// instead of reaching the event dispatch code.
	try {
		this.updateJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoC3:  (CancelJButton.action.actionPerformed(java.awt.event.ActionEvent) --> SubscriptionJPanel.cancelJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.cancelJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoC4:  (SDeleteJButton.action.actionPerformed(java.awt.event.ActionEvent) --> SubscriptionJPanel.sDelete_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.sDelete_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoC5:  (SAddJButton.action.actionPerformed(java.awt.event.ActionEvent) --> SubscriptionJPanel.sAddJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.sAddJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * connEtoC8:  (SLScrollPaneTable.focus.focusLost(java.awt.event.FocusEvent) --> SubscriptionJPanel.sLScrollPaneTable_FocusLost(Ljava.awt.event.FocusEvent;)V)
 * @param arg1 java.awt.event.FocusEvent
 */
private void connEtoC8(java.awt.event.FocusEvent arg1) {
	try {
		this.sLScrollPaneTable_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Return the CancelJButton property value.
 * @return javax.swing.JButton
 */
final JButton getCancelJButton() {
	// Lazy getter: the button is created on the first call and cached. If creation throws, the
	// error is printed and the field may stay null.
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
 * Accessor for the fseConfig property.
 * @return FSEConfig
 */

public FSEConfig getfseConfig()
{
	// Returns null until setfseConfig is called; sendMessage and getXmlSubscription both read it.
	return ivjfseConfig;
}

/**
 * Requests the current subscriptions: the command type becomes "GetSubscription", and the response
 * replaces the table rows when the worker finishes.
 */
public void getJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	getXmlSubscription().setCmdType("GetSubscription");
	sendMessage();
	return;
}

/**
 * Return the SAddJButton property value.
 * @return javax.swing.JButton
 */
private JButton getSAddJButton() {
	if (ivjSAddJButton == null) {
		try {
			ivjSAddJButton = new javax.swing.JButton();
			ivjSAddJButton.setName("SAddJButton");
			ivjSAddJButton.setText(resFSEConfig.getString("ADD_ROW"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSAddJButton;
}

/**
 * Return the SDeleteJButton property value.
 * @return javax.swing.JButton
 */
private JButton getSDeleteJButton() {
	if (ivjSDeleteJButton == null) {
		try {
			ivjSDeleteJButton = new javax.swing.JButton();
			ivjSDeleteJButton.setName("SDeleteJButton");
			ivjSDeleteJButton.setText(resFSEConfig.getString("DELETE_ROW"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSDeleteJButton;
}

/**
 * Return the SetSubscriptionJLabel property value.
 * @return javax.swing.JLabel
 */
private JLabel getSetSubscriptionJLabel() {
	if (ivjSetSubscriptionJLabel == null) {
		try {
			ivjSetSubscriptionJLabel = new javax.swing.JLabel();
			ivjSetSubscriptionJLabel.setName("SetSubscriptionJLabel");
			ivjSetSubscriptionJLabel.setFont(new java.awt.Font("Arial", 1, 18));
			ivjSetSubscriptionJLabel.setText(resFSEConfig.getString("SET_SUBSCRIPTION"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSetSubscriptionJLabel;
}

/**
 * The last row index recorded by the selection listener; it starts at 0. It is not changed when
 * rows are added or removed or when the selection clears, so Add and Delete bound it with Math.min
 * before using it.
 */
private int sListSelectedRow;

/**
 * Accessor for the sListSelectedRow property.
 * @return int
 */
public int  getSListSelectedRow(){
	return sListSelectedRow;
}
	private JScrollPane ivjSLJScrollPane = null;
/**
 * Return the sLJScrollPane property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getSLJScrollPane() {
	// Lazy getter for the scroll pane that holds the subscription table.
	if (ivjSLJScrollPane == null) {
		try {
			ivjSLJScrollPane = new javax.swing.JScrollPane();
			ivjSLJScrollPane.setName("SLJScrollPane");
			ivjSLJScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			ivjSLJScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			ivjSLJScrollPane.setBorder(new javax.swing.border.EtchedBorder());
			ivjSLJScrollPane.setBackground(java.awt.Color.white);
			// The field is already assigned here, so this call returns the same pane at once. The
			// calls that getSLScrollPaneTable makes back into this getter also just receive that
			// pane, and the mutual calls end.
			getSLJScrollPane().setViewportView(getSLScrollPaneTable());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSLJScrollPane;
}
/**
 * Return the sLScrollPaneTable property value.
 * @return javax.swing.JTable
 */
final JTable getSLScrollPaneTable() {
	if (ivjSLScrollPaneTable == null) {
		try {
			ivjSLScrollPaneTable = new javax.swing.JTable();
			ivjSLScrollPaneTable.setName("SLScrollPaneTable");
			getSLJScrollPane().setColumnHeaderView(ivjSLScrollPaneTable.getTableHeader());
			getSLJScrollPane().getViewport().setBackingStoreEnabled(true);
			ivjSLScrollPaneTable.setAutoscrolls(false);
			ivjSLScrollPaneTable.setCellSelectionEnabled(true);
			ivjSLScrollPaneTable.setBorder(new javax.swing.border.EtchedBorder());
			ivjSLScrollPaneTable.setBackground(java.awt.Color.white);
			ivjSLScrollPaneTable.setAutoCreateColumnsFromModel(false);
			ivjSLScrollPaneTable.setPreferredSize(new java.awt.Dimension(450, 400));
			ivjSLScrollPaneTable.setBounds(0, 0, 200, 200);
			ivjSLScrollPaneTable.setMinimumSize(new java.awt.Dimension(450, 400));
			
			// the table is created again here with its own model and columns
			ivjSLScrollPaneTable = new javax.swing.JTable();
			ivjSLScrollPaneTable.setName("SLScrollPaneTable");
			ivjSLScrollPaneTable.setAutoscrolls(false);
			getSLJScrollPane().setColumnHeaderView(ivjSLScrollPaneTable.getTableHeader());
			getSLJScrollPane().getViewport().setBackingStoreEnabled(true);
			ivjSLScrollPaneTable.sizeColumnsToFit(4);
			
			// sListTableModel is created only here, so it stays null until the table getter has
			// run. initialize reaches this getter through getSLJScrollPane.
			sListTableModel = new DefaultTableModel();
			ivjSLScrollPaneTable.setModel(sListTableModel);
			
			ivjSLScrollPaneTable.setBackground(java.awt.Color.white);
			ivjSLScrollPaneTable.setPreferredScrollableViewportSize(new java.awt.Dimension(450, 400));
			ivjSLScrollPaneTable.setBounds(0, 0, 200, 200);
			ivjSLScrollPaneTable.setMinimumSize(new java.awt.Dimension(450, 400));
			
			// The column order matters: setModelFromSL reads cells 0 to 3 as command, topic, queue
			// manager name and queue name, and setSLFromModel rebuilds the columns in the same
			// order.
			sListTableModel.addColumn(resFSEConfig.getString("COMMAND"));
			sListTableModel.addColumn(resFSEConfig.getString("TOPIC"));
			sListTableModel.addColumn(resFSEConfig.getString("QMGRNAME"));
			sListTableModel.addColumn(resFSEConfig.getString("QNAME"));
			
			ivjSLScrollPaneTable.getTableHeader().setReorderingAllowed(false);
			
			// Mode 0 is ListSelectionModel.SINGLE_SELECTION, so at most one row or cell range is
			// selected at a time.
			ivjSLScrollPaneTable.setSelectionMode(0);
			ListSelectionModel rowSM = ivjSLScrollPaneTable.getSelectionModel();
			rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Ignores the intermediate events fired while the user is still dragging; only
					// the final selection is recorded.
					if (e.getValueIsAdjusting())
					 return;

					ListSelectionModel lsm = 
					(ListSelectionModel) e.getSource();
					// An empty selection leaves the stored row unchanged, so a later Add or Delete
					// still uses the previous index.
					if (!lsm.isSelectionEmpty()) {
						setSListSelectedRow(lsm.getMinSelectionIndex());
					}
				}
			});
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSLScrollPaneTable;
}

/**
 * Return the SubscriptionListJLabel property value.
 * @return javax.swing.JLabel
 */
private JLabel getSubscriptionListJLabel() {
	if (ivjSubscriptionListJLabel == null) {
		try {
			ivjSubscriptionListJLabel = new javax.swing.JLabel();
			ivjSubscriptionListJLabel.setName("SubscriptionListJLabel");
			ivjSubscriptionListJLabel.setAlignmentY(0.0F);
			ivjSubscriptionListJLabel.setText(resFSEConfig.getString("SUBSCRIPTION_LIST"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSubscriptionListJLabel;
}

/**
 * Return the UpdateJButton property value.
 * @return javax.swing.JButton
 */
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
 * Return the xmlSubscription property value.
 * @return com.ibm.mqsfse.tools.XMLSubscription
 */
public XMLSubscription getXmlSubscription() {
	// Created on first use and given whatever fseConfig is current at that moment. A later
	// setfseConfig call does not update an XMLSubscription that already exists.
	if (xmlSubscription == null){
		try {
			xmlSubscription = new XMLSubscription();
			xmlSubscription.setFseConfig(getfseConfig());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return xmlSubscription;
}

/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Writes the stack trace to standard output only. Nothing is shown in the panel, and the
	// caller carries on, possibly holding a null component.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}

/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// Called once, at the end of initialize's layout. The table's focus listener commits an open
	// edit when the user clicks elsewhere.
	this.getUpdateJButton().addActionListener(ivjEventHandler);
	this.getCancelJButton().addActionListener(ivjEventHandler);
	this.getSDeleteJButton().addActionListener(ivjEventHandler);
	this.getSAddJButton().addActionListener(ivjEventHandler);
	getSLScrollPaneTable().addFocusListener(ivjEventHandler);
}

/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("SetSubscriptionJPanel");
		// Grid layout: the title sits in row 0, column 1. Row 1 holds the list label, then Add in
		// column 1 and Delete in column 2. The table's scroll pane spans rows 2 and 3 across three
		// columns, and row 4 holds Update in column 0 and Cancel in column 2.
		setLayout(new java.awt.GridBagLayout());
		setSize(566, 505);
		java.awt.GridBagConstraints constraintsSetSubscriptionJLabel = new java.awt.GridBagConstraints();
		constraintsSetSubscriptionJLabel.gridx = 1; constraintsSetSubscriptionJLabel.gridy = 0;
		constraintsSetSubscriptionJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSetSubscriptionJLabel(), constraintsSetSubscriptionJLabel);

		java.awt.GridBagConstraints constraintsUpdateJButton = new java.awt.GridBagConstraints();
		constraintsUpdateJButton.gridx = 0; constraintsUpdateJButton.gridy = 4;
		constraintsUpdateJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUpdateJButton(), constraintsUpdateJButton);

		java.awt.GridBagConstraints constraintsCancelJButton = new java.awt.GridBagConstraints();
		constraintsCancelJButton.gridx = 2; constraintsCancelJButton.gridy = 4;
		constraintsCancelJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getCancelJButton(), constraintsCancelJButton);

		java.awt.GridBagConstraints constraintsSubscriptionListJLabel = new java.awt.GridBagConstraints();
		constraintsSubscriptionListJLabel.gridx = 0; constraintsSubscriptionListJLabel.gridy = 1;
		constraintsSubscriptionListJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSubscriptionListJLabel(), constraintsSubscriptionListJLabel);

		java.awt.GridBagConstraints constraintsSLJScrollPane = new java.awt.GridBagConstraints();
		constraintsSLJScrollPane.gridx = 0; constraintsSLJScrollPane.gridy = 2;
		constraintsSLJScrollPane.gridwidth = 3;
		constraintsSLJScrollPane.gridheight = 2;
		// Only the scroll pane has weights and fill BOTH, so it takes all the extra space when the
		// panel grows.
		constraintsSLJScrollPane.fill = java.awt.GridBagConstraints.BOTH;
		constraintsSLJScrollPane.weightx = 1.0;
		constraintsSLJScrollPane.weighty = 1.0;
		constraintsSLJScrollPane.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSLJScrollPane(), constraintsSLJScrollPane);

		java.awt.GridBagConstraints constraintsSDeleteJButton = new java.awt.GridBagConstraints();
		constraintsSDeleteJButton.gridx = 2; constraintsSDeleteJButton.gridy = 1;
		constraintsSDeleteJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSDeleteJButton(), constraintsSDeleteJButton);

		java.awt.GridBagConstraints constraintsSAddJButton = new java.awt.GridBagConstraints();
		constraintsSAddJButton.gridx = 1; constraintsSAddJButton.gridy = 1;
		constraintsSAddJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSAddJButton(), constraintsSAddJButton);
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
			
	// Cancel starts disabled and is enabled only while a send is in progress. This line runs even
	// if the setup above threw.
	getCancelJButton().setEnabled(false);
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Shows the panel in a frame on its own and exits the program when the window closes. No
	// fseConfig is set here, so a send started from this frame ends in handleException.
	try {
		JFrame aJFrame = new JFrame();
		SubscriptionJPanel aSubscriptionJPanel;
		aSubscriptionJPanel = new SubscriptionJPanel();
		aJFrame.setContentPane(aSubscriptionJPanel);
		aJFrame.setSize(aSubscriptionJPanel.getSize());
		aJFrame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		aJFrame.show();
		// Insets are read after show, once the frame has its native window. The frame is then
		// grown by the insets so that the content area gets the panel's full 566 by 505 size.
		java.awt.Insets insets = aJFrame.getInsets();
		aJFrame.setSize(aJFrame.getWidth() + insets.left + insets.right, aJFrame.getHeight() + insets.top + insets.bottom);
		aJFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

public void sAddJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Commits any open cell edit first. The FocusEvent only carries a source, because the focus
	// handler never reads it.
	sLScrollPaneTable_FocusLost(new java.awt.event.FocusEvent(this,java.awt.event.FocusEvent.FOCUS_GAINED));
	// Inserts before the stored row. With 5 rows and row 2 selected, the new row becomes row 2. If
	// the stored index is 7 but only 3 rows remain, Math.min gives 3 and the row is appended. New
	// rows start with command "RegSub" and three empty cells.
	sListTableModel.insertRow(Math.min(getSListSelectedRow(), sListTableModel.getRowCount()), new Object[] {"RegSub","","",""});
	return;
}

public void sDelete_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// Stops editing before the row count is read, the same way Add and Update do.
	sLScrollPaneTable_FocusLost(new java.awt.event.FocusEvent(this,java.awt.event.FocusEvent.FOCUS_GAINED));
	// removeRow needs an index below the row count. The guard covers an empty table, and a stale
	// index is capped at the last row.
	if (sListTableModel.getRowCount() > 0)
		sListTableModel.removeRow(Math.min(getSListSelectedRow(), sListTableModel.getRowCount() - 1));
	return;
}

/**
 * Sends the subscription request in the background and shows the response when it arrives.
 */
public void sendMessage() {
	// Must run with fseConfig set, because the request label, panes and sender are all read from
	// it.
	DateFormat df;

	try {
		// construct the document to send
		// reset response string to null in XMLSubscription
		getXmlSubscription().constructDocumentFromFields();
		// The finished callback treats a null response string as "no response", so clearing it
		// here keeps an earlier reply from being shown as the answer to this request.
		getXmlSubscription().setResponseString(null);

		// Uses a SHORT date with a MEDIUM time, the same format finished uses for the response
		// timestamp.
		df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
		String ts = df.format(new Date());
		getfseConfig().getRequestJLabel().setText(resFSEConfig.getString("LAST_REQUEST") + " - " + ts);
		
		getfseConfig().getRequestJTextPane().setText(getXmlSubscription().toString());

		getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("SENDING"));
		getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("MESSAGE_SENT"));
		// Only one send can be started from the panel at a time; finished restores the buttons in
		// both outcomes.
		getUpdateJButton().setEnabled(false);
		getCancelJButton().setEnabled(true);

		worker = new SwingWorker() {
			public Object construct() {
				// Sends the XMLSubscription through the fseConfig's xmlSender with the flag true.
				// finished does not use the value returned here; it reads the reply from the
				// XMLSubscription instead.
				return getfseConfig().getxmlSender().start(getXmlSubscription(), true);
			}

			public void finished() {
				DateFormat ldf;

				ldf = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
				String ts = ldf.format(new Date());

				getfseConfig().getResponseJLabel().setText(resFSEConfig.getString("LAST_RESPONSE") + " - " + ts);
				// A non-null response is shown, parsed into fields, reported as the result and
				// error text, and loaded back into the table. A null response shows the
				// NO_RESPONSE and FAILURE texts.
				if (getXmlSubscription().getResponseString() != null) {
		
					getfseConfig().getResponseJTextPane().setText(getXmlSubscription().getResponseString());
					
					// now parse the response and set the fields
					getXmlSubscription().setResponseFields();
					// then set the message text
					getfseConfig().getStatusMsg1().setText(getXmlSubscription().getResult());
					getfseConfig().getStatusMsg2().setText(getXmlSubscription().getErrorMessageText());
					// Replaces every table row with the items parsed from the response.
					setSLFromModel();
					// Passing -1 tells JTable that no particular column triggered the resize, so
					// all columns are refitted.
					getSLScrollPaneTable().sizeColumnsToFit(-1);
					
		
				} else {
					getfseConfig().getResponseJTextPane().setText(resFSEConfig.getString("NO_RESPONSE"));
		
					getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("FAILURE"));
					getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("NO_RESPONSE"));
				}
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
 * Set the fseConfig property value.
 * @param newValue FSEConfig
 */

public void setfseConfig(FSEConfig newValue)
{
	// Compares references: setting the same object again fires no property change event.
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

private FSEConfig ivjfseConfig = null;
/**
 * setModelFromSL() goes through the SL table and pulls the
 * field values into the model.
 */
private void setModelFromSL() {
	// Clears the list and then adds one SubscriptionItem per table row, including rows whose cells
	// are all empty. Each cell is cast to String, which holds for the rows that insertRow and
	// setSLFromModel put in. For example, the row {"RegSub","a/b","Q1","Q2"} becomes command
	// RegSub, topic a/b/#, queue manager Q1 and queue Q2.
	String value = null;
	getXmlSubscription().clearSubscriptionList();
	Vector outerVector = sListTableModel.getDataVector();
	if (outerVector != null) {
		for (int i = 0;i < outerVector.size(); i++) {
			Vector innerVector = (Vector) outerVector.elementAt(i);
			SubscriptionItem si = new SubscriptionItem();
			if (innerVector != null) {
				// Reads exactly four cells per row, so the model must keep its four columns.
				for (int j = 0; j < 4; j++){
					value = (String) innerVector.elementAt(j);
					// A null cell leaves that item field unset instead of storing an empty value.
					if (value != null){
						if (j == 0)
							si.setCommand(value);
						// the topic is sent with a "/#" suffix
						if (j == 1)
							si.setTopic(value + "/#");
						if (j == 2)
							si.setQMgrName(value);
						if (j == 3)
							si.setQName(value);
					}
				}
			}
			getXmlSubscription().addSubscriptionItem(si);
		}
	}

	return;
}
/**
 * setSLFromModel() goes through the model and pulls the
 * field values into the SList table.
 */
final void setSLFromModel() {
	// Rebuilds both the headers and the rows. setDataVector replaces the model's whole data and
	// column set, and the next selection recorded refers to the new rows.
	Vector columnVector = new Vector(4);
	Vector outerVector = new Vector(10,10);
	
	columnVector.addElement(resFSEConfig.getString("COMMAND"));
	columnVector.addElement(resFSEConfig.getString("TOPIC"));
	columnVector.addElement(resFSEConfig.getString("QMGRNAME"));
	columnVector.addElement(resFSEConfig.getString("QNAME"));
	// Items are copied in list order, so table row i shows subscription item i.
	for (int i = 0; i < getXmlSubscription().getNumberOfSubscriptionItems(); i++) {
		SubscriptionItem si = getXmlSubscription().getSubscriptionItem(i);
		Vector innerVector = new Vector(4);
		innerVector.addElement(si.getCommand());
		innerVector.addElement(si.getTopic());
		innerVector.addElement(si.getQMgrName());
		innerVector.addElement(si.getQName());
		outerVector.addElement(innerVector);
	}
	sListTableModel.setDataVector(outerVector, columnVector);

	return;
}
/**
 * Set the sListSelectedRow property value.
 * @param newSListSelectedRow int
 */
public void setSListSelectedRow(int newSListSelectedRow){
	// No bounds check; callers bound the value against the row count when they use it.
	this.sListSelectedRow = newSListSelectedRow;	
}
/**
 * Set the xmlSubscription to a new value.
 * @param newXmlSubscription com.ibm.mqsfse.tools.XMLSubscription
 */
public void setXmlSubscription(XMLSubscription newXmlSubscription) {
	// Replaces the object that later sends use. The table is not refreshed until setSLFromModel
	// runs.
	xmlSubscription = newXmlSubscription;
}
private XMLSubscription	xmlSubscription = null;
/**
 * Shared by the table, Add, Delete, setModelFromSL and setSLFromModel; it is null until
 * getSLScrollPaneTable has run.
 */
private DefaultTableModel sListTableModel;
/**
 * Stops any cell editing in progress so the edited value reaches the table model.
 */
public void sLScrollPaneTable_FocusLost(java.awt.event.FocusEvent focusEvent) {
	// stopCellEditing stores the edited value in the model. If the editor rejects the value, it
	// returns false and editing continues.
	if (ivjSLScrollPaneTable.getCellEditor() != null) {
		ivjSLScrollPaneTable.getCellEditor().stopCellEditing();
	}
	return;
}
private JButton ivjCancelJButton = null;
private JButton ivjUpdateJButton = null;
private JButton ivjSAddJButton = null;
private JButton ivjSDeleteJButton = null;
private JLabel ivjSetSubscriptionJLabel = null;
private JLabel ivjSubscriptionListJLabel = null;
public void updateJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// The order matters: the open edit is committed before setModelFromSL copies the rows, so the
	// cell being typed in is included. The command type is set before sendMessage builds the
	// document.
	sLScrollPaneTable_FocusLost(new java.awt.event.FocusEvent(this,java.awt.event.FocusEvent.FOCUS_GAINED));
	getXmlSubscription().setCmdType("SetSubscription");
	setModelFromSL();
	sendMessage();
	return;
}
}
