package com.welriren.mobilebanking.p2p.presentation.activity;

import app.logging.Logger;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public class P2PRecipientDetailsActivity extends BaseActivity {
    public final Logger log = Logger.initLogger("P2PRecipientDetailsActivity");

    @Override
    public BaseView getBaseView() {
        return null;
    }
}
