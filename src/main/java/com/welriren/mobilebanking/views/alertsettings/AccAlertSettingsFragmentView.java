/*
 * Shows an account's alert settings as a tappable list and opens one alert for editing. After
 * onShow registers it on the default EventBus, a sticky AlertSettingsRequest with code 2070
 * supplies the model. The handler maps that model into Alert rows, fills the list through an
 * adapter, and wires row taps to the hosting activity's switchFragment with action id 1. The
 * caller must set rootView and fragment before that event arrives, because both are read during
 * handling. onHide unregisters, so no events reach the view while it is hidden.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AccountAlertSettingsActivity;
import com.welriren.mobilebanking.controllers.adapter.alertsettings.AccAlertSettingsAdapter;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AccAlertSettingsFragment;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.welriren.mobilebanking.model.alertsettings.AlertSettingModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.AlertSettingsUtils;
import app.events3.AlertSettingsRequest;
import app.network.TraceHelper;
import app.ui.UiUtils;

public class AccAlertSettingsFragmentView extends BaseView implements IView {

    public View rootView;

    @BindView(value = R.id.listView_balance)
    ListView listViewBalance;
    public AccAlertSettingsFragment fragment;

    @BindView(R.id.alert_accounts_progressbar)
    ContentLoadingProgressBar pDialog;

    public AlertSettingModel model;

    @Override
    public void onShow() {
        // The isRegistered check makes repeated onShow calls harmless, since EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onHide() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Exactly one of the list and the progress bar is meant to be visible: true hides the list and
     * shows progress, false does the reverse.
     */
    public final void showProgress(boolean show) {
        if (show) {
            listViewBalance.setVisibility(View.GONE);
        } else {
            listViewBalance.setVisibility(View.VISIBLE);
        }

        UiUtils.setProgressVisible(show, pDialog);
    }

    /**
     * Being sticky, an event posted before onShow registers this view is still delivered on
     * registration.
     */
    @Subscribe(sticky = true)
    public void onEvent(AlertSettingsRequest event) {

        // Only code 2070 is handled; any other code is ignored and left sticky, because the
        // removal below runs only inside this branch.
        if (event.code == 2070) {
            showProgress(false);
            model = event.alertSetting;
            ArrayList<Alert> list = AlertSettingsUtils.buildAlertList(model.getAccAlertSettingsModel(), model.getAccType());
            // The mapped list is stored back on the settings model, so the model placed in the
            // bundle on a tap already carries the same rows the user sees.
            model.getAccAlertSettingsModel().setMappedAlerts(list);
            // rootView's context must be an AccountAlertSettingsActivity, or this cast throws a
            // ClassCastException.
            AccAlertSettingsAdapter adapter = new AccAlertSettingsAdapter((AccountAlertSettingsActivity) rootView.getContext(), list, model.getAccType());
            InstrumentationHooks.setAdapter(listViewBalance, adapter);
            listViewBalance.setAdapter(adapter);

            // Returning false leaves every touch unconsumed, so the list and its children still
            // receive it.
            rootView.setOnTouchListener(new AdapterView.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });


            listViewBalance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TraceHelper.enterClick(view);
                    try {
                        // The list captured here is the one given to the adapter, so the clicked
                        // position indexes the same row.
                        Alert alert = list.get(position);
                        // The account index is copied onto the alert only when both the account
                        // settings model and its account key are non-null; otherwise the alert
                        // keeps whatever index it already had.
                        if (model.getAccAlertSettingsModel() != null && model.getAccAlertSettingsModel().getAccountkey()
                                != null)
                            alert.setAccountIndex(model.getAccAlertSettingsModel().getAccountkey().getAccountIndex());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("alertModel", alert);
                        bundle.putInt("position", position);
                        // refreshData is forwarded only when the fragment's own arguments contain
                        // it, so the next screen can tell an absent flag from false.
                        if (fragment.getArguments().containsKey("refreshData"))
                            bundle.putBoolean("refreshData", fragment.getArguments().getBoolean("refreshData"));
                        bundle.putSerializable("alertsModelData", model);
                        bundle.putInt("accType", model.getAccType());
                        ((AccountAlertSettingsActivity) rootView.getContext()).switchFragment(1, bundle);
                    } finally { TraceHelper.exitClick();}
                }
            });
            // Removing the sticky event stops the same data from being delivered again the next
            // time onShow registers this view.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
