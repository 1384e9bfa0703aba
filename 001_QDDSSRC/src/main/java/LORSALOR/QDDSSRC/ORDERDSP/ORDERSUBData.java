package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.code400.dom.constants.IFieldType;
import com.ibm.as400ad.webfacing.runtime.model.FieldDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.IndicatorDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.RecordDataDefinition;

/**
 *  Display data definition for record ORDERSUB
 */
public class ORDERSUBData extends RecordDataDefinition
{
	/**
	 * TOTPRICE holds 7 digits with 2 decimals, so values up to 99999.99. ORDERNO holds whole
	 * numbers up to 9999999.
	 */
	public ORDERSUBData()
	{
		// SELECT, with usage 'B', is the only field here that takes input. All others are output
		// only.
		super("ORDERSUB");

		// Build definition for field ORDERSUB:SELECT
		FieldDataDefinition fieldSELECT = 
			new FieldDataDefinition(
			"SELECT" /* field name */,
			'B' /* usage */,
			1 /* field length */,
			IFieldType.FT_ALPHA /* field type */,
			'A' /* data type */);

		// Add to parent
		add(fieldSELECT);
		// Build definition for field ORDERSUB:ORDERNO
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
		// Build definition for field ORDERSUB:TOTPRICE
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
		// Build definition for field ORDERSUB:SDATE
		FieldDataDefinition fieldSDATE = 
			new FieldDataDefinition(
			"SDATE" /* field name */,
			'O' /* usage */,
			10 /* field length */,
			IFieldType.FT_DATE_FIELD /* field type */,
			'L' /* data type */);

		// Add to parent
		add(fieldSDATE);
		// Build definition for field ORDERSUB:STATUS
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
		// No option indicator here, unlike ORDERCTLData. Only responses 3 and 12 are referenced.
		indicators.addReferencedResponseIndicator(3, true);
		indicators.addReferencedResponseIndicator(12, true);
		add(indicators);


		// IO buffer sizes for this record
		setOutputIOBufferLength(52);
		// Output length 52 is twice the summed field lengths, 2 × (1 + 7 + 7 + 10 + 1). Input adds
		// 4 more for 56. Both must be recomputed when a field length changes.
		setInputIOBufferLength(56);
	}
}
