package audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.util.Range

/**
 * Picks an audio sample rate.
 */
object AudioRates {
    private val COMMON_RATES = intArrayOf(48000, 44100, 22050, 16000, 11025, 8000)

    /**
     * The preferred rate if it lies in range and recording supports it, else the common rate in range closest to it
     * that recording supports, else the preferred rate.
     */
    @JvmStatic
    fun selectSampleRate(range: Range<Int>, channelCount: Int, format: Int, preferred: Int): Int {
        val channelMask = if (channelCount == 1) AudioFormat.CHANNEL_IN_MONO else AudioFormat.CHANNEL_IN_STEREO
        val candidates = listOf(preferred) + COMMON_RATES.sortedBy { Math.abs(it - preferred) }
        return candidates.firstOrNull { range.contains(it) && AudioRecord.getMinBufferSize(it, channelMask, format) > 0 }
            ?: preferred
    }
}
