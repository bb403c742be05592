/*
 * Concrete BaseEvent with no extra state; it only passes its name to the base.
 */
package com.dynatrace.agent.events;

public final class NamedEventD extends BaseEvent {
    public NamedEventD(String name) {
        super(name);
    }
}
