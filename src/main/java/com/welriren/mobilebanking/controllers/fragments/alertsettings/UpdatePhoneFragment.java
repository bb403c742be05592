/*
 * Mobile number edit screen on UpdateContactSettingsFragment: it supplies the view, its page name
 * and the "Mobile" contact type label through getContactTypeLabel.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.alertsettings.UpdatePhoneFragmentView;

public class UpdatePhoneFragment extends UpdateContactSettingsFragment {

    public UpdatePhoneFragmentView phoneView;

    public UpdatePhoneFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page name is set when the view is made, not in onCreate as the email screens do.
        adobePageName = "alertEditMobileNumber";
        phoneView = new UpdatePhoneFragmentView(inflater, container, this);

        return phoneView.rootView;
    }

    @Override
    public BaseView getBaseView() {
        // Null until onCreateView has run.
        return phoneView;
    }

    @Override
    public String getContactTypeLabel() {
        return "Mobile";
    }

    /**
     * The int argument is ignored; it builds the same fragment as the no-argument constructor.
     */
    public UpdatePhoneFragment(int i) {}
}
