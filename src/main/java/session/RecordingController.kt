/*
 * Tracks recording through PENDING_START, RECORDING and STOPPED under the instance lock; stop runs
 * onStop only while RECORDING, then marks the controller stopped so repeated stops do nothing.
 */
package session

class RecordingController(
    val onStart: (Any?, Any?) -> Unit,
    val onRecord: () -> Unit,
    val onStop: (Boolean) -> Unit
) {
    @Volatile
    var state: RecordingState = RecordingState.PENDING_START

    @Synchronized
    fun isStarted(): Boolean = state != RecordingState.PENDING_START

    @Synchronized
    fun stop(cleanupData: Boolean) {
        if (state != RecordingState.RECORDING) return
        else {
            onStop(cleanupData)
            state = RecordingState.STOPPED
        }
    }
}
