/*
 * Shows the processed payment history list and keeps it in step with the default EventBus. The
 * fragment is subscribed from onCreate until each onPause, and again from every onResume, when the
 * list is rebuilt if AlertFlags.refreshHistory was set. A ValueResult with offset 313 starts a
 * database read through the shared PaymentHistoryEventHandler, and offsets 316, 319 and 322
 * deliver the result or an error popup. A PayeeRequest of the matching kind opens
 * PaymentDetailsActivity for a scheduled payment.
 */
package com.welriren.mobilebanking.controllers.fragments.payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.payments.PaymentHistoryEventHandler;
import com.welriren.mobilebanking.controllers.activities.payments.PaymentDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.payments.PaymentsListActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.welriren.mobilebanking.model.lpea.PaymentsActivityModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.PaymentHistoryFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.PayeeRequest;
import app.events3.ValueResult;
import app.logging.Logger;
import app.ui.UiUtils;
import flags.AlertFlags;
import unnamed.ErrorLogger;

public class PaymentHistoryFragment extends BaseFragment {

    public PaymentHistoryFragmentView historyView;
    public static final Logger logger = Logger.initLogger("PaymentHistoryFragment");

    public PaymentHistoryFragment() {
    }

    public PaymentHistoryFragment(int i) {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        adobePageName = "externalPaymentsPaymentHistory";

        historyView = new PaymentHistoryFragmentView(inflater, container, this);
        // Clearing the flag once the view is built keeps the onResume that follows from reloading
        // at once; only a later set of the flag forces a refresh.
        AlertFlags.refreshHistory = false;
        return historyView.rootView;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public BaseView getBaseView() {
        return historyView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // EventBus throws if a subscriber is registered twice, so both pause and resume check
        // isRegistered before changing the subscription.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        if (AlertFlags.refreshHistory) {
            // The refresh empties the list, tells an existing adapter, and clears requesting so
            // the guard in loadHistory lets the new fetch through.
            historyView.items.clear();
            if (historyView.adapter != null)
                historyView.adapter.notifyDataSetChanged();
            historyView.requesting = false;
            loadHistory();
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Starts at offset 0 unless a fetch is already in flight. Any exception, such as historyView
     * not yet existing, is recorded as a crash and not rethrown.
     */
    public void loadHistory() {
        try {
            if (!historyView.requesting) {

                historyView.fetchHistory(0);

            }
        } catch (final Exception e) {
            Logger.initLogger(getClass().getSimpleName());
            ErrorLogger.logCrash(e, new StringBuilder("CRASH: paymentHistoryFragmentView was null: "));
        }
    }

    @Subscribe(sticky = true)
    public void onEvent(final ValueResult event) {
        switch (event.offset) {
            case 313:
                // The full progress indicator appears only for a limit of 0; case 316 hides both
                // it and the pagination progress.
                if (event.limit == 0) {
                    historyView.setProgressVisible(true);
                }
                // The handler is a lazily created singleton; it is put on the bus only if not
                // already there, then told to read "processed" rows from the database, starting
                // from event.limit.
                if (PaymentHistoryEventHandler.instance == null) {
                    PaymentHistoryEventHandler.instance = new PaymentHistoryEventHandler();
                }
                PaymentHistoryEventHandler eventHandler = PaymentHistoryEventHandler.instance;
                eventHandler.eventBus = EventBus.getDefault();
                if (!eventHandler.eventBus.isRegistered(eventHandler)) {
                    eventHandler.eventBus.register(eventHandler);
                }
                eventHandler.requestCode = 313;
                eventHandler.fetchDataFromDb(event.limit, "processed");
                break;
            case 316:
                historyView.setProgressVisible(false);

                final PaymentsActivityModel historyModel = (PaymentsActivityModel) event.payload;
                historyView.showHistory(historyModel);
                historyView.hidePaginationProgress();

                // The sticky result is removed so a later registration does not show the same
                // history again.
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 319:
                historyView.setProgressVisible(false);
                // Cases 319 and 322 are the same: the error popup is anchored to the toolbar of
                // the host, which must be a PaymentsListActivity.
                UiUtils.showOrUpdatePopup(getActivity(), event.label, ((PaymentsListActivity) getActivity()).activityView.toolbar);
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case 322:
                historyView.setProgressVisible(false);
                UiUtils.showOrUpdatePopup(getActivity(), event.label, ((PaymentsListActivity) getActivity()).activityView.toolbar);
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    @Subscribe()
    public void onEvent(final PayeeRequest event) {
        // Only sequence 1 with type 5 opens details; it passes flag 2 and the payload as a
        // Serializable LPEATransactionModel under "scheduled_model".
        if (event.sequence == 1 && event.type == 5) {
            Intent intent = new Intent(getActivity(), PaymentDetailsActivity.class);
            intent.putExtra("flag", 2);
            Bundle args = new Bundle();
            LPEATransactionModel schedulePaymentModel = (LPEATransactionModel) event.payload;
            args.putSerializable("scheduled_model", schedulePaymentModel);
            intent.putExtras(args);
            getActivity().startActivity(intent);
        }

    }
}
