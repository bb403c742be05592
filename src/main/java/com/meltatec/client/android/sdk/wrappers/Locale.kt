package com.meltatec.client.android.sdk.wrappers

/** The device's default locale. */
class Locale {
    val dafault: java.util.Locale get() = java.util.Locale.getDefault()
}
