package encoding

/**
 * A session of an encoder.
 */
class EncoderSession(@JvmField val encoder: MediaEncoder)
