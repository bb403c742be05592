package util.lineseparator;

import java.security.PrivilegedAction;

/**
 * Action class to retrieve the <i>line.separator</i> system property by executing a
 * {@link System#getProperty} operation within a
 * {@link java.security.AccessController#doPrivileged}-block.
 */
public class LineSeparatorAction implements PrivilegedAction<String> {

	public LineSeparatorAction() {
	}

	/**
	 * Returns null if the property is unset; no fallback is applied here.
	 */
	public String run() {
		return System.getProperty("line.separator");
	}
}
