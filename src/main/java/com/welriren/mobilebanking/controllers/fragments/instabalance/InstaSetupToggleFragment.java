/*
 * The toggle step of the balance setup: it builds an InstaSetupToggleFragmentView with a reference
 * to this fragment and returns its root as the fragment's layout.
 */
package com.welriren.mobilebanking.controllers.fragments.instabalance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.instabalance.InstaSetupToggleFragmentView;

public class InstaSetupToggleFragment extends BaseFragment
{
    public InstaSetupToggleFragmentView fragmentView;

    public InstaSetupToggleFragment() {}

    @Override
    public BaseView getBaseView() {
        return fragmentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        fragmentView = new InstaSetupToggleFragmentView(inflater, container, this);
        // The options menu is requested during onCreateView; getBaseView returns null before this
        // method runs.
        setHasOptionsMenu(true);
        return fragmentView.rootView;
    }

    public InstaSetupToggleFragment(int i) {}
}
