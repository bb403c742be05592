/*
 * Wraps an AppContext so it can be passed wherever a Handle is expected.
 */
package app.listeners;

import contracts.Handle;
import core.AppContext;

public final class ValueHolder implements Handle {
    public final AppContext delegate;

    public ValueHolder(AppContext delegate) {
        this.delegate = delegate;
    }
}
