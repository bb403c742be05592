/*
 * Shows the first step of a customer profile check: name, birth date, address and employer, filled
 * either from values already cached in the fragment arguments or, on first display, from a
 * serialized UserObject that is formatted and then cached back into the same Bundle. A yes/no
 * radio group must be answered before Next. Yes hands the Bundle to the next screen through the
 * fragment's switcher, and no swaps the form for a verification message. Other buttons leave the
 * flow through the BSAActivity or open contextual help, and any change of selection hides the
 * validation error.
 */
package com.welriren.mobilebanking.views.bsa;

import app.bsa.BsaBusinessLogic;

import android.app.FragmentManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.bsa.BSAActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.ContextualHelpDialogFragment;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerProfileFragment;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.logging.Logger;
import app.ui.UiUtils;

/**
 * Acts as its own radio group listener so that onCheckedChanged can clear the error that
 * handleNextButtonClick shows.
 */
public class CustomerProfileFragmentView extends BaseView implements IView, RadioGroup.OnCheckedChangeListener{
    public final View rootView;

    @BindView(R.id.regulatory_msg)
    AppCompatTextView tvRegulatoryMsg;
    @BindView(R.id.regulatory_msg_2)
    AppCompatTextView tvRegulatoryMsg2;
    @BindView(R.id.tv_customer_name)
    AppCompatTextView tvCustomerName;
    @BindView(R.id.tv_customer_dob)
    AppCompatTextView tvCustomerDOB;
    @BindView(R.id.tv_customer_address)
    AppCompatTextView tvCustomerAddress;
    @BindView(R.id.tv_customer_employer)
    AppCompatTextView tvCustomerEmployer;
    @BindView(R.id.rg_customer_info_radio_group)
    RadioGroup rgCustomerInfo;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.tv_error)
    AppCompatTextView tvError;
    @BindView(R.id.additional_verification_msg)
    AppCompatTextView tvVerificationMessage;
    @BindView(R.id.error_layout)
    public LinearLayout errorLayout;
    @BindView(R.id.screen_layout)
    public LinearLayout screenLayout;

    /**
     * Holds the fragment's arguments whenever the constructor found any and stays null otherwise;
     * handleNextButtonClick writes into it before passing it on, so it must be set before Next is
     * tapped with Yes selected.
     */
    public Bundle bundle;

    public final CustomerProfileFragment fragment;

    /**
     * Set only on the branch that reads the serialized user model; it stays null when cached
     * values were used.
     */
    public UserObject userObject;

    public CustomerProfileFragmentView(LayoutInflater inflater, ViewGroup container, CustomerProfileFragment ft) {
        rootView = inflater.inflate(R.layout.fragment_customer_profile,container, false);
        rootView.setImportantForAccessibility(rootView.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Binding must happen before any bound field below is touched; the returned unbinder is
        // kept for later release.
        unbinder = ButterKnife.bind(this, rootView);
        fragment = ft;

        InstrumentationHooks.setOnCheckedChangeListener(rgCustomerInfo, this);
        // The label string is HTML, so it is parsed for both the visible text and the spoken
        // description.
        rbNo.setText(Html.fromHtml(rootView.getContext().getResources().getString(R.string.no_radio_button)));
        rbNo.setContentDescription(Html.fromHtml(rootView.getContext().getResources().getString(R.string.no_radio_button)));
        UiUtils.setLinkedText(tvRegulatoryMsg2, rootView.getContext().getString(R.string.regulatory_msg_2), rootView.getContext());

        // A non-empty cached customer_name means the else-if branch already stored the formatted
        // values on an earlier pass, so they are shown as they are, together with the earlier
        // radio choice.
        if(fragment.getArguments() != null
                && !TextUtils.isEmpty(fragment.getArguments().getString( "customer_name"))) {
            bundle = fragment.getArguments();
            tvCustomerName.setText(bundle.getString( "customer_name"));
            tvCustomerDOB.setText(bundle.getString("customer_dob"));
            tvCustomerAddress.setText(bundle.getString( "customer_address"));
            tvCustomerEmployer.setText(bundle.getString( "customer_employer"));
            // radio_button is written true only by handleNextButtonClick, so an earlier Yes is
            // restored; a missing key reads as false.
            rbYes.setChecked(bundle.getBoolean( "radio_button"));
        } else if(fragment.getArguments() != null) {
            bundle = fragment.getArguments();
            // Expects a UserObject under user_model; without one, the getters below have nothing
            // to read.
            userObject = (UserObject) bundle.getSerializable("user_model");
            tvCustomerName.setText(userObject.getCustomerName());

            // format customer's dob
            String dob = userObject.getBirthDate();
            DateFormat dateFormatInput = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
            DateFormat dateFormatOutput = new SimpleDateFormat("MMMM d, yyyy", Locale.US);
            Date date = null;
            String customerDOB = null;
            // An empty dob leaves customerDOB null, so the field shows nothing. A non-empty one
            // must have at least ten characters in MM/dd/yyyy form, because characters 6 to 9 are
            // read as the year.
            if(dob.length() > 0) {
                // The year 0001 is shown as a dash instead of a date.
                if(dob.substring(6,10).equalsIgnoreCase("0001")) {
                    customerDOB = "-";
                } else {
                    // For example, 03/15/1980 08:00:00 parses and formats as March 15, 1980; a
                    // parse failure is only logged and leaves customerDOB null.
                    try {
                        date = dateFormatInput.parse(dob);
                        customerDOB = dateFormatOutput.format(date);
                    } catch (ParseException e) {
                        Logger.logMessage("Utils" + "Method:getFormatDate(), Type:Date parse error: " + e.getMessage());
                    }
                }
            }
            tvCustomerDOB.setText(customerDOB);

            // format customer's address with zip extension if any
            StringBuilder customerAddress = new StringBuilder();
            if(userObject.getUserAddress().getFullAddress() != null && !TextUtils.isEmpty(userObject.getUserAddress().getFullAddress())) {
                customerAddress.append(userObject.getUserAddress().getFullAddress());
            }
            if(userObject.getUserAddress().getCity() != null && !TextUtils.isEmpty(userObject.getUserAddress().getCity())) {
                customerAddress.append("\n");
                customerAddress.append(userObject.getUserAddress().getCity());
            }
            if(userObject.getUserAddress().getState() != null && !TextUtils.isEmpty(userObject.getUserAddress().getState())) {
                customerAddress.append(", ");
                customerAddress.append(userObject.getUserAddress().getState());
            }
            if(userObject.getUserAddress().getZipCode() != null) {
                // A ZIP longer than five characters with no dash gets one after the fifth, so
                // 123456789 becomes 12345-6789; the new value is also written back into the user
                // model.
                if (userObject.getUserAddress().getZipCode().length() > 5 && !userObject.getUserAddress().getZipCode().contains("-")) {
                    String[] strings = {userObject.getUserAddress().getZipCode().substring(0,5),
                            userObject.getUserAddress().getZipCode().substring(5, userObject.getUserAddress().getZipCode().length())};
                    String updatedZip = strings[0] + "-" + strings[1];
                    userObject.getUserAddress().setZipCode(updatedZip);
                }
                customerAddress.append(" ");
                customerAddress.append(userObject.getUserAddress().getZipCode());
            }
            tvCustomerAddress.setText(customerAddress.toString());
            tvCustomerEmployer.setText(userObject.getCompanyName());

            // Caches the formatted values in the arguments so a later construction takes the first
            // branch; the address is read back from the view to store the assembled text.
            bundle.putString("customer_name", userObject.getCustomerName());
            bundle.putString("customer_dob", customerDOB);
            bundle.putString("customer_address", tvCustomerAddress.getText().toString());
            bundle.putString("customer_employer", userObject.getCompanyName());
            bundle.putString("customer_occupation_key", userObject.getOccupation());
            bundle.putString("customer_countries_key", userObject.getCitizenship());
        }
    }
    @OnClick(R.id.btn_remind_me_later)
    public void handleButtonClick() {
        BsaBusinessLogic.getInstance().logBsaAnalytics("bsaRemindMeLaterStep1", "");
        ((BSAActivity) fragment.getActivity()).navigateBack(false);
    }
    @OnClick(R.id.btn_next)
    public void handleNextButtonClick() {
        UiUtils.closePopup2();
        // -1 is the RadioGroup value for no selection; the error set here is hidden again by
        // onCheckedChanged once either button is picked.
        if(rgCustomerInfo.getCheckedRadioButtonId() == -1) {
            tvError.setVisibility(View.VISIBLE);
            PaymentTextUtils.setTextFromResource(rootView, R.string.radio_button_selection_check_error, tvError);
            tvError.setContentDescription(rootView.getContext().getString(R.string.radio_button_selection_check_error));
        } else if(rgCustomerInfo.getCheckedRadioButtonId() == R.id.rb_yes) {
            BsaBusinessLogic.getInstance().logBsaAnalytics("bsaNextStep1", "");
            // Clears isBackFromReview and records Yes in the shared Bundle before handing it to
            // screen 1, so a rebuild of this view restores the Yes selection.
            bundle.putBoolean("isBackFromReview", false);
            bundle.putBoolean( "radio_button", true);
            // With no switcher, the click only logs.
            if(fragment.fragmentSwitcher != null) {
                fragment.fragmentSwitcher.switchFragment(1, bundle);
            }
        } else {
            BsaBusinessLogic.getInstance().logBsaAnalytics("bsaContinueToOlbStep1", "");
            ((FrameLayout) ((BSAActivity) rootView.getContext()).findViewById(R.id.progress_fragment_container)).setVisibility(View.GONE);
            screenLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            UiUtils.setLinkedText(tvVerificationMessage, rootView.getContext().getString(R.string.additional_verification_msg), rootView.getContext());
        }
    }
    @OnClick(R.id.tv_customer_address_lbl)
    public void showContextualHelpDialog() {
        UiUtils.hideSoftKeyboard2(fragment.getActivity());
        FragmentManager fm = fragment.getActivity().getFragmentManager();
        // A new local Bundle that shadows the field, so the help request leaves the step arguments
        // untouched.
        Bundle bundle = new Bundle();
        bundle.putString("key", "PrimaryAddress1");
        bundle.putBoolean("auto_link", true);
        bundle.putBoolean("title_enable", true);
        ContextualHelpDialogFragment dialog = ContextualHelpDialogFragment.newInstance(bundle);
        dialog.show(fm, "Contextual Help");
    }
    @OnClick(R.id.btn_continue)
    public void gotoAccountSummary() {
        ((BSAActivity) fragment.getActivity()).navigateBack(true);
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Either choice hides the validation error; any other id leaves it as it is.
        switch (i) {
            case R.id.rb_yes:
                tvError.setVisibility(View.GONE);
                break;
            case R.id.rb_no:
                tvError.setVisibility(View.GONE);
                break;
            default:
        }
    }
}
