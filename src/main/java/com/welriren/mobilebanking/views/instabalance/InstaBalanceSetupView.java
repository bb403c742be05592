/*
 * Builds the Insta Balance setup screen inside its host activity. The constructor inflates the
 * layout, binds the toolbar and makes it the activity's action bar, then reads the launching
 * intent to choose the first step. showStep moves between steps by swapping one of five fragments
 * into the same container, and it records the step and the fragment now shown in currentStep and
 * currentFragment. The view's context must be an InstaBalanceSetupActivity, because every
 * action-bar and fragment call casts to it.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.instabalance.InstaBalanceSetupActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetUpFragment;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupConfirmationFragment;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupEnrollFragment;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupSelectAccountFragment;
import com.welriren.mobilebanking.controllers.fragments.instabalance.InstaSetupToggleFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Map;

import app.ui.AppUtils;

import app.logging.Logger;

public class InstaBalanceSetupView extends BaseView implements IView {
    public static final Logger log = Logger.initLogger("InstaBalanceSetupView");
    public final View view;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    /**
     * Holds the step index last passed to showStep, and is stored even when the index matches none
     * of the steps 0 to 4.
     */
    public int currentStep;
    /**
     * Holds the fragment placed by the latest showStep call for steps 0 to 4; any other index
     * leaves it unchanged, and it stays null until a step is shown.
     */
    public BaseFragment currentFragment;

    public InstaBalanceSetupView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_insta_balance, null);
        // Binding fills toolbar from the inflated layout, so it must run before the action bar
        // setup below uses that field; the returned unbinder is kept for later release.
        this.unbinder = ButterKnife.bind(this, view);
        ((InstaBalanceSetupActivity) view.getContext()).setSupportActionBar(toolbar);
        ((InstaBalanceSetupActivity) view.getContext()).getSupportActionBar().setTitle(Html.fromHtml(view.getContext().getResources().getString(R.string.insta_balance)));
        ((InstaBalanceSetupActivity) view.getContext()).getSupportActionBar().setHomeActionContentDescription(view.getContext().getString(R.string.insta_balance));
        ((InstaBalanceSetupActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((InstaBalanceSetupActivity) view.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        Intent intent = ((InstaBalanceSetupActivity) view.getContext()).getIntent();
        // A true SetupFromLogin extra takes priority over callFrom and jumps straight to step 2,
        // passing the flag on to that step's fragment in its arguments.
        boolean isEnrolled = intent.getBooleanExtra("SetupFromLogin", false);
        String callFrom = intent.getStringExtra("callFrom");
        if (isEnrolled) {
            Bundle b = new Bundle();
            b.putBoolean("SetupFromLogin", isEnrolled);
            showStep(2, b);
        } else {
            // When the callFrom extra is absent, calling a method on it throws and the catch
            // absorbs that. In that case, as with any value other than the two below, no step is
            // shown, currentStep keeps its default of 0 and currentFragment stays null.
            try {
                // Case is ignored, so LOGIN_SWIPE in any casing leads to step 1 and SETTINGS_VIEW
                // leads to step 0.
                if (callFrom.equalsIgnoreCase("LOGIN_SWIPE")) {
                    showStep(1, null);
                } else if (callFrom.equalsIgnoreCase("SETTINGS_VIEW")) {
                    showStep(0, null);
                }
            } catch (Exception ignored) {
                Map dataMap = AppUtils.dataMap;
            }
        }
    }

    /**
     * Replaces whatever fragment is in instabalance_container with a new fragment for the given
     * step and gives it bundle, which may be null, as its arguments. Each step uses its own tag,
     * so the fragment manager can look up the current step's fragment by that tag.
     */
    public final void showStep(int currentStep, Bundle bundle) {
        this.currentStep = currentStep;
        // Steps 0 to 3 also turn the up arrow on, step 4 leaves the action bar as it was, and any
        // other index matches no case and changes nothing on screen.
        switch (this.currentStep) {
            case 0:
                ((InstaBalanceSetupActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                InstaSetupToggleFragment instaSetupToggleFragment =
                    new InstaSetupToggleFragment(0);
                instaSetupToggleFragment.setArguments(bundle);
                currentFragment = instaSetupToggleFragment;
                FragmentTransaction transaction =
                    ((InstaBalanceSetupActivity) view.getContext()).getFragmentManager()
                        .beginTransaction();

                transaction.replace(R.id.instabalance_container, instaSetupToggleFragment,
                    "InstaToggle");
                // commit schedules the replace instead of running it at once, so the new fragment
                // is attached after this method returns.
                transaction.commit();
                break;
            case 1:
                ((InstaBalanceSetupActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                InstaSetUpFragment instaSetUpFragment =
                    new InstaSetUpFragment(0);
                instaSetUpFragment.setArguments(bundle);
                currentFragment = instaSetUpFragment;
                FragmentTransaction transaction1 =
                    ((InstaBalanceSetupActivity) view.getContext()).getFragmentManager()
                        .beginTransaction();

                transaction1.replace(R.id.instabalance_container, instaSetUpFragment,
                    "InstaSetUpAccount");
                transaction1.commit();
                break;
            case 2:
                ((InstaBalanceSetupActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                InstaSetupEnrollFragment instaSetupEnrollFragment =
                    new InstaSetupEnrollFragment(0);
                instaSetupEnrollFragment.setArguments(bundle);
                currentFragment = instaSetupEnrollFragment;
                FragmentTransaction transaction2 =
                    ((InstaBalanceSetupActivity) view.getContext()).getFragmentManager()
                        .beginTransaction();

                transaction2.replace(R.id.instabalance_container, instaSetupEnrollFragment,
                    "InstaDSA");
                transaction2.commit();
                break;
            case 3:
                ((InstaBalanceSetupActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                InstaSetupSelectAccountFragment instaSetupSelectAccountFragment =
                    new InstaSetupSelectAccountFragment(0);
                instaSetupSelectAccountFragment.setArguments(bundle);
                currentFragment = instaSetupSelectAccountFragment;
                FragmentTransaction transaction3 =
                    ((InstaBalanceSetupActivity) view.getContext()).getFragmentManager()
                        .beginTransaction();

                transaction3.replace(R.id.instabalance_container,
                    instaSetupSelectAccountFragment, "InstaSelectAccount");
                transaction3.commit();
                break;
            case 4:
                InstaSetupConfirmationFragment instaSetupConfirmationFragment =
                    new InstaSetupConfirmationFragment(0);

                instaSetupConfirmationFragment.setArguments(bundle);
                currentFragment = instaSetupConfirmationFragment;
                FragmentTransaction transaction4 =
                    ((InstaBalanceSetupActivity) view.getContext()).getFragmentManager()
                        .beginTransaction();
                transaction4.replace(R.id.instabalance_container,
                    instaSetupConfirmationFragment, "InstaAccountConfirmation");
                transaction4.commit();

                break;
        }
    }
}
