package cameraprovider;

import androidx.camera.core.impl.j2_2;
import androidx.camera.core.impl.m2_2;

import app.context.AbstractComponentBase;
import callbacks.ProviderCallback;

public abstract class CameraProviderHolder {

    public static volatile m2_2 cameraXProvider;

    static {
        j2_2.c.a(AbstractComponentBase.getContext(), new ProviderCallback(6));
    }
}
