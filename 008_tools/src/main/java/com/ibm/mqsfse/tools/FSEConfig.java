/*
 * Builds and runs the main window of a desktop configuration tool. It is a Swing frame with File
 * and Help menus, a toolbar, a status bar and an eleven-tab notebook: ten tabs each wrap one panel
 * that is handed this frame, and the eleventh shows read-only panes for the last request and
 * response. Nearly every component comes from a lazy getter that creates it on first call, caches
 * it in a field and logs rather than rethrows any failure, so initialize builds the whole tree
 * just by asking for the menu bar and content pane. After the tree exists, initialize wires one
 * shared action listener and loads the configuration file named by a session file in the working
 * directory. The loaded XMLConfiguration is the state everything shares: getConfiguration exposes
 * it to the panels, and setConfiguration keeps the XMLSender pointed at the same object.
 */
package com.ibm.mqsfse.tools;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/**
 * This is the main class for the Client Configuration Tool.
 */
@SuppressWarnings("serial")
public class FSEConfig extends JFrame 
{
	private static String copyrightStmt = new String("Example Confidential - OCO Source Materials - 5799-RNN - (c) Copyright Example Corp. 2001, 2002 - The source code for this program is not published or otherwise divested of its trade secrets, irrespective of what has been deposited with the U.S. Copyright Office.");
	private javax.swing.JMenuItem ivjAbout_BoxMenuItem = null;
	/**
	 * One listener instance serves every menu item and button registered in initConnections, and
	 * it tells the sources apart by object identity.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JMenuItem ivjExitMenuItem = null;
	private javax.swing.JMenu ivjFileMenu = null;
	private javax.swing.JMenuBar ivjFSEConfigJMenuBar = null;
	private javax.swing.JPanel ivjFSEConfigPane = null;
	private javax.swing.JMenu ivjHelpMenu = null;
	private javax.swing.JPanel ivjJFrameContentPane = null;
	private javax.swing.JSeparator ivjJSeparator1 = null;
	private javax.swing.JMenuItem ivjNewMenuItem = null;
	private javax.swing.JButton ivjOpenButton = null;
	private javax.swing.JMenuItem ivjOpenMenuItem = null;
	private javax.swing.JMenuItem ivjPreferencesMenuItem = null;
	private javax.swing.JPanel ivjStatusBarPane = null;
	private javax.swing.JLabel ivjStatusMsg1 = null;
	private javax.swing.JLabel ivjStatusMsg2 = null;
	private javax.swing.JToolBar ivjToolBarPane = null;
	private javax.swing.JButton ivjJToolBarButton1 = null;
	private javax.swing.JLabel ivjJLabel1 = null;
	private javax.swing.JMenu ivjJMenu1 = null;
	/**
	 * Stays null until initialize reaches openConfiguration, which runs after every tab panel has
	 * already been built and handed this frame.
	 */
	private XMLConfiguration configuration = null;
	/**
	 * Created on the first getSession call, outside any try block, so a failure while loading it
	 * reaches the caller.
	 */
	private XMLSession session = null;
	/**
	 * The resource bundle used to provide messages for localization.
	 */
	private static java.util.ResourceBundle resFSEConfig = java.util.ResourceBundle.getBundle("FSEConfig");
	/**
	 * One dialog instance is shared by Preferences, New and the toolbar new button.
	 */
	private ConfigurationDialog ivjconfigurationDialog = null;
	/**
	 * A plain shared slot that other classes set and read through the public accessors; nothing
	 * here reacts when it changes.
	 */
	private XMLMessage selectedMessage = null;
	private javax.swing.JPanel ivjCRFPage = null;
	private javax.swing.JPanel ivjInstallPage = null;
	private javax.swing.JTabbedPane ivjJTabbedPane1 = null;
	private javax.swing.JPanel ivjLogonPage = null;
	private javax.swing.JPanel ivjMessageProfilePage = null;
	private javax.swing.JPanel ivjNLSEntryPage = null;
	private javax.swing.JPanel ivjSDREntryPage = null;
	private javax.swing.JPanel ivjSessionPage = null;
	private javax.swing.JPanel ivjSubscriptionPage = null;
	private javax.swing.JPanel ivjSystemPage = null;
	private javax.swing.JPanel ivjSystemProfilePage = null;
	private javax.swing.JPanel ivjXMLPage = null;
	private javax.swing.JScrollPane ivjRequestJScrollPane = null;
	private javax.swing.JTextPane ivjRequestJTextPane = null;
	private javax.swing.JScrollPane ivjResponseJScrollPane = null;
	private javax.swing.JTextPane ivjResponseJTextPane = null;
	private javax.swing.JSplitPane ivjXMLJSplitPane = null;
	private com.ibm.mqsfse.tools.XMLSender ivjxmlSender = null;
	private com.ibm.mqsfse.tools.SDREntryJPanel ivjsdrEntryJPanel = null;
	private javax.swing.JLabel ivjRequestJLabel = null;
	private javax.swing.JPanel ivjRequestJPanel = null;
	private javax.swing.JLabel ivjResponseJLabel = null;
	private javax.swing.JPanel ivjResponseJPanel = null;
	private com.ibm.mqsfse.tools.LogonJPanel ivjlogonJPanel = null;
	private com.ibm.mqsfse.tools.SystemJPanel ivjsystemJPanel = null;
	private com.ibm.mqsfse.tools.SystemProfileJPanel ivjsystemProfileJPanel = null;
	private com.ibm.mqsfse.tools.KillSessionJPanel ivjkillSessionJPanel = null;
	private com.ibm.mqsfse.tools.MessageProfileJPanel ivjmessageProfileJPanel = null;
	private com.ibm.mqsfse.tools.NLSEntryJPanel ivjnlsEntryJpanel = null;
	private com.ibm.mqsfse.tools.INSEntryJPanel ivjinsEntryJPanel = null;
	private com.ibm.mqsfse.tools.SubscriptionJPanel ivjsubscriptionJPanel = null;
	private com.ibm.mqsfse.tools.CRFJPanel ivjcrfJPanel = null;
					
	/**
	 * The checks are separate ifs rather than else-ifs, so one source can trigger two steps, and
	 * they run in the order written. Preferences, New and the toolbar new button each first place
	 * the configuration dialog over this frame and then show it.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener 
	{
		public void actionPerformed(java.awt.event.ActionEvent e) 
		{
			// Exit disposes the frame; with the window listener that main adds, the resulting
			// windowClosed event then ends the process.
			if (e.getSource() == FSEConfig.this.getExitMenuItem()) connEtoM1(e);
			if (e.getSource() == FSEConfig.this.getAbout_BoxMenuItem()) connEtoC1(e);
			if (e.getSource() == FSEConfig.this.getOpenButton()) connEtoC2(e);
			if (e.getSource() == FSEConfig.this.getOpenMenuItem()) connEtoC3(e);
			if (e.getSource() == FSEConfig.this.getJToolBarButton1()) connEtoM2(e);
			// Positioning has to run before show, so the dialog opens centred on this frame and
			// not at its default location.
			if (e.getSource() == FSEConfig.this.getPreferencesMenuItem()) connEtoM5(e);
			if (e.getSource() == FSEConfig.this.getPreferencesMenuItem()) connEtoM4(e);
			if (e.getSource() == FSEConfig.this.getJToolBarButton1()) connEtoM3(e);
			// New and the toolbar button both call show with true, and Preferences calls it with
			// false; what the flag selects is decided inside ConfigurationDialog.
			if (e.getSource() == FSEConfig.this.getNewMenuItem()) connEtoM6(e);
			if (e.getSource() == FSEConfig.this.getNewMenuItem()) connEtoM7(e);
		};
	};
	
	/**
	 * Full construction path: builds the component tree, wires the listeners and loads the
	 * configuration named in the session file. Any failure of that load escapes this constructor.
	 */
	public FSEConfig() 
	{
		super();
		initialize();
	}
	
	/**
	 * Passes the title to JFrame and does not call initialize, so this constructor sets up no menu
	 * bar, content pane, listener or configuration.
	 */
	public FSEConfig(String title) 
	{
		super(title);
	}

	/**
	 * Each connEto method wraps one handler step in a catch of Throwable, so a failing step is
	 * logged by handleException and the frame keeps running. The second step for the same event
	 * still runs, because the handler calls each step separately.
	 */
	private void connEtoC1(java.awt.event.ActionEvent event) 
	{
		try 
		{
			this.showAboutBox();
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}

	private void connEtoC2(java.awt.event.ActionEvent event) 
	{
		try 
		{
			this.openButton_ActionPerformed(event);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}

	/**
	 * Same action as the open button; the menu item and the toolbar button differ only in how the
	 * event arrives.
	 */
	private void connEtoC3(java.awt.event.ActionEvent event) 
	{
		try 
		{
			this.openButton_ActionPerformed(event);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}

	/**
	 * Disposing here relies on the windowClosed listener from main to stop the process; a frame
	 * built without main only closes its window.
	 */
	private void connEtoM1(java.awt.event.ActionEvent event) 
	{
		try 
		{
			this.dispose();
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}

	/**
	 * First of the two steps for the toolbar new button. getconfigurationDialog builds the dialog
	 * on first use, so this call may also create it.
	 */
	private void connEtoM2(java.awt.event.ActionEvent event) 
	{
		try 
		{
			this.getconfigurationDialog().setLocationRelativeTo(this);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}

	/**
	 * Passes whatever configuration is current at click time, so opening another file changes what
	 * the dialog receives next time.
	 */
	private void connEtoM3(java.awt.event.ActionEvent event) 
	{
		try 
		{
			this.getconfigurationDialog().show(this.getConfiguration(), true);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}

	/**
	 * Preferences path: the same dialog and configuration as New, but with false.
	 */
	private void connEtoM4(java.awt.event.ActionEvent event) 
	{
		try 
		{
			this.getconfigurationDialog().show(this.getConfiguration(), false);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}

	private void connEtoM5(java.awt.event.ActionEvent event) 
	{
		try 
		{
			this.getconfigurationDialog().setLocationRelativeTo(this);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}

	private void connEtoM6(java.awt.event.ActionEvent event) 
	{
		try 
		{
			this.getconfigurationDialog().setLocationRelativeTo(this);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}

	private void connEtoM7(java.awt.event.ActionEvent event) 
	{
		try 
		{
			this.getconfigurationDialog().show(this.getConfiguration(), true);
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Return the About_BoxMenuItem property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getAbout_BoxMenuItem() 
	{
		// This lazy pattern is used throughout: create on first call, configure, cache. If the
		// constructor throws, the field stays null and later calls try again. If a later setter
		// throws, the half-configured object stays cached and is returned from then on.
		if (ivjAbout_BoxMenuItem == null) 
		{
			try 
			{
				ivjAbout_BoxMenuItem = new javax.swing.JMenuItem();
				ivjAbout_BoxMenuItem.setName("About_BoxMenuItem");
				// The text comes from the FSEConfig bundle. A missing key throws
				// MissingResourceException, which the catch logs, leaving the item without text.
				ivjAbout_BoxMenuItem.setText(resFSEConfig.getString("ABOUT_BOX_TITLE"));
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjAbout_BoxMenuItem;
	}

	/**
	 * Returns null until the first successful openConfiguration.
	 */
	public XMLConfiguration getConfiguration() 
	{
		return configuration;
	}
	/**
	 * Return the configurationDialog property value.
	 * @return com.ibm.mqsfse.tools.ConfigurationDialog
	 */
	private ConfigurationDialog getconfigurationDialog() 
	{
		if (ivjconfigurationDialog == null) 
		{
			try 
			{
				ivjconfigurationDialog = new ConfigurationDialog();
				ivjconfigurationDialog.setName("configurationDialog");
				// Closing the dialog disposes it, but the field keeps the reference, so the same
				// object is the one shown the next time.
				ivjconfigurationDialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
				// Back-reference from the dialog to this frame, set here so it is already in place
				// before any connEto step shows the dialog.
				ivjconfigurationDialog.setFseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjconfigurationDialog;
	}
	/**
	 * Return the crfJPanel property value.
	 * @return com.ibm.mqsfse.tools.CRFJPanel
	 */
	private CRFJPanel getcrfJPanel() 
	{
		if (ivjcrfJPanel == null) 
		{
			try 
			{
				ivjcrfJPanel = new com.ibm.mqsfse.tools.CRFJPanel();
				ivjcrfJPanel.setName("crfJPanel");
				// Every tab panel receives this frame through setfseConfig right after
				// construction, before its page adds it to the tabs.
				ivjcrfJPanel.setfseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjcrfJPanel;
	}
	/**
	 * Return the CRFPage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getCRFPage() 
	{
		if (ivjCRFPage == null) 
		{
			try 
			{
				ivjCRFPage = new javax.swing.JPanel();
				ivjCRFPage.setName("CRFPage");
				ivjCRFPage.setLayout(new java.awt.BorderLayout());
				// Calling getCRFPage here returns the field just assigned and does not recurse,
				// because the null check above now fails; every page getter uses this form.
				getCRFPage().add(getcrfJPanel(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjCRFPage;
	}
	/**
	 * Return the ExitMenuItem property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getExitMenuItem() 
	{
		if (ivjExitMenuItem == null) 
		{
			try 
			{
				ivjExitMenuItem = new javax.swing.JMenuItem();
				ivjExitMenuItem.setName("ExitMenuItem");
				ivjExitMenuItem.setText(resFSEConfig.getString("EXIT"));
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjExitMenuItem;
	}
	/**
	 * Return the FileMenu property value.
	 * @return javax.swing.JMenu
	 */
	private javax.swing.JMenu getFileMenu() 
	{
		if (ivjFileMenu == null) 
		{
			try 
			{
				ivjFileMenu = new javax.swing.JMenu();
				ivjFileMenu.setName("FileMenu");
				ivjFileMenu.setText(resFSEConfig.getString("FILE"));
				// Keeps the menu from shrinking below 31 by 19 pixels.
				ivjFileMenu.setMinimumSize(new java.awt.Dimension(31, 19));
				// Items appear in the order added: New, Open, a separator, Preferences, Exit. Each
				// one is the cached instance that initConnections later registers, so the
				// listeners attach to the items the user sees.
				ivjFileMenu.add(getNewMenuItem());
				ivjFileMenu.add(getOpenMenuItem());
				ivjFileMenu.add(getJSeparator1());
				ivjFileMenu.add(getPreferencesMenuItem());
				ivjFileMenu.add(getExitMenuItem());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjFileMenu;
	}
	/**
	 * Return the FSEConfigJMenuBar property value.
	 * @return javax.swing.JMenuBar
	 */
	private javax.swing.JMenuBar getFSEConfigJMenuBar() 
	{
		if (ivjFSEConfigJMenuBar == null) 
		{
			try 
			{
				ivjFSEConfigJMenuBar = new javax.swing.JMenuBar();
				ivjFSEConfigJMenuBar.setName("FSEConfigJMenuBar");
				ivjFSEConfigJMenuBar.setBorderPainted(true);
				ivjFSEConfigJMenuBar.add(getFileMenu());
				ivjFSEConfigJMenuBar.add(getHelpMenu());
				ivjFSEConfigJMenuBar.add(getJMenu1());
				
				ivjFSEConfigJMenuBar = new javax.swing.JMenuBar();
				ivjFSEConfigJMenuBar.setName("FSEConfigJMenuBar");
				ivjFSEConfigJMenuBar.setBorderPainted(true);
				ivjFSEConfigJMenuBar.add(getFileMenu());
				ivjFSEConfigJMenuBar.add(getHelpMenu());
				
				// The glue absorbs the free width between Help and the icon menu, so JMenu1 sits
				// at the right-hand end of the bar.
				ivjFSEConfigJMenuBar.add(javax.swing.Box.createHorizontalGlue());
				
				ivjFSEConfigJMenuBar.add(getJMenu1());
				
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjFSEConfigJMenuBar;
	}
	/**
	 * Return the FSEConfigPane property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getFSEConfigPane() 
	{
		if (ivjFSEConfigPane == null) 
		{
			try 
			{
				ivjFSEConfigPane = new javax.swing.JPanel();
				ivjFSEConfigPane.setName("FSEConfigPane");
				ivjFSEConfigPane.setLayout(new java.awt.BorderLayout());
				// The tabbed pane fills the centre, so it takes all the space the frame gives this
				// panel.
				getFSEConfigPane().add(getJTabbedPane1(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjFSEConfigPane;
	}
	/**
	 * Return the HelpMenu property value.
	 * @return javax.swing.JMenu
	 */
	private javax.swing.JMenu getHelpMenu() 
	{
		if (ivjHelpMenu == null) 
		{
			try 
			{
				ivjHelpMenu = new javax.swing.JMenu();
				ivjHelpMenu.setName("HelpMenu");
				ivjHelpMenu.setText(resFSEConfig.getString("HELP"));
				ivjHelpMenu.setMinimumSize(new java.awt.Dimension(37, 19));
				ivjHelpMenu.add(getAbout_BoxMenuItem());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjHelpMenu;
	}
	/**
	 * Return the insEntryJPanel property value.
	 * @return com.ibm.mqsfse.tools.INSEntryJPanel
	 */
	private INSEntryJPanel getinsEntryJPanel() 
	{
		if (ivjinsEntryJPanel == null) 
		{
			try 
			{
				ivjinsEntryJPanel = new com.ibm.mqsfse.tools.INSEntryJPanel();
				ivjinsEntryJPanel.setName("insEntryJPanel");
				ivjinsEntryJPanel.setfseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjinsEntryJPanel;
	}
	/**
	 * Return the InstallPage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getInstallPage() 
	{
		if (ivjInstallPage == null) 
		{
			try 
			{
				ivjInstallPage = new javax.swing.JPanel();
				ivjInstallPage.setName("InstallPage");
				ivjInstallPage.setLayout(new java.awt.BorderLayout());
				getInstallPage().add(getinsEntryJPanel(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjInstallPage;
	}
	/**
	 * Return the JFrameContentPane property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJFrameContentPane() 
	{
		if (ivjJFrameContentPane == null) 
		{
			try 
			{
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				// pack in main sizes the frame around this preferred 800 by 600, replacing the
				// size set in initialize.
				ivjJFrameContentPane.setPreferredSize(new java.awt.Dimension(800, 600));
				ivjJFrameContentPane.setLayout(new java.awt.BorderLayout());
				// BorderLayout regions: toolbar on top, status bar at the bottom, and the tabs
				// filling the rest.
				getJFrameContentPane().add(getToolBarPane(), "North");
				getJFrameContentPane().add(getStatusBarPane(), "South");
				getJFrameContentPane().add(getFSEConfigPane(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}
	/**
	 * Return the JLabel1 property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel1() 
	{
		if (ivjJLabel1 == null) 
		{
			try 
			{
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				// The leading slash resolves the image from the classpath root, not from this
				// class's package; the label shows only the image because its text is empty.
				ivjJLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/separator.GIF")));
				ivjJLabel1.setText("");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JMenu1 property value.
	 * @return javax.swing.JMenu
	 */
	private javax.swing.JMenu getJMenu1() 
	{
		if (ivjJMenu1 == null) 
		{
			try 
			{
				ivjJMenu1 = new javax.swing.JMenu();
				ivjJMenu1.setName("JMenu1");
				ivjJMenu1.setAlignmentY(0.5F);
				ivjJMenu1.setText("");
				// The disabled icon is the same image, so the menu still shows its picture even
				// though setEnabled(false) below keeps it from opening.
				ivjJMenu1.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/actionbar1.GIF")));
				ivjJMenu1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/actionbar1.GIF")));
				// The 750-pixel preferred width lets the image stretch across most of the bar
				// beside the glue.
				ivjJMenu1.setPreferredSize(new java.awt.Dimension(750,19));
				ivjJMenu1.setEnabled(false);
				ivjJMenu1.setMargin(new java.awt.Insets(0,0,0,0));
				ivjJMenu1.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjJMenu1;
	}	
	/**
	 * Return the JSeparator1 property value.
	 * @return javax.swing.JSeparator
	 */
	private javax.swing.JSeparator getJSeparator1() 
	{
		if (ivjJSeparator1 == null) 
		{
			try 
			{
				ivjJSeparator1 = new javax.swing.JSeparator();
				ivjJSeparator1.setName("JSeparator1");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjJSeparator1;
	}
	/**
	 * Return the JTabbedPane1 property value.
	 * @return javax.swing.JTabbedPane
	 */
	private javax.swing.JTabbedPane getJTabbedPane1() 
	{
		if (ivjJTabbedPane1 == null) 
		{
			try 
			{
				ivjJTabbedPane1 = new javax.swing.JTabbedPane();
				ivjJTabbedPane1.setName("JTabbedPane1");
				// insertTab indexes 0 to 10 set the left-to-right tab order, and the titles come
				// from the bundle. Building this pane calls every page getter, so all ten panels
				// and the XML panes are created here, before any configuration is loaded.
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("LOGON"), null, getLogonPage(), null, 0);
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("SYSTEM"), null, getSystemPage(), null, 1);
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("SYSTEM_PROFILE"), null, getSystemProfilePage(), null, 2);
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("SESSION"), null, getSessionPage(), null, 3);
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("MESSAGE_PROFILE"), null, getMessageProfilePage(), null, 4);
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("SDR_ENTRY"), null, getSDREntryPage(), null, 5);
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("NLS_ENTRY"), null, getNLSEntryPage(), null, 6);
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("INSTALL"), null, getInstallPage(), null, 7);
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("SUBSCRIPTION"), null, getSubscriptionPage(), null, 8);
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("CRF"), null, getCRFPage(), null, 9);
				ivjJTabbedPane1.insertTab(resFSEConfig.getString("XML"), null, getXMLPage(), null, 10);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjJTabbedPane1;
	}
	/**
	 * Return the JToolBarButton1 property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJToolBarButton1() 
	{
		if (ivjJToolBarButton1 == null) 
		{
			try 
			{
				ivjJToolBarButton1 = new javax.swing.JButton();
				ivjJToolBarButton1.setName("JToolBarButton1");
				// The tooltip is a literal string, not a bundle lookup, so it does not change with
				// the locale.
				ivjJToolBarButton1.setToolTipText("New Configuration File");
				ivjJToolBarButton1.setFocusPainted(false);
				ivjJToolBarButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjJToolBarButton1.setMargin(new java.awt.Insets(0,0,0,0));
				// Separate images cover the pressed, disabled and normal states; with border
				// painting off and rollover on, only the images show the button's state.
				ivjJToolBarButton1.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/newbuttonPressed.GIF")));
				ivjJToolBarButton1.setText("");
				ivjJToolBarButton1.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/newbuttondisabled.GIF")));
				ivjJToolBarButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
				ivjJToolBarButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/newbutton.GIF")));
				ivjJToolBarButton1.setBorderPainted(false);
				ivjJToolBarButton1.setRolloverEnabled(true);
			}
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjJToolBarButton1;
	}
	/**
	 * Return the killSessionJPanel property value.
	 * @return com.ibm.mqsfse.tools.KillSessionJPanel
	 */
	private KillSessionJPanel getkillSessionJPanel() 
	{
		if (ivjkillSessionJPanel == null) 
		{
			try 
			{
				ivjkillSessionJPanel = new com.ibm.mqsfse.tools.KillSessionJPanel();
				ivjkillSessionJPanel.setName("killSessionJPanel");
				// This is the panel that the Session tab wraps.
				ivjkillSessionJPanel.setfseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjkillSessionJPanel;
	}
	/**
	 * Return the logonJPanel property value.
	 * @return com.ibm.mqsfse.tools.LogonJPanel
	 */
	private LogonJPanel getlogonJPanel() 
	{
		if (ivjlogonJPanel == null) 
		{
			try 
			{
				ivjlogonJPanel = new com.ibm.mqsfse.tools.LogonJPanel();
				ivjlogonJPanel.setName("logonJPanel");
				ivjlogonJPanel.setfseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlogonJPanel;
	}
	/**
	 * Return the LogonPage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getLogonPage() 
	{
		if (ivjLogonPage == null) 
		{
			try 
			{
				ivjLogonPage = new javax.swing.JPanel();
				ivjLogonPage.setName("LogonPage");
				ivjLogonPage.setLayout(new java.awt.BorderLayout());
				getLogonPage().add(getlogonJPanel(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjLogonPage;
	}
	/**
	 * Return the messageProfileJPanel property value.
	 * @return com.ibm.mqsfse.tools.MessageProfileJPanel
	 */
	private MessageProfileJPanel getmessageProfileJPanel() 
	{
		if (ivjmessageProfileJPanel == null) 
		{
			try 
			{
				ivjmessageProfileJPanel = new com.ibm.mqsfse.tools.MessageProfileJPanel();
				ivjmessageProfileJPanel.setName("messageProfileJPanel");
				ivjmessageProfileJPanel.setfseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjmessageProfileJPanel;
	}
	/**
	 * Return the MessageProfilePage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getMessageProfilePage() 
	{
		if (ivjMessageProfilePage == null) 
		{
			try 
			{
				ivjMessageProfilePage = new javax.swing.JPanel();
				ivjMessageProfilePage.setName("MessageProfilePage");
				ivjMessageProfilePage.setLayout(new java.awt.BorderLayout());
				ivjMessageProfilePage.setRequestFocusEnabled(true);
				getMessageProfilePage().add(getmessageProfileJPanel(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjMessageProfilePage;
	}
	/**
	 * Return the NewMenuItem property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getNewMenuItem() 
	{
		if (ivjNewMenuItem == null) 
		{
			try 
			{
				ivjNewMenuItem = new javax.swing.JMenuItem();
				ivjNewMenuItem.setName("NewMenuItem");
				ivjNewMenuItem.setText(resFSEConfig.getString("NEW"));
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjNewMenuItem;
	}
	/**
	 * Return the nlsEntryJpanel property value.
	 * @return com.ibm.mqsfse.tools.NLSEntryJPanel
	 */
	private NLSEntryJPanel getnlsEntryJpanel() 
	{
		if (ivjnlsEntryJpanel == null) 
		{
			try 
			{
				ivjnlsEntryJpanel = new com.ibm.mqsfse.tools.NLSEntryJPanel();
				ivjnlsEntryJpanel.setName("nlsEntryJpanel");
				ivjnlsEntryJpanel.setfseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjnlsEntryJpanel;
	}
	/**
	 * Return the NLSEntryPage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getNLSEntryPage() 
	{
		if (ivjNLSEntryPage == null) 
		{
			try 
			{
				ivjNLSEntryPage = new javax.swing.JPanel();
				ivjNLSEntryPage.setName("NLSEntryPage");
				ivjNLSEntryPage.setLayout(new java.awt.BorderLayout());
				getNLSEntryPage().add(getnlsEntryJpanel(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjNLSEntryPage;
	}
	/**
	 * Return the OpenButton property value.
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getOpenButton() 
	{
		if (ivjOpenButton == null) 
		{
			try 
			{
				ivjOpenButton = new javax.swing.JButton();
				ivjOpenButton.setName("OpenButton");
				ivjOpenButton.setToolTipText("Open Configuration File");
				ivjOpenButton.setText("");
				ivjOpenButton.setFocusPainted(false);
				ivjOpenButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
				ivjOpenButton.setDisabledIcon(new javax.swing.ImageIcon(getClass().getResource("/openbuttondisabled.GIF")));
				ivjOpenButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
				ivjOpenButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/openbutton.GIF")));
				ivjOpenButton.setBorderPainted(false);
				ivjOpenButton.setRolloverEnabled(true);
				ivjOpenButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
				ivjOpenButton.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/openbuttonPressed.GIF")));
			} 
			catch (java.lang.Throwable ivjExc) 
			{	
				handleException(ivjExc);
			}
		}
		return ivjOpenButton;
	}
	/**
	 * Return the OpenMenuItem property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getOpenMenuItem() 
	{
		if (ivjOpenMenuItem == null) 
		{
			try 
			{
				ivjOpenMenuItem = new javax.swing.JMenuItem();
				ivjOpenMenuItem.setName("OpenMenuItem");
				ivjOpenMenuItem.setText(resFSEConfig.getString("OPEN"));
			} 
			catch (java.lang.Throwable ivjExc) 
			{		
				handleException(ivjExc);
			}
		}
		return ivjOpenMenuItem;
	}
	/**
	 * Return the PreferencesMenuItem property value.
	 * @return javax.swing.JMenuItem
	 */
	private javax.swing.JMenuItem getPreferencesMenuItem()
	{
		if(ivjPreferencesMenuItem==null)
		{
			try
			{
				ivjPreferencesMenuItem=new javax.swing.JMenuItem();
				ivjPreferencesMenuItem.setName("PreferencesMenuItem");
				ivjPreferencesMenuItem.setText(resFSEConfig.getString("PREFERENCES"));
			}
			catch(java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjPreferencesMenuItem;
	}
	/**
	 * Return the RequestJLabel property value.
	 * @return javax.swing.JLabel
	 */
	public javax.swing.JLabel getRequestJLabel() 
	{
		if (ivjRequestJLabel == null) 
		{
			try 
			{
				// Public, so code outside this class can reach the request label; its text is the
				// bundle's LAST_REQUEST entry.
				ivjRequestJLabel = new javax.swing.JLabel();
				ivjRequestJLabel.setName("RequestJLabel");
				ivjRequestJLabel.setAlignmentX(0.5F);
				ivjRequestJLabel.setFont(new java.awt.Font("Arial", 1, 14));
				ivjRequestJLabel.setText(resFSEConfig.getString("LAST_REQUEST"));
				ivjRequestJLabel.setBorder(new javax.swing.border.EtchedBorder());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjRequestJLabel;
	}
	/**
	 * Return the RequestJPanel property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getRequestJPanel() 
	{
		if (ivjRequestJPanel == null) 
		{
			try 
			{
				ivjRequestJPanel = new javax.swing.JPanel();
				ivjRequestJPanel.setName("RequestJPanel");
				ivjRequestJPanel.setLayout(new java.awt.BorderLayout());
				getRequestJPanel().add(getRequestJLabel(), "North");
				getRequestJPanel().add(getRequestJScrollPane(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjRequestJPanel;
	}
	/**
	 * Return the RequestJScrollPane property value.
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getRequestJScrollPane() 
	{
		if (ivjRequestJScrollPane == null) 
		{
			try 
			{
				ivjRequestJScrollPane = new javax.swing.JScrollPane();
				ivjRequestJScrollPane.setName("RequestJScrollPane");
				ivjRequestJScrollPane.setAutoscrolls(true);
				getRequestJScrollPane().setViewportView(getRequestJTextPane());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjRequestJScrollPane;
	}
	/**
	 * Return the RequestJTextPane property value.
	 * @return javax.swing.JTextPane
	 */
	public javax.swing.JTextPane getRequestJTextPane() 
	{
		if (ivjRequestJTextPane == null) 
		{
			try 
			{
				// Public getter; the pane is set non-editable below, so the user cannot type into
				// it and only program code changes its text.
				ivjRequestJTextPane = new javax.swing.JTextPane();
				ivjRequestJTextPane.setName("RequestJTextPane");
				ivjRequestJTextPane.setPreferredSize(new java.awt.Dimension(400, 300));
				ivjRequestJTextPane.setBounds(0, 0, 348, 413);
				ivjRequestJTextPane.setEditable(false);
			}
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjRequestJTextPane;
	}
	/**
	 * Return the ResponseJLabel property value.
	 * @return javax.swing.JLabel
	 */
	public javax.swing.JLabel getResponseJLabel() 
	{
		if (ivjResponseJLabel == null) 
		{
			try 
			{
				ivjResponseJLabel = new javax.swing.JLabel();
				ivjResponseJLabel.setName("ResponseJLabel");
				ivjResponseJLabel.setAlignmentX(0.5F);
				ivjResponseJLabel.setFont(new java.awt.Font("Arial", 1, 14));
				ivjResponseJLabel.setText(resFSEConfig.getString("LAST_RESPONSE"));
				ivjResponseJLabel.setBorder(new javax.swing.border.EtchedBorder());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjResponseJLabel;
	}
	/**
	 * Return the ResponseJPanel property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getResponseJPanel() 
	{
		if (ivjResponseJPanel == null) 
		{
			try 
			{
				ivjResponseJPanel = new javax.swing.JPanel();
				ivjResponseJPanel.setName("ResponseJPanel");
				ivjResponseJPanel.setLayout(new java.awt.BorderLayout());
				getResponseJPanel().add(getResponseJLabel(), "North");
				getResponseJPanel().add(getResponseJScrollPane(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjResponseJPanel;
	}	
	/**
	 * Return the ResponseJScrollPane property value.
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getResponseJScrollPane() 
	{
		if (ivjResponseJScrollPane == null) 
		{
			try 
			{
				ivjResponseJScrollPane = new javax.swing.JScrollPane();
				ivjResponseJScrollPane.setName("ResponseJScrollPane");
				ivjResponseJScrollPane.setAutoscrolls(true);
				getResponseJScrollPane().setViewportView(getResponseJTextPane());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjResponseJScrollPane;
	}
	/**
	 * Return the ResponseJTextPane property value.
	 * @return javax.swing.JTextPane
	 */
	public javax.swing.JTextPane getResponseJTextPane() 
	{
		if (ivjResponseJTextPane == null) 
		{
			try 
			{
				// The response pane is set up like the request pane but also has a 300 by 300
				// minimum size, which limits how far the split divider can squeeze it.
				ivjResponseJTextPane = new javax.swing.JTextPane();
				ivjResponseJTextPane.setName("ResponseJTextPane");
				ivjResponseJTextPane.setAutoscrolls(true);
				ivjResponseJTextPane.setPreferredSize(new java.awt.Dimension(400, 300));
				ivjResponseJTextPane.setBounds(0, 0, 369, 413);
				ivjResponseJTextPane.setEditable(false);
				ivjResponseJTextPane.setMinimumSize(new java.awt.Dimension(300, 300));
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjResponseJTextPane;
	}
	/**
	 * Return the sdrEntryJPanel property value.
	 * @return com.ibm.mqsfse.tools.SDREntryJPanel
	 */
	private SDREntryJPanel getsdrEntryJPanel() 
	{
		if (ivjsdrEntryJPanel == null) 
		{
			try 
			{
				ivjsdrEntryJPanel = new com.ibm.mqsfse.tools.SDREntryJPanel();
				ivjsdrEntryJPanel.setName("sdrEntryJPanel");
				ivjsdrEntryJPanel.setfseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjsdrEntryJPanel;
	}
	/**
	 * Return the SDREntryPage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getSDREntryPage() 
	{
		if (ivjSDREntryPage == null) 
		{
			try 
			{
				ivjSDREntryPage = new javax.swing.JPanel();
				ivjSDREntryPage.setName("SDREntryPage");
				ivjSDREntryPage.setLayout(new java.awt.BorderLayout());
				getSDREntryPage().add(getsdrEntryJPanel(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjSDREntryPage;
	}

	public XMLMessage getSelectedMessage() 
	{
		return selectedMessage;
	}
	/**
	 * Returns the session, loading it from the working directory on first use.
	 */
	public XMLSession getSession() 
	{
		// Cached after the first call, so every caller shares one object, which
		// openButton_ActionPerformed updates and writes back.
		if (session == null) 
		{
			// The file name is fixed and user.dir is the directory the JVM started in, so starting
			// from another directory reads a different session file.
			File sessFile = new File(System.getProperty("user.dir"), "session.$config");
			session = new XMLSession(sessFile);
		}
		return session;
	}
	/**
	 * Return the SessionPage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getSessionPage() 
	{
		if (ivjSessionPage == null) 
		{
			try 
			{
				ivjSessionPage = new javax.swing.JPanel();
				ivjSessionPage.setName("SessionPage");
				ivjSessionPage.setLayout(new java.awt.BorderLayout());
				// The Session tab holds the kill-session panel.
				getSessionPage().add(getkillSessionJPanel(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjSessionPage;
	}
	/**
	 * Return the StatusBarPane property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getStatusBarPane() 
	{
		if (ivjStatusBarPane == null) 
		{
			try 
			{
				ivjStatusBarPane = new javax.swing.JPanel();
				ivjStatusBarPane.setName("StatusBarPane");
				ivjStatusBarPane.setLayout(new java.awt.BorderLayout());
				getStatusBarPane().add(getStatusMsg1(), "West");
				getStatusBarPane().add(getStatusMsg2(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjStatusBarPane;
	}
	/**
	 * Return the StatusMsg1 property value.
	 * @return javax.swing.JLabel
	 */
	public javax.swing.JLabel getStatusMsg1() 
	{
		if (ivjStatusMsg1 == null) 
		{
			try 
			{
				ivjStatusMsg1 = new javax.swing.JLabel();
				ivjStatusMsg1.setName("StatusMsg1");
				ivjStatusMsg1.setBorder(new javax.swing.border.EtchedBorder());
				// The runs of spaces give the empty labels a preferred width: StatusMsg1 sits at
				// that width in the West region, and StatusMsg2 takes the rest.
				ivjStatusMsg1.setText("                               ");
			}
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjStatusMsg1;
	}
	/**
	 * Return the StatusMsg2 property value.
	 * @return javax.swing.JLabel
	 */
	public javax.swing.JLabel getStatusMsg2() 
	{
		if (ivjStatusMsg2 == null) 
		{
			try 
			{
				ivjStatusMsg2 = new javax.swing.JLabel();
				ivjStatusMsg2.setName("StatusMsg2");
				ivjStatusMsg2.setAutoscrolls(true);
				ivjStatusMsg2.setBorder(new javax.swing.border.EtchedBorder());
				ivjStatusMsg2.setText("                                                ");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjStatusMsg2;
	}
	/**
	 * Return the subscriptionJPanel property value.
	 * @return com.ibm.mqsfse.tools.SubscriptionJPanel
	 */
	private SubscriptionJPanel getsubscriptionJPanel() 
	{
		if (ivjsubscriptionJPanel == null) 
		{
			try 
			{
				ivjsubscriptionJPanel = new com.ibm.mqsfse.tools.SubscriptionJPanel();
				ivjsubscriptionJPanel.setName("subscriptionJPanel");
				ivjsubscriptionJPanel.setfseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjsubscriptionJPanel;
	}
	/**
	 * Return the SubscriptionPage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getSubscriptionPage() 
	{
		if (ivjSubscriptionPage == null) 
		{
			try 
			{
				ivjSubscriptionPage = new javax.swing.JPanel();
				ivjSubscriptionPage.setName("SubscriptionPage");
				ivjSubscriptionPage.setLayout(new java.awt.BorderLayout());
				getSubscriptionPage().add(getsubscriptionJPanel(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjSubscriptionPage;
	}
	/**
	 * Return the systemJPanel property value.
	 * @return com.ibm.mqsfse.tools.SystemJPanel
	 */
	private SystemJPanel getsystemJPanel() 
	{
		if (ivjsystemJPanel == null) 
		{
			try 
			{
				ivjsystemJPanel = new com.ibm.mqsfse.tools.SystemJPanel();
				ivjsystemJPanel.setName("systemJPanel");
				ivjsystemJPanel.setfseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjsystemJPanel;
	}
	/**
	 * Return the SystemPage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getSystemPage() 
	{
		if (ivjSystemPage == null) 
		{
			try 
			{
				ivjSystemPage = new javax.swing.JPanel();
				ivjSystemPage.setName("SystemPage");
				ivjSystemPage.setLayout(new java.awt.BorderLayout());
				getSystemPage().add(getsystemJPanel(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjSystemPage;
	}
	/**
	 * Return the systemProfileJPanel property value.
	 * @return com.ibm.mqsfse.tools.SystemProfileJPanel
	 */
	private SystemProfileJPanel getsystemProfileJPanel() 
	{
		if (ivjsystemProfileJPanel == null) 
		{
			try 
			{
				ivjsystemProfileJPanel = new com.ibm.mqsfse.tools.SystemProfileJPanel();
				ivjsystemProfileJPanel.setName("systemProfileJPanel");
				ivjsystemProfileJPanel.setfseConfig(this);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjsystemProfileJPanel;
	}
	/**
	 * Return the SystemProfilePage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getSystemProfilePage() 
	{
		if (ivjSystemProfilePage == null) 
		{
			try 
			{
				ivjSystemProfilePage = new javax.swing.JPanel();
				ivjSystemProfilePage.setName("SystemProfilePage");
				ivjSystemProfilePage.setLayout(new java.awt.BorderLayout());
				getSystemProfilePage().add(getsystemProfileJPanel(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjSystemProfilePage;
	}
	/**
	 * Return the ToolBarPane property value.
	 * @return javax.swing.JToolBar
	 */
	private javax.swing.JToolBar getToolBarPane() 
	{
		if (ivjToolBarPane == null) 
		{
			try 
			{
				ivjToolBarPane = new javax.swing.JToolBar();
				ivjToolBarPane.setName("ToolBarPane");
				// Toolbar order is the new button, then the open button, then the separator image.
				getToolBarPane().add(getJToolBarButton1(), getJToolBarButton1().getName());
				ivjToolBarPane.add(getOpenButton());
				getToolBarPane().add(getJLabel1(), getJLabel1().getName());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjToolBarPane;
	}
	/**
	 * Return the XMLJSplitPane property value.
	 * @return javax.swing.JSplitPane
	 */
	private javax.swing.JSplitPane getXMLJSplitPane() 
	{
		if (ivjXMLJSplitPane == null) 
		{
			try 
			{
				ivjXMLJSplitPane = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT);
				ivjXMLJSplitPane.setName("XMLJSplitPane");
				ivjXMLJSplitPane.setPreferredSize(new java.awt.Dimension(214, 344));
				// The divider starts 350 pixels from the left edge.
				ivjXMLJSplitPane.setDividerLocation(350);
				// The string constraints "left" and "right" choose the split-pane side, so the
				// request panel ends up on the left and the response on the right even though the
				// response is added first.
				getXMLJSplitPane().add(getResponseJPanel(), "right");
				getXMLJSplitPane().add(getRequestJPanel(), "left");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjXMLJSplitPane;
	}
	/**
	 * Return the XMLPage property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getXMLPage() 
	{
		if (ivjXMLPage == null) 
		{
			try 
			{
				ivjXMLPage = new javax.swing.JPanel();
				ivjXMLPage.setName("XMLPage");
				ivjXMLPage.setLayout(new java.awt.BorderLayout());
				getXMLPage().add(getXMLJSplitPane(), "Center");
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjXMLPage;
	}
	/**
	 * Return the xmlSender property value.
	 * @return com.ibm.mqsfse.tools.XMLSender
	 */
	public XMLSender getxmlSender() 
	{
		if (ivjxmlSender == null) 
		{
			try 
			{
				ivjxmlSender = new com.ibm.mqsfse.tools.XMLSender();
				// The configuration may still be null if the sender is first created before
				// openConfiguration. setConfiguration resets it on every load, so the sender
				// follows the frame's current configuration.
				ivjxmlSender.setXmlConfiguration(this.getConfiguration());
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjxmlSender;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) 
	{
		// This is the only error path for the getters and connEto steps. It prints to standard
		// output and returns, so the caller carries on with whatever state the failure left
		// behind.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception 
	{
		// Has to run after initialize has built the menu bar and toolbar, because each getter here
		// returns the cached component already placed there. Calling this a second time would
		// register the handler twice on each item, and every step would then run twice.
		getExitMenuItem().addActionListener(ivjEventHandler);
		getAbout_BoxMenuItem().addActionListener(ivjEventHandler);
		getOpenButton().addActionListener(ivjEventHandler);
		getOpenMenuItem().addActionListener(ivjEventHandler);
		getJToolBarButton1().addActionListener(ivjEventHandler);
		getPreferencesMenuItem().addActionListener(ivjEventHandler);	 
		getNewMenuItem().addActionListener(ivjEventHandler);	 
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() 
	{
		try 
		{
			setName("FSEConfig");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			// Menu bar first, then the content pane: both getters build their whole subtrees, so
			// every component initConnections listens to already exists.
			setJMenuBar(getFSEConfigJMenuBar());
			setIconImage(new javax.swing.ImageIcon(getClass().getResource("/argoIcon.gif")).getImage());
			// This size holds only until pack in main resizes the frame to its preferred size.
			setSize(734, 543);
			setTitle(resFSEConfig.getString("APPLICATION_TITLE"));
			setContentPane(getJFrameContentPane());
			initConnections();
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
		// Automatically opens configuration file.
		File configFile = new File(System.getProperty("user.dir"), this.getSession().getConfigurationFilename());
		openConfiguration(configFile);
		// Fills in the authentication id from the opened configuration.
		getlogonJPanel().getAuthenticationIdJTextField().setText(this.getConfiguration().getAuthenticationId());
	}

	public void jButton2_ActionPerformed(java.awt.event.ActionEvent actionEvent) 
		{
		}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(String[] args) 
	{
		try 
		{
			// Set before the frame is built, so the components the getters create pick up the
			// platform look and feel.
			javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
			FSEConfig aFSEConfig;
			// The frame, including its configuration load, is built before the splash appears, so
			// the splash shows only after loading has finished.
			aFSEConfig = new FSEConfig();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			FSEConfigSplashScreen aFSEConfigSplashScreen = new com.ibm.mqsfse.tools.FSEConfigSplashScreen();
			Dimension splashScreenSize = aFSEConfigSplashScreen.getSize();
			// Clamping the splash size to the screen keeps the centring offsets below from going
			// negative.
			if (splashScreenSize.height > screenSize.height) 
			{
				splashScreenSize.height = screenSize.height;
			}
			if (splashScreenSize.width > screenSize.width) 
			{
				splashScreenSize.width = screenSize.width;
			}
			// Centring example: a 1920 by 1080 screen and a 400 by 300 splash give (1920-400)/2 =
			// 760 and (1080-300)/2 = 390.
			aFSEConfigSplashScreen.setLocation((screenSize.width - splashScreenSize.width) / 2, (screenSize.height - splashScreenSize.height) / 2);
			aFSEConfigSplashScreen.setVisible(true);
			try
			{
				// Holds the splash for three seconds on the main thread; an interrupt just ends
				// the wait early.
				Thread.sleep(3000);
			}
			catch (InterruptedException e)
			{}
			aFSEConfigSplashScreen.dispose();
			// pack replaces the earlier setSize with the preferred size derived from the 800 by
			// 600 content pane plus the menu bar and window borders.
			aFSEConfig.pack();
			Dimension frameSize = aFSEConfig.getSize();
			if (frameSize.height > screenSize.height) 
			{
				frameSize.height = screenSize.height;
			}
			if (frameSize.width > screenSize.width) 
			{
				frameSize.width = screenSize.width;
			}
			// Same centring formula as the splash, applied to the packed and clamped frame size.
			aFSEConfig.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
			aFSEConfig.addWindowListener(new WindowAdapter()
			{
				// Fires after dispose, whether it comes from the Exit item or from the close
				// button under DISPOSE_ON_CLOSE, and ends the JVM with status 0.
				public void windowClosed(WindowEvent e)
				{
					System.exit(0);
				}
			});
			aFSEConfig.setVisible(true);
		} 
		catch (Throwable exception) 
		{
			// Any setup failure ends here, including the configuration load inside the
			// constructor. That case prints a message on standard error and the trace on standard
			// output, and leaves no window.
			System.err.println("Exception occurred in main() of FSEConfig");
			exception.printStackTrace(System.out);
		}
	}

	public void openButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) 
	{
		//Create a file chooser
		JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
		// Directories can be browsed but not returned as the selection.
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		
		// The filter is added as an extra choice; the chooser keeps its accept-all filter as well.
		ExampleFileFilter filter = new ExampleFileFilter( new String("config"), "MQSFSE Utility Configuration Files" );
		chooser.addChoosableFileFilter(filter);
		
		chooser.setDialogType(JFileChooser.OPEN_DIALOG);
		
		// Blocks until the user closes the dialog. Only APPROVE_OPTION continues, so cancelling
		// leaves both the configuration and the session unchanged.
		int returnVal = chooser.showOpenDialog(this.getFSEConfigPane());
		if(returnVal == JFileChooser.APPROVE_OPTION) 
		{
			System.out.println(resFSEConfig.getString("YOU_CHOSE_FILE") + " " + chooser.getSelectedFile().getPath());
			// If loading throws, the exception leaves this method before the session is updated,
			// so the session keeps naming the previous file.
			openConfiguration(chooser.getSelectedFile());
			// Only the file name is saved, without its directory, and initialize later resolves it
			// against user.dir. A file named a.config chosen from another folder is stored as just
			// a.config.
			getSession().setConfigurationFilename(chooser.getSelectedFile().getName());
			// Writes the session back, so the next start opens this file automatically.
			getSession().toFile();
		}
	}

	/**
	 * Parses the file into a new XMLConfiguration and makes it current through setConfiguration,
	 * which also updates the sender. If the parse throws, the previous configuration stays in
	 * place.
	 */
	public void openConfiguration(File configFile) 
	{
		// The title is set after loading, so it shows the new path only if the load succeeds.
		this.setConfiguration(new XMLConfiguration(configFile));
		this.setTitle(resFSEConfig.getString("APPLICATION_TITLE") + " - " + configFile.getPath());
	}

	/**
	 * The field is assigned before getxmlSender is called, so a sender created by that call
	 * already sees the new configuration. A null argument is passed on to the sender as it is.
	 */
	public void setConfiguration(XMLConfiguration newConfiguration) 
	{
		configuration = newConfiguration;
		this.getxmlSender().setXmlConfiguration(this.configuration);
	}

	/**
	 * Only stores the reference; no listener or panel is told about the change.
	 */
	public void setSelectedMessage(XMLMessage newSelectedMessage) 
	{
		this.selectedMessage = newSelectedMessage;
	}
	/**
	 * Shows the about box centred over this frame.
	 */
	public void showAboutBox() 
	{
		// A new about box is built on every call.
		FSEConfigAboutBox aFSEConfigAboutBox = new com.ibm.mqsfse.tools.FSEConfigAboutBox();
		Dimension dialogSize = aFSEConfigAboutBox.getPreferredSize();
		Dimension frameSize = this.getSize();
		Point loc = this.getLocation();
		// Centring over the frame: an 800 by 600 frame at (100, 50) and a 300 by 200 box give
		// (800-300)/2+100 = 350 and (600-200)/2+50 = 250.
		aFSEConfigAboutBox.setLocation((frameSize.width - dialogSize.width) / 2 + loc.x, (frameSize.height - dialogSize.height) / 2 + loc.y);
		// Modal, so show blocks until the user closes the box.
		aFSEConfigAboutBox.setModal(true);
		aFSEConfigAboutBox.show();
	}

	public void viewStatusBar() 
	{
		// Toggles the status bar; while it is hidden, BorderLayout gives its space to the tabs in
		// the centre.
		getStatusBarPane().setVisible(!getStatusBarPane().isVisible());
	}

	public void viewToolBar() 
	{
		// Toggles the toolbar in the same way, and the centre region takes the freed height.
		getToolBarPane().setVisible(!getToolBarPane().isVisible());
	}
}
