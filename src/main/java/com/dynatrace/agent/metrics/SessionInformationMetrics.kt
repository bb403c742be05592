/*
 * Carries the session ids and capture flags that decide whether events can be sent, with
 * NO_SESSION as a value-compared marker for the absence of a session.
 */
package com.dynatrace.agent.metrics

internal data class SessionInformationMetrics(
    val instanceId: String,
    val sessionId: String,
    val isGrailEventsCanBeCaptured: Boolean,
    val crashReporting: Boolean,
    val sessionActive: Boolean,
    val eventReporting: Boolean,
) {
    companion object {
        /**
         * Callers detect "no session" by equality with this value, not by null.
         */
        val NO_SESSION = SessionInformationMetrics(
            instanceId = "",
            sessionId = "this is not a session, discard any events",
            isGrailEventsCanBeCaptured = false,
            crashReporting = false,
            sessionActive = false,
            eventReporting = false,
        )
    }

    /**
     * Compares every field, so an instance with NO_SESSION's ids but any different flag is not
     * treated as no session.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is SessionInformationMetrics &&
                instanceId == other.instanceId &&
                sessionId == other.sessionId &&
                isGrailEventsCanBeCaptured == other.isGrailEventsCanBeCaptured &&
                crashReporting == other.crashReporting &&
                sessionActive == other.sessionActive &&
                eventReporting == other.eventReporting

    }

    /**
     * Combines the same six fields with the usual multiply-by-31 scheme, so equal objects hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = instanceId.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + isGrailEventsCanBeCaptured.hashCode()
        result = 31 * result + crashReporting.hashCode()
        result = 31 * result + sessionActive.hashCode()
        result = 31 * result + eventReporting.hashCode()
        return result
    }
}
