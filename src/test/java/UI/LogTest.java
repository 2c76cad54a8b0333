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
 * Job 10: the Log page and the Log tabs.
 */
public class LogTest {

	@Test
	public void logPageSavesLogSettingsCopiesTheLogAndInstallsCalibrationFiles() throws Exception {
		resetHome();
		JFrame frame = start();
		onEdt(BasePage::switchPageToLog);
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
		File log = new File(logs, "Didapi_WS2.log");
		assertTrue(log.exists());
		write(log, "3 started\n");
		file("data.old").mkdir();
		answer = answer(null, file("data.old/copy"));
		click(frame, "Save copy as...");
		answer.get();
		assertEquals("3 started\n", read(file("data.old/copy.log")));

		click(frame, "Default location");
		Container calibration = nextTo(frame, "Calibration file path:", JTextField.class).getParent();
		onEdt(() -> nextTo(frame, "Calibration file path:", JTextField.class).setText(home() + "/Calib2"));
		click(frame, "Apply");
		assertEquals("", ini("LOGFILE", "LogFilePath"));
		assertEquals(home() + "/Calib2", ini("PATHS", "CalibFiles"));

		write(file("src/a.dark"), "a");
		write(file("src/b.dark"), "b");
		answer = answer(null, file("src/a.dark"), file("src/b.dark"));
		click(calibration, "Install calibration files");
		answer.get();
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
		assertTrue(shown, shown.contains("Didapi.log file path: " + home() + "/Logs/Didapi_WS3.log"));
	}
}
