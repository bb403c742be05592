package com.lanlazo.misnap.workflow.fragment

import android.os.Parcel
import com.google.android.material.datepicker.CalendarConstraints

/**
 * Validates a date within a range of two dates
 *
 * @param[startMillis] The start date to be included in the valid date
 * @param[endMillis] The end date to be included in the valid date
 * @constructor Creates a [DateRangeValidator]
 */
class DateRangeValidator(
    public val startMillis: Long,
    public val endMillis: Long,
) : CalendarConstraints.DateValidator {
    /**
     * Determines if a date is in a date range [startMillis] to [endMillis], inclusive
     * @param[date] The date in milliseconds
     * @return A boolean value that is true if the date falls in between the specified ranges
     */
    public override fun isValid(date: Long): Boolean {
        // Both bounds are inclusive. With startMillis 1000 and endMillis 2000, the dates 1000 and
        // 2000 pass, while 999 and 2001 fail. If startMillis is greater than endMillis, no date
        // passes.
        if (date > endMillis || startMillis > date) {
            return false
        }
        return true
    }

    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    public override fun describeContents(): Int {
        return 0
    }

    /**
     * @param[dest] The [Parcel] object into which [startMillis] and [endMillis] will be written
     * @param[flags] Additional flags about how the object should be written
     */
    public override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order must match the order in which CREATOR reads the values back: start
        // first, then end.
        dest.writeLong(startMillis)
        dest.writeLong(endMillis)
    }

    public companion object {
        @JvmField
        public val CREATOR: LongPairCreator = LongPairCreator()
    }
}
