/*
 * Runs the edit and delete payee flow, in which an EditDeletePayeeView built from the launching
 * extras steps through fragments. Back and the home arrow both go to returnToCaller, which reads
 * the static AddPayeeHelper.viewMode to find the current step. From step 3 (review) it moves back
 * to step 1 or 2. From any other step it finishes, adding refresh_payeesList to an OK result when
 * the step's fragment asks for it. Popup link clicks send focus to the first error of the six- or
 * three-factor details fragment for that step.
 */
package com.welriren.mobilebanking.controllers.activities.managepayees;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.billpay.SixFactorDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.ThreeFactorDetailsFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.AddPayeeHelper;
import com.welriren.mobilebanking.views.managepayees.EditDeletePayeeView;

import app.network.TraceHelper;

import app.ui.UiUtils;

public class EditDeletePayeeActivity extends BaseActivity implements ISwitchFragment
{
    public EditDeletePayeeView view;


    @Override
    public final void switchFragment(int stepNumber, Bundle args)
    {
        view.goToStep(stepNumber, args);
    }


    @Override
    public final void onBackPressed()
    {
        returnToCaller();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        view = new EditDeletePayeeView(getLayoutInflater(), getIntent().getExtras());
        setContentView(view.rootView);
    }


    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Popup and soft keyboard are dismissed after the base teardown, so neither outlives the
        // screen.
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard2(this);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // TraceHelper.end sits in finally, so it pairs with begin on every exit.
        TraceHelper.begin(item);
        try {
            // Every item returns true, including ones not matched here, so the base class never
            // sees menu selections.
            switch (item.getItemId()) {
            case android.R.id.home:
        	returnToCaller();
                break;
            case android.R.id.closeButton:
                // The close button finishes without setting a result, unlike the refresh paths of
                // returnToCaller.
                finish();
                break;
            }
		return true;
	}    finally {
		TraceHelper.end();
	  }
    }


    /**
     * Goes back one step from the review screen, otherwise closes the screen and reports a payee list refresh
     * when the current step asks for it.
     */
    public final void returnToCaller()
    {
        UiUtils.closePopup2();

        int nextStep = -1;
        Fragment fragment = null;
        // Modes 1, 2 and 3 map to the sixFactor, threeFactor and review fragment tags. Any other
        // value takes the default branch.
        int currentStep = AddPayeeHelper.viewMode;

        switch (currentStep)
        {
        default:
            fragment = this.getFragmentManager().findFragmentByTag("confirmation");
            // A refresh is only reported when a fragment tagged "confirmation" exists, and the
            // screen finishes either way.
            if (fragment != null)
            {
                setResult(Activity.RESULT_OK, new Intent().putExtra("refresh_payeesList", true));
            }

            finish();
            break;

        case 3:
            fragment = this.getFragmentManager().findFragmentByTag("review");
            // The review fragment and its arguments must exist in this mode, because unlike the
            // other branches nothing is null-checked here.
            if (fragment.getArguments().containsKey("manual_payee"))
            {
                nextStep = 1;
            }
            else
            {
                nextStep = 2;
            }
            break;

        case 2:
            fragment = this.getFragmentManager().findFragmentByTag("threeFactor");
            if (fragment != null && fragment.getArguments() != null && fragment.getArguments()
                .containsKey("payee_refresh"))
            {
                setResult(Activity.RESULT_OK, new Intent().putExtra("refresh_payeesList", true));
            }

            finish();
            break;

        case 1:
            fragment = this.getFragmentManager().findFragmentByTag("sixFactor");
            if (fragment != null && fragment.getArguments() != null && fragment.getArguments()
                .containsKey("payee_refresh"))
            {
                setResult(Activity.RESULT_OK, new Intent().putExtra("refresh_payeesList", true));
            }

            finish();
            break;
        }

        // Only mode 3 sets nextStep, so only the review step navigates back instead of finishing.
        // For example, viewMode 3 with "manual_payee" in the review arguments gives goToStep(1,
        // thoseArguments).
        if (fragment != null && nextStep != -1)
        {
            view.goToStep(nextStep, fragment.getArguments());
        }
    }


    @Override
    public final BaseView getBaseView()
    {
        return this.view;
    }


    public void onPopupLinkClicked(View view)
    {
        // The parameter shadows the view field, so the fragment is reached through this.view.
        UiUtils.hideSoftKeyboard2(this);
        
        int currentStep = AddPayeeHelper.viewMode;
        // Mode 1 casts to the six-factor fragment and mode 2 to the three-factor one. Any other
        // mode only closes the popup.
        switch (currentStep)
        {
        case 1:
            ((SixFactorDetailsFragment) this.view.currentFragment).view.focusFirstError();
            break;

        case 2:
            ((ThreeFactorDetailsFragment) this.view.currentFragment).view.scrollToFirstError();
            break;
        }

        UiUtils.closePopup2();
    }
}
