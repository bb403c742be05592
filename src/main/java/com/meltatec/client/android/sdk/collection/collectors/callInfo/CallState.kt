package com.meltatec.client.android.sdk.collection.collectors.callInfo

/** The phone's call state; sent as the ordinal. */
enum class CallState {
    IDLE, RINGING, OFFHOOK
}
