/*
 * Binds a LocationDetailFragmentView to its inflated layout. The constructor finds each child by
 * resource id, casts it to the widget type of the matching field, and stores it on the fragment
 * view. It also attaches DebouncedClickListener instances whose onDebouncedClick calls one of four
 * fragment methods. unbind() undoes this by nulling those fields and detaching the listeners; it
 * works only once, and a second call throws.
 */
package com.welriren.mobilebanking.views.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.google.android.gms.maps.StreetViewPanoramaView;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class LocationDetailFragmentView_ViewBinding implements Unbinder {
    /**
     * Target of the bindings; it also serves as the bound-state flag, since unbind() treats null
     * here as already cleared.
     */
    public LocationDetailFragmentView fragmentView;
    // Views with click listeners, kept so unbind() can detach them.
    public View phoneCallButtonView;
    public View phoneNumberView;
    public View backArrowView;
    public View directionsView;

    /**
     * Lookups run in layout-id order, and each one resolves before its listener is attached. The
     * view parameter must be the root that contains every listed id.
     */
    public LocationDetailFragmentView_ViewBinding(final LocationDetailFragmentView fragmentView, View view) {
        this.fragmentView = fragmentView;
        // Only this field uses the single-call findViewAsType form; every other field is looked up
        // with findView and then passed to castView.
        fragmentView.llBranchName = ViewFinder.findViewAsType(view, R.id.ll_branch_name, "field 'llBranchName'", LinearLayout.class);
        fragmentView.tvBranchName = ViewFinder.castView(ViewFinder.findView(view, R.id.tv_branch_name, "field 'tvBranchName'"), R.id.tv_branch_name, "field 'tvBranchName'", AppCompatTextView.class);
        fragmentView.tvBranchDistance = ViewFinder.castView(ViewFinder.findView(view, R.id.tv_branch_distance, "field 'tvBranchDistance'"), R.id.tv_branch_distance, "field 'tvBranchDistance'", AppCompatTextView.class);
        fragmentView.tvStreetViewDistance = ViewFinder.castView(ViewFinder.findView(view, R.id.tv_streetview_distance, "field 'tvStreetViewDistance'"), R.id.tv_streetview_distance, "field 'tvStreetViewDistance'", AppCompatTextView.class);
        // The descriptor names both the field and the click method tied to this id, because one
        // view serves both roles.
        View phoneCallButton = ViewFinder.findView(view, R.id.ib_phone_call, "field 'ibPhoneNumber' and method 'makePhoneCallImageButton'");
        fragmentView.ibPhoneNumber = ViewFinder.castView(phoneCallButton, R.id.ib_phone_call, "field 'ibPhoneNumber'", AppCompatImageButton.class);
        // The uncast View is kept here so unbind() can clear the listener on the exact object it
        // was set on, even after the fragment's field is nulled.
        this.phoneCallButtonView = phoneCallButton;
        // The anonymous listener captures the final constructor parameter rather than
        // this.fragmentView, which is why that parameter is declared final.
        phoneCallButton.setOnClickListener(new DebouncedClickListener() {
            @Override // binder.DebouncedClickListener
            public final void onDebouncedClick(View view2) {
                fragmentView.makePhoneCallImageButton();
            }
        });
        // The phone number text and the image button at ib_phone_call each have their own
        // listener, calling makePhoneCallTextView and makePhoneCallImageButton respectively.
        View phoneNumberText = ViewFinder.findView(view, R.id.tv_phone_number, "field 'tvPhoneNumber' and method 'makePhoneCallTextView'");
        fragmentView.tvPhoneNumber = ViewFinder.castView(phoneNumberText, R.id.tv_phone_number, "field 'tvPhoneNumber'", AppCompatTextView.class);
        this.phoneNumberView = phoneNumberText;
        phoneNumberText.setOnClickListener(new DebouncedClickListener() {
            @Override // binder.DebouncedClickListener
            public final void onDebouncedClick(View view2) {
                fragmentView.makePhoneCallTextView();
            }
        });
        fragmentView.tvFullAddress = ViewFinder.castView(ViewFinder.findView(view, R.id.tv_street, "field 'tvFullAddress'"), R.id.tv_street, "field 'tvFullAddress'", AppCompatTextView.class);
        fragmentView.tvCityStateZip = ViewFinder.castView(ViewFinder.findView(view, R.id.tv_city_state_zip, "field 'tvCityStateZip'"), R.id.tv_city_state_zip, "field 'tvCityStateZip'", AppCompatTextView.class);
        fragmentView.tvLobbyDays = ViewFinder.castView(ViewFinder.findView(view, R.id.tv_lobby_day_list, "field 'tvLobbyDays'"), R.id.tv_lobby_day_list, "field 'tvLobbyDays'", AppCompatTextView.class);
        fragmentView.tvLobbyHoursList = ViewFinder.castView(ViewFinder.findView(view, R.id.tv_lobby_hours_list, "field 'tvLobbyHoursList'"), R.id.tv_lobby_hours_list, "field 'tvLobbyHoursList'", AppCompatTextView.class);
        fragmentView.streetView = ViewFinder.castView(ViewFinder.findView(view, R.id.streetView, "field 'streetView'"), R.id.streetView, "field 'streetView'", StreetViewPanoramaView.class);
        fragmentView.streetViewBranchName = ViewFinder.castView(ViewFinder.findView(view, R.id.streetViewBranchName, "field 'streetViewBranchName'"), R.id.streetViewBranchName, "field 'streetViewBranchName'", AppCompatTextView.class);
        fragmentView.tvLobbyHours = ViewFinder.castView(ViewFinder.findView(view, R.id.tv_lobby_hours, "field 'tvLobbyHours'"), R.id.tv_lobby_hours, "field 'tvLobbyHours'", AppCompatTextView.class);
        // The back arrow is bound both as a fragment field and as a click target that forwards to
        // backPressed().
        View backArrowButton = ViewFinder.findView(view, R.id.ib_location_details_back_arrow, "field 'ibLocationDetailsBackArrow' and method 'backPressed'");
        fragmentView.ibLocationDetailsBackArrow = ViewFinder.castView(backArrowButton, R.id.ib_location_details_back_arrow, "field 'ibLocationDetailsBackArrow'", AppCompatImageButton.class);
        this.backArrowView = backArrowButton;
        backArrowButton.setOnClickListener(new DebouncedClickListener() {
            @Override // binder.DebouncedClickListener
            public final void onDebouncedClick(View view2) {
                fragmentView.backPressed();
            }
        });
        fragmentView.llStreetViewBranchName = ViewFinder.castView(ViewFinder.findView(view, R.id.ll_streetview_branch_name, "field 'llStreetViewBranchName'"), R.id.ll_streetview_branch_name, "field 'llStreetViewBranchName'", LinearLayout.class);
        fragmentView.rlPhoneNumber = ViewFinder.castView(ViewFinder.findView(view, R.id.rl_phone_number, "field 'rlPhoneNumber'"), R.id.rl_phone_number, "field 'rlPhoneNumber'", RelativeLayout.class);
        fragmentView.rlLobbyHours = ViewFinder.castView(ViewFinder.findView(view, R.id.rl_lobby_hours, "field 'rlLobbyHours'"), R.id.rl_lobby_hours, "field 'rlLobbyHours'", RelativeLayout.class);
        fragmentView.rlAddress = ViewFinder.castView(ViewFinder.findView(view, R.id.rl_address, "field 'rlAddress'"), R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        // This view has no field on the fragment view and only a click method, so this binding
        // holds the only stored reference that unbind() uses to detach it.
        View directionsButton = ViewFinder.findView(view, R.id.ib_directions, "method 'showGoogleMap'");
        this.directionsView = directionsButton;
        directionsButton.setOnClickListener(new DebouncedClickListener() {
            @Override // binder.DebouncedClickListener
            public final void onDebouncedClick(View view2) {
                fragmentView.showGoogleMap();
            }
        });
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        // A local copy lets the field be cleared before the fragment's views are released.
        LocationDetailFragmentView locationDetailFragmentView = this.fragmentView;
        if (locationDetailFragmentView != null) {
            // Clearing the field first means any later unbind() call fails the null check and
            // reaches the throw below.
            this.fragmentView = null;
            locationDetailFragmentView.llBranchName = null;
            locationDetailFragmentView.tvBranchName = null;
            locationDetailFragmentView.tvBranchDistance = null;
            locationDetailFragmentView.tvStreetViewDistance = null;
            locationDetailFragmentView.ibPhoneNumber = null;
            locationDetailFragmentView.tvPhoneNumber = null;
            locationDetailFragmentView.tvFullAddress = null;
            locationDetailFragmentView.tvCityStateZip = null;
            locationDetailFragmentView.tvLobbyDays = null;
            locationDetailFragmentView.tvLobbyHoursList = null;
            locationDetailFragmentView.streetView = null;
            locationDetailFragmentView.streetViewBranchName = null;
            locationDetailFragmentView.tvLobbyHours = null;
            locationDetailFragmentView.ibLocationDetailsBackArrow = null;
            locationDetailFragmentView.llStreetViewBranchName = null;
            locationDetailFragmentView.rlPhoneNumber = null;
            locationDetailFragmentView.rlLobbyHours = null;
            locationDetailFragmentView.rlAddress = null;
            // Detaching each listener drops the anonymous listener objects, which hold the
            // fragment view, from views that may outlive this binding.
            this.phoneCallButtonView.setOnClickListener(null);
            this.phoneCallButtonView = null;
            this.phoneNumberView.setOnClickListener(null);
            this.phoneNumberView = null;
            this.backArrowView.setOnClickListener(null);
            this.backArrowView = null;
            this.directionsView.setOnClickListener(null);
            this.directionsView = null;
            return;
        }
        // Reached whenever fragmentView is already null, for example after an earlier unbind(), so
        // a repeated unbind fails loudly instead of doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
