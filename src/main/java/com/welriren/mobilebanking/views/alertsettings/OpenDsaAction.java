package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;

import app.ui.Refreshable;
import app.ui.UiUtils;

/**
 * Opens the Digital Services Agreement in a titled web view when its span is tapped. The activity
 * found from the disclosure view must be a BaseActivity, or the cast fails.
 */
class OpenDsaAction implements Refreshable {
  public final AddContactConfirmationFragmentView confirmationView;

  public OpenDsaAction(AddContactConfirmationFragmentView confirmationView) {
    this.confirmationView = confirmationView;
  }

  @Override
  public final void refresh() {
    Activity activity = UiUtils.getActivity(this.confirmationView.tvFooterDisclosure_general_sms);
    BaseActivity baseActivity = (BaseActivity)activity;
    String title = "Digital Services Agreement";
    String dsaUrl = "https://asset.bank.example/Documents/html/DSA.htm";
    boolean openInBrowser = false;
    baseActivity.openWebViewWithTitle(title, dsaUrl, openInBrowser);
  }
}
