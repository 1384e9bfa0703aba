/*
 * Maps function keys CA03 and CA12 of subfile control record ORDERCTL to response indicators 3 and
 * 12, the same numbers ORDERCTLData declares.
 */
package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.webfacing.runtime.view.AIDKeyResponseIndicator;
import com.ibm.as400ad.webfacing.runtime.view.SubfileControlRecordFeedbackDefinition;

/**
 *  Display feedback for record ORDERCTL
 */
public class ORDERCTLFeedback extends SubfileControlRecordFeedbackDefinition
{
	public ORDERCTLFeedback()
	{
		super("ORDERCTL");

		// function key 3
		add(new AIDKeyResponseIndicator("CA03", 3));
		// function key 12
		add(new AIDKeyResponseIndicator("CA12", 12));

		// Matches setSubfileRecordsPerRow(1) in ORDERCTLView, so feedback and layout agree.
		setRowPerSubfile(1); // RowsPerSubfile
	}
}
