/*
 * Looks up each widget of the bill-pay detail screen in a source view and stores it in the
 * matching field of a BillPayDetailView, then undoes that on unbind. The constructor does all
 * lookups in one pass. Each required view must exist and have the declared type, or the
 * ButterKnife Utils helpers throw and construction stops. The edit and cancel views also get click
 * listeners that call back into the target, and this object keeps those two views so unbind can
 * detach the listeners. unbind may be called only once, and afterwards every widget field of the
 * target is null.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

/**
 * Holds the target and the two clickable views while the binding is live. Callers keep this
 * instance as an Unbinder to release the views later.
 */
public class BillPayDetailView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how it detects a second call.
   */
  public BillPayDetailView target;

  /**
   * Kept only so unbind can remove the edit listener. The target's own editButton field is nulled
   * before the listener is removed, so this is the reference left for reaching the view.
   */
  public View editButtonView;

  /**
   * Same role as editButtonView, for the cancel control.
   */
  public View cancelButtonView;

  /**
   * source is the root searched by id, normally the inflated layout. Any id missing from it makes
   * the constructor throw rather than leave a null field.
   */
  public BillPayDetailView_ViewBinding(final BillPayDetailView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the later lines split it
    // into findRequiredView and castView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backButton = Utils.castView(Utils.findRequiredView(source, R.id.btn_billpay_back, "field 'backButton'"), R.id.btn_billpay_back, "field 'backButton'", AppCompatButton.class);
    // The description names both the field and the handler method, so an error for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_billpay_edit, "field 'editButton' and method 'editBillPayment'");
    target.editButton = Utils.castView(view, R.id.btn_billpay_edit, "field 'editButton'", AppCompatButton.class);
    editButtonView = view;
    // DebouncingOnClickListener ignores a click that follows too soon after one it already
    // handled, so a fast double tap calls editBillPayment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.editBillPayment();
      }
    });
    // The cancel control is cast to a text view, not a button, but gets the same debounced click
    // wiring as edit.
    view = Utils.findRequiredView(source, R.id.billpay_cancel, "field 'cancelButton' and method 'handleBillPayCancelButton'");
    target.cancelButton = Utils.castView(view, R.id.billpay_cancel, "field 'cancelButton'", AppCompatTextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.handleBillPayCancelButton();
      }
    });
    // From here on, each lookup is a plain field binding with no listener.
    target.pendingTopMessage = Utils.castView(Utils.findRequiredView(source, R.id.lbl_pending_top_msg, "field 'pendingTopMessage'"), R.id.lbl_pending_top_msg, "field 'pendingTopMessage'", AppCompatTextView.class);
    target.tableRowInitiatedBy = Utils.castView(Utils.findRequiredView(source, R.id.tablerow_billpay_detail_initiated_by, "field 'tableRowInitiatedBy'"), R.id.tablerow_billpay_detail_initiated_by, "field 'tableRowInitiatedBy'", TableRow.class);
    target.tableRowInitiatedDate = Utils.castView(Utils.findRequiredView(source, R.id.tablerow_billpay_detail_initiated_date, "field 'tableRowInitiatedDate'"), R.id.tablerow_billpay_detail_initiated_date, "field 'tableRowInitiatedDate'", TableRow.class);
    target.tableRowCheckClearedOn = Utils.castView(Utils.findRequiredView(source, R.id.tablerow_billpay_detail_check_cleared_on, "field 'tableRowCheckClearedOn'"), R.id.tablerow_billpay_detail_check_cleared_on, "field 'tableRowCheckClearedOn'", TableRow.class);
    target.tableRowBillPaymentClearedOn = Utils.castView(Utils.findRequiredView(source, R.id.tablerow_billpay_detail_billpayment_cleared_on, "field 'tableRowBillPaymentClearedOn'"), R.id.tablerow_billpay_detail_billpayment_cleared_on, "field 'tableRowBillPaymentClearedOn'", TableRow.class);
    target.tableRowEnd = Utils.castView(Utils.findRequiredView(source, R.id.tablerow_billpay_detail_end, "field 'tableRowEnd'"), R.id.tablerow_billpay_detail_end, "field 'tableRowEnd'", TableRow.class);
    target.tableRowConfirmation = Utils.castView(Utils.findRequiredView(source, R.id.tablerow_billpay_detail_confirmation, "field 'tableRowConfirmation'"), R.id.tablerow_billpay_detail_confirmation, "field 'tableRowConfirmation'", TableRow.class);
    // The status label is cast to the project's CustomTextViewWithTooltip, so the layout must use
    // that class at this id or the cast throws.
    target.tvStatus = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_status, "field 'tvStatus'"), R.id.lbl_billpay_detail_status, "field 'tvStatus'", CustomTextViewWithTooltip.class);
    target.tvConfirmation = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_confirmation, "field 'tvConfirmation'"), R.id.lbl_billpay_detail_confirmation, "field 'tvConfirmation'", AppCompatTextView.class);
    target.tvInitiatedBy = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_initiated_by, "field 'tvInitiatedBy'"), R.id.lbl_billpay_detail_initiated_by, "field 'tvInitiatedBy'", AppCompatTextView.class);
    target.tvInitiatedDate = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_initiated_date, "field 'tvInitiatedDate'"), R.id.lbl_billpay_detail_initiated_date, "field 'tvInitiatedDate'", AppCompatTextView.class);
    target.tvPayto = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_payto, "field 'tvPayto'"), R.id.lbl_billpay_detail_payto, "field 'tvPayto'", AppCompatTextView.class);
    target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_amount, "field 'tvAmount'"), R.id.lbl_billpay_detail_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvFrom = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_from, "field 'tvFrom'"), R.id.lbl_billpay_detail_from, "field 'tvFrom'", AppCompatTextView.class);
    target.tvPaymentDeliveryMethod = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_delivery_method, "field 'tvPaymentDeliveryMethod'"), R.id.lbl_billpay_delivery_method, "field 'tvPaymentDeliveryMethod'", AppCompatTextView.class);
    target.tvWithdrawOn = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_withdraw_on, "field 'tvWithdrawOn'"), R.id.lbl_billpay_detail_withdraw_on, "field 'tvWithdrawOn'", AppCompatTextView.class);
    target.tvDeliveryBy = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_deliver_by, "field 'tvDeliveryBy'"), R.id.lbl_billpay_detail_deliver_by, "field 'tvDeliveryBy'", AppCompatTextView.class);
    target.tvCheckClearedOn = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_check_cleared_on, "field 'tvCheckClearedOn'"), R.id.lbl_billpay_detail_check_cleared_on, "field 'tvCheckClearedOn'", AppCompatTextView.class);
    target.tvBillPaymentClearedOn = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_billpayment_cleared_on, "field 'tvBillPaymentClearedOn'"), R.id.lbl_billpay_detail_billpayment_cleared_on, "field 'tvBillPaymentClearedOn'", AppCompatTextView.class);
    target.tvFrequency = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_frequency, "field 'tvFrequency'"), R.id.lbl_billpay_detail_frequency, "field 'tvFrequency'", AppCompatTextView.class);
    target.tvEnd = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_end, "field 'tvEnd'"), R.id.lbl_billpay_detail_end, "field 'tvEnd'", AppCompatTextView.class);
    target.tvMemo = Utils.castView(Utils.findRequiredView(source, R.id.lbl_billpay_detail_memo, "field 'tvMemo'"), R.id.lbl_billpay_detail_memo, "field 'tvMemo'", AppCompatTextView.class);
    // Lookups run top to bottom, and the first missing id stops the constructor, so the fields
    // after it stay unset.
    target.scrollViewTransferDetails = Utils.castView(Utils.findRequiredView(source, R.id.scrollview_transfer_details, "field 'scrollViewTransferDetails'"), R.id.scrollview_transfer_details, "field 'scrollViewTransferDetails'", ScrollView.class);
    target.layoutTransferDetailHeaderMessage = Utils.castView(Utils.findRequiredView(source, R.id.layout_transfer_detail_header_message, "field 'layoutTransferDetailHeaderMessage'"), R.id.layout_transfer_detail_header_message, "field 'layoutTransferDetailHeaderMessage'", LinearLayout.class);
  }

  /**
   * Drops the target's references to its widgets and detaches the click listeners so the views no
   * longer point back at the target.
   */
  @Override
  public final void unbind() {
    final BillPayDetailView target = this.target;
    // A second unbind throws here instead of failing later with a null pointer on the listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, the next call
    // still sees the binding as cleared.
    this.target = null;

    target.toolbar = null;
    target.backButton = null;
    target.editButton = null;
    target.cancelButton = null;
    target.pendingTopMessage = null;
    target.tableRowInitiatedBy = null;
    target.tableRowInitiatedDate = null;
    target.tableRowCheckClearedOn = null;
    target.tableRowBillPaymentClearedOn = null;
    target.tableRowEnd = null;
    target.tableRowConfirmation = null;
    target.tvStatus = null;
    target.tvConfirmation = null;
    target.tvInitiatedBy = null;
    target.tvInitiatedDate = null;
    target.tvPayto = null;
    target.tvAmount = null;
    target.tvFrom = null;
    target.tvPaymentDeliveryMethod = null;
    target.tvWithdrawOn = null;
    target.tvDeliveryBy = null;
    target.tvCheckClearedOn = null;
    target.tvBillPaymentClearedOn = null;
    target.tvFrequency = null;
    target.tvEnd = null;
    target.tvMemo = null;
    target.scrollViewTransferDetails = null;
    target.layoutTransferDetailHeaderMessage = null;

    // Each listener holds the target, so the listeners are removed before the view references are
    // dropped; otherwise the views would keep the target reachable.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
