/*
 * Lays out the output-only ITEMCTL control record and the ITEMSUB rows it shows, using the field
 * names from ITEMSUBData; the column positions must stay inside the subfile area set at the end.
 */
package LORSALOR.QDDSSRC.QUERY;

import com.ibm.as400ad.webfacing.runtime.model.KeywordDefinition;
import com.ibm.as400ad.webfacing.runtime.view.AIDKey;
import com.ibm.as400ad.webfacing.runtime.view.FieldViewDefinition;
import com.ibm.as400ad.webfacing.runtime.view.SubfileControlRecordViewDefinition;

public class ITEMCTLView extends SubfileControlRecordViewDefinition
{
    public ITEMCTLView()
    {
        super("ITEMCTL");

        setVersionDigits(501010000L);
        setPrimaryFileDisplaySize(new Integer(0));

        add(new KeywordDefinition(152L));
        // The N50 entries apply when indicator 50 is off and the ' 50' entry applies when it is
        // on; ITEMCTLData registers 50 as its option indicator.
        add(new KeywordDefinition(186L, "N50"));
        add(new KeywordDefinition(187L, "N50"));
        add(new KeywordDefinition(180L, " 50"));

        FieldViewDefinition ITEMSUB$PRODNO = new FieldViewDefinition("PRODNO", 5, 6, 5);
        addSubfileFieldViewDefinition(ITEMSUB$PRODNO);

        FieldViewDefinition ITEMSUB$PRODNAME = new FieldViewDefinition("PRODNAME", 5, 16, 15);
        addSubfileFieldViewDefinition(ITEMSUB$PRODNAME);

        FieldViewDefinition ITEMSUB$IMAGESRC = new FieldViewDefinition("IMAGESRC", 5, 33, 19);
        addSubfileFieldViewDefinition(ITEMSUB$IMAGESRC);

        FieldViewDefinition ITEMSUB$RPRICE = new FieldViewDefinition("RPRICE", 5, 54, 10);
        ITEMSUB$RPRICE.addEditCode('N');
        addSubfileFieldViewDefinition(ITEMSUB$RPRICE);

        // QTY starts at column 66 and is 6 wide, so it ends at column 71, the last column of the
        // 66-wide record that starts at column 6.
        FieldViewDefinition ITEMSUB$QTY = new FieldViewDefinition("QTY", 5, 66, 6);
        ITEMSUB$QTY.addEditCode('1');
        addSubfileFieldViewDefinition(ITEMSUB$QTY);

        setIsOutputOnly(true);
        add(new AIDKey("CA03", "F3=EXIT", "ITEMCTL", 1));
        setFirstFieldLine(1);
        setLastFieldLine(19);
        // The area covers 15 rows starting at row 5, which is rows 5 to 19, matching
        // setLastFieldLine(19).
        setSubfileAreaFirstRow(5);
        setSubfileAreaHeight(15);
        setSubfileRecordsPerRow(1);
        setSubfileFirstColumn(6);
        setSubfileRecordWidth(66);
    }
}
