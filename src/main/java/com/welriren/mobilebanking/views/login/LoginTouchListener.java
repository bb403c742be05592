/*
 * Closes the popup tracked by UiUtils on every touch, then lets the event pass on to the view.
 */
package com.welriren.mobilebanking.views.login;

import android.view.MotionEvent;
import android.view.View;

import app.ui.UiUtils;

public final class LoginTouchListener implements View.OnTouchListener {
    /**
     * Selects a branch in onTouch, but both branches close the popup and return false, so any
     * value behaves the same.
     */
    public final int kind;

    public LoginTouchListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(final View view,
                                 final MotionEvent event) {
        // The touch is never consumed, so the view still handles it.
        switch (kind) {
            case 0:
                UiUtils.closePopup2();
                return false;
            default:
                UiUtils.closePopup2();
                return false;
        }
    }
}
