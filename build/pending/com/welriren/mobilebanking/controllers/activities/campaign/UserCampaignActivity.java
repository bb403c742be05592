package com.welriren.mobilebanking.controllers.activities.campaign;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class UserCampaignActivity extends BaseActivity {
    @Override
    public BaseView getBaseView() {
        return null;
    }
}
