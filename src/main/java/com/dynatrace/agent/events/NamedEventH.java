/*
 * Concrete BaseEvent with no extra state; it only passes its name to the base.
 */
package com.dynatrace.agent.events;

public final class NamedEventH extends BaseEvent {
    public NamedEventH(String name) {
        super(name);
    }
}
