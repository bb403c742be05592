package quirk

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirks

/**
 * The device's camera quirks.
 */
object QuirkLookup {
    @JvmStatic
    val instance: Quirks
        get() = DeviceQuirks.getAll()

    /** The same quirks, under the name other callers use. */
    @JvmStatic
    val QUIRKS: Quirks
        get() = instance
}
