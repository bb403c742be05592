package com.meltatec.client.android.sdk.collection.collectors.application

/** Where the app is; sent as the ordinal. */
enum class ApplicationLocation {
    FOREGROUND, BACKGROUND
}
