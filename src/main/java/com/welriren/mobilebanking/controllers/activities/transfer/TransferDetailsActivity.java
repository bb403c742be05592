/*
 * Shows one transfer's details and launches the edit or cancel screens for it. The activity
 * subscribes to EventBus from onCreate/onResume until onPause. A sticky TransferFormState of type
 * 327 starts the details request; 328 fills the view; the other listed types clear progress and
 * set the toolbar. A PayeeRequest of type 7 or 6 retargets this activity's own intent at
 * ScheduleTransferActivity or TransferCancelActivity, and starts it with request code 2.
 * onActivityResult turns their results into closing this screen or opening the transfer list.
 */
package com.welriren.mobilebanking.controllers.activities.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.adapter.CallbackAdapter;
import app.events3.PayeeRequest;
import app.events3.TransferFormState;
import app.events.TransferBusinessLogic;
import app.network.TraceHelper;
import app.ui.UiUtils;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.TransferDetailView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferDetailsActivity extends BaseActivity {
    public TransferDetailView transferDetailView;

    @Override
    public final BaseView getBaseView() {
        return transferDetailView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // pageName is assigned before super.onCreate, so it is already set when the base class
        // runs.
        pageName = "transferDetails";
        super.onCreate(savedInstanceState);
        transferDetailView = new TransferDetailView(getLayoutInflater());
        setContentView(transferDetailView.rootView);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Result 14 opens the transfer list. Result 1 or RESULT_CANCELED closes the screen when
        // the "openAccountSummary" extra is present. It stays open when "transferCancel" is
        // present, and goes back in every other case, including a null intent. Other results close
        // the screen only for request 2 with RESULT_OK.
        if (resultCode == 14) {
            openTransferList();
        } else if (resultCode == 1 || resultCode == RESULT_CANCELED) {
            if (intent != null) {
                boolean openAccountSummary = intent.hasExtra("openAccountSummary");
                if (openAccountSummary) {
                    finish();
                } else if (!intent.hasExtra("transferCancel")) {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                onBackPressed();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Every exit through back or home returns result 13 with the launching intent.
        setResult(13, getIntent());
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.traceStart(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            TraceHelper.traceEnd();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering leaves sticky events queued. onResume registers again only when the
        // activity is not already registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(TransferFormState state) {
        int type = state.type;
        // The sticky event is removed after every type, including unknown ones, so none of them is
        // replayed on resume.
        switch (type) {
            case 305:
                UiUtils.showProgress(this, false, false);
                transferDetailView.setToolbarTitle(state.message, false, false);
                break;
            case 303:
                UiUtils.showProgress(this, false, false);
                transferDetailView.setToolbarTitle(state.message, false, false);
                break;
            case 328:
                UiUtils.showProgress(this, false, false);
                transferDetailView.populateDetails(1, state.transaction);
                break;
            case 327: {
                UiUtils.showProgress(this, true, false);
                // Progress is shown and the business logic is initialised with 327 before the
                // request is built.
                TransferBusinessLogic businessLogic = TransferBusinessLogic.getInstance();
                businessLogic.init(327);
                // Request for details
                ServiceDispatcher dispatcher;
                ServiceEndpoint endpoint;
                // state.checked picks the recurring-transfer endpoint; otherwise the one-time
                // transfer endpoint is used.
                if (!state.checked)
                    endpoint = ServiceEndpoint.transferDetails;
                else
                    endpoint = ServiceEndpoint.recurringTransferDetails;
                CallbackAdapter adapter = new CallbackAdapter(ServiceModule.Transfer, endpoint);
                // The selection is appended after a slash. Example: selection "123" gives the
                // request body "/123".
                adapter.setRequestBody("/" + state.selection);
                adapter.setRequestCode(businessLogic.sessionId);
                dispatcher = adapter.createHolder();
                // pendingRequests is incremented before execute, so the business logic counts this
                // call as outstanding while the dispatch runs.
                businessLogic.pendingRequests++;
                dispatcher.execute();
            }
            break;
            case 329:
                UiUtils.showProgress(this, false, false);
                transferDetailView.setToolbarTitle(null, false, false);
                break;
            case 330: {
                UiUtils.showProgress(this, false, false);
                transferDetailView.setToolbarTitle(null, false, false);
            }
            break;
        }
        EventBus.getDefault().removeStickyEvent(state);
    }

    /**
     * Not sticky, so a PayeeRequest arrives only while the activity is registered, between
     * onResume and onPause.
     */
    @Subscribe
    public void onEvent(PayeeRequest request) {
        TransferTransactionModel transactionModel;
        int reqType = request.type;
        Object data = request.payload;
        switch (reqType) {
            case 7:
                Intent intent = getIntent();
                // intent and getIntent() are the same object, so the existing extras are carried
                // along. "Extras" = 7 makes ScheduleTransferActivity.isScheduledTransfer return
                // true.
                getIntent().setClass(this, ScheduleTransferActivity.class);
                Bundle bundle = new Bundle();
                transactionModel = (TransferTransactionModel) data;
                bundle.putSerializable("scheduled_model", transactionModel);
                intent.putExtra("Extras", 7);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                break;
            // Type 6 also adds the request's sequence under "flag". Both types use request code 2,
            // which onActivityResult handles.
            case 6:
                Intent intentOne = getIntent();
                getIntent().setClass(this, TransferCancelActivity.class);
                Bundle payload = new Bundle();
                transactionModel = (TransferTransactionModel) data;
                payload.putSerializable("scheduled_model", transactionModel);
                intentOne.putExtra("Extras", 7);
                intentOne.putExtra("flag", request.sequence);
                intentOne.putExtras(payload);
                startActivityForResult(intentOne, 2);
                break;
        }
    }
}
