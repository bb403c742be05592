package app.camera

/**
 * Char buffers handed back for reuse (CalendarAdapter.recycleBuffer): the pooled buffers and their total size in
 * chars, which stays below MAX_CHARS.
 */
object CharArrayPool {
    const val MAX_CHARS: Int = 2 * 1024 * 1024

    @JvmField
    val buffers: ArrayDeque<CharArray> = ArrayDeque()

    @JvmField
    var totalChars: Int = 0
}
