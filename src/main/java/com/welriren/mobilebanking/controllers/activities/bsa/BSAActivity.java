/*
 * Hosts a multi-step flow whose screens are shown through BSAView.showStep, and turns back
 * presses, the action-bar home button and child results into a move to an earlier step or into
 * closing the screen. The view is built in onCreate from the launch intent's extras, and its
 * currentStep field decides every back move in navigateBack. Fragments move forward through
 * switchFragment, and a popup link handler scrolls the details form to its first error.
 */
package com.welriren.mobilebanking.controllers.activities.bsa;

import app.bsa.BsaBusinessLogic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import app.network.TraceHelper;

import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerReviewFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.bsa.BSAView;
import com.mtb.mbanking.sc.retail.prod.R;

/**
 * BSAActivity controls the navigation between BSA Customer Details Screen and Review Screen.
 */
public class BSAActivity extends BaseActivity implements ISwitchFragment {

	public BSAView bsaView;

	/**
	 * Steps back one screen based on bsaView.currentStep. With isEscapeExit true, steps 1 and 2
	 * close the activity instead of going back. Step 1 also closes when the progress container is
	 * hidden. Step 2 reopens step 1 with the review fragment's arguments, and step 1 reopens step
	 * 0 with the details fragment's arguments, so the earlier screen gets the bundle of the
	 * fragment being left. A step outside 0 to 3 does nothing.
	 */
	public final void navigateBack(boolean isEscapeExit) {
		UiUtils.closePopup2();
		UiUtils.hideSoftKeyboard2(this);
		FrameLayout fragmentContainer = (FrameLayout) findViewById(R.id.progress_fragment_container);
		switch (bsaView.currentStep) {

		case 3:
			finish();
			break;
		case 2:
			if (isEscapeExit) {
				finish();
			} else {
				BsaBusinessLogic.logBsaAnalytics("bsaBackStep3", "");
				CustomerReviewFragment reviewScreen = (CustomerReviewFragment) getFragmentManager().findFragmentByTag("CustomerReview");
				bsaView.showStep(1, reviewScreen.getArguments());
			}
			break;
		case 1:
			if (fragmentContainer.getVisibility() == View.GONE || isEscapeExit) {
				finish();
			} else {
				BsaBusinessLogic.logBsaAnalytics("bsaBackStep2", "");
				CustomerDetailsFragment detailsScreen = (CustomerDetailsFragment) getFragmentManager().findFragmentByTag("CustomerDetails");
				bsaView.showStep(0, detailsScreen.getArguments());
			}
			break;

		case 0:
			BsaBusinessLogic.logBsaAnalytics("bsaBackStep1", "");
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public final void switchFragment(int destinationStep, Bundle data) {
		bsaView.showStep(destinationStep, data);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

		// A child screen that returns RESULT_OK closes this flow too, and passes its own launch
		// intent back with a "result" extra as the result.
		case 2:
			if (resultCode == RESULT_OK) {
				Intent intent = getIntent();
				intent.putExtra("result", RESULT_OK);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		}
	}

	@Override
	public final void onBackPressed() {
		navigateBack(false);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bsaView = new BSAView(getLayoutInflater(), getIntent().getExtras());
		setContentView(bsaView.rootView);
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Every path, including a thrown error, calls onCallbackExit to match this enter call.
		// Every item returns true, but only home triggers a back move.
		TraceHelper.onMenuItemSelectedEnter(item);
		try {
			if (item.getItemId() == android.R.id.home) {
				navigateBack(false);
				TraceHelper.onCallbackExit();
				return true;
			}
			TraceHelper.onCallbackExit();
			return true;
		} catch (Throwable th) {
			TraceHelper.onCallbackExit();
			throw th;
		}
	}

	public void onPopupLinkClicked(View view) {
		UiUtils.hideSoftKeyboard2(this);
		// Only at step 1 is the current fragment treated as the details form, so the error scroll
		// runs only there. The popup closes in every case.
		if (bsaView.currentStep == 1) {
			CustomerDetailsFragment fragment = (CustomerDetailsFragment) bsaView.currentFragment;
			fragment.view.scrollToFirstError();
		}
		UiUtils.closePopup2();
	}

	@Override
	public final BaseView getBaseView() {
		return bsaView;
	}

}
