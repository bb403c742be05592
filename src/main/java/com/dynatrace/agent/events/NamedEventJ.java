/*
 * Concrete BaseEvent with no extra state; it only passes its name to the base.
 */
package com.dynatrace.agent.events;

public final class NamedEventJ extends BaseEvent {
    public NamedEventJ(String name) {
        super(name);
    }
}
