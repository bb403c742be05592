package com.welriren.mobilebanking.calendarpicker;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * Builds one page per position of pageSource: a MonthView when viewType is 0, an
 * AlertEnabledChecker for any other value. Pages currently attached are kept in activeViews so
 * that later range and selection changes reach them.
 */
public final class CalendarPagerAdapter extends g4.a_2 {
    public final MaterialCalendarView calendarView;

    /**
     * Holds each page from f until a removes it. refreshSelection and setRange update only these
     * pages; pages built later read the fields in f instead.
     */
    public final ArrayDeque<CalendarPageView> activeViews;
    public formatter.TitleFormatter titleFormatter = null;
    public Integer selectionColor = null;
    public Integer dateTextAppearance = null;
    public Integer weekDayTextAppearance = null;
    public int showOtherDates = 2;
    public CalendarDate minDate = null;
    public CalendarDate maxDate = null;
    /**
     * setDateSelected keeps this list free of duplicates, and refreshSelection removes entries
     * outside minDate and maxDate.
     */
    public ArrayList<CalendarDate> selectedDates = new ArrayList<>();
    public final CalendarDate today;
    public formatter.WeekDayFormatter weekDayFormatter = formatter.WeekDayFormatter.DEFAULT;
    public formatter.DayFormatter dayFormatter = formatter.DayFormatter.DEFAULT;
    public ApiError pageSource;
    public ArrayList pendingDecorators = new ArrayList<>();
    public ArrayList dayViewDecorators = null;
    public int firstDayOfWeek = Calendar.SUNDAY;
    public boolean selectionEnabled = true;

    public final int viewType;

    /**
     * Create a new adapter
     *
     * @param view the parent view
     */
    public CalendarPagerAdapter(final MaterialCalendarView view, int type) {
        viewType = type;
        calendarView = view;

        // Set today based on system time
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Reading year, month and day before clear() keeps them. The clear() then zeroes the time
        // of day, so today holds the date alone.
        calendar.clear();
        calendar.set(year, month, day);

        today = CalendarDate.from(calendar);

        activeViews = new ArrayDeque<>();
        activeViews.iterator();

        // This must run last because it reads today and viewType to build pageSource. Without it
        // pageSource stays null and c, d, e and f would throw.
        setRange(null, null);
    }

    /**
     * Calendars are requested here when the adapter needs to create views
     *
     * @param container the ViewGroup these views will be added to
     * @param position the current position
     * @return a view of the month {@link #pageSource} indicates for this position
     * @see ViewPager
     */
    @Override
    public final Object f(final ViewPager container, int position) {

        CalendarPageView newcv;
        switch (viewType) {
            case 0: {
                CalendarDate currentMonth = pageSource.getItem(position);
                newcv = new MonthView(calendarView, currentMonth, firstDayOfWeek);
                break;
            }
            default: {
                CalendarDate currentMonth = pageSource.getItem(position);
                newcv = new AlertEnabledChecker(calendarView, currentMonth, firstDayOfWeek);
                break;
            }
        }
        newcv.setAlpha(0);

        newcv.setSelectionEnabled(selectionEnabled);
        newcv.setWeekDayFormatter(weekDayFormatter);
        newcv.setDayFormatter(dayFormatter);

        if (selectionColor != null) {
            newcv.setSelectionColor(selectionColor);
        }
        if (dateTextAppearance != null) {
            newcv.setDateTextAppearance(dateTextAppearance);
        }
        if (weekDayTextAppearance != null) {
            newcv.setWeekDayTextAppearance(weekDayTextAppearance);
        }
        newcv.setShowOtherDates(showOtherDates);

        // These may be null, meaning no limit on that side. Only pageSource gets the 200-year
        // fallback bounds; the page gets the null.
        newcv.setMinimumDate(minDate);
        newcv.setMaximumDate(maxDate);

        // Each page is handed this same list reference.
        newcv.setSelectedDates(selectedDates);

        container.addView(newcv);
        activeViews.add(newcv);
        newcv.setDayViewDecorators(dayViewDecorators);

        return newcv;
    }

    /**
     * Remove a calendar view at a position
     * @param container ViewGroup the view would be held in
     * @param position number of the view
     * @param object the calendar view to be removed
     */
    @Override
    public final void a(final ViewPager container, int position, Object object) {
        // The object must be a page returned by f, or the cast throws. Removing it from
        // activeViews stops later setRange and refreshSelection calls from touching a detached
        // page.
        CalendarPageView cv = (CalendarPageView) object;
        activeViews.remove(cv);
        container.removeView(cv);
    }

    /**
     * Checks if a given calendar belongs to a view
     * @param view the view to check against
     * @param obj the object that should be associated with that view
     * @return true if they are associated
     */
    @Override
    public boolean g(View view, Object obj) {
        // Every type matches only the identical instance.
        switch (viewType) {
            case 1: {
                return view == obj;
            }
        }
        return view == obj;
    }

    /**
     * @return the number of months being displayed
     */
    @Override
    public final int c() {
        return pageSource.getCount();
    }

    /**
     * Returns the position of this item
     * @param obj the view we want to look for
     * @return the position the view was found
     */
    @Override
    public final int d(final Object obj) {
        // Three cases all count as absent: a page of the class built for the other viewType, a
        // page with no first day, or a month no longer found in pageSource.
        boolean isValid;
        switch (viewType) {
            case 0: {
                isValid = obj instanceof MonthView;
                break;
            }
            default:
                isValid = obj instanceof AlertEnabledChecker;
                break;
        }
        // -2 tells the pager that the item is no longer present
        if (!isValid) {
            return -2;
        }
        if (((CalendarPageView) obj).getFirstViewDay() == null) {
            return -2;
        }
        CalendarPageView cv = (CalendarPageView) obj;
        final int m;
        switch (viewType) {
            case 0: {
                final CalendarDate month = ((MonthView) cv).getFirstViewDay();
                m = pageSource.indexOf(month);
                break;
            }
            default:
                final CalendarDate month = ((AlertEnabledChecker) cv).getFirstViewDay();
                m = pageSource.indexOf(month);
                break;
        }

        if (m < 0) {
            return -2;
        }

        return m;
    }

    /**
     * @param position Position for a title
     * @return label of the month at that position
     */
    @Override
    public final CharSequence e(int position) {
        // With no titleFormatter every page title is empty.
        if (titleFormatter == null) {
            return "";
        }
        final CalendarDate date = pageSource.getItem(position);
        return titleFormatter.format(date);
    }

    /**
     * Returns the position for a given day
     * @param day day we're looking for
     * @return position of that day. If the day is null, return half of the adapter size
     */
    public final int getPosition(final CalendarDate day) {
        // A null day maps to the middle page; for example, a count of 9 gives page 4.
        if (day == null) {
            return pageSource.getCount() / 2;
        }
        // Days outside the range are clamped to the first or last page rather than looked up.
        if (minDate != null) {
            if (day.isBefore(minDate)) {
                return 0;
            }
        }
        if (maxDate != null) {
            if (day.isAfter(maxDate)) {
                return pageSource.getCount() - 1;
            }
        }
        return pageSource.indexOf(day);
    }

    /**
     * Makes sure that only dates in range are selected
     */
    public final void refreshSelection() {
        // The loop removes entries while walking forward, so i is stepped back after each removal
        // to recheck the entry that moved into slot i. For example, with [a, b] and a out of
        // range, a is removed, i goes from 0 to -1 and then back to 0, and b is checked.
        for (int i = 0; i < selectedDates.size(); i++) {
            final CalendarDate current = selectedDates.get(i);

            Objects.toString(current);

            // A null bound puts no limit on that side.
            if (minDate != null && minDate.isAfter(current) ||
                    maxDate != null && maxDate.isBefore(current)) {
                selectedDates.remove(i);

                final MaterialCalendarView cv = calendarView;
                OnDateUnselectedListener listener = cv.dateUnselectedListener;
                if (listener != null) {
                    // The listener fires once for each date dropped here, after that date has left
                    // the list.
                    listener.onDateUnselected(cv, current);
                }
                i -= 1;
            }
        }

        // Only live pages are updated; later pages read selectedDates in f.
        for (CalendarPageView cv : activeViews) {
            cv.setSelectedDates(selectedDates);
        }
    }

    /**
     * Sets if the date should be selected
     *
     * @param date     date to update
     * @param selected true if the date should appear selected
     */
    public final void setDateSelected(final CalendarDate date, boolean selected) {
        // Adding a date already present, or removing one that is absent, changes nothing and skips
        // the refresh. An added date outside the range is removed again at once by
        // refreshSelection, which fires onDateUnselected for it.
        if (selected) {
            if (!selectedDates.contains(date)) {
                selectedDates.add(date);
                refreshSelection();
            }
        } else {
            if (selectedDates.contains(date)) {
                selectedDates.remove(date);
                refreshSelection();
            }
        }
    }

    /**
     * Sets a range that the adapter has to create views for
     *
     * @param min minimum date to allow
     * @param max maximum date to allow
     */
    public final void setRange(CalendarDate min, CalendarDate max) {
        // The bounds are stored and sent to live pages as given, nulls included. The fallbacks
        // below apply only to pageSource.
        minDate = min;
        maxDate = max;
        Objects.toString(min);
        Objects.toString(max);

        for (CalendarPageView cv : activeViews) {
            cv.setMinimumDate(min);
            cv.setMaximumDate(max);
        }

        if (min == null) {
            // A null bound becomes 200 years either side of today. For year Y, that gives pages
            // from Y-200 to Y+200, on today's month and day.
            min = new CalendarDate(today.year - 200, today.month, today.day);
        }

        if (max == null) {
            max = new CalendarDate(today.year + 200, today.month, today.day);
        }

        // Only the non-zero branch passes firstDayOfWeek, and it is read here at build time. A
        // later change to firstDayOfWeek reaches that page source only through another setRange
        // call.
        switch (viewType) {
            case 0: {
                pageSource = new androidx.room.s_2(min, max);
                break;
            }
            default: {
                pageSource = new app.camera.CalendarAdapter(min, max, firstDayOfWeek);
                break;
            }
        }
        // This must come after pageSource is replaced, so d checks pages against the new range.
        // refreshSelection follows so that selections outside the new bounds are dropped.
        this.h(); //notifyDataSetChanged
        refreshSelection();
    }
}
