/*
 * Connects a GroupHeaderViewHolder's single header text view to an inflated header row, and nulls
 * it again on unbind. The holder is kept so that unbind can reach it.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AlertDeliverySettingsAdapter$GroupHeaderViewHolder_ViewBinding implements Unbinder {
  public AlertDeliverySettingsAdapter.GroupHeaderViewHolder target;

  public AlertDeliverySettingsAdapter$GroupHeaderViewHolder_ViewBinding(
      AlertDeliverySettingsAdapter.GroupHeaderViewHolder target, View source) {
    this.target = target;

    target.tvHeader = ViewFinder.findRequiredViewAsType(source, R.id.tv_row_header, "field 'tvHeader'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AlertDeliverySettingsAdapter.GroupHeaderViewHolder target = this.target;
    // Unbind may run only once. After the first call the stored holder is null, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
