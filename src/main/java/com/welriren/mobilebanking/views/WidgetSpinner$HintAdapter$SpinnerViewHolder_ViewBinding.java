/*
 * Binds SpinnerViewHolder to its row view: the constructor looks up tv_spinner_item in the view
 * and assigns it to spinnerItem. unbind clears both that field and the stored target, and a second
 * call throws IllegalStateException.
 */
package com.welriren.mobilebanking.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class WidgetSpinner$HintAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {

  public WidgetSpinner.HintAdapter.SpinnerViewHolder target;

  public WidgetSpinner$HintAdapter$SpinnerViewHolder_ViewBinding(final WidgetSpinner.HintAdapter.SpinnerViewHolder target, final View view) {
    this.target = target;
    target.spinnerItem = ViewFinder.findViewAsType(view, R.id.tv_spinner_item, "field 'spinnerItem'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    final WidgetSpinner.HintAdapter.SpinnerViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // The target is nulled before the field is cleared, so any repeated unbind fails at the
      // check above.
      this.target = null;
      target.spinnerItem = null;
    }
  }
}
