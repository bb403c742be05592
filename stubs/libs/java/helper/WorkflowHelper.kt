/*
 * Stand-in for part of the capture SDK (a vendor's, not served): the workflow view model's helper
 * state, the latest analysis results a session handed it.
 */
package helper

class WorkflowHelper {
    var state: List<Any?> = initialState()

    fun update(results: List<Any?>) {
        state = results
    }

    companion object {
        @JvmStatic
        fun initialState(): List<Any?> = emptyList()
    }
}
