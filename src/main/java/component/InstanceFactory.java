/*
 * Factory that returns one fixed instance on every create call and ignores the runtime; the
 * no-argument form uses a fresh Object.
 */
package component;

public final class InstanceFactory implements ComponentFactory {
    public final Object instance;

    public InstanceFactory(Object obj) {
        this.instance = obj;
    }

    public InstanceFactory() {
        this(new Object());
    }

    @Override
    public Object create(ComponentRuntime componentContainer) {
        return this.instance;
    }
}
