/*
 * Builds the frame of the one-time passcode challenge. It inflates the base layout and binds its
 * toolbar. The toolbar becomes the action bar of the hosting OTPChallengeActivity, so the
 * inflater's context must be that activity or the casts fail. showStep then swaps the step
 * fragment inside otp_container, starting with token selection.
 */
package com.welriren.mobilebanking.views.otp;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.otp.OTPChallengeActivity;
import com.welriren.mobilebanking.controllers.fragments.otp.OTPSelectTokenFragment;
import com.welriren.mobilebanking.controllers.fragments.otp.OTPVerifyCodeFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

public class OTPChallengeView extends BaseView implements IView {

    public static final int SELECT_TOKEN = 0;
    /**
     * Private, yet showStep accepts it; outside callers pass the literal 1 to reach the code entry
     * step.
     */
    private static final int ENTER_TOKEN = 1;
    public final View rootView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Last value passed to showStep, stored even when no case matches, in which case the fragment
     * stays unchanged.
     */
    public int step;

    public OTPChallengeView(LayoutInflater inflater) {
        // With no parent, the layout's root LayoutParams are ignored and the view is left
        // unattached for the caller to place.
        rootView = inflater.inflate(R.layout.otp_baseview, null, false);
        ButterKnife.bind(this, rootView);
        ((OTPChallengeActivity) rootView.getContext()).setSupportActionBar(toolbar);
        // Runs after the toolbar is set, because showStep reads getSupportActionBar, which would
        // be null before it.
        showStep(SELECT_TOKEN, null);
    }

    public final void showStep(int step, Bundle resultMap) {
        this.step = step;
        Fragment fragment;
        FragmentTransaction fragmentTransaction;
        OTPChallengeActivity otpChallengeActivity = (OTPChallengeActivity) rootView.getContext();
        ActionBar actionBar = otpChallengeActivity.getSupportActionBar();
        // The up arrow is enabled for every step, including values that match no case.
        actionBar.setDisplayHomeAsUpEnabled(true);

        switch (step) {
            case SELECT_TOKEN:
                fragment = new OTPSelectTokenFragment(0);
                fragment.setArguments(resultMap);
                OTPChallengeActivity activity = (OTPChallengeActivity) rootView.getContext();
                FragmentManager fragmentManager = activity.getFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                // Replaces whatever fragment is in otp_container; the tag lets the fragment
                // manager find this instance later.
                fragmentTransaction.replace(R.id.otp_container, fragment, "OTPSelectToken");
                // commit schedules the transaction, so the new fragment is not in place when
                // showStep returns.
                fragmentTransaction.commit();
                break;

            case ENTER_TOKEN:
                fragment = new OTPVerifyCodeFragment(0);
                fragment.setArguments(resultMap);
                OTPChallengeActivity otpChallengeActivity1 = (OTPChallengeActivity) rootView.getContext();
                FragmentManager fragmentManager1 = otpChallengeActivity1.getFragmentManager();
                fragmentTransaction = fragmentManager1.beginTransaction();
                fragmentTransaction.replace(R.id.otp_container, fragment, "OTPVerifyCode");
                fragmentTransaction.commit();
                break;

        }
    }
}
