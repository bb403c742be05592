package com.lanlazo.misnap.workflow.view

import accessibility.AccessibilityHelper
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ArrayRes
import androidx.core.view.ViewCompat
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.IntegerResources
import com.lanlazo.misnap.workflow.R.attr as ResAttr
import com.lanlazo.misnap.workflow.R.style as ResStyle
import com.lanlazo.misnap.workflow.R.styleable as ResStyleable
import app.dispatch.TaskRunner

/**
 * A [MaterialTextView] that steps through [labels], one every [delayInterval],
 * so that all labels together span [duration].
 */
class CountdownTimerView(
    context: Context,
    attrs: AttributeSet?,
) : MaterialTextView(
    context,
    attrs,
    ResAttr.countdownTimerViewStyle,
    ResStyle.MiSnapTheme_TextAppearance_CountdownTimerView
) {

    private var labels: List<String> = emptyList()
    private var duration = context.resources.getInteger(
        IntegerResources.misnapWorkflowCountdownTimerViewDefaultDuration
    )
    // -1 until the countdown has started; afterwards the configuration is locked
    private var startedState = -1
    private var delayInterval = 0

    private var animation: Animation? = null

    /**
     * Main looper, so queued ticks run on the UI thread where the text may be changed.
     */
    private val timerHandler = Handler(Looper.getMainLooper())
    private val tickTask = TaskRunner(19, this)

    init {

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            ResStyleable.CountdownTimerView,
            ResAttr.countdownTimerViewStyle,
            ResStyle.MiSnapTheme_TextAppearance_CountdownTimerView
        )

        try {
            attributes.getTextArray(ResStyleable.CountdownTimerView_countdownTimerViewLabels)?.let {
                // Assigned directly; delayInterval is derived below once duration has been read.
                labels = it.map { label -> label.toString() }
            }
            duration = attributes.getInt(
                ResStyleable.CountdownTimerView_android_duration,
                attributes.resources.getInteger(
                    IntegerResources.misnapWorkflowCountdownTimerViewDefaultDuration
                )
            )
            delayInterval = if (labels.isNotEmpty()) {
                duration / labels.size
            } else {
                0
            }

            // Resource id 0 is never valid, so the UNSET default means the attribute was absent.
            attributes.getResourceId(ResStyleable.CountdownTimerView_android_animation, UNSET).let {
                if (it != UNSET) {
                    setAnimation(it)
                }
            }
        } finally {
            // In finally so the TypedArray is returned even if reading an attribute throws.
            attributes.recycle()
        }

        AccessibilityHelper.setUp(this)

        // A polite live region lets screen readers announce each new label without interrupting
        // current speech.
        setAccessibilityLiveRegion(ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE)
    }

    /**
     * Set the animation resource to be used, 0 to remove. Ignored once the countdown has started.
     */
    fun setAnimation(@AnimRes animResId: Int) {
        if (startedState > -1) return
        animation = if (animResId == UNSET) {
            null
        } else {
            AnimationUtils.loadAnimation(context, animResId)
        }
    }

    /**
     * Set the labels to be used in the countdown timer from a string array resource.
     */
    fun setLabels(@ArrayRes labelsResId: Int) {
        setLabels(context.resources.getStringArray(labelsResId).toList())
    }

    /**
     * Set the animation on the view and keep it as the countdown animation.
     */
    override fun setAnimation(animation: Animation?) {
        // Also kept in the field so getAnimation returns the countdown animation.
        super.setAnimation(animation)
        this.animation = animation
    }

    /**
     * Set the labels to be used in the countdown timer. Ignored once the countdown has started.
     */
    fun setLabels(labels: List<String>) {
        if (startedState > -1) return
        this.labels = labels
        // Integer division drops the remainder. For example, 1000 ms over 3 labels gives 333 ms
        // each, so all ticks span 999 ms. With no labels the interval is 0 rather than dividing by
        // zero.
        delayInterval = if (labels.isNotEmpty()) {
            duration / labels.size
        } else {
            0
        }
    }

    /**
     * Get the nullable [Animation]
     */
    override fun getAnimation(): Animation? {
        return animation
    }

    /**
     * Get the [delayInterval]
     */
    fun getDelayInterval(): Int {
        return delayInterval
    }

    /**
     * Get the [duration]
     */
    fun getDuration(): Int {
        return duration
    }

    /**
     * Get the [labels]
     */
    fun getLabels(): List<String> {
        return labels
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops every pending callback on this handler so no tick runs after the view leaves the
        // window.
        timerHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Set the [duration]. Ignored once the countdown has started.
     */
    fun setDuration(value: Int) {
        if (startedState > -1) return
        duration = value
        delayInterval = if (labels.isNotEmpty()) {
            duration / labels.size
        } else {
            0
        }
    }

    companion object {
        const val UNSET = 0
    }
}
