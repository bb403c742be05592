/*
 * Concrete BaseEvent with no extra state; it only passes its name to the base.
 */
package com.dynatrace.agent.events;

public final class NamedEventI extends BaseEvent {
    public NamedEventI(String name) {
        super(name);
    }
}
