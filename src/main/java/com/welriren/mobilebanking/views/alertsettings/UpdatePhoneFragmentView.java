/*
 * Runs the mobile-phone edit screen in alert settings, on top of the shared contact-settings view.
 * bindContact shows the mark-as-primary row when the MobileAlertsChangePrimary flag is on and the
 * contact is verified. It then either locks the screen in its primary state or arms the checkbox
 * to open a yes/no dialog. Confirming posts AlertSettingsRequest code 2085 on the default
 * EventBus, and a later request with code 2084 reaching onEvent relabels the contact and locks it.
 * Each dialog step also sends a Gson-serialized page analytics event.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.alerts.FeatureFlags;
import app.prefs2.AnalyticsSender;
import app.events3.AlertSettingsRequest;
import app.logging.Logger;
import app.ui.UiUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdatePhoneFragment;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import org.greenrobot.eventbus.EventBus;

import unnamed.ErrorLogger;

public class UpdatePhoneFragmentView extends UpdateContactSettingsFragmentView {

    /**
     * Typed reference to the owning fragment, used for its activity, its resources and as the
     * target of activity results.
     */
    public final UpdatePhoneFragment phoneFragment;

    /**
     * Builds an AnalyticsEvent with the fixed page name alertEditMobileNumber and the given
     * action, turns it into JSON with Gson and sends it as PageAnalytics. Any exception is caught
     * and logged under this view's class name, so an analytics failure never reaches the checkbox
     * or dialog code that calls it.
     */
    public static void logPageAnalytics(UpdatePhoneFragmentView updatePhoneFragmentView, String alertsUpdatePrimaryContact){
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("alertEditMobileNumber", alertsUpdatePrimaryContact, "", "", "");
            String analyticsEventJson = new Gson().toJson(analyticsEvent);
            AnalyticsSender.send(analyticsEventJson, "PageAnalytics");
        } catch (Exception e) {
            Logger.initLogger(updatePhoneFragmentView.getClass().getName());
            ErrorLogger.logError(e, new StringBuilder("Method:logButtonActionAnalytics(), Type:Gson Exception: "));
        }
    }

    /**
     * The superclass constructor runs before phoneFragment is assigned, so the typed field is
     * still null while that constructor executes.
     */
    public UpdatePhoneFragmentView(LayoutInflater inflater, ViewGroup parent, UpdatePhoneFragment fragment) {
        super(inflater, parent, fragment);
        phoneFragment = fragment;
    }

    @Override
    public final int getLayoutId() {
        // Same layout as the secondary email edit view.
        return R.layout.update_dnd_fragment_view;
    }

    @Override
    public final int getHeaderResId() {
        return R.string.lbl_edit_phone;
    }

    @Override
    public final void bindContact() {
        // The shared binding runs before the phone-specific changes below.
        super.bindContact();

        // Both conditions are needed; if either fails, the row keeps whatever visibility it
        // already had.
        if(FeatureFlags.isEnabled("MobileAlertsChangePrimary") && settings.isVerified()){
            markPrimaryLayout.setVisibility(View.VISIBLE);
        }

        primaryContactTooltip.setmTooltipKey("MPrimaryContactMobile");
        primaryContactTooltip.setAutoLink(false);
        primaryContactTooltip.setTitleEnabled(true);

        // An already-primary contact is locked at once; otherwise the disclosure is hidden and the
        // checkbox starts the change-primary flow.
        if (settings.isPrimary()) {
            applyPrimaryState();
        } else {
            primaryContactDisclosure.setVisibility(View.GONE);

            // Only a change to checked opens the dialog, so unchecking does nothing here,
            // including the reset made by the No button.
            InstrumentationHooks.setOnCheckedChangeListener(checkBox, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        logPageAnalytics(UpdatePhoneFragmentView.this, "alertsUpdatePrimaryContact");
                        Resources resources = phoneFragment.getActivity().getResources();
                        UiUtils.showCharSequenceDialog(phoneFragment.getActivity(),
                                resources.getString(R.string.alerts_update_primary_title),
                                resources.getString(R.string.alerts_update_primary_message),
                                resources.getString(R.string.btn_text_yes),
                                resources.getString(R.string.btn_text_no),
                                new DialogActionListener() {
                                    @Override
                                    public void onPositiveAction() {
                                        // The checkbox is left checked after Yes, and the outcome
                                        // of request 2085 is expected to arrive as a later event.
                                        tvChangePrimaryError.setVisibility(View.GONE);
                                        logPageAnalytics(UpdatePhoneFragmentView.this, "alertsUpdatePrimaryContactYes");
                                        EventBus.getDefault().post(new AlertSettingsRequest(2085));
                                    }

                                    @Override
                                    public void onNegativeAction() {
                                        logPageAnalytics(UpdatePhoneFragmentView.this, "alertsUpdatePrimaryContactNo");
                                        // Undoes the tap; since the listener ignores unchecked
                                        // states, this does not reopen the dialog.
                                        checkBox.setChecked(false);
                                    }
                                });
                    }
                }
            });
        }
    }

    @Override
    public void onEvent(AlertSettingsRequest request) {
        super.onEvent(request);
        if (request.code == 2084) {
            tvContactLabel.setText(phoneFragment.getResources().getString(R.string.lbl_primary));
            applyPrimaryState();
        }
    }

    @Override
    public final void onVerifyClick() {
        // Sends the current number under phone_number with verify set; request code 1 makes the
        // result come back to the fragment.
        Intent phoneIntent = new Intent(rootView.getContext(), AddContactActivity.class);
        phoneIntent.putExtra("phone_number", settings.getValue());
        phoneIntent.putExtra("verify", true);
        phoneFragment.startActivityForResult(phoneIntent, 1);
    }

    /**
     * Locks the screen as primary: checked and disabled checkbox, disclosure shown only when the
     * flag is on, and a hidden, disabled delete link.
     */
    public final void applyPrimaryState() {
        checkBox.setChecked(true);
        checkBox.setEnabled(false);
        if(FeatureFlags.isEnabled("MobileAlertsChangePrimary")){
            primaryContactDisclosure.setVisibility(View.VISIBLE);
        }
        checkBox.setClickable(false);
        // Detaching the listener stops later checked changes from reopening the confirmation
        // dialog.
        InstrumentationHooks.setOnCheckedChangeListener(checkBox, null);
        deleteLink.setVisibility(View.GONE);
        deleteLink.setEnabled(false);
        deleteLink.setClickable(false);
    }

}
