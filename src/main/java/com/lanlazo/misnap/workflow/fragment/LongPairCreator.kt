package com.lanlazo.misnap.workflow.fragment

import android.os.Parcel
import android.os.Parcelable

class LongPairCreator : Parcelable.Creator<DateRangeValidator> {
    /**
     * Reads startMillis then endMillis, so the writer must use that order.
     */
    override fun createFromParcel(parcel: Parcel): DateRangeValidator = DateRangeValidator(
            startMillis = parcel.readLong(),
            endMillis = parcel.readLong()
    )

    override fun newArray(size: Int): Array<DateRangeValidator?> = arrayOfNulls(size)
}
