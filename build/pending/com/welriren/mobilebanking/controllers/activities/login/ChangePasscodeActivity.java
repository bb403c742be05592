package com.welriren.mobilebanking.controllers.activities.login;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real screen in (see build/prepare.py). */
public class ChangePasscodeActivity extends BaseActivity {
    @Override
    public BaseView getBaseView() {
        return null;
    }
}
