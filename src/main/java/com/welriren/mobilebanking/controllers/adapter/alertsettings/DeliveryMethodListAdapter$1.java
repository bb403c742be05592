/*
 * Handles a tap on the whole row of a delivery method and flips that row's check state. The
 * checkbox tag holds the row position, which indexes both the adapter item and the ListView's
 * checked positions, so the model, the list and the checkbox change together. Unchecking always
 * clears the select-all box. Checking sets it again only when allChecked finds every item checked.
 * The warning text is hidden in both branches.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.network.TraceHelper;

import app.ui.UiUtils;

class DeliveryMethodListAdapter$1 implements View.OnClickListener {
  public final DeliveryMethodListAdapter adapter;
  public final AppCompatCheckBox checkBox;

  public DeliveryMethodListAdapter$1(DeliveryMethodListAdapter adapter, AppCompatCheckBox checkBox) {
    this.adapter = adapter;
    this.checkBox = checkBox;
  }

  @Override
  public final void onClick(View view) {
    TraceHelper.onClickStart(view);
    try {
      if (this.checkBox.isChecked()) {
        // The adapter's context must be an Activity, or this cast throws.
        UiUtils.hideSoftKeyboard2((Activity) this.adapter.context);
        this.adapter.warningText.setVisibility(8);
        this.adapter.listView.setItemChecked(((Integer)this.checkBox.getTag()).intValue(), false);
        this.adapter.getItem(((Integer)this.checkBox.getTag()).intValue()).setChecked(false);
        this.checkBox.setChecked(false);
        this.adapter.selectAllCheckBox.setChecked(false);
      } else {
        if (!this.checkBox.isChecked()) {
          this.adapter.selectAllCheckBox.setChecked(false);
          UiUtils.hideSoftKeyboard2((Activity) this.adapter.context);
          this.adapter.getItem(((Integer)this.checkBox.getTag()).intValue()).setChecked(true);
          this.adapter.listView.setItemChecked(((Integer)this.checkBox.getTag()).intValue(), true);
          this.checkBox.setChecked(true);
          if (this.adapter.warningText.getVisibility() == 0)
            this.adapter.warningText.setVisibility(8); 
          if (this.adapter.allChecked())
            this.adapter.selectAllCheckBox.setChecked(true); 
        } 
      } 
      return;
    } finally {
      TraceHelper.onClickEnd();
    } 
  }
}
