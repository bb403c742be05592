/*
 * Creates a component's instance, given the runtime it may resolve dependencies from.
 */
package component;

public interface ComponentFactory {
    Object create(ComponentRuntime componentContainer);
}
