package com.welriren.mobilebanking.calendarpicker;

/**
 * Fired by refreshSelection only, not when setDateSelected(date, false) removes a date.
 */
public interface OnDateUnselectedListener {

    /**
     * Called when a date became unselected
     *
     * @param widget has the date unselected
     * @param date   the date unselected
     */
    void onDateUnselected(MaterialCalendarView widget, CalendarDate date);
}
