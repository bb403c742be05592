/*
 * Days of the week in Sunday-first order, so ordinal 0 is Sunday and 6 is Saturday.
 */
package com.welriren.mobilebanking.model.location;

public enum MNTDayOfWeek {
    Sunday,  Monday, Tuesday, Wednesday, Thursday, Friday, Saturday;

    /**
     * Indexes values() directly: of(3) gives Wednesday, and any value outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static MNTDayOfWeek of(int dayOfWeek) {
        return values()[dayOfWeek];
    }
}
