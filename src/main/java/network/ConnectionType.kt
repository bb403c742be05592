package network

/** The device's connection as the replay reports it: none, metered (or unknown) and unmetered. */
enum class ConnectionType {
    NO_CONNECTION,
    METERED_CONNECTION,
    UNMETERED_CONNECTION,
}
