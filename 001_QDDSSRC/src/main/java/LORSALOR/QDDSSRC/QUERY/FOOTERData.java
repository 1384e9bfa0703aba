/*
 * Describes the data side of the FOOTER record: it has no fields, only response indicator 3, which
 * FOOTERFeedback ties to the CA03 key.
 */
package LORSALOR.QDDSSRC.QUERY;

import com.ibm.as400ad.webfacing.runtime.model.IndicatorDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.RecordDataDefinition;

public class FOOTERData extends RecordDataDefinition
{
    public FOOTERData()
    {
        super("FOOTER");

        IndicatorDataDefinition IndicatorDataDef = new IndicatorDataDefinition();
        IndicatorDataDef.addReferencedResponseIndicator(3, true);
        add(IndicatorDataDef);

        setInputIOBufferLength(2);
    }
}
