/*
 * Connects a pagination footer holder to its progress bar. The constructor fills the holder's
 * progressBar from the inflated footer view under R.id.pagination_progressbar, and unbind clears
 * it again so the holder stops holding that view.
 */
package com.welriren.mobilebanking.controllers.adapter.location;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class LocationAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public LocationAdapter.FooterViewHolder target;

  public LocationAdapter$FooterViewHolder_ViewBinding(LocationAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.pagination_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public final void unbind() {
    LocationAdapter.FooterViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
