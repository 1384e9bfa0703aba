/*
 * Runs one kill request for a KillSessionJPanel. construct hands the panel's XMLKillSession to the
 * FSEConfig's sender, and finished shows the outcome on the FSEConfig widgets and returns the
 * panel's buttons to their idle state.
 */
package com.ibm.mqsfse.tools;

import java.text.DateFormat;

final class KillSessionWorker extends SwingWorker {
	private final KillSessionJPanel panel;
		
	KillSessionWorker(KillSessionJPanel panel) {
		this.panel=panel;
	}
	
	public Object construct() {
		return panel.getfseConfig().getxmlSender().start(panel.getXmlKillSession(),true);
	}

	public void finished() {	
		java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.MEDIUM);
		String ts = df.format(new java.util.Date());
		panel.getfseConfig().getResponseJLabel().setText(KillSessionJPanel.resFSEConfig.getString("LAST_RESPONSE")+" - "+ts);
		// construct's return value is not used here. A reply is detected by a non-null response
		// string, which sendMessage reset to null before the send.
		if (panel.getXmlKillSession().getResponseString() != null){
			panel.getfseConfig().getResponseJTextPane().setText(panel.getXmlKillSession().getResponseString());
			panel.getXmlKillSession().setResponseFields();
			panel.getfseConfig().getStatusMsg1().setText(panel.getXmlKillSession().getResult());
			panel.getfseConfig().getStatusMsg2().setText(panel.getXmlKillSession().getErrorMessageText());
		} else {
			panel.getfseConfig().getResponseJTextPane().setText(KillSessionJPanel.resFSEConfig.getString("NO_RESPONSE"));
			panel.getfseConfig().getStatusMsg1().setText(KillSessionJPanel.resFSEConfig.getString("FAILURE"));		
			panel.getfseConfig().getStatusMsg2().setText(KillSessionJPanel.resFSEConfig.getString("NO_RESPONSE"));
		}
		panel.getKillSessionJButton().setEnabled(true);
		panel.getKillProcessJButton().setEnabled(true);
		panel.getCancelJButton().setEnabled(false);
	}
}
