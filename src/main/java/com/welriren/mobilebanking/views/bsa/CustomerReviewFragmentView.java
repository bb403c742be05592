/*
 * Shows the review step of the customer profile flow, filling name, birth date, address, employer,
 * occupation, citizenship status and additional countries from the fragment's arguments Bundle.
 * Edit returns to the previous screen, and Cancel asks for confirmation before leaving the flow.
 * Submit packs three values from the same Bundle into a CustomerProfileSubmitModel and posts it as
 * a sticky EventBus event. showErrorMessage displays a message as an error popup over the
 * BSAActivity toolbar.
 */
package com.welriren.mobilebanking.views.bsa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.bsa.BSAActivity;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerReviewFragment;
import com.welriren.mobilebanking.model.bsa.CustomerProfileSubmitModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import app.bsa.BsaBusinessLogic;
import app.events3.CustomerProfileResult;
import app.logging.Logger;
import app.ui.UiUtils;

public class CustomerReviewFragmentView extends BaseView implements IView {
    public final CustomerReviewFragment fragment;
    public final View rootView;
    public static final Logger logger = Logger.initLogger(CustomerReviewFragmentView.class.getSimpleName());
    /**
     * The default bus that handleSubmitButtonClick posts to.
     */
    public final EventBus eventBus;

    /**
     * The fragment's arguments; null when none were given, and handleSubmitButtonClick reads from
     * it, so it must be set by then.
     */
    public Bundle bundle;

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

    public CustomerReviewFragmentView(LayoutInflater inflater, ViewGroup container, CustomerReviewFragment ft) {
        rootView = inflater.inflate(R.layout.fragment_customer_review,container, false);
        rootView.setImportantForAccessibility(rootView.IMPORTANT_FOR_ACCESSIBILITY_NO);
        unbinder = ButterKnife.bind(this, rootView);
        fragment = ft;
        eventBus = EventBus.getDefault();

        if(fragment.getArguments() != null) {
            bundle = fragment.getArguments();
            tvCustomerName.setText(bundle.getString("customer_name"));
            tvCustomerDOB.setText(bundle.getString("customer_dob"));
            tvCustomerAddress.setText(bundle.getString( "customer_address"));
            tvCustomerEmployer.setText(bundle.getString("customer_employer"));
            tvCustomerOccupation.setText(bundle.getString("occupation"));
            tvCustomerCitizenshipStatus.setText(bundle.getString("citizenship_status"));
            // Countries arrive as one string separated by comma and space and are shown one per
            // line, so Canada, Mexico becomes two lines; when the value is empty or absent, both
            // it and its label are hidden.
            if(!TextUtils.isEmpty(bundle.getString("additional_countries"))) {
                tvCustomerCitizenship.setText(bundle.getString("additional_countries").replace(", ", "\n"));
            }else {
                tvCustomerCitizenship.setVisibility(View.GONE);
                tvCustomerCitizenshipLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Navigates back with false, unlike the confirmed cancel, which passes true.
     */
    @OnClick(R.id.btn_edit)
    public void handleButtonClick() {
        ((BSAActivity) fragment.getActivity()).navigateBack(false);
    }
    @OnClick(R.id.btn_cancel_transaction)
    public void handleCancelButtonClick() {
        UiUtils.closePopup2();
        AlertDialog.Builder builder1 = new AlertDialog.Builder(fragment.getActivity());
        builder1.setTitle(rootView.getContext().getResources().getString(R.string.cancel_button_header_msg))
                .setMessage(rootView.getContext().getResources().getString(R.string.cancel_button_popup_msg))
                .setCancelable(false)
                .setPositiveButton("Yes, cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        // Only the confirming button logs the cancel step and leaves with
                        // navigateBack(true); the other just closes the dialog.
                        BsaBusinessLogic.getInstance().logBsaAnalytics("bsaCancelStep3", "");
                        ((BSAActivity) fragment.getActivity()).navigateBack(true);
                    }
                })
                .setNegativeButton("No, don't cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
    @OnClick(R.id.btn_submit)
    public void handleSubmitButtonClick() {
        // Reads the local_* keys, not the keys shown on screen; a missing key leaves its model
        // field null.
        CustomerProfileSubmitModel submitModel = new CustomerProfileSubmitModel();
        submitModel.setOccupation(bundle.getString("local_occupation_key"));
        submitModel.setCitizenship(bundle.getString("local_countries_key"));
        submitModel.setCustomerAlienStatus(bundle.getString("local_citizenship_key"));
        CustomerProfileResult stickyEvent = new CustomerProfileResult(submitModel);
        // Posted as sticky, so EventBus keeps the latest CustomerProfileResult and also delivers
        // it to subscribers that register after the post.
        eventBus.postSticky(stickyEvent);
    }
    public final void showErrorMessage(String message, boolean back, boolean fullScreenError){
        // Shows the message in an error popup tied to the BSAActivity's bsaView toolbar, along
        // with the link_first_error string.
        UiUtils.showErrorPopup(fragment.getActivity(), ((BSAActivity) fragment.getActivity()).bsaView.toolbar, message, fragment.getActivity().getResources().getString(R.string.link_first_error), false, false);
    }
}
