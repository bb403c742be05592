/*
 * Pages through fragments held in a list of PagerModel objects; each position's title and fragment
 * come from its model. instantiateItem writes the fragment the base class returns back into that
 * model. That fragment may be one restored from saved state rather than getItem's, so the model
 * keeps pointing at the live page.
 */
package com.welriren.mobilebanking.controllers.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import android.view.ViewGroup;

import com.welriren.mobilebanking.model.PagerModel;

import java.util.ArrayList;

import androidx.legacy.app.FragmentStatePagerAdapter;

public class PagerStateAdapter extends FragmentStatePagerAdapter {

	/**
	 * Every element must be a PagerModel, or the casts below throw ClassCastException.
	 */
	public final ArrayList pagerModels;

	public PagerStateAdapter(FragmentManager fm, ArrayList pagerModel) {
		super(fm);
		pagerModels = pagerModel;
	}

	@Override
	public final int getCount() {
		return pagerModels.size();
	}

	@Override
    public final CharSequence getPageTitle(final int position) {
		PagerModel dashboardTypeList = (PagerModel) pagerModels.get(position);
		return dashboardTypeList.getTabTitle();
    }

	@Override
	public final Object instantiateItem(final ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		PagerModel dashboardTypeList = (PagerModel) pagerModels.get(position);
		dashboardTypeList.setFragment((Fragment) item);
		return item;
	}

	@Override
	public final Fragment getItem(int position) {
		PagerModel dashboardTypeList = (PagerModel) pagerModels.get(position);
		return dashboardTypeList.getFragment();
	}
}
