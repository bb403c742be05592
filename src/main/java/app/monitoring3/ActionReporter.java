/*
 * Turns each reported action into an ActionPayload and queues it as an ActionJob segment, but only
 * while SessionState reports an active session. Times are stored relative to the AgentSession
 * header, not as absolute milliseconds.
 */
package app.monitoring3;

import app.actions.ActionListener;
import app.actions.ActionMark;
import app.actions.ActionRecord;
import app.config.AgentConfig;
import app.counters.SequenceCounter;
import app.session.db.SessionDbMapper;
import app.sessions.Segment;
import app.sessions.EventQueue;
import app.sessions.Session;
import app.sessions.SessionState;

import com.dynatrace.android.agent.data.AgentSession;

public final class ActionReporter implements ActionListener {

    public final SessionDbMapper encoder = new SessionDbMapper(26);

    @Override
    public final void onAction(AgentSession tag, ActionRecord action, boolean rootAction) {
        if (SessionState.isActive()) {
            String actionName = AgentConfig.getInstance().name;
            if (actionName != null) {
                actionName = encoder.shortName(actionName);
            }

            // A root action passes false as the completed flag to AgentSession.b; any other action
            // passes true.
            boolean completed = !rootAction;

            ActionMark start = action.begin;
            AgentSession header = AgentSession.b((start).start.millis, completed);
            int sessionId = Session.current.id;
            long startOffset = start.start.millis - header.a;
            // endOffset works out to the action's duration: header.a 1000, start 1500 and end 1800
            // give startOffset 500 and endOffset 1800 - 500 - 1000 = 300.
            long endOffset = action.finish.end.millis - startOffset - header.a;
            // Takes the shared counter's current value and advances it, so the next reported
            // action gets the following number.
            int sequence = SequenceCounter.counter.getAndIncrement();

            ActionPayload dataContainer = new ActionPayload();
            dataContainer.name = actionName;
            dataContainer.header = header;
            dataContainer.sessionId = sessionId;
            dataContainer.sequence = sequence;
            dataContainer.startOffset = startOffset;
            dataContainer.endOffset = endOffset;
            dataContainer.eventType = action.eventType;
            dataContainer.finished = true;

            Segment segment = new ActionJob(dataContainer);

            EventQueue.worker.start();
            EventQueue.enqueue(segment, segment.priority);
        }
    }
}
