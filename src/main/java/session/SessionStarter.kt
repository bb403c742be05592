/*
 * Starts a new recorded session when invoked with a context. It resets the emergency-stop status,
 * measures the full screen, builds a session snapshot keyed by the timestamp, stores its visit id
 * in the holder, logs it, announces FLOW_NEW_SESSION and only then tells the recorder to start.
 */
package session

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import com.welriren.mobilebanking.controllers.adapter.Payments.LogFormatter
import common.ObjectTriple
import geometry.ScreenSize
import app.logging2.Logger
import app.command.AgentCommand
import message.AgentMessage
import transition.LogTag
import payload.EmptyPayload
import replay.SessionRecordingState
import app.events2.SessionSnapshot
import tracking.SessionTracking
import visit.VisitHolder

class SessionStarter(
    val sessionHolder: ObjectTriple,
    val timestamp: Long,
    val sessionNumber: Int
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        sessionHolder.third.let { previousSession ->
            LogTag.send(context, AgentMessage(AgentCommand.RESET_EMERGENCY_STOP_STATUS, EmptyPayload))
        }
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { windowManager ->
            val height: Int
            val width: Int
            // Up to API 29 the real metrics of the default display are used; later versions read
            // the bounds of the current window metrics.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val realMetrics = DisplayMetrics()
                val defaultDisplay = windowManager.defaultDisplay
                defaultDisplay.getRealMetrics(realMetrics)
                height = realMetrics.heightPixels
                width = realMetrics.widthPixels
            } else {
                val windowMetrics = windowManager.currentWindowMetrics
                height = windowMetrics.bounds.height()
                width = windowMetrics.bounds.width()
            }
            val screenSize = ScreenSize(height, width)
            // With timestamp 42 and sessionNumber 2 the visit id is "42" and the session id
            // "42_2-0"; the visit id is copied into the holder's VisitHolder, which throws if the
            // second slot holds another type.
            val newSession = SessionSnapshot(
                visitId = timestamp.toString(),
                sessionId = "$timestamp" + "_" + "$sessionNumber" + "-" + 0,
                screenHeight = screenSize.height,
                screenWidth = screenSize.width,
                isPrivacyOverrideOn = false,
                deviceOrientationLandscape = false,
                sessionRecordingRemaining = null,
                recordingState = SessionRecordingState.RECORDING
            ).also { sessionSnapshot ->
                (sessionHolder.second as VisitHolder).visitId = sessionSnapshot.visitId
            }
            val message = "Starting new session with visit id: " + newSession.visitId
            // The message holds only letters, digits, spaces, a colon and the timestamp's digits
            // or minus sign, all allowed, so sanitizing leaves it unchanged and no warning is
            // logged.
            if (Logger.sink != null) {
                // Strip characters that are not allowed in log output
                val sanitized = LogFormatter.replaceMatches("[^a-zA-Z0-9 .,;:_@#%&()\\[\\]{}<>='/\$-]", message, "")
                if (message != sanitized && Logger.sink != null) {
                    Logger.warn("Log msg was sanitized as it contains invalid characters")
                }
                val line = "\u2139\ufe0f Info -> " + sanitized
                LogFormatter.emit(line, "msg", line)
            }
            // The snapshot is sent before startSession runs, so the flow message is handed off
            // before recording begins.
            LogTag.send(context, AgentMessage(AgentCommand.FLOW_NEW_SESSION, newSession))
            SessionTracking.recorder.startSession()
        }
    }
}
