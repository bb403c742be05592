package com.meltatec.client.android.sdk.backend.communication.http

import okhttp3.OkHttpClient

/** Lets the host app supply the HTTP client the SDK uploads with. */
interface ExternalHttpClientFactory {
    fun createHttpClient(): OkHttpClient
}
