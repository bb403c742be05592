/*
 * Shows an OverlayView as the whole screen: onCreate inflates it with the activity's layout
 * inflater and sets its root view as content, and getBaseView returns that same instance, which is
 * null until onCreate runs.
 */
package com.welriren.mobilebanking.controllers.activities.payments;

import android.os.Bundle;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.OverlayView;

public class OverlayActivity extends BaseActivity {
    public OverlayView overlayView;

    @Override
    public final BaseView getBaseView() {
        return overlayView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overlayView = new OverlayView(getLayoutInflater());
        setContentView(overlayView.rootView);
    }
}
