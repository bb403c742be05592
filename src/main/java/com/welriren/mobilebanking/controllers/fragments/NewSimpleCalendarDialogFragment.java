/*
 * Shows a calendar dialog for choosing one date and hands it back in the caller's date pattern.
 * onCreateView reads the pattern, the initial date and an optional earliest delivery date from the
 * arguments, and the server date from AppSession. onViewCreated seeds and bounds the calendar from
 * those values and wires the buttons through DialogButtonClickListener. Tapped days land in
 * selectedDate, and submitSelection, reached from OK, reports that date, dismisses the dialog and
 * fills the date field.
 */
package com.welriren.mobilebanking.controllers.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import app.date.TodayDate;
import app.logging.Logger;
import app.prefs.AppSession;

import com.welriren.mobilebanking.calendarpicker.CalendarDate;
import com.welriren.mobilebanking.calendarpicker.MaterialCalendarView;
import com.welriren.mobilebanking.calendarpicker.OnDateUnselectedListener;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.mtb.mbanking.sc.retail.prod.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import com.welriren.mobilebanking.calendarpicker.WeekDayFormatter;

public class NewSimpleCalendarDialogFragment extends DialogFragment implements OnDateUnselectedListener {

    public final TodayDate selectedDay = new TodayDate();
    public final Logger logger = Logger.initLogger("SimpleCalendarDialogFragment");

    /**
     * Stays null until the initial "Date" parses or a day is tapped; submitSelection writes the
     * date field only when it is set.
     */
    public Date selectedDate;
    public String dateValue;
    public String serverDate;
    public Bundle arguments;
    public String earliestDeliveryDate;
    public AppCompatTextView selectedDateView;
    /**
     * Built only when the arguments carry "Date Format"; it parses every incoming date string and
     * formats the returned one.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Read from "isFromLPEA"; together with an earliest delivery date, it decides whether
     * submitSelection notifies the target fragment.
     */
    public boolean fromLpea = false;
    public AppCompatEditText dateEditText;

    // The framework recreates the dialog through this constructor, e.g. after a rotation.
    public NewSimpleCalendarDialogFragment() {
    }

    /**
     * setArguments lets an instance rebuilt through the empty constructor read the same Bundle in
     * onCreateView; dateEditText is not restored and is looked up again in submitSelection.
     */
    public NewSimpleCalendarDialogFragment(Bundle arguments, AppCompatEditText dateEditText) {
        this.arguments = arguments;
        this.dateEditText = dateEditText;
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this runs here
        // rather than after the view exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The field is null after a rebuild through the empty constructor, so the arguments kept
        // by the framework are used instead.
        if (arguments == null) {
            arguments = getArguments();
        }
        String format = arguments.getString("Date Format");
        if (format != null) {
            dateFormat = new SimpleDateFormat(format, Locale.US);
        }
        dateValue = arguments.getString("Date");
        serverDate = AppSession.getInstance().getString("SERVER_DATE");

        // An empty value counts as absent and leaves earliestDeliveryDate null.
        if (!TextUtils.isEmpty(arguments.getString("Earliest Delivery Date"))) {
            earliestDeliveryDate = arguments.getString("Earliest Delivery Date");

        }
        View view = inflater.inflate(R.layout.calender_dialog, container, false);
        return view;
    }

    // Widens the dialog to 95% of the screen width.
    @Override
    public void onResume() {
        super.onResume();
        try {
            final double dynamicWidth = 0.95;
            // For a 1080-pixel-wide display this gives (int) (1080 * 0.95) = 1026 pixels; the
            // height wraps the content.
            final int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * dynamicWidth);
            Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) {
            logger.logMessage(PaymentTextUtils.appendExceptionMessage(ex, new StringBuilder("Exception while setting dynamic width & height for calendar : ")));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        selectedDateView = view.findViewById(R.id.textView);

        AppCompatTextView cancelButton = view.findViewById(R.id.tv_calendar_cancel);
        AppCompatTextView okButton = view.findViewById(R.id.tv_calendar_ok);

        TextView titleTextView = view.findViewById(R.id.date_picker_title);

        // The delivery title is set second, so it wins when both conditions hold.
        if (arguments.containsKey("title")) {
            titleTextView.setText("Select Your Payment Date");
        }
        if (!TextUtils.isEmpty(earliestDeliveryDate)) {
            titleTextView.setText("Select your Deliver by Date");
        }

        if (arguments.containsKey("isFromLPEA")) {
            fromLpea = arguments.getBoolean("isFromLPEA");
        }

        String date = dateValue;
        // Header pattern with short weekday, short month and two-digit day, in the device's
        // default locale.
        SimpleDateFormat apiDate = new SimpleDateFormat("EEE, MMM dd");

        MaterialCalendarView calendarView = view.findViewById(R.id.calendarView);
        Calendar calendar = Calendar.getInstance();
        // A missing or unparsable "Date" is swallowed here, leaving no day selected and
        // selectedDate null.
        try {
            calendarView.setCurrentDate(dateFormat.parse(date));
            calendarView.setSelectedDate(dateFormat.parse(date));
            selectedDateView.setText(apiDate.format(dateFormat.parse(date)));
            selectedDate = dateFormat.parse(date);
        } catch (Exception e) {

        }

        try {
            calendarView.setOnDateChangedListener(this);
            // Days before the earliest delivery date, or before the server date when there is
            // none, cannot be chosen.
            if (!TextUtils.isEmpty(earliestDeliveryDate)) {
                calendarView.setMinimumDate(dateFormat.parse(earliestDeliveryDate));
            } else {
                calendarView.setMinimumDate(dateFormat.parse(serverDate));
            }

            calendar.setTime(dateFormat.parse(serverDate));
            // Calendar.add carries across month and year ends, so the upper bound is exactly 365
            // days after the server date.
            calendar.add(Calendar.DATE, 365);
            calendarView.setMaximumDate(calendar.getTime());
            calendarView.setWeekDayFormatter(new WeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays), 0));


        } catch (ParseException e) {

        }

        // Both buttons share one listener class; its action value decides between dismissing and
        // submitSelection.
        cancelButton.setOnClickListener(new DialogButtonClickListener(this, DialogButtonClickListener.CANCEL));
        okButton.setOnClickListener(new DialogButtonClickListener(this, DialogButtonClickListener.OK));

    }

    /**
     * Registered through setOnDateChangedListener, so it runs for each tapped day: the header
     * shows the day, the calendar marks it, and selectedDate is read back from the view.
     */
    @Override
    public void onDateUnselected(MaterialCalendarView view, CalendarDate calendarDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM dd");
        selectedDateView.setText(dateFormat.format(calendarDate.getDate()));

        view.setSelectedDate(calendarDate.getDate());
        selectedDate = view.getSelectedDate().getDate();
        Date otherDate = calendarDate.getDate();
        selectedDay.selectedDate = CalendarDate.from(otherDate);
        view.refresh();
    }

    public void submitSelection() {
        // The target fragment gets the formatted date with result code -2 only for a delivery-date
        // pick or the LPEA flow; a missing target or a null selection is caught so dismissal still
        // happens.
        if (!TextUtils.isEmpty(earliestDeliveryDate) || fromLpea) {
            try {
                Intent intent = new Intent().putExtra("selectedDate", dateFormat.format(selectedDate));
                Objects.requireNonNull(getTargetFragment()).onActivityResult(getTargetRequestCode(), -2, intent);
            } catch (Exception e) {
            }
        }
        Objects.requireNonNull(getDialog()).dismiss();
        // dateEditText receives the selection, when there is one, in the caller's "Date Format"
        // pattern.
        if (selectedDate != null) {
            final String formattedText = dateFormat.format(selectedDate);
            // A recreated dialog writes into the recreated screen's transfer date.
            if (dateEditText == null) {
                dateEditText = getActivity().findViewById(R.id.edt_transfer_date);
            }
            dateEditText.setText(formattedText);
        }
    }

}
