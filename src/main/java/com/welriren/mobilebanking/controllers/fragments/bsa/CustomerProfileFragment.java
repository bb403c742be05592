/*
 * Shows the first step of the BSA refresh flow. onCreate enables the options menu; onCreateView
 * records the page name "bsaRefreshProfileStep1", builds CustomerProfileFragmentView and returns
 * its root view; the home button finishes the host activity.
 */
package com.welriren.mobilebanking.controllers.fragments.bsa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.bsa.CustomerProfileFragmentView;

public class CustomerProfileFragment extends BaseFragment {
    /**
     * Null until onCreateView, so getBaseView returns null before the view exists.
     */
    public CustomerProfileFragmentView view;

    public CustomerProfileFragment() {}

    @Override
    public final BaseView getBaseView() {
        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        adobePageName = "bsaRefreshProfileStep1";
        view = new CustomerProfileFragmentView(inflater, container, this);
        return view.rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as consumed, while only home finishes the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;

        }
        return true;
    }

    public CustomerProfileFragment(int i) {}

}
