/*
 * Reports a named self-monitoring event as a segment queued for dispatch, after a chain of guards.
 * The event is dropped when its name is empty, the agent is disabled, the configuration is
 * disabled or in APP_MON mode, or the session already holds 20 such events. Otherwise the payload
 * is truncated, the queue is flushed, the segment is dispatched and the session counter goes up.
 */
package velnedor;

import app.logging.Logger;
import app.monitoring.MonitorMode;
import app.sessions.AgentFlags;
import app.sessions.AgentState;
import app.sessions.AgentConfiguration;
import app.sessions.Segment;
import app.sessions.DefaultSegment;
import app.sessions.SegmentQueue;
import app.sessions.EventKind;

public abstract class SelfMonitoringEvents {
    static {
        // Loads the agent flags together with this class.
        boolean debugEnabled = AgentFlags.debugEnabled;
    }

    public static void reportEvent(String eventName, String message) {
        if (eventName.isEmpty() || !AgentState.isEnabled()) {
            return;
        }
        AgentConfiguration category = AgentConfiguration.instance;
        if (!category.state.enabled || category.settings.mode == MonitorMode.APP_MON) {
            return;
        }
        com.dynatrace.android.agent.data.AgentSession session = com.dynatrace.android.agent.data.AgentSession.DEFAULT;
        // Caps reporting at 20 events per session: once the count reaches 20, for example on the
        // 21st call, the method returns without queuing anything.
        if (session.selfMonitoringEventCount >= 20) {
            return;
        }
        int currentSessionId = category.currentSessionId;
        if (AgentFlags.debugEnabled) {
            Logger.log("Handle self monitoring event name=\"" + eventName + "\" payload=\"" + message + "\"");
        }
        Segment segment = new DefaultSegment(eventName, 13, EventKind.SELF_MONITORING_EVENT, 0L, session, currentSessionId, false);
        // The message is cut by Logger.truncate with a limit of 1000.
        segment.payload = Logger.truncate(1000, message);
        SegmentQueue.instance.flush();
        SegmentQueue.dispatch(segment, segment.session);
        // The counter is raised only after dispatch, so an event that throws earlier does not
        // count toward the cap.
        session.selfMonitoringEventCount++;
    }
}
