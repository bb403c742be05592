/*
 * Builds the filter panel that lets the user show ATMs, branches or both on the map screen. The
 * constructor inflates the layout, binds its views and sets the two checkboxes from the choice
 * saved in AppSession under "checkedValue". The done button's handler asks for location access
 * when no place is selected. If a location is known it calls applyFilter, which reports the choice
 * to the hosting activity and saves it. It then requests the markers again through a sticky
 * EventBus event. The hosting activity must be a MapsActivity that also implements PassFilterType.
 */
package com.welriren.mobilebanking.views.location;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.events3.MapMarkerRequest;
import app.logging.Logger;
import app.network.TraceHelper;
import app.prefs.AppSession;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class FilterBranchFragmentView extends BaseView implements IView {
    public final Logger logger = Logger.getLogger("FilterBranchFragmentView");
    @BindView(R.id.checkbox_atm_all)
    AppCompatCheckBox checkBoxAtmsAll;
    @BindView(R.id.checkbox_branches_all)
    AppCompatCheckBox checkBoxBranchesAll;
    /**
     * This and mapsActivity are both cast from the inflated view's context, so construction throws
     * ClassCastException unless that context is a MapsActivity implementing PassFilterType.
     */
    public final PassFilterType filterListener;
    public final View rootView;
    /**
     * Session key under which applyFilter stores, and the constructor reads back, the chosen
     * filter code.
     */
    public final String filterKey = "checkedValue";


    @BindView(R.id.btn_filter_done)
    AppCompatButton btnFilterDone;

    public final MapsActivity mapsActivity;

    public final EventBus eventBus = EventBus.getDefault();

    public FilterBranchFragmentView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_filter_view, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        rootView.setVisibility(View.VISIBLE);
        mapsActivity = (MapsActivity) rootView.getContext();
        filterListener = (PassFilterType) rootView.getContext();
        ArrayList yextList = new ArrayList();
        final String value = AppSession.getInstance().getCheckedValue(filterKey);
        // Maps each saved code back to checkbox states; "none" and "ATMBR" both check both boxes,
        // so after saving "none" (both unchecked) the panel reopens with both checked. A null
        // value makes the switch throw NullPointerException, and any other string leaves both
        // boxes unchanged.
        switch (value) {
            case "none":
                checkBoxAtmsAll.setChecked(true);
                checkBoxBranchesAll.setChecked(true);
                break;
            case "ATMBR":
                checkBoxAtmsAll.setChecked(true);
                checkBoxBranchesAll.setChecked(true);
                break;
            case "ATM":
                checkBoxAtmsAll.setChecked(true);
                checkBoxBranchesAll.setChecked(false);
                break;
            case "BR":
                checkBoxAtmsAll.setChecked(false);
                checkBoxBranchesAll.setChecked(true);
                break;
        }
        btnFilterDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceHelper.enter(v);
                try {
                    // With no searched place, a location request is started: permission is checked
                    // if the settings check succeeded, otherwise the services dialog is shown if a
                    // resolution is required.
                    if (mapsActivity.mapsView.selectedLatLng == null) {
                        if (mapsActivity.settingsResultOk) {
                            mapsActivity.checkLocationPermission();
                        } else if (mapsActivity.resolutionRequired) {
                            mapsActivity.showLocationServicesDialog();
                        }
                    }
                    // With neither a current nor a searched location, the filter is closed without
                    // being applied or saved.
                    if (mapsActivity.mapsView.currentLatLng == null && mapsActivity.mapsView.selectedLatLng == null) {
                        mapsActivity.mapsView.toggleFilter(false);
                    } else {

                        applyFilter(FilterBranchFragmentView.this);

                        // Removing the old sticky request first means a subscriber that registers
                        // before the Callable runs does not receive the previous request.
                        EventBus.getDefault().removeStickyEvent(MapMarkerRequest.class);
                        mapsActivity.callService(new Callable() {
                            @Override
                            public Object call() {
                                eventBus.postSticky(new MapMarkerRequest(1113));
                                return 1;
                            }
                        }, false);
                    }
                } finally {
                    TraceHelper.exit();
                }
            }
        });
        checkBoxAtmsAll.setTypeface(null, Typeface.BOLD);
        checkBoxBranchesAll.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Turns the checkbox pair into a filter code. Listener and session get the same code for
     * one-sided choices. Both checked (saved "ATMBR") and both unchecked (saved "none") pass null
     * to the listener. For example, ATMs checked and branches unchecked sends "ATM" and saves
     * "ATM".
     */
    public static void applyFilter(FilterBranchFragmentView ui) {
        AppSession session = AppSession.getInstance();

        if (ui.checkBoxAtmsAll.isChecked() && !ui.checkBoxBranchesAll.isChecked()) {
            ui.logger.i("Filter: ATM");
            ui.filterListener.onFilterTypeChanged("ATM");
            session.saveValue(ui.filterKey, "ATM");
        } else if (ui.checkBoxBranchesAll.isChecked() && !ui.checkBoxAtmsAll.isChecked()) {
            ui.logger.i("Filter: BR");
            ui.filterListener.onFilterTypeChanged("BR");

            session.saveValue(ui.filterKey, "BR");
        } else if (ui.checkBoxAtmsAll.isChecked() && ui.checkBoxBranchesAll.isChecked()) {
            ui.logger.i("Filter: ATMBR");
            ui.filterListener.onFilterTypeChanged(null);
            session.saveValue(ui.filterKey, "ATMBR");

        } else {
            ui.logger.i("Filter: none");
            ui.filterListener.onFilterTypeChanged(null);
            session.saveValue(ui.filterKey, "none");
        }
        // Always runs after the branch above, storing an empty string under "CurrentMapInfoWindow"
        // whatever filter was chosen.
        AppSession.getInstance().saveValue("CurrentMapInfoWindow", "");
    }

    /**
     * Implemented by the hosting activity; receives "ATM", "BR" or null from applyFilter.
     */
    public interface PassFilterType {
        void onFilterTypeChanged(String s);
    }
}
