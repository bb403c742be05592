package com.welriren.mobilebanking.calendarpicker;

/**
 * The weeks a calendar pager shows, one page a week: how many, the first day of each, and the page of a date.
 */
public interface DateWeekSource {
    int getCount();

    CalendarDate getItem(int position);

    int weeksFrom(CalendarDate date);
}
