package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.webfacing.runtime.model.KeywordDefinition;
import com.ibm.as400ad.webfacing.runtime.view.AIDKey;
import com.ibm.as400ad.webfacing.runtime.view.FieldViewDefinition;
import com.ibm.as400ad.webfacing.runtime.view.SubfileControlRecordViewDefinition;

/**
 * Display format view for record ORDETLCTL.
 */
public class ORDETLCTLView extends SubfileControlRecordViewDefinition
{
	public ORDETLCTLView()
	{

		// Begin record
		super("ORDETLCTL");
		setVersionDigits(501010000L);
		// Primary file display size
		setPrimaryFileDisplaySize(new Integer(0));

		// Record keywords conditioned on indicator 50
		add(new KeywordDefinition(186L, "N50"));
		add(new KeywordDefinition(187L, "N50"));
		// 180 applies only while indicator 50 is on, the reverse of the two N50 keywords above, so
		// one set is always in force.
		add(new KeywordDefinition(180L, " 50"));
		// Field ORDETLCTL:ORDERNO definition 
		FieldViewDefinition ordetlctlORDERNOField = new FieldViewDefinition("ORDERNO", 3, 14, 7); 
		add(ordetlctlORDERNOField);
		// Field ORDETLCTL:TOTPRICE definition 
		FieldViewDefinition ordetlctlTOTPRICEField = new FieldViewDefinition("TOTPRICE", 3, 36, 10); 
		// Display width 10 exceeds the 7 data digits because edit code N adds a comma, a decimal
		// point and a minus sign: 7 + 3 = 10.
		ordetlctlTOTPRICEField.addEditCode('N');
		add(ordetlctlTOTPRICEField);
		// Field ORDETLCTL:SDATE definition 
		FieldViewDefinition ordetlctlSDATEField = new FieldViewDefinition("SDATE", 3, 57, 10); 
		add(ordetlctlSDATEField);
		// Field ORDETLCTL:STATUS definition 
		FieldViewDefinition ordetlctlSTATUSField = new FieldViewDefinition("STATUS", 3, 78, 1); 
		add(ordetlctlSTATUSField);
		// Field ORDETLSUB:PRODNO definition 
		FieldViewDefinition orderetlsubPRODNOField = new FieldViewDefinition("PRODNO", 6, 3, 5); 
		addSubfileFieldViewDefinition(orderetlsubPRODNOField);
		// Field ORDETLSUB:PRODNAME definition 
		FieldViewDefinition orderetlsubPRODNAMEField = new FieldViewDefinition("PRODNAME", 6, 14, 15); 
		addSubfileFieldViewDefinition(orderetlsubPRODNAMEField);
		// Field ORDETLSUB:RPRICE definition 
		FieldViewDefinition orderetlsubRPRICEField = new FieldViewDefinition("RPRICE", 6, 31, 10); 
		orderetlsubRPRICEField.addEditCode('N');
		addSubfileFieldViewDefinition(orderetlsubRPRICEField);
		// Field ORDETLSUB:SIZE definition 
		FieldViewDefinition orderetlsubSIZEField = new FieldViewDefinition("SIZE", 6, 43, 3); 
		addSubfileFieldViewDefinition(orderetlsubSIZEField);
		// Field ORDETLSUB:QTY definition 
		FieldViewDefinition orderetlsubQTYField = new FieldViewDefinition("QTY", 6, 47, 6); 
		// Edit code 1 adds only commas here. Five digits plus one comma gives the display width of
		// 6.
		orderetlsubQTYField.addEditCode('1');
		addSubfileFieldViewDefinition(orderetlsubQTYField);
		// Field ORDETLSUB:DISCOUNT definition 
		FieldViewDefinition orderetlsubDISCOUNTField = new FieldViewDefinition("DISCOUNT", 6, 57, 2); 
		addSubfileFieldViewDefinition(orderetlsubDISCOUNTField);
		// Output-only for record ORDETLCTL
		setIsOutputOnly(true);

		// keyword CA03
		add(new AIDKey("CA03", "F3=EXIT", "ORDETLCTL", 1));
		// keyword CA12
		add(new AIDKey("CA12", "F12=CANCEL", "ORDETLCTL", 1));

		// Position and size - keyword Position
		setFirstFieldLine(1);
		// Last line 20 is the bottom subfile row: 6 + 15 - 1.
		setLastFieldLine(20);

		setSubfileAreaFirstRow(6);
		setSubfileAreaHeight(15);
		setSubfileRecordsPerRow(1); // RowsPerSubfile	
		setSubfileFirstColumn(3);
		// Width runs from PRODNO at column 3 to the end of DISCOUNT at column 58 (57 + 2 - 1): 58
		// - 3 + 1 = 56.
		setSubfileRecordWidth(56); //Solved recordwidth		
		
	}
}
