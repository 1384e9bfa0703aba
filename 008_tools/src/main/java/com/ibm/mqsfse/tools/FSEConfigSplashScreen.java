/*
 * Builds an undecorated start-up window holding one centred label: the bundle's application title
 * and the root classpath icon, in bold 18-point Arial, inside a raised bevel with 40 pixels of
 * padding. pack() sizes the window to the label. Showing, placing and disposing it are left to the
 * caller.
 */
package com.ibm.mqsfse.tools;

import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * The window shown while the tool starts: the application's icon and title.
 */
@SuppressWarnings("serial")
public class FSEConfigSplashScreen extends JWindow {

	private static ResourceBundle resFSEConfig = ResourceBundle.getBundle("FSEConfig");

	public FSEConfigSplashScreen() {
		super();
		JLabel label = new JLabel(resFSEConfig.getString("APPLICATION_TITLE"),
				new ImageIcon(getClass().getResource("/argoIcon.gif")), SwingConstants.CENTER);
		label.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 18));
		label.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
				BorderFactory.createEmptyBorder(40, 40, 40, 40)));
		getContentPane().add(label);
		pack();
	}
}
