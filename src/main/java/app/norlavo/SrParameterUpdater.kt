/*
 * Callback that only stores the given sr parameter on the session; the SessionStateConfig argument
 * is ignored.
 */
package app.norlavo

import replay.ReplayController
import state.SessionStateConfig

class SrParameterUpdater(
    @JvmField val config: ReplayController,
    @JvmField val session: com.dynatrace.android.agent.data.AgentSession,
) : (SessionStateConfig, String) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") sessionStateConfig: SessionStateConfig,
        srParameter: String,
    ) {
        session.srParameter = srParameter
    }
}
