/*
 * Turns a detected rage tap into a TRACK_RAGE_TAP message. The start time comes from the first
 * tap's down event, the end time from the last tap's up event, and the tap count is added. The
 * message is sent through AgentBridge only when ReplayAgent has a context; otherwise it is
 * dropped.
 */
package app.norlavo

import core.ReplayAgent
import events.TrackRageTap
import messages.AgentMessage
import messages.MessageType
import messaging.AgentBridge
import ragetap.RageTap
import ragetap.RageTapObserver

class RageTapListener : RageTapObserver {
    override fun onRageTap(
        session: com.dynatrace.android.agent.data.AgentSession,
        rageTapData: RageTap,
        isAppVisible: Boolean,
    ) {
        val rageTapStartTimestamp = rageTapData.firstTap.down.timestamp
        val lastTapUp = rageTapData.lastTap.up
        val rageTapCount = rageTapData.tapCount
        val rageTapEndTimestamp = lastTapUp.timestamp
        val trackRageTap = TrackRageTap(rageTapStartTimestamp, rageTapEndTimestamp, rageTapCount)
        val message = AgentMessage(MessageType.TRACK_RAGE_TAP, trackRageTap)
        val context = ReplayAgent.context
        if (context != null) {
            AgentBridge.send(context, message)
        }
    }
}
