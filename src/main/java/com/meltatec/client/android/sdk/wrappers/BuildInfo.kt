package com.meltatec.client.android.sdk.wrappers

import android.os.Build

/** The device's build properties. */
class BuildInfo {
    val manufacturer: String get() = Build.MANUFACTURER ?: ""
    val model: String get() = Build.MODEL ?: ""
    val product: String get() = Build.PRODUCT ?: ""
    val version: String get() = Build.VERSION.RELEASE ?: ""
}
