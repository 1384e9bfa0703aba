package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.webfacing.runtime.model.IndicatorDataDefinition;
import com.ibm.as400ad.webfacing.runtime.model.SubfileControlRecordDataDefinition;

/**
 *  Display data definition for record ORDERCTL
 */
public class ORDERCTLData extends SubfileControlRecordDataDefinition
{
	public ORDERCTLData()
	{
		super("ORDERCTL");

		// Create the indicators buffer
		IndicatorDataDefinition indicators = new IndicatorDataDefinition();
		indicators.addReferencedOptionIndicator(50); // Option indicator
		indicators.addReferencedResponseIndicator(3, true);
		indicators.addReferencedResponseIndicator(12, true);
		add(indicators);


		// IO buffer sizes for this record
		setOutputIOBufferLength(2);
		setInputIOBufferLength(4);
		setSubfileName("ORDERSUB");
		// Page size 15 must equal the subfile area height in ORDERCTLView. Size 100 holds six full
		// pages of 15 plus a last page of 10.
		setPageSize(15);
		setSubfileSize(100);
	}
}
