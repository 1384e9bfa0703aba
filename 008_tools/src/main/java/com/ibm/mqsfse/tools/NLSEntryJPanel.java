/*
 * Builds a Swing form for fetching and changing one message entry: a message number field, a
 * five-column section table with add and delete buttons, and Get, Update and Cancel buttons.
 * Button clicks reach IvjEventHandler, pass through the connEtoC wrappers, and end in the handlers
 * below. Get and Update fill the shared XMLNLSEntry, then sendMessage hands it to the FSEConfig
 * sender on a SwingWorker, and finished() writes the reply back into the table and status labels.
 * The table model, the XMLNLSEntry, the worker and the last selected row are shared panel state,
 * and setfseConfig must be called before the first request, since the entry captures the config
 * once, when it is created.
 */
package com.ibm.mqsfse.tools;

import java.awt.Color;
import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * NLSEntryJPanel contains the panel where the user, using this Tool enters
 * all information referring to an NLS Entry request. <BR><BR>
 *
 * Two requests are supported:<BR>
 *   - Change a NLS Entry<BR>
 *   - Request a NLS Entry <P>
 */

public class NLSEntryJPanel extends JPanel
{
	// Get the resource bundle
	static ResourceBundle			resFSEConfig = ResourceBundle.getBundle("FSEConfig");

	/**
	 * Receives every button action and the table's focus loss, and matches the event source
	 * against the lazily built components. At most one test can match, so at most one wrapper runs
	 * per event.
	 */
	class IvjEventHandler implements ActionListener, FocusListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (e.getSource() == NLSEntryJPanel.this.getUpdateJButton())
				connEtoC2(e);
			if (e.getSource() == NLSEntryJPanel.this.getCancelJButton()) 
				connEtoC3(e);
			if (e.getSource() == NLSEntryJPanel.this.getSDeleteJButton()) 
				connEtoC4(e);
			if (e.getSource() == NLSEntryJPanel.this.getSAddJButton()) 
				connEtoC5(e);
			if (e.getSource() == NLSEntryJPanel.this.getGetJButton()) 
				connEtoC1(e);
		};
		public void focusGained(FocusEvent e) {};
		public void focusLost(FocusEvent e)
		{
			// Losing focus commits any cell still being edited, so a value typed before clicking
			// elsewhere is not lost.
			if (e.getSource() == NLSEntryJPanel.this.getSLScrollPaneTable()) 
				connEtoC8(e);
		};
	};
	
	/**
	 * A single handler instance is registered on all five buttons and on the table in
	 * initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private FSEConfig ivjfseConfig = null;
	/**
	 * Created on first use by getXmlNLSEntry. It holds the command type, the message number, the
	 * section list and the last response.
	 */
	private XMLNLSEntry xmlNLSEntry = null;

	private JButton ivjCancelJButton = null;
	private JButton ivjGetJButton = null;
	private JButton ivjUpdateJButton = null;
	/**
	 * Backs the section table. Rows are edited in place, rebuilt by setSLFromModel, and read by
	 * setModelFromSL.
	 */
	private DefaultTableModel sListTableModel;
	/**
	 * Defaults to 0 and is updated only when the table reports a non-empty selection. It can
	 * therefore point past the last row after a delete, and callers clamp it against the row
	 * count.
	 */
	private int sListSelectedRow;
	private JLabel ivjMessageNumberJLabel = null;
	private JLabel ivjNLSEntryJLabel = null;
	private JButton ivjSAddJButton = null;
	private JButton ivjSDeleteJButton = null;
	private JLabel ivjSectionListJLabel = null;
	private JScrollPane ivjSLJScrollPane = null;

	private JTable ivjSLScrollPaneTable = null;
	
	private JTextField ivjMessageNumberJTextField = null;
	/**
	 * Set by each sendMessage call. Cancel is disabled until then, so
	 * cancelJButton_ActionPerformed only runs once this is non-null.
	 */
	private SwingWorker worker;
/**
 * NLSEntryJPanel constructor.
 */
public NLSEntryJPanel() 
{
	super();
	// Only this constructor builds and wires the components. The layout and double-buffer
	// constructors leave the panel empty.
	initialize();
}
/**
 * NLSEntryJPanel constructor.
 * @param layout LayoutManager
 */
public NLSEntryJPanel(LayoutManager layout)
{
	super(layout);
}
/**
 * NLSEntryJPanel constructor.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public NLSEntryJPanel(LayoutManager layout, boolean isDoubleBuffered)
{
	super(layout, isDoubleBuffered);
}
/**
 * NLSEntryJPanel constructor.
 * @param isDoubleBuffered boolean
 */
public NLSEntryJPanel(boolean isDoubleBuffered)
{
	super(isDoubleBuffered);
}

/**
 * Disabling Cancel as well stops a second interrupt. finished() later re-enables Get and Update
 * and leaves Cancel off.
 */
public void cancelJButton_ActionPerformed(ActionEvent actionEvent) 
{
	// Get and Update stay disabled until the worker's finished() enables them.
	getCancelJButton().setEnabled(false);
	getGetJButton().setEnabled(false);
	getUpdateJButton().setEnabled(false);
	// Ask the WORKER to stop.
	worker.interrupt();
}
/**
 * connEtoC1:  (GetJButton.action.actionPerformed(java.awt.event.ActionEvent) --> NLSEntryJPanel.getJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1)
{
	try
	{
		// Each connEtoC wrapper catches every Throwable from its handler and only prints it, so a
		// failure never propagates into the event dispatch code.
		this.getJButton_ActionPerformed(arg1);
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (UpdateJButton.action.actionPerformed(java.awt.event.ActionEvent) --> NLSEntryJPanel.updateJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1)
{
	try
	{
		this.updateJButton_ActionPerformed(arg1);
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (CancelJButton.action.actionPerformed(java.awt.event.ActionEvent) --> NLSEntryJPanel.cancelJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent arg1)
{
	try
	{
		this.cancelJButton_ActionPerformed(arg1);
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (SDeleteJButton.action.actionPerformed(java.awt.event.ActionEvent) --> NLSEntryJPanel.sDelete_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC4(ActionEvent arg1)
{
	try
	{
		this.sDelete_ActionPerformed(arg1);
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (SAddJButton.action.actionPerformed(java.awt.event.ActionEvent) --> NLSEntryJPanel.sAddJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC5(ActionEvent arg1)
{
	try
	{
		this.sAddJButton_ActionPerformed(arg1);
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * connEtoC8:  (SLScrollPaneTable.focus.focusLost(java.awt.event.FocusEvent) --> NLSEntryJPanel.sLScrollPaneTable_FocusLost(Ljava.awt.event.FocusEvent;)V)
 * @param arg1 java.awt.event.FocusEvent
 */
private void connEtoC8(FocusEvent arg1)
{
	try
	{
		this.sLScrollPaneTable_FocusLost(arg1);
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
}
/**
 * Return the CancelJButton property value.
 * @return JButton
 */
final JButton getCancelJButton()
{
	if (ivjCancelJButton == null)
	{
		try
		{
			ivjCancelJButton = new JButton();
			ivjCancelJButton.setName("CancelJButton");
			// If the bundle lacks the key, getString throws, and the button is still returned,
			// named but without text.
			ivjCancelJButton.setText(this.resFSEConfig.getString("CANCEL"));
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjCancelJButton;
}
/**
 * @return FSEConfig
 */
public FSEConfig getfseConfig()
{
	return ivjfseConfig;
}
/**
 * Return the GetJButton property value.
 * @return JButton
 */
final JButton getGetJButton()
{
	if (ivjGetJButton == null)
	{
		try
		{
			ivjGetJButton = new JButton();
			ivjGetJButton.setName("GetJButton");
			ivjGetJButton.setText(this.resFSEConfig.getString("GET"));
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjGetJButton;
}

/**
 * Only the command type is set before sending. The table is not read, and the reply later replaces
 * its rows.
 */
public void getJButton_ActionPerformed(ActionEvent actionEvent)
{
	// Update the hidden xml message. 
	getXmlNLSEntry().setCmdType("GetNLSEntry");
	sendMessage();
}
/**
 * Return the MessageNumberJLabel property value.
 * @return JLabel
 */
private JLabel getMessageNumberJLabel()
{
	if (ivjMessageNumberJLabel == null)
	{
		try
		{
			ivjMessageNumberJLabel = new JLabel();
			ivjMessageNumberJLabel.setName("MessageNumberJLabel");
			ivjMessageNumberJLabel.setText(this.resFSEConfig.getString("MESSAGE_NUMBER"));
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjMessageNumberJLabel;
}
/**
 * Return the MessageNumberJTextField property value.
 * @return JTextField
 */
private JTextField getMessageNumberJTextField()
{
	if (ivjMessageNumberJTextField == null)
	{
		try
		{
			ivjMessageNumberJTextField = new JTextField();
			ivjMessageNumberJTextField.setName("MessageNumberJTextField");
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjMessageNumberJTextField;
}
/**
 * Return the NLSEntryJLabel property value.
 * @return JLabel
 */
private JLabel getNLSEntryJLabel()
{
	if (ivjNLSEntryJLabel == null)
	{
		try
		{
			ivjNLSEntryJLabel = new JLabel();
			ivjNLSEntryJLabel.setName("NLSEntryJLabel");
			// Style 1 is Font.BOLD, so the title is bold 18-point Arial.
			ivjNLSEntryJLabel.setFont(new java.awt.Font("Arial", 1, 18));
			ivjNLSEntryJLabel.setText(this.resFSEConfig.getString("NLS_ENTRY"));
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjNLSEntryJLabel;
}
/**
 * Return the SAddJButton property value.
 * @return JButton
 */
private JButton getSAddJButton()
{
	if (ivjSAddJButton == null)
	{
		try
		{
			ivjSAddJButton = new JButton();
			ivjSAddJButton.setName("SAddJButton");
			ivjSAddJButton.setText(this.resFSEConfig.getString("ADD_ROW"));
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjSAddJButton;
}
/**
 * Return the SDeleteJButton property value.
 * @return JButton
 */
private JButton getSDeleteJButton()
{
	if (ivjSDeleteJButton == null)
	{
		try
		{
			ivjSDeleteJButton = new JButton();
			ivjSDeleteJButton.setName("SDeleteJButton");
			ivjSDeleteJButton.setText(this.resFSEConfig.getString("DELETE_ROW"));
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjSDeleteJButton;
}
/**
 * Return the SectionListJLabel property value.
 * @return JLabel
 */
private JLabel getSectionListJLabel()
{
	if (ivjSectionListJLabel == null)
	{
		try
		{
			ivjSectionListJLabel = new JLabel();
			ivjSectionListJLabel.setName("SectionListJLabel");
			ivjSectionListJLabel.setAlignmentY(Component.TOP_ALIGNMENT);
			ivjSectionListJLabel.setText(this.resFSEConfig.getString("SECTION_LIST"));
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjSectionListJLabel;
}
/**
 * @return int
 */
public int getSListSelectedRow()
{
	return sListSelectedRow;
}
/**
 * Return the SLJScrollPane property value.
 * @return JScrollPane
 */
private JScrollPane getSLJScrollPane()
{
	if (ivjSLJScrollPane == null)
	{
		try
		{
			ivjSLJScrollPane = new JScrollPane();
			ivjSLJScrollPane.setName("SLJScrollPane");
			ivjSLJScrollPane.setAutoscrolls(true);
			ivjSLJScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			ivjSLJScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			ivjSLJScrollPane.setBorder(new EtchedBorder());
			ivjSLJScrollPane.setBackground(Color.white);
			getSLJScrollPane().setViewportView(getSLScrollPaneTable());
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjSLJScrollPane;
}
/**
 * Return the SLScrollPaneTable property value.
 * @return JTable
 */
final JTable getSLScrollPaneTable()
{
	if (ivjSLScrollPaneTable == null)
	{
		try
		{
			ivjSLScrollPaneTable = new JTable();
			ivjSLScrollPaneTable.setName("SLScrollPaneTable");
			getSLJScrollPane().setColumnHeaderView(ivjSLScrollPaneTable.getTableHeader());
			getSLJScrollPane().getViewport().setBackingStoreEnabled(true);
			ivjSLScrollPaneTable.setAutoscrolls(false);
			ivjSLScrollPaneTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			ivjSLScrollPaneTable.setCellSelectionEnabled(true);
			ivjSLScrollPaneTable.setBorder(new EtchedBorder());
			ivjSLScrollPaneTable.setBackground(Color.white);
			// These settings apply to the first table object, which is replaced a few lines later.
			// Only the settings made after the second construction remain in effect.
			ivjSLScrollPaneTable.setPreferredScrollableViewportSize(new java.awt.Dimension(800, 400));
			
			ivjSLScrollPaneTable.setAutoCreateColumnsFromModel(false);
			ivjSLScrollPaneTable.setPreferredSize(new java.awt.Dimension(800, 355));
			ivjSLScrollPaneTable.setBounds(0, 0, 600, 355);
			ivjSLScrollPaneTable.setMinimumSize(new java.awt.Dimension(800, 400));
			
			// The table is created a second time; this instance is the one kept
			ivjSLScrollPaneTable = new JTable();
			ivjSLScrollPaneTable.setName("SLScrollPaneTable");
			ivjSLScrollPaneTable.sizeColumnsToFit(0);
			
			ivjSLScrollPaneTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			ivjSLScrollPaneTable.setAutoscrolls(false);

			getSLJScrollPane().setColumnHeaderView(ivjSLScrollPaneTable.getTableHeader());
			getSLJScrollPane().getViewport().setBackingStoreEnabled(true);

			sListTableModel = new DefaultTableModel();
			ivjSLScrollPaneTable.setModel(sListTableModel);

			ivjSLScrollPaneTable.setBackground(Color.white);
			ivjSLScrollPaneTable.setBounds(0, 0, 1600, 355);
			ivjSLScrollPaneTable.setMinimumSize(new java.awt.Dimension(1600, 400));
			
			// Column order here must match the index order read in setModelFromSL and written in
			// setSLFromModel: section, text only, space before, space after, message text.
			sListTableModel.addColumn(resFSEConfig.getString("SECTION"));
			sListTableModel.addColumn(resFSEConfig.getString("TEXT_ONLY"));
			sListTableModel.addColumn(resFSEConfig.getString("SPACE_BEFORE"));
			sListTableModel.addColumn(resFSEConfig.getString("SPACE_AFTER"));			
			sListTableModel.addColumn(resFSEConfig.getString("MESSAGE_TEXT"));						
			
			// Column reordering is turned off so the view order stays equal to the model indices 0
			// to 4.
			ivjSLScrollPaneTable.getTableHeader().setReorderingAllowed(false);
			
			     
			// getColumn looks the column up by its header string, so it finds the bundle's
			// MESSAGE_TEXT value. With auto resize off, a column this wide makes the horizontal
			// scroll bar do the work.
			TableColumn tc = ivjSLScrollPaneTable.getColumn(resFSEConfig.getString("MESSAGE_TEXT"));
			tc.setMinWidth(800);
			tc.setPreferredWidth(800);
			
			ivjSLScrollPaneTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			ListSelectionModel listSelectionModel = ivjSLScrollPaneTable.getSelectionModel();
			listSelectionModel.addListSelectionListener(new ListSelectionListener() 
			{
				public void valueChanged(ListSelectionEvent e) 
				{
					// Intermediate events from a drag are ignored, so the row is recorded once,
					// when the selection settles.
					if (e.getValueIsAdjusting())
					return;
			
					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (!lsm.isSelectionEmpty())
					{
						// Under single selection the minimum index is the one selected row.
						setSListSelectedRow(lsm.getMinSelectionIndex());
					}
				}});
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjSLScrollPaneTable;
}
/**
 * Return the UpdateJButton property value.
 * @return JButton
 */
final JButton getUpdateJButton()
{
	if (ivjUpdateJButton == null)
	{
		try
		{
			ivjUpdateJButton = new JButton();
			ivjUpdateJButton.setName("UpdateJButton");
			ivjUpdateJButton.setText(this.resFSEConfig.getString("UPDATE"));
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjUpdateJButton;
}
/**
 * @return XMLNLSEntry
 */
public XMLNLSEntry getXmlNLSEntry()
{
	if (xmlNLSEntry == null)
	{
		try
		{
			xmlNLSEntry = new XMLNLSEntry();
			// The config is copied once, here. A later setfseConfig call does not reach an entry
			// that already exists.
			xmlNLSEntry.setFseConfig(this.getfseConfig());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return xmlNLSEntry;
}
/**
 * Called whenever the part throws an exception.
 * @param exception Throwable
 */
private void handleException(Throwable exception)
{
	// Every failure caught in this panel ends up here and is printed to standard output. Nothing
	// is shown to the user or rethrown.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 * @exception Exception The exception description.
 */
private void initConnections() throws Exception
{
	this.getUpdateJButton().addActionListener(ivjEventHandler);
	this.getCancelJButton().addActionListener(ivjEventHandler);
	this.getSDeleteJButton().addActionListener(ivjEventHandler);
	this.getSAddJButton().addActionListener(ivjEventHandler);
	this.getGetJButton().addActionListener(ivjEventHandler);
	// Each getter builds its component if needed, so calling this before the getters in initialize
	// would still work. Here they are already built.
	this.getSLScrollPaneTable().addFocusListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize()
{
	try
	{
		setName("NLSEntryJPanel");
		setLayout(new java.awt.GridBagLayout());
		// Grid rows: title (row 0), message number (row 1), section label with Add and Delete (row
		// 2), the table spanning four columns over rows 3 and 4, and Get, Update and Cancel (row
		// 5).
		setSize(566, 505);

		java.awt.GridBagConstraints constraintsNLSEntryJLabel = new java.awt.GridBagConstraints();
		constraintsNLSEntryJLabel.gridx = 1; constraintsNLSEntryJLabel.gridy = 0;
		constraintsNLSEntryJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getNLSEntryJLabel(), constraintsNLSEntryJLabel);

		java.awt.GridBagConstraints constraintsMessageNumberJLabel = new java.awt.GridBagConstraints();
		constraintsMessageNumberJLabel.gridx = 0; constraintsMessageNumberJLabel.gridy = 1;
		constraintsMessageNumberJLabel.anchor = java.awt.GridBagConstraints.EAST;
		constraintsMessageNumberJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMessageNumberJLabel(), constraintsMessageNumberJLabel);

		java.awt.GridBagConstraints constraintsMessageNumberJTextField = new java.awt.GridBagConstraints();
		constraintsMessageNumberJTextField.gridx = 1; constraintsMessageNumberJTextField.gridy = 1;
		constraintsMessageNumberJTextField.gridwidth = 2;
		constraintsMessageNumberJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsMessageNumberJTextField.weightx = 1.0;
		constraintsMessageNumberJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getMessageNumberJTextField(), constraintsMessageNumberJTextField);

		java.awt.GridBagConstraints constraintsGetJButton = new java.awt.GridBagConstraints();
		constraintsGetJButton.gridx = 0; constraintsGetJButton.gridy = 5;
		constraintsGetJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getGetJButton(), constraintsGetJButton);

		java.awt.GridBagConstraints constraintsUpdateJButton = new java.awt.GridBagConstraints();
		constraintsUpdateJButton.gridx = 1; constraintsUpdateJButton.gridy = 5;
		constraintsUpdateJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUpdateJButton(), constraintsUpdateJButton);

		java.awt.GridBagConstraints constraintsCancelJButton = new java.awt.GridBagConstraints();
		constraintsCancelJButton.gridx = 2; constraintsCancelJButton.gridy = 5;
		constraintsCancelJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getCancelJButton(), constraintsCancelJButton);

		java.awt.GridBagConstraints constraintsSectionListJLabel = new java.awt.GridBagConstraints();
		constraintsSectionListJLabel.gridx = 0; constraintsSectionListJLabel.gridy = 2;
		constraintsSectionListJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSectionListJLabel(), constraintsSectionListJLabel);

		java.awt.GridBagConstraints constraintsSLJScrollPane = new java.awt.GridBagConstraints();
		constraintsSLJScrollPane.gridx = 0; constraintsSLJScrollPane.gridy = 3;
		constraintsSLJScrollPane.gridwidth = 4;
		constraintsSLJScrollPane.gridheight = 2;
		constraintsSLJScrollPane.fill = java.awt.GridBagConstraints.BOTH;
		constraintsSLJScrollPane.weightx = 1.0;
		constraintsSLJScrollPane.weighty = 1.0;
		constraintsSLJScrollPane.insets = new java.awt.Insets(4, 4, 4, 4);
		// The scroll pane is the only component with weight in both directions, so it takes all
		// extra space when the frame grows.
		add(getSLJScrollPane(), constraintsSLJScrollPane);

		java.awt.GridBagConstraints constraintsSDeleteJButton = new java.awt.GridBagConstraints();
		constraintsSDeleteJButton.gridx = 2; constraintsSDeleteJButton.gridy = 2;
		constraintsSDeleteJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSDeleteJButton(), constraintsSDeleteJButton);

		java.awt.GridBagConstraints constraintsSAddJButton = new java.awt.GridBagConstraints();
		constraintsSAddJButton.gridx = 1; constraintsSAddJButton.gridy = 2;
		constraintsSAddJButton.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getSAddJButton(), constraintsSAddJButton);
		initConnections();
	}
	catch (Throwable ivjExc)
	{
		handleException(ivjExc);
	}
	// This runs outside the try, so Cancel starts disabled even if building the layout failed
	// partway.
	this.getCancelJButton().setEnabled(false);  
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args)
{
	try
	{
		JFrame frame = new javax.swing.JFrame();
		NLSEntryJPanel aNLSEntryJPanel;
		aNLSEntryJPanel = new NLSEntryJPanel();
		frame.setContentPane(aNLSEntryJPanel);
		// The panel's 566 by 505 size becomes the frame size. Insets are added after show()
		// because they are known only once the frame is displayable.
		frame.setSize(aNLSEntryJPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent e)
			{
				// Closing the window ends the whole JVM.
				System.exit(0);
			};
		});
		frame.show();
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	}
	catch (Throwable exception)
	{
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

public void sAddJButton_ActionPerformed(ActionEvent actionEvent) 
{
	// Commits any open cell edit first, so the edited value is in the model before rows shift.
	sLScrollPaneTable_FocusLost(new FocusEvent(this,FocusEvent.FOCUS_GAINED));
	// Inserts an empty row before the last selected row, clamped to the end. With 3 rows and a
	// stale selection of 5, min(5, 3) = 3 appends at the end. With an empty table, min(0, 0) = 0
	// inserts the first row.
	sListTableModel.insertRow(Math.min(getSListSelectedRow(), sListTableModel.getRowCount()), new Object[]{"", "", "", "", ""});
}

public void sBLScrollPaneTable_MouseDragged(MouseEvent mouseEvent) 
{
	
}

public void sDelete_ActionPerformed(ActionEvent actionEvent) 
{
	// Commits any open edit before the row is removed, so a pending edit is not applied to a
	// shifted row.
	sLScrollPaneTable_FocusLost(new FocusEvent(this,FocusEvent.FOCUS_GAINED));
	if (sListTableModel.getRowCount() > 0)
		sListTableModel.removeRow(Math.min(getSListSelectedRow(), sListTableModel.getRowCount() - 1));
}
/**
 * Shared by Get and Update. The caller must already have set the command type and, for Update, the
 * section list.
 */
public void sendMessage()
{
	try {
		// Update the hidden xml message.
		getXmlNLSEntry().setMessageNumber(getMessageNumberJTextField().getText());
		// The XML document is built from the fields before it is shown in the request pane, so the
		// pane shows what is sent.
		getXmlNLSEntry().constructDocumentFromFields();

		// Clear responsefield for the new message.
		getXmlNLSEntry().setResponseString(null);

		// Paint last request message on the panel.
		DateFormat df = DateFormat.getDateTimeInstance(
			DateFormat.SHORT,
			DateFormat.MEDIUM);
		String ts = df.format(new Date());
		// getfseConfig() returns null unless setfseConfig was called. Any failure here lands in
		// the catch, and the buttons may be left as they were.
		getfseConfig().getRequestJLabel().setText(
			resFSEConfig.getString("LAST_REQUEST")
				+ " - "
				+ ts);
		getfseConfig().getRequestJTextPane().setText(
			getXmlNLSEntry().toString());
		
		// Set status panel
		getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("SENDING"));
		getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("MESSAGE_SENT"));
		// Enable/Disable buttons
		getGetJButton().setEnabled(false);
		getUpdateJButton().setEnabled(false);
		// Get and Update stay disabled while a request is in flight, so only one request is
		// outstanding at a time.
		getCancelJButton().setEnabled(true);		
		
		// Hand over the execution to the Worker thread 
		worker =
			new SwingWorker() {
				// The return value of construct() is not used. finished() reads the reply from the
				// XMLNLSEntry instead.
				public Object construct() {
					// send message to the server and get reply
					// boolean isSync = true is required because we are using a worker thread
					return getfseConfig().getxmlSender().start(
						getXmlNLSEntry(),
						true);
				}

				// Sets the response label, fills the response, status and table when a reply
				// arrived or shows the no-response text otherwise, then restores the button states
				// that sendMessage changed.
				public void finished() {
					// Paint last response message on the panel.
					DateFormat df =
						DateFormat.getDateTimeInstance(
							DateFormat.SHORT,
							DateFormat.MEDIUM);
					String ts = df.format(new Date());
					getfseConfig().getResponseJLabel().setText(
						resFSEConfig.getString("LAST_RESPONSE")
							+ " - "
							+ ts);
					if (getXmlNLSEntry().getResponseString() != null) 
					{
						// Set Response Panel
						getfseConfig().getResponseJTextPane().setText(
							getXmlNLSEntry().getResponseString());
						// Set Status Panel
						getXmlNLSEntry().setResponseFields();
						// setResponseFields runs first so that getResult and getErrorMessageText
						// read values parsed from this reply.
						getfseConfig().getStatusMsg1().setText(getXmlNLSEntry().getResult());
						getfseConfig().getStatusMsg2().setText(getXmlNLSEntry().getErrorMessageText());

						// Set section list table from model
						setSLFromModel();
						
						// setDataVector replaces the column set, and the replacement table uses
						// the default column creation, so the widths set in getSLScrollPaneTable
						// are lost. They are set again here, at 1200.
						TableColumn tc = getSLScrollPaneTable().getColumn(resFSEConfig.getString("MESSAGE_TEXT"));
						tc.setMinWidth(1200);
						tc.setPreferredWidth(1200);													
											
					} 
					else 
					{
						// Set Response Panel
						getfseConfig().getResponseJTextPane().setText(
							resFSEConfig.getString("NO_RESPONSE"));
						// Set Status Panel
						getfseConfig().getStatusMsg1().setText(
							resFSEConfig.getString("FAILURE"));
						getfseConfig().getStatusMsg2().setText(
							resFSEConfig.getString("NO_RESPONSE"));
					}
					// Enable/disable buttons
					getGetJButton().setEnabled(true);
					getUpdateJButton().setEnabled(true);
					getCancelJButton().setEnabled(false);
				}
			};
		// Nothing runs on the worker until start() is called, and the field is already set by then
		// so Cancel can reach it.
		worker.start(); //required for SwingWorker
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Sets the fseConfig property value.
 * @param newValue FSEConfig
 * @see #getfseConfig
 */
public void setfseConfig(FSEConfig newValue)
{
	// A property change event fires only when the reference changes. Setting the same object again
	// is a no-op.
	if (this.ivjfseConfig != newValue)
	{
		try
		{
			FSEConfig oldValue = getfseConfig();
			this.ivjfseConfig = newValue;
			firePropertyChange("fseConfig", oldValue, newValue);
		} catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
}
/**
 * Set section list model from table.
 */

private void setModelFromSL()
{
 	// Clear model list
	getXmlNLSEntry().clearSectionList();

	// getDataVector returns the model's own rows, so cell edits must be committed before this
	// runs, as updateJButton_ActionPerformed does.
	Vector outerVector = sListTableModel.getDataVector();
	
	if (outerVector != null)
	{
		for (int i = 0; i < outerVector.size(); i++)
		{
			Vector innerVector = (Vector) outerVector.elementAt(i);
			SectionItem si = new SectionItem();
			
			if (innerVector != null)
				for (int j = 0; j < 5; j++)
				{
					// The cast assumes each cell holds a String, as the empty strings from sAdd
					// and the default cell editor do. A null cell leaves that SectionItem field
					// unset.
					String value = (String) innerVector.elementAt(j);
					if (value != null)						
					{
						// Column index selects the setter. Row ["1","Y","","","Hi"] gives section
						// number "1", text only "Y", empty spacing values and message text "Hi".
						// Empty strings are not null, so they are set too.
						if (j==0)
							si.setSectionNumber(value);
						if (j==1)
							si.setTextOnly(value);
						if (j==2)
							si.setSpaceBefore(value);
						if (j==3)
							si.setSpaceAfter(value);
						if (j==4)
							si.setMessageText(value);							
					}
				}
			// Add item to the local list
			getXmlNLSEntry().addSectionItem(si);
		}
	}
}
/**
 * Set Table from Model.
 */

final void setSLFromModel()
{	
	// Set the name of all the columns
	Vector columnVector = new Vector(6);
	Vector outerVector = new Vector(10, 10);

	// Header strings are rebuilt from the bundle in the same order as in getSLScrollPaneTable, so
	// column lookups by name keep working after the reset.
	columnVector.addElement(resFSEConfig.getString("SECTION"));
	columnVector.addElement(resFSEConfig.getString("TEXT_ONLY"));
	columnVector.addElement(resFSEConfig.getString("SPACE_BEFORE"));
	columnVector.addElement(resFSEConfig.getString("SPACE_AFTER"));			
	columnVector.addElement(resFSEConfig.getString("MESSAGE_TEXT"));			

	
	
	// Set all data records
	for (int i = 0; i < getXmlNLSEntry().getNumberOfSectionItems(); i++)
	{
		// Get local Section Item
		SectionItem si = getXmlNLSEntry().getSectionItem(i);

		Vector innerVector = new Vector(6);
		innerVector.addElement(si.getSectionNumber());
		innerVector.addElement(si.getTextOnly());
		innerVector.addElement(si.getSpaceBefore());
		innerVector.addElement(si.getSpaceAfter());
		innerVector.addElement(si.getMessageText());
		// Add Record to Model
		outerVector.addElement(innerVector);
	}

	// Update table
	sListTableModel.setDataVector(outerVector, columnVector);
}
/**
 * Sets the sListSelectedRow property value.
 * @param sListSelectedRow The new value for the property.
 * @see #getSListSelectedRow
 */
public void setSListSelectedRow(int sListSelectedRow)
{
	this.sListSelectedRow = sListSelectedRow;
}
/**
 * Sets the xmlNLSEntry property value.
 * @param newXmlNLSEntry The new value for the property.
 * @see #getXmlNLSEntry
 */
public void setXmlNLSEntry(XMLNLSEntry newXmlNLSEntry) 
{
	// The new entry is used as given. Its config is not set here, unlike in getXmlNLSEntry.
	xmlNLSEntry = newXmlNLSEntry;
}

/**
 * The event argument is ignored, which is why the add, delete and update handlers pass a synthetic
 * event. It reads the field directly, so the table must already have been built by initialize.
 */
public void sLScrollPaneTable_FocusLost(FocusEvent focusEvent) 
{
	// End Cell editing
	if (ivjSLScrollPaneTable.getCellEditor() != null)
		ivjSLScrollPaneTable.getCellEditor().stopCellEditing();
}

public void updateJButton_ActionPerformed(ActionEvent actionEvent) 
{
	// The pending edit must be committed before setModelFromSL copies the table. Without it, the
	// last typed value would not be sent.
	sLScrollPaneTable_FocusLost(new FocusEvent(this,FocusEvent.FOCUS_GAINED));
	// Update the hidden xml message and send it to the server.
	getXmlNLSEntry().setCmdType("UpdateNLSEntry");
	// The command type is set before the section list is copied, and both are in place before
	// sendMessage builds the document from them.
	setModelFromSL();
	sendMessage();
}
}
