/*
 * RotatedLayerDrawable draws its layers rotated by rotation degrees about the bounds' centre, and
 * reports the wrapped drawable's width and height swapped as its own intrinsic size. Color and
 * gradient drawables are drawn with no transform.
 */
package app.workflow

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

class RotatedLayerDrawable(val drawable: Drawable, val rotation: Float, layers: Array<Drawable>) : LayerDrawable(layers) {
    val widthRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
    val heightRatio = drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()

    override fun getIntrinsicWidth(): Int {
        return drawable.getIntrinsicHeight()
    }
    override fun getIntrinsicHeight(): Int {
        return drawable.getIntrinsicWidth()
    }

    override fun draw(canvas: Canvas) {
        if(drawable is ColorDrawable || drawable is GradientDrawable){
            super.draw(canvas)
        }
        else{
            canvas.save()
            val rotatedHeight = drawable.getBounds().height().toFloat()
            val rotatedWidth = drawable.getBounds().width().toFloat()
            // Example: for a 200x100 drawable, widthRatio is 2 and heightRatio is 0.5, so x scales
            // by 0.5 and y by 2. With 200x100 bounds, dx is -100 and dy is 25; a non-negative
            // rotation flips dy, which gives a translation of (-100, -25).
            canvas.scale(heightRatio, widthRatio)
            canvas.rotate(rotation, rotatedWidth/2f, rotatedHeight/2f)
            var dx = (rotatedWidth - widthRatio*rotatedWidth)/2f
            var dy = (rotatedHeight - heightRatio*rotatedHeight)/2f
            if(rotation >= 0f) dy = -dy else dx = -dx
            canvas.translate(dx, dy)
            super.draw(canvas)
            canvas.restore()
        }
    }

}
