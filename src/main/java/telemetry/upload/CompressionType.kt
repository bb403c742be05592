package telemetry.upload

/** How an event batch's body is encoded; [description] is what the "co" query parameter names. */
enum class CompressionType(val description: String) {
    UNCOMPRESSED("none"),
    GZIP("gzip")
}
