/*
 * Shows the person-to-person payments landing screen once enrollment is done, and tracks how many
 * payment requests are pending. It listens on the EventBus for P2PRequest and PayeeRequest events.
 * Event 3093 swaps the enrollment content for a P2PLandingView, and PayeeRequest events launch the
 * recipient selection, activity and recipient management screens. Each of those screens is started
 * with request code 1, so returning from one triggers a fetch of "pending" activity, and the 3049
 * reply sets the badge count. The activity is registered from onCreate and again in onResume, and
 * unregistered in onPause, so events reach it only while it is in the foreground.
 */
package com.welriren.mobilebanking.p2p.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import app.alerts.AnalyticsTracker;
import app.alerts.MeltaTecHelper;
import app.alerts.RequestStatus;
import app.events3.P2PRequest;
import app.events3.PayeeRequest;
import app.network.TraceHelper;
import app.p2p.ui3.P2PLandingView;
import app.prefs2.AnalyticsSender;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.businesslogic.p2p.P2PServiceManager;
import com.welriren.mobilebanking.model.p2p.P2PActivityModel;
import com.welriren.mobilebanking.model.p2p.P2PActivityRequestModel;
import com.welriren.mobilebanking.model.p2p.P2PManageRecipientModel;
import com.welriren.mobilebanking.model.p2p.P2PPaymentSubmissionModel;
import com.welriren.mobilebanking.model.p2p.Transaction;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorLogger;

public class P2PLandingActivity extends P2PEnrollmentActivity {

    /**
     * Set only by the 3093 event and null before it; the 3049 case skips the badge update while
     * this is null.
     */
    public P2PLandingView landingView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the guarded re-register in onResume and the unregister in onPause;
        // greenrobot EventBus throws if a subscriber registers twice, which is why onResume checks
        // isRegistered first.
        EventBus.getDefault().register(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_p2p, menu);
        // closeMenuItem and closeHidden are inherited, so the close item's visibility follows
        // closeHidden each time the menu is built.
        closeMenuItem = menu.findItem(R.id.menu_close);
        closeMenuItem.setVisible(!closeHidden);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The finally block ends the trace even if a handler below throws.
        TraceHelper.startTrace(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    UiUtils.hideSoftKeyboard2(P2PLandingActivity.this);
                    // While enrollmentView is non-null the enrollment flow is still on screen, so
                    // home steps back inside it; after the 3093 event clears it, home finishes the
                    // activity.
                    if (enrollmentView != null) {
                        goBack();
                    } else {
                        finish();
                    }
                    break;
                case R.id.menu_close:
                    UiUtils.hideSoftKeyboard2(P2PLandingActivity.this);
                    // This activity is passed as the dialog's listener, with "Yes" and "No" as the
                    // button labels.
                    UiUtils.showConfirmDialog(this, getResources().getString(R.string.cancel_button_header_msg), getResources().getString(R.string.cancel_button_alert_msg), P2PLandingActivity.this, "Yes", "No");
                    break;
            }
        } finally{
            TraceHelper.endTrace();
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used for every screen launched from onEvent(PayeeRequest), so on
        // return the pending activity is fetched again to refresh the badge; code 12 closes this
        // screen.
        if (requestCode == 1) {
            UiUtils.showProgress(this, true, false);
            P2PServiceManager callsManager = P2PServiceManager.getInstance();
            // The progress shown here is hidden in the 3049 case of onEvent(P2PRequest), which is
            // also where the badge is updated.
            callsManager.register(3049);
            P2PActivityRequestModel activityRequestModel = new P2PActivityRequestModel();
            activityRequestModel.setModule("pending");
            callsManager.fetchActivityDetails(activityRequestModel);
        }  else if (requestCode == 12) {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A sticky subscriber receives the last posted P2PRequest as soon as it registers, even one
     * posted while this screen was paused; removing it at the end keeps it from being handled
     * again after the next register.
     */
    @Override
    @Subscribe(sticky = true)
    public void onEvent(P2PRequest request) {
        switch (request.type) {
            case 3050:
            case 3051:
                // Both types only dismiss the progress indicator.
                UiUtils.showProgress(this, false, false);
                break;
            case 3093:
                pageName = "p2pLandingPage";
                // Analytics failures are caught and logged so the screen switch below still runs.
                try {
                    AnalyticsEvent touchPointEvent = new AnalyticsEvent("p2pLandingPage", "pageLoad","","","");
                    AnalyticsSender.sendAnalytics(new Gson().toJson(touchPointEvent), "PageAnalytics");
                } catch (Exception ex) {
                    ErrorLogger.logException(ex, ErrorLogger.buildMessage("BaseActivity",
                            "Method:logPageActivityAnalytics(), Type: Exception: "));
                    Map dataMap = AppUtils.dataMap;
                }
                AnalyticsTracker.trackPageView(AnalyticsTracker.buildPageData("pageName", " MB:" + "p2pLandingPage"));
                MeltaTecHelper.changeContext(pageName);
                // The enrollment fragment is removed before contentLayout is cleared, so it does
                // not stay attached behind the landing view.
                if (enrollmentView != null) {
                    if( enrollmentView.currentFragment!=null)
                    {
                        getSupportFragmentManager().beginTransaction().remove(enrollmentView.currentFragment).commit();
                    }
                }
                landingView = new P2PLandingView(getLayoutInflater());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Clearing first leaves the landing root as the only child, filling the layout.
                contentLayout.removeAllViews();
                contentLayout.addView(landingView.root, params);
                // Accessibility services hear the page change only when the toolbar and its parent
                // are both found.
                if(getWindow().getDecorView().findViewById(R.id.toolbar) != null && getWindow().getDecorView().findViewById(R.id.toolbar).getParent() != null) {
                    View iv = (View) getWindow().getDecorView().findViewById(R.id.toolbar).getParent();
                    iv.announceForAccessibility(getResources().getString(R.string.send_money_with_zelle));
                }
                // From here on, the home button finishes the activity instead of calling goBack.
                enrollmentView = null;
                break;
            case 3113: {
                // Runs the same pending-activity fetch as onActivityResult with request code 1,
                // and also sets searchText on the event.
                request.searchText = "pending";
                UiUtils.showProgress(this, true, false);
                P2PServiceManager callsManager = P2PServiceManager.getInstance();
                callsManager.register(3049);
                P2PActivityRequestModel activityRequestModel = new P2PActivityRequestModel();
                activityRequestModel.setModule("pending");
                callsManager.fetchActivityDetails(activityRequestModel);
                break;
            }
            case 3049:
                UiUtils.showProgress(this, false, false);
                if (landingView != null) {
                    boolean correctResp = false;
                    if (request.transactionHistory != null) {
                        P2PActivityModel a_activity = request.transactionHistory;
                        if (a_activity.getTransactions().size() >= 0) {
                            correctResp = true;
                            ArrayList<Transaction> transactions = new ArrayList<>();
                            for (Transaction transaction : a_activity.getTransactions()) {
                                // Only PENDING and ACTIVE transactions are counted: 5 such give
                                // "5", 0 gives a visible "0", and 120 gives "99+".
                                if (transaction.getStatus().getId() == RequestStatus.PENDING.getValue() ||
                                        transaction.getStatus().getId() == RequestStatus.ACTIVE.getValue()) {
                                    transactions.add(transaction);
                                }
                            }
                            //Request badge updation
                            landingView.binding.badge.setVisibility(View.VISIBLE);
                            int transactionsCount = transactions.size();
                            if (transactionsCount > 99) {
                                landingView.binding.badge.setText("99+");
                            } else {
                                landingView.binding.badge.setText("" + transactions.size());
                            }
                        }
                    }
                    // correctResp stays false when transactionHistory is null, so the badge is
                    // hidden instead of showing a stale count.
                    if (!correctResp) {
                        landingView.binding.badge.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
        // The superclass handler runs for every event type after the local case, and the sticky
        // copy is then removed.
        super.onEvent(request);
        EventBus.getDefault().removeStickyEvent(request);
    }

    /**
     * This subscription is not sticky, so payee events posted while the screen is paused are not
     * delivered here.
     */
    @Subscribe
    public void onEvent(PayeeRequest request) {
        switch (request.type) {
            // Types 47 and 48 differ only in the transaction type, SEND or REQUEST, that is passed
            // to SelectRecipientActivity under "payment_model".
            case 47: {
                UiUtils.hideSoftKeyboard2(this);
                Intent intent = new Intent(P2PLandingActivity.this, SelectRecipientActivity.class);
                Bundle bundle = new Bundle();
                P2PPaymentSubmissionModel paymentModel = new P2PPaymentSubmissionModel();
                paymentModel.setTransactionType(P2PPaymentSubmissionModel.TransactionType.SEND);
                bundle.putSerializable("payment_model", paymentModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            }
            case 48: {
                UiUtils.hideSoftKeyboard2(this);
                Intent intent = new Intent(P2PLandingActivity.this, SelectRecipientActivity.class);
                Bundle bundle = new Bundle();
                P2PPaymentSubmissionModel paymentModel = new P2PPaymentSubmissionModel();
                paymentModel.setTransactionType(P2PPaymentSubmissionModel.TransactionType.REQUEST);
                bundle.putSerializable("payment_model", paymentModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            }
            case 49: {
                // Type 49 opens the activity list through the inherited openP2PActivity.
                openP2PActivity("Activity");
                break;
            }
            case 50: {
                UiUtils.hideSoftKeyboard2(this);
                Intent intent = new Intent(P2PLandingActivity.this, P2PManageRecipientActivity.class);
                Bundle bundle = new Bundle();
                // An empty model is passed under "manage_recipient_model";
                // P2PManageRecipientActivity looks for that key before it opens recipient details.
                bundle.putSerializable("manage_recipient_model", new P2PManageRecipientModel());
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Hides any progress left up by a fetch that started just before the screen stopped.
        UiUtils.showProgress(this, false, false);
    }

    @Override
    public final BaseView getBaseView() {
        // The landing screen supplies no BaseView, so callers get null.
        return null;
    }
}
