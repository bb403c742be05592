/*
 * Hosts the forgot user-ID/passcode screen and turns PasscodeAction events into navigation. Enroll
 * actions are tracked and open the enroll URL from resources. The retrieve-user-ID link passes the
 * event's detail to openWebPage, and plain links open in a web view titled with the event's title.
 * Events are received only between onResume and onPause.
 */
package com.welriren.mobilebanking.controllers.activities.login;

import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.login.ForgotCredentialView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.network.TraceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.FeatureFlags;

import app.events3.PasscodeAction;

public class ForgotCredentialActivity extends BaseActivity {
    public ForgotCredentialView forgotView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = "forgotUidPwd";
        forgotView = new ForgotCredentialView(getLayoutInflater());
        setContentView(forgotView.rootView);
        // Content is refreshed only after setContentView has attached the view's root.
        forgotView.refreshContent();
    }

    @Override
    public final BaseView getBaseView() {
        return forgotView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem applicationIcon) {
        // Exit tracing is paired with entry on both the return and the rethrow path; every item
        // reports handled, but only home closes the screen.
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

    @Override
    public final void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PasscodeAction event) {
        String url = event.detail;
        switch (event.action) {
            // enrollToday ignores the event's detail and uses the configured enroll URL instead;
            // actions not listed in this switch are ignored.
            case enrollToday:
                FeatureFlags.trackEnrollClick("forgotUidPwd");
                openWebPage(getResources().getString(R.string.enrollURL));
                break;
            case link_retrieve_userid: {
                openWebPage(url);
                break;
            }
            case link:
                openWebViewWithTitle(event.title, url, false);
                break;
        }
    }
}
