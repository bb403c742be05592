package app.animation;

import android.animation.TimeInterpolator;

import java.util.Objects;

/**
 * One property's timing in a {@link MotionSpec} (missing from the tree; written from MotionSpec): its delay, duration,
 * interpolator and repeats, as the property's ObjectAnimator held them.
 */
public final class ExecuteTask {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExecuteTask)) {
            return false;
        }
        ExecuteTask t = (ExecuteTask) o;
        return delay == t.delay && duration == t.duration && repeatCount == t.repeatCount && repeatMode == t.repeatMode
                && Objects.equals(interpolator == null ? null : interpolator.getClass(),
                        t.interpolator == null ? null : t.interpolator.getClass());
    }

    @Override
    public int hashCode() {
        return Objects.hash(delay, duration, repeatCount, repeatMode, interpolator == null ? null : interpolator.getClass());
    }

    @Override
    public String toString() {
        return "{delay: " + delay + " duration: " + duration + " interpolator: " + interpolator + " repeatCount: "
                + repeatCount + " repeatMode: " + repeatMode + "}";
    }
}
