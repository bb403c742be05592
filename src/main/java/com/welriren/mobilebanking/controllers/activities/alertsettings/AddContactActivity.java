/*
 * Hosts a stepped add-contact flow whose layout and steps are owned by AddContactActivityView,
 * which is built from the intent extras. The current step lives in activityView.currentStep, and
 * both switchFragment and back navigation move between steps through showStep. Back from step 0
 * finishes with a result chosen by resultRequested and the "fromInterstitial" extra. Back from
 * step 1 returns to step 0 with the review fragment's arguments, and back from step 2 hands off to
 * the confirmation fragment's done action.
 */
package com.welriren.mobilebanking.controllers.activities.alertsettings;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.ActivateContactFragment;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.AddContactConfirmationFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.AddContactActivityView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.UiUtils;

public class AddContactActivity extends BaseActivity implements ISwitchFragment {

    public final Logger logger = Logger.initLogger(AddContactActivity.class.getSimpleName());
    public AddContactActivityView activityView;
    /**
     * resultRequested is read only when leaving from step 0. isEmailProfile is set in onCreate
     * from the "profile" extra.
     */
    public boolean resultRequested = false, isEmailProfile = false;

    /*
     * lifecycle callbacks
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent != null) {
            // check if only e-mail should be available
            if (intent.getExtras() != null) {
                // The flag is set only when the "profile" extra equals the email header string,
                // ignoring case.
                if (intent.getExtras().containsKey("profile") && intent.getExtras().getString("profile").equalsIgnoreCase(getResources().getString(R.string.email_header))) {
                    isEmailProfile = true;
                }
            }
        }

        // The extras are passed through even when the earlier checks found none, so the view
        // receives the same bundle, which may be null.
        activityView = new AddContactActivityView(getLayoutInflater(), getIntent().getExtras());
        setContentView(activityView.rootView);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.beginTrace(item);
        try {
            switch (item.getItemId()) {
                // Only the home button navigates; any other item is still consumed by returning
                // true.
                case android.R.id.home:
                    handleBackNavigation();
                    break;
            }
            return true;
        } finally {
            TraceHelper.endTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        handleBackNavigation();
    }

    public final void handleBackNavigation() {
        // Any open popup is closed first, whichever step is showing.
        UiUtils.closePopup2();

        // handle custom step view back navigation
        int currentStep = activityView.currentStep;
        switch (currentStep) {
            case 0:
                UiUtils.hideSoftKeyboard2(this);

                // resultRequested wins and returns RESULT_OK with the original intent. Otherwise
                // an intent carrying "fromInterstitial" returns result code 11, and in any other
                // case no result is set.
                if (resultRequested) {
                    setResult(RESULT_OK, getIntent());
                } else if (getIntent().hasExtra("fromInterstitial")) {
                    setResult(11, getIntent());
                }
                finish();
                break;

            case 1:
                Fragment fragment = (ActivateContactFragment) getFragmentManager().findFragmentByTag("review");
                UiUtils.hideSoftKeyboard2(this);
                // If no review fragment is found, step 0 is shown with null arguments.
                activityView.showStep(0, fragment != null ? fragment.getArguments() : null);
                break;

            case 2:
                ((AddContactConfirmationFragment) getFragmentManager().findFragmentByTag("confirmation")).viewModel.onDoneButtonClick();
                break;

            // Any other step value hides the keyboard and finishes with no result.
            default:
                UiUtils.hideSoftKeyboard2(this);
                finish();
        }
    }

    /*
     * ISwitchFragment
     */
    @Override
    public final void switchFragment(int index, Bundle arguments) {
        activityView.showStep(index, arguments);
    }

    @Override
    public final BaseView getBaseView() {
        return activityView;
    }
}
