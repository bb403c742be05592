package camera.quirks;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.core.impl.Quirks;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

/**
 * Flags to keep track of available quirk workarounds for special behaviors.
 */
public final class CaptureQuirkFlags {

	public boolean previewQuirk;
	public final boolean flashQuirk;

	/**
	 * Instantiates the flags to keep track of quirk workarounds for special behaviors.
	 *
	 * @param session The quirks to query.
	 * @param mode    Selects which pair of quirks is checked.
	 */
	public CaptureQuirkFlags(Quirks session, int mode) {
		// flashQuirk is final, so every branch assigns both fields; modes other than 1 and 2 take
		// the default branch.
		switch (mode) {
			case 1:
				previewQuirk = false;
				flashQuirk = session.get(AutoFlashUnderExposedQuirk.class) != null;
				break;
			case 2:
				// True when any CaptureIntentPreviewQuirk present passes d; none present gives
				// false.
				flashQuirk = session.getAll(CaptureIntentPreviewQuirk.class).stream().anyMatch(CaptureIntentPreviewQuirk::workaroundByCaptureIntentPreview);
				previewQuirk = session.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
				break;
			default:
				flashQuirk = session.contains(ImageCaptureFailWithAutoFlashQuirk.class);
				// Read from the device-wide quirk list, not from the passed session.
				previewQuirk = null != DeviceQuirks.getAll().get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class);
				break;
		}

	}

}
