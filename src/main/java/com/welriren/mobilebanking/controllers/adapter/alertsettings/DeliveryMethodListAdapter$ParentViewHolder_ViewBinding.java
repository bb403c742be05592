/*
 * Fills a ParentViewHolder with the four views of one delivery method row, each found by id in the
 * inflated source view: the checkbox, the row layout, the divider and the tooltip view.
 * DeliveryMethodListAdapter.getView reads these fields right after ButterKnife.bind, so each id
 * must exist in that layout.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class DeliveryMethodListAdapter$ParentViewHolder_ViewBinding implements Unbinder {
  public DeliveryMethodListAdapter.ParentViewHolder target;

  public DeliveryMethodListAdapter$ParentViewHolder_ViewBinding(
      DeliveryMethodListAdapter.ParentViewHolder target, View source) {
    this.target = target;

    target.deliveryTypeChkBox = ViewFinder.findViewAsType(source, R.id.chkbox_alert_settings_type, "field 'deliveryTypeChkBox'", AppCompatCheckBox.class);
    // findView gives a plain View, and castView turns it into the field's LinearLayout type.
    target.parentLayout = ViewFinder.castView(ViewFinder.findView(source, R.id.layout_child, "field 'parentLayout'"), R.id.layout_child, "field 'parentLayout'", LinearLayout.class);
    target.divider = ViewFinder.findView(source, R.id.divider, "field 'divider'");
    target.mandatoryAlertTooltip = ViewFinder.castView(ViewFinder.findView(source, R.id.toolTipView, "field 'mandatoryAlertTooltip'"), R.id.toolTipView, "field 'mandatoryAlertTooltip'", CustomTextViewWithTooltip.class);
  }

  @Override
  public void unbind() {
    DeliveryMethodListAdapter.ParentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a repeated unbind throws above instead of running again.
    this.target = null;

    target.deliveryTypeChkBox = null;
    target.parentLayout = null;
    target.divider = null;
    target.mandatoryAlertTooltip = null;
  }
}
