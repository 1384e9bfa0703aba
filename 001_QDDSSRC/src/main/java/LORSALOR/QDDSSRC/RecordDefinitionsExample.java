package LORSALOR.QDDSSRC;

/**
 * Example: loads each record definition of the display files ORDERDSP and QUERY through the
 * display runtime and prints what it holds.
 */
public class RecordDefinitionsExample {

	private static final String[] DEFINITIONS = {
		"ORDERDSP.ORDERCTLData", "ORDERDSP.ORDERCTLView", "ORDERDSP.ORDERCTLFeedback", "ORDERDSP.ORDERSUBData",
		"ORDERDSP.ORDETLCTLData", "ORDERDSP.ORDETLCTLView", "ORDERDSP.ORDETLCTLFeedback", "ORDERDSP.ORDETLSUBData",
		"ORDERDSP.FOOTERData", "ORDERDSP.FOOTERView", "ORDERDSP.FOOTERFeedback",
		"QUERY.ITEMCTLData", "QUERY.ITEMCTLView", "QUERY.ITEMCTLFeedback", "QUERY.ITEMSUBData",
		"QUERY.FOOTERData", "QUERY.FOOTERView", "QUERY.FOOTERFeedback" };

	public static void main(String[] args) throws Exception {
		for (int i = 0; i < DEFINITIONS.length; i++) {
			Object definition = Class.forName("LORSALOR.QDDSSRC." + DEFINITIONS[i]).getDeclaredConstructor().newInstance();
			System.out.println(DEFINITIONS[i] + ": " + definition);
		}
	}
}
