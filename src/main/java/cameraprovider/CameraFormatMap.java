/*
 * Builds a lookup table from the ordinal of SurfaceConfig.ConfigType to a small case number.
 */
package cameraprovider;

import androidx.camera.core.impl.SurfaceConfig;

public abstract class CameraFormatMap {

    public static final int[] $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType = new int[SurfaceConfig.ConfigType.values().length];

    static {
        // PRIV maps to 1, YUV to 2, JPEG to 3 and any other type stays 0. Each assignment is
        // guarded, so a constant absent from the runtime CameraX library leaves its slot at 0
        // instead of failing class loading.
        try {
            $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType[SurfaceConfig.ConfigType.PRIV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType[SurfaceConfig.ConfigType.YUV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$camera$core$impl$SurfaceConfig$ConfigType[SurfaceConfig.ConfigType.JPEG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
