package telemetry.clock

/** The agent's clock: milliseconds since the epoch. */
typealias ClockProvider = () -> Long
