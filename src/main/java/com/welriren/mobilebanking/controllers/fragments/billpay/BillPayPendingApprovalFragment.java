/*
 * Shows payments awaiting approval and loads them through the same sticky-event cycle as the
 * history list, using ReportRequest events with limits 517 and 524. It registers with the default
 * EventBus when its view is created or when it resumes, and unregisters on pause. A sticky event
 * posted while it was unregistered is delivered when it registers again. onCreateView clears
 * AlertFlags.pendingApprovalRefresh, and onResume rebuilds the list from page 0 whenever that flag
 * is set. A PayeeRequest of type 15 opens the payment details screen with flag 1.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import flags.AlertFlags;
import app.events3.PayeeRequest;
import app.events3.ReportRequest;
import app.logging.Logger;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.billpay.PayBillBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;
import com.welriren.mobilebanking.controllers.adapter.billpay.BillPayActivityListAdapter;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.BillPayPendingApprovalFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BillPayPendingApprovalFragment extends BaseFragment {

    public static final Logger LOG = Logger.initLogger("BillPayPendingApprovalFragment");
    public BillPayPendingApprovalFragmentView view;

    /**
     * Mandatory Empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BillPayPendingApprovalFragment() {

    }

    /**
     * The int argument is ignored, so an instance built this way is the same as one from the empty
     * constructor.
     */
    public BillPayPendingApprovalFragment(int i) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        adobePageName = "payBillPending";

        view = new BillPayPendingApprovalFragmentView(inflater, container, this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This fragment clears the flag only here, so once the flag is set, every later onResume
        // reloads the list until the view is created again.
        AlertFlags.pendingApprovalRefresh = false;
        return view.rootView;
    }

    @Override
    public BaseView getBaseView() {
        return view;
    }


    @Override
    public void onStop() {
        super.onStop();
        LOG.logMethod();
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.logMethod();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if(AlertFlags.pendingApprovalRefresh){
            // Reset the list to a single loading row before reloading
            view.items.clear();
            view.items.add(new BillPayActivityListAdapter.Item(1, null));
            BillPayActivityListAdapter adapter = view.adapter;
            // A null adapter only skips the redraw; the items list has still been reset.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Both view flags are reset so that the view counts the list as empty and not yet
            // loaded before page 0 is requested.
            view.hasItems = false;
            view.pageLoaded = false;
            if(!view.pageLoaded){
                LOG.logMethod();
                // Loading restarts from the first page, index 0.
                view.loadPage(0);
            } else {
                LOG.logMethod();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public void onEvent(ReportRequest event) {
        LOG.logMethod();
        // The event's limit field selects the step. The host must be a BillPayListActivity,
        // because every case casts it to set enrollFailed.
        switch (event.limit) {
            case 524: {
                view.setProgressVisible(false);

                // The payload must be a BillPayActivityModel. enrollFailed is set to true after
                // display, as in the error cases.
                view.showPendingPayments((BillPayActivityModel) event.payload);
                view.hidePaginationProgress();
                ((BillPayListActivity) getActivity()).enrollFailed = true;
                // Removing the sticky event keeps it from being delivered again on the next
                // registration, for example after onResume.
                EventBus.getDefault().removeStickyEvent(event);
                break;
            }
            case 517: {
                ((BillPayListActivity) getActivity()).enrollFailed = false;
                int total = event.total;
                // A total of 0 turns on the main progress indicator; any larger total leaves it as
                // it is.
                if (total == 0) {
                    view.setProgressVisible(true);
                }

                PayBillBusinessLogic payBillBusinessLogic = PayBillBusinessLogic.getInstance();
                // initialize(524) is called before the request, and 524 is the case above that
                // shows the pending payments.
                payBillBusinessLogic.initialize(524);
                payBillBusinessLogic.trackBillPayActivity(total, getClass().getSimpleName());
                break;
            }
            case 502:
            case 504: {
                // The error label is logged before it is shown in the popup anchored to the host's
                // listView toolbar.
                Logger.logMessage("Method:onEvent(), Event error message: " + event.label);
                view.setProgressVisible(false);
                UiUtils.showOrUpdatePopup(getActivity(), event.label, ((BillPayListActivity) getActivity()).listView.toolbar);
                ((BillPayListActivity) getActivity()).enrollFailed = true;
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(PayeeRequest event) {
        if (event.type == 15) {
            LOG.logMethod();

            Intent intent = new Intent(getActivity(), BillPayDetailsActivity.class);
            // Flag 1 goes to BillPayDetailsActivity here, while the history fragment passes 2.
            intent.putExtra("flag", 1);
            // The payload must be a BillPayPaymentModel; it travels under the "scheduled_model"
            // key.
            BillPayPaymentModel model = (BillPayPaymentModel) event.payload;

            Bundle transactionDetailsExtras = new Bundle();
            transactionDetailsExtras.putSerializable("scheduled_model", model);
            intent.putExtras(transactionDetailsExtras);

            getActivity().startActivity(intent);
        }
    }
}
