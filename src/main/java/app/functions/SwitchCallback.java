package app.functions;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.QuirkSettings;
import androidx.core.util.Consumer;

import camera.init.DeviceQuirksHolder;

/**
 * Kind 7 (the only one made): on each new quirk settings, DeviceQuirksHolder takes the camera2 device quirks
 * that CameraX loads for them.
 */
public final class SwitchCallback implements Consumer<QuirkSettings> {
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(QuirkSettings settings) {
        DeviceQuirksHolder.quirks = DeviceQuirks.getAll();
    }
}
