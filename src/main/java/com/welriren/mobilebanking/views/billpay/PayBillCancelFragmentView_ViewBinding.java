/*
 * Wires the views of a bill-pay cancel screen into a PayBillCancelFragmentView and later releases
 * them. The constructor looks up each view in the source hierarchy by resource id, casts it to the
 * field's widget type and stores it on the target. The back and edit buttons also get click
 * listeners built around the target. unbind must follow the constructor exactly once: it clears
 * every field the constructor set, removes both listeners and drops the kept button views, and a
 * second call throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

/**
 * Returned to callers as an Unbinder; it holds the target only between construction and unbind.
 */
public class PayBillCancelFragmentView_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  public PayBillCancelFragmentView target;

  /**
   * Kept so unbind can still remove the back button's click listener after the target's own button
   * field has been cleared.
   */
  public View backButtonView;

  /**
   * Plays the same role as backButtonView, for the edit button.
   */
  public View editButtonView;

  /**
   * All lookups run here, so every bound field on the target is usable as soon as the constructor
   * returns.
   */
  public PayBillCancelFragmentView_ViewBinding(PayBillCancelFragmentView target,
      View source) {
    this.target = target;

    // Reused for the two buttons that need both a field and a click listener; every other view is
    // assigned straight to its field.
    View view;
    // Each lookup passes the resource id, a quoted descriptor naming the field being filled, and
    // the class the found view is cast to. Here the id must resolve to a RelativeLayout. The
    // remaining fields use the two-step form: find the view by id, then cast it.
    target.layoutImageConfirmation = ViewFinder.findRequiredViewAsType(source, R.id.layout_img_confirmation, "field 'layoutImageConfirmation'", RelativeLayout.class);
    target.tableRowBillPayDetailsStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_billpay_detail_status, "field 'tableRowBillPayDetailsStatus'"), R.id.tablerow_billpay_detail_status, "field 'tableRowBillPayDetailsStatus'", TableRow.class);
    target.tableRowBillPayDetailConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_billpay_detail_confirmation, "field 'tableRowBillPayDetailConfirmation'"), R.id.tablerow_billpay_detail_confirmation, "field 'tableRowBillPayDetailConfirmation'", TableRow.class);
    target.tableRowBillPayDetailInitiatedBy = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_billpay_detail_initiated_by, "field 'tableRowBillPayDetailInitiatedBy'"), R.id.tablerow_billpay_detail_initiated_by, "field 'tableRowBillPayDetailInitiatedBy'", TableRow.class);
    target.tableRowBillPayDetailInitiatedDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_billpay_detail_initiated_date, "field 'tableRowBillPayDetailInitiatedDate'"), R.id.tablerow_billpay_detail_initiated_date, "field 'tableRowBillPayDetailInitiatedDate'", TableRow.class);
    target.tableRowBillPayDetailEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_billpay_detail_end, "field 'tableRowBillPayDetailEnd'"), R.id.tablerow_billpay_detail_end, "field 'tableRowBillPayDetailEnd'", TableRow.class);
    target.tableRowBillPayDetailWithdrawOn = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_billpay_detail_withdraw_on, "field 'tableRowBillPayDetailWithdrawOn'"), R.id.tablerow_billpay_detail_withdraw_on, "field 'tableRowBillPayDetailWithdrawOn'", TableRow.class);
    target.tvBillPayDetailStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_status, "field 'tvBillPayDetailStatus'"), R.id.lbl_billpay_detail_status, "field 'tvBillPayDetailStatus'", AppCompatTextView.class);
    target.tvBillPayDetailsConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_confirmation, "field 'tvBillPayDetailsConfirmation'"), R.id.lbl_billpay_detail_confirmation, "field 'tvBillPayDetailsConfirmation'", AppCompatTextView.class);
    target.tvBillPayDetailsInitiatedBy = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_initiated_by, "field 'tvBillPayDetailsInitiatedBy'"), R.id.lbl_billpay_detail_initiated_by, "field 'tvBillPayDetailsInitiatedBy'", AppCompatTextView.class);
    target.tvBillPayDetailInitiatedDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_initiated_date, "field 'tvBillPayDetailInitiatedDate'"), R.id.lbl_billpay_detail_initiated_date, "field 'tvBillPayDetailInitiatedDate'", AppCompatTextView.class);
    target.tvBillPayDetailPayTo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_payto, "field 'tvBillPayDetailPayTo'"), R.id.lbl_billpay_detail_payto, "field 'tvBillPayDetailPayTo'", AppCompatTextView.class);
    target.tvBillPayDetailFrom = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_from, "field 'tvBillPayDetailFrom'"), R.id.lbl_billpay_detail_from, "field 'tvBillPayDetailFrom'", AppCompatTextView.class);
    target.tvBillPayDetailAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_amount, "field 'tvBillPayDetailAmount'"), R.id.lbl_billpay_detail_amount, "field 'tvBillPayDetailAmount'", AppCompatTextView.class);
    target.tvBillPayDetailDeliveryMethod = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_delivery_method, "field 'tvBillPayDetailDeliveryMethod'"), R.id.lbl_billpay_delivery_method, "field 'tvBillPayDetailDeliveryMethod'", AppCompatTextView.class);
    target.tvBillPayDetailWithdrawOn = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_withdraw_on, "field 'tvBillPayDetailWithdrawOn'"), R.id.lbl_billpay_detail_withdraw_on, "field 'tvBillPayDetailWithdrawOn'", AppCompatTextView.class);
    target.tvBillPayDetailDeliverBy = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_deliver_by, "field 'tvBillPayDetailDeliverBy'"), R.id.lbl_billpay_detail_deliver_by, "field 'tvBillPayDetailDeliverBy'", AppCompatTextView.class);
    target.tvBillPayDetailFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_frequency, "field 'tvBillPayDetailFrequency'"), R.id.lbl_billpay_detail_frequency, "field 'tvBillPayDetailFrequency'", AppCompatTextView.class);
    target.tvBillPayDetailEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_end, "field 'tvBillPayDetailEnd'"), R.id.lbl_billpay_detail_end, "field 'tvBillPayDetailEnd'", AppCompatTextView.class);
    target.tvBillPayDetailMemo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_memo, "field 'tvBillPayDetailMemo'"), R.id.lbl_billpay_detail_memo, "field 'tvBillPayDetailMemo'", AppCompatTextView.class);
    target.layoutBillPayActionRadioGroup = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_billpay_action_radiogroup, "field 'layoutBillPayActionRadioGroup'"), R.id.layout_billpay_action_radiogroup, "field 'layoutBillPayActionRadioGroup'", LinearLayout.class);
    target.tvError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
    // Typed as AppCompatTextView, so the view under transfer_cancel must be castable to that
    // class, whatever the field's prefix suggests.
    target.btnTransferCancel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.transfer_cancel, "field 'btnTransferCancel'"), R.id.transfer_cancel, "field 'btnTransferCancel'", AppCompatTextView.class);
    // The descriptor names both the field and handleBackButtonClicked, the method this button's
    // click is tied to.
    view = ViewFinder.findRequiredView(source, R.id.btn_billpay_back, "field 'btnBillPayBack' and method 'handleBackButtonClicked'");
    target.btnBillPayBack = ViewFinder.castView(view, R.id.btn_billpay_back, "field 'btnBillPayBack'", AppCompatButton.class);
    // Stored before the listener is attached so that unbind can detach it later.
    backButtonView = view;
    // The listener is given the target, not this binding. unbind removes it so the button no
    // longer holds the target.
    view.setOnClickListener(new PayBillCancelBackClickListener(target));
    // Same pattern as the back button. Here the descriptor names onClickActionButton.
    view = ViewFinder.findRequiredView(source, R.id.btn_billpay_edit, "field 'btnBillPayEdit' and method 'onClickActionButton'");
    target.btnBillPayEdit = ViewFinder.castView(view, R.id.btn_billpay_edit, "field 'btnBillPayEdit'", AppCompatButton.class);
    editButtonView = view;
    view.setOnClickListener(new PayBillCancelActionClickListener(target));
    // This is the RadioGroup itself, separate from layoutBillPayActionRadioGroup, which was bound
    // earlier as a LinearLayout.
    target.actionRadioGroup = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.billpay_detail_action_radio_group, "field 'actionRadioGroup'"), R.id.billpay_detail_action_radio_group, "field 'actionRadioGroup'", RadioGroup.class);
    target.tableRowBillPayDetailAction = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_billpay_detail_action, "field 'tableRowBillPayDetailAction'"), R.id.tablerow_billpay_detail_action, "field 'tableRowBillPayDetailAction'", TableRow.class);
    target.tvBillPayDetailAction = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_action, "field 'tvBillPayDetailAction'"), R.id.lbl_billpay_detail_action, "field 'tvBillPayDetailAction'", AppCompatTextView.class);
    target.tvConfirmationText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_confirmation, "field 'tvConfirmationText'"), R.id.tv_confirmation, "field 'tvConfirmationText'", AppCompatTextView.class);
    target.tablerowBillpayDetailActionLast = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_billpay_detail_action_last, "field 'tablerowBillpayDetailActionLast'"), R.id.tablerow_billpay_detail_action_last, "field 'tablerowBillpayDetailActionLast'", TableRow.class);
    target.tvBillpayDetailActionLast = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_billpay_detail_action_last, "field 'tvBillpayDetailActionLast'"), R.id.lbl_billpay_detail_action_last, "field 'tvBillpayDetailActionLast'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    // Read into a local before the field is cleared, so the guard and all the clearing below use
    // the same reference.
    PayBillCancelFragmentView target = this.target;
    // A null target means unbind has already run, so a second call fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, another unbind call is still rejected.
    this.target = null;

    // Each of the 31 fields the constructor set is nulled, including the two button fields, so the
    // target keeps no references to the layout.
    target.layoutImageConfirmation = null;
    target.tableRowBillPayDetailsStatus = null;
    target.tableRowBillPayDetailConfirmation = null;
    target.tableRowBillPayDetailInitiatedBy = null;
    target.tableRowBillPayDetailInitiatedDate = null;
    target.tableRowBillPayDetailEnd = null;
    target.tableRowBillPayDetailWithdrawOn = null;
    target.tvBillPayDetailStatus = null;
    target.tvBillPayDetailsConfirmation = null;
    target.tvBillPayDetailsInitiatedBy = null;
    target.tvBillPayDetailInitiatedDate = null;
    target.tvBillPayDetailPayTo = null;
    target.tvBillPayDetailFrom = null;
    target.tvBillPayDetailAmount = null;
    target.tvBillPayDetailDeliveryMethod = null;
    target.tvBillPayDetailWithdrawOn = null;
    target.tvBillPayDetailDeliverBy = null;
    target.tvBillPayDetailFrequency = null;
    target.tvBillPayDetailEnd = null;
    target.tvBillPayDetailMemo = null;
    target.layoutBillPayActionRadioGroup = null;
    target.tvError = null;
    target.btnTransferCancel = null;
    target.btnBillPayBack = null;
    target.btnBillPayEdit = null;
    target.actionRadioGroup = null;
    target.tableRowBillPayDetailAction = null;
    target.tvBillPayDetailAction = null;
    target.tvConfirmationText = null;
    target.tablerowBillpayDetailActionLast = null;
    target.tvBillpayDetailActionLast = null;

    // Runs after the fields are cleared. It relies on the constructor having set both kept views,
    // since nothing else here assigns them.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
