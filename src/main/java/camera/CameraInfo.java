package camera;

import android.hardware.camera2.CameraCharacteristics;

/**
 * One camera of the device, as the camera picker sees it: its id and characteristics.
 */
public class CameraInfo {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    public CameraInfo(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }

    public Object getCharacteristic(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }

    /** A characteristic by its key, typed (Kotlin's {@code info[key]}). */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
