/*
 * Gives a RelativeLayout a hook that reports the soft keyboard as shown or hidden by comparing
 * each proposed height with the current one in onMeasure, before normal measuring proceeds.
 */
package com.welriren.mobilebanking.views.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LoginLayout extends RelativeLayout {

    public OnRelativeLayoutChangeListener layoutChangeListener;

    public LoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnRelativeLayoutChangeListener getLayoutChangeListener() {
        return layoutChangeListener;
    }

    // A measured height below the current one means the soft keyboard took part of the screen
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        // getHeight is the size from the last layout, so e.g. 1800 laid out against a proposed
        // 1000 reports shown, while equal or larger proposals, including the first pass when
        // getHeight is 0, report hidden; a callback fires on every measure pass, not only on
        // change.
        int actualHeight = getHeight();
        if (actualHeight > proposedHeight) {
            if (layoutChangeListener != null)
                layoutChangeListener.onKeyboardShown();
        } else {
            if (layoutChangeListener != null)
                layoutChangeListener.onKeyboardHidden();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLayoutChangeListener(OnRelativeLayoutChangeListener layoutChangeListener) {
        this.layoutChangeListener = layoutChangeListener;
    }

    public interface OnRelativeLayoutChangeListener {
        void onKeyboardHidden();

        void onKeyboardShown();
    }
}
