package app.monitoring2

/** What a self-monitoring record reports. */
enum class MonitoringType {
    EVENT, ERROR, METRIC, FULL_SESSION_METRIC
}
