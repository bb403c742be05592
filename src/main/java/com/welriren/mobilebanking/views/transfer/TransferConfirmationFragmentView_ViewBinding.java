package com.welriren.mobilebanking.views.transfer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import i4.c_2;

/**
 * Binds the target's fields and click handlers to views under source. a() reverses this and may
 * run only once.
 */
public class TransferConfirmationFragmentView_ViewBinding implements Unbinder {
  public TransferConfirmationFragmentView target;

  public View viewImgAdSpace;

  public View viewBtnMakeTransfer;

  public View viewLinkTransferActivity;

  public View viewBtnDone;

  public TransferConfirmationFragmentView_ViewBinding(final TransferConfirmationFragmentView target,
      View source) {
    this.target = target;

    View view;
    // This uses a different lookup than the other fields, which pass a found view through c_2.a
    // with the expected class.
    target.tvConfirmationNumber = c_2.d(source, R.id.tv_confirmation_number, "field 'tvConfirmationNumber'", AppCompatTextView.class);
    target.tvFrom = c_2.a(c_2.c(source, R.id.tv_transfer_from, "field 'tvFrom'"), R.id.tv_transfer_from, "field 'tvFrom'", AppCompatTextView.class);
    target.tvTo = c_2.a(c_2.c(source, R.id.tv_transfer_to, "field 'tvTo'"), R.id.tv_transfer_to, "field 'tvTo'", AppCompatTextView.class);
    target.tvFromRunningBalance = c_2.a(c_2.c(source, R.id.tv_from_newbalance, "field 'tvFromRunningBalance'"), R.id.tv_from_newbalance, "field 'tvFromRunningBalance'", AppCompatTextView.class);
    target.tvToRunningBalance = c_2.a(c_2.c(source, R.id.tv_to_newbalance, "field 'tvToRunningBalance'"), R.id.tv_to_newbalance, "field 'tvToRunningBalance'", AppCompatTextView.class);
    target.tvAmount = c_2.a(c_2.c(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvScheduledFor = c_2.a(c_2.c(source, R.id.tv_scheduled_for, "field 'tvScheduledFor'"), R.id.tv_scheduled_for, "field 'tvScheduledFor'", AppCompatTextView.class);
    target.tvFrequency = c_2.a(c_2.c(source, R.id.tv_frequency, "field 'tvFrequency'"), R.id.tv_frequency, "field 'tvFrequency'", AppCompatTextView.class);
    target.tvEnd = c_2.a(c_2.c(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'", AppCompatTextView.class);
    target.layoutEnd = c_2.a(c_2.c(source, R.id.layout_end, "field 'layoutEnd'"), R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
    target.layoutConfirmationNumber = c_2.a(c_2.c(source, R.id.layout_confirmation_number, "field 'layoutConfirmationNumber'"), R.id.layout_confirmation_number, "field 'layoutConfirmationNumber'", LinearLayout.class);
    target.tvConfirmation = c_2.a(c_2.c(source, R.id.tv_confirmation, "field 'tvConfirmation'"), R.id.tv_confirmation, "field 'tvConfirmation'", AppCompatTextView.class);
    target.tvConfirmationInfo = c_2.a(c_2.c(source, R.id.tv_confirmation_info, "field 'tvConfirmationInfo'"), R.id.tv_confirmation_info, "field 'tvConfirmationInfo'", AppCompatTextView.class);
    target.tvConfirmationSubmittedInfo = c_2.a(c_2.c(source, R.id.tv_confirmation_submitted_info, "field 'tvConfirmationSubmittedInfo'"), R.id.tv_confirmation_submitted_info, "field 'tvConfirmationSubmittedInfo'", CustomTextViewWithTooltip.class);
    // The link is both a field and a click target. Its view is kept separately so a() can remove
    // the listener.
    view = c_2.c(source, R.id.link_transfer_activity, "field 'linkTransferActivity' and method 'handleLinkTransfer'");
    target.linkTransferActivity = c_2.a(view, R.id.link_transfer_activity, "field 'linkTransferActivity'", AppCompatTextView.class);
    viewLinkTransferActivity = view;
    // The listener holds the target, so the target is reachable from the view until a() clears the
    // listener.
    view.setOnClickListener(new TransferConfirmationFragmentView_ViewBinding$1(target));
    view = c_2.c(source, R.id.img_ad_space, "field 'imgAdSpace' and method 'handleAdSpaceClick'");
    target.imgAdSpace = c_2.a(view, R.id.img_ad_space, "field 'imgAdSpace'", AppCompatImageView.class);
    viewImgAdSpace = view;
    view.setOnClickListener(new TransferConfirmationFragmentView_ViewBinding$2(target));
    target.pDialog = c_2.a(c_2.c(source, R.id.progress_confirmation_adspace, "field 'pDialog'"), R.id.progress_confirmation_adspace, "field 'pDialog'", ContentLoadingProgressBar.class);
    target.layoutAdSpace = c_2.a(c_2.c(source, R.id.layout_ad_space, "field 'layoutAdSpace'"), R.id.layout_ad_space, "field 'layoutAdSpace'", RelativeLayout.class);
    target.layoutStatus = c_2.a(c_2.c(source, R.id.layout_status, "field 'layoutStatus'"), R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
    target.lblStatus = c_2.a(c_2.c(source, R.id.lbl_status, "field 'lblStatus'"), R.id.lbl_status, "field 'lblStatus'", AppCompatTextView.class);
    target.tvStatus = c_2.a(c_2.c(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    // Done has no field in the target; only its view is kept, so its listener can be cleared.
    view = c_2.c(source, R.id.btn_done, "method 'handleDoneButtonClickEvent'");
    viewBtnDone = view;
    view.setOnClickListener(new TransferConfirmationFragmentView_ViewBinding$3(target));
    // Make-transfer also has no field; its view is kept only for unbinding.
    view = c_2.c(source, R.id.btn_make_tranfer, "method 'handleMakeAnotherTransferButtonClickEvent'");
    viewBtnMakeTransfer = view;
    view.setOnClickListener(new TransferConfirmationFragmentView_ViewBinding$4(target));
  }

  /**
   * Clears every bound field, then detaches the four listeners, so neither the target nor the
   * views keep a reference to the other.
   */
  @Override
  public final void a() {
    TransferConfirmationFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call fails the check above instead of clearing the fields again.
    this.target = null;

    target.tvConfirmationNumber = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvFromRunningBalance = null;
    target.tvToRunningBalance = null;
    target.tvAmount = null;
    target.tvScheduledFor = null;
    target.tvFrequency = null;
    target.tvEnd = null;
    target.layoutEnd = null;
    target.layoutConfirmationNumber = null;
    target.tvConfirmation = null;
    target.tvConfirmationInfo = null;
    target.tvConfirmationSubmittedInfo = null;
    target.linkTransferActivity = null;
    target.imgAdSpace = null;
    target.pDialog = null;
    target.layoutAdSpace = null;
    target.layoutStatus = null;
    target.lblStatus = null;
    target.tvStatus = null;

    // These views must still be set here; each is nulled only after its listener is removed.
    viewLinkTransferActivity.setOnClickListener(null);
    viewLinkTransferActivity = null;
    viewImgAdSpace.setOnClickListener(null);
    viewImgAdSpace = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewBtnMakeTransfer.setOnClickListener(null);
    viewBtnMakeTransfer = null;
  }
}
