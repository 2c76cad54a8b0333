/*
 * Drives the program's Network settings tab through ProgramDriver on three device pages and checks
 * what lands on disk: the per-device Ethernet config files under the home folder and the PATHS
 * section of Didapi.ini. Each test empties the home folder with resetHome and then starts a fresh
 * window, so any file written before start() is what the program reads when it starts. A dialog is
 * answered by calling answer() before the click that opens it and get() after the click. get()
 * blocks until the helper thread has answered the dialog or has given up.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.io.File;

import javax.swing.JFrame;

import org.junit.Test;

/**
 * The Network settings tab of one page of each device group.
 */
public class NetworkTest {


	@Test
	public void dixiIpIsWrittenCommentedUntilActivatedAndPings() throws Exception {
		resetHome();
		File prosensor = file("ConfigFiles/ProSensorEthernetConfig.txt");
		File dixi = file("ConfigFiles/DixiEthernetConfig.txt");
		// The ProSensor line is enabled, with no leading #, before start, so that activating on
		// the Dixi page has another device's enabled line to comment out.
		write(prosensor, host() + "=10.0.0.5\n");
		JFrame frame = start();
		onEdt(BasePage::switchPageToDixi);
		Container network = tab(frame, "Network settings");
		// The test requires Open on the Network tab to leave a Dixi config file on disk before any
		// address is applied.
		click(network, "Open");
		assertTrue(dixi.exists());
		type(DixiPage.class, "m_ipAddress", "127.0.0.1");
		type(DixiPage.class, "m_ipPort", "5000");
		type(DixiPage.class, "m_boxPort", "7");
		click(frame, "Apply");
		assertEquals("#" + host() + "=127.0.0.1:5000/7", read(dixi).trim());

		// This is set up before the click, so the confirmation is answered with its Enable IP
		// address button and get() returns the dialog's label text.
		Answer answer = answer("Enable IP address");
		click(network, "Activate IP");
		assertTrue(answer.get().contains("disables all other INTRA device's IP adresses"));
		// After confirming, the Dixi line loses its # and the ProSensor line written before start
		// gains one.
		assertEquals(host() + "=127.0.0.1:5000/7", read(dixi).trim());
		assertEquals("#" + host() + "=10.0.0.5", read(prosensor).trim());

		click(network, "Ping IP");
		// The footer status must show a ping summary with one packet sent and one received; the
		// status text is also the failure message.
		assertTrue(status(frame), status(frame).contains("1 packets transmitted, 1 received"));
	}

	@Test
	public void activationUsesTheConfigFolderChosenOnThePage() throws Exception {
		resetHome();
		File other = file("Other");
		JFrame frame = start();
		onEdt(BasePage::switchPageToProone);
		Container network = tab(frame, "Network settings");
		// With no button text and one file, the helper selects the Other folder in the file
		// chooser and approves it instead of pressing a button.
		Answer answer = answer(null, other);
		click(network, "Browse...");
		// get() waits for the chooser to be answered, and its approval is queued on the event
		// thread ahead of the typing that follows.
		answer.get();
		type(ProonePage.class, "m_ipAddress", "127.0.0.1");
		answer = answer("Enable IP address");
		click(network, "Activate IP");
		answer.get();
		assertEquals(host() + "=127.0.0.1", read(new File(other, "ProoneEthernetConfig.txt")).trim());
		assertFalse(file("ConfigFiles/ProoneEthernetConfig.txt").exists());
	}

	@Test
	public void promaxActivationDisablesOtherPanDevicesAndPathIsChosen() throws Exception {
		resetHome();
		File proline = file("ConfigFiles/ProlineEthernetConfig.txt");
		File promax = file("ConfigFiles/PromaxEthernetConfig.txt");
		write(proline, host() + "=10.0.0.7\n");
		// ProMax lines carry two ip:port pairs separated by ';'. The file starts commented, so
		// activation has to remove the #, while the enabled Proline file gets commented out.
		write(promax, "#" + host() + "=10.0.0.8:61500;10.0.0.20:61502\n");
		JFrame frame = start();
		onEdt(BasePage::switchPageToPromax);
		Container network = tab(frame, "Network settings");
		Answer answer = answer("Enable IP address");
		click(network, "Activate IP");
		answer.get();
		assertEquals(host() + "=10.0.0.8:61500;10.0.0.20:61502", read(promax).trim());
		assertEquals("#" + host() + "=10.0.0.7", read(proline).trim());

		// m_recoPort edits only the second pair's port: 61502 becomes 61600 and the first pair is
		// kept.
		type(PromaxPage.class, "m_recoPort", "61600");
		click(frame, "Apply");
		assertEquals(host() + "=10.0.0.8:61500;10.0.0.20:61600", read(promax).trim());

		File other = file("Other");
		answer = answer(null, other);
		click(network, "Browse...");
		answer.get();
		click(frame, "Apply");
		// Browse then Apply stores the chosen folder's path in [PATHS] ConfigFiles. Default
		// location then Apply leaves the key with an empty value, which ini() returns as "" rather
		// than null.
		assertEquals(other.getPath(), ini("PATHS", "ConfigFiles"));
		click(network, "Default location");
		click(frame, "Apply");
		assertEquals("", ini("PATHS", "ConfigFiles"));
	}
}
