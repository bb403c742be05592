/*
 * Asks the user a security question and reports the outcome to RSACallBackNotifier. onCreate
 * subscribes to the EventBus and fetches the question through callService. Replies arrive as
 * sticky RsaRequest events whose type picks the step: 600 either shows the question or, when no
 * challenge is attached, finishes with success. 605 submits the typed answer, 606 requests the
 * result, and 601 and 604 handle failures. Back and the toolbar home button submit a blank answer
 * marked as cancelled. fromLogin, read from the launch intent, chooses the event code used for
 * submissions and whether the session timer is stopped on exit.
 */
package com.welriren.mobilebanking.controllers.activities.login;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.businesslogic.RsaChallengeBusinessLogic;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.RsaChallengeModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.login.RSAChallengeView;

import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import app.network.TraceHelper;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.ui.SessionTimer;
import app.ui.UiUtils;
import app.ui.AppUtils;

import app.events3.ServiceResult;
import app.events3.RsaRequest;

import app.prefs2.AnalyticsSender;

import app.logging.Logger;

import unnamed.ErrorLogger;

public class RSAChallengeActivity extends BaseActivity {

    /**
     * Set only by a 600 event that carries a challenge. Until then submitSecurityAnswer sends
     * nothing.
     */
    public RsaChallengeModel challengeModel;

    public RSAChallengeView challengeView;

    /**
     * Read in onCreate from the "login" intent extra.
     */
    public boolean fromLogin = false;
    public static final Logger logger = Logger.initLogger("RSAChallengeActivity");

    /**
     * Sends a blank answer marked as cancelled, which registers event 607 and shows no progress.
     * If no question has loaded yet, nothing is sent. When launched from login, the session timer
     * is also stopped. The activity unregisters from the bus before the default back handling
     * closes it.
     */
    @Override
    public final void onBackPressed() {
        submitSecurityAnswer(" ", true);

        // stop the session timer when the challenge was started from login
        if (fromLogin) {
            SessionTimer.getInstance().tickSeen = false;
            SessionTimer.getInstance().cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onBackPressed();
    }

    /**
     * Sends an "rsaChallenge" page event named by page on the "PageAnalytics" channel. Exceptions
     * are logged and swallowed so analytics never breaks the challenge flow.
     */
    public static void logRsaPageAnalytics(String page) {

        Gson gson;
        try {
            AnalyticsEvent rsaChallenge = new AnalyticsEvent("rsaChallenge", page, "", "",
                    "");
            try {
                gson = new Gson();
                String gsonText = gson.toJson(rsaChallenge);
                AnalyticsSender.send(gsonText, "PageAnalytics");
            } catch (Exception e) {
                ErrorLogger.logException(e, new StringBuilder("Method:logLoginAnalytics(), Type:Gson conversion error: "), logger);
                Map shared = AppUtils.sharedMap;
            }

        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:logLoginAnalytics(), Type:Gson conversion error: "), logger);
            Map shared = AppUtils.sharedMap;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers in onCreate. onResume checks isRegistered because EventBus throws when a
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        challengeView = new RSAChallengeView(getLayoutInflater());
        View view = challengeView.rootView;
        setContentView(view);
        fromLogin = getIntent().getBooleanExtra("login", false);

        if (fromLogin) {
            SessionTimer.getInstance().recordActivity();
        }

        this.pageName = "rsaChallenge";

        /*
         * Call fetchSecurityQuestion to fetch the question for this user
         */
        callService(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                fetchSecurityQuestion(RSAChallengeActivity.this);
                return 1;
            }
        }, true);

    }

    /*
     * This method fetches the question for the current user
     */
    public static void fetchSecurityQuestion(RSAChallengeActivity activity) {
        try {
            UiUtils.hideSoftKeyboard2(activity);
            UiUtils.showProgress(activity, true, false);

            RsaChallengeBusinessLogic rsaBl = new RsaChallengeBusinessLogic();
            rsaBl.eventBus = EventBus.getDefault();
            if (!rsaBl.eventBus.isRegistered(rsaBl)) {
                rsaBl.eventBus.register(rsaBl);
            }
            CallbackAdapter request = new CallbackAdapter(ServiceModule.RSA, ServiceEndpoint.getRSAQuestion);
            request.setStage(rsaBl.requestCode);
            request.createCall().execute();
        } catch (Exception e) {
            String errorMessage = PaymentTextUtils.appendExceptionMessage(e,
                    new StringBuilder("Method:fetchSecurityQuestion(), Type:RSA fetch service error: "));
            Logger.logMessage(errorMessage);
            Map shared = AppUtils.sharedMap;
        }
    }

    /**
     * Always hides the keyboard, but shows progress only for a real submission. Cancellation is
     * checked first, so a back press from the login flow registers 607, not 606. Otherwise a
     * login-launched challenge uses 606 and any other uses 605.
     */
    public final void submitSecurityAnswer(String answer, boolean cancelledRequest) {

            /*
             * Once the question is fetched, submit the security answer
             */
        try {
            UiUtils.hideSoftKeyboard2(RSAChallengeActivity.this);
            if (!cancelledRequest) {
                UiUtils.showProgress(RSAChallengeActivity.this, true, false);
            }
            if (challengeModel != null) {

                challengeModel.setAnswer(answer);
                RsaChallengeBusinessLogic rsaBl = new RsaChallengeBusinessLogic();
                if (cancelledRequest) {
                    rsaBl.registerForEvents(607);
                } else if (fromLogin) {
                    rsaBl.registerForEvents(606);
                } else {
                    rsaBl.registerForEvents(605);
                }
                rsaBl.submitRsaAnswers(challengeModel);
            }
        } catch (Exception e) {
            String errorMessage = PaymentTextUtils.appendExceptionMessage(e,
                    new StringBuilder("Method:submitRSASecurityAnswer(), Type:RSA submit service error: "));
            Logger.logMessage(errorMessage);
            Map shared = AppUtils.sharedMap;
        }
    }

    /**
     * Events posted between onPause and onResume are delivered on re-registration because the
     * subscription is sticky. Each one is removed at the end so it is not handled twice.
     */
    @Subscribe(sticky = true)
    public void onEvent(RsaRequest rsaEvent) {
        switch (rsaEvent.type) {
            case 600:
                try {
                    RsaChallengeModel challengeModel = rsaEvent.challenge;
                    // A 600 event with a challenge means a question to display. Without one, the
                    // answer was accepted: the success analytics is sent, the result goes to the
                    // notifier and the screen closes.
                    if (challengeModel != null) {
                        this.challengeModel = challengeModel;
                        challengeView.showQuestion(this.challengeModel.getQuestionText());
                        UiUtils.showProgress(RSAChallengeActivity.this, false, false);
                    } else {
                        logRsaPageAnalytics("RSAChallengeCorrect");
                        ServiceResult result = (ServiceResult) rsaEvent.rsaResult;
                        RSACallBackNotifier.instance.handleSuccess(result);
                        UiUtils.showProgress(RSAChallengeActivity.this, false, false);
                        this.finish();
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e, new StringBuilder("Method:rsaSuccess(), Type:Generic error: "), logger);
                    Map shared = AppUtils.sharedMap;
                }
                break;
            // Registers a fresh business logic object for 606, then requests the RSA result with
            // that object's request code.
            case 606:
                RsaChallengeBusinessLogic rsaBl = new RsaChallengeBusinessLogic();
                rsaBl.registerForEvents(606);
                ErrorLogger.executeRequest(new CallbackAdapter(ServiceModule.RSA, ServiceEndpoint.getRSAResult),
                        rsaBl.requestCode);
                break;
            // The typed answer arrives in the response field and is submitted as a normal,
            // non-cancelled request.
            case 605:
                final String answer = rsaEvent.response;
                submitSecurityAnswer(answer, false);
                break;
            case 601:
                final String errorMessage = rsaEvent.message;
                ErrorLogger.logMessage("Method:onEvent(), Type:Rsa Failed, Error message: ", errorMessage, logger);
                try {
                    UiUtils.showProgress(RSAChallengeActivity.this, false, false);
                    final int errorCode = rsaEvent.code;
                    final ServiceResult result = (ServiceResult) rsaEvent.rsaResult;

                    // For 40163 the field is cleared and the error shown, leaving the user on the
                    // same question. For 40167 a new question is fetched.
                    if (errorCode == 40163) {
                        this.challengeView.answerEditText.setText("");
                        this.challengeView.showError(errorMessage, true);

                    } else if (errorCode == 40167) {
                        callService(new Callable<Integer>() {
                            @Override
                            public Integer call() throws Exception {
                                fetchSecurityQuestion(RSAChallengeActivity.this);
                                return 1;
                            }
                        }, true);
                    } else {
                        // Failure analytics is skipped for 40103, 40303 and the five "acctLocked"
                        // codes. For example, 40303 sends no analytics, is not a lock code, and
                        // takes the listener path below.
                        if (errorCode != 40103 &&
                                errorCode != 40303 &&
                                errorCode != 40104 &&
                                errorCode != 40159 &&
                                errorCode != 40164 &&
                                errorCode != 40170 &&
                                errorCode != 40305) {
                            logRsaPageAnalytics("RSAChallengeFailed");
                        }
                        // For these five codes the "acctLocked" analytics is sent, the screen
                        // closes and the notifier's handleFailure receives the original result.
                        if (errorCode == 40104 ||
                                errorCode == 40159 ||
                                errorCode == 40164 ||
                                errorCode == 40170 ||
                                errorCode == 40305) {
                            logRsaPageAnalytics("acctLocked");
                            this.finish();

                            RSACallBackNotifier.instance.handleFailure(result);

                        } else {
                            this.finish();
                            // Every other code is re-wrapped with the notifier's requestId and
                            // sent to its listener between subscriber registration and
                            // unregistration. The shared notifier is then cleared.
                            final ServiceResult event = new ServiceResult(result.status, result.message,
                                    RSACallBackNotifier.instance.requestId);
                            RSACallBackNotifier notifier = RSACallBackNotifier.instance;
                            notifier.registerSubscriber();
                            notifier.listener.onRSAResult(event);
                            notifier.unregisterSubscriber();
                            RSACallBackNotifier.instance = null;
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:rsaFailed(), Type:Gson error: "));
                    Map shared = AppUtils.sharedMap;
                }
                break;
            // A server error shows a fixed unavailable popup anchored to the toolbar and keeps the
            // screen open.
            case 604:
                final String serverError = rsaEvent.response;
                ErrorLogger.logMessage("Method:onEvent(), Type:Rsa error, Error message: ", serverError, logger);
                try {
                    UiUtils.showProgress(RSAChallengeActivity.this, false, false);
                    RSAChallengeView view = challengeView;
                    Toolbar toolbar = view.toolbar;
                    UiUtils.showErrorPopup(view.rootView.getContext(), toolbar,
                            "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", "", false, false);
                    logRsaPageAnalytics("RSAChallengeFailed");

                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:rsaFailed(), Type:Generic error: "));
                    Map shared = AppUtils.sharedMap;
                }
                break;
            default:
                break;
        }
        EventBus.getDefault().removeStickyEvent(rsaEvent);
    }

    /**
     * The home button closes any popup, hides the keyboard and then follows the same cancel path
     * as Back. True is returned for every item. TraceHelper.exit runs in finally, so each enter is
     * paired with an exit.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        TraceHelper.enter(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                UiUtils.closePopup2();
                UiUtils.hideSoftKeyboard2(this);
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
        // Unregistering while paused leaves events posted in that time as sticky events for
        // onResume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final BaseView getBaseView() {
        return challengeView;
    }
}
