package com.meltatec.client.android.sdk.common.technicalServices.events

/** Where the event bus runs a subscriber's handler. */
enum class ThreadMode {
    POSTING, MAIN, ASYNC
}
