package com.welriren.mobilebanking.controllers.activities.sso;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class CreditRewardsDisclosureActivity extends BaseActivity {
    @Override
    public BaseView getBaseView() {
        return null;
    }
}
