package com.ibm.etools.iseries.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Shows the controls in one window: a numeric and a character field on a
 * NumericCharacterDocument, a table column edited through a
 * JFormattedTextFieldCellEditor and an editable combo box with a
 * MetalFormattedComboBoxEditor. Each filters what is typed into it.
 */
public class FormattedControlsExample {

	/** Numeric data (type 1) of the given digits and decimal places, or character data of that length. */
	static FieldModel model(boolean numeric, int dataLength, int decimalPlaces) {
		DataAttributes da = new DataAttributes();
		da.setDataType(numeric ? 1 : 0);
		da.setDataLength(dataLength);
		da.setDecimalPlaces(decimalPlaces);
		return new FieldModel(da, new EditmaskAttributes("", "")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
			fields.add(new JLabel("Amount (7 digits, 2 decimals, sign)"));
			fields.add(new JFormattedTextField(new NumericCharacterDocument(), null, 12, model(true, 7, 2)));
			fields.add(new JLabel("Code (5 characters)"));
			fields.add(new JFormattedTextField(new NumericCharacterDocument(), null, 12, model(false, 5, 0)));
			fields.add(new JLabel("Quantity (combo box, 3 digits)"));
			JComboBox<String> combo = new JComboBox<>(new String[] {"10", "250", "999"});
			combo.setEditor(new MetalFormattedComboBoxEditor(model(true, 3, 0)));
			combo.setEditable(true);
			fields.add(combo);

			JTable table = new JTable(new Object[][] {{"Bolts", "120"}, {"Nuts", "75"}, {"Washers", "300"}},
					new Object[] {"Item", "Count (4 digits, double-click)"});
			table.getColumnModel().getColumn(1).setCellEditor(new JFormattedTextFieldCellEditor(model(true, 4, 0)));

			JFrame frame = new JFrame("Formatted controls");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.getContentPane().add(fields, BorderLayout.NORTH);
			frame.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
			frame.setSize(560, 260);
			frame.setVisible(true);
		});
	}
}
