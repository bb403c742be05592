package surface

import android.view.Surface

/**
 * How a camera surface ended: code 0 when it was used and released, 1 when its request was cancelled.
 */
class SurfaceResult(@JvmField val code: Int, @JvmField val surface: Surface)
