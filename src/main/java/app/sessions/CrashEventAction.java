/*
 * Builds a fatal crash event from a throwable and hands it to an event dispatcher. The constructor
 * captures the throwable, its thread, the session and a timestamp. dispatch turns the throwable
 * into JSON, flags it as a fatal crash, and sends it with the session's metrics. No event is sent
 * if building the JSON fails.
 */
package app.sessions;

import com.dynatrace.agent.metrics.SessionMetrics;
import formatting.CurrencyFormatter;
import org.json.JSONException;
import org.json.JSONObject;
import resources.CrashProperties;
import util.AgentUtils;

public final class CrashEventAction implements DispatchAction {

    public final Throwable throwable;

    public final Thread thread;

    public final com.dynatrace.android.agent.data.AgentSession session;

    public final long timestamp;

    public CrashEventAction(final Throwable throwable, final Thread thread, final com.dynatrace.android.agent.data.AgentSession session, final long timestamp) {
        super();
        this.throwable = throwable;
        this.thread = thread;
        this.session = session;
        this.timestamp = timestamp;
    }

    @Override
    public final void dispatch(final com.dynatrace.agent.AgentEventDispatcher dispatcher) {
        JSONObject props = null;

        try {

            props = CrashProperties.toCrashJson(this.throwable);
            props.put("characteristics.has_crash", true);
            props.put("error.is_fatal", true);

            AgentUtils.logInfo("crash event: " + props);

        } catch (JSONException ex) {
            AgentUtils.logInfo("crash event can't be generated");
            // Reset because toCrashJson may already have returned an object before a put failed;
            // the null check below then skips the dispatch.
            props = null;
        }

        if (props != null) {

            SessionMetrics sessionMetrics = CurrencyFormatter.toSessionMetrics(this.session);

            // The 0 and false arguments are the same for every crash event; the throwable and
            // thread travel with the JSON.
            dispatcher.dispatch(props, this.timestamp, 0, sessionMetrics, false, this.throwable, this.thread);

        }
    }

}
