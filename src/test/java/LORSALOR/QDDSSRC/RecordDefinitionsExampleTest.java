/*
 * Runs RecordDefinitionsExample.main with standard output captured, then checks that the printed
 * text names the ORDERDSP and QUERY records with the values their definitions set.
 */
package LORSALOR.QDDSSRC;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class RecordDefinitionsExampleTest {

	/** The ORDERDSP and QUERY definitions load through the display runtime and hold what they set. */
	@Test
	void definitionsLoadAndHoldWhatTheySet() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Output goes to a UTF-8 buffer while main runs. The finally block puts the console stream
		// back even if main throws, so later tests still print normally.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			RecordDefinitionsExample.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		String printed = out.toString("UTF-8");
		assertTrue(printed.contains("ORDERDSP.ORDERCTLData: ORDERCTLData ORDERCTL {outputIOBufferLength=2, inputIOBufferLength=4, subfileName=ORDERSUB"), printed);
		assertTrue(printed.contains("subfile FieldViewDefinition TOTPRICE {row=5, column=26, width=10, editCode=N}"), printed);
		assertTrue(printed.contains("QUERY.ITEMCTLView: ITEMCTLView ITEMCTL {"), printed);
		assertTrue(printed.contains("QUERY.FOOTERFeedback: "), printed);
	}
}
