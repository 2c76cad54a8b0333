/*
 * Starts the program against prepared home folders and checks the first window: a single showing
 * DeviceSelection panel, the footer status naming the enabled IP, and the paths listed on the
 * ProSensor Summary tab.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;

import org.junit.Test;

/**
 * Start and the Summary tab: the window, its footer status and the driver's paths.
 */
public class StartTest {

	@Test
	public void startShowsDeviceSelectionAndEnabledIps() throws Exception {
		resetHome();
		// Only the ProSensor line is enabled. The ProMax line starts with # and is not reported.
		write(file("ConfigFiles/ProSensorEthernetConfig.txt"), host() + "=10.0.0.5\n");
		write(file("ConfigFiles/PromaxEthernetConfig.txt"), "#" + host() + "=10.0.0.6\n");
		JFrame frame = start();
		assertEquals(1, (int) onEdt(() -> all(frame, DeviceSelection.class, p -> p.isShowing()).size()));
		// status() ends each footer label with a newline, so the second, empty label gives the
		// trailing blank line.
		assertEquals("ProSensor IP: 10.0.0.5 is enabled.\n\n", status(frame));

		// With no config files in a reset home, a second start reports that IP settings are
		// disabled. start() disposes of the earlier window first.
		resetHome();
		JFrame second = start();
		assertEquals("IP settings are disabled.\n\n", status(second));
	}

	@Test
	public void summaryShowsDriverPathsAndVersion() throws Exception {
		resetHome();
		start();
		onEdt(BasePage::switchPageToProSensor);
		String summary = shownSummary(ProsensorPage.class);
		String home = home().getPath();
		assertTrue(summary, summary.contains("Didapi version: Didapi stand-in 1.0"));
		// The library path comes from the jna.library.path property of the test JVM, and every
		// other listed path is under the home folder.
		assertTrue(summary, summary.contains("libDidapi.dylib path: " + System.getProperty("jna.library.path")));
		assertTrue(summary, summary.contains("Ethernet configuration file path: " + home + "/ConfigFiles"));
		assertTrue(summary, summary.contains("Calibration file(s) path: " + home + "/CalibrationFiles"));
		assertTrue(summary, summary.contains("Didapi.log file path: " + home + "/Logs/Didapi.log"));
		assertTrue(summary, summary.contains("Didapi.ini file path: " + home + "/Didapi.ini"));
		assertTrue(summary, summary.contains("\"images\" -folder path: " + home + "/images"));
		assertTrue(summary, summary.contains("Free space available in \"images\" -folder: "));
	}
}
