/*
 * Shows a platform calendar dialog for choosing one date and returns it in the caller's date
 * pattern. onCreateView reads the pattern, the initial date and an optional earliest delivery date
 * from the Bundle given to the constructor, and the server date from AppSession. onViewCreated
 * seeds and bounds the calendar from those values and attaches traced click handlers.
 * onDateUnselected tracks each tapped day in selectedDate. The OK handler passes this fragment to
 * sendResult, which notifies the target fragment when required, dismisses the dialog and writes
 * the date into the field supplied at construction.
 */
package com.welriren.mobilebanking.controllers.fragments;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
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

import app.date.TodayDate;
import app.logging.Logger;
import app.prefs.AppSession;
import app.network.TraceHelper;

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

import com.welriren.mobilebanking.calendarpicker.WeekDayFormatter;

/**
 * The only constructor takes the Bundle and the target field; the annotation silences lint's check
 * on fragment constructors.
 */
@SuppressLint("ValidFragment")
public class SimpleCalendarDialogFragment extends DialogFragment implements OnDateUnselectedListener {

    public final TodayDate selectedDay = new TodayDate();
    public final Logger logger = Logger.initLogger("SimpleCalendarDialogFragment");

    /**
     * Null until the initial "Date" parses or a day is tapped; sendResult writes the field only
     * when it is set.
     */
    public Date selectedDate;
    public String dateValue;
    public String serverDate;
    public final Bundle arguments;
    public String earliestDeliveryDate;
    public AppCompatTextView selectedDateView;
    /**
     * Exists only if the Bundle has "Date Format"; it parses each incoming date and formats the
     * result.
     */
    public SimpleDateFormat dateFormat;

    /**
     * Read from "isFromLPEA"; together with an earliest delivery date, it decides whether the
     * target fragment is notified.
     */
    public boolean fromLpea = false;
    public final AppCompatEditText dateEditText;

    public SimpleCalendarDialogFragment(Bundle arguments, AppCompatEditText dateEditText) {
        this.arguments = arguments;
        this.dateEditText = dateEditText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The feature must be requested before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        String format = arguments.getString("Date Format");
        if (format != null) {
            dateFormat = new SimpleDateFormat(format, Locale.US);
        }
        dateValue = arguments.getString("Date");
        serverDate = AppSession.getInstance().getString("SERVER_DATE");

        // An empty string is treated like a missing key.
        if (!TextUtils.isEmpty(arguments.getString("Earliest Delivery Date"))) {
            earliestDeliveryDate = arguments.getString("Earliest Delivery Date");

        }
        View view = inflater.inflate(R.layout.calender_dialog, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            final double dynamicWidth = 0.95;
            // For example, a 720-pixel-wide display gives (int) (720 * 0.95) = 684 pixels.
            final int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * dynamicWidth);
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) {
            logger.logMessage(PaymentTextUtils.appendExceptionMessage(ex, new StringBuilder("Exception while setting dynamic width & height for calendar : ")));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        selectedDateView = (AppCompatTextView) view.findViewById(R.id.textView);

        AppCompatTextView cancelButton = (AppCompatTextView) view.findViewById(R.id.tv_calendar_cancel);
        AppCompatTextView okButton = (AppCompatTextView) view.findViewById(R.id.tv_calendar_ok);

        TextView titleTextView = (AppCompatTextView) view.findViewById(R.id.date_picker_title);

        // When both apply, the delivery title overwrites the payment one.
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
        // Default-locale header pattern with short weekday, short month and two-digit day.
        SimpleDateFormat apiDate = new SimpleDateFormat("EEE, MMM dd");

        MaterialCalendarView calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        Calendar calendar = Calendar.getInstance();
        // Any failure with the initial date is swallowed, so the calendar opens with no day
        // selected.
        try {
            calendarView.setCurrentDate(dateFormat.parse(date));
            calendarView.setSelectedDate(dateFormat.parse(date));
            selectedDateView.setText(apiDate.format(dateFormat.parse(date)));
            selectedDate = dateFormat.parse(date);
        } catch (Exception e) {

        }

        // A bound that fails to parse skips every later step of this block, including the maximum
        // date and the weekday formatter.
        try {
            calendarView.setOnDateChangedListener(this);
            if (!TextUtils.isEmpty(earliestDeliveryDate)) {
                calendarView.setMinimumDate(dateFormat.parse(earliestDeliveryDate));
            } else {
                calendarView.setMinimumDate(dateFormat.parse(serverDate));
            }

            // The selectable range ends 365 days after the server date; Calendar.add carries over
            // month and year ends.
            calendar.setTime(dateFormat.parse(serverDate));
            calendar.add(Calendar.DATE, 365);
            calendarView.setMaximumDate(calendar.getTime());
            calendarView.setWeekDayFormatter(new WeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays), 0));


        } catch (ParseException e) {

        }

        // Cancel only dismisses; the trace scope closes in finally even if dismiss throws.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceHelper.beginClick(v);
                try {
                    getDialog().dismiss();
                } finally {
                    TraceHelper.endClick();
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceHelper.beginClick(v);
                try {
                    // Passes the enclosing fragment, not the anonymous listener, to the static
                    // sendResult.
                    sendResult(SimpleCalendarDialogFragment.this);
                } finally {
                    TraceHelper.endClick();
                }
            }
        });

    }

    /**
     * Called through setOnDateChangedListener for each tapped day: it updates the header, marks
     * the day and reads selectedDate back from the view.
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

    /**
     * Static and driven entirely through the fragment passed in, which must have its dialog and
     * dateEditText set.
     */
    public static void sendResult(SimpleCalendarDialogFragment dialogFragment) {
        // The target fragment gets result code -2 and the formatted date only for a delivery-date
        // pick or the LPEA flow; exceptions here, such as no target or no selection, are caught so
        // dismissal still runs.
        if (!TextUtils.isEmpty(dialogFragment.earliestDeliveryDate) || dialogFragment.fromLpea) {
            try {
                Intent intent = new Intent().putExtra("selectedDate", dialogFragment.dateFormat.format(dialogFragment.selectedDate));
                dialogFragment.getTargetFragment().onActivityResult(dialogFragment.getTargetRequestCode(), -2, intent);
            } catch (Exception e) {
            }
        }
        dialogFragment.getDialog().dismiss();
        // dateEditText gets the selection, when there is one, in the "Date Format" pattern, after
        // the dialog is dismissed.
        if (dialogFragment.selectedDate != null) {
            final String formattedText = dialogFragment.dateFormat.format(dialogFragment.selectedDate);
            dialogFragment.dateEditText.setText(formattedText);
        }
    }

}
