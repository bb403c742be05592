/*
 * Screen where the user picks where the one-time passcode is sent: a registered device, a phone or
 * an email. Between onShow and onHide it listens on the EventBus. A sticky
 * ContactPreferenceRequest with code 7500 fills the list and reveals it. Selecting a row through
 * selectContact enables Continue. onContinueClick logs analytics and posts code 7501 with the
 * contact id. Code 7502 hands the selected contact to the activity's step 1, while 7503 and 7511
 * show an alert. Two links open the agreement and privacy pages in a web view.
 */
package com.welriren.mobilebanking.views.otp;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.otp.OTPChallengeActivity;
import com.welriren.mobilebanking.controllers.adapter.otp.OTPContactsListAdapter;
import com.welriren.mobilebanking.controllers.fragments.otp.OTPSelectTokenFragment;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.otp.ContactModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.alerts.AnalyticsTracker;
import app.alerts.DialogActionHandler;
import app.events3.ContactPreferenceRequest;
import androidx.core.app.NotificationManagerCompat;
import app.prefs2.AnalyticsSender;
import com.worklight.common.security.WLDeviceAuthManager;
import app.ui.AppUtils;
import app.ui.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

public class OTPSelectTokenFragmentView extends BaseView implements IView, ContactSelectedListener {


    /**
     * Supplies the arguments read in case 7500 and the activity used for dialogs and step
     * switching.
     */
    public final OTPSelectTokenFragment fragment;
    public final View rootView;
    @BindView(R.id.contactsList)
    ListView contactsListView;
    @BindView(R.id.progressbar)
    ContentLoadingProgressBar contentLoadingProgressBar;

    @BindView(R.id.layout_contacts)
    LinearLayout contactsLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout footerLayout;

    @BindView(R.id.tv_mobile_carrier)
    AppCompatTextView carrierMsg;

    @BindView(R.id.btn_otp_contact_continue)
    AppCompatButton continueOTPBtn;

    /**
     * The list and footer stay hidden until case 7500 fills them, and Continue stays dimmed and
     * inert until a contact is selected.
     */
    public OTPSelectTokenFragmentView(LayoutInflater inflater, ViewGroup parent, OTPSelectTokenFragment fragment) {
        rootView = inflater.inflate(R.layout.fragment_otp_select_token, parent, false);
        unbinder = ButterKnife.bind(this, rootView);
        this.fragment = fragment;
        contactsLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
        // 97 of 255 is about 38% opaque to look disabled; selectContact restores full 255.
        continueOTPBtn.getBackground().setAlpha(97);
        // Must follow ButterKnife.bind, since attaching a click listener makes a view clickable
        // again.
        continueOTPBtn.setClickable(false);

    }

    /**
     * The page is opened inside the lambda handed to callService; the returned 1 only satisfies
     * Callable.
     */
    @OnClick(R.id.txt_dsa)
    public void dsaTV() {
        Callable<Object> callable = () -> {
            BaseActivity activity = (BaseActivity) rootView.getContext();
            activity.openWebViewWithTitle(rootView.getContext().getResources().getString(R.string.DSA_Title), "https://asset.bank.example/Documents/html/DSA.htm", false);
            return 1;
        };
        ((BaseActivity) rootView.getContext()).callService(callable, false);


        //track event
        AnalyticsTracker.trackEvent("clickAction", AnalyticsTracker.singleEntryMap("customLinkName", "Digital Services Agreement"));

    }


    @Override
    public final void onShow() {
        // EventBus throws on a second registration of the same subscriber, hence the guard.
        // Registering also delivers any pending sticky ContactPreferenceRequest to onEvent at
        // once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final void onHide() {
        // Non-sticky events posted while unregistered are missed; sticky ones are kept until
        // onEvent removes them.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public final ContentLoadingProgressBar getContentLoadingProgressBar() {
        return contentLoadingProgressBar;
    }
    /**
     * Unchecks the radio buttons in all laid-out rows, checks the tapped one and records its
     * position in the adapter. It then shows the carrier note for Text contacts and enables
     * Continue.
     */
    public final void selectContact(OTPContactsListAdapter adapter, AdapterView<?> parent, View view, int position) {
        ArrayList<ContactModel> contactModels = adapter.getOTPContacts();
        RadioButton compatRadioButton;
        try {
            for (int i = 0; i < contactModels.size(); i++) {
                // getChildAt only reaches rows currently laid out; past them it returns null, and
                // the exception is caught below, ending the unchecking loop.
                View child = parent.getChildAt(i);
                compatRadioButton = child.findViewById(R.id.radioBtn);
                if (compatRadioButton.isChecked()) {
                    compatRadioButton.setChecked(false);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        compatRadioButton = view.findViewById(R.id.radioBtn);
        compatRadioButton.setChecked(true);
        // The stored position comes from the radio button's Integer tag rather than the position
        // argument, so each row's button must carry one.
        adapter.setSelectedPosition((Integer) compatRadioButton.getTag());
        adapter.notifyDataSetChanged();

        // The carrier note below uses the position argument, e.g. a type-1 (Text) contact shows it
        // and an email hides it.
        ContactModel contactModel = contactModels.get(position);
        if (contactModel != null) {
            if (contactModel.getContactType().getContactId() == 1)
                carrierMsg.setVisibility(View.VISIBLE);
            else
                carrierMsg.setVisibility(View.GONE);
        }

        // Clickable and full opacity are restored together, undoing the constructor's disabled
        // look.
        continueOTPBtn.setClickable(true);
        continueOTPBtn.getBackground().setAlpha(255);
    }

    @OnClick(R.id.btn_otp_contact_continue)
    public void onContinueClick() {
        UiUtils.closePopup2();

        OTPContactsListAdapter adapter = (OTPContactsListAdapter) contactsListView.getAdapter();
        ContactModel contactModel = null;
        // -1 means nothing is selected; contactModel then stays null and no request is posted.
        if (adapter.getSelectedPosition() != -1) {
            contactModel = adapter.getOTPContacts().get(adapter.getSelectedPosition());
        }

        if (contactModel != null) {
            StringBuilder contactTypeMethod = new StringBuilder();
            // Contact type ids: 0 is Email, 1 is Text, and any other value is treated as Push.
            if (contactModel.getContactType().getContactId() == 0) {//Email
                contactTypeMethod.append("Email:");

            } else if (contactModel.getContactType().getContactId() == 1) {//Text
                contactTypeMethod.append("Text:");

            } else {//Push
                contactTypeMethod.append("Push:");

                // Notifications are checked only when the device id matches this device's UUID,
                // ignoring case; a push to another device goes ahead. If they are off, a dialog is
                // shown and the method returns, so nothing is posted.
                if (!TextUtils.isEmpty(contactModel.getDeviceId()) && contactModel.getDeviceId().equalsIgnoreCase(WLDeviceAuthManager.getInstance().getDeviceUUID(fragment.getActivity()))) {
                    Activity activity = fragment.getActivity();
                    NotificationManagerCompat alertPreferences = NotificationManagerCompat.from(activity);
                    if (!alertPreferences.areNotificationsEnabled()) {
                        CharSequence title = activity.getString(R.string.alert_notification_disabled_header);
                        CharSequence msg = activity.getString(R.string.alert_notification_disabled_message);
                        UiUtils.showCharSequenceDialog(activity, title, msg, "OK", "Cancel", new DialogActionHandler(activity, 1));
                        return;
                    }
                }

            }

            // The label carries the full contact, e.g. a phone gives Text: plus the unmasked
            // number and a device gives Push: plus its nickname.
            contactTypeMethod.append(contactModel.getContact());
            String modSendingMethod = contactTypeMethod.toString();
            // An analytics failure is only logged and does not stop the request below.
            try {
                AnalyticsEvent pageAnalyticsModel = new AnalyticsEvent("rsaOTPConfirmIdentity", "rsaOTPMethodSelected", "", "", "");
                pageAnalyticsModel.deliveryChannel = modSendingMethod;
                Gson gson = new Gson();
                String json = gson.toJson(pageAnalyticsModel);
                AnalyticsSender.logEvent(json, "PageAnalytics");
            } catch (Exception e) {
                ErrorLogger.log(e, ErrorLogger.startMessage("BaseActivity", "Method:logPageActivityAnalytics(), Type: Exception: "));
            }
            // Posted without sticky, so only current subscribers get it; this view's onEvent has
            // no 7501 case and ignores it.
            ContactPreferenceRequest request = new ContactPreferenceRequest(7501, contactModel.getContactId());
            EventBus.getDefault().post(request);
        }

        // tracking
        AnalyticsTracker.trackEvent("clickAction", AnalyticsTracker.singleEntryMap("customLinkName", "Continue"));
    }

    /**
     * Sticky subscription lets a request posted with postSticky before onShow still arrive. Each
     * handled case removes its sticky event so a later onShow does not replay it; unhandled codes
     * are left alone.
     */
    @Subscribe(sticky = true)
    public void onEvent(ContactPreferenceRequest request) {
        switch (request.getCode()) {
            case 7500:
                // An earlier choice may arrive under otp_checked_Contact; a Text contact (type 1)
                // shows the carrier note straight away.
                Bundle bundle = this.fragment.getArguments();
                ContactModel checkedContact = null;
                if (bundle != null) {
                    if (bundle.containsKey("otp_checked_Contact")) {
                        checkedContact = (ContactModel) bundle.get("otp_checked_Contact");

                        if (checkedContact != null && checkedContact.getContactType().getContactId() == 1) {
                            carrierMsg.setVisibility(View.VISIBLE);
                        }
                    }
                }

                ArrayList<ContactModel> otpContacnts = new ArrayList<>();
                ContactModel contactModel;
                ContactPreferencesModel contactPreferencesModel = request.getPreferences();

                // Defaults to the first row when no entry matches the earlier choice.
                int preSelectedItem = 0;
                // Devices, then phones, then emails form one list, and the index counts across it.
                // E.g. with 2 devices, a match on the second phone gives index 3.
                if (contactPreferencesModel.getDevicesList() != null && contactPreferencesModel.getDevicesList().size() > 0) {
                    for (int i = 0; i < contactPreferencesModel.getDevicesList().size(); i++) {
                        ContactPreferencesModel.Device device = contactPreferencesModel.getDevicesList().get(i);
                        contactModel = new ContactModel();
                        contactModel.setContactId(device.getId());
                        contactModel.setContactTypeDisplay("Device");
                        contactModel.setContact(device.getNickName());
                        contactModel.setMaskedContact(device.getNickName());
                        contactModel.setContactType(device.getContactType());
                        contactModel.setDeviceId(device.getDeviceId());
                        otpContacnts.add(contactModel);
                        // Uses equals on the earlier contact's id, so that id must be non-null
                        // when an earlier choice is present.
                        if (checkedContact != null && checkedContact.getContactId().equals(device.getId())) {
                            preSelectedItem = otpContacnts.size() - 1;
                        }
                    }
                }

                if (contactPreferencesModel.getPhoneList() != null && contactPreferencesModel.getPhoneList().size() > 0) {
                    for (int i = 0; i < contactPreferencesModel.getPhoneList().size(); i++) {
                        ContactPreferencesModel.Phone phone = contactPreferencesModel.getPhoneList().get(i);
                        contactModel = new ContactModel();
                        contactModel.setContactId(phone.getId());
                        contactModel.setContactTypeDisplay("Text");
                        contactModel.setContact(phone.getNumber());
                        // Keeps only digits after the first six, e.g. 1234567890 becomes
                        // ***-***-7890. Without seven consecutive digits, such as 123-456-7890,
                        // nothing matches and the number shows unmasked.
                        contactModel.setMaskedContact(contactModel.getContact().replaceFirst("(\\d{3})(\\d{3})(\\d+)", "***-***-$3"));
                        contactModel.setContactType(phone.getContactType());
                        otpContacnts.add(contactModel);
                        if (checkedContact != null && checkedContact.getContactId().equals(phone.getId())) {
                            preSelectedItem = otpContacnts.size() - 1;
                        }
                    }
                }

                if (contactPreferencesModel.getEmailList() != null && contactPreferencesModel.getEmailList().size() > 0) {
                    for (int i = 0; i < contactPreferencesModel.getEmailList().size(); i++) {
                        ContactPreferencesModel.Email email = contactPreferencesModel.getEmailList().get(i);
                        contactModel = new ContactModel();
                        contactModel.setContactId(email.getId());
                        contactModel.setContactTypeDisplay("Email");
                        contactModel.setContact(email.getEmailAddress());
                        contactModel.setMaskedContact(AppUtils.maskEmail(email.getEmailAddress()));
                        contactModel.setContactType(email.getContactType());
                        // Only email entries carry the primary flag.
                        contactModel.setPrimary(email.isPrimary());
                        otpContacnts.add(contactModel);
                        if (checkedContact != null && checkedContact.getContactId().equals(email.getId())) {
                            preSelectedItem = otpContacnts.size() - 1;
                        }
                    }
                }
                int countOfContats = otpContacnts.size();
                // The view passes itself so the adapter can report back through
                // ContactSelectedListener.
                OTPContactsListAdapter listAdapter = new OTPContactsListAdapter(otpContacnts, preSelectedItem, this);
                InstrumentationHooks.setAdapter(contactsListView, listAdapter);
                contactsListView.setAdapter(listAdapter);
                contactsListView.setOnItemClickListener(new OTPContactItemClickListener(this, listAdapter));

                // Reveals the list and footer hidden by the constructor once the data is in place.
                UiUtils.setProgressVisible(false, contentLoadingProgressBar);
                contactsLayout.setVisibility(View.VISIBLE);
                footerLayout.setVisibility(View.VISIBLE);
                // Without removal, every later onShow would rebuild the list from the same sticky
                // event.
                EventBus.getDefault().removeStickyEvent(request);
                break;
            case 7511:
            case 7503:
                // Both codes close the progress dialog and show the text from getPhone as a
                // linkified alert.
                UiUtils.showProgress(rootView.getContext(), false, false);
                UiUtils.showLinkifiedAlert("", request.getPhone(), fragment.getActivity());
                EventBus.getDefault().removeStickyEvent(request);
                break;
            case 7502:

                UiUtils.showProgress(rootView.getContext(), false, false);
                // The selected contact, null if none, goes under otp_checked_Contact, the same key
                // case 7500 reads back. The activity then moves to step 1.
                Bundle bundleOtpCode = new Bundle();
                // Assumes case 7500 has already set the adapter.
                OTPContactsListAdapter adapter = (OTPContactsListAdapter) contactsListView.getAdapter();
                ContactModel selectedContact = null;
                if (adapter.getSelectedPosition() != -1) {
                    selectedContact = adapter.getOTPContacts().get(adapter.getSelectedPosition());
                }
                bundleOtpCode.putSerializable("otp_checked_Contact", selectedContact);
                ((OTPChallengeActivity) this.fragment.getActivity()).switchFragment(1, bundleOtpCode);
                EventBus.getDefault().removeStickyEvent(request);
                break;
        }
    }

    /**
     * Works like dsaTV: the privacy notice opens through callService, then the click is tracked.
     */
    @OnClick(R.id.txt_privacy)
    public void privacyTV() {

        /** redirection of Privacy Notice screen */
        Callable<Object> callable = () -> {
            BaseActivity activity = (BaseActivity) rootView.getContext();
            activity.openWebViewWithTitle(rootView.getContext().getResources().getString(R.string.lbl_privacy_notice), "https://www.bank.example/privacy", false);
            return 1;
        };
        ((BaseActivity) rootView.getContext()).callService(callable, false);

        //track event
        AnalyticsTracker.trackEvent("clickAction", AnalyticsTracker.singleEntryMap("customLinkName", "Privacy Notice"));
    }


}
