/*
 * Builds a fragment whose whole screen is a FeatureInfoFragmentView; onCreateView creates that
 * view and returns its root, and getBaseView hands the same instance to code typed against
 * BaseFragment.
 */
package com.welriren.mobilebanking.controllers.fragments.whatsnew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.whatsnew.FeatureInfoFragmentView;

public class FeatureInfoFragment extends BaseFragment {

    public FeatureInfoFragmentView infoView;

    public FeatureInfoFragment() {}

    @Override
    public final BaseView getBaseView() {
        return infoView;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        infoView = new FeatureInfoFragmentView(inflater, this);
        return infoView.rootView;
    }

    /**
     * Ignores its argument; the result matches the no-argument constructor.
     */
    public FeatureInfoFragment(int i) {}
}
