/*
 * Maps CA03 on the ITEMCTL control record to response indicator 3 and sets one row per subfile
 * record, matching setSubfileRecordsPerRow(1) in ITEMCTLView.
 */
package LORSALOR.QDDSSRC.QUERY;

import com.ibm.as400ad.webfacing.runtime.view.AIDKeyResponseIndicator;
import com.ibm.as400ad.webfacing.runtime.view.SubfileControlRecordFeedbackDefinition;

public class ITEMCTLFeedback extends SubfileControlRecordFeedbackDefinition
{
    public ITEMCTLFeedback()
    {
        super("ITEMCTL");

        add(new AIDKeyResponseIndicator("CA03", 3));
        setRowPerSubfile(1);
    }
}
