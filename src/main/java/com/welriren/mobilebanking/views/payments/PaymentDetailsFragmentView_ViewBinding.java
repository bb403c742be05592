/*
 * Adds the payment details view's own bindings on top of the inherited transfer-details bindings.
 * The constructor lets the superclass bind first, then fills the from-account spinner field and
 * routes next-button clicks through a debounced listener to handleNextClick. unbind clears this
 * class's references and listener before calling super.unbind, and a second call throws.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;

import com.welriren.mobilebanking.views.SectionalSpinner;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class PaymentDetailsFragmentView_ViewBinding extends TransferDetailsBaseView_ViewBinding {
  public PaymentDetailsFragmentView target;

  /**
   * Kept so unbind can detach the click listener from the next button.
   */
  public View viewTransferNext;

  public PaymentDetailsFragmentView_ViewBinding(final PaymentDetailsFragmentView target,
      View source) {
    super(target, source);

    this.target = target;

    target.spinnerTransferFrom = ViewFinder.findRequiredViewAsType(source, R.id.spinner_transfer_from_account, "field 'spinnerTransferFrom'", SectionalSpinner.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_transfer_next, "method 'handleNextClick'");
    viewTransferNext = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentDetailsFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerTransferFrom = null;

    viewTransferNext.setOnClickListener(null);
    viewTransferNext = null;

    super.unbind();
  }
}
