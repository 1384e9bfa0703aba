package com.ibm.mqsfse.tools;

import static com.ibm.mqsfse.tools.ToolTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The configuration tool's start, New, Open and Preferences, run through its frame, menus and dialogs. */
@Timeout(60)
class FSEConfigTest {

	@TempDir
	Path dir;

	@AfterEach
	void restoreWorkingFolder() {
		System.setProperty("user.dir", HOME);
	}

	private static void click(FSEConfig tool, int menu, String item) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < tool.getJMenuBar().getMenu(menu).getItemCount(); i++) {
				JMenuItem mi = tool.getJMenuBar().getMenu(menu).getItem(i);
				if (mi != null && item.equals(mi.getName()))
					mi.doClick();
			}
		});
	}

	/** Types an authentication id into the configuration dialog once it shows, then presses its save button. */
	private static void answerDialog(String authenticationId) {
		whenShown(ConfigurationDialog.class, d -> {
			ToolTestSupport.<JTextField>find(d, "AuthenticationIdJTextField").setText(authenticationId);
			ToolTestSupport.<JButton>find(d, "SaveAsJButton").doClick();
		});
	}

	/** The frame comes up with its 11 tabs, the session's configuration loaded and its id in the Logon tab. */
	@Test
	void startLoadsSessionConfiguration() throws Exception {
		FSEConfig tool = startTool(dir);
		JTabbedPane tabs = find(tool, "JTabbedPane1");
		assertEquals(11, tabs.getTabCount());
		assertEquals("XML", tabs.getTitleAt(10));
		assertEquals(dir.resolve("fse.config").toString(), tool.getConfiguration().getFile().getPath());
		assertEquals("FSE.HUB.REQUEST", tool.getConfiguration().getRequestQ());
		assertEquals("fseadmin", ToolTestSupport.<JTextField>find(tool, "AuthenticationIdJTextField").getText());
		tool.dispose();
	}

	/** New, Save As a name without a dot: ".config" is added, the file reads back and the session names it. */
	@Test
	void newConfigurationSavedAsReadsBack() throws Exception {
		FSEConfig tool = startTool(dir);
		answerDialog("newadmin");
		chooseFile(dir.resolve("second").toFile());
		click(tool, 0, "NewMenuItem");
		File saved = dir.resolve("second.config").toFile();
		XMLConfiguration read = new XMLConfiguration(saved);
		assertEquals("newadmin", read.getAuthenticationId());
		assertEquals("FSE.TOOL.RESPONSE", read.getResponseQ());
		assertEquals(new XMLConfiguration(), new XMLConfiguration(), "configurations without ids compare too");
		assertEquals("second.config", new XMLSession(dir.resolve("session.$config").toFile()).getConfigurationFilename());
		assertEquals(saved, tool.getConfiguration().getFile());
		tool.dispose();
	}

	/** Open switches configuration and session file, but not the title on a file that fails to load; Preferences saves into the open file. */
	@Test
	void openThenPreferencesChangeConfiguration() throws Exception {
		Path other = dir.resolve("other.config");
		Files.writeString(other, Files.readString(Path.of("008_tools/run/fse.config")).replace("CONFIGTOOL", "OTHERTOOL"));
		Path broken = Files.writeString(dir.resolve("broken.config"), "not a configuration");
		FSEConfig tool = startTool(dir);
		String title = tool.getTitle();
		chooseFile(broken.toFile());
		click(tool, 0, "OpenMenuItem");
		assertEquals(title, tool.getTitle(), "a file that does not load leaves the title on the configuration in use");
		chooseFile(other.toFile());
		click(tool, 0, "OpenMenuItem");
		assertEquals("OTHERTOOL", tool.getConfiguration().getSourceLogicalId());
		assertTrue(tool.getTitle().endsWith("other.config"));
		assertEquals("other.config", new XMLSession(dir.resolve("session.$config").toFile()).getConfigurationFilename());

		answerDialog("prefadmin");
		click(tool, 0, "PreferencesMenuItem");
		assertEquals("prefadmin", new XMLConfiguration(other.toFile()).getAuthenticationId());
		assertEquals("prefadmin", tool.getConfiguration().getAuthenticationId());
		tool.dispose();
	}

	/** Help > About shows the about box until its OK button; File > Exit closes the frame. */
	@Test
	void aboutAndExit() throws Exception {
		FSEConfig tool = startTool(dir);
		String[] text = new String[1];
		whenShown(FSEConfigAboutBox.class, box -> {
			text[0] = ToolTestSupport.<javax.swing.JLabel>find(box, "AboutJLabel").getText();
			ToolTestSupport.<JButton>find(box, "OkJButton").doClick();
		});
		click(tool, 1, "About_BoxMenuItem");
		assertTrue(text[0].contains("FSE Configuration Tool"), text[0]);
		SwingUtilities.invokeAndWait(() -> tool.setVisible(true));
		click(tool, 0, "ExitMenuItem");
		assertFalse(tool.isDisplayable());
	}
}
