/*
 * Builds and runs the screen that edits one alert's delivery settings. The constructor inflates
 * the list page and separate header and footer layouts, and reads the alert and account type from
 * the fragment arguments. While the screen is shown it is subscribed to EventBus. A sticky code
 * 2005 event that carries contact preferences builds the delivery-method rows, creates HeaderView
 * and FooterView, and attaches them around the list. HeaderView writes the user's frequency,
 * check-range and amount input into fields of the outer class. FooterView validates those fields
 * against the checked rows and posts an AlertSettingsRequest, or unenrolls after a confirmation
 * dialog.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AccountAlertSettingsActivity;
import com.welriren.mobilebanking.controllers.adapter.FrequencyAdapter;
import com.welriren.mobilebanking.controllers.adapter.alertsettings.DeliveryMethodListAdapter;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AccAlertEditSettingsFragment;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliveryTypeModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IPageLevelError;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import service.wl.HttpMethod;

import app.ui.DecimalInputFilter;
import app.ui.UiUtils;

import app.alerts.AlertSettingsUtils;
import app.alerts.ContactTypeId;
import app.alerts.FeatureFlags;
import alerts.Frequency;
import app.alerts.SecurityAlertType;

import app.events3.AlertSettingsRequest;

import app.logging.Logger;

import app.camera.CalendarAdapter;

import dialogs.DialogParams;

import unnamed.ErrorLogger;

public class AccAlertEditSettingsFragmentView extends BaseView implements IView {

    public final View rootView;
    /**
     * The only view bound directly on the page; the header and footer bind their own layouts when
     * they are created.
     */
    @BindView(R.id.delivery_method_list)
    public ListView deliveryMethodListView;
    public DeliveryMethodListAdapter adapter;

    /**
     * deliveryList is rebuilt on each 2005 event, and deliveryItems and adapter.items refer to
     * that same list; saving reads adapter.items back into deliveryItems.
     */
    public ArrayList deliveryList;
    public ArrayList deliveryItems;
    /**
     * These strings are filled in by HeaderView's listeners and read by FooterView's validation;
     * an empty string means nothing has been entered.
     */
    public String amount = "";
    public String checkStart = "";
    public String checkEnd = "";
    /**
     * Aliases to the header's inputs and error texts, set in the HeaderView constructor so
     * FooterView code can reach them. They stay null until the 2005 event creates the header.
     */
    public CustomEditText amountInput, checkStartInput, checkEndInput;
    public AppCompatTextView amountErrorView, checkFromErrorView, checkToErrorView, spinnerErrorView, deliveryErrorView;
    public String frequencyDesc = "";
    public String weeklyDay = "";
    /**
     * Set when the check start is zero or less, so the start-above-end check and the range check
     * are skipped for that save.
     */
    public boolean startInvalid = false;
    public final AccAlertEditSettingsFragment fragment;
    public Alert editedAlert;
    public Alert originalAlert;
    /**
     * Taken from the arguments. A value of 1 turns on the alert-type-specific inputs and checks,
     * and a value of 4 turns off the special handling for mandatory alerts.
     */
    public int accType;
    public final View headerLayout, footerLayout;
    public HeaderView headerView;
    public FooterView footerView;
    /**
     * The trimmed text of the amount field as typed, which may still contain $ and commas;
     * formatAmount reformats from this value.
     */
    public String rawAmount = "";

    /**
     * The arguments must hold an Alert under alertModel. If accType is missing, Bundle.getInt
     * returns 0.
     */
    public AccAlertEditSettingsFragmentView(LayoutInflater inflater, ViewGroup container, AccAlertEditSettingsFragment pFragment) {
        Logger.initLogger(getClass().getSimpleName());

        rootView = inflater.inflate(R.layout.fragment_alert_edit_settings, container, false);
        // The unbinder goes into the inherited field.
        unbinder = ButterKnife.bind(this, rootView);

        fragment = pFragment;
        Bundle b = fragment.getArguments();
        if (b != null) {
            // Edits are made to the object returned by deepClone, not to the Serializable read
            // from the bundle.
            editedAlert = ((Alert) b.getSerializable("alertModel")).deepClone();
            // originalAlert refers to the same object, so it sees every change made through
            // editedAlert. Saving therefore reads its contacts before setContacts replaces them.
            originalAlert = editedAlert;
            accType = b.getInt("accType");
        }
        // Inflated without a parent because both are attached later as a list header and footer.
        headerLayout = inflater.inflate(R.layout.alert_settings_header, null);
        footerLayout = inflater.inflate(R.layout.alert_settings_footer, null);
    }

    /**
     * Closes any error snack bar first so only one message shows, then opens a popup anchored to
     * the activity's toolbar. The fragment's activity must be an AccountAlertSettingsActivity, or
     * the cast fails.
     */
    public static void showValidationError(AccAlertEditSettingsFragmentView accAlertEditSettingsFragmentView, String erroMsg) {
        UiUtils.closeErrorSnackBar();
        UiUtils.showErrorPopup(accAlertEditSettingsFragmentView.rootView.getContext(), ((AccountAlertSettingsActivity) accAlertEditSettingsFragmentView.fragment.getActivity()).settingsView.toolbar, erroMsg, ErrorLogger.resolveError(accAlertEditSettingsFragmentView.rootView, R.string.link_first_error), true, false);

    }

    @Override
    public final void onShow() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. A sticky event already posted is delivered as soon as registration completes.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final void onHide() {
        // Guarded so that hiding a screen that never registered does not fail.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Only code 2005 is handled; any other code leaves the switch without doing anything.
     */
    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest event) {
        switch (event.code) {
            case 2005:
                UiUtils.showProgress(rootView.getContext(), false, false);
                // A fresh list on each event, so a repeated event rebuilds the rows instead of
                // appending to the old ones.
                deliveryList = new ArrayList();

                ContactPreferencesModel contactPreferences = event.contactPreferences;

                ArrayList<ContactPreferencesModel.Email> emails = contactPreferences.getEmailList();
                ArrayList<ContactPreferencesModel.Phone> phones = contactPreferences.getPhoneList();
                ArrayList<ContactPreferencesModel.Device> devices = contactPreferences.getDevicesList();
                Alert alert = editedAlert;
                // For a mandatory alert with MobileAlertsChangePrimary on and accType other than
                // 4, only primary contacts are listed. Otherwise the list holds the primary email,
                // verified emails, verified phones and every device.
                if (emails != null && emails.size() > 0) {
                    for (ContactPreferencesModel.Email email : emails) {
                        // For a mandatory alert with change primary enabled, show only the primary email
                        if (alert.isMandatoryAlert() && FeatureFlags.isEnabled("MobileAlertsChangePrimary") && accType != 4) {
                            if (email.isPrimary()) {
                                AlertDeliveryTypeModel alertDeliveryTypeModel = new AlertDeliveryTypeModel(email.getId(), email.getContactType().getContactId(), email.getEmailAddress(), "", true);
                                alertDeliveryTypeModel.setMandatory(alertDeliveryTypeModel.isMandatory());
                                alertDeliveryTypeModel.setAccType(accType);
                                alertDeliveryTypeModel.setContextualHelpKey(alertDeliveryTypeModel.getContextualHelpKey());
                                // The primary email is inserted at index 0, so it is the first row
                                // wherever it appears in the email list.
                                deliveryList.add(0, alertDeliveryTypeModel);
                            }
                        } else {
                            if (email.isPrimary()) {
                                AlertDeliveryTypeModel alertDeliveryTypeModel = new AlertDeliveryTypeModel(email.getId(), email.getContactType().getContactId(), email.getEmailAddress(), "", true);
                                alertDeliveryTypeModel.setMandatory(alertDeliveryTypeModel.isMandatory());
                                alertDeliveryTypeModel.setAccType(accType);
                                alertDeliveryTypeModel.setContextualHelpKey(alertDeliveryTypeModel.getContextualHelpKey());
                                deliveryList.add(0, alertDeliveryTypeModel);
                            } else {
                                if (email.isVerified()) {
                                    // Non-primary emails are listed only when verified, and they
                                    // are appended after the primary email.
                                    deliveryList.add(new AlertDeliveryTypeModel(email.getId(), email.getContactType().getContactId(), email.getEmailAddress(), "", false));
                                }
                            }
                        }
                    }
                }
                if (phones != null && phones.size() > 0) {
                    for (ContactPreferencesModel.Phone phone : phones) {
                        if (alert.isMandatoryAlert() && FeatureFlags.isEnabled("MobileAlertsChangePrimary") && accType != 4) {
                            if (phone.isPrimary()) {
                                // Phones and then devices are appended after all emails, so the
                                // row order is emails, phones, devices.
                                deliveryList.add(new AlertDeliveryTypeModel(phone.getId(), phone.getContactType().getContactId(), AlertSettingsUtils.formatPhoneNumber(phone.getNumber()), "", true));
                            }
                        } else {
                            if (phone.getIsVerified()) {
                                deliveryList.add(new AlertDeliveryTypeModel(phone.getId(), phone.getContactType().getContactId(), AlertSettingsUtils.formatPhoneNumber(phone.getNumber()), "", false));
                            }
                        }
                    }
                }
                if (devices != null && devices.size() > 0) {
                    for (ContactPreferencesModel.Device device : devices) {
                        if (alert.isMandatoryAlert() && FeatureFlags.isEnabled("MobileAlertsChangePrimary") && accType != 4) {
                            if (device.isPrimary()) {
                                deliveryList.add(new AlertDeliveryTypeModel(device.getId(), device.getContactType().getContactId(), device.getNickName(), device.getDeviceId(), true));
                            }
                        } else {
                            // Devices are listed without any verification check.
                            deliveryList.add(new AlertDeliveryTypeModel(device.getId(), device.getContactType().getContactId(), device.getNickName(), device.getDeviceId(), false));
                        }
                    }

                }
                // Runs only when the alert already has contacts. Each row then gets the mandatory
                // flag, tooltip key and account type, and a row whose id matches a contact is
                // checked.
                ArrayList<Alert.Contact> contacts = alert.getContacts();
                if (contacts != null && contacts.size() > 0) {
                    for (Object deliveryList1 : deliveryList) {
                        AlertDeliveryTypeModel alertDeliveryTypeModel = (AlertDeliveryTypeModel) deliveryList1;
                        for (Alert.Contact contact : contacts) {
                            alertDeliveryTypeModel.setMandatory(alert.isMandatoryAlert());
                            alertDeliveryTypeModel.setContextualHelpKey(alert.getToolTipKey());
                            alertDeliveryTypeModel.setAccType(accType);
                            if (alertDeliveryTypeModel.getId().equals(contact.getId())) {
                                alertDeliveryTypeModel.setChecked(true);
                                if (contact.getContactType().getId().equals(ContactTypeId.EMAIL.getValue())) {
                                    // For a mandatory alert the primary email cannot be unticked
                                    if (alert.isMandatoryAlert() && alertDeliveryTypeModel.isPrimary()) {
                                        // Only rows built with the primary flag qualify, and the
                                        // matched contact must be an email type; such a row is
                                        // shown checked but disabled.
                                        alertDeliveryTypeModel.setEnabled(false);
                                        // If mandatory alert is suspicious activity, update message
                                        if (alert.getAlertType().getId() == SecurityAlertType.SuspiciousActivit.getValue()) {
                                            alertDeliveryTypeModel.setContextualHelpKey("SuspiciousActivityAlertHelp");
                                            // If mandatory alert is PIN change, update message
                                        } else if (alert.getAlertType().getId() == SecurityAlertType.Pinchange.getValue()) {
                                            alertDeliveryTypeModel.setContextualHelpKey("CardPINChangedAlertHelp");
                                        }
                                    }
                                }
                                // Stops at the first matching contact, so each row is checked at
                                // most once.
                                break;
                            }
                        }
                    }
                }

                // deliveryItems and the adapter share this list object, so checks changed through
                // the adapter are seen by the header and footer.
                deliveryItems = deliveryList;
                // The header reads editedAlert and accType, so it can only be built here, after
                // the constructor has set them.
                headerView = new HeaderView(headerLayout);

                // If alert is currently enrolled in, display unenroll footer button
                ArrayList<Alert.Contact> enrolledContacts = editedAlert.getContacts();
                if (enrolledContacts != null) {
                    boolean isEnrolledToAlert = false;
                    // Any enabled contact counts as enrolled and shows the unenroll button. A null
                    // contact list, or one where every contact is disabled, leaves the button
                    // hidden.
                    for (Alert.Contact contact : editedAlert.getContacts()) {
                        if (contact.getEnabled()) {
                            isEnrolledToAlert = true;
                            footerView = new FooterView(footerLayout, true);
                            break;
                        }
                    }
                    if (!isEnrolledToAlert)
                        footerView = new FooterView(footerLayout, false);
                } else {
                    footerView = new FooterView(footerLayout, false);
                }
                //errors views
                deliveryErrorView = footerView.localDeliveryErrorView;

                // deliveryErrorView was taken from the footer just above; the adapter and the
                // select-all handler write to it, so the footer must exist first.
                Context context = rootView.getContext();
                ListView listView = deliveryMethodListView;
                AppCompatCheckBox selectAllCheckBox = headerView.chkSelectAll;
                AppCompatTextView warningMessauseView = deliveryErrorView;
                // The adapter's fields are filled in directly before it is set on the list.
                adapter = new DeliveryMethodListAdapter();
                Logger.initLogger("DeliveryMethodListAdapter");
                adapter.items = deliveryList;
                adapter.listView = listView;
                adapter.selectAllCheckBox = selectAllCheckBox;
                adapter.context = context;
                adapter.warningText = warningMessauseView;
                InstrumentationHooks.setAdapter(deliveryMethodListView, adapter);
                deliveryMethodListView.setAdapter(adapter);
                if ((deliveryMethodListView != null)) {
                    // Added as list rows so the header and footer inputs scroll together with the
                    // delivery methods.
                    deliveryMethodListView.addHeaderView(headerLayout);
                    deliveryMethodListView.addFooterView(footerLayout);
                }
                // Touching the list hides the keyboard and reformats the amount. Returning false
                // lets the ListView still handle the touch for scrolling and clicks.
                deliveryMethodListView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (!(view instanceof CustomEditText)) {
                            UiUtils.hideSoftKeyboard2(fragment.getActivity());
                            headerView.formatAmount();
                        }
                        return false;
                    }
                });
                // Removing the sticky event stops it from being delivered again on the next
                // onShow, which would rebuild the header, the footer and the adapter.
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    /**
     * The header rows above the delivery list. It binds the alert-specific inputs, fills them from
     * editedAlert, and keeps amount, checkStart, checkEnd, frequencyDesc and weeklyDay up to date
     * as the user edits.
     */
    public class HeaderView implements IPageLevelError {

        @BindView(R.id.select_all_delivery_method)
        AppCompatCheckBox chkSelectAll;

        @BindView(R.id.check_end_layout)
        TextInputLayout editAmountLayout, checkStartLayout, checkEndLayout;

        @BindView(R.id.spinner_layout)
        LinearLayout spinnerLayout;

        @BindView(R.id.delivery_weekly_frequency)
        Spinner spinner, weeklyFrequencySpinner;

        @BindView(R.id.check_end_number)
        CustomEditText editAmount, checkStartNumber, checkEndNumber;

        @BindView(R.id.delivery_weekly_frequency_on)
        AppCompatTextView localAmountErrorView, localCheckFromErrorView, localCheckToErrorView, localSpinnerErrorView, alertCheckLimitDescription, deliveryWeeklyFrequencyOn;
        @BindView(R.id.divider_weekly)
        View weeklyDivider;

        @BindView(R.id.alertTypeTooltip)
        CustomTextViewWithTooltip alertTypeTooltip;

        /**
         * Binding comes first because every line below uses the bound views. The outer aliases are
         * set only here, so FooterView validation works only after this constructor has run.
         */
        public HeaderView(View headerLayout) {
            ButterKnife.bind(this, headerLayout);
            amountInput = editAmount;
            checkStartInput = checkStartNumber;
            checkEndInput = checkEndNumber;

            amountErrorView = localAmountErrorView;
            checkFromErrorView = localCheckFromErrorView;
            checkToErrorView = localCheckToErrorView;
            spinnerErrorView = localSpinnerErrorView;

            alertTypeTooltip.setText(editedAlert.getDescription());
            // The help icon and tooltip key are set only for mandatory alerts when accType is not
            // 4.
            if (editedAlert.isMandatoryAlert() && accType != 4) {
                alertTypeTooltip.setmTooltipKey(editedAlert.getToolTipKey());
                alertTypeTooltip.setAutoLink(false);
                alertTypeTooltip.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.app_icon_help_darkgreen, 0);
                alertTypeTooltip.setTitleEnabled(true);
            }

            ArrayList type;
            type = new ArrayList<>(Arrays.asList(rootView.getContext().getResources().getStringArray(R.array.frequency)));
            FrequencyAdapter arrayAdapter1 = new FrequencyAdapter(rootView.getContext(), type);
            spinner.setAdapter(arrayAdapter1);

            String[] weekdays = rootView.getContext().getResources().getStringArray(R.array.weekdays);
            ArrayList weeklyDayArray;
            weeklyDayArray = new ArrayList<>(Arrays.asList(weekdays));
            final FrequencyAdapter weekdaysArrayAdapter = new FrequencyAdapter(rootView.getContext(), weeklyDayArray);
            weeklyFrequencySpinner.setAdapter(weekdaysArrayAdapter);

            editAmount.setFilters(new InputFilter[]{new DecimalInputFilter(11, 0, editAmount)});

            // On any focus change, the text is trimmed and copied into amount with $ and commas
            // removed, so "$1,250" becomes "1250". When focus is gained, the field is refilled
            // with that bare number for editing; when focus is lost, the displayed text is left as
            // it is.
            editAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    CustomEditText amount = (CustomEditText) view;
                    AccAlertEditSettingsFragmentView.this.amount = amount.getText().toString().trim();
                    rawAmount = AccAlertEditSettingsFragmentView.this.amount;
                    if (!TextUtils.isEmpty(rawAmount)) {
                        // trim out currency formatting
                        String narrow = AccAlertEditSettingsFragmentView.this.amount;
                        AccAlertEditSettingsFragmentView.this.amount = !TextUtils.isEmpty(narrow) ? narrow.replace("$", "").replace(",", "") : narrow;

                        // only when characters are left after trimming
                        if (AccAlertEditSettingsFragmentView.this.amount.length() > 0) {
                            if (b) {
                                // focused edittext, display raw value for editing
                                amount.getText().clear();
                                amount.append(AccAlertEditSettingsFragmentView.this.amount);
                            }
                            // in all cases, move the cursor to the end
                            editAmount.setSelection(amount.length());
                        }
                    }
                }
            });

            editAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, final int actionId, KeyEvent keyEvent) {
                    // The Enter key or the IME Done action commits the input: focus is cleared,
                    // the amount is reformatted and the keyboard is hidden. Returning false lets
                    // the default editor handling run too.
                    if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                        textView.clearFocus();
                        formatAmount();
                        UiUtils.hideSoftKeyboard2(fragment.getActivity());
                    }
                    return false;
                }
            });
            editAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // rawAmount follows every edit, so formatAmount always works from the latest
                    // text.
                    rawAmount = editAmount.getText().toString().trim();
                    if (editable.length() > 0) {
                        // The amount error is hidden once the text, without $ and commas, parses
                        // to a non-zero number. For example, "$5" hides it and "$0" keeps it.
                        if (Double.parseDouble(editAmount.getText().toString().replace("$", "").replace(",", "")) != 0) {
                            localAmountErrorView.setVisibility(View.GONE);
                        }
                    }
                }
            });

            /*Ui setup is used for displaying existing enrolled details of selected account type alert in edit mode.
             * */
            if (accType == 1) {
                // Each alert type id shows only its own input: 1 shows the frequency spinners, 2
                // the check range, 4 and 6 the amount, and 5 and 7 the limit. Any other id shows
                // none of them.
                switch (editedAlert.getAlertType().getId()) {
                    case 1:
                        spinnerLayout.setVisibility(View.VISIBLE);
                        frequencyDesc = editedAlert.getFrequencyType().getFrequencyDesc();
                        // A daily or empty frequency selects the first spinner entry; any other
                        // description is looked up in the weekdays array.
                        if (!TextUtils.isEmpty(frequencyDesc) && !frequencyDesc.equalsIgnoreCase(Frequency.Daily.toString())) {

                            // Finding an index from array and setting spinner value
                            for (int i = 0; i < weekdays.length; i++) {
                                if (frequencyDesc == null) {
                                    spinner.setSelection(0);
                                    break;
                                }
                                // A match sets the main spinner to its second entry and the weekly
                                // spinner to the same index, so a match at weekdays[3] selects
                                // weekly row 3. If nothing matches, neither spinner is changed.
                                if (frequencyDesc.equalsIgnoreCase(weekdays[i])) {
                                    spinner.setSelection(1);
                                    weeklyFrequencySpinner.setSelection(i);
                                    break;
                                }
                            }

                        } else {
                            // Setting daily option as default
                            spinner.setSelection(0);
                        }

                        break;
                    case 2:
                        /*check limit*/
                        checkStart = editedAlert.getCheckNumStart();
                        // setText triggers the bound text watcher, so setCheckStartNumber
                        // recomputes checkStart from this text immediately.
                        checkStartNumber.setText(checkStart);
                        alertCheckLimitDescription.setVisibility(View.VISIBLE);
                        checkEnd = editedAlert.getCheckNumEnd();
                        checkEndNumber.setText(checkEnd);
                        checkStartLayout.setVisibility(View.VISIBLE);
                        checkEndLayout.setVisibility(View.VISIBLE);

                        break;
                    case 4:
                        amount = editedAlert.getAmount();
                        // amount keeps the unformatted value, while the field shows the text
                        // returned by formatCurrency.
                        editAmount.setText(AlertSettingsUtils.formatCurrency(amount));
                        editAmountLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        amount = editedAlert.getLimit();
                        editAmount.setText(AlertSettingsUtils.formatCurrency(amount));
                        editAmountLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        amount = editedAlert.getAmount();
                        editAmount.setText(AlertSettingsUtils.formatCurrency(amount));
                        editAmountLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        amount = editedAlert.getLimit();
                        editAmount.setText(AlertSettingsUtils.formatCurrency(amount));
                        editAmountLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

        }

        /**
         * Strips $ and commas only when rawAmount starts with $, then shows formatCurrency of the
         * rest. For example, "$1,200" becomes "1200" before formatting, while "1200" is passed on
         * unchanged. If the field had focus, clearFocus fires the focus listener, which refreshes
         * amount from the new text.
         */
        public final void formatAmount() {
            if (rawAmount.startsWith(("$"))) {
                String narrow = rawAmount;
                rawAmount = !TextUtils.isEmpty(narrow) ? narrow.replace("$", "").replace(",", "") : narrow;                        }
            editAmount.setText(AlertSettingsUtils.formatCurrency(rawAmount));
            editAmount.clearFocus();

        }

        /**
         * A checkbox toggles its state before its click listener runs, so isChecked already
         * reports the new state. Checking marks every row and hides the delivery error. Unchecking
         * clears only the rows whose isEnabled() is false, and passes the index of the last such
         * row (0 if there is none) to the adapter together with the mandatory flag.
         */
        @OnClick(R.id.select_all_delivery_method)
        public void handleSelectAllClick(View view) {
            UiUtils.hideSoftKeyboard2(fragment.getActivity());
            if (((AppCompatCheckBox) view).isChecked()) {
                deliveryErrorView.setVisibility(View.GONE);
                chkSelectAll.setChecked(true);
                // The instanceof test also excludes null entries.
                for (int j = 0; j < deliveryItems.size(); j++) {
                    if (deliveryItems.get(j) != null && deliveryItems.get(j) instanceof AlertDeliveryTypeModel) {
                        ((AlertDeliveryTypeModel) deliveryItems.get(j)).setChecked(true);
                    }
                }
                adapter.setItemsChecked(0, true, false);
            } else {
                chkSelectAll.setChecked(false);
                int k = 0;
                for (int j = 0; j < deliveryItems.size(); j++) {
                    if (deliveryItems.get(j) != null && deliveryItems.get(j) instanceof AlertDeliveryTypeModel) {
                        if (!((AlertDeliveryTypeModel) deliveryItems.get(j)).isEnabled()) {
                            ((AlertDeliveryTypeModel) deliveryItems.get(j)).setChecked(false);
                            k = j;
                        }
                    }
                }
                adapter.setItemsChecked(k, false, editedAlert.isMandatoryAlert());
            }

            // Redraws the rows after their models changed.
            adapter.notifyDataSetChanged();
        }


        /**
         * Runs on every text change of the end field. It hides that field's error, stores the
         * trimmed text in checkEnd and installs the input filter again each time.
         */
        @OnTextChanged
        public void setCheckEndNumber() {
            localCheckToErrorView.setVisibility(View.GONE);
            checkEnd = checkEndNumber.getText().toString().trim();
            checkEndNumber.setFilters(new InputFilter[]{new DecimalInputFilter(10, 0, checkEndNumber)});

        }

        @OnTextChanged
        public void setCheckStartNumber() {
            localCheckFromErrorView.setVisibility(View.GONE);
            checkStart = checkStartNumber.getText().toString().trim();
            checkStartNumber.setFilters(new InputFilter[]{new DecimalInputFilter(10, 0, checkStartNumber)});

        }

        /**
         * Weekly shows the weekday spinner, its label and the divider; Daily hides them; any other
         * entry leaves their visibility unchanged. frequencyDesc takes the exact entry text, which
         * the save path compares against.
         */
        @OnItemSelected
        public void setSpinnerText() {
            frequencyDesc = spinner.getSelectedItem().toString();
            if (frequencyDesc.equalsIgnoreCase("Weekly")) {
                weeklyFrequencySpinner.setVisibility(View.VISIBLE);
                deliveryWeeklyFrequencyOn.setVisibility(View.VISIBLE);
                weeklyDivider.setVisibility(View.VISIBLE);
            } else if (frequencyDesc.equalsIgnoreCase("Daily")) {
                weeklyFrequencySpinner.setVisibility(View.GONE);
                deliveryWeeklyFrequencyOn.setVisibility(View.GONE);
                weeklyDivider.setVisibility(View.GONE);
            }
        }

        @OnItemSelected
        public void setWeeklySpinnerText() {
            // The save path passes this text to Frequency.valueOf, so it must match a Frequency
            // constant name exactly.
            weeklyDay = weeklyFrequencySpinner.getSelectedItem().toString();

        }

        /**
         * The root view's context must be an AccountAlertSettingsActivity. Focus goes to the first
         * visible error in this order: check start, check end, amount.
         */
        @Override
        public final void focusFirstError() {
            AccountAlertSettingsActivity activity = (AccountAlertSettingsActivity) rootView.getContext();

            // The scroll to the top is posted to the list's message queue instead of running
            // immediately.
            deliveryMethodListView.post(new Runnable() {
                @Override
                public void run() {
                    // scroll listview to top
                    deliveryMethodListView.setSelection(0);
                }
            });

            if (checkFromErrorView.getVisibility() == View.VISIBLE) {
                // Clearing focus before requesting it makes the request take effect even if the
                // field already had focus; the cursor is then moved to the end of the text.
                checkStartNumber.setFocusableInTouchMode(true);
                checkStartNumber.clearFocus();
                checkStartNumber.requestFocus();
                checkStartNumber.setSelection(checkStartNumber.getText().length());
                UiUtils.showSoftKeyboard(activity);
            } else if (checkToErrorView.getVisibility() == View.VISIBLE) {
                checkEndNumber.setFocusableInTouchMode(true);
                checkEndNumber.clearFocus();
                checkEndNumber.requestFocus();
                checkEndNumber.setSelection(checkEndNumber.getText().length());
                UiUtils.showSoftKeyboard(activity);
            } else if (amountErrorView.getVisibility() == View.VISIBLE) {
                editAmount.setFocusableInTouchMode(true);
                editAmount.requestFocus();
                UiUtils.showSoftKeyboard(activity);
            }
        }
    }

    /**
     * The buttons under the list. Save validates the header input against the checked rows and
     * posts the request, back hands off to the activity, and unenroll asks for confirmation before
     * posting.
     */
    public class FooterView {

        @BindView(R.id.btn_submit)
        AppCompatButton btnBack, btnSubmit;

        @BindView(R.id.btn_unenroll_alert)
        AppCompatTextView localDeliveryErrorView, unenrollAlertButton;

        /**
         * Set by unEnrollFromAlert before the dialog opens; the positive-button listener posts
         * whatever it holds at the moment of the click.
         */
        public AlertSettingsRequest request;

        /** The Save button, disabled while a save is under way. */
        public AppCompatButton getButton() {
            return btnSubmit;
        }

        /**
         * isEnrolledToAlert only decides whether the unenroll button is made visible; when it is
         * false the button keeps its visibility from the layout.
         */
        public FooterView(View footerLayout, boolean isEnrolledToAlert) {
            ButterKnife.bind(this, footerLayout);
            if (isEnrolledToAlert)
                unenrollAlertButton.setVisibility(View.VISIBLE);
        }

        /**
         * Returns the number of errors it shows, from 0 to 2, where hasData means at least one row
         * is checked. An empty amount with rows gives 1, a positive amount without rows gives 1,
         * zero with rows gives 1, and zero without rows gives 2, so amount "0" with nothing
         * checked shows both errors. A non-empty amount must parse as a double.
         */
        public final int validateAmountField(boolean hasData) {
            int errorCount = 0;
            if (TextUtils.isEmpty(amount) && hasData) {
                amountErrorView.setText(fragment.getResources().getString(R.string.alert_select_amount));
                amountErrorView.setVisibility(View.VISIBLE);
                amountErrorView.announceForAccessibility(amountErrorView.getText());
                errorCount = 1;
            } else if (!hasData && !TextUtils.isEmpty(amount) && Double.parseDouble(amount) > 0) {
                deliveryErrorView.setText(fragment.getResources().getString(R.string.alert_select_method));
                deliveryErrorView.setVisibility(View.VISIBLE);
                deliveryErrorView.announceForAccessibility(deliveryErrorView.getText());
                errorCount = 1;
            } else if (!TextUtils.isEmpty(amount) && hasData && Double.parseDouble(amount) == 0) {
                amountErrorView.setText(fragment.getResources().getString(R.string.alertAmountGreaterThanZeroError));
                amountErrorView.setVisibility(View.VISIBLE);
                amountErrorView.announceForAccessibility(amountErrorView.getText());
                errorCount = 1;
            } else if (!TextUtils.isEmpty(amount) && !hasData && Double.parseDouble(amount) == 0) {
                amountErrorView.setText(fragment.getResources().getString(R.string.alertAmountGreaterThanZeroError));
                amountErrorView.setVisibility(View.VISIBLE);
                amountErrorView.announceForAccessibility(amountErrorView.getText());
                deliveryErrorView.setText(fragment.getResources().getString(R.string.alert_select_method));
                deliveryErrorView.setVisibility(View.VISIBLE);
                deliveryErrorView.announceForAccessibility(deliveryErrorView.getText());
                errorCount = 2;
            }

            return errorCount;

        }

        /**
         * Back navigation is left to the hosting AccountAlertSettingsActivity.
         */
        @OnClick(R.id.btn_back)
        public void goBack() {
            ((AccountAlertSettingsActivity) fragment.getActivity()).handleBackNavigation();
        }

        /**
         * Errors are counted in errorCount, and any error shows a popup without sending anything.
         * With no errors, the submit button is disabled, the checked rows become the alert's
         * contacts, and detailsUpdated chooses between posting code 2050, going back, and posting
         * code 2048.
         */
        @SuppressLint("SetTextI18n")
        @OnClick(R.id.btn_submit)
        public void saveCheckedDeliveryDetails() {
            /*reset error views*/
            amountErrorView.setVisibility(View.GONE);
            checkFromErrorView.setVisibility(View.GONE);
            checkToErrorView.setVisibility(View.GONE);
            deliveryErrorView.setVisibility(View.GONE);
            spinnerErrorView.setVisibility(View.GONE);
            amountInput.clearFocus();
            checkStartInput.clearFocus();
            checkEndInput.clearFocus();
            checkFromErrorView.setVisibility(View.GONE);

            /*get all updated data on list*/
            deliveryItems = adapter.items;

            // Becomes true at the first checked row; an empty list leaves it false.
            boolean hasCheckedContacts = false;
            for (int i = 0; i < deliveryItems.size(); i++) {
                AlertDeliveryTypeModel item = (AlertDeliveryTypeModel) deliveryItems.get(i);
                if (item.isChecked()) {
                    hasCheckedContacts = true;
                    break;
                }
            }

            // Starts at 1 so a frequency check that fails keeps one error; only the final else
            // branch of that check resets it to 0.
            int errorCount = 1;
            boolean detailsUpdated = false;
            if (accType == 1) {
                switch (editedAlert.getAlertType().getId()) {
                    case 1:
                        // The errors are: no frequency while rows are checked, a frequency with no
                        // rows checked, or the exact lowercase text "weekly" with no weekday
                        // chosen.
                        if (frequencyDesc.equals("") && hasCheckedContacts) {
                            spinnerErrorView.setVisibility(View.VISIBLE);
                            spinnerErrorView.setText(fragment.getResources().getString(R.string.alert_select_frequency));
                            spinnerErrorView.announceForAccessibility(spinnerErrorView.getText());
                        } else if (!hasCheckedContacts && !frequencyDesc.equals("")) {
                            deliveryErrorView.setText(fragment.getResources().getString(R.string.alert_select_method));
                            deliveryErrorView.setVisibility(View.VISIBLE);
                            deliveryErrorView.announceForAccessibility(deliveryErrorView.getText());
                        } else if (frequencyDesc.equals("weekly") && TextUtils.isEmpty(weeklyDay)) {
                            spinnerErrorView.setText(fragment.getResources().getString(R.string.alert_select_frequency));
                            spinnerErrorView.setVisibility(View.VISIBLE);
                            spinnerErrorView.announceForAccessibility(spinnerErrorView.getText());
                        } else {
                            errorCount = 0;
                        }

                        // Daily stores its own text and the Daily id. Any other frequency stores
                        // weeklyDay and that day's Frequency id, so weeklyDay must name a
                        // Frequency constant or valueOf throws.
                        if (errorCount == 0) {
                            Frequency frequencyId;
                            if (frequencyDesc.equalsIgnoreCase("daily")) {
                                frequencyId = Frequency.valueOf(Frequency.Daily.toString());
                                editedAlert.getFrequencyType()
                                        .setFrequencyDesc(frequencyDesc);

                            } else {
                                frequencyId = Frequency.valueOf(weeklyDay);
                                editedAlert.getFrequencyType()
                                        .setFrequencyDesc(weeklyDay);

                            }
                            editedAlert.getFrequencyType().setFrequencyId(frequencyId.getValue());
                        }
                        break;
                    // Check-range validation. Each rule below adds to errorCount, and the
                    // checkFrom and checkTo error texts show the message set last.
                    case 2:
                        /*check limit*/
                        if (hasCheckedContacts && TextUtils.isEmpty(checkStart) && TextUtils.isEmpty(checkEnd)) {
                            checkFromErrorView.setVisibility(View.VISIBLE);
                            checkFromErrorView.setText(fragment.getResources().getString(R.string.alert_check_start_number));
                            checkFromErrorView.announceForAccessibility(checkFromErrorView.getText());
                            checkToErrorView.setVisibility(View.VISIBLE);
                            checkToErrorView.setText(fragment.getResources().getString(R.string.alert_check_end_number));
                            checkToErrorView.announceForAccessibility(checkToErrorView.getText());
                            errorCount = 2;
                        } else if (!hasCheckedContacts && !TextUtils.isEmpty(checkStart) && !TextUtils.isEmpty(checkEnd)) {
                            deliveryErrorView.setText(fragment.getResources().getString(R.string.alert_select_method));
                            deliveryErrorView.setVisibility(View.VISIBLE);
                            deliveryErrorView.announceForAccessibility(deliveryErrorView.getText());
                            errorCount = 1;
                        } else {
                            errorCount = 0;
                        }
                        // One missing side adds one error, plus another if no row is checked. For
                        // example, an empty start, end "120" and nothing checked give 0 + 1 + 1 =
                        // 2.
                        if (TextUtils.isEmpty(checkStart) && !TextUtils.isEmpty(checkEnd)) {
                            ++errorCount;
                            checkFromErrorView.setVisibility(View.VISIBLE);
                            checkFromErrorView.setText(fragment.getResources().getString(R.string.alert_check_start_number));
                            checkFromErrorView.announceForAccessibility(checkFromErrorView.getText());
                            if (!hasCheckedContacts) {
                                errorCount += 1;
                                deliveryErrorView.setText(fragment.getResources().getString(R.string.alert_select_method));
                                deliveryErrorView.setVisibility(View.VISIBLE);
                                deliveryErrorView.announceForAccessibility(deliveryErrorView.getText());
                            }
                        } else if (TextUtils.isEmpty(checkEnd) && !TextUtils.isEmpty(checkStart)) {
                            ++errorCount;
                            checkToErrorView.setVisibility(View.VISIBLE);
                            checkToErrorView.setText(fragment.getResources().getString(R.string.alert_check_end_number));
                            checkToErrorView.announceForAccessibility(checkToErrorView.getText());
                            if (!hasCheckedContacts) {
                                errorCount += 1;
                                deliveryErrorView.setText(fragment.getResources().getString(R.string.alert_select_method));
                                deliveryErrorView.setVisibility(View.VISIBLE);
                                deliveryErrorView.announceForAccessibility(deliveryErrorView.getText());
                            }
                        }

                        // A value of zero or less is an error. A bad start sets startInvalid,
                        // which skips the two comparisons below so only one start error shows.
                        if (!TextUtils.isEmpty(checkStart) && Double.parseDouble(checkStart) <= 0) {
                            ++errorCount;
                            checkFromErrorView.setVisibility(View.VISIBLE);
                            checkFromErrorView.setText(R.string.alertAmountGreaterThanZeroError);
                            checkFromErrorView.announceForAccessibility(checkFromErrorView.getText());
                            startInvalid = true;
                        }
                        if (!TextUtils.isEmpty(checkEnd) && Double.parseDouble(checkEnd) <= 0) {
                            ++errorCount;
                            checkToErrorView.setVisibility(View.VISIBLE);
                            checkToErrorView.setText(R.string.alertAmountGreaterThanZeroError);
                            checkToErrorView.announceForAccessibility(checkToErrorView.getText());
                        }

                        // A start above the end adds an error, for example start 130 with end 120.
                        if (!TextUtils.isEmpty(checkStart) && !TextUtils.isEmpty(checkEnd) && Double.parseDouble(checkStart) > Double.parseDouble(checkEnd) && !startInvalid) {
                            ++errorCount;
                            checkFromErrorView.setVisibility(View.VISIBLE);
                            checkFromErrorView.setText(R.string.alertCheckStartMustBeGreaterThanEnd);
                            checkFromErrorView.announceForAccessibility(checkFromErrorView.getText());
                        }

                        // A span of 15 or more is rejected. Start 100 with end 115 gives 15 and
                        // fails; end 114 passes.
                        if (!TextUtils.isEmpty(checkStart) && !TextUtils.isEmpty(checkEnd) && (Double.parseDouble(checkEnd) - Double.parseDouble(checkStart)) >= 15 && !startInvalid) {
                            ++errorCount;
                            checkFromErrorView.setVisibility(View.VISIBLE);
                            checkFromErrorView.setText(R.string.alertRangeIsTooLargeError);
                            checkFromErrorView.announceForAccessibility(checkFromErrorView.getText());
                        }

                        if (errorCount == 0) {
                            // With errorCount at 0, this branch is reached only with rows checked
                            // and both numbers filled, because every other combination counts an
                            // error above. Long.valueOf drops leading zeros, so "0042" is stored
                            // as "42". No rows and both fields empty counts as clearing the alert.
                            if (hasCheckedContacts || !TextUtils.isEmpty(checkStart) || !TextUtils.isEmpty(checkEnd)) {
                                editedAlert.setCheckNumStart(String.valueOf(Long.valueOf(checkStart)));

                                editedAlert.setCheckNumEnd(String.valueOf(Long.valueOf(checkEnd)));
                            } else {
                                detailsUpdated = true;
                            }
                        }
                        break;
                    // Types 4 and 6 store the amount and types 5 and 7 store the limit; all four
                    // use the same validation.
                    case 4:
                        errorCount = validateAmountField(hasCheckedContacts);
                        if (errorCount == 0) {
                            // No rows and no amount means the user is clearing the alert, which
                            // detailsUpdated marks.
                            if (!hasCheckedContacts && TextUtils.isEmpty(amount))
                                detailsUpdated = true;

                            // Leading zeros are removed but a lone zero stays, so "007" becomes
                            // "7" and "000" stays "0"; commas are then removed.
                            if (!TextUtils.isEmpty(amount))
                                editedAlert.setAmount(amount.replaceFirst("^0+(?!$)", "").replaceAll(",", ""));
                        }
                        break;
                    case 5:
                    case 7:
                        errorCount = validateAmountField(hasCheckedContacts);
                        if (errorCount == 0) {
                            if (!hasCheckedContacts && TextUtils.isEmpty(amount))
                                detailsUpdated = true;

                            if (!TextUtils.isEmpty(amount))
                                editedAlert.setLimit(amount.replaceFirst("^0+(?!$)", "").replaceAll(",", ""));
                        }
                        break;
                    case 6:
                        errorCount = validateAmountField(hasCheckedContacts);
                        if (errorCount == 0) {
                            if (!hasCheckedContacts && TextUtils.isEmpty(amount))
                                detailsUpdated = true;

                            if (!TextUtils.isEmpty(amount))
                                editedAlert.setAmount(amount.replaceFirst("^0+(?!$)", "").replaceAll(",", ""));
                        }
                        break;
                    // This type only needs at least one checked row.
                    case 9:
                        if (!hasCheckedContacts) {
                            errorCount = 1;
                            deliveryErrorView.setText(fragment.getResources().getString(R.string.alert_select_method));
                            deliveryErrorView.setVisibility(View.VISIBLE);
                            deliveryErrorView.announceForAccessibility(deliveryErrorView.getText());
                        } else {
                            errorCount = 0;
                        }
                        break;
                    // Any other type id needs no input checks.
                    default:
                        errorCount = 0;
                }
            } else {
                // When accType is not 1, only the rows are checked. Each unchecked row before the
                // first checked one shows the delivery error; the first checked row hides it, sets
                // errorCount to 0 and ends the loop. Rows [off, on] therefore end with 0, and rows
                // [off, off] end with 1.
                deliveryItems = adapter.items;

                errorCount = 0;
                for (int i = 0; i < deliveryItems.size(); i++) {
                    AlertDeliveryTypeModel item = (AlertDeliveryTypeModel) deliveryItems.get(i);
                    if (item.isChecked()) {
                        item.setDeliveryType(item.getDeliveryId());
                        deliveryErrorView.setVisibility(View.GONE);
                        errorCount = 0;
                        break;
                    } else {
                        deliveryErrorView.setText(fragment.getResources().getString(R.string.alert_select_method));
                        deliveryErrorView.setVisibility(View.VISIBLE);
                        deliveryErrorView.announceForAccessibility(deliveryErrorView.getText());
                        errorCount = 1;
                    }

                }

                // No error and no contact method checked
                if (errorCount == 0 && !hasCheckedContacts) {
                    detailsUpdated = true;
                }
            }

            // The count only changes the wording: 1 uses the singular sentence and 2 or more the
            // plural. startInvalid is reset here because every path that sets it also counts an
            // error.
            if (errorCount == 1) {
                showValidationError(AccAlertEditSettingsFragmentView.this, "There is " + errorCount + " error that needs to be fixed before you can proceed to the next step.");
                startInvalid = false;
            } else if (errorCount > 1) {
                showValidationError(AccAlertEditSettingsFragmentView.this, "There are " + errorCount + " errors that need to be fixed before you can proceed to the next step.");
                startInvalid = false;
            } else {
                // Disabled before any request is posted or any navigation starts; this method
                // never enables it again.
                btnSubmit.setEnabled(false);

                /*collect the checked delivery methods as contacts*/
                ArrayList<Alert.Contact> contacts = new ArrayList<>();
                // Each checked row becomes an enabled contact whose type id is the row's delivery
                // id as a string.
                for (int i = 0; i < deliveryItems.size(); i++) {
                    AlertDeliveryTypeModel item = (AlertDeliveryTypeModel) deliveryItems.get(i);
                    if (item.isChecked()) {
                        Alert.Contact contact = editedAlert.new Contact();
                        contact.setId(item.getId());
                        contact.setEnabled(true);

                        Alert.ContactType contactType = editedAlert.new ContactType();
                        contactType.setId(item.getDeliveryId() + "");

                        contact.setContactType(contactType);
                        contacts.add(contact);
                    }
                }

                // This must run before setContacts. originalAlert is the same object, so reading
                // its contacts afterwards would return the new list.
                editedAlert.setEnrolledContacts(originalAlert.getContacts());

                editedAlert.setContacts(contacts);
                // detailsUpdated means no delivery method is left. With a PUT request type it
                // posts code 2050, with POST the screen only goes back, and every other case posts
                // code 2048.
                if (detailsUpdated && editedAlert.getRequestType() == HttpMethod.put) {
                    EventBus.getDefault().post(new AlertSettingsRequest(2050, editedAlert));
                } else if (detailsUpdated && editedAlert.getRequestType() == HttpMethod.post) {
                    ((AccountAlertSettingsActivity) fragment.getActivity()).handleBackNavigation();
                } else {
                    EventBus.getDefault().post(new AlertSettingsRequest(2048, editedAlert));
                }
            }
        }

        /**
         * Builds the request first, then shows a non-cancelable confirmation dialog; only the
         * positive button posts the request.
         */
        @OnClick(R.id.btn_unenroll_alert)
        public void unEnrollFromAlert() {
            String alertTitle = "";
            String alertMessage = "";
            String okBtnText = "";
            String cancelBtnText = "";
            CalendarAdapter builder = new CalendarAdapter(fragment.getActivity());
            // Display message varies dependent on alert type
            if (editedAlert.isMandatoryAlert()) {
                alertTitle = "";
                alertMessage = fragment.getString(R.string.unenroll_mandatory_alert_message);
                okBtnText = fragment.getString(R.string.Ok_btn);

                // For mandatory alerts, the request keeps only the primary email contact
                ArrayList<Alert.Contact> contacts = new ArrayList<>();
                // The request is built on the clone, so editedAlert and its contacts are not
                // changed here.
                Alert alert = editedAlert.deepClone();
                ArrayList<Alert.Contact> contactsClone = alert.getContacts();
                // Keeps only rows that match a contact on the alert by id, have the email delivery
                // id and are primary. A clone without contacts produces an empty list.
                if (contactsClone != null && contactsClone.size() > 0) {
                    for (Object deliveryList1 : deliveryItems) {
                        AlertDeliveryTypeModel alertDeliveryTypeModel = (AlertDeliveryTypeModel) deliveryList1;
                        for (Alert.Contact contact : contactsClone) {
                            // Item is a contact of the cloned alert and is the primary email
                            if (alertDeliveryTypeModel.getId().equals(contact.getId()) && String.valueOf(alertDeliveryTypeModel.getDeliveryId()).equals(ContactTypeId.EMAIL.getValue()) && alertDeliveryTypeModel.isPrimary()) {
                                Alert.Contact mContact = alert.new Contact();
                                mContact.setId(alertDeliveryTypeModel.getId());
                                mContact.setEnabled(true);

                                Alert.ContactType mContactType = alert.new ContactType();
                                mContactType.setId(alertDeliveryTypeModel.getDeliveryId() + "");

                                mContact.setContactType(mContactType);
                                contacts.add(mContact);
                            }
                        }
                    }
                }

                alert.setEnrolledContacts(originalAlert.getContacts());
                alert.setContacts(contacts);
                // The clone is flagged mandatory and turn-off-selected before it is wrapped in a
                // code 2048 request.
                alert.setMandatoryAlert(true);
                alert.setTurnOffSelected(true);
                request = new AlertSettingsRequest(2048, alert);

            } else {
                // A non-mandatory alert gets a title, a message and both button labels, and sends
                // editedAlert itself with code 2050.
                alertTitle = fragment.getString(R.string.unenroll_Alert_Popup_Title);
                alertMessage = fragment.getString(R.string.unenroll_Alert_Popup_Message);
                okBtnText = fragment.getString(R.string.unenroll_alert_popup_positive_button);
                cancelBtnText = fragment.getString(R.string.unenroll_alert_popup_negative_button);
                request = new AlertSettingsRequest(2050, editedAlert);
            }

            // The dialog texts go through the builder's params object. For mandatory alerts the
            // title and the cancel label stay empty strings.
            DialogParams params = (DialogParams) builder.params;
            params.title = alertTitle;
            params.message = alertMessage;
            params.cancelable = false;
            builder.setPositiveButton(okBtnText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The request field is read at click time, so it holds the request prepared
                    // above.
                    EventBus.getDefault().post(request);
                }
            });

            builder.setNegativeButton(cancelBtnText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.createDialog().show();
        }

        /**
         * Returns the same submit button as getButton.
         */
        public final AppCompatButton getSubmitButton() {
            return btnSubmit;
        }
    }
}
