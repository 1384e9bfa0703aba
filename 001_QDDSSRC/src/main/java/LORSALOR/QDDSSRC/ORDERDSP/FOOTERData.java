package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.webfacing.runtime.model.IndicatorDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.RecordDataDefinition;

/**
 *  Display data definition for record FOOTER
 */
public class FOOTERData extends RecordDataDefinition
{
	public FOOTERData()
	{
		super("FOOTER");

		// Create the indicators buffer
		IndicatorDataDefinition indicators = new IndicatorDataDefinition();
		// Indicator 95 is the one FOOTERView's visibility rule "Unnamed2:95" tests, so the two
		// must change together.
		indicators.addReferencedOptionIndicator(95); // Option indicator
		// Response indicators 3 and 12 must match the numbers FOOTERFeedback gives CA03 and CA12.
		indicators.addReferencedResponseIndicator(3, true);
		indicators.addReferencedResponseIndicator(12, true);
		add(indicators);


		// IO buffer sizes for this record
		setOutputIOBufferLength(2);
		setInputIOBufferLength(4);
	}
}
