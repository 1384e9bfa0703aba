/*
 * Builds a Swing panel that takes a system symbolic name and sends a restart or shutdown command
 * as XML through the shared FSEConfig, then shows the request, reply and status in that config's
 * widgets. A button press goes through the shared event handler and a connEtoC wrapper to an
 * action method, which sets the command on the lazily built XMLSystem and calls sendMessage().
 * sendMessage() disables Restart and Shutdown, enables Cancel, and starts a worker whose
 * finished() shows the reply and restores the buttons. setfseConfig() must be called before any
 * message is sent.
 */
package com.ibm.mqsfse.tools;

import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel for sending system restart and shutdown commands.
 */
public class SystemJPanel extends JPanel
{
  private JLabel ivjSystemSymbolicJLabel = null;
  private JTextField ivjSystemSymbolicJTextField = null;
  /**
   * Loaded once when the class is initialised, so a missing FSEConfig bundle makes the class fail
   * to load; every key read later must exist in it.
   */
  static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");
  /**
   * Holds the worker from the latest sendMessage(); each send replaces it, and Cancel interrupts
   * only this one.
   */
  private SwingWorker worker;

  /**
   * One listener shared by the three buttons; it compares the event source with each button by
   * reference and dispatches to the matching connEtoC wrapper.
   */
  class IvjEventHandler implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      if(e.getSource() == SystemJPanel.this.getRestartJButton())
        connEtoC1(e);
      if(e.getSource() == SystemJPanel.this.getShutdownJButton())
        connEtoC2(e);
      if(e.getSource() == SystemJPanel.this.getCancelJButton())
        connEtoC3(e);
    }
  }

  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private FSEConfig ivjfseConfig = null;
  /**
   * Created on first use by getXmlSystem() and reused for every command, so each send overwrites
   * the fields the previous one set.
   */
  private XMLSystem xmlSystem = null;
  private JButton ivjCancelJButton = null;
  private JButton ivjRestartJButton = null;
  private JButton ivjShutdownJButton = null;
  private JLabel ivjSystemJLabel = null;

  public SystemJPanel()
  {
    super();
    initialize();
  }

  /**
   * Unlike the no-argument constructor, this one and the next two do not call initialize(), so the
   * panel starts with no components and no listeners.
   */
  public SystemJPanel(LayoutManager layout)
  {
    super(layout);
  }

  public SystemJPanel(LayoutManager layout, boolean isDoubleBuffered)
  {
    super(layout, isDoubleBuffered);
  }

  public SystemJPanel(boolean isDoubleBuffered)
  {
    super(isDoubleBuffered);
  }

  /**
   * Cancel is enabled only after sendMessage() has created the worker, so the worker is set
   * whenever this runs from the button. Restart and Shutdown stay disabled until the worker's
   * finished() enables them.
   */
  public void cancelJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    getCancelJButton().setEnabled(false);
      
    getRestartJButton().setEnabled(false);
    getShutdownJButton().setEnabled(false);
    
    worker.interrupt();
  }

  /**
   * Wraps the restart handler so any Throwable it throws is printed by handleException rather than
   * escaping actionPerformed; connEtoC2 and connEtoC3 do the same for shutdown and cancel.
   */
  private void connEtoC1(ActionEvent event)
  {
    try
    {
      restartJButton_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC2(ActionEvent event)
  {
    try
    {
      shutdownJButton_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC3(ActionEvent event)
  {
    try
    {
      cancelJButton_ActionPerformed(event);
    }
    catch(Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  /**
   * Creates the button on first call and returns the same instance afterwards. The field is
   * assigned before the text is read, so if the resource key is missing the exception is printed
   * and a button without text is still returned; the other lazy getters follow this pattern.
   */
  final JButton getCancelJButton()
  {
    if(ivjCancelJButton == null)
    {
      try
      {
        ivjCancelJButton = new JButton();
        ivjCancelJButton.setName("CancelJButton");
        ivjCancelJButton.setText(resFSEConfig.getString("CANCEL"));
      }
      catch(Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjCancelJButton;
  }

  public FSEConfig getfseConfig()
  {
    return ivjfseConfig;
  }

  /**
   * Sends a GetSystem command with the current symbolic name; unlike restart and shutdown it
   * leaves the message source logical id as the previous command set it.
   */
  public void getJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    getXmlSystem().setCmdType("GetSystem");

    sendMessage();
  }

  final JButton getRestartJButton()
  {
    if(ivjRestartJButton == null)
    {
      try
      {
        ivjRestartJButton = new JButton();
        ivjRestartJButton.setName("RestartJButton");
        ivjRestartJButton.setText(resFSEConfig.getString("RESTART"));
      }
      catch(Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjRestartJButton;
  }

  final JButton getShutdownJButton()
  {
    if(ivjShutdownJButton == null)
    {
      try
      {
        ivjShutdownJButton = new JButton();
        ivjShutdownJButton.setName("ShutdownJButton");
        ivjShutdownJButton.setText(resFSEConfig.getString("SHUTDOWN"));
      }
      catch(Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjShutdownJButton;
  }

  private JLabel getSystemJLabel()
  {
    if(ivjSystemJLabel == null)
    {
      try
      {
        ivjSystemJLabel = new JLabel();
        ivjSystemJLabel.setName("SystemJLabel");
        // Style 1 is Font.BOLD, so the title is bold 18-point Arial.
        ivjSystemJLabel.setFont(new java.awt.Font("Arial", 1, 18));
        ivjSystemJLabel.setText(resFSEConfig.getString("SYSTEM"));
      }
      catch(Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjSystemJLabel;
  }

  private JLabel getSystemSymbolicJLabel()
  {
    if(ivjSystemSymbolicJLabel == null)
    {
      try
      {
        ivjSystemSymbolicJLabel = new JLabel();
        ivjSystemSymbolicJLabel.setName("SystemSymbolicJLabel");
        ivjSystemSymbolicJLabel.setText(resFSEConfig.getString("SYSTEM_SYMBOLIC"));
      }
      catch(Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjSystemSymbolicJLabel;
  }

  private JTextField getSystemSymbolicJTextField()
  {
    if(ivjSystemSymbolicJTextField == null)
    {
      try
      {
        ivjSystemSymbolicJTextField = new JTextField();
        ivjSystemSymbolicJTextField.setName("SystemSymbolicJTextField");
      }
      catch(Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjSystemSymbolicJTextField;
  }

  /**
   * Builds the XMLSystem on first call and gives it the FSEConfig held at that moment, which is
   * null if setfseConfig() has not run yet; a later setfseConfig() does not reach an existing
   * XMLSystem. If construction throws, the exception is printed and null is returned.
   */
  public XMLSystem getXmlSystem()
  {
    if(xmlSystem == null)
    {
      try
      {
        xmlSystem = new XMLSystem();
        xmlSystem.setFseConfig(getfseConfig());
      }
      catch(Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return xmlSystem;
  }

  /**
   * Prints a marker line and the stack trace to standard output; nothing is rethrown, so the
   * caller carries on as if the step had finished.
   */
  private void handleException(Throwable exception)
  {
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
  }

  private void initConnections() throws java.lang.Exception
  {
    // Each button gets the same handler once; adding it again would run the command twice per
    // click.
    getRestartJButton().addActionListener(ivjEventHandler);
    getShutdownJButton().addActionListener(ivjEventHandler);
    getCancelJButton().addActionListener(ivjEventHandler);
  }

  private void initialize()
  {
    try
    {
      setName("SDREntryJPanel");
      // Grid layout: the title sits in column 1 of row 0, the label and a text field spanning
      // columns 1 to 3 fill row 1, and the three buttons take columns 1, 2 and 3 of row 2.
      setLayout(new java.awt.GridBagLayout());
      setSize(393, 359);

      java.awt.GridBagConstraints constraintsSystemJLabel = new java.awt.GridBagConstraints();
      constraintsSystemJLabel.gridx = 1;
      constraintsSystemJLabel.gridy = 0;
      constraintsSystemJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
      add(getSystemJLabel(), constraintsSystemJLabel);

      java.awt.GridBagConstraints constraintsSystemSymbolicJLabel = new java.awt.GridBagConstraints();
      constraintsSystemSymbolicJLabel.gridx = 0;
      constraintsSystemSymbolicJLabel.gridy = 1;
      constraintsSystemSymbolicJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
      add(getSystemSymbolicJLabel(), constraintsSystemSymbolicJLabel);

      java.awt.GridBagConstraints constraintsSystemSymbolicJTextField = new java.awt.GridBagConstraints();
      constraintsSystemSymbolicJTextField.gridx = 1;
      constraintsSystemSymbolicJTextField.gridy = 1;
      constraintsSystemSymbolicJTextField.gridwidth = 3;
      constraintsSystemSymbolicJTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
      // Only the text field has a horizontal weight, so it takes all extra width when the panel is
      // widened.
      constraintsSystemSymbolicJTextField.weightx = 1.0;
      constraintsSystemSymbolicJTextField.insets = new java.awt.Insets(4, 4, 4, 4);
      add(getSystemSymbolicJTextField(), constraintsSystemSymbolicJTextField);

      java.awt.GridBagConstraints constraintsRestartJButton = new java.awt.GridBagConstraints();
      constraintsRestartJButton.gridx = 1;
      constraintsRestartJButton.gridy = 2;
      constraintsRestartJButton.insets = new java.awt.Insets(4, 4, 4, 4);
      add(getRestartJButton(), constraintsRestartJButton);

      java.awt.GridBagConstraints constraintsShutdownJButton = new java.awt.GridBagConstraints();
      constraintsShutdownJButton.gridx = 2;
      constraintsShutdownJButton.gridy = 2;
      constraintsShutdownJButton.insets = new java.awt.Insets(4, 4, 4, 4);
      add(getShutdownJButton(), constraintsShutdownJButton);

      java.awt.GridBagConstraints constraintsCancelJButton = new java.awt.GridBagConstraints();
      constraintsCancelJButton.gridx = 3;
      constraintsCancelJButton.gridy = 2;
      constraintsCancelJButton.insets = new java.awt.Insets(4, 4, 4, 4);
      add(getCancelJButton(), constraintsCancelJButton);
      initConnections();
    }
    catch(Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    // Runs after the try block, so Cancel starts disabled even if building the layout failed;
    // sendMessage() is what enables it.
    getCancelJButton().setEnabled(false);
  }

  /**
   * Shows the panel alone in a frame; closing the window exits the JVM.
   */
  public static void main(String[] args)
  {
    try
    {
      JFrame frame = new JFrame();
      SystemJPanel aSystemJPanel;

      aSystemJPanel = new SystemJPanel();
      frame.setContentPane(aSystemJPanel);
      frame.setSize(aSystemJPanel.getSize());
      frame.addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowClosing(java.awt.event.WindowEvent e)
        {
          System.exit(0);
        }
      });

      frame.show();
      // Insets are known only once the frame is shown; adding them keeps the content at the
      // panel's 393 by 359 size, e.g. 8-pixel sides, a 31-pixel top and an 8-pixel bottom give a
      // 409 by 398 frame.
      java.awt.Insets insets = frame.getInsets();
      frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
      frame.setVisible(true);
    }
    catch(Throwable exception)
    {
      System.err.println("Exception occurred in main() of javax.swing.JPanel");
      exception.printStackTrace(System.out);
    }
  }

  public void restartJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    getXmlSystem().setCmdType("SystemRestart");
    // The text field value is used twice: here as the message source logical id and again in
    // sendMessage() as the system symbolic.
    getXmlSystem().setMsgSourceLogicalId(getSystemSymbolicJTextField().getText());

    sendMessage();
  }

  /**
   * Requires setfseConfig() to have been called; otherwise the getfseConfig() calls below throw a
   * NullPointerException, which is printed, and no worker starts.
   */
  public void sendMessage()
  {
    try
    {
      getXmlSystem().setSystemSymbolic(getSystemSymbolicJTextField().getText());

      // The document is built after every field is set, so it carries the command type and ids set
      // by the caller plus the symbolic name set just above.
      getXmlSystem().constructDocumentFromFields();

      // Clearing the old reply lets finished() tell a new response from none, since it checks for
      // null to choose between the reply and the failure text.
      getXmlSystem().setResponseString(null);
      java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.MEDIUM);
      String ts = df.format(new java.util.Date());
      getfseConfig().getRequestJLabel().setText(resFSEConfig.getString("LAST_REQUEST") + " - " + ts);
      getfseConfig().getRequestJTextPane().setText(getXmlSystem().toString());
      
      getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("SENDING"));
      getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("MESSAGE_SENT"));
      
      // Disable buttons which should not be pressed until this message is done
      getRestartJButton().setEnabled(false);
      getShutdownJButton().setEnabled(false);
      
      getCancelJButton().setEnabled(true);
      
      // construct() hands this XMLSystem to the sender; finished() ignores the value construct()
      // returned and reads the reply from the XMLSystem's response string instead.
      worker = new SwingWorker()
      {
        public Object construct()
        {
          return getfseConfig().getxmlSender().start(getXmlSystem(), true);
        }
        
        public void finished()
        {
          java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.MEDIUM);
          String ts = df.format(new java.util.Date());
          getfseConfig().getResponseJLabel().setText(resFSEConfig.getString("LAST_RESPONSE") + " - " + ts);
          if(getXmlSystem().getResponseString() != null)
          {
            getfseConfig().getResponseJTextPane().setText(getXmlSystem().getResponseString());
            // Parses the stored reply into fields so getResult() and getErrorMessageText() have
            // values to show.
            getXmlSystem().setResponseFields();
            getfseConfig().getStatusMsg1().setText(getXmlSystem().getResult());
            getfseConfig().getStatusMsg2().setText(getXmlSystem().getErrorMessageText());
          }
          else
          {
            getfseConfig().getResponseJTextPane().setText(resFSEConfig.getString("NO_RESPONSE"));
            getfseConfig().getStatusMsg1().setText(resFSEConfig.getString("FAILURE"));
            getfseConfig().getStatusMsg2().setText(resFSEConfig.getString("NO_RESPONSE"));
          }
          
          // Both outcomes end here, so the buttons come back whether or not a reply arrived, and
          // Cancel returns to disabled.
          getRestartJButton().setEnabled(true);
          getShutdownJButton().setEnabled(true);
          
          getCancelJButton().setEnabled(false);
        }
      };
      
      worker.start();
    }
    catch(Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  /**
   * Does nothing when the same reference is passed again; otherwise stores it and fires an
   * fseConfig property change with the old and new values.
   */
  public void setfseConfig(FSEConfig newValue)
  {
    if(ivjfseConfig != newValue)
    {
      try
      {
        FSEConfig oldValue = getfseConfig();
        ivjfseConfig = newValue;
        firePropertyChange("fseConfig", oldValue, newValue);
      }
      catch(Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
  }

  /**
   * Setting the XMLSystem here skips the lazy path in getXmlSystem(), so the new object is not
   * given the FSEConfig by this panel.
   */
  public void setXmlSystem(XMLSystem newXmlSystem)
  {
    this.xmlSystem = newXmlSystem;
  }

  public void shutdownJButton_ActionPerformed(java.awt.event.ActionEvent actionEvent)
  {
    getXmlSystem().setCmdType("SystemShutdown");
    // Clears the logical id so a shutdown does not carry the value a previous restart set.
    getXmlSystem().setMsgSourceLogicalId(null);
    sendMessage();
  }
}
