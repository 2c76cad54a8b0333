package res;

/**
 * Version of this configuration application.
 */
public class Version {
	/**
	 * Private, so callers read it only through getApplicationVersion.
	 */
	private static final String APPLICATION_VERSION = "1.0.0";

	/**
	 * Gets the application version shown in the window title.
	 *
	 * @return version string
	 */
	public static String getApplicationVersion() {
		return APPLICATION_VERSION;
	}
}
