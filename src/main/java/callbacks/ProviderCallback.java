package callbacks;

import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.core.util.Consumer;

import cameraprovider.DeviceQuirksHolder;

/**
 * Kind 6 (the only one made): on each new quirk settings, DeviceQuirksHolder takes the CameraX core device quirks
 * that CameraX loads for them.
 */
public final class ProviderCallback implements Consumer<QuirkSettings> {
    public final int kind;

    public ProviderCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(QuirkSettings settings) {
        DeviceQuirksHolder.quirks = DeviceQuirks.getAll();
    }
}
