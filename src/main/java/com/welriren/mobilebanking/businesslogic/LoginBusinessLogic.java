/*
 * Runs the login service flow: it builds and sends the change-passcode, security-question and
 * touch-token-delete requests through CallbackAdapter, then receives service results on EventBus
 * and turns them into ErrorResponse events for the screens. A successful result is parsed into a
 * UserObject whose keys and flags are copied into AppContext statics and AppSession preferences. A
 * failure is mapped by its status code to analytics, removal of the stored touch token, a
 * security-question challenge or a posted error. One shared instance holds the bus, the pending
 * request code, the flow id and the retry flag. registerListener must run before a result arrives,
 * because onEvent unregisters after each result.
 */
package com.welriren.mobilebanking.businesslogic;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.analytics.AnalyticsSessionInfo;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.ChangePasscodeActivity;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.RSAQuestionsModel;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.model.quantum.QBuilder;
import com.welriren.mobilebanking.model.transfer.RSAAnswerSubmissionModel;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tracking.AccessibilityHelper;
import app.adapter.CallbackAdapter;
import app.alerts.CampaignType;
import app.alerts.NavigationTarget;
import core.AppContext;
import unnamed.ErrorLogger;
import app.events3.ErrorResponse;
import app.events3.ServiceResult;
import flags.AlertFlags;
import app.imagecache.AdSpaceLoader;
import app.logging.Logger;
import app.prefs.AppSession;
import app.prefs2.AnalyticsSender;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import api.service.ServiceRequest;
import app.ui.AppUtils;
import app.ui.UiUtils;

public final class LoginBusinessLogic {
    /**
     * Created lazily by getInstance. Because every caller gets this one object, the request code,
     * flow id and retry flag below carry over between calls from different screens.
     */
    public static LoginBusinessLogic instance;
    public final Logger logger;
    public EventBus eventBus;
    /**
     * Request code whose result is awaited. changePasscode stores the caller's value,
     * submitSecurityQuestions sets 113 and deleteTouchIdToken sets 613. After a result, 111, 112
     * and 113 choose a follow-up page event and are reset to 0; any other value stays as it is.
     */
    public int pendingRequestCode;
    /**
     * Set by registerListener and passed to RSACallBackNotifier when a failure code asks for a
     * security-question challenge.
     */
    public int rsaFlowId;
    /**
     * Cached device print. It starts empty, so the first getMobileSdkInfo call computes it.
     */
    public String mobileSdkInfo;
    /**
     * Read when building analytics and error events, and when choosing whether to save or remove
     * the stored username. onLoginSuccess clears it, but only after the username save affects at
     * least one row.
     */
    public boolean isRetry;

    public LoginBusinessLogic() {
        this.logger = Logger.initLogger("LoginBusinessLogic");
        mobileSdkInfo = "";
        isRetry = false;
    }

    public static LoginBusinessLogic getInstance() {
        if (instance == null) {
            instance = new LoginBusinessLogic();
        }
        return instance;
    }

    /**
     * The result is "success" or "failure" from the success flag, and the action is "Biometric
     * Login" or "Passcode Login" from the biometrics flag. Page and flow are fixed. For example,
     * sendLoginAnalytics(200, true, true) reports a successful biometric login with status 200.
     */
    public static void sendLoginAnalytics(int statusCode, boolean success, boolean biometrics) {
        String result = success ? "success" : "failure";
        String action = biometrics ? "Biometric Login" : "Passcode Login";

        AccessibilityHelper.sendAnalytics(new QBuilder()
                .setAction(action)
                .setPage("Login")
                .setFlow("Legacy")
                .setResult(result)
                .setStatusCode(statusCode)
                .create());
    }

    /**
     * Sends the three passcode fields with the device name, maker, model, SDK level and app
     * version, plus the device print of the calling activity. The caller's requestCode is kept in
     * pendingRequestCode, so the result handlers log the matching change-password event when it is
     * 111 or 112.
     */
    public final void changePasscode(ChangePasscodeActivity callingActivity, String currentPasscode, String newPasscode, String confirmNewPasscode, int requestCode) throws JSONException {

        pendingRequestCode = requestCode;

        JSONObject info = new JSONObject();
        info.put("CurrentPasscode", currentPasscode);
        info.put("NewPasscode", newPasscode);
        info.put("ConfirmNewPasscode", confirmNewPasscode);

        JSONObject deviceInfo = new JSONObject();
        deviceInfo.put("DeviceName", Build.DEVICE);
        deviceInfo.put("Manufacturer", Build.MANUFACTURER);
        deviceInfo.put("Model", Build.MODEL);
        deviceInfo.put("OSVersion", Build.VERSION.SDK_INT);
        deviceInfo.put("AppVersion", "5.7.0");

        info.put("DeviceInfo", deviceInfo);

        info.put("MobileSDK", UiUtils.getDevicePrint(callingActivity));

        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Login, ServiceEndpoint.changePasscode);

        adapter.setRequestObject(info);
        adapter.createHolder().execute();
    }

    /**
     * Computes the device print from the current activity, which must be a BaseActivity, and
     * caches it. While the cached value is still empty, each call tries again.
     */
    public final String getMobileSdkInfo() {
        if (TextUtils.isEmpty(mobileSdkInfo)) {
            mobileSdkInfo = UiUtils.getDevicePrint((BaseActivity) AppContext.getInstance().currentActivity);
        }
        return mobileSdkInfo;
    }

    /**
     * Maps a failure body, parsed as an ErrorModel, to analytics, touch-token cleanup and one
     * outcome branch. Any exception thrown in these steps ends in the catch, including a body that
     * is not valid JSON. The catch posts ErrorResponse(9) through EventBus.getDefault(), so it
     * does not depend on the eventBus field being set.
     */
    public final void handleLoginError(String errorMsg) {
        try {
            ErrorModel error = new Gson().fromJson(errorMsg, ErrorModel.class);

            // Gson yields null for an empty body. In that case a generic message is posted and
            // nothing else runs: no analytics and no pending-code handling.
            if (error == null) {
                eventBus.postSticky(new ErrorResponse("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", 401, false, false));
                return;
            }

            int mtbStatusCode = error.getMTBStatusCode();

            // Codes 40172 through 40174 inclusive count as biometric attempts. For example, 40173
            // reports a failed Biometric Login and 40104 reports a failed Passcode Login.
            sendLoginAnalytics(mtbStatusCode, false, mtbStatusCode >= 40172 && mtbStatusCode <= 40174);

            String errorMessage;
            // 40022 keeps the original user message; all other codes drop '*' and quote characters
            if (mtbStatusCode != 40022) {
                // Example: a user message Invalid *user ID* with surrounding double quotes becomes
                // Invalid user ID.
                errorMessage = error.getUserMessage()
                        .replace("*", "")
                        .replace("\"", "");
            } else {
                errorMessage = error.getUserMessage();
            }

            // Each of the three biometric codes replaces the server text with a resource message.
            // It then deletes the stored touch token on the server if one exists, removes the
            // saved biometric username and token locally, and posts ErrorResponse(0, true). None
            // of these codes matches a branch further down, so the replaced message is later
            // posted by the final else with both flags false.
            if (mtbStatusCode == 40173) {
                logLoginAnalytics("loginFailureTouchID", false);
                // The masked name must be read here, before removeValue below clears
                // touchidusername.
                errorMessage = ((BaseActivity) AppContext.getInstance().currentActivity).getResources().getString(R.string.fingerprint_passcode_change_since_last_login_error_message_part1) + " " + AdSpaceLoader.getInstance().getValue("touchidusername").getMaskedUserName() + " " + ((BaseActivity) AppContext.getInstance().currentActivity).getResources().getString(R.string.fingerprint_passcode_change_since_last_login_error_message_part2);
                String touchToken = AppUtils.getTouchToken();
                if (!TextUtils.isEmpty(touchToken)) {
                    deleteTouchIdToken(touchToken);
                }

                AdSpaceLoader.getInstance().removeValue("touchidusername");
                AdSpaceLoader.getInstance().removeValue("touchtoken");
                eventBus.post(new ErrorResponse(0, true));
            } else if (mtbStatusCode == 40172) {
                logLoginAnalytics("loginFailureTouchID", false);
                errorMessage = ((BaseActivity) AppContext.getInstance().currentActivity).getResources().getString(R.string.fingerprint_userid_change_since_last_login_error_message);
                String touchToken = AppUtils.getTouchToken();
                if (!TextUtils.isEmpty(touchToken)) {
                    deleteTouchIdToken(touchToken);
                }

                AdSpaceLoader.getInstance().removeValue("touchidusername");
                AdSpaceLoader.getInstance().removeValue("touchtoken");
                eventBus.post(new ErrorResponse(0, true));
            } else if (mtbStatusCode == 40174) {
                logLoginAnalytics("loginFailureTouchID", false);
                errorMessage = ((BaseActivity) AppContext.getInstance().currentActivity).getResources().getString(R.string.fingerprint_token_expired);
                String touchToken = AppUtils.getTouchToken();
                if (!TextUtils.isEmpty(touchToken)) {
                    deleteTouchIdToken(touchToken);
                }

                AdSpaceLoader.getInstance().removeValue("touchidusername");
                AdSpaceLoader.getInstance().removeValue("touchtoken");
                eventBus.post(new ErrorResponse(0, true));
            }

            // Page analytics are classified separately from the biometric branch above. For
            // example, 40172 also reaches the last else here and logs loginFailurePWD.
            if (mtbStatusCode == 40163
                    || mtbStatusCode == 40167) {
                logPageAnalytics("RSAChallengeIncorrect", "rsaChallenge");
            } else if (mtbStatusCode == 40104
                    || mtbStatusCode == 40159
                    || mtbStatusCode == 40164
                    || mtbStatusCode == 40170) {
                logPageAnalytics("acctLocked", "rsaChallenge");
                logLoginAnalytics("loginFailurePWD", false);
            } else if (mtbStatusCode == 40103
                    || mtbStatusCode == 40303
                    || mtbStatusCode == 40305) {
                logLoginAnalytics("acctBlocked", false);
                logLoginAnalytics("loginFailurePWD", false);
            } else if (mtbStatusCode == 40166
                    || mtbStatusCode == 40165
                    || mtbStatusCode == 40105
                    || mtbStatusCode == 40107) {
                logLoginAnalytics("loginPassword", false);
            } else {
                logLoginAnalytics("loginFailurePWD", false);
            }

            // This chain picks one branch. For 40166 no ErrorResponse is posted; instead an
            // RSACallBackNotifier for a question challenge is built from this object, the stored
            // flow id and an RsaCallbackAdapter that wraps this object.
            if (mtbStatusCode == 40166) {
                // security question challenge
                RSACallBackNotifier.RSAType type = RSACallBackNotifier.RSAType.QUESTION;
                int flowId = rsaFlowId;
                RsaCallbackAdapter callbackAdapter = new RsaCallbackAdapter(LoginBusinessLogic.this);
                new RSACallBackNotifier(type, flowId, LoginBusinessLogic.this, callbackAdapter);
            } else if (mtbStatusCode == 401302) {
                // Posts a sticky event that carries only the retry flag, then empties the shared
                // AlertFlags builder and writes 11 into it.
                eventBus.postSticky(new ErrorResponse(isRetry));
                Map regionZones = AppUtils.regionZones;
                StringBuilder stateBuilder = AlertFlags.stateBuilder;
                stateBuilder.setLength(0);
                stateBuilder.append(11);
            } else if (mtbStatusCode == 40001 || mtbStatusCode == 40002 || mtbStatusCode == 40003 || mtbStatusCode == 40101 || mtbStatusCode == 40102 || mtbStatusCode == 40103 || mtbStatusCode == 40109 || mtbStatusCode == 40110 || mtbStatusCode == 40302 || mtbStatusCode == 40400) {
                eventBus.postSticky(new ErrorResponse(errorMessage, mtbStatusCode, false, false));
            } else if (mtbStatusCode == 40108 || mtbStatusCode == 40106) {
                logLoginAnalytics("touchIDIncorrectCredentials", false);
                eventBus.postSticky(new ErrorResponse(errorMessage, mtbStatusCode, true, false));
            } else if (mtbStatusCode == 401081 || mtbStatusCode == 401082) {
                eventBus.postSticky(new ErrorResponse(errorMessage, mtbStatusCode, true, false));
            } else if (mtbStatusCode == 40165) {
                // 40165, 40105 and 40107 carry the device print and the retry flag instead of the
                // two booleans.
                eventBus.postSticky(new ErrorResponse(mtbStatusCode, errorMessage, getMobileSdkInfo(), isRetry));
            } else if (mtbStatusCode == 40105 || mtbStatusCode == 40107) {
                eventBus.postSticky(new ErrorResponse(mtbStatusCode, errorMessage, getMobileSdkInfo(), isRetry));
            } else if (mtbStatusCode == 40301 || mtbStatusCode == 40104 || mtbStatusCode == 40171 || mtbStatusCode == 40304 || mtbStatusCode == 40305) {
                eventBus.postSticky(new ErrorResponse(errorMessage, mtbStatusCode, false, true));
            } else {
                eventBus.postSticky(new ErrorResponse(errorMessage, mtbStatusCode, false, false));
            }

            // handle pending request code
            if (pendingRequestCode == 113) {
                logPageAnalytics("questionSetupFailed", "setupQuestions");
                pendingRequestCode = 0;
            } else if (pendingRequestCode == 112) {
                if (mtbStatusCode != 40165 && mtbStatusCode != 40166) {
                    logPageAnalytics("expiredPasswordChangeFailed", "changePassword");
                } else {
                    logPageAnalytics("expiredPasswordChange", "changePassword");
                }
                pendingRequestCode = 0;
            } else if (pendingRequestCode == 111) {
                if (mtbStatusCode != 40165 && mtbStatusCode != 40166) {
                    logPageAnalytics("tempPasswordChangeFailed", "changePassword");
                } else {
                    logPageAnalytics("tempPasswordChange", "changePassword");
                }
                pendingRequestCode = 0;
            }
        } catch (Exception e) {
            Logger.initLogger("LoginActivity");
            EventBus.getDefault().postSticky(new ErrorResponse(9));
        }

    }

    /**
     * Copies the session from a successful UserObject into AppContext and AppSession. The sticky
     * ErrorResponse(0) is posted last, after every value is stored. userObject and its user key
     * must not be null.
     */
    public final void onLoginSuccess(UserObject userObject, boolean biometricsAuth) {
        AppSession appSession = AppSession.getInstance();

        // AppContext.userId must already be set. For biometric logins, handleLoginResult sets it
        // from the response just before calling this method.
        AnalyticsSessionInfo deviceInfo = new AnalyticsSessionInfo(getMobileSdkInfo(), AppContext.userId, userObject.getUserKey().getSessionId(), "5.7.0");
        AnalyticsSender.send(new Gson().toJson(deviceInfo), "DeviceInfo");

        AppContext.mTBToken = userObject.getUserKey().getmTBToken();
        AppContext.webRelationshipId = userObject.getUserKey().getWebRelationshipId();
        AppContext.authInternalId = userObject.getUserKey().getAuthInternalId();
        AppContext.getInstance().setSessionData(userObject.getUserKey().getAuthInternalId(), null);

        // "R" maps to retail, and "B" maps to subUser or business depending on the sub-user flag.
        // Any other type leaves AppContext.userType unchanged.
        if (userObject.getUserKey().getUserType().equals("R")) {
            AppContext.userType = "retail";
        }

        if (userObject.getUserKey().getUserType().equals("B")) {
            if (userObject.getUserKey().getIsSubUser()) {
                AppContext.userType = "subUser";
            } else {
                AppContext.userType = "business";
            }
        }
        // Touch ID logins pass true, which leaves the retry field of the event blank. Passcode
        // logins record the current isRetry value.
        if (biometricsAuth) {
            logLoginAnalytics("loginTouchID", true);
        } else {
            logLoginAnalytics("loginPassword", false);
        }
        AdSpaceLoader adSpaceLoader = AdSpaceLoader.getInstance();

        int rowsAffected;
        // On a retry, the username is saved, and isRetry is cleared only when the save affected at
        // least one row, so a failed save keeps retry mode for the next login. Otherwise the saved
        // username is removed. The posted ErrorResponse flag is false after saving and true after
        // removing.
        if (isRetry) {
            rowsAffected = adSpaceLoader.saveValue("username", AppContext.userId);
            eventBus.post(new ErrorResponse(0, false));
            if (rowsAffected != 0) {
                isRetry = false;
            }
        } else {
            rowsAffected = adSpaceLoader.removeValue("username");
            eventBus.post(new ErrorResponse(0, true));
        }

        String sessionId = userObject.getUserKey().getmTBToken();

        appSession.putString("SESSION_ID", sessionId);
        appSession.putString("USER_TYPE", userObject.getUserKey().getUserType());
        appSession.putBoolean("PAI_USER", userObject.getUserKey().getIsPaiUser());
        appSession.putString("FIRST_NAME", userObject.getDisplayName());
        appSession.putBoolean("sub_user", userObject.getUserKey().getIsSubUser());
        appSession.putBoolean("HAS_SUB_USERS", userObject.getUserKey().getHasSubUsers());
        appSession.putString("LAST_LOG_ON", userObject.getLastSignOnDate());
        appSession.putObject(userObject, "USER_MODEL");

        // HAS_MORTGAGE is set only when the products contain MTG but not DDA: [MTG] sets it and
        // [MTG, DDA] does not. It is never written as false here, so an earlier true stays.
        List<String> authorizedProducts = userObject.getProducts();
        if (authorizedProducts != null) {
            if (authorizedProducts.contains("MTG") && !authorizedProducts.contains("DDA")) {
                appSession.putBoolean("HAS_MORTGAGE", true);
            }
        }

        // The enrollment flag is only ever set to true here; a null role list or one without
        // FinanceManagement leaves it untouched.
        List<String> roles = userObject.getRoles();
        if (roles != null) {
            if (roles.contains("FinanceManagement")) {
                appSession.putBoolean("mx_user_enrolled", true);
            }
        }

        appSession.putString("USER_ID", userObject.getUserKey().getUserId());

        eventBus.postSticky(new ErrorResponse(0));
    }

    /**
     * Code 607 carries security questions and 611 posts only its code. Any other code carries a
     * user object, and 610 marks that login as biometric. Afterwards, pending codes 111 to 113 are
     * logged as succeeded and reset to 0.
     */
    public final void handleLoginResult(ServiceResult response) {

        boolean biometricsAuth = false;

        if (response.code == 607) {
            try {
                // Parses an array of arrays into a list of question groups. For example,
                // [[q1,q2],[q3]] yields two groups holding two questions and one question. A parse
                // error is swallowed, and then nothing is posted.
                JSONArray jsonArray = new JSONArray(response.message);
                ArrayList questions = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    RSAQuestionsModel rsaQuestionsModel;
                    JSONArray jsonObject = jsonArray.getJSONArray(i);
                    ArrayList<RSAQuestionsModel> tmp = new ArrayList<>();
                    for (int j = 0; j < jsonObject.length(); j++) {
                        rsaQuestionsModel = gson.fromJson(jsonObject.get(j).toString(), RSAQuestionsModel.class);
                        tmp.add(rsaQuestionsModel);
                    }
                    questions.add(tmp);
                }

                eventBus.postSticky(new ErrorResponse(response.code, questions));
            } catch (Exception ex) {
                Map regionZones = AppUtils.regionZones;
            }
        } else {
            if (response.extras != null) {
                // Keys are lowercased first so the lookups below match whatever casing the server
                // used, for example TouchToken and touchtoken.
                HashMap<String, String> extras = AppUtils.lowercaseKeys(response.extras);
                if (extras.containsKey("touchtoken") && !TextUtils.isEmpty(extras.get("touchtoken"))) {
                    String touchToken = AppUtils.getTouchToken();
                    // The previous token is read before the new one is saved. The previous token
                    // is sent for deletion only if it was non-empty, differs from the new one and
                    // the save affected at least one row.
                    int rowsAffected = AdSpaceLoader.getInstance().saveValue("touchtoken", extras.get("touchtoken"));
                    if (!TextUtils.isEmpty(touchToken) && !touchToken.equals(extras.get("touchtoken")) && rowsAffected != 0) {
                        deleteTouchIdToken(touchToken);
                    }
                }
                // A non-empty campaign id is stored as an interstitial campaign for the login
                // target and then signalled with updateValue(4).
                if (extras.containsKey("campaignid") && !TextUtils.isEmpty(extras.get("campaignid"))) {
                    AppSession appSession = AppSession.getInstance();
                    appSession.putCampaignValue(NavigationTarget.LOGIN.toString(), CampaignType.INTERSTITIAL.toString(), extras.get("campaignid"));
                    api.service.CallbackAdapter.getInstance().updateValue(4);
                }
            }
            if (response.code == 611) {
                eventBus.postSticky(new ErrorResponse(response.code));
            } else {
                // The remediation flag is checked for null before it is unboxed; only a true value
                // triggers updateValue(3).
                UserObject userObject = new Gson().fromJson(response.message, UserObject.class);
                if (userObject != null && userObject.getIsRemediationReq() != null && userObject.getIsRemediationReq()) {
                    api.service.CallbackAdapter.getInstance().updateValue(3);
                }
                // For 610, userId is taken from the response here because onLoginSuccess reads
                // AppContext.userId for analytics and for the saved username.
                if (response.code == 610) {
                    biometricsAuth = true;
                    sendLoginAnalytics(200, true, true);
                    AppContext.userId = userObject.getUserKey().getUserId();
                } else {
                    biometricsAuth = false;
                    sendLoginAnalytics(200, true, false);
                }
                onLoginSuccess(userObject, biometricsAuth);
            }
        }
        // handle pending request code
        if (pendingRequestCode == 113) {
            logPageAnalytics("questionSetup", "setupQuestions");
            pendingRequestCode = 0;
        } else if (pendingRequestCode == 112) {
            logPageAnalytics("expiredPasswordChange", "changePassword");
            pendingRequestCode = 0;
        } else if (pendingRequestCode == 111) {
            logPageAnalytics("tempPasswordChange", "changePassword");
            pendingRequestCode = 0;
        }
    }

    /**
     * Sends the given token in a TouchToken header with TokenType touch. Request code 613 is set
     * on both this object and the adapter; onEvent uses that code to keep errors from this request
     * off the screen. The adapter's target must already hold a ServiceRequest, otherwise
     * IllegalAccessError is thrown before anything is sent.
     */
    public final void deleteTouchIdToken(String touchToken) {
        pendingRequestCode = 613;
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Login, ServiceEndpoint.deleteTouchIdToken);
        adapter.setRequestCode(613);
        adapter.setRequestParam("TokenType", "touch");
        ServiceRequest request = (ServiceRequest) adapter.target;
        if (request == null) {
            throw new IllegalAccessError("Request object is null. Make sure it's initialized");
        }
        // The header map is created only when absent, so existing headers are kept and the put
        // below never sees null.
        if (request.customHeaders == null) {
            request.customHeaders = new HashMap<>();
        }
        request.customHeaders.put("TouchToken", touchToken);
        adapter.createHolder().execute();
    }

    /**
     * Sends three key, text and answer triples as one JSON array for the setup wizard page. Code
     * 113 is left pending, so the result logs either questionSetup or questionSetupFailed. A
     * JSONException while filling one question is swallowed; that object is still sent, possibly
     * partly filled.
     */
    public final void submitSecurityQuestions(RSAAnswerSubmissionModel questionnaire) {
        pendingRequestCode = 113;
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Login, ServiceEndpoint.submitSetupRSAQuestions);
        adapter.setRequestParam("pageId", "Login:SecurityQuestionSetupWizard:Step1");
        JSONObject question1 = new JSONObject();
        try {
            question1.put("QuestionKey", questionnaire.getQuestionKey1());
            question1.put("QuestionText", questionnaire.getQuestionText1());
            question1.put("Answer", questionnaire.getAnswer1());
        } catch (JSONException ex) {
            Map regionZones = AppUtils.regionZones;
        }
        JSONObject question2 = new JSONObject();
        try {
            question2.put("QuestionKey", questionnaire.getQuestionKey2());
            question2.put("QuestionText", questionnaire.getQuestionText2());
            question2.put("Answer", questionnaire.getAnswer2());
        } catch (JSONException ex) {
            Map regionZones = AppUtils.regionZones;
        }
        JSONObject question3 = new JSONObject();
        try {
            question3.put("QuestionKey", questionnaire.getQuestionKey3());
            question3.put("QuestionText", questionnaire.getQuestionText3());
            question3.put("Answer", questionnaire.getAnswer3());
        } catch (JSONException ex) {
            Map regionZones = AppUtils.regionZones;
        }

        JSONArray questions = new JSONArray();
        questions.put(question1);
        questions.put(question2);
        questions.put(question3);

        adapter.setRequestArray(questions);
        adapter.createHolder().execute();
    }

    /**
     * The fourth field holds isRetry as "true" or "false", or is blank when clearRetry is true.
     * For example, isRetry false with clearRetry false gives "false". Serialization or send errors
     * are logged and not rethrown.
     */
    public final void logLoginAnalytics(String event, boolean clearRetry) {
        try {
            AnalyticsEvent loginAnalyticsEvent = new AnalyticsEvent("login", event, "", clearRetry ? "" : String.valueOf(isRetry), "");
            String analyticsJSON = new Gson().toJson(loginAnalyticsEvent);
            AnalyticsSender.send(analyticsJSON, "PageAnalytics");
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:logLoginAnalytics(), Type:Gson conversion error: "), logger);
            Map regionZones = AppUtils.regionZones;
        }
    }

    /**
     * Sends the same event shape, with pageName as the category and every other field blank;
     * failures are logged the same way.
     */
    public final void logPageAnalytics(String event, String pageName) {
        try {
            AnalyticsEvent loginAnalyticsEvent = new AnalyticsEvent(pageName, event, "", "", "");
            String analyticsJSON = new Gson().toJson(loginAnalyticsEvent);
            AnalyticsSender.send(analyticsJSON, "PageAnalytics");
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:logLoginAnalytics(), Type:Gson conversion error: "), logger);
            Map regionZones = AppUtils.regionZones;
        }
    }

    /**
     * Attaches to the default bus once and stores the flow id. Because onEvent unregisters after
     * each result, this must be called again before each request whose result should be handled
     * here.
     */
    public final void registerListener(int flowId) {
        eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        this.rsaFlowId = flowId;
    }

    @Subscribe
    public void onEvent(ServiceResult response) {
        // Dispatches on the status's position in its enum, which the log texts label success,
        // failure, cancellation and error. Every branch, including default, unregisters
        // afterwards, so at most one result is handled per registration.
        switch (response.status.ordinal()) {
            case 0:
                handleLoginResult(response);
                eventBus.unregister(this);
                break;

            case 1:
                Logger.log("Method:onEvent(), Type:Login service failed: Event Result: " + response.message);
                handleLoginError(response.message);
                eventBus.unregister(this);
                break;
            case 2:
                ErrorLogger.logMessage("Method:onEvent(), Type:Login service cancelled: Event Result: ", response.message, logger);
                // A cancellation is posted as ErrorResponse(8) with the service message, whatever
                // the request code.
                eventBus.postSticky(new ErrorResponse(8, response.message));
                eventBus.unregister(this);
                break;
            case 3:
                ErrorLogger.logMessage("Method:onEvent(), Type:Login service error: Event Result: ", response.message, logger);
                // errors of the touch token delete request are not shown
                if (response.code != 613) {
                    eventBus.postSticky(new ErrorResponse(9, response.message));
                }
                eventBus.unregister(this);
                break;
            default:
                eventBus.unregister(this);
        }
    }


}
