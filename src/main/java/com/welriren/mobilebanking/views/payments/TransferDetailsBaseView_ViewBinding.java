/*
 * Connects TransferDetailsBaseView's view fields and two click handlers to a layout. The
 * constructor looks up each view by resource id in the source view, casts it to the field's
 * declared type and assigns it to the target. Two views also get click listeners, and this object
 * keeps their references. unbind reverses this: it clears each assigned field, detaches both
 * listeners and drops the kept references, and may run only once.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class TransferDetailsBaseView_ViewBinding implements Unbinder {
    public TransferDetailsBaseView target;
    /**
     * Same view as target.tvNachaRules, kept here so unbind can still remove its listener after
     * that field is nulled.
     */
    public View viewNachaRules;
    /**
     * The target has no field for the back button, so this reference is the only way unbind can
     * reach it.
     */
    public View viewBackButton;

    /**
     * Each lookup carries the id and a description string naming the field or handler it serves;
     * the source view must hold every id listed here.
     */
    public TransferDetailsBaseView_ViewBinding(TransferDetailsBaseView target, View source) {
        this.target = target;
        // Only this lookup uses findRequiredViewAsType, which takes the type directly; the rest
        // find the view and then cast it, passing the same id and description to both calls.
        target.spinnerTransferTo = ViewFinder.findRequiredViewAsType(source, R.id.spinner_transfer_to_account, "field 'spinnerTransferTo'", CustomSpinner.class);
        target.transferAmountEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_transfer_amount, "field 'transferAmountEditText'"), R.id.edt_transfer_amount, "field 'transferAmountEditText'", CustomEditText.class);
        // The date field is a plain AppCompatEditText, while the amount fields use CustomEditText;
        // the class argument must match each field's declared type.
        target.transferDateEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_transfer_date, "field 'transferDateEditText'"), R.id.edt_transfer_date, "field 'transferDateEditText'", AppCompatEditText.class);
        target.layout_Transfer_To = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.transfer_to_layout, "field 'layout_Transfer_To'"), R.id.transfer_to_layout, "field 'layout_Transfer_To'", LinearLayout.class);
        target.transferCheckBox = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.select_lpea_chckbox, "field 'transferCheckBox'"), R.id.select_lpea_chckbox, "field 'transferCheckBox'", AppCompatCheckBox.class);
        target.tvNachaRulesError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_lpea_nacha_checkbox_error, "field 'tvNachaRulesError'"), R.id.tv_lpea_nacha_checkbox_error, "field 'tvNachaRulesError'", AppCompatTextView.class);
        target.Layout_Nacha_Rules = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_nacha_rules, "field 'Layout_Nacha_Rules'"), R.id.layout_nacha_rules, "field 'Layout_Nacha_Rules'", LinearLayout.class);
        target.layout_Transfer_From = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.transfer_from_layout, "field 'layout_Transfer_From'"), R.id.transfer_from_layout, "field 'layout_Transfer_From'", LinearLayout.class);
        target.layout_Amount_Transfer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.transfer_amount_layout, "field 'layout_Amount_Transfer'"), R.id.transfer_amount_layout, "field 'layout_Amount_Transfer'", LinearLayout.class);
        // These two section layouts are RelativeLayout, while every other layout bound in this
        // constructor is a LinearLayout.
        target.layoutRecurringFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_recurring_frequency, "field 'layoutRecurringFrequency'"), R.id.layout_recurring_frequency, "field 'layoutRecurringFrequency'", RelativeLayout.class);
        target.layoutExtraAmounts = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_extra_amounts, "field 'layoutExtraAmounts'"), R.id.layout_extra_amounts, "field 'layoutExtraAmounts'", RelativeLayout.class);
        // The radio group and six radio buttons are bound as separate fields; which group a button
        // belongs to is set by the layout, not here.
        target.rgAdditionalAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rg_additional_amount, "field 'rgAdditionalAmount'"), R.id.rg_additional_amount, "field 'rgAdditionalAmount'", RadioGroup.class);
        target.rbMinimumPayment = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_minimum_payment, "field 'rbMinimumPayment'"), R.id.rb_minimum_payment, "field 'rbMinimumPayment'", RadioButton.class);
        target.rbLastBalance = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_last_balance, "field 'rbLastBalance'"), R.id.rb_last_balance, "field 'rbLastBalance'", RadioButton.class);
        target.rbOutstandingBalance = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_outstanding_balance, "field 'rbOutstandingBalance'"), R.id.rb_outstanding_balance, "field 'rbOutstandingBalance'", RadioButton.class);
        target.rbOtherAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_other_amount, "field 'rbOtherAmount'"), R.id.rb_other_amount, "field 'rbOtherAmount'", RadioButton.class);
        target.rbTransferTimes = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_transfer_times, "field 'rbTransferTimes'"), R.id.rb_transfer_times, "field 'rbTransferTimes'", RadioButton.class);
        target.rbNoEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_no_end, "field 'rbNoEnd'"), R.id.rb_no_end, "field 'rbNoEnd'", RadioButton.class);
        // Same CustomEditText type as the main amount field; its error text is bound a few lines
        // below as tvOtherAmountError.
        target.otherAmountEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_other_amount, "field 'otherAmountEditText'"), R.id.edt_other_amount, "field 'otherAmountEditText'", CustomEditText.class);
        target.tvOnScreenHelpBCC = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.on_screen_help_bcc, "field 'tvOnScreenHelpBCC'"), R.id.on_screen_help_bcc, "field 'tvOnScreenHelpBCC'", AppCompatTextView.class);
        target.frequencyEndEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_transfer_frequency_end, "field 'frequencyEndEditText'"), R.id.edt_transfer_frequency_end, "field 'frequencyEndEditText'", AppCompatEditText.class);
        // Each error message has its own text view, bound here in turn alongside the disclosure
        // text.
        target.tvDateError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_date_error, "field 'tvDateError'"), R.id.tv_date_error, "field 'tvDateError'", AppCompatTextView.class);
        target.tvOtherAmountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_amount_error, "field 'tvOtherAmountError'"), R.id.tv_amount_error, "field 'tvOtherAmountError'", AppCompatTextView.class);
        target.tvLimitError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_limit_error, "field 'tvLimitError'"), R.id.tv_transfer_limit_error, "field 'tvLimitError'", AppCompatTextView.class);
        target.tvTransferDisclosure = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_disclosure, "field 'tvTransferDisclosure'"), R.id.tv_transfer_disclosure, "field 'tvTransferDisclosure'", AppCompatTextView.class);
        target.tvTransferFromError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_from_error, "field 'tvTransferFromError'"), R.id.tv_transfer_from_error, "field 'tvTransferFromError'", AppCompatTextView.class);
        target.tvTransferToError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_to_error, "field 'tvTransferToError'"), R.id.tv_transfer_to_error, "field 'tvTransferToError'", AppCompatTextView.class);
        target.tvTransferMainAmountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_single_amount_error, "field 'tvTransferMainAmountError'"), R.id.tv_transfer_single_amount_error, "field 'tvTransferMainAmountError'", AppCompatTextView.class);
        // One lookup serves both the tvNachaRules field and the handleNachaClick handler, as its
        // description names both; the found view is cast for the field and also kept uncast for
        // unbind.
        View view = ViewFinder.findRequiredView(source, R.id.lbl_nacha_rules, "field 'tvNachaRules' and method 'handleNachaClick'");
        target.tvNachaRules = ViewFinder.castView(view, R.id.lbl_nacha_rules, "field 'tvNachaRules'", AppCompatTextView.class);
        this.viewNachaRules = view;
        view.setOnClickListener(new NachaClickListener(target));
        // Frequency and end rows are each bound as a layout plus a text view.
        target.layoutFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_frequency, "field 'layoutFrequency'"), R.id.layout_frequency, "field 'layoutFrequency'", LinearLayout.class);
        target.layoutEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_end, "field 'layoutEnd'"), R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
        target.tvFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_frequency, "field 'tvFrequency'"), R.id.tv_frequency, "field 'tvFrequency'", AppCompatTextView.class);
        target.tvEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'", AppCompatTextView.class);
        target.lblShowDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_show_date, "field 'lblShowDate'"), R.id.lbl_show_date, "field 'lblShowDate'", AppCompatTextView.class);
        target.mortgageLinkText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.mortgage_message, "field 'mortgageLinkText'"), R.id.mortgage_message, "field 'mortgageLinkText'", AppCompatTextView.class);
        target.Recuiringlayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.recurring_text, "field 'Recuiringlayout'"), R.id.recurring_text, "field 'Recuiringlayout'", LinearLayout.class);
        target.lblScheduledFor = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_schedule_for_inner, "field 'lblScheduledFor'"), R.id.lbl_schedule_for_inner, "field 'lblScheduledFor'", AppCompatTextView.class);
        target.tvRecurringDescription = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_recurring_description, "field 'tvRecurringDescription'"), R.id.tv_recurring_description, "field 'tvRecurringDescription'", AppCompatTextView.class);
        target.EditFromStaticlayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_edit_from, "field 'EditFromStaticlayout'"), R.id.layout_edit_from, "field 'EditFromStaticlayout'", LinearLayout.class);
        target.tvFromAccountEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_from_account_edit, "field 'tvFromAccountEdit'"), R.id.tv_from_account_edit, "field 'tvFromAccountEdit'", AppCompatTextView.class);
        target.tvPaymentMessage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.transfer_message, "field 'tvPaymentMessage'"), R.id.transfer_message, "field 'tvPaymentMessage'", AppCompatTextView.class);
        // Bound as CustomTextViewWithTooltip, not AppCompatTextView, so the view with this id must
        // be that type.
        target.lblPaymentEditFromStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_payment_edit_from_status, "field 'lblPaymentEditFromStatus'"), R.id.lbl_payment_edit_from_status, "field 'lblPaymentEditFromStatus'", CustomTextViewWithTooltip.class);
        target.ilnMessageLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.iln_message_layout, "field 'ilnMessageLayout'"), R.id.iln_message_layout, "field 'ilnMessageLayout'", LinearLayout.class);
        // Looked up only for its handler: the description names the backButtonClicked method and
        // no field, so nothing on the target is assigned here.
        view = ViewFinder.findRequiredView(source, R.id.btn_transfer_back, "method 'backButtonClicked'");
        this.viewBackButton = view;
        view.setOnClickListener(new TransferDetailsBackClickListener(target));
    }

    /**
     * Clears the target's fields first, then detaches both listeners through the references this
     * object kept.
     */
    @Override
    public void unbind() {
        TransferDetailsBaseView target = this.target;
        // A second call finds target already null and throws rather than clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeat call is rejected even if a later step here
        // fails.
        this.target = null;
        // Every field assigned in the constructor is nulled, tvNachaRules included; the back
        // button has none.
        target.spinnerTransferTo = null;
        target.transferAmountEditText = null;
        target.transferDateEditText = null;
        target.layout_Transfer_To = null;
        target.transferCheckBox = null;
        target.tvNachaRulesError = null;
        target.Layout_Nacha_Rules = null;
        target.layout_Transfer_From = null;
        target.layout_Amount_Transfer = null;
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
        target.tvDateError = null;
        target.tvOtherAmountError = null;
        target.tvLimitError = null;
        target.tvTransferDisclosure = null;
        target.tvTransferFromError = null;
        target.tvTransferToError = null;
        target.tvTransferMainAmountError = null;
        target.tvNachaRules = null;
        target.layoutFrequency = null;
        target.layoutEnd = null;
        target.tvFrequency = null;
        target.tvEnd = null;
        target.lblShowDate = null;
        target.mortgageLinkText = null;
        target.Recuiringlayout = null;
        target.lblScheduledFor = null;
        target.tvRecurringDescription = null;
        target.EditFromStaticlayout = null;
        target.tvFromAccountEdit = null;
        target.tvPaymentMessage = null;
        target.lblPaymentEditFromStatus = null;
        target.ilnMessageLayout = null;
        // tvNachaRules is already null, so the listener is removed through viewNachaRules, which
        // still points to the same view; the listener goes before the reference.
        this.viewNachaRules.setOnClickListener(null);
        this.viewNachaRules = null;
        // The back button's listener is removed the same way, since viewBackButton is the only
        // reference to that view here.
        this.viewBackButton.setOnClickListener(null);
        this.viewBackButton = null;
    }
}
