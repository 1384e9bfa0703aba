/*
 * Maps the CA03 key on the FOOTER record to response indicator 3, the indicator FOOTERData
 * declares as referenced.
 */
package LORSALOR.QDDSSRC.QUERY;

import com.ibm.as400ad.webfacing.runtime.view.AIDKeyResponseIndicator;
import com.ibm.as400ad.webfacing.runtime.view.RecordFeedbackDefinition;

public class FOOTERFeedback extends RecordFeedbackDefinition
{
    public FOOTERFeedback()
    {
        super("FOOTER");

        add(new AIDKeyResponseIndicator("CA03", 3));
    }
}
