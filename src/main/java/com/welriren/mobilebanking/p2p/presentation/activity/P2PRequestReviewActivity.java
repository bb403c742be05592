/*
 * Shows the review step of a P2P money request in a P2PReviewRequestView. Back leaves the flow for
 * P2PLandingActivity with CLEAR_TOP and finishes this screen.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import app.p2p.ui.P2PBaseActivity;

import android.content.Intent;
import android.os.Bundle;

import com.welriren.mobilebanking.views.BaseView;

import app.p2p.ui3.P2PReviewRequestView;

public class P2PRequestReviewActivity extends P2PBaseActivity {

  public P2PReviewRequestView requestReviewView;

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
    return requestReviewView;
  }

  /**
   * pageName is set before super.onCreate; this screen makes no context change or analytics call.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Set the name for the page
    pageName = "p2pRequestPayment";

    super.onCreate(savedInstanceState);

    this.requestReviewView = new P2PReviewRequestView(getLayoutInflater());
    setContentView(this.requestReviewView.contentView);
  }
}
