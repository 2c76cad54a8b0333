/*
 * Fills in the ProSensor Image processing and Network settings tabs, applies, and compares each
 * [PROSENSOR] key in Didapi.ini with its expected text. It then resets two groups with Set
 * defaults and checks the defaults that are written. The starting ini defines the sections PROS_S0
 * and PROS_S1, whose Name values fill the S-curve combo box.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JSpinner;

import org.junit.Test;

/**
 * ProSensor image processing, thresholds and Planet cable, saved under [PROSENSOR].
 */
public class ProsensorImageTest {

	@Test
	public void imageProcessingThresholdsAndPlanetAreSaved() throws Exception {
		resetHome("[PROSENSOR]", "AutoLevelsEnabled=0", "UseLogarithm=1", "NoSCurves=2", "SelectedSCurve=0",
				"[PROS_S0]", "Name=Soft", "[PROS_S1]", "Name=Hard");
		JFrame frame = start();
		onEdt(BasePage::switchPageToProSensor);
		Container image = tab(frame, "Image processing");
		JComboBox<?> scurve = find(image, JComboBox.class, c -> true);
		// Item 1 is the Name from [PROS_S1], which shows that the list follows the section
		// numbers.
		assertEquals("Hard", onEdt(() -> scurve.getItemAt(1)));
		onEdt(() -> scurve.setSelectedIndex(1));
		click(image, "DICE");
		click(image, "FMH");
		click(image, "Auto Levels Enabled");
		// Turning Auto Levels on leaves Logarithmic mapping unselected, even though the ini
		// started with UseLogarithm=1.
		assertEquals(false, onEdt(() -> button(image, "Logarithmic mapping").isSelected()));
		// 0,5 uses a decimal comma and is saved as ClipLowPct 0.5. The black value 20 ends up
		// saved as ClipHighPct 10.0.
		type(ProsensorPage.class, "m_whiteValue", "0,5");
		type(ProsensorPage.class, "m_blackValue", "20");
		type(ProsensorPage.class, "m_midValue", "1.5");
		// 5000 is saved as 4095. S2 is never set and saves 50.
		onEdt(() -> ((JSpinner) field(ProsensorPage.class, "m_spinnerS0")).setValue(5000));
		onEdt(() -> ((JSpinner) field(ProsensorPage.class, "m_spinnerS1")).setValue(100));

		Container network = tab(frame, "Network settings");
		click(network, "Planmeca Planet cable connected");
		onEdt(() -> find(button(network, "Planmeca Planet cable connected").getParent(), JFormattedTextField.class,
				t -> true).setText("COM3"));
		// The Help dialog is answered with OK, and its label text must contain the sample path
		// hint.
		Answer help = answer("OK");
		click(network, "Help");
		assertTrue(help.get().contains("Path can be for example"));
		click(frame, "Apply");

		String[][] saved = { { "AutoLevelsEnabled", "1" }, { "UseLogarithm", "0" }, { "ClipLowPct", "0.5" },
				{ "ClipHighPct", "10.0" }, { "Gamma", "1.5" }, { "LogFilter", "1" }, { "Fmh", "1" },
				{ "SelectedSCurve", "1" }, { "AutoExpThresholdS0", "4095" }, { "AutoExpThresholdS1", "100" },
				{ "AutoExpThresholdS2", "50" }, { "PlanetConnected", "1" }, { "PlanetPort", "COM3" } };
		for (String[] keyValue : saved) {
			assertEquals(keyValue[0], keyValue[1], ini("PROSENSOR", keyValue[0]));
		}

		// Each Set defaults button is looked up in the panel that holds a known control. After the
		// presses, AutoLevelsEnabled stays 1 and SelectedSCurve becomes 5.
		click(button(image, "DICE").getParent(), "Set defaults");
		click(((JSpinner) field(ProsensorPage.class, "m_spinnerS0")).getParent(), "Set defaults");
		click(frame, "Apply");
		String[][] defaults = { { "AutoLevelsEnabled", "1" }, { "ClipLowPct", "0.0" }, { "ClipHighPct", "0.1" },
				{ "Gamma", "0.6" }, { "LogFilter", "0" }, { "Fmh", "0" }, { "SelectedSCurve", "5" },
				{ "AutoExpThresholdS0", "50" }, { "AutoExpThresholdS1", "50" } };
		for (String[] keyValue : defaults) {
			assertEquals(keyValue[0], keyValue[1], ini("PROSENSOR", keyValue[0]));
		}
	}
}
