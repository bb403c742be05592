/*
 * Shows the contact step of the BSA flow. onCreate enables the options menu, onCreateView builds
 * CustomerContactFragmentView and returns its root view, and the home button finishes the host
 * activity. Unlike the other steps it sets no page name, and it declares no constructor, so it has
 * only the implicit no-arg one.
 */
package com.welriren.mobilebanking.controllers.fragments.bsa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.bsa.CustomerContactFragmentView;

import app.logging.Logger;

public class CustomerContactFragment extends BaseFragment {
    static {
        Logger.initLogger("CustomerContactFragment");
    }

    public CustomerContactFragmentView view;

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
        view = new CustomerContactFragmentView(inflater, container, this);
        return view.rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, while only home finishes the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        return true;
    }

}
