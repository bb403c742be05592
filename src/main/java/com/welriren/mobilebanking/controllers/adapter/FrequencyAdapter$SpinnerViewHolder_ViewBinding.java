/*
 * Binds the single text view of a FrequencyAdapter spinner row with a required lookup, and unbind
 * nulls it again. unbind clears its target first, so calling it twice throws
 * IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class FrequencyAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
  public FrequencyAdapter.SpinnerViewHolder target;

  public FrequencyAdapter$SpinnerViewHolder_ViewBinding(FrequencyAdapter.SpinnerViewHolder target,
      View source) {
    this.target = target;

    target.spinnerItem = ViewFinder.findRequiredViewAsType(source, R.id.tv_spinner_item, "field 'spinnerItem'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    FrequencyAdapter.SpinnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerItem = null;
  }
}
