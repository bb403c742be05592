package com.welriren.mobilebanking.calendarpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.mtb.mbanking.sc.retail.prod.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The app's month calendar (what its dialogs use of material-calendarview): a title with previous
 * and next arrows, a weekday row and one month of days. Days outside the minimum and maximum dates
 * cannot be picked; tapping a day selects it and tells the listener.
 */
public class MaterialCalendarView extends LinearLayout {

    public CalendarDate currentMonth;
    public CalendarDate selectedDate;
    public CalendarDate minimumDate;
    public CalendarDate maximumDate;
    public OnDateUnselectedListener listener;
    public WeekDayFormatter weekDayFormatter;

    public final TextView titleView;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final LinearLayout weekDayRow;
    public final LinearLayout monthGrid;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        currentMonth = CalendarDate.from(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = new ImageView(context);
        previousButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.calendar_leftarrow, null));
        previousButton.setContentDescription(context.getString(R.string.calendar_previous_month));
        previousButton.setOnClickListener(v -> goToPrevious());
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        nextButton = new ImageView(context);
        nextButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.calendar_rightarrow, null));
        nextButton.setContentDescription(context.getString(R.string.calendar_next_month));
        nextButton.setOnClickListener(v -> goToNext());
        header.addView(previousButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(nextButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weekDayRow = new LinearLayout(context);
        weekDayRow.setOrientation(HORIZONTAL);
        addView(weekDayRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthGrid = new LinearLayout(context);
        monthGrid.setOrientation(VERTICAL);
        addView(monthGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    public void setOnDateChangedListener(OnDateUnselectedListener listener) {
        this.listener = listener;
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        this.weekDayFormatter = formatter;
        refresh();
    }

    /** Shows the month of the given day. */
    public void setCurrentDate(CalendarDate date) {
        if (date != null) {
            currentMonth = CalendarDate.from(date.year, date.month, 1);
            refresh();
        }
    }

    public void setCurrentDate(Date date) {
        setCurrentDate(CalendarDate.from(date));
    }

    public void setCurrentDate(Calendar calendar) {
        setCurrentDate(CalendarDate.fromCalendar(calendar));
    }

    public CalendarDate getCurrentDate() {
        return currentMonth;
    }

    public void setSelectedDate(CalendarDate date) {
        selectedDate = date;
        refresh();
    }

    public void setSelectedDate(Date date) {
        setSelectedDate(CalendarDate.from(date));
    }

    public void setSelectedDate(Calendar calendar) {
        setSelectedDate(CalendarDate.fromCalendar(calendar));
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public void clearSelection() {
        setSelectedDate((CalendarDate) null);
    }

    public void setMinimumDate(CalendarDate date) {
        minimumDate = date;
        refresh();
    }

    public void setMinimumDate(Date date) {
        setMinimumDate(CalendarDate.from(date));
    }

    public void setMinimumDate(Calendar calendar) {
        setMinimumDate(CalendarDate.fromCalendar(calendar));
    }

    public void setMaximumDate(CalendarDate date) {
        maximumDate = date;
        refresh();
    }

    public void setMaximumDate(Date date) {
        setMaximumDate(CalendarDate.from(date));
    }

    public void setMaximumDate(Calendar calendar) {
        setMaximumDate(CalendarDate.fromCalendar(calendar));
    }

    public Drawable getLeftArrowMask() {
        return previousButton.getDrawable();
    }

    public void setLeftArrowMask(Drawable drawable) {
        previousButton.setImageDrawable(drawable);
    }

    public Drawable getRightArrowMask() {
        return nextButton.getDrawable();
    }

    public void setRightArrowMask(Drawable drawable) {
        nextButton.setImageDrawable(drawable);
    }

    public boolean canGoBack() {
        return minimumDate == null || !lastDayOf(shifted(-1)).isBefore(minimumDate);
    }

    public boolean canGoForward() {
        return maximumDate == null || !shifted(1).isAfter(maximumDate);
    }

    public void goToPrevious() {
        if (canGoBack()) {
            currentMonth = shifted(-1);
            refresh();
        }
    }

    public void goToNext() {
        if (canGoForward()) {
            currentMonth = shifted(1);
            refresh();
        }
    }

    public CalendarDate shifted(int months) {
        Calendar calendar = currentMonth.getCalendar();
        calendar.add(Calendar.MONTH, months);
        return CalendarDate.fromCalendar(calendar);
    }

    public static CalendarDate lastDayOf(CalendarDate month) {
        Calendar calendar = month.getCalendar();
        return CalendarDate.from(month.year, month.month, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Redraws the title, weekday row and the month's days from the current state. */
    public void refresh() {
        if (monthGrid == null) {
            return;
        }
        Context context = getContext();
        titleView.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(currentMonth.toDate()));
        previousButton.setEnabled(canGoBack());
        nextButton.setEnabled(canGoForward());

        weekDayRow.removeAllViews();
        for (int dayOfWeek = Calendar.SUNDAY; dayOfWeek <= Calendar.SATURDAY; dayOfWeek++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
            label.setText(weekDayFormatter != null ? weekDayFormatter.format(dayOfWeek)
                    : new SimpleDateFormat("EEE", Locale.US).format(calendar.getTime()));
            weekDayRow.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }

        monthGrid.removeAllViews();
        Calendar calendar = currentMonth.getCalendar();
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        SimpleDateFormat description = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US);
        LinearLayout week = null;
        for (int cell = 0; cell < leading + days; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(context);
                week.setOrientation(HORIZONTAL);
                monthGrid.addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView dayView = new TextView(context);
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(0, 12, 0, 12);
            if (cell >= leading) {
                final CalendarDate date = CalendarDate.from(currentMonth.year, currentMonth.month, cell - leading + 1);
                dayView.setText(String.valueOf(date.day));
                dayView.setContentDescription(description.format(date.toDate()));
                boolean enabled = date.isInRange(minimumDate, maximumDate);
                dayView.setEnabled(enabled);
                dayView.setAlpha(enabled ? 1f : 0.3f);
                dayView.setSelected(date.equals(selectedDate));
                if (date.equals(selectedDate)) {
                    dayView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
                }
                if (enabled) {
                    dayView.setOnClickListener(v -> onDayClicked(date));
                }
            }
            week.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void onDayClicked(CalendarDate date) {
        setSelectedDate(date);
        if (listener != null) {
            listener.onDateUnselected(this, date);
        }
    }
}
