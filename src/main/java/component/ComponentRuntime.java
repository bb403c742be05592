/*
 * Dependency-injection container with two modes in one class. Root mode gathers components from
 * registrars and extra arguments, indexes them by exported interface, links dependency edges,
 * sorts them topologically and registers one lazily created provider per interface; each factory
 * receives a restricted child runtime. Restricted mode allows lookups only of its component's
 * declared dependency types, plus Subscriber when the component publishes anything, and forwards
 * them to the root. Root construction fails on duplicate providers, dependency cycles or
 * unsatisfied required dependencies.
 */
package component;

import com.google.firebase.iid.Registrar;

import app.events.Publisher;
import app.events.Subscriber;
import app.providers.Provider;
import app.remote.DeviceOrientation;
import app.session.MainThreadExecutor;
import common.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ComponentRuntime extends DeviceOrientation {
    /**
     * Root mode: the unmodifiable list of components in dependency order. Restricted mode: the set
     * of interface types this view may request.
     */
    public final Collection exposedTypes;
    /**
     * Root mode: HashMap from interface to its LazyValue provider. Restricted mode: the set of
     * types allowed for getProvider, which is empty.
     */
    public final Object registry;
    /**
     * Root mode: its own ComponentRegistry. Restricted mode: the root runtime that lookups are
     * forwarded to.
     */
    public final Object parent;

    // 0 for the root runtime, 1 for the restricted view handed to a single component.
    public final int mode;

    public ComponentRuntime(MainThreadExecutor mainThreadExecutor, ArrayList components, Component[] additionalComponents) {
        this.mode = 0;
        this.registry = new HashMap();
        // The registry is registered as a component too, under ComponentRegistry, Publisher and
        // Subscriber, so other components can declare dependencies on it.
        ComponentRegistry parent = new ComponentRegistry(mainThreadExecutor);
        this.parent = parent;

        ArrayList allComponents = new ArrayList();
        Class[] classes = new Class[]{
                Publisher.class, Subscriber.class
           };
        allComponents.add(Component.of(parent, ComponentRegistry.class, classes));
        Iterator it = components.iterator();
        while (it.hasNext()) {
            // Each element of components is cast to a registrar, so the list must contain only
            // registrars.
            Registrar componentRegistrar = (Registrar) it.next();
            allComponents.addAll(componentRegistrar.getComponents());
        }
        Collections.addAll(allComponents, additionalComponents);
        int size = allComponents.size();
        HashMap componentIndex = new HashMap(size);
        Iterator iterator = allComponents.iterator();
        while (iterator.hasNext()) {
            Component component = (Component) iterator.next();
            // One node per component, shared by all of its interfaces; a second component
            // exporting an interface already in the index aborts construction.
            ComponentNode componentNode2 = new ComponentNode(component);
            for (Class anInterface : (Set<Class>) component.exportedInterfaces) {
                if (componentIndex.put(anInterface, componentNode2) != null) {
                    throw new IllegalArgumentException("Multiple components provide " + anInterface + ".");
                }
            }
        }
        // Edges are recorded in both directions; a dependency on an interface no component exports
        // adds no edge and is checked later only if it is required.
        Iterator it4 = componentIndex.values().iterator();
        while (it4.hasNext()) {
            ComponentNode componentNode3 = (ComponentNode) it4.next();
            Iterator it5 = componentNode3.component.dependencies.iterator();
            while (it5.hasNext()) {
                Dependency dependency = (Dependency) it5.next();
                dependency.getClass();
                ComponentNode componentNode4 = (ComponentNode) componentIndex.get(dependency.anInterface);
                if (componentNode4 != null) {
                    componentNode3.dependencies.add(componentNode4);
                    componentNode4.dependents.add(componentNode3);
                }
            }
        }
        Collection values = componentIndex.values();
        HashSet componentNodes = new HashSet(values);
        HashSet componentNodes2 = new HashSet();
        // Seeds the sort with nodes nothing depends on, since in this dependents-first order they
        // can be emitted first.
        Iterator it6 = componentNodes.iterator();
        while (it6.hasNext()) {
            ComponentNode componentNode = (ComponentNode) it6.next();
            if (componentNode.dependents.isEmpty()) {
                componentNodes2.add(componentNode);
            }
        }
        ArrayList components2 = new ArrayList();
        // Kahn's algorithm: emitting a node removes it from each of its dependencies' dependents,
        // releasing any dependency left with none. Example: A needs B and B needs C gives A, B, C.
        while (!componentNodes2.isEmpty()) {
            Object remove = componentNodes2.iterator().next();
            componentNodes2.remove(remove);
            ComponentNode componentNode5 = (ComponentNode) remove;
            components2.add(componentNode5.component);
            Iterator it8 = componentNode5.dependencies.iterator();
            while (it8.hasNext()) {
                ComponentNode componentNode6 = (ComponentNode) it8.next();
                componentNode6.dependents.remove(componentNode5);
                if (componentNode6.dependents.isEmpty()) {
                    componentNodes2.add(componentNode6);
                }
            }
        }
        // Fewer emitted components than registered ones means some nodes never lost all their
        // dependents, i.e. a cycle remains.
        if (components2.size() == allComponents.size()) {
            // Reversing puts dependencies before dependents, so the A, B, C example becomes C, B,
            // A.
            Collections.reverse(components2);
            this.exposedTypes = Collections.unmodifiableList(components2);
            Iterator it9 = ((List) this.exposedTypes).iterator();
            while (it9.hasNext()) {
                Component component2 = (Component) it9.next();
                final ComponentFactory componentFactory = component2.factory;
                // Each factory sees only a restricted runtime limited to its component's declared
                // dependencies.
                ComponentRuntime componentContainer = new ComponentRuntime(component2, this);

                // The factory runs on the first get() and its result is cached; the same LazyValue
                // serves every interface of the component, so they share one instance.
                LazyValue lazy = new LazyValue();
                lazy.value = LazyValue.UNINITIALIZED;
                lazy.initializer = new DependencyProvider(componentFactory, componentContainer);

                Set<Class<?>> anInterfaces = component2.exportedInterfaces;
                for (Class cls3 : anInterfaces) {
                    ((HashMap) this.registry).put(cls3, lazy);
                }
            }
            for (Component component4 : (List<Component>) this.exposedTypes) {
                for (Dependency dependency2 : (Set<Dependency>) component4.dependencies) {
                    // A required dependency (required == 1) must be exported by some registered
                    // component; otherwise construction fails with MissingDependencyException.
                    if (dependency2.required == 1 && !((HashMap) this.registry).containsKey(dependency2.anInterface)) {
                        throw new MissingDependencyException("Unsatisfied dependency for component " + component4 + ": " + dependency2.anInterface);
                    }
                }
            }
            return;
        }
        ArrayList components3 = new ArrayList();
        // After a failed sort, nodes that still have both dependents and dependencies are reported
        // as the cycle members.
        for (ComponentNode componentNode7 : (HashSet<ComponentNode>) componentNodes) {
            if (!componentNode7.dependents.isEmpty() && !componentNode7.dependencies.isEmpty()) {
                components3.add(componentNode7.component);
            }
        }
        throw new CyclicDependencyException(components3);
    }

    /**
     * Builds the view handed to one component's factory; parent must be a root runtime, because
     * lookups cast it and forward to it.
     */
    public ComponentRuntime(Component component, ComponentRuntime parent) {
        this.mode = 1;
        HashSet exposedTypes = new HashSet();
        HashSet registry = new HashSet();
        for (Dependency dependency3 : (Set<Dependency>) component.dependencies) {
            dependency3.getClass();
            exposedTypes.add(dependency3.anInterface);
        }
        // Components that publish interfaces may also request Subscriber, which resolves to the
        // root's registry.
        if (!component.publishedInterfaces.isEmpty()) {
            exposedTypes.add(Subscriber.class);
        }
        this.exposedTypes = Collections.unmodifiableSet(exposedTypes);
        // The allowed-provider set stays empty, so getProvider on a restricted view always throws.
        this.registry = Collections.unmodifiableSet(registry);
        this.parent = parent;
    }

    @Override // DeviceOrientation
    public Object getComponent(Class cls) {
        // Restricted mode checks the allowed types and then forwards to the root; root mode uses
        // the inherited lookup.
        switch (this.mode) {
            case 1:
                if (this.exposedTypes.contains(cls)) {
                    Object component = ((ComponentRuntime) this.parent).getComponent(cls);
                    // A Subscriber request returns the parent's registry instance. The parent
                    // lookup runs first and can throw.
                    if (cls.equals(Subscriber.class)) {
                        Subscriber subscriber = (Subscriber) component;
                        component = subscriber;
                    }
                    return component;
                }
                // Any type outside the component's declared dependencies, and outside Subscriber
                // when it publishes, is rejected.
                throw new IllegalArgumentException("Requesting " + cls + " is not allowed.");
            default:
                return super.getComponent(cls);
        }
    }

    @Override // DeviceOrientation
    public final Provider getProvider(Class cls) {
        // In root mode the LazyValue registered for the interface is returned, or null when no
        // component exports it.
        if (this.mode != 0) {
            if (!((Set) this.registry).contains(cls)) {
                throw new IllegalArgumentException("Requesting Provider<" + cls + "> is not allowed.");
            }
            return ((ComponentRuntime) this.parent).getProvider(cls);
        }
        Preconditions.checkNotNull(cls, "Null interface requested.");
        return (Provider) ((HashMap) this.registry).get(cls);
    }
}
