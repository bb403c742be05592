package com.welriren.mobilebanking.controllers.activities;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class SettingsActivity extends BaseActivity {
    @Override
    public BaseView getBaseView() {
        return null;
    }
}
