package LORSALOR.QDDSSRC.ORDERDSP;

import com.ibm.as400ad.webfacing.runtime.view.AIDKey;
import com.ibm.as400ad.webfacing.runtime.view.RecordViewDefinition;

/**
 * Display format view for record FOOTER.
 */
public class FOOTERView extends RecordViewDefinition
{

	/** field definition */
	public static final String[] FIELD_VIS_DEF = { "Unnamed2:95" };

	public FOOTERView()
	{

		// Begin record
		super("FOOTER");
		setVersionDigits(501010000L);
		// Primary file display size
		setPrimaryFileDisplaySize(new Integer(0));

		// Output-only for record FOOTER
		setIsOutputOnly(true);
		// Set field visbility dependencies
		setFieldVisDef(FIELD_VIS_DEF); 
		// keyword CA03
		add(new AIDKey("CA03", "EXIT", "FOOTER", 2));
		// keyword CA12
		add(new AIDKey("CA12", "CANCEL", "FOOTER", 2));

		// Position and size - keyword Position
		setFirstFieldLine(22);
		// Lines 22 to 24 sit below ORDERCTL, which ends at 19, and ORDETLCTL, which ends at 20, so
		// the footer does not overlap either list.
		setLastFieldLine(24);
	}
}
