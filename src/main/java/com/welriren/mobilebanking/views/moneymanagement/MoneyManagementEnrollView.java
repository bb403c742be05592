/*
 * Hosts the enrollment flow inside a MoneyManagementActivity. The constructor inflates and binds
 * the layout, installs the toolbar as the action bar with up navigation, and opens step 0.
 * showStep then swaps the fragment in enroll_container. Step 0 shows a feature landing fragment
 * fed with four onboarding pages from a shared static list. Step 1 shows the terms fragment and
 * records a launch event. Every activity call casts the inflater's context, so that context must
 * be a MoneyManagementActivity or a ClassCastException follows.
 */
package com.welriren.mobilebanking.views.moneymanagement;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.controllers.activities.moneymanagement.MoneyManagementActivity;
import com.welriren.mobilebanking.controllers.fragments.moneymanagement.MoneyManagementDSAFragment;
import com.welriren.mobilebanking.controllers.fragments.whatsnew.FeatureLandingFragment;
import com.welriren.mobilebanking.views.FeatureContent;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;

import app.alerts.AnalyticsUtils;

public class MoneyManagementEnrollView extends MoneyManagementBaseView implements IView {

    public final View rootView;
    /**
     * Step ids that showStep switches on.
     */
    public static final int PFM_ENROLL_INFORMATION = 0;
    public static final int PFM_ENROLL_TERMS_CONDITION = 1;

    /**
     * Stays -1 only until the constructor's first showStep call sets it to 0.
     */
    public int currentStep =-1;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public MoneyManagementEnrollView(LayoutInflater inflater){
        rootView = inflater.inflate(R.layout.money_management_enroll_view, null);
        unbinder = ButterKnife.bind(this, rootView);
        toolbar.setTitle(rootView.getContext().getResources().getString(R.string.money_management_enroll_header));
        ((MoneyManagementActivity) rootView.getContext()).setSupportActionBar(toolbar);
        ((MoneyManagementActivity) rootView.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((MoneyManagementActivity) rootView.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showStep(PFM_ENROLL_INFORMATION,null);
    }

    @Override
    public final String getTitle() {
        return "Enroll";
    }

    /**
     * Records the step, then replaces the container's fragment for that step. A value that matches
     * neither constant only updates currentStep and changes nothing on screen.
     */
    public final void showStep(int step, Bundle bundle) {
        currentStep = step;
        Fragment	currentFragment	=	null;
        FragmentTransaction transaction;
        switch (step){
            case PFM_ENROLL_INFORMATION:
                toolbar.setTitle(rootView.getContext().getResources().getString(R.string.money_management_enroll_header));
                Bundle bundle1 = new Bundle();
                // The onboarding pages are built once into the shared list and reused afterwards
                ArrayList featureContents = AnalyticsUtils.mxOnBoardingContent;
                if (featureContents.isEmpty()) {
                    // Each page pairs the shared layout with its own image, a common header, two
                    // text strings and an analytics tag, in display order from page 1 to page 4.
                    featureContents.add(new FeatureContent(R.layout.money_management_enroll_screen, R.drawable.mx_accounts,
                            R.string.mx_enroll_page_header, R.string.mx_enroll_page1_text1, R.string.mx_enroll_page1_text2,
                            "pfmEnrollmentPage1"));
                    featureContents.add(new FeatureContent(R.layout.money_management_enroll_screen, R.drawable.mx_spending,
                            R.string.mx_enroll_page_header, R.string.mx_enroll_page2_text1, R.string.mx_enroll_page2_text2,
                            "pfmEnrollmentPage2"));
                    featureContents.add(new FeatureContent(R.layout.money_management_enroll_screen, R.drawable.mx_debts,
                            R.string.mx_enroll_page_header, R.string.mx_enroll_page3_text1, R.string.mx_enroll_page3_text2,
                            "pfmEnrollmentPage3"));
                    featureContents.add(new FeatureContent(R.layout.money_management_enroll_screen, R.drawable.mx_planning,
                            R.string.mx_enroll_page_header, R.string.mx_enroll_page4_text1, R.string.mx_enroll_page4_text2,
                            "pfmEnrollmentPage4"));
                }
                // FeatureContent entries go into the bundle as part of a Serializable list, so
                // they must be serializable if the arguments are ever saved.
                bundle1.putSerializable("featureContent", featureContents);
                currentFragment	=	new FeatureLandingFragment(0);
                currentFragment.setArguments(bundle1);
                transaction	=	((MoneyManagementActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                // replace removes whatever fragment the container held, so switching steps never
                // stacks fragments. No back-stack entry is added, so Back does not return to the
                // previous step.
                transaction.replace(R.id.enroll_container, currentFragment,"mxFeatureInfo");
                // commit is applied asynchronously, and it throws IllegalStateException if the
                // activity has already saved its state.
                transaction.commit();
                break;
            case PFM_ENROLL_TERMS_CONDITION:
                Fragment	currentFragmentTerm;
                // The launch event fires each time the terms step is shown, not only on the first
                // time.
                AnalyticsUtils.trackEvent(AnalyticsCategory.ACTIONS,"","pfmLaunch");
                toolbar.setTitle(rootView.getContext().getResources().getString(R.string.title_mx_tnc));
                currentFragmentTerm	= new MoneyManagementDSAFragment(0);
                transaction	=	((MoneyManagementActivity) rootView.getContext()).getFragmentManager().beginTransaction();
                // The "mxDsa" tag lets other code find this fragment with findFragmentByTag.
                transaction.replace(R.id.enroll_container, currentFragmentTerm,"mxDsa");
                transaction.commit();
                break;
        }
    }

}
