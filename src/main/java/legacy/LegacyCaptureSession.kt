package legacy

import android.hardware.camera2.CameraCaptureSession
import java.util.concurrent.Executor

/**
 * A camera capture session before API 28, whose callbacks are run through the given executor.
 */
class LegacyCaptureSession(@JvmField val session: CameraCaptureSession, @JvmField val executor: Executor)
