/*
 * Successful sync outcome that always carries a non-null server data update.
 */
package app.sync

import app.serverdata.ServerDataUpdate

data class Success(val serverDataUpdate: ServerDataUpdate): SyncResult()
