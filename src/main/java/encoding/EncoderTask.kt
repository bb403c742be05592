package encoding

/**
 * One piece of work an encoder has pending.
 */
class EncoderTask
