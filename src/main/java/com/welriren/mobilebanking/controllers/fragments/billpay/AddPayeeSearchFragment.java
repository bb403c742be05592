/*
 * Runs the first add-payee step, where a search from the view starts a company-payee lookup and
 * its result moves the flow on. A PayeeRequest of type 22 stores the searched payee and calls
 * loadCompanyPayees under code 548. The matching BillPayFormState packs the company payees and
 * that stored payee into an AddPayeeDataBundle and opens index 1, while codes 502 and 504 show the
 * message as a popup.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.billpay.AddPayeeActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.billpay.AddPayeeDataBundle;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.AddPayeeHelper;
import com.welriren.mobilebanking.views.billpay.AddPayeeSearchFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.alerts.MeltaTecHelper;

import app.events3.BillPayFormState;
import app.events3.PayeeRequest;

/**
 * This fragment class corresponds to the logic required for searching for a
 * PayeeSearch. It also triggers relevant switches in fragment when the 
 * requirement arises.
 *
 */ 

public class AddPayeeSearchFragment extends BaseFragment {

	/**
	 * Built in onCreateView; onDestroyView reads its rootView.
	 */
	public AddPayeeSearchFragmentView searchView;
	/**
	 * Stored by request 22 so that the 548 result can pass it on together with the company payees.
	 */
	public PayeeModelObject selectedPayee;

	public AddPayeeSearchFragment() {

	}

	/**
	 * The int argument is ignored.
	 */
	public AddPayeeSearchFragment(int i) {

	}

    /**
     * Handles the result of the company payee search.
     *
     * @param billPayFormState BillPayFormState
     */
	@SuppressWarnings("unused")
	@org.greenrobot.eventbus.Subscribe()
	public void onEvent(final BillPayFormState billPayFormState) {
		// Every result hides the progress indicator that request 22 turned on.
		UiUtils.showProgress(getActivity(), false, false);
		switch (billPayFormState.type) {
		case 548:
			Bundle bundle = new Bundle();
			AddPayeeDataBundle dataBundle = new AddPayeeDataBundle();
			// The company payees come from the state, and the searched payee comes from the field
			// set by the earlier request.
			dataBundle.setCompanyPayees(billPayFormState.payee);//COMPANY PAYEE OBJECT HERE
			dataBundle.setPayeeSearchDetails(selectedPayee);
			bundle.putSerializable("payeeData", dataBundle);
			if (fragmentSwitcher != null)
				fragmentSwitcher.switchFragment(1,
						bundle);
			break;
		case 502:
		case 504:
			// The host must be an AddPayeeActivity, or the cast throws; the popup is anchored to
			// that activity's toolbar.
			Toolbar toolbar = ((AddPayeeActivity) getActivity()).payeeView
					.toolbar;
			UiUtils.showOrUpdatePopup(getActivity(),
					billPayFormState.message, toolbar);
			break;
		default:
			break;
		}

	}

    /**
     * Handles payee requests raised by the search screen.
     *
     * @param resource PayeeRequest
     */
	@SuppressWarnings("unused")
	@org.greenrobot.eventbus.Subscribe()
	public void onEvent(final PayeeRequest resource) {
		int type = resource.type;
		// Only types 22 and 25 are handled; any other type has no effect.
		switch (type) {
		case 22:
			UiUtils.showProgress(getActivity(), true, false);
			BillPayBusinessLogic businessLogic = BillPayBusinessLogic
					.getInstance();
			businessLogic
					.initialize(548);
			Object payload = resource.payload;
			selectedPayee = (PayeeModelObject) payload;
			// The payload is cast to PayeeModelObject both for the field and for the lookup.
			businessLogic.loadCompanyPayees(getActivity(), (PayeeModelObject) payload, 0);
			break;
		case 25:
			if (fragmentSwitcher != null)
				fragmentSwitcher.switchFragment(6,
						getArguments());
			break;

		}
	}

	@Override
	public final BaseView getBaseView() {
		return searchView;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// A fixed page name sets both the analytics page and the MeltaTec context.
		adobePageName = "addPayeeStep1";
		MeltaTecHelper.changeContext("addPayeeStep1");
		searchView = new AddPayeeSearchFragmentView(inflater, container, this);
		return searchView.rootView;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	public final void onDestroyView() {
		View rootView = searchView.rootView;
		// Focus listeners on the search view are cleared before the view is destroyed.
		AddPayeeHelper.clearFocusListeners(rootView);
		super.onDestroyView();
	}

	@Override
	public final void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
		// Also hides the soft keyboard when the screen is left.
		UiUtils.hideSoftKeyboard2(getActivity());
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Registers again after onPause; the check avoids a second registration after onCreate.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}
}
