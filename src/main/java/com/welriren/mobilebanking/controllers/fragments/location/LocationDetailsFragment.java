/*
 * Shows the details of one location, built from the fragment's arguments bundle, and reports
 * statuses 1101 and 1102 of sticky MapMarkerRequest events in a toolbar dialog. The fragment stays
 * on the default EventBus from onCreateView until onDestroy, where the view's binder is also
 * released. Home replaces this fragment with a new MapsFragment in maps_container.
 */
package com.welriren.mobilebanking.controllers.fragments.location;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.location.LocationDetailFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.events3.MapMarkerRequest;

public class LocationDetailsFragment extends BaseFragment
{

	public EventBus eventBus;
	public LocationDetailFragmentView detailView;

	/**
	 * Filled by LocationDetailsFragment_ViewBinding and set back to null by its unbind.
	 */
	@BindView(R.id.tv_branch_name)
	AppCompatTextView tvBranchName;

	public LocationDetailsFragment()
	{
	}

	@Override
	public BaseView getBaseView()
	{
		return detailView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		eventBus = EventBus.getDefault();
		if (!eventBus.isRegistered(this))
		{ eventBus.register(this); }
		adobePageName = "locationDetails";
		// getArguments returns null when no arguments were set, and the value is passed on
		// unchanged.
		Bundle bundle = getArguments();
		detailView = new LocationDetailFragmentView(inflater, container, bundle);
		return detailView.rootView;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		detailView.unbinder.unbind();
		eventBus.unregister(this);
	}

	@Subscribe(sticky = true)
	public void onEvent(MapMarkerRequest event)
	{
		final String title = event.title;
		switch (event.status)
		{
			case 1101:
			case 1102:
				Toolbar toolbar = ((MapsActivity) getActivity()).mapsView.toolbar;
				// Statuses other than 1101 and 1102 are ignored.
				UiUtils.showDialogWithButton(getActivity(), title, toolbar);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
        {
            case android.R.id.home:
				MapsFragment mapsFragment = new MapsFragment();
				FragmentTransaction tr = getActivity().getFragmentManager().beginTransaction();
				// The replace is not added to the back stack, so Back does not return to these
				// details.
				tr.replace(R.id.maps_container, mapsFragment);
				tr.commit();
				return true;
				
            default:
                return super.onOptionsItemSelected(item);
        }
	}

	/**
	 * The int argument is ignored, so this builds the same fragment as the no-arg constructor.
	 */
	public LocationDetailsFragment(int i)
	{
	}
}
