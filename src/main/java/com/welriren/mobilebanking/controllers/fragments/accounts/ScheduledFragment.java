/*
 * Shows a tab of scheduled transfers and scheduled bill payments, driven by events on the default
 * EventBus. onCreateView builds the ScheduledFragmentView and session that the handlers use, and
 * clears both refresh flags. onResume registers the fragment and, when a refresh flag is set and
 * the tab is visible, asks the view to fetch; onPause unregisters it. Two handlers switch on a
 * numeric code. Permission answers lead either to a load request posted back through the bus or to
 * a filter screen, load results fill the view's list, and errors show a message. Handled sticky
 * events are removed so they are not replayed at the next registration.
 */
package com.welriren.mobilebanking.controllers.fragments.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.welriren.mobilebanking.businesslogic.billpay.PayBillBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferDetailsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.accounts.ScheduledFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events.TransferActivityLogic;
import app.events.TransferBusinessLogic;
import app.events3.BillPayActionRequest;
import app.events3.PayeeRequest;
import app.events3.TransferUpdateRequest;

import app.alerts.AnalyticsTracker;
import app.prefs.AppSession;
import app.logging.Logger;
import app.ui.UiUtils;

import flags.AlertFlags;

import unnamed.ErrorLogger;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduledFragment extends BaseFragment {

    public final Logger log = Logger.initLogger(this.getClass().getSimpleName());
    /**
     * Created in onCreateView, and the handlers and registerAndLoad all call into it, so it is
     * null until then.
     */
    public ScheduledFragmentView view;
    public AppSession prefs;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Not sticky, so only requests posted while the fragment is registered (between onResume and
     * onPause) reach it. Only sequence 0 with type 5 opens the transfer details screen, and the
     * payload is cast to TransferTransactionModel, so a different payload with those values would
     * throw ClassCastException.
     */
    @Subscribe
    public void onEvent(PayeeRequest request) {
        if (request.sequence == 0) {
            if (request.type == 5) {
                log.getClass();
                Intent intent = new Intent(getActivity(), TransferDetailsActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("AccountSummary", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("scheduled_model", (TransferTransactionModel) request.payload);
                intent.putExtras(bundle);
                // Started from the host activity, so the result with request code 1 arrives in the
                // activity's onActivityResult, not the fragment's.
                getActivity().startActivityForResult(intent, 1);
            }
        }
    }

    /**
     * Sticky and on the main thread: the last posted TransferUpdateRequest is replayed at each
     * registration, and the view calls run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TransferUpdateRequest event) {

        int code = event.code;
        String message = event.message;

        switch (code) {
            case 1303:
                ErrorLogger.logError("Method:onEvent(), Type:Schedule load failed: Event error message: ", message, log);
                view.showWithTitle(message);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 1305:
                ErrorLogger.logError("Method:onEvent(), Type:Schedule load error: Event error message: ", message, log);
                view.showWithTitle(message);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 1311:
                log.getClass();

                view.setLoading(true);
                TransferActivityLogic.getInstance().start(1311);
                TransferActivityLogic.getInstance().loadActivity("Scheduled");
                break;
            case 1325:
                // Permission result: load the transfers or show why they are not available
                if (event.success) {
                    // Goes back through the bus into case 1311 of this handler, which starts the
                    // load.
                    EventBus.getDefault().post(new TransferUpdateRequest(1311));
                } else {
                    view.setLoading(false);
                    prefs.getClass();
                    // The user type is compared ignoring case here, unlike the exact match on the
                    // bill-payment side. A retail user sees the retail explanation; any other user
                    // sees the no-permission one.
                    if (AppSession.getString("USER_TYPE").equalsIgnoreCase("R")) {
                        view.applyFilter("Retail", "transfer");
                    } else {
                        view.applyFilter("NoPermission", "transfer");
                    }
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 1317:
            case 1320:
                ErrorLogger.logError("Method:onEvent(), Type:Scheduled Transfer Event error message: ", message, log);
                if(view!=null) {
                    view.setLoading(false);
                }
                // The popup is anchored to the account summary activity's toolbar, so the host
                // activity must be an AccountSummaryActivity or this cast throws.
                Toolbar summaryToolbar = ((AccountSummaryActivity) getActivity()).accountSummaryView.toolbar;
                UiUtils.closePopup2();
                UiUtils.showOrUpdatePopup(getActivity(), message, summaryToolbar);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 1314:
                log.getClass();

                TransferActivityModel transferActivityModel = event.activity;
                // Only the first count entries are copied, so the model's list must hold at least
                // that many; for example, a count of 2 with three models shows two. When the list
                // is null or count is 0 or less, the view gets an empty list, but count is still
                // passed as read.
                int count = transferActivityModel.getObject().getScheduledTransactionCount();
                ArrayList scheduledTransfers = new ArrayList<>();

                if (transferActivityModel.getObject().getTransferTransactionModel() != null && transferActivityModel.getObject().getScheduledTransactionCount() > 0) {
                    for (int i = 0; i < count; i++) {
                        scheduledTransfers.add(transferActivityModel.getObject().getTransferTransactionModel().get(i));
                    }
                }

                // The 1 marks a transfer list; the bill-payment path passes 0 to the same view
                // call.
                view.onListLoaded(scheduledTransfers, 1, count);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 1326:
                // Ask for the transfer permissions; the answer comes back as 1325
                log.getClass();
                TransferBusinessLogic.getInstance().start(1325);
                TransferBusinessLogic.getInstance().requestPermissions();
                break;

        }
    }

    /**
     * Null until onCreateView has run.
     */
    @Override
    public final BaseView getBaseView() {
        return this.view;
    }

    /**
     * Sticky like the transfer handler, but with the default thread mode, so it runs on whichever
     * thread posted the event. The payee name field carries the error text for the failure codes.
     */
    @Subscribe(sticky = true)
    public void onEvent(BillPayActionRequest event) {
        String message = event.payeeName;
        int code;

        switch (code = event.code) {
            // The code given to initialize matches the case below that receives the loaded payment
            // list.
            case 536:
                this.view.setLoading(true);

                PayBillBusinessLogic.getInstance().initialize(1518);
                PayBillBusinessLogic.getInstance().trackPaymentTransaction(0);
                break;

            case 1518:
                BillPayActivityModel billPayActivity = event.activity;
                Objects.toString(billPayActivity);

                this.log.getClass();
                // There is no null check here, unlike the transfer path: the scheduled payment
                // list must exist and hold at least transactionCount entries. A count of 0 yields
                // an empty list.
                int transactionCount = billPayActivity.getBillPayObject().getScheduledTransactionCount();
                ArrayList scheduledPayments = new ArrayList<>();
                for (int j = 0; j < transactionCount; j++) {
                    scheduledPayments.add(billPayActivity.getBillPayObject().getScheduledPaymentList().get(j));
                }

                this.view.onListLoaded(scheduledPayments, 0, transactionCount);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 1502:
                ErrorLogger.logError("Method:onEvent(), Event error message: ", message, this.log);
                this.view.showWithTitle(message);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 1531:
                // Mirrors the transfer permission request: 1532, the code given here, is the case
                // below that interprets the answer.
                PayBillBusinessLogic.getInstance().initialize(1532);
                PayBillBusinessLogic.getInstance().trackPermissions();
                break;
            case 1504:
                ErrorLogger.logError("Method:onEvent(), Event error message: ", message, this.log);
                this.view.showWithTitle(message);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 1532:
                this.prefs.getClass();
                boolean isSubUser = AppSession.getBoolean("sub_user");
                // For a sub-user, recurring alone decides between loading and the no-permission
                // screen.
                boolean hasPaymentPermission = event.recurring;

                if (isSubUser) {
                    if (hasPaymentPermission) {
                        // Posting 536 re-enters this handler, which shows the spinner and requests
                        // the payments.
                        EventBus.getDefault().post(new BillPayActionRequest(536));
                    } else {
                        this.view.applyFilter("NoPermission", "payment");
                    }

                } else {
                    this.prefs.getClass();
                    // Exact, case-sensitive match. For example, a user of type R whose event has
                    // scheduled set but recurring clear gets the not-enrolled screen; with
                    // scheduled clear they get the retail screen whatever recurring says. Other
                    // user types load when permitted and otherwise see not-enrolled.
                    if (AppSession.getString("USER_TYPE").equals("R")) {
                        if (event.scheduled) {
                            if (hasPaymentPermission) {
                                EventBus.getDefault().post(new BillPayActionRequest(536));
                            } else {
                                this.view.applyFilter("NotEnrolled", "payment");
                            }
                        } else {
                            this.view.applyFilter("Retail", "payment");
                        }
                    } else {
                        if (hasPaymentPermission) {
                            EventBus.getDefault().post(new BillPayActionRequest(536));
                        } else {
                            this.view.applyFilter("NotEnrolled", "payment");
                        }
                    }
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    /**
     * The tab was selected: loads the scheduled items the first time, and again when reload is set (the summary
     * was returned to after an item may have changed).
     */
    public final void showScheduled(boolean reload) {
        // Returns quietly before onCreateView has built the view.
        if (view == null) {
            return;
        }
        if (reload) {
            // Clearing requested is what lets loadScheduledData fetch again instead of keeping the
            // earlier result.
            view.requested = false;
        }
        view.loadScheduledData();
    }

    public final void registerAndLoad() {
        // Checked first because EventBus throws when the same subscriber registers twice.
        // Registering also delivers any sticky events still stored for the handlers above.
        if((!EventBus.getDefault().isRegistered(this))) {
            EventBus.getDefault().register(this);
        }
        // Transfers win when both flags are set. Either refresh runs only while the fragment is
        // the visible tab; otherwise the method returns after registering, and the flag stays set
        // for a later call.
        if (AlertFlags.refreshTransfers) {
            if (!getUserVisibleHint()) return;
            this.view.requested = false;
            // The old list is hidden while the new fetch runs.
            this.view.scheduledExpandableListView.setVisibility(View.GONE);
            this.view.setLoading(true);
            this.view.fetchTransfers();
        } else if(AlertFlags.refreshPayments){
            if (!getUserVisibleHint()) return;
            this.view.requested = false;
            this.view.scheduledExpandableListView.setVisibility(View.GONE);
            this.view.setLoading(true);
            this.view.fetchPayments();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adobePageName="accountSummaryScheduled";
        this.view = new ScheduledFragmentView(inflater, container);
        this.prefs = AppSession.getInstance();
        // A freshly built view starts with both refresh flags cleared, so the next onResume only
        // registers until something sets a flag again.
        AlertFlags.refreshTransfers = false;
        AlertFlags.refreshPayments = false;
        return this.view.rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistered while paused so no event reaches a fragment in the background; sticky
        // events not yet removed wait for the next onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.log.getClass();
        // Any exception from registering or loading is logged as a crash instead of being thrown
        // out of onResume.
        try {
            registerAndLoad();

        } catch (Exception e) {
            Logger.initLogger(getClass().getSimpleName());
            ErrorLogger.logCrash(e, new StringBuilder("CRASH: Schedule view is null: "));
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reported each time the tab becomes visible, not on every resume.
        if (isVisibleToUser) {
            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:accountSummaryScheduled"));

        }
    }
}
