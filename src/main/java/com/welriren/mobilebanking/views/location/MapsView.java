/*
 * Drives the branch and ATM map screen: it inflates the layout, binds the toolbar, search box and
 * filter button, and wires their listeners around two shared flags, mapVisible and filterOpen. The
 * filter button, search focus, close button and text changes all route through toggleFilter, which
 * either pushes a filter fragment onto the back stack or pops it. Submitting a search while the
 * map is showing resets the map state inside activity.callService and posts a sticky
 * MapMarkerRequest carrying the typed text. getFilterType supplies a default filter string when
 * none has been set.
 */
package com.welriren.mobilebanking.views.location;

import android.app.FragmentTransaction;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.events3.MapMarkerRequest;
import app.logging.Logger;
import app.network.TraceHelper;
import app.ui.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.controllers.fragments.location.FilterBranchFragment;
import com.welriren.mobilebanking.controllers.fragments.location.FindBranchFragment;
import com.welriren.mobilebanking.controllers.fragments.location.MapsFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import org.greenrobot.eventbus.EventBus;

import colors.ColorUtils;

public class MapsView extends BaseView implements IView {


    public final Logger logger = Logger.initLogger(MapsView.class.getSimpleName());
    public final View rootView;
    public final MapsActivity activity;
    /**
     * Set from outside this class; the submit handler only adjusts its zoom and radius when it is
     * non-null.
     */
    public MapsFragment mapsFragment;
    public final EventBus eventBus;
    public FindBranchFragment findBranchFragment;
    public LatLng selectedLatLng;
    public String filterType;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_Search_Text)
    SearchView tvSearchText;

    public LatLng currentLatLng;
    /**
     * True while the map is showing and false while the filter fragment covers it; the filter
     * button passes this value to toggleFilter to decide between opening and closing.
     */
    public boolean mapVisible;
    @BindView(R.id.btn_filter)
    AppCompatImageButton imgFiltermap;
    public boolean filterOpen;
    public final ImageView closeButton;
    public final ImageView searchIcon;
    public final EditText searchEditText;

    public MapsView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.activity_maps, null);
        // Must run before the toolbar and search view are used below, because the bound fields
        // stay null until ButterKnife fills them; the returned unbinder is kept on the base view.
        unbinder = ButterKnife.bind(this, rootView);
        activity = (MapsActivity) rootView.getContext();
        eventBus = EventBus.getDefault();

        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mapVisible = true;
        filterOpen = false;

        tvSearchText.setOnQueryTextListener(searchListener);

        // SRC_IN keeps each icon's shape but paints it entirely in grey_78, so the magnifier and
        // close icons share the hint and text colour.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(ColorUtils.getColor(activity,R.color.grey_78), PorterDuff.Mode.SRC_IN);

        searchEditText = tvSearchText.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setHintTextColor(ColorUtils.getColor(activity,R.color.grey_78));
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        searchIcon = tvSearchText.findViewById(androidx.appcompat.R.id.search_mag_icon);
        searchIcon.setColorFilter(colorFilter);
        closeButton = tvSearchText.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeButton.setColorFilter(colorFilter);
        // Keeps the search field expanded instead of collapsing it to a single icon.
        tvSearchText.setIconifiedByDefault(false);
        searchEditText.setTextColor(ColorUtils.getColor(activity,R.color.grey_78));
        // Focus loss is ignored; on gaining focus, an open filter is closed so typing happens over
        // the map rather than over the filter panel.
        searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                return;
            }
            if(filterOpen){
                UiUtils.hideSoftKeyboard(activity);
                toggleFilter(false);
                filterOpen = false;
            }else{
                tvSearchText.setOnQueryTextListener(searchListener);
            }
        });
        searchEditText.setOnClickListener(v -> {
            TraceHelper.begin(v);
            try {
                if(filterOpen){
                    UiUtils.hideSoftKeyboard(activity);
                    toggleFilter(false);
                    filterOpen = false;
                }else{
                    tvSearchText.setOnQueryTextListener(searchListener);
                }
            } finally {
                TraceHelper.end();
            }
        });
        // With the filter open, the close icon only dismisses the filter; otherwise it empties the
        // query, keeps the field expanded, drops focus and shows the magnifier again.
        closeButton.setOnClickListener(v -> {
            TraceHelper.begin(v);
            try {
                if(filterOpen){
                    toggleFilter(false);
                    filterOpen = false;
                }else{
                    searchEditText.setText("");
                    tvSearchText.setIconified(false);
                    tvSearchText.clearFocus();
                    searchIcon.setVisibility(View.VISIBLE);
                }
            } finally {
                TraceHelper.end();
            }
        });
        // Touching anywhere else on the root clears the search focus; returning false leaves the
        // touch unconsumed so other handlers still receive it.
        rootView.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.search){
                return true;
            }else {
                tvSearchText.clearFocus();
            }
            return false;
        });
        imgFiltermap.setOnClickListener(v -> {
            TraceHelper.begin(v);
            try {
                // Flagged before toggleFilter runs; when the map is hidden, toggleFilter(false)
                // resets this flag to false again.
                filterOpen = true;
                UiUtils.hideSoftKeyboard(activity);
                toggleFilter(mapVisible);
            } finally {
                TraceHelper.end();
            }

        });

        // Leaves the screen open with no focused field and no keyboard shown.
        tvSearchText.clearFocus();
        UiUtils.hideSoftKeyboard(activity);
    }

    /**
     * Both branches end with the two flags opposite each other: true gives mapVisible false and
     * filterOpen true and adds the "filter" transaction to the back stack, while false restores
     * the map by popping that transaction immediately. The mapVisible assignment at the top is
     * overwritten in each branch.
     */
    public final synchronized void toggleFilter(boolean status) {

        mapVisible = status;
        if (status) {
            imgFiltermap.setImageResource(R.drawable.maps_icon_filter_on);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            mapVisible = false;
            filterOpen = true;

            FilterBranchFragment filterFragment = new FilterBranchFragment(0);
            FragmentTransaction transaction = activity.getFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.maps_container, filterFragment, "filter");
            transaction.addToBackStack("filter");
            transaction.commit();
        } else {
            imgFiltermap.setImageResource(R.drawable.maps_icon_filter_off);
            mapVisible = true;
            filterOpen = false;
            activity.getFragmentManager().popBackStackImmediate();
        }

    }

    /**
     * Lazily stores "BR,ATM" the first time it is read while unset, so later callers see the same
     * stored value until something reassigns filterType.
     */
    public final String getFilterType() {
        if (filterType == null) {
            filterType = "BR,ATM";
        }
        return filterType;
    }

    public final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public final boolean onQueryTextChange(String s) {
            if(filterOpen){
                UiUtils.hideSoftKeyboard(activity);
                toggleFilter(false);
                filterOpen = false;
            }
            closeButton.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public final boolean onQueryTextSubmit(String query) {
            // Every submit resets the map fragment's zoom to 10 and its search radius to 10 before
            // the search runs.
            if (mapsFragment != null) {
                mapsFragment.view.zoomLevel = 10F;
                mapsFragment.searchRadius = 10;
            }

            // Submitting with the filter open only closes the filter; no search request is sent in
            // that case.
            if (filterOpen) {
                toggleFilter(false);
                filterOpen = false;
            } else {
                String  searchText = searchEditText.getText().toString();

                    // The lambda shows progress, clears existing markers and resets the activity's
                    // camera position and zoom (to -1) before posting; the request is posted
                    // sticky so a subscriber that registers later still receives the latest one.
                    activity.callService(() -> {
                        UiUtils.showProgress(activity, true, false);
                        if (mapsFragment.view.map != null) mapsFragment.view.map.clear();
                        activity.cameraPosition = null;
                        activity.zoomLevel = -1.0F;
                        EventBus.getDefault().postSticky(new MapMarkerRequest(1115, searchText));
                        return 1;
                    }, false);

                tvSearchText.clearFocus();
            }
            return true;
        }
    };
}
