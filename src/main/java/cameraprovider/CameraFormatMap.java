package cameraprovider;

import androidx.camera.core.impl.f3_2;

public abstract class CameraFormatMap {

    public static final int[] $SwitchMap$androidx$camera$core$impl$f3_2 = new int[f3_2.values().length];

    static {
        try {
            $SwitchMap$androidx$camera$core$impl$f3_2[f3_2.PRIV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$camera$core$impl$f3_2[f3_2.YUV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$camera$core$impl$f3_2[f3_2.JPEG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
