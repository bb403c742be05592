/*
 * Sync outcome that asks for another attempt and gives its reason.
 */
package app.sync

import app.serverdata.ServerDataUpdate

/**
 * serverDataUpdate is nullable here, unlike in Success.
 */
data class Retry(
    val retryReason: String,
    val serverDataUpdate: ServerDataUpdate?
) : SyncResult()
