package com.ibm.mqsfse.tools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.function.Consumer;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** Starts the tool on a copy of its run folder and finds and answers its windows. */
class ToolTestSupport {

	/** The working folder the tests started in, set back after each test that moves it. */
	static final String HOME = System.getProperty("user.dir");

	/** Copies the shipped run folder into dir, makes dir the working folder and builds the frame there. */
	static FSEConfig startTool(Path dir) throws Exception {
		for (String name : new String[] { "session.$config", "fse.config" })
			Files.copy(Path.of("008_tools/run", name), dir.resolve(name), StandardCopyOption.REPLACE_EXISTING);
		System.setProperty("user.dir", dir.toString());
		FSEConfig[] tool = new FSEConfig[1];
		SwingUtilities.invokeAndWait(() -> tool[0] = new FSEConfig());
		return tool[0];
	}

	@SuppressWarnings("unchecked")
	static <T extends Component> T find(Component c, String name) {
		if (name.equals(c.getName()))
			return (T) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, name);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Once a window holding a component of the given type shows, hands that component to action. */
	static <T extends Component> void whenShown(Class<T> type, Consumer<T> action) {
		Timer timer = new Timer(100, null);
		timer.addActionListener(e -> {
			for (Window w : Window.getWindows()) {
				T c = w.isShowing() ? findType(w, type) : null;
				if (c != null) {
					timer.stop();
					action.accept(c);
					return;
				}
			}
		});
		timer.start();
	}

	/** Once a file chooser shows, chooses the given file in it. */
	static void chooseFile(File file) {
		whenShown(JFileChooser.class, chooser -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	@SuppressWarnings("unchecked")
	private static <T extends Component> T findType(Component c, Class<T> type) {
		if (type.isInstance(c))
			return (T) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents()) {
				T found = findType(child, type);
				if (found != null)
					return found;
			}
		return null;
	}
}
