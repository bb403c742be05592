package component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
* An exception indicating that a dependency cycle was present in the components registered in a
* {@link ComponentRuntime}.
*/
public final class CyclicDependencyException extends ComponentException {
    private final List<Component> components;

    /**
     * The message lists the components still on or below a cycle. The list is stored as passed.
     */
    public CyclicDependencyException(ArrayList components) {
        super("Dependency cycle detected: " + Arrays.toString(components.toArray()));
        this.components = components;
    }
}
