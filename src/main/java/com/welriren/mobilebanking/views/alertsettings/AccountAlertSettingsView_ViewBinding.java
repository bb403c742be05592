/*
 * Binds the Toolbar and ScrollView from an inflated layout into the target view's fields, and
 * nulls both fields on unbind.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccountAlertSettingsView_ViewBinding implements Unbinder {
  public AccountAlertSettingsView target;

  public AccountAlertSettingsView_ViewBinding(AccountAlertSettingsView target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mScrollView = ViewFinder.castView(ViewFinder.findView(source, R.id.scroll, "field 'mScrollView'"), R.id.scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public final void unbind() {
    AccountAlertSettingsView target = this.target;
    // The target is nulled on the first unbind, so calling unbind again throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mScrollView = null;
  }
}
