/*
 * Binds the delivery-method ListView from an inflated layout into the target view's field, and
 * clears that field again on unbind.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccAlertEditSettingsFragmentView_ViewBinding implements Unbinder {
  public AccAlertEditSettingsFragmentView target;

  public AccAlertEditSettingsFragmentView_ViewBinding(AccAlertEditSettingsFragmentView target,
      View source) {
    this.target = target;

    target.deliveryMethodListView = ViewFinder.findViewAsType(source, R.id.delivery_method_list, "field 'deliveryMethodListView'", ListView.class);
  }

  @Override
  public final void unbind() {
    AccAlertEditSettingsFragmentView target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryMethodListView = null;
  }
}
