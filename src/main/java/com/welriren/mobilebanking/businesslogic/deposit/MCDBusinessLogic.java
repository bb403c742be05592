/*
 * Runs the mobile check deposit flow as a shared singleton. beginRequest registers it on the
 * default EventBus and records the request code. onEvent then takes the matching ServiceResult,
 * routes it by status to the success, failed or error handler, and unregisters. Each handler maps
 * the request code to a response code and posts a sticky DepositRequest. A status 40166 failure
 * detours through an RSA challenge whose outcome returns through DepositRsaCallback into the same
 * handlers, while buildDepositJson and the stored submit model supply the data that logAnalytics
 * sends.
 */
package com.welriren.mobilebanking.businesslogic.deposit;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.deposit.DepositHistoryModel;
import com.welriren.mobilebanking.model.deposit.DepositSubmitModel;
import com.welriren.mobilebanking.model.deposit.DepositSummary;
import com.welriren.mobilebanking.model.deposit.MCDCache;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import formatting.CurrencyFormatter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.events3.DepositRequest;
import app.events3.ResultStatus;
import app.events3.RsaResultEvent;
import app.events3.ServiceResult;
import app.logging.Logger;
import app.prefs2.AnalyticsSender;
import flags.AlertFlags;
import unnamed.ErrorLogger;

public final class MCDBusinessLogic {

    /**
     * Created on the first call and reused afterwards, so the request code, event bus and
     * analytics fields below carry over from one request to the next.
     */
    public static MCDBusinessLogic getInstance() {
        if (instance == null) {
            instance = new MCDBusinessLogic();
        }

        return instance;
    }

    /**
     * Builds the deposit body from MCDCache. It also stores amountText and selectedAccount for
     * logAnalytics, so analytics sent before this runs carry blank transfer data.
     */
    public final JSONObject buildDepositJson() throws JSONException {
        JSONObject jsonObject;
        int i;
        MCDCache mcdCache = MCDCache.getInstance();
        DepositSummary depositSummary = mcdCache.getDepositSummary();
        // The summary's image getters must hold byte arrays, or these casts throw
        // ClassCastException before any JSON is built.
        byte[] frontImageBytes = (byte[]) depositSummary.getFrontImage();
        byte[] rearImageBytes = (byte[]) depositSummary.getRearImage();
        // Base64.DEFAULT inserts line breaks into long output, so the image strings sent to the
        // service contain newlines.
        String base64FrontImage = Base64.encodeToString(frontImageBytes, Base64.DEFAULT);
        String base64RearImage = Base64.encodeToString(rearImageBytes, Base64.DEFAULT);
        i = depositSummary.getAccountIndex();
        double amount = depositSummary.getAmount();
        amountText = CurrencyFormatter.format(amount);
        selectedAccount = depositSummary.getSelectedToModel();
        selectedAccount.getAccountKey().getProductCode();
        jsonObject = new JSONObject();
        jsonObject.put("AccountIndex", i);
        // The amount goes out as a string from double concatenation, so 25.5 becomes "25.5", not a
        // formatted currency value.
        jsonObject.put("Amount", "" + amount);
        jsonObject.put("FrontImage", base64FrontImage);
        jsonObject.put("RearImage", base64RearImage);

        return jsonObject;

    }

    /**
     * Reached from onEvent for a failed status and from DepositRsaCallback after an RSA result.
     * The event code is the original request code, which the switches below map to response codes.
     */
    public final void handleDepositFailed(RsaResultEvent serviceResult) {
        int errorCode = serviceResult.code;
        String errorMessage = serviceResult.message;

        // Failure analytics come first, so they are sent even when the code below returns early
        // for an RSA challenge or throws.
        switch (errorCode) {
            case 408:
                logAnalytics("depositDetailsStep1", "depositVerifyCheckFailed");
                break;
            case 429:
                logAnalytics("depositReviewStep2", "depositFailed");
                break;
        }

        try {

            // Status 40166 asks for an RSA challenge question
            if (!TextUtils.isEmpty(errorMessage) && new Gson().fromJson(errorMessage, ErrorModel.class).getMTBStatusCode() == 40166) {
                // The notifier gets the current requestCode and a new callback, so the challenge
                // outcome comes back into handleDepositFailed or handleDepositSuccess under the
                // same code.
                new RSACallBackNotifier(RSACallBackNotifier.RSAType.QUESTION, requestCode, this, new DepositRsaCallback(this));
                return;
            }
            // An empty message parses to null, so the cases that dereference gsonErrorModel throw
            // NullPointerException and fall into the catch below.
            ErrorModel gsonErrorModel = new Gson().fromJson(errorMessage, ErrorModel.class);
            String userMessage = (gsonErrorModel == null || gsonErrorModel.getUserMessage() == null) ? null
                    : gsonErrorModel.getUserMessage().replace("*", "").replace("\"", "");
            switch (errorCode) {
                case 404:
                    eventBus.postSticky(new DepositRequest(406, userMessage));
                    break;

                case 408:
                    // An empty message posts nothing for 408 and 429, because postErrorEvent would
                    // throw on a null model.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        postErrorEvent(411, errorMessage);
                    }
                    break;

                case 412:
                    eventBus.postSticky(new DepositRequest(414, userMessage, gsonErrorModel.getMTBStatusCode()));
                    break;
                case 425:
                    eventBus.postSticky(new DepositRequest(427, userMessage, gsonErrorModel.getMTBStatusCode()));
                    break;
                case 429:
                    if (!TextUtils.isEmpty(errorMessage)) {
                        postErrorEvent(432, errorMessage);
                    }
                    break;

                case 416:
                    eventBus.postSticky(new DepositRequest(403, userMessage, gsonErrorModel.getMTBStatusCode()));
                    break;
                case 417:
                    if ((userMessage != null) && (!userMessage.isEmpty())) {
                        eventBus.postSticky(new DepositRequest(402, userMessage));
                    } else {
                        // The fixed text is used when the service gives no user message, so the
                        // screen always has something to show for 402.
                        eventBus.postSticky(new DepositRequest(402, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                    }

                    break;

                default:
                    // Any other code reparses the raw message. A null or empty message throws here
                    // and ends in the catch, so no event is posted.
                    postErrorEvent(402, errorMessage);
                    break;
            }
        } catch (JsonSyntaxException | NullPointerException e) {
            // Only a verification request that fails with the literal message Timeout, matched
            // without regard to case, gets an event from this path. Parse and null failures for
            // every other code are only logged.
            if (("Timeout".equalsIgnoreCase(errorMessage))
                    && (requestCode == 408)) {
                eventBus.postSticky(new DepositRequest(411, errorMessage));
            }

            logger.logMessage("Method:handleDepositFailed(), Type:JSON syntax error: " + e.getMessage());
        }
    }

    /**
     * Parses a success payload according to its request code and posts the matching sticky
     * response. 401 yields access flags, 404 an account list, 408 and 429 a submit model, 412 and
     * 421 limit strings, 425 and 416 the raw data, and 433 an empty response.
     */
    public final void handleDepositSuccess(RsaResultEvent serverResponse) {
        ArrayList transferArraylist;
        try {
            int statusCode = serverResponse.code;
            String data = serverResponse.message;
            switch (statusCode) {
                case 401:
                    // getBoolean throws JSONException when HasAccess or ServiceEnabled is missing
                    // or not a boolean. The outer catch turns that into a 424 response.
                    JSONObject responseObject = new JSONObject(data);

                    eventBus.postSticky(new DepositRequest(responseObject.getBoolean("HasAccess"), responseObject.getBoolean("ServiceEnabled")));
                    break;
                case 404:
                    // A payload that parses to null makes Arrays.asList throw, which also ends in
                    // the 424 response.
                    TransferSpinnerModel[] accounts = new Gson().fromJson(data, TransferSpinnerModel[].class);
                    transferArraylist = new ArrayList<>(Arrays.asList(accounts));

                    eventBus.postSticky(new DepositRequest(405, transferArraylist));
                    break;
                case 408:
                    // A verified check invalidates the cached balances, limits and accounts so
                    // other screens reload them.
                    AlertFlags.refreshBalances = true;
                    AlertFlags.refreshLimits = true;
                    AlertFlags.refreshAccounts = true;
                    Gson gson = new Gson();
                    // Stored so logAnalytics can derive the flash funds option for the analytics
                    // logged next.
                    DepositSubmitModel submitModel = this.submitModel = gson.fromJson(data, DepositSubmitModel.class);
                    eventBus.postSticky(new DepositRequest(409, submitModel));
                    logAnalytics("depositDetailsStep1", "depositVerifyCheck");
                    break;
                case 412:
                    JSONObject successJSON = new JSONObject(data);

                    // getString returns these values as text, so any formatting from the service
                    // reaches the screen unchanged.
                    String dailyDepLimit = successJSON.getString("DailyBalanceRemaining");

                    String thirtyDayDepLimit = successJSON.getString("ThirtyDayBalanceRemaining");

                    eventBus.postSticky(new DepositRequest(413, dailyDepLimit, thirtyDayDepLimit));
                    break;
                case 421:
                    // Same shape as 412, but the keys are the tier limits rather than the
                    // remaining balances, and the response code is 422.
                    JSONObject tierLimits = new JSONObject(data);
                    String tierDailyLimit = tierLimits.getString("DailyLimit");
                    String thirtyDayLimit = tierLimits.getString("ThirtyDayLimit");
                    eventBus.postSticky(new DepositRequest(422, tierDailyLimit, thirtyDayLimit));
                    break;
                case 425:
                    eventBus.postSticky(new DepositRequest(426, data));
                    break;
                case 429:
                    AlertFlags.refreshBalances = true;
                    AlertFlags.refreshLimits = true;
                    AlertFlags.refreshAccounts = true;

                    Gson gson1 = new Gson();
                    // Stored so logAnalytics can derive the flash funds option for the analytics
                    // logged next.
                    DepositSubmitModel submitModel1 = this.submitModel = gson1.fromJson(data, DepositSubmitModel.class);
                    eventBus.postSticky(new DepositRequest(430, submitModel1));
                    logAnalytics("depositReviewStep2", "depositSubmitted");
                    break;
                case 433:
                    eventBus.postSticky(new DepositRequest(434));
                    break;
                case 416:
                    // Analytics are sent before the event is posted, unlike 408 and 429, which
                    // post first.
                    logAnalytics("deposit", "depositEnrollment");
                    eventBus.postSticky(new DepositRequest(416, data));
                    break;
                case 417:
                    // Starts as null so the catch can tell a parse failure, which posts null, from
                    // an empty list, which posts the empty list.
                    List<DepositHistoryModel> historyList = null;
                    try {
                        // The history sits under _object.Transactions. A missing key throws
                        // JSONException, which the inner catch handles, so 417 never yields the
                        // 424 fallback.
                        JSONArray transactions = new JSONObject(data).getJSONObject("_object").getJSONArray("Transactions");
                        Gson historyGson = new Gson();
                        Type historyType = new TypeToken<List<DepositHistoryModel>>() {}.getType();
                        historyList = historyGson.fromJson(transactions.toString(), historyType);
                        // Throws for an empty history, which still posts the list below
                        historyList.get(0).getDepositSummary().getAccountName();
                        eventBus.postSticky(new DepositRequest(historyList));
                    } catch (Exception e) {
                        logger.logMessage("Method:handleDepositSuccess(), Type:Json/Gson conversion error: " + e.getMessage());
                        eventBus.postSticky(new DepositRequest(historyList));
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:handleDepositSuccess(), Type:Json/Gson conversion error: "), logger);
            // Any other parse failure, including a missing JSON key, gives the screen the generic
            // unavailable message under 424.
            eventBus.postSticky(new DepositRequest(424, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
        }

    }

    /**
     * Uses the request code stored by beginRequest, so beginRequest must run first. 421 selects
     * the tier endpoint and any other code selects tierBalance, and the same code is passed along
     * with the call.
     */
    public final void requestTierDetails() {
        ServiceEndpoint endpoint;

        if (requestCode == 421)
            endpoint = ServiceEndpoint.tier;
        else
            endpoint = ServiceEndpoint.tierBalance;

        CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.Mcd, endpoint);
        ErrorLogger.execute(callbackAdapter, requestCode);
    }

    public final void logAnalytics(String pageName, String sendTo) {
        try {
            String fi;

            // For example, if amountText is "$25.00", fi becomes "25.00". Before buildDepositJson
            // has run it stays empty.
            if (!TextUtils.isEmpty(amountText))
                fi = amountText.replace("$", "");
            else
                fi = "";

            AnalyticsEvent analyticsEvent = new AnalyticsEvent(pageName, sendTo, "", "", "");
            String mobileOptions = "";
            // The flash funds option is blank until a 408 or 429 success has stored a submit
            // model. After that, later events for the same instance keep reporting it.
            if (submitModel != null) {

                if (!submitModel.getCanChooseFlashFunds()) {
                    mobileOptions = "MFFNotEligible";
                } else if (submitModel.getCanChooseFlashFunds() && !submitModel.getIsFlashFunds()) {
                    mobileOptions = "MFFOfferedNotAccepted";
                } else if (submitModel.getCanChooseFlashFunds() && submitModel.getIsFlashFunds()) {
                    mobileOptions = "MFFOfferedAccepted";
                }
            }
            analyticsEvent.mffOptions = mobileOptions;

            // Transfer data is filled only after buildDepositJson has chosen an account. Otherwise
            // all four fields are blank.
            if (selectedAccount != null) {
                analyticsEvent.loadTransferData(fi, "", "", selectedAccount.getAccountKey().getProductCode());
            } else {
                analyticsEvent.loadTransferData("", "", "", "");
            }

            String analyticsJson = new Gson().toJson(analyticsEvent);
            AnalyticsSender.send(analyticsJson, "PageAnalytics");
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:logAnalytics(), Type:Gson conversion error: "), logger);
        }
    }

    /**
     * Must run before any handler, because it assigns eventBus. The registration check avoids
     * registering twice when a second request starts before the first result arrives.
     */
    public final void beginRequest(int requestCode) {
        eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        this.requestCode = requestCode;
    }

    public final void postErrorEvent(int requestCode, String errorMessage) {
        // Throws NullPointerException when the message parses to null or has no user message. Its
        // callers in handleDepositFailed catch that.
        ErrorModel gsonErrorModel = new Gson().fromJson(errorMessage, ErrorModel.class);
        String userMessage = gsonErrorModel.getUserMessage().replace("*", "").replace("\"", "");
        int userMessageStatusCode = gsonErrorModel.getMTBStatusCode();
        eventBus.postSticky(new DepositRequest(requestCode, userMessage, userMessageStatusCode));
    }

    /**
     * Called by EventBus for every ServiceResult posted while this instance is registered. Codes
     * outside the list are ignored and leave it registered.
     */
    @Subscribe
    public void onEvent(ServiceResult serviceResult) {
        String errorMessage;

        int statusCode = serviceResult.code;

        switch (statusCode) {
            case 401:
            case 404:
            case 408:
            case 412:
            case 421:
            case 425:
            case 429:
            case 433:
            case 416:
            case 417:

                ResultStatus status = serviceResult.status;

                switch (status) {
                    case success:
                        // ServiceResult is passed where an RsaResultEvent is expected, so it
                        // shares the code and message fields read by both handlers.
                        handleDepositSuccess(serviceResult);
                        break;
                    case error:
                        errorMessage = serviceResult.message;
                        ErrorLogger.logErrorEvent("Method:onEvent(), Type:MCD service error: Event Result: ", errorMessage, logger);
                        handleDepositError(serviceResult.code);
                        break;
                    case failed:
                        errorMessage = serviceResult.message;
                        logger.logMessage("Method:onEvent(), Type:MCD service failed: Event Result: " + errorMessage);
                        handleDepositFailed(serviceResult);
                        break;
                    default:
                        break;
                }
                // Unregisters after any handled code, including an unknown status, so the next
                // request needs beginRequest again to receive its result.
                eventBus.unregister(this);
                break;
        }
    }

    /**
     * Handles a transport error, which carries only a code, with fixed text. 429 and 433 get
     * analytics or nothing, but no event.
     */
    private void handleDepositError(int error) {
        switch (error) {
            case 408:
                logAnalytics("depositDetailsStep1", "depositVerifyCheckFailed");
                break;
            case 429:
                logAnalytics("depositReviewStep2", "depositFailed");
                break;
        }

        try {
            switch (error) {
                case 401:
                case 412:
                case 421:
                case 416:
                case 417:
                    // Setup and lookup calls for account access, balances, tier limits, enrollment
                    // and history all map to the generic 403 response.
                    eventBus.postSticky(new DepositRequest(403, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                    break;
                case 404:
                    eventBus.postSticky(new DepositRequest(406, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                    break;

                case 408:
                    eventBus.postSticky(new DepositRequest(410, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                    break;

                case 425:
                    eventBus.postSticky(new DepositRequest(427, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.logThrowable(e, new StringBuilder("Method:handleDepositError(), Type:Generic error: "));

            // The fallback chooses by the stored requestCode rather than by the error argument,
            // defaulting to 403 unless that code is 408 or 404.
            if (requestCode == 408) {
                eventBus.postSticky(new DepositRequest(410, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
            } else if (requestCode == 404) {
                eventBus.postSticky(new DepositRequest(406, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
            } else {
                eventBus.postSticky(new DepositRequest(403, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
            }
        }
    }

    /**
     * Holds the single shared instance from getInstance.
     */
    public static MCDBusinessLogic instance;
    public final Logger logger = Logger.initLogger(MCDBusinessLogic.class.getSimpleName());
    public EventBus eventBus;
    /**
     * Set by buildDepositJson and read by logAnalytics for the account product code.
     */
    public TransferSpinnerModel selectedAccount;
    /**
     * Set by beginRequest and read by requestTierDetails, the RSA notifier and both catch
     * fallbacks.
     */
    public int requestCode;
    /**
     * Currency text set by buildDepositJson. logAnalytics strips the dollar sign before sending
     * it.
     */
    public String amountText;
    /**
     * Stored on a 408 or 429 success and used only to derive the flash funds analytics option.
     */
    public DepositSubmitModel submitModel;
}
