/*
 * Shows a landing screen built from a list of FeatureContent items passed in the arguments under
 * "featureContent". onCreateView unpacks the list, copies the first item's page name into the
 * inherited adobePageName field, then wraps the list in a FeatureLandingFragmentView and returns
 * its root.
 */
package com.welriren.mobilebanking.controllers.fragments.whatsnew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.FeatureContent;
import com.welriren.mobilebanking.views.whatsnew.FeatureLandingFragmentView;

import java.util.ArrayList;

public class FeatureLandingFragment extends BaseFragment {

    public FeatureLandingFragmentView landingView;

    public FeatureLandingFragment() {}

    @Override
    public final BaseView getBaseView() {
        return landingView;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final Bundle bundle = getArguments();
        // Stays null when there are no arguments or the key is absent, and the view is then built
        // with null.
        ArrayList<FeatureContent> featureContent = null;
        if (bundle != null && bundle.containsKey("featureContent")) {
            featureContent = (ArrayList<FeatureContent>) bundle.getSerializable("featureContent");
            // An empty list leaves adobePageName unchanged; only the first item's page name is
            // ever used.
            if (featureContent != null && !featureContent.isEmpty()) {
                adobePageName = featureContent.get(0).getAdobePageName();
            }
        }
        landingView = new FeatureLandingFragmentView(inflater, featureContent, this);
        return landingView.rootView;
    }

    /**
     * Ignores its argument.
     */
    public FeatureLandingFragment(int i) {}
}
