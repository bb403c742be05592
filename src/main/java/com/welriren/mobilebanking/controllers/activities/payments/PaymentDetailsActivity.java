/*
 * Shows one external payment through PaymentDetailView, driven by EventBus: PayeeRequest events
 * open the cancel or schedule screen under request code 2, and sticky PaymentEvent events submit
 * the details request, fill the view and toggle progress. Registration lasts from onCreate or
 * onResume until onPause. onActivityResult turns the child's result into reopening the list,
 * finishing, or backing out with result 13.
 */
package com.welriren.mobilebanking.controllers.activities.payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.businesslogic.payments.PaymentsBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.lpea.ExternalAccountDetails;
import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.PaymentDetailView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.ui.UiUtils;

import app.events3.PayeeRequest;
import app.events3.PaymentEvent;

import app.logging.Logger;

import unnamed.ErrorLogger;

import app.network.TraceHelper;

public class PaymentDetailsActivity extends BaseActivity {
    public PaymentDetailView detailView;

    @Override
    public final BaseView getBaseView() {
        return detailView;
    }

    @Override
    public final void onBackPressed() {
        // Back always reports result code 13 with this activity's own intent, including any class
        // and extras the start methods below put on it.
        setResult(13, getIntent());
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The page name is chosen before super.onCreate runs: flag 1 selects the details name, and
        // any other value, including a missing extra read as 0, selects the history name.
        try {
            Intent intent = getIntent();
            int flag = intent.getIntExtra("flag", 0);
            if (flag == 1) {
                pageName = "externalPaymentsDetails";
            } else {
                pageName = "externalPaymentsPaymentHistoryDetails";
            }
        } catch (Exception e1) {
            Logger.initLogger("PaymmentDetailsActivity");
        }
        super.onCreate(savedInstanceState);
        // Registering before detailView is built means a sticky event can be delivered while
        // detailView is still null, which is why the 921 case checks it.
        EventBus.getDefault().register(this);
        detailView = new PaymentDetailView(getLayoutInflater());
        setContentView(detailView.rootView);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 14 opens the payments list. Results 1 or 0 with no data back out. With data,
        // openAccountSummary finishes without setting result 13, transferCancel keeps this screen
        // open, and anything else backs out. RESULT_OK under request code 2, sent by the cancel
        // and schedule screens, also backs out.
        if (resultCode == 14) {
            startActivityForResult(new Intent(this, PaymentsListActivity.class), 0);
        } else if ((resultCode == 1
                || resultCode == 0)) {
            if (data != null) {
                if (data.hasExtra("openAccountSummary")) {
                    finish();
                } else if (!data.hasExtra("transferCancel")) {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Subscribe
    public void onEvent(PayeeRequest event) {
         // Type 6 opens cancellation with the event's sequence as the flag, and type 7 opens
         // scheduling; the payload must be an LPEATransactionModel or the cast throws, and other
         // types are ignored.
         switch (event.type) {
             case 6:
                 startCancelRequest((LPEATransactionModel) event.payload, event.sequence);
                 break;

             case 7:
                 startScheduleRequest((LPEATransactionModel) event.payload);
                 break;
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(PaymentEvent request) {
        // Sticky delivery replays an event posted while unregistered; the 918, 920, 923 and 924
        // cases remove it once handled so re-registering in onResume does not replay it.
        switch (request.code) {
            case 918:
            case 920:
                UiUtils.showProgress(this, false, false);
                detailView.setToolbarTitle(request.message, false, false);
                EventBus.getDefault().removeStickyEvent(request);
                break;

            case 921:
                if (detailView != null) {
                    UiUtils.showProgress(this, true, false);
                }
                PaymentsBusinessLogic logic = PaymentsBusinessLogic.getInstance();
                // register(921) is called before requestId is read, and the event's text becomes
                // the body of the getPaymentDetails call submitted with that id.
                logic.register(921);

                CallbackAdapter capture = new CallbackAdapter(ServiceModule.LPEA,
                        ServiceEndpoint.getPaymentDetails);
                capture.setRequestBody(request.text);

                ErrorLogger.submit(capture, logic.requestId);
                break;

            case 922:
                UiUtils.showProgress(this, false, false);
                // Only an ExternalAccountDetails payload is shown, using the view's current mode,
                // and only then is the sticky event removed.
                if (request.payload instanceof ExternalAccountDetails) {
                    ExternalAccountDetails accountDetails = (ExternalAccountDetails) request.payload;
                    if (accountDetails != null)
                        detailView.showTransactionDetails(accountDetails, detailView.mode);
                    EventBus.getDefault().removeStickyEvent(request);
                }
                break;

            case 923:
                UiUtils.showProgress(this, false, false);
                detailView.setToolbarTitle(null, false, false);
                EventBus.getDefault().removeStickyEvent(request);
                break;

            case 924:
                UiUtils.showProgress(this, false, false);
                detailView.setToolbarTitle(null, false, false);
                EventBus.getDefault().removeStickyEvent(request);
                break;

            default:
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The isRegistered check in onResume keeps the bus from registering this activity a second
        // time right after onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.onMenuItemEnter(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            TraceHelper.onMenuItemExit();
        }
    }

    /**
     * Start the payment cancellation activity with the current context
     *
     * @param transaction The transaction
     */
    private void startCancelRequest(LPEATransactionModel transaction, int mode) {
        // getIntent is this activity's own intent, so retargeting it also changes what
        // onBackPressed later returns. Extras 7 is the value
        // SchedulePaymentActivity.isScheduleRequest checks, and flag is overwritten with the
        // event's sequence.
        Intent intent = getIntent();
        intent.setClass(this, PaymentCancelActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("scheduled_model", transaction);
        intent.putExtra("Extras", 7);
        intent.putExtra("flag", mode);
        intent.putExtras(bundle);

        startActivityForResult(intent, 2);
    }

    /**
     * Start the payment schedule activity with the current context
     *
     * @param transaction The transaction
     */
    private void startScheduleRequest(LPEATransactionModel transaction) {
        // Unlike cancellation, flag is not set here, so the value this activity was launched with
        // travels on unchanged.
        Intent intent = getIntent();
        intent.setClass(this, SchedulePaymentActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("scheduled_model", transaction);
        intent.putExtra("Extras", 7);
        intent.putExtras(bundle);

        startActivityForResult(intent, 2);
    }
}
