/*
 * Builds a screen whose layout comes entirely from MoneyManagementDSAFragmentView. It sets an
 * analytics page name after the base class's onCreateView runs, and getBaseView hands the view
 * back to the base class.
 */
package com.welriren.mobilebanking.controllers.fragments.moneymanagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.moneymanagement.MoneyManagementDSAFragmentView;

public class MoneyManagementDSAFragment extends BaseFragment {

    public MoneyManagementDSAFragmentView view;

    public MoneyManagementDSAFragment() {}

    /**
     * The int argument is ignored, so both constructors leave the fragment in the same state.
     */
    public MoneyManagementDSAFragment(int i) {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        adobePageName = "pfmTermsAndConditions";

        view = new MoneyManagementDSAFragmentView(inflater);

        return view.rootView;
    }

    @Override
    public final BaseView getBaseView() {
        // Returns null until onCreateView has run, because the view is assigned only there.
        return view;
    }
}
