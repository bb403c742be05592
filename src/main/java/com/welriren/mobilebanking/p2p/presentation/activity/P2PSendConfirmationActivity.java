/*
 * Shows the confirmation screen after a P2P payment is sent, or a received payment when the intent
 * carries "activity_model". onCreate picks the page name, with analytics and a context change only
 * on the sent path. It then runs the base setup, offers the rating prompt, and builds a
 * P2PRequestConfirmationView with flag 1. Its toolbar is set from that view's extras before the
 * view becomes the content. Back returns to P2PLandingActivity.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import app.p2p.ui.P2PBaseActivity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

import app.p2p.ui3.P2PRequestConfirmationView;

import androidx.appcompat.app.ActionBar;

import app.rating.RatingFeedbackFragment;

import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;

public class P2PSendConfirmationActivity
    extends P2PBaseActivity {

  public P2PRequestConfirmationView sendConfirmationView;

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
    return sendConfirmationView;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    P2PPaymentSubmissionModel paymentModel = null;

    // Analytics and the MeltaTec context are set only on the sent-payment path.
    if (getIntent().getExtras() != null
        && getIntent().getExtras().containsKey(
        "activity_model")) {
      pageName = " p2pEnrollReceivedPayment";

    } else {
      // The analytics name is the page name with an "MB:" prefix, passed as a HashMap copy of the
      // single-entry map.
      String currentPage = pageName = "p2pSendPaymentConfirmation";
      // Build the page data
      Map<String, Object> data =
          AnalyticsTracker.singleEntryMap("pageName",
              "MB:p2pSendPaymentConfirmation");
      // Track the page view
      AnalyticsTracker.trackPageView(new java.util.HashMap(data));

      // Set the page context
      MeltaTecHelper.changeContext(currentPage);
    }

    super.onCreate(savedInstanceState);

    // Setup Rating Information if neccesary
    getSupportFragmentManager();
    // Runs after super.onCreate, so the base setup is done before rating eligibility is checked.
    RatingFeedbackFragment.showReviewIfEligible(this);

    P2PRequestConfirmationView confirmationView = new P2PRequestConfirmationView(
        getLayoutInflater(), 1);
    // The toolbar title depends on whether a sent payment or a received one is shown
    BaseBundle extras = confirmationView.extras;
    // The title comes from the view's extras, not from this activity's intent. "paymentModel"
    // gives the confirmation title and a recipient label, and "activity_model" gives the
    // payment-received title. With neither, no toolbar is set here.
    if (extras != null && extras.containsKey("paymentModel")) {
      ((BaseActivity) confirmationView.rootView.getContext())
          .setSupportActionBar(confirmationView.binding.toolbar);
      ActionBar supportActionBar =
          ((BaseActivity) confirmationView.rootView.getContext()).getSupportActionBar();
      if (supportActionBar != null) {
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle(confirmationView.rootView.getContext().getResources()
            .getString(R.string.title_activity_confirmation));
      }
      paymentModel = confirmationView.paymentModel;
      // The label is rewritten only when a selected contact exists; a recipientName of "Ann Lee"
      // gives "to Ann Lee".
      if (paymentModel != null && paymentModel.getSelectedZelleContact() != null) {
        String recipientText = "to " + confirmationView.recipientName;
        confirmationView.binding.recipientLabel.setText(recipientText);
      }
    } else if (extras != null && extras.containsKey("activity_model")) {
      ((BaseActivity) confirmationView.rootView.getContext())
          .setSupportActionBar(confirmationView.binding.toolbar);
      ActionBar supportActionBar =
          ((BaseActivity) confirmationView.rootView.getContext()).getSupportActionBar();
      if (supportActionBar != null) {
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle(confirmationView.rootView.getContext().getResources()
            .getString(R.string.title_p2p_payment_received));
      }
    }
    // Stored just before it becomes the content, so getBaseView returns this view from here on.
    this.sendConfirmationView = confirmationView;
    setContentView(confirmationView.rootView);
  }

}
