/*
 * Shows a read-only summary of the customer's answers on the final step, filled from the hosting
 * fragment's arguments. The constructor inflates the layout, binds the text views and copies each
 * saved string into its view. handleDoneButtonClick logs an analytics event and asks the hosting
 * BSAActivity to navigate back.
 */
package com.welriren.mobilebanking.views.bsa;

import app.bsa.BsaBusinessLogic;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.bsa.BSAActivity;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerConfirmationFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;

public class CustomerConfirmationFragmentView extends BaseView implements IView {

    static {
        // Runs once, when the class is loaded, before any instance is built.
        Logger.initLogger("CustomerConfirmationFragment");
    }

    public final View rootView;
    public final CustomerConfirmationFragment fragment;
    @BindView(R.id.tv_customer_name)
    AppCompatTextView tvCustomerName;
    @BindView(R.id.tv_customer_dob)
    AppCompatTextView tvCustomerDOB;
    @BindView(R.id.tv_customer_address)
    AppCompatTextView tvCustomerAddress;
    @BindView(R.id.tv_customer_employer)
    AppCompatTextView tvCustomerEmployer;
    @BindView(R.id.tv_customer_occupation)
    AppCompatTextView tvCustomerOccupation;
    @BindView(R.id.tv_customer_citizenship_status)
    AppCompatTextView tvCustomerCitizenshipStatus;
    @BindView(R.id.tv_customer_citizenship)
    AppCompatTextView tvCustomerCitizenship;
    @BindView(R.id.tv_customer_citizenship_label)
    AppCompatTextView tvCustomerCitizenshipLabel;
    @BindView(R.id.tv_customer_email)
    AppCompatTextView tvCustomerEmail;
    @BindView(R.id.tv_customer_mobile)
    AppCompatTextView tvCustomerMobile;
    @BindView(R.id.tv_customer_mobile_2)
    AppCompatTextView tvCustomerMobile2;

    public CustomerConfirmationFragmentView(LayoutInflater inflater, ViewGroup parent, CustomerConfirmationFragment fragment) {
        rootView = inflater.inflate(R.layout.fragment_customer_confirmation, parent, false);
        // The root view itself is skipped by accessibility services.
        rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        unbinder = ButterKnife.bind(this, rootView);

        this.fragment = fragment;

        // With no arguments every view keeps its layout text. The two mobile fields are bound but
        // never set in this class.
        if (fragment.getArguments() != null) {
            BaseBundle args = fragment.getArguments();
            tvCustomerName.setText(args.getString("customer_name"));
            tvCustomerDOB.setText(args.getString("customer_dob"));
            tvCustomerAddress.setText(args.getString("customer_address"));
            tvCustomerEmployer.setText(args.getString("customer_employer"));
            tvCustomerOccupation.setText(args.getString("occupation"));
            tvCustomerCitizenshipStatus.setText(args.getString("citizenship_status"));
            // The contact step saves the address under "email" before it opens this step.
            tvCustomerEmail.setText(args.getString("email"));
            // Countries come as one string joined by ", ". For example, "A, B" is shown as "A" and
            // "B" on separate lines. A missing or empty value hides both the value and its label.
            if (!TextUtils.isEmpty(args.getString("additional_countries"))) {
                tvCustomerCitizenship.setText(args.getString("additional_countries").replace(", ", "\n"));
            } else {
                tvCustomerCitizenship.setVisibility(View.GONE);
                tvCustomerCitizenshipLabel.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btn_done)
    public void handleDoneButtonClick() {
        // Logs the step-four done event with an empty second argument, then casts the fragment's
        // activity to BSAActivity and calls navigateBack(true).
        BsaBusinessLogic.getInstance().logBsaAnalytics("bsaDoneStep4", "");
        ((BSAActivity) fragment.getActivity()).navigateBack(true);
    }
}
