/*
 * Checks the footer buttons. Apply is pressed in this JVM and must save both the ProSensor gamma
 * and the Log tab's workstation ID, keep the page shown and disable itself. OK and Close end the
 * process, so they run in a child JVM through main. The parent then reads the file that the OK run
 * left behind.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Apply saves and stays, OK saves and exits, Close exits.
 */
public class FooterTest {

	/** Runs in a child JVM: changes ProSensor's gamma and presses OK, or presses Close. */
	public static void main(String[] args) throws Exception {
		JFrame frame = start();
		if (args[0].equals("OK")) {
			onEdt(BasePage::switchPageToProSensor);
			type(ProsensorPage.class, "m_midValue", "1.1");
		}
		click(frame, args[0]);
		// Reached only if the click did not end the JVM, and it exits with 3 rather than the 0
		// passed to runJvm for these runs.
		System.exit(3);
	}

	@Test
	public void applySavesPageAndLogSettingsAndStays() throws Exception {
		resetHome();
		JFrame frame = start();
		onEdt(BasePage::switchPageToProSensor);
		// "1,25" uses a decimal comma, and the saved value is expected as 1.25.
		type(ProsensorPage.class, "m_midValue", "1,25");
		tab(frame, "Log");
		onEdt(() -> nextTo(frame, "Workstation ID:", JTextField.class).setText("WS 1"));
		click(frame, "Apply");
		assertEquals("1.25", ini("PROSENSOR", "Gamma"));
		assertEquals("WS 1", ini("LOGFILE", "WorkstationID"));
		assertTrue(onEdt(() -> find(frame, ProsensorPage.class, p -> true).isShowing()));
		assertFalse(onEdt(() -> button(frame, "Apply").isEnabled()));
	}

	@Test
	public void okSavesAndExitsAndCloseExits() throws Exception {
		resetHome();
		runJvm(home().getPath(), System.getProperty("jna.library.path"), 0, FooterTest.class, "OK");
		assertEquals("1.1", ini("PROSENSOR", "Gamma"));

		resetHome();
		runJvm(home().getPath(), System.getProperty("jna.library.path"), 0, FooterTest.class, "Close");
	}
}
