/*
 * Shows the alert settings for one account, using an AlertSettingModel read from the
 * "alertsModelData" argument. onCreateView builds and binds the view, and onResume either starts a
 * service fetch or posts the model straight onto the EventBus. The fetch happens only for account
 * type 4 when the account settings exist but have no mapped alerts. Sticky AlertSettingsRequest
 * events come back through onEvent: codes 2010 and 2011 end the progress and show a popup, and
 * code 2020 merges the returned settings into the model and posts it again. The fragment is
 * registered on the bus from onCreate or onResume until onPause.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AccountAlertSettingsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.alertsettings.AlertSettingModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.AccAlertSettingsFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.ui.UiUtils;

import app.events3.AlertSettingsRequest;

/**
 * The Class AccAlertSettingsFragment.
 */

public class AccAlertSettingsFragment extends BaseFragment {

    /** The view. */
    public AccAlertSettingsFragmentView accountAlertSettingsView;

    /** The alert settings model. */
    public AlertSettingModel alertSettingModel;

    public AccAlertSettingsFragment() {}

    /**
     * The int argument is ignored, so this behaves the same as the no-argument constructor.
     */
    public AccAlertSettingsFragment(int i) {}

    /*
     * (non-Javadoc)
     *
     * @see com.welriren.mobilebanking.controllers.fragments.BaseFragment#getBaseView()
     */
    @Override
    public BaseView getBaseView() {
        // Returns null until onCreateView has created the view.
        return accountAlertSettingsView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here delivers any sticky AlertSettingsRequest already posted straight away,
        // before onCreateView has run.
        EventBus.getDefault().register(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see androidx.fragment.app.Fragment#onCreateView(android.view.
     * LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        super.onCreateView(inflater, container, savedInstanceState);

        // Sets the page name kept in adobePageName only when the model argument is present.
        // Account type 4 gets the p2p name, and any other type or a null model gets the generic
        // alert name.
        if (getArguments() != null && getArguments().containsKey("alertsModelData")) {
            AlertSettingModel modelData = (AlertSettingModel) getArguments().getSerializable("alertsModelData");
            if (modelData != null && modelData.getAccType() == 4) {
                adobePageName = "p2pVoluntaryAlertsStep1";
            } else {
                adobePageName = "alertVoluntaryAlertsStep1";
            }
        }

        // The view object is created empty and then filled in. ButterKnife binds its annotated
        // fields to the inflated layout, and the unbinder is kept on the view so the binding can
        // be released later.
        accountAlertSettingsView = new AccAlertSettingsFragmentView();
        rootView = inflater.inflate(R.layout.alert_account_settings, container, false);
        accountAlertSettingsView.rootView = rootView;
        accountAlertSettingsView.unbinder = ButterKnife.bind(accountAlertSettingsView, rootView);
        // Gives the view a back-reference to this fragment.
        accountAlertSettingsView.fragment = this;
        return rootView;
    }

    @Subscribe(sticky = true)
    public void onEvent(final AlertSettingsRequest request) {
        // Code 2010 has no body of its own and falls through, so it is handled exactly like 2011.
        switch (request.code) {

            case 2010:

            case 2011:
                accountAlertSettingsView.showProgress(false);
                // Assumes the host is an AccountAlertSettingsActivity and anchors the popup to
                // that activity's toolbar.
                UiUtils.showOrUpdatePopup(getActivity(),  request.message, ((AccountAlertSettingsActivity) getActivity()).settingsView.toolbar);
                // Removes the error so it is not delivered again when onResume registers the
                // fragment once more.
                EventBus.getDefault().removeStickyEvent(request);
                break;

            case 2020:
                // alertSettingModel is assigned in onResume, so this case relies on onResume
                // having read the argument first. The updated model is then sent with a plain,
                // non-sticky post.
                alertSettingModel.setAccAlertSettingsModel(request.accountAlertSettings);
                EventBus.getDefault().post(new AlertSettingsRequest(alertSettingModel));
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Events posted while the fragment is paused
        // reach it only if they are sticky.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume, onCreate has already registered the fragment, and a second register
        // would throw, so the call is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null && getArguments().containsKey("alertsModelData")) {
            // Reads the model from the arguments again on every resume, replacing any settings
            // merged in by a 2020 event.
            alertSettingModel = (AlertSettingModel) getArguments().getSerializable("alertsModelData");

            if (alertSettingModel.getAccType() == 4) {
                // Fetches only when settings exist but have no mapped alerts. If
                // getAccAlertSettingsModel() is null, the else branch posts the model unchanged.
                if (alertSettingModel.getAccAlertSettingsModel() != null && alertSettingModel.getAccAlertSettingsModel().getMappedAlerts() == null) {
                    AccountAlertSettingsActivity activity = (AccountAlertSettingsActivity) getActivity();
                    activity.callService(new Callable() {
                        @Override
                        public Object call() {
                            // The progress indicator is turned on inside the callable, so it
                            // appears only when the activity actually runs it.
                            accountAlertSettingsView.showProgress(true);
                            AlertSettingsBusinessLogic businessLogic = AlertSettingsBusinessLogic.getInstance();
                            // The shared singleton is registered with 2004 before its requestCode
                            // is given to the request as its listener.
                            businessLogic.register(2004);
                            CallbackAdapter request = new CallbackAdapter(ServiceModule.Alerts, ServiceEndpoint.zelleAlertPreferences);
                            request.setListener(businessLogic.requestCode);
                            ServiceDispatcher dispatcher = request.build();
                            // The pending count on the shared singleton is raised before the
                            // request runs.
                            businessLogic.pendingRequests++;
                            dispatcher.execute();
                            return 1;
                        }
                    }, true);
                } else {
                    EventBus.getDefault().post(new AlertSettingsRequest(alertSettingModel));
                }

            } else {
                EventBus.getDefault().post(new AlertSettingsRequest(alertSettingModel));
            }
        }
    }

}
