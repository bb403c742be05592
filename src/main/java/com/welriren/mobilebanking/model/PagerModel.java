/*
 * Pairs a tab title with the platform android.app.Fragment shown under it; the title is fixed at
 * construction while the fragment can be swapped through setFragment.
 */
package com.welriren.mobilebanking.model;

import android.app.Fragment;

public class PagerModel {


    private final String tabTitle;
    private Fragment fragment;

    public PagerModel(String tabTitle, Fragment fragment) {
        this.tabTitle = tabTitle;
        this.fragment = fragment;
    }


    public String getTabTitle() {
        return tabTitle;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(final Fragment fragment) {
        this.fragment = fragment;
    }
}
