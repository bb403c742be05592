/*
 * Shows the review step of sending P2P money in a P2PSendReviewView. Back goes to
 * P2PLandingActivity with CLEAR_TOP and finishes this screen.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import app.p2p.ui.P2PBaseActivity;

import android.content.Intent;
import android.os.Bundle;

import com.welriren.mobilebanking.views.BaseView;

import java.util.Map;

import app.p2p.ui3.P2PSendReviewView;

import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;

public class P2PSendReviewActivity extends P2PBaseActivity {


  public P2PSendReviewView sendReviewView;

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
    return sendReviewView;
  }

  /**
   * Unlike the other P2P screens here, super.onCreate runs before pageName is set. The analytics
   * hit uses the page name with an "MB:" prefix, and the context change follows it.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pageName = "p2pSendReview";

    // Build the page data
    Map<String, Object> data = AnalyticsTracker.singleEntryMap("pageName", "MB:p2pSendReview");
    // Track the page view
    AnalyticsTracker.trackPageView(new java.util.HashMap(data));

    // Set the page context
    MeltaTecHelper.changeContext(pageName);

    this.sendReviewView = new P2PSendReviewView(getLayoutInflater());
    setContentView(this.sendReviewView.contentView);
  }
}
