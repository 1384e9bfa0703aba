package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.webfacing.runtime.view.AIDKeyResponseIndicator;
import com.ibm.as400ad.webfacing.runtime.view.RecordFeedbackDefinition;

/**
 *  Display feedback for record FOOTER
 */
public class FOOTERFeedback extends RecordFeedbackDefinition
{
	public FOOTERFeedback()
	{
		// Each key's number must equal a response indicator referenced in FOOTERData, here 3 and
		// 12.
		super("FOOTER");

		// function key 3
		add(new AIDKeyResponseIndicator("CA03", 3));
		// function key 12
		add(new AIDKeyResponseIndicator("CA12", 12));

	}
}
