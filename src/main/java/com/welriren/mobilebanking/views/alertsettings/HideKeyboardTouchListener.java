package com.welriren.mobilebanking.views.alertsettings;

import android.view.MotionEvent;
import android.view.View;

import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;

import app.ui.UiUtils;

class HideKeyboardTouchListener implements View.OnTouchListener {
    public final UpdateNicknameFragmentView view;

    public HideKeyboardTouchListener(UpdateNicknameFragmentView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The root view's context must be an UpdateProfileActivity, or this cast throws.
        UiUtils.hideSoftKeyboard2((UpdateProfileActivity) view.rootView.getContext());
        // Returning false leaves the touch unconsumed, so clicks, focus and scrolling still reach
        // the view.
        return false;
    }
}
