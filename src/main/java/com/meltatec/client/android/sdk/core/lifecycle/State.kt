package com.meltatec.client.android.sdk.core.lifecycle

/** The SDK's internal life-cycle states. */
enum class State {
    STOPPED, STARTING, STARTED, PAUSED
}
