package camera

import android.graphics.Rect
import android.hardware.camera2.TotalCaptureResult
import options.OptionsBuilder

/**
 * Zoom of a camera: its range, its sensor area, and the capture results and request options it follows.
 */
interface ZoomHandler {
    fun getMinZoomRatio(): Float
    fun getMaxZoomRatio(): Float
    fun getSensorActiveArraySize(): Rect
    fun onCaptureCompleted(result: TotalCaptureResult)
    fun onResultReceived(builder: OptionsBuilder)
    fun onCancel()
}
