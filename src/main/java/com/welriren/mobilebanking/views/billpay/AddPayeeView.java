/*
 * Builds the add-payee screen and moves the user through its steps by swapping fragments into one
 * container. The constructor inflates the layout, binds the views, installs the toolbar as the
 * action bar, marks the title as a heading, publishes the scroll view and toolbar to
 * AddPayeeHelper, attaches the progress indicator and then shows step 0. All later moves go
 * through showStep: for each step it picks the fragment, the navigation icon, whether the progress
 * bar is visible and which position is highlighted. Steps 6 and 7 instead finish the activity with
 * a result. Every method casts the root view's context to AddPayeeActivity, so the view must be
 * inflated by that activity.
 */
package com.welriren.mobilebanking.views.billpay;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.billpay.AddPayeeActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.ProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.AddPayeeReviewAndConfirmFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.AddPayeeSearchFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.AddPayeeSelectFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.SixFactorDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.ThreeFactorDetailsFragment;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

import app.ui.UiUtils;

public class AddPayeeView extends BaseView implements IView {

    @BindView(R.id.progress_fragment_container)
    FrameLayout progressContainer;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.scroll)
    public ScrollView mScrollView;

    /**
     * Labels for the four indicator positions; the index passed to updateStepIndicators selects
     * one, so steps 2 and 3 both highlight index 1 ("Details").
     */
    public static final String[] stepTitles = new String[]{"Payee", "Details", "Review", "Confirmed"};

    /**
     * Stored before the switch, so it also records steps 6 and 7, which finish the activity, and
     * any value outside 0–7, for which the switch does nothing.
     */
    public int currentStep;

    public final View rootView;
    /**
     * Null after steps 6 and 7 or an unknown step, since those cases create no fragment.
     */
    public BaseFragment currentFragment;
    public final ProgressFragment progressFragment;

    public AddPayeeView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_add_payee, null);
        // Must run before anything below touches toolbar or mScrollView, which stay null until
        // bound.
        unbinder = ButterKnife.bind(this, rootView);
        ((AddPayeeActivity) rootView.getContext()).setSupportActionBar(toolbar);

        ((AddPayeeActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.add_payee_title));

        // Scans the toolbar children from last to first and marks the first TextView whose text
        // equals the title as a heading, then stops. The title is set on the line above first;
        // otherwise no child would match and nothing would be marked.
        int titleIdIndex = toolbar.getChildCount();
        while (titleIdIndex > 0) {
            --titleIdIndex;
            View child = toolbar.getChildAt(titleIdIndex);
            if (child instanceof TextView) {
                TextView textview = (TextView) child;
                if (textview.getText().equals(rootView.getContext().getString(R.string.add_payee_title))) {
                    ViewUtils.setHeading(child, true);
                    break;
                }
            }
        }

        // Static fields, so they keep pointing at this instance's views until another instance
        // overwrites them.
        AddPayeeHelper.scrollView = mScrollView;
        AddPayeeHelper.toolbar = toolbar;
        showCloseNavigation();

        // Four positions, one per entry in stepTitles.
        progressFragment = ProgressFragment.newInstance(4, stepTitles);
        FragmentTransaction fragmentTransaction = ((AddPayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
        /**
         *
         * the progress bar container
         *
         *  **/
        fragmentTransaction.replace(R.id.progress_fragment_container, progressFragment);
        // commit only schedules the transaction, so the progress fragment may not be added yet
        // when showStep(0) runs just below. This is why steps 0 and 1 check isAdded before
        // updating the indicators.
        fragmentTransaction.commit();

        showStep(0, null);
    }

    /**
     * Steps: 0 search, 1 select, 2 six-factor details, 3 three-factor details, 4 review, 5
     * confirmed, 6 close, 7 return the payee. stepArgs may be null except for steps 4 and 5, which
     * write into it.
     */
    public final void showStep(int step, Bundle stepArgs) {
        this.currentStep = step;
        UiUtils.closePopup2();
        // Scrolls to the top before the new step's content replaces the old.
        mScrollView.fullScroll(View.FOCUS_UP);
        BaseFragment aboveFragment = null;


        switch (step) {
            case 0: {
                aboveFragment = new AddPayeeSearchFragment(0);
                aboveFragment.setArguments(stepArgs);
                showCloseNavigation();

                progressContainer.setVisibility(View.VISIBLE);
                if (progressFragment.isAdded()) {
                    progressFragment.updateStepIndicators(0);
                }

                FragmentTransaction ft = ((AddPayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                ft.replace(R.id.addpayee_container, aboveFragment, "searchPayee");
                ft.commit();
            }
            break;
            case 1: {
                aboveFragment = new AddPayeeSelectFragment(0);
                aboveFragment.setArguments(stepArgs);

                // The select step hides the progress bar but still resets the highlight to
                // position 0, so going back to step 0 shows it correctly.
                progressContainer.setVisibility(View.GONE);
                if (progressFragment.isAdded()) {
                    progressFragment.updateStepIndicators(0);
                }
                enableBackNavigation();

                FragmentTransaction ft = ((AddPayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                ft.replace(R.id.addpayee_container, aboveFragment, "selectPayee");
                ft.commit();
            }
            break;
            case 2: {
                aboveFragment = new SixFactorDetailsFragment(0);
                aboveFragment.setArguments(stepArgs);
                enableBackNavigation();

                progressContainer.setVisibility(View.VISIBLE);
                FragmentTransaction ft = ((AddPayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                ft.replace(R.id.addpayee_container, aboveFragment, "manualAddPayee");
                ft.commit();
                // Unlike steps 0 and 1, this makes no isAdded check; the progress fragment is
                // expected to be attached by the time this step is reached.
                progressFragment.updateStepIndicators(1);
            }
            break;

            case 3: {
                aboveFragment = new ThreeFactorDetailsFragment(0);
                aboveFragment.setArguments(stepArgs);
                enableBackNavigation();

                progressContainer.setVisibility(View.VISIBLE);
                FragmentTransaction ft = ((AddPayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                ft.replace(R.id.addpayee_container, aboveFragment, "payeeDetails");
                ft.commit();
                progressFragment.updateStepIndicators(1);
            }
            break;
            case 4: {
                // Review and confirmation use the same fragment class, and this pageName tells
                // them apart. It is written into the caller's own Bundle.
                stepArgs.putString("pageName", "addPayeeReviewStep3");

                aboveFragment = new AddPayeeReviewAndConfirmFragment();
                aboveFragment.setArguments(stepArgs);
                enableBackNavigation();

                FragmentTransaction ft = ((AddPayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                ft.replace(R.id.addpayee_container, aboveFragment, "review");
                ft.commit();

                progressFragment.updateStepIndicators(2);
                mScrollView.fullScroll(View.FOCUS_UP);
            }
            break;
            case 5: {
                stepArgs.putString("pageName", "addPayeeConfirmedStep4");


                aboveFragment = new AddPayeeReviewAndConfirmFragment();
                aboveFragment.setArguments(stepArgs);
                // Confirmation uses the close icon again, as step 0 does, instead of the up arrow
                // used by steps 1–4.
                showCloseNavigation();

                FragmentTransaction ft = ((AddPayeeActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                ft.replace(R.id.addpayee_container, aboveFragment, "confirmation");
                ft.commit();

                progressFragment.updateStepIndicators(3);
                mScrollView.fullScroll(View.FOCUS_UP);
            }
            break;
            case 6: {
                // RESULT_OK with refresh_payeesList=true is set only when the caller passed the
                // payee_refresh key; otherwise the activity finishes without setting a result
                // here.
                if (stepArgs != null && stepArgs.containsKey("payee_refresh")) {
                    ((AddPayeeActivity) rootView.getContext()).setResult(Activity.RESULT_OK, new Intent().putExtra("refresh_payeesList", true));
                }
                ((AddPayeeActivity) rootView.getContext()).finish();
            }
            break;
            case 7: {
                AddPayeeActivity activity = ((AddPayeeActivity) rootView.getContext());
                PayeeModelObject model = null;
                // If goto_detail is absent, model stays null and that null is still put into the
                // extras below.
                if (stepArgs != null && stepArgs.containsKey("goto_detail")) {
                    model = (PayeeModelObject) stepArgs.getSerializable("goto_detail");
                }

                // When the screen was opened from the hamburger menu, it starts PayBillActivity
                // with request code 2 and the payee. Otherwise it hands the payee back to the
                // caller as the result. The activity finishes in both cases.
                if (activity.getIntent().getBooleanExtra("addPayeeHamburger", false)) { //HAMBURGER menu
                    Intent intent = new Intent(activity, com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity.class);
                    intent.putExtra("addPayeeHamburger", true);//redirect to PayBill
                    intent.putExtra("PayeeModel", model);
                    activity.startActivityForResult(intent, 2);
                } else {
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("PayeeModel", model));
                }

                activity.finish();
            }
            break;
        }

        // This becomes null for steps 6, 7 and any unknown step.
        this.currentFragment = aboveFragment;
    }

    /**
     * Used by steps 1–4; turns on the action bar's home-as-up display.
     */
    public final void enableBackNavigation() {
        ((AddPayeeActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AddPayeeActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Used at construction and by steps 0 and 5. It turns off the up display and puts a close
     * icon, with a spoken description, in the toolbar's navigation slot.
     */
    public final void showCloseNavigation() {
        AddPayeeActivity payeeActivity = ((AddPayeeActivity) rootView.getContext());
        payeeActivity.getSupportActionBar().setDisplayShowHomeEnabled(false);
        payeeActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_close_button);
        toolbar.setNavigationContentDescription(rootView.getContext().getString(R.string.contentdesc_navigation_close));
    }
}
