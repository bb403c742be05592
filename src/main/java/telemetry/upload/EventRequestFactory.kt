/*
 * Turns an upload request into a POST request whose body is the payload, gzip-compressed as UTF-8.
 * The URL gets the common parameters first, then the event-specific ones, and finally a checksum
 * over the finished query. That checksum step builds the URL, so it has to come last.
 */
package telemetry.upload

import app.config2.UploadRequest
import telemetry.clock.ClockProvider
import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.util.zip.CRC32
import java.util.zip.GZIPOutputStream
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class EventRequestFactory(val clock: ClockProvider) {
    fun buildRequest(request: UploadRequest): Request {
        val payload = request.payload

        val byteStream = ByteArrayOutputStream()
        val compressedStream = GZIPOutputStream(byteStream)
        // use closes the writer and with it the gzip stream, which writes the gzip trailer, so the
        // bytes read below form a complete stream.
        OutputStreamWriter(compressedStream, Charsets.UTF_8).buffered().use { writer ->
            writer.write(payload)
        }

        val byteArray = byteStream.toByteArray()

        val requestBody = byteArray.toRequestBody("application/octet-stream".toMediaType())

        val compressionType = CompressionType.GZIP

        val headers = Headers.Builder().apply {
            add("accept-encoding", "gzip")
        }.build()


        val url = request.endpoint.beaconUrl.toHttpUrl().newBuilder().apply {
            addCommonParameters(request.endpoint, request.metadata.timing.timestamp)
            addQueryParameter("cy", "event")

            if (request.isHighPriority) {
                addQueryParameter("pr", "high")
            }

            // bc is a CRC32 over the compressed bytes that are actually sent, not over the raw
            // payload.
            val checksum = CRC32().apply { update(byteArray) }.value
            addQueryParameter("bc", checksum.toString())

            // compressionType is fixed to GZIP, so co is added to every request.
            if (compressionType != CompressionType.UNCOMPRESSED) {
                addQueryParameter("co", compressionType.description)
            }

            // st is the value returned by invoking the clock while the request is built, which is
            // separate from the cr timestamp that comes from the request's timing.
            addQueryParameter("st", clock().toString())

            // rc appears only on retries, and rr is added only when the retry has a reason.
            request.retryInfo?.let { retryInfo ->
                addQueryParameter("rc", retryInfo.count.toString())
                retryInfo.reason?.let { reason ->
                    addQueryParameter("rr", reason)
                }
            }

            request.sequenceNumber?.let { sequenceNumber ->
                addQueryParameter("si", sequenceNumber.toString())
            }
        }.addChecksumParameter()

        return Request.Builder().apply {
            post(requestBody)
            headers(headers)
            url(url)
        }.build()
    }


}
