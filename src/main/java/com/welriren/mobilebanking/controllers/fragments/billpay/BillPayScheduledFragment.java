/*
 * Shows scheduled bill payments and loads them through sticky CodedMessageResult events on the
 * default EventBus: limit 515 asks for a page and 2518 delivers it. Unlike the history and pending
 * lists, this fragment registers only in onResume and unregisters in onPause, so events reach it
 * only while it is resumed. A sticky event posted in the meantime arrives on the next onResume.
 * onCreateView clears AlertFlags.scheduledRefresh, and onResume empties the list and reloads from
 * page 0 whenever that flag is set. A PayeeRequest with sequence 0 and type 15 opens the details
 * screen and expects a result.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import flags.AlertFlags;
import app.events3.CodedMessageResult;
import app.events3.PayeeRequest;
import app.logging.Logger;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.billpay.PayBillBusinessLogic;
import com.welriren.mobilebanking.controllers.adapter.billpay.BillPayActivityListAdapter;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.BillPayScheduledFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BillPayScheduledFragment extends BaseFragment {

    public static final Logger LOG = Logger.initLogger("BillPayScheduledFragment");
    public BillPayScheduledFragmentView view;

    /**
     * Mandatory Empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BillPayScheduledFragment() {
    }

    /**
     * The int argument is ignored, so an instance built this way is the same as one from the empty
     * constructor.
     */
    public BillPayScheduledFragment(int i) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        adobePageName = "payBillScheduled";
        // The view is ready before any event can arrive, because registration waits for onResume,
        // which follows onCreateView.
        view = new BillPayScheduledFragmentView(inflater, container, this);
        // This fragment clears the flag only here, so once the flag is set, every later onResume
        // reloads the list until the view is created again.
        AlertFlags.scheduledRefresh = false;
        return view.rootView;
    }

    @Override
    public BaseView getBaseView() {
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if(AlertFlags.scheduledRefresh){
            // Clear the loaded payments before reloading
            view.listItems.clear();
            BillPayActivityListAdapter adapter = view.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            view.requestPending = false;
            if(!view.requestPending){
                LOG.logMethod();
                // Loading restarts from the first page, index 0.
                view.loadPage(0);
            } else {
                LOG.logMethod();
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true)
    public void onEvent(CodedMessageResult event) {
        // The event's limit field selects the step. The host must be a BillPayListActivity,
        // because every case casts it to set enrollFailed.
        switch (event.limit) {
            case 2518: {
                LOG.logMethod();
                view.setProgressVisible(false);
                // The payload must be a BillPayActivityModel.
                view.showScheduledPayments((BillPayActivityModel) event.payload);
                view.hidePaginationProgress();

                ((BillPayListActivity) getActivity()).enrollFailed = true;
                // Removing the sticky event keeps it from being delivered again on the next
                // onResume.
                EventBus.getDefault().removeStickyEvent(event);
                break;
            }
            case 515: {
                ((BillPayListActivity) getActivity()).enrollFailed = false;

                int total = event.total;
                // A total of 0 turns on the main progress indicator; any larger total leaves it as
                // it is.
                if (total == 0) {
                    view.setProgressVisible(true);
                }

                PayBillBusinessLogic payBillBusinessLogic = PayBillBusinessLogic.getInstance();
                // initialize(2518) is called before the request, and 2518 is the case above that
                // shows the scheduled payments.
                payBillBusinessLogic.initialize(2518);
                payBillBusinessLogic.trackBillPayActivity(total, getClass().getSimpleName());
                break;
            }
            case 502:
            case 504: {
                view.setProgressVisible(false);
                // The popup is anchored to the host BillPayListActivity's listView toolbar.
                UiUtils.showOrUpdatePopup(getActivity(), event.label, ((BillPayListActivity) getActivity()).listView.toolbar);
                ((BillPayListActivity) getActivity()).enrollFailed = true;
                EventBus.getDefault().removeStickyEvent(event);
                break;
            }
        }

    }

    @Subscribe
    public void onEvent(PayeeRequest event) {

        // Both conditions must hold, so a type-15 request with any other sequence value is
        // ignored.
        if (event.sequence == 0 && event.type == 15) {
            LOG.logMethod();
            BillPayPaymentModel clickedPayment = (BillPayPaymentModel) event.payload;
            clickedPayment.getCanEditTransaction();

            Intent intent = new Intent(getActivity(), BillPayDetailsActivity.class);
            intent.putExtra("flag", 1);
            Bundle extras = new Bundle();
            extras.putSerializable("scheduled_model", clickedPayment);
            intent.putExtras(extras);

            // Because the call is made on the activity, request code 2 sends the details screen's
            // result to the host activity's onActivityResult rather than to this fragment.
            getActivity().startActivityForResult(intent,2);
        }
    }
}
