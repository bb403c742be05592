/*
 * Builds the cancel-transfer screen and steps it through its pages. The constructor inflates the
 * layout, reads the transfer model from the hosting TransferCancelActivity's intent extras, binds
 * the toolbar and scroll view, and then calls setupToolbarAndSteps. That method picks a two-step
 * progress bar when the frequency is "one time" and a three-step one otherwise, then calls
 * showStep. showStep swaps a TransferCancelFragment into the container and moves the progress
 * indicator. rootView's context must be a TransferCancelActivity, since every step casts it to
 * one.
 */
package com.welriren.mobilebanking.views.transfer;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.transfer.TransferCancelActivity;
import com.welriren.mobilebanking.controllers.fragments.ProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferCancelFragment;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

import app.ui.AppUtils;
import app.logging.Logger;

public class TransferCancelView extends BaseView implements IView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    public final View rootView;
    /**
     * Intent extras of the host activity; showStep writes a pageName key into this same Bundle at
     * each step.
     */
    public final Bundle arguments;
    /**
     * Created in addProgressFragment; showStep calls into it, so addProgressFragment must run
     * first.
     */
    public ProgressFragment progressFragment;
    /**
     * Replaced in the constructor by the model from the extras, or by a fresh one if that fails.
     */
    public TransferTransactionModel transferModel = new TransferTransactionModel();
    /**
     * Last step given to showStep: 0 is the recurring details page, 1 is the review page or the
     * one-time details page, 2 is the confirmation page.
     */
    public int currentStep;

    static {
        // Runs once when the class is first loaded; the returned value is not kept.
        Logger.create("TransferCancelView");
    }

    public TransferCancelView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_cancel_transfer, null);
        arguments = ((TransferCancelActivity) rootView.getContext()).getIntent().getExtras();
        // Order matters here: the model must be read before setup reads its frequency, and binding
        // must come before setup, which uses toolbar and scrollView.
        try {
            transferModel = (TransferTransactionModel) arguments.getSerializable("scheduled_model");
            unbinder = ButterKnife.bind(this, rootView);
            setupToolbarAndSteps();
        } catch (Exception e) {
            transferModel = new TransferTransactionModel();
            // The shared map is read but its value is not used
            Map sharedMap = AppUtils.sharedMap;
        }
    }

    public final void setupToolbarAndSteps() {
        // Sets up the action bar only when binding has filled in toolbar.
        if (toolbar != null) {
            ((TransferCancelActivity) rootView.getContext()).setSupportActionBar(toolbar);
            ((TransferCancelActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.transfer_cancel_title));
        }

        // Add progress fragment based on frequency
        if (transferModel.getFrequency().equalsIgnoreCase("one time")) {
            addProgressFragment(2, new String[]{"Details", "Confirmed"});
            showStep(1, arguments);
        } else {
            addProgressFragment(3, new String[]{"Details", "Review", "Confirmed"});
            showStep(0, arguments);
        }
    }

    /**
     * steps is the number of stages and stepLabels their captions; replace removes any progress
     * fragment already in the container.
     */
    public final void addProgressFragment(int steps, String[] stepLabels) {
        progressFragment = ProgressFragment.newInstance(steps, stepLabels);
        FragmentManager fragmentManager = ((TransferCancelActivity) rootView.getContext()).getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.progress_fragment_container_cancel_transfer, progressFragment);
        // commit schedules the transaction rather than running it at once, so progressFragment may
        // not be added yet when showStep runs right after.
        transaction.commit();
    }

    public final void showStep(int step, Bundle arguments) {
        // Recorded before the switch; a step outside 0 to 2 is still stored but matches no case,
        // so only the scroll happens.
        currentStep = step;
        // Always scroll to top when switching steps
        scrollView.fullScroll(View.FOCUS_UP);

        // Show the appropriate step fragment
        switch (step) {
            // Reached only for recurring transfers: the details page, passed to the fragment as
            // stage 1.
            case 0:
                arguments.putString("pageName", "transferCancelDetailsStep1");
                // newInstance gets the step plus one, so the fragment's stage numbers run from 1
                // to 3.
                TransferCancelFragment detailsFragment = TransferCancelFragment.newInstance(1, arguments);
                resetToolbarNavigation();
                // Update progress indicator
                if (progressFragment.isAdded()) {
                    // Guarded because on the first call, from setupToolbarAndSteps, the progress
                    // fragment's commit may still be pending.
                    progressFragment.updateStepIndicators(0);
                }
                FragmentManager detailsManager = ((TransferCancelActivity) rootView.getContext()).getFragmentManager();
                FragmentTransaction detailsTransaction = detailsManager.beginTransaction();
                detailsTransaction.replace(R.id.transfer_container, detailsFragment);
                detailsTransaction.commit();
                break;
            // Shared by both flows: for one-time transfers this is the opening details page with
            // indicator 0; for recurring ones it is the review page with indicator 1.
            case 1:
                TransferCancelFragment reviewFragment = TransferCancelFragment.newInstance(2, arguments);
                if (transferModel.getFrequency().equalsIgnoreCase("one time")) {
                    // For one-time transfers, treat detail as step1
                    arguments.putString("pageName", "transferCancelDetailsStep1");
                    resetToolbarNavigation();
                    // Update progress indicator
                    if (progressFragment.isAdded()) {
                        progressFragment.updateStepIndicators(0);
                    }
                } else {
                    // For recurring transfers, this is the review step
                    arguments.putString("pageName", "transferCancelReviewStep2");
                    ((TransferCancelActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    ((TransferCancelActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                    // Update progress indicator
                    progressFragment.updateStepIndicators(1);
                }
                FragmentManager reviewManager = ((TransferCancelActivity) rootView.getContext()).getFragmentManager();
                FragmentTransaction reviewTransaction = reviewManager.beginTransaction();
                // Only this step is tagged "review", so this fragment can be found by that tag
                // later.
                reviewTransaction.replace(R.id.transfer_container, reviewFragment, "review");
                reviewTransaction.commit();
                break;
            // Confirmation page: indicator 1 of 2 for one-time transfers and 2 of 3 for recurring
            // ones; both branches reset navigation to the close icon.
            case 2:
                TransferCancelFragment confirmFragment = TransferCancelFragment.newInstance(3, arguments);
                ((TransferCancelActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                arguments.putString("pageName", "transferCancelConfirmedStep3");
                if (transferModel.getFrequency().equalsIgnoreCase("one time")) {
                    resetToolbarNavigation();
                    // Update progress indicator
                    progressFragment.updateStepIndicators(1);
                } else {
                    resetToolbarNavigation();
                    // Update progress indicator
                    progressFragment.updateStepIndicators(2);
                }
                FragmentManager confirmManager = ((TransferCancelActivity) rootView.getContext()).getFragmentManager();
                FragmentTransaction confirmTransaction = confirmManager.beginTransaction();
                confirmTransaction.replace(R.id.transfer_container, confirmFragment);
                confirmTransaction.commit();
                break;
        }
    }

    /**
     * Hides the up arrow and home display, then puts the close icon and its content description in
     * the toolbar's navigation slot; toolbar must be bound or this throws.
     */
    public final void resetToolbarNavigation() {
        ((TransferCancelActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((TransferCancelActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Show the close icon as the toolbar's navigation icon
        toolbar.setNavigationIcon(R.drawable.icon_close_button);
        toolbar.setNavigationContentDescription(rootView.getContext().getString(R.string.contentdesc_navigation_close));
    }
}
