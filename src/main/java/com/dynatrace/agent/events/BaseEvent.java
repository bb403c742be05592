/*
 * Base for named events: a fixed name plus count and limit fields, both starting at zero.
 */
package com.dynatrace.agent.events;

public abstract class BaseEvent {
    public final String name;
    public int count = 0;
    public int limit = 0;

    public BaseEvent(String name) {
        this.name = name;
    }
}
