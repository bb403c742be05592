/*
 * Shows the last screen of the add-contact flow and completes enrollment. The constructor
 * configures the views for either an email or a phone profile. For phone, intent extras choose
 * between the Agree and Done buttons and which disclosures show; the constructor also adds two
 * clickable spans and sends an analytics event. Both buttons lead to finishEnrollment, which
 * either returns RESULT_OK to the caller or starts a service call. onShow and onHide manage the
 * EventBus registration through which onEvent receives a sticky settings response and posts a
 * follow-up request.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AddContactConfirmationFragment;
import com.welriren.mobilebanking.model.alertsettings.AccAlertSettingsModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.prefs.AppSession;

import app.prefs2.AnalyticsSender;

import app.ui.AppUtils;
import app.ui.UiUtils;

import app.alerts.AlertSettingsUtils;
import app.alerts.FeatureFlags;

import app.events3.AlertSettingsRequest;

public class AddContactConfirmationFragmentView extends BaseView
        implements IView {
    @BindView(R.id.btn_addphone_done)
    AppCompatButton btnAddPhoneDone;
    @BindView(R.id.btn_addphone_agree)
    AppCompatButton btnAddPhoneAgree;

    @BindView(R.id.tv_confirmation_msg)
    public AppCompatTextView tvConfirmationMsg;
    @BindView(R.id.tv_phone_number)
    public AppCompatTextView tvPhoneNumber;
    @BindView(R.id.lbl_phone_numver)
    AppCompatTextView lblPhoneNumber;
    @BindView(R.id.textCommands)
    LinearLayout helpTextCommands;
    @BindView(R.id.lbl_disclosure_one)
    AppCompatTextView tvFooterDisclosure_one;
    @BindView(R.id.lbl_disclosure_general_sms)
    AppCompatTextView tvFooterDisclosure_general_sms;
    @BindView(R.id.lbl_disclosure_security_sms)
    AppCompatTextView tvFooterDisclosure_security_sms;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.divider1)
    View divider1;

    @BindView(R.id.lbl_affirmation_msg)
    AppCompatTextView tvAffirmationMsg;

    public final View rootView;

    /**
     * The fragment must already be attached to an AddContactActivity and have arguments, because
     * the constructor reads getActivity(), its intent and getArguments().
     */
    public final AddContactConfirmationFragment fragment;

    public AddContactConfirmationFragmentView( LayoutInflater inflater,  ViewGroup container,
                                        AddContactConfirmationFragment confirmationFragment) {
        super();
        rootView = inflater.inflate(R.layout.fragment_addphone_confirmation, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        fragment = confirmationFragment;

        // The email branch hides the phone-only help commands, dividers, general SMS disclosure
        // and Agree button, and shows Done.
        if (((AddContactActivity) fragment.getActivity()).isEmailProfile) {
            tvConfirmationMsg.setText(fragment.getActivity().getResources().getString(R.string.msg_enroll_email));
            tvPhoneNumber.setText(fragment.getArguments().getString("email"));
            lblPhoneNumber.setText(fragment.getActivity().getResources().getString(R.string.email_address));
            helpTextCommands.setVisibility(View.GONE);
            divider4.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            tvFooterDisclosure_general_sms.setVisibility(View.GONE);
            btnAddPhoneAgree.setVisibility(View.GONE);
            btnAddPhoneDone.setVisibility(View.VISIBLE);
        } else {

            Intent intent = fragment.getActivity().getIntent();
            boolean fromInterstitial = intent.getBooleanExtra("fromInterstitial", false);
            // Agree replaces Done when show_suspicious_enroll_check is true or fromInterstitial is
            // true. Only the first case makes the affirmation and security disclosure visible; the
            // interstitial case sets their text but leaves them hidden.
            if (intent.hasExtra("show_suspicious_enroll_check") && intent.getBooleanExtra("show_suspicious_enroll_check", false)) {
                tvAffirmationMsg.setVisibility(View.VISIBLE);
                tvFooterDisclosure_security_sms.setVisibility(View.VISIBLE);
                tvAffirmationMsg.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.review_primary_affirmation), Html.FROM_HTML_MODE_LEGACY));
                tvFooterDisclosure_security_sms.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.review_primary_disclosure_part1), Html.FROM_HTML_MODE_LEGACY));
                tvFooterDisclosure_general_sms.setVisibility(View.VISIBLE);
                btnAddPhoneAgree.setVisibility(View.VISIBLE);
                btnAddPhoneDone.setVisibility(View.GONE);
            } else if(fromInterstitial){
                tvAffirmationMsg.setVisibility(View.GONE);
                tvFooterDisclosure_security_sms.setVisibility(View.GONE);
                tvAffirmationMsg.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.review_primary_affirmation), Html.FROM_HTML_MODE_LEGACY));
                tvFooterDisclosure_security_sms.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.review_primary_disclosure_part1), Html.FROM_HTML_MODE_LEGACY));
                tvFooterDisclosure_general_sms.setVisibility(View.VISIBLE);
                btnAddPhoneAgree.setVisibility(View.VISIBLE);
                btnAddPhoneDone.setVisibility(View.GONE);
            }else{
                tvAffirmationMsg.setVisibility(View.GONE);
                tvFooterDisclosure_security_sms.setVisibility(View.GONE);
                tvFooterDisclosure_general_sms.setVisibility(View.VISIBLE);
                btnAddPhoneAgree.setVisibility(View.GONE);
                btnAddPhoneDone.setVisibility(View.VISIBLE);
            }

            // Each call passes a phrase and an action object for one part of the general SMS
            // disclosure, which is shown in every phone case.
            UiUtils.addClickableSpan(tvFooterDisclosure_general_sms, "Digital Services Agreement", new OpenDsaAction(this));

            UiUtils.addClickableSpan(tvFooterDisclosure_general_sms, "Privacy", new OpenPrivacyNoticeAction(this));
            tvConfirmationMsg.setText(fragment.getActivity().getResources().getString(R.string.msg_enroll_phone));
            tvPhoneNumber.setText(fragment.getArguments().getString("phone_number"));
            lblPhoneNumber.setText(fragment.getActivity().getResources().getString(R.string.phone_number));

            // Any failure while building or sending analytics is swallowed so the screen still
            // appears. For example, a missing "phone_number" argument makes the replace call
            // throw, and the exception is caught here.
            try {
                Gson gson = new Gson();
                AnalyticsEvent data = new AnalyticsEvent("alertEnrollMobileStep3", "", "", "", "");
                // Dashes are stripped, so "123-456-7890" becomes "Text:1234567890".
                String delChannel = "Text:" + fragment.getArguments().getString("phone_number").replace("-", "");
                data.deliveryChannel = delChannel;
                data.action = "phoneAdd";
                String jsonStr = gson.toJson(data);
                AnalyticsSender.send(jsonStr, "PageAnalytics");
            } catch (Exception e) {
            }

        }
    }

    @OnClick(R.id.btn_addphone_agree)
    public void onAgreeButtonClick() {
        finishEnrollment();
    }

    @OnClick(R.id.btn_addphone_done)
    public void onDoneButtonClick() {
        finishEnrollment();
    }

    /**
     * If show_suspicious_enroll_check is absent or true, finishEnrollment returns RESULT_OK with
     * the activity's own intent and finishes. Only an explicit false starts the service call
     * instead of finishing.
     */
    public final void finishEnrollment() {
        Intent intent = fragment.getActivity().getIntent();
        if (intent.hasExtra("show_suspicious_enroll_check")) {
            if (!intent.getBooleanExtra("show_suspicious_enroll_check", false)) {
                ((BaseActivity) rootView.getContext()).callService(new PostContactSettingsRequestTask(this), true);
            } else {
                fragment.getActivity().setResult(Activity.RESULT_OK, fragment.getActivity().getIntent());
                fragment.getActivity().finish();
            }
        } else {
            fragment.getActivity().setResult(Activity.RESULT_OK, fragment.getActivity().getIntent());
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onShow() {

        // The check matters because EventBus throws if the same subscriber is registered twice;
        // onShow may run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onHide() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Sticky, so a response posted before onShow registered this view is still delivered on
     * registration.
     */
    @Subscribe(sticky = true)
    public void onEvent(AlertSettingsRequest event) {
        // Only code 2002 is handled; every other code is ignored, including the 2085 request this
        // method posts.
        if (event.code == 2002) {
            AppSession.getInstance();
            // The cached mandatory settings are removed before the account list is processed.
            AppSession.removeObject("mandatoryAlertSettings");
            for (AccAlertSettingsModel accountAlertSettingsModel : event.accountAlertSettingsList) {
                // DDA accounts are skipped. Other accounts get option 2, but RCC and BCC get 5
                // when their feature flag is on and -1 when it is off; for example, RCC with
                // MobileRCCAlerts off passes -1.
                if (!accountAlertSettingsModel.getAccountkey().getProductCode().equalsIgnoreCase("DDA")) {
                    int mandatoryOption = 2;
                    if (accountAlertSettingsModel.getAccountkey().getProductCode().equalsIgnoreCase("RCC")) {
                        mandatoryOption = FeatureFlags.isEnabled("MobileRCCAlerts") ? 5 : -1;
                    } else if (accountAlertSettingsModel.getAccountkey().getProductCode().equalsIgnoreCase("BCC")) {
                        mandatoryOption = FeatureFlags.isEnabled("MobileBCCAlerts") ? 5 : -1;
                    }
                    AlertSettingsUtils.addMandatoryAlerts(accountAlertSettingsModel, mandatoryOption);
                }
            }
            // Posted sticky, so the 2085 request stays available to subscribers that register
            // later.
            EventBus.getDefault().postSticky(new AlertSettingsRequest(2085));
        }
    }
}
