/*
 * Seeds every key of [DIXI1], [DIXI2] and [DIXI], plus two S-curve sections, then checks that the
 * Dixi page shows them. It edits both tabs, presses Apply and reads back each saved key. A second
 * Apply after the image defaults checks which keys the reset touches. NoSCurves=2 and
 * SelectedSCurve=1 make 1 a valid index, in the range 0..1.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JSpinner;

import org.junit.Test;

/**
 * The Dixi page shows and saves the Dixi settings of Didapi.ini.
 */
public class DixiTest {

	@Test
	public void dixiPageShowsAndSavesItsSettings() throws Exception {
		resetHome("[DIXI1]", "AutoLevelsEnabled=1", "ClipLowPct=0.2", "ClipHighPct=0.3", "Gamma=0.8",
				"[DIXI2]", "AutoLevelsEnabled=0", "UseLogarithm=1", "LogFilter=1", "NoSCurves=2", "SelectedSCurve=1",
				"[DIXI]", "Fmh=1", "AutoExpEnabled=0", "AutoExpThresholdA0=10", "AutoExpThresholdB0=1000",
				"ExposureTime=500", "PreheatTime=200", "[DIXI_S0]", "Name=Low", "[DIXI_S1]", "Name=High");
		JFrame frame = start();
		onEdt(BasePage::switchPageToDixi);
		Container image = tab(frame, "Image processing");
		JFormattedTextField gamma1 = field(DixiPage.class, "m_midValueDixi1");
		assertEquals("0.8", onEdt(() -> gamma1.getText()));
		assertEquals("0.2", onEdt(() -> ((JFormattedTextField) field(DixiPage.class, "m_whiteValueDixi1")).getText()));
		// The seeded SelectedSCurve=1 picks the second name, "High", from [DIXI_S1].
		assertEquals("High", onEdt(() -> find(image, JComboBox.class, c -> true).getSelectedItem()));
		assertEquals(true, onEdt(() -> button(image, "DICE").isSelected()));
		onEdt(() -> gamma1.setText("1.3"));

		Container exposure = tab(frame, "Exposure settings");
		JSpinner a0 = field(DixiPage.class, "m_spinnerA0");
		assertEquals(10, onEdt(() -> a0.getValue()));
		// AutoExpEnabled=0 is seeded, so the sync cable mode is expected until "Auto exposure" is
		// clicked. After that, AutoExpEnabled is saved as 1.
		assertEquals(true, onEdt(() -> button(exposure, "Sync. cable exposure (w/ PCI or Ethernet interface)").isSelected()));
		click(exposure, "Auto exposure");
		// 5000 is above the B threshold maximum of 4095, and the saved value is expected to be
		// 4095.
		onEdt(() -> ((JSpinner) field(DixiPage.class, "m_spinnerB0")).setValue(5000));
		JSpinner expTime = field(DixiPage.class, "m_spinnerExpTime");
		assertEquals(500, onEdt(() -> expTime.getValue()));
		// The defaults button next to the exposure time spinner is expected to reset both times,
		// saving 400 and 100.
		click(expTime.getParent(), "Set defaults");
		click(frame, "Apply");

		assertEquals("1.3", ini("DIXI1", "Gamma"));
		assertEquals("0.3", ini("DIXI1", "ClipHighPct"));
		assertEquals("1", ini("DIXI2", "SelectedSCurve"));
		assertEquals("1", ini("DIXI2", "LogFilter"));
		assertEquals("1", ini("DIXI", "AutoExpEnabled"));
		assertEquals("10", ini("DIXI", "AutoExpThresholdA0"));
		assertEquals("4095", ini("DIXI", "AutoExpThresholdB0"));
		assertEquals("400", ini("DIXI", "ExposureTime"));
		assertEquals("100", ini("DIXI", "PreheatTime"));

		tab(frame, "Image processing");
		click(button(image, "DICE").getParent(), "Set defaults");
		click(frame, "Apply");
		assertEquals("1", ini("DIXI2", "AutoLevelsEnabled"));
		assertEquals("0", ini("DIXI2", "UseLogarithm"));
		assertEquals("0", ini("DIXI2", "LogFilter"));
		// The default 5 is saved even though it lies outside 0..1, because the range check runs
		// only when values are read.
		assertEquals("5", ini("DIXI2", "SelectedSCurve"));
		assertEquals("0", ini("DIXI", "Fmh"));
		// NoSCurves keeps its seeded 2, because it is read but never written back.
		assertEquals("2", ini("DIXI2", "NoSCurves"));
	}
}
