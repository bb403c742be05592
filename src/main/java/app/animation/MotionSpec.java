/*
 * Turns animator resources into per-property timing and value tables keyed by property name.
 * Inflation yields either an AnimatorSet, whose child animators are used, or a single animator.
 * Each of these must be an ObjectAnimator, and its values, start delay, duration, interpolator and
 * repeat settings are stored under its property name. Callers then look up a property's timing
 * with getTiming. Equality and hashing depend on the timings alone.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class MotionSpec {

    public final SimpleArrayMap timings = new SimpleArrayMap(0);

    public final SimpleArrayMap propertyValues = new SimpleArrayMap(0);

    /**
     * Returns null when the attribute is unset or resolves to resource id 0, so callers must
     * handle a missing spec.
     */
    public static MotionSpec createFromAttribute(Context context, TypedArray typedArray, int i) {
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            return createFromResource(context, resourceId);
        }
        return null;
    }

    /**
     * Any failure during inflation or conversion is caught and turned into null, including the
     * IllegalArgumentException thrown for a non-ObjectAnimator child.
     */
    public static MotionSpec createFromResource(Context context, int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            if (loadAnimator instanceof AnimatorSet) {
                // Only the set's direct children are read; a nested AnimatorSet among them is not
                // an ObjectAnimator, so the whole load returns null.
                return createFromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return createFromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Integer.toHexString(i);
            return null;
        }
    }

    public static MotionSpec createFromAnimators(ArrayList animators) {
        MotionSpec spec = new MotionSpec();
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) animators.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                String message = "Animator must be an ObjectAnimator: " + animator;
                throw new IllegalArgumentException(message);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            String valuesName = objectAnimator.getPropertyName();
            PropertyValuesHolder[] values = objectAnimator.getValues();
            // Two animators on the same property overwrite each other, so the later one in the
            // list wins in both tables.
            spec.propertyValues.put(valuesName, values);
            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            // The interpolator read here is remapped below. Null and accelerate-decelerate become
            // ease-in-out, accelerate becomes ease-in, and decelerate becomes ease-out; any other
            // interpolator is kept as is.
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // Platform interpolators are swapped for their shape-based counterparts
            if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = MotionUtils.EASE_IN_INTERPOLATOR;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = MotionUtils.EASE_OUT_INTERPOLATOR;
                }
            } else {
                interpolator = MotionUtils.EASE_IN_OUT_INTERPOLATOR;
            }
            ExecuteTask timing = new ExecuteTask();
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.delay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            spec.timings.put(propertyName, timing);
        }
        return spec;
    }

    /**
     * Throws IllegalArgumentException, with no message, when no animator in the spec targeted that
     * property name.
     */
    public final ExecuteTask getTiming(String str) {
        if (this.timings.get(str) != null) {
            return (ExecuteTask) this.timings.get(str);
        }
        throw new IllegalArgumentException();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // propertyValues is not compared, so two specs with equal timings but different value
        // holders count as equal.
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    public final int hashCode() {
        return this.timings.hashCode();
    }

    public final String toString() {
        return "\n" + MotionSpec.class.getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
