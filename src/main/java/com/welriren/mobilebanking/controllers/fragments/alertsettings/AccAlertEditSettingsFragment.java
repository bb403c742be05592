/*
 * Edits one alert on a settings screen and sends its save or delete through
 * AlertSettingsBusinessLogic, driven by sticky AlertSettingsRequest events whose code picks the
 * step. A save (2048) or delete (2050) event builds a JSON payload and registers the reply code
 * (2049 or 2051). The reply code shows a success dialog, writes the changed alert back into the
 * AlertSettingModel held in the fragment arguments, and switches to fragment 0 with refreshData
 * set. For alert type 10 with the SuspiciousActivity2wayDebitAlert flag on, the save can queue a
 * follow-up request in pendingRequests. That request is sent when the 2049 reply arrives, before
 * the dialog is shown. Contact preferences are fetched on the first resume after onCreate, and the
 * EventBus registration is dropped in onPause and restored in onResume.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AccountAlertSettingsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.welriren.mobilebanking.model.alertsettings.AlertSettingModel;
import com.welriren.mobilebanking.model.alertsettings.AlertSettingsSaveModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.AccAlertEditSettingsFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppUtils;
import app.ui.UiUtils;

import app.alerts.AccountAlertType;
import app.alerts.ContactTypeId;
import app.alerts.CreditCardAlertType;
import app.alerts.SecurityAlertType;
import app.alerts.ZelleAlertType;
import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;

import app.events3.AlertSettingsRequest;

import service.wl.HttpMethod;

/**
 * All state is held in public fields that the event branches share across separate deliveries. A
 * save event sets alert and the pending flags, and the later reply event reads them, so the
 * handling order is request event first, then reply event.
 */
public class AccAlertEditSettingsFragment extends BaseFragment {
    /**
     * Read from the "accType" argument. 1 and 2 select the AccountAlertType and SecurityAlertType
     * enums, 4 selects the ZelleAlertType branch, whose payloads carry no AccountKey, and any
     * other value, including the default 0 when no arguments exist, uses CreditCardAlertType.
     */
    public int accType;
    /**
     * Set from event.alert by the save and delete branches, then read by the 2049 handling and by
     * both dialog callbacks. Those later steps therefore rely on a prior 2048 or 2050 event having
     * filled it.
     */
    public Alert alert;
    /**
     * Set during a flagged type 10 save when a mobile phone contact is newly requested but the
     * aggregate alert could not go in the same request. The next 2049 reply then POSTs
     * pendingRequests and clears the flag.
     */
    public boolean pendingPost = false;
    /**
     * Set during a flagged type 10 save when no mobile phone contact is requested but one is
     * already enrolled. The next 2049 reply sends pendingRequests to deleteAccountAlerts and
     * clears the flag.
     */
    public boolean pendingUpdate = false;
    /**
     * Follow-up payload shaped like the main one, with an AccountKey root holding one alert of
     * type Id 48 and the mobile phone contacts. It is recreated on every flagged type 10 save, so
     * it is empty when neither pending flag was set.
     */
    public JSONArray pendingRequests;
    /**
     * The afterSaveModel of the save that queued the follow-up, kept so that the follow-up request
     * reuses the same product code, amount and delivery data.
     */
    public AlertSettingsSaveModel saveModel;
    /**
     * True only between onCreate and the first onPause or onStop. It limits the contact preference
     * fetch in onResume to the first time the screen is shown.
     */
    public boolean needsReload = false;
    /**
     * Assigned in onCreateView. The event branches read footerView and deliveryItems from it, and
     * getBaseView returns it, so it is null before the view exists.
     */
    public AccAlertEditSettingsFragmentView fragmentView;

    public AccAlertEditSettingsFragment() {

    }


    @Override
    public final BaseView getBaseView() {
        // Returns null until onCreateView has built the view.
        return fragmentView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Because the subscriber method is sticky, EventBus delivers an already-posted sticky
        // AlertSettingsRequest straight away on this registration. onResume checks isRegistered
        // before registering again.
        EventBus.getDefault().register(this);

        // Force a data refresh the first time the settings UI is entered
        needsReload = true;

        // Without arguments, accType stays 0 and no page name is assigned here.
        Bundle args = getArguments();
        if (args != null) {
            accType = args.getInt("accType");
            // The page name chosen here is later passed to every logAnalytics call in the success
            // dialog.
            if (accType == 4) {
                adobePageName = "p2pVoluntaryAlertsStep2";
            } else {
                adobePageName = "alertVoluntaryAlertsStep2";
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built with this fragment as its owner, and its rootView becomes the
        // fragment's content.
        fragmentView = new AccAlertEditSettingsFragmentView(inflater, container, this);
        return fragmentView.rootView;
    }

    /**
     * Dispatches on event.code. Every path, including codes with no branch, reaches
     * removeStickyEvent at the end, so the same event is not delivered again when onResume
     * registers anew.
     */
    @Subscribe(sticky = true)
    public void onEvent(AlertSettingsRequest event) {

        // Codes 2010 and 2011 are failure replies. The spinner is hidden and the footer button is
        // enabled again so that the user can retry.
        if(event.code == 2010 || event.code == 2011) {
            UiUtils.showProgress(getActivity(), false, false);
            AccAlertEditSettingsFragmentView.FooterView footerView = fragmentView.footerView;
            if (footerView != null) {
                footerView.getButton().setEnabled(true);
            }
            String errorMessage = event.message;
            // On these failure events, the priority field carries the server error code, not a
            // priority.
            int errorCode = event.priority;

            // Errors 40186 and 40185 go through AlertSettingsUtils.showAlertMessage. Every other
            // code becomes a popup anchored to the toolbar, which needs the host activity to be an
            // AccountAlertSettingsActivity for the cast below.
            if (errorCode == 40186 || errorCode == 40185) {
                AlertSettingsUtils.showAlertMessage(getActivity(), errorMessage);
            } else {
                Toolbar toolbar = ((AccountAlertSettingsActivity) getActivity()).settingsView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), errorMessage, toolbar);
            }

        } else if (event.code == 2051) {
            // 2051 is the reply code that the delete branch registers. On a positive answer, the
            // deleted alert's row is replaced with a blank alert of the same type.
            UiUtils.showProgress(getActivity(), false, false);
            UiUtils.showDialog(getActivity(),
                    getResources().getString(R.string.alerts_settings_success_header),
                    getResources().getString(R.string.alerts_email_success_pop_up_message),
                    new DialogActionListener() {
                        @Override
                        public final void onPositiveAction() {
                            try {

                                // With no fragmentSwitcher or no arguments, confirming only closes
                                // the dialog and the list is not changed.
                                if (fragmentSwitcher != null) {
                                    Bundle args = getArguments();
                                    if (args != null) {
                                        // Get the data
                                        AlertSettingModel alertSettingModel = (AlertSettingModel) args.getSerializable("alertsModelData");
                                        // Stays null when the arguments hold no model. The set
                                        // call below then throws, the catch at the end of this
                                        // method takes it, and no switch happens.
                                        ArrayList<Alert> mappedAlerts = null;

                                        if (alertSettingModel != null) {
                                            mappedAlerts = alertSettingModel.getAccAlertSettingsModel().getMappedAlerts();
                                        }

                                        // The replacement keeps the alert's type identity and, for
                                        // accType 1 and 2, its account index. It carries no
                                        // contacts, amount, limit, check range or request type.
                                        Alert blankAlert = new Alert();
                                        Alert.AlertType alertType = blankAlert.new AlertType();

                                        // Only the account and security alerts copy the account
                                        // index. The accType 4 and credit card rows keep the blank
                                        // alert's default index.
                                        if (accType == 1 || accType == 2) {
                                            blankAlert.setAccountIndex(alert.getAccountIndex());

                                            if (accType == 1) {

                                                // valueOf needs the stored type description to equal
                                                // an enum constant name exactly, or it throws
                                                // IllegalArgumentException. The constant's name then
                                                // becomes the type description, getValue becomes the
                                                // type id and getDisplayText becomes the row text.
                                                AccountAlertType accountAlertTypeEnum = AccountAlertType.valueOf(alert.getAlertType().getDescription());
                                                blankAlert.setDescription(accountAlertTypeEnum.getDisplayText());
                                                alertType.setDescription(accountAlertTypeEnum.name());
                                                alertType.setId(accountAlertTypeEnum.getValue());

                                            } else {

                                                // Same mapping as the account branch, using
                                                // SecurityAlertType for accType 2.
                                                SecurityAlertType securityAlertTypeEnum = SecurityAlertType.valueOf(alert.getAlertType().getDescription());
                                                blankAlert.setDescription(securityAlertTypeEnum.getDisplayText());
                                                alertType.setDescription(securityAlertTypeEnum.name());
                                                alertType.setId(securityAlertTypeEnum.getValue());

                                            }
                                        } else if (accType == 4) {

                                            // Same mapping for accType 4, using ZelleAlertType.
                                            ZelleAlertType zelleAlertTypeEnum = ZelleAlertType.valueOf(alert.getAlertType().getDescription());
                                            blankAlert.setDescription(zelleAlertTypeEnum.getDisplayText());
                                            alertType.setDescription(zelleAlertTypeEnum.name());
                                            alertType.setId(zelleAlertTypeEnum.getValue());

                                        } else {

                                            // Any accType other than 1, 2 or 4 is mapped through
                                            // CreditCardAlertType.
                                            CreditCardAlertType ccAlertTypeEnum = CreditCardAlertType.valueOf(alert.getAlertType().getDescription());
                                            blankAlert.setDescription(ccAlertTypeEnum.getDisplayText());
                                            alertType.setDescription(ccAlertTypeEnum.name());
                                            alertType.setId(ccAlertTypeEnum.getValue());
                                        }

                                        blankAlert.setAlertType(alertType);

                                        // A new, empty FrequencyType replaces whatever frequency
                                        // the deleted alert had.
                                        Alert.FrequencyType blankFrequencyType = blankAlert.new FrequencyType();

                                        blankAlert.setFrequencyType(blankFrequencyType);

                                        // The "position" argument is the row index of the edited
                                        // alert in mappedAlerts, so the blank alert takes exactly
                                        // that slot.
                                        mappedAlerts.set(args.getInt("position"), blankAlert);

                                        // refresh the accounts listing
                                        args.putBoolean("refreshData", true);

                                        // reset the data collection
                                        args.putSerializable("alertsModelData", alertSettingModel);

                                        // Switch according to the action
                                        fragmentSwitcher.switchFragment(0, args);
                                    }
                                }

                            } catch (Exception e) {
                                // Any exception in this callback, such as an unmatched enum name
                                // or a null list, ends here. No navigation happens and no message
                                // is shown.
                                Map errors = AppUtils.errorMap;
                            }
                        }

                        @Override
                        public final void onNegativeAction() {
                            // nothing here
                        }
                    });

        } else if (event.code == 2048) {

            ((BaseActivity) getActivity()).callService(
                    new Callable<Object>() {
                        // Runs the save on the path that callService provides. The whole payload
                        // is built here and handed to the business logic.
                        @Override
                        public final Object call() {
                            try {

                                // Close any previous error popup
                                UiUtils.closePopup2();

                                // Hide soft keyboard
                                UiUtils.hideSoftKeyboard2(getActivity());

                                // Collects the values the business logic receives with the
                                // request: amount or limit, check range, frequency text, product
                                // code and delivery items.
                                AlertSettingsSaveModel afterSaveModel = new AlertSettingsSaveModel();

                                AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                                // Registers 2049 before the request is issued; the 2049 branch
                                // below handles that code.
                                alertSettingsBusinessLogic.register(2049);

                                // The event's alert becomes the shared alert. Both pending flags
                                // are cleared so that a follow-up left over from an earlier save
                                // is not sent again.
                                alert = event.alert;
                                pendingPost = false;
                                pendingUpdate = false;
                                // A null alert sends nothing, never shows the spinner and still
                                // returns 1.
                                if (alert != null) {
                                    // Continue only if some alert was passed
                                    // Show the loading spinner
                                    UiUtils.showProgress(getActivity(), true, false);

                                    // Build the request
                                    Bundle args = getArguments();
                                    JSONArray alertsArray = new JSONArray();

                                    JSONObject root = new JSONObject();
                                    JSONObject alertObj = new JSONObject();
                                    JSONObject aggregateAlertObj = new JSONObject();
                                    JSONObject alertTypeObj = new JSONObject();
                                    alertTypeObj.put("Id", alert.getAlertType().getId());

                                    // Only with the flag on and alert type 10 are contacts split
                                    // into two arrays: contacts gets every requested contact, and
                                    // phoneContacts only those whose type id equals
                                    // ContactTypeId.MOBILE_PHONE's value.
                                    if (FeatureFlags.isEnabled("SuspiciousActivity2wayDebitAlert") && alert.getAlertType().getId() == 10) {
                                        JSONArray contacts = new JSONArray();
                                        JSONArray phoneContacts = new JSONArray();
                                        for (Alert.Contact item : alert.getContacts()) {
                                            JSONObject contact = new JSONObject();
                                            JSONObject contactObj = new JSONObject();
                                            JSONObject contactTypeObj = new JSONObject();
                                            // Contact type ids are strings, so the match uses
                                            // equals on the enum's value.
                                            if (item.getContactType().getId().equals(ContactTypeId.MOBILE_PHONE.getValue())) {
                                                contactTypeObj.put("Id", item.getContactType().getId());
                                                contact.put("Id", item.getId());
                                                contact.put("ContactType", contactTypeObj);
                                                phoneContacts.put(contact);
                                            }
                                            contactTypeObj.put("Id", item.getContactType().getId());
                                            contactObj.put("Id", item.getId());
                                            contactObj.put("ContactType", contactTypeObj);
                                            contacts.put(contactObj);
                                        }

                                        // The aggregate decision runs only when the alert already
                                        // has enrolled contacts. For example, requesting email and
                                        // mobile with only email enrolled gives one phone contact
                                        // and no enrolled mobile, so pendingPost is set.
                                        // Requesting only email with a mobile enrolled gives no
                                        // phone contacts and an enrolled mobile, so pendingUpdate
                                        // is set.
                                        if (alert.getEnrolledContacts() != null && alert.getEnrolledContacts().size() > 0) {
                                            // When a phone contact is requested, a mobile is
                                            // enrolled and the alert has an aggregate alert, the
                                            // type 48 aggregate goes into the same Alerts array.
                                            // Because it is added first, it sits ahead of the main
                                            // alert added later.
                                            if(phoneContacts.length() > 0 && hasMobilePhoneContact(AccAlertEditSettingsFragment.this, alert) && alert.getAggregateAlert() != null) {
                                                JSONObject alertType = new JSONObject();
                                                alertType.put("Id", 48);
                                                aggregateAlertObj.put("AlertType", alertType);
                                                aggregateAlertObj.put("Contacts", phoneContacts);
                                                alertsArray.put(aggregateAlertObj);
                                            }else if (phoneContacts.length() > 0) {
                                                pendingPost = true;
                                            } else if(hasMobilePhoneContact(AccAlertEditSettingsFragment.this, alert)){
                                                pendingUpdate = true;
                                            }
                                        }

                                        alertObj.put("AlertType", alertTypeObj);
                                        alertObj.put("Contacts", contacts);
                                    } else {
                                        // Unflagged alerts, and flagged alerts of other types,
                                        // send every requested contact with its id and type id, in
                                        // list order.
                                        JSONArray contacts = new JSONArray();
                                        for (Alert.Contact item : alert.getContacts()) {
                                            JSONObject contact = new JSONObject();
                                            JSONObject contactType = new JSONObject();
                                            contactType.put("Id", item.getContactType().getId());
                                            contact.put("Id", item.getId());
                                            contact.put("ContactType", contactType);
                                            contacts.put(contact);
                                        }
                                        alertObj.put("AlertType", alertTypeObj);
                                        alertObj.put("Contacts", contacts);
                                    }

                                    // Non-4 alerts are wrapped per account, for example
                                    // [{"AccountKey":{"AccountIndex":i},"Alerts":[{"AlertType":{"Id":t},"Contacts":[...]}]}].
                                    if (accType != 4) {
                                        JSONArray accounts = new JSONArray();
                                        JSONObject aki = new JSONObject();
                                        aki.put("AccountIndex", alert.getAccountIndex());
                                        root.put("AccountKey", aki);

                                        // Adds the one field the alert type needs. Types 4 and 6
                                        // send Amount, 5 and 7 send Limit, 2 sends the check range
                                        // and 1 sends the frequency id, while every other type
                                        // sends no extra field. Case 1 is last, so it needs no
                                        // break.
                                        switch (alert.getAlertType().getId()) {
                                            case 4:
                                            case 6:
                                                // Amount
                                                alertObj.put("Amount", alert.getAmount());
                                                afterSaveModel.setAmount(alert.getAmount());
                                                break;
                                            case 5:
                                            case 7:
                                                // Limit
                                                alertObj.put("Limit", alert.getLimit());
                                                // The limit is stored through setAmount, so the save
                                                // model has one amount field for both kinds.
                                                afterSaveModel.setAmount(alert.getLimit());
                                                break;
                                            case 2:
                                                // checkNumberStart and checkNumberEnd
                                                alertObj.put("CheckNumStart", alert.getCheckNumStart());
                                                alertObj.put("CheckNumEnd", alert.getCheckNumEnd());
                                                // The check range is joined with a colon, so a start
                                                // of 100 and an end of 200 is stored as "100:200".
                                                afterSaveModel.setCheckNumber(alert.getCheckNumStart() + ":" + alert.getCheckNumEnd());
                                                break;
                                            case 1:
                                                // Frequency Id
                                                JSONObject frequencyTypeObj = new JSONObject();
                                                frequencyTypeObj.put("FrequencyId", alert.getFrequencyType().getFrequencyId());
                                                alertObj.put("FrequencyType", frequencyTypeObj);
                                                afterSaveModel.setFrequency(alert.getFrequencyType().getFrequencyDesc());
                                        }

                                        alertsArray.put(alertObj);
                                        root.put("Alerts", alertsArray);
                                        accounts.put(root);

                                        // Add the custom fields
                                        if (args != null) {
                                            AlertSettingModel alertSettingModel = (AlertSettingModel) args.getSerializable("alertsModelData");
                                            String productCode = alertSettingModel != null ? alertSettingModel.getAccAlertSettingsModel().getAccountkey().getProductCode() : null;
                                            afterSaveModel.setProductCode(productCode);
                                            afterSaveModel.setDeliveryTypeModel(fragmentView.deliveryItems);
                                        }

                                        // Builds the follow-up only under the same flag and type
                                        // check that set the pending flags. The array is still
                                        // recreated, and left empty, when neither flag was set.
                                        if (FeatureFlags.isEnabled("SuspiciousActivity2wayDebitAlert") && alert.getAlertType().getId() == 10) {

                                            JSONArray aggregateAlertsArray = new JSONArray();
                                            JSONObject aggregateRootObj = new JSONObject();
                                            pendingRequests = new JSONArray();

                                            if(pendingPost || pendingUpdate) {
                                                JSONObject aggregateAlertObj1 = new JSONObject();
                                                JSONArray contacts = new JSONArray();
                                                for (Alert.Contact item : alert.getContacts()) {
                                                    JSONObject contact = new JSONObject();
                                                    JSONObject savedContacts = new JSONObject();
                                                    JSONObject contactObj = new JSONObject();
                                                    // Picks contacts whose type id is the literal "1",
                                                    // the id that the success dialog's analytics switch
                                                    // logs as text.
                                                    if (item.getContactType().getId().equals("1")) {
                                                        contactObj.put("Id", item.getContactType().getId());
                                                        contact.put("Id", item.getId());
                                                        contact.put("ContactType", contactObj);
                                                        contacts.put(contact);
                                                    }
                                                }

                                                JSONObject alertType = new JSONObject();
                                                alertType.put("Id", 48);
                                                aggregateAlertObj1.put("AlertType", alertType);
                                                aggregateAlertObj1.put("Contacts", contacts);

                                                // This code already runs only when accType is not 4,
                                                // so the account key is added and the follow-up is
                                                // queued every time one of the flags is set.
                                                if (accType != 4) {
                                                    JSONObject accountKey = new JSONObject();
                                                    accountKey.put("AccountIndex", alert.getAccountIndex());
                                                    aggregateRootObj.put("AccountKey", accountKey);
                                                    aggregateAlertsArray.put(aggregateAlertObj1);
                                                    aggregateRootObj.put("Alerts", aggregateAlertsArray);
                                                    pendingRequests.put(aggregateRootObj);
                                                }

                                                // The follow-up reuses this save's model when the
                                                // 2049 reply sends it.
                                                saveModel = afterSaveModel;
                                            }

                                        }

                                        // The alert's own request type decides between create and
                                        // update. After a successful save, the dialog sets it to
                                        // put for later edits.
                                        HttpMethod requestType = alert.getRequestType();
                                        // Now just call the business logic
                                        alertSettingsBusinessLogic.saveOrUpdateAccountAlertsWithAnalytics(requestType, accounts, afterSaveModel);

                                    } else {
                                        // The accType 4 payload is the bare root, with no
                                        // AccountKey and no account array, and the product code is
                                        // always null.
                                        alertsArray.put(alertObj);
                                        root.put("Alerts", alertsArray);

                                        // Add the custom fields
                                        if (args != null) {
                                            AlertSettingModel alertSettingModel = (AlertSettingModel) args.getSerializable("alertsModelData");
                                            afterSaveModel.setProductCode(null);
                                            afterSaveModel.setDeliveryTypeModel(fragmentView.deliveryItems);
                                        }
                                        alertSettingsBusinessLogic.saveOrUpdateZelleAlert(alert.getRequestType(), root, afterSaveModel, alert.getAlertType().getId());

                                        // For type 78, the same root is sent a second time with
                                        // the first Alerts entry's AlertType replaced by Id 75.
                                        // Both calls share afterSaveModel.
                                        if (alert.getAlertType().getId() == 78) {
                                            // Repeat the request with alert type 75
                                            JSONObject alertType = new JSONObject();
                                            alertType.put("Id", 75);
                                            ((JSONObject) alertsArray.get(0)).put("AlertType", alertType);
                                            alertSettingsBusinessLogic.saveOrUpdateZelleAlert(alert.getRequestType(), root, afterSaveModel, 75);
                                        }
                                    }

                                }

                            } catch (JSONException e) {
                                // Hide the spinner since the request was not placed
                                UiUtils.showProgress(getActivity(), false, false);
                                // JSONException comes from the put and get calls above. Whatever
                                // was not yet sent stays unsent, and only the spinner is hidden.
                                Map errors = AppUtils.errorMap;
                            }

                            return 1;
                        }
                    }, false);

        } else if (event.code == 2049) {

            // A 2049 reply first sends any queued follow-up, registering 2049 again so that its
            // reply comes back here. With the flag now cleared, that second reply reaches the
            // success dialog: save, 2049, POST follow-up, 2049, dialog.
            if (pendingPost) {
                AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();

                alertSettingsBusinessLogic.register(2049);

                // The follow-up is always a POST. This changes the shared alert's request type,
                // and the dialog later resets it to put.
                alert.setRequestType(HttpMethod.post);
                alertSettingsBusinessLogic.saveOrUpdateAccountAlertsWithAnalytics(alert.getRequestType(), pendingRequests, saveModel);
                pendingPost = false;
            }else if (pendingUpdate){
                AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                alertSettingsBusinessLogic.register(2049);
                // A pending update removes the type 48 aggregate by sending pendingRequests
                // through the delete call.
                alertSettingsBusinessLogic.deleteAccountAlerts(saveModel, pendingRequests);
                pendingUpdate = false;
            } else {
                // Reached when nothing is queued. The spinner is hidden and confirmation is
                // requested before the list is updated.
                UiUtils.showProgress(getActivity(), false, false);

                UiUtils.showDialog(getActivity(),
                        getResources().getString(R.string.alerts_settings_success_header),
                        getResources().getString(R.string.alerts_email_success_pop_up_message),
                        new DialogActionListener() {
                            @Override
                            public final void onPositiveAction() {

                                // With no fragmentSwitcher or no arguments, confirming only closes
                                // the dialog.
                                if (fragmentSwitcher != null) {
                                    Bundle args = getArguments();
                                    if (args != null) {
                                        // Get the data
                                        AlertSettingModel alertSettingModel = (AlertSettingModel) args.getSerializable("alertsModelData");
                                        ArrayList<Alert> mappedAlerts = null;
                                        if (alertSettingModel != null) {
                                            mappedAlerts = alertSettingModel.getAccAlertSettingsModel().getMappedAlerts();
                                        }

                                        // Set the correct request type
                                        alert.setRequestType(HttpMethod.put);

                                        // update the alert in the collection
                                        mappedAlerts.set(args.getInt("position"), alert);

                                        // store the data collection updated
                                        args.putSerializable("alertsModelData", alertSettingModel);

                                        // Tells the listing to refresh
                                        args.putBoolean("refreshData", true);

                                        // Switch according to the action
                                        fragmentSwitcher.switchFragment(0, args);

                                        // Analytics for the suspicious activity alert
                                        if (alert.getAlertType().getId() == 10 && alertSettingModel != null && alertSettingModel.getAccAlertSettingsModel() != null) {

                                            String zellePrdCode = alertSettingModel.getAccAlertSettingsModel().getAccountkey().getProductCode();
                                            if (alert != null && alert.getContacts() != null) {
                                                for (Alert.Contact requestedContact : alert.getContacts()) {
                                                    switch (requestedContact.getContactType().getId()) {
                                                        case "0":
                                                            logAnalytics("email", adobePageName);
                                                            break;
                                                        case "1":
                                                            logAnalytics("text", adobePageName);
                                                            break;
                                                        case "2":
                                                            logAnalytics("appNotification", adobePageName);
                                                            break;
                                                    }
                                                }

                                                // Product codes containing "BCC" or "RCC" count as
                                                // credit, and every other code counts as debit.
                                                if (zellePrdCode.contains("BCC") || zellePrdCode.contains("RCC")) {
                                                    logAnalytics("creditSuspiciousActivity", adobePageName);
                                                } else {
                                                    logAnalytics("debitSuspiciousActivity", adobePageName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public final void onNegativeAction() {
                                // nothing here
                            }
                        });
            }
        } else if (event.code == 2050) {

            ((BaseActivity) getActivity()).callService(
                    new Callable<Object>() {
                        // Delete request, built the same way as a save. Its reply is registered as
                        // 2051, which the dialog branch near the top handles.
                        @Override
                        public final Object call() {
                            try {

                                // Close any previous error popup
                                UiUtils.closePopup2();

                                // Hide soft keyboard
                                UiUtils.hideSoftKeyboard2(getActivity());

                                AlertSettingsSaveModel afterDeleteModel = new AlertSettingsSaveModel();

                                AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();
                                alertSettingsBusinessLogic.register(2051);

                                // The alert is stored so that the 2051 dialog can build the blank
                                // replacement from its type and account index.
                                alert = event.alert;
                                if (alert != null) {
                                    // Show the loading spinner
                                    UiUtils.showProgress(getActivity(), true, false);

                                    // Build the request
                                    JSONObject root = new JSONObject();
                                    JSONObject alertObj = new JSONObject();
                                    JSONArray alertsArray = new JSONArray();
                                    JSONObject alertTypeObj = new JSONObject();
                                    alertTypeObj.put("Id", alert.getAlertType().getId());
                                    alertObj.put("AlertType", alertTypeObj);
                                    alertsArray.put(alertObj);
                                    root.put("Alerts", alertsArray);

                                    // Non-4 deletes send the account-wrapped root with the product
                                    // code. accType 4 deletes send the bare root with the delivery
                                    // items, and type 78 again triggers a second request with type
                                    // Id 75.
                                    if (accType != 4) {
                                        JSONArray accounts = new JSONArray();
                                        JSONObject aki = new JSONObject();
                                        aki.put("AccountIndex", alert.getAccountIndex());
                                        root.put("AccountKey", aki);
                                        accounts.put(root);

                                        Bundle args = getArguments();
                                        if (args != null) {
                                            AlertSettingModel alertSettingModel = (AlertSettingModel) args.getSerializable("alertsModelData");
                                            afterDeleteModel.setProductCode(alertSettingModel != null ? alertSettingModel.getAccAlertSettingsModel().getAccountkey().getProductCode() : null);
                                        }
                                        alertSettingsBusinessLogic.deleteAccountAlerts(afterDeleteModel, accounts);
                                    } else {
                                        Bundle args = getArguments();
                                        if (args != null) {
                                            AlertSettingModel alertSettingModel = (AlertSettingModel) args.getSerializable("alertsModelData");
                                            afterDeleteModel.setProductCode(null);
                                            afterDeleteModel.setDeliveryTypeModel(fragmentView.deliveryItems);
                                        }
                                        alertSettingsBusinessLogic.deleteZelleAlert(root, afterDeleteModel, alert.getAlertType().getId());

                                        if (alert.getAlertType().getId() == 78) {
                                            // Repeat the request with alert type 75
                                            JSONObject alertType = new JSONObject();
                                            alertType.put("Id", 75);
                                            ((JSONObject) alertsArray.get(0)).put("AlertType", alertType);
                                            alertSettingsBusinessLogic.deleteZelleAlert(root, afterDeleteModel, 75);
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                // Hide the spinner since the request was not placed
                                UiUtils.showProgress(getActivity(), false, false);
                                // As in the save branch, a JSONException hides the spinner and
                                // skips the remaining requests.
                                Map errors = AppUtils.errorMap;
                            }

                            return 1;
                        }
                    }, false);
        }
        // The sticky event is removed after handling, even for codes with no branch here.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public final void onPause() {
        // Unregistering while paused means sticky events posted meanwhile wait, and are delivered
        // when onResume registers again.
        super.onPause();
        if (EventBus.getDefault().isRegistered(AccAlertEditSettingsFragment.this)) {
            EventBus.getDefault().unregister(AccAlertEditSettingsFragment.this);
        }
        // Clearing the flag here keeps later resumes from fetching contact preferences again. Only
        // a new instance, through onCreate, sets it back to true.
        needsReload = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The isRegistered check avoids a second registration, since onCreate already registered
        // before this first resume.
        if (!EventBus.getDefault().isRegistered(AccAlertEditSettingsFragment.this)) {
            EventBus.getDefault().register(AccAlertEditSettingsFragment.this);
        }

        // For example, onCreate sets the flag, the first onResume fetches, and onPause clears it,
        // so returning from another screen skips the fetch.
        if (needsReload) {
            ((BaseActivity) getActivity()).callService(new Callable<Object>() {
                @Override
                public final Object call() {
                    UiUtils.showProgress(getActivity(), true, false);

                    // Now get all the contact preferences from the server
                    AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic.getInstance();

                    // Registers 2005 before the fetch is issued. This class's onEvent has no
                    // branch for that code.
                    alertSettingsBusinessLogic.register(2005);

                    // now call the business logic
                    alertSettingsBusinessLogic.fetchContactPreferences();

                    return 1;
                }
            }, true);

        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clears the flag here as well, matching onPause.
        needsReload = false;
    }

    /**
     * Returns true as soon as any enrolled contact has the mobile phone type id. A null enrolled
     * list, or one without such a contact, gives false, and requested contacts are not checked.
     */
    public static boolean hasMobilePhoneContact(AccAlertEditSettingsFragment fragment, Alert alert) {
        if (alert.getEnrolledContacts() != null) {
            for (Alert.Contact enrolledContact : alert.getEnrolledContacts()) {
                if (enrolledContact.getContactType().getId().equals(ContactTypeId.MOBILE_PHONE.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }
}
