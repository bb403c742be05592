/*
 * Builds and drives the detail panel for one location chosen on the map screen. The constructor
 * inflates the layout and binds its views through ButterKnife. It then decodes the location entity
 * from JSON in the bundle. When a current position string is present, it also starts a Street View
 * panorama at the entity's coordinates. Finally it fills the text views through populateDetails.
 * The entity, its address and the current position are kept in final fields that populateDetails,
 * the phone handlers and showGoogleMap all read later. Click handlers pop the back stack, open the
 * dialer with the shown number, or send an ACTION_VIEW intent for a maps route URL.
 */
package com.welriren.mobilebanking.views.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.maps.android.SphericalUtil;

import app.logging.Logger;

import app.ui.AppUtils;

import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.gson.Gson;
import com.welriren.mobilebanking.controllers.activities.location.MapsActivity;
import com.welriren.mobilebanking.model.location.MapMarkerModelFromYext;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class LocationDetailFragmentView extends BaseView implements IView {

    private final Logger logger = Logger.initLogger(LocationDetailFragmentView.class.getSimpleName());
    /**
     * Created with no looper argument, so it posts to the looper of the thread that runs the
     * constructor. Its only use is the delayed Street View check.
     */
    final Handler handler = new Handler();
    private final MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.AddressDTO address;
    private final MapMarkerModelFromYext.ResponseDTO.EntitiesDTO entity;
    /**
     * Raw current position taken from the bundle and read as "latitude,longitude" by the split in
     * the constructor. When it is null or empty, Street View and distances are hidden and
     * directions carry no start address.
     */
    private final String currentLocation;
    /**
     * Result of splitting currentLocation on commas; index 0 is parsed as latitude and index 1 as
     * longitude. It is null whenever currentLocation is null or empty, and populateDetails tests
     * for that to skip the distance lines.
     */
    private final String[] currentLocationParts;
    /**
     * Inflated without attaching to the container, so whoever holds this view adds it. The
     * unbinder is public so the owner can release the ButterKnife bindings.
     */
    public final View rootView;
    public final Unbinder unbinder;
    /**
     * The hosting context cast to MapsActivity. It hides the map toolbar, pops the back stack and
     * starts the dialer and map intents.
     */
    private final MapsActivity activity;
    @BindView(R.id.ll_branch_name)
    LinearLayout llBranchName;
    @BindView(R.id.ll_streetview_branch_name)
    LinearLayout llStreetViewBranchName;
    @BindView(R.id.tv_branch_name)
    AppCompatTextView tvBranchName;
    @BindView(R.id.streetViewBranchName)
    AppCompatTextView streetViewBranchName;
    @BindView(R.id.tv_branch_distance)
    AppCompatTextView tvBranchDistance;
    @BindView(R.id.tv_streetview_distance)
    AppCompatTextView tvStreetViewDistance;
    @BindView(R.id.tv_street)
    AppCompatTextView tvFullAddress;
    @BindView(R.id.tv_city_state_zip)
    AppCompatTextView tvCityStateZip;
    @BindView(R.id.tv_lobby_hours)
    AppCompatTextView tvLobbyHours;
    @BindView(R.id.tv_lobby_day_list)
    AppCompatTextView tvLobbyDays;
    @BindView(R.id.tv_lobby_hours_list)
    AppCompatTextView tvLobbyHoursList;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_lobby_hours)
    RelativeLayout rlLobbyHours;
    @BindView(R.id.rl_phone_number)
    RelativeLayout rlPhoneNumber;
    @BindView(R.id.tv_phone_number)
    AppCompatTextView tvPhoneNumber;
    @BindView(R.id.ib_phone_call)
    AppCompatImageButton ibPhoneNumber;
    @BindView(R.id.ib_location_details_back_arrow)
    AppCompatImageButton ibLocationDetailsBackArrow;
    @BindView(R.id.streetView)
    StreetViewPanoramaView streetView;

    @SuppressLint("SetTextI18n")
    public LocationDetailFragmentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // White multiply filter, applied to the back arrow only after populateDetails has finished
        // without throwing.
        ColorFilter filter = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        //Inflate the view
        rootView = inflater.inflate(R.layout.fragment_location_details, container, false);
        // Binding must happen before any @BindView field is touched, because every later step in
        // the constructor uses those fields.
        unbinder = ButterKnife.bind(this, rootView);

        // The inflater's context must be a MapsActivity, or this cast throws ClassCastException.
        activity = (MapsActivity) rootView.getContext();

        //Hide the current view toolbar
        activity.mapsView.toolbar.setVisibility(View.GONE);

        // ExtraDetails holds the entity serialized as JSON, and Gson rebuilds it. The address
        // comes straight from the entity, so both stay fixed for the life of this view.
        entity = new Gson().fromJson(bundle.getString("ExtraDetails"),
                MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.class);
        address = entity.getAddress();
        currentLocation = bundle.getString("CurrentLocation");

        // With no current position, the plain name header is shown in place of the Street View
        // header. The try keeps whatever layout is already shown if a visibility call throws.
        if (currentLocation == null || currentLocation.isEmpty()) {
            currentLocationParts = null;
            try {
                streetView.setVisibility(View.GONE);
                llBranchName.setVisibility(View.VISIBLE);
                llStreetViewBranchName.setVisibility(View.GONE);
            } catch (Exception e) {
                // Keep the current layout
            }
        } else {
            // For example, "39.95,-75.16" gives the parts "39.95" and "-75.16".
            currentLocationParts = currentLocation.split(",");
            // The panorama view is handed the same bundle on creation, before the panorama is
            // requested asynchronously.
            streetView.onCreate(bundle);
            streetView.getStreetViewPanoramaAsync(streetViewPanorama -> {
                // Logs the entity's coordinates and then sets them as the panorama position,
                // reading them from the entity again each time.
                logger.i(new LatLng(entity.getGeoCodedCoordinateDTO().getLatitude(),
                        entity.getGeoCodedCoordinateDTO().getLongitude()).toString());
                streetViewPanorama.setPosition(new LatLng(entity.getGeoCodedCoordinateDTO().getLatitude(),
                        entity.getGeoCodedCoordinateDTO().getLongitude()));
                // After 500 ms the panorama's location is read. If it is null, the view falls back
                // to the same plain-name layout used when no position is known; otherwise Street
                // View stays visible.
                handler.postDelayed(() -> {
                    // Assume we are in a state that doesn't result in a valid
                    // Street View panorama.
                    StreetViewPanoramaLocation location = streetViewPanorama.getLocation();
                    if (location == null) {
                        try {
                            streetView.setVisibility(View.GONE);
                            llBranchName.setVisibility(View.VISIBLE);
                            llStreetViewBranchName.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // Keep the current layout
                        }
                    }
                }, 500);
            });

        }

        // If populateDetails throws partway, the fields filled so far are kept. The back arrow is
        // then left as the layout defines it, with no visibility change or filter.
        try {
            populateDetails();
            ibLocationDetailsBackArrow.setVisibility(View.VISIBLE);
            ibLocationDetailsBackArrow.setColorFilter(filter);
        } catch (Exception e) {
            // Leave the details as far as they were filled
        }

        // Runs whether or not populateDetails completed, so the lobby hours label is always bold.
        tvLobbyHours.setTypeface(null, Typeface.BOLD);

    }

    @OnClick(R.id.ib_location_details_back_arrow)
    public void backPressed() {
        // popBackStackImmediate pops the top back-stack entry synchronously instead of scheduling
        // it. It uses the activity's framework fragment manager.
        activity.getFragmentManager().popBackStackImmediate();
    }

    /**
     * Opens the dialer pre-filled with the text shown in tvPhoneNumber, without placing the call.
     * It does nothing when the main phone is empty or equals "NoInfo" in any letter case. That is
     * the same test under which populateDetails shows "N/A", so "N/A" is never dialed.
     */
    private void dialBranchPhone() {
        MapMarkerModelFromYext.ResponseDTO.EntitiesDTO intent = this.entity;

        if (!intent.getMainPhone().isEmpty() && !intent.getMainPhone().equalsIgnoreCase("NoInfo")) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:" + tvPhoneNumber.getText()));
            activity.startActivity(dialIntent);
        }
    }

    @SuppressLint("SetTextI18n")
    private void populateDetails() {
        // The same name goes into both headers, whichever one ends up visible.
        tvBranchName.setText(entity.getName());
        streetViewBranchName.setText(entity.getName());

        // Setup the distance views
        if (currentLocationParts != null) {
            // Great-circle distance in meters from the current position to the entity, multiplied
            // by 0.000621371 and rounded half-up to two places. For example, 5000 m gives
            // 3.106855, which rounds to 3.11, so the text reads "3.11 miles". The value passes
            // through doubleValue, so trailing zeros drop: 1.00 shows as "1.0".
            tvBranchDistance.setText(String.valueOf(new BigDecimal(SphericalUtil.computeDistanceBetween(
                    new LatLng(Double.valueOf(currentLocationParts[0]), Double.valueOf(currentLocationParts[1])),
                    new LatLng(entity.getGeoCodedCoordinateDTO().getLatitude(), entity.getGeoCodedCoordinateDTO().getLongitude()))
                    * 0.000621371 /*Converting meters to miles*/).setScale(2,
                    RoundingMode.HALF_UP) /*Rounding to only 2 decimal places*/.doubleValue()));
            tvBranchDistance.append(" miles");

            // The Street View header repeats the same computation, so both headers show the same
            // figure.
            tvStreetViewDistance.setText(String.valueOf(new BigDecimal(SphericalUtil.computeDistanceBetween(
                    new LatLng(Double.valueOf(currentLocationParts[0]), Double.valueOf(currentLocationParts[1])),
                    new LatLng(entity.getGeoCodedCoordinateDTO().getLatitude(), entity.getGeoCodedCoordinateDTO().getLongitude()))
                    * 0.000621371 /*Converting meters to miles*/).setScale(2,
                    RoundingMode.HALF_UP) /*Rounding to only 2 decimal places*/.doubleValue()));
            tvStreetViewDistance.append(" miles");
        }

        // Setup the address views
        tvFullAddress.setText(address.getLine1());

        // The line is built by appending pieces. For example, city "Town", region "ST" and code
        // "12345" give "Town, ST 12345".
        tvCityStateZip.setText(address.getCity());
        tvCityStateZip.append(", ");

        tvCityStateZip.append(address.getRegion());
        tvCityStateZip.append(" ");

        tvCityStateZip.append(address.getPostalCode());

        // Check if we are showing the lobby hours and phone number sections
        if (entity.getIsBranchAndAtm() || entity.getIsBranch()) {
            // Setup the phone number views
            if (!entity.getMainPhone().isEmpty() && !entity.getMainPhone().equalsIgnoreCase("NoInfo")) {
                // The raw main phone string is shown. dialBranchPhone later dials whatever text
                // this view holds.
                tvPhoneNumber.setText(entity.getMainPhone());
            } else {
                // Fallback text, with autolinking turned off so "N/A" is not rendered as a link.
                tvPhoneNumber.setText("N/A");
                tvPhoneNumber.setAutoLinkMask(0);
            }

            // Setup the lobby hours views
            for (Map.Entry<String, Object> me : entity.getHours().getAllDays().entrySet()) {
                // Each map entry adds one line to the day column. It adds a line to the hours
                // column only when its value is one of the seven day types. Both lines start with
                // a newline, so rows line up under any text the layout already holds. Row order
                // follows the iteration order of the map from getAllDays.
                tvLobbyDays.append("\n");
                // Left-justifies the key and pads it with spaces to 10 characters, so "monday"
                // becomes "monday" followed by four spaces.
                tvLobbyDays.append(String.format("%1$-10s", me.getKey()));

                // Filter object contents and append lobby hours intervals
                if (me.getValue() instanceof MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.MondayDTO) {
                    // A day counts as closed when it is flagged closed or when its first interval
                    // has an empty start or end. Otherwise only the first interval is shown: each
                    // end goes through AppUtils.toAmPmTime and the two are joined by a hyphen.
                    MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.MondayDTO hours =
                            (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.MondayDTO) me.getValue();

                    // Check if the current day an open or closed interval and append the start and end time
                    if (hours.isClosed() || hours.getOpenIntervals().get(0).getStart().isEmpty() ||
                            hours.getOpenIntervals().get(0).getEnd().isEmpty()) {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append("Closed");
                    } else {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append(AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getStart())
                                + "-" + AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getEnd()));
                    }

                } else if (me.getValue() instanceof MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.TuesdayDTO) {
                    // Same rule as the Monday branch, applied to the Tuesday type.
                    MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.TuesdayDTO hours =
                            (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.TuesdayDTO) me.getValue();

                    // Check if the current day an open or closed interval and append the start and end time
                    if (hours.isClosed() || hours.getOpenIntervals().get(0).getStart().isEmpty() ||
                            hours.getOpenIntervals().get(0).getEnd().isEmpty()) {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append("Closed");
                    } else {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append(AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getStart())
                                + "-" + AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getEnd()));
                    }

                } else if (me.getValue() instanceof MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.WednesdayDTO) {
                    // Same rule as the Monday branch, applied to the Wednesday type.
                    MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.WednesdayDTO hours =
                            (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.WednesdayDTO) me.getValue();

                    // Check if the current day an open or closed interval and append the start and end time
                    if (hours.isClosed() || hours.getOpenIntervals().get(0).getStart().isEmpty() ||
                            hours.getOpenIntervals().get(0).getEnd().isEmpty()) {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append("Closed");
                    } else {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append(AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getStart())
                                + "-" + AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getEnd()));
                    }

                } else if (me.getValue() instanceof MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.ThursdayDTO) {
                    // Same rule as the Monday branch, applied to the Thursday type.
                    MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.ThursdayDTO hours =
                            (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.ThursdayDTO) me.getValue();

                    // Check if the current day an open or closed interval and append the start and end time
                    if (hours.isClosed() || hours.getOpenIntervals().get(0).getStart().isEmpty() ||
                            hours.getOpenIntervals().get(0).getEnd().isEmpty()) {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append("Closed");
                    } else {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append(AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getStart())
                                + "-" + AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getEnd()));
                    }

                } else if (me.getValue() instanceof MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.FridayDTO) {
                    // Same rule as the Monday branch, applied to the Friday type.
                    MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.FridayDTO hours =
                            (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.FridayDTO) me.getValue();

                    // Check if the current day an open or closed interval and append the start and end time
                    if (hours.isClosed() || hours.getOpenIntervals().get(0).getStart().isEmpty() ||
                            hours.getOpenIntervals().get(0).getEnd().isEmpty()) {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append("Closed");
                    } else {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append(AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getStart())
                                + "-" + AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getEnd()));
                    }

                } else if (me.getValue() instanceof MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.SaturdayDTO) {
                    // Same rule as the Monday branch, applied to the Saturday type.
                    MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.SaturdayDTO hours =
                            (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.SaturdayDTO) me.getValue();

                    // Check if the current day an open or closed interval and append the start and end time
                    if (hours.isClosed() || hours.getOpenIntervals().get(0).getStart().isEmpty() ||
                            hours.getOpenIntervals().get(0).getEnd().isEmpty()) {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append("Closed");
                    } else {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append(AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getStart())
                                + "-" + AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getEnd()));
                    }

                } else if (me.getValue() instanceof MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.SundayDTO) {
                    // Same rule as the Monday branch, applied to the Sunday type, which ends the
                    // chain of type checks.
                    MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.SundayDTO hours =
                            (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.HoursDTO.SundayDTO) me.getValue();

                    // Check if the current day an open or closed interval and append the start and end time
                    if (hours.isClosed() || hours.getOpenIntervals().get(0).getStart().isEmpty() ||
                            hours.getOpenIntervals().get(0).getEnd().isEmpty()) {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append("Closed");
                    } else {
                        tvLobbyHoursList.append("\n");
                        tvLobbyHoursList.append(AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getStart())
                                + "-" + AppUtils.toAmPmTime(hours.getOpenIntervals().get(0).getEnd()));
                    }
                }
            }
        } else {
            // Hide the lobby hours and phone number layouts
            rlLobbyHours.setVisibility(View.GONE);
            // Locations that are neither a branch nor a branch with an ATM show only the name,
            // distance and address. They get no phone or hours sections.
            rlPhoneNumber.setVisibility(View.GONE);
            // Change the margin on the address layout
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlAddress.getLayoutParams();
            // The bottom margin is added onto the top margin, and the other three margins are left
            // unchanged. For example, top 8 and bottom 12 give top 20 and bottom 12.
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + layoutParams.bottomMargin,
                    layoutParams.rightMargin, layoutParams.bottomMargin);
            // The params are set back on the view so the changed margins are applied on the next
            // layout pass.
            rlAddress.setLayoutParams(layoutParams);
        }


    }

    @OnClick(R.id.ib_phone_call)
    public void makePhoneCallImageButton() {
        // The call button and the phone number text share the same dialing logic, including its
        // guard.
        dialBranchPhone();
    }

    @OnClick(R.id.tv_phone_number)
    public void makePhoneCallTextView() {
        // Tapping the number text behaves exactly like tapping the call button.
        dialBranchPhone();
    }

    @OnClick(R.id.ib_directions)
    public void showGoogleMap() {
        Uri gmmIntentUri;
        // The activity doubles as the context for the permission checks.
        Activity context = activity;
        // Line 1, city, region and postal code are joined with spaces and URL-encoded, spaces as
        // '+', e.g. "1 Main St" becomes "1+Main+St".
        String destination = Uri.encode(address.getLine1() + " " + address.getCity() + " " + address.getRegion() + " "
                + address.getPostalCode()).replace("%20", "+");
        // Without fine or coarse location permission, or without a current location, the route
        // URL carries only a destination. Otherwise currentLocation is sent as the start address.
        if ((ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                || currentLocation == null || currentLocation.isEmpty()) {
            // Only a destination is given, so the route's starting point is left to whatever app
            // handles the URL.
            gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=" + destination);
        } else {
            // currentLocation goes into saddr exactly as received from the bundle, for example
            // "39.95,-75.16". Unlike the destination, it is not encoded.
            gmmIntentUri = Uri.parse("http://maps.google.com/maps?saddr=" + currentLocation + "&daddr=" + destination);
        }
        // ACTION_VIEW on the http URL lets the system pick which installed app opens the route.
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        activity.startActivity(mapIntent);
    }

}
