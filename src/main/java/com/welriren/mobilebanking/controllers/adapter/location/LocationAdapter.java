/*
 * Shows a list of bank branches and ATMs in a RecyclerView and opens a details screen when a row
 * is tapped. Each list element is an Item wrapping a location entity. For each row,
 * onBindViewHolder fills in its number, name, address, today's hours, distance in miles from the
 * current or fallback location, and a type label. Rows whose hours can't be shown get an error
 * style from applyErrorBorder, and each ViewHolder keeps its layout's original look so a later
 * bind can undo that style. A click sends the row's entity as JSON to a LocationDetailsFragment.
 */
package com.welriren.mobilebanking.controllers.adapter.location;

import android.app.FragmentTransaction;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.maps.android.SphericalUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.welriren.mobilebanking.businesslogic.location.LocationBusinessLogic;
import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.location.LocationDetailsFragment;
import com.welriren.mobilebanking.model.location.DayDTO;
import com.welriren.mobilebanking.model.location.MapMarkerModelFromYext;
import com.welriren.mobilebanking.model.location.OpenIntervalsDTO;
import com.mtb.mbanking.sc.retail.prod.R;

import app.network.TraceHelper;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.AppUtils;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.logging.Logger;

public class LocationAdapter extends RecyclerView.Adapter {
    public static final Logger logger = Logger.initLogger("LocationAdapter");
    /**
     * Raw list whose elements are cast to Item when binding and clicking; the adapter keeps the
     * caller's list reference, so the caller's changes to it show up here.
     */
    public final ArrayList items;
    /**
     * May be null, in which case both the distance and the details arguments fall back to
     * defaultLocation.
     */
    public final LatLng currentLocation;
    public final LatLng defaultLocation;
    /**
     * Holds the address of the row most recently bound and is read back as this.address within
     * that same bind.
     */
    public MapMarkerModelFromYext.ResponseDTO.EntitiesDTO.AddressDTO address;

    public LocationAdapter(ArrayList items, LatLng currentLocation, LatLng defaultLocation) {
        this.items = items;
        this.currentLocation = currentLocation;
        this.defaultLocation = defaultLocation;
    }

    /**
     * Marks a row's hours as unreadable. It swaps in new WRAP_CONTENT layout params with 16-pixel
     * top and bottom margins, plus 8 pixels to the right of the timing text, sets the error_border
     * drawable behind the container and shows the error icon. It changes no text, and
     * onBindViewHolder undoes all of it from the holder's saved defaults before deciding again.
     */
    public static void applyErrorBorder(LinearLayout timingContainer, ImageView errorIcon, AppCompatTextView tvBranchTimings) {
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ViewGroup.MarginLayoutParams timingParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 16, 0, 16);
        timingParams.setMargins(0, 16, 8, 16);

        timingContainer.setLayoutParams(params);
        tvBranchTimings.setLayoutParams(timingParams);

        // Apply error background
        timingContainer.setBackground(ContextCompat.getDrawable(MNTMBApplication.instance, R.drawable.error_border));
        errorIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getItemCount() {
        // Each element of the list becomes exactly one row.
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row is a branch entry; the footer type is never returned here
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items must wrap a location entity; any other data type fails the cast two lines below.
        Item item = (Item) items.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        MapMarkerModelFromYext.ResponseDTO.EntitiesDTO branchData = (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO) item.data;
        address = branchData.getAddress();
        // Every row is filled in, so a recycled holder shows nothing of its earlier branch.
        {
            // position + 1 is added as integers before the dot is appended, so position 0 shows
            // "1." and position 9 shows "10.".
            viewHolder.tvNumberCount.setText(String.valueOf(position + 1 + "." ));
            viewHolder.tvBranchName.setText(branchData.getName());
            viewHolder.tvBranchName.setTypeface(null, Typeface.BOLD);
            // This local String shadows the address field, which is why the field is read as
            // this.address; line1 L, city C, region R and postal code P give "L, C, R P".
            String address = this.address.getLine1() + ", " + this.address.getCity() +
                    ", " + this.address.getRegion() +
                    " " + this.address.getPostalCode();
            viewHolder.tvBranchAddress.setText(address);

            // Hours are shown only for branch or branch-and-ATM entries. The following lines
            // restore visibility, layout params, background, icon visibility and text colour from
            // the ViewHolder's saved defaults, because an earlier bind on this holder may have
            // hidden the container, applied the error style or turned the text red.
            if (branchData.getIsBranchAndAtm() || branchData.getIsBranch()) {
                viewHolder.tvBranchTimings.setVisibility(View.VISIBLE);
                viewHolder.timingContainer.setVisibility(View.VISIBLE);
                viewHolder.timingContainer.setLayoutParams(viewHolder.defaultContainerParams);
                viewHolder.tvBranchTimings.setLayoutParams(viewHolder.defaultTimingParams);
                viewHolder.timingContainer.setBackground(viewHolder.defaultContainerBackground);
                viewHolder.error_icon.setVisibility(viewHolder.defaultErrorIconVisibility);
                viewHolder.tvBranchTimings.setTextColor(viewHolder.defaultTimingColors);
                // Today's hours are looked up with the entry's region; when none come back, the
                // timing text is not set in this bind.
                DayDTO day = AppUtils.getHoursForDay(branchData, this.address.getRegion());
                if (day != null) {
                    if (day.isClosed()) {
                        viewHolder.tvBranchTimings.setText(Html.fromHtml("<b>CLOSED</b>", Html.FROM_HTML_MODE_LEGACY));
                        viewHolder.tvBranchTimings.setTextColor(Color.RED);
                    } else if (day.getOpenIntervals() != null && !day.getOpenIntervals().isEmpty()) {
                        List<OpenIntervalsDTO> openIntervals = day.getOpenIntervals();
                        DayOfWeek currentDay = AppUtils.getCurrentDayOfWeek(this.address.getRegion());
                        // The name is lower-cased and then every occurrence of its first letter is
                        // replaced by the original upper-case letter, so MONDAY becomes Monday.
                        String currentDayName = currentDay.name().toLowerCase(Locale.ROOT);
                        currentDayName = currentDayName.replace(currentDayName.charAt(0), currentDay.name().charAt(0));
                        // Only the first open interval is shown, and only when its start and end
                        // are both present and both contain a colon. Any other shape, an empty
                        // formatted result, or a day with no intervals gets the error style
                        // instead of text.
                        if (openIntervals.get(0).getStart()!=null && openIntervals.get(0).getEnd()!=null && openIntervals.get(0).getStart().contains(":") && openIntervals.get(0).getEnd().contains(":")) {
                            String start = openIntervals.get(0).getStart();
                            String end = openIntervals.get(0).getEnd();
                            String openText = AppUtils.formatStoreHours(this.address.getRegion(), start, end);
                            if (openText.isEmpty()) {
                                applyErrorBorder(viewHolder.timingContainer, viewHolder.error_icon, viewHolder.tvBranchTimings);
                            } else {
                                // The text reads as the day name, a colon and the formatted range,
                                // for example "Monday: " followed by whatever formatStoreHours
                                // returned.
                                viewHolder.tvBranchTimings.setText(Html.fromHtml(currentDayName + ": " + openText));
                            }
                        } else {
                            applyErrorBorder(viewHolder.timingContainer, viewHolder.error_icon, viewHolder.tvBranchTimings);
                        }

                    } else {
                        applyErrorBorder(viewHolder.timingContainer, viewHolder.error_icon, viewHolder.tvBranchTimings);
                    }
                }
            } else {
                viewHolder.timingContainer.setVisibility(View.GONE);
            }

            // A missing location or missing coordinates throw here, which leaves the distance text
            // empty.
            try {
                // The default location stands in whenever no current location was given.
                LatLng mCurrentLocation = currentLocation == null ? defaultLocation : currentLocation;
                double distance = SphericalUtil.computeDistanceBetween(mCurrentLocation, new LatLng(branchData.getGeoCodedCoordinateDTO().getLatitude(), branchData.getGeoCodedCoordinateDTO().getLongitude()));
                // computeDistanceBetween returns metres, and this factor converts them to miles,
                // so 1609.34 m gives about 1.0 mi.
                double distanceInMiles = distance * 0.000621371;
                BigDecimal bd = new BigDecimal(distanceInMiles);
                // Rounding half-up to two places and then printing the double drops trailing
                // zeros, so 3.14159 shows "3.14mi" while 2.5 shows "2.5mi", not "2.50mi".
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                viewHolder.tvBranchDistance.setText(bd.doubleValue() + "mi");
            } catch (Exception ignored) {
                // The distance stays empty when it cannot be computed
                viewHolder.tvBranchDistance.setText("");
            }

            // The label is made visible first because the final else may have hidden it for this
            // holder's previous row.
            viewHolder.tvBranchIndicator.setVisibility(View.VISIBLE);

            // The checks run in this order, so an entry with both isAtm and isBranchAndAtm set is
            // labelled "ATM"; an entry with none of the three flags gets no label.
            if (branchData.getIsAtm()) {
                viewHolder.tvBranchIndicator.setText("ATM");
            } else if (branchData.getIsBranch()) {
                viewHolder.tvBranchIndicator.setText("Branch");
            } else if (branchData.getIsBranchAndAtm()) {
                viewHolder.tvBranchIndicator.setText("Branch & ATM");
            } else {
                viewHolder.tvBranchIndicator.setVisibility(View.GONE);
            }
            viewHolder.tvBranchIndicator.setTypeface(null, Typeface.BOLD);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the only value getItemViewType returns; type 2 builds a pagination footer, and
        // any other type yields null.
        switch (viewType) {
            case 1:
                View branchView = PaymentTextUtils.inflateView(parent, R.layout.content_location_find_branch,
                        parent, false);
                // ViewHolder binds its own views inside its constructor.
                return new ViewHolder(branchView);
            case 2:
                View progressView = PaymentTextUtils.inflateView(parent, R.layout.account_detail_pagination_progress_footer,
                        parent, false);
                FooterViewHolder footerViewHolder = new FooterViewHolder(progressView);
                // FooterViewHolder's constructor does no binding, so its progress bar is bound
                // here right after creation.
                ButterKnife.bind(footerViewHolder, progressView);
                return footerViewHolder;
            default:
                return null;
        }
    }

    /**
     * Wraps one list element; data is typed Object, but binding and clicks both cast it to the
     * location entity.
     */
    public static class Item {
        public final Object data;

        public Item(Object data) {
            this.data = data;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_branch_name)
        AppCompatTextView tvBranchName;
        @BindView(R.id.tv_branch_address)
        AppCompatTextView tvBranchAddress;
        @BindView(R.id.tv_branch_timings)
        AppCompatTextView tvBranchTimings;
        @BindView(R.id.tv_branch_distance)
        AppCompatTextView tvBranchDistance;
        @BindView(R.id.tv_number_count)
        AppCompatTextView tvNumberCount;
        @BindView(R.id.tv_atm_branch_indicator)
        AppCompatTextView tvBranchIndicator;
        @BindView(R.id.branch_timing_container)
        LinearLayout timingContainer;
        @BindView(R.id.error_iv)
        ImageView error_icon;
        /**
         * The timing area's look as inflated, saved once per holder so that onBindViewHolder can
         * undo applyErrorBorder and the red closed text when the holder is reused.
         */
        final ViewGroup.LayoutParams defaultContainerParams;
        final ViewGroup.LayoutParams defaultTimingParams;
        final Drawable defaultContainerBackground;
        final int defaultErrorIconVisibility;
        final ColorStateList defaultTimingColors;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first, because the defaults below are read from the bound
            // fields, which are null before this call.
            ButterKnife.bind(this, itemView);
            defaultContainerParams = timingContainer.getLayoutParams();
            defaultTimingParams = tvBranchTimings.getLayoutParams();
            defaultContainerBackground = timingContainer.getBackground();
            defaultErrorIconVisibility = error_icon.getVisibility();
            defaultTimingColors = tvBranchTimings.getTextColors();
            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);

        }

        @Override
        public final void onClick(View v) {
            // Click tracing wraps the whole handler
            TraceHelper.enterClick(v);
            try {
                int adapterPosition = getAdapterPosition();
                // A holder with no adapter position, for instance while it is being removed, has
                // no item to open, so the click is ignored; the finally block still ends the
                // trace.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                LocationBusinessLogic.getInstance().trackPage("locationList", "loadLocationDetails", "", "");
                MapMarkerModelFromYext.ResponseDTO.EntitiesDTO entitiesDTO = (MapMarkerModelFromYext.ResponseDTO.EntitiesDTO) ((Item) items.get(adapterPosition)).data;
                Bundle branchData = new Bundle();
                // The coordinates go in as separate doubles, and the whole entity goes in as JSON
                // under ExtraDetails.
                branchData.putDouble("Latitude", entitiesDTO.getGeoCodedCoordinateDTO().getLatitude());
                branchData.putDouble("Longitude", entitiesDTO.getGeoCodedCoordinateDTO().getLongitude());
                Gson gson = new Gson();
                String bodyJson = gson.toJson(entitiesDTO);
                branchData.putString("ExtraDetails", bodyJson);
                // CurrentLocation is sent as "latitude, longitude", for example "40.5, -74.25". It
                // uses the current location if there is one, else the default location, else an
                // empty string.
                if (currentLocation == null) {
                    if (defaultLocation != null) {
                        branchData.putString("CurrentLocation", String.valueOf(defaultLocation.latitude + ", " + defaultLocation.longitude));
                    } else {
                        branchData.putString("CurrentLocation", "");
                    }
                } else {
                    branchData.putString("CurrentLocation", String.valueOf(currentLocation.latitude + ", " + currentLocation.longitude));
                }
                LocationDetailsFragment locationDetailsFragment = new LocationDetailsFragment(0);
                locationDetailsFragment.setArguments(branchData);
                // The row's context must be a BaseActivity for this cast. The details fragment
                // replaces the maps_container content and is added to the back stack, so popping
                // the stack restores the previous content.
                FragmentTransaction fragmentTransaction = ((BaseActivity) v.getContext()).getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.maps_container, locationDetailsFragment);
                fragmentTransaction.addToBackStack("Location Details");
                fragmentTransaction.commit();
            } finally {
                TraceHelper.exitClick();
            }
        }
    }

    /**
     * Holder for the pagination progress footer; it binds nothing itself and relies on
     * onCreateViewHolder to bind it.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pagination_progressbar)
        ProgressBar progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
