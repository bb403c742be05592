package app.delegate

/**
 * The session replay's screenshot storage as screenshot.usecase.StoreScreenshotUseCase uses it: the holder of its
 * folder (a viewtypes.StorageHolder, which the use case locks), the bytes it holds now and the most it may hold.
 * Written from that one user; nothing in the tree implements it.
 */
interface EventSink {
    val storageHolder: Any?
    val maxBytes: Long

    fun usedBytes(): Long
}
