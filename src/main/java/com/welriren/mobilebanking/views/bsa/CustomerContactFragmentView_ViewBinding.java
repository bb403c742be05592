/*
 * Connects a CustomerContactFragmentView to its inflated layout. The constructor looks up seven
 * views by id and assigns them to the target's fields. It then attaches debounced click listeners
 * that forward Cancel and Next taps to handleButtonClick and handleNextButtonClick. The two button
 * views are kept so unbind can detach their listeners after nulling every bound field on the
 * target.
 */
package com.welriren.mobilebanking.views.bsa;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class CustomerContactFragmentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as already unbound.
   */
  public CustomerContactFragmentView target;

  public View cancelButton;

  public View nextButton;

  /**
   * The source must be the inflated root that contains all seven field ids and both button ids.
   */
  public CustomerContactFragmentView_ViewBinding(final CustomerContactFragmentView target,
      View source) {
    this.target = target;

    target.tvRegulatoryMsg = ViewFinder.findRequiredViewAsType(source, R.id.regulatory_msg, "field 'tvRegulatoryMsg'", AppCompatTextView.class);
    // Each lookup passes a label naming the field or method it serves, so a failed lookup can
    // point to the binding involved.
    target. editCustomerEmail = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_customer_email, "field 'editCustomerEmail'"), R.id.edt_customer_email, "field 'editCustomerEmail'", CustomEditText.class);
    target.editConfirmEmail = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.edt_confirm_email, "field 'editConfirmEmail'"), R.id.edt_confirm_email, "field 'editConfirmEmail'", CustomEditText.class);
    target.tvEmailError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_email_error, "field 'tvEmailError'"), R.id.tv_email_error, "field 'tvEmailError'", AppCompatTextView.class);
    target.tvConfirmEmailError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_confirm_email_error, "field 'tvConfirmEmailError'"), R.id.tv_confirm_email_error, "field 'tvConfirmEmailError'", AppCompatTextView.class);
    target.tvCustomerMobile = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'"), R.id.tv_customer_mobile, "field 'tvCustomerMobile'", AppCompatTextView.class);
    target.tvCustomerMobile2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_mobile_2, "field 'tvCustomerMobile2'"), R.id.tv_customer_mobile_2, "field 'tvCustomerMobile2'", AppCompatTextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel, "method 'handleButtonClick'");
    cancelButton = view;
    // Taps reach the target through DebouncedClickListener.doClick rather than a plain onClick.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleButtonClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_next, "method 'handleNextButtonClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleNextButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerContactFragmentView target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegulatoryMsg = null;
    target. editCustomerEmail = null;
    target.editConfirmEmail = null;
    target.tvEmailError = null;
    target.tvConfirmEmailError = null;
    target.tvCustomerMobile = null;
    target.tvCustomerMobile2 = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
