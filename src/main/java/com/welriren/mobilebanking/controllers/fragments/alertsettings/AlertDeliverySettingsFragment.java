/*
 * Shows how alerts are delivered to the user's contacts and reloads that data after it changes. A
 * result from a child activity either posts the returned "contactPreference" as a sticky 2005
 * event, or clears the cached "contactPreferences" in AppSession and fetches them again. If the
 * result also carries "searchDevice", the cached device registration is cleared and searched for
 * again. Bus event 2072 triggers the same refetch, 2040 caches a device registration, and 2010 or
 * 2011 reports an error. The "shouldRefresh" argument causes one fetch the first time the page
 * becomes visible.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.AlertDeliverySettingsFragmentView;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.prefs.AppSession;

import com.worklight.common.security.WLDeviceAuthManager;

import app.ui.UiUtils;

import app.events3.AlertSettingsRequest;

public class AlertDeliverySettingsFragment extends BaseFragment {

    /**
     * Created in onCreateView; null before that.
     */
    public AlertDeliverySettingsFragmentView deliverySettingsView;

    /**
     * A one-shot flag read from the arguments and cleared after the first fetch that happens while
     * visible.
     */
    public boolean shouldRefresh;

    public AlertDeliverySettingsFragment() {}

    /**
     * The int argument is ignored.
     */
    public AlertDeliverySettingsFragment(int i) {}

    @Override
    public BaseView getBaseView() {
        return deliverySettingsView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null &&
                    data.getExtras().containsKey("contactPreference")) {
                // Posted sticky with code 2005; this class's onEvent has no case for 2005.
                EventBus.getDefault().postSticky(new AlertSettingsRequest(
                        2005,
                        (ContactPreferencesModel) data.getExtras().getSerializable(
                                "contactPreference")));
            } else {
                // Removes the cached preferences first so the fetch below does not reuse the old
                // value.
                AppSession.getInstance().removeObject("contactPreferences");

                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() {
                        deliverySettingsView.setLoading(true);
                        AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                        // Registers 2005 with the shared singleton before the fetch starts.
                        businessLogic.register(2005);
                        businessLogic.fetchContactPreferences();
                        return 1;
                    }
                }, true);

                if (data != null && data.getExtras() != null &&
                        data.getExtras().containsKey("searchDevice")) {
                    // Drops the cached device registration that the 2040 case stores under the
                    // same key, then searches again using this device's UUID.
                    AppSession.getInstance().removeObject("deviceRegistrationModel");

                    ((BaseActivity) getActivity()).callService(new Callable() {
                        @Override
                        public Object call() {
                            AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                            businessLogic.register(2039);
                            businessLogic.searchEnrolledDevice(WLDeviceAuthManager.getInstance().getDeviceUUID(getActivity()));
                            return 1;
                        }
                    }, true);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Without the key, shouldRefresh keeps its default of false.
        if (getArguments() != null && getArguments().containsKey("shouldRefresh")) {
            shouldRefresh = getArguments().getBoolean("shouldRefresh");
        }

        adobePageName = "alertDeliveryMethods";
        deliverySettingsView = new AlertDeliverySettingsFragmentView(inflater, container, this);
        return deliverySettingsView.rootView;
    }

    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest request) {
        switch (request.code) {
            case 2010:

            // Handles both 2010 and 2011.
            case 2011:
                deliverySettingsView.setLoading(false);
                int errorCode = request.priority;
                // Codes 40185 and 40186 show a linkified alert with an empty title. Code 40034
                // shows nothing, and any other code shows a popup on the AlertSettingsActivity
                // toolbar.
                if (errorCode == 40186 || errorCode == 40185) {
                    UiUtils.showLinkifiedAlert("", request.message, getActivity());
                } else {
                    AlertSettingsActivity activity = (AlertSettingsActivity) getActivity();
                    Toolbar toolbar = activity.settingsView.toolbar;
                    if (errorCode != 40034) {
                        UiUtils.showOrUpdatePopup(getActivity(), request.message, toolbar);
                    }
                }

                EventBus.getDefault().removeStickyEvent(request);
                break;

            case 2040:
                // Stores the registration in the session under the key that onActivityResult
                // clears before a new search.
                AppSession.getInstance().putObject(request.deviceRegistration,
                        "deviceRegistrationModel");
                EventBus.getDefault().removeStickyEvent(request);
                break;

            case 2072:
                // Removed before the refetch so the 2072 event is not replayed when the fragment
                // registers again.
                EventBus.getDefault().removeStickyEvent(request);

                AppSession.getInstance().removeObject("contactPreferences");

                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() {
                        deliverySettingsView.setLoading(true);
                        AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                        businessLogic.register(2005);
                        businessLogic.fetchContactPreferences();
                        return 1;
                    }
                }, true);

                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any of the three registration paths below can register the fragment again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration is attempted in onStart, onResume and setUserVisibleHint (once the view
        // exists). Each checks isRegistered because EventBus throws on a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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

        if (isVisibleToUser) {

            // Not before onCreateView: a sticky event would reach onEvent without a view or host.
            if (deliverySettingsView != null && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // shouldRefresh is set only in onCreateView, so before then this branch is skipped.
            // Clearing it afterwards keeps later visibility changes from fetching again.
            if (shouldRefresh) {

                ((BaseActivity) getActivity()).callService(new Callable() {
                    @Override
                    public Object call() {
                        deliverySettingsView.setLoading(true);
                        AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                        businessLogic.register(2005);
                        businessLogic.fetchContactPreferences();
                        return 1;
                    }
                }, true);

                shouldRefresh = false;
            }

            // Scrolls the list back to the top every time the page is shown.
            if (deliverySettingsView != null && deliverySettingsView.getExpandableListView() != null) {
                deliverySettingsView.getExpandableListView().smoothScrollToPosition(0);
            }

        } else {

            // Registers even while hidden, so events still arrive when another page is shown; not
            // before onCreateView, as above.
            if (deliverySettingsView != null && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }
}
