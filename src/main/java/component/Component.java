/*
 * Describes one injectable component: the interface types it is registered under, the dependencies
 * it declares, a type code, a factory that produces its instance, and a set of published
 * interfaces. The constructor stores each set as an unmodifiable view. The of() helper builds an
 * instance-backed component with no dependencies, type 0 and no published interfaces.
 */
package component;

import common.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final ComponentFactory factory;
    public final Set exportedInterfaces;
    public final Set dependencies;
    public final int componentType;
    public final Set publishedInterfaces;

    /**
     * Only unmodifiable views of the passed sets are kept, not copies, so callers must not change
     * those sets afterwards.
     */
    public Component(HashSet exportedInterfaces, HashSet dependencies, int componentType, ComponentFactory factory, HashSet publishedInterfaces) {
        this.exportedInterfaces = Collections.unmodifiableSet(exportedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.componentType = componentType;
        this.factory = factory;
        this.publishedInterfaces = Collections.unmodifiableSet(publishedInterfaces);
    }

    public static Component of(Object instance, Class firstInterface, Class... remainingInterfaces) {

        HashSet exportedInterfaces = new HashSet();
        HashSet dependencies = new HashSet();
        HashSet publishedInterfaces = new HashSet();
        exportedInterfaces.add(firstInterface);
        for (Class anInterface : remainingInterfaces) {
            // Every extra interface is null-checked before any of them is added, so a null fails
            // before the set changes.
            Preconditions.checkNotNull(anInterface, "Null interface");
        }
        Collections.addAll(exportedInterfaces, remainingInterfaces);
        // Duplicates collapse in the HashSet: of(x, A.class, A.class) exports A only once.
        return new Component(new HashSet(exportedInterfaces), new HashSet(dependencies), 0, new InstanceFactory(instance), publishedInterfaces);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Component<" + Arrays.toString(this.exportedInterfaces.toArray()) + ">{" + this.componentType + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
