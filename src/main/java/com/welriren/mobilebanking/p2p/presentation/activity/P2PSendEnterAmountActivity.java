/*
 * Hosts the amount-entry step of sending P2P money. onCreate records the page view and context and
 * builds the view. onResume re-enables amount input, onPause hides the keyboard, and onDestroy
 * hides the progress indicator. onActivityResult reacts to child screens by reopening the
 * keyboard, submitting the payment or returning to landing.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import app.p2p.ui.P2PFlowActivity;

import android.content.Intent;
import android.os.Bundle;

import com.welriren.mobilebanking.p2p.presentation.view.P2PSendEnterAmountView;
import com.welriren.mobilebanking.views.BaseView;

import java.util.Map;

import app.ui.UiUtils;

import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;

import app.logging.Logger;

public class P2PSendEnterAmountActivity extends P2PFlowActivity {

  public P2PSendEnterAmountView sendEnterAmountView;

  @Override
  public final BaseView getBaseView() {
    return sendEnterAmountView;
  }

  @Override
  public final void onBackPressed() {
    Intent landingIntent = new Intent(this, P2PLandingActivity.class);
    landingIntent.setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(landingIntent);
    finish();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Hides the progress indicator as the screen is destroyed, so it does not outlive this
    // activity.
    UiUtils.showProgress(this, false, false);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // Set the name for the page
    pageName = "p2pSendEnterAmount";

    // Build the page data
    Map<String, Object> data =
        AnalyticsTracker.singleEntryMap("pageName",
            "MB:p2pSendEnterAmount");
    // Track the page view
    AnalyticsTracker.trackPageView(new java.util.HashMap(data));

    // Set the page context
    MeltaTecHelper.changeContext(pageName);

    super.onCreate(savedInstanceState);
    this.sendEnterAmountView =
        new P2PSendEnterAmountView(getLayoutInflater());
    setContentView(this.sendEnterAmountView.rootView);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode,
      Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // For request code 1, a true "show_keyboard" extra outranks the result code. Otherwise result
    // 11 returns to landing and opens P2P settings, and result 12 only returns to landing.
    if (requestCode == 1) {
      if (data != null && data.hasExtra("show_keyboard") &&
          data.getExtras() != null &&
          data.getExtras().getBoolean("show_keyboard")) {
        pageName = "p2pSendEnterAmount";
        UiUtils.showSoftKeyboard(this);
      }
      else if (resultCode == 11 ) {
        sendEnterAmountView.navigateToLanding();
        openP2PSettings();

      } else if (resultCode == 12) {
        sendEnterAmountView.navigateToLanding();

      } else {
        // Unhandled result
        Logger.initLogger(getClass().getName());
      }
    } else if (requestCode == 11)
    {
      // Request code 11 clears pageName and submits the payment, whatever the result code.
      pageName = "";
      sendEnterAmountView.submitPayment();

    } else if (requestCode == 22) {
      // Request code 22 returns to landing for any result code, whereas the request-amount screen
      // also requires result 11.
      sendEnterAmountView.navigateToLanding();
    }
  }

   @Override public final void onPause() {
    super.onPause();
    // Hide softkeyboard
     UiUtils.hideSoftKeyboard2(this);
  }

  @Override public final void onResume() {
    super.onResume();
    sendEnterAmountView.enableAmountInput();
  }
}
