/*
 * Connects a TransferDetailsFragmentView to the views inside an inflated layout, and later
 * disconnects it. The constructor looks up each view by resource id, casts most of them to an
 * expected widget class and stores each one in a field of the target. It then attaches click
 * listeners to the pay-mortgage, next and back buttons, and each listener calls a handler method
 * on the target. unbind() undoes this: it nulls each target field, removes the three listeners and
 * drops the target, and it can succeed only once per instance. The constructor must finish before
 * unbind() is called, because unbind() calls setOnClickListener on the three stored button views.
 */
package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * Implements Unbinder so the owner can keep a single handle and release all of these bindings
 * through unbind(). Each instance binds one target to the views under one source root.
 */
public class TransferDetailsFragmentView_ViewBinding implements Unbinder {
    /**
     * The view being bound. It stays set from construction until unbind(), which treats a null
     * value here as a sign that the bindings were already cleared.
     */
    public TransferDetailsFragmentView target;

    /**
     * Raw View references to the three clickable buttons, kept so unbind() can remove their
     * listeners after the target's fields are nulled. nextButton and backButton have no matching
     * field on the target.
     */
    public View payMortgageButton;
    public View nextButton;
    public View backButton;

    /**
     * source is the root whose descendants carry the ids below, so this runs after the layout is
     * inflated. target is final so the anonymous click listeners can capture it.
     */
    public TransferDetailsFragmentView_ViewBinding(final TransferDetailsFragmentView target, View source) {
        this.target = target;
        // Only this lookup uses findViewAsType in one call. The later ones call findView and then
        // castView with the same id. Each lookup is given a text naming the target field and the
        // widget class it expects, for example CustomSpinner for both account spinners.
        target.spinnerTransferFrom = ViewFinder.findViewAsType(source, R.id.spinner_transfer_from_account, "field 'spinnerTransferFrom'", CustomSpinner.class);
        target.spinnerTransferTo = ViewFinder.castView(ViewFinder.findView(source, R.id.spinner_transfer_to_account, "field 'spinnerTransferTo'"), R.id.spinner_transfer_to_account, "field 'spinnerTransferTo'", CustomSpinner.class);
        target.transferAmountEditText = ViewFinder.castView(ViewFinder.findView(source, R.id.edt_transfer_amount, "field 'transferAmountEditText'"), R.id.edt_transfer_amount, "field 'transferAmountEditText'", CustomEditText.class);
        target.transferDateEditText = ViewFinder.castView(ViewFinder.findView(source, R.id.edt_transfer_date, "field 'transferDateEditText'"), R.id.edt_transfer_date, "field 'transferDateEditText'", AppCompatEditText.class);
        target.spinnerTransferFrequency = ViewFinder.castView(ViewFinder.findView(source, R.id.spinner_transfer_frequency, "field 'spinnerTransferFrequency'"), R.id.spinner_transfer_frequency, "field 'spinnerTransferFrequency'", AppCompatSpinner.class);
        target.layout_Transfer_To = ViewFinder.castView(ViewFinder.findView(source, R.id.transfer_to_layout, "field 'layout_Transfer_To'"), R.id.transfer_to_layout, "field 'layout_Transfer_To'", LinearLayout.class);
        target.layout_Transfer_From = ViewFinder.castView(ViewFinder.findView(source, R.id.transfer_from_layout, "field 'layout_Transfer_From'"), R.id.transfer_from_layout, "field 'layout_Transfer_From'", LinearLayout.class);
        target.layout_Amount_Transfer = ViewFinder.castView(ViewFinder.findView(source, R.id.transfer_amount_layout, "field 'layout_Amount_Transfer'"), R.id.transfer_amount_layout, "field 'layout_Amount_Transfer'", LinearLayout.class);
        target.layout_Transfer_Freq = ViewFinder.castView(ViewFinder.findView(source, R.id.layout_tf_fq, "field 'layout_Transfer_Freq'"), R.id.layout_tf_fq, "field 'layout_Transfer_Freq'", LinearLayout.class);
        target.layoutRecurringFrequency = ViewFinder.castView(ViewFinder.findView(source, R.id.layout_recurring_frequency, "field 'layoutRecurringFrequency'"), R.id.layout_recurring_frequency, "field 'layoutRecurringFrequency'", RelativeLayout.class);
        target.layoutExtraAmounts = ViewFinder.castView(ViewFinder.findView(source, R.id.layout_extra_amounts, "field 'layoutExtraAmounts'"), R.id.layout_extra_amounts, "field 'layoutExtraAmounts'", RelativeLayout.class);
        target.rgAdditionalAmount = ViewFinder.castView(ViewFinder.findView(source, R.id.rg_additional_amount, "field 'rgAdditionalAmount'"), R.id.rg_additional_amount, "field 'rgAdditionalAmount'", RadioGroup.class);
        target.rbMinimumPayment = ViewFinder.castView(ViewFinder.findView(source, R.id.rb_minimum_payment, "field 'rbMinimumPayment'"), R.id.rb_minimum_payment, "field 'rbMinimumPayment'", RadioButton.class);
        target.rbLastBalance = ViewFinder.castView(ViewFinder.findView(source, R.id.rb_last_balance, "field 'rbLastBalance'"), R.id.rb_last_balance, "field 'rbLastBalance'", RadioButton.class);
        target.rbOutstandingBalance = ViewFinder.castView(ViewFinder.findView(source, R.id.rb_outstanding_balance, "field 'rbOutstandingBalance'"), R.id.rb_outstanding_balance, "field 'rbOutstandingBalance'", RadioButton.class);
        target.rbOtherAmount = ViewFinder.castView(ViewFinder.findView(source, R.id.rb_other_amount, "field 'rbOtherAmount'"), R.id.rb_other_amount, "field 'rbOtherAmount'", RadioButton.class);
        target.rbTransferTimes = ViewFinder.castView(ViewFinder.findView(source, R.id.rb_transfer_times, "field 'rbTransferTimes'"), R.id.rb_transfer_times, "field 'rbTransferTimes'", RadioButton.class);
        target.rbNoEnd = ViewFinder.castView(ViewFinder.findView(source, R.id.rb_no_end, "field 'rbNoEnd'"), R.id.rb_no_end, "field 'rbNoEnd'", RadioButton.class);
        target.otherAmountEditText = ViewFinder.castView(ViewFinder.findView(source, R.id.edt_other_amount, "field 'otherAmountEditText'"), R.id.edt_other_amount, "field 'otherAmountEditText'", CustomEditText.class);
        target.tvOnScreenHelpBCC = ViewFinder.castView(ViewFinder.findView(source, R.id.on_screen_help_bcc, "field 'tvOnScreenHelpBCC'"), R.id.on_screen_help_bcc, "field 'tvOnScreenHelpBCC'", AppCompatTextView.class);
        target.frequencyEndEditText = ViewFinder.castView(ViewFinder.findView(source, R.id.edt_transfer_frequency_end, "field 'frequencyEndEditText'"), R.id.edt_transfer_frequency_end, "field 'frequencyEndEditText'", AppCompatEditText.class);
        target.tvImmediateMessage = ViewFinder.castView(ViewFinder.findView(source, R.id.transfer_immediate_message, "field 'tvImmediateMessage'"), R.id.transfer_immediate_message, "field 'tvImmediateMessage'", AppCompatTextView.class);
        target.tvOtherAmountError = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_amount_error, "field 'tvOtherAmountError'"), R.id.tv_amount_error, "field 'tvOtherAmountError'", AppCompatTextView.class);
        target.tvLimitError = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_transfer_limit_error, "field 'tvLimitError'"), R.id.tv_transfer_limit_error, "field 'tvLimitError'", AppCompatTextView.class);
        target.tvTransferDisclosure = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_transfer_disclosure, "field 'tvTransferDisclosure'"), R.id.tv_transfer_disclosure, "field 'tvTransferDisclosure'", AppCompatTextView.class);
        target.tvTransferFromError = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_transfer_from_error, "field 'tvTransferFromError'"), R.id.tv_transfer_from_error, "field 'tvTransferFromError'", AppCompatTextView.class);
        target.tvTransferToError = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_transfer_to_error, "field 'tvTransferToError'"), R.id.tv_transfer_to_error, "field 'tvTransferToError'", AppCompatTextView.class);
        target.tvTransferMainAmountError = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_transfer_single_amount_error, "field 'tvTransferMainAmountError'"), R.id.tv_transfer_single_amount_error, "field 'tvTransferMainAmountError'", AppCompatTextView.class);
        target.tvPaymentDateMsg = ViewFinder.castView(ViewFinder.findView(source, R.id.transfer_payment_date_message, "field 'tvPaymentDateMsg'"), R.id.transfer_payment_date_message, "field 'tvPaymentDateMsg'", AppCompatTextView.class);
        target.layoutFrequency = ViewFinder.castView(ViewFinder.findView(source, R.id.layout_frequency, "field 'layoutFrequency'"), R.id.layout_frequency, "field 'layoutFrequency'", LinearLayout.class);
        target.layoutEnd = ViewFinder.castView(ViewFinder.findView(source, R.id.layout_end, "field 'layoutEnd'"), R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
        target.tvFrequency = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_frequency, "field 'tvFrequency'"), R.id.tv_frequency, "field 'tvFrequency'", AppCompatTextView.class);
        target.tvEnd = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'", AppCompatTextView.class);
        // This field has no castView step, so it gets the plain View that findView returns for the
        // id.
        target.viewSpinnerFrequency = ViewFinder.findView(source, R.id.view_spinner_frequency, "field 'viewSpinnerFrequency'");
        target.lblSpinnerFrequency = ViewFinder.castView(ViewFinder.findView(source, R.id.lbl_spinner_frequency, "field 'lblSpinnerFrequency'"), R.id.lbl_spinner_frequency, "field 'lblSpinnerFrequency'", AppCompatTextView.class);
        target.lblShowDate = ViewFinder.castView(ViewFinder.findView(source, R.id.lbl_show_date, "field 'lblShowDate'"), R.id.lbl_show_date, "field 'lblShowDate'", AppCompatTextView.class);
        target.mortgageLinkText = ViewFinder.castView(ViewFinder.findView(source, R.id.mortgage_message, "field 'mortgageLinkText'"), R.id.mortgage_message, "field 'mortgageLinkText'", AppCompatTextView.class);
        target.tvShawPaymentMessage = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_shaw_payment_message, "field 'tvShawPaymentMessage'"), R.id.tv_shaw_payment_message, "field 'tvShawPaymentMessage'", AppCompatTextView.class);
        target.ilnMessageLayout = ViewFinder.castView(ViewFinder.findView(source, R.id.iln_message_layout, "field 'ilnMessageLayout'"), R.id.iln_message_layout, "field 'ilnMessageLayout'", LinearLayout.class);
        target.Recuiringlayout = ViewFinder.castView(ViewFinder.findView(source, R.id.recurring_text, "field 'Recuiringlayout'"), R.id.recurring_text, "field 'Recuiringlayout'", LinearLayout.class);
        target.lblScheduledFor = ViewFinder.castView(ViewFinder.findView(source, R.id.lbl_schedule_for_inner, "field 'lblScheduledFor'"), R.id.lbl_schedule_for_inner, "field 'lblScheduledFor'", AppCompatTextView.class);
        target.tvRecurringDescription = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_recurring_description, "field 'tvRecurringDescription'"), R.id.tv_recurring_description, "field 'tvRecurringDescription'", AppCompatTextView.class);
        // view holds the raw lookup result for the pay-mortgage button. The same object is cast
        // for the target field and also kept in payMortgageButton for unbind().
        View view;
        // The description names both the field and handlePayMortgageClick because this one view
        // backs a field and also a click handler.
        target.btnTransferPayMortgage = ViewFinder.castView(view = ViewFinder.findView(source, R.id.btn_transfer_pay_mortgage, "field 'btnTransferPayMortgage' and method 'handlePayMortgageClick'"), R.id.btn_transfer_pay_mortgage, "field 'btnTransferPayMortgage'", AppCompatButton.class);
        payMortgageButton = view;
        // The doClick override calls the target's handler and does not pass on the clicked View v.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // This reads the captured constructor parameter, not this.target, so it still
                // reaches the fragment view after unbind() nulls the field. Only the listener
                // removal in unbind() stops these calls.
                target.handlePayMortgageClick();
            }
        });

        (nextButton = ViewFinder.findView(source, R.id.btn_transfer_next, "method 'handleNextClick'")).setOnClickListener(new DebouncedClickListener() {
            // The next and back buttons are looked up only to attach listeners. The assignment
            // inside the parentheses stores each View before setOnClickListener runs on it.
            @Override
            public void doClick(View v) {
                target.handleNextClick();
            }
        });
        (backButton = ViewFinder.findView(source, R.id.btn_transfer_back, "method 'backButtonClicked'")).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                target.backButtonClicked();
            }
        });
    }

    /**
     * Call this at most once, after a completed constructor. A second call throws
     * IllegalStateException with "Bindings already cleared." because the first call nulls
     * this.target.
     */
    @Override
    public void unbind() {
        // Copies target to a local so the field can be cleared at once while the local is still
        // used to null the view fields below.
        TransferDetailsFragmentView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field set in the constructor, in the same order, so the target no longer
        // holds views of the released layout. Later reads of these fields on the target return
        // null.
        target.spinnerTransferFrom = null;
        target.spinnerTransferTo = null;
        target.transferAmountEditText = null;
        target.transferDateEditText = null;
        target.spinnerTransferFrequency = null;
        target.layout_Transfer_To = null;
        target.layout_Transfer_From = null;
        target.layout_Amount_Transfer = null;
        target.layout_Transfer_Freq = null;
        target.layoutRecurringFrequency = null;
        target.layoutExtraAmounts = null;
        target.rgAdditionalAmount = null;
        target.rbMinimumPayment = null;
        target.rbLastBalance = null;
        target.rbOutstandingBalance = null;
        target.rbOtherAmount = null;
        target.rbTransferTimes = null;
        target.rbNoEnd = null;
        target.otherAmountEditText = null;
        target.tvOnScreenHelpBCC = null;
        target.frequencyEndEditText = null;
        target.tvImmediateMessage = null;
        target.tvOtherAmountError = null;
        target.tvLimitError = null;
        target.tvTransferDisclosure = null;
        target.tvTransferFromError = null;
        target.tvTransferToError = null;
        target.tvTransferMainAmountError = null;
        target.tvPaymentDateMsg = null;
        target.layoutFrequency = null;
        target.layoutEnd = null;
        target.tvFrequency = null;
        target.tvEnd = null;
        target.viewSpinnerFrequency = null;
        target.lblSpinnerFrequency = null;
        target.lblShowDate = null;
        target.mortgageLinkText = null;
        target.tvShawPaymentMessage = null;
        target.ilnMessageLayout = null;
        target.Recuiringlayout = null;
        target.lblScheduledFor = null;
        target.tvRecurringDescription = null;
        target.btnTransferPayMortgage = null;

        // Listeners are removed through the separately kept Views, because
        // target.btnTransferPayMortgage is already null here and the other two buttons never had
        // target fields. Without this step the anonymous listeners, which capture target, would
        // keep it reachable from the button views.
        payMortgageButton.setOnClickListener(null);
        payMortgageButton = null;
        nextButton.setOnClickListener(null);
        nextButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
