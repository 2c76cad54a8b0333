package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * The driver's start-up error dialogs and the report of an uncaught failure.
 */
public class ErrorReportTest {

	/** Runs in a child JVM: starts the program and prints the text of its first dialog. */
	public static void main(String[] args) throws Exception {
		// Only the dialog run expects a dialog. The load run fails before any dialog appears.
		Answer answer = args[0].equals("dialog") ? answer("OK") : null;
		BasePage.main(new String[0]);
		onEdt(() -> { });
		if (answer != null) {
			System.out.println("DIALOG: " + answer.get());
		}
		System.exit(0);
	}

	@Test
	public void folderThatCannotBeMadeShowsItsDriverError() throws Exception {
		resetHome();
		File regularFile = file("not-a-folder");
		write(regularFile, "");
		// The library folder lies under a regular file, so it cannot be created, and the driver
		// reports that it cannot open its file.
		String output = runJvm(regularFile + "/Didapi", System.getProperty("jna.library.path"), 0,
				ErrorReportTest.class, "dialog");
		assertTrue(output, output.contains("DIALOG: Didapi -dll file not open error occured (DIDAPI_FILE_NOT_OPENED)."));
	}

	@Test
	public void libraryThatCannotBeLoadedIsReported() throws Exception {
		resetHome();
		// The library path points at the empty home folder, so Didapi cannot be found.
		String output = runJvm(home().getPath(), home().getPath(), 0, ErrorReportTest.class, "load");
		assertTrue(output, output.contains("Exception: Unable to load library 'Didapi'"));
	}
}
