/*
 * Shows a modal calendar for picking one search date and writes the choice back into the date
 * field it was opened from. onViewCreated reads the text of that field and of the paired field,
 * sets the selectable range from the session's SERVER_DATE, and preselects a day. The date-change
 * callback keeps the header text and selectedDate in step with the widget. OK runs applyDate,
 * which writes selectedDate back, switches the clear icon and may hide the warning, while Cancel
 * only dismisses. The target views and limits are held in fields set by the constructor, not
 * passed through fragment arguments.
 */
package com.welriren.mobilebanking.controllers.fragments.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.welriren.mobilebanking.calendarpicker.CalendarDate;
import com.welriren.mobilebanking.calendarpicker.MaterialCalendarView;
import com.welriren.mobilebanking.calendarpicker.OnDateUnselectedListener;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.mtb.mbanking.sc.retail.prod.R;

import androidx.core.content.res.ResourcesCompat;

import unnamed.ErrorLogger;

import com.welriren.mobilebanking.calendarpicker.WeekDayFormatter;

import app.logging.Logger;

import app.date.TodayDate;

import app.prefs.AppSession;

import app.network.TraceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The ValidFragment lint check is suppressed because the fragment gets its views and settings
 * through a constructor with parameters.
 */
@SuppressLint("ValidFragment")
public class SearchCalendarDialogFragment extends DialogFragment implements OnDateUnselectedListener {

    public final Context context;
    public final String title;
    public final AppCompatEditText dateInput;
    public final AppCompatEditText otherDateInput;
    /**
     * Number of days before the server date that the earliest selectable day lies, for the cases
     * in onViewCreated that use a window.
     */
    public final int daysRange;
    public final AppCompatTextView warningView;
    public final ImageView clearIcon;
    /**
     * One pattern serves to read the field text and SERVER_DATE and to write the picked date back;
     * the US locale keeps digits and field order fixed whatever the device locale.
     */
    public final SimpleDateFormat dateFormat;
    public AppCompatTextView dateText;
    public final TodayDate selectedDay = new TodayDate();
    /**
     * The day OK will apply; null until it is parsed from the field, defaulted from SERVER_DATE or
     * picked on the calendar.
     */
    public Date selectedDate;
    /**
     * Date from the paired field, read once when the view is created, so a later edit of that
     * field is seen only when the dialog is opened again.
     */
    public Date otherDate;
    public final Logger logger = Logger.initLogger("SearchCalendarDialogFragment");

    public SearchCalendarDialogFragment(Context context, AppCompatEditText dateInput, AppCompatEditText otherDateInput, ImageView clearIcon,
                                        String title, int maxDays, AppCompatTextView warningView) {
        this.context = context;
        this.dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        this.dateInput = dateInput;
        this.clearIcon = clearIcon;
        this.otherDateInput = otherDateInput;
        this.title = title;
        this.daysRange = maxDays;
        this.warningView = warningView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be dropped before the dialog's content is set, so it is
        // requested here while the view is inflated; the layout shows its own title instead.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.calender_dialog, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Sets the dialog to 95% of the screen width with wrapped height on every resume, e.g.
            // a 1080 px screen gives (int)(1080 * 0.95) = 1026 px. A failure is only logged, so
            // the dialog still shows at its default size.
            DisplayMetrics ver = Resources.getSystem().getDisplayMetrics();
            int width = (int) (ver.widthPixels * 0.95);
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            logger.logMessage(PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Exception while setting dynamic width & height for calendar : ")));
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateText = (AppCompatTextView) view.findViewById(R.id.textView);
        AppCompatTextView dateCalendarTitle = (AppCompatTextView) view.findViewById(R.id.date_picker_title);
        dateCalendarTitle.setText(title);
        AppCompatTextView cancelButton = (AppCompatTextView) view.findViewById(R.id.tv_calendar_cancel);
        AppCompatTextView okButton = (AppCompatTextView) view.findViewById(R.id.tv_calendar_ok);
        // etAmount and otherEtAmount hold the date text of this field and of the paired field,
        // expected in MM/dd/yyyy.
        String etAmount = dateInput.getText().toString();
        String otherEtAmount = otherDateInput.getText().toString();

        MaterialCalendarView widget = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        SimpleDateFormat displayFormat = new SimpleDateFormat("EEE, MMM dd", Locale.US);
        // A filled field opens the calendar on that month with the day preselected. If parsing
        // fails, the rest of this block is skipped, so selectedDate or otherDate can stay null.
        try {
            if (!TextUtils.isEmpty(etAmount)) {
                widget.setCurrentDate(dateFormat.parse(etAmount));
                widget.setSelectedDate(dateFormat.parse(etAmount));
                dateText.setText(displayFormat.format(dateFormat.parse(etAmount)));
                selectedDate = dateFormat.parse(etAmount);
            }
            if (!TextUtils.isEmpty(otherEtAmount)) {
                otherDate = dateFormat.parse(otherEtAmount);
            }
        } catch (ParseException e) {
            logger.logMessage(ErrorLogger.buildMessage("SimpleCalendarDialogFragment","Method:onViewCreated(), Type:Parse error ").append(e.getMessage()).toString());
        }
        // Routes date changes on the widget to onDateUnselected below.
        widget.setOnDateChangedListener(this);

        // The range is anchored on SERVER_DATE from the session, not the device clock, and its
        // maximum is that day. Any exception here is logged and leaves the later bounds, the
        // default selection and the weekday labels unset.
        try {
            String minDate = AppSession.getInstance().getString("SERVER_DATE");
            Calendar minDtCal = Calendar.getInstance(Locale.US);
            minDtCal.setTime(dateFormat.parse(minDate));

            Calendar maxDtCal = Calendar.getInstance(Locale.US);


            // With both fields empty, the earliest day is daysRange days before the server date,
            // e.g. 90 days back when daysRange is 90.
            if (TextUtils.isEmpty(etAmount) && TextUtils.isEmpty(otherEtAmount)) {
                minDtCal.add(Calendar.DAY_OF_MONTH, -daysRange);
                widget.setMinimumDate(minDtCal);
            } else if (dateInput.getId() == R.id.to_date) {
                if (selectedDate != null && otherDate != null) {
                    if (otherDate.after(selectedDate)) {
                        widget.setMinimumDate(selectedDate);
                    } else {
                        widget.setMinimumDate(otherDate);
                    }
                } else if (otherDate != null) {
                    Date currentDate = minDtCal.getTime();
                    long diff = currentDate.getTime() - otherDate.getTime();
                    // Counts the days from the other date to the server date, rounded to the
                    // nearest whole day so a 23- or 25-hour day still counts as one. E.g. an other
                    // date 10 days earlier gives 10, which moves the minimum back onto that date.
                    int daysDiff = (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
                    minDtCal.add(Calendar.DAY_OF_MONTH, -daysDiff);
                    widget.setMinimumDate(minDtCal);
                }
            } else {
                // Any other field, such as from_date, gets the same daysRange window as the empty
                // case.
                minDtCal.add(Calendar.DAY_OF_MONTH, -daysRange);
                widget.setMinimumDate(minDtCal);
            }
            // An empty field defaults to the server date, so OK has a date to apply even if the
            // user picks nothing.
            if (TextUtils.isEmpty(etAmount)) {
                widget.setCurrentDate(dateFormat.parse(minDate));
                widget.setSelectedDate(dateFormat.parse(minDate));
                dateText.setText(displayFormat.format(dateFormat.parse(minDate)));
                selectedDate = dateFormat.parse(minDate);
            }
            maxDtCal.setTime(dateFormat.parse(minDate));
            widget.setMaximumDate(maxDtCal.getTime());
            widget.setWeekDayFormatter(
                    new WeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays), 0));
        } catch (Exception e) {
            ErrorLogger.logException(e, ErrorLogger.buildMessage("SimpleCalendarDialogFragment","Method:onViewCreated(), Type:Parse error "));

        }

        // Cancel closes the dialog without touching the field.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finally keeps each beginClick paired with endClick even if the handler
                // throws.
                TraceHelper.beginClick(v);
                try {
                    dismiss();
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
                    applyDate(SearchCalendarDialogFragment.this);
                } finally {
                    TraceHelper.endClick();
                }
            }
        });

    }

    /**
     * Runs as the widget's date-change callback. It mirrors the given day into the header text,
     * the widget selection, selectedDate and selectedDay, and selectedDate is read back from the
     * widget after it has been set.
     */
    @Override
    public void onDateUnselected(MaterialCalendarView widget, CalendarDate date) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("EEE, MMM dd", Locale.US);
        dateText.setText(displayFormat.format(date.toDate()));
        widget.setSelectedDate(date.toDate());
        selectedDate = widget.getSelectedDate().toDate();
        selectedDay.selectedDate = CalendarDate.from(date.toDate());
        widget.refresh();
        AppCompatImageView leftArrow = new AppCompatImageView(context, null);
        leftArrow.setImageDrawable(widget.getLeftArrowMask());
        widget.setLeftArrowMask(leftArrow.getDrawable());

    }

    /**
     * Static, so the dialog is passed in explicitly. The field is written only when selectedDate
     * is set, but the dialog is dismissed in every case.
     */
    public static void applyDate(SearchCalendarDialogFragment dlg) {
        if (dlg.selectedDate != null) {
            String date = dlg.dateFormat.format(dlg.selectedDate);
            dlg.dateInput.setText(date);

            // Once a date is filled in, the icon beside the field becomes a close icon with a
            // clear-date description.
            dlg.clearIcon.setImageDrawable(ResourcesCompat.getDrawable(dlg.clearIcon.getResources(), R.drawable.menu_icon_close, null));
            dlg.clearIcon.setContentDescription(dlg.clearIcon.getContext().getString(R.string.clear_date));
            // A visible warning is hidden only when the new date puts the pair in order: for the
            // to field, on or after the other date; for the from field, on or before it. Equal
            // dates count as in order, and otherwise the warning is left as it is.
            if (dlg.warningView != null && dlg.warningView.getVisibility() == View.VISIBLE && dlg.selectedDate != null && dlg.otherDate != null) {

                if (dlg.dateInput.getId() == R.id.to_date) {
                    if (dlg.selectedDate.after(dlg.otherDate) || dlg.selectedDate.compareTo(dlg.otherDate) == 0) {
                        dlg.warningView.setVisibility(View.GONE);
                    }
                } else if (dlg.dateInput.getId() == R.id.from_date) {
                    if (dlg.selectedDate.before(dlg.otherDate) || dlg.selectedDate.compareTo(dlg.otherDate) == 0) {
                        dlg.warningView.setVisibility(View.GONE);
                    }
                }
            }
        }
        dlg.dismiss();
    }
}
