package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.code400.dom.constants.IFieldType;
import com.ibm.as400ad.webfacing.runtime.model.FieldDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.IndicatorDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.SubfileControlRecordDataDefinition;

/**
 *  Display data definition for record ORDETLCTL
 */
public class ORDETLCTLData extends SubfileControlRecordDataDefinition
{
	public ORDETLCTLData()
	{
		// These four fields repeat ORDERSUB's fields without SELECT. They belong to the control
		// record, not to the subfile rows.
		super("ORDETLCTL");

		// Build definition for field ORDETLCTL:ORDERNO
		FieldDataDefinition fieldORDERNO = 
			new FieldDataDefinition(
			"ORDERNO" /* field name */,
			'O' /* usage */,
			7 /* field length */,
			IFieldType.FT_NUMERIC /* field type */,
			'S' /* data type */);

		// Set the precision...
		fieldORDERNO.setDecimalPrecision(0);

		// Add to parent
		add(fieldORDERNO);
		// Build definition for field ORDETLCTL:TOTPRICE
		FieldDataDefinition fieldTOTPRICE = 
			new FieldDataDefinition(
			"TOTPRICE" /* field name */,
			'O' /* usage */,
			7 /* field length */,
			IFieldType.FT_NUMERIC /* field type */,
			'Y' /* data type */);

		// Set the precision...
		fieldTOTPRICE.setDecimalPrecision(2);

		// Add to parent
		add(fieldTOTPRICE);
		// Build definition for field ORDETLCTL:SDATE
		FieldDataDefinition fieldSDATE = 
			new FieldDataDefinition(
			"SDATE" /* field name */,
			'O' /* usage */,
			10 /* field length */,
			IFieldType.FT_DATE_FIELD /* field type */,
			'L' /* data type */);

		// Add to parent
		add(fieldSDATE);
		// Build definition for field ORDETLCTL:STATUS
		FieldDataDefinition fieldSTATUS = 
			new FieldDataDefinition(
			"STATUS" /* field name */,
			'O' /* usage */,
			1 /* field length */,
			IFieldType.FT_ALPHA /* field type */,
			'A' /* data type */);

		// Add to parent
		add(fieldSTATUS);

		// Create the indicators buffer
		IndicatorDataDefinition indicators = new IndicatorDataDefinition();
		indicators.addReferencedOptionIndicator(50); // Option indicator
		indicators.addReferencedResponseIndicator(3, true);
		indicators.addReferencedResponseIndicator(12, true);
		add(indicators);


		// IO buffer sizes for this record
		setOutputIOBufferLength(52);
		// Output 52 is 2 × (7 + 7 + 10 + 1) = 50, plus the same 2 the field-less FOOTER and
		// ORDERCTL records use. Input stays 4 because no field here takes input.
		setInputIOBufferLength(4);
		setSubfileName("ORDETLSUB");
		setPageSize(15);
		// Size 30 is exactly two pages of 15. Page size must equal the subfile area height in
		// ORDETLCTLView.
		setSubfileSize(30);
	}
}
