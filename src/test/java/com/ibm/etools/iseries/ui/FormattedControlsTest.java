/*
 * Tests the formatted text controls: numeric and character documents driven by field models from
 * FormattedControlsExample.model, plus the table cell editor and the combo box editor. All Swing
 * work goes through onEdt, which catches a failure on the event thread and rethrows it on the test
 * thread so JUnit sees assertion errors. type sends one character per replaceSelection, so each
 * keystroke passes the document's filter on its own. A single replaceSelection with a whole string
 * stands for pasted input.
 */
package com.ibm.etools.iseries.ui;

import static com.ibm.etools.iseries.ui.FormattedControlsExample.model;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class FormattedControlsTest {

	/** Runs the body on the event thread, as the controls run, and rethrows what it throws. */
	static void onEdt(Executable body) throws Throwable {
		// A one-element array lets the lambda hand back the throwable, because captured locals
		// must be effectively final.
		Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				body.execute();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		// invokeAndWait has returned by now, so failure[0] holds whatever the body threw, or null.
		if (failure[0] != null)
			throw failure[0];
	}

	/** Types one keystroke at a time at the caret. */
	static void type(JFormattedTextField field, String keys) {
		for (char c : keys.toCharArray())
			field.replaceSelection(String.valueOf(c));
	}

	/** A numeric field of 5 digits with 2 decimals filters typed and pasted input. */
	@Test
	void numericFieldFiltersTypedAndPastedInput() throws Throwable {
		onEdt(() -> {
			JFormattedTextField field = new JFormattedTextField(new NumericCharacterDocument(), null, 10, model(true, 5, 2));
			// Traced: 1 and 2 are taken and a is refused. 3 makes three integer digits, which is
			// all that 5 digits minus 2 decimals allow, so 4 is refused.
			type(field, "12a34");
			assertEquals("123", field.getText(), "a letter and a fourth integer digit are refused");
			type(field, ".4.56");
			assertEquals("123.45", field.getText(), "a second point and a third decimal are refused");
			type(field, "-+");
			// The '-' is taken and held at the end of the unformatted text; the following '+' is
			// refused.
			assertEquals("123.45-", field.getUnformattedText(), "one sign, at the end");
			assertEquals("123.45-", ((KeystrokeVerifier) field.getDocument()).getUneditedText());

			field.setText("");
			// In the pasted text the leading sign is kept and the third decimal digit is cut off.
			field.replaceSelection("-123.456");
			assertEquals("-123.45", field.getText());
			// Position 2 lies between digits, where a sign is not allowed.
			field.setCaretPosition(2);
			type(field, "+");
			assertEquals("-123.45", field.getText(), "a sign inside the number is refused");
			field.setText("");
			field.replaceSelection("1a23");
			assertEquals("123", field.getText(), "the digits after a refused letter are kept");
		});
	}

	@Test
	void decimalPointIsPlacedOnlyWhereDigitsFit() throws Throwable {
		onEdt(() -> {
			// The caret at 0 would put three digits after the point, more than the 2 decimals
			// allowed. The caret at 1 leaves two, which fit.
			JFormattedTextField field = new JFormattedTextField(new NumericCharacterDocument(), "123", 10, model(true, 5, 2));
			field.setCaretPosition(0);
			type(field, ".");
			assertEquals("123", field.getText(), "three digits would follow the point");
			field.setCaretPosition(1);
			type(field, ".");
			assertEquals("1.23", field.getText());

			// Swapping in a model with 0 decimals makes any point be refused.
			field.setFieldModel(model(true, 5, 0));
			field.setText("12");
			type(field, ".");
			assertEquals("12", field.getText(), "no decimal places allowed");
		});
	}

	/** A character field keeps as much of the input as its length allows. */
	@Test
	void characterFieldCapsLengthAndTracksUneditedText() throws Throwable {
		onEdt(() -> {
			JFormattedTextField field = new JFormattedTextField(model(false, 5, 0));
			// The seven pasted characters are cut to five, and the following X is refused because
			// the field is full.
			field.replaceSelection("ABCDEFG");
			type(field, "X");
			assertEquals("ABCDE", field.getUnformattedText());
			// A removal made straight through the document also updates the unformatted text.
			field.getDocument().remove(0, 2);
			assertEquals("CDE", field.getUnformattedText());
			field.selectAll();
			field.replaceSelection("");
			assertEquals("", field.getUnformattedText(), "clearing the field clears the unedited text");
		});
	}

	@Test
	void attributesOfTheWrongKindAreVetoed() {
		NumericCharacterDocument doc = new NumericCharacterDocument();
		Attributes before = doc.getDataAttributes();
		// Each setter vetoes an attributes object of the other kind, and the document keeps its
		// earlier data attributes.
		assertThrows(PropertyVetoException.class, () -> doc.setDataAttributes(new EditmaskAttributes("", "")));
		assertThrows(PropertyVetoException.class, () -> doc.setEditmaskAttributes(new DataAttributes()));
		assertSame(before, doc.getDataAttributes());
	}

	/** Editing starts on the second click, Enter commits the unformatted text. */
	@Test
	void cellEditorEditsTableColumn() throws Throwable {
		onEdt(() -> {
			JTable table = new JTable(new Object[][] {{"Bolts", "120"}}, new Object[] {"Item", "Count"});
			JFormattedTextFieldCellEditor editor = new JFormattedTextFieldCellEditor(model(true, 4, 0));
			table.getColumnModel().getColumn(1).setCellEditor(editor);

			// editCellAt reads the click count of the event: one click does not start editing, two
			// do.
			assertFalse(table.editCellAt(0, 1, click(table, 1)));
			assertTrue(table.editCellAt(0, 1, click(table, 2)));
			assertEquals("120", editor.getText());
			editor.selectAll();
			// The z is refused, and digits past the fourth are refused as well, leaving 9876.
			type(editor, "9z87654");
			// postActionEvent fires the field's action, as Enter does; this stops editing and
			// writes the value into the table.
			editor.postActionEvent();
			assertFalse(table.isEditing());
			assertEquals("9876", table.getValueAt(0, 1));

			assertTrue(table.editCellAt(0, 1, click(table, 2)));
			type(editor, "1");
			// Cancelling drops the typed 1, so the cell keeps 9876.
			editor.cancelCellEditing();
			assertFalse(table.isEditing());
			assertEquals("9876", table.getValueAt(0, 1));
		});
	}

	static MouseEvent click(JTable table, int count) {
		// A press event at (5,5) that carries only the click count under test.
		return new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, count, false);
	}

	/** The combo box's editor sets and gives items through the unformatted text. */
	@Test
	void comboBoxEditorGoesThroughUnformattedText() throws Throwable {
		onEdt(() -> {
			JComboBox<String> combo = new JComboBox<>(new String[] {"10", "250"});
			MetalFormattedComboBoxEditor editor = new MetalFormattedComboBoxEditor(model(true, 3, 0));
			combo.setEditor(editor);
			combo.setEditable(true);
			// Selecting an item hands it to the editor, which is why getItem returns it.
			combo.setSelectedItem("250");
			assertEquals("250", editor.getItem());

			// The model allows three digits, so 1234 is cut to 123.
			editor.setItem("1234");
			assertEquals("123", editor.getItem());
			JFormattedTextField field = (JFormattedTextField) editor.getEditorComponent();
			// The field's action commits the editor's item as the combo box's selection.
			field.postActionEvent();
			assertEquals("123", combo.getSelectedItem());

			// A null item shows as empty text.
			editor.setItem(null);
			assertEquals("", editor.getItem());
		});
	}
}
