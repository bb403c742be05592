/*
 * Binds the confirmation step's text views into CustomerConfirmationFragmentView and attaches the
 * done button's click listener. The constructor assigns each text view field from the layout by
 * resource id. It then looks up the done button, which has no field on the target. Its listener
 * wraps the target, and the button is remembered here so the listener can be removed later. unbind
 * clears the target reference first, then nulls every text view field, then detaches and drops the
 * done button. A second unbind throws IllegalStateException rather than running twice.
 */
package com.welriren.mobilebanking.views.bsa;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class CustomerConfirmationFragmentView_ViewBinding implements Unbinder {
  public CustomerConfirmationFragmentView target;

  /**
   * The only view this binding remembers, because its listener must be removed in unbind.
   */
  public View doneButtonView;

  public CustomerConfirmationFragmentView_ViewBinding(
      final CustomerConfirmationFragmentView target, View source) {
    this.target = target;

    View view;
    // The first field is fetched with findRequiredViewAsType; the rest look up the view and then
    // cast it.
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
    // The done button has no field on the target; only its click handler is wired, so this binding
    // is the only place that remembers it.
    view = ViewFinder.findRequiredView(source, R.id.btn_done, "method 'handleDoneButtonClick'");
    doneButtonView = view;
    // The listener holds the target until unbind sets the button's listener to null.
    view.setOnClickListener(new CustomerConfirmationDoneClickListener(target));
  }

  @Override
  public final void unbind() {
    CustomerConfirmationFragmentView target = this.target;
    // A null target means the bindings were already cleared, so the call fails before anything is
    // changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eleven text view fields set by the constructor.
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

    // Detached before the reference is dropped; once doneButtonView is null the listener could no
    // longer be removed here.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
