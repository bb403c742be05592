/*
 * Binds the review view's buttons, text views and end row, and attaches debounced click listeners
 * that call the edit, submit and cancel handlers. Each clickable view is looked up once, cast into
 * its target field and also kept here, so unbind can remove its listener. unbind nulls the view's
 * fields, then detaches and drops the three listeners; it throws if called twice.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class PaymentReviewFragmentView_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null target marks the binding as already released.
   */
  public PaymentReviewFragmentView target;

  /**
   * The three clickable views are kept separately because the target's fields are nulled before
   * their listeners are removed.
   */
  public View viewEdit;

  public View viewCancelTransaction;

  public View viewSubmit;

  public PaymentReviewFragmentView_ViewBinding(final PaymentReviewFragmentView target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the btnEdit field and the click handler.
    view = ViewFinder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'handleEditButtonClicked'");
    target.btnEdit = ViewFinder.castView(view, R.id.btn_edit, "field 'btnEdit'", AppCompatButton.class);
    viewEdit = view;
    // Clicks go through DebouncedClickListener to doClick, which calls the handler on the target
    // captured by the constructor rather than on this.target.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleEditButtonClicked();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'handleSubmitButtonClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleSubmitButtonClicked();
      }
    });
    // Display-only views need no listener and are only found and cast.
    target.tvFrom = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_from, "field 'tvFrom'"), R.id.tv_transfer_from, "field 'tvFrom'", AppCompatTextView.class);
    target.tvTo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_transfer_to, "field 'tvTo'"), R.id.tv_transfer_to, "field 'tvTo'", AppCompatTextView.class);
    target.tvAmount = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvScheduledFor = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_scheduled_for, "field 'tvScheduledFor'"), R.id.tv_scheduled_for, "field 'tvScheduledFor'", AppCompatTextView.class);
    target.tvFrequency = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_frequency, "field 'tvFrequency'"), R.id.tv_frequency, "field 'tvFrequency'", AppCompatTextView.class);
    target.tvEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'", AppCompatTextView.class);
    target.layoutEnd = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_end, "field 'layoutEnd'"), R.id.layout_end, "field 'layoutEnd'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel_transaction, "field 'btnCancelTransaction' and method 'handleCancelTransactionButtonClick'");
    target.btnCancelTransaction = ViewFinder.castView(view, R.id.btn_cancel_transaction, "field 'btnCancelTransaction'", AppCompatTextView.class);
    viewCancelTransaction = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleCancelTransactionButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentReviewFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields go first; the saved view references still allow listener removal afterwards.
    target.btnEdit = null;
    target.btnSubmit = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvAmount = null;
    target.tvScheduledFor = null;
    target.tvFrequency = null;
    target.tvEnd = null;
    target.layoutEnd = null;
    target.btnCancelTransaction = null;

    // Removing the anonymous listeners stops these views from holding the captured target.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancelTransaction.setOnClickListener(null);
    viewCancelTransaction = null;
  }
}
