package app.events;

/**
 * What publishes the components' events: the component registry is one (component.ComponentRuntime exports it as this
 * type); nothing is called on it through this type.
 */
public interface Publisher {
}
