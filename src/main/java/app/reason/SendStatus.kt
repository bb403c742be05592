package app.reason

/** How sending one replay job ended: sent, stopped by an error that ends the sync, or cut off by the network. */
enum class SendStatus {
    SUCCESS,
    STOP_ERROR,
    NETWORK_ERROR,
}
