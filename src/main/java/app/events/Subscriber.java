package app.events;

/**
 * What takes subscriptions to the components' events: the component registry, which a component's restricted
 * runtime hands on; nothing is called on it through this type.
 */
public interface Subscriber {
}
