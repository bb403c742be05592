/*
 * Drives a three-step payment screen: details, review and confirmation. The constructor inflates
 * the layout, binds its views, makes the toolbar the activity's action bar and places a progress
 * indicator fragment. It opens step 0 when the launching intent carries extras. switchFragment
 * then puts the fragment for a step number into the shared content container, adjusts toolbar
 * navigation and the indicator, and records the step and fragment in public fields. Every
 * action-bar and fragment-manager call goes through the root view's context, cast to
 * SchedulePaymentActivity.
 */
package com.welriren.mobilebanking.views.payments;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.ProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentConfirmationFragment;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentReviewFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import com.welriren.mobilebanking.controllers.ISwitchFragment;

public class SchedulePaymentView extends BaseView implements IView, ISwitchFragment {
    /**
     * One title per step; the constructor passes the same count, 3, to the progress fragment, so
     * the array length and that count must change together.
     */
    public static final String[] stepTitles = new String[]{"Details", "Review", "Confirmed"};
    @BindView(R.id.center_loader)
    ContentLoadingProgressBar pDialog;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public BaseFragment currentFragment;
    /**
     * Set before the switch, so it also keeps numbers that no case handles.
     */
    public int currentStep;
    public final View rootView;
    public final ProgressFragment progressFragment;

    public SchedulePaymentView(LayoutInflater inflater) {
        // Inflated with no parent; the view's context must be a SchedulePaymentActivity, or each
        // cast in this class throws ClassCastException.
        this.rootView = inflater.inflate(R.layout.payments_view, null);
        // Must come before the toolbar is used below, since toolbar stays null until ButterKnife
        // fills it from rootView.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        ((SchedulePaymentActivity) this.rootView.getContext()).setSupportActionBar(this.toolbar);
        ((SchedulePaymentActivity) this.rootView.getContext()).getSupportActionBar().setTitle(this.rootView.getContext().getString(R.string.loan_payments_title));
        this.progressFragment = ProgressFragment.newInstance(3, stepTitles);
        FragmentTransaction tx = ((SchedulePaymentActivity) this.rootView.getContext()).getFragmentManager().beginTransaction();
        tx.replace(R.id.progress_fragment_container, this.progressFragment);
        // commit() only schedules the transaction, so the progress fragment may not be attached
        // yet when step 0 opens below; setupCloseNavigation checks isAdded for this reason.
        tx.commit();
        if (((SchedulePaymentActivity) this.rootView.getContext()).getIntent().getExtras() != null) {
            switchFragment(0, ((SchedulePaymentActivity) this.rootView.getContext()).getIntent().getExtras());
        }
    }

    public final ScrollView getScrollView() {
        return this.scrollView;
    }

    /**
     * Synchronized so two switches can't interleave their updates. For number 1 the review
     * fragment gets the arguments, the up button shows, the indicator moves to step 1 and the
     * fragment replaces the container. Other numbers than 0 to 2 still scroll and store the step
     * but set currentFragment to null.
     */
    public final synchronized void switchFragment(int number, Bundle arguments) {
        BaseFragment newFragment = null;
        this.currentStep = number;
        // scroll back to the top
        this.scrollView.fullScroll(View.FOCUS_UP);
        switch (number) {
            case 0:
                ((SchedulePaymentActivity) this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                newFragment = new PaymentDetailsFragment(0);
                newFragment.setArguments(arguments);
                // Runs after the setDisplayHomeAsUpEnabled call above, so its settings are the
                // ones the action bar keeps for step 0.
                setupCloseNavigation();
                FragmentTransaction transaction = ((SchedulePaymentActivity) this.rootView.getContext()).getFragmentManager().beginTransaction();
                transaction.replace(R.id.transfer_container, newFragment);
                transaction.commit();
                break;
            case 1:
                newFragment = new PaymentReviewFragment(0);
                newFragment.setArguments(arguments);
                ((SchedulePaymentActivity) this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((SchedulePaymentActivity) this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                this.progressFragment.updateStepIndicators(1);
                FragmentTransaction transaction1 = ((SchedulePaymentActivity) this.rootView.getContext()).getFragmentManager().beginTransaction();
                // Only this step adds its fragment with a tag, "review", so it can be found by
                // that tag through the fragment manager.
                transaction1.replace(R.id.transfer_container, newFragment, "review");
                transaction1.commit();
                break;
            case 2:
                newFragment = new PaymentConfirmationFragment(0);
                newFragment.setArguments(arguments);
                ((SchedulePaymentActivity) this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                this.toolbar.setNavigationIcon(R.drawable.icon_close_button);
                this.progressFragment.updateStepIndicators(2);
                FragmentTransaction transaction2 = ((SchedulePaymentActivity) this.rootView.getContext()).getFragmentManager().beginTransaction();
                transaction2.replace(R.id.transfer_container, newFragment);
                // This commit still runs after the activity's state is saved, though the change
                // may then be lost on restore.
                transaction2.commitAllowingStateLoss();
                break;
        }
        this.currentFragment = newFragment;
    }

    /**
     * Labels the navigation button with the close description for accessibility, and resets the
     * indicator to step 0 only once the progress fragment is attached.
     */
    public final void setupCloseNavigation() {
        ((SchedulePaymentActivity) this.rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((SchedulePaymentActivity) this.rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((SchedulePaymentActivity) this.rootView.getContext()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        this.toolbar.setNavigationContentDescription(this.rootView.getContext().getString(R.string.contentdesc_navigation_close));
        if (this.progressFragment.isAdded()) {
            this.progressFragment.updateStepIndicators(0);
        }
    }
}
