/*
 * Connects ActivateTransactionView to its layout in the ButterKnife style. The constructor looks
 * up each widget in the source view, casts it to the field's type, stores it on the target, and
 * sets debounced click listeners that call the target's handler methods. Required views go through
 * ViewFinder with a description string naming the field or method, while the two back buttons are
 * looked up with findViewById and skipped when absent. Views that carry listeners are kept in
 * fields so that unbind can clear both the target's fields and those listeners. unbind may run
 * only once.
 */
package com.welriren.mobilebanking.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class ActivateTransactionView_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    public ActivateTransactionView target;

    /**
     * viewToolTip through viewMortgageBack hold the views with click listeners, kept only so
     * unbind can remove them. The two back-button fields stay null when those buttons are absent.
     */
    public View viewToolTip;

    public View viewMortgagePay;

    public View viewSubmit;

    public View viewBack;

    public View viewMortgageBack;

    public ActivateTransactionView_ViewBinding(ActivateTransactionView target, View source) {
        this.target = target;
        // requireViewAsType finds and casts in one step. The other fields use requireView followed
        // by castView with the same id and description.
        target.spinnerTransactionCard = ViewFinder.requireViewAsType(source, R.id.spinner_activate_transaction_card, "field 'spinnerTransactionCard'", CustomSpinner.class);
        target.transactionPinEditText = ViewFinder.castView(ViewFinder.requireView(source, R.id.edt_activate_transaction_pin, "field 'transactionPinEditText'"), R.id.edt_activate_transaction_pin, "field 'transactionPinEditText'", CustomEditText.class);
        target.tvCreditPinDescription = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_rcc_pin_description, "field 'tvCreditPinDescription'"), R.id.tv_rcc_pin_description, "field 'tvCreditPinDescription'", AppCompatTextView.class);
        target.layoutSecurityDetails = ViewFinder.castView(ViewFinder.requireView(source, R.id.layout_security_pin, "field 'layoutSecurityDetails'"), R.id.layout_security_pin, "field 'layoutSecurityDetails'", LinearLayout.class);
        target.layoutSpinnerTransaction = ViewFinder.castView(ViewFinder.requireView(source, R.id.layout_spinner_activate_transaction, "field 'layoutSpinnerTransaction'"), R.id.layout_spinner_activate_transaction, "field 'layoutSpinnerTransaction'", LinearLayout.class);
        target.tvSecurityPinError = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_security_pin_error, "field 'tvSecurityPinError'"), R.id.tv_security_pin_error, "field 'tvSecurityPinError'", AppCompatTextView.class);
        target.txtLayoutSecurityPin = ViewFinder.castView(ViewFinder.requireView(source, R.id.txt_layout_security_pin, "field 'txtLayoutSecurityPin'"), R.id.txt_layout_security_pin, "field 'txtLayoutSecurityPin'", TextInputLayout.class);
        target.layoutActivateTransaction = ViewFinder.castView(ViewFinder.requireView(source, R.id.container_acivate_transaction, "field 'layoutActivateTransaction'"), R.id.container_acivate_transaction, "field 'layoutActivateTransaction'", ScrollView.class);
        target.imgWarning = ViewFinder.castView(ViewFinder.requireView(source, R.id.img_warning_activate_transaction, "field 'imgWarning'"), R.id.img_warning_activate_transaction, "field 'imgWarning'", AppCompatImageView.class);
        target.tvTransactionHeader = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_activate_transaction_header, "field 'tvTransactionHeader'"), R.id.tv_activate_transaction_header, "field 'tvTransactionHeader'", AppCompatTextView.class);
        target.tvRequestCardLink = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_request_card_link, "field 'tvRequestCardLink'"), R.id.tv_request_card_link, "field 'tvRequestCardLink'", AppCompatTextView.class);
        target.tvActivateCardLabel = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_activate_card_static_label, "field 'tvActivateCardLabel'"), R.id.tv_activate_card_static_label, "field 'tvActivateCardLabel'", AppCompatTextView.class);
        target.tvTransactionContent = ViewFinder.castView(ViewFinder.requireView(source, R.id.tv_activate_transaction_content, "field 'tvTransactionContent'"), R.id.tv_activate_transaction_content, "field 'tvTransactionContent'", AppCompatTextView.class);
        // viewDivider is a plain View, so no cast is needed.
        target.viewDivider = ViewFinder.requireView(source, R.id.view_divider, "field 'viewDivider'");
        // One lookup serves both the field and its click handler, so the description names both.
        View view = ViewFinder.requireView(source, R.id.img_activate_tool_tip, "field 'imgActivateToolTip' and method 'showContextualHelpDialog'");
        target.imgActivateToolTip = ViewFinder.castView(view, R.id.img_activate_tool_tip, "field 'imgActivateToolTip'", CustomTextViewWithTooltip.class);
        viewToolTip = view;
        // Taps reach showContextualHelpDialog through this listener's onDebouncedClick.
        view.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                target.showContextualHelpDialog();
            }
        });
        target.mortgagePermissionLayout = ViewFinder.castView(ViewFinder.requireView(source, R.id.mortgage_no_permission_layout, "field 'mortgagePermissionLayout'"), R.id.mortgage_no_permission_layout, "field 'mortgagePermissionLayout'", LinearLayout.class);
        target.paymentMortgageMessage = ViewFinder.castView(ViewFinder.requireView(source, R.id.mortgage_payment_message, "field 'paymentMortgageMessage'"), R.id.mortgage_payment_message, "field 'paymentMortgageMessage'", AppCompatTextView.class);
        target.transferMortgageMessage = ViewFinder.castView(ViewFinder.requireView(source, R.id.mortgage_transfer_message, "field 'transferMortgageMessage'"), R.id.mortgage_transfer_message, "field 'transferMortgageMessage'", AppCompatTextView.class);
        view = ViewFinder.requireView(source, R.id.btn_mortgage_error_pay, "field 'btnMortgageErrorPay' and method 'clickPayMortgage'");
        target.btnMortgageErrorPay = ViewFinder.castView(view, R.id.btn_mortgage_error_pay, "field 'btnMortgageErrorPay'", AppCompatButton.class);
        viewMortgagePay = view;
        view.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                target.clickPayMortgage();
            }
        });
        // The submit button has no field in the target. Only its click handler is bound, and its
        // view is kept for unbind.
        view = ViewFinder.requireView(source, R.id.btn_activate_submit, "method 'handleSubmitClick'");
        viewSubmit = view;
        // handleSubmitClick applies its own one-second check on top of this debounced listener.
        view.setOnClickListener(new DebouncedClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                target.handleSubmitClick();
            }
        });
        // findViewById returns null when the layout lacks the button, which matches the @Optional
        // mark on handleBackClick. The listener is attached only when the button is present.
        view = source.findViewById(R.id.btn_activate_back);
        if (view != null) {
            viewBack = view;
            view.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick(View v) {
                    target.handleBackClick();
                }
            });
        }
        // The mortgage error back button calls the same handleBackClick.
        view = source.findViewById(R.id.mortgage_error_back);
        if (view != null) {
            viewMortgageBack = view;
            view.setOnClickListener(new DebouncedClickListener() {

                @Override
                public void onDebouncedClick(View v) {
                    target.handleBackClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // target is read into a local and the field is nulled first, so a second unbind call finds
        // null and throws IllegalStateException.
        ActivateTransactionView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every bound field releases the views held by the target.
        target.spinnerTransactionCard = null;
        target.transactionPinEditText = null;
        target.tvCreditPinDescription = null;
        target.layoutSecurityDetails = null;
        target.layoutSpinnerTransaction = null;
        target.tvSecurityPinError = null;
        target.txtLayoutSecurityPin = null;
        target.layoutActivateTransaction = null;
        target.imgWarning = null;
        target.tvTransactionHeader = null;
        target.tvRequestCardLink = null;
        target.tvActivateCardLabel = null;
        target.tvTransactionContent = null;
        target.viewDivider = null;
        target.imgActivateToolTip = null;
        target.mortgagePermissionLayout = null;
        target.paymentMortgageMessage = null;
        target.transferMortgageMessage = null;
        target.btnMortgageErrorPay = null;
        // These three views were found with requireView, so they are cleared without null checks.
        // The back buttons may never have been bound, so they are checked first.
        viewToolTip.setOnClickListener(null);
        viewToolTip = null;
        viewMortgagePay.setOnClickListener(null);
        viewMortgagePay = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        if (viewBack != null) {
            viewBack.setOnClickListener(null);
            viewBack = null;
        }
        if (viewMortgageBack != null) {
            viewMortgageBack.setOnClickListener(null);
            viewMortgageBack = null;
        }
    }
}
