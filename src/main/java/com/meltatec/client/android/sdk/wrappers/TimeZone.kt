package com.meltatec.client.android.sdk.wrappers

/** The device's default time zone. */
class TimeZone {
    fun getOffset(date: Long): Int = java.util.TimeZone.getDefault().getOffset(date)
}
