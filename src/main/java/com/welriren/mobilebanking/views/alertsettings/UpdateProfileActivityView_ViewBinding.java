/*
 * Binds the toolbar of UpdateProfileActivityView by finding R.id.toolbar as a required Toolbar in
 * the source view, and releases it in unbind.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class UpdateProfileActivityView_ViewBinding implements Unbinder {
  public UpdateProfileActivityView target;

  public UpdateProfileActivityView_ViewBinding(UpdateProfileActivityView target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public final void unbind() {
    UpdateProfileActivityView target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
