/*
 * Writes small config files under the home folder and checks how Utils picks the line for this
 * computer and splits it into address, ports, box port and password. It also checks how a line is
 * written back and how disableIp comments out other devices' lines.
 */
package res;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * The rules of the Ethernet config file lines: their parts, the line chosen and disableIp.
 */
public class UtilsConfigLineTest {

	private static String config(String text) throws Exception {
		Utils.initOsInfo(); // as the program does at start
		File file = file("ConfigFiles/Test.txt");
		write(file, text);
		return file.getPath();
	}

	@Test
	public void linePartsAreParsed() throws Exception {
		resetHome();
		// A single address has the form ip:port/boxPort/password, so box port 7 and password pw
		// are read, with true passed for the password.
		String path = config(host() + "=10.1.2.3:5000/7/pw\n");
		assertEquals("10.1.2.3", Utils.readIpFromPath(path));
		assertEquals("5000", Utils.readIpPortFromPath(path));
		assertEquals("7", Utils.readBoxPortFromPath(path));
		assertEquals("pw", Utils.readPasswordFromPath(path, true));

		// With two pairs split by ';', the second pair gives the reco address and port. With false
		// passed, the first slash part is read as the password.
		path = config(host() + "=10.1.2.3:5000;10.1.2.4:6000/secret\n");
		assertEquals("10.1.2.3", Utils.readIpFromPath(path));
		assertEquals("5000", Utils.readIpPortFromPath(path));
		assertEquals("10.1.2.4", Utils.readRecoIpFromPath(path));
		assertEquals("6000", Utils.readRecoIpPortFromPath(path));
		assertEquals("secret", Utils.readPasswordFromPath(path, false));
	}

	@Test
	public void lineOfThisComputerOrLocalhostIsChosen() throws Exception {
		resetHome();
		// A localhost line is used when no line names this computer, but this computer's line wins
		// when both exist. When there is neither, the address read is empty.
		assertEquals("2.2.2.2", Utils.readIpFromPath(config("other=1.1.1.1\nlocalhost=2.2.2.2\n")));
		assertEquals("3.3.3.3", Utils.readIpFromPath(config("localhost=2.2.2.2\n" + host() + "=3.3.3.3\n")));
		assertEquals("", Utils.readIpFromPath(config("other=1.1.1.1\n")));
		assertTrue(Utils.isIpEnabled(config("other=1.1.1.1\n" + host() + "=3.3.3.3\n")));
		assertFalse(Utils.isIpEnabled(config("#" + host() + "=3.3.3.3\n")));

		String path = config("other=1.1.1.1\n" + host() + "=3.3.3.3\n");
		// writeLineToFile replaces this computer's line in place and keeps the other lines in
		// their order.
		Utils.writeLineToFile(new File(path), host() + "=4.4.4.4");
		assertEquals("other=1.1.1.1\n" + host() + "=4.4.4.4\n", read(new File(path)));
	}

	@Test
	public void disableIpCommentsOutTheOtherDevicesOfTheGroup() throws Exception {
		resetHome();
		String[] files = { "Promax", "Proline", "Proone", "ProSensor", "Dixi" };
		for (String device : files) {
			write(file("ConfigFiles/" + device + "EthernetConfig.txt"), host() + "=10.0.0.1\n");
		}
		start();
		Utils.disableIp("ProOne");
		Utils.disableIp("ProSensor");
		// After both calls, Proone and ProSensor stay enabled, while Promax, Proline and Dixi are
		// commented out.
		boolean[] enabled = { false, false, true, true, false };
		for (int i = 0; i < files.length; i++) {
			String path = file("ConfigFiles/" + files[i] + "EthernetConfig.txt").getPath();
			assertEquals(files[i], enabled[i], Utils.isIpEnabled(path));
		}
	}
}
