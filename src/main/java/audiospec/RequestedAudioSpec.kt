package audiospec

import android.util.Range

/**
 * The audio a recording asks for; -1 leaves a value to the defaults.
 */
class RequestedAudioSpec(
    @JvmField val source: Int,
    @JvmField val format: Int,
    @JvmField val channelCount: Int,
    @JvmField val sampleRateRange: Range<Int>
)
