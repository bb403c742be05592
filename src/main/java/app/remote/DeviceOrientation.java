package app.remote;

import app.providers.Provider;

/**
 * The base of the component runtime (component.ComponentRuntime), written from it: a component is the instance its
 * provider gives, none when no provider is registered for the class.
 */
public abstract class DeviceOrientation {
    public Object getComponent(Class cls) {
        Provider provider = getProvider(cls);
        return provider == null ? null : provider.get();
    }

    public abstract Provider getProvider(Class cls);
}
