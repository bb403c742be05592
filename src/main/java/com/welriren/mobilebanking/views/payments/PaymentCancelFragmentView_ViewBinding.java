/*
 * Looks up each widget of the payment-cancel detail layout under a given root view and stores it
 * in the matching field of a PaymentCancelFragmentView, then undoes all of that on unbind. The
 * constructor does every lookup at once. Only the header-message layout is fetched with the
 * optional finder; every other field goes through findRequiredView and castView with a description
 * string naming the field. The back and edit buttons also get click listeners that hold the
 * target, and the binding keeps those two views in its own fields so unbind can detach the
 * listeners. unbind works once per binding, and a second call throws.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

/**
 * Holds the bound target and the two clickable views between construction and unbind; after
 * unbind, target is null, which is how a repeated unbind is detected.
 */
public class PaymentCancelFragmentView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind.
   */
  public PaymentCancelFragmentView target;

  /**
   * Same view object as target.btnTransferBack, kept here as a plain View so unbind can still
   * remove its listener after the target's fields are nulled.
   */
  public View backButtonView;

  /**
   * Same view object as target.btnTransferEdit, kept for the same reason as backButtonView.
   */
  public View editButtonView;

  /**
   * source is the root searched for every id; the target's fields are overwritten in place, and
   * the caller keeps this object so it can call unbind later.
   */
  public PaymentCancelFragmentView_ViewBinding(PaymentCancelFragmentView target, View source) {
    this.target = target;

    // Fetched with the optional finder, so this field may be null when the layout lacks the view,
    // and code that uses it must check for null.
    target.layoutTransferDetailHeaderMessage = ViewFinder.findOptionalViewAsType(source, R.id.layout_transfer_detail_header_message, "field 'layoutTransferDetailHeaderMessage'", LinearLayout.class);
    // Each required lookup passes the id twice, once to find the view and once to castView, along
    // with a description string naming the field being bound.
    target.tableRowTransferDetailInitiatedBy = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_initiated_by, "field 'tableRowTransferDetailInitiatedBy'"), R.id.tablerow_transfer_detail_initiated_by, "field 'tableRowTransferDetailInitiatedBy'", TableRow.class);
    target.tableRowTransferDetailInitiatedDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_initiated_date, "field 'tableRowTransferDetailInitiatedDate'"), R.id.tablerow_transfer_detail_initiated_date, "field 'tableRowTransferDetailInitiatedDate'", TableRow.class);
    target.tableRowTransferDetailEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_end, "field 'tableRowTransferDetailEnd'"), R.id.tablerow_transfer_detail_end, "field 'tableRowTransferDetailEnd'", TableRow.class);
    target.tableRowTransferDetailStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_status, "field 'tableRowTransferDetailStatus'"), R.id.tablerow_transfer_detail_status, "field 'tableRowTransferDetailStatus'", TableRow.class);
    // This is a LinearLayout wrapper; the RadioGroup itself is bound separately to
    // actionRadioGroup further down.
    target.layoutTransferActionRadioGroup = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_transfer_action_radiogroup, "field 'layoutTransferActionRadioGroup'"), R.id.layout_transfer_action_radiogroup, "field 'layoutTransferActionRadioGroup'", LinearLayout.class);
    target.lblTransferDetailStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_status, "field 'lblTransferDetailStatus'"), R.id.lbl_transfer_detail_status, "field 'lblTransferDetailStatus'", AppCompatTextView.class);
    target.lblTransferDetailConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_confirmation, "field 'lblTransferDetailConfirmation'"), R.id.lbl_transfer_detail_confirmation, "field 'lblTransferDetailConfirmation'", AppCompatTextView.class);
    target.lblTransferDetailInitiatedBy = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_initiated_by, "field 'lblTransferDetailInitiatedBy'"), R.id.lbl_transfer_detail_initiated_by, "field 'lblTransferDetailInitiatedBy'", AppCompatTextView.class);
    target.lblTransferDetailInitiatedDate = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_initiated_date, "field 'lblTransferDetailInitiatedDate'"), R.id.lbl_transfer_detail_initiated_date, "field 'lblTransferDetailInitiatedDate'", AppCompatTextView.class);
    target.tableRowTransferDetailConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_confirmation, "field 'tableRowTransferDetailConfirmation'"), R.id.tablerow_transfer_detail_confirmation, "field 'tableRowTransferDetailConfirmation'", TableRow.class);
    target.lblTransferDetailFrom = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_from, "field 'lblTransferDetailFrom'"), R.id.lbl_transfer_detail_from, "field 'lblTransferDetailFrom'", AppCompatTextView.class);
    target.lblTransferDetailTo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_to, "field 'lblTransferDetailTo'"), R.id.lbl_transfer_detail_to, "field 'lblTransferDetailTo'", AppCompatTextView.class);
    target.lblTransferDetailAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_amount, "field 'lblTransferDetailAmount'"), R.id.lbl_transfer_detail_amount, "field 'lblTransferDetailAmount'", AppCompatTextView.class);
    target.lblTransferDetailScheduledFor = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_scheduled_for, "field 'lblTransferDetailScheduledFor'"), R.id.lbl_transfer_detail_scheduled_for, "field 'lblTransferDetailScheduledFor'", AppCompatTextView.class);
    target.lblTransferDetailFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_frequency, "field 'lblTransferDetailFrequency'"), R.id.lbl_transfer_detail_frequency, "field 'lblTransferDetailFrequency'", AppCompatTextView.class);
    target.lblTransferDetailEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_end, "field 'lblTransferDetailEnd'"), R.id.lbl_transfer_detail_end, "field 'lblTransferDetailEnd'", AppCompatTextView.class);
    // The description names both the field and the click handler because one view serves both: the
    // same reference is cast into the field, kept in backButtonView and given the listener.
    View view = ViewFinder.findRequiredView(source, R.id.btn_transfer_back, "field 'btnTransferBack' and method 'handleBackButtonClicked'");
    target.btnTransferBack = ViewFinder.castView(view, R.id.btn_transfer_back, "field 'btnTransferBack'", AppCompatButton.class);
    backButtonView = view;
    // The listener is built with the target, so it keeps a reference to it until unbind calls
    // setOnClickListener(null) on this view.
    view.setOnClickListener(new PaymentCancelBackClickListener(target));
    // The local view is reused for the edit button; the back button stays reachable through
    // backButtonView.
    view = ViewFinder.findRequiredView(source, R.id.btn_transfer_edit, "field 'btnTransferEdit' and method 'onClickActionButton'");
    target.btnTransferEdit = ViewFinder.castView(view, R.id.btn_transfer_edit, "field 'btnTransferEdit'", AppCompatButton.class);
    editButtonView = view;
    view.setOnClickListener(new PaymentCancelActionClickListener(target));
    // Bound as a text view with no listener here, unlike the back and edit buttons.
    target.btnTransferCancel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.transfer_cancel, "field 'btnTransferCancel'"), R.id.transfer_cancel, "field 'btnTransferCancel'", AppCompatTextView.class);
    target.tableRowTransferDetailAction = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_action, "field 'tableRowTransferDetailAction'"), R.id.tablerow_transfer_detail_action, "field 'tableRowTransferDetailAction'", TableRow.class);
    target.lblTransferDetailAction = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_transfer_detail_action, "field 'lblTransferDetailAction'"), R.id.lbl_transfer_detail_action, "field 'lblTransferDetailAction'", AppCompatTextView.class);
    target.actionRadioGroup = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.transfer_detail_action_radio_group, "field 'actionRadioGroup'"), R.id.transfer_detail_action_radio_group, "field 'actionRadioGroup'", RadioGroup.class);
    target.tvError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_error, "field 'tvError'"), R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
    target.layoutConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_img_confirmation, "field 'layoutConfirmation'"), R.id.layout_img_confirmation, "field 'layoutConfirmation'", RelativeLayout.class);
    target.tvConfirmation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_confirmation, "field 'tvConfirmation'"), R.id.tv_confirmation, "field 'tvConfirmation'", AppCompatTextView.class);
    target.scrollViewTransferDetails = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scrollview_transfer_details, "field 'scrollViewTransferDetails'"), R.id.scrollview_transfer_details, "field 'scrollViewTransferDetails'", ScrollView.class);
    target.radioButtonCancelNext = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.transfer_deatil_radio_cancel_next, "field 'radioButtonCancelNext'"), R.id.transfer_deatil_radio_cancel_next, "field 'radioButtonCancelNext'", AppCompatRadioButton.class);
    target.tableRowTransferDetailActionStep1 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tablerow_transfer_detail_action_step1, "field 'tableRowTransferDetailActionStep1'"), R.id.tablerow_transfer_detail_action_step1, "field 'tableRowTransferDetailActionStep1'", TableRow.class);
  }

  /**
   * Clears target first, so a second call fails at the null check instead of reaching
   * backButtonView, which is already null by then and would otherwise throw a NullPointerException
   * at setOnClickListener.
   */
  @Override
  public final void unbind() {
    // Copies target to a local so the field can be cleared before the target's views are released.
    PaymentCancelFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, including the optional header layout, so the
    // target holds no views after unbind.
    target.layoutTransferDetailHeaderMessage = null;
    target.tableRowTransferDetailInitiatedBy = null;
    target.tableRowTransferDetailInitiatedDate = null;
    target.tableRowTransferDetailEnd = null;
    target.tableRowTransferDetailStatus = null;
    target.layoutTransferActionRadioGroup = null;
    target.lblTransferDetailStatus = null;
    target.lblTransferDetailConfirmation = null;
    target.lblTransferDetailInitiatedBy = null;
    target.lblTransferDetailInitiatedDate = null;
    target.tableRowTransferDetailConfirmation = null;
    target.lblTransferDetailFrom = null;
    target.lblTransferDetailTo = null;
    target.lblTransferDetailAmount = null;
    target.lblTransferDetailScheduledFor = null;
    target.lblTransferDetailFrequency = null;
    target.lblTransferDetailEnd = null;
    target.btnTransferBack = null;
    target.btnTransferEdit = null;
    target.btnTransferCancel = null;
    target.tableRowTransferDetailAction = null;
    target.lblTransferDetailAction = null;
    target.actionRadioGroup = null;
    target.tvError = null;
    target.layoutConfirmation = null;
    target.tvConfirmation = null;
    target.scrollViewTransferDetails = null;
    target.radioButtonCancelNext = null;
    target.tableRowTransferDetailActionStep1 = null;

    // Listeners are removed after the fields are cleared; both views were assigned in the
    // constructor, so on the first unbind they are present here.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
