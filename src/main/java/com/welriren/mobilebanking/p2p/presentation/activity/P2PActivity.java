/*
 * Shows the P2P activity screen and drives its request actions through the default EventBus.
 * onCreate restores saved state, builds a P2PActivityView, registers on the bus and starts a
 * PendingRequestsLoader. Sticky P2PRequest events are routed by numeric type to cancel or decline
 * tasks, a posted-requests load, dialogs and alerts, or a launch of the send enter-amount or send
 * review screen with request code 1. Event 3094 sets entryPoint and paymentSubmissionModel, and
 * the later 3100 event reads them, so both are kept in the saved-instance bundle. Result 20 from
 * request code 1 reloads pending requests and makes the next back press go to the landing screen.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import app.p2p.ui.CancelRequestTask;
import app.p2p.ui.DeclineRequestTask;
import app.p2p.ui.PendingRequestsLoader;
import app.p2p.ui.PostedRequestsLoader;
import app.events3.P2PRequest;
import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;
import app.network.TraceHelper;
import app.ui.UiUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.p2p.presentation.view.P2PActivityView;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class P2PActivity extends BaseActivity {

    public P2PActivityView view;
    /**
     * Set from request.recipientName on event 3094. On event 3100 it is compared, ignoring case,
     * with "EditAmount" to pick the enter-amount screen or the review screen.
     */
    public String entryPoint;
    public P2PPaymentSubmissionModel paymentSubmissionModel;
    /**
     * Set once a screen launched with request code 1 returns 20. After that, back and home go to
     * P2PLandingActivity instead of popping normally.
     */
    public boolean shouldReturnToLanding = false;

    @Override
    public final BaseView getBaseView() {
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring these lets a recreated activity still handle a 3100 event that follows an
        // earlier 3094.
        if (savedInstanceState != null) {
            entryPoint = savedInstanceState.getString("entryPoint");
            paymentSubmissionModel = (P2PPaymentSubmissionModel) savedInstanceState.getSerializable("paymentSubmissionModel");
        }

        pageName = "p2pActivity";
        AnalyticsTracker.trackState(AnalyticsTracker.createContextData("pageName", "MB:" + pageName));
        MeltaTecHelper.changeContext(pageName);

        view = new P2PActivityView(getLayoutInflater());

        // EventBus throws if a subscriber registers twice, so every register call in this class is
        // guarded with isRegistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        callService(new PendingRequestsLoader(0), false);

        setContentView(view.rootView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("entryPoint", entryPoint);
        outState.putSerializable("paymentSubmissionModel", paymentSubmissionModel);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 20) {
                    // Registers the view before the P2PRequest(true) post below, so that post can
                    // reach it.
                    if (view != null && !EventBus.getDefault().isRegistered(view)) {
                        EventBus.getDefault().register(view);
                    }
                    EventBus.getDefault().post(new P2PRequest(true));
                    callService(new PendingRequestsLoader(0), false);
                    shouldReturnToLanding = true;
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // Passes 20 up to the caller as well, then clears the stack down to the landing screen.
        if(shouldReturnToLanding) {
            setResult(20);
            Intent intent = new Intent(this, P2PLandingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
            // After the pop, the current title stays if fragments remain on the back stack. When
            // the stack is empty, the title resets to the activity-list title.
            getSupportActionBar().setTitle(getSupportFragmentManager().getBackStackEntryCount() != 0 ? getSupportActionBar().getTitle() : getString(R.string.title_p2p_activity_list));
        }
    }

    /**
     * Because the event is sticky, one posted while this activity is unregistered (between onPause
     * and onResume) is delivered when it registers again.
     */
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest request) {
        switch (request.type) {
            // 3108 and 3052 both cancel the request; they differ only in the second
            // CancelRequestTask argument (0 or 1).
            case 3108:
                UiUtils.showProgress(this, true, false);
                callService(new CancelRequestTask(request, 0), false);
                break;

            case 3052:
                UiUtils.showProgress(this, true, false);
                callService(new CancelRequestTask(request, 1), false);
                break;

            case 3091:
                callService(new PostedRequestsLoader(request.retryCount), false);
                break;

            // Shows contactToken as the dialog message. The positive button posts P2PRequest(true)
            // and reloads pending requests, as 3053/3097 do.
            case 3050:
            case 3051:
                EventBus.getDefault().post(new P2PRequest(false));
                UiUtils.showDialog(this, "", request.contactToken, new DialogActionListener() {
                    @Override
                    public void onPositiveAction() {
                        EventBus.getDefault().post(new P2PRequest(true));
                        callService(new PendingRequestsLoader(0), false);
                    }

                    @Override
                    public void onNegativeAction() {

                    }
                });
                break;

            case 3054:
            case 3055:
            case 3098:
            case 3101:
            case 3135:
                UiUtils.showProgress(this, false, false);
                UiUtils.showAlert("", request.contactToken, this);
                break;

            case 3053:
            case 3097:
                UiUtils.showProgress(this, false, false);
                EventBus.getDefault().post(new P2PRequest(true));
                callService(new PendingRequestsLoader(0), false);
                break;

            case 3096:
                UiUtils.showProgress(this, true, false);
                callService(new DeclineRequestTask(request.contactToken, 0), false);
                break;

            // Keeps the recipient name and transaction for the 3100 event that follows, then
            // declines by the transaction id.
            case 3094:
                UiUtils.showProgress(this, true, false);
                entryPoint = request.recipientName;
                paymentSubmissionModel = new P2PPaymentSubmissionModel();
                paymentSubmissionModel.setTransaction(request.transaction);
                String requestId = request.transaction.getId();
                callService(new DeclineRequestTask(requestId, 1), false);
                break;

            // Combines the stored submission model with request.payment. The screen is started
            // with request code 1, so its result 20 comes back to onActivityResult.
            case 3100:
                UiUtils.showProgress(this, false, false);
                Bundle bundle = new Bundle();
                paymentSubmissionModel.setPaymentModel(request.payment);
                bundle.putSerializable("paymentModel", paymentSubmissionModel);
                bundle.putBoolean("isFromActivity", true);
                Intent intent;
                if (entryPoint.equalsIgnoreCase("EditAmount")){
                    intent = new Intent(P2PActivity.this, P2PSendEnterAmountActivity.class);
                } else {
                    intent = new Intent(P2PActivity.this, P2PSendReviewActivity.class);
                    bundle.putBoolean("shouldCallGetDefaultAccount", true);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
        }
        // Clears the sticky copy so the same event is not delivered again on the next register in
        // onResume.
        EventBus.getDefault().removeStickyEvent(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.onMenuItemSelectedEnter(item);
        try {
            int itemId = item.getItemId();
            // Sends the home button through onBackPressed so the landing redirect applies, and
            // then still lets the superclass handle the item.
            if (itemId == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            TraceHelper.onMenuItemSelectedExit();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Unregisters while paused, and onResume registers again. Sticky events posted in between
        // are delivered at that point.
        if (EventBus.getDefault().isRegistered(P2PActivity.this)) {
            EventBus.getDefault().unregister(P2PActivity.this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(P2PActivity.this)) {
            EventBus.getDefault().register(this);
        }
    }
}
