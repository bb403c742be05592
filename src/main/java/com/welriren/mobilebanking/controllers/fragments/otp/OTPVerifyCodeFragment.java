/*
 * Builds the second one-time-passcode step, where a code is entered. The fragment is subscribed to
 * the default EventBus while visible: it registers in onCreateView and onResume and unregisters in
 * onPause. It reacts to sticky ContactPreferenceRequest events. Code 7505 requests the transaction
 * result, and code 7504 submits the event's phone field as the OTP. The close menu item opens a
 * confirmation dialog with this fragment as the listener. Confirming submits an empty OTP and
 * finishes the activity, while declining only records analytics.
 */
package com.welriren.mobilebanking.controllers.fragments.otp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.otp.SubmitChallengeModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.otp.OTPVerifyCodeFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

public class OTPVerifyCodeFragment extends BaseFragment implements DialogActionListener {

    public OTPVerifyCodeFragmentView view;

    public OTPVerifyCodeFragment() {}

    public OTPVerifyCodeFragment(int i) {}

    @Override
    public final void onPositiveAction() {
        // Submit an empty OTP to cancel the challenge
        SubmitChallengeModel submitChallengeModel = new SubmitChallengeModel();
        submitChallengeModel.setOtp("");
        LoginActivity.otpChallengeActive = false;
        OtpBusinessLogic logic = OtpBusinessLogic.getInstance();
        // As in the 7504 branch, the logic is registered before submitChallenge is called.
        logic.register(7512);
        logic.submitChallenge(RSACallBackNotifier.RSAType.OTP, submitChallengeModel);
        AnalyticsTracker.trackEvent("clickAction", AnalyticsTracker.singleEntryMap("customLinkName", "cancel confirmed"));
        getActivity().finish();
    }

    @Override
    public final BaseView getBaseView() {
        return view;
    }

    @Override
    public final void onNegativeAction() {
        AnalyticsTracker.trackEvent("clickAction", AnalyticsTracker.singleEntryMap("customLinkName", "cancel abandoned"));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, Android calls neither onCreateOptionsMenu nor onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_otp, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Resizes the window for the soft keyboard, which onResume forces open.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        view = new OTPVerifyCodeFragmentView(inflater, container, this);

        adobePageName = "rsaOTPEnterVerification";

        // Page view for the login OTP flow
        if(!TextUtils.isEmpty(AlertFlags.flagBuffer.toString())){
            if(AlertFlags.flagBuffer.toString().equals("11")){
                AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName","MB:loginOTPVerifyPasscode"));
                MeltaTecHelper.changeContext("MB:loginOTPVerifyPasscode");
            }
        }
        AnalyticsTracker.trackEvent("otpStep2", null);

        // The guard is needed because onResume also registers, and EventBus rejects registering a
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Detaches the view's global layout listener before the view tree is torn down.
        view.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(view.layoutChangeListener);
        super.onDestroyView();
    }

    @Subscribe(sticky = true)
    public void onEvent(final ContactPreferenceRequest request) {
        switch (request.code) {
            case 7505:

                // Make Request for Transaction Result
                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() {
                        OtpBusinessLogic logic = OtpBusinessLogic.getInstance();
                        logic.register(7507);
                        ErrorLogger.sendRequest(new CallbackAdapter(ServiceModule.OTP, ServiceEndpoint.otpTransactionResult), logic.eventCode);
                        // Counts the outstanding transaction-result request on the shared logic
                        // instance.
                        logic.pendingRequests++;
                        return 1;
                    }
                },false);

                // Removing the event stops it being redelivered on the next registration, for
                // example after onPause and onResume. The 7504 branch leaves its event in place.
                EventBus.getDefault().removeStickyEvent(request);
                break;

            case 7504:

                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() {
                        // The blocking progress is shown before the submit, and nothing in this
                        // method hides it.
                        UiUtils.showProgress(getActivity(), true, false);
                        SubmitChallengeModel submitChallengeModel = new SubmitChallengeModel();
                        // The event's phone field is the OTP value sent; for example, a request
                        // with phone "123456" submits "123456".
                        submitChallengeModel.setOtp(request.phone);
                        OtpBusinessLogic logic = OtpBusinessLogic.getInstance();
                        logic.register(7504);
                        logic.submitChallenge(RSACallBackNotifier.RSAType.OTP, submitChallengeModel);
                        return 1;
                    }
                },false);
                break;

        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_close_button) {
            UiUtils.hideSoftKeyboard2(getActivity());
            AnalyticsTracker.trackEvent("clickAction", AnalyticsTracker.singleEntryMap("customLinkName", "cancel"));

            // Only a buffer reading exactly "11" gets the login-specific message. An empty buffer
            // or any other value falls to the generic cancel message.
            if(!TextUtils.isEmpty(AlertFlags.flagBuffer.toString())){
                if(AlertFlags.flagBuffer.toString().equals("11")) {
                    UiUtils.showConfirmDialog(getActivity(), getResources().getString(R.string.cancel_button_header_msg),
                            getResources().getString(R.string.otp_custom_exit_dialogue_message), this, "Yes", "No");
                }else {
                    UiUtils.showConfirmDialog(getActivity(), getResources().getString(R.string.cancel_button_header_msg),
                            getResources().getString(R.string.cancel_button_alert_msg), this, "Yes", "No");
                }
            }else{
                UiUtils.showConfirmDialog(getActivity(), getResources().getString(R.string.cancel_button_header_msg),
                        getResources().getString(R.string.cancel_button_alert_msg), this, "Yes", "No");
            }

            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        UiUtils.hideSoftKeyboard2(getActivity());
        // Unregistering while paused means sticky events posted meanwhile arrive on the next
        // onResume registration.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Posting defers the focus change until after the current message, once the field is
        // attached and laid out.
        view.getEditInputCode().post(new Runnable() {
            @Override
            public void run() {
                // Clearing focus first makes requestFocus take effect even if the field already
                // held focus.
                view.getEditInputCode().clearFocus();
                view.getEditInputCode().requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                }
            }
        });
    }
}
