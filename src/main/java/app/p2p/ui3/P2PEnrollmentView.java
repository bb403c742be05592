/*
 * Hosts the enrollment flow's fragments inside P2PAddTokenActivity. The constructor inflates the
 * layout, installs the toolbar as the action bar and asks for step 3 with the intent's extras.
 * showStep maps a step number to a titled fragment, passing the bundle on as its arguments: 3
 * chooses the contact, 4 verifies the code and 5 reviews the information. showFragment commits a
 * replace transaction only while canCommit is true; otherwise it stores the fragment and tag and
 * sets hasPendingNav.
 */
package app.p2p.ui3;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.welriren.mobilebanking.controllers.fragments.NewBaseFragment;
import com.welriren.mobilebanking.p2p.presentation.activity.P2PAddTokenActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.actions.P2PEnrollContactFragment;
import app.actions.P2PEnrollmentReviewFragment;
import app.actions.VerifyCodeFragment;
import app.binding.payments.EnrollmentBaseBinding;
import app.ui.AppUtils;
import app.ui.UiUtils;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import viewutil.ViewUtils;


import java.util.Map;
import java.util.Objects;

public final class P2PEnrollmentView extends BaseView implements IView {

    public final View rootView;
    public final Toolbar toolbar;
    /**
     * Fragment waiting for a commit while canCommit is false; cleared to null once a commit
     * happens.
     */
    public NewBaseFragment pendingFragment;
    /**
     * Starts false and is never set in this class, so the step shown from the constructor is
     * stored as pending instead of committed.
     */
    public boolean canCommit;
    /**
     * Recorded before the step is dispatched, so an unknown step number is still stored even
     * though nothing is shown.
     */
    public int currentStep;
    public boolean hasPendingNav;
    public NewBaseFragment currentFragment;
    /**
     * Tag that goes with pendingFragment; reset to "" after a commit.
     */
    public String pendingTag;

    public P2PEnrollmentView(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false; rootView's context must be
        // P2PAddTokenActivity, because every later step casts it to that class.
        EnrollmentBaseBinding enrollmentBaseBinding = (EnrollmentBaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_p2p, null, false);
        this.rootView = enrollmentBaseBinding.getRoot();
        Toolbar toolbar = enrollmentBaseBinding.containerLayout.toolbar;
        this.toolbar = toolbar;
        ViewUtils.setAccessibilityHeading(toolbar.findViewById(R.id.p2p_enrollment_toolbar_title), true);
        UiUtils.showProgress(this.rootView.getContext(), false, false);
        this.toolbar.setTitle("");
        ((P2PAddTokenActivity) this.rootView.getContext()).setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = ((P2PAddTokenActivity) this.rootView.getContext()).getSupportActionBar();
        // Throws NullPointerException when the activity has no action bar; the constructor does
        // not catch it.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // The extras may be null, in which case the first fragment gets null arguments.
        showStep(3, ((P2PAddTokenActivity) this.rootView.getContext()).getIntent().getExtras());
    }

    public final void showFragment(NewBaseFragment fragment, String str) {
        // The transaction is deferred until committing is allowed
        if (this.canCommit) {
            FragmentManager supportFragmentManager = ((P2PAddTokenActivity) this.rootView.getContext()).getSupportFragmentManager();
            supportFragmentManager.getClass();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // replace removes whatever fragment the container already holds before adding the new
            // one under the given tag.
            transaction.replace(R.id.p2p_enrollment_container, fragment, str);
            transaction.commit();
            // After a commit the new fragment becomes current and all pending state is cleared, so
            // a stale pending entry cannot be replayed.
            this.currentFragment = fragment;
            this.pendingFragment = null;
            this.pendingTag = "";
            this.hasPendingNav = false;
            return;
        }
        // A later call made before committing is allowed overwrites any earlier pending fragment,
        // so only the last one is kept.
        this.hasPendingNav = true;
        this.pendingFragment = fragment;
        this.pendingTag = str;
    }

    public final void showStep(int i2, Bundle bundle) {
        NewBaseFragment p2PEnrollContactFragment;
        // The catch also covers a context that is not P2PAddTokenActivity and the
        // NullPointerException from requireNonNull when there is no action bar.
        try {
            this.currentStep = i2;
            // Steps other than 3, 4 and 5 return without changing the title or showing a fragment.
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 == 5) {
                        ActionBar supportActionBar = ((P2PAddTokenActivity) this.rootView.getContext()).getSupportActionBar();
                        Objects.requireNonNull(supportActionBar);
                        supportActionBar.setTitle(this.rootView.getContext().getResources().getString(R.string.title_p2p_review_information));
                        P2PEnrollmentReviewFragment p2PEnrollmentReviewFragment = new P2PEnrollmentReviewFragment();
                        p2PEnrollmentReviewFragment.setArguments(bundle);
                        showFragment(p2PEnrollmentReviewFragment, "P2PReviewInfoPrimary");
                        return;
                    }
                    return;
                }
                ActionBar supportActionBar = ((P2PAddTokenActivity) this.rootView.getContext()).getSupportActionBar();
                Objects.requireNonNull(supportActionBar);
                supportActionBar.setTitle(this.rootView.getContext().getResources().getString(R.string.title_p2p_validateAccount));
                p2PEnrollContactFragment = new VerifyCodeFragment();
                p2PEnrollContactFragment.setArguments(bundle);
                showFragment(p2PEnrollContactFragment, "P2PAccountValidateScreen");
                return;
            }
            ActionBar supportActionBar = ((P2PAddTokenActivity) this.rootView.getContext()).getSupportActionBar();
            Objects.requireNonNull(supportActionBar);
            supportActionBar.setTitle(this.rootView.getContext().getResources().getString(R.string.title_p2p_choose_contact));
            p2PEnrollContactFragment = new P2PEnrollContactFragment();
            p2PEnrollContactFragment.setArguments(bundle);
            showFragment(p2PEnrollContactFragment, "P2PContactInformationScreen");
            // Only step 3 announces its title to accessibility services.
            this.toolbar.announceForAccessibility(this.rootView.getContext().getResources().getString(R.string.title_p2p_choose_contact));
        } catch (Exception e2) {
            // Navigation errors are ignored
            Map map = AppUtils.dataMap;
        }
    }
}
