/*
 * Holds an int state and an enabled flag alongside the superclass view state; the flag is written
 * as a string and read back with toBoolean, becoming false when the string is null.
 */
package com.lanlazo.misnap.workflow.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.camera.ParcelCreator

class ViewSavedState : View.BaseSavedState {

    @JvmField var state = 0
    @JvmField var enabled = false

    constructor(superState: Parcelable) : super(superState)
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        state = source.readInt()
        enabled = source.readString()?.toBoolean() ?: false
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(state)
        out.writeString(enabled.toString())
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator(4)
    }

}
