/*
 * Fills a DeliveryMethodListAdapter ChildViewHolder's checkbox with the view found by id in the
 * given source view, typed as AppCompatCheckBox, and clears it on unbind.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class DeliveryMethodListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public DeliveryMethodListAdapter.ChildViewHolder target;

  public DeliveryMethodListAdapter$ChildViewHolder_ViewBinding(
      DeliveryMethodListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.deliveryTypeChkBoxChild = ViewFinder.findViewAsType(source, R.id.chkbox_alert_settings_child_type, "field 'deliveryTypeChkBoxChild'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    DeliveryMethodListAdapter.ChildViewHolder target = this.target;
    // The binding can be used once: after target is set to null, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryTypeChkBoxChild = null;
  }
}
