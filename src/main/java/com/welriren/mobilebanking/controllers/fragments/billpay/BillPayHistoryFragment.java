/*
 * Shows the bill-pay history list and loads it page by page through sticky events on the default
 * EventBus. The fragment registers when its view is created or when it resumes, and unregisters on
 * pause. Because the CampaignBaseRequest handler is sticky, the last such event posted while the
 * fragment was unregistered is delivered as soon as it registers. A 516 event asks
 * PayBillBusinessLogic for more history, a 521 event passes the loaded model to the view, and a
 * 502 or 504 event shows the error label as a popup. A PayeeRequest of type 15 opens the payment
 * details screen.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.events3.CampaignBaseRequest;
import app.events3.PayeeRequest;
import app.logging.Logger;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.billpay.PayBillBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayDetailsActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.BillPayListActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.billpay.BillPayActivityModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.BillPayHistoryFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BillPayHistoryFragment extends BaseFragment {

    /**
     * Records method entries for the lifecycle and event handlers below.
     */
    public static final Logger LOG = Logger.initLogger("BillPayHistoryFragment");
    public BillPayHistoryFragmentView view;

    /**
     * Mandatory Empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BillPayHistoryFragment() {

    }

    /**
     * The int argument is ignored, so an instance built this way is the same as one from the empty
     * constructor.
     */
    public BillPayHistoryFragment(int i) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        adobePageName = "payBillHistory";

        view = new BillPayHistoryFragmentView(inflater, container, this);
        // Registering here rather than in onCreate means the sticky event can only arrive once the
        // view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // getBaseView returns this same view object, which stays null until this method has run.
        return view.view;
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
    public void onEvent(CampaignBaseRequest event) {
        LOG.logMethod();
        // The event's limit field selects the step. The host must be a BillPayListActivity,
        // because every case casts it to set enrollFailed.
        switch (event.limit) {
            case 521: {
                view.setProgressVisible(false);

                // The payload must be a BillPayActivityModel.
                view.showHistory((BillPayActivityModel) event.payload);
                view.hidePaginationProgress();
                ((BillPayListActivity) getActivity()).enrollFailed = true;
                // Removing the sticky event keeps it from being delivered again the next time the
                // fragment registers, for example after onResume.
                EventBus.getDefault().removeStickyEvent(event);
                break;
            }
            case 516: {
                ((BillPayListActivity) getActivity()).enrollFailed = false;
                int total = event.total;
                // A total of 0 turns on the main progress indicator; any larger total leaves it as
                // it is.
                if (total == 0) {
                    view.setProgressVisible(true);
                }
                PayBillBusinessLogic payBillBusinessLogic = PayBillBusinessLogic.getInstance();
                // initialize(521) is called before the request, and 521 is the case above that
                // displays the result; the class's simple name goes along with the total.
                payBillBusinessLogic.initialize(521);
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
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(PayeeRequest event) {
        if (event.type == 15) {
            LOG.logMethod();

            Intent intent = new Intent(getActivity(), BillPayDetailsActivity.class);
            // Flag 2 goes to BillPayDetailsActivity here, while the pending-approval and scheduled
            // fragments pass 1.
            intent.putExtra("flag", 2);
            BillPayPaymentModel model = (BillPayPaymentModel) event.payload;

            Bundle transactionDetailsExtras = new Bundle();
            // The payload must be a BillPayPaymentModel; it travels under the "scheduled_model"
            // key.
            transactionDetailsExtras.putSerializable("scheduled_model", model);
            intent.putExtras(transactionDetailsExtras);

            getActivity().startActivity(intent);}

    }

}
