package com.welriren.mobilebanking.views.alertsettings;

import android.app.Activity;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;

import app.ui.Refreshable;
import app.ui.UiUtils;

/**
 * Opens the privacy notice in a titled web view when the "Privacy" span is tapped. The activity
 * found from the text view must be a BaseActivity.
 */
class OpenPrivacyNoticeAction implements Refreshable {
  public final AddContactConfirmationFragmentView confirmationView;

  public OpenPrivacyNoticeAction(AddContactConfirmationFragmentView confirmationView) {
    this.confirmationView = confirmationView;
  }

  @Override
  public final void refresh() {
    Activity activity = UiUtils.getActivity(this.confirmationView.tvFooterDisclosure_general_sms);
    BaseActivity baseActivity = (BaseActivity)activity;
    baseActivity.openWebViewWithTitle("Privacy Notice",
            "https://www.bank.example/privacy", false);
  }
}
