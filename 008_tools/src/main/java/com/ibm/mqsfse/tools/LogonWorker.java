/*
 * Runs a logon or logoff request for LogonJPanel in the background and reports the outcome on the
 * panel's shared configuration views. construct hands the panel's XMLLogon to the configured
 * sender. finished then reads the reply from that same message object rather than from construct's
 * return value, so it fills the status and response views and then re-enables Logon and Logoff.
 */
package com.ibm.mqsfse.tools;

import java.text.DateFormat;
import java.util.Date;

final class LogonWorker extends SwingWorker  {
	
	 private final LogonJPanel logonPanel;

	    LogonWorker(LogonJPanel panel) {
	        logonPanel = panel;
	    }

	    public Object construct() {
	        return logonPanel.getfseConfig().getxmlSender().start(logonPanel.getXmlLogon(), true);
	    }

	    /**
	     * Updates the UI with the response once the request has completed.
	     */
	    public void finished() {
			
				// update status fields
				DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT,
							DateFormat.MEDIUM);
				String ts = df.format(new Date());

				logonPanel.getfseConfig().getResponseJLabel().setText(new StringBuffer(String.valueOf(LogonJPanel.resFSEConfig.getString("LAST_RESPONSE"))).append(" - ").append(ts).toString());

				// populate response field if there is one returned
				if (logonPanel.getXmlLogon().getResponseString() != null) {

					logonPanel.getfseConfig().getResponseJTextPane().setText(logonPanel.getXmlLogon().getResponseString());

					logonPanel.getXmlLogon().setResponseFields();

					logonPanel.getfseConfig().getStatusMsg1().setText(logonPanel.getXmlLogon().getResult());
					logonPanel.getfseConfig().getStatusMsg2().setText(logonPanel.getXmlLogon().getErrorMessageText());
					
					// The returned session id is copied back into the field, so a later Logoff
					// sent through sendMessage carries it without retyping.
					logonPanel.getSessionIdJTextField().setText(logonPanel.getXmlLogon().getMsgSessionId());		
				} else {
					// A null response string means nothing was stored after sendMessage cleared it
					// to null before starting this worker.
					logonPanel.getfseConfig().getResponseJTextPane().setText(LogonJPanel.resFSEConfig.getString("NO_RESPONSE"));
					logonPanel.getfseConfig().getStatusMsg1().setText(LogonJPanel.resFSEConfig.getString("FAILURE"));
					logonPanel.getfseConfig().getStatusMsg2().setText(LogonJPanel.resFSEConfig.getString("NO_RESPONSE"));
				}
			

			logonPanel.getLogonJButton().setEnabled(true);
			logonPanel.getLogoffJButton().setEnabled(true);    
			logonPanel.getCancelJButton().setEnabled(false);
	}


}
