/*
 * Shows the confirmation screen for a P2P payment request, or for a received payment when the
 * intent carries "activity_model". Back returns to P2PLandingActivity and closes this screen.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import app.p2p.ui.P2PBaseActivity;

import android.content.Intent;
import android.os.Bundle;

import com.welriren.mobilebanking.views.BaseView;

import app.alerts.MeltaTecHelper;
import app.p2p.ui3.P2PRequestConfirmationView;

public class P2PRequestConfirmationActivity
    extends P2PBaseActivity {

  public P2PRequestConfirmationView requestConfirmationView;

  @Override
  public final void onBackPressed() {
    Intent landingIntent = new Intent(this, P2PLandingActivity.class);
    landingIntent.setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(landingIntent);
    finish();
  }

  @Override
  public final BaseView getBaseView() {
    return requestConfirmationView;
  }

  /**
   * The page name, and on the request path the context, are set before super.onCreate runs. The
   * view is built with flag 0, where the send confirmation screen passes 1, and its root becomes
   * the content.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {

    // The MeltaTec context changes only on the request path. The received-payment page name keeps
    // its leading space.
    if (getIntent().getExtras() != null && getIntent().getExtras()
        .containsKey("activity_model")) {
      pageName = " p2pEnrollReceivedPayment";

    } else {
      // Set the name for the page
      pageName = "p2pRequestPaymentConfirmation";

      // Set the page context
      MeltaTecHelper.changeContext(pageName);
    }

    super.onCreate(savedInstanceState);
    this.requestConfirmationView = new P2PRequestConfirmationView(
        getLayoutInflater(), 0);
    setContentView(this.requestConfirmationView.rootView);
  }
}
