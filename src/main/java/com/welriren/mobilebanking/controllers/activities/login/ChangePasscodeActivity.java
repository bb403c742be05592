/*
 * Drives the change-passcode screen by reacting to sticky ErrorResponse events on the default
 * EventBus, dispatching on each event's type. Type 7 hands the entered values to
 * LoginBusinessLogic.changePasscode under a progress indicator. Other types finish the screen with
 * success, show an error in ChangePasscodeView, open RSA question setup, or start the OTP
 * challenge. Events are received only from onResume to onPause, and each handled event is removed
 * so it is not replayed on the next registration.
 */
package com.welriren.mobilebanking.controllers.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welriren.mobilebanking.businesslogic.LoginBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.otp.OTPChallengeActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.login.ChangePasscodeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.SessionTimer;
import app.ui.UiUtils;

import app.events3.ErrorResponse;

public class ChangePasscodeActivity extends BaseActivity {

    public ChangePasscodeView passcodeView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // pageName is assigned before super.onCreate so it is already set when the base class's
        // onCreate runs.
        this.pageName = "changePassword";
        super.onCreate(savedInstanceState);
        passcodeView = new ChangePasscodeView(getLayoutInflater());
        setContentView(passcodeView.rootView);
    }
    /**
     * Moves focus to the first field that has an error in ChangePasscodeView.
     */
    public void onPopupLinkClicked(View view) {
         passcodeView.focusFirstError();
     }



    @Override
    public final BaseView getBaseView() {
        return passcodeView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful child result is passed back to this activity's caller unchanged, and a
        // cancel just closes the screen; any other result code leaves it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering delivers any pending sticky ErrorResponse at once, so an event posted while
        // the screen was paused is handled on return.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(ErrorResponse error) {
        // Types not listed here reach only the sticky removal at the end.
        switch (error.type) {
            case 0:
                try {
                    // A failure while hiding the progress is ignored so finishWithSuccess still
                    // runs.
                    UiUtils.showProgress(this, false, false);
                } catch (Exception ignored) {
                }
                finishWithSuccess();
                break;
            case 9:
                try {
                    UiUtils.showProgress(this, false, false);
                } catch (Exception ignored) {
                }
                passcodeView.showSaveError(0, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
                break;
            case 7:
                LoginBusinessLogic loginBusinessLogic = LoginBusinessLogic.getInstance();
                // The business logic is pointed at the default bus and registered only if it is
                // not already, because EventBus throws when the same subscriber registers twice.
                loginBusinessLogic.eventBus = EventBus.getDefault();
                if (!loginBusinessLogic.eventBus.isRegistered(loginBusinessLogic)) {
                    loginBusinessLogic.eventBus.register(loginBusinessLogic);
                }
                try {
                    UiUtils.hideSoftKeyboard2(this);
                    UiUtils.showProgress(this, true, false);
                    loginBusinessLogic.changePasscode(this, error.name, error.value, error.description, error.index);
                } catch (Exception ignored) {
                }
                break;
            case 1: {
                int errorCode = error.errorCode;
                try {
                    switch (errorCode) {
                        // Error code 40165 keeps the session alive and routes to RSA question
                        // setup instead of showing a message; every other code hides the progress
                        // and shows the message with its double quotes stripped.
                        case 40165:
                            SessionTimer.getInstance().recordActivity();
                            openRsaSetUpQuestions(error.title, error.enabled);
                            break;
                        default:
                            UiUtils.showProgress(this, false, false);
                            passcodeView.showSaveError(errorCode, error.message.replace("\"", ""));
                    }
                } catch (Exception ignored) {
                }
                break; }
            case 11:
                UiUtils.showProgress(this, false, false);
                boolean rememberChoice = error.enabled;
                Intent i = new Intent(this, OTPChallengeActivity.class);
                i.putExtra("LOGIN_REMEMBER_USER", rememberChoice);
                startActivity(i);
                SessionTimer.getInstance().recordActivity();
                break;
        }
        EventBus.getDefault().removeStickyEvent(error);
    }
}
