package com.meltatec.client.android.sdk.collection.collectors.camera

/** Whether a camera became available or unavailable; sent as the ordinal. */
enum class CameraEventState {
    AVAILABLE, UNAVAILABLE
}
