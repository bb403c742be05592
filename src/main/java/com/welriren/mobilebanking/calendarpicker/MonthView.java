/*
 * Month page of the calendar: it fills a fixed six-by-seven grid of day cells and counts a date as
 * in-month when its month matches the page's first view day.
 */
package com.welriren.mobilebanking.calendarpicker;

import java.util.ArrayList;
import java.util.Calendar;

public final class MonthView extends CalendarPageView {

    public MonthView(final MaterialCalendarView view, final CalendarDate firstViewDay, int firstDayOfWeek) {
        super(view, firstViewDay, firstDayOfWeek);
    }

    @Override
    public final boolean isSameMonth(final CalendarDate date) {
        // Only the month field is compared; the year is not checked.
        return date.month == getFirstViewDay().month;
    }

    @Override
    public final void fillCells(
            final ArrayList<CalendarDate> dates, final Calendar weekDayCalendar) {

        // 6 weeks of 7 days each
        for (int r = 0; r < 6; r++) {
            // Forty-two cells cover the worst case: a 31-day month starting in the seventh column
            // needs 6 leading cells plus 31, which is 37 and more than five rows of 35.
            for (int c = 0; c < 7; c++) {
                addDayView(dates, weekDayCalendar);
            }
        }
    }
}
