/*
 * Concrete BaseEvent with no extra state; it only passes its name to the base.
 */
package com.dynatrace.agent.events;

public final class NamedEventG extends BaseEvent {
    public NamedEventG(String name) {
        super(name);
    }
}
