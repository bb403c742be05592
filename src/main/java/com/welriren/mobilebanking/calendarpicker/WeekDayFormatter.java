package com.welriren.mobilebanking.calendarpicker;

import java.util.Calendar;

/**
 * Weekday labels of the calendar picker's header row, taken from an array of seven labels that
 * starts with Sunday (material-calendarview's ArrayWeekDayFormatter). offset shifts where the
 * array starts.
 */
public final class WeekDayFormatter {

    public final CharSequence[] labels;
    public final int offset;

    public WeekDayFormatter(CharSequence[] labels, int offset) {
        if (labels == null || labels.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        this.labels = labels;
        this.offset = offset;
    }

    public WeekDayFormatter(CharSequence[] labels) {
        this(labels, 0);
    }

    /** dayOfWeek is a Calendar constant, SUNDAY (1) to SATURDAY (7). */
    public CharSequence format(int dayOfWeek) {
        return labels[(dayOfWeek - Calendar.SUNDAY + offset + 7) % 7];
    }
}
