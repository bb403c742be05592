/*
 * Shows the final confirmation screen of the BSA refresh flow. onCreate enables the options menu
 * so that onOptionsItemSelected is called; onCreateView records the page name, builds
 * CustomerConfirmationFragmentView and returns its root view; the home button finishes the host
 * activity.
 */
package com.welriren.mobilebanking.controllers.fragments.bsa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.bsa.CustomerConfirmationFragmentView;

/**
 * Customer Confirmation Fragment
 */
public class CustomerConfirmationFragment extends BaseFragment {

    /**
     * Null until onCreateView runs, so getBaseView returns null before then.
     */
    public CustomerConfirmationFragmentView view;

    public CustomerConfirmationFragment() {}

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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adobePageName = "bsaRefreshConfirmedStep4";
        view = new CustomerConfirmationFragmentView(inflater, container, this);
        return view.rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true and is reported as consumed, even when it is not home; only home
        // finishes the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        return true;
    }

    public CustomerConfirmationFragment(int i) {}

}
