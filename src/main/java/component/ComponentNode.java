package component;

import java.util.HashSet;

/**
 * A component in the runtime's dependency graph (component.ComponentRuntime sorts them): the nodes it depends on and
 * those that depend on it.
 */
public final class ComponentNode {
    public final Component component;
    public final HashSet dependencies = new HashSet();
    public final HashSet dependents = new HashSet();

    public ComponentNode(Component component) {
        this.component = component;
    }
}
