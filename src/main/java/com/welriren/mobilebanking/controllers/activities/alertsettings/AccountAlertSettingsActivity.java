/*
 * Builds the screen for one account's alert settings and hosts its list and edit fragments.
 * onCreate inflates the layout, binds it onto an AccountAlertSettingsView with ButterKnife and
 * reads a serialized AlertSettingModel from the "alertsData" bundle. When that model is present,
 * it sets up the action bar and shows fragment index 0. Fragment switches requested through
 * ISwitchFragment go to the same view. Both the back key and any options item call
 * handleBackNavigation. The other methods read settingsView, which only onCreate assigns, so they
 * rely on onCreate having run.
 */
package com.welriren.mobilebanking.controllers.activities.alertsettings;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AccAlertEditSettingsFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AccAlertSettingsFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertSettingModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.AccountAlertSettingsView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.UiUtils;

//Container activity for Account's AlertSettings and edit settings
public class AccountAlertSettingsActivity extends BaseActivity implements ISwitchFragment {
    public final Logger logger = Logger.initLogger(this.getClass().getSimpleName());

    public AccountAlertSettingsView settingsView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        final Bundle arguments = getIntent().getBundleExtra("alertsData");
        AccountAlertSettingsView view = new AccountAlertSettingsView();
        View rootView = inflater.inflate(R.layout.activity_account_alert_settings, null);
        view.rootView = rootView;
        // ButterKnife fills the view object's annotated fields from rootView, and the returned
        // unbinder is kept on that view.
        view.unbinder = ButterKnife.bind(view, rootView);
        if (arguments != null && arguments.containsKey("alertsModelData")) {
            AlertSettingModel model = ((AlertSettingModel) arguments.getSerializable("alertsModelData"));
            if (model != null) {
                ((AccountAlertSettingsActivity) rootView.getContext()).setSupportActionBar(view.toolbar);
                // Account type 4 gets a fixed header string resource as its title; every other
                // type uses the nickname from getAccAlertSettingsModel().
                if(model.getAccType() == 4){
                    String zelleName = rootView.getContext().getResources().getString(R.string.alerts_zelle_header);
                    ((AccountAlertSettingsActivity) rootView.getContext()).getSupportActionBar().setTitle(zelleName);
                }else{
                    ((AccountAlertSettingsActivity) rootView.getContext()).getSupportActionBar()
                            .setTitle(model.getAccAlertSettingsModel().getAccountNickName());
                }
                ((AccountAlertSettingsActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((AccountAlertSettingsActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                // Fragment 0 receives the whole arguments bundle. Without a model, no fragment is
                // shown and the action bar is left unconfigured.
                view.showFragment(0, arguments);
            }
        }
        // This is stored before setContentView so that switchFragment, getBaseView and back
        // navigation can reach the view later.
        settingsView = view;
        setContentView(rootView);
    }

    @Override
    public final void switchFragment(int index, Bundle arguments) {
        settingsView.showFragment(index, arguments);


    }

    @Override
    public final void onBackPressed() {
        handleBackNavigation();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Tracing wraps the handler, and endTrace sits in finally so it runs even if navigation
        // throws. Every item is treated as back and consumed by returning true.
        TraceHelper.beginTrace(item);
        try {
            handleBackNavigation();
            return true;
        } finally {
            TraceHelper.endTrace();
        }
    }

    public final void handleBackNavigation() {
        Fragment fragment = (AccAlertSettingsFragment) getFragmentManager().findFragmentByTag("AlertSettings");
        if (fragment != null && fragment.isVisible()) {
            AccAlertSettingsFragment alertSettingsFragment = (AccAlertSettingsFragment) fragment;
            String flag = "refreshData";
            // A "refreshData" key in the list fragment's arguments reports RESULT_OK to the
            // caller; without it the activity finishes with no result set.
            if (alertSettingsFragment.getArguments().containsKey(flag)) {
                setResult(RESULT_OK);
            }
            finish();

        } else {
            // This branch is reached when the list fragment is not visible, meaning the edit
            // fragment is showing. The keyboard is hidden, a cancel event is logged, and the flow
            // returns to index 0 with the edit fragment's arguments.
            UiUtils.hideSoftKeyboard2(AccountAlertSettingsActivity.this);
            //Log analytics.
            logAnalytics("cancel", "alertVoluntaryAlertsStep2");
            fragment = (AccAlertEditSettingsFragment) getFragmentManager().findFragmentByTag("SaveAlertSettings");
            switchFragment(0, fragment.getArguments());

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        UiUtils.hideSoftKeyboard2(this);
    }

    /**
     * Called from a popup link. It treats the current fragment as the edit fragment and focuses
     * the first error in its header, then closes the popup even when there is no current fragment.
     */
    public void onPopupLinkClicked(View v) {
        BaseFragment fragment = null;
        if (settingsView.currentFragment != null) {
            fragment = settingsView.currentFragment;
            ((AccAlertEditSettingsFragment) fragment).fragmentView.headerView.focusFirstError();
        }
        UiUtils.closePopup2();
    }

    @Override
    public final BaseView getBaseView() {
        return settingsView;
    }
}
