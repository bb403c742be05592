/*
 * Used as a callback that takes a SessionStateConfig and an sr parameter. It stores the parameter
 * on the session, then acts only when the coordinator's session id equals
 * visitorId_sessionNumber-0, e.g. "42_3-0" for visitor 42 and session 3. In that case it applies
 * the replay config and derives a new SessionState. If capture is on and recording can continue,
 * it sends that state through AgentBridge; otherwise it logs a sanitized reason and stops the
 * recorder.
 */
package app.norlavo

import com.dynatrace.android.norlavo.core.utils.DiceResult
import com.welriren.mobilebanking.controllers.adapter.Payments
import core.Recorder
import core.RecorderState
import core.ReplayAgent
import ids.SessionId
import app.logging2.Logger
import messages.AgentMessage
import messages.MessageType
import messaging.AgentBridge
import model.SessionState
import payloads.SessionStateUpdate
import replay.ReplayController
import session.SessionCoordinator
import settings.ReplayConfig
import state.SessionStateConfig

class SessionStateUpdater(
    @Suppress("UNUSED_PARAMETER") controller: ReplayController,
    @JvmField val session: com.dynatrace.android.agent.data.AgentSession,
    @JvmField val stateMachine: SessionCoordinator,
    @JvmField val replayConfig: ReplayConfig,
) : (SessionStateConfig, String) -> Unit {

    override fun invoke(sessionStateConfig: SessionStateConfig, srParameter: String) {
        session.srParameter = srParameter
        val parent = stateMachine.parent
        var recording = false
        // Only acts when the stored session id belongs to this session
        if ((session.visitorId.toString() + "_" + session.sessionNumber + "-" + 0.toString()) == (parent.delegate as SessionId).value) {
            stateMachine.applyConfig(replayConfig)
            val source = stateMachine.parent
            val fullEnabled = sessionStateConfig.fullEnabled
            // Branches are checked in order. Full and trimmed both off gives RECORDING, and full
            // with sampling PASSED gives FULL. No crash flag, or a disabled config, gives
            // RECORDING. Full with crash on gives CRASH. Anything else, e.g. full off with
            // trimmed, trimmedCrash and enabled on, gives TRIM_CRASH.
            val newState = when {
                !fullEnabled && !sessionStateConfig.trimmedEnabled -> SessionState.RECORDING
                fullEnabled && sessionStateConfig.samplingState == DiceResult.PASSED -> SessionState.FULL
                (!sessionStateConfig.crashEnabled && !sessionStateConfig.trimmedCrashEnabled) ||
                    !sessionStateConfig.enabled -> SessionState.RECORDING
                fullEnabled && sessionStateConfig.crashEnabled -> SessionState.CRASH
                else -> SessionState.TRIM_CRASH
            }
            // Mode 1 with an active session counts as capture being on; if either check fails,
            // control goes to the stop branch.
            val isCaptureBeaconSent = replayConfig.mode == 1 && session.state.isActive()
            val recorder = stateMachine.delegate as Recorder
            val isRecordingActive = synchronized(recorder) {
                recorder.state == RecorderState.RECORDING
            }
            // A RECORDING result is never sent as an update, so it also falls through to stopping
            // the recorder.
            val shouldUpdate = isRecordingActive && newState != SessionState.RECORDING

            if (isCaptureBeaconSent && shouldUpdate) {
                val context = ReplayAgent.context
                if (context != null) {
                    val sessionId = (source.delegate as SessionId).value
                    if (sessionId != null) {
                        val sessionUpdate = SessionStateUpdate(sessionId, newState)
                        AgentBridge.send(context, AgentMessage(MessageType.UPDATE_SESSION_STATE, sessionUpdate))
                    }
                }
            } else {
                val builder = StringBuilder("Session has to be stopped! rumActive=")
                    .append(session.state.isActive()).append(", recording=")
                // The recorder state is read again under its lock for the log message, since it
                // can change after the earlier check.
                synchronized(recorder) {
                    if (recorder.state == RecorderState.RECORDING) {
                        recording = true
                    }
                }
                val message = builder.append(recording).append(", newState=").append(newState).toString()
                // Characters outside the allowed set are removed before logging, and a note is
                // written when anything was removed.
                if (Logger.output != null) {
                    val sanitized = Payments.Helpers.replaceAll(
                        "[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]",
                        message,
                        "",
                    )
                    if (message != sanitized && Logger.output != null) {
                        Logger.write("Log msg was sanitized as it contains invalid characters")
                    }
                    val line = "\u2139\ufe0f Info -> " + sanitized
                    Payments.Helpers.checkAndLog(line, "msg", line)
                }
                stateMachine.pendingUpdate = null
                recorder.stop(true)
            }
        }
    }
}
