package com.welriren.mobilebanking.views.alertsettings;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.controllers.activities.alertsettings.UpdateEmailActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateEmailFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

/**
 * Change the primary e-mail address (UpdateEmailActivity): the toolbar and the UpdateEmailFragment, which is given
 * the activity's extras (the contact under "value").
 */
public class UpdateEmailActivityView extends BaseView implements IView {
    public final View rootView;
    public final Toolbar toolbar;
    public final UpdateEmailFragment fragment;

    public UpdateEmailActivityView(LayoutInflater inflater, Bundle extras) {
        rootView = inflater.inflate(R.layout.update_profile_activity_view, null);
        toolbar = rootView.findViewById(R.id.toolbar);
        UpdateEmailActivity activity = (UpdateEmailActivity) rootView.getContext();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle(activity.getString(R.string.alerts_update_email_header));
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_close_button);
        toolbar.setNavigationContentDescription(activity.getString(R.string.contentdesc_navigation_close));

        fragment = new UpdateEmailFragment(0);
        fragment.setArguments(extras);
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);
        transaction.commit();
    }
}
