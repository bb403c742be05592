/*
 * Drives the edit-payee and delete-payee screens inside an EditDeletePayeeActivity. The
 * constructor inflates the layout, installs the toolbar, shares the scroll view and toolbar with
 * AddPayeeHelper, adds a progress indicator and picks the first step from the bundle's action and
 * the payee's days-to-pay. goToStep then swaps the fragment in the addpayee container for details,
 * review or confirmation, updating the progress indicator and toolbar navigation, or ends the
 * activity with a result for steps 5 and 6. Each call writes its step number into
 * AddPayeeHelper.viewMode, so that static field holds the latest step.
 */
package com.welriren.mobilebanking.views.managepayees;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.managepayees.EditDeletePayeeActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.ProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.AddPayeeReviewAndConfirmFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.SixFactorDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.ThreeFactorDetailsFragment;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.welriren.mobilebanking.views.billpay.AddPayeeHelper;
import com.mtb.mbanking.sc.retail.prod.R;

public class EditDeletePayeeView extends BaseView implements IView
{
    /**
     * Labels for the progress indicator: the edit flow passes three steps and the delete flow two.
     */
    public static final String[] editSteps     = {"Details", "Review", "Confirmed"};
    public static final String[] deleteSteps = {"Review", "Confirmed"};
    /**
     * Fragment placed by the last goToStep; it is null after steps 5 and 6, or after any other
     * number, since those place nothing.
     */
    public BaseFragment  currentFragment;
    @BindView(R.id.scroll)
    public    ScrollView mScrollView;
    @BindView(R.id.toolbar)
    public    Toolbar    toolbar;
    public ProgressFragment progressFragment;
    @BindView(R.id.progress_fragment_container)
    FrameLayout      progressContainer;
    /**
     * Page name sent to the review and confirmation fragments under the bundle's pageName key; it
     * stays empty until step 3 or 4 sets it.
     */
    public String   pageName = "";
    /**
     * Its context is cast to EditDeletePayeeActivity throughout, so this view works only when
     * inflated from that activity.
     */
    public final View rootView;

    public EditDeletePayeeView(final LayoutInflater inflater, Bundle bundle) {
        rootView = inflater.inflate(R.layout.activity_add_payee, null);
        unbinder = ButterKnife.bind(this, rootView);
        ((EditDeletePayeeActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ((EditDeletePayeeActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.edit_payee));
        // These are static fields, so AddPayeeHelper sees the views of the most recently
        // constructed instance.
        AddPayeeHelper.scrollView = mScrollView;
        AddPayeeHelper.toolbar = toolbar;
        // The screen opens with a close icon instead of an up arrow; steps 1 to 3 switch to the up
        // arrow.
        setupCloseNavigation();
        // With no bundle nothing further happens: no progress indicator and no first fragment.
        if (bundle != null) {
            String action = bundle.getString("action");
            if (action.equalsIgnoreCase("Edit")) {
                progressFragment = ProgressFragment.newInstance(3, editSteps);
            }
            if (action.equalsIgnoreCase("Delete")) {
                progressFragment = ProgressFragment.newInstance(2, deleteSteps);
            }
            FragmentTransaction fragmentTransaction = ((EditDeletePayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.progress_fragment_container, progressFragment);
            fragmentTransaction.commit();
            // Edit opens on six-factor details when days-to-pay is 4 and on three-factor details
            // when it is 2; other values add no details fragment. For example, days-to-pay 2 runs
            // goToStep(2), which places a ThreeFactorDetailsFragment tagged threeFactor.
            if (action.equalsIgnoreCase("Edit")) {
                PayeeModelObject mPayee = (PayeeModelObject) bundle.getSerializable("payee_list");
                if (mPayee.getDaysToPay().intValue() == 4) {
                    goToStep(1, bundle);
                }
                if (mPayee.getDaysToPay().intValue() == 2) {
                    goToStep(2, bundle);
                }
            }
            // Delete skips the details step and opens directly on review, step 3.
            if (action.equalsIgnoreCase("Delete")) {
                goToStep(3, bundle);
            }
            // commit only schedules the transaction, so the progress fragment's view may not exist
            // yet; it is made visible only if it has already been created.
            if (progressFragment.rootView != null) {
                progressFragment.rootView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Step numbers: 1 six-factor details, 2 three-factor details, 3 review, 4 confirmation, 5
     * finish, 6 finish returning a payee. The same bundle is handed to the new fragment, so keys
     * added here, such as pageName, reach it.
     */
    public final void goToStep(int step, Bundle bundle) {
        BaseFragment fragment = null;
        AddPayeeHelper.viewMode = step;
        UiUtils.closePopup2();
        // The form starts scrolled to the top.
        mScrollView.fullScroll(View.FOCUS_UP);
        switch (step) {
            case 1:
                fragment = new SixFactorDetailsFragment(0);
                fragment.setArguments(bundle);
                enableActionBarButtons();
                progressContainer.setVisibility(View.VISIBLE);
                // The progress fragment's transaction, committed in the constructor, may not have
                // run yet; when the fragment is not added, the indicator update is skipped.
                if (progressFragment.isAdded()) {
                    progressFragment.updateStepIndicators(0);
                }
                FragmentTransaction fragmentTransaction = ((EditDeletePayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.addpayee_container, fragment, "sixFactor");
                fragmentTransaction.commit();
                break;
            case 2:
                fragment = new ThreeFactorDetailsFragment(0);
                fragment.setArguments(bundle);
                enableActionBarButtons();
                progressContainer.setVisibility(View.VISIBLE);
                if (progressFragment.isAdded()) {
                    progressFragment.updateStepIndicators(0);
                }
                FragmentTransaction fragmentTransaction2 = ((EditDeletePayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                fragmentTransaction2.replace(R.id.addpayee_container, fragment, "threeFactor");
                fragmentTransaction2.commit();
                break;
            case 3:
                // The review page name follows the bundle's action: Edit gives
                // editPayeeReviewStep2 and anything else gives deletePayeeReviewStep1. With no
                // bundle or no action, pageName keeps its previous value and is not put in the
                // bundle.
                if (bundle != null && bundle.containsKey("action")) {
                    if (bundle.getString("action").equalsIgnoreCase("Edit")) {
                        pageName = "editPayeeReviewStep2";
                    } else {
                        pageName = "deletePayeeReviewStep1";
                    }
                    bundle.putString("pageName", pageName);
                }
                fragment = new AddPayeeReviewAndConfirmFragment();
                fragment.setArguments(bundle);
                enableActionBarButtons();
                if (progressFragment.isAdded()) {
                    progressFragment.updateStepIndicators(1);
                }
                FragmentTransaction fragmentTransaction3 = ((EditDeletePayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                fragmentTransaction3.replace(R.id.addpayee_container, fragment, "review");
                fragmentTransaction3.commit();
                mScrollView.fullScroll(View.FOCUS_UP);
                break;
            case 4:
                // Confirmation reads the flow key instead of action: edit, ignoring case, gives
                // editPayeeConfirmStep3, and any other value gives deletePayeeConfirmStep2.
                if (bundle != null && bundle.getString("flow").equalsIgnoreCase("edit")) {
                    pageName = "editPayeeConfirmStep3";
                } else {
                    pageName = "deletePayeeConfirmStep2";
                }
                bundle.putString("pageName", pageName);
                fragment = new AddPayeeReviewAndConfirmFragment();
                fragment.setArguments(bundle);
                // The confirmation step returns to the close icon, and the indicator moves to
                // index 2.
                setupCloseNavigation();
                progressFragment.updateStepIndicators(2);
                FragmentTransaction fragmentTransaction4 = ((EditDeletePayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                fragmentTransaction4.replace(R.id.addpayee_container, fragment, "confirmation");
                fragmentTransaction4.commit();
                mScrollView.fullScroll(View.FOCUS_UP);
                break;
            case 5:
                // The refresh extra is set only when "payee_refresh" is
                // present. Otherwise the activity just finishes.
                if (bundle != null && bundle.containsKey("payee_refresh")) {
                    ((EditDeletePayeeActivity) rootView.getContext()).setResult(Activity.RESULT_OK, new Intent().putExtra("refresh_payeesList", true));
                }
                ((EditDeletePayeeActivity) rootView.getContext()).finish();
                break;
            case 6:
                final Activity editDeletePayeeActivity = (EditDeletePayeeActivity) rootView.getContext();
                PayeeModelObject payee = null;
                if (bundle != null && bundle.containsKey("goto_detail")) {
                    payee = (PayeeModelObject) bundle.getSerializable("goto_detail");
                }
                // If the activity was started with managePayeeHamburger true, its own intent is
                // reused as the result and gains the payee and a gotoPayBillDetail flag. Otherwise
                // a new intent carries only the payee, which is null when the bundle has no
                // goto_detail entry.
                if (editDeletePayeeActivity.getIntent().getBooleanExtra("managePayeeHamburger", false)) {
                    Intent gotoPayBillsList = editDeletePayeeActivity.getIntent();
                    gotoPayBillsList.putExtra("managePayeeHamburger", true);
                    gotoPayBillsList.putExtra("PayeeModel", payee);
                    gotoPayBillsList.putExtra("gotoPayBillDetail", true);
                    editDeletePayeeActivity.setResult(Activity.RESULT_OK, gotoPayBillsList);
                } else {
                    editDeletePayeeActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("PayeeModel", payee));
                }
                editDeletePayeeActivity.finish();
                break;
        }
        // Steps 5 and 6 and unknown numbers leave fragment null, so currentFragment is cleared.
        currentFragment = fragment;
    }

    /**
     * Shows the up arrow; called on the details and review steps.
     */
    public final void enableActionBarButtons() {
        ((EditDeletePayeeActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((EditDeletePayeeActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Hides the home and up buttons and puts a close icon with its content description on the
     * toolbar; used on entry and at confirmation.
     */
    public final void setupCloseNavigation() {
        ((EditDeletePayeeActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((EditDeletePayeeActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_close_button);
        toolbar.setNavigationContentDescription(rootView.getContext().getString(R.string.contentdesc_navigation_close));
    }
}
