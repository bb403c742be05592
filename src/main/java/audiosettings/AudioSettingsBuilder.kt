package audiosettings

/**
 * Builds audio settings (source, sample rate, channel count, format); -1 means unset.
 */
class AudioSettingsBuilder {
    @JvmField
    var source = -1
    @JvmField
    var sampleRate = -1
    @JvmField
    var channelCount = -1
    @JvmField
    var format = -1

    /** The settings, each of which must be set. */
    data class AudioSettings(val source: Int, val sampleRate: Int, val channelCount: Int, val format: Int)

    fun build(): AudioSettings {
        check(source != -1 && sampleRate != -1 && channelCount != -1 && format != -1) { "Missing audio settings" }
        return AudioSettings(source, sampleRate, channelCount, format)
    }
}
