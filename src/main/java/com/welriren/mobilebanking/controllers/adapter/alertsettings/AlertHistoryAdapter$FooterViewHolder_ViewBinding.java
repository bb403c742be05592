/*
 * Binds the footer holder's pagination progress bar from a source view, and nulls it on a single
 * allowed unbind.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AlertHistoryAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public AlertHistoryAdapter.FooterViewHolder target;

  public AlertHistoryAdapter$FooterViewHolder_ViewBinding(
      AlertHistoryAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.pagination_progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AlertHistoryAdapter.FooterViewHolder target = this.target;
    // The field is nulled on the first unbind. Any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
