package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.code400.dom.constants.IFieldType;
import com.ibm.as400ad.webfacing.runtime.model.FieldDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.IndicatorDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.RecordDataDefinition;

/**
 *  Display data definition for record ORDETLSUB
 */
public class ORDETLSUBData extends RecordDataDefinition
{
	/**
	 * RPRICE holds up to 99999.99 with 2 decimals. QTY holds up to 99999 and DISCOUNT up to 99,
	 * both as whole numbers.
	 */
	public ORDETLSUBData()
	{
		// Every field is output only, so the detail list cannot be edited, in line with
		// ORDETLCTLView being output-only.
		super("ORDETLSUB");

		// Build definition for field ORDETLSUB:PRODNO
		FieldDataDefinition fieldPRODNO = 
			new FieldDataDefinition(
			"PRODNO" /* field name */,
			'O' /* usage */,
			5 /* field length */,
			IFieldType.FT_NUMERIC /* field type */,
			'S' /* data type */);

		// Set the precision...
		fieldPRODNO.setDecimalPrecision(0);

		// Add to parent
		add(fieldPRODNO);
		// Build definition for field ORDETLSUB:PRODNAME
		FieldDataDefinition fieldPRODNAME = 
			new FieldDataDefinition(
			"PRODNAME" /* field name */,
			'O' /* usage */,
			15 /* field length */,
			IFieldType.FT_ALPHA /* field type */,
			'A' /* data type */);

		// Add to parent
		add(fieldPRODNAME);
		// Build definition for field ORDETLSUB:RPRICE
		FieldDataDefinition fieldRPRICE = 
			new FieldDataDefinition(
			"RPRICE" /* field name */,
			'O' /* usage */,
			7 /* field length */,
			IFieldType.FT_NUMERIC /* field type */,
			'Y' /* data type */);

		// Set the precision...
		fieldRPRICE.setDecimalPrecision(2);

		// Add to parent
		add(fieldRPRICE);
		// Build definition for field ORDETLSUB:SIZE
		FieldDataDefinition fieldSIZE = 
			new FieldDataDefinition(
			"SIZE" /* field name */,
			'O' /* usage */,
			3 /* field length */,
			IFieldType.FT_ALPHA /* field type */,
			'A' /* data type */);

		// Add to parent
		add(fieldSIZE);
		// Build definition for field ORDETLSUB:QTY
		FieldDataDefinition fieldQTY = 
			new FieldDataDefinition(
			"QTY" /* field name */,
			'O' /* usage */,
			5 /* field length */,
			IFieldType.FT_NUMERIC /* field type */,
			'Y' /* data type */);

		// Set the precision...
		fieldQTY.setDecimalPrecision(0);

		// Add to parent
		add(fieldQTY);
		// Build definition for field ORDETLSUB:DISCOUNT
		FieldDataDefinition fieldDISCOUNT = 
			new FieldDataDefinition(
			"DISCOUNT" /* field name */,
			'O' /* usage */,
			2 /* field length */,
			IFieldType.FT_NUMERIC /* field type */,
			'S' /* data type */);

		// Set the precision...
		fieldDISCOUNT.setDecimalPrecision(0);

		// Add to parent
		add(fieldDISCOUNT);

		// Create the indicators buffer
		IndicatorDataDefinition indicators = new IndicatorDataDefinition();
		// Only responses 3 and 12 are referenced here. The option indicator 50 is on the control
		// record.
		indicators.addReferencedResponseIndicator(3, true);
		indicators.addReferencedResponseIndicator(12, true);
		add(indicators);


		// IO buffer sizes for this record
		setOutputIOBufferLength(74);
		// Output 74 is 2 × (5 + 15 + 7 + 3 + 5 + 2) = 2 × 37. Input adds 4 for 78, as in
		// ORDERSUBData. Both must be recomputed when a field length changes.
		setInputIOBufferLength(78);
	}
}
