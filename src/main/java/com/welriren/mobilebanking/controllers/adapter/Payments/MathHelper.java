package com.welriren.mobilebanking.controllers.adapter.Payments;

/**
 * A small arithmetic helper (missing from the tree; written from its caller, app.animation.MotionUtils.lerp).
 */
public final class MathHelper {
    private MathHelper() {
    }

    /** (a - b) * fraction + offset: with a the end and b and offset the start, the value that fraction of the way. */
    public static float interpolate(float a, float b, float fraction, float offset) {
        return (a - b) * fraction + offset;
    }
}
