package app.events;

/**
 * What takes subscriptions to the components' events: the component registry, and the NoOpSubscriber given to a
 * component in its place; nothing is called on it through this type.
 */
public interface Subscriber {
}
