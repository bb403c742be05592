package com.welriren.mobilebanking.controllers.activities.alertsettings;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real screen in (see build/prepare.py). */
public class ReviewPrimaryContactActivity extends BaseActivity {
    @Override
    public BaseView getBaseView() {
        return null;
    }
}
