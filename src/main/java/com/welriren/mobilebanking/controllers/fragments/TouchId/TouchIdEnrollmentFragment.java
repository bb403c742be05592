/*
 * Runs the fingerprint enrollment step of the login flow, acting as FingerprintUiHelper's
 * Callback. When a finger is recognised, it requests a touch token from the login service and
 * seeds counter and version preferences. When a finger is not recognised, it shows a failure
 * dialog. On an error, it posts a sticky 614 event and finishes. The sticky ErrorResponse
 * subscriber handles type 611 by saving a masked user id, posting 612 and finishing, and type 1 by
 * showing the server message. fromSettings, read from the arguments, decides whether finishing
 * sets an activity result.
 */
package com.welriren.mobilebanking.controllers.fragments.TouchId;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.businesslogic.LoginBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.touchid.TouchIDActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.quantum.QBuilder;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.TouchId.TouchIdEnrollmentFragmentView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import api.service.ServiceModule;
import api.service.ServiceEndpoint;

import app.ui.UiUtils;
import app.ui.AppUtils;

import app.events3.ErrorResponse;

import app.logging.Logger;

import app.prefs.AppSession;

import app.imagecache.AdSpaceLoader;

import app.prefs2.AnalyticsSender;

import tracking.AccessibilityHelper;

import unnamed.ErrorLogger;

public class TouchIdEnrollmentFragment extends BaseFragment implements FingerprintUiHelper.Callback {

    public static final Logger logger = Logger.initLogger("TouchIdEnrollmentFragment");
    public TouchIdEnrollmentFragmentView fragmentView;
    /**
     * Only read in this class, to cancel a running scan in onDestroy and onError. onError also
     * sets it to null so that the scan is cancelled only once.
     */
    public FingerprintUiHelper fingerprintHelper;
    /**
     * False unless the arguments carry settingflag set to true. It is passed to the view and
     * checked by finishWithResult.
     */
    public boolean fromSettings;

    public TouchIdEnrollmentFragment() {
    }

    @Override
    public BaseView getBaseView() {
        return null;
    }

    /**
     * This function is responsible for logging analytics
     * @param eventName This holds the PageName of the activity
     */
    public void logTouchEnrollmentAnalytics(String eventName) {
        try {
            // Only the page name varies. The category is always login and the other three fields
            // are empty.
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("login", eventName, "", "", "");
            String jsonData = new Gson().toJson(analyticsEvent);
            AnalyticsSender.sendAnalytics(jsonData, "PageAnalytics");
        } catch (Exception e) {
            // Serialisation or send failures are logged and swallowed, so analytics never
            // interrupt enrollment.
            ErrorLogger.logException(e, ErrorLogger.buildMessage("touchid fragment", "Method:logTouchEnrollmentActivityAnalytics(), Type:Gson Exception: "));
            Map errorMap = AppUtils.cachedValues;
        }
    }

    /**
     * Function is responsible for creating the enrollment view
     *
     * @param inflater           reference to inflater
     * @param container          reference for container
     * @param savedInstanceState reference to Bundle
     * @return returns to view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        /*
         * Extract the boolean flag from Bundle
         */
        Bundle b = this.getArguments();
        // Without arguments, fromSettings keeps its default of false.
        if (b != null) {
            this.fromSettings = b.getBoolean("settingflag");
        }
        this.fragmentView = new TouchIdEnrollmentFragmentView(inflater, container, this,this.fromSettings);
        return this.fragmentView.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any progress shown by onSucceeded. Cancelling through the helper sets its
        // cancelled flag, so the resulting cancel error never reaches onError.
        UiUtils.showProgress(getActivity(), false, false);
        if (this.fingerprintHelper != null) {
            this.fingerprintHelper.cancelAuthentication();
        }
    }

    /**
     * This function gets triggered when an event occurs
     *
     * @param errorResponse Holds the response from service
     */
    @SuppressWarnings("PMD.LinguisticNaming")
    @Subscribe(sticky = true)
    public void onEvent(ErrorResponse errorResponse) {
        switch (errorResponse.type) {
            case 1:
                /*
                 * The request failed; shows the message
                 */
                AccessibilityHelper.sendEvent(new QBuilder().setAction("Biometric Setup").setPage("Login").setFlow("Legacy").setResult("failure").setStatusCode(108).create());
                UiUtils.showProgress(getActivity(), false, false);
                // Removed before the popup is shown, so the failure is not replayed when the
                // fragment registers again.
                EventBus.getDefault().removeStickyEvent(errorResponse);
                TouchIDActivity touchIDActivity = (TouchIDActivity) getActivity();
                UiUtils.showOrUpdatePopup(getActivity(), errorResponse.message, touchIDActivity.touchIdView.toolbar);
                break;
            case 611:
                /*
                 * Touch ID token received
                 */
                AccessibilityHelper.sendEvent(new QBuilder().setAction("Biometric Setup").setPage("Login").setFlow("Legacy").setResult("success").setStatusCode(107).create());
                UiUtils.showProgress(getActivity(), false, false);
                EventBus.getDefault().removeStickyEvent(errorResponse);
                logTouchEnrollmentAnalytics("touchIDEnrollmentSuccess");
                // The 612 event is posted sticky, so it stays on the bus after this activity
                // finishes for a subscriber that registers later.
                EventBus.getDefault().postSticky(new ErrorResponse(612));
                // Saves only the masked form of the session USER_ID, which keeps its last three
                // characters, under touchidusername.
                AdSpaceLoader.getInstance().saveValue("touchidusername", AppUtils.maskAllButLast3(AppSession.getInstance().getString("USER_ID")));
                finishWithResult();
                break;
        }
    }

    /**
     * This function finishes the activity, setting a result when opened from settings
     */
    public void finishWithResult() {
        /*
         * Used when the touch registered from settings
         */
        if (this.fromSettings) {
            // When the screen was opened from settings, the caller gets result code 2 with the
            // extra flag set to false. Otherwise the activity finishes without a result being set
            // here.
            Intent intent = new Intent();
            intent.putExtra("flag", false);
            getActivity().setResult(2, intent);
        }
        getActivity().finish();
    }

    /**
     * This function is called when fingerprint authentication succeeds and requests the token
     */
    @Override
    public void onSucceeded() {
        AccessibilityHelper.sendEvent(new QBuilder().setAction("Biometric Setup").setPage("Login").setFlow("Legacy").setResult("success").setStatusCode(104).create());
        UiUtils.showProgress(getActivity(), true, false);
        this.fragmentView.dialog.cancel();
        /*
         *Service call for getting token
        */
        LoginBusinessLogic.getInstance().registerListener(611);
        CallbackAdapter callback = new CallbackAdapter(ServiceModule.Login, ServiceEndpoint.getTouchIdToken);
        callback.setRequestCode(611);
        callback.setRequestParam("TokenType", "touch");
        callback.createHolder().execute();
        /*
         * Initialized the touch id counter and version number for rereg
         */
        if (getContext() != null) {
            // Skipped once the fragment is detached. Otherwise, every successful scan resets
            // TOUCH_COUNTER to 50 and TOUCH_VERSION to 5.7.0, whatever the outcome of the token
            // request.
            SharedPreferences preferences =PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("TOUCH_COUNTER", 50);
            editor.putString("TOUCH_VERSION", "5.7.0");
            editor.apply();
        }
    }

    /**
     * This function gets the error response when fingerprint enrolled is not success
     */
    @Override
    public void onError() {
        this.fragmentView.dialog.dismiss();
        AccessibilityHelper.sendEvent(new QBuilder().setAction("Biometric Setup").setPage("Login").setFlow("Legacy").setResult("failure").setStatusCode(106).create());
        // Cancelling first sets the helper's cancelled flag, so its cancel error is not reported
        // here again. Setting the field to null makes the cancel in onDestroy skip.
        if (this.fingerprintHelper != null) {
            this.fingerprintHelper.cancelAuthentication();
            this.fingerprintHelper = null;
        }
        // Posted sticky so the failure outcome is still on the bus after this activity finishes.
        EventBus.getDefault().postSticky(new ErrorResponse(614));
        finishWithResult();
    }

    /**
     * This function is called when a fingerprint is not recognized
     */
    @Override
    public void onFailed() {
        AccessibilityHelper.sendEvent(new QBuilder().setAction("Biometric Setup").setPage("Login").setFlow("Legacy").setResult("failure").setStatusCode(105).create());
        // Neither finishes nor cancels the scan. Only the failure dialog is shown.
        this.fragmentView.showEnrollmentFailureDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused the fragment receives no events. Sticky ones posted in the meantime are
        // delivered when onResume registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public TouchIdEnrollmentFragment(int i) {
    }

}
