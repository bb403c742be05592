/*
 * Secondary email edit screen on UpdateContactSettingsFragment. It sets its page name in onCreate,
 * builds UpdateSecondaryEmailFragmentView in onCreateView and reports "Secondary Email" as its
 * contact type label.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.UpdateSecondaryEmailFragmentView;

public class UpdateSecondaryEmailFragment extends UpdateContactSettingsFragment {

    public UpdateSecondaryEmailFragmentView emailView;

    public UpdateSecondaryEmailFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, before any view exists; this is the same page name the primary
        // email screen uses.
        adobePageName = "alertEditEmailAddress";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        emailView = new UpdateSecondaryEmailFragmentView(inflater, container, this);

        return emailView.rootView;
    }

    @Override
    public BaseView getBaseView() {
        // Null until onCreateView has run.
        return emailView;
    }

    @Override
    public String getContactTypeLabel() {
        return "Secondary Email";
    }

    /**
     * The int argument is ignored; it builds the same fragment as the no-argument constructor.
     */
    public UpdateSecondaryEmailFragment(int i) {}
}
