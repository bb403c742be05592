/*
 * Builds alert-settings service requests and dispatches them through CallbackAdapter and
 * ServiceDispatcher, then turns the ServiceResult replies it receives on the EventBus into sticky
 * AlertSettingsRequest or P2PRequest events for the screens. A caller first calls register with a
 * request code: that sets eventBus, subscribes this instance, and fixes the requestCode that every
 * request method stamps on its adapter. Most dispatches raise pendingRequests, and onEvent lowers
 * it per reply and unsubscribes when it reaches zero. Request methods also fill the shared
 * analytics fields, which logAnalytics sends and clears after handleSuccess or handleFailure for
 * selected codes. All of this state lives on one shared instance.
 */
package com.welriren.mobilebanking.businesslogic.alertsettings;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.alertsettings.AccAlertSettingsModel;
import com.welriren.mobilebanking.model.alertsettings.AddContactModel;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliveryTypeModel;
import com.welriren.mobilebanking.model.alertsettings.AlertSettingsSaveModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.alertsettings.DeviceRegistrationModel;
import com.welriren.mobilebanking.model.alertsettings.MandatoryAlertModel;
import com.welriren.mobilebanking.model.alertsettings.AlertHistoryItemModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;
import app.alerts.AlertSettingsUtils;
import app.alerts.ContactTypeId;
import app.events3.AlertSettingsRequest;
import app.events3.P2PRequest;
import app.events3.ServiceResult;
import app.events3.RsaResultEvent;
import flags.AlertFlags;
import app.logging.Logger;
import app.prefs.AppSession;
import app.prefs2.AnalyticsSender;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import service.wl.HttpMethod;

import unnamed.ErrorLogger;

public final class AlertSettingsBusinessLogic {

    /**
     * Receives the error text from logAnalytics, handleSuccess, handleFailure and onEvent.
     */
    public final Logger logger = Logger.initLogger(AlertSettingsBusinessLogic.class.getSimpleName());
    /**
     * Created by the first getInstance call and reused afterwards, so requestCode,
     * pendingRequests, eventBus and the analytics fields are shared by every caller.
     */
    public static AlertSettingsBusinessLogic instance;

    /**
     * Set by register and copied onto each adapter before dispatch. fetchContactPreferences also
     * reads it to decide whether the cache may be used (any code but 3009), and uses it to tag a
     * cached result.
     */
    public int requestCode;

    /**
     * Counts dispatched requests whose reply onEvent has not yet handled. Request methods raise it
     * just before execute, and onEvent lowers it. When it reaches zero, this instance unsubscribes
     * from the bus.
     */
    public int pendingRequests = 0;

    /**
     * Null until register runs. Every method that posts an event or unsubscribes dereferences it,
     * so register must come first.
     */
    public EventBus eventBus;

    // analytics attributes
    public String page;
    /**
     * Name of the user operation for analytics. prepareAnalyticsFromSave derives it from the alert
     * type id, markActionFailed adds a "Failed" suffix to some values, and logAnalytics clears it
     * after sending.
     */
    public String action;
    public String deliveryChannel;
    /**
     * Either empty, the model's value when that is empty or null, "Daily", or "Weekly:" followed
     * by the model's frequency.
     */
    public String alertFrequency;
    /**
     * Copied from the save model by prepareAnalyticsFromSave and reset to "" before each
     * derivation.
     */
    public String checkNumber;
    public String amount;
    public String productCodeFrom;

    /**
     * Lazy creation with no locking; the first caller creates the shared instance.
     */
    public static AlertSettingsBusinessLogic getInstance() {
        if (instance == null) {
            instance = new AlertSettingsBusinessLogic();
        }
        return instance;
    }

    /**
     * Re-sends the mandatory alert preferences without the given contact.
     * Alerts that have no contacts are left out of the request.
     */
    public final void removeContactFromMandatoryAlerts(String contactId, ArrayList<MandatoryAlertModel> alerts) {

        // One entry per account, shaped
        // {"AccountKey":{"AccountIndex":"3"},"Alerts":[{"AlertType":{"Id":"10"},"Contacts":[{"Id":..,"ContactType":{"Id":..}}]}]},
        // with account index and alert type id written as strings.
        JSONArray reqArray;

        try {

            reqArray = new JSONArray();

            for (MandatoryAlertModel alertData : alerts) {

                JSONObject PrimaryKeyOuterObject = new JSONObject();
                JSONObject PrimaryKeyInnerObject = new JSONObject();
                PrimaryKeyOuterObject.put("AccountIndex", String.valueOf(alertData.getAccountIndex()));
                PrimaryKeyInnerObject.put("AccountKey", PrimaryKeyOuterObject);

                JSONArray AlertsArray = new JSONArray();
                for (Alert alert : alertData.getAlertsList()) {
                    JSONObject AlertTypeOuterObject = new JSONObject();
                    JSONObject AlertTypeInnerObject = new JSONObject();
                    AlertTypeInnerObject.put("Id", String.valueOf(alert.getAlertType().getId()));
                    AlertTypeOuterObject.put("AlertType", AlertTypeInnerObject);

                    JSONArray contactsArray = new JSONArray();

                    // An alert whose contact list is null is left out completely. An alert whose
                    // only contact is the removed one is still sent, with an empty Contacts array.
                    // That difference decides whether the service sees the alert at all.
                    if (alert.getContacts() == null) {
                        continue;
                    }

                    for (Alert.Contact contact : alert.getContacts()) {
                        // The match ignores case, so removing "ab12" also drops a contact with id
                        // "AB12". A null contact id throws here, and the catch below turns that
                        // into the failure event.
                        if (!contact.getId().equalsIgnoreCase(contactId)) {
                            JSONObject contactObject = new JSONObject();
                            JSONObject contactTypeObject = new JSONObject();
                            contactTypeObject.put("Id", contact.getContactType().getId());
                            contactObject.put("Id", contact.getId());
                            contactObject.put("ContactType", contactTypeObject);
                            contactsArray.put(contactObject);
                        }
                    }
                    AlertTypeOuterObject.put("Contacts", contactsArray);
                    AlertsArray.put(AlertTypeOuterObject);
                }

                // An account is added only when at least one of its alerts survived. When every
                // account is dropped, the empty array is still dispatched, because only an
                // exception makes reqArray null.
                if (AlertsArray.length() > 0) {
                    PrimaryKeyInnerObject.put("Alerts", AlertsArray);
                    reqArray.put(PrimaryKeyInnerObject);
                }
            }

        } catch (Exception ex) {

            // Any exception throws away the whole payload, so the service never receives a partial
            // update.
            reqArray = null;

        }

        if (reqArray == null) {
            // When the build fails, nothing is sent and pendingRequests is not raised. Subscribers
            // get code 2086 with an empty string, the same code handleSuccess posts after a
            // successful 2086 reply.
            eventBus.postSticky(new AlertSettingsRequest(2086, ""));
            return;
        }

        // Same dispatch order as every request method: endpoint, request code, body, holder,
        // counter, execute. Raising the counter before execute keeps the count right even if the
        // reply is posted while execute is still running.
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateMandatoryAlertPreference);
        adapter.setRequestCode(requestCode);
        adapter.setRequestArray(reqArray);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        dispatcher.execute();
    }

    /**
     * Sends the email address and the activation code in one JSON object. A JSONException is
     * swallowed, so the request goes out with whatever keys were already added.
     */
    public final void activateEmail(String email, String activationCode) {
        JSONObject reqPayload = new JSONObject();

        try {
            reqPayload.put("EmailAddress", email);
            reqPayload.put("ActivationCode", activationCode);
        } catch (JSONException e) {
            // ignored
        }

        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.activateEmail);
        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqPayload);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        dispatcher.execute();
    }

    /**
     * Hyphens are stripped from the number before sending, for example "555-123-4567" becomes
     * "5551234567". The catch only handles JSONException, so a null number throws out of the
     * method before any dispatch.
     */
    public final void activateMobileNumber(String number, String activationCode) {
        JSONObject reqPayload = new JSONObject();

        try {
            reqPayload.put("Number", number.replaceAll("[-]", ""));
            reqPayload.put("ActivationCode", activationCode);
        } catch (JSONException e) {
            // ignored
        }

        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.activateMobileNumber);
        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqPayload);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        dispatcher.execute();
    }

    /**
     * Fills the analytics attributes (action, delivery channels, frequency, amount, check number)
     * from the first alert of the request.
     */
    public final void prepareAnalyticsFromSave(AlertSettingsSaveModel model, JSONArray reqArray) {
        // Collects ";Kind:value" segments. The leading ';' is cut off at the end.
        StringBuilder channels = new StringBuilder();
        productCodeFrom = model.getProductCode();
        // These fields are reset so values from an earlier save do not leak into this event.
        // action is not reset, so an unknown type id keeps the previous action.
        alertFrequency = "";
        checkNumber = "";
        amount = "";
        deliveryChannel = "";
        page = "alertSettings";

        String alertTypeId;
        try {
            // Only the first account's first alert drives the analytics. If the path is missing,
            // the id becomes "-1", which matches no case. getString accepts the id whether it was
            // stored as text or as a number.
            alertTypeId = reqArray.getJSONObject(0).getJSONArray("Alerts").getJSONObject(0).getJSONObject("AlertType")
                    .getString("Id");
        } catch (JSONException e) {
            alertTypeId = "-1";
        }

        // A non-numeric id makes parseInt throw out of this method, and in the delete and save
        // methods that happens before execute. Example: id "7" sets "ddaLowBalance"; id "75" or
        // "-1" falls to default and leaves action unchanged.
        switch (Integer.parseInt(alertTypeId)) {
            case 1:
                action = "ddaAvailableBalance";
                break;
            case 2:
                action = "ddaCheckCleared";
                break;
            case 3:
                action = "debitCardNotPresent";
                break;
            case 4:
                action = "ddaDepositReceived";
                break;
            case 5:
                action = "ddaHighBalance";
                break;
            case 6:
                action = "ddaLargeWithdrawal";
                break;
            case 7:
                action = "ddaLowBalance";
                break;
            case 8:
                action = "debitPINChanged";
                break;
            case 9:
                action = "ddaReturnDepositedItem";
                break;
            case 10:
                action = "debitSuspiciousActivity";
                break;
            case 11:
                action = "debitTransactionApproved";
                break;
            case 12:
                action = "debitTransactionDeclined";
                break;
            case 18:
                action = "p2pRequestedPayment";
                break;
            case 19:
                action = "p2pReceivedPayment";
                break;
            case 20:
                action = "p2pRequestedPaymentCancelled";
                break;
            case 22:
                action = "p2pOutgoingPaymentExpired";
                break;
            case 23:
                action = "p2pOutgoingPaymentCancelled";
                break;
            case 24:
                action = "p2pOutgoingPaymentReceived";
                break;
            case 25:
                action = "p2pRequestedPaymentAwaiting";
                break;
            case 26:
                action = "p2pRequestExpired";
                break;
            case 27:
                action = "p2pRequestDeclined";
                break;
            case 28:
                action = "p2pRequestPaid";
                break;
            case 29:
                action = "p2pRequestCanceled";
                break;
            case 30:
                action = "creditCardNotPresent";
                break;
            case 31:
                action = "creditTransactionOutsideUS";
                break;
            case 32:
                action = "creditTransactionApproved";
                break;
            case 33:
                action = "creditTransactionDeclined";
                break;
            case 37:
                action = "p2pSuspiciousActivity";
                break;
            case 76:
                action = "p2pActivityPaymentToUnknownRecipient";
                break;
            case 77:
                action = "p2pOutgoingPaymentFailed";
                break;
            case 78:
                action = "p2pActivityPaymentSentToUnknownReminder";
                break;
            default:
                break;
        }

        JSONArray contactsArray;
        try {
            JSONObject alertObject = reqArray.getJSONObject(0).getJSONArray("Alerts").getJSONObject(0);
            // an alert holding only its type carries no contacts
            if (alertObject.length() <= 1) {
                // This returns with frequency, check number, amount and delivery channel still at
                // the empty values set above. An alert with other keys but no "Contacts" key also
                // returns here, through the JSONException.
                return;
            }
            contactsArray = alertObject.getJSONArray("Contacts");
        } catch (JSONException e) {
            return;
        }

        ArrayList<AlertDeliveryTypeModel> deliveryTypes = model.getDeliveryTypeModel();
        alertFrequency = model.getFrequency();
        // "daily" in any letter case becomes "Daily", and any other value such as "Monday" becomes
        // "Weekly:Monday". A null or empty frequency is kept as it came from the model.
        if (!TextUtils.isEmpty(alertFrequency)) {
            if (alertFrequency.equalsIgnoreCase("daily")) {
                alertFrequency = "Daily";
            } else {
                alertFrequency = "Weekly:" + alertFrequency;
            }
        }
        checkNumber = model.getCheckNumber();
        amount = model.getAmount();

        for (AlertDeliveryTypeModel deliveryType : deliveryTypes) {
            int matchedDeliveryId = -1;
            for (int i = 0; i < contactsArray.length(); i++) {
                try {
                    if (String.valueOf(deliveryType.getId()).equals(contactsArray.getJSONObject(i).getString("Id"))) {
                        matchedDeliveryId = deliveryType.getDeliveryId();
                    }
                } catch (JSONException e) {
                    // ignored
                }
            }
            // A delivery type whose getDeliveryId is negative is never added, even when it
            // matches. Delivery 0 and 1 append the device name, delivery 2 appends the device id,
            // and other values append nothing.
            if (matchedDeliveryId >= 0) {
                switch (deliveryType.getDeliveryId()) {
                    case 0:
                        channels.append(";Email:");
                        channels.append(deliveryType.getDeviceName());
                        break;
                    case 1:
                        channels.append(";Text:");
                        channels.append(deliveryType.getDeviceName());
                        break;
                    case 2:
                        channels.append(";Push:");
                        channels.append(deliveryType.getDeviceId());
                        break;
                    default:
                        break;
                }
            }
        }

        if (!TextUtils.isEmpty(channels.toString())) {
            deliveryChannel = channels.toString().substring(1);
        }
    }

    /**
     * Endpoint depends on AlertSettingsUtils.hasAlertsAccess. Analytics are prepared before the
     * counter is raised, so an exception from prepareAnalyticsFromSave leaves without sending and
     * without counting.
     */
    public final void deleteAccountAlerts(AlertSettingsSaveModel model,
                                          JSONArray reqArray) {
        CallbackAdapter adapter;

        if (AlertSettingsUtils.hasAlertsAccess())
            adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.deleteRCCBCCAccountAlertPreferences);
        else
            adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.deleteAccountAlertPreferences);

        adapter.setRequestCode(requestCode);
        adapter.setRequestArray(reqArray);
        ServiceDispatcher dispatcher = adapter.createHolder();

        prepareAnalyticsFromSave(model, reqArray);

        pendingRequests++;
        dispatcher.execute();
    }

    /**
     * For each account, builds one alert of type 48 with an empty Contacts array. It is built only
     * when the account has a type-10 alert, and the account is added to the request once per
     * mobile-phone contact on such an alert.
     */
    public final void deleteMobileContactAlerts(ArrayList<MandatoryAlertModel> alerts) {

        JSONArray reqArray = null;

        try {

            reqArray = new JSONArray();

            for (MandatoryAlertModel alertData : alerts) {

                JSONObject PrimaryKeyOuterObject = new JSONObject();
                JSONObject PrimaryKeyInnerObject = new JSONObject();
                PrimaryKeyOuterObject.put("AccountIndex", String.valueOf(alertData.getAccountIndex()));
                PrimaryKeyInnerObject.put("AccountKey", PrimaryKeyOuterObject);

                JSONArray AlertsArray = new JSONArray();
                // This object is shared by all type-10 alerts of the account. Two such alerts put
                // the same object into AlertsArray twice.
                JSONObject AlertTypeOuterObject = new JSONObject();
                JSONObject AlertTypeInnerObject = new JSONObject();

                // jsonobject alert type
                AlertTypeInnerObject.put("Id", 48);
                AlertTypeOuterObject.put("AlertType", AlertTypeInnerObject);

                for (Alert alert : alertData.getAlertsList()) {
                    if (alert.getAlertType().getId() != 10) {
                        continue;
                    }

                    // jsonarray Contacts
                    AlertTypeOuterObject.put("Contacts", new JSONArray());
                    AlertsArray.put(AlertTypeOuterObject);

                    if (AlertsArray.length() > 0) {
                        PrimaryKeyInnerObject.put("Alerts", AlertsArray);
                    }

                    if (alert.getContacts() == null) {
                        continue;
                    }

                    for (Alert.Contact contact : alert.getContacts()) {
                        // Compares the contact type id with ContactTypeId.MOBILE_PHONE's value. An
                        // account with two mobile contacts is put into reqArray twice, as the same
                        // object. An account with none is left out, and an empty reqArray is still
                        // dispatched.
                        if (contact.getContactType().getId().equals(ContactTypeId.MOBILE_PHONE.getValue())) {
                            reqArray.put(PrimaryKeyInnerObject);
                        }
                    }
                }
            }

        } catch (Exception ex) {

            reqArray = null;

        }

        if (reqArray == null) {

            // When the build fails, nothing is sent and nothing is counted. Code 2090 is also what
            // handleSuccess posts after a successful 2090 reply.
            eventBus.postSticky(new AlertSettingsRequest(2090, ""));

        } else {

            CallbackAdapter adapter;

            if (AlertSettingsUtils.hasAlertsAccess())
                adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.deleteRCCBCCAccountAlertPreferences);
            else
                adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.deleteAccountAlertPreferences);

            adapter.setRequestCode(requestCode);
            adapter.setRequestArray(reqArray);
            ServiceDispatcher dispatcher = adapter.createHolder();

            pendingRequests++;
            dispatcher.execute();
        }
    }

    /**
     * Sends one JSON object. It is wrapped in an array only so prepareAnalyticsFromSave can read
     * the usual reqArray[0].Alerts[0] path. Alert type 75 does not raise pendingRequests; onEvent
     * describes how its reply is counted.
     */
    public final void deleteZelleAlert(JSONObject reqObject, AlertSettingsSaveModel model,
                                       int alertType) {
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.deleteZelleAlertPreferences);
        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqObject);
        ServiceDispatcher dispatcher = adapter.createHolder();

        JSONArray reqArray = new JSONArray();
        reqArray.put(reqObject);
        prepareAnalyticsFromSave(model, reqArray);

        if (alertType != 75) {
            pendingRequests++;
        }

        dispatcher.execute();
    }

    /**
     * Any contactType other than the EMAIL value is treated as a mobile number. Both branches use
     * the enrollContact endpoint but send different payloads.
     */
    public final void enrollContact(String contactValue, String contactType, String page) {
        JSONObject reqObject;
        CallbackAdapter adapter;

        if (contactType.equals(ContactTypeId.EMAIL.getValue())) {
            reqObject = new JSONObject();
            try {
                reqObject.put("emailAddress", contactValue);
                reqObject.put("IsAutoActivate", true);
                JSONObject contactTypeObj = new JSONObject();
                contactTypeObj.put("Id", ContactTypeId.EMAIL.getValue());
                reqObject.put("ContactType", contactTypeObj);

            } catch (JSONException e) {
                // ignored
            }

            // Only the email branch sets analytics fields. After a phone enrolment, page, action
            // and deliveryChannel keep whatever an earlier call left. The parameter page shadows
            // the field, so this.page is needed here.
            deliveryChannel = PaymentTextUtils.concatStrings("Email:", contactValue);
            action = "emailAdd";
            this.page = page;
            adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.enrollContact);
        } else {
            reqObject = new JSONObject();

            try {
                // The phone payload strips hyphens and has no IsAutoActivate flag, unlike the
                // email payload.
                reqObject.put("Number", contactValue.replaceAll("[-]", ""));
                JSONObject contactTypeObj = new JSONObject();
                contactTypeObj.put("Id", ContactTypeId.MOBILE_PHONE.getValue());
                reqObject.put("ContactType", contactTypeObj);
            } catch (JSONException e) {
                // ignored
            }

            adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.enrollContact);
        }
        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqObject);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        dispatcher.execute();
    }

    /**
     * Updates the contacts of the mandatory alerts: drops the given contact and,
     * if asked, adds the primary mobile phone.
     */
    public final void updateSuspiciousAlertContacts(ArrayList<MandatoryAlertModel> alerts, String removedContactId,
                                                    String primaryPhoneId, boolean addPrimaryPhone) {

        JSONArray reqArray;

        try {

            reqArray = new JSONArray();

            for (MandatoryAlertModel alertData : alerts) {

                JSONObject PrimaryKeyOuterObject = new JSONObject();
                JSONObject PrimaryKeyInnerObject = new JSONObject();
                PrimaryKeyOuterObject.put("AccountIndex", String.valueOf(alertData.getAccountIndex()));
                PrimaryKeyInnerObject.put("AccountKey", PrimaryKeyOuterObject);

                JSONArray AlertsArray = new JSONArray();
                for (Alert alert : alertData.getAlertsList()) {
                    JSONObject AlertTypeOuterObject = new JSONObject();
                    JSONObject AlertTypeInnerObject = new JSONObject();
                    AlertTypeInnerObject.put("Id", String.valueOf(alert.getAlertType().getId()));
                    AlertTypeOuterObject.put("AlertType", AlertTypeInnerObject);

                    JSONArray contactsArray = new JSONArray();

                    // Unlike removeContactFromMandatoryAlerts, an alert with null contacts is
                    // still sent, carrying only the primary phone or an empty Contacts array.
                    if (alert.getContacts() != null) {
                        for (Alert.Contact contact : alert.getContacts()) {
                            // A null or empty removedContactId keeps every contact. Otherwise
                            // matching ignores case, the same as removeContactFromMandatoryAlerts.
                            if (TextUtils.isEmpty(removedContactId)
                                    || !contact.getId().equalsIgnoreCase(removedContactId)) {
                                JSONObject contactObject = new JSONObject();
                                JSONObject contactTypeObject = new JSONObject();
                                contactTypeObject.put("Id", contact.getContactType().getId());
                                contactObject.put("Id", contact.getId());
                                contactObject.put("ContactType", contactTypeObject);
                                contactsArray.put(contactObject);
                            }
                        }
                    }

                    // The primary phone is added to every alert of every account with the numeric
                    // contact type 1, even when it is already in that alert's contacts. In that
                    // case it appears twice.
                    if (addPrimaryPhone) {
                        JSONObject contactObject = new JSONObject();
                        JSONObject contactTypeObject = new JSONObject();
                        contactTypeObject.put("Id", 1);
                        contactObject.put("Id", primaryPhoneId);
                        contactObject.put("ContactType", contactTypeObject);
                        contactsArray.put(contactObject);
                    }

                    AlertTypeOuterObject.put("Contacts", contactsArray);
                    AlertsArray.put(AlertTypeOuterObject);
                }

                if (AlertsArray.length() > 0) {
                    PrimaryKeyInnerObject.put("Alerts", AlertsArray);
                    reqArray.put(PrimaryKeyInnerObject);
                }
            }

        } catch (Exception ex) {

            Logger.initLogger(AlertSettingsBusinessLogic.class.getName());
            ErrorLogger.logException(ex,
                    new StringBuilder("exception in buildMandatoryAlertPayloadForSuspiciousAlertsEnroll()"));
            reqArray = null;

        }

        if (reqArray == null) {
            // On a build failure, the exception is logged and subscribers get 2086 with an empty
            // string. Nothing is sent.
            eventBus.postSticky(new AlertSettingsRequest(2086, ""));
            return;
        }

        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateMandatoryAlertPreference);
        adapter.setRequestCode(requestCode);
        adapter.setRequestArray(reqArray);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        // The analytics fields are set before execute so that logAnalytics can read them when the
        // 2086 reply arrives.
        page = "reviewPrimaryMobilePhone";
        action = "creditSuspiciousActivity";
        dispatcher.execute();
    }

    /**
     * No request body. Only the endpoint changes with hasAlertsAccess.
     */
    public final void fetchAlertPreferences() {

        CallbackAdapter adapter;

        if (AlertSettingsUtils.hasAlertsAccess()) {
            adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.rccbccAlertPreferences);
        } else {
            adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.alertPreferences);
        }

        adapter.setRequestCode(requestCode);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests += 1;
        dispatcher.execute();
    }

    public final void fetchContactPreferences() {

        // Uses the object cached under "contactPreferences" when there is one, unless requestCode
        // is 3009, which always calls the service. The cast assumes the cached object is a
        // ContactPreferencesModel.
        if (ErrorLogger.getCachedObject("contactPreferences") != null && requestCode != 3009) {

            ContactPreferencesModel contactPref = (ContactPreferencesModel) ErrorLogger.getCachedObject("contactPreferences");
            // The cached result is posted under the current requestCode, and nothing is counted.
            // No reply will arrive, so the bus is left here if nothing else is pending.
            eventBus.postSticky(new AlertSettingsRequest(requestCode, contactPref));

            if (pendingRequests == 0) {
                eventBus.unregister(this);
            }
            return;
        }

        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.contactPreferences);
        adapter.setRequestCode(requestCode);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        dispatcher.execute();
    }

    /**
     * Body comes from AlertSettingsUtils.buildDeviceContact. page comes from the caller, and
     * deliveryChannel becomes "Push:" plus the device id.
     */
    public final void unenrollPushDevice(String deviceId, String pageName) {

        JSONObject reqObject;
        CallbackAdapter adapter;
        reqObject = AlertSettingsUtils.buildDeviceContact(deviceId);
        adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.unEnrollDeviceFromPush);

        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqObject);
        ServiceDispatcher dispatcher = adapter.createHolder();

        pendingRequests++;
        action = "deviceDelete";
        page = pageName;
        deliveryChannel = PaymentTextUtils.concatStrings("Push:", deviceId);
        dispatcher.execute();
    }

    /**
     * Sends the contact id, the new address and the EMAIL contact type. The analytics channel is
     * "Email:" plus the same model value.
     */
    public final void updateEmailAddress(AlertDeliverySettingsModel model) {
        JSONObject reqObject = new JSONObject();
        try {
            reqObject.put("Id", model.getId());
            reqObject.put("emailAddress", model.getValue());
            JSONObject contactTypeObject = new JSONObject();
            contactTypeObject.put("Id", ContactTypeId.EMAIL.getValue());
            reqObject.put("ContactType", contactTypeObject);

        } catch (JSONException e) {
            // ignored
        }

        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateEmail);
        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqObject);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;
        deliveryChannel = "Email:" + model.getValue();
        action = "emailChanged";
        page = "alertEditPrimaryEmailAddress";
        dispatcher.execute();
    }

    /**
     * The payload is taken from model.getPhone(), and its number keeps any hyphens. The analytics
     * channel is built from model.getValue() with hyphens removed, so the two can differ. The
     * contact type is the literal 1.
     */
    public final void updatePhoneNumber(AlertDeliverySettingsModel model) {

        JSONObject reqObject = new JSONObject();

        try {
            reqObject.put("Number", model.getPhone().getNumber());
            reqObject.put("IsVerified", model.getPhone().getIsVerified());
            reqObject.put("Id", model.getPhone().getId());
            reqObject.put("IsEnabled", model.getPhone().getIsEnabled());
            JSONObject contactTypeObject = new JSONObject();
            contactTypeObject.put("Id", 1);
            reqObject.put("ContactType", contactTypeObject);

        } catch (JSONException e) {
            // ignored
        }

        CallbackAdapter adapter;
        adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateMobileSettings);

        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqObject);
        ServiceDispatcher dispatcher = adapter.createHolder();

        pendingRequests++;

        deliveryChannel = "Text:" + model.getValue().replace("-", "");
        action = "phoneUpdate";
        page = "alertEditMobileNumber";
        dispatcher.execute();
    }

    /**
     * The contact id goes into the request body after "/", and the action goes in the ActionType
     * parameter.
     */
    public final void updatePrimaryIndicator(String contactId, String markPrimary, String analyticsPage) {

        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updatePrimaryIndicator);

        adapter.setRequestCode(requestCode);
        adapter.setRequestBody("/");
        adapter.setRequestBody(contactId);

        adapter.setRequestParam("ActionType", markPrimary);
        ServiceDispatcher dispatcher = adapter.createHolder();

        pendingRequests++;
        page = analyticsPage;

        // Only "Set_Primary", in any letter case, counts as setting. Every other value records
        // "unsetPrimary". Both names have a "Failed" form in markActionFailed.
        if (markPrimary.equalsIgnoreCase("Set_Primary")) {
            action = "setPrimary";
        } else {
            action = "unsetPrimary";
        }

        dispatcher.execute();
    }

    /**
     * The outer catch swallows anything the inner one does not, such as a null device, or an
     * exception from createHolder or execute. No event is posted in that case.
     */
    public final void updateDeviceNickname(AlertDeliverySettingsModel model) {

        try {
            JSONArray reqArray = new JSONArray();

            try {
                JSONObject reqObject = new JSONObject();
                reqObject.put("Id", model.getDevice().getId());
                reqObject.put("NickName", model.getValue());
                reqArray.put(reqObject);
            } catch (JSONException e) {
                // ignored
            }

            CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateNickName);
            adapter.setRequestCode(requestCode);
            adapter.setRequestArray(reqArray);
            ServiceDispatcher dispatcher = adapter.createHolder();

            pendingRequests++;

            deliveryChannel = "Push:" + model.getDeviceId();
            action = "deviceNameUpdate";
            page = "alertEditDeviceNickname";
            dispatcher.execute();
        } catch (Exception ex) {
            // ignored
        }
    }

    /**
     * Email and phone deletion share the deleteContact endpoint. Only the ContactType id in the
     * body tells them apart.
     */
    public final void deleteEmailContact(AlertDeliverySettingsModel model) {

        JSONObject reqObject = new JSONObject();

        try {
            reqObject.put("Id", model.getEmail().getId());

            JSONObject contactTypeObject = new JSONObject();
            contactTypeObject.put("Id", ContactTypeId.EMAIL.getValue());

            reqObject.put("ContactType", contactTypeObject);

        } catch (JSONException e) {
            // ignored
        }

        CallbackAdapter adapter;
        adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.deleteContact);

        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqObject);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;

        deliveryChannel = "Email:" + model.getValue();
        action = "emailDelete";
        page = "alertEditEmailAddress";
        dispatcher.execute();
    }

    /**
     * Sends only the phone contact id and the MOBILE_PHONE type. The analytics channel drops
     * hyphens, as in updatePhoneNumber.
     */
    public final void deletePhoneContact(AlertDeliverySettingsModel model) {

        JSONObject reqObject = new JSONObject();

        try {
            reqObject.put("Id", model.getPhone().getId());
            JSONObject contactTypeObject = new JSONObject();
            contactTypeObject.put("Id", ContactTypeId.MOBILE_PHONE.getValue());
            reqObject.put("ContactType", contactTypeObject);

        } catch (JSONException e) {
            // ignored
        }

        CallbackAdapter adapter;
        adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.deleteContact);

        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqObject);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests++;

        deliveryChannel = "Text:" + model.getValue().replace("-", "");
        action = "phoneDelete";
        page = "alertEditMobileNumber";
        dispatcher.execute();
    }

    /**
     * Hands the current request code, this instance and an AlertSettingsRsaCallback for it to an
     * RSACallBackNotifier of type QUESTION. The notifier is not stored here. handleFailure calls
     * this method on status 40166.
     */
    public final void promptSecurityQuestion() {
        new RSACallBackNotifier(RSACallBackNotifier.RSAType.QUESTION, requestCode, this, new AlertSettingsRsaCallback(this));
    }

    /**
     * Four endpoints, chosen by alerts access and by HTTP method. Any method other than post uses
     * the update endpoint. No analytics are prepared.
     */
    public final void saveOrUpdateAccountAlerts(HttpMethod httpMethod, JSONArray reqArray) {

        CallbackAdapter adapter;

        if (AlertSettingsUtils.hasAlertsAccess()) {
            if (httpMethod == HttpMethod.post) {
                adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.saveRCCBCCAccountAlertPreferences);
            } else {
                adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateRCCBCCAccountAlertPreferences);
            }
        } else {
            if (httpMethod == HttpMethod.post) {
                adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.saveAccountAlertPreferences);
            } else {
                adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateAccountAlertPreferences);
            }
        }

        adapter.setRequestCode(requestCode);
        adapter.setRequestArray(reqArray);
        ServiceDispatcher dispatcher = adapter.createHolder();

        pendingRequests++;

        dispatcher.execute();
    }

    /**
     * Same endpoint choice as saveOrUpdateAccountAlerts. Analytics run after the counter is
     * raised, so an exception from prepareAnalyticsFromSave leaves the method with the count
     * raised and the request not sent.
     */
    public final void saveOrUpdateAccountAlertsWithAnalytics(HttpMethod httpMethod, JSONArray reqArray,
                                                             AlertSettingsSaveModel model) {

        CallbackAdapter adapter;

        if (AlertSettingsUtils.hasAlertsAccess()) {
            if (httpMethod == HttpMethod.post) {
                adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.saveRCCBCCAccountAlertPreferences);
            } else {
                adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateRCCBCCAccountAlertPreferences);
            }
        } else {
            if (httpMethod == HttpMethod.post) {
                adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.saveAccountAlertPreferences);
            } else {
                adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateAccountAlertPreferences);
            }
        }

        adapter.setRequestCode(requestCode);
        adapter.setRequestArray(reqArray);
        ServiceDispatcher dispatcher = adapter.createHolder();

        pendingRequests++;

        prepareAnalyticsFromSave(model, reqArray);

        dispatcher.execute();
    }

    /**
     * Post saves and any other method updates. As in deleteZelleAlert, alert type 75 is not
     * counted, and the object is wrapped only so the analytics can read it.
     */
    public final void saveOrUpdateZelleAlert(HttpMethod httpMethod, JSONObject reqObject,
                                             AlertSettingsSaveModel model, int alertType) {
        CallbackAdapter adapter;
        if (httpMethod == HttpMethod.post) {
            adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.saveZelleAlertPreferences);
        } else {
            adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.updateZelleAlertPreferences);
        }
        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqObject);
        ServiceDispatcher dispatcher = adapter.createHolder();

        JSONArray arr = new JSONArray();
        arr.put(reqObject);
        prepareAnalyticsFromSave(model, arr);

        if (alertType != 75) {
            pendingRequests++;
        }
        dispatcher.execute();
    }

    /**
     * Uses the same device body builder as unenrollPushDevice. No analytics fields are set.
     */
    public final void searchEnrolledDevice(String deviceId) {

        JSONObject reqObject = AlertSettingsUtils.buildDeviceContact(deviceId);
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.searchEnrolledDevice);

        adapter.setRequestCode(requestCode);
        adapter.setRequestObject(reqObject);
        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests += 1;
        dispatcher.execute();
    }

    /**
     * Path suffix and query parameter name both depend on the contact type. Any value other than
     * EMAIL goes to the phone variant.
     */
    public final void sendActivationCode(String contact, String contactType) {

        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.sendActivationCode);
        if (contactType.equals(ContactTypeId.EMAIL.getValue())) {
            adapter.setRequestBody("/emailactivationcode");
            adapter.setRequestParam("emailAddress", contact);
        } else {
            adapter.setRequestBody("/activationcode");
            adapter.setRequestParam("phoneNumber", contact);
        }

        adapter.setRequestCode(requestCode);

        ServiceDispatcher dispatcher = adapter.createHolder();
        pendingRequests += 1;
        dispatcher.execute();
    }

    /**
     * The isRegistered check allows repeated calls, because greenrobot EventBus throws when a
     * subscriber registers twice. A new requestCode applies only to later dispatches; adapters
     * already created keep the code they copied.
     */
    public final void register(int requestCode) {

        eventBus = EventBus.getDefault();

        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        this.requestCode = requestCode;
    }

    /**
     * Adds "Failed" only for the listed account-alert and primary-flag actions. For example
     * "setPrimary" becomes "setPrimaryFailed", while "emailAdd" or the p2p names stay unchanged. A
     * second call leaves "setPrimaryFailed" as it is. A null action throws, and handleFailure
     * catches that.
     */
    public final void markActionFailed() {
        switch (action) {

            case "ddaAvailableBalance":
                action += "Failed";
                break;
            case "ddaCheckCleared":
                action += "Failed";
                break;
            case "debitCardNotPresent":
                action += "Failed";
                break;
            case "ddaDepositReceived":
                action += "Failed";
                break;
            case "ddaHighBalance":
                action += "Failed";
                break;
            case "ddaLargeWithdrawal":
                action += "Failed";
                break;
            case "ddaLowBalance":
                action += "Failed";
                break;
            case "debitPINChanged":
                action += "Failed";
                break;
            case "ddaReturnDepositedItem":
                action += "Failed";
                break;
            case "debitSuspiciousActivity":
                action += "Failed";
                break;
            case "debitTransactionApproved":
                action += "Failed";
                break;
            case "debitTransactionDeclined":
                action += "Failed";
                break;
            case "creditSuspiciousActivity":
                action += "Failed";
                break;
            case "creditTransactionOutsideUS":
                action += "Failed";
                break;
            case "creditCardNotPresent":
                action += "Failed";
                break;
            case "creditTransactionApproved":
                action += "Failed";
                break;
            case "creditTransactionDeclined":
                action += "Failed";
                break;
            case "setPrimary":
                action += "Failed";
                break;
            case "unsetPrimary":
                action += "Failed";
                break;
            default:
                break;
        }
    }

    /**
     * Only the listed reply codes are logged, and only when page is not empty. For example, 2082
     * and 2090 replies never send analytics. With an empty page nothing is sent and the fields are
     * kept.
     */
    public final void logAnalytics(int requestCode) {

        switch (requestCode) {
            case 2007:
            case 2009:
            case 2018:
            case 2019:
            case 2021:
            case 2023:
            case 2032:
            case 2034:
            case 2035:
            case 2044:
            case 2049:
            case 2051:
            case 2065:
            case 2080:
            case 2086:
                try {
                    if (!TextUtils.isEmpty(page)) {
                        // The constructor gets empty strings, and the seven fields are then set
                        // directly before serializing with Gson.
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent("", "","","","");
                        analyticsEvent.page = page;
                        analyticsEvent.deliveryChannel = deliveryChannel;
                        analyticsEvent.action = action;
                        analyticsEvent.amount = amount;
                        analyticsEvent.productCodeFrom = productCodeFrom;
                        analyticsEvent.checkNumber = checkNumber;
                        analyticsEvent.alertFrequency = alertFrequency;

                        String logstring = new Gson().toJson(analyticsEvent);
                        AnalyticsSender.send(logstring, "PageAnalytics");
                        // Clearing all seven fields after a send stops a later event from carrying
                        // this operation's values.
                        page = deliveryChannel = action = amount = productCodeFrom
                                = checkNumber = alertFrequency = "";
                    }
                } catch (Exception e) {
                    String error = PaymentTextUtils.appendExceptionMessage(e,
                            new StringBuilder("Method:logTransferAnalytics(), Type:Gson conversion error: "));
                    logger.logError(error);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the reply body with Gson by reply code and posts the matching sticky event. Some
     * codes are renumbered: 2001→2002, 2004→2020, 2027→2028, 2041→2042, 2046→2047 and 2056→2057.
     * Any exception is logged and skips logAnalytics.
     */
    public final void handleSuccess(RsaResultEvent event) {
        try {
            int eventCode = event.code;
            String message = event.message;
            switch (eventCode) {

                // alert settings
                case 2001: {
                    AccAlertSettingsModel[] fetchedAlerts = new Gson().fromJson(message, AccAlertSettingsModel[].class);
                    eventBus.postSticky(new AlertSettingsRequest(2002, fetchedAlerts));
                    break;
                }
                case 2004: {
                    AccAlertSettingsModel accAlertSettings = new Gson().fromJson(message, AccAlertSettingsModel.class);
                    // Built with placeholder arguments, then the code and the parsed settings are
                    // set directly.
                    AlertSettingsRequest request = new AlertSettingsRequest(0, 0);
                    request.code = 2020;
                    request.accountAlertSettings = accAlertSettings;
                    eventBus.postSticky(request);
                    break;
                }
                case 2005: {
                    ContactPreferencesModel contactPreferences = new Gson().fromJson(message, ContactPreferencesModel.class);
                    eventBus.postSticky(new AlertSettingsRequest(eventCode, contactPreferences));
                    // The parsed preferences are also stored in AppSession under
                    // "contactPreferences".
                    AppSession.getInstance().
                            putObject(contactPreferences, "contactPreferences");
                    break;
                }
                case 2007:
                case 2009:
                case 2018:
                case 2019:
                case 2021:
                case 2034:
                case 2049:
                case 2051:
                case 2080:
                case 2082:
                case 2086:
                    eventBus.postSticky(new AlertSettingsRequest(eventCode));
                    break;
                case 2027:
                    eventBus.postSticky(new AlertSettingsRequest(2028));
                    break;

                // alert mobile/email contacts
                case 2029: {
                    AddContactModel alertContact = new Gson().fromJson(message, AddContactModel.class);
                    // The contact type id is compared as text with the EMAIL value. Email posts
                    // 2062 with the address, and everything else posts 2030 with the whole model.
                    if (String.valueOf(alertContact.getContactType().getContactId()).equals(ContactTypeId.EMAIL.getValue())) {
                        eventBus.postSticky(new AlertSettingsRequest(2062, alertContact.getEmail()));
                        break;
                    }
                    AlertSettingsRequest request = new AlertSettingsRequest(0, 0);
                    request.code = 2030;
                    request.contact = alertContact;
                    eventBus.postSticky(request);
                    break;
                }
                case 2032:
                case 2065:
                    // Only these two codes raise AlertFlags.alertsUpdated before reposting under
                    // the same code.
                    AlertFlags.alertsUpdated = true;
                    eventBus.postSticky(new AlertSettingsRequest(eventCode));
                    break;
                case 2035: {
                    AddContactModel enrollContact = new Gson().fromJson(message, AddContactModel.class);
                    String contactValue;
                    // The generic contact value is used only with alerts access. When it is null
                    // or empty, the email or number field is posted instead. For example, with no
                    // access an email contact posts 2061 with getEmail().
                    if (AlertSettingsUtils.hasAlertsAccess()) {
                        contactValue = enrollContact.getContactValue();
                    } else {
                        contactValue = null;
                    }
                    if (String.valueOf(enrollContact.getContactType().getContactId()).equals(ContactTypeId.EMAIL.getValue())) {
                        eventBus.postSticky(new AlertSettingsRequest(2061,
                                TextUtils.isEmpty(contactValue) ? enrollContact.getEmail() : contactValue));
                        break;
                    }
                    eventBus.postSticky(new AlertSettingsRequest(2036,
                            TextUtils.isEmpty(contactValue) ? enrollContact.getNumber() : contactValue));
                    break;
                }
                case 2039: {
                    DeviceRegistrationModel deviceRegistration = new Gson().fromJson(message, DeviceRegistrationModel.class);
                    AlertSettingsRequest request = new AlertSettingsRequest(0, 0);
                    request.code = 2040;
                    request.deviceRegistration = deviceRegistration;
                    eventBus.postSticky(request);
                    break;
                }
                case 2041:
                    eventBus.postSticky(new AlertSettingsRequest(2042));
                    break;
                case 2044:
                    eventBus.postSticky(new AlertSettingsRequest(eventCode, message));
                    break;
                case 2046: {
                    // Parsed as a list of AlertHistoryItemModel using the Type from
                    // AlertHistoryListToken, so the elements are models rather than maps.
                    ArrayList<AlertHistoryItemModel> alerts = new Gson().fromJson(message, new AlertHistoryListToken().getType());
                    eventBus.postSticky(new AlertSettingsRequest(2047, alerts));
                    break;
                }
                case 2056: {
                    ArrayList<AlertHistoryItemModel> alerts = new Gson().fromJson(message, new AlertHistoryListToken().getType());
                    eventBus.postSticky(new AlertSettingsRequest(2057, alerts));
                    break;
                }
                case 2090:
                    eventBus.postSticky(new AlertSettingsRequest(2090));
                    break;
                // The P2P codes post P2PRequest instead of AlertSettingsRequest.
                case 3009: {
                    ContactPreferencesModel contactPreferences = new Gson().fromJson(message, ContactPreferencesModel.class);
                    P2PRequest request = new P2PRequest();
                    request.type = 3009;
                    request.contactPreferences = contactPreferences;
                    eventBus.postSticky(request);
                    break;
                }
                case 3012:
                    eventBus.postSticky(new P2PRequest(3013));
                    break;
                // Email enrolment posts 3078 with the address, and other types post 3017 with the
                // number.
                case 3016: {
                    AddContactModel enrollContactModel = new Gson().fromJson(message, AddContactModel.class);

                    if (String.valueOf(enrollContactModel.getContactType().getContactId()).equals(ContactTypeId.EMAIL.getValue())) {
                        eventBus.postSticky(new P2PRequest(3078, enrollContactModel.getEmail()));
                    } else {
                        eventBus.postSticky(new P2PRequest(3017, enrollContactModel.getNumber()));
                    }

                    break;
                }
                // Both branches post the whole model, as 3081 for email and 3021 otherwise.
                case 3020: {
                    AddContactModel enrollContact = new Gson().fromJson(message, AddContactModel.class);

                    if (String.valueOf(enrollContact.getContactType().getContactId()).equals(ContactTypeId.EMAIL.getValue())) {
                        eventBus.postSticky(new P2PRequest(3081, enrollContact));
                    } else {
                        eventBus.postSticky(new P2PRequest(3021, enrollContact));
                    }

                    break;
                }
                default:
                    break;
            }
            // Analytics are keyed by the original reply code, not by the renumbered event code.
            logAnalytics(eventCode);
        } catch (Exception ex) {
            String error = PaymentTextUtils.appendExceptionMessage(ex,
                    new StringBuilder("Method:handleAlertsSuccess(), Type:JSON conversion error: "));
            logger.logError(error);
        }
    }

    /**
     * A failure body is parsed as ErrorModel only when the message is not empty. With an empty
     * message no event is posted, but the action is still marked failed and logged.
     */
    public final void handleFailure(RsaResultEvent event) {

        try {
            int errorMTBStatusCode;
            Gson gson;
            ErrorModel error;
            int eventCode = event.code;

            if (!TextUtils.isEmpty(event.message)) {
                gson = new Gson();
                error = gson.fromJson(event.message, ErrorModel.class);
                // Removes every '*' and double quote from the user message, so *Invalid* "code"
                // becomes Invalid code.
                String ui = error.getUserMessage().replace("*", "").replace("\"", "");
                errorMTBStatusCode = error.getMTBStatusCode();

                switch (eventCode) {
                    case 2001:
                        eventBus.postSticky(new AlertSettingsRequest(2003, errorMTBStatusCode, ui));
                        break;
                    case 2007:
                    case 2018:
                    case 2019:
                    case 2021:
                    case 2029:
                    case 2032:
                    case 2035:
                    case 2049:
                    case 2051:
                    case 2065:
                        // 40166 asks for the security question before retrying
                        if (errorMTBStatusCode == 40166) {
                            promptSecurityQuestion();
                            return;
                        }
                        eventBus.postSticky(new AlertSettingsRequest(2010, errorMTBStatusCode, ui));
                        break;
                    case 2009:
                        eventBus.postSticky(new AlertSettingsRequest(2076, errorMTBStatusCode, ui));
                        break;
                    case 2039:
                        eventBus.postSticky(new AlertSettingsRequest(2052, errorMTBStatusCode, ui));
                        break;
                    case 2046:
                    case 2056:
                        eventBus.postSticky(new AlertSettingsRequest(2053, errorMTBStatusCode, ui));
                        break;
                    case 2080:
                        eventBus.postSticky(new AlertSettingsRequest(2081, errorMTBStatusCode, ui));
                        break;
                    case 2082:
                        eventBus.postSticky(new AlertSettingsRequest(2083, errorMTBStatusCode, ui));
                        break;
                    case 2086:
                        eventBus.postSticky(new AlertSettingsRequest(2088, errorMTBStatusCode, ui));
                        break;
                    case 2090:
                        eventBus.postSticky(new AlertSettingsRequest(2091, errorMTBStatusCode, ui));
                        break;
                    case 3009:
                        eventBus.postSticky(new P2PRequest(3010, ui, errorMTBStatusCode));
                        break;
                    case 3012:
                        if (errorMTBStatusCode == 40166) {
                            promptSecurityQuestion();
                            return;
                        }
                        eventBus.postSticky(new P2PRequest(3014, ui, errorMTBStatusCode));
                        break;
                    case 3016:
                        if (errorMTBStatusCode == 40166) {
                            promptSecurityQuestion();
                            return;
                        }
                        eventBus.postSticky(new P2PRequest(3018, ui, errorMTBStatusCode));
                        break;
                    case 3020:
                        if (errorMTBStatusCode == 40166) {
                            promptSecurityQuestion();
                            return;
                        }
                        eventBus.postSticky(new P2PRequest(3022, ui, errorMTBStatusCode));
                        break;
                    default:
                        // Codes without their own case, for example 2044, get the generic failure
                        // event 2010.
                        eventBus.postSticky(new AlertSettingsRequest(2010, errorMTBStatusCode, ui));
                        break;
                }
            }
            // Runs before logAnalytics so that the logged action carries the "Failed" suffix.
            markActionFailed();
            logAnalytics(eventCode);
        } catch (Exception e) {
            ErrorLogger.logException(e, new StringBuilder("Method:handleAlertsFailed(), Type:Generic error: "), logger);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ServiceResult event) {

        // Results with any other code are ignored and leave pendingRequests unchanged.
        switch (event.code) {
            case 2001:
            case 2004:
            case 2005:
            case 2007:
            case 2009:
            case 2018:
            case 2019:
            case 2021:
            case 2027:
            case 2029:
            case 2032:
            case 2034:
            case 2035:
            case 2039:
            case 2041:
            case 2044:
            case 2046:
            case 2049:
            case 2051:
            case 2056:
            case 2065:
            case 2080:
            case 2082:
            case 2086:
            case 2090:
            case 3009:
            case 3012:
            case 3016:
            case 3020:

                // status ordinal: 0 success, 1 failed, 3 error
                switch (event.status.ordinal()) {
                    case 0:
                        handleSuccess(event);
                        break;
                    case 1:
                        // Logs the raw message and then maps it through handleFailure.
                        logger.logError("Method:onEvent(), Type:Alerts service failed: Event Result: " + event.message);
                        handleFailure(event);
                        break;
                    case 3:
                        // On error status, only the message is passed on, and no analytics are
                        // logged. Codes without their own case get 2011.
                        ErrorLogger.logPrefixed("Method:onEvent(), Type:Alerts service error: Event Result: ",
                                event.message, logger);
                        switch (event.code) {
                            case 2009:
                                eventBus.postSticky(new AlertSettingsRequest(2076, event.message));
                                break;
                            case 2039:
                                eventBus.postSticky(new AlertSettingsRequest(2052, event.message));
                                break;
                            case 2046:
                            case 2056:
                                eventBus.postSticky(new AlertSettingsRequest(2054, event.message));
                                break;
                            case 2080:
                                eventBus.postSticky(new AlertSettingsRequest(2081, event.message));
                                break;
                            case 2082:
                                eventBus.postSticky(new AlertSettingsRequest(2083, event.message));
                                break;
                            case 2086:
                                eventBus.postSticky(new AlertSettingsRequest(2088, event.message));
                                break;
                            case 2090:
                                eventBus.postSticky(new AlertSettingsRequest(2092, event.message));
                                break;
                            case 3009:
                                // P2P errors go out through ErrorLogger.postError with their own
                                // error codes.
                                ErrorLogger.postError(3011, event.message, eventBus);
                                break;
                            case 3012:
                                ErrorLogger.postError(3015, event.message, eventBus);
                                break;
                            case 3016:
                                ErrorLogger.postError(3019, event.message, eventBus);
                                break;
                            case 3020:
                                ErrorLogger.postError(3023, event.message, eventBus);
                                break;
                            default:
                                eventBus.postSticky(new AlertSettingsRequest(2011, event.message));
                                break;
                        }
                        break;
                    default:
                        break;
                }

                // Every code in the list above counts as one finished request, whatever its
                // status. A reply to a dispatch that did not raise pendingRequests (alert type 75)
                // finds it at zero and leaves it there. When the count returns to zero, this
                // instance stops receiving ServiceResult events until register is called again.
                if (pendingRequests == 0 || --pendingRequests == 0) {
                    eventBus.unregister(this);
                }

                break;

            default:
                break;
        }
    }
}
