/*
 * Loads sample ini text into ProsensorIni, DimaxImageProcessingTabIni and DixiIni and then checks
 * the static fields that are read afterwards. Out-of-range values end up at a bound, and empty
 * values take a default.
 */
package ini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import UI.ProgramDriver;

/**
 * The range checks and defaults of the ini classes.
 */
public class IniRangeTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private IniHandler ini(String text) throws Exception {
		File file = folder.newFile("Didapi.ini");
		ProgramDriver.write(file, text);
		return new IniHandler(file.getPath());
	}

	@Test
	public void prosensorValuesAreClampedOrDefaulted() throws Exception {
		new ProsensorIni(ini("[PROSENSOR]\nClipLowPct=12\nClipHighPct=\nGamma=0\nAutoExpThresholdS0=5000\n"
				+ "NoSCurves=3\nSelectedSCurve=7\n"));
		// ClipLowPct 12 becomes 10.0, the empty ClipHighPct takes 0.1, Gamma 0 becomes 0.1 and the
		// threshold 5000 becomes 4095. SelectedSCurve 7, with only 3 S-curves, ends up as 5.
		assertEquals(10.0, ProsensorIni.Ini_ClipLowPct, 0);
		assertEquals(0.1, ProsensorIni.Ini_ClipHighPct, 0);
		assertEquals(0.1, ProsensorIni.Ini_Gamma, 0);
		assertEquals(4095, ProsensorIni.Ini_AutoExpThresholdS0);
		assertEquals(5, ProsensorIni.Ini_SelectedSCurve);
	}

	@Test
	public void dimaxValuesAreClampedOrDefaultedAndLogarithmWinsOverAutoLevels() throws Exception {
		new DimaxImageProcessingTabIni(ini("[DIMAX2_P]\nAutoLevelsEnabled=1\nUseLogarithm=1\nClipHighPct=-1\n"
				+ "Gamma=5\nNoSCurves=2\nSelectedSCurve=4\n"));
		// ClipHighPct -1 becomes 0.0 and Gamma 5 becomes 2.0. SelectedSCurve 4 with 2 S-curves
		// gives 12, and with UseLogarithm set AutoLevelsEnabled ends up false.
		assertEquals(0.0, DimaxImageProcessingTabIni.Ini_ClipHighPct_D2P, 0);
		assertEquals(2.0, DimaxImageProcessingTabIni.Ini_Gamma_D2P, 0);
		assertEquals(12, DimaxImageProcessingTabIni.Ini_SelectedSCurve_D2P);
		assertFalse(DimaxImageProcessingTabIni.Ini_AutoLevelsEnabled_D2P);
	}

	@Test
	public void dixiValuesAreClampedOrDefaulted() throws Exception {
		new DixiIni(ini("[DIXI1]\nClipHighPct=11\n[DIXI2]\nGamma=\nNoSCurves=2\nSelectedSCurve=2\n"
				+ "[DIXI]\nAutoExpThresholdA0=300\nAutoExpThresholdB1=-4\nPreheatTime=5\nAutoExpEnabled=\n"));
		// Values come from three sections, [DIXI1], [DIXI2] and [DIXI]. 300 becomes 255, -4
		// becomes 0, PreheatTime 5 becomes 10, and the empty AutoExpEnabled is taken as true.
		assertEquals(10.0, DixiIni.Ini_ClipHighPct_Dixi1, 0);
		assertEquals(0.6, DixiIni.Ini_Gamma_Dixi2, 0);
		assertEquals(5, DixiIni.Ini_SelectedSCurve);
		assertEquals(255, DixiIni.Ini_AutoExpThresholdA0);
		assertEquals(0, DixiIni.Ini_AutoExpThresholdB1);
		assertEquals(10, DixiIni.Ini_PreheatTime);
		assertEquals(true, DixiIni.Ini_AutoExpEnabled);
	}
}
