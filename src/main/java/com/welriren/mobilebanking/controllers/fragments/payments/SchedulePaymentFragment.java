/*
 * Shows the scheduled payments list and runs its loading through sticky FlagResult events on the
 * default EventBus. Offset 311 starts a history request through the shared
 * PaymentHistoryEventHandler with the "SCHEDULED" type, 314 delivers a PaymentsActivityModel to
 * the view, and 317 and 320 show a message popup. The fragment registers in onCreate and onResume
 * and unregisters in onPause. The static AlertFlags.refreshPayments flag makes onResume clear the
 * list and reload from page 0. A PayeeRequest with sequence 0 and type 5 opens
 * PaymentDetailsActivity for the chosen transaction.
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
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.lpea.LPEATransactionModel;
import com.welriren.mobilebanking.model.lpea.PaymentsActivityModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.SchedulePaymentFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.FlagResult;
import app.events3.PayeeRequest;
import flags.AlertFlags;
import app.logging.Logger;
import app.ui.UiUtils;

/**
 * Fragment to display the list of scheduled payments
 */
public class SchedulePaymentFragment extends BaseFragment  {
    public static final Logger log = Logger.initLogger("SchedulePaymentFragment");
    /**
     * Created in onCreateView; onResume and the event handlers use it without a null check.
     */
    public SchedulePaymentFragmentView scheduleView;

    @Override
    public final BaseView getBaseView() {
        return scheduleView;
    }

    public SchedulePaymentFragment() {
        // Required empty public constructor
    }

    /**
     * The int argument is ignored.
     */
    public SchedulePaymentFragment(int i) {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is needed because EventBus throws if the same subscriber registers twice;
        // onResume registers again with the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        adobePageName = "externalPaymentsScheduledPayments" ;
        scheduleView = new SchedulePaymentFragmentView(inflater, container, this);
        // Clearing the flag here means the next onResume will not clear and reload a view that was
        // just built.
        AlertFlags.refreshPayments = false;
        return scheduleView.view;
    }


    @Override
    public final void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            // While unregistered, non-sticky PayeeRequest events are missed, but sticky FlagResult
            // events are delivered when onResume registers again.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (AlertFlags.refreshPayments) {
            AlertFlags.refreshPayments = false;
            // clear the loaded payments and reload the first page
            SchedulePaymentFragmentView view = scheduleView;
            view.items.clear();
            PaymentActivityListAdapter historyLoader = view.adapter;
            if (historyLoader != null) {
                historyLoader.notifyDataSetChanged();
            }
            // requestSent is reset just before it is checked, so this path always calls
            // loadPage(0).
            view.requestSent = false;
            if(!scheduleView.requestSent) {
                scheduleView.loadPage(0);
            }

        }

    }

    @Subscribe(sticky = true)
    public void onEvent(FlagResult result) {
        switch (result.offset) {
            // The payload must be a PaymentsActivityModel or the cast throws. The event is removed
            // only after it is displayed.
            case 314:
                scheduleView.showProgress(false);
                PaymentsActivityModel paymentsActivityModel = (PaymentsActivityModel) result.payload;
                scheduleView.displaySchedulePayments(paymentsActivityModel);
                scheduleView.hidePaginationProgress();
                EventBus.getDefault().removeStickyEvent(result);
                break;
            case 311:
                // Request the scheduled payments history
                if (PaymentHistoryEventHandler.instance == null) {
                    PaymentHistoryEventHandler.instance = new PaymentHistoryEventHandler();
                }
                PaymentHistoryEventHandler paymentHistoryEventHandler = PaymentHistoryEventHandler.instance;
                paymentHistoryEventHandler.eventBus = EventBus.getDefault();
                if (!paymentHistoryEventHandler.eventBus.isRegistered(paymentHistoryEventHandler)) {
                    paymentHistoryEventHandler.eventBus.register(paymentHistoryEventHandler);
                }
                paymentHistoryEventHandler.eventCode = 311;
                paymentHistoryEventHandler.handleEvent(result.limit, "SCHEDULED");
                break;
            case 317:
            case 320:

                scheduleView.showProgress(false);
                // The host must be a PaymentsListActivity, because the popup is anchored to its
                // toolbar.
                UiUtils.showOrUpdatePopup(getActivity(), result.label, ((PaymentsListActivity) getActivity()).activityView.toolbar);
                EventBus.getDefault().removeStickyEvent(result);

        }

    }

    @Subscribe
    public void onEvent(PayeeRequest payeeRequest) {
        // Only sequence 0 with type 5 is handled; any other PayeeRequest is ignored.
        if (payeeRequest.sequence == 0 && payeeRequest.type == 5) {
            LPEATransactionModel data = (LPEATransactionModel) payeeRequest.payload;
            data.getCanEditTransaction();
            // Launch the payment details activity
            Intent intent = new Intent(getActivity(), PaymentDetailsActivity.class);
            intent.putExtra("flag", 1);
            intent.putExtra("TransferListActivity", true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("scheduled_model", data);
            intent.putExtras(bundle);
            // Because the activity starts the intent, request code 2 comes back to the activity's
            // onActivityResult, not to this fragment.
            getActivity().startActivityForResult(intent, 2);
        }
    }
}
