/*
 * Concrete BaseEvent with no extra state; it only passes its name to the base.
 */
package com.dynatrace.agent.events;

public final class NamedEventF extends BaseEvent {
    public NamedEventF(String name) {
        super(name);
    }
}
