// Stand-in for the monitoring agent's event-throttling listener: told the summary of the events it throttled.
package com.dynatrace.agent.events;

public interface ThrottlingListener {
    void d(String summary);

    void f(String summary);
}
