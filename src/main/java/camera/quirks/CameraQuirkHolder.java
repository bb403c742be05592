package camera.quirks;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

import camera.config.StreamConfig;
import camera.init.DeviceQuirksHolder;

/**
 * Provides additional helper values for available quirk workarounds of the camera.
 */
public final class CameraQuirkHolder {

    /**
     * The fallback size for cameras that require constraints to capture resolutions.
     */
    public static final Size fallbackSize = new Size(320, 240);

    /**
     * The default stream configuration.
     */
    public static final StreamConfig defaultConfig = new StreamConfig(false);

    /**
     * The repeating stream quirk, or null if the device does not have it.
     */
    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingQuirk;

    /**
     * Looks up the repeating stream quirk of the device.
     */
    public CameraQuirkHolder() {
        // Looked up once from the device-wide quirk list at construction; the value stays fixed
        // for this holder even if that list changes.
        repeatingQuirk = DeviceQuirksHolder.quirks.get(
    RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }

}
