/*
 * Draws each entry of outlines as a closed four-sided shape over the camera image, scaling points
 * from image pixels to view pixels. Drawing happens only when both imageSize and viewSize are set.
 * Otherwise onDraw stops right after the base call. Outlines are drawn in map insertion order,
 * each with its own Paint.
 */
package app.camera5

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Size
import android.view.View

@SuppressLint("ViewConstructor")
class OutlineOverlayView(context: Context) : View(context) {

    var imageSize: Size? = null
    var viewSize: Size? = null
    /**
     * Each key must hold at least four [x, y] points in image coordinates. Each Paint strokes only
     * its own outline.
     */
    var outlines: LinkedHashMap<Array<IntArray>, Paint>? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val imageSize = this.imageSize ?: return
        val viewSize = this.viewSize ?: return

        // These are scale factors. A 1000x500 image in a 2000x1500 view gives 2.0 and 3.0, so the
        // point (10, 10) is drawn at (20, 30).
        val xOrigin = viewSize.width.toFloat() / imageSize.width
        val yOrigin = viewSize.height.toFloat() / imageSize.height
        outlines?.forEach {
            try {
                val origCoords = it.key
                val paint = it.value
                // drawLines reads endpoint pairs, so each corner appears twice to form the edges
                // 0-1, 1-2, 2-3 and 3-0.
                canvas.drawLines(floatArrayOf(
                    // get outline points, scaled to the view size
                    origCoords[0][0] * xOrigin, origCoords[0][1] * yOrigin,
                    origCoords[1][0] * xOrigin, origCoords[1][1] * yOrigin,
                    origCoords[1][0] * xOrigin, origCoords[1][1] * yOrigin,
                    origCoords[2][0] * xOrigin, origCoords[2][1] * yOrigin,
                    origCoords[2][0] * xOrigin, origCoords[2][1] * yOrigin,
                    origCoords[3][0] * xOrigin, origCoords[3][1] * yOrigin,
                    origCoords[3][0] * xOrigin, origCoords[3][1] * yOrigin,
                    origCoords[0][0] * xOrigin, origCoords[0][1] * yOrigin,
                ), paint)
            } catch (t: Throwable) {
                // An outline with fewer than four points, or a point without two coordinates,
                // throws while building the array. That outline is left undrawn and the loop goes
                // on.
                Result.failure<Unit>(t)
            }
        }
    }

}
