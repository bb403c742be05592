package com.welriren.mobilebanking.calendarpicker;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One page of the calendar's month pager (the class is missing from the tree; written from the one subclass in the
 * build, MonthView): the page's first shown day and first day of the week, and its grid, filled one cell a day from a
 * calendar that each cell moves on by a day.
 */
public abstract class CalendarPageView {
    public final MaterialCalendarView calendarView;
    public final int firstDayOfWeek;
    private final CalendarDate firstViewDay;

    protected CalendarPageView(MaterialCalendarView view, CalendarDate firstViewDay, int firstDayOfWeek) {
        this.calendarView = view;
        this.firstViewDay = firstViewDay;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public CalendarDate getFirstViewDay() {
        return firstViewDay;
    }

    /** Adds the calendar's day as the next cell and moves the calendar on by a day. */
    protected void addDayView(ArrayList<CalendarDate> dates, Calendar calendar) {
        dates.add(CalendarDate.from(calendar));
        calendar.add(Calendar.DATE, 1);
    }

    public abstract boolean isSameMonth(CalendarDate date);

    public abstract void fillCells(ArrayList<CalendarDate> dates, Calendar weekDayCalendar);
}
