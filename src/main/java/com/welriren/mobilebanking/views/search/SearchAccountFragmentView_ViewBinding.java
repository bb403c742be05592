/*
 * Binds a SearchAccountFragmentView's widget fields to views looked up by id under a source view.
 * It also wires the clear and search buttons to the target's resetSearch and searchAction through
 * DebouncedClickListener subclasses. All lookups happen once, in the constructor. unbind reverses
 * that work by nulling the target's fields and removing both listeners. It may run only once per
 * instance.
 */
package com.welriren.mobilebanking.views.search;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomEditText;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class SearchAccountFragmentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a later unbind call knows the bindings are already
   * cleared.
   */
  public SearchAccountFragmentView target;

  /**
   * Kept only so unbind can detach the listener set on the clear button; searchButton serves the
   * same purpose for the search button.
   */
  public View clearButton;

  public View searchButton;

  /**
   * The string passed with each id names the field or method that id serves, such as "field
   * 'mKeywordText'", so a lookup failure can say which binding it was for.
   */
  public SearchAccountFragmentView_ViewBinding(final SearchAccountFragmentView target, View source) {
    this.target = target;

    target.mAccountSpinner = ViewFinder.findRequiredViewAsType(source, R.id.account_spinner, "field 'mAccountSpinner'", androidx.appcompat.widget.AppCompatSpinner.class);
    target.mFromAmountEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.from_amount, "field 'mFromAmountEditText'"), R.id.from_amount, "field 'mFromAmountEditText'", CustomEditText.class);
    target.mToAmountEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.to_amount, "field 'mToAmountEditText'"), R.id.to_amount, "field 'mToAmountEditText'", CustomEditText.class);
    target.mFromDateEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.from_date, "field 'mFromDateEditText'"), R.id.from_date, "field 'mFromDateEditText'", androidx.appcompat.widget.AppCompatEditText.class);
    target.mFromDateEndIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.from_calendar_end_icon, "field 'mFromDateEndIcon'"), R.id.from_calendar_end_icon, "field 'mFromDateEndIcon'", ImageView.class);
    target.mToDateEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.to_date, "field 'mToDateEditText'"), R.id.to_date, "field 'mToDateEditText'", androidx.appcompat.widget.AppCompatEditText.class);
    target.mToDateEndIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.to_calendar_end_icon, "field 'mToDateEndIcon'"), R.id.to_calendar_end_icon, "field 'mToDateEndIcon'", ImageView.class);
    target.mKeywordText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.keywordSearch, "field 'mKeywordText'"), R.id.keywordSearch, "field 'mKeywordText'", CustomEditText.class);
    target.accountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.accountError, "field 'accountError'"), R.id.accountError, "field 'accountError'", AppCompatTextView.class);
    target.dateError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.dateError, "field 'dateError'"), R.id.dateError, "field 'dateError'", AppCompatTextView.class);
    target.amountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.amountError, "field 'amountError'"), R.id.amountError, "field 'amountError'", AppCompatTextView.class);
    // One local is reused for both buttons, so each view is stored in its field before its
    // listener is attached.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.clear_btn, "method 'resetSearch'");
    clearButton = view;
    // The anonymous listener captures target and forwards every doClick to resetSearch, ignoring
    // the clicked view v.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.resetSearch();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.search_btn, "method 'searchAction'");
    searchButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.searchAction();
      }
    });
  }

  @Override
  public final void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still reach the
    // widgets.
    SearchAccountFragmentView target = this.target;
    // A second unbind call lands here and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountSpinner = null;
    target.mFromAmountEditText = null;
    target.mToAmountEditText = null;
    target.mFromDateEditText = null;
    target.mFromDateEndIcon = null;
    target.mToDateEditText = null;
    target.mToDateEndIcon = null;
    target.mKeywordText = null;
    target.accountError = null;
    target.dateError = null;
    target.amountError = null;

    // Removing the listeners drops the anonymous classes' captured references to target.
    clearButton.setOnClickListener(null);
    clearButton = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
