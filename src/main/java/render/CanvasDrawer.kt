package render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import screen.mask.MaskedArea

/**
 * Paints the masks of a captured screen onto its bitmap's canvas; each drawer finds its own areas.
 */
abstract class CanvasDrawer(val kind: Int) {

    abstract fun draw(source: Any, canvas: Canvas, config: Bitmap)

    companion object {
        /** Fills each area's rectangle in its colour. */
        fun paintAreas(canvas: Canvas, areas: List<MaskedArea>) {
            val paint = Paint()
            for (area in areas) {
                paint.color = area.color
                canvas.drawRect(area.rect, paint)
            }
        }
    }
}
