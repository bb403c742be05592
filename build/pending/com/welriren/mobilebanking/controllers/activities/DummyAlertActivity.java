package com.welriren.mobilebanking.controllers.activities;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real screen in (see build/prepare.py). */
public class DummyAlertActivity extends BaseActivity {
    public static boolean launchedFromAlert;

    @Override
    public BaseView getBaseView() {
        return null;
    }
}
