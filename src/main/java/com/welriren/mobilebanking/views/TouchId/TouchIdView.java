/*
 * Builds the fingerprint enrollment activity's screen and places the enrollment fragment in it.
 * The constructor inflates the layout, casts its context to TouchIDActivity and installs the bound
 * toolbar as the action bar with a title and an up button. It then stores the activity's
 * fromAppSettings value in a bundle under the key "settingflag", hands that bundle to a new
 * TouchIdEnrollmentFragment and puts the fragment into the container.
 */
package com.welriren.mobilebanking.views.TouchId;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.touchid.TouchIDActivity;
import com.welriren.mobilebanking.controllers.fragments.TouchId.TouchIdEnrollmentFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

/**
 * TouchIDActivity
 * This class inflates the view for TouchIDActivity screen
 **/
public class TouchIdView extends BaseView implements IView {
    public final View rootView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public TouchIdView(LayoutInflater inflater) {
        // Inflated with no parent, so the inflater's context must be a TouchIDActivity for the
        // cast below to succeed.
        rootView = inflater.inflate(R.layout.activity_touch_id, null);
        TouchIDActivity context = (TouchIDActivity) rootView.getContext();
        unbinder = ButterKnife.bind(this, rootView);

        context.setSupportActionBar(toolbar);
        // The title and home settings are applied only when an action bar is present after
        // setSupportActionBar.
        if (context.getSupportActionBar() != null) {
            context.getSupportActionBar().setTitle(context.getResources().getString(R.string.fingerprint_enrollment_title));
            context.getSupportActionBar().setHomeActionContentDescription(context.getResources().getString(R.string.fingerprint_enrollment_title));
            context.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            context.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        boolean settingflag = context.fromAppSettings;

        Fragment fragment = new TouchIdEnrollmentFragment(0);
        // to send data from activity to fragment.
        Bundle bundle = new Bundle();
        bundle.putBoolean("settingflag", settingflag);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = context.getFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so running this again does not
        // stack enrollment fragments.
        transaction.replace(R.id.touchid_fragment_container, fragment, "TouchId Enrollment");
        transaction.commit();
    }
}
