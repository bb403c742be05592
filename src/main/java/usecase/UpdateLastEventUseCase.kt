package usecase

/**
 * Records the time of a visit's last event.
 */
open class UpdateLastEventUseCase {
    @JvmField
    val lastEvents = HashMap<String, Long>()

    open fun execute(params: LastEventParams) {
        synchronized(lastEvents) { lastEvents[params.visitId] = params.time }
    }
}
