/*
 * Defines the five output-only fields of one ITEMSUB subfile record, PRODNO, PRODNAME, IMAGESRC,
 * RPRICE and QTY, plus response indicator 3 for CA03; ITEMCTLView places the same names on screen.
 */
package LORSALOR.QDDSSRC.QUERY;

import com.ibm.as400ad.code400.dom.constants.IFieldType;
import com.ibm.as400ad.webfacing.runtime.model.FieldDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.IndicatorDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.RecordDataDefinition;

public class ITEMSUBData extends RecordDataDefinition
{
    public ITEMSUBData()
    {
        super("ITEMSUB");

        FieldDataDefinition FieldDataDef;
        FieldDataDef = new FieldDataDefinition("PRODNO", 'O', 5, IFieldType.FT_NUMERIC, 'S');
        FieldDataDef.setDecimalPrecision(0);
        add(FieldDataDef);
        FieldDataDef = new FieldDataDefinition("PRODNAME", 'O', 15, IFieldType.FT_ALPHA, 'A');
        add(FieldDataDef);
        FieldDataDef = new FieldDataDefinition("IMAGESRC", 'O', 19, IFieldType.FT_ALPHA, 'A');
        add(FieldDataDef);
        // RPRICE holds 7 digits with 2 decimals, so values reach 99999.99; ITEMCTLView gives it 10
        // columns with edit code N.
        FieldDataDef = new FieldDataDefinition("RPRICE", 'O', 7, IFieldType.FT_NUMERIC, 'Y');
        FieldDataDef.setDecimalPrecision(2);
        add(FieldDataDef);
        FieldDataDef = new FieldDataDefinition("QTY", 'O', 5, IFieldType.FT_NUMERIC, 'Y');
        FieldDataDef.setDecimalPrecision(0);
        add(FieldDataDef);

        IndicatorDataDefinition IndicatorDataDef = new IndicatorDataDefinition();
        IndicatorDataDef.addReferencedResponseIndicator(3, true);
        add(IndicatorDataDef);

        // The five field lengths total 51 (5+15+19+7+5), but these buffer lengths are fixed values
        // and are not derived from the fields in this class.
        setOutputIOBufferLength(102);
        setInputIOBufferLength(104);
    }
}
