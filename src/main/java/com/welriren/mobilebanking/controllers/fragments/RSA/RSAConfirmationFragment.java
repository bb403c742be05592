/*
 * Shows the second security-question setup screen. onCreateView builds an
 * RSAConfirmationFragmentView bound to this fragment and returns its root view, and getBaseView
 * hands that same view object to the base class.
 */
package com.welriren.mobilebanking.controllers.fragments.RSA;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.login.RSAConfirmationFragmentView;

public class RSAConfirmationFragment extends BaseFragment {
    public RSAConfirmationFragmentView fragmentView;

    public RSAConfirmationFragment() {
    }

    @Override
    public BaseView getBaseView() {
        // Null until onCreateView runs, because the view is only created there.
        return this.fragmentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add to the options menu and receive its item callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adobePageName = "securityQuestionStep2";
        this.fragmentView = new RSAConfirmationFragmentView(inflater, container, this);

        return this.fragmentView.rootView;
    }

    public RSAConfirmationFragment(int i) {
    }
}
