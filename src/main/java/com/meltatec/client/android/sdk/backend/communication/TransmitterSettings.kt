package com.meltatec.client.android.sdk.backend.communication

/** How often a failed message is retried, the first retry delay, and how many queued messages a stop still sends. */
data class TransmitterSettings(
    val retryCount: Int,
    val retryIntervalMillis: Int,
    val maxMessagesToFlush: Int
)
