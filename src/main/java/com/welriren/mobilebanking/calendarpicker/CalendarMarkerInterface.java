/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package com.welriren.mobilebanking.calendarpicker;

public interface CalendarMarkerInterface {
}
