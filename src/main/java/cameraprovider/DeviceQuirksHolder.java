/*
 * Holds a shared Quirks value and subscribes once to quirk-settings changes when the class
 * initializes.
 */
package cameraprovider;

import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import callbacks.ProviderCallback;

public abstract class DeviceQuirksHolder {

    public static volatile Quirks quirks;

    static {
        // The direct executor runs the callback inline on whichever thread publishes settings.
        QuirkSettingsHolder.instance().observe(CameraXExecutors.directExecutor(), new ProviderCallback(6));
    }
}
