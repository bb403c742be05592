/*
 * Drives the login screen: it builds the LoginView, clears the image cache directory on creation,
 * and reacts to sticky ErrorResponse events whose numeric type picks the next step. authenticate
 * wraps the credentials in a LoginModel and runs a CallbackExecutor, either at once when an access
 * token is held or after a token request. The outcome comes back as another ErrorResponse: type 0
 * leads to onLoginSuccess, and type 1 leads to change passcode, RSA setup or an on-screen error,
 * depending on the error code. The activity subscribes to the EventBus only between onResume and
 * onPause, so events posted while it is paused wait as sticky events until it resumes. The
 * passcode screen reports back through onActivityResult with request code 1, which either
 * completes the login or saves an error for onResume to show.
 */
package com.welriren.mobilebanking.controllers.activities.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.businesslogic.FeatureFlagBusinessLogic;
import com.welriren.mobilebanking.businesslogic.LoginBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.DummyAlertActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceActivity;
import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.activities.otp.OTPChallengeActivity;
import com.welriren.mobilebanking.controllers.fragments.TouchId.FingerprintUiHelper;
import com.welriren.mobilebanking.model.LoginModel;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.login.LoginView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.worklight.wlclient.auth.AccessToken;

import core.AppContext;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callbacks.ActivityCallback;

import challenge.RealmChallengeHandler;

import app.events3.ErrorResponse;

import handlers.CallbackExecutor;

import app.imagecache.AdSpaceLoader;

import app.logging.Logger;

import app.prefs2.AnalyticsSender;

import service.EnrollmentStatus;

import app.prefs.AppSession;

import tokens.TokenRequestCallback;

import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;
import app.alerts.FeatureFlags;

import app.ui.AppUtils;
import app.ui.SessionTimer;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

public class LoginActivity extends BaseActivity {

    /**
     * Created in onCreate and used by nearly every other method, so those methods assume onCreate
     * has already run.
     */
    public LoginView loginView;
    /**
     * Holds the "result" text from a failed change-passcode screen. onResume shows it as a delayed
     * message on each resume while it holds non-empty text.
     */
    public String errorResult;
    /**
     * Set by showLoginError for codes 40165 and 40164. onStop clears it and closes the popup, so
     * that popup does not survive the activity leaving the screen.
     */
    public boolean needsErrorRefresh = false;
    /**
     * Set in onPause. onResume resets loginView.userNameEdited only while this is still false, so
     * that field is reset only before the first pause.
     */
    public boolean wasPaused = false;
    public static final Logger logger = Logger.initLogger("LoginActivity");
    public static boolean loginReady=false;
    public static boolean isLoggedIn, alertShown, otpChallengeActive;

    /**
     * Builds an AnalyticsEvent with category "login" and action "pageUnLoad", serializes it with
     * Gson and sends the JSON on the "PageAnalytics" channel. Any exception is logged and
     * swallowed, so an analytics failure cannot interrupt onLoginSuccess, which calls this after
     * starting the next screen.
     */
    public static void logPageUnload() {
        Gson gson;
        try {
            AnalyticsEvent loginAnalstics = new AnalyticsEvent("login", "pageUnLoad", "", "", "");

            try {
                gson = new Gson();
                String gsonText = gson.toJson(loginAnalstics);
                AnalyticsSender.send(gsonText, "PageAnalytics");
            } catch (Exception e) {
                ErrorLogger.logError(e, ErrorLogger.buildMessage("LoginActivity", "Method:logLoginActivityAnalytics(), Type:Gson Exception: "));
                Map shared = AppUtils.sharedMap;
            }

        } catch (Exception e) {
            ErrorLogger.logError(e, ErrorLogger.buildMessage("LoginActivity", "Method:logLoginActivityAnalytics(), Type:Gson Exception: "));
            Map shared = AppUtils.sharedMap;
        }

    }


    /**
     * Handles the detail string of a type-5 event. Strings that match no case do nothing. A null
     * string makes the switch throw NullPointerException, which the catch in onEvent absorbs.
     */
    public final void handleAction(String action) {
        switch (action) {
            case "forgot":
                startActivity(new Intent(this, ForgotCredentialActivity.class));
                break;
            case "branches_atm":
                startActivity(new Intent(this, MapsActivity.class));
                break;
            case "terms":
                Intent termsIntent = new Intent(this, LegalInfoActivity.class);
                startActivity(termsIntent);
                break;
            // A cancelled enrollment sets status -1 and an accepted one sets 1. onActivityResult
            // sets 2 when any child returns result code 11.
            case "EnrollCancelled":
                EnrollmentStatus.getInstance().setStatus(-1);
                break;
            case "Enroll":
                EnrollmentStatus.getInstance().setStatus(1);
                break;

        }
    }


    /**
     * Hides the keyboard and shows progress before any network work starts. The progress indicator
     * is hidden again by whichever event handler receives the outcome. Exceptions thrown while the
     * call is being set up are logged here rather than passed to the caller.
     */
    public final void authenticate(String userName, String password, boolean remember) {
        try {
            UiUtils.hideSoftKeyboard2(this);
            UiUtils.showProgress(this, true, false);

            LoginBusinessLogic loginBL = LoginBusinessLogic.getInstance();
            loginBL.registerListener(7);

            // Device data from AppUtils travels with the credentials and the remember flag in one
            // LoginModel, which the executor carries to the business logic as stage 6.
            LoginModel objLogin = new LoginModel(userName, password, remember, AppUtils.getDeviceData(this));

            AppContext appContext = AppContext.getInstance();
            CallbackExecutor executor = new CallbackExecutor(loginBL, this, objLogin, 6, false);
            // use the existing access token, or obtain one first
            if ((AccessToken) appContext.accessToken != null) {
                executor.onSuccess();
            } else {
                // The executor is handed to TokenRequestCallback, so the same login call can go
                // ahead after the token request instead of being dropped.
                AppContext.requestToken("M&T", new TokenRequestCallback(appContext, 7, executor));
            }

        } catch (Exception e) {

            ErrorLogger.logError(e, ErrorLogger.buildMessage("LoginActivity", "Method:loginAuthentication(), Type:Service Exception: "));
            Map shared = AppUtils.sharedMap;
        }
    }

    /**
     * Hides progress, then chooses how to present the error. Codes 40001, 40106, 40108, 401081 and
     * 401082 also highlight the input fields. Codes 40165 and 40164 force the offline argument to
     * true and mark the popup to be closed in onStop. For example, code 40164 with isOffline false
     * becomes showMessage(msg, isLoggedIn, true). When called from onEvent, 40165 never arrives
     * here, because onEvent routes it to openRsaSetUpQuestions.
     */
    public final void showLoginError(String errorMessage, int errorCode, boolean isLoggedIn, boolean isOffline) {
        try {
            UiUtils.showProgress(this, false, false);
            if (errorCode == 40001 ||
                    errorCode == 40106 ||
                    errorCode == 40108 ||
                    errorCode == 401081 ||
                    errorCode == 401082) {
                loginView.highlightInputsError();
                loginView.showMessage(errorMessage, isLoggedIn, isOffline);
            } else if (errorCode == 40165
                    || errorCode == 40164) {
                needsErrorRefresh = true;
                loginView.showMessage(errorMessage, isLoggedIn, true);

            } else {
                loginView.showMessage(errorMessage, isLoggedIn, isOffline);
            }
        } catch (Exception e) {

            ErrorLogger.logError(e, ErrorLogger.buildMessage("LoginActivity", "Method:log(), Type:Generic UI update Exception: "));
            Map shared = AppUtils.sharedMap;
        }
    }

    /**
     * Opens ChangePasscodeActivity with request code 1, which onActivityResult checks. Code 40107
     * adds tempScreen "Temporary" and 40105 adds "Expiry". Any other code sends no tempScreen
     * extra. The result string travels as "rsaJsonString".
     */
    public final void openChangePasscode(String result, int errorCode, boolean isRemember) {
        try {
            UiUtils.showProgress(this, false, false);
            Intent in = new Intent(this, ChangePasscodeActivity.class);
            if (errorCode == 40107) {
                in.putExtra("tempScreen", "Temporary");
            } else if (errorCode == 40105) {
                in.putExtra("tempScreen", "Expiry");
            }
            in.putExtra("rsaJsonString", result);
            in.putExtra("rememberUser", isRemember);
            startActivityForResult(in, 1);
        } catch (Exception e) {
            Map shared = AppUtils.sharedMap;
        }
    }

    /**
     * Records session activity before opening the account summary, so the session timer counts
     * from a successful login. Event 163 is sent only when a USER_MODEL is stored in the session
     * and reports isPUBUser.
     */
    public final void onLoginSuccess() {
        try {
            UiUtils.showProgress(this, false, false);
            SessionTimer.getInstance().recordActivity();
            Intent intent = new Intent(this, AccountSummaryActivity.class);
            startActivity(intent);
            logPageUnload();
            UserObject userObject = (UserObject) AppSession.getInstance().getObject("USER_MODEL");
            if (userObject != null && userObject.isPUBUser()) {
                tracking.AccessibilityHelper.sendEvent(163, "true");
            }
            // Finishing removes the login screen from the back stack, so Back from the account
            // summary does not return here.
            this.finish();
        } catch (Exception e) {
            ErrorLogger.logError(e, ErrorLogger.buildMessage("LoginActivity", "Method:loginSuccess(), Type:Generic/Gson Exception: "));
            Map shared = AppUtils.sharedMap;
        }
    }

    /**
     * Result code 11 is checked for every request code before request 1 is handled. For request 1
     * with RESULT_OK, a "Fail" response stores its text in errorResult and "Success" completes the
     * login. Android delivers this callback before onResume, so a stored error appears on the
     * resume that follows.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 11) {
            EnrollmentStatus.getInstance().setStatus(2);
        }


        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("responseType").equals("Fail")) {
                    errorResult = data.getStringExtra("result");
                } else if (data.getStringExtra("responseType").equals("Success")) {
                    onLoginSuccess();
                }
            }
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Resets the alert-launch flag only after the default back handling has run.
        DummyAlertActivity.launchedFromAlert = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        this.pageName = "login";
        super.onCreate(savedInstanceState);
        loginView = new LoginView(getLayoutInflater());
        View view = loginView.rootView;
        setContentView(view);

        AppContext.getInstance();
        FeatureFlagBusinessLogic.load();

        /* update required alert */
        AppContext appContext = AppContext.getInstance();
        // The update dialog appears only when an update is pending and a message exists. Both are
        // cleared after the dialog is shown, so a later onCreate does not show it again. The
        // dialog is attached to AppContext's current activity, which is not necessarily this one.
        if (appContext.updatePending && !TextUtils.isEmpty((String) appContext.errorMessage)) {
            BaseActivity activity = (BaseActivity)appContext.currentActivity;
            String message = (String) appContext.errorMessage;
            BaseActivity.showUpdateRequiredDialog(activity, message);
            appContext.updatePending = false;
            appContext.errorMessage = null;
        }

        // clearing cache
        Logger.initLogger(AdSpaceLoader.class.getSimpleName());
        Logger.initLogger("MemoryCache");

        Map<Object, File> cache =
                Collections.synchronizedMap(
                        new LinkedHashMap<Object, File>(
                                10, 1.5f, true));
        long maxMemory = Runtime.getRuntime().maxMemory();
        Map<Object, Integer> sizes = Collections.synchronizedMap(new WeakHashMap<Object, Integer>());
        File fileDiscDir;
        // The cache lives in the external "Images/TTImages_cache" directory when external storage
        // is mounted. Otherwise it falls back to the app's internal cache directory, and in that
        // case the loop below deletes that directory's top-level files. The directory is created
        // when it is missing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            fileDiscDir = new File(getExternalFilesDir("Images"), "TTImages_cache");
        } else {
            fileDiscDir = this.getCacheDir();
        }
        if (!fileDiscDir.exists()) {
            fileDiscDir.mkdirs();
        }
        try {
            cache.clear();
        } catch (NullPointerException nex) {
            String errorMessage = "Method:clear(), Type:Null pointer " + nex.getMessage();
            Logger.logMessage(errorMessage);
            Map shared = AppUtils.sharedMap;
        }
        // listFiles returns null when the path is not a directory or cannot be read, hence the
        // check. File.delete removes only plain files and empty subdirectories, so non-empty
        // subdirectories stay.
        File[] files = fileDiscDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        //Clear cache ends
        loginView.restoreRememberedUser();
        RealmChallengeHandler.pendingCheck = false;
    }

    /**
     * The sticky subscription means an event posted while this activity is unregistered is
     * delivered when onResume registers it again. The event is removed at the end, outside the
     * try, even when handling throws, so it is not delivered again on the next resume.
     */
    @Subscribe(sticky = true)
    public void onEvent(final ErrorResponse errorResponse) {
        try {
            switch (errorResponse.type) {
                case 0:
                    onLoginSuccess();
                    break;
                // For change passcode (40107, 40105) and RSA setup (40165), the event's title goes
                // to the next screen as the result and the timer is refreshed. Every other code
                // shows the message through showLoginError.
                case 1:
                    final String errorMessage = errorResponse.message;
                    final String message = errorResponse.title;
                    final boolean isOffline = errorResponse.secondOption;
                    final boolean isLoggedOut = errorResponse.firstOption;
                    final int errorCode = errorResponse.errorCode;
                    final boolean remember = errorResponse.enabled;
                    if (errorCode == 40107 ||
                            errorCode == 40105) {
                        SessionTimer.getInstance().recordActivity();
                        openChangePasscode(message, errorCode, remember);
                    } else if (errorCode == 40165) {
                        SessionTimer.getInstance().recordActivity();
                        openRsaSetUpQuestions(message, remember);
                    } else {
                        showLoginError(errorMessage, errorCode, isLoggedOut, isOffline);
                    }
                    break;
                // Type 11 hides progress and opens the OTP challenge, passing on the remember-user
                // flag.
                case 11:
                    UiUtils.showProgress(this, false, false);
                    Intent otpIntent = new Intent(this, OTPChallengeActivity.class);
                    otpIntent.putExtra("LOGIN_REMEMBER_USER",errorResponse.enabled);
                    startActivity(otpIntent);
                    SessionTimer.getInstance().recordActivity();
                    break;
                // Types 8 and 9 show the same fixed unavailable message, and their own catch keeps
                // a view failure from skipping the sticky-event removal.
                case 8:
                case 9:
                    try {
                        UiUtils.showProgress(this, false, false);
                        this.loginView.showMessage("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", false, false);
                    } catch (Exception e) {
                        String textMessage = "Method:loginError(), Type:Generic error: " + e.getMessage();
                        Logger.logMessage(textMessage);
                        Map shared = AppUtils.sharedMap;
                    }
                    break;
                // The event's key becomes the web view title and its detail becomes the page
                // address.
                case 2:
                    final String termsUrl = errorResponse.detail;
                    openWebViewWithTitle(errorResponse.key, termsUrl, false);
                    break;
                // Types 10 and 12 both open a page whose address comes from resources after
                // marking "login" as the page origin. Type 12 also sets the session country code
                // to "SSO" first.
                case 10:
                    final String enrollURL = this.getResources().getString(R.string.enrollURL);

                    FeatureFlags.setPageOrigin("login");
                    openWebPage(enrollURL);
                    break;
                case 12:
                    final String registrationURL = this.getResources().getString(R.string.ftlURL);
                    AppSession.getInstance().countryCode = "SSO";
                    FeatureFlags.setPageOrigin("login");
                    openWebPage(registrationURL);
                    break;
                case 3:
                    Intent intent = new Intent(this, ContactUsActivity.class);
                    startActivity(intent);
                    break;
                case 4:
                    // Code 4 shows the maintenance message through callService, not directly.
                    callService(new Callable<Integer>() {
                        public Integer call() throws Exception {
                            final String maintenanceMessage = errorResponse.detail;
                            showDelayedMessage(maintenanceMessage);
                            return 1;
                        }
                    }, false);
                    break;
                // Stores the event's resolved flag as "removedUsername". commit writes
                // synchronously, so the value is saved before the next event is handled.
                case 615:
                    final boolean isHidden = errorResponse.resolved;
                    SharedPreferences.Editor editor = loginView.prefsEditor;
                    editor.putBoolean("removedUsername", isHidden);
                    editor.commit();
                    break;
                // Type 7 carries the credentials in the heading (user name) and body (password)
                // fields, plus the remember flag, and runs a full login.
                case 7:
                    final String userName = errorResponse.heading;
                    final String password = errorResponse.body;
                    final boolean shouldRemember = errorResponse.enabled;
                    authenticate(userName, password, shouldRemember);
                    break;
                case 616:
                    loginView.removeSavedUserName();
                    break;
                // Closes any popup, registers listener 610 and loads the touch token. It then uses
                // the same token-or-request pattern as authenticate, but with an ActivityCallback
                // at stage 20 instead of a login executor.
                case 610:
                    UiUtils.closePopup2();
                    LoginBusinessLogic.getInstance().registerListener(610);
                    AdSpaceLoader.getInstance().load("touchtoken").getTouchToken();
                    AppContext appContext = AppContext.getInstance();
                    ActivityCallback touchCallback = new ActivityCallback(20, this);
                    // use the existing access token, or obtain one first
                    if ((AccessToken) appContext.accessToken != null) {
                        touchCallback.onSuccess();
                    } else {
                        AppContext.requestToken("M&T", new TokenRequestCallback(appContext, 7, touchCallback));
                    }
                    break;
                case 5:
                    final String action = errorResponse.detail;
                    handleAction(action);
                    break;
                // The insta-balance screen opens only on a device that is not rooted. A missing or
                // empty preferred account leads to setup, tagged "LOGIN_SWIPE". An existing
                // account opens the balance screen directly. A rooted device gets an alert
                // instead.
                case 609:

                    if( !AppUtils.isRooted()) {

                        String accountId = getSharedPreferences("PREFERRED_INSTA_ACC", Context.MODE_PRIVATE)
                            .getString("PREFERRED_INSTA_ACCOUNTS", null);
                        Intent intent_rdc;
                        if (TextUtils.isEmpty(accountId)) {
                            intent_rdc = new Intent(this, InstaBalanceSetupActivity.class);
                            intent_rdc.putExtra("callFrom", "LOGIN_SWIPE");
                        } else {
                            intent_rdc = new Intent(this, InstaBalanceActivity.class);
                        }

                        startActivityForResult(intent_rdc, 0);
                        overridePendingTransition(R.anim.slide_in_right_anim, R.anim.slide_out_right_anim);
                    }
                    else
                    {
                        UiUtils.showAlert(getResources().getString(R.string.rooted_alert_header), getResources().getString(R.string.rooted_alert_instabal_content), this);

                    }
                    break;


            }
        } catch (Exception e) {
            Map shared = AppUtils.sharedMap;
        }
        EventBus.getDefault().removeStickyEvent(errorResponse);
    }



    /**
     * Unregistering here keeps events posted while paused as sticky events until onResume. Any
     * fingerprint prompt is cancelled, and onResume sets it up again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        wasPaused = true;
        FingerprintUiHelper fingerprintHelper = loginView.fingerprintHelper;
        if (fingerprintHelper != null) {
            fingerprintHelper.cancelAuthentication();
        }
    }

    public void showDelayedMessage(String message) {
        loginView.showDelayedMessage(message);
    }

    public void onPopupLinkClicked(View v) {
        startActivity(new Intent(this, ForgotCredentialActivity.class));
    }

    @Override
    public final void onRestart() {

        // Hides the FTL login before the base restart logic runs whenever the session's enabled
        // flag is off.
        if (!AppSession.getInstance().enabled) {
            loginView.hideFtlLogin();
        }
        super.onRestart();
    }

    /**
     * Clears the passcode field and registers for events on every resume, then shows any saved
     * passcode error. The page-view tracking sits outside the try, so it still runs when any of
     * those steps throws.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            loginView.clearPassCode();
            EventBus.getDefault().register(this);
            if (errorResult != null && !errorResult.isEmpty()) {
                loginView.showDelayedMessage(errorResult);
            }
            if (!wasPaused) {
                loginView.userNameEdited = false;
            }
            // Called on every resume, matching the cancellation in onPause.
            loginView.setupFingerprint();

        } catch (Exception e) {
            Map shared = AppUtils.sharedMap;
        }

        AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:login"));
        MeltaTecHelper.instance.changeContext(this.pageName);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (needsErrorRefresh) {
            needsErrorRefresh = false;
            UiUtils.closePopup2();
        }
    }

    @Override
    public final BaseView getBaseView() {
        return loginView;
    }
}
