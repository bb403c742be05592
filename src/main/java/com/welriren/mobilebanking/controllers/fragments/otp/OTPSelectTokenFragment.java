/*
 * Builds the first one-time-passcode step. It creates the view, records analytics, and then runs a
 * callable through the activity's callService to supply the eligible contact list. If no cached
 * "otpEligibleContacts" response exists, the callable sends a request tagged with the OTP logic's
 * event code. Otherwise it posts the cached model as a sticky ContactPreferenceRequest on that
 * logic's event bus.
 */
package com.welriren.mobilebanking.controllers.fragments.otp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.otp.OTPSelectTokenFragmentView;

import app.adapter.CallbackAdapter;
import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;
import app.events3.ContactPreferenceRequest;
import app.ui.UiUtils;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import otp.OtpBusinessLogic;

import java.util.concurrent.Callable;

import flags.AlertFlags;

import unnamed.ErrorLogger;

public class OTPSelectTokenFragment extends BaseFragment {

    public OTPSelectTokenFragmentView view;

    public OTPSelectTokenFragment() {}

    public OTPSelectTokenFragment(int i) {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is built first because the callable below reads its progress bar.
        view = new OTPSelectTokenFragmentView(inflater, container, this);
        adobePageName = "rsaOTPConfirmIdentity";

        // Page view for the login OTP flow
        if(!TextUtils.isEmpty(AlertFlags.flagBuffer.toString())){
            // The login page view and MeltaTec context apply only when flagBuffer reads exactly
            // "11". An empty buffer skips both, while otpStep1 is tracked in every case.
            if(AlertFlags.flagBuffer.toString().equals("11")){
                AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName","MB:loginOTPContactList"));
                MeltaTecHelper.changeContext("MB:loginOTPContactList");
            }
        }
        // This event is tracked whatever the flag buffer holds.
        AnalyticsTracker.trackEvent("otpStep1", null);

        ((BaseActivity) getActivity()).callService(new Callable() {
            @Override
            public Object call() {
                // The progress bar is shown before either branch runs.
                UiUtils.setProgressVisible(true, view.getContentLoadingProgressBar());
                OtpBusinessLogic logic = OtpBusinessLogic.getInstance();
                // Registering with 7500 sets logic.eventCode, which then tags both the sent
                // request and the posted event.
                logic.register(7500);
                // Use the cached contact list when present, else request it
                if (ErrorLogger.getCachedResponse("otpEligibleContacts") == null) {
                    ErrorLogger.sendRequest(new CallbackAdapter(ServiceModule.OTP, ServiceEndpoint.otpEligibleContacts), logic.eventCode);
                    // The counter goes up once per request sent, and the cached branch reads it
                    // before unregistering.
                    logic.pendingRequests++;
                } else {
                    // The post is sticky, so a subscriber that registers later still receives the
                    // cached model.
                    logic.eventBus.postSticky(new ContactPreferenceRequest(logic.eventCode,
                            (ContactPreferencesModel) ErrorLogger.getCachedResponse("otpEligibleContacts")));
                    // The logic leaves its bus only when no request is outstanding; with one
                    // pending, it stays registered.
                    if (logic.pendingRequests == 0) {
                        logic.eventBus.unregister(logic);
                    }
                }
                return 1;
            }
        },false);
        return view.rootView;
    }

    @Override
    public final BaseView getBaseView() {
        return view;
    }
}
