/*
 * Checks the Log page and the Log tab inside a device page. A child JVM builds the Log panel
 * headless and tries an install into a folder that does not exist. The main test saves the log
 * level, folder and workstation ID. It then opens and copies the log, resets both paths to their
 * defaults, and installs calibration files. The last test checks that unsaved Log tab edits
 * survive a visit to Summary and appear in its log path.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * The Log page and the Log tabs.
 */
public class LogTest {

	/**
	 * Runs in a child JVM: builds the Log panel without desktop support, or installs two calibration
	 * files into a folder that is missing, and prints the footer status.
	 */
	public static void main(String[] args) throws Exception {
		// With java.awt.headless set, LogPanel must still be built; reaching exit 3 shows that
		// construction did not throw.
		if (args[0].equals("headless")) {
			System.setProperty("java.awt.headless", "true");
			BasePage.main(new String[0]);
			onEdt(() -> new LogPanel(field(BasePage.class, "m_iniHandler")));
			System.exit(3);
		}
		JFrame frame = start();
		onEdt(BasePage::switchPageToLog);
		// The two calibration files named on the command line are given as the answer for the
		// chooser that "Install calibration files" opens.
		Answer answer = answer(null, new File(args[0]), new File(args[1]));
		click(frame, "Install calibration files");
		answer.get();
		System.out.println(status(frame));
		System.exit(3);
	}

	@Test
	public void logPanelBuildsWithoutDesktopSupportAndAFailedInstallIsReported() throws Exception {
		// CalibFiles points below a "missing" folder, so the install run is expected to print
		// "Copy failed." in the footer status.
		resetHome("[PATHS]", "CalibFiles=" + home() + "/missing/Calib");
		String library = System.getProperty("jna.library.path");
		runJvm(home().getPath(), library, 3, LogTest.class, "headless");
		write(file("a.dark"), "a");
		write(file("b.dark"), "b");
		String output = runJvm(home().getPath(), library, 3, LogTest.class, file("a.dark").getPath(),
				file("b.dark").getPath());
		assertTrue(output, output.contains("Copy failed."));
	}

	@Test
	public void logPageSavesLogSettingsCopiesTheLogAndInstallsCalibrationFiles() throws Exception {
		resetHome();
		JFrame frame = start();
		onEdt(BasePage::switchPageToLog);
		// Selecting "Normal" is expected to save LogLevel 0.
		click(frame, "Normal");
		onEdt(() -> nextTo(frame, "Workstation ID:", JTextField.class).setText("WS 2"));
		File logs = file("NewLogs");
		Answer answer = answer(null, logs);
		click(frame, "Browse...");
		answer.get();
		click(frame, "Apply");
		assertEquals("0", ini("LOGFILE", "LogLevel"));
		assertEquals(logs.getPath(), ini("LOGFILE", "LogFilePath"));
		assertEquals("WS 2", ini("LOGFILE", "WorkstationID"));

		click(frame, "Open Didapi.log");
		// The workstation ID "WS 2" gives the file name Didapi_WS2.log, so the space is dropped.
		File log = new File(logs, "Didapi_WS2.log");
		assertTrue(log.exists());
		write(log, "3 started\n");
		file("data.old").mkdir();
		// The target has no extension and its folder name contains a dot. The copy is still
		// expected as copy.log, so the extension is added to the file name.
		answer = answer(null, file("data.old/copy"));
		click(frame, "Save copy as...");
		answer.get();
		assertEquals("3 started\n", read(file("data.old/copy.log")));

		click(frame, "Default location");
		// Both the log folder row and the calibration row have a "Default location" button. The
		// calibration row is therefore reached through the parent of its path field.
		Container calibration = nextTo(frame, "Calibration file path:", JTextField.class).getParent();
		onEdt(() -> nextTo(frame, "Calibration file path:", JTextField.class).setText(home() + "/Calib2"));
		click(frame, "Apply");
		// "Default location" on the log row stores an empty LogFilePath, not a folder name.
		assertEquals("", ini("LOGFILE", "LogFilePath"));
		assertEquals(home() + "/Calib2", ini("PATHS", "CalibFiles"));

		write(file("src/a.dark"), "a");
		write(file("src/b.dark"), "b");
		answer = answer(null, file("src/a.dark"), file("src/b.dark"));
		click(calibration, "Install calibration files");
		answer.get();
		// The installed files are expected in the folder set before the last Apply, here Calib2.
		assertEquals("b", read(file("Calib2/b.dark")));
		click(calibration, "Default location");
		click(frame, "Apply");
		assertEquals("", ini("PATHS", "CalibFiles"));
	}

	@Test
	public void logTabEditsSurviveASummaryVisit() throws Exception {
		resetHome();
		JFrame frame = start();
		onEdt(BasePage::switchPageToProSensor);
		Container log = tab(frame, "Log");
		click(log, "Normal");
		onEdt(() -> nextTo(log, "Workstation ID:", JTextField.class).setText("WS 3"));
		tab(frame, "Summary");
		click(frame, "Apply");
		assertEquals("0", ini("LOGFILE", "LogLevel"));
		assertEquals("WS 3", ini("LOGFILE", "WorkstationID"));

		tab(frame, "Log");
		tab(frame, "Summary");
		String shown = shownSummary(ProsensorPage.class);
		// LogFilePath is empty, so the summary is expected to show the Logs folder under home,
		// with WS3 taken from "WS 3".
		assertTrue(shown, shown.contains("Didapi.log file path: " + home() + "/Logs/Didapi_WS3.log"));
	}
}
