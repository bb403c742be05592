package util.lineseparator;

import java.security.AccessController;

/**
 * The System-dependent default line separator as returned by the {@link System} property
 * "line.separator".
 */
public abstract class LineSeparator {

	/**
	 * Stores the default line separator. The system property "line.separator" is read within a
	 * {@link java.security.PrivilegedAction}; if that fails, {@code String.format("%n")} is used,
	 * and "\n" as the last fallback.
	 */
	public static final String separator;
	static {
		String line;
		try {
			// Any exception, such as a SecurityException, falls back to %n, which formats as the
			// platform separator.
			line = AccessController.doPrivileged(new LineSeparatorAction());
		} catch (Exception e1) {
			try {
				line = String.format("%n");
			} catch (Exception e2) {
				// Last resort, so this initializer never fails.
				line = "\n";
			}
		}
		separator = line;
	}
}
