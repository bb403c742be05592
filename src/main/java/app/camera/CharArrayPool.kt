package app.camera

/**
 * Char buffers handed back for reuse (CalendarAdapter.recycleBuffer): the pooled buffers (a) and their total size in
 * chars (b), which stays below MAX_CHARS.
 */
object CharArrayPool {
    const val MAX_CHARS: Int = 2 * 1024 * 1024

    @JvmField
    val a: ArrayDeque<CharArray> = ArrayDeque()

    @JvmField
    var b: Int = 0
}
