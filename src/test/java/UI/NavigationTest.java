/*
 * The first test clicks each device button in turn. It checks that exactly one panel of the
 * matching page class is showing and that the header carries the device's settings icon. Back must
 * then restore device selection and a one-component header. The second test checks that Back
 * discards unapplied edits. A later Apply on the same page, or on another page built on
 * DimaxImageProcessingTab, must save only the new edit.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * The device buttons open their pages with their title, and Back returns without saving.
 */
public class NavigationTest {

	/**
	 * DEVICES and PAGES are parallel by index, and each device name also builds the expected icon
	 * paths.
	 */
	private static final String[] DEVICES = { "prosensor", "dixi", "promax", "proone", "proline", "log" };
	private static final Class<?>[] PAGES = { ProsensorPage.class, DixiPage.class, PromaxPage.class,
			ProonePage.class, ProlinePage.class, LogPanel.class };

	/**
	 * Reads the icon's description, which for an ImageIcon loaded from a URL is that URL, so it is
	 * matched by its "/res/..." suffix. Any icon is assumed to be an ImageIcon, and an owner
	 * without one gives "".
	 */
	private static String icon(Object iconOwner) {
		ImageIcon icon = (ImageIcon) (iconOwner instanceof JButton ? ((JButton) iconOwner).getIcon()
				: ((JLabel) iconOwner).getIcon());
		return icon == null ? "" : icon.getDescription();
	}

	@Test
	public void buttonsOpenPagesWithTheirTitleAndBackReturns() throws Exception {
		resetHome();
		JFrame frame = start();
		for (int i = 0; i < DEVICES.length; i++) {
			String device = DEVICES[i];
			onEdt(() -> find(frame, JButton.class, b -> icon(b).endsWith("/res/" + device + "_button.png")).doClick());
			Class<?> page = PAGES[i];
			assertEquals(1, (int) onEdt(() -> all(frame, JPanel.class, p -> page == p.getClass() && p.isShowing()).size()));
			assertEquals(1, (int) onEdt(() -> all(find(frame, Header.class, h -> true), JLabel.class,
					l -> icon(l).endsWith("/res/" + device + "_settings.png")).size()));
			click(frame, "Back");
			assertEquals(1, (int) onEdt(() -> all(frame, DeviceSelection.class, p -> p.isShowing()).size()));
			assertEquals(1, onEdt(() -> find(frame, Header.class, h -> true).getComponentCount()).intValue());
		}
	}

	@Test
	public void backDiscardsEditsThatALaterApplyWouldSave() throws Exception {
		// The PROCEPH value is seeded so that a discarded edit of 7.7 would show up as a change.
		resetHome("[PROCEPH]", "ClipHighPct=0.5");
		JFrame frame = start();
		String cancelledFolder = home() + "/cancelled";

		onEdt(BasePage::switchPageToPromax);
		type(PromaxPage.class, "m_pathEthConfig", cancelledFolder);
		type(DimaxImageProcessingTab.class, "m_blackValue_PC", "7.7");
		click(frame, "Back");

		onEdt(BasePage::switchPageToPromax);
		type(PromaxPage.class, "m_colorGUIPreviewGammaValue", "1.5");
		click(frame, "Apply");
		assertEquals("1.5", ini("ETHERNET_PROMAX", "ColorGUIPreviewGamma"));
		// The folder typed before Back must not reach ConfigFiles, even though Apply was pressed
		// later on the same page.
		assertNotEquals(cancelledFolder, ini("PATHS", "ConfigFiles"));
		click(frame, "Back");

		onEdt(BasePage::switchPageToPromax);
		type(DimaxImageProcessingTab.class, "m_blackValue_PC", "7.7");
		click(frame, "Back");
		onEdt(BasePage::switchPageToProone);
		type(DimaxImageProcessingTab.class, "m_midValue_D2B", "1.2");
		click(frame, "Apply");
		assertEquals("1.2", ini("DIMAX2_B", "Gamma"));
		// The ProMax edit discarded by Back must not be saved by a ProOne Apply, even though both
		// use DimaxImageProcessingTab.
		assertEquals("0.5", ini("PROCEPH", "ClipHighPct"));
	}
}
