/*
 * Shared interpolator instances and small interpolation helpers for animation code. The static
 * block creates one instance of each interpolator when the class loads, and all callers share
 * those instances.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class MotionUtils {

    public static final FastOutSlowInInterpolator EASE_IN_OUT_INTERPOLATOR;

    public static final LinearInterpolator LINEAR_INTERPOLATOR;

    public static final FastOutLinearInInterpolator EASE_IN_INTERPOLATOR;

    public static final LinearOutSlowInInterpolator EASE_OUT_INTERPOLATOR;

    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR;

    static {
        EASE_IN_OUT_INTERPOLATOR = new FastOutSlowInInterpolator();
        LINEAR_INTERPOLATOR = new LinearInterpolator();
        EASE_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
        EASE_OUT_INTERPOLATOR = new LinearOutSlowInInterpolator();
        DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    }

    public static float lerp(float startValue, float endValue, float fraction) {
        return com.welriren.mobilebanking.controllers.adapter.Payments.MathHelper.interpolate(endValue, startValue, fraction, startValue);
    }

    public static int lerpInt(int startValue, float fraction, int endValue) {
        // Rounds the scaled span before adding the start. For example, start 10, end 20 and
        // fraction 0.25 give a span of 2.5, which rounds to 3, so the result is 13.
        return Math.round(fraction * (endValue - startValue)) + startValue;
    }

    // Maps fraction from [startFraction, endFraction] onto [startValue, endValue], clamped at both ends.
    public static float lerpInRange(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        // Example: values 0 to 100 over fractions 0.2 to 0.6 with fraction 0.4 passes 0.5 to lerp.
        // When both fraction bounds are equal, every input is caught by one of the two checks, so
        // the division never sees zero.
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
    }
}
