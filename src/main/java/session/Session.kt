package session

/**
 * A recorded session: its visit, when it was last active (ms since the epoch, null if never) and whether it is kept
 * long.
 */
open class Session(private val visitId: String, private val longRetention: Boolean) {
    @JvmField
    var lastActivityTime: Long? = null

    fun getVisitId(): String = visitId
    fun getLastActivityTime(): Number? = lastActivityTime
    fun isLongRetention(): Boolean = longRetention
}
