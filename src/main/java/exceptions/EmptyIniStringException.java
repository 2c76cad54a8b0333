package exceptions;

/**
 * Thrown by the ini handler's getters when a key is missing or its value is empty or illegal.
 */
public class EmptyIniStringException extends Exception {
	/**
	 * A fixed serial number keeps serialized instances compatible between builds.
	 */
	private static final long serialVersionUID = 2178457893210154371L;

	/**
	 * Constructor
	 *
	 * @param message text telling which section and key failed
	 */
	public EmptyIniStringException(String message) {
		super(message);
	}
}
