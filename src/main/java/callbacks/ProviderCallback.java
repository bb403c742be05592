package callbacks;

import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.core.util.Consumer;

import cameraprovider.CameraProviderHolder;

/**
 * Kind 6 (the only one made): on each new quirk settings, CameraProviderHolder takes the CameraX core device quirks
 * that CameraX loads for them.
 */
public final class ProviderCallback implements Consumer<QuirkSettings> {
    public final int kind;

    public ProviderCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(QuirkSettings settings) {
        CameraProviderHolder.cameraXProvider = DeviceQuirks.getAll();
    }
}
