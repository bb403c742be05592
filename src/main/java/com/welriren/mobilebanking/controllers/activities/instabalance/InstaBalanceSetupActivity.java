/*
 * Hosts the insta balance setup flow as numbered steps whose fragments InstaBalanceSetupView swaps
 * in through showStep. Toolbar actions are forwarded to the fragment view of the current step.
 * Back navigation picks the previous step from setupView.currentStep, from the callFrom launch
 * extra, and from flags read out of the select-account fragment's arguments. The activity listens
 * on EventBus only while it is resumed.
 */
package com.welriren.mobilebanking.controllers.activities.instabalance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetUpFragment;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupConfirmationFragment;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupEnrollFragment;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupSelectAccountFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.instabalance.InstaBalanceSetupView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.events3.InstaBalanceRequest;

public class InstaBalanceSetupActivity extends BaseActivity implements ISwitchFragment {

    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    public InstaBalanceSetupView setupView;
    public boolean setupFromLogin = false;
    public boolean editingAccounts = false; // whether this is editing
    public String callFrom;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        pageName = "instaBalance";
        super.onCreate(savedInstanceState);

        // initialize each and every time in onCreate()
        setupView = new InstaBalanceSetupView(getLayoutInflater());

        // setting the view in this method always at very beginning
        setContentView(setupView.view);
        // Null when the extra is absent, which is why navigateBack checks for empty before
        // comparing.
        callFrom = getIntent().getStringExtra("callFrom");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.beginTrace(item);
        try {
            // Each menu branch casts currentFragment to the fragment that offers that item, so the
            // current step must be showing that fragment. Only setup returns true directly; home,
            // save and done still fall through to super.
            final int i = item.getItemId();
            if (i == android.R.id.home) {
                navigateBack();

            } else if (i == R.id.menu_save) {
                ((InstaSetupSelectAccountFragment) setupView.currentFragment).fragmentView.validateAndSave();

            } else if (i == R.id.menu_done) {
                ((InstaSetupConfirmationFragment) setupView.currentFragment).fragmentView.validateAndSave();

            } else if (i == R.id.menu_setup) {
                ((InstaSetUpFragment) setupView.currentFragment).fragmentView.handleInstaSetUp();
                return true;
            }

            return super.onOptionsItemSelected(item);
        } finally {
            TraceHelper.endTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        navigateBack();
    }

    public final void navigateBack() {
        // Any open popup is closed first, whatever step is showing.
        UiUtils.closePopup2();
        // Step values other than 0 to 3 do nothing.
        switch (setupView.currentStep) {
            case 0:
                finish();
                break;
            // From step 1, a setup opened with callFrom LOGIN_SWIPE closes the activity; otherwise
            // it returns to step 0.
            case 1:
                if (!TextUtils.isEmpty(callFrom) && callFrom.equals("LOGIN_SWIPE"))
                    finish();
                else
                    switchFragment(0, null);
                break;
            // Step 2 leaves through the enroll fragment's cancel handling rather than by switching
            // steps here.
            case 2:
                ((InstaSetupEnrollFragment) setupView.currentFragment).fragmentView.cancelInstaDsa();
                break;
            case 3:
                // Finds the select-account fragment by its tag and copies its SetupFromLogin and
                // isEditAccounts flags. A key missing from the arguments leaves the field at its
                // earlier value, which starts as false.
                InstaSetupSelectAccountFragment selectAccountFragment = (InstaSetupSelectAccountFragment) getFragmentManager().
                        findFragmentByTag("InstaSelectAccount");
                if (selectAccountFragment.getArguments() != null) {
                    if (selectAccountFragment.getArguments().containsKey("SetupFromLogin"))
                        setupFromLogin = selectAccountFragment.getArguments().getBoolean("SetupFromLogin");
                    if (selectAccountFragment.getArguments().containsKey("isEditAccounts"))
                        editingAccounts = selectAccountFragment.getArguments().getBoolean("isEditAccounts");
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("SetupFromLogin", setupFromLogin);
                // When editing, back returns to step 0; otherwise it returns to step 2 and passes
                // SetupFromLogin in the bundle.
                if (editingAccounts) {
                    switchFragment(0, null);
                } else {
                    switchFragment(2, bundle);
                }
                break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Listening stops while paused and resumes in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** EventBus registers only a subscriber with a @Subscribe method; the steps' fragments handle these answers. */
    @Subscribe
    public void onEvent(InstaBalanceRequest request) {
    }

    @Override
    public final BaseView getBaseView() {
        return setupView;
    }

    @Override
    public final void switchFragment(int step, Bundle extras) {
        // Back navigation and ISwitchFragment callers both change steps only through
        // setupView.showStep.
        setupView.showStep(step, extras);
    }
}
