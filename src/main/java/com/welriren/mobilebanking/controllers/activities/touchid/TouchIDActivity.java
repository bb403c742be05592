/*
 * Hosts the Touch ID screen built by TouchIdView and controls how the user leaves it. onCreate
 * reads the "inAppSetting" extra into fromAppSettings. That flag decides what the toolbar home
 * button does: return result code 2 with a "flag" extra, or send an enrollment-failure analytics
 * event and close. System back is ignored, so home is the only way out.
 */
package com.welriren.mobilebanking.controllers.activities.touchid;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.logging.Logger;
import app.prefs2.AnalyticsSender;
import app.network.TraceHelper;
import app.ui.AppUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.TouchId.TouchIdView;

import core.AppContext;

import java.util.Map;

import unnamed.ErrorLogger;

public class TouchIDActivity extends BaseActivity implements ISwitchFragment {
    public static final Logger logger = Logger.initLogger("TouchIDActivity");
    /**
     * Starts false and can only be turned on, in onCreate.
     */
    public boolean fromAppSettings;
    public TouchIdView touchIdView;

    @Override
    public final void switchFragment(int position, Bundle args) {
    }

    @Override
    public final BaseView getBaseView() {
        return touchIdView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean appSetting = extras.getBoolean("inAppSetting");
            // Bundle.getBoolean returns false for a missing key, so only an explicit true value
            // changes the default.
            if (appSetting) fromAppSettings = appSetting;
        }

        touchIdView = new TouchIdView(getLayoutInflater());
        setContentView(touchIdView.rootView);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.traceStart(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    if (fromAppSettings) {
                        Intent i = new Intent();
                        i.putExtra("flag", true);
                        // Result code 2 plus "flag" true tells a settings caller that the user
                        // came back from this screen.
                        setResult(2, i);
                        finish();
                    } else {
                        // Outside the settings path, leaving through home counts as a failed
                        // enrollment and is reported before the screen closes.
                        logEnrollmentFailure();
                        finish();
                    }
                    return true;
            }
            // Every other menu item is also reported as handled, and super is never called.
            return true;
        } finally {
            TraceHelper.traceEnd();
        }
    }

    /**
     * Builds a "login"/"touchIDEnrollmentFailed" event for the current AppContext.sessionId,
     * serialises it with Gson and sends it under "PageAnalytics". Any exception is logged and
     * swallowed, so the caller's finish() still runs.
     */
    public static void logEnrollmentFailure() {
        try {
            AnalyticsEvent event = new AnalyticsEvent("login", "touchIDEnrollmentFailed", "", AppContext.sessionId, "");
            String data = new Gson().toJson(event);
            AnalyticsSender.send(data, "PageAnalytics");
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:logLoginAnalytics(), Type:Gson conversion error: "), logger);
            Map metadata = AppUtils.metadata;
        }
    }

    /**
     * The empty body swallows the system back press.
     */
    @Override
    public final void onBackPressed() {
    }
}
