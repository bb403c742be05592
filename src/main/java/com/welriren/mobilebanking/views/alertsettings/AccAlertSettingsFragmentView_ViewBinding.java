/*
 * Binds the balance ListView and the ContentLoadingProgressBar from an inflated layout into the
 * target view's fields, and nulls both fields on unbind.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.ListView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccAlertSettingsFragmentView_ViewBinding implements Unbinder {
  public AccAlertSettingsFragmentView target;

  public AccAlertSettingsFragmentView_ViewBinding(AccAlertSettingsFragmentView target,
      View source) {
    this.target = target;

    target.listViewBalance = ViewFinder.findViewAsType(source, R.id.listView_balance, "field 'listViewBalance'", ListView.class);
    // The progress bar is first found by id and then cast separately; each step carries the field
    // description so that a failure names pDialog.
    target.pDialog = ViewFinder.castView(ViewFinder.findView(source, R.id.alert_accounts_progressbar, "field 'pDialog'"), R.id.alert_accounts_progressbar, "field 'pDialog'", ContentLoadingProgressBar.class);
  }

  @Override
  public final void unbind() {
    AccAlertSettingsFragmentView target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewBalance = null;
    target.pDialog = null;
  }
}
