package com.welriren.mobilebanking.p2p.presentation.activity;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real screen in (see build/prepare.py). */
public class P2PEditRecipientActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public BaseView getBaseView() {
        return null;
    }
}
