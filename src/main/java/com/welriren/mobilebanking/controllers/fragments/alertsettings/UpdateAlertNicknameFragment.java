/*
 * Screen for editing a device nickname in alert settings. It inflates its view and reacts to
 * sticky AlertSettingsRequest events on the default EventBus. Code 2008 starts a service call that
 * registers 2009 and sends the nickname update. Code 2009 shows a success dialog whose OK returns
 * RESULT_OK and closes the activity. Codes 2010, 2011 and 2076 hide progress and show the event
 * message. The fragment registers in onCreate and onResume, unregisters in onPause, and removes
 * each delivered event from the sticky store after handling it.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateProfileActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.UpdateAlertsNicknameFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events3.AlertSettingsRequest;
import app.ui.UiUtils;

public class UpdateAlertNicknameFragment extends BaseFragment implements DialogActionListener {

	public UpdateAlertNicknameFragment() {
	}

	public UpdateAlertNicknameFragment(int i) {
	}

	@Override
	public BaseView getBaseView() {
		return null;
	}

	@Override
	public void onPositiveAction() {
		// OK on the 2009 success dialog lands here, so RESULT_OK tells the launching screen the
		// nickname changed before the activity closes.
		getActivity().setResult(Activity.RESULT_OK);
		getActivity().finish();
	}

	@Override
	public void onNegativeAction() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate and onResume both run on first start, so the isRegistered check keeps the
		// fragment from registering twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		adobePageName = "alertEditDeviceNickname";

		return new UpdateAlertsNicknameFragmentView(inflater, container, this).rootView;

	}

	/**
	 * Being sticky, an event posted while the fragment was paused is still delivered once onResume
	 * registers it again.
	 */
	@Subscribe(sticky = true)
	public void onEvent(final AlertSettingsRequest event) {
		UiUtils.hideSoftKeyboard2(getActivity());
		switch (event.code) {

			case 2010:
			case 2011:
			case 2076:
				UiUtils.showProgress(getActivity(), false, false);
				// The cast means this fragment must be hosted by UpdateProfileActivity, whose
				// toolbar anchors the popup.
				UiUtils.showOrUpdatePopup(getActivity(), event.message, ((UpdateProfileActivity) getActivity()).view.toolbar);
				break;
			case 2008:
				((BaseActivity) getActivity()).callService(new Callable() {

					@Override
					public Object call() throws Exception {
						UiUtils.closePopup2();
						UiUtils.showProgress(
								getActivity(), true, false);
						AlertSettingsBusinessLogic logic = AlertSettingsBusinessLogic
								.getInstance();
						// 2009 is the code handled below as success, and it is registered before
						// the update request starts.
						logic.register(2009);
						logic.updateDeviceNickname(event.deliverySettings);
						return 1;
					}
				}, false);
				break;
			case 2009:
				UiUtils.showProgress(getActivity(), false, false);
				UiUtils.showDialog(
						getActivity(),
						getActivity().getResources().getString(
								R.string.alerts_nickname_success_header),
						getActivity()
								.getResources()
								.getString(
										R.string.alerts_email_success_pop_up_message),
						this);
				break;
		}
		// The event is removed after any code, handled or not, so it is not delivered again on the
		// next registration.
		EventBus.getDefault().removeStickyEvent(event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// While paused, nothing is delivered, and sticky events posted meanwhile reach onEvent
		// after onResume registers again.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

	}

}
