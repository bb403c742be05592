/*
 * Connects an ExternalLoanSplashDialog to its layout. The constructor looks up six views in
 * source, stores them in the dialog's fields and puts listener classes $1 to $4 on the four
 * clickable ones. unbind reverses this and can run only once. The four saved views let unbind
 * detach those listeners after the dialog's fields are gone.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.Utils;

public class ExternalLoanSplashDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat unbind is detected.
   */
  public ExternalLoanSplashDialog target;

  /**
   * The four view fields hold the exact views that got listeners, so unbind can still reach them.
   */
  public View closeDialogView;

  public View payFromMntView;

  public View payFromExternalView;

  public View cancelTransactionView;

  public ExternalLoanSplashDialog_ViewBinding(final ExternalLoanSplashDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.layout_close_dialog, "field 'ivSplashDialogClose' and method 'onCloseClick'");
    // castView fails here if the found view is not an AppCompatImageView, rather than at first
    // use.
    target.ivSplashDialogClose = Utils.castView(view, R.id.layout_close_dialog, "field 'ivSplashDialogClose'", AppCompatImageView.class);
    closeDialogView = view;
    // The listener holds the dialog, so it stays attached to the view until unbind clears it.
    view.setOnClickListener(new ExternalLoanSplashDialog_ViewBinding$1(target));
    // The two text views only get fields and no listener, so no view reference is saved for them.
    target.tvLpeaVerbiageOne = Utils.castView(Utils.findRequiredView(source, R.id.lpea_verbiage_one, "field 'tvLpeaVerbiageOne'"), R.id.lpea_verbiage_one, "field 'tvLpeaVerbiageOne'", AppCompatTextView.class);
    target.tvLpeaVerbiageTwo = Utils.castView(Utils.findRequiredView(source, R.id.lpea_verbiage_two, "field 'tvLpeaVerbiageTwo'"), R.id.lpea_verbiage_two, "field 'tvLpeaVerbiageTwo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_lpea_pay_from_mnt, "field 'btnLpea_pay_from_mnt' and method 'handleFromMntClick'");
    target.btnLpea_pay_from_mnt = Utils.castView(view, R.id.btn_lpea_pay_from_mnt, "field 'btnLpea_pay_from_mnt'", AppCompatButton.class);
    payFromMntView = view;
    view.setOnClickListener(new ExternalLoanSplashDialog_ViewBinding$2(target));
    view = Utils.findRequiredView(source, R.id.btn_lpea_pay_from_external_acc, "field 'btnLpea_pay_from_external_acc' and method 'handleFromExternalClick'");
    target.btnLpea_pay_from_external_acc = Utils.castView(view, R.id.btn_lpea_pay_from_external_acc, "field 'btnLpea_pay_from_external_acc'", AppCompatButton.class);
    payFromExternalView = view;
    view.setOnClickListener(new ExternalLoanSplashDialog_ViewBinding$3(target));
    // This cancel control is cast to AppCompatTextView, not a button, but gets a click listener
    // the same way.
    view = Utils.findRequiredView(source, R.id.btn_cancel_transaction_lpea, "field 'tvLpeaCancel_Transaction' and method 'handleCancelLpeaTransactionClick'");
    target.tvLpeaCancel_Transaction = Utils.castView(view, R.id.btn_cancel_transaction_lpea, "field 'tvLpeaCancel_Transaction'", AppCompatTextView.class);
    cancelTransactionView = view;
    view.setOnClickListener(new ExternalLoanSplashDialog_ViewBinding$4(target));
  }

  @Override
  public void unbind() {
    // Copying target to a local and checking it first makes a second call throw before anything is
    // cleared.
    ExternalLoanSplashDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivSplashDialogClose = null;
    target.tvLpeaVerbiageOne = null;
    target.tvLpeaVerbiageTwo = null;
    target.btnLpea_pay_from_mnt = null;
    target.btnLpea_pay_from_external_acc = null;
    target.tvLpeaCancel_Transaction = null;

    // Listeners are removed through the saved views, because the dialog's fields are already null
    // and each listener still references the dialog.
    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    payFromMntView.setOnClickListener(null);
    payFromMntView = null;
    payFromExternalView.setOnClickListener(null);
    payFromExternalView = null;
    cancelTransactionView.setOnClickListener(null);
    cancelTransactionView = null;
  }
}
