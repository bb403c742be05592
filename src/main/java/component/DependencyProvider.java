/*
 * Provider that builds an instance by calling its factory with the component's restricted runtime;
 * each get() calls create again, and caching is left to LazyValue.
 */
package component;

import app.providers.Provider;

public final class DependencyProvider implements Provider {
    public final ComponentFactory factory;
    public final ComponentRuntime runtime;

    public DependencyProvider(ComponentFactory componentFactory, ComponentRuntime componentContainer) {
        this.factory = componentFactory;
        this.runtime = componentContainer;
    }

    @Override // Provider
    public final Object get() {
        ComponentRuntime componentContainer = this.runtime;
        return this.factory.create(componentContainer);
    }
}
