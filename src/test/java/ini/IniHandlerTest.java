/*
 * Exercises IniHandler on a Didapi.ini written to a fresh temporary folder in each test. It covers
 * how addTo replaces, inserts and appends, how keys are matched, and how the getters parse values
 * or throw EmptyIniStringException.
 */
package ini;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import UI.ProgramDriver;

import exceptions.EmptyIniStringException;

/**
 * The rules of Didapi.ini reading and writing.
 */
public class IniHandlerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File ini(String text) throws Exception {
		// TemporaryFolder.newFile fails if the name already exists, so each test can call this
		// helper only once.
		File file = folder.newFile("Didapi.ini");
		ProgramDriver.write(file, text);
		return file;
	}

	@Test
	public void addToReplacesValuesAndWritesMissingKeysAndSections() throws Exception {
		File file = ini("[A]\nx=1\n[B]\ny=2\n");
		IniHandler handler = new IniHandler(file.getPath());
		handler.addTo("A", "x", 5);
		handler.addTo("A", "z", true);
		handler.addTo("B", "y", 1.5);
		handler.addTo("C", "w", "some text");
		// In the expected file, an existing key keeps its place with the new value, and a new key
		// goes right after its section header, so z comes before x. The boolean true is written as
		// 1, and a missing section is appended after a blank line.
		assertEquals("[A]\nz=1\nx=5\n[B]\ny=1.5\n\n[C]\nw=some text\n",
				ProgramDriver.read(file));
	}

	@Test
	public void keysMatchWholeNamesInsideTheirOwnSection() throws Exception {
		File file = ini("[x]\nxMax=9\nx=1\n[B]\ny=2\n");
		IniHandler handler = new IniHandler(file.getPath());
		// Only the whole key x inside [x] matches, not xMax, and y is found only under [B], not
		// under [x].
		assertEquals(1, handler.getIntKeyValue("x", "x"));
		assertFalse(handler.isKey("x", "y"));
		handler.addTo("x", "x", 5);
		assertEquals("[x]\nxMax=9\nx=5\n[B]\ny=2\n", ProgramDriver.read(file));
	}

	@Test
	public void gettersReadValuesAndRejectEmptyOrMissingOnes() throws Exception {
		// x has spaces around 4, e is empty, m lives in [B], and there is no [A_S1] section, so
		// each path through the getters is reached.
		IniHandler handler = new IniHandler(ini("[A]\nx= 4 \nd=1.5\nb=1\ns=some text\ne=\n[A_S0]\nName=Soft\n"
				+ "[A_S2]\nName=Hard\n[B]\nm=1\n").getPath());
		assertEquals(4, handler.getIntKeyValue("A", "x"));
		assertEquals(1.5, handler.getDoubleKeyValue("A", "d"), 0);
		assertTrue(handler.getBoolKeyValue("A", "b"));
		assertEquals("some text", handler.getStringKeyValue("A", "s"));
		assertTrue(handler.isKey("A", "e"));
		assertFalse(handler.isKey("C", "x"));
		// getScurves reads Name from A_S0, A_S1 and A_S2, and the missing A_S1 section gives an
		// empty string in its slot.
		assertArrayEquals(new String[] { "Soft", "", "Hard" }, handler.getScurves("A_S", 3));
		// An empty value, a key that belongs to another section and a missing section each throw,
		// with the key name in the message.
		String[][] failing = { { "A", "e" }, { "A", "m" }, { "C", "x" } };
		for (String[] key : failing) {
			try {
				handler.getStringKeyValue(key[0], key[1]);
				fail("no exception for " + key[1]);
			} catch (EmptyIniStringException e) {
				assertTrue(e.getMessage().contains(key[1]));
			}
		}
		try {
			handler.getDoubleKeyValue("A", "e");
			fail("no exception for an empty number");
		} catch (EmptyIniStringException e) {
			// An empty value read as a number reports an Illegal value.
			assertTrue(e.getMessage().contains("Illegal value"));
		}
	}
}
