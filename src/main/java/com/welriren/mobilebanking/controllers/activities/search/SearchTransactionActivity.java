/*
 * Hosts the transaction search screen, handing every step change to its view's navigateTo and
 * choosing what back does from the view's current step. Fragments change steps through the
 * switchFragment callback. Back from step 1 returns to step 0 with the arguments of the fragment
 * tagged "searchResult", and back from any other step hides the keyboard and finishes. A popup
 * link click finds the child search form that matches the view's selectedType and scrolls that
 * form to its first error.
 */
package com.welriren.mobilebanking.controllers.activities.search;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.search.SearchAccountFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchBillPayFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchResultFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchTransferFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.search.SearchTransactionActivityView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.network.TraceHelper;

import app.ui.UiUtils;

public class SearchTransactionActivity extends BaseActivity implements ISwitchFragment {
	public SearchTransactionActivityView activityView;

	public final void navigateBack() {
		// Only step 1 goes back within the activity; every other step closes the screen.
		if (activityView.currentStep != 1) {
			UiUtils.hideSoftKeyboard2(this);
			finish();
		} else {
			// Precondition: while the step is 1, a fragment must be added under the tag
			// "searchResult", or the cast and getArguments call fail.
			SearchResultFragment searchResult = (SearchResultFragment) getSupportFragmentManager().findFragmentByTag("searchResult");
			activityView.navigateTo(0, searchResult.getArguments());
		}
	}

	@Override
	public final void switchFragment(int targetStep, Bundle data)
	{
		activityView.navigateTo(targetStep, data);
	}

	@Override
	public final BaseView getBaseView() {
		return activityView;
	}

	@Override
	public final void onBackPressed() {
		navigateBack();
		// The popup is closed after navigation, so a back press both leaves the step and dismisses
		// any open popup.
		UiUtils.closePopup2();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityView = new SearchTransactionActivityView(getLayoutInflater());
		setContentView(activityView.rootView);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		TraceHelper.onOptionsItemSelectedEnter(item);
		try {
			if (item.getItemId() == android.R.id.home) {
				navigateBack();
			}
			// Exit is traced on both the normal and the throwing path, so each enter call is
			// matched.
			TraceHelper.onOptionsItemSelectedExit();
			// True is returned for every item, so each menu selection is consumed even when it is
			// not the home button.
			return true;
		} catch (Throwable e) {
			TraceHelper.onOptionsItemSelectedExit();
			throw e;
		}
	}

	public void onPopupLinkClicked(View view) {
		Fragment basicView = getSupportFragmentManager().findFragmentByTag("searchView");

		if (basicView != null) {
			// selectedType decides which fragment class is in fragment_container: 1 is account, 2
			// is bill pay and 3 is transfer. The casts below rely on that match. Any other value
			// scrolls nothing.
			int step = ((SearchFragment) basicView).searchView.selectedType;
			Fragment childFragment = ((SearchFragment) basicView).getChildFragmentManager().findFragmentById(R.id.fragment_container);

			switch (step) {
			case 1:
				((SearchAccountFragment) childFragment).searchView.scrollToFirstError();
				break;
			case 2:
				((SearchBillPayFragment) childFragment).searchView.scrollToFirstError();
				break;
			case 3:
				((SearchTransferFragment) childFragment).fragmentView.scrollToFirstError();
				break;

			default:
				break;
			}
		}

		UiUtils.closePopup2();
	}
}
