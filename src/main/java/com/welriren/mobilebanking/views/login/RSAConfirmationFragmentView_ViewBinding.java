/*
 * Connects an RSAConfirmationFragmentView to its layout. It assigns the three question labels and
 * sets a click listener on the Done button that calls handleDoneButtonClick. The Done button has
 * no field on the target, so only the listener and the doneButtonView reference link to it. unbind
 * clears the labels and detaches that listener, and it may run only once.
 */
package com.welriren.mobilebanking.views.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class RSAConfirmationFragmentView_ViewBinding implements Unbinder {
  public RSAConfirmationFragmentView target;

  /**
   * The only reference to the Done button; unbind needs it to remove the listener.
   */
  public View doneButtonView;

  public RSAConfirmationFragmentView_ViewBinding(RSAConfirmationFragmentView target,
      View source) {
    this.target = target;

    target.lblRSAConfirmationQuestion1 = ViewFinder.findRequiredViewAsType(source, R.id.lbl_rsa_confirmation_question1, "field 'lblRSAConfirmationQuestion1'", AppCompatTextView.class);
    target.lblRSAConfirmationQuestion2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_rsa_confirmation_question2, "field 'lblRSAConfirmationQuestion2'"), R.id.lbl_rsa_confirmation_question2, "field 'lblRSAConfirmationQuestion2'", AppCompatTextView.class);
    target.lblRSAConfirmationQuestion3 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.lbl_rsa_confirmation_question3, "field 'lblRSAConfirmationQuestion3'"), R.id.lbl_rsa_confirmation_question3, "field 'lblRSAConfirmationQuestion3'", AppCompatTextView.class);
    View view;
    // Looked up only to attach the click handler; it is not stored on the target.
    view = ViewFinder.findRequiredView(source, R.id.btn_rsa_question_done, "method 'handleDoneButtonClick'");
    doneButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.handleDoneButtonClick();
      }
    });
  }

  @Override
  public final void unbind() {
    RSAConfirmationFragmentView target = this.target;
    // A second call throws IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblRSAConfirmationQuestion1 = null;
    target.lblRSAConfirmationQuestion2 = null;
    target.lblRSAConfirmationQuestion3 = null;

    // Removing the listener stops later taps from reaching a view whose labels are already null.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
