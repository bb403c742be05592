/*
 * Shows the contact-us page built by ContactUsView and closes when the action-bar home item is
 * tapped.
 */
package com.welriren.mobilebanking.controllers.activities.login;

import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.login.ContactUsView;

import app.network.TraceHelper;

public class ContactUsActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = "contactUs";
        setContentView(new ContactUsView(getLayoutInflater()).rootView);
    }

    @Override
    public final BaseView getBaseView() {
        // No BaseView is handed to the base class for this screen.
        return null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem applicationIcon) {
        // TraceHelper's exit hook runs on both the normal and the rethrow path, so every enter is
        // paired with an exit; every item is reported as handled.
        TraceHelper.onMenuItemSelectedEnter(applicationIcon);
        try {
            if (applicationIcon.getItemId() == android.R.id.home) {
                finish();
            }
            TraceHelper.onMenuItemSelectedExit();
            return true;
        } catch (Throwable th) {
            TraceHelper.onMenuItemSelectedExit();
            throw th;
        }
    }
}
