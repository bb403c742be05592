package com.meltatec.client.android.sdk.backend.communication.http

/** The outcome of one POST to the collector. */
sealed class HttpResponse {
    class Success(val body: String?) : HttpResponse()

    sealed class Failed : HttpResponse() {
        /** The server answered with a status other than 2xx. */
        class ErrorResult(val responseCode: Int) : Failed()

        /** The request did not reach the server or its answer was lost. */
        class CommunicationError(val exception: Exception) : Failed()

        /** The server's certificate did not match a pinned one. */
        class CertificateError(val message: String) : Failed()
    }
}
