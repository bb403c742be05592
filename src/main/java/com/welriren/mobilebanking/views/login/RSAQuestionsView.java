/*
 * Runs the two-step security-question setup screen. The constructor inflates the layout, installs
 * the toolbar, and puts in a ProgressFragment built from the two step titles. It then shows step
 * 0. showFragment scrolls to the top and puts the step's content fragment into
 * rsa_questions_container, replacing the previous one. It also sets whether the Up arrow shows and
 * moves the progress indicator to the same step.
 */
package com.welriren.mobilebanking.views.login;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.logging.Logger;

import com.welriren.mobilebanking.controllers.activities.login.RSASetUpQuestionsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.ProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.RSA.RSAConfirmationFragment;
import com.welriren.mobilebanking.controllers.fragments.RSA.RSASelectQuestionFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

public class RSAQuestionsView extends BaseView implements IView {

    public final View rootView;
    public final RSASetUpQuestionsActivity activity;
    public BaseFragment currentFragment;
    /**
     * Its length, 2, gives the number of steps in the progress indicator; position 0 and 1 of
     * showFragment match these titles.
     */
    public static final String[] tabTitles = {"Select Questions", "Confirmed"};
    public final ProgressFragment progressFragment;
    /**
     * Set on every showFragment call, even for a position that is then ignored.
     */
    public int currentPosition;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.layout_rsa_questions)
    LinearLayout layoutRSAQuestions;

    @BindView(R.id.rsa_questions_scrollView)
    public NestedScrollView nestedScrollView;


    public RSAQuestionsView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_rsa_questions, null);
        activity = (RSASetUpQuestionsActivity) rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        layoutRSAQuestions.setVisibility(View.VISIBLE);

        // Built once and shared by every showFragment call to update the step indicators.
        progressFragment = ProgressFragment.newInstance(tabTitles.length, tabTitles);

        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.replace(R.id.progress_fragment_container, progressFragment);
        // commit is asynchronous, so the progress fragment may not be added yet when
        // showFragment(0) runs just below.
        transaction.commit();

        this.showFragment(0,null);
    }

    public final void showFragment(int position, Bundle bundle) {
        Logger.initLogger("FragmentPosition" + position);
        currentPosition = position;
        // This happens before the switch, so an unknown position still scrolls to the top and
        // updates currentPosition.
        nestedScrollView.fullScroll(View.FOCUS_UP);

        BaseFragment fragment;
        switch (position) {
            case 0:
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                fragment = new RSASelectQuestionFragment(0);
                fragment.setArguments(bundle);
                currentFragment = fragment;
                // Guards the first call from the constructor, which can run before the commit
                // above has added the progress fragment.
                if (progressFragment.isAdded())
                    progressFragment.updateStepIndicators(position);
                break;

            case 1:
                fragment = new RSAConfirmationFragment(0);
                fragment.setArguments(bundle);
                // The Up arrow is hidden on the confirmation step and shown again only when step 0
                // is shown.
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                currentFragment = fragment;
                progressFragment.updateStepIndicators(position);
                break;

            default:
                // Any position other than 0 or 1 leaves the current content fragment in place.
                return;
        }

        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        // Both steps use the same tag, and replace removes whatever fragment the container held.
        transaction.replace(R.id.rsa_questions_container,
                fragment,
                RSAQuestionsView.class.getSimpleName());

        transaction.commit();
    }
}
