package UI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import res.Utils;

/**
 * Test helper: starts the program as a user does, in the folder DIDAPI_HOME names, and drives its
 * window on the event thread.
 */
public class ProgramDriver {

	/** The folder the native library's stand-in works in. */
	public static File home() {
		// File(String) throws NullPointerException on null, so DIDAPI_HOME must be set for every
		// test here.
		return new File(System.getenv("DIDAPI_HOME"));
	}

	public static File file(String relative) {
		return new File(home(), relative);
	}

	/** This computer's name, as the config file lines use it. */
	public static String host() {
		// The OS info is initialised before the name is read, as the program does at start.
		Utils.initOsInfo();
		return Utils.getComputerName();
	}

	/** Empties the home folder and writes Didapi.ini with the given lines. */
	public static void resetHome(String... iniLines) throws IOException {
		// With no lines, Didapi.ini holds just "\n". The home folder itself is deleted too, and
		// write recreates it.
		delete(home());
		write(file("Didapi.ini"), String.join("\n", iniLines) + "\n");
	}

	public static void write(File file, String text) throws IOException {
		// This creates missing folders such as ConfigFiles under home. A path with no parent would
		// throw here.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** The value of a key in a section of Didapi.ini, or null. */
	public static String ini(String section, String key) throws IOException {
		boolean inSection = false;
		// Lines are split at "\n" only, so a "\r" would stay at the end of a header or value.
		for (String line : read(file("Didapi.ini")).split("\n")) {
			if (line.startsWith("[")) {
				// Each header switches the section. Keys before any header are never matched.
				inSection = line.equals("[" + section + "]");
			} else if (inSection && line.startsWith(key + "=")) {
				// "key=" is matched as a prefix, so "x" never matches "xMax=1". The value keeps
				// its spaces, and the first match wins.
				return line.substring(key.length() + 1);
			}
		}
		return null;
	}

	/**
	 * Children go first because File.delete fails on a non-empty folder. Failures are ignored, and
	 * listFiles is null for a file or a missing path.
	 */
	private static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				delete(c);
			}
		}
		f.delete();
	}

	/** Starts the program as main does and returns its window. */
	public static JFrame start() throws Exception {
		// Tests share one JVM, so windows from earlier starts are disposed. Then the search below
		// finds only the new window.
		onEdt(() -> {
			for (Frame f : Frame.getFrames()) {
				f.dispose();
			}
		});
		// main is called off the event thread, as the JVM calls it.
		BasePage.main(new String[0]);
		// This is queued behind anything main put on the event thread, so it runs after that work.
		return onEdt(() -> {
			for (Frame f : Frame.getFrames()) {
				if (f.isShowing()) {
					return (JFrame) f;
				}
			}
			throw new AssertionError("no window");
		});
	}

	/** Work for the event thread that returns nothing. */
	public interface Action {
		void run() throws Exception;
	}

	public static void onEdt(Action a) throws Exception {
		onEdt(() -> {
			a.run();
			return null;
		});
	}

	public static <T> T onEdt(Callable<T> c) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> error = new AtomicReference<>();
		// This must not be called on the event thread, where invokeAndWait throws. Exceptions are
		// rethrown as they are. An Error is not caught here and reaches the caller wrapped by
		// invokeAndWait.
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(c.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}

	/** All components of a type under a container, in tree order. */
	public static <T> List<T> all(Container root, Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<>();
		// Depth-first, parent before children, and a match is still searched inside. Hidden
		// components, such as those of unselected tabs, are included.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c))) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(all((Container) c, type, test));
			}
		}
		return found;
	}

	public static <T> T find(Container root, Class<T> type, Predicate<T> test) {
		List<T> found = all(root, type, test);
		if (found.isEmpty()) {
			throw new AssertionError("no " + type.getSimpleName() + " found");
		}
		return found.get(0);
	}

	/** The first button, checkbox or radio button with the given text. */
	public static AbstractButton button(Container root, String text) {
		return find(root, AbstractButton.class, b -> text.equals(b.getText()));
	}

	/** The component that follows the label with the given text in the label's pane. */
	public static <T> T nextTo(Container root, String label, Class<T> type) {
		// The label is looked up as a text component, not a JLabel.
		Component l = find(root, javax.swing.text.JTextComponent.class, t -> label.equals(t.getText()));
		Container pane = l.getParent();
		// The last component has nothing after it, so the loop stops one short.
		for (int i = 0; i < pane.getComponentCount() - 1; i++) {
			if (pane.getComponent(i) == l) {
				return type.cast(pane.getComponent(i + 1));
			}
		}
		throw new AssertionError("nothing after " + label);
	}

	/** Clicks the first button with the given text, on the event thread. */
	public static void click(Container root, String text) throws Exception {
		// doClick runs listeners on the event thread. A modal dialog they open blocks this call
		// until it closes, so answer() must start before the click.
		onEdt(() -> button(root, text).doClick());
	}

	/** Selects the tab with the given title in the first tabbed pane that has it, and returns it. */
	public static Container tab(Container root, String title) throws Exception {
		return onEdt(() -> {
			JTabbedPane tabs = find(root, JTabbedPane.class, t -> t.indexOfTab(title) >= 0);
			// The tab is selected so its components are showing, as a user would see them.
			tabs.setSelectedIndex(tabs.indexOfTab(title));
			return (Container) tabs.getSelectedComponent();
		});
	}

	/** The two status lines of the footer. */
	public static String status(Container root) throws Exception {
		return onEdt(() -> {
			StringBuilder text = new StringBuilder();
			// Every footer label is followed by "\n". With an empty second line the result is
			// "text\n\n".
			for (JLabel l : all(find(root, Footer.class, f -> true), JLabel.class, l -> true)) {
				text.append(l.getText()).append('\n');
			}
			return text.toString();
		});
	}

	/** The text of the Didapi panel shown on top in the Summary tab of the given page class. */
	public static String shownSummary(Class<?> page) throws Exception {
		// The panel is taken at a fixed point of m_summaryTab, so this depends on that tab's
		// layout.
		JPanel summary = field(page, "m_summaryTab");
		return onEdt(() -> String.join("\n", all((Container) summary.getComponentAt(100, 200), JTextField.class,
				t -> true).stream().map(JTextField::getText).toArray(String[]::new)));
	}

	/** Sets the text of a text field held in a static field of the given class. */
	public static void type(Class<?> owner, String field, String text) throws Exception {
		javax.swing.text.JTextComponent f = field(owner, field);
		onEdt(() -> f.setText(text));
	}

	/** A static field of a class, or a field of an object, read by name. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		// A Class means a static field, read with a null target.
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		// getDeclaredField looks only in the class itself, not in its superclasses.
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(owner instanceof Class ? null : owner);
	}

	/**
	 * Answers the next dialog that shows: presses its button with the given text, or, for a file
	 * chooser, selects the given files. Returns the text of the dialog's labels; call it before
	 * the action that opens the dialog, and get() after it.
	 */
	public static Answer answer(String buttonText, File... files) {
		Answer a = new Answer();
		a.thread = new Thread(() -> {
			// This polls every 50 ms up to 200 times (about 10 s) and stops once a dialog has been
			// answered.
			for (int i = 0; i < 200 && a.text == null; i++) {
				try {
					Thread.sleep(50);
					onEdt(() -> {
						for (Window w : Window.getWindows()) {
							// The text check lets one Answer handle only the first dialog, even if
							// several are showing.
							if (w instanceof JDialog && w.isShowing() && a.text == null) {
								a.text = String.join("\n", all((JDialog) w, JLabel.class, l -> l.getText() != null)
										.stream().map(JLabel::getText).toArray(String[]::new));
								// This runs inside the poll's invokeAndWait. press defers the
								// click, so the poll returns before the button's action runs.
								press((JDialog) w, buttonText, files);
							}
						}
					});
				} catch (Exception e) {
					// The exception ends the polling thread. get() sees only whether text was set.
					throw new RuntimeException(e);
				}
			}
		});
		a.thread.start();
		return a;
	}

	private static void press(JDialog dialog, String buttonText, File[] files) {
		List<JFileChooser> choosers = all(dialog, JFileChooser.class, c -> true);
		if (choosers.isEmpty()) {
			// buttonText must be non-null here, or the text match throws.
			SwingUtilities.invokeLater(button(dialog, buttonText)::doClick);
		} else if (files.length > 1) {
			choosers.get(0).setSelectedFiles(files);
			SwingUtilities.invokeLater(choosers.get(0)::approveSelection);
		} else {
			choosers.get(0).setSelectedFile(files[0]);
			SwingUtilities.invokeLater(choosers.get(0)::approveSelection);
		}
	}

	/**
	 * Runs a main class of the tests in a new JVM, with the given DIDAPI_HOME and native library
	 * folder, and returns its output once it has ended with the given exit code.
	 */
	public static String runJvm(String didapiHome, String libraryPath, int exitCode, Class<?> main, String... args)
			throws Exception {
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-Djna.library.path=" + libraryPath, main.getName()));
		command.addAll(List.of(args));
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		builder.environment().put("DIDAPI_HOME", didapiHome);
		Process process = builder.start();
		// The output is read to its end before waitFor, so a child writing a lot cannot stall on a
		// full pipe. Stderr is merged in.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (process.waitFor() != exitCode) {
			throw new AssertionError("exit code " + process.exitValue() + "\n" + output);
		}
		return output;
	}

	/** A dialog answered from another thread. */
	public static class Answer {
		/**
		 * Written on the event thread and read by the polling thread and by get().
		 */
		volatile String text;
		Thread thread;

		public String get() throws InterruptedException {
			// If no dialog showed, this waits the whole polling time, about 10 s.
			thread.join();
			if (text == null) {
				throw new AssertionError("no dialog showed");
			}
			return text;
		}
	}
}
