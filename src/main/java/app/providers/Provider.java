package app.providers;

/**
 * Gives a component's instance on request (component.LazyValue, component.DependencyProvider).
 */
public interface Provider {
    Object get();
}
