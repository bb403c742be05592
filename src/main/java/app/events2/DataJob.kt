package app.events2

import java.util.Date
import java.util.UUID

/**
 * The replay's data job (written from its callers): a beacon's payload kept to be sent again, with its id, the
 * data protocol version, the visit it belongs to and the visit's start time.
 */
class DataJob(
    val data: ByteArray,
    val visitId: String,
    val startTime: Date,
    val protocolVersion: Int = 1,
    val id: String = UUID.randomUUID().toString()
)
