package characteristics

import android.hardware.camera2.CameraCharacteristics

/**
 * A camera's characteristics, read by key.
 */
class CharacteristicsWrapper(@JvmField val characteristics: CameraCharacteristics) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
