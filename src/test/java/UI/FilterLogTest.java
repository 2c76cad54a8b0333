/*
 * Writes a log with severities 1, 3 and 2 and one line without a number. Filtering at severity 2
 * is expected to keep only the 1 and 2 lines, in order, and to return 1.
 */
package UI;

import static UI.ProgramDriver.*;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

/**
 * BasePage.filterLog filters a log file through the native library.
 */
public class FilterLogTest {

	@Test
	public void filterLogKeepsLinesUpToTheSeverity() throws Exception {
		resetHome();
		start();
		File log = file("Logs/Didapi.log");
		File filtered = file("Logs/filtered.log");
		write(log, "1 started\n3 detail\n2 warning\nno severity\n");
		assertEquals(1, BasePage.filterLog(log.getPath(), filtered.getPath(), 2));
		assertEquals("1 started\n2 warning\n", read(filtered));
	}
}
