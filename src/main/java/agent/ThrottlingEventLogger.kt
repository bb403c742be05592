/*
 * Reports each summary passed to d as a self-monitoring event named EventThrottlingGrail;
 * summaries passed to f are dropped.
 */
package agent

import app.sync.ActionHolder
import com.dynatrace.agent.events.ThrottlingListener
import velnedor.SelfMonitoringEvents

class ThrottlingEventLogger(val sink: ActionHolder) :
    ThrottlingListener {
    override fun d(summary: String) {
        SelfMonitoringEvents.reportEvent(
            "EventThrottlingGrail",
            summary
        )
    }

    override fun f(summary: String) {
    }
}
