package camera

import android.hardware.camera2.CameraCaptureSession
import android.os.Handler

/**
 * A camera capture session on API 28 and newer, which runs its callbacks on the session's own executor; the handler
 * may be null.
 */
class CaptureSessionApi28(@JvmField val session: CameraCaptureSession, @JvmField val handler: Handler?)
