package com.welriren.mobilebanking.controllers.activities.accountopening;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class OpenAccountActivity extends BaseActivity {
    @Override
    public BaseView getBaseView() {
        return null;
    }
}
