package com.lanlazo.misnap.workflow.fragment

import android.os.Parcel
import android.os.Parcelable

class LongPairCreator : Parcelable.Creator<DateRangeValidator> {
    /**
     * Reads minDate then maxDate, so the writer must use that order.
     */
    override fun createFromParcel(parcel: Parcel): DateRangeValidator = DateRangeValidator(
            minDate = parcel.readLong(),
            maxDate = parcel.readLong()
    )

    override fun newArray(size: Int): Array<DateRangeValidator?> = arrayOfNulls(size)
}
