/*
 * Checks that a config folder typed on the ProMax page and applied is saved to [PATHS] and shown
 * on the Summary tab, and that ProSensor's Delete calibration files removes only the .dark files.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import javax.swing.JFrame;

import org.junit.Test;

/**
 * The Summary tab is kept current, and ProSensor's Delete calibration files.
 */
public class SummaryTest {

	@Test
	public void summaryShowsTheAppliedConfigFolder() throws Exception {
		resetHome();
		JFrame frame = start();
		onEdt(BasePage::switchPageToPromax);
		String folder = home() + "/OtherConfig";
		tab(frame, "Network settings");
		// The folder is typed straight into m_pathEthConfig rather than chosen through Browse...,
		// so no dialog is involved.
		type(PromaxPage.class, "m_pathEthConfig", folder);
		click(frame, "Apply");
		assertEquals(folder, ini("PATHS", "ConfigFiles"));
		tab(frame, "Summary");
		String shown = shownSummary(PromaxPage.class);
		assertTrue(shown, shown.contains("Ethernet configuration file path: " + folder));
	}

	@Test
	public void deleteCalibrationFilesRemovesOnlyDarkFiles() throws Exception {
		resetHome();
		write(file("CalibrationFiles/a.dark"), "a");
		write(file("CalibrationFiles/keep.txt"), "k");
		JFrame frame = start();
		onEdt(BasePage::switchPageToProSensor);
		// The confirmation is answered with its Delete button, and the non-.dark file written
		// beside a.dark must still exist afterwards.
		Answer answer = answer("Delete");
		click(frame, "Delete calibration files");
		assertTrue(answer.get().contains("delete calibration (*.dark) files"));
		assertFalse(file("CalibrationFiles/a.dark").exists());
		assertTrue(file("CalibrationFiles/keep.txt").exists());
	}
}
