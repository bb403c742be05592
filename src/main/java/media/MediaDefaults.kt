package media

/**
 * Default audio settings: source 5 (camcorder), format 2 (16-bit PCM), one channel, 44100 Hz.
 */
object MediaDefaults {
    @JvmField
    val DEFAULTS = intArrayOf(5, 2, 1, 44100)
}
