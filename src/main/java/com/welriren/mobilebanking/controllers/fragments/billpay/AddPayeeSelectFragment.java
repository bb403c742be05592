/*
 * Shows the payee search results of the add-payee flow and reacts to bill-pay events posted on the
 * default EventBus. The fragment registers in onCreate, registers again in onResume if needed, and
 * unregisters in onPause, so events reach it only between those calls. A BillPayFormState event
 * starts or completes a company payee load, or shows an error as a popup. A PayeeRequest event
 * moves the host to another page through fragmentSwitcher. The view field is built in onCreateView
 * and is null before that, both for the event handlers and for getBaseView.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.events3.BillPayFormState;
import app.events3.PayeeRequest;
import app.ui.UiUtils;

import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.billpay.AddPayeeActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.billpay.AddPayeeDataBundle;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.PayeeSelectFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddPayeeSelectFragment extends BaseFragment {

    public PayeeSelectFragmentView view;

    /**
     * Mandatory Empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AddPayeeSelectFragment() {

    }

    /**
     * The int argument is ignored, so an instance built this way is the same as one from the empty
     * constructor.
     */
    public AddPayeeSelectFragment(int i) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets this fragment add items to the host activity's options menu.
        setHasOptionsMenu(true);

        // The registered check avoids a second register call, which EventBus rejects for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set before the view is built; the field is inherited from BaseFragment.
        adobePageName = "addPayeeSearchResult";

        view = new PayeeSelectFragmentView(inflater, container, this);
        return view.rootView;
    }

    @Override
    public BaseView getBaseView() {
        return view;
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

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(BillPayFormState event) {
        // Runs for every event type, so even a type with no case below clears any progress
        // indicator.
        UiUtils.showProgress(getActivity(), false, false);
        switch (event.type) {
            case 551:
                // The indicator is turned back on because a load is starting.
                UiUtils.showProgress(getActivity(), true, false);
                BillPayBusinessLogic logic = BillPayBusinessLogic.getInstance();
                // The logic object is initialized with 548 before the load, and 548 is the case
                // below that passes payees to the view.
                logic.initialize(548);
                logic.loadCompanyPayees(getActivity(), event.payeeObject, event.payeePosition);
                break;
            case 548:
                UiUtils.showProgress(getActivity(), false, false);
                view.updatePayeeList(event.payee);
                break;
            case 502:
            case 504:
                UiUtils.showProgress(getActivity(), false, false);
                // The host activity must be an AddPayeeActivity, because the popup is anchored to
                // its payeeView toolbar and the cast fails for any other host.
                UiUtils.showOrUpdatePopup(getActivity(), event.message, ((AddPayeeActivity) getActivity()).payeeView.toolbar);
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(PayeeRequest event) {
        Bundle bundle;
        AddPayeeDataBundle payeeData;
        switch (event.type) {
            // Types 13 and 20 both put the AddPayeeDataBundle payload under "payeeData" with
            // "reset" set to true, and differ only in the target page, 3 or 2.
            case 13:
                payeeData = (AddPayeeDataBundle) event.payload;
                bundle = new Bundle();
                bundle.putSerializable("payeeData", payeeData);
                bundle.putBoolean("reset", true);
                // Without a fragmentSwitcher the request is dropped and no page change happens.
                if (fragmentSwitcher != null) {
                    fragmentSwitcher.switchFragment(3, bundle);
                }
                break;
            case 20:
                payeeData = (AddPayeeDataBundle) event.payload;
                bundle = new Bundle();
                bundle.putSerializable("payeeData", payeeData);
                bundle.putBoolean("reset", true);
                if (fragmentSwitcher != null) {
                    fragmentSwitcher.switchFragment(2, bundle);
                }
                break;
            case 22:
                // Type 22 returns to page 1 with no arguments.
                if (fragmentSwitcher != null) {
                    fragmentSwitcher.switchFragment(1, null);
                }
                break;
        }
    }
}
