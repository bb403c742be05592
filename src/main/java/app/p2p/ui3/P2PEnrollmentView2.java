package app.p2p.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import bindingsupport.BindingInflater;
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
 * Hosts the enrollment steps in one container. The context of binding.root must be a
 * P2PEnrollmentActivity, or every cast in this class throws a ClassCastException.
 */
public final class P2PEnrollmentView2 extends BaseView implements IView {
    public final EnrollmentContainerBaseBinding binding;
    public int step;
    public final AppCompatTextView titleView;
    public NewBaseFragment currentFragment;

    public P2PEnrollmentView2(LayoutInflater inflater, ViewGroup root) {

        binding = (EnrollmentContainerBaseBinding) BindingInflater.inflate(R.layout.p2p_enrollment_base_view, inflater, root);

        // The toolbar's own title is cleared because the visible title is written into titleView
        // by showStep.
        binding.toolbar.setTitle(null);
        titleView = binding.toolbar.findViewById(R.id.p2p_enrollment_toolbar_title);
        ViewUtils.setAccessibilityHeading(titleView, true);

        ((P2PEnrollmentActivity) binding.root.getContext()).setSupportActionBar(binding.toolbar);
        // setSupportActionBar must run first so that getSupportActionBar returns a bar here.
        // requireNonNull turns a missing bar into an immediate NullPointerException.
        Objects.requireNonNull(((P2PEnrollmentActivity) binding.root.getContext()).getSupportActionBar()).y(null);
        Objects.requireNonNull(((P2PEnrollmentActivity) binding.root.getContext()).getSupportActionBar()).p(true);
    }

    /**
     * Builds the fragment for steps 0 to 5 and hands it to a transaction on
     * p2p_enrollment_container with a tag for that step. It then records the fragment in
     * currentFragment. Any other value still updates step but leaves the title and currentFragment
     * unchanged. extras may be null, and only step 1 reads it.
     */
    public final void showStep(int step, Bundle extras) {
        this.step = step;
        switch (step) {
            case 0:
                // Only this step's title goes through CurrencyFormatter.format; the other steps
                // set the raw string.
                titleView.setText(CurrencyFormatter.format(binding.root.getResources().getString(R.string.lbl_welcome_to_zelle_title)));
                P2PWelcomeFragment welcomeFragment = new P2PWelcomeFragment();
                welcomeFragment.Y(extras);
                androidx.fragment.app.FragmentManager fragmentManager = ((P2PEnrollmentActivity) binding.root.getContext()).getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord fragmentTransaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                // Each step has its own tag, so code that finds a screen by tag must use these
                // exact strings.
                fragmentTransaction.j(R.id.p2p_enrollment_container, welcomeFragment, "P2PEnrollmentWelcomeScreen");
                // Steps 0 and 1 pass false here while steps 2 to 5 pass true; keep that split when
                // adding or moving a step.
                fragmentTransaction.f(false);
                currentFragment = welcomeFragment;
                break;
            case 1:
                // A "Not_eligible" key hides the activity's menu item. The null checks let both a
                // null extras and a menu not yet created pass through.
                if (extras != null && extras.containsKey("Not_eligible")) {
                    if (((P2PEnrollmentActivity) binding.root.getContext()).menuItem != null)
                        ((P2PEnrollmentActivity) binding.root.getContext()).menuItem.setVisible(false);
                }
                titleView.setText(binding.root.getContext().getResources().getString(R.string.title_p2p_tnc));
                P2PTermsFragment dsaTermsContainerFragment = new P2PTermsFragment();
                dsaTermsContainerFragment.Y(extras);
                androidx.fragment.app.FragmentManager fragmentManager1 = ((P2PEnrollmentActivity) binding.root.getContext()).getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord fragmentTransaction1 = new androidx.fragment.app.BackStackRecord(fragmentManager1);
                fragmentTransaction1.j(R.id.p2p_enrollment_container, dsaTermsContainerFragment, "P2PDSAScreen");
                fragmentTransaction1.f(false);
                currentFragment = dsaTermsContainerFragment;
                break;
            case 2:
                titleView.setText(binding.root.getContext().getResources().getString(R.string.title_p2p_choose_contact));
                P2PEnrollContactFragment contactInformationScreen = new P2PEnrollContactFragment();
                contactInformationScreen.Y(extras);
                androidx.fragment.app.FragmentManager fragmentManager2 = ((P2PEnrollmentActivity) binding.root.getContext()).getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord fragmentTransaction2 = new androidx.fragment.app.BackStackRecord(fragmentManager2);
                fragmentTransaction2.j(R.id.p2p_enrollment_container, contactInformationScreen, "P2PContactInformationScreen");
                fragmentTransaction2.f(true);
                currentFragment = contactInformationScreen;
                break;
            case 3:
                titleView.setText(binding.root.getContext().getResources().getString(R.string.title_p2p_choose_account));
                P2PSelectAccountFragment selectAccountScreen = new P2PSelectAccountFragment();
                selectAccountScreen.Y(extras);
                androidx.fragment.app.FragmentManager fragmentManager3 = ((P2PEnrollmentActivity) binding.root.getContext()).getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord fragmentTransaction3 = new androidx.fragment.app.BackStackRecord(fragmentManager3);
                fragmentTransaction3.j(R.id.p2p_enrollment_container, selectAccountScreen, "P2PSelectAccountScreen");
                fragmentTransaction3.f(true);
                currentFragment = selectAccountScreen;
                break;
            case 4:
                this.step = 4;
                titleView.setText(binding.root.getContext().getResources().getString(R.string.title_p2p_validateAccount));
                VerifyCodeFragment accountValidateScreen = new VerifyCodeFragment();
                accountValidateScreen.Y(extras);
                androidx.fragment.app.FragmentManager fragmentManager4 = ((P2PEnrollmentActivity) binding.root.getContext()).getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord fragmentTransaction4 = new androidx.fragment.app.BackStackRecord(fragmentManager4);
                fragmentTransaction4.j(R.id.p2p_enrollment_container, accountValidateScreen, "P2PAccountValidateScreen");
                fragmentTransaction4.f(true);
                currentFragment = accountValidateScreen;
                break;
            case 5:
                this.step = 5;
                titleView.setText(binding.root.getContext().getResources().getString(R.string.title_p2p_review_information));
                P2PEnrollmentReviewFragment p2PEnrollmentReviewFragment = new P2PEnrollmentReviewFragment();
                p2PEnrollmentReviewFragment.Y(extras);
                androidx.fragment.app.FragmentManager fragmentManager5 = ((P2PEnrollmentActivity) binding.root.getContext()).getSupportFragmentManager();
                androidx.fragment.app.BackStackRecord fragmentTransaction5 = new androidx.fragment.app.BackStackRecord(fragmentManager5);
                fragmentTransaction5.j(R.id.p2p_enrollment_container, p2PEnrollmentReviewFragment, "P2PReviewInfoPrimary");
                fragmentTransaction5.f(true);
                currentFragment = p2PEnrollmentReviewFragment;
                break;
        }

    }


}
