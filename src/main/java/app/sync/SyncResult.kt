package app.sync

/**
 * The common base of the config sync's results (Success, Retry, RetryExecution), written from them.
 */
sealed class SyncResult
