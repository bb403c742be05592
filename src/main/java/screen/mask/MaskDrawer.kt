/*
 * Paints the given masked areas onto a canvas, rebuilding each from its rect alone so every area
 * takes the default black color; empty lists paint nothing.
 */
package screen.mask

import android.graphics.Bitmap
import android.graphics.Canvas
import render.CanvasDrawer

class MaskDrawer : CanvasDrawer(0) {

  override fun draw(maskedAreas: Any, canvas: Canvas, config: Bitmap) {
    (maskedAreas as List<MaskedArea>)
      .map { MaskedArea(it.rect) }
      .takeIf { it.isNotEmpty() }
      ?.let { CanvasDrawer.paintAreas(canvas, it) }
  }
}
