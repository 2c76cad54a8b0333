/*
 * Checks the ProMax Misc. settings tab: values typed into its fields are range-checked on Apply
 * and written under [ETHERNET_PROMAX] in Didapi.ini, and the Set defaults buttons restore them.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;

import java.awt.Container;

import javax.swing.JFormattedTextField;
import javax.swing.JFrame;

import org.junit.Test;

/**
 * ProMax Misc. settings, saved under [ETHERNET_PROMAX].
 */
public class PromaxMiscTest {


	/**
	 * Reads the five saved keys back from Didapi.ini as text, so numbers are compared as they are
	 * written, such as 2.0 for the gamma.
	 */
	private static void assertSaved(String gamma, String mode, String bgColor, String mm, String lineColor)
			throws Exception {
		assertEquals(gamma, ini("ETHERNET_PROMAX", "ColorGUIPreviewGamma"));
		assertEquals(mode, ini("ETHERNET_PROMAX", "SliceSpaceMode"));
		assertEquals(bgColor, ini("ETHERNET_PROMAX", "SliceSpaceBgColor"));
		assertEquals(mm, ini("ETHERNET_PROMAX", "SliceSpacemm"));
		assertEquals(lineColor, ini("ETHERNET_PROMAX", "SliceSpaceLineColor"));
	}

	@Test
	public void miscSettingsAreRangeCheckedSavedAndRestored() throws Exception {
		resetHome();
		JFrame frame = start();
		onEdt(BasePage::switchPageToPromax);
		Container misc = tab(frame, "Misc. settings");
		type(PromaxPage.class, "m_colorGUIPreviewGammaValue", "3");
		click(misc, "Gray");
		type(PromaxPage.class, "m_bgColorValue", "150");
		click(misc, "Lines");
		type(PromaxPage.class, "m_distance", "2,5");
		type(PromaxPage.class, "m_lineColor", "30");
		click(frame, "Apply");
		// Out-of-range input is clamped on save: gamma 3 becomes 2.0 and background color 150
		// becomes 100. The decimal comma in 2,5 is saved as 2.5, and clicking Gray and then Lines
		// leaves mode 2.
		assertSaved("2.0", "2", "100", "2.5", "30");

		for (JFormattedTextField pane : new JFormattedTextField[] { field(PromaxPage.class, "m_colorGUIPreviewGammaValue"),
				field(PromaxPage.class, "m_distance") }) {
			// Each Set defaults button is looked up in the parent panel of one field, so the gamma
			// group and the slice spacing group each get their own press.
			click(pane.getParent(), "Set defaults");
		}
		click(frame, "Apply");
		assertSaved("0.5", "0", "50", "1.0", "50");
	}
}
