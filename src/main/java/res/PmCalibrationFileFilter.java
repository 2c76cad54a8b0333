package res;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and calibration (*.dark) files.
 */
public class PmCalibrationFileFilter extends FileFilter {
	private static final String CALIBRATION_SUFFIX = ".dark";

	/**
	 * Accepts folders, so the user can move around, and calibration files.
	 *
	 * @param file file or folder to test
	 * @return true if shown in the chooser
	 */
	@Override
	public boolean accept(File file) {
		// The suffix is matched case-insensitively, so A.DARK is shown too. Folders always pass so
		// the chooser can move between them.
		return file.isDirectory() || file.getName().toLowerCase().endsWith(CALIBRATION_SUFFIX);
	}

	/**
	 * Gets the text shown in the chooser's file type list.
	 *
	 * @return description of the filter
	 */
	@Override
	public String getDescription() {
		// Built from the same constant, so the text always matches what the filter accepts.
		return "Calibration files (*" + CALIBRATION_SUFFIX + ")";
	}
}
