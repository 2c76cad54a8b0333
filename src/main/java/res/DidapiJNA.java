package res;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;

/**
 * Binding to the imaging driver's native library (Didapi) through JNA. A library that cannot be
 * loaded, or a function that cannot be found, raises an error that MyUncaughtExceptionHandler
 * reports.
 */
public class DidapiJNA {

	/**
	 * Functions of the native library.
	 */
	public interface DidapiLibrary extends Library {
		/**
		 * JNA binds each method by its name, so the names must match the library's exported
		 * functions exactly.
		 */
		int DIDAPI_Initialize();
		String DIDAPI_GetVersion();
		String DIDAPI_GetString(int id);
		void DIDAPI_Exit();
		/**
		 * The short return maps to a 16-bit native return value.
		 */
		short DIDAPI_FilterLogfile(int flags, String logFile, String filteredFile, int severity, int arg1, int arg2);
	}

	private DidapiLibrary m_library = null;

	/**
	 * Constructor: loads Didapi, or Didapi_64 on 64-bit Windows.
	 */
	public DidapiJNA() {
		// 64-bit Windows loads Didapi_64. Every other platform, and 32-bit Windows, loads Didapi.
		String name = (Platform.isWindows() && Platform.is64Bit()) ? "Didapi_64" : "Didapi";
		// A library that cannot be found raises UnsatisfiedLinkError here. ErrorReportTest expects
		// the "Unable to load library" message from it.
		m_library = Native.load(name, DidapiLibrary.class);
	}

	/**
	 * Initializes the library.
	 *
	 * @return 1 on success, otherwise the library's error code
	 */
	public int initialize() {
		return m_library.DIDAPI_Initialize();
	}

	/**
	 * Gets the library's version.
	 *
	 * @return version string
	 */
	public String getVersion() {
		return m_library.DIDAPI_GetVersion();
	}

	/**
	 * Gets one of the library's strings, such as a path.
	 *
	 * @param id number of the string
	 * @return the string, empty for an unknown id
	 */
	public String getString(int id) {
		return m_library.DIDAPI_GetString(id);
	}

	/**
	 * Releases the library.
	 */
	public void exit() {
		m_library.DIDAPI_Exit();
	}

	/**
	 * Writes the lines of a log file up to the given severity into another file.
	 *
	 * @param flags filter flags
	 * @param logFile log file to read
	 * @param filteredFile file to write
	 * @param severity highest severity written
	 * @param arg1 passed to the library as is
	 * @param arg2 passed to the library as is
	 * @return 1 on success, 0 when a file cannot be opened
	 */
	public short filterLogfile(int flags, String logFile, String filteredFile, int severity, int arg1, int arg2) {
		return m_library.DIDAPI_FilterLogfile(flags, logFile, filteredFile, severity, arg1, arg2);
	}
}
