/*
 * A setup screen whose layout and behaviour come from an InstaSetUpFragmentView built in
 * onCreateView. The fragment only hosts that view and adds the menu_insta_setup items to the
 * options menu.
 */
package com.welriren.mobilebanking.controllers.fragments.instabalance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.instabalance.InstaSetUpFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

public class InstaSetUpFragment extends BaseFragment
{
    public InstaSetUpFragmentView fragmentView;

    public InstaSetUpFragment() {}

    /**
     * Returns null until onCreateView has built the view.
     */
    @Override
    public BaseView getBaseView() {
        return fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never invoked, so the setup menu
        // items would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_insta_setup, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = new InstaSetUpFragmentView(inflater, container);
        return fragmentView.rootView;
    }

    /**
     * The argument is ignored; this builds the same empty fragment as the no-argument constructor.
     */
    public InstaSetUpFragment(int i) {}
}
