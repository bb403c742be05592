/*
 * Sync outcome that holds only a retry reason string.
 */
package app.sync

/**
 * Unlike Retry, it carries no server data update.
 */
data class RetryExecution(
    val retryReason: String
) : SyncResult()
