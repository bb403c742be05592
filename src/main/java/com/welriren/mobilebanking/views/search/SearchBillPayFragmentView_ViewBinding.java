/*
 * Binds the bill-pay search screen's widgets from an inflated view into the fields of a
 * SearchBillPayFragmentView, and routes clicks on the clear and search buttons to its resetSearch
 * and searchAction methods. The constructor does all lookups and listener wiring at once, and
 * unbind reverses it by nulling the ten widget fields and detaching both click listeners. unbind
 * may run only once per binding, because the second call finds target null and throws
 * IllegalStateException.
 */
package com.welriren.mobilebanking.views.search;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class SearchBillPayFragmentView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value is how unbind detects
   * that the binding was already released.
   */
  public SearchBillPayFragmentView target;

  /**
   * Clear button, kept only so unbind can remove its click listener.
   */
  public View view1;

  /**
   * Search button, kept only so unbind can remove its click listener.
   */
  public View view2;

  public SearchBillPayFragmentView_ViewBinding(final SearchBillPayFragmentView target, View source) {
    this.target = target;

    View view;
    // Each lookup passes the layout id and a "field 'name'" description, and the result is cast to
    // the field's declared widget type, so a view of another class under that id fails with a
    // ClassCastException here.
    view = ViewFinder.findRequiredViewAsType(source, R.id.from_account_spinner, "field 'accountSpinner'", AppCompatSpinner.class);
    target.accountSpinner = (AppCompatSpinner) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.payee_spinner, "field 'payeeSpinner'"), R.id.payee_spinner, "field 'payeeSpinner'", AppCompatSpinner.class);
    target.payeeSpinner = (AppCompatSpinner) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.from_amount, "field 'mFromAmountEditText'"), R.id.from_amount, "field 'mFromAmountEditText'", CustomEditText.class);
    target.mFromAmountEditText = (CustomEditText) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.to_amount, "field 'mToAmountEditText'"), R.id.to_amount, "field 'mToAmountEditText'", CustomEditText.class);
    target.mToAmountEditText = (CustomEditText) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.from_date, "field 'mFromDateEditText'"), R.id.from_date, "field 'mFromDateEditText'", AppCompatEditText.class);
    target.mFromDateEditText = (AppCompatEditText) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.to_date, "field 'mToDateEditText'"), R.id.to_date, "field 'mToDateEditText'", AppCompatEditText.class);
    target.mToDateEditText = (AppCompatEditText) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.from_calendar_end_icon, "field 'mFromDateEndIcon'"), R.id.from_calendar_end_icon, "field 'mFromDateEndIcon'", ImageView.class);
    target.mFromDateEndIcon = (ImageView) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.to_calendar_end_icon, "field 'mToDateEndIcon'"), R.id.to_calendar_end_icon, "field 'mToDateEndIcon'", ImageView.class);
    target.mToDateEndIcon = (ImageView) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.dateError, "field 'dateError'"), R.id.dateError, "field 'dateError'", AppCompatTextView.class);
    target.dateError = (AppCompatTextView) view;
    view = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.amountError, "field 'amountError'"), R.id.amountError, "field 'amountError'", AppCompatTextView.class);
    target.amountError = (AppCompatTextView) view;

    // The anonymous listener captures the final constructor parameter, so clicks reach
    // target.resetSearch even after this.target is nulled, until unbind removes the listener.
    view = ViewFinder.findRequiredView(source, R.id.clear_btn, "method 'resetSearch'");
    view1 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.resetSearch();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.search_btn, "method 'searchAction'");
    view2 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.searchAction();
      }
    });
  }

  @Override
  public void unbind() {
    SearchBillPayFragmentView target = this.target;
    // A second unbind throws instead of silently nulling fields again, so the owner must release
    // each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountSpinner = null;
    target.payeeSpinner = null;
    target.mFromAmountEditText = null;
    target.mToAmountEditText = null;
    target.mFromDateEditText = null;
    target.mToDateEditText = null;
    target.mFromDateEndIcon = null;
    target.mToDateEndIcon = null;
    target.dateError = null;
    target.amountError = null;

    // Clearing the listeners drops the anonymous classes that still hold the target view object.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
