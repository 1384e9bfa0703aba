/*
 * Sends the panel's XMLSystemProfile through the FSEConfig sender, then writes the outcome back
 * into that panel. finished stamps the response label with the time. It then either copies the
 * parsed reply into the panel's fields and tables, or shows the no-response messages. Both paths
 * end by re-enabling Get and Update and disabling Cancel, which reverses what sendMessage set
 * before the send.
 */
package com.ibm.mqsfse.tools;

import java.text.DateFormat;
import java.util.Date;

/**
 * A SwingWorker to send a XMLSystemProfile on a separate thread.
 */
final class SendSystemProfileWorker extends SwingWorker {
	private final SystemProfileJPanel owner;
	
	SendSystemProfileWorker( SystemProfileJPanel panel)
	{
		owner = panel;
	}
	
	public Object construct() {
		// The sender's return value becomes the worker's result, but finished does not read it and
		// takes the reply from the profile's response string instead.
		return owner.getfseConfig().getxmlSender().start( owner.getXmlSystemProfile(), true );
	}

	public void finished() {
		DateFormat dfmt = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.MEDIUM);
		String ts = dfmt.format(new Date());
		owner.getfseConfig().getResponseJLabel().setText( SystemProfileJPanel.resFSEConfig.getString("LAST_RESPONSE") + 
			" - " + ts ); 
		// sendMessage sets the response string to null before starting this worker, so null here
		// means no reply arrived for this send, not a leftover from an earlier one.
		if( owner.getXmlSystemProfile().getResponseString() != null ) {
			owner.getfseConfig().getResponseJTextPane().setText( owner.getXmlSystemProfile().getResponseString() );

			// Runs before the status and field reads below, which take their values from the
			// profile after this call.
			owner.getXmlSystemProfile().setResponseFields();
			
			owner.getfseConfig().getStatusMsg1().setText( owner.getXmlSystemProfile().getResult() );
			owner.getfseConfig().getStatusMsg2().setText( owner.getXmlSystemProfile().getErrorMessageText() );			

			owner.getLanguageJTextField().setText( owner.getXmlSystemProfile().getLanguage() );
			owner.getReturnSuccessCodeJTextField().setText( owner.getXmlSystemProfile().getReturnSuccessCode() );
			owner.getReturnFailureCodeJTextField().setText( owner.getXmlSystemProfile().getReturnFailureCode() );
			owner.getErrorMessageDestinationJTextField().setText( owner.getXmlSystemProfile().getErrorMessageDestination() );
			owner.getSystemActiveFlagJTextField().setText( owner.getXmlSystemProfile().getSystemActiveFlag() );
			owner.getRequestedShutdownFlagJTextField().setText( owner.getXmlSystemProfile().getRequestedShutdownFlag() );
			owner.getRequestedShutdownTimestampJTextField().setText( owner.getXmlSystemProfile().getRequestedShutdownTimestamp() );
			owner.getEstimatedTimeUpJTextField().setText( owner.getXmlSystemProfile().getEstimatedTimeUp() );
			
			// Replaces any rows typed into either table with the profile's lists; the -1 passed
			// next means no particular column is being resized.
			owner.setSBLFromModel();
			owner.setSSFLFromModel();
			
			owner.getSBLScrollPaneTable().sizeColumnsToFit(-1);
			owner.getSSFLScrollPaneTable().sizeColumnsToFit(-1);
		} else {
			owner.getfseConfig().getResponseJTextPane().setText( SystemProfileJPanel.resFSEConfig.getString("NO_RESPONSE"));
			owner.getfseConfig().getStatusMsg1().setText( SystemProfileJPanel.resFSEConfig.getString("FAILURE") );
			owner.getfseConfig().getStatusMsg2().setText( SystemProfileJPanel.resFSEConfig.getString("NO_RESPONSE") );			
		}

		owner.getGetJButton().setEnabled(true);
		owner.getUpdateJButton().setEnabled(true);
		owner.getCancelJButton().setEnabled(false);
	}
}
