/*
 * Shows the alert history one page at a time, with requests and results passing over the EventBus.
 * A 2055 event asks for a page, with the page index in request.retries. loadHistoryPage then sends
 * an alertHistory request with that offset and registers 2046 for the reply. Events 2047 and 2057
 * hand lists of alerts to the view, and 2053 or 2054 shows an error. The loadingInProgress flag is
 * cleared on errors and after 2057, and it controls whether 2047 is shown at all.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.AlertHistoryFragmentView;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.events3.AlertSettingsRequest;

/**
 * The Class AlertHistoryFragment.
 */

public class AlertHistoryFragment extends BaseFragment {

    /** The history view. */
    public AlertHistoryFragmentView historyView;

    /** The is loading in progress. */
    public boolean loadingInProgress = false;

    /*
     * (non-Javadoc)
     *
     * @see com.welriren.mobilebanking.controllers.fragments.BaseFragment#getBaseView()
     */
    @Override
    public BaseView getBaseView() {
        // Returns null until onCreateView has run.
        return historyView;
    }

    /**
     * Load history page.
     *
     * @param pageIndex
     *            the page index
     * @param successEventID
     *            the success event id
     */
    public void loadHistoryPage(final int pageIndex, final int successEventID) {
        ((BaseActivity) getActivity()).callService(new Callable() {
            @Override
            public Object call() {
                // Registers the success event with the shared singleton before its requestCode is
                // given to the request as its listener.
                AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                businessLogic.register(successEventID);
                CallbackAdapter request = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.alertHistory);
                request.setListener(businessLogic.requestCode);
                // Asks for 50 alerts per request.
                request.addParameter("Limit", "50");
                // The offset sent is the page index itself, not index times 50, so page 2 sends
                // "2".
                request.addParameter("Offset", "" + pageIndex);
                ServiceDispatcher dispatcher = request.build();
                // Raises the pending count on the shared singleton before the request runs.
                businessLogic.pendingRequests++;
                dispatcher.execute();
                return 1;
            }
        }, true);
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.fragment.app.Fragment#onCreateView(android.view.
     * LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        adobePageName = "alertHistory";
        // Unlike the other alert fragments, this view is given no reference back to the fragment.
        historyView = new AlertHistoryFragmentView(inflater, container);
        return historyView.rootView;
    }

    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest request) {
        switch (request.code) {
            case 2053:

            case 2054:
                loadingInProgress = false;
                historyView.showError(getActivity(), request.message);
                break;

            case 2047:
                // While loadingInProgress is true, a 2047 result is skipped.
                if (!loadingInProgress) {
                    historyView.showAlertHistory(request.alerts, loadingInProgress);
                }
                break;

            case 2055:
                int pageIndex = request.retries;
                // Only the first page turns on the view's loading state.
                if (pageIndex == 0) {
                    historyView.showLoading(true);
                }
                loadHistoryPage(pageIndex, 2046);
                break;

            case 2057:
                // The flag is passed to the view before it is cleared.
                historyView.showAlertHistory(request.alerts, loadingInProgress);
                loadingInProgress = false;
                break;
        }
        // Removes every event after handling, including codes with no case, so none replay after
        // onResume.
        EventBus.getDefault().removeStickyEvent(request);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the pagination controls when the page is no longer visible. The null check covers
        // calls that arrive before onCreateView.
        if (!isVisibleToUser && historyView != null) {
            historyView.hidePaginationLayout();
        }
    }
}
