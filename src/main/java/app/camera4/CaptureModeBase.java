/*
 * An empty abstract layer that adds no members to CaptureMode.
 */
package app.camera4;

public abstract class CaptureModeBase extends CaptureMode {
}
