/*
 * Callback pair, told when an event of a given type starts and when it finishes.
 */
package com.dynatrace.agent.events;

public interface EventListener {
    void onEventStarted(String type);

    void onEventFinished(String type);
}
