/*
 * Wires a CustomerReviewFragmentView to its inflated layout. The constructor looks up eleven text
 * views under source and stores them in the target's fields, then puts click listeners on the
 * edit, cancel and submit buttons that call the target's handler methods. The button views are
 * kept in this object so unbind can detach those listeners and drop every reference it set, after
 * which the binding cannot be used again.
 */
package com.welriren.mobilebanking.views.bsa;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class CustomerReviewFragmentView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * cleared, and unbind uses that to reject a second call.
   */
  public CustomerReviewFragmentView target;

  /**
   * Button views are held only so unbind can remove the listeners attached to them; the target has
   * no field for any of them.
   */
  public View editButtonView;

  public View cancelButtonView;

  public View submitButtonView;

  public CustomerReviewFragmentView_ViewBinding(final CustomerReviewFragmentView target,
      View source) {
    this.target = target;

    View view;
    // The first lookup passes the type directly while the rest find and then cast in two steps;
    // the quoted strings name the target member each lookup is for.
    target.tvCustomerName = ViewFinder.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", AppCompatTextView.class);
    target.tvCustomerDOB = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_dob, "field 'tvCustomerDOB'"), R.id.tv_customer_dob, "field 'tvCustomerDOB'", AppCompatTextView.class);
    target.tvCustomerAddress = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_address, "field 'tvCustomerAddress'"), R.id.tv_customer_address, "field 'tvCustomerAddress'", AppCompatTextView.class);
    target.tvCustomerEmployer = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_employer, "field 'tvCustomerEmployer'"), R.id.tv_customer_employer, "field 'tvCustomerEmployer'", AppCompatTextView.class);
    target.tvCustomerOccupation = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_occupation, "field 'tvCustomerOccupation'"), R.id.tv_customer_occupation, "field 'tvCustomerOccupation'", AppCompatTextView.class);
    target.tvCustomerCitizenshipStatus = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_citizenship_status, "field 'tvCustomerCitizenshipStatus'"), R.id.tv_customer_citizenship_status, "field 'tvCustomerCitizenshipStatus'", AppCompatTextView.class);
    target.tvCustomerCitizenship = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_citizenship, "field 'tvCustomerCitizenship'"), R.id.tv_customer_citizenship, "field 'tvCustomerCitizenship'", AppCompatTextView.class);
    target.tvCustomerCitizenshipLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_citizenship_label, "field 'tvCustomerCitizenshipLabel'"), R.id.tv_customer_citizenship_label, "field 'tvCustomerCitizenshipLabel'", AppCompatTextView.class);
    target.tvCustomerEmail = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_email, "field 'tvCustomerEmail'"), R.id.tv_customer_email, "field 'tvCustomerEmail'", AppCompatTextView.class);
    target.tvCustomerMobile = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_mobile, "field 'tvCustomerMobile'"), R.id.tv_customer_mobile, "field 'tvCustomerMobile'", AppCompatTextView.class);
    target.tvCustomerMobile2 = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_customer_mobile_2, "field 'tvCustomerMobile2'"), R.id.tv_customer_mobile_2, "field 'tvCustomerMobile2'", AppCompatTextView.class);
    // The local view is reused for each button, so it is copied into its own field before the
    // listener is set; otherwise unbind could not reach it once view is reassigned.
    view = ViewFinder.findRequiredView(source, R.id.btn_edit, "method 'handleButtonClick'");
    editButtonView = view;
    // Clicks arrive through doClick rather than onClick, and each listener captures the final
    // target, so a click calls straight into the fragment view.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleButtonClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel_transaction, "method 'handleCancelButtonClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleCancelButtonClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "method 'handleSubmitButtonClick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.handleSubmitButtonClick();
      }
    });
  }

  @Override
  public final void unbind() {
    CustomerReviewFragmentView target = this.target;
    // Calling unbind twice fails here, because the first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases its references to the layout's views; any later use of
    // them on the target sees null.
    target.tvCustomerName = null;
    target.tvCustomerDOB = null;
    target.tvCustomerAddress = null;
    target.tvCustomerEmployer = null;
    target.tvCustomerOccupation = null;
    target.tvCustomerCitizenshipStatus = null;
    target.tvCustomerCitizenship = null;
    target.tvCustomerCitizenshipLabel = null;
    target.tvCustomerEmail = null;
    target.tvCustomerMobile = null;
    target.tvCustomerMobile2 = null;

    // Removing each listener drops the anonymous listener from the button, and with it the
    // captured target that the view would otherwise keep reachable.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
