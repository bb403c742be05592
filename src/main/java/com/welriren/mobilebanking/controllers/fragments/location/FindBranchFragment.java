/*
 * Shows the branch list in MapsActivity and runs LocationBusinessLogic searches from three
 * sources: location fixes reported by the activity, location mode changes from a
 * LocationBroadcastReceiver, and sticky MapMarkerRequest events that also deliver results and
 * errors. Positions live in the activity's mapsView: selectedLatLng for a chosen place and
 * currentLatLng for the device. The waitingForLocation flag decides whether a fix starts a search.
 * It is set at creation, on resume with a pending locate, and when location is re-enabled, and any
 * event clears it. The receiver is created in onResume and released in onPause, so those two calls
 * must stay paired.
 */
package com.welriren.mobilebanking.controllers.fragments.location;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.model.LatLng;
import com.welriren.mobilebanking.businesslogic.location.LocationBusinessLogic;
import com.welriren.mobilebanking.controllers.LocationBroadcastReceiver;
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.location.FindBranchFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.UiUtils;

import app.events3.MapMarkerRequest;

import app.logging.Logger;

/**
 * MapsActivity calls onLocationChanged, and the broadcast receiver calls onLocationEnabled and
 * onLocationDisabled.
 */
public class FindBranchFragment extends BaseFragment implements MapsActivity.onLocations, LocationBroadcastReceiver.onLocationSettingChanged
{
	public EventBus eventBus;
	public FindBranchFragmentView branchView;
	public LocationBroadcastReceiver locationReceiver;
	/**
	 * Stays true until a MapMarkerRequest arrives, so every fix before then starts another search.
	 */
	public boolean waitingForLocation = true;
	/**
	 * Keeps at most one 1108 alert on screen. That alert's button resets it, and so does a new view.
	 */
	public boolean dialogShown = false;
	public final Logger logger = Logger.initLogger("FindBranchFragment");

	@Override
	public BaseView getBaseView() {
		return branchView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The retained instance keeps these fields across configuration changes while the view is
		// rebuilt, which is why onCreateView resets dialogShown.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		adobePageName = "locationList";
		// An alert from a previous view does not survive it.
		dialogShown = false;
		branchView = new FindBranchFragmentView(inflater, container, this);
		((MapsActivity) getActivity()).mapsView.toolbar.setVisibility(View.VISIBLE);

		eventBus = EventBus.getDefault();
		if (!eventBus.isRegistered(this))
			eventBus.register(this);
		return branchView.rootView;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// eventBus holds EventBus.getDefault() from onCreateView, so the check and the unregister
		// act on the same bus.
		if (EventBus.getDefault().isRegistered(this))
		{
			eventBus.unregister(this);
		}
		((MapsActivity) getActivity()).currentFragment = null;
	}

	@Subscribe(sticky = true)
	public void onEvent(MapMarkerRequest event)
	{
		// Every status clears the flag, errors included, so later fixes only update currentLatLng
		// until onResume or onLocationEnabled set it again.
		waitingForLocation = false;
		int status = event.status;
		String title = event.title;
		switch (status)
		{
			case 1106:
				// The event's position is stored as selectedLatLng first, because
				// searchBranches(true) reads it back through getSearchLocation.
				LatLng translationLatLng = new LatLng(event.latitude, event.longitude);
				((MapsActivity) getActivity()).mapsView.selectedLatLng = translationLatLng;
				searchBranches(Boolean.TRUE);
				break;
			case 1112:
				// Searches around currentLatLng, which must already be set or the search call
				// fails on null.
				searchBranches(Boolean.FALSE);
				break;
			case 1107:
				logger.getClass();
				UiUtils.showProgress(getActivity(), false, false);
				branchView.showResults(event.marker);
				break;
			case 1108:
				UiUtils.showProgress(getActivity(), false, false);
				// Clears the list before the alert, so the screen shows no stale results behind
				// it.
				branchView.showResults(null);
				if(!dialogShown){
					AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
							.setTitle(event.address)
							.setMessage(title)
							.setCancelable(false)
							.setPositiveButton(getActivity().getResources().getString(R.string.locations_ok_dialog_button), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int id)
								{
									dialog.dismiss();
									dialogShown = false;
								}
							}).create();
					alertDialog.show();
					dialogShown = true;
				}
				break;
			case 1101:
			// Both statuses show the event title in a dialog tied to the toolbar and then stop the
			// progress.
			case 1102:
				Toolbar toolbar = ((MapsActivity) getActivity()).mapsView.toolbar;
				UiUtils.showDialogWithButton(getActivity(), title, toolbar);
				UiUtils.showProgress(getActivity(), false, false);
				logger.getClass();
				break;
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		EventBus.getDefault().unregister(this);
		getActivity().unregisterReceiver(locationReceiver);
		// The listener is dropped along with the receiver, so a late callback cannot reach a
		// paused fragment.
		locationReceiver.settingChangedListener = null;
		locationReceiver = null;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this))
        {
			EventBus.getDefault().register(this);
		}
		// A pending locate re-arms the flag, so the first fix after resuming runs a search.
		if (branchView.pendingLocate)
			waitingForLocation = true;
		((MapsActivity) getActivity()).currentFragment = this;
		if (branchView.adapter != null)
		{
			branchView.adapter.notifyDataSetChanged();
		}
		locationReceiver = new LocationBroadcastReceiver();
		// This is the platform action for location mode changes; the receiver then calls
		// onLocationEnabled or onLocationDisabled.
		getActivity().registerReceiver(locationReceiver, new IntentFilter("android.location.MODE_CHANGED"));
		locationReceiver.settingChangedListener = this;
	}

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        logger.getClass();
    }

    /**
     * For true, searches around selectedLatLng tagged "locationTranslationSearch"; for false,
     * around currentLatLng tagged "locationMySearch". Both use the value 10 and the active filter
     * type.
     */
    public void searchBranches(boolean isTranslation)
	{
		String entityType = ((MapsActivity) getActivity()).mapsView.getFilterType();
		LocationBusinessLogic businessLogic = LocationBusinessLogic.getInstance();
		businessLogic.startListening(1103);
		if (isTranslation)
			businessLogic.search("locationList", getSearchLocation().latitude, getSearchLocation().longitude, 10, entityType, "locationTranslationSearch");
		else
			businessLogic.search("locationList", getCurrentLocation().latitude, getCurrentLocation().longitude, 10, entityType, "locationMySearch");
	}

	public LatLng getCurrentLocation(){
		return ((MapsActivity)getActivity()).mapsView.currentLatLng;
	}

	public LatLng getSearchLocation(){
		return ((MapsActivity)getActivity()).mapsView.selectedLatLng;
	}

	@Override
	public void onLocationDisabled()
	{
		// Results are cleared only when no place is selected, since a search from a selected place
		// does not depend on the device location.
		if(getSearchLocation() == null)
		{
			branchView.showResults(null);
		}
		if (UiUtils.isProgressShowing())
			UiUtils.showProgress(getActivity(), false, false);
		// Clearing currentLatLng makes the filter screen fall back to selectedLatLng, or skip its
		// search when neither is set.
		if (getActivity() != null && ((MapsActivity) getActivity()).mapsView != null)
		{
			((MapsActivity) getActivity()).mapsView.currentLatLng = null;
		}
	}

	@Override
	public void onLocationEnabled()
	{
		// With no selected place, the fragment waits for the next fix and shows progress until
		// onLocationChanged starts the search.
		if(getSearchLocation() == null)
		{
			waitingForLocation = true;
			if (!UiUtils.isProgressShowing())
				UiUtils.showProgress(getActivity(), true, false);
		}
	}

	@Override
	public void onLocationChanged(Location location)
	{
		// The fix is always stored, but it starts a "locationSystemSearch" only while
		// waitingForLocation is set.
		LatLng current = new LatLng(location.getLatitude(), location.getLongitude());
		((MapsActivity) getActivity()).mapsView.currentLatLng = current;
		if (waitingForLocation)
		{
			((MapsActivity) getActivity()).locationPromptCancelled = false;
			LocationBusinessLogic mLogic = LocationBusinessLogic.getInstance();
			mLogic.startListening(1103);
			String entityType = ((MapsActivity) getActivity()).mapsView.getFilterType();
			mLogic.search("locationList", getCurrentLocation().latitude, getCurrentLocation().longitude, 10, entityType, "locationSystemSearch");
		}
	}
}
