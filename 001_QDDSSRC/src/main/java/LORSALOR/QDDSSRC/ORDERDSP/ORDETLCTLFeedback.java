/*
 * Maps function keys CA03 and CA12 of subfile control record ORDETLCTL to response indicators 3
 * and 12, the same numbers ORDETLCTLData declares.
 */
package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.webfacing.runtime.view.AIDKeyResponseIndicator;
import com.ibm.as400ad.webfacing.runtime.view.SubfileControlRecordFeedbackDefinition;

/**
 *  Display feedback for record ORDETLCTL
 */
public class ORDETLCTLFeedback extends SubfileControlRecordFeedbackDefinition
{
	public ORDETLCTLFeedback()
	{
		super("ORDETLCTL");

		// function key 3
		add(new AIDKeyResponseIndicator("CA03", 3));
		// function key 12
		add(new AIDKeyResponseIndicator("CA12", 12));

		// Matches setSubfileRecordsPerRow(1) in ORDETLCTLView, so feedback and layout agree.
		setRowPerSubfile(1); // RowsPerSubfile
	}
}
