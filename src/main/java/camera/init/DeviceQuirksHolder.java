/*
 * Registers, once when the class loads, an observer of CameraX quirk settings that runs on the
 * notifying thread via a direct executor.
 */
package camera.init;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import app.functions.SwitchCallback;

public abstract class DeviceQuirksHolder {

    public static volatile Quirks quirks;

    static {
        QuirkSettingsHolder.instance().observe(CameraXExecutors.directExecutor(), new SwitchCallback(7));
    }

}
