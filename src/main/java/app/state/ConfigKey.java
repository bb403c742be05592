package app.state;

/**
 * A handler of the component registry's events (component.ComponentRegistry.unregister removes one).
 */
public interface ConfigKey {
}
