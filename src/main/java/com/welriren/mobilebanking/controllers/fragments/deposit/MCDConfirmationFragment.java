/*
 * Shows the final confirmation step of a check deposit and drives an ad slot through sticky
 * EventBus events. The fragment registers on the default bus in onCreate and unregisters in
 * onDestroy. onCreateView records the page view and builds the view whose root it returns. onEvent
 * dispatches on the event type: 30 requests an ad, 31 shows the returned image and link, 33 and 35
 * log a failure, and 36 opens the ad link in a browser. Every event it receives is then removed
 * from the sticky store.
 */
package com.welriren.mobilebanking.controllers.fragments.deposit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.model.AdSpaceModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.deposit.MCDConfirmationFragmentView;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MCDConfirmationFragment extends NewBaseFragment {
    /**
     * Set in onCreateView; getBaseView and the type 31 handler read it, so they rely on the view
     * having been created.
     */
    public MCDConfirmationFragmentView fragmentView;
    public EventBus eventBus;
    public static final Logger LOG = Logger.initLogger("MCDConfirmationFragment");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // This reference is kept so onDestroy unregisters from the same default bus.
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adobePageName = "depositConfirmedStep3";
        // The tracked page name is adobePageName with an "MB:" prefix added.
        AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap(
                "pageName", "MB:depositConfirmedStep3"));
        fragmentView = new MCDConfirmationFragmentView(inflater, container, this);
        return fragmentView.rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Only the home item finishes the activity, but true is returned for every item, so no
        // selection is passed on to other handlers.
        if (id == android.R.id.home) {
            requireActivity().finish();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
      /*
        checking reviewStep status
         */
        RatingFeedbackFragment.showReviewIfEligible(context);
    }

    @Override
    public final BaseView getBaseView() {
        return fragmentView;
    }

    /**
     * Being sticky, an event posted before this fragment registers is still delivered at
     * registration.
     */
    @Subscribe(sticky = true)
    public void onEvent(final AdSpaceRequest request) {
        int type = request.type;
        String eMessage = request.adUrl;
        switch (type) {
            case 30:
                CommonBusinessLogic bl = CommonBusinessLogic.getInstance();
                // Code 31 is registered before the request goes out, and 31 is the type handled
                // below when the ad data arrives.
                bl.registerForEvents(31);

                bl.requestAdSpace(UiUtils.getDensityBucket(requireActivity()), "DepositConfirmation");

                break;

            case 31:
                AdSpaceModel adSpaceModel = request.adSpace;
                adSpaceModel.getImageURL();
                fragmentView.showAdSpace(adSpaceModel.getImageURL(), adSpaceModel.getLink());
                break;

            case 33:
            case 35:
                ((ScheduleTransferActivity) requireActivity()).setAdSpace(request, false);
                // For adUrl "x", type 35 logs "ADSPACE ERROR:::x" and type 33 logs "ADSPACE
                // FAILED:::x".
                if (type == 35) {
                    eMessage = "ADSPACE ERROR:::" + eMessage;
                } else {
                    eMessage = "ADSPACE FAILED:::" + eMessage;
                }
                Logger.logMessage(eMessage);
                break;

            case 36:
                ((BaseActivity) requireActivity()).callService(new Callable() {
                    @Override
                    public final Object call() {
                        String url = request.adId;
                        // open the ad link in a browser
                        try {
                            // Any exception from parsing the URL or starting the VIEW intent is
                            // logged, and 1 is still returned.
                            MCDConfirmationFragment.this.startActivity(
                                    new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Exception e) {
                            Logger.logMessage(PaymentTextUtils.appendExceptionMessage(e,
                                    new StringBuilder("Method:launchBrowser(), Type:Browser launch error: ")));
                        }
                        return 1;
                    }
                }, false);
                break;
        }
        // Runs for every type, unhandled ones included, so an AdSpaceRequest seen here is not
        // delivered again to a later sticky subscriber.
        EventBus.getDefault().removeStickyEvent(request);
    }
}
