/*
 * Sends bill-pay service requests and turns their replies into sticky events on the default
 * EventBus. initialize must run first: it takes the bus, registers this object and stores the
 * customer id. Each track method builds a CallbackAdapter request, raises pendingRequests and
 * executes it. onEvent receives the RsaResultEvent replies for seven codes. It routes success to
 * handleSuccessResponse, failed to handlePayBillFailed, and error to a per-code result. It then
 * lowers the counter and unregisters once the counter reaches zero. Parse failures fall back to a
 * fixed unavailable message, posted under the same result type the success would have used.
 */
package com.welriren.mobilebanking.businesslogic.billpay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;

import api.service.ServiceDispatcher;

import api.service.ServiceModule;

import api.service.ServiceEndpoint;

import app.ui.AppUtils;

import app.events3.BaseRequest;
import app.events3.CampaignBaseRequest;
import app.events3.ReportRequest;
import app.events3.CodedMessageResult;
import app.events3.RsaResultEvent;
import app.events3.BillPayRequest;
import app.events3.BillPayPayeeRequest;
import app.events3.BillPayActionRequest;

import unnamed.ErrorLogger;

import app.alerts.FeatureFlags;

import app.prefs.AppSession;

import app.logging.Logger;

public final class PayBillBusinessLogic {

    /**
     * This is passed as the request code of every request built here. It is 0 until initialize
     * sets it.
     */
    public int customerId;
    public EventBus eventBus;
    public final Logger logger = Logger.initLogger("PayBillActivityBusinessLogic");
    /**
     * The null check in getInstance only matters if this public field is cleared elsewhere,
     * because it is filled when the class loads.
     */
    public static PayBillBusinessLogic instance = new PayBillBusinessLogic();
    /**
     * Counts requests sent but not yet answered in onEvent. initialize does not reset it. A reply
     * that arrives while it is already 0 drives it to -1, and the object then stays registered.
     */
    public int pendingRequests = 0;

    public static PayBillBusinessLogic getInstance() {
        if (instance == null) {
            instance = new PayBillBusinessLogic();
        }
        return instance;
    }

    /**
     * A request value of 0 asks for scheduled transactions; any other value asks for pending ones.
     */
    public final void trackPaymentTransaction(int request) {
        CallbackAdapter request_billPay = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.paymentByTransaction);
        request_billPay.setRequestCode(customerId);
        if (request == 0) {
            request_billPay.setRequestParam("Trans", "Scheduled");
        } else {
            request_billPay.setRequestParam("Trans", "Pending");
        }
        ServiceDispatcher serviceDispatcher_billpayByTransactions = request_billPay.createHolder();
        // Each executed request is matched by one reply in onEvent, which lowers this counter
        // again.
        pendingRequests++;
        serviceDispatcher_billpayByTransactions.execute();
    }

    public final void trackPermissions() {
        CallbackAdapter request_billPay = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.permissions);
        request_billPay.setRequestCode(customerId);
        request_billPay.setRequestParam("Module", "Payments");
        // The returned instance is discarded; the session values are read through static getters.
        AppSession.getInstance();
        // Either a sub-user session or the HAS_SUB_USERS feature flag asks for detailed
        // permissions. Without both, global permissions are requested.
        if (AppSession.getBoolean("sub_user")
                || FeatureFlags.isEnabled("HAS_SUB_USERS")) {
            request_billPay.setRequestParam("PermissionType", "Detailed");
        } else {
            request_billPay.setRequestParam("PermissionType", "Global");
        }
        ServiceDispatcher serviceDispatcher_billpayByTransactions = request_billPay.createHolder();
        pendingRequests++;
        serviceDispatcher_billpayByTransactions.execute();

    }

    /**
     * The fragment name, compared ignoring case, picks the transaction set.
     * BillPayScheduledFragment gives Scheduled, BillPayHistoryFragment gives Posted, and any other
     * name gives Pending. A null name throws before the counter is raised or anything is sent.
     */
    public final void trackBillPayActivity(int request,String currentFragment) {
        CallbackAdapter request_billPay = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.billPayActivity);
        request_billPay.setRequestCode(customerId);
        if (currentFragment.equalsIgnoreCase("BillPayScheduledFragment")) {
            request_billPay.setRequestParam("Trans", "Scheduled");
        } else if ( currentFragment.equalsIgnoreCase("BillPayHistoryFragment")) {
            request_billPay.setRequestParam("Trans", "Posted");
        } else {
            request_billPay.setRequestParam("Trans", "Pending");
        }
        // request becomes the paging offset as a string, and the page size is fixed at 50, so the
        // second page is asked for with request 50.
        request_billPay.setRequestParam("offset", ""+request);
        request_billPay.setRequestParam("limit", "50");
        ServiceDispatcher serviceDispatcher_billpayActivity = request_billPay.createHolder();
        pendingRequests++;
        serviceDispatcher_billpayActivity.execute();
    }

    /**
     * Maps each success code to the result type its tab listens for: 521 CampaignBaseRequest (history), 524
     * ReportRequest (pending approval), 2518 CodedMessageResult (scheduled),
     * 1518 and 1532 BillPayActionRequest, 1524 and 1534 BillPayPayeeRequest.
     */
    private void handleSuccessResponse(RsaResultEvent eventObj) {
        Gson gson;
        JSONObject serviceAudit_obj;
        BillPayActivityModel models;
        BaseRequest result;
        // Each case catches any exception from parsing or posting and hands it to
        // regionZonesErrorHandler, which posts a fallback result of the same type. As a result, a
        // parse error does not escape to onEvent.
        int request = eventObj.code;
        switch (request) {
            case 521:
                try {
                    gson = new Gson();
                    models = gson.fromJson(eventObj.message, BillPayActivityModel.class);
                    result = new CampaignBaseRequest();
                    // Here limit holds the reply code (521), not a page size.
                    result.limit = request;
                    result.payload = models;
                    eventBus.postSticky(result);
                } catch (Exception e) {
                    regionZonesErrorHandler(e, request);
                }
                break;
            case 524:
                try {
                    gson = new Gson();
                    models = gson.fromJson(eventObj.message, BillPayActivityModel.class);
                    result = new ReportRequest();
                    result.limit = request;
                    result.payload = models;
                    eventBus.postSticky(result);
                } catch (Exception e) {
                    regionZonesErrorHandler(e, request);
                }
                break;
            case 2518:
                try {
                    gson = new Gson();
                    models = gson.fromJson(eventObj.message, BillPayActivityModel.class);
                    result = new CodedMessageResult();
                    result.limit = request;
                    result.payload = models;
                    eventBus.postSticky(result);
                } catch (Exception e) {
                    regionZonesErrorHandler(e, request);
                }
                break;
            case 1518:
                try {
                    gson = new Gson();
                    models = gson.fromJson(eventObj.message, BillPayActivityModel.class);
                    // Action and payee results take the code through their constructors instead of
                    // a limit field.
                    eventBus.postSticky(new BillPayActionRequest(request, models));
                } catch (Exception e) {
                    regionZonesErrorHandler(e, request);
                }
                break;
            case 1524:
                try {
                    gson = new Gson();
                    models = gson.fromJson(eventObj.message, BillPayActivityModel.class);
                    eventBus.postSticky(new BillPayPayeeRequest(request, models));
                } catch (Exception e) {
                    regionZonesErrorHandler(e, request);
                }
                break;
            case 1534:
                try {
                    // Permission replies are read as raw JSON. getBoolean throws if a key is
                    // missing or is not a boolean, and then the generic failure is posted.
                    serviceAudit_obj = new JSONObject(eventObj.message);
                    AppSession.getInstance();
                    AppSession.getString("USER_TYPE");
                    boolean billPayPermissions = serviceAudit_obj.getBoolean("HasAccess");
                    boolean billPaymentsAuth = serviceAudit_obj.getBoolean("IsTransAuthenticated");
                    // the key must be present even though its value is not passed on
                    serviceAudit_obj.getBoolean("CanCreateTransaction");
                    // For example,
                    // {"HasAccess":true,"IsTransAuthenticated":false,"CanCreateTransaction":true}
                    // posts a payee result with access true and authentication false.
                    eventBus.postSticky(new BillPayPayeeRequest(request, billPayPermissions, billPaymentsAuth));
                } catch (Exception e) {
                    regionZonesErrorHandler(e, request);
                }
                break;
            case 1532:
                try {
                    serviceAudit_obj = new JSONObject(eventObj.message);
                    AppSession.getInstance();
                    AppSession.getString("USER_TYPE");
                    boolean billPayPermissions = serviceAudit_obj.getBoolean("HasAccess");
                    boolean billPaymentsAuth = serviceAudit_obj.getBoolean("IsTransAuthenticated");
                    // the key must be present even though its value is not passed on
                    serviceAudit_obj.getBoolean("CanCreateTransaction");
                    // The parsing is the same as for 1534, but the two flags go out as an action
                    // result instead of a payee result.
                    eventBus.postSticky(new BillPayActionRequest(request, billPayPermissions, billPaymentsAuth));

                } catch (Exception e) {
                    regionZonesErrorHandler(e, request);
                }
                break;
        }
    }

    public final void initialize(int id) {
        // Replies are posted to this field, so initialize must run before requests are sent, both
        // for the customer id and so replies have a bus to post to.
        eventBus = EventBus.getDefault();
        // The check keeps repeated initialize calls from registering twice, which EventBus rejects
        // with an exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        customerId = id;
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(RsaResultEvent eventObj) {
        // Replies with any other code are left alone and do not change pendingRequests.
        switch (eventObj.code) {
            case 1518:
            case 1524:
            case 521:
            case 1534:
            case 1532:
            case 524:
            case 2518:
                int request = eventObj.code;
                switch (eventObj.status) {
                    case success:
                        handleSuccessResponse(eventObj);
                        break;

                    case failed:
                        ErrorLogger.logWithValue("Method:onEvent(), Type:Pay bill service failed: Event Result: ",
                                eventObj.message, logger);
                        // A failed reply posts the service's own cleaned user message, whereas an
                        // error reply below posts the raw message.
                        handlePayBillFailed(request, eventObj.message);
                        break;

                    case error:
                        ErrorLogger.logWithValue("Method:onEvent(), Type:Pay bill service error: Event Result: ",
                                eventObj.message, logger);
                        // Tab results get status 504 with the message, while action and payee
                        // results take the message with a 0 argument.
                        switch (request) {
                            case 521:
                                eventBus.postSticky(new CampaignBaseRequest(504, eventObj.message));
                                break;

                            case 1518:
                                eventBus.postSticky(new BillPayActionRequest(eventObj.message, 0));
                                break;

                            case 1524:
                                eventBus.postSticky(new BillPayPayeeRequest(eventObj.message, 0));
                                break;

                            case 1534:
                                eventBus.postSticky(new BillPayPayeeRequest(eventObj.message, 0));
                                break;

                            case 1532:
                                eventBus.postSticky(new BillPayActionRequest(eventObj.message, 0));
                                break;

                            case 524:
                                eventBus.postSticky(new ReportRequest(504, eventObj.message));
                                break;

                            case 2518:
                                eventBus.postSticky(new CodedMessageResult(504, eventObj.message));
                                break;
                        }
                        break;
                }

                // Every handled reply lowers the counter whatever its status. With two requests
                // sent, the first reply leaves 1, and the second reaches 0 and unregisters.
                pendingRequests--;
                if (pendingRequests == 0)
                    eventBus.unregister(this);
                break;
        }
    }

    /**
     * Parses the reply as an ErrorModel and posts its cleaned user message under the result type
     * for the request. The three tab results get code 502, while action and payee results get the
     * message alone. An empty message posts nothing, and a parse failure is only logged, so in
     * either case listeners get no result for this request.
     */
    private void handlePayBillFailed(int request, String message) {
        try {
            if (!TextUtils.isEmpty(message)) {
                Gson gson = new Gson();
                BaseRequest resultObj = null;
                BillPayActionRequest resultObj_action = null;
                BillPayPayeeRequest resultObj_payee = null;
                ErrorModel errorModel = gson.fromJson(message, ErrorModel.class);
                String errMsg = errorModel.getUserMessage();
                // For example, a user message of *Payee not found* comes out as Payee not found.
                errMsg = errMsg.replace("*", "");
                errMsg = errMsg.replace("\"", "");
                int statusCode = errorModel.getMTBStatusCode();
                switch (request) {
                    case 521:
                        resultObj = new CampaignBaseRequest(502, errMsg);
                        break;
                    case 524:
                        resultObj = new ReportRequest(502, errMsg);
                        break;
                    case 1524:
                    case 1534:
                        resultObj_payee = new BillPayPayeeRequest(errMsg);
                        break;
                    case 1518:
                    case 1532:
                        resultObj_action = new BillPayActionRequest(errMsg);
                        break;
                    case 2518:
                        resultObj = new CodedMessageResult(502, errMsg);
                        break;
                }
                // At most one of the three holders is set, so one result is posted for a known
                // code and none for an unknown one.
                if (resultObj != null)
                    eventBus.postSticky(resultObj);
                if (resultObj_action != null)
                    eventBus.postSticky(resultObj_action);
                if (resultObj_payee != null)
                    eventBus.postSticky(resultObj_payee);
            }
        } catch (JsonSyntaxException e) {
            Logger.log("Method:handlePayBillFailed(), Type:JSON syntax error: " + e.getMessage());
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:handlePayBillFailed(), Type:Generic error: "));
        }
    }

    /**
     * Only logs the exception; the overload below adds the fallback post.
     */
    private void regionZonesErrorHandler(Exception e) {
        Map sharedMap = AppUtils.sharedMap;
        ErrorLogger.logException(e, new StringBuilder("Method:handleSuccessResponse(), Type:Response parse error: "));
    }

    /**
     * Posts the fixed unavailable message under the result type the success path would have used
     * for this code. Tab results get 504 and action or payee results get 0, so a listener still
     * gets a reply after a parse failure.
     */
    private void regionZonesErrorHandler(Exception e, int request) {
        regionZonesErrorHandler(e);
        String message = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
        switch (request) {
            case 521:
                eventBus.postSticky(new CampaignBaseRequest(504, message));
                break;
            case 524:
                eventBus.postSticky(new ReportRequest(504, message));
                break;
            case 2518:
                eventBus.postSticky(new CodedMessageResult(504, message));
                break;
            case 1518:
            case 1532:
                eventBus.postSticky(new BillPayActionRequest(message, 0));
                break;
            case 1524:
            case 1534:
                eventBus.postSticky(new BillPayPayeeRequest(message, 0));
                break;
        }
    }
}
