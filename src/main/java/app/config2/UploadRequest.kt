package app.config2

import com.dynatrace.agent.storage.db.EndpointInfo

/**
 * One batch of monitoring events to upload: the JSON [payload], where it goes, when the batch was
 * made, whether it is sent with high priority, and, for a resend, how often and why it was retried.
 */
class UploadRequest(
    val payload: String,
    val endpoint: EndpointInfo,
    val metadata: Metadata,
    val isHighPriority: Boolean,
    val retryInfo: RetryInfo?,
    val sequenceNumber: Int?
) {
    class Metadata(val timing: Timing)

    class Timing(val timestamp: Long)

    class RetryInfo(val count: Int, val reason: String?)
}
