package preview

import android.view.SurfaceHolder
import java.util.concurrent.Executor

/**
 * A camera preview's surface callback (written from its caller, PreviewSurfaceHandler): the holder whose surface shows
 * the preview, and the executor its calls run on.
 */
class CallbackExecutor(val executor: Executor) {
    var surfaceHolder: SurfaceHolder? = null
}
