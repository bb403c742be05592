/*
 * Inflates the enrollment shell with its toolbar and swaps one fragment at a time into its
 * container as the flow moves between six numbered steps. The constructor installs the toolbar as
 * the activity's action bar. showStep then sets the heading, hands the given extras to a new
 * fragment as arguments, and replaces whatever fragment the container held. It records both the
 * step number and the fragment in public fields for the host to read. No transaction is added to
 * the back stack, so steps change only through showStep.
 */
package app.p2p.ui3;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.payments.EnrollmentContainerBaseBinding;
import app.actions.P2PEnrollContactFragment;
import app.actions.P2PEnrollmentReviewFragment;
import app.actions.P2PSelectAccountFragment;
import app.actions.P2PTermsFragment;
import app.actions.P2PWelcomeFragment;
import app.actions.VerifyCodeFragment;

import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PEnrollmentActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import formatting.CurrencyFormatter;
import viewutil.ViewUtils;

import java.util.Objects;

/**
 * Hosts the enrollment steps in one container. The context of binding.getRoot() must be a
 * P2PEnrollmentActivity, or every cast in this class throws a ClassCastException.
 */
public final class P2PEnrollmentContainerView extends BaseView implements IView {
    /**
     * Inflated with attachToRoot false, so the caller must add binding.getRoot() to a parent
     * itself.
     */
    public final EnrollmentContainerBaseBinding binding;
    /**
     * Holds the last value passed to showStep, including numbers outside 0 to 5 that show nothing.
     */
    public int step;
    /**
     * Custom title view inside the toolbar. Step headings go here, while the toolbar's own title
     * stays null.
     */
    public final AppCompatTextView titleView;
    /**
     * Fragment most recently committed by showStep; null until the first call.
     */
    public NewBaseFragment currentFragment;

    public P2PEnrollmentContainerView(LayoutInflater inflater, ViewGroup root) {

        binding = (EnrollmentContainerBaseBinding) DataBindingUtil.inflate(inflater, R.layout.p2p_enrollment_base_view, root, false);

        // Clearing the built-in title keeps it from drawing alongside the custom title view.
        binding.toolbar.setTitle(null);
        titleView = binding.toolbar.findViewById(R.id.p2p_enrollment_toolbar_title);
        ViewUtils.setAccessibilityHeading(titleView, true);

        ((P2PEnrollmentActivity) binding.getRoot().getContext()).setSupportActionBar(binding.toolbar);
        // setSupportActionBar must run first. Before it the activity has no support action bar,
        // and requireNonNull throws NullPointerException.
        Objects.requireNonNull(((P2PEnrollmentActivity) binding.getRoot().getContext()).getSupportActionBar()).setTitle(null);
        // Shows the up arrow in the toolbar; handling its press is up to the host activity.
        Objects.requireNonNull(((P2PEnrollmentActivity) binding.getRoot().getContext()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Steps run 0 welcome, 1 terms, 2 contact, 3 account, 4 verification code, 5 review. Any other
     * value only updates step and leaves the title and fragment as they were. A null extras gives
     * the new fragment no arguments.
     */
    public final void showStep(int step, Bundle extras) {
        this.step = step;
        switch (step) {
            case 0:
                titleView.setText(CurrencyFormatter.format(binding.getRoot().getResources().getString(R.string.lbl_welcome_to_zelle_title)));
                P2PWelcomeFragment welcomeFragment = new P2PWelcomeFragment();
                welcomeFragment.setArguments(extras);
                androidx.fragment.app.FragmentManager fragmentManager = ((P2PEnrollmentActivity) binding.getRoot().getContext()).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes the container's current fragment, and the tag lets it be found
                // later with findFragmentByTag.
                fragmentTransaction.replace(R.id.p2p_enrollment_container, welcomeFragment, "P2PEnrollmentWelcomeScreen");
                // Steps 0 and 1 use commit, which throws IllegalStateException if the activity has
                // already saved its state. Steps 2 to 5 use commitAllowingStateLoss and may lose
                // the change instead.
                fragmentTransaction.commit();
                currentFragment = welcomeFragment;
                break;
            case 1:
                // If extras holds the Not_eligible key, the activity's close menu item is hidden,
                // when that item exists, before the terms are shown.
                if (extras != null && extras.containsKey("Not_eligible")) {
                    if (((P2PEnrollmentActivity) binding.getRoot().getContext()).closeMenuItem != null)
                        ((P2PEnrollmentActivity) binding.getRoot().getContext()).closeMenuItem.setVisible(false);
                }
                titleView.setText(binding.getRoot().getContext().getResources().getString(R.string.title_p2p_tnc));
                P2PTermsFragment dsaTermsContainerFragment = new P2PTermsFragment();
                dsaTermsContainerFragment.setArguments(extras);
                androidx.fragment.app.FragmentManager fragmentManager1 = ((P2PEnrollmentActivity) binding.getRoot().getContext()).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.replace(R.id.p2p_enrollment_container, dsaTermsContainerFragment, "P2PDSAScreen");
                fragmentTransaction1.commit();
                currentFragment = dsaTermsContainerFragment;
                break;
            case 2:
                titleView.setText(binding.getRoot().getContext().getResources().getString(R.string.title_p2p_choose_contact));
                P2PEnrollContactFragment contactInformationScreen = new P2PEnrollContactFragment();
                contactInformationScreen.setArguments(extras);
                androidx.fragment.app.FragmentManager fragmentManager2 = ((P2PEnrollmentActivity) binding.getRoot().getContext()).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.replace(R.id.p2p_enrollment_container, contactInformationScreen, "P2PContactInformationScreen");
                // Commits run asynchronously, so the new fragment is not yet attached when
                // currentFragment is assigned just below.
                fragmentTransaction2.commitAllowingStateLoss();
                currentFragment = contactInformationScreen;
                break;
            case 3:
                titleView.setText(binding.getRoot().getContext().getResources().getString(R.string.title_p2p_choose_account));
                P2PSelectAccountFragment selectAccountScreen = new P2PSelectAccountFragment();
                selectAccountScreen.setArguments(extras);
                androidx.fragment.app.FragmentManager fragmentManager3 = ((P2PEnrollmentActivity) binding.getRoot().getContext()).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
                fragmentTransaction3.replace(R.id.p2p_enrollment_container, selectAccountScreen, "P2PSelectAccountScreen");
                fragmentTransaction3.commitAllowingStateLoss();
                currentFragment = selectAccountScreen;
                break;
            case 4:
                this.step = 4;
                titleView.setText(binding.getRoot().getContext().getResources().getString(R.string.title_p2p_validateAccount));
                VerifyCodeFragment accountValidateScreen = new VerifyCodeFragment();
                accountValidateScreen.setArguments(extras);
                androidx.fragment.app.FragmentManager fragmentManager4 = ((P2PEnrollmentActivity) binding.getRoot().getContext()).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction4 = fragmentManager4.beginTransaction();
                fragmentTransaction4.replace(R.id.p2p_enrollment_container, accountValidateScreen, "P2PAccountValidateScreen");
                fragmentTransaction4.commitAllowingStateLoss();
                currentFragment = accountValidateScreen;
                break;
            case 5:
                this.step = 5;
                titleView.setText(binding.getRoot().getContext().getResources().getString(R.string.title_p2p_review_information));
                P2PEnrollmentReviewFragment p2PEnrollmentReviewFragment = new P2PEnrollmentReviewFragment();
                p2PEnrollmentReviewFragment.setArguments(extras);
                androidx.fragment.app.FragmentManager fragmentManager5 = ((P2PEnrollmentActivity) binding.getRoot().getContext()).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction5 = fragmentManager5.beginTransaction();
                fragmentTransaction5.replace(R.id.p2p_enrollment_container, p2PEnrollmentReviewFragment, "P2PReviewInfoPrimary");
                fragmentTransaction5.commitAllowingStateLoss();
                currentFragment = p2PEnrollmentReviewFragment;
                break;
        }

    }


}
