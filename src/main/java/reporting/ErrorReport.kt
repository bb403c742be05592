package reporting

/**
 * An error as reported: its group, summary, stack trace and type.
 */
class ErrorReport(
    @JvmField val group: String,
    @JvmField val summary: String,
    @JvmField val stack: String,
    @JvmField val type: ErrorType
)
