/*
 * Builds the search screen's activity-level view. It inflates the layout, binds the toolbar and
 * scroll view, installs the toolbar as the action bar with an up arrow, and then shows the first
 * step. navigateTo swaps the single content container between the search form fragment and the
 * results fragment, or finishes the activity, and records the requested step in currentStep. Other
 * views, such as the transfer form, reach the bound toolbar and scroll view through this object.
 */
package com.welriren.mobilebanking.views.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.search.SearchTransactionActivity;
import com.welriren.mobilebanking.controllers.fragments.search.SearchFragment;
import com.welriren.mobilebanking.controllers.fragments.search.SearchResultFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import viewutil.ViewUtils;

public class SearchTransactionActivityView extends BaseView implements IView {

    public final View rootView;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.scroll)
    public ScrollView mScrollView;

    public final SearchTransactionActivity activity;

    public int currentStep;

    public SearchTransactionActivityView(LayoutInflater inflater) {
        // Inflating with a null parent returns the layout unattached, with no parent layout
        // parameters applied.
        rootView = inflater.inflate(R.layout.search_activity_view, null);
        // The inflater must come from a SearchTransactionActivity, because the root view's context
        // is cast to that type.
        activity = (SearchTransactionActivity) rootView.getContext();
        this.unbinder = ButterKnife.bind(this, rootView);
        // The toolbar is bound by this point, so it can be installed as the action bar that the
        // following lines configure.
        activity.setSupportActionBar(toolbar);
        ViewUtils.configureView(toolbar,true);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        if (activity.getIntent() != null) {
            // Intent extras can be null; they become the form fragment's arguments either way.
            navigateTo(0, activity.getIntent().getExtras());
        }
    }

    public final void navigateTo(int state, Bundle argument) {
        // Set before the switch, so a state with no matching case still updates currentStep while
        // leaving the screen unchanged.
        currentStep = state;
        Fragment fragment = null;
        FragmentTransaction fragmentTransaction;
        // 0: search form, 1: search results, 3: close the screen
        switch (state) {
            case 0:
                fragment = new SearchFragment();
                fragment.setArguments(argument);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                fragmentTransaction =  fragmentManager.beginTransaction();
                // Replacing rather than adding leaves one fragment in the container; commit
                // schedules the change rather than running it immediately.
                fragmentTransaction.replace(R.id.search_container, fragment, "searchView");
                fragmentTransaction.commit();
                break;
            case 1:
                fragment = new SearchResultFragment();
                fragment.setArguments(argument);
                fragmentManager = activity.getSupportFragmentManager();
                fragmentTransaction =  fragmentManager.beginTransaction();

                fragmentTransaction.replace(R.id.search_container, fragment, "searchResult");
                fragmentTransaction.commit();
                break;
            case 3:
                activity.finish();
                break;
        }

    }
}
