/*
 * Lists the alert settings and reloads them when they may have changed. A RESULT_OK from a child
 * activity hides the list and asks the host activity's view to request the settings again. On
 * resume, when the arguments hold "alertSettingsModel" and "shouldRefresh" is true, the settings
 * array is posted once as a 2026 event.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.alertsettings.AccAlertSettingsModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.AlertSettingsFragmentView;

import org.greenrobot.eventbus.EventBus;

import app.events3.AlertSettingsRequest;

/**
 * The Class AlertSettingsFragment.
 */

public class AlertSettingsFragment extends BaseFragment {

    /** The settings view. */
    public AlertSettingsFragmentView settingsView;

    public AlertSettingsFragment() {}

    /**
     * The int argument is ignored.
     */
    public AlertSettingsFragment(int i) {}

    /*
     * (non-Javadoc)
     *
     * @see com.welriren.mobilebanking.controllers.fragments.BaseFragment#getBaseView()
     */
    @Override
    public BaseView getBaseView() {
        return settingsView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Hides the list until the settings have been requested again.
            settingsView.getListView().setVisibility(View.GONE);
            ((AlertSettingsActivity) getActivity()).settingsView.requestAlertSettings();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        settingsView = new AlertSettingsFragmentView(inflater, container, this);
        adobePageName = "alertSettings";
        return settingsView.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // getBoolean returns false when "shouldRefresh" is absent, so no post is made in that
        // case.
        if (getArguments() != null && getArguments().containsKey("alertSettingsModel")
                && getArguments().getBoolean("shouldRefresh")) {
            EventBus.getDefault().post(new AlertSettingsRequest(2026
                    , (AccAlertSettingsModel[]) getArguments().
                    getSerializable("alertSettingsModel")));
            // Clears the flag in the arguments Bundle itself, so later resumes of the same
            // fragment do not post again.
            getArguments().putBoolean("shouldRefresh", false);
        }
    }
}
