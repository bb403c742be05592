/*
 * Transition that animates a TextView's horizontal scale between scenes. Both capture methods
 * record getScaleX under one shared key. createAnimator reads the two values back and builds a
 * float animator from start to end. Its updates go to an AnimationUpdateListener bound to the end
 * view.
 */
package app.text;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.camera.AnimationUpdateListener;

import java.util.Map;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TextScaleTransition extends Transition
{
    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues)
    {
        // Returning null tells the transition framework not to animate this view; that happens
        // when either scene has no values or either view is not a TextView.
        if (startValues == null || endValues == null
                || !(startValues.view instanceof TextView)
                || !(endValues.view instanceof TextView))
        {
            return null;
        }
        final TextView view = (TextView) endValues.view;
        final Map startValuesMap = startValues.values;
        final Map endValuesMap = endValues.values;
        // A missing scale entry counts as 1.0, the unscaled size, so a view captured without the
        // key still animates from or to normal scale.
        final float startSize = (startValuesMap.get("android:textscale:scale") != null)
                ? ((Float) startValuesMap.get("android:textscale:scale")) : 1.0f;
        final float endSize = (endValuesMap.get("android:textscale:scale") != null)
                ? ((Float) endValuesMap.get("android:textscale:scale")) : 1.0f;
        // Equal scales give no animator; for example, 1.0 to 1.0 returns null, while 1.0 to 1.5
        // animates.
        if (startSize == endSize)
        {
            return null;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
        animator.addUpdateListener(new AnimationUpdateListener(1, view));
        return animator;
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues)
    {
        final View view = transitionValues.view;
        if (view instanceof TextView)
        {
            final TextView textView = (TextView) view;
            // Only the horizontal scale is recorded, under the same key that captureEndValues
            // writes and createAnimator reads.
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues)
    {
        final View view = transitionValues.view;
        if (view instanceof TextView)
        {
            final TextView textView = (TextView) view;
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }
    }
}
