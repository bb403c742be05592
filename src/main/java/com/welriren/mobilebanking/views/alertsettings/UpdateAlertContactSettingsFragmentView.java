/*
 * Shows one alert contact (an email address or a phone number) taken from the fragment arguments,
 * and lets the user verify, delete or save it. The constructor binds the widgets and renders the
 * model through refreshView. refreshView uses the verified flag and the profile type to decide
 * which of the verify link and the footer is visible. Button handlers post AlertSettingsRequest
 * events on the default EventBus. While shown, the view is registered, and its sticky onEvent
 * takes a code 2005 reply, copies the matching contact's verified state into the model and
 * re-renders. The reply is also stored on UpdateProfileActivity so backAction can return it as the
 * activity result.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateAlertContactSettingsFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.AlertSettingsRequest;
import app.network.TraceHelper;
import app.ui.UiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateAlertContactSettingsFragmentView extends BaseView implements IView {
    public final View rootView;
    public final UpdateAlertContactSettingsFragment fragment;
    /**
     * model and profileType come from the fragment arguments "value" and "profile"; onEvent later
     * changes model in place.
     */
    public AlertDeliverySettingsModel model;
    public String profileType;
    @BindView(R.id.tv_contact_val)
    AppCompatTextView tvPhoneNumber;
    @BindView(R.id.tv_contact_lbl)
    AppCompatTextView tvPhoneLabel;
    @BindView(R.id.verifyLink)
    AppCompatTextView verifyLink;
    @BindView(R.id.layout_footer)
    LinearLayout footerLayout;
    @BindView(R.id.progressbar)
    @Nullable
    ContentLoadingProgressBar pDialog;
    @BindView(R.id.tv_header_phone_number)
    AppCompatTextView lbl_header;

    public UpdateAlertContactSettingsFragmentView(LayoutInflater layoutInflater, ViewGroup container, UpdateAlertContactSettingsFragment profileFragment) {
        this.rootView = layoutInflater.inflate(R.layout.update_dnd_fragment_view, container, false);
        // Binding has to come before refreshView, because the annotated fields stay null until
        // ButterKnife fills them.
        this.unbinder = ButterKnife.bind(this, rootView);
        this.fragment = profileFragment;

        Bundle arguments = profileFragment.getArguments();
        if (arguments != null) {
            if (arguments.containsKey("value")) {
                // Without "value", or with a null model, refreshView is never called and the
                // widgets keep their layout defaults.
                this.model = (AlertDeliverySettingsModel) arguments.get("value");

                if (model != null) {
                    if (arguments.containsKey("profile")) {
                        this.profileType = arguments.getString("profile");
                    }
                    refreshView();
                }
            }

        }
    }

    @OnClick(R.id.btn_back)
    public void backAction() {
        // contactPreference is set only by onEvent on a code 2005 reply. While it is still null no
        // result is set, so the activity finishes with the default RESULT_CANCELED.
        if (((UpdateProfileActivity) fragment.getActivity()).contactPreference != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("contactPreference", ((UpdateProfileActivity) fragment.getActivity()).contactPreference);
            fragment.getActivity().setResult(Activity.RESULT_OK, returnIntent);
        }
        fragment.getActivity().finish();
    }

    @OnClick(R.id.tv_delete_link)
    public void deleteMobileAction() {
        // Only posts the request; this view does not change any of its widgets here.
        final AlertSettingsRequest request = new AlertSettingsRequest(new AlertSettingsRequest(2031));
        EventBus.getDefault().post(request);
    }

    @Override
    public void onShow() {
        // Guarded because EventBus rejects registering the same subscriber twice. Registering also
        // delivers any sticky AlertSettingsRequest already posted to onEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onHide() {
        // Once unregistered, replies posted while hidden are not delivered; a sticky one still
        // reaches onEvent at the next onShow.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void refreshView() {
        // profileType is matched against the email_header string ignoring case; any other value is
        // treated as a phone profile, here and below.
        if (profileType.equalsIgnoreCase(fragment.getActivity().getResources().getString(R.string.email_header))) {
            lbl_header.setText(fragment.getActivity().getResources().getString(R.string.alerts_update_email_header));
        }

        tvPhoneLabel.setText(model.getLabel());
        tvPhoneNumber.setText(model.getValue());

        // Three cases: an unverified contact shows the verify link and hides the footer, a
        // verified email hides both, and a verified phone hides the link and shows the footer. In
        // the last case, when getPhone() is null, visibility and listener are left as they were.
        if (!model.isVerified()) {
            verifyLink.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.GONE);

            verifyLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click is reported to interaction tracing before and after handling.
                    TraceHelper.onClickEnter(v);
                    try {
                        Context context = rootView.getContext();
                        Intent intent = new Intent(context, AddContactActivity.class);

                        // Email profiles send the address together with a "profile" extra; phone
                        // profiles send only "phone_number".
                        if (profileType.equalsIgnoreCase(fragment.getActivity().getResources().getString(R.string.email_header))) {
                            intent.putExtra("profile", "Email");
                            intent.putExtra("email", model.getValue());
                        } else {
                            intent.putExtra("phone_number", model.getValue());
                        }

                        intent.putExtra("verify", true);
                        // Started through the fragment, so the result for request code 1 goes to
                        // the fragment rather than to this view.
                        fragment.startActivityForResult(intent, 1);
                    } finally {
                        TraceHelper.onClickExit();
                    }
                }
            });
        } else if (model.isVerified() && profileType.equalsIgnoreCase(fragment.getActivity().getResources().getString(R.string.email_header))) {
            verifyLink.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        } else {
            if (model.getPhone() != null) {
                verifyLink.setVisibility(View.GONE);
                // Clears the listener set while the contact was unverified, so a re-render after
                // verification drops the old click action.
                verifyLink.setOnClickListener(null);
                footerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setProgressVisible(final boolean visible) {
        // pDialog is bound optionally and may be null when the layout has no progressbar view.
        UiUtils.setProgressVisible(visible, pDialog);
    }

    /**
     * Sticky, so a reply posted before onShow registered this view is still delivered on
     * registration.
     */
    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest request) {
        // Only code 2005 replies are handled; other codes, sticky or not, are left untouched.
        if (request.code == 2005) {
            UiUtils.setProgressVisible(false, pDialog);
            final ContactPreferencesModel contactPreferences = request.contactPreferences;

            if (contactPreferences != null) {
                ((UpdateProfileActivity) fragment.getActivity()).contactPreference = contactPreferences;

                String emailHeader = fragment.getActivity().getResources().getString(R.string.email_header);
                if (profileType.equalsIgnoreCase(emailHeader)) {
                    ArrayList<ContactPreferencesModel.Email> emails = contactPreferences.getEmailList();

                    if (emails != null && emails.size() > 0) {
                        for (ContactPreferencesModel.Email email : emails) {

                            // Matches by id ignoring case. The first match updates the verified
                            // flag and the nested contact, re-renders and stops. With no match or
                            // an empty list the model is unchanged.
                            if (email.getId().equalsIgnoreCase(model.getEmail().getId())) {
                                model.setVerified(email.isVerified());
                                model.setEmail(email);
                                refreshView();
                                break;

                            }
                        }
                    }
                } else {
                    ArrayList<ContactPreferencesModel.Phone> phones = contactPreferences.getPhoneList();

                    if (phones != null && phones.size() > 0) {
                        for (ContactPreferencesModel.Phone phone : phones) {

                            if (phone.getId().equalsIgnoreCase(model.getPhone().getId())) {
                                model.setVerified(phone.getIsVerified());
                                model.setPhone(phone);
                                refreshView();
                                break;

                            }
                        }
                    }
                }
            }


            // Removing the sticky event keeps a later onShow from applying the same reply again.
            // This runs even when contactPreferences is null.
            EventBus.getDefault().removeStickyEvent(request);
        }
    }

    @OnClick(R.id.btn_save)
    public void saveAction() {
        // Posts code 2033 with no payload; no local check or widget change happens first.
        AlertSettingsRequest request = new AlertSettingsRequest(2033);

        EventBus.getDefault().post(request);
    }

    public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            throw null;
        }

        @Override
        public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
            // Converts the 24-hour value to a 12-hour clock with an am/pm suffix.
            String amPm = "pm";
            // For example, 0 becomes 12 am, 9 stays 9 am, 12 stays 12 pm and 15 becomes 3 pm.
            if (hourOfDay > 12) {
                hourOfDay -= 12;
            } else if (hourOfDay == 0) {
                hourOfDay += 12;
                amPm = "am";
            } else if (hourOfDay != 12) {
                amPm = "am";
            }
            String minutes = minute < 10 ? PaymentTextUtils.concatInt(minute, "0") : String.valueOf(minute);
            String hours = hourOfDay < 10 ? PaymentTextUtils.concatInt(hourOfDay, "0") : String.valueOf(hourOfDay);
            String formattedTime = hours + ":" + minutes + " " + amPm;
            // Neither the start nor the end time has a target view here; both branches throw.
            if (getTag().contains("StartTime")) {
                throw null;
            }
            throw null;
        }
    }
}
