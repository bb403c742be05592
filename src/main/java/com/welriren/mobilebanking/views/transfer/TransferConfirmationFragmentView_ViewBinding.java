/*
 * Connects each view field of a TransferConfirmationFragmentView to the view with the matching id
 * under a source hierarchy, and attaches click listeners to the four ids that have handler
 * methods. The constructor fills the target's fields and keeps those four clickable views in its
 * own fields. unbind later nulls the target's fields, detaches the listeners and drops its
 * reference to the target. Lookups throw when an id is missing or a view has the wrong class, and
 * the quoted description names the field or method involved.
 */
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

import butterknife.internal.Utils;

/**
 * Each instance serves one target and holds it only until unbind runs.
 */
public class TransferConfirmationFragmentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public TransferConfirmationFragmentView target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  public View viewImgAdSpace;

  public View viewBtnMakeTransfer;

  public View viewLinkTransferActivity;

  /**
   * btn_done and btn_make_tranfer have no field on the target, so viewBtnDone and
   * viewBtnMakeTransfer are the only references to those views kept here.
   */
  public View viewBtnDone;

  /**
   * Every lookup runs in this constructor, so a layout lacking any of these ids fails at bind time
   * rather than on first use.
   */
  public TransferConfirmationFragmentView_ViewBinding(final TransferConfirmationFragmentView target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field if there is
    // one, stored for unbind, then given a listener.
    View view;
    // This uses a different lookup than the other fields, which pass a found view through Utils.castView
    // with the expected class.
    target.tvConfirmationNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_number, "field 'tvConfirmationNumber'", AppCompatTextView.class);
    target.tvFrom = Utils.castView(Utils.findRequiredView(source, R.id.tv_transfer_from, "field 'tvFrom'"), R.id.tv_transfer_from, "field 'tvFrom'", AppCompatTextView.class);
    target.tvTo = Utils.castView(Utils.findRequiredView(source, R.id.tv_transfer_to, "field 'tvTo'"), R.id.tv_transfer_to, "field 'tvTo'", AppCompatTextView.class);
    target.tvFromRunningBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_from_newbalance, "field 'tvFromRunningBalance'"), R.id.tv_from_newbalance, "field 'tvFromRunningBalance'", AppCompatTextView.class);
    target.tvToRunningBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_to_newbalance, "field 'tvToRunningBalance'"), R.id.tv_to_newbalance, "field 'tvToRunningBalance'", AppCompatTextView.class);
    target.tvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvScheduledFor = Utils.castView(Utils.findRequiredView(source, R.id.tv_scheduled_for, "field 'tvScheduledFor'"), R.id.tv_scheduled_for, "field 'tvScheduledFor'", AppCompatTextView.class);
    target.tvFrequency = Utils.castView(Utils.findRequiredView(source, R.id.tv_frequency, "field 'tvFrequency'"), R.id.tv_frequency, "field 'tvFrequency'", AppCompatTextView.class);
    target.tvEnd = Utils.castView(Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'", AppCompatTextView.class);
    target.layoutEnd = Utils.castView(Utils.findRequiredView(source, R.id.layout_end, "field 'layoutEnd'"), R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
    target.layoutConfirmationNumber = Utils.castView(Utils.findRequiredView(source, R.id.layout_confirmation_number, "field 'layoutConfirmationNumber'"), R.id.layout_confirmation_number, "field 'layoutConfirmationNumber'", LinearLayout.class);
    target.tvConfirmation = Utils.castView(Utils.findRequiredView(source, R.id.tv_confirmation, "field 'tvConfirmation'"), R.id.tv_confirmation, "field 'tvConfirmation'", AppCompatTextView.class);
    target.tvConfirmationInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_confirmation_info, "field 'tvConfirmationInfo'"), R.id.tv_confirmation_info, "field 'tvConfirmationInfo'", AppCompatTextView.class);
    target.tvConfirmationSubmittedInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_confirmation_submitted_info, "field 'tvConfirmationSubmittedInfo'"), R.id.tv_confirmation_submitted_info, "field 'tvConfirmationSubmittedInfo'", CustomTextViewWithTooltip.class);
    // The description names both the field and handleLinkTransfer, so an error for this id covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.link_transfer_activity, "field 'linkTransferActivity' and method 'handleLinkTransfer'");
    target.linkTransferActivity = Utils.castView(view, R.id.link_transfer_activity, "field 'linkTransferActivity'", AppCompatTextView.class);
    viewLinkTransferActivity = view;
    // The listener receives the target, which keeps the target reachable from this view until
    // unbind clears the listener.
    view.setOnClickListener(new LinkTransferClickListener(target));
    view = Utils.findRequiredView(source, R.id.img_ad_space, "field 'imgAdSpace' and method 'handleAdSpaceClick'");
    target.imgAdSpace = Utils.castView(view, R.id.img_ad_space, "field 'imgAdSpace'", AppCompatImageView.class);
    viewImgAdSpace = view;
    view.setOnClickListener(new AdSpaceClickListener(target));
    target.pDialog = Utils.castView(Utils.findRequiredView(source, R.id.progress_confirmation_adspace, "field 'pDialog'"), R.id.progress_confirmation_adspace, "field 'pDialog'", ContentLoadingProgressBar.class);
    target.layoutAdSpace = Utils.castView(Utils.findRequiredView(source, R.id.layout_ad_space, "field 'layoutAdSpace'"), R.id.layout_ad_space, "field 'layoutAdSpace'", RelativeLayout.class);
    target.layoutStatus = Utils.castView(Utils.findRequiredView(source, R.id.layout_status, "field 'layoutStatus'"), R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
    target.lblStatus = Utils.castView(Utils.findRequiredView(source, R.id.lbl_status, "field 'lblStatus'"), R.id.lbl_status, "field 'lblStatus'", AppCompatTextView.class);
    target.tvStatus = Utils.castView(Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    // No field is bound for btn_done, so the description mentions only the method, and the view is
    // kept only in viewBtnDone.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'handleDoneButtonClickEvent'");
    viewBtnDone = view;
    view.setOnClickListener(new TransferDoneClickListener(target));
    // Id btn_make_tranfer is used as spelled; any rename must match the layout and the @OnClick on
    // the target.
    view = Utils.findRequiredView(source, R.id.btn_make_tranfer, "method 'handleMakeAnotherTransferButtonClickEvent'");
    viewBtnMakeTransfer = view;
    view.setOnClickListener(new MakeAnotherTransferClickListener(target));
  }

  @Override
  public final void unbind() {
    // Copies the target to a local before clearing the field, so a second call sees null and
    // throws, while this call can still null the target's fields.
    TransferConfirmationFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the target holds no views after unbinding.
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

    // Detaches each listener before dropping the view, so the views no longer reference the target
    // through their listeners.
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
