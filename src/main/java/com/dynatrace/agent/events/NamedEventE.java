/*
 * Concrete BaseEvent with no extra state; it only passes its name to the base.
 */
package com.dynatrace.agent.events;

public final class NamedEventE extends BaseEvent {
    public NamedEventE(String name) {
        super(name);
    }
}
