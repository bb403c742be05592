/*
 * Animates a view's layout height from zero up to a fixed target by rewriting its layout params on
 * each animation frame.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Drop Down Animation.
 */
class DropDownAnim extends Animation {
    /**
     * View.
     */
    public final View view;
    /**
     * Height of the view.
     */
    public final int targetHeight;
    /**
     * True if expanding.
     */
    public final boolean expanding;

    /**
     * Drop Down Animation Constructor.
     *
     * @param view         View
     * @param targetHeight Int
     */
    public DropDownAnim(View view, int targetHeight) {
        this.view = view;
        this.targetHeight = targetHeight;
        this.expanding = true;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight;
        if (expanding) {
            // The cast truncates. With targetHeight 200 and interpolatedTime 0.333, the product
            // 66.6 becomes 66, and at time 1.0 the height reaches 200.
            newHeight = (int) (targetHeight * interpolatedTime);
        } else {
            newHeight = (int) (targetHeight * (1 - interpolatedTime));
        }
        view.getLayoutParams().height = newHeight;
        // Without a layout request, the new height would sit in the params without being measured
        // or drawn.
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
