package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.webfacing.runtime.model.KeywordDefinition;
import com.ibm.as400ad.webfacing.runtime.view.AIDKey;
import com.ibm.as400ad.webfacing.runtime.view.FieldViewDefinition;
import com.ibm.as400ad.webfacing.runtime.view.SubfileControlRecordViewDefinition;

/**
 * Display format view for record ORDERCTL.
 */
public class ORDERCTLView extends SubfileControlRecordViewDefinition
{
	public ORDERCTLView()
	{

		// Begin record
		super("ORDERCTL");
		setVersionDigits(501010000L);
		// Primary file display size
		setPrimaryFileDisplaySize(new Integer(0));

		// Record keywords, partly conditioned on indicator 50
		add(new KeywordDefinition(152L));
		// Keywords 186 and 187 apply only while indicator 50 is off, and 180 only while it is on,
		// so exactly one set is in force. Indicator 50 is the option indicator in ORDERCTLData.
		add(new KeywordDefinition(186L, "N50"));
		add(new KeywordDefinition(187L, "N50"));
		add(new KeywordDefinition(180L, " 50"));
		// Field ORDERSUB:SELECT definition 
		FieldViewDefinition orderctlSELECTField = new FieldViewDefinition("SELECT", 5, 4, 1); 
		addSubfileFieldViewDefinition(orderctlSELECTField);
		// Field ORDERSUB:ORDERNO definition 
		FieldViewDefinition orderctlORDERNOField = new FieldViewDefinition("ORDERNO", 5, 12, 7); 
		addSubfileFieldViewDefinition(orderctlORDERNOField);
		// Field ORDERSUB:TOTPRICE definition 
		FieldViewDefinition orderctlTOTPRICEField = new FieldViewDefinition("TOTPRICE", 5, 26, 10); 
		orderctlTOTPRICEField.addEditCode('N');
		addSubfileFieldViewDefinition(orderctlTOTPRICEField);
		// Field ORDERSUB:SDATE definition 
		FieldViewDefinition orderctlSDATEField = new FieldViewDefinition("SDATE", 5, 45, 10); 
		addSubfileFieldViewDefinition(orderctlSDATEField);
		// Field ORDERSUB:STATUS definition 
		FieldViewDefinition orderctlSTATUSField = new FieldViewDefinition("STATUS", 5, 60, 1); 
		addSubfileFieldViewDefinition(orderctlSTATUSField);
		// Non-output-only for record ORDERCTL
		setIsOutputOnly(false);

		// keyword CA03
		add(new AIDKey("CA03", "F3=EXIT", "ORDERCTL", 1));
		// keyword CA12
		add(new AIDKey("CA12", "F12=CANCEL", "ORDERCTL", 1));

		// Position and size - keyword Position
		setFirstFieldLine(1);
		// Last line 19 is the bottom subfile row: 5 + 15 - 1.
		setLastFieldLine(19);

		setSubfileAreaFirstRow(5);
		setSubfileAreaHeight(15);
		setSubfileRecordsPerRow(1); // RowsPerSubfile	
		// Column 4 is where SELECT, the leftmost subfile field, starts.
		setSubfileFirstColumn(4);
		// Width runs from column 4 to the end of STATUS at column 60: 60 - 4 + 1 = 57. Moving or
		// resizing a field changes this.
		setSubfileRecordWidth(57); //Solved recordwidth		
	}
}
