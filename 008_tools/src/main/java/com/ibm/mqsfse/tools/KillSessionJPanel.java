/*
 * Builds a Swing panel with a session id field and a process id field, a kill button for each, and
 * a cancel button, all placed on a grid. A kill button copies its field into a shared
 * XMLKillSession, sets the command type and calls sendMessage. sendMessage builds the document,
 * shows the request and status on the FSEConfig, switches the button states and starts a
 * KillSessionWorker. The worker's finished() writes the response and enables the kill buttons
 * again. setfseConfig must be called before the first kill request, because the XMLKillSession
 * takes its config only when it is first created.
 */
package com.ibm.mqsfse.tools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.text.DateFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A class representing the Kill Session Panel in the FSE application.
 */

public class KillSessionJPanel extends JPanel {
	/**
	 * Loaded once when the class initializes and also read by the worker for its texts; getString
	 * on a missing key throws MissingResourceException, which the getters below catch and print.
	 */
	static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");
	/**
	 * Replaced by sendMessage on each send. The cancel button stays disabled until sendMessage
	 * enables it, so in the normal flow a cancel click always finds this non-null.
	 */
	private SwingWorker worker;


	/**
	 * One listener routes all three buttons. The identity checks work because each getter returns
	 * the same instance after its first call, so at most one branch matches a given source.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == KillSessionJPanel.this.getKillSessionJButton()) 
				connEtoC1(e);
			if (e.getSource() == KillSessionJPanel.this.getKillProcessJButton()) 
				connEtoC2(e);
			if (e.getSource() == KillSessionJPanel.this.getCancelJButton()) 
				connEtoC3(e);
		};
	};
	/**
	 * Registered on all three buttons by initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * Supplies the request and response widgets and the sender; null until setfseConfig is called.
	 */
	private com.ibm.mqsfse.tools.FSEConfig ivjfseConfig = null;
	/**
	 * Created lazily by getXmlKillSession and reused for every request of either kind and by the
	 * worker.
	 */
	private com.ibm.mqsfse.tools.XMLKillSession xmlKillSession = null;

	private JButton ivjCancelJButton = null;
	private JButton ivjKillProcessJButton = null;
	private JButton ivjKillSessionJButton = null;
	private JLabel ivjProcessIdJLabel = null;
	private JTextField ivjProcessIdJTextField = null;
	private JLabel ivjProcessJLabel = null;
	private JLabel ivjSessionIdJLabel = null;
	private JTextField ivjSessionIdJTextField = null;
	private JLabel ivjSessionJLabel = null;


	public KillSessionJPanel() {
		super();
		// Only this constructor calls initialize; the other three give an empty panel with no
		// children and no listeners.
		initialize();
	}


	public KillSessionJPanel(LayoutManager layout) {
		super(layout);
	}

	public KillSessionJPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public KillSessionJPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}
	/**
	 * Cancel button listener
	 */
	public void cancelJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Disabling cancel first means further clicks cannot interrupt the same worker again.
		getCancelJButton().setEnabled(false);
		getKillSessionJButton().setEnabled(false);
		getKillProcessJButton().setEnabled(false);
		// The kill buttons stay disabled until the worker's finished() enables them, so no second
		// send shares the message with this one.
		worker.interrupt();
	}


	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Each connEtoC wrapper catches any Throwable from its handler and prints it through
		// handleException, so a failing request does not propagate out of the listener.
		try {
			killSessionJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			 handleException(ivjExc);
		}
	}


	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			killProcessJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			 handleException(ivjExc);
		}
	}


	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			cancelJButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			 handleException(ivjExc);
		}
	}

	
	/**
	 * Returns the instance of javax.swing.JButton named CancelJButton.
	 */
	final javax.swing.JButton getCancelJButton() {
		// Built on the first call and returned unchanged afterwards. The button is assigned before
		// its text is set, so if getString throws, the button still exists but has no text.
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
	 * Returns the instance of com.ibm.mqsfse.tools.FSEConfig
	 */
	public com.ibm.mqsfse.tools.FSEConfig getfseConfig() {
		return ivjfseConfig;
	}

	/**
	 * Returns the instance of javax.swing.JButton named KillProcessJButton.
	 */
	final javax.swing.JButton getKillProcessJButton() {
		if (ivjKillProcessJButton == null) {
			try {
				ivjKillProcessJButton = new javax.swing.JButton();
				ivjKillProcessJButton.setName("KillProcessJButton");
				ivjKillProcessJButton.setText(resFSEConfig.getString("KILL_PROCESS"));
			} catch (java.lang.Throwable ivjExc) {
				 handleException(ivjExc);
			}
		}
		return ivjKillProcessJButton;
	}

	/**
	 * Returns the instance of javax.swing.JButton named KillSessionJButton.
	 */
	final javax.swing.JButton getKillSessionJButton() {
		if (ivjKillSessionJButton == null) {
			try {
				ivjKillSessionJButton = new javax.swing.JButton();
				ivjKillSessionJButton.setName("KillSessionJButton");
				ivjKillSessionJButton.setText(resFSEConfig.getString("KILL_SESSION"));
			} catch (java.lang.Throwable ivjExc) {
				 handleException(ivjExc);
			}
		}
		return ivjKillSessionJButton;
	}
  

	private JLabel getProcessIdJLabel() {
		if (ivjProcessIdJLabel == null) {
			try {
				ivjProcessIdJLabel = new JLabel();
				ivjProcessIdJLabel.setName("ProcessIdJLabel");
				ivjProcessIdJLabel.setText(resFSEConfig.getString("PROCESS_ID"));
			} catch (java.lang.Throwable ivjExc) {
				 handleException(ivjExc);
			}
		}
		return ivjProcessIdJLabel;
	}

	private JTextField getProcessIdJTextField() {
		if (ivjProcessIdJTextField == null) {
			try {
				ivjProcessIdJTextField = new JTextField();
				ivjProcessIdJTextField.setName("ProcessIdJTextField");
			} catch (java.lang.Throwable ivjExc) {
				 handleException(ivjExc);
			}
		}
		return ivjProcessIdJTextField;
	}

	private JLabel getProcessJLabel() {
		if (ivjProcessJLabel == null) {
			try {
				ivjProcessJLabel = new JLabel();
				ivjProcessJLabel.setName("ProcessJLabel");
				// Style 1 is Font.BOLD, so the section heading is bold 18-point Arial.
				ivjProcessJLabel.setFont(new java.awt.Font("Arial", 1, 18));
				ivjProcessJLabel.setText(resFSEConfig.getString("PROCESS"));
			} catch (java.lang.Throwable ivjExc) {
				 handleException(ivjExc);
			}
		}
		return ivjProcessJLabel;
	}

	private JLabel getSessionIdJLabel() {
		if (ivjSessionIdJLabel == null) {
			try {
				ivjSessionIdJLabel = new JLabel();
				ivjSessionIdJLabel.setName("SessionIdJLabel");
				ivjSessionIdJLabel.setText(resFSEConfig.getString("SESSION_ID"));
			} catch (java.lang.Throwable ivjExc) {
				 handleException(ivjExc);
			}
		}
		return ivjSessionIdJLabel;
	}

	private JTextField getSessionIdJTextField() {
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

	private JLabel getSessionJLabel() {
		if (ivjSessionJLabel == null) {
			try {
				ivjSessionJLabel = new JLabel();
				ivjSessionJLabel.setName("SessionJLabel");
				ivjSessionJLabel.setFont(new java.awt.Font("Arial", 1, 18));
				ivjSessionJLabel.setText(resFSEConfig.getString("SESSION"));
			} catch (java.lang.Throwable ivjExc) {
				 handleException(ivjExc);
			}
		}
		return ivjSessionJLabel;
	}

	/**
	 * Returns the instance of com.ibm.mqsfse.tools.XMLKillSession
	 */
	public com.ibm.mqsfse.tools.XMLKillSession getXmlKillSession() {
		// The config is copied in only at creation, so a later setfseConfig does not reach an
		// XMLKillSession that already exists. If the constructor throws, null is returned and the
		// next call tries again.
		if (xmlKillSession == null) {
			try {
				xmlKillSession = new com.ibm.mqsfse.tools.XMLKillSession();
				xmlKillSession.setFseConfig(getfseConfig());
			} catch (java.lang.Throwable ivjExc) {
				 handleException(ivjExc);
			}
		}
		return xmlKillSession;
	}

	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		// Errors go only to standard output; the user sees no dialog.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}


	private void initConnections() throws java.lang.Exception {
		getKillSessionJButton().addActionListener(ivjEventHandler);
		getKillProcessJButton().addActionListener(ivjEventHandler);
		getCancelJButton().addActionListener(ivjEventHandler);
	}
	/**
	 * Lays out the panel and initializes connections
	 */

	private void initialize() {
		try {
			setName("KillSessionJPanel");
			setLayout(new GridBagLayout());
			// main sizes its frame from these 393 by 359 pixels.
			setSize(393, 359);

			// Grid plan: column 0 holds the id labels, and column 1 holds the headings, fields and
			// kill buttons, with each field spanning columns 1 to 3. Rows are 0 Session heading, 1
			// session id, 2 kill session, 3 Process heading, 4 process id, 5 kill process and 6
			// cancel, which sits in column 3.
			GridBagConstraints constraintsSessionJLabel = new GridBagConstraints();
			constraintsSessionJLabel.gridx = 1; constraintsSessionJLabel.gridy = 0;
			constraintsSessionJLabel.insets = new Insets(4, 4, 4, 4);
			add(getSessionJLabel(), constraintsSessionJLabel);

			GridBagConstraints constraintsProcessIdJLabel = new GridBagConstraints();
			constraintsProcessIdJLabel.gridx = 0; constraintsProcessIdJLabel.gridy = 4;
			constraintsProcessIdJLabel.insets = new Insets(4, 4, 4, 4);
			add(getProcessIdJLabel(), constraintsProcessIdJLabel);

			GridBagConstraints constraintsProcessIdJTextField = new GridBagConstraints();
			constraintsProcessIdJTextField.gridx = 1; constraintsProcessIdJTextField.gridy = 4;
			constraintsProcessIdJTextField.gridwidth = 3;
			constraintsProcessIdJTextField.fill = GridBagConstraints.HORIZONTAL;
			// Both text fields carry all the horizontal weight, so any extra width goes to them.
			constraintsProcessIdJTextField.weightx = 1.0;
			constraintsProcessIdJTextField.insets = new Insets(4, 4, 4, 4);
			add(getProcessIdJTextField(), constraintsProcessIdJTextField);

			GridBagConstraints constraintsKillSessionJButton = new GridBagConstraints();
			constraintsKillSessionJButton.gridx = 1; constraintsKillSessionJButton.gridy = 2;
			constraintsKillSessionJButton.insets = new Insets(4, 4, 4, 4);
			add(getKillSessionJButton(), constraintsKillSessionJButton);

			GridBagConstraints constraintsKillProcessJButton = new GridBagConstraints();
			constraintsKillProcessJButton.gridx = 1; constraintsKillProcessJButton.gridy = 5;
			constraintsKillProcessJButton.insets = new Insets(4, 4, 4, 4);
			add(getKillProcessJButton(), constraintsKillProcessJButton);

			GridBagConstraints constraintsCancelJButton = new GridBagConstraints();
			constraintsCancelJButton.gridx = 3; constraintsCancelJButton.gridy = 6;
			constraintsCancelJButton.insets = new Insets(4, 4, 4, 4);
			add(getCancelJButton(), constraintsCancelJButton);

			GridBagConstraints constraintsProcessJLabel = new GridBagConstraints();
			constraintsProcessJLabel.gridx = 1; constraintsProcessJLabel.gridy = 3;
			constraintsProcessJLabel.insets = new Insets(4, 4, 4, 4);
			add(getProcessJLabel(), constraintsProcessJLabel);

			GridBagConstraints constraintsSessionIdJTextField = new GridBagConstraints();
			constraintsSessionIdJTextField.gridx = 1; constraintsSessionIdJTextField.gridy = 1;
			constraintsSessionIdJTextField.gridwidth = 3;
			constraintsSessionIdJTextField.fill = GridBagConstraints.HORIZONTAL;
			constraintsSessionIdJTextField.weightx = 1.0;
			constraintsSessionIdJTextField.insets = new Insets(4, 4, 4, 4);
			add(getSessionIdJTextField(), constraintsSessionIdJTextField);

			GridBagConstraints constraintsSessionIdJLabel = new GridBagConstraints();
			constraintsSessionIdJLabel.gridx = 0; constraintsSessionIdJLabel.gridy = 1;
			constraintsSessionIdJLabel.insets = new Insets(4, 4, 4, 4);
			add(getSessionIdJLabel(), constraintsSessionIdJLabel);
			// Listeners are added only after every component is placed; a failure earlier in the
			// block skips them, and the buttons then do nothing.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		// Outside the try, so cancel starts disabled even if the layout failed; sendMessage
		// enables it while a request is in flight.
		getCancelJButton().setEnabled(false);
	}

	/**
	 * Send the Kill Process request
	 */
	public void killProcessJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Both commands fill the same XMLKillSession; this handler sets only the command type and
		// the process id.
		getXmlKillSession().setCmdType("KillProcess");
		getXmlKillSession().setProcessId(getProcessIdJTextField().getText());
		sendMessage();
	}
	/**
	 * Send the Kill Session request
	 */

	public void killSessionJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		getXmlKillSession().setCmdType("KillSession");
		getXmlKillSession().setSessionId(getSessionIdJTextField().getText());
		sendMessage();
	}


	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */

	public static void main(java.lang.String[] args) {
		try {
			JFrame frame = new javax.swing.JFrame();
			KillSessionJPanel aKillSessionJPanel;

			// Run this way, the panel gets no FSEConfig, so a kill click ends in handleException
			// inside sendMessage.
			aKillSessionJPanel = new KillSessionJPanel();
			frame.setContentPane(aKillSessionJPanel);
			frame.setSize(aKillSessionJPanel.getSize());
			 frame.addWindowListener(new java.awt.event.WindowAdapter() {
		 		public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
            		frame.show();
            		// Insets are read after show, once the frame has its decorations, and are
            		// added to the size so that the content area matches the panel's 393 by 359.
            		java.awt.Insets insets = frame.getInsets();
            		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
            		frame.setVisible(true);
          	} catch (java.lang.Throwable exception) {
          		System.err.println("Exception occurred in main() of javax.swing.JPanel");
         		exception.printStackTrace(System.out);
		}
	}
	/**
	 * Common logic for sending the XML message
	 */

	public void sendMessage() {
		try {
			// Builds the request from the fields the kill handler set. The old response is then
			// cleared, so finished() can tell whether this send got a reply.
			getXmlKillSession().constructDocumentFromFields();
			getXmlKillSession().setResponseString(null);
			// SHORT date with MEDIUM time in the default locale stamps the request label;
			// finished() stamps the response label the same way.
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.MEDIUM);
			String ts = df.format(new java.util.Date());
			getfseConfig().getRequestJLabel().setText(resFSEConfig.getString("LAST_REQUEST")+" - "+ts);
			getfseConfig().getRequestJTextPane().setText(getXmlKillSession().toString());
			getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("SENDING"));			
			getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("MESSAGE_SENT"));
			// While a request is pending only cancel is enabled; finished() restores the opposite
			// state.
			getKillSessionJButton().setEnabled(false);
			getKillProcessJButton().setEnabled(false);
			getCancelJButton().setEnabled(true);
			

			// The worker sends the request in the background and updates the panel when done.
			worker = new KillSessionWorker(this);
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
	public void setfseConfig(com.ibm.mqsfse.tools.FSEConfig newValue) {
		// Compares references, so setting the same object again fires no property change.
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
	 * Sets the XMLKillSession
	 */

	public void setXmlKillSession(com.ibm.mqsfse.tools.XMLKillSession newXmlKillSession) {
		// Replaces the shared request object without passing fseConfig to it, so the caller must
		// configure the new one.
		this.xmlKillSession = newXmlKillSession;
	}


}
