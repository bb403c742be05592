/*
 * Job parameters pairing a visit id with the recording state to set for that session.
 */
package app.visit2

import app.events2.RecordingState
import jobs.DataJobBase

data class UpdateSessionStateParams(
    val visitId: String,
    val sessionState: RecordingState
) : DataJobBase() {

    override fun toString(): String =
        "Params(visitId=$visitId, sessionState=$sessionState)"
}
