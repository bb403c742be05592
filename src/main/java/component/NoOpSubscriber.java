package component;

import app.events.Subscriber;

/**
* An empty subscriber implementation.
*/
public final class NoOpSubscriber implements Subscriber {
    /**
     * Given to components in place of the registry's subscriber.
     */
    public NoOpSubscriber() {}
}
