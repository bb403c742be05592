/*
 * Shows the legal information page from LegalInfoView and opens LinkInfo events of web-view type
 * in a web view titled with the event's title. The home item closes the screen, and events are
 * received only while the activity is resumed.
 */
package com.welriren.mobilebanking.controllers.activities.login;

import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.login.LegalInfoView;

import app.network.TraceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.LinkInfo;
import app.events3.ViewType;

public class LegalInfoActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = "terms";
        LegalInfoView mView = new LegalInfoView(getLayoutInflater());
        setContentView(mView.rootView);
    }

    @Override
    public final BaseView getBaseView() {
        // Returns no BaseView to the base class.
        return null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem applicationIcon) {
        TraceHelper.onMenuItemSelectedEnter(applicationIcon);
        try {
            // Every item is reported handled, but only home finishes; the trace exit hook runs
            // whether or not this throws.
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
    public void onEvent(LinkInfo event) {
        // A LinkInfo of any other ViewType is dropped without action.
        if (event.type == ViewType.webview) {
            String url = event.url;
            openWebViewWithTitle(event.title, url, false);
        }
    }
}
