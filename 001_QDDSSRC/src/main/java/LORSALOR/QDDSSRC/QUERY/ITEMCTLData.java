/*
 * Describes the data of the ITEMCTL control record for the ITEMSUB subfile: option indicator 50,
 * response indicator 3 for CA03, and the subfile's page and total sizes.
 */
package LORSALOR.QDDSSRC.QUERY;

import com.ibm.as400ad.webfacing.runtime.model.IndicatorDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.SubfileControlRecordDataDefinition;

public class ITEMCTLData extends SubfileControlRecordDataDefinition
{
    public ITEMCTLData()
    {
        super("ITEMCTL");

        IndicatorDataDefinition IndicatorDataDef = new IndicatorDataDefinition();
        IndicatorDataDef.addReferencedOptionIndicator(50);
        IndicatorDataDef.addReferencedResponseIndicator(3, true);
        add(IndicatorDataDef);

        setOutputIOBufferLength(2);
        setInputIOBufferLength(2);
        setSubfileName("ITEMSUB");
        // A page size of 15 equals the subfile area height that ITEMCTLView sets.
        setPageSize(15);
        setSubfileSize(50);
    }
}
