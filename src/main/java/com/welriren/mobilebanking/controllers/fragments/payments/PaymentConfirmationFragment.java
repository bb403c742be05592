/*
 * Shows the payment confirmation step. It chooses an analytics page name by whether the
 * SchedulePaymentActivity host reports a schedule request. It also reacts to sticky AdSpaceRequest
 * events on the default EventBus: type 30 asks the common business logic for a
 * "TransferConfirmation" ad space sized to the screen's density bucket, and types 33 and 35 log
 * the ad URL as errors. It registers in onCreate and onResume and unregisters in onPause, using
 * the same default bus.
 */
package com.welriren.mobilebanking.controllers.fragments.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.PaymentConfirmationFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.alerts.AnalyticsTracker;
import app.events3.AdSpaceRequest;
import app.logging.Logger;
import app.ui.UiUtils;

import unnamed.ErrorLogger;

import java.util.concurrent.Callable;

/**
 * Fragment to represent Payment Confirmation Screen.
 */
public class PaymentConfirmationFragment extends BaseFragment {
    public static final Logger LOG = Logger.initLogger("PaymentConfirmationFragment");
    public PaymentConfirmationFragmentView view;
    /**
     * Holds the default bus; onPause unregisters through this field while onResume registers
     * through EventBus.getDefault().
     */
    public EventBus eventBus;

    public PaymentConfirmationFragment() {}

    public PaymentConfirmationFragment(int i) {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        eventBus = EventBus.getDefault();
        // Registration happens before any view exists. The isRegistered check in onResume keeps
        // this first registration from being repeated.
        eventBus.register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires a SchedulePaymentActivity host. Only the non-schedule branch tracks a
        // page view here.
        if(((SchedulePaymentActivity)getActivity()).isScheduleRequest()) {
            adobePageName = "externalPaymentsEditConfirmStep3";
        } else {
            adobePageName = "externalPaymentsConfirmStep3";
            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName","MB:externalPaymentsConfirmStep3"));
        }

        view = new PaymentConfirmationFragmentView(inflater, container, this);
        return view.rootView;
    }

    @Override
    public final BaseView getBaseView() {
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        fragmentSwitcher = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            view.handleDoneButtonClickEvent();
            return true;
        }
        // Every item, home or not, is reported as handled, so the superclass never receives a menu
        // item.
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(sticky = true)
    public void onEvent(final AdSpaceRequest request) {
        switch (request.type) {
            case 30:
                final CommonBusinessLogic businessLogic = CommonBusinessLogic.getInstance();
                // Registers for 31 before requesting the ad space; the 31 branch below takes no
                // further action.
                businessLogic.registerForEvents(31);
                // The density bucket sizes the requested ad for the current screen.
                businessLogic.requestAdSpace(UiUtils.getDensityBucket(getActivity()), "TransferConfirmation");
                break;

            case 31:
                LOG.getClass();
                break;

            case 33:
                ErrorLogger.logError("ADSPACE FAILED:::", request.adUrl, LOG);
                break;

            case 35:
                ErrorLogger.logError("ADSPACE ERROR:::", request.adUrl, LOG);
                break;

            case 36:
                LOG.getClass();
                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() {
                        return 1;
                    }
                },false);
                break;
        }
        // Removed for every type, including unmatched ones, so no AdSpaceRequest is delivered
        // again on the next registration.
        EventBus.getDefault().removeStickyEvent(request);

    }
}
