/*
 * Shows the confirmation step of a new or edited transfer inside ScheduleTransferActivity and
 * handles an ad-space exchange through sticky AdSpaceRequest events. Type 30 asks
 * CommonBusinessLogic for an ad sized for the screen density. Type 31 passes the event to the
 * activity with true, while 33 and 35 pass it with false and log its adUrl. Type 36 runs a
 * RecipientActionTask through the activity's callService. Once the view exists, a rating prompt
 * may be offered.
 */
package com.welriren.mobilebanking.controllers.fragments.transfer;

import app.p2p.ui.RecipientActionTask;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.alerts.AnalyticsTracker;
import app.events3.AdSpaceRequest;
import app.logging.Logger;
import app.rating.RatingFeedbackFragment;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.TransferConfirmationFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TransferConfirmationFragment extends NewBaseFragment {

    public static final Logger logger = Logger.initLogger("TransferConfirmationFragment");

    public EventBus eventBus;

    public TransferConfirmationFragmentView fragmentView;

    public TransferConfirmationFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // instantiate the event bus
        eventBus = EventBus.getDefault();
        // register event bus
        eventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Edits of a scheduled transfer use their own page name and skip the page-view tracking
        // call.
        if (((ScheduleTransferActivity) requireActivity()).isScheduledTransfer()) {
            adobePageName = "transferEditConfirmedStep3";
        } else {
            adobePageName = "transferConfirmedStep3";
            AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:transferConfirmedStep3"));
        }
        fragmentView = new TransferConfirmationFragmentView(inflater, container, this);
        return fragmentView.rootView;
    }

    @Override
    public BaseView getBaseView() {
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context p_activity = requireContext();
        getLifecycle();
        // Whether a review prompt appears is decided inside showReviewIfEligible.
        RatingFeedbackFragment.showReviewIfEligible(p_activity);
    }

    // onEvent
    @Subscribe(sticky = true)
    public void onEvent(AdSpaceRequest adSpaceRequest) {
        switch (adSpaceRequest.type) {
            case 30:
                CommonBusinessLogic commonLogic = CommonBusinessLogic.getInstance();
                // Registers for id 31 before requesting, and 31 is the case below that hands the
                // ad to the activity.
                commonLogic.registerForEvents(31);
                commonLogic.requestAdSpace(UiUtils.getDensityBucket(requireContext()), "TransferConfirmation");
                break;
            case 31:
                ((ScheduleTransferActivity) requireActivity()).setAdSpace(adSpaceRequest, true);
                break;
            case 33:
                ((ScheduleTransferActivity) requireActivity()).setAdSpace(adSpaceRequest, false);
                String resolution = adSpaceRequest.adUrl;
                String message = "ADSPACE FAILED:::" + resolution;
                Logger.logMessage(message);
                break;
            case 36:
                ((BaseActivity) requireActivity()).callService(new RecipientActionTask(this, 6, adSpaceRequest), false);
                break;
            case 35:
                ((ScheduleTransferActivity) requireActivity()).setAdSpace(adSpaceRequest, false);
                String errorMessage = "ADSPACE ERROR:::" + adSpaceRequest.adUrl;
                Logger.logMessage(errorMessage);
                break;
        }
        // Every AdSpaceRequest is removed after handling, so it is not delivered again on the next
        // register.
        EventBus.getDefault().removeStickyEvent(adSpaceRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home acts as the done button.
                fragmentView.handleDoneButtonClickEvent();
                break;
        }
        // Returns true for every item, so no selection is passed on to the activity.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribes while paused; onResume subscribes again, guarded by isRegistered.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // register EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the inherited fragmentSwitcher reference once the fragment leaves its activity.
        fragmentSwitcher = null;
    }
}
