package com.welriren.mobilebanking.controllers.activities.otp;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.welriren.mobilebanking.businesslogic.LoginBusinessLogic;
import com.welriren.mobilebanking.businesslogic.RsaCallbackAdapter;
import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.model.otp.SubmitChallengeModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.otp.OTPChallengeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.Callable;

import app.events3.ContactPreferenceRequest;
import app.prefs.AppSession;
import app.ui.UiUtils;
import flags.AlertFlags;
import otp.OtpBusinessLogic;

/**
 * The one-time-code challenge: step 0 chooses where the code goes (OTPSelectTokenFragment), step 1 takes the code
 * (OTPVerifyCodeFragment). Opened by a call the bank held back with 401302: from the login and the passcode change
 * (extra LOGIN_REMEMBER_USER; the login's answer then comes back to the login logic as the answer of its own
 * request), through RSACallBackNotifier, or from bill pay, which reads the outcome as a BillPayFormState.
 */
public class OTPChallengeActivity extends BaseActivity implements ISwitchFragment {

    public static final class ViewHolder {
        /** The screen's root, in which a toast layout is looked up by its root id. */
        public View rootLayout;
    }

    public OTPChallengeView view;
    public final ViewHolder viewHolder = new ViewHolder();
    /** The login waiting for this challenge, when it came from the login or the passcode change. */
    public RSACallBackNotifier loginNotifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("LOGIN_REMEMBER_USER") && RSACallBackNotifier.instance == null) {
            LoginActivity.otpChallengeActive = true;
            LoginBusinessLogic login = LoginBusinessLogic.getInstance();
            loginNotifier = RSACallBackNotifier.waiting(RSACallBackNotifier.RSAType.OTP, login.rsaFlowId, login,
                    new RsaCallbackAdapter(login));
        }
        view = new OTPChallengeView(getLayoutInflater());
        viewHolder.rootLayout = view.rootView;
        setContentView(view.rootView);
        EventBus.getDefault().register(this);
    }

    @Override
    public BaseView getBaseView() {
        return view;
    }

    @Override
    public void switchFragment(int index, Bundle arguments) {
        view.showStep(index, arguments);
    }

    /** Sends the code to the contact chosen (7501), from the contact step or the resend link. */
    @Subscribe
    public void onEvent(final ContactPreferenceRequest request) {
        if (request.code != 7501) {
            return;
        }
        callService(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                UiUtils.showProgress(OTPChallengeActivity.this, true, false);
                OtpBusinessLogic logic = OtpBusinessLogic.getInstance();
                logic.register(7501);
                logic.requestCode(request.phone);
                return 1;
            }
        }, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** From the code step, back to the contact step with the contact chosen; from the contact step, as the close button. */
    @Override
    public void onBackPressed() {
        if (view.step == 1) {
            view.showStep(OTPChallengeView.SELECT_TOKEN, getFragmentManager().findFragmentByTag("OTPVerifyCode").getArguments());
            return;
        }
        SubmitChallengeModel cancel = new SubmitChallengeModel();
        cancel.setOtp("");
        LoginActivity.otpChallengeActive = false;
        OtpBusinessLogic logic = OtpBusinessLogic.getInstance();
        logic.register(7512);
        logic.submitChallenge(RSACallBackNotifier.RSAType.OTP, cancel);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (loginNotifier != null && RSACallBackNotifier.instance == loginNotifier) {
            RSACallBackNotifier.instance = null;
        }
        // the login's marker ("11") selects the login wording; it ends with the challenge
        AlertFlags.flagBuffer.setLength(0);
        AppSession.removeObject("otpEligibleContacts");
        super.onDestroy();
    }
}
