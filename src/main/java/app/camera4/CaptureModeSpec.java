/*
 * Three distinct constant instances, each a separate object holding no state of its own.
 */
package app.camera4;

public final class CaptureModeSpec extends CaptureModeBase {
	public static final CaptureModeSpec
		DEFAULT = new CaptureModeSpec(),
		SECONDARY = new CaptureModeSpec(),
		TERTIARY = new CaptureModeSpec();
}
