/*
 * Records today's date, with its time of day cleared, as a CalendarDate when constructed.
 */
package app.date;

import com.welriren.mobilebanking.calendarpicker.CalendarDate;

import java.util.Calendar;

public final class TodayDate {

    public CalendarDate selectedDate;

    public TodayDate() {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so clear() followed by
        // set() keeps only the date and zeroes every time field.
        instance.clear();
        instance.set(year, month, day);
        this.selectedDate = CalendarDate.fromCalendar(instance);
    }
}
