package component;

import app.events.Subscriber;

/**
* An empty subscriber implementation.
*/
public final class NoOpSubscriber implements Subscriber {
    /**
     * Nothing hands it out: a component's restricted runtime gives the registry itself.
     */
    public NoOpSubscriber() {}
}
