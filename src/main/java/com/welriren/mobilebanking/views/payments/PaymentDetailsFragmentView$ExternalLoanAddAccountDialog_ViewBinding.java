/*
 * Binds the add-external-account dialog's views to its fields and wires three clickable views to
 * the dialog's close, cancel and save handlers. The constructor finds each view by id inside the
 * given source view, casts it to the field's type and stores it on the target. It also keeps the
 * three clickable views so that unbind can detach their listeners later. After construction,
 * unbind is expected to run once: it clears the target's fields and listeners, and a second call
 * throws.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

/**
 * The binding holds the target and the three click views between construction and unbind; a null
 * target marks the bindings as cleared.
 */
public class PaymentDetailsFragmentView$ExternalLoanAddAccountDialog_ViewBinding implements Unbinder {
  public PaymentDetailsFragmentView.ExternalLoanAddAccountDialog target;
  public View closeView;
  public View cancelView;
  public View saveView;

  public PaymentDetailsFragmentView$ExternalLoanAddAccountDialog_ViewBinding(
      final PaymentDetailsFragmentView.ExternalLoanAddAccountDialog target, View source) {
    this.target = target;
    // One lookup serves both the close field and the close click target, so the description string
    // names both the field and the method it feeds.
    View view = ViewFinder.findRequiredView(source, R.id.layout_close_dialog, "field 'nachaDialogClose' and method 'onCloseClick'");
    target.nachaDialogClose = ViewFinder.castView(view, R.id.layout_close_dialog, "field 'nachaDialogClose'", AppCompatImageView.class);
    closeView = view;
    // The listener forwards to target.onCloseClick from onDebouncedClick; DebouncedClickListener
    // decides when that callback actually fires.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onDebouncedClick(View v) {
        target.onCloseClick();
      }
    });
    // Each remaining field follows the same find, cast and assign pattern, passing the same id and
    // field name to both ViewFinder calls.
    target.elpaAddAccountVerbiageOne = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lpea_addaccount_verbiage, "field 'elpaAddAccountVerbiageOne'"), R.id.lpea_addaccount_verbiage, "field 'elpaAddAccountVerbiageOne'", AppCompatTextView.class);
    target.tvAccountName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'"), R.id.tv_account_name, "field 'tvAccountName'", AppCompatTextView.class);
    target.nachaRulesVerbiage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lpea_addexternal_spinner_layout, "field 'nachaRulesVerbiage'"), R.id.lpea_addexternal_spinner_layout, "field 'nachaRulesVerbiage'", LinearLayout.class);
    target.lpeaAccountTypeSpinner = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lpea_accounttype_spinner, "field 'lpeaAccountTypeSpinner'"), R.id.lpea_accounttype_spinner, "field 'lpeaAccountTypeSpinner'", AppCompatSpinner.class);
    target.tvRoutingError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.routingError, "field 'tvRoutingError'"), R.id.routingError, "field 'tvRoutingError'", AppCompatTextView.class);
    target.editTextRoutingNmber = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.routing_editText, "field 'editTextRoutingNmber'"), R.id.routing_editText, "field 'editTextRoutingNmber'", CustomEditText.class);
    target.edt_acc_no = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.account_editText, "field 'edt_acc_no'"), R.id.account_editText, "field 'edt_acc_no'", CustomEditText.class);
    target.edt_re_acc_no = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.account_numberrerenter, "field 'edt_re_acc_no'"), R.id.account_numberrerenter, "field 'edt_re_acc_no'", CustomEditText.class);
    target.tvAccountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountError, "field 'tvAccountError'"), R.id.accountError, "field 'tvAccountError'", AppCompatTextView.class);
    target.tvReAccountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountNumberReenterError, "field 'tvReAccountError'"), R.id.accountNumberReenterError, "field 'tvReAccountError'", AppCompatTextView.class);
    target.tvAccountTypeError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_type_error, "field 'tvAccountTypeError'"), R.id.tv_account_type_error, "field 'tvAccountTypeError'", AppCompatTextView.class);
    target.tvLpeaChequeImageClick = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_lpea_checque_imageview, "field 'tvLpeaChequeImageClick'"), R.id.tv_lpea_checque_imageview, "field 'tvLpeaChequeImageClick'", AppCompatTextView.class);
    target.tvLpeaChequeImage = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lpea_checque_image, "field 'tvLpeaChequeImage'"), R.id.lpea_checque_image, "field 'tvLpeaChequeImage'", AppCompatImageView.class);
    // Cancel and save exist only as click targets with no field on the dialog, so the local view
    // is reused and the reference lives only in cancelView and saveView for unbind.
    view = ViewFinder.findRequiredView(source, R.id.lbl_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onDebouncedClick(View v) {
        target.onCancelClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.lbl_save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void onDebouncedClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public final void unbind() {
    // Copying to a local before nulling this.target lets the rest of the method clear the dialog's
    // fields while the binding already reads as cleared.
    PaymentDetailsFragmentView.ExternalLoanAddAccountDialog target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nachaDialogClose = null;
    target.elpaAddAccountVerbiageOne = null;
    target.tvAccountName = null;
    target.nachaRulesVerbiage = null;
    target.lpeaAccountTypeSpinner = null;
    target.tvRoutingError = null;
    target.editTextRoutingNmber = null;
    target.edt_acc_no = null;
    target.edt_re_acc_no = null;
    target.tvAccountError = null;
    target.tvReAccountError = null;
    target.tvAccountTypeError = null;
    target.tvLpeaChequeImageClick = null;
    target.tvLpeaChequeImage = null;

    // Removing the listeners releases the anonymous listener classes, which each hold the final
    // target reference.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
