package reporting

/**
 * Gives an error report of what it holds.
 */
interface ErrorReportSource {
    fun buildErrorReport(): ErrorReport
}
