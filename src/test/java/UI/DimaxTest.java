/*
 * Checks the Dimax image processing tab on the three page kinds. The first test confirms that
 * ProMax, ProOne and ProLine each list their own ordered set of sub-tabs. It then edits one field
 * per page, presses Apply, and reads the saved key back, including a value above the limit and one
 * with a decimal comma. The second test checks that the Panoramic "Set defaults" button leaves AGC
 * alone, and that AGC has its own defaults button.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import org.junit.Test;

/**
 * The Dimax image processing tab of the ProMax, ProOne and ProLine pages.
 */
public class DimaxTest {

	/**
	 * Opens the "Image processing" tab first, so the sub-tab pane is showing before its titles are
	 * read in display order.
	 */
	private static String[] subTabs(JFrame frame) throws Exception {
		tab(frame, "Image processing");
		return onEdt(() -> {
			// The pane is picked by holding a "Panoramic" tab, which sets it apart from the outer
			// tabbed pane that holds "Image processing".
			JTabbedPane sub = find(frame, JTabbedPane.class, t -> t.indexOfTab("Panoramic") >= 0);
			String[] titles = new String[sub.getTabCount()];
			for (int i = 0; i < titles.length; i++) {
				titles[i] = sub.getTitleAt(i);
			}
			return titles;
		});
	}


	@Test
	public void eachPageKindShowsItsPanesAndSavesThem() throws Exception {
		resetHome();
		JFrame frame = start();
		onEdt(BasePage::switchPageToPromax);
		assertArrayEquals(new String[] { "Panoramic", "Bitewing", "TOMO and TMJ", "ProCeph", "Cephalostatic" },
				subTabs(frame));
		type(DimaxImageProcessingTab.class, "m_midValue_PC", "1.7");
		click(frame, "Apply");
		assertEquals("1.7", ini("PROCEPH", "Gamma"));

		click(frame, "Back");
		onEdt(BasePage::switchPageToProone);
		assertArrayEquals(new String[] { "Panoramic", "Bitewing", "TOMO and TMJ" }, subTabs(frame));
		// The black value maps to ClipHighPct, and the expected 10.0 shows that the typed 12 is
		// saved as 10.0.
		type(DimaxImageProcessingTab.class, "m_blackValue_D2T", "12");
		click(frame, "Apply");
		assertEquals("10.0", ini("DIMAX2_T", "ClipHighPct"));

		click(frame, "Back");
		onEdt(BasePage::switchPageToProline);
		assertArrayEquals(new String[] { "Panoramic", "Bitewing", "TOMO and TMJ", "Cephalostatic" }, subTabs(frame));
		// A decimal comma is typed on purpose; it is expected to be saved with a point as 2.5.
		type(DimaxImageProcessingTab.class, "m_whiteValue_D", "2,5");
		click(frame, "Apply");
		assertEquals("2.5", ini("DIMAX", "ClipLowPct"));

		Container pan = tab(frame, "Panoramic");
		click(pan, "SCurve quick guide");
		assertTrue(file("ConfigFiles/ScurveQuickGuideV3.pdf").exists());
	}

	@Test
	public void panoramicDefaultsLeaveAgcToItsOwnDefaults() throws Exception {
		// Seeds values that differ from the expected defaults (Gamma 0.3, UseLogarithm 1,
		// AutoLevelsEnabled 0), so the reset can be seen in the file.
		resetHome("[DIMAX2_P]", "AutoLevelsEnabled=1", "UseLogarithm=0", "Gamma=1.0", "[DIMAX3]", "Agc=0");
		JFrame frame = start();
		onEdt(BasePage::switchPageToProone);
		tab(frame, "Image processing");
		Container pan = tab(frame, "Panoramic");
		// Several panels have a "Set defaults" button, so the Panoramic one is reached through the
		// parent of its "Auto Levels Enabled" check box.
		click(button(pan, "Auto Levels Enabled").getParent(), "Set defaults");
		click(frame, "Apply");
		assertEquals("0.3", ini("DIMAX2_P", "Gamma"));
		assertEquals("1", ini("DIMAX2_P", "UseLogarithm"));
		assertEquals("0", ini("DIMAX2_P", "AutoLevelsEnabled"));
		assertEquals("0", ini("DIMAX3", "Agc"));
		assertEquals(false, onEdt(() -> button(pan, "Use AGC").isSelected()));

		// Only the AGC panel's own defaults button is expected to turn Agc from 0 to 1.
		click(button(pan, "Use AGC").getParent(), "Set defaults");
		click(frame, "Apply");
		assertEquals("1", ini("DIMAX3", "Agc"));
	}
}
