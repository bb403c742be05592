/*
 * Abstract base for screens that show one alert contact, a phone or an email, taken from the
 * fragment's "value" argument. Subclasses supply the layout and header resources and may override
 * the verify and edit hooks. The constructor binds the views and calls bindContact, which fills
 * the labels and sets which sections show. The buttons post AlertSettingsRequest codes on
 * EventBus. Between onShow and onHide the view receives sticky AlertSettingsRequest events: code
 * 2005 stores the new preferences on the host UpdateProfileActivity and rebinds the contact, and
 * backButtonAction returns those preferences.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateContactSettingsFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.alerts.FeatureFlags;
import app.events3.AlertSettingsRequest;
import app.network.TraceHelper;
import app.ui.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class UpdateContactSettingsFragmentView extends BaseView implements IView {

    @BindView(R.id.tv_header_phone_number)
    AppCompatTextView lbl_header;

    @BindView(R.id.markPrimaryLayout)
    LinearLayout markPrimaryLayout;
    @BindView(R.id.layout_container)
    LinearLayout containerLayout;
    @BindView(R.id.progressbar)
    @Nullable
    ContentLoadingProgressBar pDialog;

    @BindView(R.id.tv_contact_lbl)
    AppCompatTextView tvContactLabel;
    @BindView(R.id.tv_contact_val)
    AppCompatTextView tvContactNumber;

    @BindView(R.id.primaryContactDisclosure)
    AppCompatTextView primaryContactDisclosure;
    @BindView(R.id.primaryTooltip)
    CustomTextViewWithTooltip primaryContactTooltip;
    @BindView(R.id.chkbox)
    AppCompatCheckBox checkBox;
    @BindView(R.id.tv_changePrimaryError)
    AppCompatTextView tvChangePrimaryError;

    @BindView(R.id.verifyLink)
    AppCompatTextView verifyLink;

    @BindView(R.id.layout_footer)
    LinearLayout footerLayout;
    @BindView(R.id.tv_delete_link)
    @Nullable
    AppCompatTextView deleteLink;

    /**
     * Changed in place when a 2005 event carries a matching contact, then rebound.
     */
    public AlertDeliverySettingsModel settings;

    public final View rootView;
    public final UpdateContactSettingsFragment fragment;

    public UpdateContactSettingsFragmentView(LayoutInflater inflater, ViewGroup parent, UpdateContactSettingsFragment fragment) {
        // getLayoutId runs from this constructor before any subclass fields are set, so
        // implementations must not rely on them.
        rootView = inflater.inflate(getLayoutId(), parent, false);
        unbinder = ButterKnife.bind(this, rootView);
        this.fragment = fragment;
        BaseBundle bundle = fragment.getArguments();

        if (bundle != null && bundle.containsKey("value")) {
            settings = (AlertDeliverySettingsModel) bundle.get("value");
            // bindContact runs only when a model is present; otherwise the views keep what the
            // layout gives them.
            if (settings != null) {
                bindContact();
            }
        }
    }

    public abstract int getLayoutId();

    public abstract int getHeaderResId();

    public void bindContact() {
        // Reads the header through the fragment's activity, so the fragment must be attached when
        // this runs.
        lbl_header.setText(fragment.getActivity().getResources().getString(getHeaderResId()));
        tvContactLabel.setText(settings.getLabel());
        tvContactNumber.setText(settings.getValue());

        // Verified or primary contacts show the footer and no verify link; the rest hide the
        // mark-primary section and footer and show the link.
        if (settings.isVerified() || settings.isPrimary()) {
            verifyLink.setVisibility(View.GONE);
            // bindContact runs again after each 2005 update, so a listener left from an earlier
            // unverified state is removed here.
            verifyLink.setOnClickListener(null);
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            markPrimaryLayout.setVisibility(View.GONE);
            verifyLink.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.GONE);
            verifyLink.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The trace ends whether onVerifyClick returns or throws, and any throwable is
                    // rethrown unchanged.
                    TraceHelper.startTrace(view);
                    try {
                        onVerifyClick();
                        TraceHelper.endTrace();
                    } catch (Throwable th) {
                        TraceHelper.endTrace();
                        throw th;
                    }
                }
            });
        }
        // Mark-primary stays visible only when the flag is on, no email is set, and the contact is
        // verified. A verified phone with the flag on keeps it; an email never does.
        if (!FeatureFlags.isEnabled("MobileAlertsChangePrimary") || settings.getEmail() != null || !settings.isVerified())
            markPrimaryLayout.setVisibility(View.GONE);

    }

    /**
     * Empty hook that subclasses override; it runs only through the verify link.
     */
    public void onVerifyClick() {

    }

    @OnClick(R.id.btn_save)
    public void saveButtonAction() {
        // Only posts the code; whatever listens on EventBus does the actual work.
        EventBus.getDefault().post(new AlertSettingsRequest(2034));
    }

    @OnClick(R.id.tv_edit_link)
    @Optional
    public void editContactAction() {
        onEditContact();
    }

    public void onEditContact() {

    }

    @OnClick(R.id.tv_delete_link)
    @Optional
    public void deleteContactAction() {
        // Posts a request built from another request that carries code 2031.
        EventBus.getDefault().post(new AlertSettingsRequest(new AlertSettingsRequest(2031)));
    }

    @OnClick(R.id.btn_back)
    public void backButtonAction() {
        // The result carries the latest preferences only if a refresh
        // has stored them. Otherwise the activity finishes without a result being set here.
        if (((UpdateProfileActivity) fragment.getActivity()).contactPreference != null) {
            Intent intent = new Intent();
            intent.putExtra("contactPreference", ((UpdateProfileActivity) fragment.getActivity()).contactPreference);
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        }
        fragment.getActivity().finish();
    }

    @Override
    public final void onShow() {
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final void onHide() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the last posted request is delivered on registration even if it was posted
     * while this view was hidden.
     */
    @Subscribe(sticky = true)
    public void onEvent(AlertSettingsRequest event) {
        switch (event.code) {
            case 2005:
                containerLayout.setVisibility(View.VISIBLE);
                UiUtils.setProgressVisible(false, pDialog);

                if (event.contactPreferences != null) {
                    ((UpdateProfileActivity) fragment.getActivity()).contactPreference = event.contactPreferences;
                    ContactPreferencesModel contactPreferences = event.contactPreferences;
                    // The fragment's label decides the list: one containing the email header
                    // string means emails, anything else means phones.
                    if (fragment.getContactTypeLabel().contains(fragment.getActivity().getResources().getString(R.string.email_header))) {
                        ArrayList<ContactPreferencesModel.Email> emails = contactPreferences.getEmailList();
                        if (emails != null && emails.size() > 0) {
                            for (ContactPreferencesModel.Email email : emails) {
                                // Ids match without regard to case; the first match updates the
                                // model and rebinds, and no match leaves the model unchanged.
                                if (email.getId().equalsIgnoreCase(settings.getEmail().getId())) {
                                    settings.setVerified(email.isVerified());
                                    settings.setEmail(email);
                                    settings.setValue(email.getEmailAddress());
                                    bindContact();
                                    break;
                                }
                            }
                        }
                    } else {
                        ArrayList<ContactPreferencesModel.Phone> phones = contactPreferences.getPhoneList();
                        if (phones != null && phones.size() > 0) {
                            for (ContactPreferencesModel.Phone phone : phones) {
                                if (phone.getId().equalsIgnoreCase(settings.getPhone().getId())) {
                                    settings.setVerified(phone.getIsVerified());
                                    settings.setPhone(phone);
                                    settings.setValue(phone.getNumber());
                                    bindContact();
                                    break;
                                }
                            }
                        }
                    }
                }
                // Only 2005 is removed as sticky, so it is not redelivered on the next onShow; the
                // other codes stay sticky.
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 2025:
                // Enabling progress hides the container; disabling it only hides the progress bar,
                // and the container returns on 2005.
                if (event.enabled) {
                    containerLayout.setVisibility(View.GONE);
                }
                UiUtils.setProgressVisible(event.enabled, pDialog);
                break;
            case 2087:
                tvChangePrimaryError.setVisibility(View.VISIBLE);
                tvChangePrimaryError.setText(event.message);
                // Unchecks the box so it no longer shows a primary change that did not take
                // effect.
                checkBox.setChecked(false);
                break;
        }
    }

    public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

        @Override
        public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            // No dialog is ever built; this always ends in a NullPointerException.
            throw null;
        }

        @Override
        public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            // Converts 24-hour input to 12-hour form: 0 becomes 12 am, 13 becomes 1 pm, 12 stays
            // 12 pm, and 9 stays 9 am.
            String dayPart = "am";
            if (hourOfDay == 0) {
                hourOfDay += 12;
            } else if (hourOfDay > 12) {
                hourOfDay -= 12;
                dayPart = "pm";
            } else if (hourOfDay == 12)
                dayPart = "pm";
            String hour = String.valueOf(hourOfDay);
            // Hours and minutes below 10 go through PaymentTextUtils.concatInt with "0", while
            // larger values use plain String.valueOf.
            if (hourOfDay < 10)
                hour = PaymentTextUtils.concatInt(hourOfDay, "0");

            String min = String.valueOf(minute);
            if (minute < 10)
                min = PaymentTextUtils.concatInt(minute, "0");

            String time = hour + ":" + min + " " + dayPart;
            // The formatted time is not stored; both branches end in a NullPointerException.
            if (this.getTag().contains("StartTime")) {
                throw null;
            }
            throw null;
        }
    }

}
