package agent

import app.sync.ActionHolder
import com.dynatrace.agent.events.l_2
import velnedor.SelfMonitoringEvents

class ThrottlingEventLogger(val sink: ActionHolder) :
    l_2 {
    /**
     * Reports the throttling summary as a self-monitoring event; f drops its summary.
     */
    override fun d(summary: String) {
        SelfMonitoringEvents.reportEvent(
            "EventThrottlingGrail",
            summary
        )
    }

    override fun f(summary: String) {
    }
}
