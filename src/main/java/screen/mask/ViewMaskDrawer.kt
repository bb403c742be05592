/*
 * Asks the callback executor for a view's mask areas, given the bitmap, and paints them onto the
 * canvas only when at least one comes back.
 */
package screen.mask

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import masking.CallbackExecutor
import render.CanvasDrawer

class ViewMaskDrawer(val masker: CallbackExecutor) : CanvasDrawer(0) {

  override fun draw(view: Any, canvas: Canvas, config: Bitmap) {
    // The first argument must be a View; any other type throws ClassCastException.
    masker.findViewMasks(view as View, config)
      .takeIf { it.isNotEmpty() }
      ?.let { CanvasDrawer.paintAreas(canvas, it) }
  }
}
