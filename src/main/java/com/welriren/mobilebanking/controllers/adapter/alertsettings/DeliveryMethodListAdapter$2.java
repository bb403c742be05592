/*
 * Handles a tap on the checkbox itself. Android toggles a CheckBox before its click listener runs,
 * so isChecked here already gives the new state. The listener copies that state into the item
 * model and the ListView's checked positions, using the position stored in the tag.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.network.TraceHelper;

import app.ui.UiUtils;

class DeliveryMethodListAdapter$2 implements View.OnClickListener {
  public final DeliveryMethodListAdapter adapter;
  public final AppCompatCheckBox checkBox;

  public DeliveryMethodListAdapter$2(DeliveryMethodListAdapter adapter, AppCompatCheckBox checkBox) {
    this.adapter = adapter;
    this.checkBox = checkBox;
  }

  @Override
  public final void onClick(View view) {
    TraceHelper.onClickStart(view);
    try {
      if (this.checkBox.isChecked()) {
        UiUtils.hideSoftKeyboard2((Activity) this.adapter.context);
        this.adapter.warningText.setVisibility(8);
        this.adapter.listView.setItemChecked(((Integer)this.checkBox.getTag()).intValue(), true);
        this.adapter.getItem(((Integer)this.checkBox.getTag()).intValue()).setChecked(true);
        this.checkBox.setChecked(true);
        // Checking the last unchecked item also checks the select-all box.
        if (this.adapter.allChecked())
          this.adapter.selectAllCheckBox.setChecked(true); 
      } else {
        if (!this.checkBox.isChecked()) {
          // Any uncheck means not all items are selected any more.
          this.adapter.selectAllCheckBox.setChecked(false);
          UiUtils.hideSoftKeyboard2((Activity) this.adapter.context);
          this.adapter.getItem(((Integer)this.checkBox.getTag()).intValue()).setChecked(false);
          this.adapter.listView.setItemChecked(((Integer)this.checkBox.getTag()).intValue(), false);
          this.checkBox.setChecked(false);
        } 
      } 
      return;
    } finally {
      TraceHelper.onClickEnd();
    } 
  }
}
