/*
 * Sends transfer requests and turns the ServiceResult replies that arrive on the default EventBus
 * into sticky screen events, app-wide refresh flags and analytics events. init or start registers
 * the shared instance on the bus and sets the session id every request passes to setRequestCode.
 * Each request method raises pendingRequests, and onEvent lowers it for each accepted result and
 * unregisters at zero. createTransfer, editTransfer and cancelTransfer leave their submission in
 * pendingTransfer, which logTransferAnalytics reads and clears when onEvent reports the outcome.
 * postUnavailable and postStickyForRequest route the generic failure text to the event type each
 * code's screen listens for.
 */
package app.events;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.transfer.TransferReviewModel;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;

import api.service.ServiceDispatcher;

import app.ui.AppUtils;

import app.events3.ServiceResult;
import app.events3.TransferFetchRequest;
import app.events3.TransferFormState;
import app.events3.TransferUpdateRequest;

import app.prefs2.AnalyticsSender;

import app.logging.Logger;

import flags.AlertFlags;

import unnamed.ErrorLogger;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

public final class TransferBusinessLogic {

    /**
     * Null until the first getInstance call creates it.
     */
    public static TransferBusinessLogic instance;
    public EventBus eventBus;
    /**
     * Given to setRequestCode on every request; cancelTransfer also chooses its parameters by
     * whether it equals 309.
     */
    public int sessionId;
    /**
     * Holds the submission whose data logTransferAnalytics attaches to its event. createTransfer,
     * editTransfer and cancelTransfer set it, and a successful analytics send clears it.
     */
    public TransferSubmissionModel pendingTransfer;
    public final Logger logger = Logger.getLogger("TransferBusinessLogic");
    /**
     * Requests sent but not yet answered; onEvent lowers it once per accepted result and
     * unregisters from the bus at zero.
     */
    public int pendingRequests = 0;

    public static TransferBusinessLogic getInstance() {
        if (instance == null) {
            instance = new TransferBusinessLogic();
        }
        return instance;
    }

    /**
     * A JSONException from any put reaches the caller before pendingTransfer is set or the counter
     * is raised, so a failed build sends and counts nothing.
     */
    public final void createTransfer(TransferSubmissionModel bundle) throws JSONException {
        CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.Transfer, ServiceEndpoint.createTransfer);
        callbackAdapter.setRequestCode(sessionId);
        JSONObject body = new JSONObject();
        // Each account is nested two levels deep, giving
        // {"Originator":{"AccountKey":{"AccountIndex":i}}}, with the same shape under Beneficiary.
        JSONObject oa = new JSONObject();
        oa.put("AccountIndex", bundle.getOriginatorAccountIndex());
        JSONObject oa1 = new JSONObject();
        oa1.put("AccountKey", oa);
        body.put("Originator", oa1);
        JSONObject ba = new JSONObject();
        ba.put("AccountIndex", bundle.getBeneficiaryAccountIndex());
        JSONObject ba1 = new JSONObject();
        ba1.put("AccountKey", ba);
        body.put("Beneficiary", ba1);
        // The remaining fields are flat: timing flags, process date, frequency key, amount and the
        // number of transfers to generate.
        body.put("IsImmediateTransfer", bundle.getIsImmediateTransfer());
        body.put("IsInitiatedFromMobile", bundle.getIsInitiatedFromMobile());
        body.put("IsOpenEnded", bundle.getIsOpenEnded());
        body.put("ProcessDate", bundle.getProcessDate());
        body.put("Frequency", bundle.getFrequencyKey());
        body.put("Amount", bundle.getAmount());
        body.put("TransfersToGenerate", bundle.getTransfersToGenerate());
        body.toString();
        callbackAdapter.setRequestObject(body);
        // Stored before sending so that onEvent, when the reply arrives, can attach its amount and
        // product codes to the analytics event.
        this.pendingTransfer = bundle;
        final ServiceDispatcher holder = callbackAdapter.createHolder();
        // Raised before execute, so a result delivered during execute lowers a count that already
        // includes this request.
        this.pendingRequests++;
        holder.execute();
    }

    public final void cancelTransfer(final TransferSubmissionModel model) {
        // Stored first, so it is set even if the branches below throw before anything is sent.
        this.pendingTransfer = model;
        model.getTransferType();
        final CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.Transfer, ServiceEndpoint.cancelTransfer);
        callbackAdapter.setRequestCode(this.sessionId);
        // Picks the parameters from the session id and the transfer's state. With session 309, a
        // pending transfer sends AuthTrnId with PendingSingle and any other sends TransactionId
        // with NextScheduled. With another session, pending sends AuthTrnId with PendingRecurring,
        // type recurring_single in any letter case sends TransactionId with NextScheduled, and the
        // rest send RecurringTransactionId with AllRemainingScheduled.
        if (this.sessionId == 309) {
            if (model.isPending()) {
                callbackAdapter.setRequestParam("AuthTrnId", model.getTransferId());
                callbackAdapter.setRequestParam("TransactionType", "PendingSingle");
            }
            else {
                callbackAdapter.setRequestParam("TransactionId", model.getTransferId());
                callbackAdapter.setRequestParam("TransactionType", "NextScheduled");
            }
        }
        else if (model.isPending()) {
            callbackAdapter.setRequestParam("AuthTrnId", model.getTransferId());
            callbackAdapter.setRequestParam("TransactionType", "PendingRecurring");
        }
        else if (model.getTransferType().equalsIgnoreCase("recurring_single")) {
            callbackAdapter.setRequestParam("TransactionId", model.getTransferId());
            callbackAdapter.setRequestParam("TransactionType", "NextScheduled");
        }
        else {
            callbackAdapter.setRequestParam("RecurringTransactionId", model.getTransferId());
            callbackAdapter.setRequestParam("TransactionType", "AllRemainingScheduled");
        }
        final ServiceDispatcher holder = callbackAdapter.createHolder();
        ++this.pendingRequests;
        holder.execute();
    }

    /**
     * Like the other requests, this one raises pendingRequests.
     */
    public final void requestPermissions() {
        final CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.Transfer, ServiceEndpoint.permissions);
        callbackAdapter.setRequestCode(this.sessionId);
        // Asks for the global permissions of the Transfers module; the request carries no account
        // or transfer data.
        callbackAdapter.setRequestParam("Module", "Transfers");
        callbackAdapter.setRequestParam("PermissionType", "Global");
        final ServiceDispatcher holder = callbackAdapter.createHolder();
        ++this.pendingRequests;
        holder.execute();
    }

    /**
     * Sends the same fields as createTransfer, plus TransferKey.TransactionId. Like createTransfer,
     * it stores the submission in pendingTransfer for the edit analytics.
     */
    public final void editTransfer(final TransferSubmissionModel model) throws JSONException {
        final CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.Transfer, ServiceEndpoint.editTransfer);
        callbackAdapter.setRequestCode(this.sessionId);
        final JSONObject requestObject = new JSONObject();
        final JSONObject jsonObject = new JSONObject();
        // The transfer being edited is identified by {"TransferKey":{"TransactionId":id}}, ahead
        // of the same originator and beneficiary nesting createTransfer uses.
        jsonObject.put("TransactionId", model.getTransferId());
        requestObject.put("TransferKey", jsonObject);
        final JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("AccountIndex", model.getOriginatorAccountIndex());
        final JSONObject jsonObject3 = new JSONObject();
        jsonObject3.put("AccountKey", jsonObject2);
        requestObject.put("Originator", jsonObject3);
        final JSONObject jsonObject4 = new JSONObject();
        jsonObject4.put("AccountIndex", model.getBeneficiaryAccountIndex());
        final JSONObject jsonObject5 = new JSONObject();
        jsonObject5.put("AccountKey", jsonObject4);
        requestObject.put("Beneficiary", jsonObject5);
        requestObject.put("IsImmediateTransfer", model.getIsImmediateTransfer());
        requestObject.put("IsInitiatedFromMobile", model.getIsInitiatedFromMobile());
        requestObject.put("IsOpenEnded", model.getIsOpenEnded());
        requestObject.put("ProcessDate", model.getProcessDate());
        requestObject.put("Frequency", model.getFrequencyKey());
        requestObject.put("Amount", model.getAmount());
        requestObject.put("TransfersToGenerate", model.getTransfersToGenerate());
        requestObject.toString();
        callbackAdapter.setRequestObject(requestObject);
        // Set only after the body is complete, so a JSONException above leaves any earlier
        // pendingTransfer in place.
        this.pendingTransfer = model;
        final ServiceDispatcher holder = callbackAdapter.createHolder();
        ++this.pendingRequests;
        holder.execute();
    }

    /**
     * Sends one analytics event in category transfers with s as its action. When a pending
     * submission is stored, its amount and from and to product codes are added; with none stored,
     * the event goes out without transfer data.
     */
    public final void logTransferAnalytics(final String s) {
        try {
            final AnalyticsEvent analyticsEvent = new AnalyticsEvent("transfers", s, "", "", "");
            if (this.pendingTransfer != null) {
                analyticsEvent.loadTransferData(this.pendingTransfer.getAmount(), "", this.pendingTransfer.getFromProductCode(), this.pendingTransfer.getToProductCode());
            }
            AnalyticsSender.sendAnalytics(new Gson().toJson(analyticsEvent), "PageAnalytics");
            // Cleared only after a successful send, so the next outcome does not reuse this
            // submission; if building or sending throws, it stays set for the next call.
            this.pendingTransfer = null;
        }
        catch (Exception ex) {
            final String errorMessage = PaymentTextUtils.appendExceptionMessage(ex,
                    new StringBuilder("Method:logTransferAnalytics(), Type:Gson conversion error: "));
            // Failures are only logged, so callers in onEvent go on to post their screen event.
            Logger.logMessage(errorMessage);
            Map sharedMap = AppUtils.sharedMap;
        }
    }

    // Posts the event only for request codes whose screens expect an error result.
    public final void postStickyForRequest(int code, TransferFormState state) {
        // Codes 302, 308 to 310, 325, 327, 1325 and 1332 pass; 300 and 301, for example, return
        // here and post nothing.
        if (code != 302 && code != 325 && code != 327 && code != 1325 && code != 1332) {
            switch (code) {
                case 308:
                case 309:
                case 310:
                    break;
                default:
                    return;
            }
        }
        this.eventBus.postSticky(state);
    }

    // Posts the generic message as the event type each request code's screen listens for.
    private void postUnavailable(final int code) {
        final String msg = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
        // 1325 and 1332 get their own request types with code 1303. Every other code becomes a
        // form state with code 0, filtered by postStickyForRequest, so 300 and 301 receive
        // nothing.
        if (code == 1325) {
            this.eventBus.postSticky(new TransferUpdateRequest(1303, msg));
        }
        else if (code == 1332) {
            this.eventBus.postSticky(new TransferFetchRequest(1303, msg));
        }
        else {
            postStickyForRequest(code, new TransferFormState(0, msg, 0));
        }
    }

    public final void init(int sessionId) {
        // Registers only when not yet registered, because EventBus throws if the same subscriber
        // registers twice; calling init again just updates the session id.
        if (!(this.eventBus = EventBus.getDefault()).isRegistered(this)) {
            this.eventBus.register(this);
        }
        this.sessionId = sessionId;
    }

    /** init under the name most callers give it. */
    public final void start(int sessionId) {
        init(sessionId);
    }

    /**
     * EventBus calls this for each posted ServiceResult while the instance is registered.
     */
    @Subscribe
    public void onEvent(final ServiceResult event) {
        final int code = event.code;
        // Accepted codes are 300 to 302, 308 to 310, 325, 327, 331, 1325 and 1332. 331 passes, and
        // only the ordinal-1 branch posts anything for it, but it still lowers the counter.
        if (code != 325 && code != 327 && code != 331 && code != 1325 && code != 1332) {
            switch (code) {
                case 300:
                case 301:
                case 302:
                case 308:
                case 309:
                case 310:
                    break;
                default:
                    return;
            }
        }
        final String message = event.message;
        // Ordinal 0 parses a success body, 1 parses an error body and 3 forwards the raw message;
        // any other ordinal posts nothing but still counts as answered.
        switch (event.status.ordinal()) {
            case 0: {
                try {
                    switch (code) {
                        case 325:
                        case 1325:
                        case 1332: {
                            // getBoolean throws JSONException when a key is missing or is not a
                            // boolean. The catch below then posts the generic failure.
                            final JSONObject jObj = new JSONObject(message);
                            final boolean hasAccess = jObj.getBoolean("HasAccess");
                            final boolean canCreate = jObj.getBoolean("CanCreateTransaction");
                            final boolean isAuth = jObj.getBoolean("IsTransAuthenticated");
                            // All three flags are read for every one of these codes, so a body
                            // missing CanCreateTransaction fails 1325 and 1332 too, although those
                            // post only HasAccess.
                            Object postObject = null;
                            if (code == 325) {
                                postObject = new TransferFormState(code, hasAccess, canCreate, isAuth);
                            }
                            else if (code == 1325) {
                                postObject = new TransferUpdateRequest(code, hasAccess);
                            }
                            else if (code == 1332) {
                                postObject = new TransferFetchRequest(code, hasAccess);
                            }
                            if (postObject != null) {
                                this.eventBus.postSticky(postObject);
                            }
                            break;
                        }
                        case 327: {
                            final TransferTransactionModel txModel = new Gson().fromJson(message, TransferTransactionModel.class);
                            // The parsed transaction is posted under 328, not under the request
                            // code 327.
                            this.eventBus.postSticky(new TransferFormState(328, txModel));
                            break;
                        }
                        case 300:
                        case 301: {
                            // A JSON null body makes spinnerArr null, which is posted as an empty
                            // list.
                            final TransferSpinnerModel[] spinnerArr = new Gson().fromJson(message, TransferSpinnerModel[].class);
                            final ArrayList<TransferSpinnerModel> spinnerList = spinnerArr == null ? new ArrayList<TransferSpinnerModel>() : new ArrayList<TransferSpinnerModel>(Arrays.asList(spinnerArr));
                            // Arrays.asList gives a fixed-size view, so the copy hands the screen
                            // a resizable list, posted under the request code 300 or 301.
                            this.eventBus.postSticky(new TransferFormState(code, spinnerList));
                            break;
                        }
                        case 302: {
                            // All seven refresh flags are set before parsing, so they stay set even if
                            // parsing then throws.
                            AlertFlags.refreshAccounts = true;
                            AlertFlags.refreshBalances = true;
                            AlertFlags.refreshTransfers = true;
                            AlertFlags.refreshPayments = true;
                            AlertFlags.refreshActivity = true;
                            AlertFlags.refreshScheduled = true;
                            AlertFlags.refreshHistory = true;
                            final TransferReviewModel model = new Gson().fromJson(message, TransferReviewModel.class);
                            // Comparison ignores case: Completed logs transferSubmitted and any
                            // other status logs scheduleTransfer. A null status throws, and the
                            // catch below posts the generic failure.
                            if (model.getStatus().equalsIgnoreCase("Completed")) {
                                this.logTransferAnalytics("transferSubmitted");
                            }
                            else {
                                this.logTransferAnalytics("scheduleTransfer");
                            }
                            // logTransferAnalytics catches its own exceptions, so an analytics
                            // failure never stops this post.
                            this.eventBus.postSticky(new TransferFormState(code, model));
                            break;
                        }
                        case 308: {
                            AlertFlags.refreshAccounts = true;
                            AlertFlags.refreshBalances = true;
                            AlertFlags.refreshTransfers = true;
                            AlertFlags.refreshPayments = true;
                            AlertFlags.refreshActivity = true;
                            AlertFlags.refreshScheduled = true;
                            AlertFlags.refreshHistory = true;
                            final TransferReviewModel response = new Gson().fromJson(message, TransferReviewModel.class);
                            // Unlike 302, the status is not read, so every successful edit logs
                            // editTransfer.
                            this.logTransferAnalytics("editTransfer");
                            this.eventBus.postSticky(new TransferFormState(code, response));
                            break;
                        }
                        case 309:
                        case 310: {
                            AlertFlags.refreshAccounts = true;
                            AlertFlags.refreshBalances = true;
                            AlertFlags.refreshTransfers = true;
                            AlertFlags.refreshPayments = true;
                            AlertFlags.refreshActivity = true;
                            AlertFlags.refreshScheduled = true;
                            AlertFlags.refreshHistory = true;
                            // The body is not parsed for 309 and 310; the posted state carries
                            // only the request code.
                            this.logTransferAnalytics("cancelTransfer");
                            this.eventBus.postSticky(new TransferFormState(code));
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                catch (Exception e4) {
                    Map sharedMap = AppUtils.sharedMap;
                    // Reached by any exception in the branches above, such as a missing key or a
                    // null status. Flags already set stay set, and for 300 and 301 nothing is
                    // posted.
                    postUnavailable(code);
                }
                break;
            }
            case 1: {
                ErrorLogger.logWithResult("Method:onEvent(), Type:Transfer service failed: Event Result: ", message, this.logger);
                // Logged before the body is examined, so a failed create or edit is recorded even
                // when its error body is empty or unreadable; the send also clears
                // pendingTransfer.
                if (code == 302 || code == 308) {
                    this.logTransferAnalytics("transferFailed");
                }
                try {
                    if (!TextUtils.isEmpty(message)) {
                        final ErrorModel errMsg = new Gson().fromJson(message, ErrorModel.class);
                        // Asterisks and double quotes are stripped from the user message; a null
                        // user message throws and lands in the generic catch below.
                        final String finalMsg = errMsg.getUserMessage().replace("*", "").replace("\"", "");
                        final int statusCode = errMsg.getMTBStatusCode();
                        final Object postError;
                        switch (code) {
                            case 302:
                            case 325:
                            case 308:
                            case 309:
                            case 310: {
                                // Only status code 40084 swaps in the fixed locked-card text; the
                                // posted state carries the server's status code, not the request
                                // code.
                                final String shownMsg = statusCode == 40084
                                        ? "The card you've selected as the From account is currently locked. Please select a new From account or unlock your card."
                                        : finalMsg;
                                postError = new TransferFormState(statusCode, shownMsg, 0);
                                break;
                            }
                            case 327: {
                                // 327 errors are posted under 329 with the cleaned message.
                                postError = new TransferFormState(329, finalMsg);
                                break;
                            }
                            case 1325: {
                                // Uses the same 1303 code as postUnavailable, but with the
                                // server's cleaned message.
                                postError = new TransferUpdateRequest(1303, finalMsg);
                                break;
                            }
                            case 1332: {
                                postError = new TransferFetchRequest(1303, finalMsg);
                                break;
                            }
                            default: {
                                // Reached by 300, 301 and 331, which are posted like the form
                                // codes but without the locked-card check.
                                postError = new TransferFormState(statusCode, finalMsg, 0);
                                break;
                            }
                        }
                        this.eventBus.postSticky(postError);
                    }
                    else {
                        // An empty body posts the generic message: 1325 and 1332 as their own
                        // request events, other codes only where postStickyForRequest allows.
                        postUnavailable(code);
                    }
                }
                catch (JsonSyntaxException e2) {
                    // Malformed JSON takes this path rather than postUnavailable, so 1325 and 1332
                    // get a form state with code 0 here instead of their own request types.
                    Logger.logMessage("Method:handleTransferError(), Type:JSON syntax error: " + e2.getMessage());
                    postStickyForRequest(code, new TransferFormState(0,
                            "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", 0));
                }
                catch (Exception e3) {
                    Logger.logMessage("Method:handleTransferError(), Type:Generic error: " + e3.getMessage());
                    postStickyForRequest(code, new TransferFormState(0,
                            "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", 0));
                }
                break;
            }
            case 3: {
                ErrorLogger.logWithResult("Method:onEvent(), Type:Transfer service error: Event Result: ", message, this.logger);
                // As with ordinal 1, a failed create or edit logs transferFailed and clears
                // pendingTransfer.
                if (code == 302 || code == 308) {
                    this.logTransferAnalytics("transferFailed");
                }
                try {
                    switch (code) {
                        case 1325: {
                            // Request events for 1325 and 1332 use 1305; every form code shares
                            // 305, and 331 posts nothing.
                            this.eventBus.postSticky(new TransferUpdateRequest(1305, message));
                            break;
                        }
                        case 1332: {
                            this.eventBus.postSticky(new TransferFetchRequest(1305, message));
                            break;
                        }
                        case 300:
                        case 301:
                        case 302:
                        case 308:
                        case 309:
                        case 310:
                        case 325:
                        case 327: {
                            this.eventBus.postSticky(new TransferFormState(305, message));
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                catch (Exception e5) {
                    // Failures while posting are swallowed; the counter below is still lowered.
                    Map sharedMap = AppUtils.sharedMap;
                }
                break;
            }
            default: {
                break;
            }
        }
        // Runs for every accepted result, whatever its status or parse outcome.
        if (--this.pendingRequests == 0) {
            // After unregistering, no results arrive until init or start registers again.
            this.eventBus.unregister(this);
        }
    }
}
