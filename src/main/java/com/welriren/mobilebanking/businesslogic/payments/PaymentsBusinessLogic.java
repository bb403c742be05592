/*
 * Sends loan payment requests and turns their bus results into events for screens. register must
 * run first, because it sets eventBus and stores one id as both requestId and requestCode. onEvent
 * accepts only codes 900, 908, 913, 921, 925, 929, 933, 937 and 942, then routes by status. A
 * success goes to handleSuccess, which parses the body into models, a failure to handleError,
 * which parses an ErrorModel, and an error to an inline switch that forwards the raw message.
 * addPayment and editPayment store pendingTransfer, which logTransferAnalytics reads, and no
 * method here unregisters from the bus.
 */
package com.welriren.mobilebanking.businesslogic.payments;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.lpea.BankDetailsModel;
import com.welriren.mobilebanking.model.lpea.ExternalAccountDetails;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;
import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import flags.AlertFlags;
import app.events3.RsaResultEvent;
import app.events3.PaymentEvent;
import app.logging.Logger;
import app.adapter.CallbackAdapter;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.ui.AppUtils;
import app.prefs2.AnalyticsSender;
import unnamed.ErrorLogger;

/**
 * Shared singleton for loan payment (LPEA) requests. Bus results are re-posted as sticky
 * PaymentEvent events whose result code tells the screen which request finished and how.
 */
public final class PaymentsBusinessLogic {

    public final Logger logger = Logger.initLogger("PaymentBusinessLogic");

    /**
     * Null until register sets it to the default bus; every post in this class goes through it.
     */
    public EventBus eventBus;

    /**
     * Created by getInstance on its first call and shared by every caller after that.
     */
    public static PaymentsBusinessLogic instance;

    /**
     * Sent as the request code of add and edit requests, passed to ErrorLogger.submit for bank
     * details, and given to the RSA notifier.
     */
    public int requestId;
    /** The request code the screens' own requests carry (register sets it with requestId). */
    public int requestCode;

    /**
     * Kept from addPayment or editPayment so that the next analytics event can carry amount and
     * account data. logTransferAnalytics clears it after a send.
     */
    public TransferSubmissionModel pendingTransfer;

    public static PaymentsBusinessLogic getInstance() {
        if (instance == null) {
            instance = new PaymentsBusinessLogic();
        }

        return instance;
    }

    /**
     * Puts the routing number in the body as a path suffix, so 123 becomes /123. The adapter goes
     * to ErrorLogger.submit with requestId, instead of setting a request code and executing it
     * here as addPayment and editPayment do.
     */
    public final void fetchBankDetails(String routingNumber) {
        final CallbackAdapter adapter =
            new CallbackAdapter(ServiceModule.LPEA, ServiceEndpoint.getBankDetails);

        adapter.setRequestBody("/" + routingNumber);

        ErrorLogger.submit(adapter, requestId);
    }

    /**
     * Builds an eight-field JSON body from the model and sends it under requestId. A JSONException
     * from put propagates before anything is sent.
     */
    public final void addPayment(final TransferSubmissionModel transferSubmissionModel)
        throws JSONException {
        final CallbackAdapter adapter = new CallbackAdapter(ServiceModule.LPEA, ServiceEndpoint.addEalpPayments);
        adapter.setRequestCode(requestId);

        JSONObject postAddPayment = new JSONObject();

        postAddPayment.put("LoanPaymentAmount", transferSubmissionModel.getLoanPaymentAmount());
        postAddPayment.put("FromAccountNumber", transferSubmissionModel.getFromAccountNumber());
        postAddPayment.put("FromAccountType", transferSubmissionModel.getFromAccountType());
        postAddPayment.put("FromAccountRtn", transferSubmissionModel.getFromAccountRtn());
        postAddPayment.put("Institution", transferSubmissionModel.getInstitution());
        postAddPayment.put("ProductCode", transferSubmissionModel.getProductCode());
        postAddPayment.put("ToAccountIndex", transferSubmissionModel.getToAccountIndex());
        postAddPayment.put("ProcessDate", transferSubmissionModel.getProcessDate());

        postAddPayment.toString();
        adapter.setRequestObject(postAddPayment);

        adapter.createHolder().execute();

        // Set only after execute, so a JSONException above leaves the earlier transfer in place.
        pendingTransfer = transferSubmissionModel;
    }

    /**
     * Sends only the amount, the transfer id as Ealpid, the process date and the target index; an
     * edit body has no account or institution fields.
     */
    public final void editPayment(final TransferSubmissionModel transferSubmissionModel)
        throws JSONException {
        final CallbackAdapter adapter = new CallbackAdapter(ServiceModule.LPEA, ServiceEndpoint.editpayment);
        adapter.setRequestCode(requestId);

        JSONObject putEditPayment = new JSONObject();

        putEditPayment.put("LoanPaymentAmount", transferSubmissionModel.getLoanPaymentAmount());
        putEditPayment.put("Ealpid", transferSubmissionModel.getTransferId());
        putEditPayment.put("ProcessDate", transferSubmissionModel.getProcessDate());
        putEditPayment.put("ToAccountIndex", transferSubmissionModel.getToAccountIndex());

        putEditPayment.toString();
        adapter.setRequestObject(putEditPayment);

        adapter.createHolder().execute();

        // As in addPayment, set only after execute, so a failed build keeps the earlier value.
        pendingTransfer = transferSubmissionModel;
    }

    /**
     * Sends one page analytics event for the given page and action. When a transfer is pending it
     * adds the amount, from-account type, routing number and target product code, and the three
     * empty strings fill the other constructor arguments.
     */
    public final void logTransferAnalytics(String page, String action) {
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(page, action, "", "", "");
            if (pendingTransfer != null) {
                analyticsEvent.loadTransferData(
                    pendingTransfer.getAmount(),
                    pendingTransfer.getFromAccountType(),
                    pendingTransfer.getFromAccountRtn(),
                    pendingTransfer.getToProductCode());
            }
            AnalyticsSender.send(new Gson().toJson(analyticsEvent), "PageAnalytics");
            // Reached only when serialising and sending did not throw; after an exception the same
            // transfer is attached to the next call.
            pendingTransfer = null;
        } catch (Exception ex) {
            logger.i(PaymentTextUtils.appendExceptionMessage(ex, new StringBuilder(
                "Method:logTransferAnalytics(), Type:Gson conversion error: ")));
            Map map = AppUtils.dataMap;
        }
    }

    /**
     * Registers on the default bus only once, and each call overwrites both ids with the same
     * value.
     */
    public final void register(final int requestId) {
        eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        this.requestId = requestId;
        this.requestCode = requestId;
    }

    /**
     * Maps a failed response to a failure PaymentEvent that carries the server status and user
     * message, for example 900 to 902, 908 to 910, 929 to 931 and 933 to 935. A body Gson cannot
     * parse, or an empty one that gives a null model, throws here and is only logged, so no event
     * is posted.
     */
    public final void handleError(final RsaResultEvent event) {

        try {
            switch (event.code) {

                case 900:   /*Bank Info*/
                    ErrorModel errorModel = new Gson().fromJson(event.message, ErrorModel.class);
                    eventBus.postSticky(new PaymentEvent(902, errorModel.getMTBStatusCode(), errorModel.getUserMessage()));
                    break;
                case 908:
                    errorModel = new Gson().fromJson(event.message, ErrorModel.class);
                    eventBus.postSticky(new PaymentEvent(910, errorModel.getMTBStatusCode(), errorModel.getUserMessage()));
                    break;
                case 913:   /*External Payment Review Web api step2*/
                    errorModel = new Gson().fromJson(event.message, ErrorModel.class);
                    // The failure analytics is sent only when no RSA question starts. Status 40166
                    // posts no failure event.
                    if (errorModel.getMTBStatusCode() == 40166) {
                        // The notifier gets requestId and a PaymentsRsaCallback, whose outcome
                        // goes straight into handleSuccess or handleError and skips the code
                        // filter in onEvent.
                        new RSACallBackNotifier(RSACallBackNotifier.RSAType.QUESTION, requestId, this, new PaymentsRsaCallback(this));
                    }
                    else {
                        logTransferAnalytics("externalPaymentsReviewStep2", "externalPaymentsFailed");
                        eventBus.postSticky(new PaymentEvent(915, errorModel.getMTBStatusCode(), errorModel.getUserMessage()));
                    }
                    break;
                case 929:
                    errorModel = new Gson().fromJson(event.message, ErrorModel.class);
                    // Unlike 913, an edit failure has no 40166 check: it logs analytics and posts
                    // 931.
                    logTransferAnalytics("externalPaymentsEditReviewStep2", "externalPaymentsEditFailed");
                    eventBus.postSticky(new PaymentEvent(931, errorModel.getMTBStatusCode(), errorModel.getUserMessage()));
                    break;
                case 933:
                    errorModel = new Gson().fromJson(event.message, ErrorModel.class);
                    logTransferAnalytics("External Payment Success - Cancel Payment", "externalPaymentsCancelFailed");
                    eventBus.postSticky(new PaymentEvent(935, errorModel.getMTBStatusCode(), errorModel.getUserMessage()));
                    break;
                case 937:
                    errorModel = new Gson().fromJson(event.message, ErrorModel.class);
                    // This failure event carries only the user message, without the server status.
                    eventBus.postSticky(new PaymentEvent(940, errorModel.getUserMessage()));
                    break;
                // Codes 921, 925 and 942 pass the filter in onEvent but land here, so their
                // failures post nothing.
                default:
                    break;
            }
        } catch (Exception e) {
            logger.i(e.getMessage());
        }
    }

    /**
     * Maps a successful response to a result PaymentEvent. The body is parsed into a model for
     * 900, 908, 913, 921 and 929 and passed raw for 933, 937 and 942. A parse failure is only
     * logged, so the screen gets no event.
     */
    public final void handleSuccess(final RsaResultEvent event) {

        try {
            String responseStringObj = event.message;
            switch (event.code) {

                case 900:          /*Bank Info*/
                    BankDetailsModel bankDetailsResponse = new Gson().fromJson(responseStringObj, BankDetailsModel.class);
                    eventBus.postSticky(new PaymentEvent(901, bankDetailsResponse));
                    break;
                case 908:
                    ExternalAccountDetails externalAccountDetails = new Gson().fromJson(responseStringObj, ExternalAccountDetails.class);
                    eventBus.postSticky(new PaymentEvent(909, externalAccountDetails));
                    break;
                case 913:        /*External Payment Review Web api step2*/
                    // The seven refresh flags are set before parsing, so they stay set even if the
                    // body below fails to parse and 917 is never posted.
                    AlertFlags.refreshAccounts = true;
                    AlertFlags.refreshBalances = true;
                    AlertFlags.refreshTransfers = true;
                    AlertFlags.refreshPayments = true;
                    AlertFlags.refreshActivity = true;
                    AlertFlags.refreshScheduled = true;
                    AlertFlags.refreshHistory = true;
                    externalAccountDetails = new Gson().fromJson(responseStringObj, ExternalAccountDetails.class);
                    // The analytics is sent, and pendingTransfer cleared, before 917 is posted.
                    logTransferAnalytics("externalPaymentsReviewStep2", "ExternalPaymentSuccess");
                    eventBus.postSticky(new PaymentEvent(917, externalAccountDetails));
                    break;
                case 921:
                    externalAccountDetails = new Gson().fromJson(responseStringObj, ExternalAccountDetails.class);
                    eventBus.postSticky(new PaymentEvent(922, externalAccountDetails));
                    break;
                case 925:      /*Retrive available spinner*/
                    // A "null" or empty body makes Gson return null; an empty list is posted then.
                    TransferSpinnerModel[] transferSpinnersResponse = new Gson().fromJson(responseStringObj, TransferSpinnerModel[].class);
                    ArrayList<TransferSpinnerModel> transferSpinnerModelList = transferSpinnersResponse == null
                        ? new ArrayList<TransferSpinnerModel>()
                        : new ArrayList<>(Arrays.asList(transferSpinnersResponse));
                    // This PaymentEvent takes only the list, with no result code argument.
                    eventBus.postSticky(new PaymentEvent(transferSpinnerModelList));
                    break;
                case 929:
                    AlertFlags.refreshAccounts = true;
                    AlertFlags.refreshBalances = true;
                    AlertFlags.refreshTransfers = true;
                    AlertFlags.refreshPayments = true;
                    AlertFlags.refreshActivity = true;
                    AlertFlags.refreshScheduled = true;
                    AlertFlags.refreshHistory = true;
                    externalAccountDetails = new Gson().fromJson(responseStringObj, ExternalAccountDetails.class);
                    logTransferAnalytics("externalPaymentsEditReviewStep2", "externalPaymentsEdit");
                    eventBus.postSticky(new PaymentEvent(930, externalAccountDetails));
                    break;
                case 933:
                    AlertFlags.refreshAccounts = true;
                    AlertFlags.refreshBalances = true;
                    AlertFlags.refreshTransfers = true;
                    AlertFlags.refreshPayments = true;
                    AlertFlags.refreshActivity = true;
                    AlertFlags.refreshScheduled = true;
                    AlertFlags.refreshHistory = true;
                    logTransferAnalytics("External Payment Success - Cancel Payment", "externalPaymentsCancel");
                    // A cancel success posts the raw body without parsing, after the refresh flags
                    // and analytics.
                    eventBus.postSticky(new PaymentEvent(934, responseStringObj));
                    break;
                case 937:
                    eventBus.postSticky(new PaymentEvent(938, responseStringObj));
                    break;
                case 942:
                    eventBus.postSticky(new PaymentEvent(943, responseStringObj));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            logger.i(e.getMessage());
        }
    }

    /**
     * Codes outside this list return at once, so other RsaResultEvents on the same bus are
     * ignored.
     */
    @Subscribe
    public void onEvent(final RsaResultEvent event) {

        switch (event.code) {
            case 900:
            case 908:
            case 913:
            case 921:
            case 925:
            case 929:
            case 933:
            case 937:
            case 942:
                break;

            default:
                return;
        }

        switch (event.status) {
            // An error status skips parsing and forwards the raw message, so 900 becomes 903 and
            // 913 becomes 916. Codes 921, 925 and 942 have no case here and post nothing.
            case error:
                ErrorLogger.logMessage("Method:onEvent(), Type:LoanPayments service error: Event Result: ", event.message, logger);
                try {
                    switch (event.code) {

                        case 900:
                            eventBus.postSticky(new PaymentEvent(903, event.message));
                            break;
                        case 908:
                            eventBus.postSticky(new PaymentEvent(911, event.message));
                            break;
                        case 913:
                            logTransferAnalytics("externalPaymentsReviewStep2", "externalPaymentsFailed");
                            eventBus.postSticky(new PaymentEvent(916, event.message));
                            break;
                        case 929:
                            logTransferAnalytics("externalPaymentsEditReviewStep2", "externalPaymentsEditFailed");
                            eventBus.postSticky(new PaymentEvent(932, event.message));
                            break;
                        case 933:
                            logTransferAnalytics("externalPaymentsCancelDetailsStep1", "externalPaymentsCancelFailed");
                            eventBus.postSticky(new PaymentEvent(936, event.message));
                            break;
                        case 937:
                            eventBus.postSticky(new PaymentEvent(941, event.message));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    logger.i(e.getMessage());
                }
                break;
            // A failed status is logged, then parsed and mapped by handleError.
            case failed:
                logger.i("Method:onEvent(), Type:LoanPayments service failed: Event Result: " + event.message);
                handleError(event);
                break;
            case success:
                handleSuccess(event);
                break;
            default:
                break;
        }
    }
}
