/*
 * Hosts the account summary: inflating this fragment's layout also replaces R.id.root_frame with a
 * new AccountSummaryFragment through the fragment manager.
 */
package com.welriren.mobilebanking.controllers.fragments;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.accounts.AccountSummaryFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

public class RootFragment extends BaseFragment {

    public AccountSummaryFragment accountSummaryFragment;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        adobePageName = "accountSummary";
        View view = inflater.inflate (R.layout.root_fragment, container, false);
        showAccountSummary();
        return view;
    }

    public void showAccountSummary() {
        try {
            // With no fragment manager nothing is shown, and any exception during the transaction
            // is swallowed, leaving the frame empty.
            if (getFragmentManager() != null) {
                FragmentTransaction fragmentTransaction = getFragmentManager ().beginTransaction ();
                // Each call builds a new summary fragment, and replace removes whatever was in the
                // frame.
                accountSummaryFragment = new AccountSummaryFragment ();
                fragmentTransaction.replace (R.id.root_frame, accountSummaryFragment);
                fragmentTransaction.commit ();
            }
        } catch (Exception e) {}
    }

    @Override
    public BaseView getBaseView() {
        // Supplies no BaseView.
        return null;
    }
}
