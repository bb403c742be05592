package com.meltatec.client.android.sdk.backend.communication.http

import com.meltatec.client.android.sdk.techicalServices.URLFields
import okhttp3.CertificatePinner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * POSTs JSON messages to the collector at `<serverURL>/<path>?cid=<cid>`. When pins are given, the
 * server's certificate must match one of them.
 */
internal class HttpCommunicator(
    private val urlFields: URLFields,
    private val path: String,
    pins: List<String>,
    externalHttpClientFactory: ExternalHttpClientFactory? = null
) {
    private val client: OkHttpClient

    init {
        val builder = (externalHttpClientFactory?.createHttpClient()?.newBuilder() ?: OkHttpClient.Builder())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
        val host = urlFields.serverURL.toHttpHost()
        if (pins.isNotEmpty() && host != null) {
            builder.certificatePinner(
                CertificatePinner.Builder().apply { pins.forEach { add(host, "sha256/$it") } }.build()
            )
        }
        client = builder.build()
    }

    fun post(body: String): HttpResponse {
        val url = "${urlFields.serverURL.trimEnd('/')}/$path?cid=${urlFields.cid}"
        val request = Request.Builder()
            .url(url)
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) HttpResponse.Success(response.body?.string())
                else HttpResponse.Failed.ErrorResult(response.code)
            }
        } catch (e: SSLPeerUnverifiedException) {
            HttpResponse.Failed.CertificateError(e.message ?: "certificate pinning failure")
        } catch (e: Exception) {
            HttpResponse.Failed.CommunicationError(e)
        }
    }

    private fun String.toHttpHost(): String? = runCatching { java.net.URI(this).host }.getOrNull()
}
