/*
 * Shows a success message with an optional leading icon and, when shown, gives feedback through
 * accessibility focus, vibration, a sound and an animation. The init block reads styled attributes
 * into the property setters, and those setters push each value onto the inflated message view. The
 * icon is rebuilt at the text size whenever it is set or the view is resized. Callers invoke show
 * with a callback that runs when the message animation ends, or at once if there is no animation.
 */
package com.lanlazo.misnap.workflow.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.graphics.drawable.toBitmap
import com.google.android.material.textview.MaterialTextView
import com.lanlazo.misnap.workflow.R.dimen as Dimens
import com.lanlazo.misnap.workflow.R.id as Ids
import com.lanlazo.misnap.workflow.IntegerResources
import com.lanlazo.misnap.workflow.R.layout as Layouts
import com.lanlazo.misnap.workflow.RawResources
import com.lanlazo.misnap.workflow.R.style as ResStyle
import com.lanlazo.misnap.workflow.R.styleable as ResStyleable
import androidx.appcompat.content.res.AppCompatResources as ResourceDrawables
import listeners.AnimationEndListener
import textappearance.AccessibilityHelper

class SuccessView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, ResStyle.MiSnapTheme_View_SuccessView) {

    /**
     * With a non-null root, inflate attaches the layout to this view and returns this view, so the
     * message view is looked up inside it and must exist.
     */
    private val messageView: MaterialTextView =
        LayoutInflater.from(context).inflate(Layouts.misnap_view_success, this)
            .requireViewById<MaterialTextView>(Ids.successViewMessage)

    var drawableId = 0
        set(value) {
            field = value
            // A value of 0 maps to a null drawable, and assigning drawable goes through its
            // setter, which rebuilds the icon.
            drawable = if (value != 0) ResourceDrawables.getDrawable(context, value) else null
        }
    var vibrate = false
    var soundUri: String? = null

    /**
     * See [MaterialTextView.getAnimation]
     */
    override fun getAnimation(): Animation? {
        return null
    }

    /**
     * See [MaterialTextView.setAnimation]
     */
    override fun setAnimation(animation: Animation?) {
        // The animation is stored on the message view, and show reads it back from there, not from
        // this view.
        messageView.animation = animation
    }

    /**
     * See [MaterialTextView.getText]
     */
    var text: CharSequence = ""
        set(value) {
            field = value
            messageView.text = value
        }

    /**
     * See [MaterialTextView.getCompoundDrawablePadding]
     */
    var drawablePadding: Int = resources.getDimension(Dimens.misnapWorkflowSuccessViewDrawablePadding).toInt()
        set(value) {
            field = value
            // Keeps the message view in step with the stored value, so reading the property
            // reflects what is on screen.
            messageView.compoundDrawablePadding = value
        }

    /**
     * See [MaterialTextView.setTextAppearance]
     */
    var textAppearanceId = 0
        set(textAppearanceId) {
            field = textAppearanceId
            messageView.also {
                it.setTextAppearance(textAppearanceId)
                // Refresh the message view after changing its text appearance
                AccessibilityHelper.refreshTextAppearance(it)
            }
        }

    /**
     * Adds an icon to the left of the text in the [SuccessView]; a null value leaves the current
     * icon in place. Setting it triggers a [postInvalidate] request.
     */
    var drawable: Drawable? = null
        set(drawable) {
            updateIcon(drawable)
            field = drawable
            postInvalidate()
        }

    init {
        // The default style is used when the layout gives no value, and the typed array must be
        // recycled in the finally block even if a read throws.
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            ResStyleable.SuccessView,
            0,
            ResStyle.MiSnapTheme_View_SuccessView
        )

        try {
            val messageAnimationId =
                ta.getResourceId(ResStyleable.SuccessView_android_animation, 0)
            // Resource id 0 means no animation attribute was given, so show later calls its
            // callback directly.
            messageView.animation = if (messageAnimationId != 0)
                AnimationUtils.loadAnimation(
                    context,
                    messageAnimationId
                )
            else
                null

            // The icon is sized from the text size that is current at this point, before
            // textAppearanceId is applied; onSizeChanged rebuilds it later with the final text
            // size.
            drawableId = ta.getResourceId(ResStyleable.SuccessView_android_drawable, 0)
            text = ta.getText(ResStyleable.SuccessView_android_text) ?: ""
            textAppearanceId = ta.getResourceId(
                ResStyleable.SuccessView_android_textAppearance,
                ResStyle.MiSnapTheme_TextAppearance_SuccessView
            )
            // Falls back to the same dimension that the field initializer uses, so both paths give
            // the same default padding.
            drawablePadding = ta.getDimension(
                ResStyleable.SuccessView_android_drawablePadding,
                ta.resources.getDimension(Dimens.misnapWorkflowSuccessViewDrawablePadding)
            ).toInt()

            vibrate = ta.getBoolean(ResStyleable.SuccessView_successViewVibrate, false)
            // When the attribute is set, even to an empty value, its string is used as is, so it
            // may leave soundUri null and make show play nothing; when the attribute is absent,
            // the packaged shutter-click raw resource is addressed by an android.resource URI.
            soundUri = if (ta.hasValueOrEmpty(ResStyleable.SuccessView_successViewSoundUri)) {
                ta.getString(ResStyleable.SuccessView_successViewSoundUri)
            } else {
                "android.resource://" + context.packageName + "/" + RawResources.camera_shutter_click
            }

        } finally {
            ta.recycle()
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        // Rebuilds the icon after a resize so its bitmap keeps matching the current text size.
        updateIcon(drawable)
    }

    fun updateIcon(drawable: Drawable?) {
        val drawableBitmap = drawable?.let {
            // Renders a square bitmap using the intrinsic height for both sides, which the code
            // then scales to the text size, so a 48px text size gives a 48x48 icon.
            drawable.toBitmap(drawable.intrinsicHeight, drawable.intrinsicHeight)
        }
        drawableBitmap?.let { bitmap ->
            messageView.setCompoundDrawablesWithIntrinsicBounds(
                messageView.textSize.toInt().let { size ->
                    BitmapDrawable(
                        resources,
                        Bitmap.createScaledBitmap(bitmap, size, size, true)
                    )
                }, null, null, null
            )
        }
    }

    fun show(onAnimationEnd: () -> Unit) {
        visibility = VISIBLE
        // The view's description is copied to the message view only when it is non-blank, so a
        // blank value never replaces the message text for screen readers.
        contentDescription?.let { contentDescription ->
            if (!contentDescription.isBlank()) {
                messageView.contentDescription = this.contentDescription
            }
        }

        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.let { manager ->
            if (manager.isEnabled && manager.isTouchExplorationEnabled) {
                // A focus event is sent only while touch exploration is on, which prompts the
                // screen reader to announce the message.
                messageView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        if (vibrate) {
            // Vibrates only when the ringer is in vibrate or normal mode, so silent mode
            // suppresses it; the duration comes from an integer resource.
            if ((context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).let {
                    it.ringerMode == AudioManager.RINGER_MODE_VIBRATE ||
                            it.ringerMode == AudioManager.RINGER_MODE_NORMAL
                }
            ) {
                (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).also { vibrator ->
                    val duration =
                        resources.getInteger(IntegerResources.misnapWorkflowSuccessViewDefaultVibrationDuration)
                            .toLong()
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                duration,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    }
                }
            }
        }

        soundUri?.let { sup ->
            val su = Uri.parse(sup)
            // Sound plays only in normal ringer mode, so vibrate and silent modes both skip it.
            if ((context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).let { am ->
                    am.ringerMode == AudioManager.RINGER_MODE_NORMAL
                }
            ) {
                // MediaPlayer.create returns null when the URI cannot be opened, and in that case
                // no sound is played.
                MediaPlayer.create(context, su)?.also { mp ->
                    mp.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.start()
                    }

                    // Releases the player when playback completes, freeing it after a single play.
                    mp.setOnCompletionListener { mediaPlayer ->
                        mediaPlayer?.release()
                    }
                    mp.start()
                }
            }
        }

        messageView.animation?.let { animation ->
            messageView.startAnimation(animation)
            // AnimationEndListener receives onAnimationEnd, so the caller is notified when the
            // message animation ends.
            animation.setAnimationListener(
                AnimationEndListener(onAnimationEnd)
            )
        } ?: run {
            // With no animation the callback runs synchronously, before show returns.
            onAnimationEnd()
        }
    }
}
