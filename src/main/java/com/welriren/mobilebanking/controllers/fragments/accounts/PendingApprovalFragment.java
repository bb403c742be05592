/*
 * Lists the payments and transfers waiting for approval through a PendingApprovalFragmentView,
 * driven by sticky EventBus events with numeric codes. The fragment registers on the bus when
 * setUserVisibleHint reports it visible and unregisters in onPause. Start cases (1533 and 1535 for
 * payments, 331 and 1312 for transfers) hand work to a business-logic singleton set up with a code
 * that a later case of the same handler handles. Permission cases (1534, 1332) either post the
 * next request or show a filter on the view. Result cases (1524, 1315) copy pending items into a
 * list for onItemsLoaded. The static AlertFlags refresh flags, read when the tab becomes visible,
 * trigger a refetch of one list.
 */
package com.welriren.mobilebanking.controllers.fragments.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.billpay.PayBillBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.accounts.PendingApprovalFragmentView;

import app.events3.BillPayPayeeRequest;
import app.events3.TransferFetchRequest;
import flags.AlertFlags;
import app.logging.Logger;
import app.events.TransferActivityLogic;
import app.events.TransferBusinessLogic;
import app.ui.UiUtils;
import unnamed.ErrorLogger;
import app.prefs.AppSession;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PendingApprovalFragment extends BaseFragment {

    /*
     * ----------------------------------------------------------------------------
     * Member Variables
     * ----------------------------------------------------------------------------
     */

    public AppSession session;
    /**
     * Null until onCreateView, which is why showPending and setUserVisibleHint return early
     * without it.
     */
    public PendingApprovalFragmentView pendingView;
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());

    /*
     * ----------------------------------------------------------------------------
     * Override Methods
     * ----------------------------------------------------------------------------
     */

    @Override
    public final BaseView getBaseView() {
        return pendingView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.adobePageName = "accountSummaryPending";
        pendingView = new PendingApprovalFragmentView(inflater, container);
        session = AppSession.getInstance();

        // Clears both refresh flags whenever a view is built, so a refetch requested before this
        // point is not run by setUserVisibleHint.
        AlertFlags.refreshTransfers = false;
        AlertFlags.refreshBillPays = false;

        return pendingView.rootView;
    }

    /**
     * The tab was selected: loads the items waiting for approval the first time, and again when reload is set
     * (the summary was returned to after an item may have changed).
     */
    public final void showPending(boolean reload) {
        if (pendingView == null) {
            return;
        }
        if (reload) {
            pendingView.requestSent = false;
        }
        pendingView.requestPendingData();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // isRegistered is checked because registration happens only once the tab is visible, so a
        // fragment paused before that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void setUserVisibleHint(final boolean visible) {
        super.setUserVisibleHint(visible);
        if(visible) {
            // Registration happens before the null check, so a fragment shown before its view
            // exists still receives events.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            if (pendingView == null) {
                return;
            }
            // Transfers take precedence: when both flags are set, only the transfer list is
            // fetched on this call. Neither flag is cleared here, so they stay set until
            // onCreateView clears them.
            if (AlertFlags.refreshTransfers) {
                pendingView.requestSent = false;
                pendingView.fetchTransfers();
            }
            else if (AlertFlags.refreshBillPays) {
                pendingView.requestSent = false;
                pendingView.fetchBillPays();
            }
        }
    }

    /*
     * ----------------------------------------------------------------------------
     * Event Methods
     * ----------------------------------------------------------------------------
     */

    /**
     * Pay Bills Result subscriber.
     */
    @Subscribe(sticky = true)
    public void onEvent(final BillPayPayeeRequest event) {
        switch (event.code) {
            case 1533:
                // Code 1533 sets up the bill-pay logic with code 1534, which the next case
                // handles, and asks it to check permissions.
                PayBillBusinessLogic businessLogic = PayBillBusinessLogic.getInstance();
                businessLogic.initialize(1534);
                businessLogic.trackPermissions();
                break;

            // For a sub-user, recurring posts 1535 and anything else gets "NoPermission". For a
            // type of exactly "R" (case-sensitive) with scheduled set, recurring posts 1535 and
            // non-recurring gets "NotEnrolled"; without scheduled it gets "Retail". Any other type
            // posts 1535 when recurring and gets "NotEnrolled" otherwise. For example, a retail
            // user with scheduled false sees "Retail" even when recurring is true.
            case 1534:
                // check if user has permission For pay bills
                boolean userIsSubUser = session.getBoolean("sub_user");
                if (userIsSubUser){
                    if (event.recurring)
                        EventBus.getDefault().post(new BillPayPayeeRequest(1535));
                    else {
                        pendingView.applyFilter("NoPermission", "payment");
                    }
                } else {
                    String userType = session.getString("USER_TYPE");
                    if (userType.equals("R")){
                        if(event.scheduled) {
                            if (event.recurring)
                                EventBus.getDefault().post(new BillPayPayeeRequest(1535));
                            else {
                                pendingView.applyFilter("NotEnrolled", "payment");
                            }
                        }
                        else
                            pendingView.applyFilter("Retail", "payment");
                    }
                    else {
                        if (event.recurring)
                            EventBus.getDefault().post(new BillPayPayeeRequest(1535));
                        else {
                            pendingView.applyFilter("NotEnrolled", "payment");
                        }
                    }
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 1535:
                // Code 1535 sets up the bill-pay logic with 1524, the result case below, and
                // requests payment transactions with argument 1.
                PayBillBusinessLogic payBillBusinessLogic = PayBillBusinessLogic.getInstance();
                payBillBusinessLogic.initialize(1524);
                payBillBusinessLogic.trackPaymentTransaction(1);
                break;

            case 1524:
                BillPayActivityModel billPayActivityModel = event.activity;
                // Copies the first getPendingTransactionCount() entries of the pending list. That
                // count must not exceed the list size or get throws, and a count of 0 gives an
                // empty list. The payment handler passes 0 as the second argument to
                // onItemsLoaded, and the transfer handler passes 1.
                int totalCount = billPayActivityModel.getBillPayObject().getPendingTransactionCount();
                ArrayList pendingPayList = new ArrayList<>();
                for (int i = 0; i < totalCount; i++) {
                    pendingPayList.add(billPayActivityModel.getBillPayObject().getPendingPaymentList().get(i));
                }
                pendingView.onItemsLoaded(pendingPayList, 0, totalCount);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 1502:
                // Codes 1502 and 1504 are handled the same way: payeeName, which carries the error
                // message here, is logged and shown through showScheduleFor.
                ErrorLogger.logError("Method:onEvent(), Pay bill Event error message: ", event.payeeName, logger);
                pendingView.showScheduleFor(event.payeeName);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 1504:
                ErrorLogger.logError("Method:onEvent(), Pay bill Event error message: ", event.payeeName, logger);
                pendingView.showScheduleFor(event.payeeName);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            default:
                break;
        }
    }

    /**
     * Pending transfers result subscriber.
     */
    @Subscribe(sticky = true)
    public void onEvent(TransferFetchRequest event) {
        switch (event.code) {
            case 331:
                // Code 331 starts the transfer logic with 1332, handled below, and requests
                // permissions.
                TransferBusinessLogic transferBusinessLogic = TransferBusinessLogic.getInstance();
                transferBusinessLogic.start(1332);
                transferBusinessLogic.requestPermissions();
                break;
            case 1332:
                // A success posts code 1312 to load pending transfers. A failure hides progress
                // and shows "NoPermission" on the transfer filter.
                if (event.success)
                    EventBus.getDefault().post(new TransferFetchRequest(1312));
                else {
                    pendingView.showProgress(false);
                    pendingView.applyFilter("NoPermission", "transfer");
                }
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 1312:
                // Starts the activity logic with the same code 1312 and asks for the "Pending"
                // activity. Progress is turned off only by cases 1315, 1318 and 1321 and by a
                // failed 1332.
                pendingView.showProgress(true);
                TransferActivityLogic transferActivityLogic = TransferActivityLogic.getInstance();
                transferActivityLogic.start(1312);
                transferActivityLogic.loadActivity("Pending");
                break;
            case 1315:
                pendingView.showProgress(false);
                TransferActivityModel transferActivityModel = event.activity;

                // The same copy as the payment result, with the same size precondition, and 1 as
                // the second argument to onItemsLoaded.
                int totalCount = transferActivityModel.getObject().getPendingTransactionCount();
                ArrayList pendingPayList = new ArrayList<>();

                for (int i = 0; i < totalCount; i++) {
                    pendingPayList.add(transferActivityModel.getObject().getPendingTransactionList().get(i));
                }
                pendingView.onItemsLoaded(pendingPayList, 1, totalCount);

                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 1318:
                if (pendingView != null) {
                    pendingView.showProgress(false);
                }
                // The popup is anchored to the host's toolbar, so the host must be an
                // AccountSummaryActivity. Codes 1318 and 1321 do the same thing.
                Toolbar toolbar = ((AccountSummaryActivity) getActivity()).accountSummaryView.toolbar;
                UiUtils.showOrUpdatePopup(getActivity(), event.message, toolbar);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 1321:
                if (pendingView != null) {
                    pendingView.showProgress(false);
                }
                UiUtils.showOrUpdatePopup(getActivity(), event.message, ((AccountSummaryActivity) getActivity()).accountSummaryView.toolbar);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 1303:
                // Codes 1303 and 1305 log event.message and pass it to showScheduleFor, as the
                // payment error codes do with payeeName.
                ErrorLogger.logError("Method:onEvent(), Transfer Event error message: ", event.message, logger);
                pendingView.showScheduleFor(event.message);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 1305:
                ErrorLogger.logError("Method:onEvent(), Transfer Event error message: ", event.message, logger);
                pendingView.showScheduleFor(event.message);
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }
}
