/*
 * Connects a PayBillDetailFragmentView to the views of its inflated layout. The constructor looks
 * up each view by resource id under a source root, casts it to the field's type and stores it on
 * the target. For five of those views it also installs a DebouncedClickListener that calls a
 * no-argument handler on the target. unbind undoes the work: it clears the target reference first,
 * so a second call throws, then nulls every bound field and detaches the five listeners. So the
 * constructor always runs before unbind, and unbind succeeds once per binding.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.welriren.mobilebanking.views.CustomEditText;
import com.welriren.mobilebanking.views.CustomSpinner;
import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * Holds the bound target plus its own references to every view that got a click listener, because
 * unbind still needs those views after the target's fields are gone.
 */
public class PayBillDetailFragmentView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  public PayBillDetailFragmentView target;

  /**
   * Same view as target.tvBillPayAmountLastPaid, kept here because unbind nulls that target field
   * before it removes the listener.
   */
  public View amountLastPaidView;

  /**
   * Same view as target.tvBillPayFromLastPaidAccount, kept for the same reason as
   * amountLastPaidView.
   */
  public View fromLastPaidView;

  /**
   * Same view as target.btnCancelBillPay, kept so unbind can detach its listener after that field
   * is nulled.
   */
  public View cancelView;

  /**
   * The back button has no field on the target, so this is the only reference through which unbind
   * can reach it.
   */
  public View backView;

  /**
   * Like backView, the next button is bound only to a handler method, so this field is its only
   * stored reference.
   */
  public View nextView;

  /**
   * source must be the root view that contains every id used below. Each lookup passes the id
   * together with a quoted description naming the field and, where a handler is wired, the method
   * that the view serves.
   */
  public PayBillDetailFragmentView_ViewBinding(PayBillDetailFragmentView target, View source) {
    this.target = target;

    // Reused scratch variable for the views that need both a field cast and a listener, so each of
    // those views is looked up only once.
    View view;
    // This single helper does the lookup and the cast in one call, while the lines after it do the
    // same two steps as nested findRequiredView and castView calls with the same id and
    // description.
    target.tvPayToAccName = ViewFinder.findRequiredViewAsType(source, R.id.tv_billpay_to, "field 'tvPayToAccName'", AppCompatTextView.class);
    target.tvDeliverDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_billpay_date, "field 'tvDeliverDate'"), R.id.edt_billpay_date, "field 'tvDeliverDate'", AppCompatEditText.class);
    target.spinnerPayBillFrom = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_billpay_from_account, "field 'spinnerPayBillFrom'"), R.id.spinner_billpay_from_account, "field 'spinnerPayBillFrom'", CustomSpinner.class);
    target.spinnerBillPayFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.spinner_billpay_frequency, "field 'spinnerBillPayFrequency'"), R.id.spinner_billpay_frequency, "field 'spinnerBillPayFrequency'", AppCompatSpinner.class);
    target.edtMemo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_memo, "field 'edtMemo'"), R.id.edt_memo, "field 'edtMemo'", AppCompatEditText.class);
    target.billPayAmountEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_billpay_amount, "field 'billPayAmountEditText'"), R.id.edt_billpay_amount, "field 'billPayAmountEditText'", CustomEditText.class);
    target.tvBillPayAmountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_billpay_single_amount_error, "field 'tvBillPayAmountError'"), R.id.tv_billpay_single_amount_error, "field 'tvBillPayAmountError'", AppCompatTextView.class);
    target.tvBillPayFromError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_billpay_from_error, "field 'tvBillPayFromError'"), R.id.tv_billpay_from_error, "field 'tvBillPayFromError'", AppCompatTextView.class);
    target.tvBillPayLimitError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_billpay_limit_error, "field 'tvBillPayLimitError'"), R.id.tv_billpay_limit_error, "field 'tvBillPayLimitError'", AppCompatTextView.class);
    target.tvBillPayMemoError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_billpay_memo_error, "field 'tvBillPayMemoError'"), R.id.tv_billpay_memo_error, "field 'tvBillPayMemoError'", AppCompatTextView.class);
    target.frequencyEndEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_billpay_frequency_end, "field 'frequencyEndEditText'"), R.id.edt_billpay_frequency_end, "field 'frequencyEndEditText'", AppCompatEditText.class);
    // The two radio buttons presumably choose how a recurring payment ends, but the binding only
    // stores them; any choice logic belongs to the target.
    target.rbTransferTimes = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_billpay_times, "field 'rbTransferTimes'"), R.id.rb_billpay_times, "field 'rbTransferTimes'", RadioButton.class);
    target.rbNoEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.rb_no_end, "field 'rbNoEnd'"), R.id.rb_no_end, "field 'rbNoEnd'", RadioButton.class);
    target.layoutRecurringFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_recurring_frequency, "field 'layoutRecurringFrequency'"), R.id.layout_recurring_frequency, "field 'layoutRecurringFrequency'", RelativeLayout.class);
    target.tvBillPayDateLastPaid = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.billpay_date_lastpaid, "field 'tvBillPayDateLastPaid'"), R.id.billpay_date_lastpaid, "field 'tvBillPayDateLastPaid'", AppCompatTextView.class);
    // The description names both the field and the handler because this one view fills
    // tvBillPayAmountLastPaid and also triggers handleLastPaidAmount.
    view = ViewFinder.findRequiredView(source, R.id.billpay_amount_lastpaid, "field 'tvBillPayAmountLastPaid' and method 'handleLastPaidAmount'");
    target.tvBillPayAmountLastPaid = ViewFinder.castView(view, R.id.billpay_amount_lastpaid, "field 'tvBillPayAmountLastPaid'", AppCompatTextView.class);
    // Stored before the listener is attached, so unbind can reach the same view object later.
    amountLastPaidView = view;
    // The click arrives through onDebouncedClick rather than onClick. The View argument is
    // ignored, since the handler takes no parameters.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onDebouncedClick(View v) {
        // Calls the constructor parameter target, which the listener captures. It does not read
        // this.target, so the call keeps working until unbind removes the listener.
        target.handleLastPaidAmount();
      }
    });
    // Same field-plus-handler pattern as the last-paid amount view, here forwarding clicks to
    // handleLastPaidFrom.
    view = ViewFinder.findRequiredView(source, R.id.billpay_from_lastpaid_account, "field 'tvBillPayFromLastPaidAccount' and method 'handleLastPaidFrom'");
    target.tvBillPayFromLastPaidAccount = ViewFinder.castView(view, R.id.billpay_from_lastpaid_account, "field 'tvBillPayFromLastPaidAccount'", AppCompatTextView.class);
    fromLastPaidView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onDebouncedClick(View v) {
        target.handleLastPaidFrom();
      }
    });
    // From here until the cancel button, views are only stored on the target. No listener is set
    // because their descriptions name a field only.
    target.layoutLastPaidFrom = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_lastpaid_from, "field 'layoutLastPaidFrom'"), R.id.layout_lastpaid_from, "field 'layoutLastPaidFrom'", LinearLayout.class);
    target.layoutLastPaidAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_billpay_amount_lastpay, "field 'layoutLastPaidAmount'"), R.id.layout_billpay_amount_lastpay, "field 'layoutLastPaidAmount'", LinearLayout.class);
    target.tvBillPayAmountLastPaidDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.billpay_amount_lastpaid3, "field 'tvBillPayAmountLastPaidDate'"), R.id.billpay_amount_lastpaid3, "field 'tvBillPayAmountLastPaidDate'", AppCompatTextView.class);
    target.withdrawOnLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_withdraw_on, "field 'withdrawOnLayout'"), R.id.layout_withdraw_on, "field 'withdrawOnLayout'", LinearLayout.class);
    target.deliveryLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_delivery, "field 'deliveryLayout'"), R.id.layout_delivery, "field 'deliveryLayout'", LinearLayout.class);
    target.memoLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.memo_layout, "field 'memoLayout'"), R.id.memo_layout, "field 'memoLayout'", TextInputLayout.class);
    target.tvRecurringDescription = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_recurring_description, "field 'tvRecurringDescription'"), R.id.tv_recurring_description, "field 'tvRecurringDescription'", AppCompatTextView.class);
    target.recurringLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.recurring_text, "field 'recurringLayout'"), R.id.recurring_text, "field 'recurringLayout'", LinearLayout.class);
    target.layoutDeliveryBy = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_deliveryby, "field 'layoutDeliveryBy'"), R.id.layout_deliveryby, "field 'layoutDeliveryBy'", LinearLayout.class);
    target.layoutPayTo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_payto, "field 'layoutPayTo'"), R.id.layout_payto, "field 'layoutPayTo'", LinearLayout.class);
    target.layoutPayToEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_payto_edit, "field 'layoutPayToEdit'"), R.id.layout_payto_edit, "field 'layoutPayToEdit'", LinearLayout.class);
    target.layoutDeliverByedit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_deliveryby_edit, "field 'layoutDeliverByedit'"), R.id.layout_deliveryby_edit, "field 'layoutDeliverByedit'", LinearLayout.class);
    target.tvBillpayEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_billpay_to_edit, "field 'tvBillpayEdit'"), R.id.tv_billpay_to_edit, "field 'tvBillpayEdit'", AppCompatTextView.class);
    target.layoutFrequencyEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_frequency_edit, "field 'layoutFrequencyEdit'"), R.id.layout_frequency_edit, "field 'layoutFrequencyEdit'", LinearLayout.class);
    target.layoutFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_frequency, "field 'layoutFrequency'"), R.id.layout_frequency, "field 'layoutFrequency'", LinearLayout.class);
    target.layoutEndEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_end_edit, "field 'layoutEndEdit'"), R.id.layout_end_edit, "field 'layoutEndEdit'", LinearLayout.class);
    target.tvDeliverByEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_deliveryby_edit, "field 'tvDeliverByEdit'"), R.id.tv_deliveryby_edit, "field 'tvDeliverByEdit'", AppCompatTextView.class);
    target.tvDeliveryMethod = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_delivery_method, "field 'tvDeliveryMethod'"), R.id.tv_delivery_method, "field 'tvDeliveryMethod'", AppCompatTextView.class);
    target.tvEndEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_end_edit, "field 'tvEndEdit'"), R.id.tv_end_edit, "field 'tvEndEdit'", AppCompatTextView.class);
    target.tvFrequencyEdit = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_frequency_edit, "field 'tvFrequencyEdit'"), R.id.tv_frequency_edit, "field 'tvFrequencyEdit'", AppCompatTextView.class);
    target.tvWithdrawOn = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_withdraw_on, "field 'tvWithdrawOn'"), R.id.tv_withdraw_on, "field 'tvWithdrawOn'", AppCompatTextView.class);
    // The detail container is typed as the AppCompat LinearLayoutCompat, unlike the other layouts,
    // which are framework LinearLayout or RelativeLayout.
    target.layoutCompatPaybillDetail = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_paybill_detail, "field 'layoutCompatPaybillDetail'"), R.id.layout_paybill_detail, "field 'layoutCompatPaybillDetail'", LinearLayoutCompat.class);
    target.layoutAmt = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_amt, "field 'layoutAmt'"), R.id.layout_amt, "field 'layoutAmt'", LinearLayout.class);
    target.layoutFromList = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_from_list, "field 'layoutFromList'"), R.id.layout_from_list, "field 'layoutFromList'", LinearLayout.class);
    target.withdrawInfoLayout = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_withdraw, "field 'withdrawInfoLayout'"), R.id.layout_withdraw, "field 'withdrawInfoLayout'", RelativeLayout.class);
    // The cancel view is both stored on the target as btnCancelBillPay and wired to
    // handleCancelBtnClick.
    view = ViewFinder.findRequiredView(source, R.id.tv_billpay_cancel, "field 'btnCancelBillPay' and method 'handleCancelBtnClick'");
    target.btnCancelBillPay = ViewFinder.castView(view, R.id.tv_billpay_cancel, "field 'btnCancelBillPay'", AppCompatTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onDebouncedClick(View v) {
        target.handleCancelBtnClick();
      }
    });
    // The tooltip view is cast to the project's CustomTextViewWithTooltip, so the layout must
    // declare that class for this id.
    target.payBillTooltip = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.paybill_tooltip, "field 'payBillTooltip'"), R.id.paybill_tooltip, "field 'payBillTooltip'", CustomTextViewWithTooltip.class);
    // The description names only a method: the back button is never stored on the target, only on
    // backView.
    view = ViewFinder.findRequiredView(source, R.id.btn_billpay_back, "method 'handleBackBtnClick'");
    backView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onDebouncedClick(View v) {
        target.handleBackBtnClick();
      }
    });
    // The next button follows the back button's pattern, with clicks going to handleNextBtnClick
    // and the view kept only in nextView.
    view = ViewFinder.findRequiredView(source, R.id.btn_billpay_next, "method 'handleNextBtnClick'");
    nextView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onDebouncedClick(View v) {
        target.handleNextBtnClick();
      }
    });
  }

  @Override
  public final void unbind() {
    // Copied into a local so the field can be cleared right away while the remaining steps still
    // reach the target.
    PayBillDetailFragmentView target = this.target;
    // A second unbind, or any call after a previous one, finds null here and throws
    // IllegalStateException instead of touching views that were already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field before the rest of the work marks the binding as spent, so the guard
    // above catches any later call.
    this.target = null;

    // Nulls each target field that the constructor assigned, so the target no longer holds the
    // layout's views. Back and next have no target fields, so they do not appear in this list.
    target.tvPayToAccName = null;
    target.tvDeliverDate = null;
    target.spinnerPayBillFrom = null;
    target.spinnerBillPayFrequency = null;
    target.edtMemo = null;
    target.billPayAmountEditText = null;
    target.tvBillPayAmountError = null;
    target.tvBillPayFromError = null;
    target.tvBillPayLimitError = null;
    target.tvBillPayMemoError = null;
    target.frequencyEndEditText = null;
    target.rbTransferTimes = null;
    target.rbNoEnd = null;
    target.layoutRecurringFrequency = null;
    target.tvBillPayDateLastPaid = null;
    target.tvBillPayAmountLastPaid = null;
    target.tvBillPayFromLastPaidAccount = null;
    target.layoutLastPaidFrom = null;
    target.layoutLastPaidAmount = null;
    target.tvBillPayAmountLastPaidDate = null;
    target.withdrawOnLayout = null;
    target.deliveryLayout = null;
    target.memoLayout = null;
    target.tvRecurringDescription = null;
    target.recurringLayout = null;
    target.layoutDeliveryBy = null;
    target.layoutPayTo = null;
    target.layoutPayToEdit = null;
    target.layoutDeliverByedit = null;
    target.tvBillpayEdit = null;
    target.layoutFrequencyEdit = null;
    target.layoutFrequency = null;
    target.layoutEndEdit = null;
    target.tvDeliverByEdit = null;
    target.tvDeliveryMethod = null;
    target.tvEndEdit = null;
    target.tvFrequencyEdit = null;
    target.tvWithdrawOn = null;
    target.layoutCompatPaybillDetail = null;
    target.layoutAmt = null;
    target.layoutFromList = null;
    target.withdrawInfoLayout = null;
    target.btnCancelBillPay = null;
    target.payBillTooltip = null;

    // Listeners are removed through this binding's own references because the target fields were
    // nulled above, and each reference is cleared right after its listener is detached.
    amountLastPaidView.setOnClickListener(null);
    amountLastPaidView = null;
    fromLastPaidView.setOnClickListener(null);
    fromLastPaidView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
    // Last of the five listener views; after this, the binding holds no views and no target.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
