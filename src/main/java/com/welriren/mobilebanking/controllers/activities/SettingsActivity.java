package com.welriren.mobilebanking.controllers.activities;

import android.os.Bundle;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.SettingsView;
import com.worklight.common.security.WLDeviceAuthManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.AlertSettingsRequest;
import app.ui.UiUtils;

/**
 * App settings (the drawer's "App Settings", the delivery tab's link to enrol this device with extra
 * source=deliveryTab): the cards of SettingsView. The push alerts switch runs through AlertsBaseActivity: this device
 * is looked up (2039, answered 2040), switched on (2015, answered 2018), switched off (2016) or freed from the
 * customer who enrolled it before (2043); both come back as 2044. A refused call puts the switch back (2045).
 */
public class SettingsActivity extends AlertsBaseActivity {
    public SettingsView settingsView;

    /** The switch was turned off and the device's unenrolment (2044) is awaited. */
    public boolean unenrollPending = false;

    /** The fingerprint switch is turned off without asking (TouchToggleListener). */
    public boolean suppressTurnOffDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsView = new SettingsView(getLayoutInflater());
        setContentView(settingsView.rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // look the device up for the push alerts card
        EventBus.getDefault().postSticky(new AlertSettingsRequest(2039));
    }

    @Override
    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest response) {
        switch (response.code) {
            case 2016:
                pendingRegistration = response.selected;
                unenrollPending = true;
                callService(() -> {
                    UiUtils.showProgress(SettingsActivity.this, true, false);
                    AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic.getInstance();
                    logic.register(2044);
                    logic.unenrollPushDevice(WLDeviceAuthManager.getInstance().getDeviceUUID(SettingsActivity.this), "appSettings");
                    return 1;
                }, true);
                return;
            case 2044:
                if (unenrollPending) {
                    unenrollPending = false;
                    UiUtils.showProgress(this, false, false);
                    EventBus.getDefault().removeStickyEvent(response);
                    EventBus.getDefault().postSticky(new AlertSettingsRequest(2039));
                    return;
                }
                if (settingsView.otherUserPending) {
                    EventBus.getDefault().post(new AlertSettingsRequest(2058));
                }
                break;
            case 2010:
            case 2011:
                unenrollPending = false;
                AlertSettingsRequest reset = new AlertSettingsRequest(response.message, 2045, pendingRegistration);
                reset.priority = response.priority;
                EventBus.getDefault().post(reset);
                break;
            default:
                break;
        }
        super.onEvent(response);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public BaseView getBaseView() {
        return settingsView;
    }
}
