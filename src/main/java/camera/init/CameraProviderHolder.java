package camera.init;

import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.j2_2;

import app.context.AbstractComponentBase;
import app.functions.SwitchCallback;

public abstract class CameraProviderHolder {

    public static volatile Quirks cameraXProvider;

    static {
        // Runs once, the first time this class is initialized.
        j2_2.c.a(AbstractComponentBase.getExecutor(), new SwitchCallback(7));
    }

}
