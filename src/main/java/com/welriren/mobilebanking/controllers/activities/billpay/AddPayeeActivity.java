/*
 * Hosts the multi-step add-payee flow, where an AddPayeeView holds the current step and its
 * fragment. Fragments move the flow forward through switchFragment, the ISwitchFragment callback.
 * Both the hardware back key and the toolbar home item go through navigateBack, which maps the
 * current step to an earlier one. It reopens that step with the arguments of the fragment found
 * under the current step's tag. onPopupLinkClicked passes a popup link tap to the current fragment
 * by casting it according to the step number, so currentStep and currentFragment must stay in
 * agreement.
 */
package com.welriren.mobilebanking.controllers.activities.billpay;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.network.TraceHelper;

import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.billpay.AddPayeeSearchFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.SixFactorDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.ThreeFactorDetailsFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.AddPayeeView;

public class AddPayeeActivity extends BaseActivity implements ISwitchFragment {

    /**
     * Holds the step number and fragment read by navigateBack and onPopupLinkClicked, and is
     * returned by getBaseView.
     */
    public AddPayeeView payeeView;

    /**
     * Worked mapping: step 1 goes to 0; step 2 keeps the default of 1; step 3 goes to 0 when its
     * arguments contain single_payee, otherwise to 1; step 4 goes to 2 for a manual_payee,
     * otherwise to 3. Any open popup is closed first so it does not stay over the step being
     * shown.
     */
    public final void navigateBack() {
        UiUtils.closePopup2();
        int currentStep = payeeView.currentStep;
        // step to go back to; the search step and the confirmation step close the screen instead
        int stateTo = 1;

        Fragment fragment = null;

        switch (currentStep) {
            case 0:
                fragment = getFragmentManager().findFragmentByTag("searchPayee");
                // The refresh result is set only when the search fragment's arguments carry
                // payee_refresh; otherwise the screen finishes without setting a result here.
                if (fragment != null && fragment.getArguments() != null) {
                    if (fragment.getArguments().containsKey("payee_refresh"))
                        setResult(RESULT_OK, new Intent().putExtra("refresh_payeesList", true));
                }
                finish();
                return;
            case 1:
                fragment = getFragmentManager().findFragmentByTag("selectPayee");
                stateTo = 0;
                break;
            case 3:
                fragment = getFragmentManager().findFragmentByTag("payeeDetails");
                if (fragment.getArguments().containsKey("single_payee"))
                    stateTo = 0;
                else
                    stateTo = 1;
                break;
            case 2:
                fragment = getFragmentManager().findFragmentByTag("manualAddPayee");
                break;
            case 4:
                fragment = getFragmentManager().findFragmentByTag("review");
                if (fragment.getArguments().containsKey("manual_payee"))
                    stateTo = 2;
                else
                    stateTo = 3;
                break;
            // Any step value not listed above is treated as the confirmation step; a result asking
            // for a payee list refresh is set only if a confirmation fragment is actually found.
            default:
                fragment = getFragmentManager().findFragmentByTag("confirmation");
                if (fragment != null)
                    setResult(RESULT_OK, new Intent().putExtra("refresh_payeesList", true));
                finish();
                return;
        }

        // If no fragment is registered under the step's tag, the back press does nothing.
        // Otherwise the earlier step is shown with that fragment's arguments.
        if (fragment != null)
            payeeView.showStep(stateTo, fragment.getArguments());
    }

    @Override
    public final void switchFragment(int stateTo, Bundle args) {
        payeeView.showStep(stateTo, args);
    }

    @Override
    public final void onBackPressed() {
        navigateBack();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built from this activity's inflater, and its rootView becomes the content
        // view.
        payeeView = new AddPayeeView(getLayoutInflater());
        setContentView(payeeView.rootView);
    }

    @Override
    public final void onDestroy() {
        // The popup and soft keyboard are dismissed on destroy so neither outlives the activity.
        super.onDestroy();
        UiUtils.closePopup2();
        UiUtils.hideSoftKeyboard2(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The begin/end tracing pair is closed in finally, so end runs even if a handler throws.
        TraceHelper.begin(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    navigateBack();
                    break;
                // The close button finishes directly, skipping navigateBack, so none of the
                // refresh results set there are applied.
                case android.R.id.closeButton:
                    finish();
                    break;
                default:
                    break;
            }
            // Every item, including unlisted ones, is reported as handled, so none reach the
            // superclass.
            return true;
        } finally {
            TraceHelper.end();
        }
    }

    /**
     * Each cast assumes the fragment type that belongs to the step: 0 is the search fragment, 2
     * the six-factor details and 3 the three-factor details. On any other step the tap only hides
     * the keyboard and closes the popup.
     */
    public void onPopupLinkClicked(View view) {

        UiUtils.hideSoftKeyboard2(this);

        switch (payeeView.currentStep) {
            case 0:
                ((AddPayeeSearchFragment)payeeView.currentFragment).searchView.handleLinkClick();
                break;

            case 2:
                ((SixFactorDetailsFragment)payeeView.currentFragment).view.focusFirstError();
                break;

            case 3:
                ((ThreeFactorDetailsFragment)payeeView.currentFragment).view.scrollToFirstError();
                break;

        }
        UiUtils.closePopup2();
    }

    @Override
    public final BaseView getBaseView() {
        return payeeView;
    }
}
