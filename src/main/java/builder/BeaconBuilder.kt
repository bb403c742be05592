package builder

import app.errors.InvalidValueException
import app.monitoring.PayloadType
import app.monitoring.RemovalReason
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * The replay's beacon builder (written from its callers): a beacon's payload type, visitor and visit ids, start and end
 * times and, for a removal, its reason, serialized with the type's and the reason's stored bytes.
 */
class BeaconBuilder {
    var visitorId: String? = null
    var visitId: String? = null
    var payloadType: PayloadType? = null
    var reason: RemovalReason? = null
    var startTime: Long = 0L
    var endTime: Long = 0L

    /** The beacons of what was set; a beacon needs its type, visitor and visit, and a removal its reason. */
    @Throws(InvalidValueException::class)
    fun build(): List<ByteArray> {
        val type = payloadType ?: throw InvalidValueException("A beacon needs a payload type")
        val visitor = visitorId ?: throw InvalidValueException("A beacon needs a visitor id")
        val visit = visitId ?: throw InvalidValueException("A beacon needs a visit id")
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeByte(type.serializedId.toInt())
            out.writeUTF(visitor)
            out.writeUTF(visit)
            out.writeLong(startTime)
            out.writeLong(endTime)
            if (type == PayloadType.REASON) {
                val removal = reason ?: throw InvalidValueException("A removal beacon needs its reason")
                out.writeByte(removal.serializedId.toInt())
            }
        }
        return listOf(bytes.toByteArray())
    }
}
