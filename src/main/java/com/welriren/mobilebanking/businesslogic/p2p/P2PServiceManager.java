/*
 * Sends person-to-person payment requests to a service and turns their results into sticky events
 * on the default EventBus, through one shared instance. A caller first runs register, which
 * subscribes the instance and sets requestCode. Each request method then builds a CallbackAdapter
 * for the P2P module carrying that code, adds an optional JSON body or parameters, and starts it.
 * Results come back to onEvent, which sends them to handleResponse, handleErrorResponse or
 * handleFailure by status. Those handlers parse the message and post P2PRequest or
 * AlertSettingsRequest events with codes derived from the request code. The analytics fields are
 * filled by request methods and read and reset by logP2PAnalytics2 when a result arrives, so a
 * request and its result share them.
 */
package com.welriren.mobilebanking.businesslogic.p2p;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.accounts.AccountSummaryModel;
import com.welriren.mobilebanking.model.accounts.CheckingAccountsResult;
import com.welriren.mobilebanking.model.p2p.ContactTokenStatus;
import com.welriren.mobilebanking.model.p2p.ContactsModel;
import com.welriren.mobilebanking.model.p2p.MatchRecipient;
import com.welriren.mobilebanking.model.p2p.P2PActivityHistoryModel;
import com.welriren.mobilebanking.model.p2p.P2PActivityModel;
import com.welriren.mobilebanking.model.p2p.P2PActivityRequestModel;
import com.welriren.mobilebanking.model.p2p.P2PContactsModel;
import com.welriren.mobilebanking.model.p2p.P2PCustomerDefaultAccountModel;
import com.welriren.mobilebanking.model.p2p.P2PEnrollmentModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.model.p2p.P2PRegisteredTokensModel;
import com.welriren.mobilebanking.model.p2p.P2PRequestAccountTokenModel;
import com.welriren.mobilebanking.model.p2p.P2PSettingsTokenModel;
import com.welriren.mobilebanking.model.p2p.P2PTokenDefaultAccountSubmitModel;
import com.welriren.mobilebanking.model.p2p.TierLimitsModel;
import com.welriren.mobilebanking.model.p2p.TokenPendingActivityModel;
import com.welriren.mobilebanking.model.p2p.TokenStatus;
import com.welriren.mobilebanking.model.p2p.ZelleContacts;

import formatting.CurrencyFormatter;

import app.adapter.CallbackAdapter;
import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.ui.AppUtils;
import app.ui.UiUtils;

import app.alerts.MeltaTecHelper;
import app.alerts.FeatureFlags;
import app.alerts.ProductStatus;

import app.events3.AlertSettingsRequest;
import app.events3.P2PRequest;
import app.events3.ResultStatus;
import app.events3.RsaResultEvent;
import app.events3.ServiceResult;

import app.logging.Logger;

import app.prefs2.AnalyticsSender;

import flags.AlertFlags;

import unnamed.ErrorLogger;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all its state in public instance fields. Screens share the one object from getInstance, so
 * whichever caller last ran register decides the request code for every later request and result.
 */
public final class P2PServiceManager {

    /**
     * Created on the first getInstance call. The field is public and non-final, so code outside
     * this class can also replace it.
     */
    public static P2PServiceManager instance;
    public final Logger logger = Logger.initLogger("P2PBusinessLogic");

    /**
     * Set only by register. Request methods attach it to each request they build, and sendPayment
     * and requestPayment use it as the code of failures they raise locally before anything is
     * sent.
     */
    public int requestCode;
    /**
     * Stays null until register runs. The response, error and failure handlers post through it, so
     * register has to come before any result is handled.
     */
    public EventBus eventBus;

    /**
     * The fields from here to memo are analytics context. Request methods fill them,
     * logP2PAnalytics2 copies them into the event it sends and then resets them to "", and the
     * send and request failure paths clear amount, productCode, contactType and memo.
     */
    public String deliveryChannel = "";
    public String productCode = "";
    public String amount = "";
    public String contactType = "";
    public String memo = "";
    /**
     * Holds the recipientName argument of deleteRecipient, not the payeeId, and is used as the
     * analytics page when a 3119 result arrives. A second deleteRecipient call before the first
     * result arrives overwrites it.
     */
    public String deleteRecipientId;

    /**
     * Returns the same object on every call after the first. Creating it does not subscribe it to
     * the bus; register does that.
     */
    public static P2PServiceManager getInstance() {
        if (instance == null) {
            instance = new P2PServiceManager();
        }
        return instance;
    }

    /**
     * Sets each account's displayable balance in place and wraps the same array with
     * Arrays.asList, so the summary list is fixed-size and backed by the caller's array. For
     * example, a "CSV_B" account with total 120.00 and available 100.00 shows the formatted
     * 120.00, while any code outside the six listed shows the available balance. An empty array
     * gives an empty list. A null array, or an account whose getProductCode returns null, throws
     * NullPointerException.
     */
    public static AccountSummaryModel buildAccountSummary(CheckingAccountsResult[] checkingAccountsResults) {
        AccountSummaryModel summaryModel = new AccountSummaryModel();
        if (checkingAccountsResults.length > 0) {
            for (CheckingAccountsResult checkingAccount : checkingAccountsResults) {
                String proCode = checkingAccount.getProductCode();
                // The comparisons are exact and case-sensitive, so "csv_b" takes the
                // available-balance branch.
                if (proCode.equals("CDA_R") ||
                        proCode.equals("CDA_B") ||
                        proCode.equals("REA_R") ||
                        proCode.equals("REA_B") ||
                        proCode.equals("CSV_R") ||
                        proCode.equals("CSV_B")) {
                    checkingAccount.setDisplayableBalance(CurrencyFormatter.format(checkingAccount.getTotalBalance()));
                } else {
                    checkingAccount.setDisplayableBalance(CurrencyFormatter.format(checkingAccount.getAvailableBalance()));
                }
            }
        }
        summaryModel.setCheckingAccountsResults(Arrays.asList(checkingAccountsResults));
        return summaryModel;
    }

    /**
     * Builds the generic error body: HTTP status 500, status code 500100, and the same text as
     * both developer and user message, serialized with Gson. handleFailure ignores this body
     * except for code 3133, where it is posted as the event message.
     */
    public static String unavailableErrorJson() {
        ErrorModel errorModel = new ErrorModel();
        errorModel.setDeveloperMessage("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
        errorModel.setHttpStatus(500);
        errorModel.setMTBStatusCode(500100);
        errorModel.setUserMessage("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
        Gson gson = new Gson();
        return gson.toJson(errorModel);
    }

    /**
     * Turns a token-status lookup result into a MatchRecipient for code 3126. The description text
     * picks the ProductStatus id, and any description outside the six cases keeps the RESTRICTED
     * default: "Blocked" maps to BLOCKED, while an unlisted text such as "Pending" maps to
     * RESTRICTED. A null description makes the string switch throw NullPointerException, which
     * handleResponse turns into a failure.
     */
    public static MatchRecipient toMatchRecipient(ContactTokenStatus status) {

        MatchRecipient matchRecipient = new MatchRecipient();
        TokenStatus tokenStatus = new TokenStatus();
        matchRecipient.setTokenStatus(tokenStatus);

        String statusDescription = status.getDescription();
        // The raw description is kept as it is, even when the switch below falls back to the
        // default id.
        tokenStatus.setDescription(statusDescription);

        int value = ProductStatus.RESTRICTED.getValue();
        switch (statusDescription) {
            case "AssignedToAnotherProfile":
                value = ProductStatus.ASSIGNED_TO_ANOTHER_PROFILE.getValue();
                break;
            case "Active":
                value = ProductStatus.ACTIVE.getValue();
                break;
            case "Blocked":
                value = ProductStatus.BLOCKED.getValue();
                break;
            case "NotOwned":
                value = ProductStatus.NOT_OWNED.getValue();
                break;
            case "Restricted":
                value = ProductStatus.RESTRICTED.getValue();
                break;
            case "Inactive":
                value = ProductStatus.INACTIVE.getValue();
                break;
        }
        tokenStatus.setId(value);

        matchRecipient.setOrgName(status.getOrganizationName());
        matchRecipient.setIstokenOutOfMNT(status.getIsTokenOutOfMnt());

        MatchRecipient.PersonalProfile personalProfile = new MatchRecipient.PersonalProfile();
        personalProfile.setPersonalFirstName(status.getFirstName());
        personalProfile.setPersonalLastName(status.getLastName());
        matchRecipient.setPersonalProfile(personalProfile);

        return matchRecipient;
    }

    /**
     * Builds the send-payment body. Any exception stops building and is rethrown as an
     * IllegalStateException, so callers never get back a partial object.
     */
    public static JSONObject buildSendPaymentJson(P2PPaymentSubmissionModel paymentModel) {
        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject accountKeyJson = new JSONObject();
            // An account index of -1 means none was given directly, so the selected account's key
            // supplies it. If the index is -1 and no account is selected, the NullPointerException
            // is wrapped as IllegalStateException.
            if (paymentModel.getAccountIndex() != -1) {
                accountKeyJson.put("AccountIndex", paymentModel.getAccountIndex());
            } else {
                accountKeyJson.put("AccountIndex", paymentModel.getSelectedAccount().getAccountKey().getAccountIndex());
            }
            jsonRequest.put("AccountKey", accountKeyJson);

            // Strips the dollar sign and grouping commas and sends the rest as a string, so
            // "$1,250.50" becomes "1250.50". No numeric check is made here.
            jsonRequest.put("Amount", paymentModel.getAmount().replace("$", "").replace(",", ""));

            String memo = paymentModel.getMemo();
            // A null or empty memo is sent as "".
            jsonRequest.put("Memo", !TextUtils.isEmpty(memo) ? memo : "");

            // A selected contact comes first. The payment model branch, which pays an existing
            // payment request, is used only when no contact is selected, and with neither the body
            // has no payee.
            if (paymentModel.getSelectedZelleContact() != null) {
                ContactsModel contactsModel = paymentModel.getSelectedZelleContact();

                JSONObject p2PPayeeJson = new JSONObject();
                // A null or empty first or last name is sent as a single space.
                // buildRequestPaymentJson does this only for null.
                if (contactsModel.getFirstName() != null && !contactsModel.getFirstName().isEmpty()) {
                    p2PPayeeJson.put("FirstName", contactsModel.getFirstName());
                } else {
                    p2PPayeeJson.put("FirstName", " ");
                }
                if (contactsModel.getLastName() != null && !contactsModel.getLastName().isEmpty()) {
                    p2PPayeeJson.put("LastName", contactsModel.getLastName());
                } else {
                    p2PPayeeJson.put("LastName", " ");
                }

                JSONObject contactJson = new JSONObject();
                JSONObject contactTypeJson = new JSONObject();
                // The email path is used only when the address is non-empty and passes
                // isValidEmail, giving contact type 0. Anything else, including an invalid
                // address, sends the contact's number with contact type 1.
                if (!TextUtils.isEmpty(contactsModel.getContact().getEmailAddress()) && UiUtils.isValidEmail(contactsModel.getContact().getEmailAddress())) {
                    contactTypeJson.put("Id", 0);
                    contactJson.put("EmailAddress", contactsModel.getContact().getEmailAddress());
                } else {
                    contactTypeJson.put("Id", 1);
                    contactJson.put("Number", contactsModel.getContact().getNumber());
                }
                contactJson.put("ContactType", contactTypeJson);
                p2PPayeeJson.put("Contact", contactJson);

                // OrganizationId and PaymentProfileId are added only when the contact has a
                // non-empty organization id.
                if (!TextUtils.isEmpty(contactsModel.getOrganizationId())) {
                    p2PPayeeJson.put("OrganizationId", contactsModel.getOrganizationId());
                    p2PPayeeJson.put("PaymentProfileId", null);
                }
                jsonRequest.put("P2pPayee", p2PPayeeJson);

            } else if (paymentModel.getPaymentModel() != null) {

                P2PPaymentModel p2PPayment = paymentModel.getPaymentModel();
                // Links this send to the existing payment request by its id.
                jsonRequest.put("PaymentId", p2PPayment.getPaymentRequestId());

                P2PPaymentModel.P2PPayee payee = p2PPayment.getP2PPayee();
                if (payee != null) {
                    JSONObject p2PPayeeJson = new JSONObject();
                    // Names are copied without the blank-space fallback used for a selected
                    // contact.
                    p2PPayeeJson.put("FirstName", payee.getFirstName());
                    p2PPayeeJson.put("LastName", payee.getLastName());
                    JSONObject contactJson = new JSONObject();
                    JSONObject contactTypeJson = new JSONObject();
                    // Uses the same email-or-number rule as above, applied to the payee's single
                    // contact value.
                    if (!TextUtils.isEmpty(payee.getContact().getContactValue()) && UiUtils.isValidEmail(payee.getContact().getContactValue())) {
                        contactTypeJson.put("Id", 0);
                        contactJson.put("EmailAddress", payee.getContact().getContactValue());
                    } else {
                        contactTypeJson.put("Id", 1);
                        contactJson.put("Number", payee.getContact().getContactValue());
                    }
                    contactJson.put("ContactType", contactTypeJson);
                    p2PPayeeJson.put("Contact", contactJson);

                    // Unlike the selected-contact branch, OrganizationId is put whether or not it
                    // is empty.
                    p2PPayeeJson.put("OrganizationId", p2PPayment.getP2PPayee().getOrganizationId());
                    p2PPayeeJson.put("PaymentProfileId", null);
                    jsonRequest.put("P2pPayee", p2PPayeeJson);
                }
            }

        } catch (Exception e) {
            Map errorMap = AppUtils.errorMap;
            throw new IllegalStateException(e);
        }
        return jsonRequest;
    }

    /**
     * Builds the request-payment body: amount, empty FraudTransactionId and memo, plus payee and
     * own token only when a contact is selected. A JSONException is swallowed and the partly
     * filled object is returned. Other exceptions, such as a NullPointerException when no account
     * is selected, reach requestPayment's catch.
     */
    public static JSONObject buildRequestPaymentJson(P2PPaymentSubmissionModel paymentModel) {
        JSONObject jsonRequest = new JSONObject();
        try {
            // Uses the same cleaning as the send body, so "$1,250.50" is sent as "1250.50".
            jsonRequest.put("Amount", paymentModel.getAmount().replace("$", "").replace(",", ""));
            jsonRequest.put("FraudTransactionId", "");
            String memo = paymentModel.getMemo();
            jsonRequest.put("Memo", !TextUtils.isEmpty(memo) ? memo : "");
            if (paymentModel.getSelectedZelleContact() != null) {

                ContactsModel contactsModel = paymentModel.getSelectedZelleContact();

                JSONObject p2PPayeeJson = new JSONObject();
                // Only a null name becomes a space; an empty string is sent as it is.
                if (contactsModel.getFirstName() == null) {
                    p2PPayeeJson.put("FirstName", " ");
                } else {
                    p2PPayeeJson.put("FirstName", contactsModel.getFirstName());
                }
                if (contactsModel.getLastName() == null) {
                    p2PPayeeJson.put("LastName", " ");
                } else {
                    p2PPayeeJson.put("LastName", contactsModel.getLastName());
                }
                JSONObject contactJson = new JSONObject();
                JSONObject contactTypeJson = new JSONObject();
                // The payee contact is an email (type 0) only if non-empty and valid, otherwise
                // the number (type 1).
                if (!TextUtils.isEmpty(contactsModel.getContact().getEmailAddress()) && UiUtils.isValidEmail(contactsModel.getContact().getEmailAddress())) {
                    contactTypeJson.put("Id", 0);
                    contactJson.put("EmailAddress", contactsModel.getContact().getEmailAddress());
                } else {
                    contactTypeJson.put("Id", 1);
                    contactJson.put("Number", contactsModel.getContact().getNumber());
                }
                contactJson.put("ContactType", contactTypeJson);
                p2PPayeeJson.put("Contact", contactJson);

                if (!TextUtils.isEmpty(contactsModel.getOrganizationId())) {
                    p2PPayeeJson.put("OrganizationId", contactsModel.getOrganizationId());
                    p2PPayeeJson.put("PaymentProfileId", null);
                }

                // P2pUserToken describes the requester's own contact, taken from the selected
                // account's contacts with the same email-or-number rule. Unlike the payee, its
                // ContactType sits beside the value rather than in a nested Contact object.
                JSONObject p2PUserTokenJson = new JSONObject();
                JSONObject contactUserTypeJson = new JSONObject();
                ZelleContacts contact = paymentModel.getSelectedAccount().getZelleContacts();
                if (!TextUtils.isEmpty(contact.getEmailAddress()) && UiUtils.isValidEmail(contact.getEmailAddress())) {
                    contactUserTypeJson.put("Id", 0);
                    p2PUserTokenJson.put("ContactType", contactUserTypeJson);
                    p2PUserTokenJson.put("EmailAddress", contact.getEmailAddress());
                } else {
                    contactUserTypeJson.put("Id", 1);
                    p2PUserTokenJson.put("ContactType", contactUserTypeJson);
                    p2PUserTokenJson.put("Number", contact.getNumber());
                }

                // These two keys are added only inside this branch, so with no selected contact
                // the body holds just Amount, FraudTransactionId and Memo.
                jsonRequest.put("P2pUserToken", p2PUserTokenJson);
                jsonRequest.put("P2pPayee", p2PPayeeJson);
            }
        } catch (JSONException e) {
            Map errorMap = AppUtils.errorMap;
        }
        return jsonRequest;
    }

    /**
     * The notifier gets the current requestCode, this manager and a P2pRsaCallback bound to it.
     */
    public final void startRsaCallback(RSACallBackNotifier.RSAType type) {
        RSACallBackNotifier callbackNotifier = new RSACallBackNotifier(type, requestCode, this, new P2pRsaCallback(this));
    }

    /**
     * Passes the adapter and requestCode to ErrorLogger.executeRequest instead of setting the code
     * and dispatching here; no body is sent.
     */
    public final void getEligibleAccounts() {
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getP2PEligibleAccounts);
        ErrorLogger.executeRequest(submitData, requestCode);
    }

    /**
     * Uses the same path as getEligibleAccounts, with no body.
     */
    public final void getCustomerDefaultAccount() {
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getCustomerDefaultAccount);
        ErrorLogger.executeRequest(submitData, requestCode);
    }

    /**
     * Sends {"AccountKey":{"AccountIndex":...}} taken from the selected account. A JSONException
     * leaves an empty or partial body that is still sent. With no selected account, the
     * NullPointerException is not caught and reaches the caller.
     */
    public final void enroll(P2PEnrollmentModel p2pEnrollmentModel) {
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.enroll);
        submitData.setRequestCode(requestCode);

        JSONObject jsonRequest = new JSONObject();
        try {
            JSONObject accountKeyJson = new JSONObject();
            accountKeyJson.put("AccountIndex", p2pEnrollmentModel.getSelectedAccount().getAccountKey().getAccountIndex());
            jsonRequest.put("AccountKey", accountKeyJson);
        } catch (JSONException e) {
            Map errorMap = AppUtils.errorMap;
        }
        submitData.setRequestObject(jsonRequest);

        ServiceDispatcher serviceDispatcher = submitData.createHolder();
        serviceDispatcher.execute();
    }

    /**
     * Any action other than "block", compared without case, sends "unblocktoken". A contactTypeId
     * of "0" sends the value as EmailAddress and anything else as Number, and the id is sent as a
     * string.
     */
    public final void blockUnblockToken(String contactValue, String contactTypeId, String action) throws JSONException {
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.blockUnblockToken);
        submitData.setRequestCode(requestCode);

        if (action.equalsIgnoreCase("block")) {
            submitData.setRequestBody("blocktoken");
        } else {
            submitData.setRequestBody("unblocktoken");
        }

        JSONObject jsonRequest = new JSONObject();
        JSONObject contactTypeJson = new JSONObject();
        if (contactTypeId.equalsIgnoreCase("0")) {
            jsonRequest.put("EmailAddress", contactValue);
        } else {
            jsonRequest.put("Number", contactValue);
        }
        // The nested object is attached before its Id is set. JSONObject keeps the reference, so
        // the Id still appears in the body when it is serialized at dispatch.
        jsonRequest.put("ContactType", contactTypeJson);
        contactTypeJson.put("Id", contactTypeId);

        jsonRequest.toString();
        submitData.setRequestObject(jsonRequest);
        ServiceDispatcher serviceDispatcher = submitData.createHolder();
        serviceDispatcher.execute();
    }

    /**
     * isTokenTransfer is unboxed, so null throws NullPointerException. The query parameter is
     * added only when it is true. The body is {"Id": contactValue, "ContactType":{"Id":
     * contactTypeId}}, with ContactType filled after it is attached, as in blockUnblockToken.
     */
    public final void deleteToken(String contactValue, String contactTypeId, Boolean isTokenTransfer) throws JSONException {
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.deleteToken);
        submitData.setRequestCode(requestCode);

        if (isTokenTransfer) {
            submitData.setRequestParam("isTokenTransfer", Boolean.toString(isTokenTransfer));
        }
        JSONObject jObjRequest = new JSONObject();
        JSONObject jObjChild = new JSONObject();
        jObjRequest.put("Id", contactValue);
        jObjRequest.put("ContactType", jObjChild);
        jObjChild.put("Id", contactTypeId);

        jObjRequest.toString();
        submitData.setRequestObject(jObjRequest);
        ServiceDispatcher serviceDispatcher = submitData.createHolder();
        serviceDispatcher.execute();
    }

    /**
     * Sends {"DefaultAccount":{"AccountIndex": accountIndex}}, with the index as the string it was
     * given.
     */
    public final void saveCustomerDefaultAccount(final String accountIndex) throws JSONException {
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.saveCustomerDefaultAccount);
        submitData.setRequestCode(requestCode);
        JSONObject jsonRequest = new JSONObject();
        JSONObject defaultAccountJson = new JSONObject();
        defaultAccountJson.put("AccountIndex", accountIndex);
        jsonRequest.put("DefaultAccount", defaultAccountJson);
        jsonRequest.toString();
        submitData.setRequestObject(jsonRequest);
        ServiceDispatcher serviceDispatcher = submitData.createHolder();
        serviceDispatcher.execute();
    }

    /**
     * Nests AccountKey and P2pPayee.Contact.ContactType, filling each object after it is attached,
     * which still serializes every value. The JSONException from put propagates to the caller, and
     * nothing is sent then.
     */
    public final void saveTokenAccount(P2PTokenDefaultAccountSubmitModel submitModel) throws JSONException {
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.saveTokenAccount);
        submitData.setRequestCode(requestCode);
        JSONObject jsonRequest = new JSONObject();
        JSONObject accountKeyJson = new JSONObject();
        JSONObject p2pPayeeJson = new JSONObject();
        JSONObject contactJson = new JSONObject();
        JSONObject contactTypeJson = new JSONObject();
        jsonRequest.put("AccountKey", accountKeyJson);
        accountKeyJson.put("AccountIndex", submitModel.getAccountIndex());
        jsonRequest.put("P2pPayee", p2pPayeeJson);
        p2pPayeeJson.put("Contact", contactJson);
        contactJson.put("Id", submitModel.getContactId());
        contactJson.put("ContactType", contactTypeJson);
        contactTypeJson.put("Id", submitModel.getContactTypeId());

        jsonRequest.toString();
        submitData.setRequestObject(jsonRequest);
        ServiceDispatcher serviceDispatcher = submitData.createHolder();
        // contactType is set before execute so it is in place when the result handler logs
        // analytics. "0" means email and anything else phone, and a null type id throws before
        // sending.
        if (submitModel.getContactTypeId().equalsIgnoreCase("0")) {
            contactType = "email";
        } else {
            contactType = "phone";
        }
        serviceDispatcher.execute();
    }

    /**
     * Fetches activity under "/details". For received requests the module is "Posted,Pending" with
     * Days "14"; otherwise the model's module is used with no day limit.
     */
    public final void fetchActivityDetails(final P2PActivityRequestModel requestModel) {
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.getP2PActivity);
        submitData.setRequestCode(requestCode);
        submitData.setRequestBody("/details");
        if (requestModel.isForReceivedRequest()) {
            submitData.setRequestParam("module", "Posted,Pending");
            submitData.setRequestParam("Days", "14");
        } else {
            submitData.setRequestParam("module", requestModel.getModule());
        }

        // Paging adds the model's offset and a fixed limit of "50", so offset 100 asks for the
        // next 50 items from position 100. Without paging neither parameter is sent.
        if (requestModel.isHasPagination()) {
            submitData.setRequestParam("offset", "" + requestModel.getOffset());
            submitData.setRequestParam("limit", "50");
        }
        ServiceDispatcher serviceDispatcher = submitData.createHolder();
        serviceDispatcher.execute();
    }

    /**
     * Sends the caller's JSON body unchanged.
     */
    public final void addPayee(final JSONObject jsonRequest) {
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.addP2PPayee);
        submitData.setRequestCode(requestCode);
        submitData.setRequestObject(jsonRequest);
        ServiceDispatcher serviceDispatcher = submitData.createHolder();
        serviceDispatcher.execute();
    }

    public final void deleteRecipient(final String recipientName, final String payeeId) {
        // Stored before sending so the 3119 result handlers can use it as the analytics page.
        this.deleteRecipientId = recipientName;
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.deleteRecipient);
        submitData.setRequestCode(requestCode);
        submitData.setRequestParam("payeeId", payeeId);
        ServiceDispatcher serviceDispatcher = submitData.createHolder();
        serviceDispatcher.execute();
    }

    /**
     * execute() is the last step, so any exception while preparing the body or the analytics
     * fields (for example an amount that Double.parseDouble rejects) means the payment is never
     * sent. The failure is then reported through handleFailure for requestCode.
     */
    public final void sendPayment(final P2PPaymentSubmissionModel paymentModel) {
        try {
            CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.sendPayment);
            submitData.setRequestCode(requestCode);
            JSONObject jsonRequest = buildSendPaymentJson(paymentModel);
            submitData.setRequestObject(jsonRequest);
            ServiceDispatcher serviceDispatcher = submitData.createHolder();
            // The product code for analytics comes from the selected account if there is one,
            // otherwise from the model itself.
            if (paymentModel.getSelectedAccount() != null)
                productCode = paymentModel.getSelectedAccount().getAccountKey().getProductCode();
            else
                productCode = paymentModel.getProductCode();
            memo = paymentModel.getMemo();
            // contactType is set only for a selected contact, as "email" when it has no number and
            // "phone" otherwise. For a payment-request payment the previous value is left in
            // place.
            if (paymentModel.getSelectedZelleContact() != null) {
                if (TextUtils.isEmpty(paymentModel.getSelectedZelleContact().getContact().getNumber())) {
                    contactType = "email";
                } else {
                    contactType = "phone";
                }
            }
            // Parses the cleaned amount and reformats it for analytics, so "$1,250.50" is parsed
            // as 1250.5 before formatting. An empty or non-numeric amount throws here, before
            // execute.
            amount = CurrencyFormatter.format(Double.parseDouble(paymentModel.getAmount().replace("$", "").replace(",", "")));
            serviceDispatcher.execute();
        } catch (Exception e) {
            Map errorMap = AppUtils.errorMap;
            // The failure uses requestCode, so handleFailure handles it as that request's failure.
            // With 3045, for example, the analytics fields are cleared and a 3047 error is posted.
            handleFailure(new ServiceResult(ResultStatus.error, unavailableErrorJson(), requestCode));
        }
    }

    /**
     * Unlike sendPayment, this requires a selected account: with none, the NullPointerException is
     * caught here, the request is never sent and the failure is reported through handleFailure.
     */
    public final void requestPayment(final P2PPaymentSubmissionModel paymentModel) {
        try {
            CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.requestPayment);
            submitData.setRequestCode(requestCode);
            JSONObject jsonRequest = buildRequestPaymentJson(paymentModel);
            submitData.setRequestObject(jsonRequest);
            ServiceDispatcher serviceDispatcher = submitData.createHolder();
            // Throws NullPointerException when no account is selected, which the catch below
            // reports as a failure.
            productCode = paymentModel.getSelectedAccount().getAccountKey().getProductCode();
            memo = paymentModel.getMemo();
            if (paymentModel.getSelectedZelleContact() != null) {
                if (TextUtils.isEmpty(paymentModel.getSelectedZelleContact().getContact().getNumber())) {
                    contactType = "email";
                } else {
                    contactType = "phone";
                }
            }
            // Uses the same amount parse as sendPayment, so a malformed amount also stops the
            // request before execute.
            amount = CurrencyFormatter.format(Double.parseDouble(paymentModel.getAmount().replace("$", "").replace(",", "")));
            serviceDispatcher.execute();
        } catch (Exception e) {
            Map errorMap = AppUtils.errorMap;
            handleFailure(new ServiceResult(ResultStatus.error, unavailableErrorJson(), requestCode));
        }
    }

    /**
     * Only the deliveryChannel prefix depends on the contact type: type 1 gives "Text:" plus the
     * value and anything else "Email:" plus the value. The id and nested ContactType id are sent
     * the same way in both branches.
     */
    public final void addToken(P2PEnrollmentModel p2pEnrollmentModel, Boolean isEnroll) {
        if (p2pEnrollmentModel.getSelectedAccount() != null) {
            // productCode is kept from earlier when no account is selected.
            productCode = p2pEnrollmentModel.getSelectedAccount().getAccountKey().getProductCode();
        }
        CallbackAdapter submitData = new CallbackAdapter(ServiceModule.P2P, ServiceEndpoint.addToken);
        submitData.setRequestCode(requestCode);
        JSONObject jsonRequest = null;
        try {
            jsonRequest = new JSONObject();
            if (p2pEnrollmentModel.getSelectedContactTypeId() == 1) {
                deliveryChannel = "Text:" + p2pEnrollmentModel.getSelectedContactValue();
                jsonRequest.put("id", p2pEnrollmentModel.getSelectedContactId());
                JSONObject contactType = new JSONObject();
                contactType.put("id", p2pEnrollmentModel.getSelectedContactTypeId());
                jsonRequest.put("ContactType", contactType);
            } else {
                deliveryChannel = "Email:" + p2pEnrollmentModel.getSelectedContactValue();
                jsonRequest.put("id", p2pEnrollmentModel.getSelectedContactId());
                JSONObject contactType = new JSONObject();
                contactType.put("id", p2pEnrollmentModel.getSelectedContactTypeId());
                jsonRequest.put("ContactType", contactType);
            }
            // isEnroll is sent as "true" or "false". A null Boolean throws NullPointerException on
            // unboxing, which this catch does not handle.
            jsonRequest.put("isEnroll", Boolean.toString(isEnroll));
            // The feature flag adds isTokenTransfer "true"; with it off the key is absent.
            if (FeatureFlags.tokenTransfer)
                jsonRequest.put("isTokenTransfer", "true");
        } catch (JSONException e) {
            Map errorMap = AppUtils.errorMap;
        }
        submitData.setRequestObject(jsonRequest);
        ServiceDispatcher serviceDispatcher = submitData.createHolder();
        serviceDispatcher.execute();
    }

    /**
     * Receives every ServiceResult posted on the bus while registered. The default thread mode
     * runs it on the posting thread, so the handlers below run there too.
     */
    @Subscribe
    public void onEvent(final ServiceResult event) {
        // Only the P2P service request codes are handled here
        switch (event.code) {
            // Only these request codes are handled. Requests are sent with requestCode as their
            // request code, so a requestCode that is not in this list makes every response from
            // this manager get ignored.
            case 2064:
            case 2067:
            case 3001:
            case 3005:
            case 3025:
            case 3033:
            case 3037:
            case 3041:
            case 3045:
            case 3049:
            case 3053:
            case 3057:
            case 3061:
            case 3065:
            case 3069:
            case 3072:
            case 3075:
            case 3085:
            case 3088:
            case 3089:
            case 3097:
            case 3100:
            case 3105:
            case 3110:
            case 3114:
            case 3119:
            case 3122:
            case 3126:
            case 3133:
            case 3136:
            case 3140:

                // Routing depends on ResultStatus declaration order: ordinal 0 goes to
                // handleResponse, 1 to handleErrorResponse and 3 to handleFailure, and any other
                // ordinal is dropped. Reordering that enum changes this routing. A ServiceResult
                // is passed where RsaResultEvent is expected, so it is a subtype.
                switch (event.status.ordinal()) {
                    case 0:
                        handleResponse(event);
                        break;
                    case 1:
                        Logger.log("Method:onEvent(), Type:P2pP service failed: Event Result: " + event.message);
                        // If the error body cannot be parsed, for example when it lacks a user
                        // message, the same code is reported through handleFailure with the
                        // generic error body.
                        try {
                            handleErrorResponse(event);
                        } catch (Exception ex) {
                            handleFailure(new ServiceResult(ResultStatus.error,
                                    unavailableErrorJson(), event.code));
                        }
                        break;
                    case 3:
                        ErrorLogger.logMessage("Method:onEvent(), Type:P2P service error: Event Result: ", event.message, logger);
                        // The fallback calls handleFailure again with the same code, and an
                        // exception from that second call is not caught here.
                        try {
                            handleFailure(event);
                        } catch (Exception ex) {
                            handleFailure(new ServiceResult(ResultStatus.error,
                                    unavailableErrorJson(), event.code));
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Gets the default bus and subscribes only if not yet registered, which avoids the exception
     * EventBus throws on a second registration. requestCode is overwritten on every call, so call
     * this before starting requests, with the code the result handlers should see.
     */
    public final void register(int requestCode) {
        eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        this.requestCode = requestCode;
    }

    /**
     * Parses each success body by request code and posts a sticky event, which EventBus keeps and
     * delivers to sticky subscribers that register later. Any parse or field error, including a
     * missing JSON key, is caught and reported through handleFailure with the generic body and the
     * same code.
     */
    public final void handleResponse(final RsaResultEvent event) {
        try {
            switch (event.code) {
                case 2064: {
                    final P2PRegisteredTokensModel[] manageRegisteredTokens = new Gson().fromJson(event.message, P2PRegisteredTokensModel[].class);
                    // Registered tokens are posted as an AlertSettingsRequest, with enabled false
                    // and the request code copied in.
                    AlertSettingsRequest tokensRequest = new AlertSettingsRequest(0, 0);
                    tokensRequest.enabled = false;
                    tokensRequest.code = event.code;
                    tokensRequest.registeredTokens = manageRegisteredTokens;
                    eventBus.postSticky(tokensRequest);
                    break;
                }
                case 2067: {
                    JSONObject obj = new JSONObject(event.message);
                    // Posts only the "Id" string of the body; a body without it throws and becomes
                    // a 2067 failure.
                    eventBus.postSticky(new AlertSettingsRequest(2067, obj.getString("Id")));
                    break;
                }
                case 3001: {
                    JSONObject obj = new JSONObject(event.message);
                    // Needs an integer "Id" and a "Desc" string; either missing makes this a 3001
                    // failure.
                    eventBus.postSticky(new P2PRequest(3001, obj.getInt("Id"), obj.getString("Desc")));
                    break;
                }
                case 3005: {
                    // Parses the accounts and sets their displayable balances through
                    // buildAccountSummary before posting.
                    CheckingAccountsResult[] checkingAccountsResults = new Gson().fromJson(event.message, CheckingAccountsResult[].class);
                    int accountCount = checkingAccountsResults.length;
                    AccountSummaryModel summaryModel = buildAccountSummary(checkingAccountsResults);
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = 3005;
                    statusEvent.accountSummary = summaryModel;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3025:
                    // Logging runs first and resets the analytics fields, so they hold no values
                    // from this enrollment after the event is posted.
                    logP2PAnalytics2("p2pEnrollReview", "p2pRegistration");
                    eventBus.postSticky(new P2PRequest(3025));
                    break;
                case 3029:
                    eventBus.postSticky(new P2PRequest(3029));
                    break;
                case 3033:
                    // Sets the shared token-refresh flag and posts the raw body without parsing
                    // it.
                    AlertFlags.refreshTokens = true;
                    logP2PAnalytics2("p2pEnrollReview", "p2pRegistration");
                    eventBus.postSticky(new P2PRequest(3033, event.message));
                    break;
                case 3037: {
                    ContactsModel[] contactsModels = new Gson().fromJson(event.message, ContactsModel[].class);
                    P2PContactsModel p2PContactsModel = new P2PContactsModel();
                    p2PContactsModel.setContactsModelList(Arrays.asList(contactsModels));
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = 3037;
                    statusEvent.p2pContacts = p2PContactsModel;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3041: {
                    ContactsModel recipientAccountsModel = new Gson().fromJson(event.message, ContactsModel.class);
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = 3041;
                    statusEvent.contacts = recipientAccountsModel;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3045: {
                    // Analytics are sent before parsing. If parsing then fails, handleFailure also
                    // logs the send failure for the same payment.
                    logP2PAnalytics2("p2pSendReview", "p2pSendPayment");
                    AlertFlags.refreshHomeDashboard = true;
                    AlertFlags.isSendMoneyApiCalledForRatingsAndReviews = true;
                    JSONObject sendPayment = new JSONObject(event.message);
                    // String.valueOf accepts either a number or a string for DisplayId. getString
                    // throws if DynamicVerbiage is missing, turning the result into a 3045
                    // failure.
                    String displayId = String.valueOf(sendPayment.get("DisplayId"));
                    String dynamicVerbiage = String.valueOf(sendPayment.getString("DynamicVerbiage"));
                    String isEnroll = "", isExpeditedPayment = "";
                    // IsEnroll and IsExpeditedPayment are read only when both are present,
                    // otherwise both stay "". A body without P2pPayee.Contact makes getJSONObject
                    // throw, and the result then goes to handleFailure as a 3045 failure.
                    if (sendPayment.getJSONObject("P2pPayee").getJSONObject("Contact").has("IsEnroll") && sendPayment.getJSONObject("P2pPayee").getJSONObject("Contact").has("IsExpeditedPayment")) {
                        isEnroll = sendPayment.getJSONObject("P2pPayee").getJSONObject("Contact").getString("IsEnroll");
                        isExpeditedPayment = sendPayment.getJSONObject("P2pPayee").getJSONObject("Contact").getString("IsExpeditedPayment");
                    }
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = 3045;
                    // The P2PRequest name, memo and reference fields carry other values here:
                    // firstName holds the display id, lastName the verbiage, memo the IsEnroll
                    // text and referenceId the IsExpeditedPayment text.
                    statusEvent.firstName = displayId;
                    statusEvent.lastName = dynamicVerbiage;
                    statusEvent.memo = isEnroll;
                    statusEvent.referenceId = isExpeditedPayment;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3049:
                case 3088:
                case 3089: {
                    // The three activity codes share parsing, and type keeps the original code so
                    // subscribers can tell them apart.
                    P2PActivityModel p2PActivityModel = new Gson().fromJson(event.message, P2PActivityModel.class);
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = event.code;
                    statusEvent.transactionHistory = p2PActivityModel;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3053:
                    AlertFlags.refreshHomeDashboard = true;
                    AlertFlags.isSendMoneyApiCalledForRatingsAndReviews = true;
                    // Sets the same refresh flags as a sent payment and ignores the body.
                    eventBus.postSticky(new P2PRequest(3053));
                    break;
                case 3057: {
                    P2PSettingsTokenModel[] settingsTokenModels = new Gson().fromJson(event.message, P2PSettingsTokenModel[].class);
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = 3057;
                    statusEvent.settingsTokens = settingsTokenModels;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3061:
                    AlertFlags.refreshTokens = true;
                    // Logging here also resets the analytics fields, including the contactType set
                    // by saveTokenAccount.
                    logP2PAnalytics2("p2pSettingTokenDetails", "p2pSettingChangeToken");
                    eventBus.postSticky(new P2PRequest(3061));
                    break;
                case 3065: {
                    P2PCustomerDefaultAccountModel accountModel = new Gson().fromJson(event.message, P2PCustomerDefaultAccountModel.class);
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = 3065;
                    statusEvent.customerDefaultAccount = accountModel;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3069:
                    AlertFlags.refreshTokens = true;
                    // Sets the token-refresh flag and ignores the body.
                    eventBus.postSticky(new P2PRequest(3069));
                    break;
                case 3072:
                    AlertFlags.refreshTokens = true;
                    logP2PAnalytics2("p2pSettingTokenDetails", "p2pSettingDeleteToken");
                    eventBus.postSticky(new P2PRequest(3072));
                    break;
                case 3075: {
                    // Unlike most cases, type is taken from the event code, which in this case is
                    // always 3075.
                    TierLimitsModel tierLimits = new Gson().fromJson(event.message, TierLimitsModel.class);
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = event.code;
                    statusEvent.tierLimits = tierLimits;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3085: {
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = 3085;
                    // The body is ignored and an empty contactToken is posted.
                    statusEvent.contactToken = "";
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3097:
                    // Posts the code only; the body is not read.
                    eventBus.postSticky(new P2PRequest(event.code));
                    break;
                case 3100: {
                    P2PPaymentModel paymentModel = new Gson().fromJson(event.message, P2PPaymentModel.class);
                    // Parses the payment details and posts them under the same code.
                    eventBus.postSticky(new P2PRequest(event.code, paymentModel));
                    break;
                }
                case 3105: {
                    logP2PAnalytics2("p2pRequestPayment", "p2pRequestPayment");
                    AlertFlags.refreshHomeDashboard = true;
                    // Unlike 3045, this case reads only DisplayId and DynamicVerbiage, and posts
                    // them through the three-argument constructor.
                    JSONObject requestPayment = new JSONObject(event.message);
                    String displayIdRequest = String.valueOf(requestPayment.get("DisplayId"));
                    String dynamicVerbiageRequest = String.valueOf(requestPayment.getString("DynamicVerbiage"));
                    eventBus.postSticky(new P2PRequest(3105, displayIdRequest, dynamicVerbiageRequest));
                    break;
                }
                case 3110: {
                    P2PRequestAccountTokenModel[] accountTokenModels = new Gson().fromJson(event.message, P2PRequestAccountTokenModel[].class);
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = 3110;
                    statusEvent.accountTokenRequests = accountTokenModels;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3114: {
                    TokenPendingActivityModel[] activityListResponse = new Gson().fromJson(event.message, TokenPendingActivityModel[].class);
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    // Posted under 3115, not the request code 3114, so subscribers listen for
                    // 3115.
                    statusEvent.type = 3115;
                    statusEvent.pendingActivities = activityListResponse;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3119:
                    // The stored recipientName is the analytics page, so a result with no earlier
                    // deleteRecipient call logs with a null page.
                    logP2PAnalytics2(deleteRecipientId, "p2pDeleteRecipient");
                    eventBus.postSticky(new P2PRequest(3119));
                    break;
                case 3122: {
                    ContactTokenStatus contactTokenStatus = new Gson().fromJson(event.message, ContactTokenStatus.class);
                    // Posted as 3123. A 3140 result below carries the same payload type but is
                    // posted as 3141.
                    eventBus.postSticky(new P2PRequest(3123, contactTokenStatus));
                    break;
                }
                case 3126: {
                    // A null status description makes toMatchRecipient throw, so the catch below
                    // turns this into a 3126 failure. Success is posted as 3127.
                    MatchRecipient matchRecipient = toMatchRecipient(new Gson().fromJson(event.message, ContactTokenStatus.class));
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = 3127;
                    statusEvent.recipient = matchRecipient;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3133: {
                    P2PPaymentModel paymentModel = new Gson().fromJson(event.message, P2PPaymentModel.class);
                    // Posted as 3134, one above the request code.
                    eventBus.postSticky(new P2PRequest(3134, paymentModel));
                    break;
                }
                case 3136: {
                    // Activity history keeps the request code 3136 as its type.
                    P2PActivityHistoryModel activityHistoryModel = new Gson().fromJson(event.message, P2PActivityHistoryModel.class);
                    P2PRequest statusEvent = new P2PRequest();
                    statusEvent.registered = false;
                    statusEvent.retryCount = 0;
                    statusEvent.type = event.code;
                    statusEvent.activityHistory = activityHistoryModel;
                    eventBus.postSticky(statusEvent);
                    break;
                }
                case 3140: {
                    ContactTokenStatus contactTokenStatus = new Gson().fromJson(event.message, ContactTokenStatus.class);
                    eventBus.postSticky(new P2PRequest(3141, contactTokenStatus));
                    break;
                }
            }
        } catch (Exception ex) {
            // The status is rebuilt as an error with the generic body, so a malformed success is
            // handled the same way as a failed call.
            Logger.log("Method:P2PService Success(), Type:JSON conversion error: " + ex.getMessage());
            handleFailure(new ServiceResult(ResultStatus.error,
                    unavailableErrorJson(), event.code));
        }
    }

    /**
     * Codes 2064 and 2067 get alert-settings events without reading the body, 2067 as 2069. For
     * the others, an empty message posts nothing, and a body that is not an ErrorModel or has no
     * user message throws back to onEvent, which falls back to handleFailure.
     */
    public final void handleErrorResponse(final RsaResultEvent event) {

        if (event.code == 2064) {
            eventBus.postSticky(new AlertSettingsRequest(event.code));
            return;
        } else if (event.code == 2067) {
            eventBus.postSticky(new AlertSettingsRequest(2069));
            return;
        }

        if (!TextUtils.isEmpty(event.message)) {
            Gson gson = new Gson();
            ErrorModel errorModel = gson.fromJson(event.message, ErrorModel.class);
            // Strips asterisks and double quotes from the user message, so *Limit* reached "today"
            // becomes Limit reached today.
            String userMsg = errorModel.getUserMessage().replace("*", "").replace("\"", "");
            int errorCode = errorModel.getMTBStatusCode();

            switch (event.code) {
                case 3001:
                    eventBus.postSticky(new P2PRequest(3003, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3005:
                    eventBus.postSticky(new P2PRequest(3007, userMsg, errorModel.getMTBStatusCode()));
                    break;
                // 40166 starts the QUESTION callback and 401302 the OTP callback, and both return
                // without posting the 3026 error.
                case 3025:
                    if (errorCode == 40166) {
                        startRsaCallback(RSACallBackNotifier.RSAType.QUESTION);
                        return;
                    } else if (errorCode == 401302) {
                        startRsaCallback(RSACallBackNotifier.RSAType.OTP);
                        return;
                    }
                    eventBus.postSticky(new P2PRequest(3026, userMsg, errorModel.getMTBStatusCode()));
                    break;
                // Here only 40166 returns early. 401302 starts the OTP callback and still posts
                // 3034, and 40194 logs a different analytics action from the other codes.
                case 3033:
                    if (errorCode == 40166) {
                        startRsaCallback(RSACallBackNotifier.RSAType.QUESTION);
                        return;
                    }
                    if (errorCode == 401302) {
                        startRsaCallback(RSACallBackNotifier.RSAType.OTP);
                    } else if (errorModel.getMTBStatusCode() == 40194) {
                        logP2PAnalytics2("p2pEnrollReview", "p2pRegistrationInUse");
                    } else {
                        logP2PAnalytics2("p2pEnrollReview", "p2pRegistrationFailed");
                    }
                    eventBus.postSticky(new P2PRequest(3034, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3037:
                    eventBus.postSticky(new P2PRequest(3038, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3041:
                    if (errorCode == 40166) {
                        startRsaCallback(RSACallBackNotifier.RSAType.QUESTION);
                        return;
                    } else if (errorCode == 401302) {
                        startRsaCallback(RSACallBackNotifier.RSAType.OTP);
                        return;
                    }
                    eventBus.postSticky(new P2PRequest(3042, userMsg, errorModel.getMTBStatusCode()));
                    break;
                // After the two callback codes return early, the analytics fields are cleared
                // before logging, so the failure event carries empty productCode, amount,
                // contactType and memo but keeps deliveryChannel.
                case 3045:
                    if (errorCode == 40166) {
                        startRsaCallback(RSACallBackNotifier.RSAType.QUESTION);
                        return;
                    } else if (errorCode == 401302) {
                        startRsaCallback(RSACallBackNotifier.RSAType.OTP);
                        return;
                    }
                    amount = "";
                    productCode = "";
                    contactType = "";
                    memo = "";
                    logP2PAnalytics2("p2pSendReview", "p2pSendPaymentFailure");
                    eventBus.postSticky(new P2PRequest(3046, userMsg, errorModel.getMTBStatusCode()));
                    break;
                // The three activity codes share one error code, 3050, so subscribers cannot tell
                // which request failed.
                case 3049:
                case 3088:
                case 3089:
                    eventBus.postSticky(new P2PRequest(3050, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3053:
                    eventBus.postSticky(new P2PRequest(3054, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3057:
                    eventBus.postSticky(new P2PRequest(3058, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3061:
                    logP2PAnalytics2("p2pSettingTokenDetails", "p2pSettingChangeTokenFailure");
                    eventBus.postSticky(new P2PRequest(3062, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3065:
                    eventBus.postSticky(new P2PRequest(3066, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3069:
                    eventBus.postSticky(new P2PRequest(3070, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3072:
                    logP2PAnalytics2("p2pSettingTokenDetails", "p2pSettingDeleteTokenFailure");
                    eventBus.postSticky(new P2PRequest(3073, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3075:
                    eventBus.postSticky(new P2PRequest(3076, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3085:
                    // Uses the four-argument constructor with a trailing 0, matching the 3087
                    // failure event.
                    eventBus.postSticky(new P2PRequest(3086, userMsg, errorModel.getMTBStatusCode(), 0));
                    break;
                case 3097:
                    eventBus.postSticky(new P2PRequest(3098, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3100:
                    eventBus.postSticky(new P2PRequest(3101, userMsg, errorModel.getMTBStatusCode()));
                    break;
                // Only 40166 starts a callback here. A 401302 status goes on to the normal failure
                // path below with cleared analytics.
                case 3105:
                    if (errorCode == 40166) {
                        startRsaCallback(RSACallBackNotifier.RSAType.QUESTION);
                        return;
                    }
                    amount = "";
                    productCode = "";
                    contactType = "";
                    memo = "";
                    logP2PAnalytics2("p2pRequestPayment", "p2pRequestPaymentFailure");
                    // The context change uses the same failure name as the analytics action.
                    MeltaTecHelper.changeContext("p2pRequestPaymentFailure");
                    eventBus.postSticky(new P2PRequest(3106, userMsg, errorModel.getMTBStatusCode()));
                    break;
                case 3110:
                    eventBus.postSticky(new P2PRequest(3111, userMsg, errorModel.getMTBStatusCode()));
                    break;
                // From here on, several codes post through ErrorLogger.postError with only the
                // user message, so the status code is not passed on.
                case 3114:
                    ErrorLogger.postError(3116, userMsg, eventBus);
                    break;
                case 3119:
                    // Logs the failure with the stored recipientName as the page, as the success
                    // path does.
                    logP2PAnalytics2(deleteRecipientId, "p2pDeleteRecipientFailure");
                    ErrorLogger.postError(3120, userMsg, eventBus);
                    break;
                // Both token-status lookups share the error code 3124.
                case 3122:
                case 3140:
                    ErrorLogger.postError(3124, userMsg, eventBus);
                    break;
                case 3126:
                    ErrorLogger.postError(3128, userMsg, eventBus);
                    break;
                case 3133:
                    ErrorLogger.postError(3135, userMsg, eventBus);
                    break;
                case 3136:
                    eventBus.postSticky(new P2PRequest(3137, userMsg, errorModel.getMTBStatusCode()));
                    break;
            }
        }
    }

    /**
     * Posts a failure event with the generic unavailable text for each known code, ignoring the
     * event body except in the 3133 case. 2064 and 2067 are handled as in handleErrorResponse, and
     * codes with no case post nothing.
     */
    public final void handleFailure(final RsaResultEvent event) {
        if (event.code == 2064) {
            eventBus.postSticky(new AlertSettingsRequest(event.code));
            return;
        } else if (event.code == 2067) {
            eventBus.postSticky(new AlertSettingsRequest(2069));
            return;
        }
        switch (event.code) {
            case 3001:
                ErrorLogger.postError(3002, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3005:
                ErrorLogger.postError(3006, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3025:
                ErrorLogger.postError(3027, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3033:
                logP2PAnalytics2("p2pEnrollReview", "p2pRegistrationFailed");
                ErrorLogger.postError(3035, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3037:
                ErrorLogger.postError(3039, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3041:
                ErrorLogger.postError(3043, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            // The fields are cleared before logging, as in handleErrorResponse, so the failure
            // analytics carry empty payment values.
            case 3045:
                amount = "";
                productCode = "";
                contactType = "";
                memo = "";
                logP2PAnalytics2("p2pSendReview", "p2pSendPaymentFailure");
                ErrorLogger.postError(3047, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3049:
            case 3088:
            case 3089:
                ErrorLogger.postError(3051, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3053:
                ErrorLogger.postError(3055, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3057:
                ErrorLogger.postError(3059, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3061:
                logP2PAnalytics2("p2pSettingTokenDetails", "p2pSettingChangeTokenFailure");
                ErrorLogger.postError(3063, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3065:
                ErrorLogger.postError(3067, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3069:
                ErrorLogger.postError(3071, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3072:
                logP2PAnalytics2("p2pSettingTokenDetails", "p2pSettingDeleteTokenFailure");
                ErrorLogger.postError(3074, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3075:
                ErrorLogger.postError(3077, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3085:
                eventBus.postSticky(new P2PRequest(3087, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", 0, 0));
                break;
            // 3097 and 3100 reuse the codes of their error-response events, 3098 and 3101, so
            // subscribers see a failed call and an error body the same way.
            case 3097:
                ErrorLogger.postError(3098, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3100:
                ErrorLogger.postError(3101, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3105:
                amount = "";
                productCode = "";
                contactType = "";
                memo = "";
                logP2PAnalytics2("p2pRequestPayment", "p2pRequestPaymentFailure");
                MeltaTecHelper.changeContext("p2pRequestPaymentFailure");
                ErrorLogger.postError(3107, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3110:
                ErrorLogger.postError(3112, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3114:
                ErrorLogger.postError(3117, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3119:
                logP2PAnalytics2(deleteRecipientId, "p2pDeleteRecipientFailure");
                ErrorLogger.postError(3121, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3122:
            case 3140:
                ErrorLogger.postError(3125, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3126:
                ErrorLogger.postError(3129, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
            case 3133:
                // The body is posted as it is, which is the generic unavailable JSON when the
                // failure came from a local catch.
                eventBus.postSticky(new P2PRequest(3135, event.message));
                break;
            case 3136:
                ErrorLogger.postError(3138, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.", eventBus);
                break;
        }
    }

    /**
     * Sends one page-analytics event with the page, the action, three empty strings and the five
     * context fields, serialized by Gson. The fields are reset only after AnalyticsSender.send
     * returns, so if serialization or sending throws they keep their values and go into the next
     * logged event.
     */
    public final void logP2PAnalytics2(String page, String webtrendAction) {
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(page, webtrendAction, "", "", "");
            analyticsEvent.deliveryChannel = deliveryChannel;
            analyticsEvent.productCodeFrom = productCode;
            analyticsEvent.amount = amount;
            analyticsEvent.contactType = contactType;
            analyticsEvent.memo = memo;
            Gson gson = new Gson();
            String json = gson.toJson(analyticsEvent);
            AnalyticsSender.send(json, "PageAnalytics");
            deliveryChannel = "";
            productCode = "";
            amount = "";
            contactType = "";
            memo = "";
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:logP2PAnalytics(), Type:Gson conversion error: "), logger);
            Map errorMap = AppUtils.errorMap;
        }
    }
}
