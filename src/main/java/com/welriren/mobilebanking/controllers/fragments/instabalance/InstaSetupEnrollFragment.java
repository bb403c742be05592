/*
 * The enrollment step of the balance setup: it builds an InstaSetupEnrollFragmentView, passing
 * itself to the view, and returns that view's root as its layout.
 */
package com.welriren.mobilebanking.controllers.fragments.instabalance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.instabalance.InstaSetupEnrollFragmentView;

public class InstaSetupEnrollFragment extends BaseFragment
{
    public InstaSetupEnrollFragmentView fragmentView;

    public InstaSetupEnrollFragment() {}

    @Override
    public BaseView getBaseView() {
        return fragmentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = new InstaSetupEnrollFragmentView(inflater, container, this);
        // The options menu is requested here during onCreateView; this class inflates no menu
        // items of its own.
        setHasOptionsMenu(true);
        return fragmentView.rootView;
    }

    public InstaSetupEnrollFragment(int i) {}
}
