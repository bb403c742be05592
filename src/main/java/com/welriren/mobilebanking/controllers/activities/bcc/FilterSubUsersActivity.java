/*
 * Shows a sub-user filter screen built from a card list passed in the launching intent, and hands
 * the chosen account back to the caller. onCreate reads the account details, index and number from
 * the intent extras and fills the view. Results then arrive as sticky event-bus payloads while the
 * activity is resumed. A 912 payload ends the screen with result 1003, carrying the original
 * details and index plus the payload text as the account number, while 908 and 909 show the
 * payload text in a popup.
 */
package com.welriren.mobilebanking.controllers.activities.bcc;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.accounts.AccountDetailModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.bcc.FilterSubUserView;

import app.events3.Payload;
import app.network.TraceHelper;
import app.prefs2.AnalyticsSender;
import app.ui.ErrorLog;
import app.ui.UiUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FilterSubUsersActivity extends BaseActivity {
    public FilterSubUserView filterView;
    public String accountNumber;
    public AccountDetailModel accountDetails;
    public int accountIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, so any use of pageName inside the base class's
        // onCreate already reads "bccFilter".
        pageName = "bccFilter";
        super.onCreate(savedInstanceState);
        FilterSubUserView filterSubUserView = new FilterSubUserView(getLayoutInflater());
        this.filterView = filterSubUserView;
        setContentView(filterSubUserView.rootView);
        this.accountDetails = (AccountDetailModel) getIntent().getExtras().getSerializable("accDetailsObj");
        this.accountIndex = getIntent().getIntExtra("accDetailsIndex", 0);
        this.accountNumber = getIntent().getStringExtra("accountNumber");
        // The card list extra is cast to a raw ArrayList, so its element type is whatever the
        // caller serialized.
        this.filterView.populateOptions((ArrayList) getIntent().getSerializableExtra("filterActivityCardList"));
    }

    @Subscribe(sticky = true)
    public void onEvent(Payload payload) {
        final int code = payload.code;
        String text = payload.text;
        FilterSubUserView filterSubUserView = this.filterView;
        // Both 908 and 909 stop the progress bar and any progress overlay, then show the payload
        // text as a popup anchored on the toolbar.
        if (code == 908 || code == 909) {
            filterSubUserView.progressBar.setVisibility(8);
            UiUtils.showProgress(this, false, false);
            UiUtils.showOrUpdatePopup(this, text, filterSubUserView.toolbar);
        } else if (code == 912) {
            // Return the selected account to the caller
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("accDetailsObj", this.accountDetails);
            intent.putExtras(bundle);
            intent.putExtra("accDetailsIndex", this.accountIndex);
            // The returned account number is the payload text, not the accountNumber field read in
            // onCreate.
            intent.putExtra("accountNumber", text);
            // Analytics failures are caught, so they cannot stop the result from being set and the
            // screen from finishing.
            try {
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("bccFilter", "bccFilter", "", "", "");
                AnalyticsSender.send(new Gson().toJson(analyticsEvent), "PageAnalytics");
            } catch (Exception e) {
                Map errorEntries = ErrorLog.entries;
            }
            setResult(1003, intent);
            finish();
        }
        // Sticky events stay in the bus until removed, and every path reaches this line, so a
        // handled payload is not delivered again when onResume registers the activity.
        EventBus.getDefault().removeStickyEvent(payload);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.enter(item);
        try {
            // Only this one menu id triggers back navigation, yet every item is reported as
            // handled by returning true.
            if (item.getItemId() == 16908332) {
                onBackPressed();
            }
            return true;
        } finally {
            TraceHelper.exit();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume limits delivery to the resumed screen;
        // because the subscriber is sticky, a payload posted while paused is delivered once it
        // resumes.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final BaseView getBaseView() {
        return this.filterView;
    }
}
