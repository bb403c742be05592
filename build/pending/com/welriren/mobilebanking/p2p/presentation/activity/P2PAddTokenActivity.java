package com.welriren.mobilebanking.p2p.presentation.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

/** Placeholder until its part writes the add-token screen (see build/prepare.py): the members the enrolment steps use. */
public class P2PAddTokenActivity extends BaseActivity {
    public static final class PageState {
        public int currentStep;
    }

    public MenuItem menuItem;
    public boolean contactReset;
    public boolean tokenAdded;
    public final PageState pageState = new PageState();

    public void showStep(int step, Bundle extras) {
    }

    public void showMessage(String message) {
    }

    @Override
    public BaseView getBaseView() {
        return null;
    }
}
