/*
 * Builds the About dialog from three bundle strings and a classpath icon. The bold title and the
 * version sit in one label, with an OK button that disposes the dialog. The constructor only packs
 * the dialog, so the caller has to place it and call setVisible.
 */
package com.ibm.mqsfse.tools;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The Help > About dialog: the application's title and version, closed by its OK button.
 */
@SuppressWarnings("serial")
public class FSEConfigAboutBox extends JDialog {

	private static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");

	public FSEConfigAboutBox() {
		super();
		setTitle(resFSEConfig.getString("ABOUT_BOX_TITLE"));
		// Closing the window from its frame disposes it, just as OK does.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// JLabel renders text inside <html> as HTML, so <br> puts the version on a second line.
		JLabel text = new JLabel("<html><b>" + resFSEConfig.getString("APPLICATION_TITLE") + "</b><br>"
				+ resFSEConfig.getString("ABOUT_VERSION") + "</html>", new ImageIcon(getClass().getResource("/argoIcon.gif")), JLabel.LEFT);
		text.setName("AboutJLabel");
		text.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		JButton ok = new JButton(resFSEConfig.getString("OK"));
		ok.setName("OkJButton");
		ok.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		getContentPane().add(text, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		pack();
	}
}
