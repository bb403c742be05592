/*
 * Drives a four-step flow (Profile, Details, Review, Confirm) inside one activity screen. The
 * constructor inflates the activity layout, binds the toolbar and scroll view, and configures the
 * action bar of the hosting BSAActivity. It then adds a ProgressFragment for the four step titles
 * and shows step 0. showStep swaps the step's fragment into the container, updates the progress
 * indicators and toolbar navigation, and records the step and its fragment. Every step reaches the
 * activity by casting the root view's context, so the inflater must come from a BSAActivity.
 */
package com.welriren.mobilebanking.views.bsa;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.bsa.BSAActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.ProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerConfirmationFragment;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerProfileFragment;
import com.welriren.mobilebanking.controllers.fragments.bsa.CustomerReviewFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

public class BSAView extends BaseView implements IView {

    /**
     * Four titles, matching the count passed to ProgressFragment.newInstance and the four cases in
     * showStep.
     */
    public static final String[] TITLES = {"Profile", "Details", "Review", "Confirm"};
    public final View rootView;
    public final ProgressFragment progressFragment;
    /**
     * Set by showStep before its switch, so an out-of-range step is still recorded even though no
     * fragment is shown.
     */
    public int currentStep;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    public BaseFragment currentFragment;

    public BSAView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with a null parent, so no parent layout params apply to the root.
        rootView = inflater.inflate(R.layout.activity_bsa, null);

        // Must run before the action bar setup below, which reads the bound toolbar field.
        unbinder = ButterKnife.bind(this, rootView);

        ((BSAActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ((BSAActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BSAActivity) rootView.getContext()).getSupportActionBar().setHomeButtonEnabled(true);
        ((BSAActivity) rootView.getContext()).getSupportActionBar().setTitle(rootView.getContext().getString(R.string.bsa_title));

        //add progress fragment
        progressFragment = ProgressFragment.newInstance(4, TITLES);
        // The progress fragment is committed before the first step is shown; commit only schedules
        // the transaction, so it may not be added yet when showStep(0) runs.
        FragmentTransaction ft = ((BSAActivity) rootView.getContext()).getFragmentManager().beginTransaction();
        ft.replace(R.id.progress_fragment_container, progressFragment);
        ft.commit();
        showStep(0, savedInstanceState);
        // The progress fragment's view may not exist yet, because its transaction is still
        // pending; it is shown only when already present.
        if (progressFragment.rootView != null)
            progressFragment.rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Synchronized on this view, so two callers cannot interleave their fragment swaps and step
     * updates.
     */
    public final synchronized void showStep(int step, Bundle savedInstanceState) {
        currentStep = step;
        // Each step starts scrolled to the top of the shared scroll view.
        scrollView.fullScroll(View.FOCUS_UP);
        BaseFragment fragment = null;
        // Any step other than 0 to 3 falls to default: nothing is replaced, and currentFragment
        // becomes null.
        switch (step) {
            case 0:
                ((BSAActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                // The first step hides the up affordance and shows a close icon instead.
                fragment = new CustomerProfileFragment(0);
                // Every step receives savedInstanceState as its arguments, which can be null on a
                // fresh start.
                fragment.setArguments(savedInstanceState);
                ((BSAActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                toolbar.setNavigationIcon(R.drawable.icon_close_button);
                // Guarded because, when called from the constructor, the progress fragment's
                // commit may still be pending; steps 1 to 3 call it without this check.
                if (progressFragment.isAdded())
                    progressFragment.updateStepIndicators(0);
                final FragmentTransaction tx0 = ((BSAActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                tx0.replace(R.id.bsa_container, fragment, "CustomerProfile");
                tx0.commit();
                break;
            case 1:
                fragment = new CustomerDetailsFragment(0);
                fragment.setArguments(savedInstanceState);
                ((BSAActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                ((BSAActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                // For example, showStep(1, b) shows CustomerDetailsFragment with arguments b,
                // marks indicator 1 and tags the fragment "CustomerDetails".
                progressFragment.updateStepIndicators(1);
                final FragmentTransaction tx1 = ((BSAActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                tx1.replace(R.id.bsa_container, fragment, "CustomerDetails");
                tx1.commit();
                break;
            case 2:
                fragment = new CustomerReviewFragment(0);
                fragment.setArguments(savedInstanceState);
                ((BSAActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                progressFragment.updateStepIndicators(2);
                final FragmentTransaction tx2 = ((BSAActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                tx2.replace(R.id.bsa_container, fragment, "CustomerReview");
                // Steps 2 and 3 commit even if the activity state was already saved, at the cost
                // of possibly losing the change; steps 0 and 1 use plain commit, which throws in
                // that case.
                tx2.commitAllowingStateLoss();
                break;
            case 3:
                fragment = new CustomerConfirmationFragment(0);
                fragment.setArguments(savedInstanceState);
                ((BSAActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
                toolbar.setNavigationIcon(R.drawable.icon_close_button);
                progressFragment.updateStepIndicators(3);
                // On the last step the progress strip is also scrolled to its end.
                progressFragment.scrollToEnd();
                final FragmentTransaction tx3 = ((BSAActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                tx3.replace(R.id.bsa_container, fragment, "CustomerConfirmation");
                tx3.commitAllowingStateLoss();
                break;
            default:
                break;
        }
        // Stored after the switch, so it is either the fragment just placed in the container or
        // null.
        currentFragment = fragment;
    }
}
