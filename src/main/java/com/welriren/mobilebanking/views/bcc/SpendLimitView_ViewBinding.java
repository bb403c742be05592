/*
 * Connects a SpendLimitView to views inside a source view. The constructor looks up the toolbar
 * and the spend-limit progress bar by resource id and stores them in the target's fields. unbind
 * later nulls those fields and drops the target reference.
 */
package com.welriren.mobilebanking.views.bcc;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class SpendLimitView_ViewBinding implements Unbinder {
  public SpendLimitView target;

  public SpendLimitView_ViewBinding(SpendLimitView target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = ViewFinder.castView(ViewFinder.findView(source, R.id.progress_spend_limit, "field 'progressBar'"), R.id.progress_spend_limit, "field 'progressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public final void unbind() {
    SpendLimitView target = this.target;
    // Clearing the target first means a second unbind call fails here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
  }
}
