/*
 * Hosts the amount-entry step of a P2P money request. onCreate sets the page name and context and
 * builds the view, and onResume re-enables amount input. onActivityResult uses child results to
 * decide whether to reopen the keyboard or return to landing.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import app.p2p.ui.P2PFlowActivity;

import android.content.Intent;
import android.os.Bundle;

import com.welriren.mobilebanking.p2p.presentation.view.P2PRequestEnterAmountView;
import com.welriren.mobilebanking.views.BaseView;

import app.ui.UiUtils;

import app.alerts.MeltaTecHelper;

import app.logging.Logger;

public class P2PRequestEnterAmountActivity extends P2PFlowActivity {
  public P2PRequestEnterAmountView requestEnterAmountView;

  @Override
  public final BaseView getBaseView() {
    return requestEnterAmountView;
  }

  @Override
  public final void onBackPressed() {
    Intent landingIntent = new Intent(this, P2PLandingActivity.class);
    landingIntent.setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK |
            Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(landingIntent);
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // Set the name for the page
    pageName = "p2pRequestEnterAmount";
    // The context is changed before super.onCreate runs.
    MeltaTecHelper.changeContext(pageName);
    super.onCreate(savedInstanceState);
    this.requestEnterAmountView =
        new P2PRequestEnterAmountView(getLayoutInflater());
    setContentView(this.requestEnterAmountView.rootView);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode,
      Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // For request code 1, a true "show_keyboard" extra outranks the result code: it reopens the
    // keyboard and sets pageName to the send-amount page name. Otherwise result 11 returns to
    // landing and opens P2P settings, and result 12 only returns to landing.
    if (requestCode == 1) {
      if (data != null && data.hasExtra("show_keyboard") &&
          data.getExtras().getBoolean("show_keyboard")) {
        pageName = "p2pSendEnterAmount";
        UiUtils.showSoftKeyboard(this);
      } else if (resultCode == 11) {
        requestEnterAmountView.returnToLanding();
        openP2PSettings();
      } else if (resultCode == 12) {
        requestEnterAmountView.returnToLanding();
      } else {
        // Unhandled result
        Logger.initLogger(getClass().getName());
      }

    } else if (requestCode == 22 &&
        resultCode == 11) {
      // Request code 22 returns to landing only with result 11.
      requestEnterAmountView.returnToLanding();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    requestEnterAmountView.enableAmountInput();
  }
}
