package surface

/**
 * A camera surface request was cancelled before it was given a surface.
 */
class SurfaceRequestCancelledException(message: String? = null) : Exception(message)
