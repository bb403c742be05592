/*
 * Runs the bill-pay service calls and turns their results into screen state. Call `initialize`
 * first: it registers the shared instance on the default `EventBus` and stores the `requestCode`
 * that every request method sends. Each request method builds a `CallbackAdapter`, increments
 * `pendingRequests` and dispatches. Results come back as `ServiceResult` events to `onEvent`,
 * which routes them by status to `handleSuccess` or `handleFailure`; these post a sticky
 * `BillPayFormState` for the screens. When the last pending result arrives, `onEvent` unregisters
 * the instance. The `paymentModel`, `paymentMethod` and `payeeName` fields are captured when a
 * request is built and read later by `logAnalytics`.
 */
package com.welriren.mobilebanking.businesslogic.billpay;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.ToolTipModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.billpay.DeliverDateModel;
import com.welriren.mobilebanking.model.billpay.PayeeModel;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.model.billpay.PaymentSubmissionModel;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.ui.AppUtils;
import app.ui.UiUtils;

import app.events3.BillPayFormState;
import app.events3.RsaResultEvent;
import app.events3.ServiceResult;

import app.logging.Logger;

import unnamed.ErrorLogger;

import app.prefs2.AnalyticsSender;
import app.alerts.FeatureFlags;

import app.prefs.AppSession;

import flags.AlertFlags;

public final class BillPayBusinessLogic {
    /**
     * Created lazily by `getInstance`, so every caller shares the same fields, and values from one
     * flow stay until another flow overwrites them.
     */
    public static BillPayBusinessLogic instance;
    public final Logger logger = Logger.initLogger("PayBillBusinessLogic");
    public EventBus eventBus;
    /**
     * `requestCode` is set by `initialize` and attached to every request. `pendingRequests` counts
     * dispatched requests whose result `onEvent` has not yet handled.
     */
    public int requestCode, pendingRequests = 0;
    /**
     * Set by the create, edit and cancel methods. Read by `logAnalytics` for amount, method and
     * product codes.
     */
    public PaymentSubmissionModel paymentModel = null;
    /**
     * No method in this class assigns `payeeId`; case 553 of `handleSuccess` posts whatever value
     * it holds. `paymentMethod` is derived from days to pay, or passed in by `cancelPayment`.
     */
    public String payeeId, paymentMethod = "", payeeName = "";

    public static BillPayBusinessLogic getInstance() {
        if (instance == null) {
            instance = new BillPayBusinessLogic();
        }
        return instance;
    }

    /**
     * Marks every screen that shows bill payments or balances for reloading, whichever operation succeeded.
     */
    public static void enableFlags() {
        // Within this class it is called only after successful results for codes 512, 538, 542 and
        // 543.
        AlertFlags.refreshAccounts = true;
        AlertFlags.refreshPending = true;
        AlertFlags.refreshPayments = true;
        AlertFlags.refreshBillPays = true;
        AlertFlags.scheduledRefresh = true;
        AlertFlags.pendingApprovalRefresh = true;
    }

    /**
     * Runs for every `ServiceResult` posted while this instance is registered. Results with a code
     * outside this list are ignored entirely and leave `pendingRequests` unchanged.
     */
    @Subscribe
    public void onEvent(ServiceResult event) {
        if (event.code == 501 ||
                event.code == 508 ||
                event.code == 510 ||
                event.code == 512 ||
                event.code == 514 ||
                event.code == 528 ||
                event.code == 532 ||
                event.code == 534 ||
                event.code == 538 ||
                event.code == 542 ||
                event.code == 543 ||
                event.code == 546 ||
                event.code == 547 ||
                event.code == 548 ||
                event.code == 549 ||
                event.code == 552 ||
                event.code == 553 ||
                event.code == 601) {

            // 0 = success, 1 = failed, 3 = error
            switch (event.status.ordinal()) {
                case 0:
                    handleSuccess(event);
                    break;

                case 1:
                    Logger.logMessage("Method:onEvent(), Type:Pay bill service failed: Event Result: " + event.message);
                    handleFailure(event);
                    break;

                // Error results are not parsed. The raw message goes straight into a 504 state,
                // after the same analytics choice that `handleFailure` makes for 512, 538 and 601.
                case 3:
                    ErrorLogger.logWithResult("Method:onEvent(), Type:Pay bill service error: Event Result: ",
                            event.message, logger);
                    if (event.code == 512 ||
                            event.code == 538) {
                        logAnalytics("payBill", "payBillFailed");
                    } else if (event.code == 601) {
                        logAnalytics("payBill", "enrollBillPayFailed");
                    }
                    eventBus.postSticky(new BillPayFormState(504, event.message, ""));
                    break;

                default:
                    break;
            }
            // Decremented for every accepted result, including statuses that fall to `default`.
            // For example, two dispatched requests give 2, the first result leaves 1 and the
            // second unregisters at 0. After that, `initialize` must run again before new results
            // can be received.
            if (--pendingRequests == 0) {
                eventBus.unregister(this);
            }
        }
    }

    /**
     * Parses `event.message` into the model for the code and posts it with `postSticky`.
     * `EventBus` keeps only the latest sticky event per class, so each new `BillPayFormState`
     * replaces the previous one for screens that register later. Code 547 is accepted by `onEvent`
     * but has no case here, so its success posts nothing.
     */
    public final void handleSuccess(RsaResultEvent event) {
        try {
            switch (event.code) {
                case 546:
                    // Only `JSONException` is caught below. A malformed body parsed by Gson throws
                    // `JsonSyntaxException`, which propagates out of this method.
                    PayeeModelObject payeeList = new Gson().fromJson(event.message, PayeeModelObject.class);
                    eventBus.postSticky(new BillPayFormState(event.code, payeeList));
                    break;

                case 549:
                    ToolTipModel tooltipModel = new Gson().fromJson(event.message, ToolTipModel.class);
                    eventBus.postSticky(new BillPayFormState(tooltipModel));
                    break;

                case 512:
                    // The flags and the analytics call happen before the response is parsed. If
                    // `ConfirmationNumber` or `Status` is missing, they have still run, but the
                    // `JSONException` is caught and no state is posted.
                    enableFlags();
                    logAnalytics("payBill", "payBillSubmitted");
                    JSONObject payBillResponse = new JSONObject(event.message);
                    String confirmationNo = payBillResponse.getString("ConfirmationNumber");
                    String status = payBillResponse.getString("Status");
                    eventBus.postSticky(new BillPayFormState(event.code, confirmationNo, status));
                    break;

                case 538:
                    enableFlags();
                    logAnalytics("payBill", "editPayBill");
                    eventBus.postSticky(new BillPayFormState(538));
                    break;

                case 501:
                    PayeeModel payeeModel = new Gson().fromJson(event.message, PayeeModel.class);
                    eventBus.postSticky(new BillPayFormState(event.code, payeeModel));
                    break;

                case 508:
                    TransferSpinnerModel[] list = new Gson().fromJson(event.message,
                            TransferSpinnerModel[].class);
                    // Gson returns null for an empty message, so this check posts an empty list
                    // rather than null.
                    ArrayList<TransferSpinnerModel> transSpinnerList = list == null
                            ? new ArrayList<TransferSpinnerModel>()
                            : new ArrayList<>(Arrays.asList(list));
                    // Unlike the other cases, this state is keyed by requestCode rather than
                    // event.code.
                    eventBus.postSticky(new BillPayFormState(requestCode, transSpinnerList));
                    break;

                case 510:
                    eventBus.postSticky(new BillPayFormState(event.code));
                    break;

                case 514:
                    DeliverDateModel deliverDateModel = new Gson().fromJson(event.message, DeliverDateModel.class);
                    eventBus.postSticky(new BillPayFormState(event.code, deliverDateModel));
                    break;

                case 528:
                    BillPayPaymentModel billPayPaymentModel = new Gson().fromJson(event.message,
                            BillPayPaymentModel.class);
                    eventBus.postSticky(new BillPayFormState(event.code, billPayPaymentModel));
                    break;

                // Both codes get identical handling, and the state carries the event's own code,
                // so screens can tell 542 from 543.
                case 542:
                case 543:
                    enableFlags();
                    logAnalytics("payBill", "cancelPayBill");
                    eventBus.postSticky(new BillPayFormState(event.code));
                    break;

                case 532:
                case 534:
                    // `getBoolean` throws `JSONException` when a key is missing or not a boolean.
                    // The catch below then logs it and no permission state is posted.
                    JSONObject response = new JSONObject(event.message);
                    AppSession.getInstance().getString("USER_TYPE");
                    boolean hasAccess = response.getBoolean("HasAccess");
                    boolean isTransAuthenticated = response.getBoolean("IsTransAuthenticated");
                    boolean canCreateTrans = response.getBoolean("CanCreateTransaction");
                    boolean canApproveTrans = response.getBoolean("CanApproveTransaction");

                    eventBus.postSticky(new BillPayFormState(event.code, hasAccess, isTransAuthenticated, canCreateTrans, canApproveTrans));
                    break;

                case 601:
                    eventBus.postSticky(new BillPayFormState(event.code));
                    logAnalytics("payBill", "enrollBillPay");
                    break;

                case 552:
                    PayeeModelObject companyPayeeList = new Gson().fromJson(event.message,
                            PayeeModelObject.class);
                    eventBus.postSticky(new BillPayFormState(event.code, companyPayeeList));
                    break;

                case 548:
                    eventBus.postSticky(new BillPayFormState(event.code, new Gson().fromJson(event.message, PayeeModel.class)));
                    break;

                case 553:
                    // Posts the stored `payeeId` field rather than anything from the response
                    // body.
                    eventBus.postSticky(new BillPayFormState(event.code, payeeId));
                    break;

                default:
                    return;
            }
        } catch (JSONException exception) {
            Logger.logMessage("Method:handlePayBillSuccess(), Type:JSON conversion error: " + exception.getMessage());
            Map<?, ?> reportAttributes = AppUtils.sharedMap;
        }
    }

    /**
     * Analytics are logged before the message is examined. So with an empty message only the
     * analytics run and no state is posted.
     */
    public final void handleFailure(RsaResultEvent event) {
        if (event.code == 512 ||
                event.code == 538) {
            logAnalytics("payBill", "payBillFailed");
        } else if (event.code == 601) {
            logAnalytics("payBill", "enrollBillPayFailed");
        }
        try {
            if (!TextUtils.isEmpty(event.message)) {
                Gson gson = new Gson();
                ErrorModel error = gson.fromJson(event.message, ErrorModel.class);
                // Asterisks and double quotes are stripped for display. For example, `"*Invalid
                // amount*"` becomes `Invalid amount`.
                String message = error.getUserMessage().replace("*", "").replace("\"", "");
                int statusCode = error.getMTBStatusCode();

                // Status 40166 starts an RSA question challenge through `RSACallBackNotifier`,
                // given the `requestCode` and a `PayBillRsaCallback` wrapping this instance. No
                // form state is posted for this failure.
                if (statusCode == 40166) {
                    new RSACallBackNotifier(RSACallBackNotifier.RSAType.QUESTION,
                            requestCode, this, new PayBillRsaCallback(this));
                    return;
                }

                // Failures for codes 542 and 543 are reported under 545 instead of 502, and this
                // check runs before the switch.
                if (event.code == 542 || event.code == 543) {
                    eventBus.postSticky(new BillPayFormState(545, statusCode, message));
                    return;
                }

                // The switch only decides which codes add extra analytics before the shared 502
                // post. Every code that `onEvent` forwards is either listed here or handled above.
                // So `default` applies only when `handleFailure` is called directly with another
                // code, and then nothing is posted.
                switch (event.code) {
                    case 501:
                    case 508:
                    case 510:
                    case 512:
                    case 514:
                    case 528:
                    case 532:
                    case 534:
                    case 538:
                    case 546:
                        break;
                    case 552:
                        logAnalytics("managePayeeEdit", "managePayeeEditFailed");
                        break;
                    case 553:
                        logAnalytics("deletePayeeReviewStep1", "managePayeeDeleteFailed");
                        break;
                    case 547:
                    case 548:
                    case 549:
                    case 601:
                        break;
                    default:
                        return;
                }
                eventBus.postSticky(new BillPayFormState(502, statusCode, message));
            }
        } catch (JsonSyntaxException exception) {
            Logger.logMessage("Method:handlePayBillFailed(), Type:JSON syntax error: " +
                    exception.getMessage());
            eventBus.postSticky(new BillPayFormState(504, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", ""));
        } catch (Exception exception) {
            ErrorLogger.logException(exception,
                    new StringBuilder("Method:handlePayBillFailed(), Type:Generic error: "), logger);
        }
    }

    /**
     * Must run before any request method, because `eventBus` is assigned only here. The
     * `isRegistered` check matters because `EventBus` throws if the same subscriber registers
     * twice.
     */
    public final void initialize(int requestCode) {
        eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
        // It is sent as the request code and decides single versus recurring handling in
        // cancelPayment.
        this.requestCode = requestCode;
    }

    /**
     * A `daysToPay` of 2 gives "electronic" and 4 gives "paper". Any other value leaves
     * `paymentMethod` as an earlier call left it. `pendingRequests` is raised before `execute`, so
     * the count already includes this request when its result reaches `onEvent`. A `JSONException`
     * from `put` propagates to the caller, and then nothing is dispatched.
     */
    public final void createPayment(PaymentSubmissionModel pmData) throws JSONException {
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.BillPay,
                ServiceEndpoint.createPayment);
        payeeName = pmData.getPayeeNameFromWS();
        paymentModel = pmData;
        if (paymentModel.getDaysToPay() == 2) {
            paymentMethod = "electronic";
        } else if (paymentModel.getDaysToPay() == 4) {
            paymentMethod = "paper";
        }
        adapter.setRequestCode(requestCode);
        JSONObject paybill = new JSONObject();
        paybill.put("FromAccountIndex", pmData.getOriginatorAccountIndex());
        paybill.put("PayeeId", pmData.getPayeeId());
        paybill.put("MemoText", pmData.getMemo());
        paybill.put("Amount", pmData.getAmount());
        paybill.put("DueDate", pmData.getDeliverDate());
        paybill.put("Frequency", pmData.getFrequencyKey());
        paybill.put("TotalPaymentsTobeMade", pmData.getTotalPaymentsTobeMade());
        paybill.put("IsOpenEnded", pmData.getIsOpenEnded());
        paybill.toString();
        adapter.setRequestObject(paybill);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        dispatcher.execute();
    }

    /**
     * Differs from `createPayment` in three ways: `Frequency` takes the frequency value instead of
     * the key, no payment count or open-ended flag is sent, and the transaction is identified by a
     * nested `PaymentKey` object.
     */
    public final void editPayment(PaymentSubmissionModel pmData) throws JSONException {
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.BillPay,
                ServiceEndpoint.editBillPay);
        payeeName = pmData.getPayeeNameFromWS();
        paymentModel = pmData;
        if (paymentModel.getDaysToPay() == 2) {
            paymentMethod = "electronic";
        } else if (paymentModel.getDaysToPay() == 4) {
            paymentMethod = "paper";
        }
        adapter.setRequestCode(requestCode);
        JSONObject paybill = new JSONObject();
        paybill.put("FromAccountIndex", pmData.getOriginatorAccountIndex());
        paybill.put("PayeeId", pmData.getPayeeId());
        paybill.put("MemoText", pmData.getMemo());
        paybill.put("Amount", pmData.getAmount());
        paybill.put("DueDate", pmData.getDeliverDate());
        paybill.put("Frequency", pmData.getFrequencyValue());
        JSONObject paymentKey = new JSONObject();
        paymentKey.put("TransactionId", pmData.getTransactionId());
        paybill.put("PaymentKey", paymentKey);
        paybill.toString();
        adapter.setRequestObject(paybill);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        dispatcher.execute();
    }

    /**
     * Filters system payees by name, 50 per request. The page number is sent unchanged as
     * `offset`, so page 2 sends "2". If an exception occurs before `execute`, the progress
     * indicator is hidden and `pendingRequests` is not incremented.
     */
    public final void loadCompanyPayees(Activity activity, PayeeModelObject filterData, int onPageNo) {
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.BillPay,
                ServiceEndpoint.companyPayees);
        try {
            adapter.setRequestCode(requestCode);
            adapter.setRequestParam("PayeeType", "System");
            adapter.setRequestParam("PayeeName", filterData.getName());
            adapter.setRequestParam("offset", onPageNo + "");
            adapter.setRequestParam("limit", 50 + "");
            ServiceDispatcher dispatcher = adapter.createHolder();
            pendingRequests++;
            dispatcher.execute();
        } catch (Exception e) {
            UiUtils.showProgress(activity, false, false);
            Map<?, ?> reportAttributes = AppUtils.sharedMap;
        }
    }

    /**
     * "Detailed" permissions are requested when the session's `sub_user` flag or the
     * `HAS_SUB_USERS` feature flag is set. Otherwise "Global" is requested.
     */
    public final void loadPermissions() {
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.BillPay,
                ServiceEndpoint.permissions);
        adapter.setRequestCode(requestCode);
        adapter.setRequestParam("Module", "Payments");
        if (AppSession.getInstance().getBoolean("sub_user") || FeatureFlags.isEnabled("HAS_SUB_USERS")) {
            adapter.setRequestParam("PermissionType", "Detailed");
        } else {
            adapter.setRequestParam("PermissionType", "Global");
        }
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        dispatcher.execute();
    }

    /**
     * Replaces `paymentModel` with a minimal model holding only the amount and an empty product
     * code, so the cancel analytics report this payment. A null `amount` becomes the string
     * "null".
     */
    public final void cancelPayment(String transactionId, String scheduleType, boolean isPending,
                              Double amount, String paymentMethod) {
        paymentModel = new PaymentSubmissionModel();
        paymentModel.setAmount(amount + "");
        paymentModel.setFromProductCode("");
        this.paymentMethod = paymentMethod;
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.BillPay,
                ServiceEndpoint.cancelBillPay);
        adapter.setRequestCode(requestCode);
        // 543: cancel of a single (non-recurring) payment
        if (requestCode == 543) {
            // Pending items are identified by `AuthTrnId` in both branches. Scheduled items use a
            // transaction id instead.
            if (isPending) {
                adapter.setRequestParam("AuthTrnId", transactionId);
                adapter.setRequestParam("TransactionType",
                        "PendingSingle");
            } else {
                adapter.setRequestParam("TransactionId", transactionId);
                adapter.setRequestParam("TransactionType",
                        "NextScheduled");
            }
        } else {
            if (isPending) {
                adapter.setRequestParam("AuthTrnId", transactionId);
                adapter.setRequestParam("TransactionType",
                        "PendingRecurring");
            } else if (scheduleType.equalsIgnoreCase("recurring_single")) {
                adapter.setRequestParam("TransactionId", transactionId);
                adapter.setRequestParam("TransactionType",
                        "NextScheduled");
            } else {
                adapter.setRequestParam("RecurringTransactionId", transactionId);
                adapter.setRequestParam("TransactionType",
                        "AllRemainingScheduled");
            }
        }
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        dispatcher.execute();
    }

    /**
     * Sends a page event as JSON under "PageAnalytics". Any exception is caught and logged, so a
     * failure here never interrupts result handling.
     */
    public final void logAnalytics(String preScreenName, String screenName) {
        try {
            AnalyticsEvent data = new AnalyticsEvent(preScreenName, screenName, "", "", "");
            if (paymentModel != null) {
                data.loadTransferData(paymentModel.getAmount(), paymentMethod, paymentModel.getFromProductCode(), paymentModel.getToProductCode());
            }
            // For "payBillSubmitted", `paymentModel` must already be set, as it is after
            // `createPayment` or `editPayment`. The payee name check reads the model, but the
            // value sent is the `payeeName` field, which those methods copy from the same getter.
            if (screenName.equals("payBillSubmitted")) {
                // For PayBill/Payee Id
                if (!TextUtils.isEmpty(paymentModel.getPayeeId())) {
                    data.setPayeeId(paymentModel.getPayeeId());
                }
                // Payee name for PayBill from WS
                if (!TextUtils.isEmpty(paymentModel.getPayeeNameFromWS())) {
                    data.setPayeeName(payeeName);
                }
            }
            Gson gson = new Gson();
            String finalAnalyticsEvent = gson.toJson(data);
            AnalyticsSender.send(finalAnalyticsEvent, "PageAnalytics");
        } catch (Exception exception) {
            Logger.logMessage(PaymentTextUtils.appendExceptionMessage(exception,
                    new StringBuilder("Method:logAnalytics(), Type:Gson conversion error: ")));
            Map<?, ?> reportAttributes = AppUtils.sharedMap;
        }
    }
}
