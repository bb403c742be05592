/*
 * Turns session chunks and self-monitoring records into serialized beacon byte arrays through
 * BeaconBuilder, capping beacon size with a value read from the adapter's preferences on every
 * build. send wraps buildBeacons in a SuccessResult and maps serialization failures to an
 * ErrorResult. sendSplitting recursively halves self-monitoring data until each part builds,
 * dropping parts that cannot.
 */
package tracking.beacon

import adapters.CallbackAdapter
import app.beacon.SessionParams
import app.events2.BeaconSerializationError
import app.events2.ErrorResult
import app.events2.Result
import app.events2.SuccessResult
import app.events2.VisitChunkDto
import app.monitoring.PayloadType
import app.monitoring2.SelfMonitoringData
import builder.BeaconBuilder
import chunks.BeaconChunk
import errors.BeaconTooLargeException
import errors.InvalidValueException
import errors.SerializeException
import transition.LogTag

class BeaconSender(
  val config: CallbackAdapter,
) {

  constructor(logTag: LogTag, config: CallbackAdapter) : this(config)

  fun send(params: SessionParams): Result {
    // Only SerializeException is turned into an ErrorResult; other exceptions from building
    // propagate to the caller.
    return try {
      SuccessResult(buildBeacons(params))
    } catch (e: SerializeException) {
      ErrorResult(BeaconSerializationError)
    }
  }

  // Builds one self-monitoring beacon; when it is too large the data is split in two and each half is retried.
  fun sendSplitting(data: List<SelfMonitoringData>): List<BeaconChunk> {
    return data
      .takeIf { it.isNotEmpty() }
      ?.run {
        try {
          val beaconBuilder = BeaconBuilder().apply {
            payloadType = PayloadType.SELF_MONITORING
            eventIds = formatEventIds(data)
            maxBeaconSize = config.preferences.getInt(PREF_MAX_BEACON_SIZE, DEFAULT_MAX_BEACON_SIZE)
          }
          // Only the first array from build() goes into the chunk, paired with the data it was
          // built from.
          val bytes = beaconBuilder.build().first()
          listOf(BeaconChunk(bytes, data))
        } catch (e: InvalidValueException) {
          null
        } catch (e: SerializeException) {
          null
        } catch (e: BeaconTooLargeException) {
          // With 5 records the chunk size is 3, giving halves of 3 and 2; with 2 records it is 1,
          // giving two single records.
          if (data.size > 1) {
            // Chunk size rounded up so that exactly two halves cover all the data
            data.chunked((data.size + 1) / 2).let { sendSplitting(it.first()) + sendSplitting(it.last()) }
          } else {
            // Removed (Not sent) because the single event exceeds maxBeaconSize
            null
          }
        }
      }
      ?: emptyList()
  }

  /**
   * Copies visitor, visit, time range, serialized data and version from the session chunk into a
   * JSON beacon and returns every array build() produces.
   */
  fun buildBeacons(params: SessionParams): List<ByteArray> {
    val chunk: VisitChunkDto = params.sessionChunk
    val beaconBuilder = BeaconBuilder().apply {
      visitorId = chunk.visitorId
      visitId = chunk.visitId
      payloadType = PayloadType.JSON
      serializedData = chunk.serializedData.toString()
      endTime = chunk.endTime
      startTime = chunk.startTime
      maxBeaconSize = config.preferences.getInt(PREF_MAX_BEACON_SIZE, DEFAULT_MAX_BEACON_SIZE)
      // toShort keeps only the low 16 bits, so a version of 70000 becomes 4464.
      dataVersion = chunk.dataVersion.toShort()
    }
    return beaconBuilder.build()
  }

  companion object {
    private const val PREF_MAX_BEACON_SIZE = "max_beacon_size"
    /**
     * 153600 is 150 × 1024, used when the preference is unset.
     */
    private const val DEFAULT_MAX_BEACON_SIZE = 153600

    @JvmStatic
    fun formatEventIds(list: List<SelfMonitoringData>): String =
      list.map { it.data }.toSet().joinToString(",", "[", "]")
  }
}
