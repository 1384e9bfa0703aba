/*
 * Sends the panel's XMLMessageProfile through the configured sender, then copies the reply into
 * the form. On a stored reply, finished shows the raw text and parses it with setResponseFields.
 * It then shows the result and error text, sets ten radio buttons from flag strings, copies eleven
 * text values, and rebuilds and resizes the SIL and WPL tables. Without a reply it shows failure
 * text instead. Either way, Get and Update are re-enabled and Cancel is disabled.
 */
package com.ibm.mqsfse.tools;

import java.text.DateFormat;
import java.util.Date;

/**
 * Sends the message profile request in the background and fills the
 * message profile panel from the response.
 */
 
final class MessageProfileWorker extends SwingWorker  {
	
	 private final MessageProfileJPanel messageProfilePanel;

	    MessageProfileWorker(MessageProfileJPanel panel) {
	        messageProfilePanel = panel;
	    }

	    public Object construct() {
	        // The return value of start is not used by finished, which reads the reply from the
	        // message profile object instead.
	        return messageProfilePanel.getfseConfig().getxmlSender().start(messageProfilePanel.getXmlMessageProfile(), true);
	    }

	    /**
	     * Updates the UI with the response once the request has completed.
	     */
	    public void finished() {
			
			
			// update status fields (get time stamp)
			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT,
						DateFormat.MEDIUM);
			// Short date and medium time styles in the default locale give the same stamp format
			// that LogonWorker and LogonJPanel use.
			String ts = df.format(new Date());

			messageProfilePanel.getfseConfig().getResponseJLabel().setText(new StringBuffer(String.valueOf(MessageProfileJPanel.resFSEConfig.getString("LAST_RESPONSE"))).append(" - ").append(ts).toString());

			// populate response field if there is one returned
			if (messageProfilePanel.getXmlMessageProfile().getResponseString() != null) {

				// The raw reply is shown before setResponseFields parses it, so the text is
				// visible even if parsing throws.
				messageProfilePanel.getfseConfig().getResponseJTextPane().setText(messageProfilePanel.getXmlMessageProfile().getResponseString());

				messageProfilePanel.getXmlMessageProfile().setResponseFields();
				
				messageProfilePanel.getfseConfig().getStatusMsg1().setText(messageProfilePanel.getXmlMessageProfile().getResult());
				messageProfilePanel.getfseConfig().getStatusMsg2().setText(messageProfilePanel.getXmlMessageProfile().getErrorMessageText());

				 // get field results from model and populate UI
				 			 
				messageProfilePanel.getMQSISessionValidationFlagJRadioButton().setSelected(
					messageProfilePanel.getXmlMessageProfile().getMQSISessionValidationFlag().equalsIgnoreCase("True"));			
				// As with the flag above, each button is selected only when its flag text equals
				// True ignoring case. For example, TRUE selects the button, while yes or an empty
				// string clears it. Each getter must return a non-null string, since
				// equalsIgnoreCase is called on its result.
				messageProfilePanel.getMQSIMessageSequenceValidationFlagJRadioButton().setSelected(
					messageProfilePanel.getXmlMessageProfile().getMQSIMessageSequenceValidationFlag().equalsIgnoreCase("True"));
				
				messageProfilePanel.getMQSISystemInteractionCheckFlagJRadioButton().setSelected(
					messageProfilePanel.getXmlMessageProfile().getMQSISystemInteractionCheckFlag().equalsIgnoreCase("True"));			
				messageProfilePanel.getWorkFlowManagementFlagJRadioButton().setSelected(
					messageProfilePanel.getXmlMessageProfile().getWorkFlowManagementFlag().equalsIgnoreCase("True"));
				
				messageProfilePanel.getTraceFlagJRadioButton().setSelected(
					messageProfilePanel.getXmlMessageProfile().getTraceFlag().equalsIgnoreCase("True"));			
				messageProfilePanel.getUseHubQMgrAsReplyJRadioButton().setSelected(
					messageProfilePanel.getXmlMessageProfile().getUseHubQMgrAsReplyFlag().equalsIgnoreCase("True"));
				
				messageProfilePanel.getPublishFlagJRadioButton().setSelected(
					messageProfilePanel.getXmlMessageProfile().getPublishFlag().equalsIgnoreCase("True"));			
				messageProfilePanel.getOverrideFlagJRadioButton().setSelected(
					messageProfilePanel.getXmlMessageProfile().getOverrideFlag().equalsIgnoreCase("True"));
					
				messageProfilePanel.getPublishErrorsFlagJRadioButton().setSelected(
					messageProfilePanel.getXmlMessageProfile().getPublishErrorsFlag().equalsIgnoreCase("True"));			
				
				messageProfilePanel.getMQSIMessageEnabledFlagJRadioButton().setSelected(
					messageProfilePanel.getXmlMessageProfile().getMQSIMessageEnabledFlag().equalsIgnoreCase("True"));
				
				// Symbolic names, the dependency, and the queue manager, queue, process and
				// structure names are copied from the parsed model as they stand.
				messageProfilePanel.getWorkFlowSymbolicJTextField().setText(messageProfilePanel.getXmlMessageProfile().getWorkFlowSymbolic());
				messageProfilePanel.getDefaultDestinationSymbolicJTextField().setText(messageProfilePanel.getXmlMessageProfile().getDefaultDestinationSymbolic());
				messageProfilePanel.getMessageTypeDependencyJTextField().setText(messageProfilePanel.getXmlMessageProfile().getMessageTypeDependency());
				messageProfilePanel.getHubQueueManagerJTextField().setText(messageProfilePanel.getXmlMessageProfile().getHubQueueManager());
	
				messageProfilePanel.getWorkFlowQueueManagerJTextField().setText(messageProfilePanel.getXmlMessageProfile().getWorkFlowQueueManager());
				messageProfilePanel.getWorkFlowQueueJTextField().setText(messageProfilePanel.getXmlMessageProfile().getWorkFlowQueue());
				messageProfilePanel.getWorkFlowReplyToQueueManagerJTextField().setText(messageProfilePanel.getXmlMessageProfile().getWorkFlowReplyToQueueManager());
				messageProfilePanel.getWorkFlowReplyToQueueJTextField().setText(messageProfilePanel.getXmlMessageProfile().getWorkFlowReplyToQueue());
				
				messageProfilePanel.getWorkFlowProcessNameJTextField().setText(messageProfilePanel.getXmlMessageProfile().getWorkFlowProcessName());
				messageProfilePanel.getWorkFlowDataStructureNameJTextField().setText(messageProfilePanel.getXmlMessageProfile().getWorkFlowDataStructureName());
				
				messageProfilePanel.getPublishTopicJTextField().setText(messageProfilePanel.getXmlMessageProfile().getPublishTopic());
				
				// Both tables are refilled from the model before their columns are resized below,
				// so the sizing applies to the rows just loaded.
				messageProfilePanel.setSILFromModel();
				messageProfilePanel.setWPLFromModel();

				// Passing -1 names no column as the cause of the resize, so widths are spread to
				// fit the table's current width.
				messageProfilePanel.getSILScrollPaneTable().sizeColumnsToFit(-1);
				messageProfilePanel.getWPLScrollPaneTable().sizeColumnsToFit(-1);
				
			} else {
				// Without a reply, none of the form fields are touched, so the values from any
				// earlier reply stay on screen.
				messageProfilePanel.getfseConfig().getResponseJTextPane().setText(MessageProfileJPanel.resFSEConfig.getString("NO_RESPONSE"));
				messageProfilePanel.getfseConfig().getStatusMsg1().setText(MessageProfileJPanel.resFSEConfig.getString("FAILURE"));
				messageProfilePanel.getfseConfig().getStatusMsg2().setText(MessageProfileJPanel.resFSEConfig.getString("NO_RESPONSE"));
			}
			
			// Buttons are reset on both branches, so even a missing reply leaves the panel ready
			// for another Get or Update. Cancel is disabled because no request is pending.
			messageProfilePanel.getGetJButton().setEnabled(true);
			messageProfilePanel.getUpdateJButton().setEnabled(true);
			messageProfilePanel.getCancelJButton().setEnabled(false);
	}


}
