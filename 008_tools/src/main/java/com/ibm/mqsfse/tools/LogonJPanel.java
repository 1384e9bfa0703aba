package com.ibm.mqsfse.tools;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel for sending Logon and Logoff requests.
 */

public class LogonJPanel extends JPanel {
	
	 /**
	  * Loaded once when the class is initialized and also read by LogonWorker. A missing
	  * "FSEConfig" bundle makes class initialization fail, and a missing key makes getString throw
	  * MissingResourceException.
	  */
	 static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");
	/**
	 * Dispatches by comparing the event source with the buttons. This works because each getter
	 * returns the same instance on every call after the first.
	 */
	class IvjEventHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == LogonJPanel.this.getLogonJButton()) 
				connEtoC1(e);
			if (e.getSource() == LogonJPanel.this.getCancelJButton())
				connEtoC3(e);
			if (e.getSource() == LogonJPanel.this.getLogoffJButton())
				connEtoC2(e);
		};
	};
	/**
	 * Replaced on every send and interrupted by the Cancel button. It stays null until the first
	 * sendMessage, and Cancel is only enabled from sendMessage.
	 */
	private SwingWorker worker;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private FSEConfig ivjfseConfig = null;
	private XMLLogon xmlLogon = null;
	private JButton ivjCancelJButton = null;
	private JLabel ivjAuthenticationIdJLabel = null;
	private JTextField ivjAuthenticationIdJTextField = null;
	private JButton ivjLogoffJButton = null;
	private JButton ivjLogonJButton = null;
	private JLabel ivjLogonJLabel = null;
	private JLabel ivjSessionIdJLabel = null;
	private JTextField ivjSessionIdJTextField = null;
/**
 * Creates the panel and builds its components.
 */
public LogonJPanel() {
	super();
	initialize();
}
/**
 * Only the no-argument constructor calls initialize(). This one and the two below leave the panel
 * with no components, no listeners and Cancel not disabled.
 */
public LogonJPanel(LayoutManager layout) {
	super(layout);
}
public LogonJPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout,isDoubleBuffered);
}
public LogonJPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Cancels the pending request; the worker's finished() then re-enables the logon and logoff
 * buttons.
 */
public void cancelJButton_ActionPerformed(ActionEvent actionEvent) {
	
	// Logon and Logoff stay disabled until the worker has finished, so no second send shares the
	// message with this one.
	getCancelJButton().setEnabled(false);
	getLogonJButton().setEnabled(false);
	getLogoffJButton().setEnabled(false);
	worker.interrupt();
	
}
/**
 * connEtoC1:  (LogonJButton.action.actionPerformed(java.awt.event.ActionEvent) --> LogonJPanel.LogonJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(ActionEvent arg1) {
	// Errors from the handler are printed and swallowed, so they do not propagate out of the
	// action listener.
	try {
		this.LogonJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (LogoffJButton.action.actionPerformed(java.awt.event.ActionEvent) --> LogonJPanel.logoffJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent arg1) {
	try {
		this.logoffJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (CancelJButton.action.actionPerformed(java.awt.event.ActionEvent) --> LogonJPanel.cancelJButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent arg1) {
	try {
		this.cancelJButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the AuthenticationIdJLabel property value.
 * @return JLabel
 */
private JLabel getAuthenticationIdJLabel() {
	if (ivjAuthenticationIdJLabel == null) {
		try {
			ivjAuthenticationIdJLabel = new JLabel();
			ivjAuthenticationIdJLabel.setName("AuthenticationIdJLabel");
			ivjAuthenticationIdJLabel.setText("AuthenticationId");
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
public JTextField getAuthenticationIdJTextField() {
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
final JButton getCancelJButton() {
	// Built on first call. If the label key is missing, the exception is printed and the button is
	// kept without text. The field is already assigned, so later calls do not retry.
	if (ivjCancelJButton == null) {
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
 * Gets the fseConfig property (com.ibm.mqsfse.tools.FSEConfig) value.
 * @return The fseConfig property value.
 * @see #setfseConfig
 */
public FSEConfig getfseConfig() {
	return ivjfseConfig;
}
/**
 * Return the LogoffJButton property value.
 * @return JButton
 */
final JButton getLogoffJButton() {
	if (ivjLogoffJButton == null) {
		try {
			ivjLogoffJButton = new JButton();
			ivjLogoffJButton.setName("LogoffJButton");
			ivjLogoffJButton.setText(resFSEConfig.getString("LOGOFF"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLogoffJButton;
}
/**
 * Return the LogonJButton property value.
 * @return JButton
 */
final JButton getLogonJButton() {
	if (ivjLogonJButton == null) {
		try {
			ivjLogonJButton = new JButton();
			ivjLogonJButton.setName("LogonJButton");
			ivjLogonJButton.setText(resFSEConfig.getString("LOGON"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLogonJButton;
}
/**
 * Return the LogonJLabel property value.
 * @return JLabel
 */
private JLabel getLogonJLabel() {
	if (ivjLogonJLabel == null) {
		try {
			ivjLogonJLabel = new JLabel();
			ivjLogonJLabel.setName("LogonJLabel");
			ivjLogonJLabel.setFont (new Font("Arial",Font.BOLD, 18));
			ivjLogonJLabel.setText(resFSEConfig.getString("LOGON"));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLogonJLabel;
	
}
/**
 * Return the SessionIdJLabel property value.
 * @return JLabel
 */
private JLabel getSessionIdJLabel() {
	if (ivjSessionIdJLabel == null) {
		try {
			ivjSessionIdJLabel = new JLabel();
			ivjSessionIdJLabel.setName("SessionIdJLabel");
			ivjSessionIdJLabel.setText("SessionId");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSessionIdJLabel;
}
/**
 * Return the SessionIdJTextField property value.
 * @return JTextField
 */
final JTextField getSessionIdJTextField() {
	if (ivjSessionIdJTextField == null) {
		try {
			ivjSessionIdJTextField = new JTextField();
			ivjSessionIdJTextField.setName("SessionIdJTextField");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSessionIdJTextField;
}
/**
 * Returns the XMLLogon message object, creating it on first use.
 */
public XMLLogon getXmlLogon() {
		// fseConfig is copied into the XMLLogon only when the XMLLogon is first created. A later
		// setfseConfig does not update an existing XMLLogon.
		if (xmlLogon == null) {
			try {
				xmlLogon = new XMLLogon();
				xmlLogon.setFseConfig(getfseConfig());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return xmlLogon;

}
/**
 * Prints uncaught exceptions to stdout.
 */
private void handleException(java.lang.Throwable exception) {

	// Every error caught in this class ends here. It goes to standard output and execution
	// continues.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	getLogonJButton().addActionListener(ivjEventHandler);
	getCancelJButton().addActionListener(ivjEventHandler);
	getLogoffJButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	
	try {
		this.setName("SDREntryJPanel");
		this.setLayout(new GridBagLayout());
		// Starting size; main() sizes the frame from it.
		this.setSize(393, 359);
		  
		// Column 0 holds the labels. Columns 1 to 3 hold the text fields (gridwidth 3) and the
		// buttons. Row 0 is the title, rows 1 and 2 are inputs, and row 3 is buttons.
		GridBagConstraints constraintsLogonJLabel = new GridBagConstraints();
		constraintsLogonJLabel.gridx = 2; constraintsLogonJLabel.gridy = 0;
		constraintsLogonJLabel.insets = new Insets(4, 4, 4, 4);
		add(getLogonJLabel(), constraintsLogonJLabel);

		GridBagConstraints constraintsAuthenticationIdJLabel = new GridBagConstraints();
		constraintsAuthenticationIdJLabel.gridx = 0; constraintsAuthenticationIdJLabel.gridy = 1;
		constraintsAuthenticationIdJLabel.insets = new Insets(4, 4, 4, 4);
		add(getAuthenticationIdJLabel(), constraintsAuthenticationIdJLabel);

		GridBagConstraints constraintsAuthenticationIdJTextField = new GridBagConstraints();
		constraintsAuthenticationIdJTextField.gridx = 1; constraintsAuthenticationIdJTextField.gridy = 1;
		constraintsAuthenticationIdJTextField.gridwidth = 3;
		constraintsAuthenticationIdJTextField.fill = GridBagConstraints.HORIZONTAL;
		// weightx 1.0 lets the text fields take all extra width when the panel widens.
		constraintsAuthenticationIdJTextField.weightx = 1.0;
		constraintsAuthenticationIdJTextField.insets = new Insets(4, 4, 4, 4);
		add(getAuthenticationIdJTextField(), constraintsAuthenticationIdJTextField);

		GridBagConstraints constraintsSessionIdJTextField = new GridBagConstraints();
		constraintsSessionIdJTextField.gridx = 1; constraintsSessionIdJTextField.gridy = 2;
		constraintsSessionIdJTextField.gridwidth = 3;
		constraintsSessionIdJTextField.fill = GridBagConstraints.HORIZONTAL;
		constraintsSessionIdJTextField.weightx = 1.0;
		constraintsSessionIdJTextField.insets = new Insets(4, 4, 4, 4);
		add(getSessionIdJTextField(), constraintsSessionIdJTextField);

		GridBagConstraints constraintsSessionIdJLabel = new GridBagConstraints();
		constraintsSessionIdJLabel.gridx = 0; constraintsSessionIdJLabel.gridy = 2;
		constraintsSessionIdJLabel.insets = new Insets(4, 4, 4, 4);
		add(getSessionIdJLabel(), constraintsSessionIdJLabel);

		GridBagConstraints constraintsLogonJButton = new GridBagConstraints();
		constraintsLogonJButton.gridx = 1; constraintsLogonJButton.gridy = 3;
		constraintsLogonJButton.insets = new Insets(4, 4, 4, 4);
		add(getLogonJButton(), constraintsLogonJButton);

		GridBagConstraints constraintsCancelJButton = new GridBagConstraints();
		// Buttons sit left to right as Logon (column 1), Logoff (column 2), Cancel (column 3),
		// regardless of the order they are added in.
		constraintsCancelJButton.gridx = 3; constraintsCancelJButton.gridy = 3;
		constraintsCancelJButton.insets = new Insets(4, 4, 4, 4);
		add(getCancelJButton(), constraintsCancelJButton);

		GridBagConstraints constraintsLogoffJButton = new GridBagConstraints();
		constraintsLogoffJButton.gridx = 2; constraintsLogoffJButton.gridy = 3;
		constraintsLogoffJButton.insets = new Insets(4, 4, 4, 4);
		add(getLogoffJButton(), constraintsLogoffJButton);
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Outside the try, so Cancel starts disabled even if building the layout failed. It is enabled
	// only while a request is pending.
	getCancelJButton().setEnabled(false);  
}
/**
 * Sends a Logoff request.
 */
public void logoffJButton_ActionPerformed(ActionEvent actionEvent) {
	
	// Logon and Logoff share one XMLLogon; only the command type differs before the send.
	getXmlLogon().setCmdType("Logoff");
	sendMessage();
	
}
/**
 * Sends a Logon request.
 */
public void LogonJButton_ActionPerformed(ActionEvent actionEvent) {

	getXmlLogon().setCmdType("Logon");
	sendMessage();
	
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame =  new JFrame();

	 LogonJPanel aLogonJPanel;
	aLogonJPanel = new LogonJPanel();
	
	 frame.setContentPane(aLogonJPanel);
	frame.setSize(aLogonJPanel.getSize());
	frame.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			System.exit(0);
		};
	});
	// Insets are read after the frame is shown, when they are known. The frame is then grown by
	// its borders. For example, a 393 x 359 panel with insets of 4 left, 4 right, 30 top and 4
	// bottom gives 401 x 393.
	frame.show();
	Insets insets = frame.getInsets();
	frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
	frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Gather UI data fields, update the xml logon object,
 * then send the xml logon object in a background worker.
 */
public void sendMessage() {
	
	try {	
		
		// get data from UI and put in xml logon object
		getXmlLogon().setMsgAuthenticationId(getAuthenticationIdJTextField().getText());
		
		getXmlLogon().setMsgSessionId(getSessionIdJTextField().getText());
		
		// The document is built from the fields just set, so both setters above must run first.
		getXmlLogon().constructDocumentFromFields();
		
		// Cleared so that LogonWorker.finished() cannot take a reply left from an earlier request
		// as the answer to this one. Null there means no response.
		getXmlLogon().setResponseString(null);
		
		// Update status fields
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT,
				   DateFormat.MEDIUM);
		String ts = df.format(new Date());
		
		// Needs fseConfig to be set. If it is null, this throws and the exception is printed. The
		// buttons and the worker are then left untouched, so nothing is sent.
		getfseConfig().getRequestJLabel().setText(new StringBuffer(String.valueOf(resFSEConfig.getString("LAST_REQUEST")) ).append(" - ").append(ts).toString());
		getfseConfig().getRequestJTextPane().setText(getXmlLogon().toString());
		getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("SENDING"));
		getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("MESSAGE_SENT"));

		// Logon and Logoff stay disabled until LogonWorker.finished() re-enables them.
		// This way a second request cannot be started while this one is pending.
		getLogonJButton().setEnabled(false);
		getLogoffJButton().setEnabled(false);
		getCancelJButton().setEnabled(true);
		
		// A new worker is made per request, and the previous reference is dropped.
		worker = new LogonWorker(this);
		
		worker.start(); 
		
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

}
/**
 * Sets the fseConfig property (com.ibm.mqsfse.tools.FSEConfig) value.
 * @param newValue The new value for the property.
 * @see #getfseConfig
 */
public void setfseConfig(FSEConfig newValue) {
	// Compared by reference, so no event fires when the same object is set again. The old value is
	// read before the field changes so the event carries both.
	if (ivjfseConfig != newValue) {
		try {
			FSEConfig oldValue = getfseConfig();
			ivjfseConfig = newValue;
			firePropertyChange("fseConfig", oldValue , newValue);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Sets the xmlLogon property (com.ibm.mqsfse.tools.XMLLogon) value.
 * @param newXmlLogon The new value for the property.
 * @see #getXmlLogon
 */
public void setXmlLogon(XMLLogon newXmlLogon) {
	// Passing null makes the next getXmlLogon() build a fresh XMLLogon bound to the current
	// fseConfig.
	xmlLogon =  newXmlLogon;
}
}
