/*
 * Connects a SearchTransferFragmentView to an inflated view tree. The constructor looks up ten
 * required child views by id, stores them in the target's fields, and then attaches click
 * listeners to the clear and search buttons that call the target's resetSearch and searchAction.
 * The two buttons are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind reverses all of this and can run only once, because it nulls target before
 * doing anything else. The constructor needs a source tree that already holds every id used here.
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

public class SearchTransferFragmentView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null here as its already-cleared
   * marker.
   */
  public SearchTransferFragmentView target;

  /**
   * Kept only so unbind can reach this button; the target has no field for it.
   */
  public View clearButton;

  public View searchButton;

  public SearchTransferFragmentView_ViewBinding(final SearchTransferFragmentView target,
      View source) {
    this.target = target;

    View view;
    // This lookup uses findRequiredViewAsType, while the lines below use findRequiredView followed
    // by castView. Each call passes the id and a description string that names the member being
    // bound.
    target.fromAccountSpinner = ViewFinder.findRequiredViewAsType(source, R.id.from_account_spinner, "field 'fromAccountSpinner'", AppCompatSpinner.class);
    target.toAccountSpinner = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.to_account_spinner, "field 'toAccountSpinner'"), R.id.to_account_spinner, "field 'toAccountSpinner'", AppCompatSpinner.class);
    target.mFromAmountEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.from_amount, "field 'mFromAmountEditText'"), R.id.from_amount, "field 'mFromAmountEditText'", CustomEditText.class);
    target.mToAmountEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.to_amount, "field 'mToAmountEditText'"), R.id.to_amount, "field 'mToAmountEditText'", CustomEditText.class);
    target.mFromDateEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.from_date, "field 'mFromDateEditText'"), R.id.from_date, "field 'mFromDateEditText'", AppCompatEditText.class);
    target.mToDateEditText = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.to_date, "field 'mToDateEditText'"), R.id.to_date, "field 'mToDateEditText'", AppCompatEditText.class);
    target.mFromDateEndIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.from_calendar_end_icon, "field 'mFromDateEndIcon'"), R.id.from_calendar_end_icon, "field 'mFromDateEndIcon'", ImageView.class);
    target.mToDateEndIcon = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.to_calendar_end_icon, "field 'mToDateEndIcon'"), R.id.to_calendar_end_icon, "field 'mToDateEndIcon'", ImageView.class);
    target.dateError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.dateError, "field 'dateError'"), R.id.dateError, "field 'dateError'", AppCompatTextView.class);
    target.amountError = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.amountError, "field 'amountError'"), R.id.amountError, "field 'amountError'", AppCompatTextView.class);
    // The local view is reused for each button. It is stored in its field before the listener is
    // set so that unbind can reach the same instance.
    view = ViewFinder.findRequiredView(source, R.id.clear_btn, "method 'resetSearch'");
    clearButton = view;
    // The listener captures the final constructor parameter target, not this.target. Nulling the
    // field in unbind does not affect it, so unbind must also remove the listener.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetSearch();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.search_btn, "method 'searchAction'");
    searchButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAction();
      }
    });
  }

  @Override
  public final void unbind() {
    // A local copy is taken before the field is nulled, so the lines below can still clear the
    // target's fields.
    SearchTransferFragmentView target = this.target;
    // A second unbind call fails here instead of dereferencing the nulled buttons.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromAccountSpinner = null;
    target.toAccountSpinner = null;
    target.mFromAmountEditText = null;
    target.mToAmountEditText = null;
    target.mFromDateEditText = null;
    target.mToDateEditText = null;
    target.mFromDateEndIcon = null;
    target.mToDateEndIcon = null;
    target.dateError = null;
    target.amountError = null;

    // Removing the listeners drops the anonymous classes, and with them their captured reference
    // to the target.
    clearButton.setOnClickListener(null);
    clearButton = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
