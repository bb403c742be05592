/*
 * Shows the branch filter screen inside MapsActivity and, when a MapMarkerRequest with status 1113
 * arrives, starts a new location search with the activity's current filter type. The fragment is
 * on the default EventBus from onCreateView until onPause, and again after each onResume. Because
 * the subscriber is sticky, the last posted MapMarkerRequest is delivered as soon as it registers.
 * The search position and the page name come from shared state: the activity's mapsView positions
 * and the fragment back stack.
 */
package com.welriren.mobilebanking.controllers.fragments.location;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.welriren.mobilebanking.businesslogic.location.LocationBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.location.FilterBranchFragmentView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.AppUtils;
import app.ui.UiUtils;

import app.events3.MapMarkerRequest;

/**
 * Expects its host to be a MapsActivity; each cast of getActivity() throws ClassCastException
 * otherwise.
 */
public class FilterBranchFragment extends BaseFragment
{
	/**
	 * Set in onCreateView, so getBaseView returns null before the view is created.
	 */
	public FilterBranchFragmentView filterView;

	public FilterBranchFragment()
	{
	}

	@Override
	public BaseView getBaseView()
	{
		return filterView;
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		try
		{
			FilterBranchFragmentView.PassFilterType mCallBack = (FilterBranchFragmentView.PassFilterType) context;
		} catch (ClassCastException e)
		{
			Map regionZones = AppUtils.regionZones;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Without this flag, onOptionsItemSelected below is never called for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		filterView = new FilterBranchFragmentView(inflater, container);
		((MapsActivity) getActivity()).mapsView.toolbar.setVisibility(View.VISIBLE);
		adobePageName = "locationFilter";

		// Registering an object that is already registered throws in EventBus, so registration is
		// guarded here and in onResume.
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
		return filterView.rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				break;
		}
		// Returns true for every item, home included, so no other handler receives a menu
		// selection from this fragment.
		return true;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// onResume registers again, and that redelivers the latest sticky MapMarkerRequest.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * Sticky delivery means a status 1113 posted before registration still starts a search once
	 * the fragment registers.
	 */
	@org.greenrobot.eventbus.Subscribe(sticky = true)
	public void onEvent(MapMarkerRequest event)
	{
		switch (event.status)
		{
			case 1113:
				// Progress is shown first and is hidden here only when there is no position to
				// search from.
				UiUtils.showProgress(getActivity(), true, false);
				String entityType = ((MapsActivity) getActivity()).mapsView.getFilterType();
				String pageName = "locationMap";
				// The entry below this fragment tells whether the filter was opened from the list or the map
				FragmentManager.BackStackEntry backEntry = getActivity().getFragmentManager().getBackStackEntryAt(getActivity().getFragmentManager().getBackStackEntryCount() - 2);
				if (backEntry != null && backEntry.getName().equals("listview"))
					pageName = "locationList";
				LocationBusinessLogic lbl = LocationBusinessLogic.getInstance();
				lbl.startListening(1103);

				// Prefers selectedLatLng over currentLatLng, and with neither set it hides the
				// progress and does not search. For example, with selected null and current at
				// (40.7, -74.0), the search runs at (40.7, -74.0) with the value 10. The filter
				// panel is closed afterwards in every case.
				if (((MapsActivity) getActivity()).mapsView.selectedLatLng == null && ((MapsActivity) getActivity()).mapsView.currentLatLng == null)
					UiUtils.showProgress(getActivity(), false, false);
				else if (((MapsActivity) getActivity()).mapsView.selectedLatLng == null)
                    lbl.search(pageName,
						((MapsActivity) getActivity()).mapsView.currentLatLng.latitude,
						((MapsActivity) getActivity()).mapsView.currentLatLng.longitude,
						10,
						entityType, "locationFilterSearch");
				else
					lbl.search(pageName,
						((MapsActivity) getActivity()).mapsView.selectedLatLng.latitude,
						((MapsActivity) getActivity()).mapsView.selectedLatLng.longitude,
						10,
						entityType, "locationFilterSearch");
                ((MapsActivity) getActivity()).mapsView.toggleFilter(false);
				break;
		}
	}

	/**
	 * The int argument is ignored, so this builds the same fragment as the no-arg constructor.
	 */
	public FilterBranchFragment(int i)
	{
	}
}
