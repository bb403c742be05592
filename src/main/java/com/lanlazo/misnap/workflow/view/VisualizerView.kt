/*
 * Draws a filled circle centred in the view whose size and opacity animate toward values derived
 * from a normalized level between 0 and 1. setNormalizedRadius turns the level into a target
 * radius and alpha and passes them to animateTo, which swaps in a new 100 ms ValueAnimator
 * carrying the two listeners. onDraw paints using drawRadius and paintAlpha, which this class
 * itself sets only in reset; reset animates back to a small dim resting circle.
 */
package com.lanlazo.misnap.workflow.view

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import animation.ViewAnimationListener
import animation.ViewAnimationUpdater
import com.lanlazo.misnap.workflow.BoolResources
import com.lanlazo.misnap.workflow.R.styleable as ResStyleable
import com.lanlazo.misnap.workflow.R.color as WorkflowColors
import kotlin.math.abs
import kotlin.math.min

class VisualizerView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0, 0) {

    companion object {
        @JvmField
        val DEFAULT_STATE = 0

        @JvmStatic
        fun setNormalizedRadius(view: VisualizerView, radius: Float) {
            require(radius <= 1.0f) {"Normalized radius must be below or equal 1.0"}
            require(radius >= 0.0f) {"Normalized radius must be above or equal 0.0"}

            // Small changes and changes during a pending update are ignored unless visualization is forced.
            val diff = abs(view.normalizedRadius - radius)
            // Example: going from 0.30 to 0.33, a difference of 0.03, is ignored unless
            // forceVisualization is set.
            if ((diff < 0.05f || view.pendingUpdate) && !view.forceVisualization) {
                return
            }

            view.normalizedRadius = radius
            // The level is scaled by 2.5 with a floor of 0.05: 0.2 gives 0.5, and anything from
            // 0.4 up gives the full radius.
            val localRadius = if (radius <= 0.05f) 0.05f else min(1f, radius * 2.5f)

            val width = view.width
            val height = view.height

            // Radius is relative to half the shorter side; a 300x200 view gives maxRadius 100, so
            // level 0.2 targets 50 pixels.
            val size = if (width > height) height else width
            val maxRadius = size / 2

            val targetRadius = maxRadius * localRadius
            // Alpha stays at 127 up to level 0.1, is 255 from 0.2, and scales in between; level
            // 0.15 gives a factor of 0.75 and alpha 191.
            val alphaFactor = radius * 5f
            val targetAlpha = when {
                alphaFactor <= 0.5f -> 127
                alphaFactor >= 1f -> 255
                else -> (255 * alphaFactor).toInt()
            }
            view.animateTo(targetAlpha, targetRadius)
            view.active = true
        }
    }

    /**
     * radius and alpha hold the last animation target, not the drawn value, and serve as the start
     * values of the next animation.
     */
    private var radius = 0.0f
    internal var drawRadius = 0.0f
    private var alpha = 0
    internal var paintAlpha = 0

    private val paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
    }

    private var normalizedRadius = 0.0f
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    internal var pendingUpdate = false

    var animator: ValueAnimator = ValueAnimator()

    var forceVisualization = false

    private var circleColor = 0

    init {
        // The bool resource gives the default, which the XML attribute can override with the same
        // fallback.
        forceVisualization = resources.getBoolean(BoolResources.misnapWorkflowVisualizerViewDefaultForceVisualization)
        circleColor = context.getColor(WorkflowColors.colorVisualizerViewCircle)

        val attributes = context.theme.obtainStyledAttributes(attrs, ResStyleable.VisualizerView, 0, 0)
        try {
            setCircleColor(attributes.getColor(ResStyleable.VisualizerView_visualizerViewCircleColor, context.getColor(WorkflowColors.colorVisualizerViewCircle)))
            forceVisualization = attributes.getBoolean(ResStyleable.VisualizerView_visualizerViewForceVisualization, attributes.resources.getBoolean(BoolResources.misnapWorkflowVisualizerViewDefaultForceVisualization))
        }
        finally {
            attributes.recycle()
        }
    }

    /**
     * Animator listener registered on every radius/alpha animation.
     */
    private val animationListener = ViewAnimationListener(1, this)

    /**
     * Update listener registered on every radius/alpha animation.
     */
    private val updateListener = ViewAnimationUpdater(2, this)

    internal var active = false
        private set

    /**
     * Animates the circle to the given state.
     *
     * @param alpha Alpha of the target state.
     * @param radius radius of the target state.
     */
    fun animateTo(alpha: Int, radius: Float) {
        // Cancelling while the listeners are still attached lets them receive the cancel and end
        // callbacks before they are removed.
        if (animator.isRunning) {
            animator.cancel()
        }
        animator.removeUpdateListener(updateListener)
        animator.removeListener(animationListener)
        animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("Radius", this.radius, radius),
                PropertyValuesHolder.ofInt("Alpha", this.alpha, alpha)).apply {
            duration = 100
        }
        animator.addUpdateListener(updateListener)
        animator.addListener(animationListener)
        animator.start()
        // Targets are stored at start, so an animation cancelled midway makes the next one begin
        // from this target rather than the shown value.
        this.radius = radius
        this.alpha = alpha
    }

    /**
     * Resets visualizer to default state.
     */
    fun reset() {
        drawRadius = 0f
        paintAlpha = 0
        normalizedRadius = 0f
        
        val width = width
        val height = height

        val size = if (width > height) height else width
        val maxRadius = size / 2

        // The resting circle, 5 percent of maxRadius at alpha 127, matches what
        // setNormalizedRadius produces for levels at or below 0.05.
        val targetRadius = maxRadius * 0.05f
        val targetAlpha = 127
        animateTo(targetAlpha, targetRadius)
        // active is cleared after the animation starts and is set again only by
        // setNormalizedRadius.
        active = false
    }

    fun getCircleColor(): Int = circleColor

    /**
      * Changes the color of the progress circle.
      *
      * @param color New color.
      */
     fun setCircleColor(color: Int) {
         circleColor = color
         paint.color = color
         postInvalidate()
     }

    /**
     * Detaching stops the animation and unregisters both listeners so the animator stops calling
     * back into this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animator.isRunning) {
            animator.cancel()
        }
        animator.removeUpdateListener(updateListener)
        animator.removeListener(animationListener)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.alpha = paintAlpha
        canvas.drawCircle(centerX, centerY, drawRadius, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The centre is in the view's own coordinates, at half its laid-out width and height.
        centerX = (right - left) / 2.0f
        centerY = (bottom - top) / 2.0f
    }
}
