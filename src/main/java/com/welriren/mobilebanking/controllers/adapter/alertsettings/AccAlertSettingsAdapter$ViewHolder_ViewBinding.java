/*
 * Connects the three text view fields of an alert settings row holder to views found by id in the
 * row, and clears them on unbind. Unbind works only once, since it nulls target and a second call
 * throws IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.Utils;

public class AccAlertSettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AccAlertSettingsAdapter.ViewHolder target;

  public AccAlertSettingsAdapter$ViewHolder_ViewBinding(AccAlertSettingsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The required-view lookups throw when an id is absent from source, so binding fails at once
    // on a layout missing any of the three views.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.notificationstext = Utils.castView(Utils.findRequiredView(source, R.id.notifications, "field 'notificationstext'"), R.id.notifications, "field 'notificationstext'", AppCompatTextView.class);
    target.button = Utils.castView(Utils.findRequiredView(source, R.id.txt_button, "field 'button'"), R.id.txt_button, "field 'button'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    AccAlertSettingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.notificationstext = null;
    target.button = null;
  }
}
